/*
 * Holds a mutable snapshot of a player's playback, buffering, track, format, ad and resource
 * state, and derives read-only values from it. Callers fill the public fields directly. clone
 * gives a copy that can change on its own. The computed properties read videoFormat, audioFormat,
 * frameSize and resourceConfiguration each time they are called, so they always reflect the
 * current field values.
 */
package com.zalravio.android.avia.player.dao

import com.google.common.collect.ImmutableMap
import com.zalravio.android.avia.player.dao.ad.AviaAd
import com.zalravio.android.avia.player.dao.ad.AviaAdPod
import com.zalravio.android.avia.player.player.core.AviaPlayer
import java.util.Locale

/**
 * Every field has a default, so an empty constructor call is valid; note that volume starts at
 * 100, abrFactor at 1.0, and each instance gets its own new statistics object.
 */
data class AviaPlayerInfo(
    var bufferSize: Long = 0,
    var absoluteDuration: Long = 0,
    var absolutePosition: Long = 0,
    var isPlaying: Boolean = false,
    var isLoading: Boolean = false,
    var isMuted: Boolean = false,
    var isBuffering: Boolean = false,
    var captionTracks: ImmutableMap<AviaFormat, TrackIndex>? = null,
    var audioTracks: ImmutableMap<AviaFormat, TrackIndex>? = null,
    var videoTracks: ImmutableMap<AviaFormat, TrackIndex>? = null,
    var mediaFormat: AviaFormat? = null,
    var mediaFormatPresentationTime: Long = 0,
    var timeToFirstFrame: Long = 0,
    var videoFormat: AviaFormat? = null,
    var audioFormat: AviaFormat? = null,
    var speed: Double = 0.0,
    var bitrateEstimate: Long = 0,
    var manifestTimeForLive: AviaManifestTime? = null,
    var cdn: String? = null,
    var contentPosition: Long = 0,
    var contentDuration: Long = 0,
    var adPosition: Long = 0,
    var adPods: List<AviaAdPod>? = null,
    var adPod: AviaAdPod? = null,
    var ad: AviaAd? = null,
    var isLiveEdge: Boolean = false,
    var streamId: String? = null,
    var resourceConfiguration: AviaBaseResourceConfiguration? = null,
    var isBufferLoading: Boolean = false,
    var memoryUsage: Long = 0,
    var volume: Int = 100,
    var frameRate: Double = 0.0,
    var thumbnailMemoryUsage: Long = 0,
    var thumbnailFileUsage: Long = 0,
    var cacheFileUsage: Long = 0,
    var isStartPlayback: Boolean = false,
    var isOmidCalls: Boolean = false,
    var manifestRefreshInterval: Long = 0,
    var manifestDuration: Long = 0,
    var isMultiPeriod: Boolean = false,
    var droppedFrames: Long = 0,
    var frameSize: AviaFrameSize? = null,
    var playerSize: AviaFrameSize? = null,
    var maxVideoSize: Int = 0,
    var minBitrate: Long = 0,
    var maxBitrate: Long = 0,
    var isCriticalError: Boolean = false,
    var forcedCaption: String? = null,
    var mediaAssetStartTime: Long = 0,
    var tickerTimeDiff: Long = 0,
    var playerState: AviaPlayer.PlayerStateEnum? = null,
    var manifestType: AviaPlayer._ContentAssetTypeEnum? = null,
    var bufferDuration: Long = 0,
    var combinedBitrate: Long = 0,
    var bestAudioTrack: String? = null,
    var mimeType: String? = null,
    var isSsai: Boolean = false,
    var isDebug: Boolean = false,
    var manifestMinBuffer: Long = 0,
    var isHdr: Boolean = false,
    var colorSpace: String? = null,
    var isColorRangeFull: Boolean = false,
    var statistics: AviaPlayerStatistics = AviaPlayerStatistics(),
    var liveOffset: Long = 0,
    var bufferedPosition: Long = 0,
    var abrFactor: Double = 1.0,
    var maxSeletableBitrate: Long = 0,
    var isCustomABR: Boolean = false,
    var isFallback: Boolean = false
) : Cloneable {
    // Deep-copies the ad data and statistics; other fields are shared.
    public override fun clone(): AviaPlayerInfo {
        // The data-class copy carries over every constructor property by reference, and the named
        // arguments replace just these four. Track maps, formats and resource configuration stay
        // the same instances in both objects.
        return copy(
            adPods = adPods?.map { it.clone() },
            adPod = adPod?.clone(),
            ad = ad?.clone(),
            statistics = statistics.clone()
        )
    }

    // Returns null when no resourceConfiguration is set, so callers must tell "unknown" (null)
    // apart from "not live" (false); DVR content counts as live.
    val isLive: Boolean?
        get() {
            return resourceConfiguration?.let { config ->
                config.contentType.isLive || config.contentType.isDvr
            }
        }
    // Like isDolbyVision and isPremiumAudio, this reports false rather than null when the relevant
    // format has not been set.
    val isHdr10: Boolean
        get() {
            return videoFormat?.isHdr10() ?: false
        }
    val isDolbyVision: Boolean
        get() {
            return videoFormat?.isDolbyVision() ?: false
        }
    val isPremiumAudio: Boolean
        get() {
            return audioFormat?.isPremiumAudio() ?: false
        }
    val rendition: String?
        get() {
            return listOf(
                frameSize?.let { "${it.width}x${it.height}" },
                videoFormat?.let { format ->
                    when {
                        // Locale.US keeps the decimal point a dot on any device locale; bitrate
                        // 1500000 becomes "1.5Mbps".
                        format.bitrate >= 1000000 -> String.format(Locale.US, "%.1f", format.bitrate / 1000000.0) + "Mbps"
                        // A bitrate of zero or less yields null, so only the resolution appears,
                        // if there is one.
                        format.bitrate > 0 -> String.format(Locale.US, "%.1f", format.bitrate / 1000.0) + "kbps"
                        else -> null
                    }
                }
            ).filterNotNull()
            .takeIf { it.isNotEmpty() }
            ?.joinToString("@")
        }
}
