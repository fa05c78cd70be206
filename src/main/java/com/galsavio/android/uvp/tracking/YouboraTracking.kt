/*
 * Turns player events received through send into calls on a Youbora helper, keeping per-video ad
 * state and timers between events. Each send reads playback state from the shared UVPAPI singleton
 * for the stored playerId, then branches on event type and subtype. The content-selected branch
 * rebuilds the data, config and context maps, runs them through processTrackingConfiguration and
 * starts the view, and later branches read named parameters back through the inner TrackingConfig.
 * Buffering, pause, seek and background timestamps are kept in fields, and the VideoMetadata
 * getters turn them into durations for the helper, which receives this instance at construction.
 * initialize must run before send or any getter, since playerId is lateinit.
 */
package com.galsavio.android.uvp.tracking

import android.content.Context
import com.galsavio.android.uvp.common.logging.AviaLog
import com.galsavio.android.uvp.player.config.dao.Value
import com.galsavio.android.uvp.player.dao.UVPEvent
import com.galsavio.android.uvp.player.dao.VideoAd
import com.galsavio.android.uvp.player.track.dao.TrackerInterface
import com.galsavio.android.uvp.player.uvp_api.UVPAPI
import com.galsavio.android.uvp.tracking.youbora.VideoMetadata
import com.galsavio.android.uvp.tracking.youbora.Youbora
import java.util.HashMap

@Suppress("unused")
internal class YouboraTracking: TrackerInterface, VideoMetadata {

    /**
     * Module name passed on every tracking configuration call, so every parameter read here comes
     * from this module's section.
     */
    private val moduleName = "Youbora"
    private val uvpApi: UVPAPI = UVPAPI.getInstance()
    /**
     * Set only by initialize; every UVPAPI query uses it, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playerId: String
    /**
     * These three maps are filled by TrackingInitializer for each new video and passed together to
     * processTrackingConfiguration; data also receives ad fields from TrackingConfig.update. The
     * context map is unrelated to the Android Context given to initialize.
     */
    private val data = HashMap<String, Any?>()
    private val config = HashMap<String, Any?>()
    private val context = HashMap<String, Any?>()
    private val trackingConfig = TrackingConfig()

    // Youbora specific
    private val youbora = Youbora(this)

    /**
     * Milliseconds the app may stay in background before returning restarts the session; replaced
     * by serverInfo.sessionTimeout when that value is positive.
     */
    private var sessionTimeout: Long = 270000 // default to 4:30 mn
    /**
     * Epoch millis of the last move to background; null means nothing is pending, so the
     * foreground branch does nothing.
     */
    private var lastBackgroundTime: Long? = null
    /**
     * When positive, replaces youbora.videoStartTime as the base of the join duration; -1 means no
     * override.
     */
    private var videoStartTimeOverride = -1L

    private var initialized: Boolean = false
    /**
     * Each guards a one-time send per video or break; reset clears both, and the break flag is
     * also cleared when a break ends.
     */
    private var adManifestSent = false
    private var adBreakStartSent = false

    /**
     * Sentinels: -1 means unknown for ad duration and bitrate, 0 means no timer running for
     * buffering, pause and seek start.
     */
    private var lastAdDuration = -1L
    private var lastBitrate = -1L
    private var lastBufferingTime = 0L
    private var lastPauseTime = 0L
    /**
     * Reported by getPlayRate: 0 while paused, 1 after resume, or the configured start.playrate
     * when a video starts.
     */
    private var lastPlayRate = 1.0f
    private var lastSeekStartedTime = 0L
    private var lastYouboraAdPosition = Youbora.AdPositionType.MID

    /**
     * Only the id is kept; the Android Context is not stored.
     */
    override fun initialize(playerId: String, context: Context) {
        this.playerId = playerId
    }

    override fun runInMainThread(): Boolean {
        return false
    }

    override fun start() {
        // no-op
    }

    override fun stop() {
        // no-op
    }

    override fun unload() {
        // no-op
    }

