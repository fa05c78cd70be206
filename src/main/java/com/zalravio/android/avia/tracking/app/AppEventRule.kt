/*
 * A single event rule: a condition string plus event names split on commas and trimmed.
 */
package com.zalravio.android.avia.tracking.app

class AppEventRule(val condition: String, val events: List<String>) {
    constructor(map: Map<*, *>) : this(
        condition = map["when"] as String,
        events = (map["eventList"] as String).split(",").map { it.trim() }
    )
}
