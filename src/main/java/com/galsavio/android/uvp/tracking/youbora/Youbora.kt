/*
 * Reports playback, ad and session analytics by turning each event into an HTTP GET whose query
 * string carries the event's fields. The companion object holds process-wide session state:
 * account code, session root, session start time, beat timer and one shared OkHttp client. Each
 * instance holds one video's state: init and start times, join flags, break and ad counters, and
 * its ping timer. Every event method builds a parameter map, merges in the session or video
 * identity map, and passes it to sendRequest. sendRequest blocks on the call and drops the event
 * unless a session start time is set, so sessionStart must run before the other events; only the
 * data request sent by init skips that check.
 */
package com.galsavio.android.uvp.tracking.youbora

import com.galsavio.android.uvp.common.logging.AviaLog
import kotlinx.serialization.Serializable
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * Each instance follows one video; the ping timer reads videoMetadata on every tick for bitrate,
 * position, buffering and pause durations, play rate, entities and the live flag.
 */
@Suppress("UNUSED","MemberVisibilityCanBePrivate")
class Youbora(val videoMetadata: VideoMetadata) {

    /**
     * Query parameter names used as keys in every request map, plus the defaults for host, output
     * format and plugin version.
     */
    object Params {
        const val TIME_MARK = "timemark"
        const val DEVICE_UUID = "deviceUUID"
        const val ACCOUNT_CODE = "accountCode"
        const val SESSION_ID = "sessionId"
        const val SESSION_ROOT = "sessionRoot"
        const val LIB_VERSION = "libVersion"
        const val OUTPUT_FORMAT = "outputformat"
        const val CODE = "code"
        const val EVENT_TIME = "eventTime"
        const val USERNAME = "username"
        const val PING_TIME = "pingTime"
        const val MEDIA_DURATION = "mediaDuration"
        const val MEDIA_RESOURCE = "mediaResource"
        const val TITLE = "title"
        const val LIVE = "live"
        const val PLAYER = "player"
        const val PLAYER_VERSION = "playerVersion"
        const val PLUGIN_VERSION = "pluginVersion"
        const val DEVICE_INFO = "deviceInfo"
        const val CONNECTION_TYPE = "connectionType"
        const val LANGUAGE = "language"
        const val REFERRAL = "referral"
        const val URL = "url"
        const val PAGE = "page"
        const val ROUTE = "route"
        const val DIMENSIONS = "dimensions"
        const val PLAYHEAD = "playhead"
        const val BITRATE = "bitrate"
        const val DIFF_TIME = "diffTime"
        const val PLAY_RATE = "playrate"
        const val THROUGHPUT = "throughput"
        const val METRICS = "metrics"
        const val PAUSE_DURATION = "pauseDuration"
        const val JOIN_DURATION = "joinDuration"
        const val GIVEN_BREAKS = "givenBreaks"
        const val BREAKS_TIME = "breaksTime"
        const val EXPECTED_BREAKS = "expectedBreaks"
        const val EXPECTED_PATTERN = "expectedPattern"
        const val ERROR_TYPE = "errorType"
        const val ERROR_MESSAGE = "errorMessage"
        const val POSITION = "position"
        const val BREAK_NUMBER = "breakNumber"
        const val GIVEN_ADS = "givenAds"
        const val EXPECTED_ADS = "expectedAds"
        const val AD_NUMBER = "adNumber"
        const val AD_RESOURCE = "adResource"
        const val AD_CAMPAIGN = "adCampaign"
        const val AD_TITLE = "adTitle"
        const val AD_DURATION = "adDuration"
        const val AD_JOIN_DURATION = "adJoinDuration"
        const val AD_PAUSE_DURATION = "adPauseDuration"
        const val AD_PLAYHEAD = "adPlayhead"
        const val QUARTILE = "quartile"
        const val AD_VIEWED_DURATION = "adViewedDuration"
        const val AD_VIEWABILITY = "adViewability"
        const val AD_URL = "adUrl"
        const val AD_TOTAL_DURATION = "adTotalDuration"
        const val AD_BITRATE = "adBitrate"
        const val SKIPPED = "skipped"
        const val ERROR_CODE = "errorCode"
        const val ERROR_METADATA = "errorMetadata"
        const val ERROR_SEVERITY = "errorSeverity"
        const val MSG = "msg"
        const val SEEK_DURATION = "seekDuration"
        const val BUFFER_DURATION = "bufferDuration"
        const val AD_BUFFER_DURATION = "adBufferDuration"
        const val CASTED = "casted"
        const val ENTITIES = "entities"
        const val NAME = "name"

        /**
         * Used as the request host whenever baseUrl is null.
         */
        const val DEFAULT_HOST = "a-fds.youborafds01.com"
        const val DEFAULT_OUTPUT_FORMAT = "json"
        /**
         * Sent only by data(); the video events send whatever pluginVersion their caller passes.
         */
        const val DEFAULT_PLUGIN_VERSION = "6.7.33-ExoPlayer-Android"
    }

    /**
     * Path strings appended after the host; addPathSegments splits them on slashes, so each one
     * becomes several URL segments.
     */
    object Api {
        const val data = "data"

        const val videoInit = "infinity/video/init"
        const val videoStart = "infinity/video/start"
        const val videoJoinTime = "infinity/video/joinTime"
        const val videoBufferUnderrun = "infinity/video/bufferUnderrun"
        const val videoSeek = "infinity/video/seek"
        const val videoPing = "infinity/video/ping"
        const val videoResume = "infinity/video/resume"
        const val videoPause = "infinity/video/pause"
        const val videoError = "infinity/video/error"
        const val videoStop = "infinity/video/stop"

