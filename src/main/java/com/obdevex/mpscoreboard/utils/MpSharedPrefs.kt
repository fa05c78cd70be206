/*
 * Persists user profile fields, login state, feature flags and tooltip visibility in a
 * SharedPreferences instance that the caller passes to every function. Plain values map one-to-one
 * onto private keys, while roles, the MpToken and the FMSResponse are stored as Gson JSON strings
 * and parsed back on read. Missing strings read back as "", most tooltip flags read back as true,
 * and consent, admin and done flags read back as false. Every write goes through apply(), so the
 * in-memory value changes at once and the disk write follows later. createPrefs wipes all of it,
 * and getFmsUserId and getUserId share one key.
 */
package com.obdevex.mpscoreboard.utils

import android.content.Context
import android.content.SharedPreferences
import com.comscore.Analytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.obdevex.mpscoreboard.model.MpToken
import com.obdevex.mpscoreboard.model.fms.FMSResponse
import com.obdevex.mpscoreboard.model.login.loginv2.Role
import com.orhanobut.logger.Logger
import java.util.Date
import java.util.UUID

/**
 * Has no instance state: every member lives in the companion object and is called as
 * MpSharedPrefs.someFunction(prefs, ...), so any instance would be empty.
 */
class MpSharedPrefs {

    /**
     * The key strings, not the constant names, are what sit on disk, so changing a string strands
     * the value already stored under it.
     */
    companion object {
        private const val USER_ID = "pref_user_id"
        private const val USER_PHOTO_URL = "user_photo_url"
        private const val CAREER_PHOTO_URL = "career_photo_url"
        private const val USER_ZIP_CODE = "user_zip_code"
        private const val USER_STATE = "user_state"
        private const val USER_EMAIL = "user_email"
        private const val USER_NAME = "user_name"
        private const val MP_TOKEN = "mp_token"
        private const val SERVER_MODE = "server_mode"
        /**
         * These two keys are written only through setAdvertisingId and setLimitAdTracking below.
         */
        private const val PREF_ADVERTISING_ID = "pref_advertising_id"
        private const val PREF_LIMIT_AD_TRACKING = "pref_limit_ad_tracking"
        private const val USER_TYPE = "user_type"
        private const val FMS_RESPONSE = "fms_response"
        private const val FMS_TIME_STAMP = "fms_time_stamp"
        private const val VIDEO_AUTOPLAY_MODE = "video_auto_play_mode"
        private const val SHOW_NOTIFICATION_DISABLED_POPUP = "show_notification_disabled_popup"
        private const val LATEST_DETAIL_TOOLTIP = "latest_detail_tooltip"
        private const val FOLLOWING_TAB_TOOLTIP = "following_tab_tooltip"
        private const val SCORES_TAB_TOOLTIP = "scores_tab_tooltip"
        private const val APP_LAUNCH_COUNTER = "app_launch_counter"
        private const val FOLLOWING_TAB_COACH_TOOLTIP = "following_tab_coach_tooltip"
        private const val LATEST_TAB_TOOLTIP = "latest_tab_tooltip"
        private const val LATEST_TAB_ATHLETE_TOOLTIP = "latest_tab_athlete_tooltip"
        private const val LATEST_TAB_PARENT_TOOLTIP = "latest_tab_parent_tooltip"
        private const val LATEST_TAB_ATHLETE_COMPLETE_PROFILE_TOOLTIP =
            "latest_tab_athlete_complete_profile_tooltip"
        private const val LATEST_TAB_PARENT_COMPLETE_PROFILE_TOOLTIP =
            "latest_tab_parent_complete_profile_tooltip"
        private const val LATEST_TAB_VIDEO_UPLOAD_TOOLTIP = "latest_tab_video_upload_tooltip"

        /**
         * The born-on value is stored as the raw string the caller supplies and is only parsed
         * when read back.
         */
        private const val USER_BORN_ON = "pref_born_on"
        private const val USER_GENDER = "pref_gender"
        private const val USER_ROLES = "user_roles"
        private const val SITE_ADMIN = "site_admin"

        /**
         * Stored as a string set, which keeps no order and drops duplicates.
         */
        private const val COOKIE_LIST = "cookie_list"
        /**
         * The constant's name and its key string differ; the stored key is
         * "pref_consent_given_play_on".
         */
        private const val USER_CONSENT_GIVEN_FOR_ONE_TRUST = "pref_consent_given_play_on"
        private const val PREF_AUTO_POPULATE_SCOREBOARD = "pref_auto_populate_scoreboard"
        private const val NATIVE_CONTEST_TOOLTIP = "native_contest_tooltip"
        private const val VIDEO_UPLOAD_TOOLTIP = "video_upload_tooltip"
        /**
         * Writes the same key that getFmsUserId reads, so a value set here replaces any generated
         * UUID and is returned from then on.
         */
        fun setUserId(sharedPreferences: SharedPreferences, userId: String) {
            sharedPreferences.edit().putString(USER_ID, userId).apply()
        }

        /**
         * Returns "" when nothing is stored. It never generates an id, but after getFmsUserId has
         * run it returns that generated UUID.
         */
        fun getUserId(sharedPreferences: SharedPreferences) =
            sharedPreferences.getString(USER_ID, "") ?: ""


        /**
         * A null list is stored as an empty set. Copying into a HashSet collapses duplicates and
         * drops order, so ["a", "a", "b"] is read back as two cookies in set order.
         */
        fun setLoginCookies(sharedPreferences: SharedPreferences, cookies: List<String>?) {
            val set = HashSet(cookies.orEmpty())
            sharedPreferences.edit().apply {
                remove(COOKIE_LIST)
                putStringSet(COOKIE_LIST, set)
                apply()
            }
        }

        /**
         * Copies the stored set into a new list so callers can change the result without touching
         * the set that SharedPreferences returns. The list is empty when no cookies were ever
         * saved.
         */
        fun getLoginCookies(sharedPreferences: SharedPreferences): ArrayList<String> {
            val stringSet = sharedPreferences.getStringSet(COOKIE_LIST, null)
            val cookiesList = arrayListOf<String>()
            if (stringSet != null) {
                cookiesList.addAll(stringSet)
            }
            return cookiesList
        }

        fun setUserPhotoUrl(sharedPreferences: SharedPreferences, photoUrl: String) {
            sharedPreferences.edit().putString(USER_PHOTO_URL, photoUrl).apply()
        }

        fun getUserPhotoUrl(sharedPreferences: SharedPreferences) =
            sharedPreferences.getString(USER_PHOTO_URL, "") ?: ""

        fun setCareerPhotoUrl(sharedPreferences: SharedPreferences, photoUrl: String) {
            sharedPreferences.edit().putString(CAREER_PHOTO_URL, photoUrl).apply()
        }

        fun getCareerPhotoUrl(sharedPreferences: SharedPreferences) =
            sharedPreferences.getString(CAREER_PHOTO_URL, "") ?: ""

        /**
         * Clears every key in the file, not just the ones named here. After this, tooltips show
         * again (default true), the launch counter reads 0, and the next getFmsUserId call creates
         * a new UUID.
         */
        fun createPrefs(sharedPreferences: SharedPreferences) {
            sharedPreferences.edit().clear().apply()
        }

        fun setUserZipCode(sharedPreferences: SharedPreferences, zipCode: String) {
            sharedPreferences.edit().putString(USER_ZIP_CODE, zipCode).apply()
        }

        fun getUserZipCode(sharedPreferences: SharedPreferences) =
            sharedPreferences.getString(USER_ZIP_CODE, "") ?: ""

        fun setUserStateCode(sharedPreferences: SharedPreferences, state: String) {
            sharedPreferences.edit().putString(USER_STATE, state).apply()
        }

        fun getUserStateCode(sharedPreferences: SharedPreferences) =
            sharedPreferences.getString(USER_STATE, "") ?: ""

        fun setUserEmail(sharedPreferences: SharedPreferences, email: String) {
            sharedPreferences.edit().putString(USER_EMAIL, email).apply()
        }

        fun getUserEmail(sharedPreferences: SharedPreferences) =
            sharedPreferences.getString(USER_EMAIL, "") ?: ""

        /**
         * A null list writes nothing and leaves the previously saved roles in place; an empty list
         * is written as "[]".
         */
        fun setUserRoles(sharedPreferences: SharedPreferences, gson: Gson, roles: List<Role>?) {
            roles?.let { r ->
                val rolesJson = gson.toJson(r)
                sharedPreferences.edit().putString(USER_ROLES, rolesJson).apply()
            }
        }

        /**
         * Missing or blank data gives an empty list. The TypeToken carries the element type Role
         * past generic erasure so Gson builds Role objects. A JsonSyntaxException from malformed
         * data is not caught here and reaches the caller.
         */
        fun getUserRoles(sharedPreferences: SharedPreferences, gson: Gson): List<Role> {
            val list = arrayListOf<Role>()
            val string = sharedPreferences.getString(USER_ROLES, "")
            if (string != null && string.isNotBlank()) {
                val pType = object : TypeToken<List<Role>>() {}.type
                val storedRoles: List<Role> = gson.fromJson<List<Role>>(string, pType)
                list.addAll(storedRoles)
            }
            return list
        }


        /**
         * Builds a fresh Gson for each call. A null token is written as the JSON text "null",
         * which getMpToken turns back into null.
         */
        fun setMpToken(sharedPref: SharedPreferences, value: MpToken?) {
            with(sharedPref.edit()) {
                putString(MP_TOKEN, Gson().toJson(value))
                apply()
            }
        }

        /**
         * A missing key gives the "" default, which both checks reject. Stored "null" parses to
         * null, and malformed JSON is logged and also returns null rather than throwing.
         */
        fun getMpToken(sharedPref: SharedPreferences): MpToken? {
            val gson = Gson()
            val tokenJson = sharedPref.getString(MP_TOKEN, "")
            if (tokenJson != "" && !tokenJson.isNullOrEmpty()) {
                return try {
                    gson.fromJson(tokenJson, MpToken::class.java)
                } catch (e: JsonSyntaxException) {
                    Logger.d("error in getMpToken: ${e.message}")
                    null
                }
            }
            return null
        }

        /**
         * Stores an integer server mode that getServer returns unchanged.
         */
        fun setServer(sharedPreferences: SharedPreferences, serverType: Int) {
            sharedPreferences.edit().putInt(SERVER_MODE, serverType).apply()
        }

        /**
         * Returns 0 when no server mode was ever stored.
         */
        fun getServer(sharedPreferences: SharedPreferences) =
            sharedPreferences.getInt(SERVER_MODE, 0)

        fun setAdvertisingId(pref: SharedPreferences, advertisingId: String) {
            pref.edit().putString(PREF_ADVERTISING_ID, advertisingId).apply()
        }

        fun getAdvertisingId(pref: SharedPreferences) =
            pref.getString(PREF_ADVERTISING_ID, "") ?: ""

        fun setLimitAdTracking(pref: SharedPreferences, limitAdTracking: Boolean) {
            pref.edit().putBoolean(PREF_LIMIT_AD_TRACKING, limitAdTracking).apply()
        }

        /**
         * Returns false when never set.
         */
        fun getLimitAdTracking(pref: SharedPreferences) =
            pref.getBoolean(PREF_LIMIT_AD_TRACKING, false)

        /**
         * Uses the caller's Gson, so it must be configured the same way as the one passed to
         * getFmsResponse. A null response is stored as the text "null".
         */
        fun setFmsResponse(
            sharedPreferences: SharedPreferences,
            gson: Gson,
            fmsResponse: FMSResponse?
        ) {
            with(sharedPreferences.edit()) {
                putString(FMS_RESPONSE, gson.toJson(fmsResponse))
                apply()
            }
        }

        /**
         * Only an empty or missing value short-circuits to null. Stored "null" reaches Gson and
         * comes back as null. Malformed JSON is not caught and throws to the caller.
         */
        fun getFmsResponse(sharedPreferences: SharedPreferences, gson: Gson): FMSResponse? {
            val jsonStringFmsResponse = sharedPreferences.getString(FMS_RESPONSE, "")
            return if (jsonStringFmsResponse.equals("", ignoreCase = true))
                null
            else
                gson.fromJson(jsonStringFmsResponse, FMSResponse::class.java)
        }

        /**
         * Stores the Long exactly as given; its unit and origin are up to the caller.
         */
        fun setFmsTimeStamp(sharedPreferences: SharedPreferences, timeStamp: Long) {
            with(sharedPreferences.edit()) {
                putLong(FMS_TIME_STAMP, timeStamp)
                apply()
            }
        }

        /** In case the user id is saved in the xml then return that or else generate a new one and
         * set it to the sharedPreferences*/
        fun getFmsUserId(sharedPreferences: SharedPreferences): String {
            // Reads with a null default so an absent key can be told apart from a stored one. Any
            // stored string, including an empty one, is returned unchanged; only a missing key
            // triggers generation.
            var userId = sharedPreferences.getString(USER_ID, null)
            if (userId == null) {
                userId = UUID.randomUUID().toString()
                // Saving the new UUID makes repeated calls return the same id until setUserId or
                // createPrefs changes the key.
                sharedPreferences.edit().putString(USER_ID, userId).apply()
            }
            return userId
        }

        fun setUserName(sharedPreferences: SharedPreferences, userName: String) {
            sharedPreferences.edit().putString(USER_NAME, userName).apply()
        }

        fun getUserName(sharedPreferences: SharedPreferences) =
            sharedPreferences.getString(USER_NAME, "") ?: ""

        fun setSiteAdmin(sharedPreferences: SharedPreferences, value: Boolean) {
            sharedPreferences.edit().putBoolean(SITE_ADMIN, value).apply()
        }

        /**
         * Returns false when never set.
         */
        fun isSiteAdmin(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(SITE_ADMIN, false)

        fun setUserType(sharedPreferences: SharedPreferences, userType: String) {
            sharedPreferences.edit().putString(USER_TYPE, userType).apply()
        }

        fun getUserType(sharedPreferences: SharedPreferences) =
            sharedPreferences.getString(USER_TYPE, "") ?: ""


        fun setVideoAutoPlayMode(sharedPreferences: SharedPreferences, autoPlayMode: Int) {
            sharedPreferences.edit().putInt(VIDEO_AUTOPLAY_MODE, autoPlayMode).apply()
        }

        /**
         * Falls back to VideoAutoplayEnum.Wifi.value when the user never chose a mode.
         */
        fun getVideoAutoPlayMode(sharedPreferences: SharedPreferences) =
            sharedPreferences.getInt(VIDEO_AUTOPLAY_MODE, VideoAutoplayEnum.Wifi.value)

        fun setShowNotificationPopup(sharedPreferences: SharedPreferences, value: Boolean) {
            sharedPreferences.edit().putBoolean(SHOW_NOTIFICATION_DISABLED_POPUP, value).apply()
        }

        /**
         * Defaults to true, so the popup counts as enabled until setShowNotificationPopup(false)
         * is called.
         */
        fun showNotificationPopup(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(SHOW_NOTIFICATION_DISABLED_POPUP, true)

        fun setShowLatestDetailTooltip(sharedPreferences: SharedPreferences, value: Boolean) {
            sharedPreferences.edit().putBoolean(LATEST_DETAIL_TOOLTIP, value).apply()
        }

        /**
         * This getter and the tooltip getters below default to true, so each tooltip shows until
         * its setter stores false.
         */
        fun showLatestDetailTooltip(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(LATEST_DETAIL_TOOLTIP, true)

        fun setFollowingTabTooltip(sharedPreferences: SharedPreferences, value: Boolean) {
            sharedPreferences.edit().putBoolean(FOLLOWING_TAB_TOOLTIP, value).apply()
        }

        fun showFollowingTabTooltip(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(FOLLOWING_TAB_TOOLTIP, true)

        fun setScoresTabTooltip(sharedPreferences: SharedPreferences, value: Boolean) {
            sharedPreferences.edit().putBoolean(SCORES_TAB_TOOLTIP, value).apply()
        }

        fun showScoresTabTooltip(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(SCORES_TAB_TOOLTIP, true)

        fun setLatestTabTooltip(sharedPreferences: SharedPreferences, value: Boolean) {
            sharedPreferences.edit().putBoolean(LATEST_TAB_TOOLTIP, value).apply()
        }

        fun showLatestTabTooltip(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(LATEST_TAB_TOOLTIP, true)

        /**
         * Takes no value; it reads the current count and writes count + 1. The first call on fresh
         * prefs stores 1, the next stores 2, and createPrefs resets the count to 0.
         */
        fun setAppLaunchCounter(sharedPreferences: SharedPreferences) {
            val appLaunchCount = getAppLaunchCounter(sharedPreferences)
            sharedPreferences.edit().putInt(APP_LAUNCH_COUNTER, appLaunchCount + 1).apply()
        }

        fun getAppLaunchCounter(sharedPreferences: SharedPreferences) =
            sharedPreferences.getInt(APP_LAUNCH_COUNTER, 0)

        fun setFollowingTabCoachToolTip(sharedPreferences: SharedPreferences, value: Boolean) {
            sharedPreferences.edit().putBoolean(FOLLOWING_TAB_COACH_TOOLTIP, value).apply()
        }

        /**
         * Reads true until dismissAllTooltips or setFollowingTabCoachToolTip(false) runs.
         */
        fun showFollowingTabCoachToolTip(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(FOLLOWING_TAB_COACH_TOOLTIP, true)

        fun setLatestTabAthleteToolTip(sharedPreferences: SharedPreferences, value: Boolean) {
            sharedPreferences.edit().putBoolean(LATEST_TAB_ATHLETE_TOOLTIP, value).apply()
        }

        fun showLatestTabAthleteToolTip(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(LATEST_TAB_ATHLETE_TOOLTIP, true)

        fun setLatestTabParentToolTip(sharedPreferences: SharedPreferences, value: Boolean) {
            sharedPreferences.edit().putBoolean(LATEST_TAB_PARENT_TOOLTIP, value).apply()
        }

        fun showLatestTabParentToolTip(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(LATEST_TAB_PARENT_TOOLTIP, true)

        /**
         * Paired with the parent variant below; dismissAllTooltips and enableAllTooltips change
         * both together.
         */
        fun setLatestTabAthleteCompleteProfileToolTip(
            sharedPreferences: SharedPreferences,
            value: Boolean
        ) {
            sharedPreferences.edit()
                .putBoolean(LATEST_TAB_ATHLETE_COMPLETE_PROFILE_TOOLTIP, value).apply()
        }

        fun showLatestTabAthleteCompleteProfileToolTip(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(
                LATEST_TAB_ATHLETE_COMPLETE_PROFILE_TOOLTIP,
                true
            )

        fun setLatestTabParentCompleteProfileToolTip(
            sharedPreferences: SharedPreferences,
            value: Boolean
        ) {
            sharedPreferences.edit()
                .putBoolean(LATEST_TAB_PARENT_COMPLETE_PROFILE_TOOLTIP, value).apply()
        }

        fun showLatestTabParentCompleteProfileToolTip(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(
                LATEST_TAB_PARENT_COMPLETE_PROFILE_TOOLTIP,
                true
            )

        /**
         * Saves the date first, then computes the Comscore persistent label: the gating status
         * TREAT_AS_CHILD gives "0" and any other status gives "1". Because apply() updates memory
         * at once, any read of this key from the same preferences during the gating check sees the
         * new date. The context is passed through unchanged and may be null.
         */
        fun setUserBornOn(sharedPreferences: SharedPreferences, bornOn: String, context: Context?) {
            sharedPreferences.edit().putString(USER_BORN_ON, bornOn).apply()
            val persistentLabelValue = if (MpUtil.getSdkGatingStatus(sharedPreferences, context) == MpConstants.TREAT_AS_CHILD) "0" else "1"
            // null without Comscore's native library or with no client for this publisher id
            Analytics.getConfiguration()
                .getPublisherConfiguration(MpConstants.COMSCORE_PUBLISHER_ID)
                ?.setPersistentLabel(MpConstants.CS_UCFR, persistentLabelValue)
            // Runs whether or not a publisher configuration was found above.
            Analytics.notifyHiddenEvent()
        }

        /**
         * Parses the stored text with CONTEST_DATE_FORMAT and reformats it with
         * M_D_YYYY_DATE_FORMAT. Any failure, including a missing value, returns "" instead of
         * throwing.
         */
        fun getUserBornOn(sharedPreferences: SharedPreferences): String {
            val bornOnDateString = sharedPreferences.getString(USER_BORN_ON, "")
            return try {
                val date: Date? =
                    MpConstants.CONTEST_DATE_FORMAT.parse(bornOnDateString)
                MpConstants.M_D_YYYY_DATE_FORMAT.format(date)
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * On a missing or unparseable value this returns the current time, not null, so callers
         * cannot tell an unset birth date from one equal to now.
         */
        fun getUserBornOnInDateFormat(sharedPreferences: SharedPreferences): Date {
            val bornOnDateString = sharedPreferences.getString(USER_BORN_ON, "")
            return try {
                val date: Date = MpConstants.CONTEST_DATE_FORMAT.parse(bornOnDateString)
                date
            } catch (e: Exception) {
                Date()
            }
        }

        fun setUserGender(sharedPreferences: SharedPreferences, gender: String) {
            sharedPreferences.edit().putString(USER_GENDER, gender).apply()
        }

        /**
         * Returns "" when no gender was stored.
         */
        fun getUserGender(sharedPreferences: SharedPreferences) =
            sharedPreferences.getString(USER_GENDER, "") ?: ""


        fun setVideoUploadToolTip(sharedPreferences: SharedPreferences, value: Boolean) {
            sharedPreferences.edit().putBoolean(VIDEO_UPLOAD_TOOLTIP, value).apply()
        }

        /**
         * Defaults to true; dismissAllTooltips and enableAllTooltips both change this flag.
         */
        fun showVideoUploadToolTip(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(VIDEO_UPLOAD_TOOLTIP, true)

        fun setLatestTabVideoUploadToolTip(sharedPreferences: SharedPreferences, value: Boolean) {
            sharedPreferences.edit().putBoolean(LATEST_TAB_VIDEO_UPLOAD_TOOLTIP, value).apply()
        }

        /**
         * Defaults to true and is changed only through its own setter; neither bulk tooltip
         * function touches it.
         */
        fun showLatestTabVideoUploadToolTip(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(LATEST_TAB_VIDEO_UPLOAD_TOOLTIP, true)

        /**
         * Sets ten tooltip flags to false, each through its own editor and apply().
         * LATEST_TAB_VIDEO_UPLOAD_TOOLTIP, NATIVE_CONTEST_TOOLTIP and
         * SHOW_NOTIFICATION_DISABLED_POPUP are left unchanged.
         */
        fun dismissAllTooltips(mSharedPreferences: SharedPreferences) {
            setLatestTabTooltip(sharedPreferences = mSharedPreferences, value = false)
            setLatestTabAthleteToolTip(sharedPreferences = mSharedPreferences, value = false)
            setLatestTabParentToolTip(sharedPreferences = mSharedPreferences, value = false)
            setLatestTabAthleteCompleteProfileToolTip(
                sharedPreferences = mSharedPreferences,
                value = false
            )
            setLatestTabParentCompleteProfileToolTip(
                sharedPreferences = mSharedPreferences,
                value = false
            )
            setShowLatestDetailTooltip(sharedPreferences = mSharedPreferences, value = false)
            setFollowingTabTooltip(sharedPreferences = mSharedPreferences, value = false)
            setScoresTabTooltip(sharedPreferences = mSharedPreferences, value = false)
            setFollowingTabCoachToolTip(sharedPreferences = mSharedPreferences, value = false)
            setVideoUploadToolTip(
                sharedPreferences = mSharedPreferences,
                value = false
            )
        }

        /**
         * Sets the same ten flags as dismissAllTooltips to true, so calling it after a dismiss
         * restores exactly the flags that were cleared.
         */
        fun enableAllTooltips(mSharedPreferences: SharedPreferences) {
            setLatestTabTooltip(sharedPreferences = mSharedPreferences, value = true)
            setLatestTabAthleteToolTip(sharedPreferences = mSharedPreferences, value = true)
            setLatestTabParentToolTip(sharedPreferences = mSharedPreferences, value = true)
            setLatestTabAthleteCompleteProfileToolTip(
                sharedPreferences = mSharedPreferences,
                value = true
            )
            setLatestTabParentCompleteProfileToolTip(
                sharedPreferences = mSharedPreferences,
                value = true
            )
            setShowLatestDetailTooltip(sharedPreferences = mSharedPreferences, value = true)
            setFollowingTabTooltip(sharedPreferences = mSharedPreferences, value = true)
            setScoresTabTooltip(sharedPreferences = mSharedPreferences, value = true)
            setFollowingTabCoachToolTip(sharedPreferences = mSharedPreferences, value = true)
            setVideoUploadToolTip(
                sharedPreferences = mSharedPreferences,
                value = true
            )
        }

        fun setOneTrustConsentGiven(sharedPreferences: SharedPreferences, value: Boolean) {
            sharedPreferences.edit().putBoolean(USER_CONSENT_GIVEN_FOR_ONE_TRUST, value).apply()
        }

        /**
         * Returns false until consent is recorded, and createPrefs resets it to false.
         */
        fun isOneTrustConsentGiven(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(USER_CONSENT_GIVEN_FOR_ONE_TRUST, false)

        fun setAutoPopulateScoreboardDone(sharedPreferences: SharedPreferences, value: Boolean) {
            sharedPreferences.edit().putBoolean(PREF_AUTO_POPULATE_SCOREBOARD, value).apply()
        }

        /**
         * Defaults to false, so the auto-populate step counts as not done on fresh or cleared
         * prefs.
         */
        fun isAutoPopulateScoreboardDone(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(PREF_AUTO_POPULATE_SCOREBOARD, false)

        fun setShowNativeContestTooltip(sharedPreferences: SharedPreferences, value: Boolean) {
            sharedPreferences.edit().putBoolean(NATIVE_CONTEST_TOOLTIP, value).apply()
        }

        /**
         * Defaults to true and is changed only through setShowNativeContestTooltip, not by the
         * bulk tooltip functions.
         */
        fun showNativeContestTooltip(sharedPreferences: SharedPreferences) =
            sharedPreferences.getBoolean(NATIVE_CONTEST_TOOLTIP, true)

    }

}
