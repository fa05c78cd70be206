package com.obdevex.mpscoreboard.model.athletedetail

/**
 * A photo of a timeline item: sourceUrl is the image, canonicalUrl its web page.
 */
data class Photo(
    val canonicalUrl: String,
    val sourceUrl: String?
)
