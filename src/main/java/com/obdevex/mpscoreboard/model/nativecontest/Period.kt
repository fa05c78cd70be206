/*
 * Immutable period description with labels and flags; only value is nullable, so readers must
 * handle its absence.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class Period(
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
