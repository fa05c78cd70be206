/*
 * Pairs an optional group name with an optional list of counts.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class RosterCount(
    val counts: List<Count>?,
    val groupName: String?
)
