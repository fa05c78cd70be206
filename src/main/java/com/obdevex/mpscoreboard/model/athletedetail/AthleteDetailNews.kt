/*
 * Pairs an athlete's identity, school and photo fields with a non-null list of articles.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class AthleteDetailNews(
    val articles: List<Article>,
    val careerId: String,
    val firstName: String,
    val isClaimed: Boolean,
    val lastName: String,
    val photoUrl: String,
    val schoolName: String
)
