/*
 * Decides from snapshot config whether an app event may be sent. getRules parses the eventRules
 * list into AppEventRule objects. shouldSend first applies an optional leading ALLOW or DENY rule,
 * then checks every remaining rule whose condition the snapshot evaluates to true. inflateMap
 * separately turns dotted keys into nested maps.
 */
package com.zalravio.android.avia.tracking.app

import com.zalravio.android.avia.common.logging.AviaLog
import com.zalravio.android.avia.tracking.config.Snapshot

interface AppTracker {
    companion object {
        /**
         * Rewrites each key starting with prefix into nested hash maps: "a.b.c" becomes
         * map["a"]["b"]["c"] and the flat key is removed. Iterating the filterKeys copy lets the
         * loop remove entries from map. A middle key that already holds a non-HashMap value makes
         * the cast throw.
         */
        fun inflateMap(map: HashMap<String, Any>, prefix: String) {
            val filtered = map.filterKeys { it.startsWith(prefix) }
            for ((key, _) in filtered) {
                val parts = key.split(".")
                val newKey = parts.last()
                val keys = parts.dropLast(1)
                var tmpMap = map
                for (k in keys) {
                    @Suppress("UNCHECKED_CAST")
                    tmpMap = tmpMap.getOrPut(key = k, defaultValue = { hashMapOf<String, Any>() }) as HashMap<String, Any>
                }
                tmpMap[newKey] = map[key]!!
                map.remove(key)
            }
        }

        /**
         * A missing list gives no rules. Entries that are not maps, or that lack a string "when"
         * or "eventList", are logged and dropped.
         */
        fun getRules(snapshot: Snapshot): List<AppEventRule> {
            val list = snapshot.getList("eventRules")
            if (null == list) {
                AviaLog.Loggers.w("failed to get event rules")
                return listOf()
            } else {
                return list.mapNotNull { ruleMap ->
                    try {
                        AppEventRule(ruleMap as Map<*, *>)
                    } catch (e: Exception) {
                        AviaLog.Loggers.w("failed to parse event rule", e)
                        null
                    }
                }
            }
        }

        fun shouldSend(event: String, snapshot: Snapshot): Boolean {
            val rules = getRules(snapshot).toMutableList()
            // Only a first rule whose condition is ALLOW or DENY acts as the global list.
            val globalRule = rules.removeGlobalOrNull()
            if (globalRule != null) {
                if (globalRule.condition == "ALLOW") {
                    if (!globalRule.events.contains(event)) {
                        return false
                    }
                } else if (globalRule.condition == "DENY") {
                    if (globalRule.events.contains(event)) {
                        return false
                    }
                }
            }
            // Conditions the snapshot cannot resolve count as false. For example, with two true
            // rules, the event must appear in both lists, or false is returned.
            val validRules = rules.filter { snapshot.castToBoolean(it.condition) ?: false }
            if (validRules.isNotEmpty()) {
                for (rule in validRules) {
                    if (!rule.events.contains(event)) {
                        return false
                    }
                }
            }
            return true
        }
    }
}