    /**
     * Handles one event and always returns true, including when tracking is disabled; event types
     * without a branch do nothing. The playback snapshot is read once up front so every branch
     * sees the same values.
     */
    @Suppress("UNCHECKED_CAST")
    override fun send(event: UVPEvent, parameterMap: Map<String, Any>): Boolean {
        // Type 4 is the bitrate refresh, which is left out of verbose logging.
        if (event.type != 4) {
            AviaLog.Loggers.v("send(): $event")
        }

        val videoData = uvpApi.getVideoData(playerId)
        val inAd = uvpApi.isInAd(playerId)
        val inAdPod = uvpApi.isInAdPod(playerId)
        val live = uvpApi.isLive(playerId)
        val playbackPosition = uvpApi.getPlaybackPosition(playerId)
        // A missing playback position gives ad position 0; content position is null for live
        // streams, so no content playhead is reported, and 0 when unknown otherwise.
        val adPosition: Long = playbackPosition?.adPosition ?: 0L
        val contentPosition: Long? =
            if (live) null else playbackPosition?.contentPosition ?: 0L

        @Suppress("IMPLICIT_CAST_TO_ANY")
        when (event.type) {
            // content selected
            7 -> {
                // reset(true) clears maps, flags and timers left by the previous video before the
                // maps are rebuilt for this one.
                reset(true)
                TrackingInitializer.initParamMaps(playerId, parameterMap, config, context, data)

                // extend base parameter maps
                data["isLive"] = live
                data["mediaDuration"] = uvpApi.getContentDuration(playerId)
                data["mediaTitle"] = videoData?.title ?: ""
                data["mediaUrl"] = videoData?.contentUri ?: ""
                data["playerName"] = "Avia-Android"

                // Processing runs after data is extended, so the configuration sees isLive,
                // mediaDuration, mediaTitle, mediaUrl and playerName.
                uvpApi.processTrackingConfiguration(playerId, moduleName, context, config, data)
                // getBoolean yields false for a missing or non-"true" value, so an absent enabled
                // flag also stops the session beat and video ping and returns before videoStart.
                if (!trackingConfig.getBoolean("enabled")) {
                    AviaLog.Loggers.d("$moduleName disabled in TrackingConfig. Stopping…")
                    // stop video and session
                    Youbora.stopSessionBeat()
                    youbora.stopVideoPing()
                    stop()
                    return true
                }

                // A zero or negative configured timeout, including the 0 getLong gives on bad
                // input, keeps the current value: 300000 replaces 270000, while 0 leaves 270000.
                sessionTimeout = trackingConfig.getLong("serverInfo.sessionTimeout").let { timeout ->
                    if (timeout > 0L) timeout else sessionTimeout
                }

                // getFloat gives 0 when start.playrate is missing or unparsable, so the play rate
                // then starts at 0.
                lastPlayRate = trackingConfig.getFloat("start.playrate")

                // metadata key 430 holds the video bitrate
                val metadataBitrate = videoData?.getMetadata(430) as? Number
                // A missing or non-numeric metadata value leaves the bitrate at -1.
                lastBitrate = metadataBitrate?.toLong() ?: -1L

                // Sent last, so the start call reads values already processed for this video.
                videoStart()
            }
            // playback error
            9 -> {
                // Only errorClass 100 is handled. The error fields go into data and the
                // configuration is reprocessed before the error call reads its parameters.
                if (event.error?.errorClass == 100) {
                    data["errorCode"] = event.error.errorCode
                    data["errorName"] = event.error.detailedMessage
                    data["errorMessage"] = event.error.message
                    uvpApi.processTrackingConfiguration(playerId, moduleName, context, config, data)

                    if (inAd) {
                        youbora.adError(
                            trackingConfig.getString("adError.errorCode"),
                            trackingConfig.getString("adError.player"),
                            trackingConfig.getString("adError.msg"),
                            trackingConfig.getString("adError.errorName"),
                            contentPlayhead = contentPosition,
                            adPlayhead = adPosition
                        )
                    } else {
                        youbora.videoError(
                            trackingConfig.getBoolean("error.live"),
                            trackingConfig.getString("error.errorCode"),
                            trackingConfig.getString("error.errorMetadata"),
                            trackingConfig.getString("error.msg"),
                            trackingConfig.getString("error.pluginVersion"),
                            trackingConfig.getString("error.title"),
                            trackingConfig.getString("start.mediaResource"),
                            trackingConfig.getLong("error.mediaDuration"),
                            trackingConfig.getString("error.player"),
                            customData = trackingConfig.getMap("customData")
                        )
                    }

                    // Either error path ends the view with the last bitrate, then reset() leaves
                    // initialized false.
                    youbora.videoStop(lastBitrate, 0L, 0L, 0L)

                    reset()
                }
            }
            // bitrate refresh
            4 -> {
                val metadataBitrate = videoData?.getMetadata(430) as? Number
                lastBitrate = metadataBitrate?.toLong() ?: -1L
            }
            10 -> {
                when (event.subType) {
                    2 -> {
                        // Ends the view the same way as the error path: stop with the last
                        // bitrate, then a full reset.
                        youbora.videoStop(lastBitrate, 0L, 0L, 0L)
                        reset()
                    }
                }
            }
            // ad events
            1 -> {
                // Prefers the player's current ad and falls back to the event snapshot; when both
                // are null, lastAdDuration and lastYouboraAdPosition keep their earlier values.
                val currentAd = uvpApi.getCurrentAd(playerId) ?: event.snapshot.videoAd
                currentAd?.let { ad ->
                    lastAdDuration = ad.duration
                    lastYouboraAdPosition = getYouboraAdPosition(ad)

                    // Pushes the ad fields into data and reprocesses the configuration before any
                    // adStart or adBreakStart parameters below are read.
                    trackingConfig.update(ad)
                }

                when (event.subType) {
                    1 -> {
                        // Only the first ad start of a break emits a break start; later ads skip
                        // it until type 28 subtype 2 clears the flag.
                        if (!adBreakStartSent) adBreakStart()
                        adStart(currentAd?.duration, contentPosition)
                    }
                    2 -> {
                        // Uses lastAdDuration, which stays -1 if no ad has been found for this
                        // video.
                        youbora.adStop(lastAdDuration, contentPosition, adPosition)
                    }
                    21 -> {
                        // The click is sent only when the event carries a non-null value; that
                        // value itself is not passed on.
                        event.data?.value()?.let {
                            youbora.adClick(contentPosition, adPosition, trackingConfig.getString("adClick.adUrl"))
                        }
                    }
                    // A list value has its size stored as adBreakCount and the configuration
                    // reprocessed before the manifest reads its parameters; any other value logs
                    // an error and sends nothing.
                    15 -> {
                        (event.data.value() as? List<*>)?.let { adBreaks ->
                            data["adBreakCount"] = adBreaks.size
                            uvpApi.processTrackingConfiguration(playerId, moduleName, context, config, data)
                            // we have our ad manifest and ad breaks so
                            // send manifest event
                            if (!adManifestSent) {
                                // Only the first ad break list per video sends the manifest; reset
                                // clears the flag.
                                adManifest()
                            }
                        } ?: run {
                            AviaLog.Loggers.e("could not determine ad break count")
                        }
                    }
                    16 -> {
                        youbora.adQuartile(1, adPosition, adPosition)
                    }
                    17 -> {
                        youbora.adQuartile(2, adPosition, adPosition)
                    }
                    18 -> {
                        youbora.adQuartile(3, adPosition, adPosition)
                    }
                }
            }
            // ad break events
            28 -> {
                when (event.subType) {
                    2 -> {
                        // Clearing the flag lets the next break send its own break start.
                        youbora.adBreakStop()
                        adBreakStartSent = false

                        // the end of a pre-roll break serves as the base for the video's join time
                        if (lastYouboraAdPosition == Youbora.AdPositionType.PRE) {
                            // With this set, a join reported 1500 ms after the pre-roll ends gets
                            // a join duration of 1500 ms, however long the ads ran.
                            videoStartTimeOverride = System.currentTimeMillis()
                        }
                    }
                }
            }
            // buffering and join
            6 -> {
                when (event.subType) {
                    // Subtype 27 calls adJoin whenever in an ad, but the content join only while
                    // youbora.videoJoined is false.
                    27 -> {
                        if (inAd) {
                            adJoin(contentPosition, 0L)
                        } else if (!youbora.videoJoined) {
                            videoJoinTime(contentPosition)
                        }
                    }
                    2 -> {
                        // Subtype 2 closes a buffering interval: inside a joined ad it reports ad
                        // buffering; for joined content outside an ad pod a pending seek is
                        // reported first, measured from lastSeekStartedTime, otherwise a positive
                        // buffering duration is reported as an underrun.
                        if (inAd && youbora.adJoined) {
                            // The getters check isInAd and lastBufferingTime again, so they return
                            // 0 when no interval was started.
                            val adBufferingDuration = adBufferingDuration
                            if (adBufferingDuration > 0L) {
                                youbora.adBuffer(adBufferingDuration, contentPosition, adPosition)
                            }
                        } else if (!inAdPod && youbora.videoJoined) {
                            val contentBufferingDuration = contentBufferingDuration

                            if (lastSeekStartedTime > 0L) {
                                youbora.videoSeek(getSeekDuration(), contentPosition)
                                lastSeekStartedTime = 0L
                            } else if (contentBufferingDuration > 0L) {
                                youbora.videoBufferUnderrun(contentBufferingDuration, contentPosition)
                            }
                        }
                        // Cleared in every case, even when nothing was reported, so the next
                        // interval starts fresh.
                        lastBufferingTime = 0L
                    }
                    1 -> {
                        // Subtype 1 starts the buffering clock only after the matching join, so
                        // buffering before the first join is not timed; && binds tighter than ||.
                        if (inAd && youbora.adJoined || !inAdPod && youbora.videoJoined) {
                            lastBufferingTime = System.currentTimeMillis()
                        }
                    }
                }
            }
            // app state and user actions
            12 -> {
                when (event.subType) {
                    3 -> {
                        // The resume duration comes from the pause time stored by onPause.
                        onResume(inAd, contentPosition, adPosition)
                    }
                    4 -> {
                        onPause(inAd, contentPosition, adPosition)
                    }
                    5 -> {
                        // Consumed by the next buffering-end event for joined content, which then
                        // reports a seek instead of an underrun.
                        lastSeekStartedTime = System.currentTimeMillis()
                    }
                    12 -> {
                        // Acts only after a stored background time. An absence longer than
                        // sessionTimeout restarts the session with the same account code, resets
                        // break and ad numbering, then replays video start, manifest and either
                        // the current ad's break, start and join or a content join; with the
                        // default 270000, 300000 ms away restarts, while 200000 ms only resumes
                        // beat and ping.
                        lastBackgroundTime?.let { backgroundTime ->
                            if (System.currentTimeMillis() - backgroundTime > sessionTimeout) {
                                // restart the session and reset stuff
                                Youbora.init(Youbora.accountCode, restart = true)
                                youbora.breakNumbers.reset()
                                youbora.adNumbers.reset()

                                videoStart()
                                adManifest()
                                if (inAdPod) {
                                    (uvpApi.getCurrentAd(playerId) ?: event.snapshot.videoAd)?.let { ad ->
                                        lastAdDuration = ad.duration
                                        lastYouboraAdPosition = getYouboraAdPosition(ad)

                                        trackingConfig.update(ad)

                                        adBreakStart()
                                        adStart(ad.duration, contentPosition)
                                        adJoin(contentPosition, 0L)
                                    }
                                } else {
                                    // Clearing the override measures the join from
                                    // youbora.videoStartTime instead of an earlier pre-roll end.
                                    videoStartTimeOverride = -1L
                                    videoJoinTime(contentPosition)
                                }
                            } else {
                                // resume where we left off, session and ping calls
                                Youbora.startSessionBeat()
                                youbora.startVideoPing()
                            }

                            // prevent from restarting session in next intent (fgd/bgd)
                            lastBackgroundTime = null
                        }
                    }
                    13 -> {
                        // Stored for the timeout check in the foreground branch; beat and ping
                        // stay stopped until then.
                        lastBackgroundTime = System.currentTimeMillis()

                        // stop session beat and video ping while in background
                        Youbora.stopSessionBeat()
                        youbora.stopVideoPing()
                    }
                }
            }
        }
        return true
    }

