/*
 * Parcelable reply holding an integer status and a message text.
 */
package com.obdevex.mpscoreboard.model.coachaccess

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoachAccessResponse (
    val message: String,
    val status: Int
) : Parcelable
