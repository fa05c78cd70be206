/*
 * Holds one achievement or award as four strings: career id, title, description and date.
 */
package com.obdevex.mpscoreboard.model.athletedetail.profile

data class AchievementAwardsRequest(
    val CareerId: String,
    val Description: String,
    val Title: String,
    val achievedon: String
)
