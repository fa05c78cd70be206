/*
 * Turns a Tealium utag loader script into a version string plus a config map, using one regex
 * whose two groups are split out by parseBody. The version is kept apart from the map and served
 * through contains and get under KEY_VERSION.
 */
package com.zalravio.android.avia.tracking.config

import com.zalravio.android.avia.common.json.JsonUtil
import com.zalravio.android.avia.common.util.AviaOkHttpClientProvider
import com.zalravio.avia.tracking.DefaultParser
import com.zalravio.avia.tracking.Parser
import com.zalravio.avia.tracking.data.DataSource
import java.util.HashMap
import okhttp3.OkHttpClient

class TealiumConfig(
    parser: Parser = DefaultParser,
    dataSources: HashMap<String, DataSource> = hashMapOf(),
    client: OkHttpClient = AviaOkHttpClientProvider.client
) : JsonConfig(parser, dataSources, client) {

    companion object {
        // Group 1 captures the utag version, group 2 the embedded JSON config.
        val regex = "utag.loader ut(.*?), Copyright[\\s\\S]*try\\{try\\{(.*?)\\}catch"
            .toRegex()
        const val KEY_VERSION = "tealiumVersion"
    }

    override val cacheFileName: String
        get() = "com.zalravio.android.avia.tracking.config.js"
    var version = ""
        private set

    override fun contains(key: String): Boolean {
        // KEY_VERSION is always reported present, even before any body has been parsed.
        return key == KEY_VERSION || super.contains(key)
    }

    override fun get(key: String, defValue: Any?): Any? {
        // The version wins over any same-named key that the parsed map might hold.
        return if (key == KEY_VERSION) version else super.get(key, defValue)
    }

    override fun parseBody(body: String) {
        // If the body does not match, find returns null and the !! throws a NullPointerException.
        // The lazy second group stops at the first "}catch".
        val (version, data) = regex.find(body)!!.destructured
        this.version = version
        config = JsonUtil.toMap(data)
    }
}
