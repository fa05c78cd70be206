/*
 * Holds a parcelable filter selection for the latest-detail screens and turns its context code
 * into labels and codes. Companion helpers pick a national or state code from a state name, and
 * instance methods map the mutable contextName to a display label or map a scoreboard grouping to
 * a context code. Stats and rankings use separate code sets that overlap, for example "2" is state
 * for stats but section for rankings. So a contextName must be read with the method of the set it
 * came from; only CONTEXT_ASSOCIATION is shared by both.
 */
package com.obdevex.mpscoreboard.model.latestdetail

import android.os.Parcel
import android.os.Parcelable

import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardGrouping
import com.obdevex.mpscoreboard.ui.latest.latestdetail.SportYears
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, and every property is a var,
 * so a filter can be edited in place after it is built.
 */
@Parcelize
class LatestDetailFilterModel(
    var contextName: String,
    var id: String,
    var stateCode: String,
    var genderSport: String,
    var sportYear: SportYears?,
    var name: String,
    var stateName: String,
    var sortByName: String,
    var teamSize: Int = DEFAULT_TEAM_SIZE
) : Parcelable {
    companion object {
        const val CONTEXT_ASSOCIATION = "association"
        const val CONTEXT_NATIONAL = "1"
        const val CONTEXT_STATE = "2"
        const val CONTEXT_SECTION = "3"
        const val CONTEXT_STATE_DIVISION = "5"
        const val CONTEXT_SECTION_DIVISION = "6"
        const val CONTEXT_LEAGUE = "7"
        const val DEFAULT_TEAM_SIZE = 11
        const val TEAM_SIZE_EIGHT = 8
        const val CONTEXT_RANKINGS_NATIONAL = "0"
        const val CONTEXT_RANKINGS_SECTION = "2"
        const val CONTEXT_RANKINGS_SECTION_DIVISION = "3"
        const val CONTEXT_RANKINGS_STATE_DIVISION = "4"
        const val CONTEXT_RANKINGS_METRO = "6"
        const val CONTEXT_RANKINGS_STATE = "1"
        private const val TOP_NATIONAL_TEAMS = "Top National Teams"
        const val NATIONAL = "National"

        /**
         * Null, blank or "Top National Teams" gives "1", and any other name gives "2"; for example
         * "Texas" gives CONTEXT_STATE.
         */
        fun getContextNameFromState(stateName: String?) : String{
            return if (stateName.isNullOrBlank() || stateName == TOP_NATIONAL_TEAMS){
                CONTEXT_NATIONAL
            }else{
                CONTEXT_STATE
            }
        }

        /**
         * All strings are empty and sportYear is null; with contextName "" both label methods fall
         * to their else branch and return stateName, which is also "".
         */
        fun getEmptyFilterModel() : LatestDetailFilterModel{
            return LatestDetailFilterModel ("", "","","",null,"","","", DEFAULT_TEAM_SIZE)
        }

        /**
         * Uses the same test as getContextNameFromState but answers with rankings codes, "0" or
         * "1".
         */
        fun getContextNameFromRankings(stateName: String?) : String{
            return if (stateName.isNullOrBlank() || stateName == TOP_NATIONAL_TEAMS){
                CONTEXT_RANKINGS_NATIONAL
            }else{
                CONTEXT_RANKINGS_STATE
            }
        }
    }

    /**
     * With contextName "2" and stateName "Ohio" this returns "Ohio"; any code not listed also
     * falls back to stateName.
     */
    fun getNameWithoutStateForStats() : String{
        return when(contextName){
            CONTEXT_NATIONAL ->
                NATIONAL

            CONTEXT_STATE ->  stateName

            CONTEXT_SECTION ->
                "Section"

            CONTEXT_STATE_DIVISION, CONTEXT_SECTION_DIVISION ->
                "Division"

            CONTEXT_LEAGUE -> "League"
            CONTEXT_ASSOCIATION ->
                "Association"

            else -> stateName
        }
    }

    /**
     * Passing a stats code here misreads it: stats state "2" comes back as "Section".
     */
    fun getNameWithoutStateForRankings() : String{
        return when(contextName){

            CONTEXT_RANKINGS_NATIONAL ->
                NATIONAL
            CONTEXT_RANKINGS_STATE -> stateName
            CONTEXT_RANKINGS_SECTION -> "Section"
            CONTEXT_RANKINGS_SECTION_DIVISION, CONTEXT_RANKINGS_STATE_DIVISION -> "Division"
            CONTEXT_RANKINGS_METRO -> "Metro"
            CONTEXT_ASSOCIATION -> "Association"
            else -> stateName
        }
    }

    fun isNationalRankings(): Boolean {
        return contextName == CONTEXT_RANKINGS_NATIONAL
    }

    // Maps a scoreboard type id to the stats context name
    fun getStatsFilterContextName(scoreboardType: String?) : String{
        // Null or unlisted types, including national and state, give "", which the label methods
        // then answer with stateName.
        return when(scoreboardType){
            ScoreboardGrouping.SECTION -> CONTEXT_SECTION
            ScoreboardGrouping.STATE_DIVISION -> CONTEXT_STATE_DIVISION
            ScoreboardGrouping.SECTION_DIVISION -> CONTEXT_SECTION_DIVISION
            ScoreboardGrouping.ASSOCIATION -> CONTEXT_ASSOCIATION
            ScoreboardGrouping.LEAGUE -> CONTEXT_LEAGUE
            else -> ""
        }
    }

    // Maps a scoreboard type id to the rankings context name
    fun getRankingsFilterContextName(scoreboardType: String?) : String{
        // Types "4" and "5" map to the state and section division contexts, and "6" gives the association
        // name shared with stats.
        return when(scoreboardType){
            ScoreboardGrouping.SECTION -> CONTEXT_RANKINGS_SECTION
            ScoreboardGrouping.STATE_DIVISION -> CONTEXT_RANKINGS_STATE_DIVISION
            ScoreboardGrouping.SECTION_DIVISION -> CONTEXT_RANKINGS_SECTION_DIVISION
            ScoreboardGrouping.ASSOCIATION -> CONTEXT_ASSOCIATION
            // Metro exists only for rankings, while LEAGUE has no rankings code, so a league
            // grouping gives "" here.
            ScoreboardGrouping.DMA -> CONTEXT_RANKINGS_METRO
            else -> ""
        }
    }
}
