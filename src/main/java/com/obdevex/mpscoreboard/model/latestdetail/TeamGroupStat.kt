/*
 * Groups teams under one stat name, with a mutable type flag that starts as the stats value and
 * can be set to the footer value.
 */
package com.obdevex.mpscoreboard.model.latestdetail

data class TeamGroupStat(
    val fullStatLeadersUrl: String,
    val group: String,
    val statDisplayName: String,
    val statName: String,
    val subGroup: String,
    val teams: List<Team>,
    var type: Int = TYPE_STATS
){
    companion object{
        const val TYPE_STATS = 1
        const val TYPE_FOOTER =2
    }
}
