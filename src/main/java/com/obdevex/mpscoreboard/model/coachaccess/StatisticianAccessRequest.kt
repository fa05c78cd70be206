/*
 * Bundles a user's team and season ids with the coach's contact details and a request message;
 * only coachUserId may be null.
 */
package com.obdevex.mpscoreboard.model.coachaccess

data class StatisticianAccessRequest (
    val userId: String,
    val teamId: String,
    val allSeasonId: String,
    val coachEmail: String,
    val coachFirstName: String,
    val coachLastName: String,
    val coachPhone: String,
    val coachUserId: String?,
    val requestMessage: String,
    val season: String
)
