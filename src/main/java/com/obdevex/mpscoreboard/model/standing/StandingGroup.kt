/*
 * Names one group of standings and lists the items that fall in it.
 */
package com.obdevex.mpscoreboard.model.standing

data class StandingGroup (
    val groupName: String,
    val items: List<StandingItem>)