        const val adManifest = "infinity/video/adManifest"
        const val adBreakStart = "infinity/video/adBreakStart"
        const val adBreakStop = "infinity/video/adBreakStop"
        const val adStart = "infinity/video/adStart"
        const val adJoin = "infinity/video/adJoin"
        const val adQuartile = "infinity/video/adQuartile"
        const val adPause = "infinity/video/adPause"
        const val adResume = "infinity/video/adResume"
        const val adBuffer = "infinity/video/adBuffer"
        const val adClick = "infinity/video/adClick"
        const val adStop = "infinity/video/adStop"
        const val adError = "infinity/video/adError"

        const val sessionStart = "infinity/session/start"
        const val sessionBeat = "infinity/session/beat"
        const val sessionNav = "infinity/session/nav"
        const val sessionStop = "infinity/session/stop"

        const val event = "infinity/event"
    }

    /**
     * Serializable shape with three required strings and three optional ones that default to null
     * when absent.
     */
    @Serializable
    data class DataResponse(
        val h: String,
        val pt: String,
        val c: String,
        val i: String? = null,
        val bt: String? = null,
        val exp: String? = null,
    )

    /**
     * Wraps a DataResponse under the single key q.
     */
    @Serializable
    data class QueryResponse(
        val q: DataResponse
    )

    /**
     * Null means the video has not been initialized; set before the init request and put back to
     * null if that request fails. While set, it is the base for diffTime and for the video code.
     */
    private var videoInitTime: Long? = null
    /**
     * Zero means not started; set by videoStart and cleared by videoStop or by a failed start
     * request.
     */
    var videoStartTime = 0L
        private set
    /**
     * Base for adJoin's default join duration, written by each adStart.
     */
    private var adStartTime = 0L
    /**
     * Set only after a join-time request succeeds, and cleared by videoStop on every path.
     */
    var videoJoined = false
        private set
    /**
     * Set only after an adJoin request succeeds, and cleared by adStop before its request is sent.
     */
    var adJoined = false
        private set
    /**
     * Entities from the previous ping tick, compared against the current ones so that only changed
     * entries are sent.
     */
    private var lastEntities: HashMap<String, Any?> = hashMapOf()
    /**
     * Set by adBreakStart and read by every other ad event to choose which counters to report.
     * Until the first break start, ad events are counted under MID.
     */
    private var lastAdPositionType = AdPositionType.MID

