package com.zalravio.android.avia.player.player.extension.dao

/**
 * Base class for Parsed VAST and VMAP data in Node Format.
 *
 * Nodes from here should be sent to the corresponding Parser and Converter in
 * order to generate final models for VAST and VMAP data.
 */
open class AviaVastBaseNode {

    enum class Type {
        VMAP,
        VAST
    }

    /**
     * Stays null until set. Both type and exception are mutable so a parser can fill them after
     * construction.
     */
    var type: Type? = null

    /**
     * Reference to exception if parsing was unsuccessful, otherwise null
     */
    var exception: Exception? = null

    override fun toString(): String {
        return "AviaVastBaseNode(" +
                "type=$type, " +
                "exception=$exception" +
                ")"
    }

}
