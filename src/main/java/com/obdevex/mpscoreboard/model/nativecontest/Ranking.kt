/*
 * Wraps a list of ranking entries that may be null.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class Ranking(
    val rankingData: List<RankingData>?
)
