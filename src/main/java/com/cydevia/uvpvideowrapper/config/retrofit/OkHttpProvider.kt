/*
 * Produces OkHttp client builders that share a small on-disk response cache under the app cache
 * directory and apply one timeout value to both connecting and reading; callers can add settings
 * before build().
 */
package com.cydevia.uvpvideowrapper.config.retrofit

import android.content.Context

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

object OkHttpProvider {
    /**
     * With the default of 10, connect and read timeouts are each 10 seconds; the write timeout
     * keeps OkHttp's default.
     */
    fun generateHttpBuilder(context: Context, sdkGatingTimeoutSeconds: Int = 10): OkHttpClient.Builder {
        val builder = createClient(context)
        val connectionTimeoutSeconds = sdkGatingTimeoutSeconds.toLong()

        builder.connectTimeout(connectionTimeoutSeconds, TimeUnit.SECONDS)
        builder.readTimeout(connectionTimeoutSeconds, TimeUnit.SECONDS)

        return builder
    }

    private fun createClient(context: Context): OkHttpClient.Builder {
        val clientBuilder = OkHttpClient.Builder()

        val httpCacheDirectory = context.cacheDir?.let { File(it, "http_wrapper_player") }
        // 1024 * 1024 = 1,048,576 bytes, a 1 MiB cap on the cache.
        val cacheSize = (1024 * 1024).toLong()
        // If cacheDir is null, no Cache is made and cache(null) leaves the client uncached.
        val httpCache = if (httpCacheDirectory != null) Cache(httpCacheDirectory, cacheSize) else null

        clientBuilder.cache(httpCache)

        return clientBuilder
    }
}
