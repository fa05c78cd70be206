/*
 * Holds one tracker config's resolved values under flat dotted keys, together with whether it is
 * enabled, its category and its dataType table. Typed getters look up a key and pass the value to
 * cast from Caster, returning null when the result has another type, and the defValue overloads
 * substitute the default. getMap and containsKeyPrefix treat a dotted prefix as a group of keys.
 */
package com.zalravio.android.avia.tracking.config

import com.zalravio.android.avia.tracking.TrackerCategory
import com.zalravio.avia.tracking.data.Caster
import com.zalravio.avia.tracking.data.DataType

class Snapshot internal constructor(
        private val data: HashMap<String, Any?> = HashMap(),
        val enabled: Boolean = false,
        val category: TrackerCategory = TrackerCategory.VIDEO,
        val dataTypes: Map<String, String> = HashMap()
): Caster {
    fun contains(key: String): Boolean {
        return data.containsKey(key)
    }

    operator fun get(key: String): Any? {
        return data[key]
    }

    /**
     * A missing key passes null to cast, and only a Boolean result gets through the safe cast; the
     * other typed getters work the same way.
     */
    fun getBoolean(key: String): Boolean? {
        return cast(this[key], DataType.BOOLEAN) as? Boolean
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return getBoolean(key) ?: defValue
    }

    fun getInt(key: String): Int? {
        return cast(this[key], DataType.INT) as? Int
    }

    fun getInt(key: String, defValue: Int): Int {
        return getInt(key) ?: defValue
    }

    fun getLong(key: String): Long? {
        return cast(this[key], DataType.LONG) as? Long
    }

    fun getLong(key: String, defValue: Long): Long {
        return getLong(key) ?: defValue
    }

    fun getFloat(key: String): Float? {
        return cast(this[key], DataType.FLOAT) as? Float
    }

    fun getFloat(key: String, defValue: Float): Float {
        return getFloat(key) ?: defValue
    }

    fun getDouble(key: String): Double? {
        return cast(this[key], DataType.DOUBLE) as? Double
    }

    fun getDouble(key: String, defValue: Double): Double {
        return getDouble(key) ?: defValue
    }

    fun getString(key: String): String? {
        return cast(this[key], DataType.STRING) as? String
    }

    fun getString(key: String, defValue: String): String {
        return getString(key) ?: defValue
    }

    /**
     * Selects keys that begin with prefix and a dot; with skipBlank, null and blank values are
     * dropped, and truncatePrefix strips the prefix, so prefix "ad" turns "ad.id" into "id" while
     * "adx.id" is not matched.
     */
    fun getMap(prefix: String, skipBlank: Boolean = true, truncatePrefix: Boolean = true): HashMap<String, Any?> {
        return HashMap(
                data
                        .filter { it.key.startsWith("$prefix.") }
                        .filter { !skipBlank || it.value != null && !it.value.toString().isBlank() }
                        .mapKeys { if (truncatePrefix) it.key.removePrefix("$prefix.") else it.key }
        )
    }

    /**
     * Returns null unless the stored value is a List; the elements are left as processValue
     * produced them.
     */
    fun getList(key: String): List<*>? = this[key] as? List<*>

    fun containsKeyPrefix(key: String): Boolean = data.keys.any { it.startsWith("$key.") }

}
