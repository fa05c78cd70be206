/*
 * Holds one contest's recap as an immutable data class: the box score and summary may be null,
 * while the story and every list are required.
 */
package com.obdevex.mpscoreboard.model.nativecontest

import com.obdevex.mpscoreboard.model.athletedetail.PlayerOfTheGame
import com.obdevex.mpscoreboard.model.latest.Video

data class RecapModel(
    val boxScore: BoxScore?,
    val contestId: String,
    val gameStory: GameStory,
    val gameSummary: String?,
    val photoGalleries: List<PhotoGallery>,
    val playersOfTheGame: List<PlayerOfTheGame>,
    val teamSummaryStats: List<TeamSummaryStat>,
    val topPerformers: List<TopPerformer>,
    val videos: List<Video>
)
