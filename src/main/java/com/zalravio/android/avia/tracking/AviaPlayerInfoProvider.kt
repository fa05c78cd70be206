/*
 * Implements TrackingPlayerInfoProvider by keeping the content position in a plain mutable
 * property.
 */
package com.zalravio.android.avia.tracking

import com.zalravio.android.avia.tracking.event.provider.TrackingPlayerInfoProvider

internal class AviaPlayerInfoProvider : TrackingPlayerInfoProvider{
    //Defaults to -1L.
    override var contentPosition: Long = -1L
}
