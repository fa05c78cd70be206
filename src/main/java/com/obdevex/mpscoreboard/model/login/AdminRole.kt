/*
 * Models one administrator role from the login data. It holds identity, school, sport and team
 * details as strings, plus a per-feature permission list of FeaturePermission entries.
 */
package com.obdevex.mpscoreboard.model.login

/**
 * Every property is a non-null String except FeaturePermissions, which is a list.
 */
data class AdminRole(
    val AccessId1: String,
    val AccessId2: String,
    val AdminRoleTitle: String,
    val AllSeasonId: String,
    val AssociationName: String,
    val FeaturePermissions: List<FeaturePermission>,
    val Gender: String,
    val LastLogin: String,
    val PersonId: String,
    val RoleId: String,
    val RoleName: String,
    val SSID: String,
    val SchoolCity: String,
    val SchoolColor: String,
    val SchoolId: String,
    val SchoolMascot: String,
    val SchoolMascotUrl: String,
    val SchoolName: String,
    val SchoolState: String,
    val Sport: String,
    val StatSupplierName: String,
    val TeamLevel: String,
    val TournamentOrganizationName: String
)
