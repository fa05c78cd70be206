/*
 * Wraps a single non-null athlete id as its own object.
 */
package com.obdevex.mpscoreboard.model.roster.athlete

class AthleteIdModel(
    val athleteId: String
)
