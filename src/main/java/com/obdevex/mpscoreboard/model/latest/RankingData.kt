/*
 * Holds one team's ranking entry as an immutable value: its rank, rating, records and school
 * details, with value equality and copy from the data class.
 */
package com.obdevex.mpscoreboard.model.latest

/**
 * Only schoolMascotUrl, schoolName and strength accept null; every other field must be supplied
 * non-null.
 */
data class RankingData(
    val leagueRecord: String,
    val movement: String,
    val overallRecord: String,
    val rank: Int,
    val rankingType: Int,
    val rating: Double,
    val schoolCity: String,
    val schoolColor1: String,
    val schoolLocation: String,
    val schoolMascotUrl: String?,
    val schoolName: String?,
    val schoolNameAcronym: String,
    val schoolState: String,
    val strength: Double?,
    val teamCanonicalUrl: String,
    val teamId: String,
    val teamSize: Int
)
