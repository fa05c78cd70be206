package com.zalravio.avia.tracking

import com.zalravio.avia.tracking.data.DataSource
import com.zalravio.avia.tracking.data.DataType

/**
 * Parser interface for parsing config's string values into typed values.
 *
 * The string may just be a constant or contain placeholders with references
 * to values to be taken from platform specific data sources.
 */
interface Parser {
    /**
     * Parses config's string value into desired typed value based on the [dataSources].
     *
     * @param key key whose value should be parsed
     * @param dataSources map of platform specific data sources whose values can be used in the parsed value
     * @param typeHint primitive data type of the data to be parsed from the input string
     */
    fun parseKey(key: String,
                 dataSources: Map<String, DataSource>,
                 typeHint: DataType = DataType.STRING,
                 defaultDataSourceValue: String? = null
    ): Any?
}