    override fun getEventSubscriptions(): List<Int> {
        // Event types this tracker receives; send branches on these values.
        return mutableListOf(1, 28, 2, 10, 9, 7, 6, 4, 12)
    }

    private fun onPause(inAd: Boolean, contentPlayhead: Long?, adPlayhead: Long) {
        // Starts the pause timer read by the pause-duration getters and reports play rate 0.
        lastPauseTime = System.currentTimeMillis()
        lastPlayRate = 0.0f
        if (inAd) {
            youbora.adPause(contentPlayhead, adPlayhead)
        } else {
            youbora.videoPause(contentPlayhead)
        }
    }

    private fun onResume(inAd: Boolean, contentPlayhead: Long?, adPlayhead: Long) {
        if (inAd) {
            // The duration comes from the getter matching inAd; pausing at 10000 and resuming at
            // 13000 gives 3000. The timer is then cleared and the play rate returns to 1.
            youbora.adResume(adPauseDuration, contentPlayhead, adPlayhead)
        } else {
            youbora.videoResume(contentPauseDuration, contentPlayhead)
        }
        lastPauseTime = 0L
        lastPlayRate = 1.0f
    }

    private fun videoStart() {
        // Reads the start parameters and customData bucket from the processed configuration;
        // called on content selected and on session restart.
        youbora.videoStart(
            trackingConfig.getBoolean("start.live"),
            trackingConfig.getString("start.pluginVersion"),
            trackingConfig.getString("start.title"),
            trackingConfig.getString("start.mediaResource"),
            trackingConfig.getLong("start.mediaDuration"),
            trackingConfig.getString("start.player"),
            trackingConfig.getString("start.playerVersion"),
            trackingConfig.getString("start.deviceInfo"),
            trackingConfig.getMap("customData")
        )
    }

