/*
 * Builds the settings object that the video wrapper reads through IPlayVideoConfig before it plays
 * a clip. Two companion factories each start from a fresh instance with default values and fill it
 * in. The full-playback factory adds FreeWheel ad parameters, the advertising id, the ad-tracking
 * limit, and the privacy and GPP consent strings read from shared preferences. The shorts factory
 * turns off preroll ads and all tracking. Both factories pick the content id through getCaid, and
 * any field they leave alone keeps the default declared below.
 */
package com.obdevex.mpscoreboard.ui.video

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.cydevia.uvpvideowrapper.DAIParams
import com.cydevia.uvpvideowrapper.FreewheelParams
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.google.gson.Gson
import com.obdevex.mpscoreboard.BuildConfig
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.fms.FMSResponse
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.HashMap
import java.util.Locale

class PlayVideoConfigImpl(isAllTrackingDisabled: Boolean = false) : IPlayVideoConfig {

    override var jwtToken: String? = null
    override var publisherProvidedId: String? = null

    companion object {
        fun createPlayVideoConfigImpl(
            context: Context?,
            mSharedPreferences: SharedPreferences,
            mFmsSharedPreferences: SharedPreferences,
            mGson: Gson,
            title: String,
            streamingUrl: String,
            mpxId: String?,
            guid: String,
            duration: Long,
            partner: String?,
            usPrivacy: String,
            playAd: Boolean = true
        ): PlayVideoConfigImpl {

            // The constructor default leaves all-tracking enabled. If context is null, the whole
            // let block is skipped and the caller gets these defaults with no title or URL set.
            val playVideoConfig = PlayVideoConfigImpl()
            var fmsParams: Map<String, String>? = null
            // Integer division truncates the milliseconds, so 90500 ms becomes 90 s for FreeWheel.
            // The full millisecond value is still stored in duration.
            val durationInSeconds = (duration / 1000).toInt()
            context?.let {
                playVideoConfig.appName = context.resources.getString(R.string.app_name)
                playVideoConfig.appVersion = BuildConfig.VERSION_NAME
                playVideoConfig.seekToPosition = 0
                playVideoConfig.title = title
                playVideoConfig.videoUrl = streamingUrl
                playVideoConfig.mpxRefId = getCaid(guid, mpxId, partner)
                playVideoConfig.isPreRollAdAllowed = playAd
                playVideoConfig.duration = duration
                // When no FMS response is stored, fmsParams stays null and an empty map is passed
                // to FreewheelParams.build instead.
                val fmsResponse: FMSResponse? =  MpSharedPrefs.getFmsResponse(mFmsSharedPreferences,mGson)
                fmsResponse?.let {
                    fmsParams = it.fms_params
                }
                val freewheelParams = FreewheelParams.build(
                    MpUtil.getFreeWheelCsid(context),
                    MpUtil.getSdkGatingStatus(mSharedPreferences, context) == MpConstants.TREAT_AS_CHILD,
                    fmsParams ?: HashMap(),
                    "YOUR_FREEWHEEL_SITE_SECTION_ID",
                    durationInSeconds
                )
                // This is written after build, so it replaces any key of the same name that the
                // FMS params supplied.
                freewheelParams.keyValuesAndCustomParams["_fw_us_privacy"] = usPrivacy
                playVideoConfig.freewheelParams = freewheelParams
                playVideoConfig.adTagPartnerValue = MpConstants.UVP_AD_TAG_PARTNER_VALUE
                playVideoConfig.advertisingId = MpSharedPrefs.getAdvertisingId(mSharedPreferences)
                playVideoConfig.isLimitAdTrackingEnabled = MpSharedPrefs.getLimitAdTracking(mSharedPreferences)

                val customParams  = HashMap<String,String?>()
                customParams[MpConstants.VGUID] = guid

                // The nested ?: "" also covers a null stored value, so a missing GPP string is
                // sent as an empty string rather than null.
                val gpp = mSharedPreferences.getString(
                    "IABGPP_HDR_GppString", ""
                )  ?: ""
                customParams["gpp"] = gpp

                val gppSid = mSharedPreferences.getString(
                    "IABGPP_GppSID", ""
                )  ?: ""
                customParams["gpp_sid"] = gppSid
                // Clearing first means the map holds exactly these three keys. Every value put in
                // it here is non-null, so the cast to non-null values holds.
                playVideoConfig.customAdParams.clear()
                playVideoConfig.customAdParams.putAll(customParams as Map<out String, String>)
            }
            Log.d("createPlayVideoConfigImpl", playVideoConfig.toString())
            Log.d("customAdParams", playVideoConfig.customAdParams.toString())
            return  playVideoConfig
        }

        fun createConfigForShorts(
            context: Context?,
            title: String,
            streamingUrl: String,
            mpxId: String?,
            guid: String,
            duration: Long,
            partner: String?
        ): PlayVideoConfigImpl {
            val playVideoConfig = PlayVideoConfigImpl()
            // Unlike the full factory, a null context only leaves appName null; every other field
            // is still set.
            playVideoConfig.appName = context?.resources?.getString(R.string.app_name)
            playVideoConfig.appVersion = BuildConfig.VERSION_NAME
            playVideoConfig.seekToPosition = 0
            playVideoConfig.title = title
            playVideoConfig.videoUrl = streamingUrl
            playVideoConfig.mpxRefId = getCaid(guid, mpxId, partner)
            playVideoConfig.duration = duration
            playVideoConfig.isPreRollAdAllowed = false
            playVideoConfig.isAdobeTrackerDisabled = true
            // This is set to true whatever the constructor argument was, so shorts are never
            // tracked.
            playVideoConfig.isAllTrackingDisabled = true
            return  playVideoConfig

        }

        /**
         * Known partners map to fixed content ids. Otherwise a non-blank mpxId is used, and
         * failing that the guid passed as videoId. The first four checks are case-sensitive and a
         * null partner matches none of them. For example, partner "HUDL" misses the first branch
         * and falls through to mpxId.
         */
        private fun getCaid (videoId : String, mpxId : String?, partner : String?) : String {
            return when {
                partner.equals("hudl") -> "DFB48443-1C6E-BEB6-4FEC-B7571F86413D"
                partner.equals("vrv") -> "8EDB428F-F641-230A-CEDE-971E11A89B05"
                partner.equals("fantag") -> "E1B39980-447E-A609-6463-970F3B6EE790"
                partner.equals("obdevex legacy video") -> "_IvTqGU1q_OrpkTEjQ6fSmsxptKactaK"
                // Only these two partners are compared case-insensitively, so "PlayOn" also
                // matches.
                partner?.lowercase(Locale.ROOT) == "matrix" || partner?.lowercase(
                    Locale.ROOT
                ) == "playon" -> "_1A_nmUehMva0X46v3YozjY6KuwXlSdK"
                !mpxId.isNullOrBlank() -> mpxId
                else -> videoId
            }
        }
    }

