/*
 * Lets an object receive a player info provider, or clear it with null.
 */
package com.zalravio.android.avia.tracking.event.provider

interface TrackingPlayerInfoConsumer {
    fun setProvider(provider: TrackingPlayerInfoProvider?)
}
