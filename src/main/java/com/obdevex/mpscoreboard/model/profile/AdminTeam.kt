/*
 * Holds one admin's role on a school team, with its permissions, school details and season
 * identifiers, as a value type whose teamInfo property builds a label from two fields.
 */
package com.obdevex.mpscoreboard.model.profile

import com.obdevex.mpscoreboard.model.login.loginv2.Permission

/**
 * Equality, hashCode and copy cover only the constructor properties, so teamInfo never affects
 * them.
 */
data class AdminTeam(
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
    val schoolColor1: String?,
    val schoolColor2: String,
    val schoolColor3: String,
    val schoolColor4: String,
    val schoolId: String,
    val schoolMascot: String,
    val schoolMascotUrl: String?,
    val schoolName: String?,
    val schoolState: String,
    val season: String,
    val sport: String,
    val sportSeasonId: String,
    val statSupplierName: String,
    val teamLevel: String,
    val tournamentOrganizationName: String,
    val userId: String,
    val year: String
) {
    /**
     * Recomputed on each read by joining teamLevel and sport with a space, so "Varsity" and
     * "Basketball" give "Varsity Basketball"; an empty teamLevel leaves a leading space.
     */
    val teamInfo
        get() = "$teamLevel $sport"
}
