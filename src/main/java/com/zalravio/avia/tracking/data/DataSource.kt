/*
 * Key lookup that parser data sources implement, with a fallback value for get.
 */
package com.zalravio.avia.tracking.data

interface DataSource {
    fun get(key: String, defValue: Any? = null): Any?
    fun contains(key: String): Boolean
}
