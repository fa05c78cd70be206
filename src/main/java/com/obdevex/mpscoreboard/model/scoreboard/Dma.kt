/*
 * Immutable value holding an id, a name, and rankings and scoreboard URLs.
 */
package com.obdevex.mpscoreboard.model.scoreboard

data class Dma(
    val dmaId: String,
    val name: String,
    val rankingsCanonicalUrl: String,
    val scoreboardCanonicalUrl: String
)