    private fun videoJoinTime(contentPlayhead: Long?) {
        // Joining at 3500 after a start at 1000 gives 2500. The playhead goes out in whole seconds
        // by integer division, 45300 ms becoming 45, and is left out when null, as for live
        // streams.
        val joinDuration = if (videoStartTimeOverride > 0) {
            System.currentTimeMillis() - videoStartTimeOverride
        } else {
            System.currentTimeMillis() - youbora.videoStartTime
        }
        val params = HashMap<String, Any>().apply {
            contentPlayhead?.let { playhead ->
                playhead.toLong().let {
                    this["playhead"] = it / 1000
                }
            }
        }
        youbora.videoJoinTime(joinDuration, params = params)

    }

    private fun adManifest() {
        youbora.adManifest(
            trackingConfig.getInt("adManifest.givenBreaks"),
            trackingConfig.getInt("adManifest.expectedBreaks"))
        // Set after sending; the session restart path calls this directly, so the manifest is sent
        // again then.
        adManifestSent = true
    }

    private fun adBreakStart() {
        youbora.adBreakStart(lastYouboraAdPosition,
            trackingConfig.getInt("adBreakStart.givenAds"),
            trackingConfig.getInt("adBreakStart.expectedAds")
        )
        adBreakStartSent = true
    }

