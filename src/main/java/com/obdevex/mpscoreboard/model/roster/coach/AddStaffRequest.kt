/*
 * Carries a new staff member's email, names and position; creator fields and permissions are
 * optional.
 */
package com.obdevex.mpscoreboard.model.roster.coach

data class AddStaffRequest(
    val createdByPosition: String? = null,
    val createdByUserId: String? = null,
    var permissions: List<Permission>? = null,
    val position: String,
    val userEmail: String,
    val userFirstName: String,
    val userLastName: String
)
