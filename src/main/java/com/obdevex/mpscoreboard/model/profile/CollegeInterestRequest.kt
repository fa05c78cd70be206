package com.obdevex.mpscoreboard.model.profile

/**
 * One college interest to save for a career, with its position in the athlete's list.
 */
data class CollegeInterestRequest(
    val collegeId: String,
    val sortOrder: String
)
