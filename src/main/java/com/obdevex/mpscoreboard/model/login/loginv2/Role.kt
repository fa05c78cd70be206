/*
 * Holds one login role as an immutable record: school, sport, season, team and person identifiers
 * and display text, plus its list of Permission entries.
 */
package com.obdevex.mpscoreboard.model.login.loginv2

/**
 * Every parameter is non-null with no default, so each value must be supplied when the record is
 * built; equality compares all fields, permissions included.
 */
data class Role(
    val accessId1: String,
    val accessId2: String,
    val adminRoleTitle: String,
    val allSeasonId: String,
    val associationName: String,
    val gender: String,
    val permissions: List<Permission>,
    val personId: String,
    val roleId: String,
    val roleName: String,
    val schoolCity: String,
    val schoolColor1: String,
    val schoolColor2: String,
    val schoolColor3: String,
    val schoolColor4: String,
    val schoolId: String,
    val schoolMascot: String,
    val schoolMascotUrl: String,
    val schoolName: String,
    val schoolState: String,
    val season: String,
    val sport: String,
    val sportSeasonId: String,
    val statSupplierName: String,
    val teamLevel: String,
    val tournamentOrganizationName: String,
    val userId: String,
    val year: String
)
