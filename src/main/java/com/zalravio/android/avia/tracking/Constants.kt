/*
 * Declares compile-time string constants in one object, so other code can refer to the same
 * literal values by name instead of repeating them.
 */
package com.zalravio.android.avia.tracking

object Constants {
    const val CONFIG = "config"
    const val SEND_UNDEFINED = "sendUndefined"
    const val DEFAULT = "default"
    const val DATA_MAPPINGS = "dataMappings"
    const val EVENT_RULES = "eventRules"
    const val WHEN = "when"
    const val DATA_STREAM_ID_MAPPINGS = "dataStreamIdMappings"
    const val TRACKER_COMMANDS = "trackerCommands"
    const val EVENT_LIST = "eventList"
    const val END_POINT_SCHEME = "endPointScheme"
    const val END_POINT_HOST = "endPointHost"
    const val DEBUG_LOGGING = "debugLogging"
    const val END_POINT_PORT = "endPointPort"
    const val LOGGING_LEVEL = "loggingLevel"
    /**
     * Unlike the camel-case strings above, ALLOW and DENY are upper-case values.
     */
    const val ALLOW = "ALLOW"
    const val DENY = "DENY"
    /**
     * A single comma, so the split pieces of "a,b" are "a" and "b".
     */
    const val EVENT_LIST_DELIMITER = ","
}
