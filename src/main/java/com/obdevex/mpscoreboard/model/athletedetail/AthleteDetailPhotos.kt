/*
 * Pairs an athlete's identity, school and photo fields with a non-null list of GroupedPhoto
 * entries.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class AthleteDetailPhotos(
    val careerId: String,
    val firstName: String,
    val groupedPhotos: List<GroupedPhoto>,
    val isClaimed: Boolean,
    val lastName: String,
    val photoUrl: String,
    val schoolName: String
)
