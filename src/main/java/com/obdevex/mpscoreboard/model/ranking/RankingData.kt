package com.obdevex.mpscoreboard.model.ranking

/**
 * One ranked team. movement is text such as "+2", "-1" or "--"; rating and strength are missing
 * for rankings that do not use them.
 */
data class RankingData(
    val rank: Int,
    val movement: String,
    val overallRecord: String,
    val rating: Double?,
    val strength: Double?,
    val schoolName: String,
    val schoolCity: String?,
    val schoolState: String?,
    val schoolColor1: String,
    val schoolMascotUrl: String,
    val teamId: String
)
