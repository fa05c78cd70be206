/*
 * One past contest: its id, the date in three forms, and its TeamModel list.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class MatchUpHistory(
    val contestId: String,
    val date: String,
    val dateCode: Int,
    val dateFormatted: String,
    val teams: List<TeamModel>
)
