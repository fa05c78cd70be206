/*
 * Holds one photo gallery record with its status flags, sport and season ids, photographer name
 * parts and photo list; modifiedOn is the only field that may be null.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class PhotoGallery(
    val approvedOn: String,
    val canonicalUrl: String,
    val createdOn: String,
    val description: String,
    val gender: String,
    val hasImages: Boolean,
    val isApproved: Boolean,
    val isCleared: Boolean,
    val isDeleted: Boolean,
    val isPublished: Boolean,
    val level: String,
    val modifiedOn: String?,
    val name: String,
    val optionGroupId: String,
    val personId: String,
    val photogalleryId: String,
    val photographerFirstName: String,
    val photographerLastName: String,
    val photos: List<Photo>,
    val photosCount: Int,
    val sponsor: String,
    val sport: String,
    val sportSeasonId: String,
    val thumbnailId: String,
    val thumbnailUrl: String
) {
    /**
     * Computed on each read by joining first and last name with one space, so "X" and "Y" give "X
     * Y", and an empty part still leaves the space.
     */
    val photographerName: String get() {
        return "$photographerFirstName $photographerLastName"
    }
}
