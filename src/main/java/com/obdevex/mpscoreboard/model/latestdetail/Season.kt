/*
 * Names one season, keeping its season label and year as strings.
 */
package com.obdevex.mpscoreboard.model.latestdetail

data class Season(
    val name: String,
    val season: String,
    val year: String
)
