/*
 * Plain holder for a contest's story text, headlines and publish time.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class GameStory(
    val body: String,
    val contestId: String,
    val gameStoryId: String,
    val headline: String,
    val publishedOn: String,
    val subHeadline: String
)
