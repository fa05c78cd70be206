/*
 * Declares a callback contract through which playback tracking events are handed to whoever
 * implements it, covering buffering, errors, ad and content lifecycle, resources, and player or
 * app state changes. Every method has an empty default body, so an implementer overrides only the
 * events it cares about and ignores the rest. Nearly every callback receives a TrackingPlayerInfo
 * followed by a Snapshot, and a few add event-specific data after those two. When the caller
 * leaves out the snapshot, the default expression builds a new Snapshot() for that call.
 */
package com.zalravio.android.avia.tracking.event

import com.zalravio.android.avia.common.dao.AviaID3
import com.zalravio.android.avia.tracking.config.Snapshot

/**
 * Overrides of these methods cannot declare their own parameter defaults in Kotlin, so the
 * Snapshot() default written here applies no matter which implementation receives the call.
 */
interface TrackingEventHandler {

    // Buffering

    fun onAdBufferingStart(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    /**
     * The start and end callbacks are separate methods with no shared state in this interface, so
     * pairing each start with its end is left to the implementer.
     */
    fun onAdBufferingEnd(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onContentBufferingStart(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onContentBufferingEnd(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    // Errors

    fun onAdError(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
        trackingErrorInfo: TrackingErrorInfo,
    ) { }

    /**
     * trackingErrorInfo comes after the defaulted snapshot, so a caller that omits the snapshot
     * has to pass the error info as a named argument, for example onContentError(info,
     * trackingErrorInfo = err).
     */
    fun onContentError(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
        trackingErrorInfo: TrackingErrorInfo,
    ) { }

    /**
     * Follows the same parameter order as the other two error callbacks, so the same
     * named-argument rule applies when the snapshot is left out.
     */
    fun onResourceError(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
        trackingErrorInfo: TrackingErrorInfo,
    ) { }

    // Ad events

    fun onAdLoad(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    /**
     * Pause and resume are only notifications, and nothing in this interface checks that a resume
     * follows a pause.
     */
    fun onAdPause(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAdResume(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAdPodLoad(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAdStart(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAdClick(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAdTap(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAdSkip(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAdSeekStart(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAdSeekEnd(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAdPodStart(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAdPodEnd(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAdEnd(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    /**
     * Progress callbacks receive nothing beyond the player info and snapshot, so any position or
     * elapsed value has to come from those two objects.
     */
    fun onAdProgress(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    /**
     * adQuartile is a required parameter with no default, and it comes after the defaulted
     * snapshot, so it must be named whenever the snapshot is omitted.
     */
    fun onAdQuartile(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
        adQuartile: AdQuartile,
    ) { }

    fun onAdManifest(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    // Content events

    fun onContentLoad(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onContentPause(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onContentResume(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onContentStart(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onContentEnd(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onContentProgress(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    /**
     * This callback carries no duration argument, so an implementer has to read the duration from
     * the player info or the snapshot.
     */
    fun onContentDurationReady(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onContentSeekStart(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onContentSeekEnd(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onContentSegmentStart(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onContentSegmentEnd(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onContentSegmentLoad(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    // Resource events

    fun onResourceLoad(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onResourceStart(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onResourceEnd(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    // State update events

    fun onStateChanged(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
        name: String,
        active: Boolean,
    ) { }

    /**
     * Like every other callback here, this has an empty default body, so an implementer that does
     * not override it receives nothing.
     */
    fun onTicker(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAppForegrounded(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAppBackgrounded(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onCdnChanged(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onVideoBitRateChanged(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAudioTrackChanged(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onFrameRateChanged(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    /**
     * The star projection lets this method accept an AviaID3 with any type argument, but an
     * implementation can only read its payload through the out-projected type.
     */
    fun onId3Data(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
        id3: AviaID3<*>,
    ) { }

    /**
     * This is the only callback that takes no TrackingPlayerInfo, so it can be raised without a
     * player, and the event name is its first parameter.
     */
    fun onAppCustomEvent(
        eventName: String,
        snapshot: Snapshot = Snapshot(),
    ) { }

    fun onAudioBitRateChanged(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    /**
     * liveEdge carries the new value as a Boolean, and because it follows the defaulted snapshot
     * it must be named when the snapshot is omitted.
     */
    fun onLiveEdgeChanged(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
        liveEdge: Boolean,
    ) { }

    fun onLiveToVod(
        trackingPlayerInfo: TrackingPlayerInfo,
        snapshot: Snapshot = Snapshot(),
    ) { }

    /**
     * The enum has only three constants, so a caller of onAdQuartile has no fourth quartile value
     * to pass.
     */
    enum class AdQuartile { FIRST, SECOND, THIRD }
}
