/*
 * Pairs a user id with an optional career athlete and a list of children athletes.
 */
package com.obdevex.mpscoreboard.model.profile

data class CareerProfiles(
    val careerAthlete: ChildrenAthletes?,
    val childrenAthletes: List<ChildrenAthletes>,
    val userId: String
)
