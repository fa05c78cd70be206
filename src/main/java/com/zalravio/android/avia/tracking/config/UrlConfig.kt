/*
 * Base for configs fetched over HTTP. getResponseBody issues a GET through the injected OkHttp
 * client and returns the body text, and subclasses define loadFromUrl. source starts as Remote.
 */
package com.zalravio.android.avia.tracking.config

import com.zalravio.android.avia.common.extensions.okhttp.call.await
import com.zalravio.android.avia.common.util.AviaOkHttpClientProvider
import com.zalravio.avia.tracking.Parser
import com.zalravio.avia.tracking.data.DataSource
import java.io.IOException
import java.util.HashMap
import okhttp3.OkHttpClient
import okhttp3.Request

abstract class UrlConfig(
    parser: Parser,
    dataSources: HashMap<String, DataSource> = hashMapOf(),
    protected val client: OkHttpClient = AviaOkHttpClientProvider.client
) : Config(parser, dataSources) {

    override var source = Source.Remote

    protected suspend fun getResponseBody(url: String): String {
        val request = Request.Builder().url(url).build()
        // use closes the response on both the success and the error path. Any non-2xx status
        // throws an IOException that names the response.
        return client.newCall(request).await().use { response ->
            if (!response.isSuccessful) throw IOException("unexpected response code: $response")

            response.body!!.string()
        }
    }

    abstract suspend fun loadFromUrl(url: String)
}
