/*
 * Holds one ranked team's records, rank and school details; rating and strength are typed Any, so
 * readers must check their runtime type.
 */
package com.obdevex.mpscoreboard.model.latestdetail

data class RankingData(
    val leagueRecord: String,
    val movement: String,
    val overallRecord: String,
    val rank: Int,
    val rankingType: Int,
    val rating: Any,
    val schoolCity: String,
    val schoolColor1: String,
    val schoolLocation: String,
    val schoolMascotUrl: String,
    val schoolName: String,
    val schoolNameAcronym: String,
    val schoolState: String,
    val strength: Any,
    val teamCanonicalUrl: String,
    val teamId: String,
    val teamSize: Int
) {
    /**
     * Gives "Austin, TX" for city Austin and state TX.
     */
    fun getSchoolCityState(): String {
        return "$schoolCity, $schoolState"
    }
}
