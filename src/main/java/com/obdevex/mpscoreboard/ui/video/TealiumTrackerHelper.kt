/*
 * Assembles the flat key-value map passed to the Tealium tracker for one video playback. It
 * combines app and device details, the user's sign-in state from shared preferences, the id, title
 * and duration taken from the play config, and page, school and sport context supplied by the
 * caller. Several keys are written more than once, and because a HashMap keeps only the last
 * write, the later value is what gets sent.
 */
package com.obdevex.mpscoreboard.ui.video

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import android.webkit.WebSettings
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.obdevex.mpscoreboard.BuildConfig
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.HashMap

/**
 * Builds the data map handed to the Tealium tracker for a video playback.
 */
class TealiumTrackerHelper {

    /**
     * Returns a new map on each call and never reads state from earlier calls. A null playConfig
     * yields an empty map.
     */
    fun loadTrackers(
        context: Context,
        playConfig: IPlayVideoConfig?,
        pageViewGuid: String,
        schoolId: String?,
        mediaAutoPlay: Boolean?,
        mediaMuted: Boolean?,
        pageTitle: String?,
        pageType: String?,
        schoolName: String?,
        state: String?,
        season: String?,
        siteHier: String?,
        siteSection: String?,
        sportGender: String?,
        sportLevel: String?,
        sportName: String?,
        loopCount: Int?,
        videoOrientation: Int?,
        sharedPrefs: SharedPreferences,
        articleid: String? = "",
        articletitle: String? = "",
        articletype: String? = "",
        articleauthors: String? = "",
        tempCareerId: String? = ""

    ): Map<String, Any?> {
        // This returns early, so nothing is logged when there is no config.
        if (playConfig == null) {
            return HashMap()
        }
        val dataHashMap = HashMap<String, Any?>()
        // A blank career id is reported as unassigned; null stays null
        val careerId = if (tempCareerId != null && tempCareerId.isBlank()) "no player assigned" else tempCareerId

        dataHashMap["dev"] = false
        dataHashMap["isDev"] = false
        // The constant is used as a key here, so the map holds "emptyValue" mapped to an empty
        // string.
        dataHashMap[CONTEXT_EMPTY_VALUE] = ""
        // This joins the app name, version name and version code, for example "Name 1.2 (12)".
        dataHashMap["appId"] = "${context.resources.getString(R.string.app_name)} ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
        dataHashMap["brandPlatformId"] = "example_app_android"
        dataHashMap["OSVersion"] = Build.VERSION.RELEASE
        dataHashMap["DeviceName"] = Build.HARDWARE
        dataHashMap["userAgent"] = WebSettings.getDefaultUserAgent(context)
        dataHashMap["userType"] = MpSharedPrefs.getUserType(sharedPrefs)
        dataHashMap["pageViewGuid"] = pageViewGuid
        // A guest user, or one with a blank stored user type, counts as not authenticated.
        dataHashMap["userState"] = if (MpUtil.isGuestUser(sharedPrefs)  || MpSharedPrefs.getUserType(sharedPrefs).isBlank()) "not authenticated" else  "authenticated"
        // Using the same test, this replaces the raw user type written above, so only "anon" or
        // "registered" is sent.
        dataHashMap["userType"] = if (MpUtil.isGuestUser(sharedPrefs)  || MpSharedPrefs.getUserType(sharedPrefs).isBlank()) "anon" else  "registered"
        // When no visitor id is set, an empty string is sent rather than null.
        dataHashMap["MID"] = MpConstants.visitorId ?: ""
        dataHashMap["MID"] = MpConstants.visitorId ?: ""
        dataHashMap["teamId"] = schoolId
        dataHashMap["streamEntitlement"] = "free"
        dataHashMap["videoId"] = playConfig.mpxRefId
        dataHashMap["name"] = playConfig.title
        dataHashMap["streamType"] = "vod"
        dataHashMap["mediaPlaylistState"] = "na"
        // Integer division of the millisecond Long, so 90500 becomes 90.
        dataHashMap["duration"] = playConfig.duration / 1000
        dataHashMap["durationMs"] = playConfig.duration
        dataHashMap["isLive"] = playConfig.isLive
        dataHashMap["c4"] = "brand.example"
        dataHashMap["c6"] = "*null"
        dataHashMap["airDate"] = ""
        // This keeps only letters and digits, so the title "Game 1: Recap!" becomes "Game1Recap".
        // A null title gives a null id.
        val nielsenAssetId: String? = playConfig.title?.trim()
            ?.filter { it.isLetterOrDigit() }
            ?.toString()
        dataHashMap["nielsenAssetId"] = nielsenAssetId
        dataHashMap["pageTitle"] = pageTitle
        dataHashMap["pageType"] = pageType
        dataHashMap["schoolName"] = schoolName
        dataHashMap["state"] = state
        dataHashMap["season"] = season
        dataHashMap["siteHier"] = siteHier
        dataHashMap["siteSection"] = siteSection
        dataHashMap["sportGender"] = sportGender
        dataHashMap["sportLevel"] = sportLevel
        dataHashMap["sportName"] = sportName
        dataHashMap["userId"] = MpSharedPrefs.getUserId(sharedPrefs)

        //Genaric keys
        dataHashMap["articleId"] = articleid
        dataHashMap["articleTitle"] = articletitle
        dataHashMap["articleType"] = articletype
        dataHashMap["articleAuthors"] = articleauthors
        // A blank career id becomes "no player assigned" under both keys, while a null id stays
        // null.
        dataHashMap["playerId"] = careerId
        dataHashMap["careerId"] = careerId
        dataHashMap["name"] = playConfig.title
        dataHashMap["isLive"] = playConfig.isLive
        dataHashMap["duration"] = playConfig.duration / 1000
        dataHashMap["durationMs"] = playConfig.duration
        dataHashMap["mediaDuration"] = playConfig.duration / 1000
        // This replaces the seconds value written just before, so mediaDuration ends up in
        // milliseconds.
        dataHashMap["mediaDuration"] = playConfig.duration
        dataHashMap["mediaId"] = playConfig.mpxRefId
        dataHashMap["mediaId"] = playConfig.mpxRefId
        dataHashMap["videoId"] = playConfig.mpxRefId
        dataHashMap["videoId"] = playConfig.mpxRefId
        dataHashMap["videoTitle"] = playConfig.title
        dataHashMap["mediaTitle"] = playConfig.title
        dataHashMap["mediaTitle"] = playConfig.title
        dataHashMap["streamType"] = "vod"
        dataHashMap["mediaPlaylistState"] = "na"
        dataHashMap["mediaAutoPlay"] = mediaAutoPlay
        dataHashMap["mediaMuted"] = mediaMuted
        dataHashMap["previewAutoplay"] = false
        dataHashMap["loopCount"] = loopCount

        // Only ORIENTATION_PORTRAIT reports "portrait". A null orientation, or any other value,
        // reports "landscape".
        dataHashMap["videoOrientation"] = when (videoOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> "portrait"
            else -> "landscape"
        }
        
        // The finished map is logged at error level on every call that has a config.
        Log.e("TealiumTrackerHelper", dataHashMap.toString())

        return dataHashMap
    }

    companion object {

        // Context Constants
        private const val CONTEXT_PREFIX = ""
        private const val CONTEXT_EMPTY_VALUE = "emptyValue"

        // Data Constants
        private const val DATA_PREFIX = ""
    }
}
