/*
 * One statistic with display labels, field key and value as text.
 */
package com.obdevex.mpscoreboard.model.latestdetail

data class Stat(
    val displayName: String,
    val field: String,
    val header: String,
    val name: String,
    val value: String
)
