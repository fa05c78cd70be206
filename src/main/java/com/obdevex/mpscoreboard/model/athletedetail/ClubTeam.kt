/*
 * Holds one club-team entry of an athlete's detail as plain values; every property is non-null and
 * has no default, so each must be supplied whenever an instance is built.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class ClubTeam(
    val ageGroup: String,
    val careerId: String,
    val clubOrganizationCareerRefId: String,
    val clubOrganizationCity: String,
    val clubOrganizationId: String,
    val clubOrganizationName: String,
    val clubOrganizationStateCode: String,
    val coachName: String,
    val createdOn: String,
    val jersey: String,
    val modifiedOn: String,
    val organizationTeamName: String,
    val primaryPosition: String,
    val record: String,
    val season: String,
    val secondaryPosition: String,
    val sport: String,
    val teamWebSiteUrl: String,
    val yearJoined: Int
)
