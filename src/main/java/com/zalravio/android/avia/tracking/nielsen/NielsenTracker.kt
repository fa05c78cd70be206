/*
 * Forwards player tracking callbacks to the Nielsen AppSdk, turning Snapshot configuration maps
 * into the JSON the SDK expects. Each callback receives the current TrackingPlayerInfo and
 * Snapshot, and calls play, loadMetadata, setPlayheadPosition, sendID3, stop or end on the SDK.
 * Three pieces of state are shared across callbacks: the nullable appSdk, the dtvr flag that picks
 * the DTVR or DCR path for each resource, and lastSentPosition, which suppresses repeated playhead
 * values. The SDK must be created in prepare or onResourceStart first; until then every SDK call
 * is skipped by the safe calls.
 */
package com.zalravio.android.avia.tracking.nielsen

import android.content.Context

import com.nielsen.app.sdk.AppSdk
import com.nielsen.app.sdk.IAppNotifier
import com.zalravio.android.avia.common.dao.AviaID3
import com.zalravio.android.avia.common.logging.AviaLog.Loggers
import com.zalravio.android.avia.common.util.AviaTime
import com.zalravio.android.avia.tracking.AppInfo
import com.zalravio.android.avia.tracking.Tracker
import com.zalravio.android.avia.tracking.config.Snapshot
import com.zalravio.android.avia.tracking.event.TrackingAdInfo
import com.zalravio.android.avia.tracking.event.TrackingContentInfo
import com.zalravio.android.avia.tracking.event.TrackingPlayerInfo
import com.zalravio.android.avia.tracking.transformIfExists

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import org.json.JSONException
import org.json.JSONObject

