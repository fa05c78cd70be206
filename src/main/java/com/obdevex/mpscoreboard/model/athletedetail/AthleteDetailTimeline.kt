/*
 * Carries one page of an athlete's timeline, with identity, photo, school, page number, item count
 * and the timeline items.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class AthleteDetailTimeline(
    val careerId: String,
    val dataAvailability: DataAvailability,
    val firstName: String,
    val isClaimed: Boolean,
    val itemCount: Int,
    val lastName: String,
    val page: Int,
    val photoUrl: String,
    val schoolName: String,
    val timelineItems: List<TimelineItem>
)
