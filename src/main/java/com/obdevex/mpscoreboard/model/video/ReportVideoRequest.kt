/*
 * Bundles a report message with the reporting user's id and the reported video's id.
 */
package com.obdevex.mpscoreboard.model.video

data class ReportVideoRequest(
    val message: String,
    val userId: String,
    val videoId: String
)
