/*
 * Pairs a source sport season id with a default time string.
 */
package com.obdevex.mpscoreboard.model.schedule

data class CopyScheduleRequest(
        val fromSportSeasonId: String,
        val defaultTime: String
)
