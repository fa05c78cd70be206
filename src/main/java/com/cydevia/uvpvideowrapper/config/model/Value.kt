package com.cydevia.uvpvideowrapper.config.model

/**
 * One named parameter of a [ConfigModule], as read from the UVP config JSON.
 */
class Value(
    val name: String?,
    val value: Any?
)
