/*
 * Exposes Android SharedPreferences as a data source and works out a stored value's type by trying
 * each typed getter in turn.
 */
package com.zalravio.avia.tracking.data

import android.content.SharedPreferences

class SharedPrefDataSource(
    private val sharedPref: SharedPreferences
) : DataSource {

    override fun get(key: String, defValue: Any?): Any? {
        // Checking presence first keeps the getters' own defaults (false, -1, empty string) from
        // being returned for absent keys.
        if (!sharedPref.contains(key)) return defValue
        // The getters are tried as boolean, int, long, float, then string. A platform getter
        // throws ClassCastException when the stored type differs, and each helper turns that into
        // null so the chain moves on. A stored string set matches none of them and yields null.
        return getBoolean(key)
            ?: getInt(key)
            ?: getLong(key)
            ?: getFloat(key)
            ?: getString(key)
    }

    override fun contains(key: String): Boolean = sharedPref.contains(key)

    private fun getBoolean(key: String): Boolean? {
        return try {
            sharedPref.getBoolean(key, false)
        } catch (e: ClassCastException) {
            null
        }
    }

    private fun getInt(key: String): Int? {
        return try {
            sharedPref.getInt(key, -1)
        } catch (e: ClassCastException) {
            null
        }
    }

    private fun getLong(key: String): Long? {
        return try {
            sharedPref.getLong(key, -1L)
        } catch (e: ClassCastException) {
            null
        }
    }

    private fun getFloat(key: String): Float? {
        return try {
            sharedPref.getFloat(key, -1f)
        } catch (e: ClassCastException) {
            null
        }
    }

    private fun getString(key: String): String? {
        return try {
            sharedPref.getString(key, "")
        } catch (e: ClassCastException) {
            null
        }
    }
}
