/*
 * Translates the player lifecycle callbacks inherited from Tracker into Mux Data playback events.
 * A resource load builds a CustomerData bundle from the Snapshot configuration and the player
 * info, creates one MuxStats and registers it on a shared PlayerListener. Every later callback
 * dispatches events through that listener, and all of them are built on one mutable PlayerData.
 * Bitrate, position, duration, paused and buffering values are written onto the listener before
 * events are sent. The latest ad and content playing events are kept so seeks, resumes and CDN
 * changes can send them again. onResourceLoad must run first, and onResourceEnd releases and
 * clears the MuxStats instance.
 */
package com.zalravio.android.avia.tracking.mux

import android.content.Context

import com.mux.stats.sdk.core.events.IEventListener
import com.mux.stats.sdk.core.events.InternalErrorEvent
import com.mux.stats.sdk.core.events.playback.AdBreakEndEvent
import com.mux.stats.sdk.core.events.playback.AdBreakStartEvent
import com.mux.stats.sdk.core.events.playback.AdEndedEvent
import com.mux.stats.sdk.core.events.playback.AdFirstQuartileEvent
import com.mux.stats.sdk.core.events.playback.AdMidpointEvent
import com.mux.stats.sdk.core.events.playback.AdPlayEvent
import com.mux.stats.sdk.core.events.playback.AdPlayingEvent
import com.mux.stats.sdk.core.events.playback.AdThirdQuartileEvent
import com.mux.stats.sdk.core.events.playback.EndedEvent
import com.mux.stats.sdk.core.events.playback.ErrorEvent
import com.mux.stats.sdk.core.events.playback.PauseEvent
import com.mux.stats.sdk.core.events.playback.PlayEvent
import com.mux.stats.sdk.core.events.playback.PlayerReadyEvent
import com.mux.stats.sdk.core.events.playback.PlayingEvent
import com.mux.stats.sdk.core.events.playback.RebufferEndEvent
import com.mux.stats.sdk.core.events.playback.RebufferStartEvent
import com.mux.stats.sdk.core.events.playback.RenditionChangeEvent
import com.mux.stats.sdk.core.events.playback.SeekedEvent
import com.mux.stats.sdk.core.events.playback.SeekingEvent
import com.mux.stats.sdk.core.events.playback.ViewInitEvent
import com.mux.stats.sdk.core.model.AdData
import com.mux.stats.sdk.core.model.BandwidthMetricData
import com.mux.stats.sdk.core.model.CustomData
import com.mux.stats.sdk.core.model.CustomerData
import com.mux.stats.sdk.core.model.CustomerPlayerData
import com.mux.stats.sdk.core.model.CustomerVideoData
import com.mux.stats.sdk.core.model.CustomerViewData
import com.mux.stats.sdk.core.model.CustomerViewerData
import com.mux.stats.sdk.core.model.PlayerData
import com.mux.stats.sdk.core.model.VideoData
import com.mux.stats.sdk.muxstats.MuxStats
import com.zalravio.android.avia.common.util.AviaTime
import com.zalravio.android.avia.tracking.AppInfo
import com.zalravio.android.avia.tracking.Tracker
import com.zalravio.android.avia.tracking.config.Snapshot
import com.zalravio.android.avia.tracking.event.TrackingErrorInfo
import com.zalravio.android.avia.tracking.event.TrackingEventHandler
import com.zalravio.android.avia.tracking.event.TrackingPlayerInfo

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Suppress("SpellCheckingInspection")
class MuxTracker(
    appContext: Context,
    appInfo: AppInfo,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Tracker(appContext, appInfo, ioDispatcher) {

    /**
     * Keys read from the Snapshot configuration, plus the string values sent as videoStreamType.
     */
    companion object {
        const val MUX_KEY = "sessionInfo.apiKey"
        const val PLAYER_NAME = "mediaInfo.playerName"
        const val PLAYER_VERSION = "mediaInfo.playerVersion"
        const val VIDEO_ID = "mediaInfo.videoId"
        const val VIDEO_TITLE = "mediaInfo.videoTitle"
        const val VIDEO_DURATION = "mediaInfo.videoDuration"
        const val VIDEO_LANGUAGE_CODE = "mediaInfo.videoLanguageCode"
        const val VIEW_USER_ID = "mediaInfo.viewerUserId"

        const val DRM_TYPE_KEY = "viewData.viewDrmType"
        const val SESSION_ID_KEY = "viewData.viewSessionId"

        /**
         * Name of the Snapshot map whose entries setCustomData copies into CustomData.
         */
        const val CONFIG_BUCKET_CUSTOM_TAG = "customInfo"

        const val MUX_STREAM_TYPE_LIVE = "live"
        const val MUX_STREAM_TYPE_VOD = "on-demand"
        const val MUX_STREAM_TYPE_DVR = "live:dvr"
    }

    /**
     * Event hub shared by every callback. The MuxStats instance is added to it as a listener, and
     * its position, duration, bitrate, paused and buffering fields are set here before events are
     * dispatched.
     */
    private var playerListener = PlayerListener()
    /**
     * Created only by createMuxStats, and only while null. onResourceEnd releases and nulls it.
     * pause releases it but keeps the reference, so resume builds a fresh instance from the same
     * customerData.
     */
    private var muxStats: MuxStats? = null
    /**
     * Last AdPlayingEvent built by onAdStart. It is sent again after ad seeks, ad resumes and CDN
     * changes. onAdEnd clears it, so onCdnChanged falls back to the content event.
     */
    private var adPlayingEvent: AdPlayingEvent? = null
    /**
     * Last PlayingEvent built in onContentSegmentStart, sent again after content seeks, content
     * resumes and CDN changes.
     */
    private var contentPlayingEvent: PlayingEvent? = null
    /**
     * Set by onResourceLoad. The first of onAdStart, onContentStart or onContentLoad to run uses
     * it and resets it to null, so each load records only one of startup time or load time. For
     * example, initTime 1000 and now 1350 give 350.
     */
    private var initTime: Long? = null

    /**
     * This one PlayerData is passed to every event. Its pageUrl switches between the ad and
     * content resource URLs as playback moves between them.
     */
    private var playerData: PlayerData = PlayerData()
    /**
     * Filled once in createMuxStats and handed to MuxStats. onCdnChanged changes it and assigns it
     * back.
     */
    private var customerData: CustomerData = CustomerData()

    /**
     * Removes the Mux instance from the listener and releases it before the base class pauses.
     */
    override fun pause(snapshot: Snapshot) {
        playerListener.removeListener(muxStats as IEventListener?)
        muxStats?.release()
        super.pause(snapshot)
    }

    override fun resume(snapshot: Snapshot) {
        // Rebuilds only when a load has already created an instance, so before the first
        // onResourceLoad nothing is created here. The new instance reuses the stored customerData,
        // and the player name defaults to empty.
        if (muxStats != null) {
            muxStats = MuxStats(playerListener, customerData.customerPlayerData.playerName ?: "", customerData)
            playerListener.addListener(muxStats as IEventListener)
        }

        super.resume(snapshot)
    }

    override fun onResourceLoad(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // The clock starts before createMuxStats so that playerInitTime picks up this value.
        initTime = AviaTime.now()
        createMuxStats(trackingPlayerInfo, snapshot)
        // Init, ready and play events open the view in this order, once the instance is
        // registered.
        playerListener.dispatch(ViewInitEvent(playerData))
        playerListener.dispatch(PlayerReadyEvent(playerData))
        playerListener.dispatch(PlayEvent(playerData))
    }

    /**
     * Ends the view and drops the instance, so the next onResourceLoad builds new customer data
     * and a new MuxStats.
     */
    override fun onResourceEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        playerListener.dispatch(EndedEvent(playerData))

        muxStats?.release()
        playerListener.removeListener(muxStats as IEventListener?)
        muxStats = null
    }

    override fun onAdBufferingStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendBufferStart()
    }

    override fun onAdBufferingEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendBufferEnd()
    }

    /**
     * Loading a content segment is reported as a rebuffer start, which onContentSegmentStart
     * closes with sendBufferEnd.
     */
    override fun onContentSegmentLoad(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendBufferStart()
    }

    /**
     * Closes the rebuffer opened by the segment load, refreshes metrics, points pageUrl at the
     * content URL and stores the PlayingEvent for later replays.
     */
    override fun onContentSegmentStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendBufferEnd()
        setPlaybackMetrics(trackingPlayerInfo)

        playerData.pageUrl = trackingPlayerInfo.contentInfo?.resourceUrl
        // Overwrites the duration set in createMuxStats, which is -1 for live and DVR streams.
        playerListener.duration = trackingPlayerInfo.contentInfo?.duration

        contentPlayingEvent = PlayingEvent(playerData)
        playerListener.dispatch(contentPlayingEvent)
    }

    override fun onContentBufferingStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendBufferStart()
    }

    override fun onContentBufferingEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendBufferEnd()
    }

    override fun onAdPodStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        playerListener.dispatch(AdBreakStartEvent(playerData))
    }

    override fun onAdSeekStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        playerListener.dispatch(SeekingEvent(playerData))
    }

    /**
     * After seeking within an ad, the stored ad playing event is dispatched again to mark playback
     * resuming.
     */
    override fun onAdSeekEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        playerListener.dispatch(SeekedEvent(playerData))
        playerListener.dispatch(adPlayingEvent)
    }

    override fun onContentSeekStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        playerListener.dispatch(SeekingEvent(playerData))
    }

    override fun onContentSeekEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        playerListener.dispatch(SeekedEvent(playerData))
        playerListener.dispatch(contentPlayingEvent)
    }

    /**
     * Listener metrics are refreshed first, so the new values are in place when the rendition
     * change is sent.
     */
    override fun onVideoBitRateChanged(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        setPlaybackMetrics(trackingPlayerInfo)
        sendRenditionChange()
    }

    private fun sendRenditionChange() {
        val renditionChangeEvent = RenditionChangeEvent(playerData)
        // The event carries an empty BandwidthMetricData, while the new bitrate, frame rate and
        // size sit on the listener fields set just before.
        renditionChangeEvent.bandwidthMetricData = BandwidthMetricData()
        playerListener.dispatch(renditionChangeEvent)
    }

    private fun setPlaybackMetrics(trackingPlayerInfo: TrackingPlayerInfo) {
        // videoBitrate is narrowed with toInt. A null bitrate or null view info leaves the
        // matching field null.
        playerListener.sourceBitrate = trackingPlayerInfo.videoBitrate?.toInt()
        playerListener.sourceFrameRate = trackingPlayerInfo.frameRate
        playerListener.videoSourceWidth = trackingPlayerInfo.videoViewInfo?.width
        playerListener.videoSourceHeight = trackingPlayerInfo.videoViewInfo?.height
    }

    /**
     * Ads and content pause the same way: the paused flag is set, then a PauseEvent is sent.
     */
    override fun onAdPause(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        playerListener.paused = true
        playerListener.dispatch(PauseEvent(playerData))
    }

    override fun onContentPause(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        playerListener.paused = true
        playerListener.dispatch(PauseEvent(playerData))
    }

    /**
     * Sends the ad playing event again only if an ad is in progress.
     */
    override fun onAdResume(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        playerListener.paused = false
        adPlayingEvent?.let {
            playerListener.dispatch(it)
        }
    }

    override fun onContentResume(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        playerListener.paused = false
        playerListener.dispatch(contentPlayingEvent)
    }

    override fun onAdPodEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        playerListener.dispatch(AdBreakEndEvent(playerData))
    }

    override fun onAdLoad(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendBufferStart()
    }

    override fun onAdStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Startup time is measured here when the ad starts before any content start or load has
        // used initTime.
        if (initTime != null) {
            playerData.playerStartupTime = AviaTime.now() - initTime!!
            initTime = null
        }

        setPlaybackMetrics(trackingPlayerInfo)

        playerData.pageUrl = trackingPlayerInfo.adInfo?.resourceUrl
        // Buffering is cleared directly here without sending a RebufferEndEvent.
        playerListener.buffering = false

        val bandwidthMetricData = BandwidthMetricData()
        // The labeled bitrate goes on the AdPlayingEvent below, not on the AdPlayEvent.
        bandwidthMetricData.requestLabeledBitrate = trackingPlayerInfo.videoBitrate?.toInt()

        // AdPlayEvent carries the ad asset URL and id. The AdPlayingEvent that follows carries
        // bitrate and source URL and is stored for replays.
        val adPlayEvent = AdPlayEvent(playerData)
        adPlayEvent.adData = AdData()
        adPlayEvent.adData.adAssetUrl = trackingPlayerInfo.adInfo?.resourceUrl
        adPlayEvent.adData.adId = trackingPlayerInfo.adInfo?.id
        playerListener.dispatch(adPlayEvent)

        adPlayingEvent = AdPlayingEvent(playerData)
        adPlayingEvent?.bandwidthMetricData = bandwidthMetricData
        adPlayingEvent?.videoData = VideoData()
        adPlayingEvent?.videoData?.videoSourceUrl = trackingPlayerInfo.adInfo?.resourceUrl
        playerListener.dispatch(adPlayingEvent)
    }

    override fun onAdEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        playerListener.dispatch(AdEndedEvent(playerData))
        // Clearing the ad event makes resumes and CDN changes fall back to content.
        adPlayingEvent = null
    }

    override fun onContentStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Covers playback that starts with content: startup time is taken from the load time if no
        // ad start used it first.
        if (initTime != null) {
            playerData.playerStartupTime = AviaTime.now() - initTime!!
            initTime = null
        }
    }

    override fun onAdQuartile(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot,
        adQuartile: TrackingEventHandler.AdQuartile
    ) {
        // FIRST, SECOND and THIRD map to first quartile, midpoint and third quartile events.
        when (adQuartile) {
            TrackingEventHandler.AdQuartile.FIRST -> playerListener.dispatch(AdFirstQuartileEvent(playerData))
            TrackingEventHandler.AdQuartile.SECOND -> playerListener.dispatch(AdMidpointEvent(playerData))
            TrackingEventHandler.AdQuartile.THIRD -> playerListener.dispatch(AdThirdQuartileEvent(playerData))
        }
    }

    override fun onContentLoad(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Load time is recorded only if no start callback has already used initTime.
        if (initTime != null) {
            playerData.playerLoadTime = AviaTime.now() - initTime!!
            initTime = null
        }
    }

    override fun onContentProgress(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Only updates the listener position; no event is sent.
        playerListener.position = trackingPlayerInfo.contentInfo?.position
    }

    override fun onResourceError(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot,
        trackingErrorInfo: TrackingErrorInfo
    ) {
        sendError(trackingErrorInfo)
    }

    private fun sendError(trackingErrorInfo: TrackingErrorInfo) {
        // Uses only the first stack frame, for example "[Player.kt:42]". An empty stack trace
        // leaves it null.
        var fileLine: String? = null
        for (element in trackingErrorInfo.exception.stackTrace) {
            fileLine = "[${element.fileName}:${element.lineNumber}]"
            break
        }

        // The internal error with code, name and file position is sent first, then a player
        // ErrorEvent.
        val internalErrorEvent = InternalErrorEvent(trackingErrorInfo.code, trackingErrorInfo.name, fileLine)
        playerListener.dispatch(internalErrorEvent)

        val errorEvent = ErrorEvent(playerData)
        playerListener.dispatch(errorEvent)
    }

    override fun onCdnChanged(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // The CDN is set on the stored video data, and then the current playing event is sent
        // again. The ad event is chosen while an ad is active, otherwise the content event.
        customerData.customerVideoData?.videoCdn = trackingPlayerInfo.cdn
        adPlayingEvent?.let {
            playerListener.dispatch(it)
        } ?: contentPlayingEvent?.let {
            playerListener.dispatch(it)
        }
        // The updated customerData is handed back to the active instance, if there is one.
        muxStats?.customerData = customerData
    }

    private fun createDeviceInfo(snapshot: Snapshot): DeviceInfo {
        return DeviceInfo(
            this.appContext,
            snapshot.getString(PLAYER_NAME, appInfo.playerName),
            snapshot.getString(PLAYER_VERSION, appInfo.playerVersion)
        )
    }

    private fun createCustomerViewerData(deviceInfo: DeviceInfo): CustomerViewerData {
        val customerViewerData = CustomerViewerData()
        customerViewerData.muxViewerOsFamily = deviceInfo.getOSFamily()
        customerViewerData.muxViewerDeviceCategory = deviceInfo.getDeviceCategory()
        customerViewerData.muxViewerOsVersion = deviceInfo.getOSVersion()
        customerViewerData.muxViewerDeviceModel = deviceInfo.getModelName()
        customerViewerData.muxViewerDeviceManufacturer = deviceInfo.getManufacturer()
        customerViewerData.muxViewerDeviceName = deviceInfo.getDeviceName()
        return customerViewerData
    }

    private fun createCustomerViewData(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot): CustomerViewData {
        val customerViewData = CustomerViewData()
        // A configured value wins. Otherwise the DRM type's enum name is lower-cased with
        // Locale.ROOT.
        customerViewData.viewDrmType =
            snapshot.getString(DRM_TYPE_KEY, trackingPlayerInfo.drmType?.name?.lowercase(Locale.ROOT).toString())
        customerViewData.viewSessionId = snapshot.getString(SESSION_ID_KEY, "")
        return customerViewData
    }

    private fun createCustomerPlayerData(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot
    ): CustomerPlayerData {
        val customerPlayerData = CustomerPlayerData()
        // The same Snapshot key supplies both environmentKey and propertyKey.
        customerPlayerData.environmentKey = snapshot.getString(MUX_KEY)
        customerPlayerData.playerName = snapshot.getString(PLAYER_NAME, appInfo.playerName)
        customerPlayerData.propertyKey = snapshot.getString(MUX_KEY)
        customerPlayerData.viewerUserId = snapshot.getString(VIEW_USER_ID, "")
        customerPlayerData.autoPlayOn = true
        // onResourceLoad has already set initTime when this runs.
        customerPlayerData.playerInitTime = initTime
        customerPlayerData.playerVersion = trackingPlayerInfo.version
        return customerPlayerData
    }

    private fun createCustomerVideoData(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot): CustomerVideoData {
        val customerVideoData = CustomerVideoData()
        customerVideoData.videoTitle = snapshot.getString(VIDEO_TITLE, "")
        customerVideoData.videoId = snapshot.getString(VIDEO_ID, "")
        customerVideoData.videoLanguageCode = snapshot.getString(VIDEO_LANGUAGE_CODE, "")
        customerVideoData.videoSourceUrl = trackingPlayerInfo.contentInfo?.resourceUrl

        // DVR is checked before live, so a stream flagged both dvr and live is sent as live:dvr.
        // Both live kinds report duration -1.
        when {
            trackingPlayerInfo.dvr -> {
                customerVideoData.videoStreamType = MUX_STREAM_TYPE_DVR
                customerVideoData.videoIsLive = true
                customerVideoData.videoDuration = -1L
            }
            trackingPlayerInfo.live -> {
                customerVideoData.videoStreamType = MUX_STREAM_TYPE_LIVE
                customerVideoData.videoIsLive = true
                customerVideoData.videoDuration = -1L
            }
            else -> {
                customerVideoData.videoStreamType = MUX_STREAM_TYPE_VOD
                customerVideoData.videoIsLive = false
                // On-demand duration comes from configuration and defaults to -1 when absent.
                customerVideoData.videoDuration = snapshot.getLong(VIDEO_DURATION, -1L)
            }
        }
        return customerVideoData
    }

    private fun createMuxStats(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Runs only while no instance exists, so repeated loads before onResourceEnd keep the
        // first customer data.
        if (muxStats == null) {
            val deviceInfo = createDeviceInfo(snapshot)

            customerData.customerViewerData = createCustomerViewerData(deviceInfo)
            customerData.customerViewData = createCustomerViewData(trackingPlayerInfo, snapshot)
            customerData.customerPlayerData = createCustomerPlayerData(trackingPlayerInfo, snapshot)
            customerData.customerVideoData = createCustomerVideoData(trackingPlayerInfo, snapshot)

            // Host device and network handler are set before the MuxStats constructor runs.
            MuxStats.setHostDevice(deviceInfo)
            MuxStats.setHostNetworkApi(NetworkRequestHandler())

            setCustomData(snapshot)

            muxStats = MuxStats(playerListener, customerData.customerPlayerData.playerName ?: "", customerData)
            // The listener duration starts at the configured or -1 value until content segment
            // start replaces it.
            playerListener.duration = customerData.customerVideoData.videoDuration
            playerListener.addListener(muxStats as IEventListener)
        }
    }

    // Each custom entry is passed to the CustomData setter whose name matches "set" + key, ignoring case.
    @Suppress("SENSELESS_COMPARISON")
    private fun setCustomData(snapshot: Snapshot) {
        val bucket: Map<String, Any?> = snapshot.getMap(CONFIG_BUCKET_CUSTOM_TAG)
        // An empty bucket leaves any existing customData untouched. Otherwise a fresh CustomData
        // replaces it.
        if (bucket.size > 0) {
            customerData.customData = CustomData()
            for (key in bucket.keys) {
                val value = bucket[key]
                // Null values are skipped, so their setters are never called.
                if (value != null) {
                    val methodName = "set$key"
                    // The first public method whose name matches is used. For example, key
                    // customData1 gives setcustomData1, which matches setCustomData1 if CustomData
                    // declares it. Keys with no match are skipped, and Method.invoke throws if the
                    // value does not fit the parameter type.
                    val method = customerData.customData.javaClass.methods.find {
                        it.name.equals(methodName, ignoreCase = true)
                    }
                    method?.invoke(customerData.customData, value)
                }
            }
        }
    }

    private fun sendBufferStart() {
        // The flag is set before the event, so the listener already reports buffering when the
        // event goes out.
        playerListener.buffering = true
        playerListener.dispatch(RebufferStartEvent(playerData))
    }

    private fun sendBufferEnd() {
        // Clears the flag set by sendBufferStart before the matching end event is sent.
        playerListener.buffering = false
        playerListener.dispatch(RebufferEndEvent(playerData))
    }
}
