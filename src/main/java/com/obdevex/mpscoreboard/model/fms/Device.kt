/*
 * Holds the device part of a request: only lat is required, while ip and ua default to null.
 */
package com.obdevex.mpscoreboard.model.fms

data class Device(
    val lat: Int,
    val ip: String? = null,
    val ua: String? = null
)
