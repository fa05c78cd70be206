/*
 * Groups one stat's header, name and text value with its rankings across contexts; data-class
 * equality compares all four fields.
 */
package com.obdevex.mpscoreboard.model.athletedetail.stat.statleaders

data class StatLeader(
    val contextRankings: List<ContextRanking>,
    val statHeader: String,
    val statName: String,
    val statValue: String
)
