/*
 * Holds an athlete's identity and school with stats menus, the only nullable property.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class AthleteDetailStats(
    val careerId: String,
    val firstName: String,
    val isClaimed: Boolean,
    val lastName: String,
    val menus: List<StatsSports>?,
    val photoUrl: String,
    val schoolName: String
)
