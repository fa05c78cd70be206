/*
 * Models a season's standings for one sport and school, grouped into sections, and builds a
 * display label from its genderSport value.
 */
package com.obdevex.mpscoreboard.model.latest

import android.content.Context
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.utils.MpUtil

// Holds a list of standing sections
data class StandingContainer(
    val allSeasonId: String,
    val footerInstructions: String,
    val genderSport: String,
    val isCoreSport: Boolean,
    val maxCount: Int,
    val schoolId: String,
    val season: String,
    val sportSeasonId: String,
    val standingSections: List<StandingSection>,
    val teamStandingsUrl: String,
){
    /**
     * Splits genderSport into sport and gender through MpUtil, then passes the localized varsity
     * string as the level, so the label always says varsity whatever the data holds.
     */
    fun getTeamLevelAndSports(context: Context):String{
        val sportName = MpUtil.getSportFromCommaGenderSport(genderSport)
        val genderName = MpUtil.getGenderFromCommaGenderSport(genderSport)
        return MpUtil.getSportName(sportName,context.getString(R.string.varsity),genderName)
    }
}
