/*
 * Read-only user profile that LoginBaseResponse carries as its nullable Data, with names, email,
 * zip, role, admin roles, score counts, rating and stamp strings. No property has a default, so
 * every value must be supplied.
 */
package com.obdevex.mpscoreboard.model.login

data class UserModel(
    val AcceptedScoreCount: Int,
    val AdminRoles: List<AdminRole>,
    val CalculatedScoreRating: Int,
    val Email: String,
    val FirstName: String,
    val FirstTimeScorer: Boolean,
    val ImageUrl: String,
    val IsQualityScorer: Boolean,
    val LastName: String,
    val LastQualityGameStamp: String,
    val LastSubmittedScoreStamp: String,
    val LiveGameTeamsCount: Int,
    val OfficialScoreReporter: Boolean,
    val Role: String,
    val SubmittedScoreCount: Int,
    val UserId: String,
    val Zip: String
)