    /**
     * adDuration may be null when no current ad was found.
     */
    private fun adStart(adDuration: Long?, contentPlayhead: Long?) {
        youbora.adStart(
            trackingConfig.getString("adStart.adResource"),
            trackingConfig.getString("adStart.adCampaign"),
            trackingConfig.getString("adStart.adTitle"),
            adDuration,
            contentPlayhead,
            trackingConfig.getMap("customData")
        )
    }

    private fun adJoin(contentPlayhead: Long?, adPlayhead: Long?) {
        youbora.adJoin(contentPlayhead = contentPlayhead, adPlayhead = adPlayhead)
    }

    /**
     * The default false is used after an error or stop; true only when content is selected.
     * sessionTimeout and the helper's own state are kept, and clearing lastBackgroundTime drops
     * any pending foreground restart.
     */
    private fun reset(initialized: Boolean = false) {
        data.clear()
        config.clear()
        context.clear()
        this.initialized = initialized
        adManifestSent = false
        adBreakStartSent = false
        lastAdDuration = -1L
        lastBitrate = -1L
        lastBufferingTime = 0L
        lastPauseTime = 0L
        lastPlayRate = 1.0f
        lastSeekStartedTime = 0L
        lastYouboraAdPosition = Youbora.AdPositionType.MID
        lastBackgroundTime = null
        videoStartTimeOverride = -1L
    }

