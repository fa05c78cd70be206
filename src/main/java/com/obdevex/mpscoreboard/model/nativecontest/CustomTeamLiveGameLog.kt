/*
 * Holds one row of a live game log, which carries a period label, a team log entry, a post, a
 * has-scores flag, or a scorekeeper or score-correction marker. Each companion factory sets the
 * slot it is given and leaves the other fields null, false or empty.
 */
package com.obdevex.mpscoreboard.model.nativecontest

import com.obdevex.mpscoreboard.utils.MpConstants
import java.util.Date

data class CustomTeamLiveGameLog(
    val teamLiveGameLog: TeamLiveGameLog?,
    val period: String?,
    val post: Post?,
    val hasScores: Boolean,
    val scoreKeeperContainer : Boolean = false,
    val provideScoreCorrection : Boolean = false
) {
    companion object {
        fun customTeamLiveGameLog(period: String?): CustomTeamLiveGameLog {
            return CustomTeamLiveGameLog(null, period, null, false)
        }

        fun customTeamLiveGameLog(teamLiveGameLog: TeamLiveGameLog): CustomTeamLiveGameLog {
            return CustomTeamLiveGameLog(teamLiveGameLog, "", null, false)
        }

        fun customTeamLiveGameLogForScoreKeeper(): CustomTeamLiveGameLog {
            return CustomTeamLiveGameLog(null, "", null, false,true)
        }

        fun customTeamLiveGameLogForScoreCorrection(): CustomTeamLiveGameLog {
            return CustomTeamLiveGameLog(null, "", null, false,false,true)
        }

        /**
         * Sets post.formattedDate before wrapping the post: localTime is parsed with
         * CONTEST_DATE_FORMAT and reformatted with TIME_FORMAT. If parsing throws, the raw
         * localTime is copied unchanged.
         */
        fun customTeamLiveGameLog(post: Post): CustomTeamLiveGameLog {
            try {
                val date = MpConstants.CONTEST_DATE_FORMAT.parse(post.localTime)
                // If the parse yields null, the current time is formatted instead.
                val dateString = MpConstants.TIME_FORMAT.format(date ?: Date())
                post.formattedDate = dateString
            } catch (e: Exception) {
                post.formattedDate = post.localTime
            }

            return CustomTeamLiveGameLog(null, "", post, false)
        }

        fun customTeamLiveGameLog(hasScores: Boolean): CustomTeamLiveGameLog {
            return CustomTeamLiveGameLog(null, "", null, hasScores)
        }
    }
}
