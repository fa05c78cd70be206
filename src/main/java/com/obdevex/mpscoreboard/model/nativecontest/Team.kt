package com.obdevex.mpscoreboard.model.nativecontest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One team of a native contest. homeAwayType follows HomeAwayNeutralType (0 home, 1 away,
 * 2 neutral); score and result are set once the game has a score.
 */
@Parcelize
data class Team(
    val teamId: String,
    val sportSeasonId: String?,
    val name: String?,
    val formattedName: String?,
    val schoolNameAcronym: String?,
    val mascot: String?,
    val mascotUrl: String?,
    val color1: String?,
    val standings: String?,
    val city: String?,
    val state: String?,
    val homeAwayType: Int?,
    val score: Int?,
    val currentLiveScore: String?,
    val result: String?,
    val isForfeit: Boolean?
) : Parcelable
