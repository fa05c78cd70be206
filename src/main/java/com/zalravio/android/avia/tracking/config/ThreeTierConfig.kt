/*
 * Loads a config body from a URL, then from a cache file, then from a fallback string, and passes
 * whichever text is obtained first to the subclass's parseBody. The source field records which of
 * the three succeeded. A remote success also overwrites the cache file, so a later failed fetch
 * can reuse that body.
 */
package com.zalravio.android.avia.tracking.config

import com.zalravio.android.avia.common.logging.AviaLog
import com.zalravio.android.avia.common.util.AviaOkHttpClientProvider
import com.zalravio.avia.tracking.Parser
import com.zalravio.avia.tracking.data.DataSource
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

abstract class ThreeTierConfig(
    parser: Parser,
    dataSources: HashMap<String, DataSource> = hashMapOf(),
    client: OkHttpClient = AviaOkHttpClientProvider.client
) : UrlConfig(parser, dataSources, client) {

    abstract val cacheFileName: String

    override suspend fun loadFromUrl(url: String) {
        // With no cache file and no fallback, any fetch or parse failure is rethrown to the
        // caller.
        loadConfig(url)
    }

    abstract fun parseBody(body: String)

    // Tries the remote URL first, then the cache file, then the fallback string.
    suspend fun loadConfig(
        url: String,
        cacheFile: File? = null,
        fallback: String? = null,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        try {
            // The fetch and the parse both run on ioDispatcher. source is set only after parseBody
            // returns, so a failed parse never marks the config Remote.
            withContext(ioDispatcher) {
                val body = getResponseBody(url)
                parseBody(body)
                source = Source.Remote
                try {
                    // A failed cache write is only logged, because the config is already parsed
                    // and in use.
                    cacheFile?.writeText(body)
                } catch (e: Exception) {
                    AviaLog.Loggers.w("Error writing to config cache", e)
                }
            }
        } catch (e: Exception) {
            AviaLog.Loggers.e("Unable to load config from $url", e)
            // Any error from fetching or parsing triggers this path. If the cache does not load,
            // the fallback is used, and with no fallback the original exception is rethrown.
            if (!loadFromCache(cacheFile, ioDispatcher)) {
                if (fallback != null) {
                    loadFromFallback(fallback)
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * Returns true only after the cache text parses. A null file, a missing file or any read or
     * parse error yields false.
     */
    protected suspend fun loadFromCache(cacheFile: File?, ioDispatcher: CoroutineDispatcher): Boolean {
        if (cacheFile == null) {
            return false
        }
        if (!cacheFile.exists()) {
            AviaLog.Loggers.w("${cacheFile.path} doesn't exist. Can't load from cache.")
            return false
        }

        return try {
            withContext(ioDispatcher) {
                parseBody(cacheFile.readText())
            }
            source = Source.Cached
            AviaLog.Loggers.d("Successfully loaded a cached config")
            true
        } catch (e: Exception) {
            AviaLog.Loggers.e("Error reading cached config", e)
            false
        }
    }

    protected fun loadFromFallback(fallback: String) {
        // An exception from parsing the fallback is not caught here and reaches the caller.
        parseBody(fallback)
        source = Source.Local
        AviaLog.Loggers.d("Successfully loaded a local config.")
    }
}
