/*
 * Holds one named stat group parsed by Gson; alternate keys let it read either career or season
 * JSON.
 */
package com.obdevex.mpscoreboard.model.athletedetail.stat

import com.google.gson.annotations.SerializedName

data class SeasonContestStatsGrouped(
    val groupName: String,
    @SerializedName(value = "careerSeasonStats", alternate = ["seasonContestStats"])
    val seasonContestStats: List<SeasonContestStat>,
    @SerializedName(value = "careerTotalStats", alternate = ["seasonTotalStats"])
    val seasonTotalStats: SeasonTotalStats
)
