/*
 * Carries out the Mux SDK's HTTP requests through the shared OkHttp client held by
 * AviaTracking.OkHttpClientProvider. Each method builds an OkHttp request, runs it synchronously
 * with execute() and closes the response, so the calling thread blocks for the whole round trip.
 * Android rejects network access on the main thread, so such a call ends in the catch block.
 * Exceptions never leave these methods: they are logged through AviaLog, and postWithCompletion
 * also reports failure to its callback.
 */
package com.zalravio.android.avia.tracking.mux

import com.mux.stats.sdk.muxstats.INetworkRequest
import com.zalravio.android.avia.common.logging.AviaLog
import com.zalravio.android.avia.tracking.AviaTracking
import java.net.URL
import java.util.Hashtable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class NetworkRequestHandler : INetworkRequest {
    override fun get(url: URL?) {
        // A null URL is ignored with nothing logged.
        if (url == null) return
        try {
            val request: Request = okhttp3.Request.Builder().url(url.toString()).build()

            // The response body is never read; closing it at once returns the connection to the
            // client's pool, and the status code is not inspected.
            AviaTracking.OkHttpClientProvider.client.newCall(request).execute().close()

            AviaLog.d("Mux: GET -> $url")
        } catch (e: Exception) {
            AviaLog.e(e)
        }
    }

    override fun post(url: URL?, body: JSONObject?, headers: Hashtable<String, String>?) {
        if (url == null) return
        try {
            // A non-null JSON body is sent as its string with APPLICATION_JSON; a null body
            // becomes an empty body with no content type.
            val requestBody = body?.toString()?.let {
                it.toRequestBody(APPLICATION_JSON.toMediaType())
            } ?: EMPTY_BODY.toRequestBody()

            val requestBuilder = okhttp3.Request.Builder().url(url).post(requestBody)
            if (headers != null) {
                for ((key, value) in headers) {
                    requestBuilder.addHeader(key, value)
                }
            }

            val request = requestBuilder.build()

            AviaTracking.OkHttpClientProvider.client.newCall(request).execute().close()

            AviaLog.d("Mux: POST -> $url  Body: $body")
        } catch (e: Exception) {
            AviaLog.e(e)
        }
    }

    override fun postWithCompletion(
        urlSuffix: String,
        envKey: String,
        body: String?,
        headers: Hashtable<String, String>?,
        callback: INetworkRequest.IMuxNetworkRequestsCompletion?
    ) {
        try {
            val requestBody = body?.toRequestBody(APPLICATION_JSON.toMediaType()) ?: EMPTY_BODY.toRequestBody()
            val requestBuilder = okhttp3.Request.Builder()
                .url("$HTTPS_PREFIX$envKey$urlSuffix")
                .post(requestBody)
            headers?.let {
                for ((key, value) in it) {
                    requestBuilder.addHeader(key, value)
                }
            }
            // The callback only gets success or failure. If an exception is thrown, it is logged
            // and the callback is called with failure.
            AviaTracking.OkHttpClientProvider.client.newCall(requestBuilder.build()).execute().use { response ->
                callback?.onComplete(response.isSuccessful)
            }

            // This log line runs only after the callback has returned.
            AviaLog.d("Mux: POST -> $envKey$urlSuffix  Body: $body")
        } catch (e: Exception) {
            AviaLog.e(e)
            callback?.onComplete(false)
        }
    }

    companion object {
        const val HTTPS_PREFIX = "https://"
        const val APPLICATION_JSON = "application/json; charset=utf-8"
        const val EMPTY_BODY = ""
    }
}
