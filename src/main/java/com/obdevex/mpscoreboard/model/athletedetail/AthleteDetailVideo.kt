/*
 * Wraps an athlete's list of videos as one immutable value.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class AthleteDetailVideo(
    val videos: List<Video>
)
