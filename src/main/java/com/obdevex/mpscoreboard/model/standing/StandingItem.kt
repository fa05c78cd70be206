package com.obdevex.mpscoreboard.model.standing

/**
 * One named value of a standings row, e.g. name "W" with value "7".
 */
data class StandingItem(
    val name: String,
    val value: String
)
