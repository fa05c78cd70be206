/*
 * Carries one stat category with its athletes, plus a mutable integer type tag.
 */
package com.obdevex.mpscoreboard.model.latestdetail

data class PlayerGroupStat(
    val athletes: List<Athlete>,
    val fullStatLeadersUrl: String,
    val group: String,
    val statDisplayName: String,
    val statName: String,
    val subGroup: String,
    var type: Int = TYPE_STATS
) {

    /**
     * Allowed type values; TYPE_STATS is the default.
     */
    companion object {
        const val TYPE_STATS = 1
        const val TYPE_FOOTER = 2
    }
}
