package com.obdevex.mpscoreboard.model.latest

/**
 * Standing Data Class
 *
 * This data class represents the standings information of a school within a specific sports season.
 */
data class Standing(
    val conferenceStandingPlacement: Int?,
    val conferenceWinLossTies: String,
    val conferenceWinningPercentage: Double?,
    val firstPlace: Any,
    val overallStandingPlacement: Int?,
    val overallWinLossTies: String,
    val schoolColor1: String,
    val schoolColor2: String,
    val schoolColor3: String,
    val schoolColor4: String,
    val schoolId: String,
    val schoolMascotUrl: String?,
    val schoolName: String?,
    val schoolNameAcronym: String,
    val secondPlace: Any,
    val sportSeasonId: String,
    val standingsId: String,
    val teamCanonicalUrl: String,
    val thirdPlace: Any,
    val winningPercentage: Double?
)
