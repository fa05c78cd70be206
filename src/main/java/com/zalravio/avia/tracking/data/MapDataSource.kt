/*
 * Reads dotted keys from nested maps, with each segment descending one level.
 */
package com.zalravio.avia.tracking.data

class MapDataSource(private val data: Map<String, Any?>) : DataSource {

    override fun get(key: String, defValue: Any?): Any? {
        var returnValue: Any? = data

        val keys = key.split(".")
        for (k in keys) {
            if (returnValue !is Map<*,*>) {
                returnValue = null
                break
            }
            returnValue = returnValue[k]
        }
        // A stored null or an unreachable segment yields defValue. For example, "a.b" on {a: 5}
        // stops at 5 and gives defValue.
        return returnValue ?: defValue
    }

    override fun contains(key: String): Boolean {
        var data: Map<*, *> = data
        val keys = key.split(".")

        for (k in keys) {
            if (!data.containsKey(k)) return false

            // The walk stops at the first non-map value, so "a.b" on {a: 5} returns true here.
            if (data[k] !is Map<*,*>) return true

            data = data[k] as Map<*,*>
        }

        return true
    }
}
