/*
 * Payload for naming a player of the game, where contest, season and team ids may be null.
 */
package com.obdevex.mpscoreboard.model.schedule

data class PlayerOfTheGameRequest(
        val athleteId:String,
        val comments:String,
        val contestId:String?,
        val sportSeasonId:String?,
        val teamId:String?,
        val type:String
)
