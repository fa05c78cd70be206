/*
 * Pairs a state's name and code with the seasons listed for it.
 */
package com.obdevex.mpscoreboard.model.latestdetail

data class State(
    val name: String,
    val seasons: List<Season>,
    val stateCode: String
)
