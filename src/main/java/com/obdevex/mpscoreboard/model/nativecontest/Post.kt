/*
 * Holds one game post's scores, period and clock values in raw and formatted form, photo links and
 * game log text.
 */
package com.obdevex.mpscoreboard.model.nativecontest

/**
 * Only formattedDate is a var, so it can be set after construction; athletes may be null, and
 * photo sizes are typed Any.
 */
data class Post(
    val alertTypeId: Int,
    val athletes: List<Athlete>?,
    val awayTeamScore: String,
    val currentScore: String,
    val gameLog: String,
    val gameLogHeader: String,
    val gamePeriod: String,
    val gamePeriodFormatted: String,
    val gameTime: String,
    val gameTimeFormatted: String,
    val homeTeamScore: String,
    val localTime: String,
    var formattedDate: String,
    val photoHeight: Any,
    val photoThumbnailUrl: String,
    val photoUrl: String,
    val photoWidth: Any,
    val possessionTeamId: String,
    val qwixcoreGameDataId: Int,
    val qwixcoreGameId: String,
    val reportPostUrl: String
)
