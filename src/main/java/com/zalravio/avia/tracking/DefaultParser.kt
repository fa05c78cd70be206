/*
 * Turns a config key string into a typed value by passing it, with the caller's data sources, type
 * hint and default, to the shared regex-based AviaConfigParser. Any Exception raised during
 * evaluation is logged under TAG and becomes null. Before evaluation, a local-storage source is
 * added when the key mentions it and the caller supplied none.
 */
package com.zalravio.avia.tracking

import com.zalravio.avia.tracking.data.DataSource
import com.zalravio.avia.tracking.data.DataType
import com.zalravio.avia.tracking.data.LOCAL_STORAGE_PREFIX
import com.zalravio.avia.tracking.data.localStorage
import com.zalravio.avia.tracking.logging.AviaConfigParserLogger
import com.zalravio.avia.tracking.logging.LogSeverity
import com.zalravio.avia.tracking.parse.AviaConfigParser
import com.zalravio.avia.tracking.parse.AviaConfigParserException
import com.zalravio.avia.tracking.parse.RegexAviaConfigParser

object DefaultParser : Parser {

    const val TAG = "ConfigParser"

    private val parser: AviaConfigParser = RegexAviaConfigParser

    override fun parseKey(
        key: String,
        dataSources: Map<String, DataSource>,
        typeHint: DataType,
        defaultDataSourceValue: String?
    ): Any? {
        return try {
            parser.eval(
                key,
                addInternalSourcesTo(dataSources, key),
                typeHint,
                defaultDataSourceValue
            )
        } catch (error: AviaConfigParserException) {
            AviaConfigParserLogger.log(
                "Error parsing input $key ::: ${error.message}",
                TAG,
                severity = LogSeverity.WARNING,
                tr = error
            )
            return null
        } catch (error: Exception) {
            // Anything other than a parser exception is logged at ERROR rather than WARNING, and
            // still yields null.
            AviaConfigParserLogger.log(
                "Unknown error ${error.message}",
                TAG,
                severity = LogSeverity.ERROR,
                tr = error
            )
            return null
        }
    }

    /**
     * The entries are copied into a new HashMap, so the caller's map is never changed, and a
     * localStorage entry the caller supplied takes precedence. appContext must already be set.
     */
    private fun addInternalSourcesTo(sources: Map<String, DataSource>, key: String): Map<String, DataSource> =
        if(key.contains(LOCAL_STORAGE_PREFIX) && !sources.containsKey(LOCAL_STORAGE_PREFIX)) {
            val mutableMap = HashMap(sources)
            mutableMap[LOCAL_STORAGE_PREFIX] = localStorage()
            mutableMap
        } else sources


}
