/*
 * Parcelable stats target: a fixed sport plus mutable filters that default to non-career and
 * unset.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatsDeepLinkModel(
        val sport: String,
        var isCareer: Boolean = false,
        var teamLevel: String? = null,
        var year: String? = null
): Parcelable
