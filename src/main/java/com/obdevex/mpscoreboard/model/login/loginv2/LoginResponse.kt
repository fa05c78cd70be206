/*
 * Holds a user's profile: score counts, scorer flags, roles and dates kept as strings, with birth
 * date, gender and career photo the only nullable fields.
 */
package com.obdevex.mpscoreboard.model.login.loginv2

/**
 * As a data class, equality and copy cover all twenty constructor fields.
 */
data class LoginResponse(
        val acceptedScoreCount: Int,
        val calculatedScoreRating: Int,
        val email: String,
        val firstName: String,
        val isFirstTimeScorer: Boolean,
        val isOfficialScoreReporter: Boolean,
        val isQualityScorer: Boolean,
        val lastName: String,
        val lastQualityGameOn: String,
        val lastSubmittedScoreOn: String,
        val photoUrl: String,
        val roles: List<Role>,
        val bornOn: String?,
        val gender: String?,
        val submittedScoreCount: Int,
        val type: String,
        val userId: String,
        val zip: String,
        val stateCode: String,
        val careerPhotoUrl: String?
) {
    /**
     * Joins the names with one space and no trimming, so "Ana" and "Ruiz" give "Ana Ruiz".
     */
    fun getFullName() = "${firstName} ${lastName}"
}
