/*
 * Describes an association with its ids, name, scoreboard and rankings URLs; only code may be
 * null.
 */
package com.obdevex.mpscoreboard.model.scoreboard

data class Association(
    val associationId: String,
    val name: String,
    val code: String?,
    val rankingsCanonicalUrl: String,
    val scoreboardCanonicalUrl: String,
    val sectionId: String
)