    override var appName: String? = null

    override var appVersion: String? = null

    override var videoUrl: String? = null

    override var mpxRefId: String? = null

    override var isLive: Boolean = false

    override var title: String? = null

    override var seekToPosition: Int = 0

    override var duration: Long = 0

    override var isSilentAutoPlay: Boolean = false

    override var isAdobeTrackerDisabled: Boolean = false

    /**
     * Seeded from the constructor argument. The full factory always keeps it false, while
     * createConfigForShorts overrides it to true.
     */
    override var isAllTrackingDisabled: Boolean = isAllTrackingDisabled

    override var tealiumTrackingConfigUrl: String =
        "https://tags.tiqcdn.com/utag/example-account/example-profile/prod/utag.js"

    override var urlToLoadUvpConfigJson: String =
        "https://assets.example/app/android/video/ad.config.json?cb=12"

    override var adTagUrl: String? = null

    override var freewheelParams  : FreewheelParams? = null

    override var daiParams: DAIParams? = null

    override var adTagPartnerValue: String? = null

    override var videoSourceId: String? = null

    override var wideVineLicenseUrl: String? = null

    override var isLimitAdTrackingEnabled = false

    override var advertisingId: String? = null

    /**
     * Both factories replace or refill this map; a bare instance starts with it empty.
     */
    override var customAdParams : MutableMap<String, String> = HashMap()

    override var isPreRollAdAllowed: Boolean = true

}