    /**
     * 0 when no seek is pending.
     */
    private fun getSeekDuration() =
        System.currentTimeMillis().let { currentTime ->
            if (lastSeekStartedTime > 0L) {
                currentTime - lastSeekStartedTime
            } else 0L
        }

    /**
     * Any pod type other than preroll or postroll maps to MID.
     */
    private fun getYouboraAdPosition(ad: VideoAd): Youbora.AdPositionType {
        return when (ad.adPodType) {
            VideoAd.PREROLL -> Youbora.AdPositionType.PRE
            VideoAd.POSTROLL -> Youbora.AdPositionType.POST
            else -> Youbora.AdPositionType.MID
        }
    }

    override fun getBitrate(): Long {
        return lastBitrate
    }

    /**
     * Content and ad buffering share lastBufferingTime, and isInAd decides which getter returns a
     * value: started at 2000 and read at 2600 outside an ad gives 600 here and 0 from the ad
     * getter.
     */
    override fun getContentBufferingDuration(): Long {
        return System.currentTimeMillis().let { currentTime ->
            if (!uvpApi.isInAd(playerId) && lastBufferingTime > 0L) {
                currentTime - lastBufferingTime
            } else 0L
        }
    }

    override fun getAdBufferingDuration(): Long {
        return System.currentTimeMillis().let { currentTime ->
            if (uvpApi.isInAd(playerId) && lastBufferingTime > 0L) {
                currentTime - lastBufferingTime
            } else 0L
        }
    }

    override fun getEntities(): HashMap<String, Any?> {
        // skipBlank is false, so entities with blank values are kept.
        return trackingConfig.getMap("entities", false)
    }

    /**
     * Same scheme as buffering, on lastPauseTime: only the getter matching isInAd returns a
     * nonzero duration.
     */
    override fun getContentPauseDuration(): Long {
        return System.currentTimeMillis().let { currentTime ->
            if (!uvpApi.isInAd(playerId) && lastPauseTime > 0L) {
                currentTime - lastPauseTime
            } else 0L
        }
    }

    override fun getAdPauseDuration(): Long {
        return System.currentTimeMillis().let { currentTime ->
            if (uvpApi.isInAd(playerId) && lastPauseTime > 0L) {
                currentTime - lastPauseTime
            } else 0L
        }
    }

    override fun getPlayRate(): Float {
        return lastPlayRate
    }

    override fun getContentPosition(): Long {
        // Gives -1 when no position is available, unlike send, which uses 0.
        return uvpApi.getPlaybackPosition(playerId)?.contentPosition ?: -1L
    }

    override fun getAdPosition(): Long {
        return uvpApi.getPlaybackPosition(playerId)?.adPosition ?: -1L
    }

    override fun isLive(): Boolean {
        return uvpApi.isLive(playerId)
    }

