/*
 * Immutable holder for a team's schedule data: contests, callouts, standings, videos, footer
 * links, display flags and identifiers, with every field nullable so absent data stays null.
 */
package com.obdevex.mpscoreboard.model.schedule

data class ScheduleModel(
    val contestCallouts: List<ContestCallout>?,
    val contests: List<Contest>?,
    val footerLinks: List<FooterLink>?,
    val leagueStanding: LeagueStanding?,
    val overallStanding: OverallStanding?,
    val shouldDisplayConferenceTournament: Boolean?,
    val shouldDisplayExhibition: Boolean?,
    val shouldDisplayTournament: Boolean?,
    val sportSeasonId: String?,
    val teamId: String?,
    val videos: List<Video>?,
    val contestTypeAliases: List<String>?
)
