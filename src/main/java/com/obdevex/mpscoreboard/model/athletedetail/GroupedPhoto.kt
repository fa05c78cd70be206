package com.obdevex.mpscoreboard.model.athletedetail

// Data class for grouping photos
data class GroupedPhoto(
    val groupName: String,
    val photos: List<AthletePhoto>,
    val sport: String,
    val year: Int
)
