/*
 * Holds a sport's optional items, its stat definitions URL and a mutable selected position.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class StatsSports(
    val items: List<Item>?,
    val sport: String,
    val statDefinitionsUrl: String,
    var selectedPosition: Int
)
