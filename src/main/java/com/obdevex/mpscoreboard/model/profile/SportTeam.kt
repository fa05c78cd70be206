/*
 * Groups a profile's teams under one sport name, as listed in Profile.sportTeams.
 */
package com.obdevex.mpscoreboard.model.profile

data class SportTeam(
        val sport: String,
        val teams: List<ProfileTeam>)
