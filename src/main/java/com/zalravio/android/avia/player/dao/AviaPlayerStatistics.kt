/*
 * Keeps mutable counters and last-seen values about a player, each starting at zero or null.
 * Because every field is var, holders of one instance see each other's changes unless they take a
 * clone.
 */
package com.zalravio.android.avia.player.dao

/**
 * Class used for collecting information about the current player
 */
data class AviaPlayerStatistics(var manifestLoadCount: Long = 0,
                                var drmRequestCount: Long = 0,
                                var reloadCount: Long = 0,
                                var bufferingCount: Long = 0,
                                var eventCount: Long = 0,
                                var thumbnailCount: Long = 0,
                                var id3Count: Long = 0,
                                var lastUri: String? = null,
                                var lastUriTime: Long = 0,
                                var drmKeyTime: Long = 0): Cloneable {
    /**
     * copy() gives a new instance with equal fields; all fields are primitives or String, so later
     * edits to either object never reach the other.
     */
    public override fun clone(): AviaPlayerStatistics {
        return copy()
    }
}
