/*
 * Holds one game-of-the-week entry: contest and team ids, stream and recap URLs, time strings, and
 * enabled, current-week and placeholder flags.
 */
package com.obdevex.mpscoreboard.model.watch

/**
 * Only contestDate is a var, so it alone can be reassigned after construction.
 */
data class GameOfTheWeek(
    val contestId: String,
    val gameTitle: String,
    val isCurrentWeek: Boolean,
    val isEnabled: Boolean,
    val recapUrl: String,
    val ssid: String,
    val streamUrl: String,
    val teamIds: List<String>,
    val timeEnd: String,
    var contestDate: String,
    val timeStart: String,
    val trackingId: String,
    val type: String,
    val isPlaceholder: Boolean
)
