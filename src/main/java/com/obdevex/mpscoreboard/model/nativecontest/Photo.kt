/*
 * Immutable record of one gallery photo: URLs, dimensions, sizes, caption and status flags. Every
 * field is non-nullable, so any code constructing it must supply all eighteen values.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class Photo(
    val canonicalUrl: String,
    val caption: String,
    val createdOn: String,
    val displayIndex: Int,
    val height: Int,
    val isDeleted: Boolean,
    val isNominated: Boolean,
    val isPublished: Boolean,
    val isPurchasable: Boolean,
    val isThumbnail: Boolean,
    val jerseyNumbers: String,
    val originalSize: Int,
    val photogalleryId: String,
    val photogalleryImageId: String,
    val sourceCanonicalUrl: String,
    val sourcePath: String,
    val thumbnailSize: Int,
    val width: Int
)