    /**
     * Inner, so it writes to the outer data, config and context maps and reads parameters through
     * UVPAPI for this player and module.
     */
    private inner class TrackingConfig {
        /**
         * Does nothing for a null ad. adUrl prefers adResource, then the first ad URL, then an
         * empty string.
         */
        fun update(ad: VideoAd?, adResource: String? = null) {
            if (ad != null) {
                data["adCount"] = ad.totalAds
                data["adId"] = ad.adId
                data["adIsSkippable"] = ad.isSkippable
                // A first pod with index 0 is reported as 1.
                data["adPodPosition"] = ad.pod + 1 // zero-based values
                data["adPositionInPod"] = ad.podPos + 1 // zero-based values
                data["adSkipped"] = false // default
                data["adSystem"] = ad.adSystem ?: ""
                data["adTitle"] = ad.title ?: ""
                data["adUrl"] = adResource ?: ad.adUrls[0] ?: ""

                // Reprocessing makes ad parameters such as adStart.adTitle resolve against the new
                // ad fields.
                uvpApi.processTrackingConfiguration(
                    playerId,
                    moduleName,
                    context,
                    config,
                    data
                )
            }
        }

        /**
         * Numbers are true when nonzero and strings only when exactly "true", so "TRUE", "1" or a
         * null value read false.
         */
        fun getBoolean(parameterName: String): Boolean {
            return when (val v = getValue(parameterName).value) {
                is Number -> v.toDouble() != 0.0
                is String -> v == "true"
                else -> false
            }
        }

        /**
         * Numbers are truncated, 2.9 giving 2; unparsable strings and other types log a warning
         * and give 0.
         */
        fun getInt(parameterName: String): Int {
            return when (val v = getValue(parameterName).value) {
                is Number -> v.toInt()
                is String -> {
                    try {
                        v.toInt()
                    } catch(e: Exception) {
                        AviaLog.Loggers.w("not a number: $v")
                        0
                    }
                }
                else -> {
                    AviaLog.Loggers.w("not a number: $v")
                    0
                }
            }
        }

        /**
         * Same rules as getInt, but only NumberFormatException is caught for strings.
         */
        fun getLong(parameterName: String): Long {
            return when (val v = getValue(parameterName).value) {
                is Number -> v.toLong()
                is String -> {
                    try {
                        v.toLong()
                    } catch(e: NumberFormatException) {
                        AviaLog.Loggers.w("number format exception: $parameterName -> $v")
                        0L
                    }
                }
                else -> {
                    AviaLog.Loggers.w("not a number: $v")
                    0L
                }
            }
        }

        /**
         * Same rules again, giving 0f for unparsable or non-numeric values.
         */
        fun getFloat(parameterName: String): Float {
            return when (val v = getValue(parameterName).value) {
                is Number -> v.toFloat()
                is String -> {
                    try {
                        v.toFloat()
                    } catch(e: NumberFormatException) {
                        AviaLog.Loggers.w("number format exception: $parameterName -> $v")
                        0f
                    }
                }
                else -> {
                    AviaLog.Loggers.w("not a number: $v")
                    0f
                }
            }
        }

        fun getString(parameterName: String): String {
            // If the value is null, the result is the text "null" rather than an empty string.
            return getValue(parameterName).value.toString()
        }

        fun getValue(parameterName: String): Value {
            return uvpApi.getTrackingConfigurationValue(playerId, moduleName, parameterName)
        }

        fun getMap(bucket: String, skipBlank: Boolean = true): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()

            // Each key under the bucket loses its prefix, so "customData.x" becomes "x"; values
            // are stored as strings, with "" as the default for missing ones, and blank ones are
            // dropped when skipBlank is true.
            uvpApi.getTrackingConfigurationKeys(playerId, moduleName, bucket).forEach { key ->
                val hashKey = key.substringAfter("$bucket.")
                val value = uvpApi.getTrackingConfigurationValue(playerId, moduleName, key, "").value
                if (!skipBlank || value.toString().isNotBlank()) {
                    map[hashKey] = value.toString()
                }
            }

            return map
        }
    }
}
