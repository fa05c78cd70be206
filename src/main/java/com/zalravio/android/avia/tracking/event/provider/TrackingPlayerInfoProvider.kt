/*
 * Exposes a player's content position as a readable and writable Long.
 */
package com.zalravio.android.avia.tracking.event.provider

interface TrackingPlayerInfoProvider {
    var contentPosition: Long
}
