/*
 * Builds request payloads that each name a season and a team, one per team, through a companion
 * factory.
 */
package com.obdevex.mpscoreboard.model.scores

import com.obdevex.mpscoreboard.model.favorites.Team

data class ContestDateRequest (
    val allSeasonId: String?,
    val teamId: String?
    ) {
    companion object {
        fun getContestDateRequest(teams: List<Team>): List<ContestDateRequest> {
            val requestList: MutableList<ContestDateRequest> = ArrayList()

            teams.forEach {
                // The team's schoolId becomes teamId. Output keeps input order, and an empty team
                // list yields an empty list.
                requestList.add(ContestDateRequest(it.allSeasonId, it.schoolId))
            }
            return requestList
        }
    }
}
