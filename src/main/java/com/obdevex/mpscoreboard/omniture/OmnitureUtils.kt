/*
 * Builds a map of page, school, sport, article and user context and sends it to the Adobe Mobile
 * Analytics SDK, either as a page state or as a click action. Both functions fill the same core
 * keys in the same way. User status comes from the supplied SharedPreferences, and child-gating
 * comes from the application context. Each map is written to the debug log just before it is sent.
 */
package com.obdevex.mpscoreboard.omniture

import android.content.SharedPreferences
import android.util.Log

import com.adobe.mobile.Analytics
import com.adsbynimbus.internal.application
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil

class OmnitureUtils {
    companion object {

        /**
         * Reports a page view by sending the context map through Analytics.trackState, using the
         * siteSection string as the state name.
         */
        fun callOmniture(
            screenNameOrH3InDoc: String,
            pageType: String,
            pageViewGuid: String,
            siteHier: String,
            pageName: String,
            sportGender: String,
            sportLevel: String,
            sportName: String,
            schoolName: String,
            schoolState: String? = "",
            schoolYear: String,
            season: String,
            careerName: String,
            teamId: String,
            playerId: String,
            articleId: String,
            articleTitle: String,
            articleType: String,
            filtersApplied: String,
            sharedPrefs: SharedPreferences,
            ftag: String = "",
            city: String? = ""
        ) {
            // Shadows the parameter, so a blank id such as "" or "  " is sent as "no player
            // assigned" under both playerId and careerId.
            val playerId = if (playerId.isBlank()) "no player assigned" else playerId
            val data: MutableMap<String, Any?> = mutableMapOf()
            data["brandplatformid"] = "obdevex_app_android"
            data["siteSection"] = screenNameOrH3InDoc
            data["pageType"] = pageType
            data["pageViewGuid"] = pageViewGuid
            data["siteHier"] = siteHier
            data["pageName"] = pageName
            data["userId"] = MpSharedPrefs.getUserId(sharedPrefs)
            // Counts the user as authenticated only if they are not a guest and also have a
            // non-blank user type, so a non-guest with a blank type still reports "not
            // authenticated".
            data["userState"] = if (!MpUtil.Companion.isGuestUser(sharedPrefs) && MpSharedPrefs.getUserType(
                    sharedPrefs
                ).isNotBlank()
            ) "authenticated" else "not authenticated"
            // Uses the same condition as userState, so the pair is always either
            // authenticated/registered or not authenticated/anon.
            data["userType"] = if (!MpUtil.Companion.isGuestUser(sharedPrefs) && MpSharedPrefs.getUserType(
                    sharedPrefs
                ).isNotBlank()
            ) "registered" else "anon"
            // A null visitor id is sent as an empty string rather than being left out.
            data["MID"] = MpConstants.visitorId ?: ""
            data["sportGender"] = sportGender
            data["sportLevel"] = sportLevel
            data["sportName"] = sportName
            // Sends the combined school, city and state text under schoolName, with null city or
            // state passed as "". The raw state is also sent on its own under the next key.
            data["schoolName"] = MpUtil.Companion.getSchoolCityState(schoolName, city ?: "", schoolState ?: "")
            data["schoolState"] = schoolState ?: ""
            data["schoolYear"] = schoolYear
            data["season"] = season
            data["careerName"] = careerName
            data["teamId"] = teamId
            data["playerId"] = playerId
            data["careerId"] = playerId
            // The user type is shared only when gating is not TREAT_AS_CHILD; otherwise an empty
            // string is sent.
            data["userTeamRole"] = if (MpUtil.Companion.getSdkGatingStatus(sharedPrefs, application.applicationContext) != MpConstants.TREAT_AS_CHILD)
                MpSharedPrefs.getUserType(sharedPrefs) else ""
            data["articleId"] = articleId
            data["articleTitle"] = articleTitle
            data["articleType"] = articleType
            data["filtersApplied"] = filtersApplied
            // When no ftag is supplied, the key is still sent, holding its default "".
            data["branch:deeplink:obdevex_ftag"] = ftag
            // Uses the opposite test to userTeamRole, so whenever this flag is "1" the team role
            // above is "".
            data["cm.ssf"] = if (MpUtil.Companion.getSdkGatingStatus(sharedPrefs, application.applicationContext) == MpConstants.TREAT_AS_CHILD) "1" else "0"
            Log.d("OmnitureUtils", "data$data")
            Analytics.trackState(screenNameOrH3InDoc, data)
        }

        /**
         * Reports a click through Analytics.trackAction. It adds module, click-text and video keys
         * to the same page context used by callOmniture. Here schoolState is non-nullable and no
         * ftag is sent.
         */
        fun callOmnitureForClickTracking(
            action: String,
            moduleName: String,
            moduleLocation: String,
            moduleAction: String,
            clickText: String,
            screenNameOrH3InDoc: String,
            pageType: String,
            pageViewGuid: String,
            siteHier: String,
            pageName: String,
            sportGender: String,
            sportLevel: String,
            sportName: String,
            schoolName: String,
            schoolState: String,
            schoolYear: String,
            season: String,
            careerName: String,
            teamId: String,
            playerId: String,
            articleId: String,
            articleTitle: String,
            articleType: String,
            filtersApplied: String,
            sharedPrefs: SharedPreferences,
            videoId: String = "",
            videoTitle: String = "",
            previewAutoplay: Boolean = false,
            city: String? = ""
        ) {
            // Takes a mutable copy of the parameter so that a blank id can be replaced before it
            // is used for both playerId and careerId.
            var playerId = playerId
            playerId = if (playerId.isBlank()) "no player assigned" else playerId
            val data: MutableMap<String, Any?> = mutableMapOf()

            data["action"] = "action"
            data["moduleName"] = moduleName
            data["moduleLocation"] = moduleLocation
            data["moduleAction"] = moduleAction
            data["clickText"] = clickText

            data["siteSection"] = screenNameOrH3InDoc
            data["brandplatformid"] = "obdevex_app_android"
            data["pageType"] = pageType
            data["pageViewGuid"] = pageViewGuid
            data["siteHier"] = siteHier
            data["pageName"] = pageName
            data["userId"] = MpSharedPrefs.getUserId(sharedPrefs)
            data["userState"] = if (!MpUtil.Companion.isGuestUser(sharedPrefs) && MpSharedPrefs.getUserType(
                    sharedPrefs
                ).isNotBlank()
            ) "authenticated" else "not authenticated"
            data["userType"] = if (!MpUtil.Companion.isGuestUser(sharedPrefs) && MpSharedPrefs.getUserType(
                    sharedPrefs
                ).isNotBlank()
            ) "registered" else "anon"
            data["MID"] = MpConstants.visitorId ?: ""
            data["sportGender"] = sportGender
            data["sportLevel"] = sportLevel
            data["sportName"] = sportName
            data["schoolName"] = MpUtil.Companion.getSchoolCityState(schoolName, city ?: "", schoolState)
            data["schoolState"] = schoolState
            data["schoolYear"] = schoolYear
            data["season"] = season
            data["careerName"] = careerName
            data["teamId"] = teamId
            data["playerId"] = playerId
            data["careerId"] = playerId
            // Applies the same gating rule as in callOmniture: the role is shown only when the
            // user is not treated as a child.
            data["userTeamRole"] =
                if (MpUtil.Companion.getSdkGatingStatus(sharedPrefs, application.applicationContext) != MpConstants.TREAT_AS_CHILD)
                    MpSharedPrefs.getUserType(sharedPrefs)
                else ""
            data["articleId"] = articleId
            data["articleTitle"] = articleTitle
            data["articleType"] = articleType
            data["filtersApplied"] = filtersApplied
            // The video keys are always present; callers that pass no video values send "", "" and
            // false.
            data["videoId"] = videoId
            data["videoTitle"] = videoTitle
            data["previewAutoplay"] = previewAutoplay
            data["cm.ssf"] = if (MpUtil.Companion.getSdkGatingStatus(sharedPrefs, application.applicationContext) == MpConstants.TREAT_AS_CHILD) "1" else "0"

            Log.d("OmnitureUtils Action", "data$data")
            // The action parameter is used only here, as the name of the tracked event.
            Analytics.trackAction(action, data)
        }
    }
}
