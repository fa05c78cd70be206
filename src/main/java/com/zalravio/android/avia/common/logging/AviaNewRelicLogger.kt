/*
 * Buffers debug log entries in memory and periodically POSTs them as one JSON array to an HTTP log
 * endpoint. Construction calls start, which schedules a timer task. Each run of that task queues a
 * memory-usage entry, then launches postLogs in the given scope on the given dispatcher. log
 * queues entries only while a timer exists. queueLog, stop and postLogs all lock the shared
 * message list, so entries can be added from any thread. postLogs empties the list under the lock
 * and sends outside it, so a batch whose send fails is not queued again.
 */
package com.zalravio.android.avia.common.logging

import android.os.Build
import android.os.Debug
import android.util.Log
import com.zalravio.android.avia.common.extensions.okhttp.call.await
import com.zalravio.android.avia.common.util.AviaOkHttpClientProvider
import com.zalravio.android.avia.common.util.AviaTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

/**
 * [AviaDebugLogger] implementation that sends logs to NewRelic every
 * [logPostFrequency] milliseconds.
 */
class AviaNewRelicLogger(
    private val appName: String? = null,
    private val appVersion: String? = null,
    private val viewerId: String? = null,
    private val buildType: String? = DEFAULT_BUILD_TYPE,
    private val client: OkHttpClient = AviaOkHttpClientProvider.client,
    private val apiUrl: String = DEFAULT_API_URL,
    private val apiKey: String = DEFAULT_API_KEY,
    private val logPostFrequency: Long = DEFAULT_LOG_POST_FREQUENCY,
    private val scope: CoroutineScope = MainScope(),
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : AviaDebugLogger() {

    /**
     * Non-null only between start and stop; log uses it as the on/off switch for queueing.
     */
    private var timer: Timer? = null
    private val logMessages = mutableListOf<LogMessage>()
    /**
     * One random id per logger instance, stamped on every entry so a session's messages can be
     * grouped.
     */
    private val sessionGuid = UUID.randomUUID().toString()

    /**
     * Runs after the property initializers above, so the first immediate timer run already sees an
     * empty list and a session id.
     */
    init {
        start()
    }

    /**
     * Every field is a nullable var with a default, so an entry can be built empty and then filled
     * in by createLogMessage before kotlinx.serialization encodes it.
     */
    @Serializable
    data class LogMessage(
        var timestamp: Long? = null,
        var sessionGuid: String? = null,
        var appName: String? = null,
        var appVersion: String? = null,
        var aviaPlayer: String? = null,
        var playerVersion: String? = null,
        var deviceName: String? = null,
        var deviceModel: String? = null,
        var viewerId: String? = null,
        var buildType: String? = null,
        var priority: Int? = null,
        var tag: String? = null,
        var message: String? = null,
        var error: String? = null
    )

    /**
     * Cancels any earlier timer first, so calling start twice does not leave two schedules posting
     * the same list. The task runs at once (delay 0) and then every logPostFrequency ms; with the
     * default of 5_000 that is one post every five seconds.
     */
    fun start() {
        timer?.cancel()
        timer = null
        timer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                logMemoryUsage()
                scope.launch(defaultDispatcher) {
                    postLogs()
                }
            }
        }

        timer?.schedule(timerTask, 0, logPostFrequency)
    }

    /**
     * Entries not yet posted are discarded, and log ignores new messages until start is called
     * again.
     */
    fun stop() {
        timer?.cancel()
        timer = null
        synchronized(logMessages) {
            logMessages.clear()
        }
    }

    /**
     * Entries whose tag is in EXCLUDE_TAGS are never queued; a null tag is not in that list and so
     * passes.
     */
    override fun log(priority: Int, tag: String?, message: String, tr: Throwable?) {
        if (timer != null && tag !in EXCLUDE_TAGS) queueLog(
            createLogMessage(priority, tag, message, tr)
        )
    }

    private fun queueLog(message: LogMessage) {
        synchronized(logMessages) {
            logMessages.add(message)
        }
    }

    /**
     * Reports the larger of JVM heap in use and proportional set size. Debug.getPss returns
     * kilobytes, hence the multiply by 1024 to compare in bytes; e.g. 40 MB of heap in use and a
     * PSS of 120_000 KB gives 122_880_000.
     */
    private fun logMemoryUsage() {
        val runtime = Runtime.getRuntime()
        queueLog(
            createLogMessage(
                Log.DEBUG, "Runtime",
                "MemoryUsage: ${maxOf(runtime.totalMemory() - runtime.freeMemory(), Debug.getPss() * 1024)}",
                null
            )
        )
    }

    /**
     * Public, so it can be called directly as well as by the timer task.
     */
    suspend fun postLogs() {
        try {
            val body: RequestBody
            synchronized(logMessages) {
                // Encoding and clearing share one locked block, so no entry added in between is
                // cleared without having been encoded.
                val logPayload = Json.encodeToString(logMessages)
                body =
                    logPayload.toRequestBody("application/json; charset=utf-8".toMediaType())
                logMessages.clear()
            }

            val request = Request.Builder()
                .url(apiUrl)
                .post(body)
                .addHeader("Content-Type", "application/json")
                .addHeader("Api-Key", apiKey)
                .build()

            // use closes the response in both the success and the failure branch.
            client.newCall(request).await().use { response ->
                // close the response
                if (response.isSuccessful)
                    println("Logs successfully sent to Newrelic, ResponseCode: ${response.code}")
                else
                    println("Failed to send logs to Newrelic, ResponseCode: ${response.code} Headers: ${response.headers}")
            }
        } catch (e: Exception) {
            // Failures are only printed and not rethrown, so later timer runs keep posting.
            println("Newrelic Exception : " + e.message + ", StackTrace: " + e.stackTrace + " ")
        }
    }

    private fun createLogMessage(
        priority: Int,
        tag: String?, message: String, tr: Throwable?
    ) =
        LogMessage().also {
            it.timestamp = AviaTime.now()
            it.sessionGuid = sessionGuid
            it.appName = appName
            it.appVersion = appVersion
            it.aviaPlayer = DEFAULT_AVIA_PLAYER
            it.playerVersion = DEFAULT_PLAYER_VERSION
            it.deviceName = deviceName
            it.deviceModel = modelName
            it.viewerId = viewerId
            it.buildType = buildType
            it.priority = priority
            it.tag = tag
            it.message = message
            // A null throwable, or one with a null message, is stored as an empty string rather
            // than null.
            it.error = tr?.message ?: ""
        }

    /**
     * Read from Build on every access rather than cached.
     */
    private val deviceName: String
        get() = Build.DEVICE

    private val modelName: String
        get() = Build.MODEL

    companion object {
        private val EXCLUDE_TAGS = listOf("HydraTracker", "KantarBARBTracker", "NetworkRequestHandler")

        private const val DEFAULT_BUILD_TYPE = "release"
        private const val DEFAULT_API_URL = "https://log-api.newrelic.com/log/v1"
        private const val DEFAULT_API_KEY = "YOUR_NEW_RELIC_API_KEY"
        private const val DEFAULT_LOG_POST_FREQUENCY = 5_000L
        private const val DEFAULT_AVIA_PLAYER = "Avia-Android"
        private const val DEFAULT_PLAYER_VERSION = "5.34.1"
    }
}
