/*
 * Plain data naming a user, role, position and permissions for an athlete claim.
 */
package com.obdevex.mpscoreboard.model.search.athletesearch

data class AthleteClaimRequest(
		val accessId1: String,
		val permissions: List<Permission>,
		val position: String,
		val roleId: String,
		val userId: String,
)
