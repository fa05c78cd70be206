/*
 * Holds one video's metadata (links, partner ids, thumbnail size, duration, views) as an immutable
 * data class; every property is nullable, so callers must handle absent values.
 */
package com.obdevex.mpscoreboard.model.schedule

data class Video(
    val canonicalUrl: String?,
    val description: String?,
    val duration: Int?,
    val durationString: String?,
    val externalPartner: String?,
    val externalPartnerVideoId: String?,
    val externalVideoURL: String?,
    val publishedOn: String?,
    val thumbnailHeight: Int?,
    val thumbnailUrl: String?,
    val thumbnailWidth: Int?,
    val title: String?,
    val videoId: String?,
    val videoType: String?,
    val viewCount: Int?
)
