/*
 * Holds a scoreboard section's name, identifier and canonical URL as an immutable value.
 */
package com.obdevex.mpscoreboard.model.scoreboard

data class Section (
    val canonicalUrl: String,
    val name: String,
    val sectionId: String,
)
