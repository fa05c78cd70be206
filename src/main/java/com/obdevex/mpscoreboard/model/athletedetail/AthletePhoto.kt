package com.obdevex.mpscoreboard.model.athletedetail

/**
 * A photo in an athlete's grouped photos: sourceCanonicalUrl is the image, canonicalUrl its web
 * page.
 */
data class AthletePhoto(
    val canonicalUrl: String,
    val sourceCanonicalUrl: String?
)
