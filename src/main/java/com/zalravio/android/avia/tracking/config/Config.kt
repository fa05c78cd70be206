/*
 * Defines an abstract configuration that hands out named Snapshot objects and also acts as a
 * DataSource exposing one key, "source", whose value is the lowercase name of the current Source.
 * Subclasses supply the snapshot lookup, the list of enabled names and the source, while the
 * one-argument getSnapshot passes the instance's own dataSources map.
 */
package com.zalravio.android.avia.tracking.config

import com.zalravio.avia.tracking.Parser
import com.zalravio.avia.tracking.data.DataSource
import java.util.Locale

abstract class Config(
        val parser: Parser,
        val dataSources: HashMap<String, DataSource> = HashMap()
): DataSource {

    interface ConfigLoadListener {
        fun onAviaConfigLoadSuccess(enabledConfigs: List<String>)
        fun onAviaConfigLoadError(error: Throwable)
    }

    enum class Source {
        Remote,
        Cached,
        Local;

        override fun toString(): String {
            return name.lowercase(Locale.ROOT)
        }
    }

    companion object {
        const val KEY_CONFIG_SOURCE = "source"
    }

    abstract fun getSnapshot(name: String, dataSources: Map<String, DataSource>): Snapshot

    open fun getSnapshot(name: String): Snapshot = getSnapshot(name, dataSources)

    abstract fun getAllSnapshots(): HashMap<String, Snapshot>

    abstract fun getEnabledConfigs(): List<String>

    abstract var source: Source

    override fun contains(key: String): Boolean = (key == KEY_CONFIG_SOURCE)

    /**
     * Any other key yields defValue, in line with contains, which reports only KEY_CONFIG_SOURCE;
     * for example Source.Cached is returned as "cached".
     */
    override fun get(key: String, defValue: Any?): Any? = if (key == KEY_CONFIG_SOURCE) source.toString() else defValue
}
