/*
 * Holds one fan chat message for a contest with its poster details; its two timestamp strings
 * become Date values only after setDate runs.
 */
package com.obdevex.mpscoreboard.model.nativecontest.fanchat

import com.obdevex.mpscoreboard.utils.MpConstants
import java.util.Date

data class FanChat(
    val commentary: String,
    val contestId: String,
    val inGameScoreDataId: Int,
    val localStamp: String,
    val reportPostUrl: String,
    val userId: String,
    val userName: String,
    val userPhotoUrl: String,
    val utcStamp: String,
    var date: Date?,
    var localDate: Date?
) {
    fun setDate() {
        date = MpConstants.CONTEST_DATE_FORMAT.parse(this.utcStamp)
        localDate = MpConstants.CONTEST_DATE_FORMAT.parse(this.localStamp)
    }

    companion object {
        /**
         * The getter builds a new blank instance on each access, with empty strings, zero score id
         * and null dates.
         */
        val fakeFanChat
            get() = FanChat("", "", 0, "", "", "", "", "", "", null, null)
    }
}
