/*
 * Immutable timeline entry: nullable data and links, plus share link, text, two timestamp forms,
 * title and integer type.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class TimelineItem(
        val data: Data?,
        val links: List<Link>?,
        val shareLink: String,
        val text: String,
        val timeStamp: String,
        val timeStampString: String,
        val title: String,
        val type: Int
)