    /**
     * Shared by all instances in the process, so only one session exists at a time, whatever the
     * number of videos.
     */
    companion object {
        var accountCode: String? = null
        /**
         * Non-null only while a beat schedule is running; startSessionBeat and stopSessionBeat
         * keep it that way.
         */
        private var sessionBeatTimer: Timer? = null
        /**
         * Zero means no session. sendRequest checks this value to decide whether an event may be
         * sent.
         */
        internal var sessionStartTime = 0L
        internal var deviceInfo: String? = null
        var sessionRoot: String? = null
        /**
         * Ping period in milliseconds. The video events convert it to seconds before sending it.
         */
        internal var pingTime = 5000L
        /**
         * Default delay and interval for startSessionBeat; init may replace it.
         */
        private var beatTime = 45000L
        /**
         * Passed to HttpUrl.Builder.host, so it takes a bare host name; the scheme and path come
         * from sendRequest's arguments.
         */
        internal var baseUrl: String? = null // default: https://a-fds.youborafds01.com/infinity/video/{{action}}?{{property=value&}}
        /**
         * One client for every request, so all events share its connection pool and dispatcher.
         */
        private val client = OkHttpClient.Builder().build()

        /**
         * accountCode is always overwritten, even with null, while deviceInfo and beatTime change
         * only when non-null. The data request is sent synchronously on the calling thread; on
         * Android a main-thread call fails with a network-on-main-thread exception, which lands in
         * the catch below. With no listener, any failure is silently dropped.
         */
        @JvmOverloads
        @JvmStatic
        fun init(
            accountCode: String? = null,
            deviceInfo: String? = null,
            username: String? = null,
            listener: YouboraInitListener? = null,
            beatTime: Long? = 45000,
            startSession: Boolean? = true
        ) {
            // assign account code
            this.accountCode = accountCode

            // set device info
            if (deviceInfo != null) this.deviceInfo = deviceInfo

            // set beat time
            if (beatTime != null) this.beatTime = beatTime

            // make API request to initialize
            try {
                // The InitAction built from startSession, username and listener is handed to data,
                // which wraps it in DataCallback as the success handler.
                data(InitAction(startSession, username, listener))
            } catch (e: Exception) {
                // This catches transport failures and the IOException that sendRequest throws for
                // a non-2xx response; in the second case SendRequestError has already seen the
                // response.
                listener?.onYouboraInitError(e)
            }
        }

        /**
         * The caller's params map is mutated. In the merged map the session keys win, so a
         * caller-supplied timemark or sessionId is replaced.
         */
        @JvmStatic
        fun event(
            name: String,
            dimensions: String? = null,
            metrics: String? = null,
            code: String? = null,
            params: HashMap<String, Any?> = hashMapOf()
        ) {
            // This only logs; sendRequest still drops the event when no session has started.
            if (!sessionStarted) AviaLog.Loggers.w("session not started")
            params[Params.NAME] = name
            dimensions?.let { params.put(Params.DIMENSIONS, dimensions) }
            metrics?.let { params.put(Params.METRICS, metrics) }
            code?.let { params.put(Params.CODE, code) }
            sendRequest(Api.event, params + getSessionMap())
        }

        /**
         * The start time is recorded before the request is sent, so the request passes
         * sendRequest's session check; a non-2xx reply goes to SessionStartError instead of the
         * default error handler.
         */
        @JvmStatic
        fun sessionStart(
            username: String? = null,
            deviceUUID: String? = null,
            dimensions: String? = null,
            route: String? = null,
            page: String? = null,
            referral: String? = null,
            url: String? = null,
            language: String? = null,
            deviceInfo: String? = null,
            connectionType: String? = null,
            libVersion: String? = null,
            params: HashMap<String, Any?> = hashMapOf(),
        ) {
            // A repeat call still resets the start time and sends another start request.
            if (sessionStarted) AviaLog.Loggers.w("session already started")

            // record session start time
            sessionStartTime = System.currentTimeMillis()

            // add params
            username?.let { params[Params.USERNAME] = it }
            // Each optional field is added only when non-null, so an omitted argument leaves any
            // value the caller put in params.
            deviceUUID?.let { params[Params.DEVICE_UUID] = it }
            dimensions?.let { params[Params.DIMENSIONS] = it }
            route?.let { params[Params.ROUTE] = it }
            page?.let { params[Params.PAGE] = it }
            referral?.let { params[Params.REFERRAL] = it }
            url?.let { params[Params.URL] = it }
            language?.let { params[Params.LANGUAGE] = it }
            deviceInfo?.let { params[Params.DEVICE_INFO] = it }
            connectionType?.let { params[Params.CONNECTION_TYPE] = it }
            libVersion?.let { params[Params.LIB_VERSION] = it }

            sendRequest(
                Api.sessionStart,
                params + getSessionMap(),
                onError = SessionStartError()
            )
        }

        /**
         * The beat timer is stopped first, so no beat can go out after the stop. The stop request
         * still needs the session flag, which is why the start time is cleared only afterwards, in
         * finally, even when the request throws.
         */
        @JvmStatic
        fun sessionStop(metrics: String? = null, params: HashMap<String, Any?> = hashMapOf()) {
            if (!sessionStarted) AviaLog.Loggers.w("session not started")
            metrics?.let { params.put(Params.METRICS, metrics) }

            // stop session beat
            stopSessionBeat()

            try {
                sendRequest(Api.sessionStop, params + getSessionMap())
            } finally {
                // clear session start time
                sessionStartTime = 0L
            }
        }

        /**
         * Sends one beat right away; the periodic beats run through the schedule set by
         * startSessionBeat.
         */
        @JvmStatic
        fun sessionBeat(metrics: String? = null, params: HashMap<String, Any?> = hashMapOf()) {
            if (!sessionStarted) AviaLog.Loggers.w("session not started")
            metrics?.let { params.put(Params.METRICS, metrics) }
            sendRequest(Api.sessionBeat, params + getSessionMap())
        }

        /**
         * Page and route are optional and overwrite the same keys in params when given.
         */
        @JvmStatic
        fun sessionNav(
            page: String?,
            route: String?,
            params: HashMap<String, Any?> = hashMapOf()
        ) {
            if (!sessionStarted) AviaLog.Loggers.w("session not started")
            page?.let { params[Params.PAGE] = it }
            route?.let { params[Params.ROUTE] = it }
            sendRequest(Api.sessionNav, params + getSessionMap())
        }

        /**
         * The defaults read beatTime at call time, so a value set by init applies. With 45000 the
         * first beat goes out after 45 s and then every 45 s. scheduleAtFixedRate fires late runs
         * in quick succession to catch up. Calling again cancels the old timer first.
         */
        @JvmStatic
        fun startSessionBeat(delay: Long = beatTime, interval: Long = beatTime) {
            sessionBeatTimer?.let {
                AviaLog.Loggers.w("session beat already started, restarting")
                stopSessionBeat()
            }
            sessionBeatTimer = Timer().apply {
                scheduleAtFixedRate(SessionBeatTask(), delay, interval)
            }
        }

        /**
         * Timer.cancel lets a beat that is already running finish but prevents later ones; safe to
         * call when nothing is running, apart from the warning.
         */
        @JvmStatic
        fun stopSessionBeat() {
            if (sessionBeatTimer == null) AviaLog.Loggers.w("session beat not running")
            sessionBeatTimer?.cancel()
            sessionBeatTimer = null
        }

        /**
         * True while sessionStartTime holds a start time.
         */
        private val sessionStarted get() = sessionStartTime != 0L
        /**
         * sessionId and sessionRoot both carry the session root. Until sessionRoot is assigned
         * this returns an empty map, so requests go out without account or session identity; a
         * null account code is sent as an empty string.
         */
        private fun getSessionMap() = sessionRoot?.let {
            hashMapOf<String, Any?>(
                Params.ACCOUNT_CODE to (accountCode ?: ""),
                Params.TIME_MARK to System.currentTimeMillis(),
                Params.SESSION_ID to it,
                Params.SESSION_ROOT to it,
            )
        } ?: hashMapOf()

        /**
         * Blocks the calling thread for the whole HTTP round trip. Callbacks run before the
         * response is closed by use, so they must read the body inside. Callers must handle the
         * IOException thrown for a non-2xx status; the ping timer task does so.
         */
        fun sendRequest(
            path: String,
            parameters: Map<String, Any?> = hashMapOf(),
            onSuccess: (Response) -> Unit = SendRequestSuccess(),
            onError: (Response) -> Unit = SendRequestError(),
            scheme: String = "https",
            requiresSession: Boolean = true,
        ) {
            // An event dropped here gets neither callback and raises no exception, only the log
            // warning.
            if (requiresSession && !sessionStarted) {
                AviaLog.Loggers.w("sendRequest($path): session not started")
                return
            }
            // Each value goes through toString, so a Long 5 becomes "5", 12.5 becomes "12.5" and a
            // null value becomes the text null; OkHttp percent-encodes keys and values.
            val url = HttpUrl.Builder()
                .scheme(scheme)
                .host(baseUrl ?: Params.DEFAULT_HOST)
                .addPathSegments(path)
                .apply {
                    parameters.forEach {
                        addQueryParameter(it.key, it.value.toString())
                    }
                }.build()
            val request = Request.Builder()
                .url(url)
                .header("accept", "application/json")
                .build()
            // execute runs the call synchronously rather than queueing it on OkHttp's dispatcher.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    onError(response)
                    throw IOException("Unexpected code $response")
                }
                onSuccess(response)
            }
        }
        /**
         * Skips the session check because init runs before any session exists; on success
         * DataCallback receives the action.
         */
        private fun data(action: () -> Unit) {
            sendRequest(
                Api.data,
                hashMapOf(
                    Params.ACCOUNT_CODE to accountCode,
                    Params.OUTPUT_FORMAT to Params.DEFAULT_OUTPUT_FORMAT,
                    Params.TIME_MARK to System.currentTimeMillis(),
                    Params.PLUGIN_VERSION to Params.DEFAULT_PLUGIN_VERSION,
                ), DataCallback(action), requiresSession = false
            )
        }
    }

    /**
     * Unlike most events, the video map is merged into params first and the explicit arguments
     * afterwards, so arguments override any identity keys. On success the ping timer starts at
     * once; on failure the init time is cleared so the video counts as not initialized.
     */
    fun videoInit(
        live: Boolean,
        pluginVersion: String,
        title: String? = null,
        mediaResource: String? = null,
        player: String? = null,
        playerVersion: String? = null,
        deviceInfo: String? = null,
        deviceUuid: String? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        // A repeat call only logs a warning, then replaces videoInitTime, which also changes the
        // video code in later requests.
        if (videoInitialized) AviaLog.Loggers.w("video already initialized")

        // mark video init time before sending the request; cleared again if the request fails
        videoInitTime = System.currentTimeMillis()

        params.apply {
            putAll(getVideoMap())
            // Copies TIME_MARK from the map just merged, so both keys carry the same millisecond
            // value; with no sessionRoot the map is empty and null is stored here.
            put(Params.EVENT_TIME, params[Params.TIME_MARK])
            put(Params.OUTPUT_FORMAT, Params.DEFAULT_OUTPUT_FORMAT)
            put(Params.LIVE, live)
            put(Params.PLUGIN_VERSION, pluginVersion)
            title?.let { put(Params.TITLE, it) }
            mediaResource?.let { put(Params.MEDIA_RESOURCE, it) }
            player?.let { put(Params.PLAYER, it) }
            playerVersion?.let { put(Params.PLAYER_VERSION, it) }
            deviceInfo?.let { put(Params.DEVICE_INFO, it) }
            deviceUuid?.let { put(Params.DEVICE_UUID, it) }
        }

        sendRequest(Api.videoInit, params, onSuccess = {
            startVideoPing()
        }, onError = { videoInitTime = null })
    }

    /**
     * Ping time and media duration are sent in seconds, so 5000 ms goes out as 5.0. The video map
     * is added last, so its identity keys win over anything in params.
     */
    fun videoStart(
        live: Boolean,
        pluginVersion: String,
        title: String? = null,
        mediaResource: String? = null,
        contentDuration: Long? = null,
        player: String? = null,
        playerVersion: String? = null,
        deviceInfo: String? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        // A repeat call still restarts the clock and resets the counters below.
        if (videoStarted) AviaLog.Loggers.w("video already started")

        // mark video start time before sending the request; cleared again if the request fails
        videoStartTime = System.currentTimeMillis()

        // reset position numbers
        breakNumbers.reset()
        // Break and ad numbers start over for each start, so the first pre-roll of a new start is
        // break 1 again.
        adNumbers.reset()

        params.apply {
            put(Params.LIVE, live)
            put(Params.PLUGIN_VERSION, pluginVersion)
            put(Params.PING_TIME, msToSec(pingTime))
            title?.let { put(Params.TITLE, it) }
            mediaResource?.let { put(Params.MEDIA_RESOURCE, it) }
            contentDuration?.let { put(Params.MEDIA_DURATION, msToSec(it)) }
            player?.let { put(Params.PLAYER, it) }
            playerVersion?.let { put(Params.PLAYER_VERSION, it) }
            deviceInfo?.let { put(Params.DEVICE_INFO, it) }
        }

        // The ping timer is started only when videoInit has not already started it, so a single
        // schedule runs.
        sendRequest(Api.videoStart, params + getVideoMap(), onSuccess = {
            if (videoPingTimer == null) startVideoPing()
        }, onError = { videoStartTime = 0L })
    }

    /**
     * The default duration is computed at call time from videoStartTime; a start at 10000 and a
     * call at 12500 give 2500 ms. The duration goes out in milliseconds while the playhead is sent
     * in seconds.
     */
    fun videoJoinTime(
        joinDuration: Long = System.currentTimeMillis() - videoStartTime,
        contentPosition: Long? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        if (!videoStarted) AviaLog.Loggers.w("video not started")

        params.apply {
            put(Params.JOIN_DURATION, joinDuration)
            contentPosition?.let { put(Params.PLAYHEAD, msToSec(it)) }
        }

        // videoJoined stays false when the request fails or is dropped by the session check.
        sendRequest(Api.videoJoinTime, params + getVideoMap(), onSuccess = { videoJoined = true })
    }

    /**
     * The buffering duration is sent unconverted, while the position is converted to seconds.
     */
    fun videoBufferUnderrun(
        contentBufferingDuration: Long,
        contentPosition: Long? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        if (!videoStarted) AviaLog.Loggers.w("video not started")

        params.apply {
            put(Params.BUFFER_DURATION, contentBufferingDuration)
            contentPosition?.let { put(Params.PLAYHEAD, msToSec(it)) }
        }

        sendRequest(Api.videoBufferUnderrun, params + getVideoMap())
    }

    /**
     * The seek duration is sent unconverted, while the position is converted to seconds.
     */
    fun videoSeek(
        contentSeekDuration: Long,
        contentPosition: Long? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        if (!videoStarted) AviaLog.Loggers.w("video not started")

        params.apply {
            put(Params.SEEK_DURATION, contentSeekDuration)
            contentPosition?.let { put(Params.PLAYHEAD, msToSec(it)) }
        }

        sendRequest(Api.videoSeek, params + getVideoMap())
    }

    /**
     * Duration arguments equal to zero are left out of the request, so a tick with no buffering
     * sends no buffer key. Ping time is divided as a Long here: 5000 gives 5 and 4500 gives 4.
     */
    fun videoPing(
        bitrate: Long,
        diffTime: Long? = null,
        throughput: Long? = null,
        contentPosition: Long? = null,
        contentSeekDuration: Long = 0L,
        adBufferingDuration: Long = 0L,
        contentBufferingDuration: Long = 0L,
        adPauseDuration: Long = 0L,
        contentPauseDuration: Long = 0L,
        entities: Map<String, Any?> = emptyMap(),
        metrics: String? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        // Warns only when the video is neither initialized nor started; the ping is sent either
        // way if a session exists.
        if (!videoInitialized && !videoStarted) AviaLog.Loggers.w("video not initialized or started")

        params.apply {
            put(Params.BITRATE, bitrate)
            put(Params.PING_TIME, pingTime/1000)
            put(Params.PLAY_RATE, videoMetadata.playRate)
            diffTime?.let { put(Params.DIFF_TIME, it) }
            throughput?.let { put(Params.THROUGHPUT, it) }
            contentPosition?.let { put(Params.PLAYHEAD, msToSec(it)) }
            metrics?.let { put(Params.METRICS, it) }
            if (contentSeekDuration > 0L) put(Params.SEEK_DURATION, contentSeekDuration)
            if (adBufferingDuration > 0L) put(Params.AD_BUFFER_DURATION, adBufferingDuration)
            if (contentBufferingDuration > 0L) put(Params.BUFFER_DURATION, contentBufferingDuration)
            if (adPauseDuration > 0L) put(Params.AD_PAUSE_DURATION, adPauseDuration)
            if (contentPauseDuration > 0L) put(Params.PAUSE_DURATION, contentPauseDuration)
            // Entities are sent as one JSON object string under a single query key.
            if (entities.isNotEmpty()) put(Params.ENTITIES, JSONObject(entities).toString())
        }
        // Uses the same instance lock as getDiffTime, because the timer thread and caller threads
        // both write this field.
        synchronized(this) { lastPingSentTime = System.currentTimeMillis() }
        sendRequest(Api.videoPing, params + getVideoMap())
    }

    /**
     * Only the optional playhead is added; nothing else is tracked for a pause.
     */
    fun videoPause(
        contentPosition: Long? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        if (!videoStarted) AviaLog.Loggers.w("video not started")

        contentPosition?.let { params.put(Params.PLAYHEAD, msToSec(it)) }

        sendRequest(Api.videoPause, params + getVideoMap())
    }

    /**
     * The pause duration is sent unconverted, while the position is converted to seconds.
     */
    fun videoResume(
        contentPauseDuration: Long,
        contentPosition: Long? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        if (!videoStarted) AviaLog.Loggers.w("video not started")

        params.apply {
            put(Params.PAUSE_DURATION, contentPauseDuration)
            contentPosition?.let { put(Params.PLAYHEAD, msToSec(it)) }
        }

        sendRequest(Api.videoResume, params + getVideoMap())
    }

    /**
     * getDiffTime also moves lastPingSentTime forward. The ping timer is stopped before sending,
     * so no ping follows the stop. The default bitrate of -1 is sent as is.
     */
    fun videoStop(
        bitrate: Long = -1L,
        contentSeekDuration: Long? = null,
        contentBufferingDuration: Long? = null,
        contentPauseDuration: Long? = null,
        casted: Boolean? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        if (!videoStarted) AviaLog.Loggers.w("video not started")

        params.apply {
            put(Params.BITRATE,  bitrate)
            put(Params.DIFF_TIME, getDiffTime())
            contentSeekDuration?.let { put(Params.SEEK_DURATION, it) }
            contentBufferingDuration?.let { put(Params.BUFFER_DURATION, it) }
            contentPauseDuration?.let { put(Params.PAUSE_DURATION, it) }
            casted?.let { put(Params.CASTED, it) }
        }

        if (videoPingTimer != null) stopVideoPing()

        // The same reset runs as both success and error callback; the finally block repeats it so
        // the state is cleared even when the session check drops the request or the call throws.
        val callback: Response.() -> Unit = {
            videoStartTime = 0L
            videoJoined = false
        }
        try {
            sendRequest(Api.videoStop, params + getVideoMap(), callback, callback)
        } finally {
            videoStartTime = 0L
            videoJoined = false
        }
    }

    /**
     * No started check: an error can be reported before or after start, as long as a session
     * exists.
     */
    fun videoError(
        live: Boolean,
        errorCode: String,
        errorMetadata: String,
        msg: String,
        pluginVersion: String,
        title: String? = null,
        mediaResource: String? = null,
        mediaDuration: Long? = null,
        player: String? = null,
        playerVersion: String? = null,
        contentPosition: Long? = null,
        username: String? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        params.apply {
            put(Params.LIVE, live)
            put(Params.ERROR_CODE, errorCode)
            put(Params.ERROR_METADATA, errorMetadata)
            put(Params.MSG, msg)
            put(Params.PLUGIN_VERSION, pluginVersion)
            put(Params.PING_TIME, pingTime/1000)
            // Always sent; a missing or negative position becomes 0.0.
            put(Params.PLAYHEAD, msToSec(contentPosition))
            title?.let { put(Params.TITLE, it) }
            mediaResource?.let { put(Params.MEDIA_RESOURCE, it) }
            mediaDuration?.let { put(Params.MEDIA_DURATION, msToSec(it)) }
            player?.let { put(Params.PLAYER, it) }
            playerVersion?.let { put(Params.PLAYER_VERSION, it) }
            username?.let { put(Params.USERNAME, it) }
        }

        sendRequest(Api.videoError, params + getVideoMap())
    }

    /**
     * Non-null only while this instance's ping schedule is running.
     */
    private var videoPingTimer: Timer? = null
    /**
     * Each instance gets its own Timer thread. Calling this again cancels the running schedule and
     * starts a fresh one with the given delay.
     */
    fun startVideoPing(delay: Long = pingTime, interval: Long = pingTime) {
        videoPingTimer?.let {
            AviaLog.Loggers.w("video ping already started, restarting")
            stopVideoPing()
        }
        videoPingTimer = Timer().apply {
            scheduleAtFixedRate(
                object : TimerTask() {
                    override fun run() {
                        // Read again on every tick, so the metadata source must supply current
                        // values.
                        val newEntities = videoMetadata.entities
                        // only send entities whose values changed since the last ping
                        val diff = newEntities.filter { lastEntities[it.key] != it.value }
                        // The snapshot is replaced before sending, so entities carried by a failed
                        // ping are not resent next tick. With a previous {a=1,b=2} and a new
                        // {a=1,b=3,c=4}, the diff is {b=3,c=4}; keys that vanished are never
                        // reported.
                        lastEntities = newEntities
                        // Live streams send no playhead.
                        val contentPosition = if (videoMetadata.isLive) null
                        else  {
                            videoMetadata.contentPosition
                        }
                        // An exception escaping a TimerTask would end the Timer thread and cancel
                        // the whole schedule, so every ping failure is only logged.
                        try {
                            videoPing(
                                bitrate = videoMetadata.bitrate,
                                diffTime = getDiffTime(),
                                contentPosition = contentPosition,
                                adBufferingDuration = videoMetadata.adBufferingDuration,
                                contentBufferingDuration = videoMetadata.contentBufferingDuration,
                                adPauseDuration = videoMetadata.adPauseDuration,
                                contentPauseDuration = videoMetadata.contentPauseDuration,
                                entities = diff,
                                params = hashMapOf(Params.PLAY_RATE to videoMetadata.playRate)
                            )
                        } catch (e: Exception) {
                            AviaLog.Loggers.w(e.message ?: "", e)
                        }
                    }
                }, delay, interval
            )
        }
    }

    /**
     * The Exception passed to the logger records the stack of the unexpected call. Resetting
     * lastPingSentTime makes the next diffTime count from the init or start time.
     */
    fun stopVideoPing() {
        if (videoPingTimer == null) AviaLog.Loggers.w("video ping not running", Exception())
        videoPingTimer?.cancel()
        videoPingTimer = null
        synchronized(this) { lastPingSentTime = -1L }
    }

    /**
     * Every field is optional and is added only when non-null; no counters are touched.
     */
    fun adManifest(
        givenBreaks: Int? = null,
        expectedBreaks: Int? = null,
        expectedPattern: String? = null,
        breaksTime: String? = null,
        errorType: String? = null,
        errorMessage: String? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        givenBreaks?.let { params.put(Params.GIVEN_BREAKS, it) }
        expectedBreaks?.let { params.put(Params.EXPECTED_BREAKS, it) }
        expectedPattern?.let { params.put(Params.EXPECTED_PATTERN, it) }
        breaksTime?.let { params.put(Params.BREAKS_TIME, it) }
        errorType?.let { params.put(Params.ERROR_TYPE, it) }
        errorMessage?.let { params.put(Params.ERROR_MESSAGE, it) }

        sendRequest(Api.adManifest, params + getVideoMap())
    }

    /**
     * Increments the counter for this position and reports the new value, so two pre-roll breaks
     * are numbered 1 and 2, while a following mid-roll is 1. The position stored here steers all
     * later ad events.
     */
    fun adBreakStart(
        adPositionType: AdPositionType,
        givenAds: Int? = null,
        expectedAds: Int? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        lastAdPositionType = adPositionType

        params.apply {
            put(Params.POSITION, adPositionType.toString())
            val newNum = breakNumbers.get(lastAdPositionType) + 1
            breakNumbers.set(lastAdPositionType, newNum)
            put(Params.BREAK_NUMBER, breakNumbers.get(lastAdPositionType))
            givenAds?.let { put(Params.GIVEN_ADS, it) }
            expectedAds?.let { put(Params.EXPECTED_ADS, it) }
        }

        sendRequest(Api.adBreakStart, params + getVideoMap())
    }

    /**
     * Reports the current break number without incrementing it, so it matches the preceding
     * adBreakStart.
     */
    fun adBreakStop(params: HashMap<String, Any?> = hashMapOf()) {
        params.apply {
            put(Params.POSITION, lastAdPositionType.toString())
            put(Params.BREAK_NUMBER, breakNumbers.get(lastAdPositionType))
        }

        sendRequest(Api.adBreakStop, params + getVideoMap())
    }

    /**
     * The ad counter is per position and is reset only by videoStart, not per break. Two mid-roll
     * breaks of two ads each number their ads 1, 2, 3 and 4. The playhead is always sent, as 0.0
     * when missing.
     */
    fun adStart(
        adResource: String,
        adCampaign: String,
        adTitle: String? = null,
        adDuration: Long? = null,
        contentPosition: Long? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        adStartTime = System.currentTimeMillis()

        params.apply {
            put(Params.POSITION, lastAdPositionType.toString())
            val newNum = adNumbers.get(lastAdPositionType) + 1
            adNumbers.set(lastAdPositionType, newNum)
            put(Params.AD_NUMBER, adNumbers.get(lastAdPositionType))
            put(Params.BREAK_NUMBER, breakNumbers.get(lastAdPositionType))
            put(Params.AD_RESOURCE, adResource)
            put(Params.AD_CAMPAIGN, adCampaign)
            put(Params.PLAYHEAD, msToSec(contentPosition))
            adTitle?.let { put(Params.AD_TITLE, it) }
            adDuration?.let { put(Params.AD_DURATION, msToSec(it)) }
        }

        sendRequest(Api.adStart, params + getVideoMap())
    }

    /**
     * The default join duration is measured from the last adStart; a start at 20000 and a join at
     * 20800 give 800 ms. Both playheads are always sent, as 0.0 when missing.
     */
    fun adJoin(
        adJoinDuration: Long = System.currentTimeMillis() - adStartTime,
        contentPosition: Long? = null,
        adPosition: Long? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        params.apply {
            put(Params.POSITION, lastAdPositionType.toString())
            put(Params.AD_NUMBER, adNumbers.get(lastAdPositionType))
            put(Params.BREAK_NUMBER, breakNumbers.get(lastAdPositionType))
            put(Params.AD_JOIN_DURATION, adJoinDuration)
            put(Params.AD_PLAYHEAD, msToSec(adPosition))
            put(Params.PLAYHEAD, msToSec(contentPosition))
        }

        // adJoined stays false when the request fails or is dropped.
        sendRequest(Api.adJoin, params + getVideoMap(), onSuccess = { adJoined = true })
    }

    /**
     * Viewed duration and viewability go out unconverted; the quartile is whatever integer the
     * caller passes.
     */
    fun adQuartile(
        quartile: Int,
        adViewedDuration: Long,
        adViewability: Long,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        params.apply {
            put(Params.POSITION, lastAdPositionType.toString())
            put(Params.BREAK_NUMBER, breakNumbers.get(lastAdPositionType))
            put(Params.QUARTILE, quartile)
            put(Params.AD_VIEWED_DURATION, adViewedDuration)
            put(Params.AD_VIEWABILITY, adViewability)
        }

        sendRequest(Api.adQuartile, params + getVideoMap())
    }

    /**
     * Reports the same position, ad and break numbers as the adStart before it, with optional
     * playheads.
     */
    fun adPause(
        contentPosition: Long? = null,
        adPosition: Long? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        params.apply {
            put(Params.POSITION, lastAdPositionType.toString())
            put(Params.AD_NUMBER, adNumbers.get(lastAdPositionType))
            put(Params.BREAK_NUMBER, breakNumbers.get(lastAdPositionType))
            contentPosition?.let { put(Params.PLAYHEAD, msToSec(it)) }
            adPosition?.let { put(Params.AD_PLAYHEAD, msToSec(it)) }
        }

        sendRequest(Api.adPause, params + getVideoMap())
    }

    /**
     * The pause duration is sent unconverted, while both positions are converted to seconds.
     */
    fun adResume(
        adPauseDuration: Long,
        contentPosition: Long? = null,
        adPosition: Long? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        params.apply {
            put(Params.POSITION, lastAdPositionType.toString())
            put(Params.AD_NUMBER, adNumbers.get(lastAdPositionType))
            put(Params.BREAK_NUMBER, breakNumbers.get(lastAdPositionType))
            put(Params.AD_PAUSE_DURATION, adPauseDuration)
            contentPosition?.let { put(Params.PLAYHEAD, msToSec(it)) }
            adPosition?.let { put(Params.AD_PLAYHEAD, msToSec(it)) }
        }

        sendRequest(Api.adResume, params + getVideoMap())
    }

    /**
     * The buffering duration is sent unconverted, while both positions are converted to seconds.
     */
    fun adBuffer(
        adBufferingDuration: Long,
        contentPosition: Long? = null,
        adPosition: Long? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        params.apply {
            put(Params.POSITION, lastAdPositionType.toString())
            put(Params.AD_NUMBER, adNumbers.get(lastAdPositionType))
            put(Params.BREAK_NUMBER, breakNumbers.get(lastAdPositionType))
            put(Params.AD_BUFFER_DURATION, adBufferingDuration)
            contentPosition?.let { put(Params.PLAYHEAD, msToSec(it)) }
            adPosition?.let { put(Params.AD_PLAYHEAD, msToSec(it)) }
        }

        sendRequest(Api.adBuffer, params + getVideoMap())
    }

    /**
     * The ad URL is optional and is sent as given.
     */
    fun adClick(
        contentPosition: Long? = null,
        adPosition: Long? = null,
        adUrl: String? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        params.apply {
            put(Params.POSITION, lastAdPositionType.toString())
            put(Params.AD_NUMBER, adNumbers.get(lastAdPositionType))
            put(Params.BREAK_NUMBER, breakNumbers.get(lastAdPositionType))
            contentPosition?.let { put(Params.PLAYHEAD, msToSec(it)) }
            adPosition?.let { put(Params.AD_PLAYHEAD, msToSec(it)) }
            adUrl?.let { put(Params.AD_URL, it) }
        }

        sendRequest(Api.adClick, params + getVideoMap())
    }

    /**
     * adBitrate defaults to -1 and is sent; passing null leaves it out. skipped is sent only when
     * non-null.
     */
    fun adStop(
        adTotalDuration: Long,
        contentPosition: Long? = null,
        adPosition: Long? = null,
        adBitrate: Long? = -1L,
        skipped: Boolean? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        params.apply {
            put(Params.POSITION, lastAdPositionType.toString())
            put(Params.AD_NUMBER, adNumbers.get(lastAdPositionType))
            put(Params.BREAK_NUMBER, breakNumbers.get(lastAdPositionType))
            put(Params.AD_TOTAL_DURATION, adTotalDuration)
            contentPosition?.let { put(Params.PLAYHEAD, msToSec(it)) }
            adPosition?.let { put(Params.AD_PLAYHEAD, msToSec(it)) }
            adBitrate?.let { put(Params.AD_BITRATE, it) }
            skipped?.let { put(Params.SKIPPED, it) }
        }

        // Cleared before sending, so the flag resets even when the request fails or throws.
        adJoined = false

        sendRequest(Api.adStop, params + getVideoMap())
    }

    /**
     * errorCode, player and msg are always sent; the other fields only when non-null.
     */
    fun adError(
        errorCode: String,
        player: String,
        msg: String,
        errorMetadata: String? = null,
        errorSeverity: String? = null,
        contentPosition: Long? = null,
        adPosition: Long? = null,
        username: String? = null,
        params: HashMap<String, Any?> = hashMapOf(),
    ) {
        params.apply {
            put(Params.POSITION, lastAdPositionType.toString())
            put(Params.AD_NUMBER, adNumbers.get(lastAdPositionType))
            put(Params.ERROR_CODE, errorCode)
            put(Params.PLAYER, player)
            put(Params.MSG, msg)
            errorMetadata?.let { put(Params.ERROR_METADATA, it) }
            errorSeverity?.let { put(Params.ERROR_SEVERITY, it) }
            contentPosition?.let { put(Params.PLAYHEAD, msToSec(it)) }
            adPosition?.let { put(Params.AD_PLAYHEAD, msToSec(it)) }
            username?.let { put(Params.USERNAME, it) }
        }

        sendRequest(Api.adError, params + getVideoMap())
    }

    /**
     * -1 means no ping since the last start or stop. Guarded by the instance lock because the ping
     * thread and caller threads both write it.
     */
    private var lastPingSentTime = -1L

    /**
     * Returns the milliseconds since the last ping, or since init or start when no ping has been
     * sent, and records now as the last ping. With init at 1000 and ticks at 6000 and 11000, both
     * ticks get 5000.
     */
    @Synchronized
    private fun getDiffTime(): Long {
        val currTime = System.currentTimeMillis()
        val prevTime = if (lastPingSentTime > 0) lastPingSentTime else videoInitTime ?: videoStartTime
        val result = currTime - prevTime
        lastPingSentTime = currTime
        return result
    }

    /**
     * True once videoInit has recorded a time, until a failed init request clears it.
     */
    private val videoInitialized get() = videoInitTime != null
    /**
     * True from videoStart until videoStop or a failed start request.
     */
    private val videoStarted get() = videoStartTime != 0L

    /**
     * The video code joins the session root and the init time, or the start time when there was no
     * init; root r with init time 5000 gives r_5000. videoStart never clears videoInitTime, so
     * after an init the code stays tied to the init time. With no sessionRoot the map is empty.
     */
    private fun getVideoMap() = sessionRoot?.let {
        hashMapOf<String, Any?>(
            Params.ACCOUNT_CODE to (accountCode ?: ""),
            Params.TIME_MARK to System.currentTimeMillis(),
            Params.CODE to "${it}_${videoInitTime ?: videoStartTime}",
            Params.SESSION_ROOT to it,
        )
    } ?: hashMapOf()

    /**
     * Holds one counter per ad position, so pre, mid and post breaks and ads are numbered
     * independently.
     */
    class PositionNumber(
        private var pre: Int = 0,
        private var mid: Int = 0,
        private var post: Int = 0
    ) {
        // The when covers every enum value, so it compiles without an else branch and a new
        // position would force an update here.
        fun get(adPositionType: AdPositionType): Int {
            return when(adPositionType) {
                AdPositionType.PRE -> pre
                AdPositionType.MID -> mid
                AdPositionType.POST -> post
            }
        }

        fun set(adPositionType: AdPositionType, number: Int) {
            when(adPositionType) {
                AdPositionType.PRE -> pre = number
                AdPositionType.MID -> mid = number
                AdPositionType.POST -> post = number
            }
        }

        // Called by videoStart so numbering begins again for each playback.
        fun reset() {
            pre = 0
            mid = 0
            post = 0
        }
    }

    /**
     * toString returns the lowercase value, which is the text sent as the position parameter.
     */
    enum class AdPositionType(val value: String) {
        PRE("pre"),
        MID("mid"),
        POST("post");

        override fun toString() = value
    }

    /**
     * Public and replaceable; the ad events read and increment whatever instance these fields hold
     * at call time.
     */
    var breakNumbers = PositionNumber()
    var adNumbers = PositionNumber()

    /**
     * Converts milliseconds to fractional seconds: 12345 gives 12.345. A null or negative position
     * gives 0.0, so a missing playhead reads as the start.
     */
    private fun msToSec(position: Long?) = if (position != null && position >= 0L) position / 1000.0 else 0.0

    /**
     * init calls onYouboraInitError with any exception thrown while sending the data request.
     */
    interface YouboraInitListener {
        fun onYouboraInitComplete()
        fun onYouboraInitError(error: Throwable)
    }
}
