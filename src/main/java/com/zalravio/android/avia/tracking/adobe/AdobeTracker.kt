/*
 * Sends player and ad events to an Adobe media tracking endpoint as JSON POST requests, with at
 * most one session open at a time. A resource load starts a session, and the session ID is taken
 * from the Location header of the sessionStart response. Every later event needs that ID and is
 * posted to a URL built from the snapshot's serverInfo keys plus the ID. Mutable fields (session
 * ID, ping countdown, background and time-shift flags, load time) carry state from one player
 * callback to the next. onResourceLoad must come first, and onResourceEnd or a matching ID3 tag
 * ends the session and clears the ID.
 */
package com.zalravio.android.avia.tracking.adobe

import android.content.Context
import com.zalravio.android.avia.common.dao.AviaID3
import com.zalravio.android.avia.common.dao.AviaID3Type
import com.zalravio.android.avia.common.logging.AviaLog.Loggers
import com.zalravio.android.avia.common.util.AviaTime
import com.zalravio.android.avia.common.util.AviaUserAgent
import com.zalravio.android.avia.tracking.AppInfo
import com.zalravio.android.avia.tracking.AviaTracking
import com.zalravio.android.avia.tracking.Tracker
import com.zalravio.android.avia.tracking.config.Snapshot
import com.zalravio.android.avia.tracking.event.TrackingErrorInfo
import com.zalravio.android.avia.tracking.event.TrackingEventHandler
import com.zalravio.android.avia.tracking.event.TrackingPlayerInfo
import com.zalravio.android.avia.tracking.event.contentTypeAwarePlayhead
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.net.HttpURLConnection
import java.util.Locale
import java.util.TreeMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Turns each observer callback into one or more Adobe event posts via sendEvent; the appContext,
 * appInfo and dispatcher are only passed on to Tracker, apart from appInfo.playerName used as a
 * fallback.
 */
