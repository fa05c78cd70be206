/*
 * Describes one roster staff member's identity, role and access.
 */
package com.obdevex.mpscoreboard.model.roster.coach

data class StaffRoster(
    val accessId1: String,
    val accessId2: String,
    val contactId: String,
    val photoUrl: String,
    val position: String,
    val roleId: String,
    val roleName: String,
    val title: String,
    val userEmail: String,
    val userFirstName: String,
    val userId: String,
    val userIsMember: Boolean,
    val userLastName: String
) {
    /**
     * Recomputed on each read by joining first and last name with one space: Ann and Lee give "Ann
     * Lee".
     */
    val fullName: String
        get() = "$userFirstName $userLastName"
}
