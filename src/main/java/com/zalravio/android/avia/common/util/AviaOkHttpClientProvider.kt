package com.zalravio.android.avia.common.util

import com.zalravio.android.avia.common.lazyMutable
import com.zalravio.android.avia.common.logging.AviaLog
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Provider for the OkHttp client to avoid duplication.
 */
object AviaOkHttpClientProvider {
    /** Default call timeout value in seconds */
    private const val DEFAULT_CALL_TIMEOUT = 30

    /** Default connect timeout value in seconds */
    private const val DEFAULT_CONNECT_TIMEOUT = 10

    /** Default read timeout value in seconds */
    private const val DEFAULT_READ_TIMEOUT = 10

    /** Default write timeout value in seconds */
    private const val DEFAULT_WRITE_TIMEOUT = 10

    /** Default timeout time unit */
    private val DEFAULT_TIME_UNIT: TimeUnit = TimeUnit.SECONDS

    /** The singleton OkHttp client */
    var client: OkHttpClient by lazyMutable { createClient() }

    /**
     * Creates a new instance of the OkHttp client. Created client configures different timeout settings to prevent long
     * running not responded requests.
     *
     * @return A new instance of the OkHttp client
     */
    private fun createClient(): OkHttpClient {
        // This is logged on every build, so each created client shows once in the log.
        AviaLog.d("Creating new OkHttpClient instance")
        // The 30 s call timeout caps the whole call, including redirects and retries. It ends a
        // request even when each connect, read or write step stays under its own 10 s limit.
        return OkHttpClient.Builder()
            .callTimeout(DEFAULT_CALL_TIMEOUT.toLong(), DEFAULT_TIME_UNIT)
            .connectTimeout(DEFAULT_CONNECT_TIMEOUT.toLong(), DEFAULT_TIME_UNIT)
            .readTimeout(DEFAULT_READ_TIMEOUT.toLong(), DEFAULT_TIME_UNIT)
            .writeTimeout(DEFAULT_WRITE_TIMEOUT.toLong(), DEFAULT_TIME_UNIT)
            .build()
    }
}
