/*
 * Describes one score entry: labels, flags for final, overtime and tie-breaker periods, and a
 * nullable value.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class Score(
    val addPaddingBefore: Boolean,
    val displayName: String,
    val field: String,
    val header: String,
    val isFinal: Boolean,
    val isOvertime: Boolean,
    val isTieBreaker: Boolean,
    val name: String,
    val showIfEmpty: Boolean,
    val useToCalculateScore: Boolean,
    val value: String?
)
