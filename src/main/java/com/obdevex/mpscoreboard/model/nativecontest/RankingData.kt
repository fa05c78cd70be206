/*
 * One rank entry with its movement, type, and context id and name.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class RankingData(
    val movement: String,
    val rank: Int,
    val rankingType: Int,
    val contextId: String,
    val contextName: String
)
