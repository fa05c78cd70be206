/*
 * One named group of an athlete's stats, pairing per-season or per-contest rows with a totals row.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import com.google.gson.annotations.SerializedName

/**
 * The alternate JSON keys let contest-based payloads fill the same two fields as career ones.
 */
data class AthleteDetailCareerStatsRollUp(
    @SerializedName(value = "careerSeasonStats", alternate = ["seasonContestStats"])
    val careerSeasonStats: List<CareerSeasonStat>?,
    @SerializedName(value = "careerTotalStats", alternate = ["seasonTotalStats"])
    val careerTotalStats: CareerTotalStats?,
    val groupName: String
)
