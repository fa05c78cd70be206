/*
 * Reads a JSON body into a map of named tracker configs and turns each entry into a Snapshot by
 * running its values through the parser against the data sources. parseBody must run first: until
 * then config is empty, so getEnabledConfigs and getAllSnapshots return empty results. For an
 * enabled entry, getSnapshot pulls out params, the dataType table and trackerCommands, resolves
 * every leaf through processParams and processValue, then flattenMap turns nested maps into dotted
 * keys. The init block routes log messages from AviaConfigParserLogger to AviaLog by severity.
 */
package com.zalravio.android.avia.tracking.config

import com.zalravio.android.avia.common.json.JsonUtil
import com.zalravio.android.avia.common.logging.AviaLog
import com.zalravio.android.avia.common.util.AviaOkHttpClientProvider
import com.zalravio.android.avia.tracking.TrackerCategory
import com.zalravio.avia.tracking.DefaultParser
import com.zalravio.avia.tracking.Parser
import com.zalravio.avia.tracking.data.DataSource
import com.zalravio.avia.tracking.data.DataType
import com.zalravio.avia.tracking.logging.AviaConfigParserLogger
import com.zalravio.avia.tracking.logging.LogSeverity
import okhttp3.OkHttpClient

open class JsonConfig(
        parser: Parser = DefaultParser,
        dataSources: HashMap<String, DataSource> = HashMap(),
        client: OkHttpClient = AviaOkHttpClientProvider.client
) : ThreeTierConfig(parser, dataSources, client) {

    override val cacheFileName: String = "com.zalravio.android.avia.tracking.config.json"

    /**
     * The logger is a single assignable handler, so constructing another JsonConfig replaces this
     * one's handler.
     */
    init {
        AviaLog.Loggers.i("attaching KMM AviaConfigParserLogger")
        AviaConfigParserLogger.logger = { message, tag, severity, throwable -> // listen for logs from KMM module
            AviaLog.Loggers.tag(tag) // prepend message with tag of module producing the log
            when (severity) { // forward to the logger method matching the severity
                // INFO messages from the parser module are written at debug level.
                LogSeverity.INFO -> if (throwable != null) AviaLog.Loggers.d(message, throwable) else AviaLog.Loggers.d(message)
                LogSeverity.WARNING -> if (throwable != null) AviaLog.Loggers.w(message, throwable) else AviaLog.Loggers.w(message)
                LogSeverity.ERROR -> if (throwable != null) AviaLog.Loggers.e(message, throwable) else AviaLog.Loggers.e(message)
            }
        }
    }

    /**
     * Top-level keys are config names and each value is expected to be a map; parseBody replaces
     * the whole map at once.
     */
    protected var config: Map<String, Any?> = emptyMap()

    companion object {
        const val ENABLED = "enabled"
        const val CATEGORY = "category"
        const val PARAMS = "params"
        const val DATA_TYPE = "dataType"
        const val TRACKER_COMMANDS = "trackerCommands"
        const val SEND_UNDEFINED = "sendUndefined"
    }

    @Suppress(
            "DEPRECATION"
    )
    override fun parseBody(body: String) {
        config = JsonUtil.toMap(body)
    }

    /**
     * A name is kept only when its enabled field parses to exactly true; the field is stringified
     * first, so a missing field is passed as "null", and any other result, null included, drops
     * the name.
     */
    override fun getEnabledConfigs(): List<String> {
        return config
                .filterValues {
                    parser.parseKey(
                            (it as HashMap<*, *>)[ENABLED].toString(),
                            dataSources,
                            DataType.BOOLEAN,
                            null
                    ) == true
                }
                .keys
                .toList()
    }

    override fun getSnapshot(name: String, dataSources: Map<String, DataSource>): Snapshot {

        val config = config[name] as HashMap<*, *>

        // The safe cast means only a Boolean true enables the entry; any other result yields a
        // disabled snapshot with no data.
        return if ((parser.parseKey(config[ENABLED].toString(), dataSources, DataType.BOOLEAN, null) as? Boolean) != true) {
            // build empty (disabled) snapshot
            Snapshot(HashMap(), false)
        } else {
            // build enabled snapshot
            // parse category
            val category = TrackerCategory.from(
                    (parser.parseKey(config[CATEGORY].toString(), dataSources, DataType.STRING))
                            as? String
            )

            // fetch params, dataTypes and trackerCommands
            @Suppress("UNCHECKED_CAST")
            val params = (config[PARAMS] as? HashMap<String, Any?>) ?: hashMapOf()

            // dataType maps dotted parameter paths to type names, for example "video.duration" to
            // "int", which getDataType upper-cases to DataType.INT.
            @Suppress("UNCHECKED_CAST")
            val dataTypes =
                    (params[DATA_TYPE] as? HashMap<String, String>) ?: hashMapOf()

            @Suppress("UNCHECKED_CAST")
            val trackerCommands = (params[TRACKER_COMMANDS] as? HashMap<String, Any?>)
                    ?: hashMapOf()

            // parse and get sendUndefined setting
            val sendUndefined =
                    parser.parseKey(
                            trackerCommands[SEND_UNDEFINED] as? String ?: "",
                            dataSources,
                            DataType.BOOLEAN
                    ) as Boolean

            // The dataType table is removed so it is not emitted as a parameter, whereas
            // trackerCommands stays among the params and is resolved like the rest.
            @Suppress("UNCHECKED_CAST")
            val paramsMap = params
                    .filterKeys { it != DATA_TYPE } as HashMap<String, Any?>

            Snapshot(
                    flattenMap(
                            processParams(paramsMap, dataTypes, sendUndefined, dataSources = dataSources)
                    ),
                    true,
                    category,
                    dataTypes
            )
        }
    }

    override fun getAllSnapshots(): HashMap<String, Snapshot> {
        val snapshots = HashMap<String, Snapshot>()
        config.keys.forEach {
            snapshots[it] = getSnapshot(it)
        }
        return snapshots
    }

    /**
     * Recurses into nested maps, extending prefix with each key and a dot so a nested leaf looks
     * up its type under the full dotted path; each leaf string is parsed with its declared type,
     * or STRING if none, and defaults to "undefined" when sendUndefined is set, otherwise null.
     */
    private fun processParams(
            params: HashMap<String, Any?>,
            dataTypes: HashMap<String, String>,
            sendUndefined: Boolean,
            prefix: String = "",
            dataSources: Map<String, DataSource>
    ): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()

        params.forEach { (paramKey, paramValue) ->
            result[paramKey] =
                    processValue(paramValue, {
                        @Suppress("UNCHECKED_CAST")
                        processParams(
                                it as HashMap<String, Any?>,
                                dataTypes,
                                sendUndefined,
                                "$prefix$paramKey.",
                                dataSources
                        )
                    }) {
                        parser.parseKey(
                                it,
                                dataSources,
                                getDataType(dataTypes["$prefix$paramKey"]),
                                if (sendUndefined) {
                                    "undefined"
                                } else {
                                    null
                                }
                        )
                    }
        }

        return result
    }

    // lists are processed element by element, maps and plain values go to the given handlers
    private fun processValue(
            value: Any?,
            ifItIsMap: (Map<*, *>) -> Map<*, *>,
            ifItIsValue: (String) -> Any?
    ): Any? {
        // Only a HashMap counts as a nested map; other values, numbers and booleans included, are
        // stringified before parsing, and a null value becomes "null".
        return when (value) {
            is List<*> -> value.map {
                processValue(
                        it,
                        ifItIsMap,
                        ifItIsValue
                )
            }
            is HashMap<*, *> -> ifItIsMap(value)
            else -> ifItIsValue(value.toString())
        }
    }

    /**
     * Joins nested keys with dots and splits each key on commas, so one entry can fill several
     * keys: {"a, b": {"c": 1}} gives "a.c" and "b.c" both set to 1. Lists are stored whole, and a
     * key produced twice keeps the value written last.
     */
    private fun flattenMap(map: Map<*, *>): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        map.forEach { (key, value) ->
            val keys = key.toString().split(",").map { it.trim() }
            keys.forEach {
                if (value is Map<*, *>) {
                    flattenMap(value).forEach { (k, v) ->
                        result["$it.$k"] = v
                    }
                } else {
                    result[it] = value
                }
            }
        }

        return result
    }

    /**
     * Type names match case-insensitively through upper-casing, so "boolean" selects
     * DataType.BOOLEAN; a missing entry falls back to STRING.
     */
    private fun getDataType(dataType: String?)
            : DataType = if (dataType != null) {
        DataType.valueOf(dataType.uppercase())
    } else {
        DataType.STRING
    }
}
