/*
 * Builds Airship tag names for team, contest and career alerts, then adds or removes them on the
 * shared channel. Subscribing means adding a tag, and unsubscribing means removing it. Each edit
 * is committed by apply(), and UAirship.shared() must be ready before any call.
 */
package com.obdevex.mpscoreboard.utils

import android.util.Log
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.scores.ScoreboardNotification
import com.urbanairship.UAirship
import java.util.Locale

class NotificationManager {
    companion object {

        /**
         * Alert-type codes used as the last segment of a tag. The team form lowercases the whole
         * tag, so FS ends up as fs.
         */
        const val NOTIFICATION_FINAL_SCORE = "FS"
        const val NOTIFICATION_QTR_SCORE_OVERTIME = "PS"
        const val NOTIFICATION_ALL_SCORING_UPDATES = "SC"
        const val NOTIFICATION_GAME_REPORTER_STATUS = "LSI"
        const val NOTIFICATION_GAME_START = "GS"
        const val NOTIFICATION_RED_ZONE = "RZBP"
        const val NOTIFICATION_POSSESSION_UPDATE = "PU"
        const val NOTIFICATION_GAME_DELAYED = "GD"
        const val NOTIFICATION_UPCOMING_GAME = "UG"
        const val NOTIFICATION_TEAM_STATS = "TS"
        const val NOTIFICATION_RANKINGS = "RNK"
        const val NOTIFICATION_VIDEO_PHOTO_ARTICLES = "TM"

        fun subscribeAirshipNotification(channel: String) {
            Log.d("NotificationManager", "subscribeAirshipNotification: $channel")

            UAirship.shared().channel.editTags().addTag(channel).apply()
        }

        fun unSubscribeAirshipNotification(channel: String) {
            Log.d("NotificationManager", "unSubscribeAirshipNotification: $channel")
            UAirship.shared().channel.editTags().removeTag(channel).apply()
        }

        fun createChannel(team: Team?, channelType: String): String {
            // %s prints a null team or field as "null". Sport loses spaces, then '&': schoolId
            // abc, Boys, "Track & Field", Varsity, Spring and FS give
            // team_abc_boys_trackfield_varsity_spring_fs.
            return String.format(
                Locale.ENGLISH,
                "team_%1\$s_%2\$s_%3\$s_%4\$s_%5\$s_%6\$s",
                team?.schoolId,
                team?.gender,
                team?.sport?.replace(" ", "")?.replace("&", ""),
                team?.level,
                team?.season,
                channelType
            ).lowercase()
        }

        fun createChannel(contestId: String, channelType: String): String {
            // Only the type is lowercased here, so contestId keeps its case: "AbC" with FS gives
            // contest_AbC_fs.
            val lowercaseChannelType = channelType.lowercase()
            return "contest_" + contestId + "_" + lowercaseChannelType
        }

        fun toggleAirshipNotificationStatus(careerId: String, isNotificationEnabled: Boolean) {
            // One tag covers all of a career's alerts: careerId 42 gives career_42_all.
            val careerChannel = "career_" + careerId + "_all"
            if (isNotificationEnabled) {
                subscribeAirshipNotification(careerChannel)
            } else {
                unSubscribeAirshipNotification(careerChannel)
            }
        }

        /**
         * Removes the nine contest tags FS through UG for this contest. TS, RNK and TM are not
         * touched here.
         */
        fun unSubscribeAllContestNotification(notification: ScoreboardNotification) {
            unSubscribeAirshipNotification(createChannel(notification.contestId, NOTIFICATION_FINAL_SCORE))
            unSubscribeAirshipNotification(createChannel(notification.contestId, NOTIFICATION_QTR_SCORE_OVERTIME))
            unSubscribeAirshipNotification(createChannel(notification.contestId, NOTIFICATION_ALL_SCORING_UPDATES))
            unSubscribeAirshipNotification(createChannel(notification.contestId, NOTIFICATION_GAME_REPORTER_STATUS))
            unSubscribeAirshipNotification(createChannel(notification.contestId, NOTIFICATION_GAME_START))
            unSubscribeAirshipNotification(createChannel(notification.contestId, NOTIFICATION_RED_ZONE))
            unSubscribeAirshipNotification(createChannel(notification.contestId, NOTIFICATION_POSSESSION_UPDATE))
            unSubscribeAirshipNotification(createChannel(notification.contestId, NOTIFICATION_GAME_DELAYED))
            unSubscribeAirshipNotification(createChannel(notification.contestId, NOTIFICATION_UPCOMING_GAME))
        }
    }
}
