/*
 * Holds one achievement award as eight strings, with data-class equality, hashing and copying over
 * all of them.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class AchievementsAward(
        val achievedOn: String,
        val careerAchievementAwardId: String,
        val careerId: String,
        val createdOn: String,
        val description: String,
        val modifiedOn: String,
        val schoolId: String,
        val title: String
)