class NielsenTracker(
    appContext: Context,
    appInfo: AppInfo,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Tracker(appContext, appInfo, ioDispatcher) {

    companion object {
        /**
         * Sentinel for lastSentPosition. Any non-negative playhead compares unequal to it, so the
         * next progress tick is always sent.
         */
        const val UNKNOWN = -1L

        const val PLAY_INFO_KEY_PREFIX = "playInfo"
        const val AD_INFO_KEY_PREFIX = "adInfo"
        const val SESSION_INFO_KEY_PREFIX = "sessionInfo"
        const val DCR_INFO_KEY_PREFIX = "dcrInfo"
        const val DTVR_INFO_KEY_PREFIX = "dtvrInfo"
        const val DTVR = "trackerCommands.isDtvr"
        const val SEND_LM_ON_RESUME = "trackerCommands.sendLoadMetadataOnResume"
        const val MEDIA_URL = "mediaURL"
        /**
         * CHANNEL and CHANNEL_NAME hold the same value. One is the key in the outgoing play JSON,
         * the other the sub-key read under dcrInfo or dtvrInfo.
         */
        const val CHANNEL = "channelName"
        const val CHANNEL_NAME = "channelName"
        const val NIELSEN_ID3_OWNER = "trackerCommands.liveSegmentId3Owner"
        const val NIELSEN_ID3_PREFIX = "trackerCommands.id3Prefix"
        const val TRIM_MEDIA_URL = "trackerCommands.trimMediaURL"

        /**
         * Matching is done on a lowercased, trimmed copy, so "Pre-Roll " becomes "preroll".
         * Unmatched values come back exactly as passed in, so " Custom" keeps its leading space.
         */
        @JvmStatic
        fun resolveAdType(adType: String): String =
            when (adType.lowercase().trim()) {
                "mid-roll" -> "midroll"
                "pre-roll" -> "preroll"
                "mid" -> "midroll"
                "pre" -> "preroll"
                "post" -> "postroll"
                "post-roll" -> "postroll"
                else -> adType
            }
    }

    /**
     * Holds only an SDK whose isValid() returned true. It is null before initialization and again
     * after the shutdown event.
     */
    internal var appSdk: AppSdk? = null
    private var dtvr = false
    /**
     * Only ever set to true in this class, so the extra content metadata sent before ads happens
     * once per tracker instance.
     */
    private var hasSentInitialContentMetadata = false
    private var lastSentPosition = UNKNOWN
    var optOutUrl: String? = null

    /**
     * The `!!` throws if the SDK reports an event with a null description.
     */
    private val iAppNotifier = IAppNotifier { timestamp, code, description ->
        onAppSdkEvent(timestamp, code, description!!)
    }

    /**
     * Returns the SDK's opt-out result and refreshes optOutUrl from the SDK. With no SDK it logs a
     * warning and returns null, discarding the logger's return value.
     */
    fun optOut(optOutString: String): Boolean? {
        return appSdk?.let { sdk ->
            sdk.userOptOut(optOutString).also {
                optOutUrl = sdk.userOptOutURLString()
            }
        } ?: Loggers.w("Illegal State: null Nielsen SDK on `optOut`")
                .let { null }
    }

    /**
     * The SDK is created before the base class runs its own preparation.
     */
    override suspend fun prepare(snapshot: Snapshot) {
        initializeSdk(appContext, snapshot)
        super.prepare(snapshot)
    }

    override fun onResourceStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // dtvr is read again for every resource, so a single tracker can switch between DTVR and
        // DCR handling.
        dtvr = snapshot.getBoolean(DTVR, false)
        // Rebuilds the SDK when it is missing or invalid, for example after event 2002 cleared it.
        if (appSdk?.isValid() != true) {
            initializeSdk(appContext, snapshot)
        }
        sendPlay(trackingPlayerInfo, snapshot)
    }

    override fun onAdPodStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // If an ad pod starts before any content segment, content metadata is loaded first, then
        // ad metadata follows in onAdStart.
        if (!hasSentInitialContentMetadata) {
            sendMetadata(false, trackingPlayerInfo, snapshot)
            hasSentInitialContentMetadata = true
        }
    }

    override fun onAdStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendMetadata(true, trackingPlayerInfo, snapshot)
    }

    override fun onAdEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        appSdk?.stop()
        // Resetting the position guarantees that the first content tick after an ad reaches the
        // SDK.
        lastSentPosition = UNKNOWN
    }

    override fun onContentSegmentStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendMetadata(false, trackingPlayerInfo, snapshot)
    }

    override fun onContentSegmentEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        lastSentPosition = UNKNOWN
    }

    override fun onAdProgress(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // In DTVR mode no playhead is reported; only ID3 owners are forwarded.
        if (!dtvr) {
            // Live streams report AviaTime.now() divided by 1000; otherwise the ad position
            // divided by 1000 is used, or 0 when adInfo is null. For example, a position of 12,345
            // gives 12.
            val playheadSeconds = if (trackingPlayerInfo.live) {
                AviaTime.now() / 1000
            } else {
                (trackingPlayerInfo.adInfo?.position ?: 0L) / 1000
            }

            // Sends a value only when the whole second changes. Positions 12,400 and 12,900 both
            // give 12, so only the first is sent.
            if (playheadSeconds != lastSentPosition) {
                appSdk?.setPlayheadPosition(playheadSeconds)
                lastSentPosition = playheadSeconds
            }
        }
    }

    override fun onContentProgress(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        if (!dtvr) {
            val playheadSeconds = if (trackingPlayerInfo.live) {
                AviaTime.now() / 1000
            } else {
                (trackingPlayerInfo.contentInfo?.position ?: 0L) / 1000
            }
            if (playheadSeconds != lastSentPosition) {
                appSdk?.setPlayheadPosition(playheadSeconds)
                lastSentPosition = playheadSeconds
            }
        }
    }

    override fun onId3Data(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot, id3: AviaID3<*>) {
        if (dtvr) {
            id3.owner?.let { id3Owner ->
                (snapshot.getString(NIELSEN_ID3_PREFIX)
                    ?: snapshot.getString(NIELSEN_ID3_OWNER))
                    ?.takeIf { prefix ->
                        prefix.isNotEmpty() && id3Owner.contains(prefix)
                    }?.let {
                        appSdk?.sendID3(id3Owner)
                    }
            }
        }
    }

    override fun onAppBackgrounded(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        appSdk?.appInBackground(appContext)
    }

    override fun onAppForegrounded(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        appSdk?.appInForeground(appContext)
    }

    override fun onResourceEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        appSdk?.end()
    }

    override fun onAdPause(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        appSdk?.stop()
    }

    override fun onContentPause(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        appSdk?.stop()
    }

    override fun onAdResume(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Metadata is reloaded on resume unless the setting is explicitly false; the default is
        // true.
        if (snapshot.getBoolean(SEND_LM_ON_RESUME, true)) {
            sendMetadata(true, trackingPlayerInfo, snapshot)
        }
    }

    override fun onContentResume(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        if (snapshot.getBoolean(SEND_LM_ON_RESUME, true)) {
            sendMetadata(false, trackingPlayerInfo, snapshot)
        }
    }

    private fun sendMetadata(
        inAd: Boolean,
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot
    ) {
        val metadata = when {
            inAd -> {
                val adInfo = snapshot.getMap(AD_INFO_KEY_PREFIX)
                // The ad type is normalized inside the map before it is converted to JSON.
                adInfo.transformIfExists("type") { resolveAdType(it as String) }
                JSONObject(adInfo)
            }

            else -> {
                // Content metadata comes from dtvrInfo or dcrInfo, matching the mode chosen at
                // resource start.
                val contentInfo = if (dtvr) {
                    JSONObject(snapshot.getMap(DTVR_INFO_KEY_PREFIX))

                } else {
                    JSONObject(snapshot.getMap(DCR_INFO_KEY_PREFIX))
                }
                // put returns the same JSONObject, so the object with the media URL added becomes
                // the value of the when.
                contentInfo.put(MEDIA_URL, getMediaUrl(trackingPlayerInfo, snapshot))
            }
        }

        appSdk?.loadMetadata(metadata)
    }

    private fun sendPlay(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Defaults are built first; the channel is read from whichever of dtvrInfo or dcrInfo the
        // current mode uses.
        val playInfo: MutableMap<String, Any?> = hashMapOf(
            CHANNEL to snapshot.get(if (dtvr) "dtvrInfo.$CHANNEL_NAME" else "dcrInfo.$CHANNEL_NAME"),
            MEDIA_URL to getMediaUrl(trackingPlayerInfo, snapshot)
        )
        // Null entries in playInfo are dropped, and the remaining entries override the defaults,
        // so a configured playInfo.mediaURL replaces the derived URL.
        val map = snapshot.getMap(PLAY_INFO_KEY_PREFIX)
            .mapNotNull { (key, value) ->
                value?.let { key to it }
            }.toMap()
        playInfo.putAll(map)
        appSdk?.play(JSONObject(playInfo))
    }

    private fun getMediaUrl(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot): String? {
        // Precedence is the configured playInfo.mediaURL, then the ad resource URL while in an ad,
        // then the content resource URL.
        return (snapshot.getString("${PLAY_INFO_KEY_PREFIX}.$MEDIA_URL")
            ?: if (trackingPlayerInfo.inAd) {
                trackingPlayerInfo.adInfo?.resourceUrl
            } else {
                trackingPlayerInfo.contentInfo?.resourceUrl
            })?.let {
            // When trimMediaURL is true, everything from the first "?" onward is removed, so
            // "a/v.m3u8?t=1" becomes "a/v.m3u8". A URL without "?" is kept whole.
            it.takeUnless {
                snapshot.getBoolean(TRIM_MEDIA_URL, false)
            } ?: it.substringBefore("?")
        }
    }

    private fun onAppSdkEvent(timestamp: Long, code: Int, description: String) {
        Loggers.v("Nielsen onAppSdkEvent timestamp: $timestamp code: $code description: $description")
        when (code) {
            2000 -> {
                Loggers.v("App Initiate")
            }

            2001 -> {
                // Startup is the point where the opt-out URL is refreshed from the SDK.
                optOutUrl = appSdk?.userOptOutURLString()
                Loggers.v("App Startup/Nielsen URL: ${optOutUrl}")
            }

            2002 -> {
                Loggers.v("App Shutdown")
                // Dropping the SDK turns later calls into no-ops until onResourceStart builds a
                // new one.
                appSdk = null
            }
        }
    }

    private fun initializeSdk(context: Context, snapshot: Snapshot) {
        try {
            // Session configuration is the only input to the SDK constructor. A JSONException here
            // is logged and leaves the previous appSdk in place.
            val nielsenConfig = JSONObject(snapshot.getMap(SESSION_INFO_KEY_PREFIX))

            Loggers.v("Nielsen Config: $nielsenConfig")

            val newSdk = AppSdk(context.applicationContext, nielsenConfig, iAppNotifier)
            // An SDK that reports itself invalid is discarded, which leaves appSdk null.
            appSdk = newSdk.takeIf { it.isValid() }

        } catch (e: JSONException) {
            Loggers.e("Nielsen Exception: $e")
        }
    }

}
