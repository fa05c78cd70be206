/*
 * Holds a user's athlete and parent claim eligibility with reasons; isForAthlete alone is mutable,
 * defaulting to false.
 */
package com.obdevex.mpscoreboard.model.search.athletesearch

data class AthleteClaimEligibility(
		val athleteClaimIneligibilityType: Int,
		val careerId: String,
		val ineligibleForAthleteClaimReason: String,
		val ineligibleForParentClaimReason: String,
		val isEligibleForAthleteClaim: Boolean,
		val isEligibleForParentClaim: Boolean,
		val parentClaimIneligibilityType: Int,
		val userId: String,
		var isForAthlete: Boolean = false,
)
