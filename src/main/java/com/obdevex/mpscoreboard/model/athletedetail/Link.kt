package com.obdevex.mpscoreboard.model.athletedetail

/**
 * A labelled link under a timeline item; text is shown and url is opened.
 */
data class Link(
    val text: String,
    val url: String
)
