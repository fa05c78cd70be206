/*
 * Holds one career profile record as plain fields and derives a display name from its first and
 * last names.
 */
package com.obdevex.mpscoreboard.model.coachdetail

/**
 * As a data class, equals, hashCode, toString and copy use only the constructor fields, so
 * fullName never affects them.
 */
data class CareerInfo(
    val bio: String,
    val careerId: String?,
    val createdOn: String,
    val excludeFromSearchEngines: Boolean,
    val facebookProfile: Any,
    val firstName: String,
    val graduatingClass: Int,
    val hasProfileImage: Boolean,
    val heightFeet: Int,
    val heightInches: Int,
    val isManuallyManaged: Boolean,
    val jersey: String,
    val lastName: String,
    val migratedOn: Any,
    val modifiedOn: String,
    val photoUrl: Any,
    val photoVersion: Any,
    val primaryPosition: String,
    val primarySport: String,
    val twitterHandle: Any,
    val weight: Int
) {
    /**
     * Rebuilt on every read: firstName "Ann" and lastName "Lee" give "Ann Lee".
     */
    val fullName: String get() {
        return "${this.firstName} ${this.lastName}"
    }
}
