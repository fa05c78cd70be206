/*
 * Holds one named statistic with its labels; the value may be null.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class Stat(
    val displayName: String,
    val field: String,
    val header: String,
    val name: String,
    val value: String?
)