class AdobeTracker(
    appContext: Context,
    appInfo: AppInfo,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Tracker(appContext, appInfo, ioDispatcher) {

    companion object {
        /**
         * Stands for a missing duration; stopSession reports completion only when the duration is
         * greater than this.
         */
        private const val UNKNOWN = -1L
        /**
         * Used when there is no snapshot or the snapshot's ping interval is below 1.
         */
        private const val DEFAULT_CONTENT_PING_INTERVAL = 10
        /**
         * The position must pass this share of the duration for sessionComplete, e.g. a duration
         * of 1000 needs a position above 950.
         */
        private const val DURATION_COMPLETE_PERCENTAGE = 0.95F

        // --- ADOBE TRACKING TYPES
        private const val SESSION_START = "sessionStart"
        /**
         * Only stopSession sends sessionComplete or sessionEnd; every other constant here is sent
         * by a callback as the JSON eventType.
         */
        private const val SESSION_COMPLETE = "sessionComplete"
        private const val SESSION_END = "sessionEnd"
        private const val BITRATE_CHANGE = "bitrateChange"
        private const val BUFFER_START = "bufferStart"
        private const val PLAY = "play"
        private const val PAUSE = "pauseStart"
        private const val AD_START = "adStart"
        private const val AD_END = "adComplete"
        private const val AD_SKIP = "adSkip"
        private const val AD_POD_START = "adBreakStart"
        private const val AD_POD_END = "adBreakComplete"
        private const val PING = "ping"
        private const val ERROR = "error"
        private const val STATE_CHANGE_START = "stateStart"
        private const val STATE_CHANGE_END = "stateEnd"

        // --- DYNAMIC STATE TYPES
        private const val STATE_STREAM_HDR = "streamFormatHDR"
        /**
         * HDR or SDR is sent once per content start as a stateStart name when the stream format
         * flag allows it.
         */
        private const val STATE_STREAM_SDR = "streamFormatSDR"
        /**
         * The stateStart and stateEnd pair for this name is toggled by onLiveEdgeChanged.
         */
        private const val STATE_LIVE_TIME_SHIFT = "timeShifted"

        // --- SNAPSHOT KEYS
        private const val KEY_ENDPOINT_PROTOCOL = "serverInfo.endPointProtocol"
        private const val KEY_ENDPOINT_HOST = "serverInfo.endPointHost"
        private const val KEY_ENDPOINT_SESSION_URL = "serverInfo.sessionUrlPath"
        private const val KEY_ENDPOINT_EVENTS_URL = "serverInfo.eventUrlPath"

        private const val KEY_MEDIA_ID = "media.id"
        private const val KEY_MEDIA_NAME = "media.name"
        private const val KEY_MEDIA_CHANNEL = "media.channel"
        private const val KEY_MEDIA_PLAYER_NAME = "media.playerName"

        /**
         * Read on every counter reset; values below 1 fall back to the default.
         */
        private const val KEY_PING_INTERVAL = "trackerCommands.pingInterval"
        /**
         * An ID3 PRIV frame only splits the session when its owner equals this snapshot value.
         */
        private const val KEY_ID3_OWNER = "trackerCommands.liveSegmentId3Owner"

        private const val KEY_STATE_CHANGE = "media.state.name"
        /**
         * Both player state flags default to true when the key is absent, so only an explicit
         * false turns the state events off.
         */
        private const val KEY_PLAYER_STATE_STREAM_FORMAT = "playerStates.streamingFormatVideoColorRange"
        private const val KEY_PLAYER_STATE_LTS = "playerStates.timeShifted"

        /**
         * When the snapshot's QoE data holds this key, its value is replaced by the measured
         * timeToStart.
         */
        private const val KEY_MEDIA_TIME_TO_START = "media.qoe.timeToStart"

        private const val KEY_QOE_DATA = "qoeData"
        private const val KEY_CUSTOM_METADATA = "customMetadata"
        private const val KEY_ERROR = "error" // QoE keys containing this are excluded where error data is unwanted

        // --- HTTP RESPONSE TAGS
        private const val SESSION_HEADER_TAG = "LOCATION"
        /**
         * Header names are uppercased in postRequest, so LOCATION matches the session header
         * however the server spells it; CODE holds the HTTP status as an Int.
         */
        private const val HTTP_RESPONSE_CODE_TAG = "CODE"

        /**
         * Serialises the map to JSON and posts it with a blocking execute on the shared OkHttp
         * client. Response headers are returned only for a 2xx status, while CODE is returned for
         * any response. An exception is logged and whatever was collected is returned, often an
         * empty map with no CODE.
         */
        fun postRequest(
            request: Map<String, Any?>,
            url: String
        ): Map<String, Any?> {

            val postResults = mutableMapOf<String, Any?>()
            try {
                val data = JSONObject(request).toString()
                // Drops non-ASCII and Unicode "other" category characters from the JSON text, then
                // trims leading and trailing characters at or below space.
                val jsonData = data
                    .replace("[^\\x00-\\x7F]".toRegex(), "")
                    .replace("\\p{Cntrl}&&[^\r\n\t]".toRegex(), "")
                    .replace("\\p{C}".toRegex(), "")
                    .trim { it <= ' ' }

                val requestBody = jsonData.toRequestBody("application/json; charset=utf-8".toMediaType())
                val request = Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("User-Agent", AviaUserAgent.userAgent)
                    .build()

                // use will auto-close the response object as soon as we're done
                AviaTracking.OkHttpClientProvider.client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        // collect the headers as well
                        for (header in response.headers) {
                            // If a header name repeats, the last value wins.
                            postResults[header.first.uppercase(Locale.ROOT)] = header.second
                        }
                    }
                    // add the response code
                    postResults[HTTP_RESPONSE_CODE_TAG] = response.code
                }
            } catch (exc: Exception) {
                // With no CODE in the result, startSession treats this as a failed start and
                // retries once.
                Loggers.e("Exception (114): " + exc.message, exc)
            }
            return postResults
        }
    }

    /**
     * By default, the AdobeTracker will automatically end the current session when a resource end event comes in.
     * When set, the session is retained across playback sessions; the flag is cleared on the next resource load.
     */
    var retainSession = false


    // --- observer control
    private var isBackgrounded = false
    /**
     * True after a stateStart for timeShifted was sent and until the matching stateEnd, so each
     * transition is reported once.
     */
    private var isPlayingTimeShift = false
    /**
     * Updated by resetContentPingCounter.
     */
    private var contentPingInterval = 10
    /**
     * Counts down ticker calls; a ping is sent when it reaches zero.
     */
    private var contentPingCounter = 0
    /**
     * Set by resetVars on each resource load and used to measure timeToStart.
     */
    private var resourceLoadTime = 0L
    /**
     * Stays null until onResourceStart, so QoE sent before then has no time-to-start value.
     */
    private var timeToStart: Long? = null
    /**
     * Null means no open session; sendEvent refuses every event except sessionStart while it is
     * null.
     */
    private var sessionId: String? = null
    /**
     * Lets a DVR stream that became VOD end with sessionComplete.
     */
    private var isLiveToVod = false

    /**
     * Leaves sessionId alone so a retained session survives; with no snapshot the ping counter
     * uses the default interval.
     */
    private fun resetVars() {
        resourceLoadTime = AviaTime.now()
        timeToStart = null
        resetContentPingCounter()
        isBackgrounded = false
        isPlayingTimeShift = false
        isLiveToVod = false
    }

    // TrackingEventHandler.Observer
    override fun onResourceLoad(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Only logged; the session still starts, with the title fallback then null.
        if (trackingPlayerInfo.contentInfo == null) {
            Loggers.w("onResourceLoad() - contentInfo is null")
        }

        // Must run before startSession, since startSession resets the ping counter from the
        // snapshot after it gets an ID.
        resetVars()
        // retain the current session if enabled
        if (retainSession && sessionId != null) {
            // retainSession must be set before onResourceEnd, so that the session is not stopped,
            // and stay set until this load, so that no new one starts.
            Loggers.d("onResourceLoad() - retaining session $sessionId")
        } else {
            if (retainSession) {
                Loggers.w("Retain session flag is ON, but no sessionId to retain")
            }
            startSession(trackingPlayerInfo, snapshot)
        }
        // Cleared in both branches, so each retention covers only one load.
        retainSession = false
    }

    override fun onResourceStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Elapsed time since the load, e.g. a load at 1000 and a start at 3500 give 2500.
        timeToStart = AviaTime.now() - resourceLoadTime
    }

    override fun onResourceEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // end the session unless it is being retained
        if (!retainSession) {
            stopSession(trackingPlayerInfo, snapshot)
        }
    }

    override fun onContentLoad(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Content loading is reported as buffering until the play event.
        sendEvent(BUFFER_START, trackingPlayerInfo, snapshot)
    }

    override fun onContentStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Restarts the ping countdown with the snapshot's interval.
        resetContentPingCounter(snapshot)
        sendEvent(PLAY, trackingPlayerInfo, snapshot)
        // Sent after play so the stream format state follows the playhead start.
        sendStreamFormatState(trackingPlayerInfo, snapshot)
    }

    override fun onContentBufferingStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendEvent(BUFFER_START, trackingPlayerInfo, snapshot)
    }

    override fun onContentBufferingEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendEvent(PLAY, trackingPlayerInfo, snapshot)
    }

    override fun onContentPause(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendEvent(PAUSE, trackingPlayerInfo, snapshot)
    }

    override fun onContentResume(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendEvent(PLAY, trackingPlayerInfo, snapshot)
    }

    override fun onContentError(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot,
        trackingErrorInfo: TrackingErrorInfo
    ) {
        Loggers.w("onContentError() :: $trackingErrorInfo")
        // Content errors send the full QoE data, error keys included.
        sendEvent(ERROR, trackingPlayerInfo, snapshot, qoeData = getQoEData(snapshot))
    }

    override fun onTicker(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // The countdown does not move while backgrounded or inside an ad pod.
        if (isBackgrounded || trackingPlayerInfo.inAdPod) {
            return
        }
        // Decrements only when a session is open; with interval 10 the counter starts at 20, so
        // the ping goes out on the 20th counted tick.
        if (sessionId != null && --contentPingCounter == 0) {
            // send the ping then reset our timer
            sendEvent(PING, trackingPlayerInfo, snapshot)
            resetContentPingCounter(snapshot)
        }
    }

    override fun onAdPodStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // The snapshot's adBreakInfo map becomes the event params.
        sendEvent(AD_POD_START, trackingPlayerInfo, snapshot, snapshot.getMap("adBreakInfo"))
    }

    override fun onAdPodEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendEvent(AD_POD_END, trackingPlayerInfo, snapshot)
    }

    override fun onAdStart(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        if (trackingPlayerInfo.adInfo == null) {
            Loggers.w("onAdStart() - adInfo is null")
        }
        // Still sent when adInfo is null; the params then come only from the snapshot.
        sendEvent(AD_START, trackingPlayerInfo, snapshot, snapshot.getMap("adInfo"))
    }

    override fun onAdPause(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendEvent(PAUSE, trackingPlayerInfo, snapshot)
    }

    override fun onAdResume(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendEvent(PLAY, trackingPlayerInfo, snapshot)
    }

    override fun onAdQuartile(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot,
        adQuartile: TrackingEventHandler.AdQuartile
    ) {
        if (!isBackgrounded) {
            // Each ad quartile sends a ping in the foreground, separate from the content ping
            // countdown.
            sendEvent(PING, trackingPlayerInfo, snapshot)
        }
    }

    override fun onAdEnd(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        sendEvent(AD_END, trackingPlayerInfo, snapshot)
    }

    override fun onAdError(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot,
        trackingErrorInfo: TrackingErrorInfo
    ) {
        Loggers.w("onAdError() :: $trackingErrorInfo")
        // A failed ad is reported as skipped and then as an error with full QoE.
        sendEvent(AD_SKIP, trackingPlayerInfo, snapshot)
        sendEvent(ERROR, trackingPlayerInfo, snapshot, qoeData = getQoEData(snapshot))
    }

    override fun onVideoBitRateChanged(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Bitrate changes send QoE without keys that contain "error".
        sendEvent(
            BITRATE_CHANGE,
            trackingPlayerInfo,
            snapshot,
            qoeData = getQoEData(snapshot, exclude = arrayOf(KEY_ERROR))
        )
    }

    override fun onId3Data(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot, id3: AviaID3<*>) {
        // Without an open session the tag is ignored, so ID3 data cannot open the first session.
        if (sessionId == null) {
            return
        }
        val id3OwnerString = snapshot.getString(KEY_ID3_OWNER)
        if (id3.type == AviaID3Type.PRIV && id3.owner == id3OwnerString) {
            val metadata = id3.value?.toString()
            // The value must hold at least three '|' parts, e.g. "123|Evening News|CH5" gives id
            // 123, title Evening News and channel CH5; extra parts are ignored.
            metadata?.split("\\|".toRegex())?.takeIf {
                it.size >= 3
            }?.run {
                Loggers.d("starting a new session due to ID3 tag $id3")
                // The old session is stopped first so its ID is cleared before startSession sets a
                // new one.
                stopSession(trackingPlayerInfo, snapshot)
                startSession(
                    trackingPlayerInfo,
                    snapshot,
                    dataOverrides = mapOf("id" to this[0], "title" to this[1], "channel" to this[2])
                )
            }
        }
    }

    override fun onStateChanged(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot, name: String, active: Boolean) {
        when (active) {
            // The state name comes from the caller and goes out unchanged under media.state.name.
            true -> sendEvent(STATE_CHANGE_START, trackingPlayerInfo, snapshot, mapOf(KEY_STATE_CHANGE to name))
            false -> sendEvent(STATE_CHANGE_END, trackingPlayerInfo, snapshot, mapOf(KEY_STATE_CHANGE to name))
        }
    }

    override fun onLiveEdgeChanged(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot, liveEdge: Boolean) {
        // An explicit false for this flag turns off time-shift reporting.
        if (snapshot.getBoolean(KEY_PLAYER_STATE_LTS, true)) {
            // Leaving the live edge sends one stateStart and returning sends one stateEnd;
            // repeated calls in the same position send nothing.
            val state = if (liveEdge && isPlayingTimeShift) {
                isPlayingTimeShift = false
                STATE_CHANGE_END
            } else if (!liveEdge && !isPlayingTimeShift) {
                isPlayingTimeShift = true
                STATE_CHANGE_START
            } else {
                null
            }
            state?.let {
                sendEvent(it, trackingPlayerInfo, snapshot, mapOf(KEY_STATE_CHANGE to STATE_LIVE_TIME_SHIFT))
            }
        }
    }

    override fun onAppBackgrounded(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Only ticker pings and ad quartile pings check this flag; all other events are still
        // sent.
        isBackgrounded = true
    }

    override fun onAppForegrounded(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        isBackgrounded = false
    }

    private fun sendStreamFormatState(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        if (snapshot.getBoolean(KEY_PLAYER_STATE_STREAM_FORMAT, true)) {
            // Exactly one of HDR or SDR is started, and no matching stateEnd is sent here.
            val name = if (trackingPlayerInfo.isHdr) STATE_STREAM_HDR else STATE_STREAM_SDR
            sendEvent(STATE_CHANGE_START, trackingPlayerInfo, snapshot, mapOf(KEY_STATE_CHANGE to name))
        }
    }

    override fun onLiveToVod(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Only read by stopSession, to let a DVR stream count as complete.
        isLiveToVod = true
        Loggers.d("onLiveToVod(). trackingPlayerInfo: $trackingPlayerInfo, snapshot: $snapshot")
    }

    /**
     * Start an Adobe session
     *
     * @param trackingPlayerInfo
     * @param snapshot
     * @param dataOverrides
     */
    private fun startSession(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot,
        dataOverrides: Map<String, Any?>? = null
    ) {
        // add up all the essential fields and account for any data overrides (from callbacks)
        val eventExtras = TreeMap<String, Any?>().apply {
            // Sections merge in list order into a sorted map, so an accountInfo key overwrites the
            // same mediaInfo key.
            for (snapshotKey in listOf("mediaInfo", "accountInfo")) {
                // merge each snapshot section into the session params
                putAll(snapshot.getMap(snapshotKey, true, true))
            }
            // Each field keeps the first non-null of ID3 override, snapshot value and fallback; a
            // null name is later dropped by sendEvent.
            this[KEY_MEDIA_PLAYER_NAME] = this[KEY_MEDIA_PLAYER_NAME] ?: appInfo.playerName
            this[KEY_MEDIA_CHANNEL] = dataOverrides?.get("channel") ?: this[KEY_MEDIA_CHANNEL] ?: "NA"
            this[KEY_MEDIA_NAME] = dataOverrides?.get("title") ?: this[KEY_MEDIA_NAME] ?: trackingPlayerInfo.contentInfo?.title
            this[KEY_MEDIA_ID] = dataOverrides?.get("id") ?: this[KEY_MEDIA_ID] ?: snapshot["context.mediaId"]
        }

        // Sent before sessionId is set, which is why sendEvent lets sessionStart through without
        // one.
        var result = sendEvent(
            eventType = SESSION_START,
            trackingPlayerInfo = trackingPlayerInfo,
            snapshot = snapshot,
            params = eventExtras,
            customMetadata = snapshot.getMap(KEY_CUSTOM_METADATA),
            qoeData = getQoEData(snapshot, exclude = arrayOf(KEY_ERROR))
        )

        // A status other than 201 Created, including a missing CODE after an exception, triggers
        // exactly one retry with the same data; the retry result is not checked again.
        if (result[HTTP_RESPONSE_CODE_TAG] != HttpURLConnection.HTTP_CREATED) {
            Loggers.w("Adobe Session Init Failed; Retrying...")
            result = sendEvent(
                eventType = SESSION_START,
                trackingPlayerInfo = trackingPlayerInfo,
                snapshot = snapshot,
                params = eventExtras,
                customMetadata = snapshot.getMap(KEY_CUSTOM_METADATA),
                qoeData = getQoEData(snapshot, exclude = arrayOf(KEY_ERROR))
            )
        }

        // now parse the result for the session result
        val session = result[SESSION_HEADER_TAG] as? String
        // The ID is the last path segment, e.g. a location ending "/sessions/abc" gives "abc"; a
        // value with no '/' leaves sessionId unchanged.
        session?.let {
            if (it.contains("/")) {
                sessionId = it.substring(1 + it.lastIndexOf("/"))
                Loggers.d("Adobe Session ID: $sessionId")
                // The first ping counts from the moment the session exists.
                resetContentPingCounter(snapshot)
            }
        }
    }

    private fun stopSession(trackingPlayerInfo: TrackingPlayerInfo, snapshot: Snapshot) {
        // Session has not started yet. Do nothing
        if (sessionId == null) return

        // Missing content info gives position 0 and an unknown duration, so the session ends with
        // sessionEnd.
        val position = trackingPlayerInfo.contentInfo?.position ?: 0L
        val duration = trackingPlayerInfo.contentInfo?.duration ?: UNKNOWN
        // Complete needs VOD (not live and not DVR, or DVR after live-to-VOD), a known duration
        // and, e.g. with duration 600000, a position above 570000.
        val eventType = if ((!trackingPlayerInfo.live && !trackingPlayerInfo.dvr || trackingPlayerInfo.dvr && isLiveToVod) && duration > UNKNOWN && position > duration * DURATION_COMPLETE_PERCENTAGE) {
            // is VOD and positions near Duration
            SESSION_COMPLETE
        } else {
            SESSION_END
        }
        sendEvent(eventType, trackingPlayerInfo, snapshot)
        // Cleared whatever the post returned, so later events are dropped until a new session
        // starts.
        sessionId = null
    }

    private fun resetContentPingCounter(snapshot: Snapshot? = null) {
        // A snapshot without the key, or no snapshot, falls back to the default.
        contentPingInterval = snapshot?.getInt(KEY_PING_INTERVAL) ?: DEFAULT_CONTENT_PING_INTERVAL
        if (contentPingInterval < 1) {
            contentPingInterval = DEFAULT_CONTENT_PING_INTERVAL
        }

        // the ticker counts down from twice the ping interval
        contentPingCounter = 2 * contentPingInterval
    }

    /**
     * Send event to Adobe
     *
     * @param eventType ping, play, sessionStart, sessionEnd..
     * @param trackingPlayerInfo playerInfo
     * @param params optional, extra parameters to this event
     * @param customMetadata optional, custom metadata
     * @param qoeData optional, quality of experience data
     * @param snapshot playback snapshot, ALL data; mediaInfo, accountInfo, adInfo,.. all
     */
    private fun sendEvent(
        eventType: String,
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot,
        params: Map<String, Any?>? = null,
        customMetadata: Map<String, Any?>? = null,
        qoeData: Map<String, Any?>? = null
    ): Map<String, Any?> {
        // prepare the post
        if (eventType != SESSION_START && sessionId == null) {
            // Events are dropped, and an empty map is returned, whenever there is no session and
            // the event is not sessionStart.
            Loggers.e("sendEvent() - sessionId is null. Please call createSession() first")
            return emptyMap()
        }

        // wrap up the remaining stuff
        val playerTime = mapOf(
            "playhead" to trackingPlayerInfo.contentTypeAwarePlayhead(),
            "ts" to AviaTime.now()
        )
        // Null values inside each section are removed first, then null sections; QoE and custom
        // metadata are sent key-sorted.
        val item = mapOf(
            "playerTime" to playerTime,
            "eventType" to eventType,
            "params" to params?.filterValues { it != null },
            "qoeData" to qoeData?.filterValues { it != null }?.toSortedMap(),
            "customMetadata" to customMetadata?.filterValues { it != null }?.toSortedMap()
        ).filterValues { it != null }
        val eventsUrl = (snapshot.getString(KEY_ENDPOINT_PROTOCOL, "https") + "://" +
                snapshot.getString(KEY_ENDPOINT_HOST, "") + "/" +
                snapshot.getString(KEY_ENDPOINT_SESSION_URL, ""))
        val url = if (eventType != SESSION_START) {
            // Need to append sessionId to this eventsUrl
            eventsUrl + "/" + sessionId + "/" + snapshot.getString(KEY_ENDPOINT_EVENTS_URL, "")
        } else {
            eventsUrl
        }

        // Send
        return postRequest(item, url)
    }

    /**
     * QOE (Quality Of Experience) data
     *
     * @param snapshot
     * @param exclude optional, exclude unwanted data (errors, state info...)
     */
    private fun getQoEData(snapshot: Snapshot, exclude: Array<String>? = null): MutableMap<String, Any?> {
        // A key is dropped when it contains any exclude string (case-sensitive), e.g. "error"
        // drops "media.qoe.errorCount".
        val qoeData = when {
            exclude != null -> snapshot.getMap(KEY_QOE_DATA).filterKeys { key ->
                val hitIndex = exclude.indexOfFirst { key.contains(it) }
                // if we've got a hit, exclude it, otherwise, you're good...
                hitIndex == -1 // don't care about index, just whether it's missing
            }
            else -> snapshot.getMap(KEY_QOE_DATA)
        }.toMutableMap()

        // Only overwrites a key the snapshot supplied; a null timeToStart is stripped by sendEvent
        // before posting.
        if (qoeData.containsKey(KEY_MEDIA_TIME_TO_START)) {
            qoeData[KEY_MEDIA_TIME_TO_START] = timeToStart
        }
        return qoeData
    }
}
