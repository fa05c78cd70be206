/*
 * One stat entry: labels, a field key and its value as text.
 */
package com.obdevex.mpscoreboard.model.athletedetail.stat

data class Stat(
    val displayName: String,
    val field: String,
    val header: String,
    val name: String,
    val value: String
)
