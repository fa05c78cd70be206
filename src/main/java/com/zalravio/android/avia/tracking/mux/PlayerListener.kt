/*
 * Holds player state that other code writes into its public fields, and hands it to the Mux SDK
 * through IPlayerListener getters; it also inherits EventBus for event dispatch. Most getters
 * replace unset values with defaults: 0 for position, false for paused and buffering, and -1 for
 * sizes, bitrate and frame rate. The MIME type and duration pass null through unchanged. The
 * live-stream timing getters return a constant 0.
 */
package com.zalravio.android.avia.tracking.mux

import com.mux.stats.sdk.core.events.EventBus
import com.mux.stats.sdk.muxstats.IPlayerListener

class PlayerListener : EventBus(), IPlayerListener {
    var assetMimeType: String? = null
    var duration: Long? = null
    var videoSourceWidth: Int? = null
    var videoSourceHeight: Int? = null
    var sourceBitrate: Int? = null
    var sourceFrameRate: Float? = null
    /**
     * position, paused and buffering start non-null but can still be set to null, so their getters
     * keep a fallback.
     */
    var position: Long? = 0L

    var paused: Boolean? = false
    var buffering: Boolean? = false

    override fun getCurrentPosition(): Long {
        return position ?: 0L
    }

    override fun getMimeType(): String? {
        return assetMimeType
    }

    override fun getSourceWidth(): Int? {
        return videoSourceWidth ?: -1
    }

    override fun getSourceHeight(): Int? {
        return videoSourceHeight ?: -1
    }

    override fun getSourceDuration(): Long? {
        return duration
    }

    override fun isPaused(): Boolean {
        return paused ?: false
    }

    override fun isBuffering(): Boolean {
        return buffering ?: false
    }

    /**
     * The player view size reads the same fields as the source size, so both pairs always report
     * equal values.
     */
    override fun getPlayerViewWidth(): Int {
        return videoSourceWidth ?: -1
    }

    override fun getPlayerViewHeight(): Int {
        return videoSourceHeight ?: -1
    }

    override fun getSourceAdvertisedBitrate(): Int? {
        return sourceBitrate ?: -1
    }

    override fun getSourceAdvertisedFramerate(): Float? {
        return sourceFrameRate ?: -1f
    }

    override fun getPlayerProgramTime(): Long? {
        return 0L
    }

    override fun getPlayerManifestNewestTime(): Long? {
        return 0
    }

    override fun getVideoHoldback(): Long? {
        return 0
    }

    override fun getVideoPartHoldback(): Long? {
        return 0
    }

    override fun getVideoPartTargetDuration(): Long? {
        return 0
    }

    override fun getVideoTargetDuration(): Long? {
        return 0
    }

}
