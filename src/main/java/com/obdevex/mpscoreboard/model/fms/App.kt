/*
 * Holds app-level request fields; all four have defaults, so App() alone builds a valid value.
 */
package com.obdevex.mpscoreboard.model.fms

data class App(
    val bundle: String = "com.obdevex.mpscoreboard".replace(".debug", ""),
    val coppa: Int = 0,
    val googledai: Int = 0,
    val webhost: String? = null
)
