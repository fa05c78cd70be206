/*
 * One menu entry pairing a context id and name with a team count.
 */
package com.obdevex.mpscoreboard.model.standing

data class StandingItemMenu (
    val context: Int,
    val contextId: String,
    val contextName: String,
    val teamCount: Int)
