/*
 * Holds one contest's notification preferences as mutable flags, one per alert kind, plus an
 * optional contest date stored as a Long.
 */
package com.obdevex.mpscoreboard.model.scores

class ScoreboardNotification (
    var contestId: String,
    var finalScore: Boolean,
    var qtrScore: Boolean,
    var allScoringUpdates: Boolean,
    var gameReporterStatus: Boolean,
    var gameStart: Boolean,
    var redZone: Boolean,
    var possessionUpdate: Boolean,
    var gameDelayed_Postponed: Boolean,
    var upcomingGames: Boolean,
    var contestDate: Long?
        ) {

}
