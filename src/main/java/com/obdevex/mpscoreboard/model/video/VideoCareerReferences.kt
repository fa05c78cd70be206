/*
 * Links one video id to a nullable list of Career references.
 */
package com.obdevex.mpscoreboard.model.video

data class VideoCareerReferences(
    val careers: List<Career>?,
    val videoId: String
)
