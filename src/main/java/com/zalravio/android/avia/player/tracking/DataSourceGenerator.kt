/*
 * Builds one flat snapshot of player state for tracking. generate reads the ad, content, format,
 * track and size fields of an AviaPlayerInfo, plus the optional error, the network type and the
 * device capabilities, and writes them into a HashMap under fixed keys. Caller-supplied values are
 * merged in last, and the map is wrapped in a MapDataSource. The private helpers turn the frame
 * size and the device capabilities into strings for single keys.
 */
package com.zalravio.android.avia.player.tracking

import android.content.Context
import com.zalravio.android.avia.common.VideoResolution
import com.zalravio.android.avia.common.util.AviaTime
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration
import com.zalravio.android.avia.player.dao.AviaDeviceCapabilities
import com.zalravio.android.avia.player.dao.AviaPlayerInfo
import com.zalravio.android.avia.player.dao.DAIResourceConfiguration
import com.zalravio.android.avia.player.dao.error.AviaError
import com.zalravio.android.avia.player.player.core.AviaPlayer
import com.zalravio.android.avia.tracking.data.NetworkType
import com.zalravio.avia.tracking.data.DataSource
import com.zalravio.avia.tracking.data.MapDataSource

class DataSourceGenerator {
    companion object {
        /**
         * Builds a new map on every call and queries the context for the network type and the
         * capability list each time. A null error leaves all four error keys null rather than
         * absent.
         */
        fun generate(context: Context, aviaPlayerInfo: AviaPlayerInfo, error: AviaError?, additionalValues: Map<String, Any?>) : DataSource {
            aviaPlayerInfo.run {
                // Each property is read once into a local, so all keys derived from the same ad
                // pod, ad or format come from a single read.
                val adPodLocal = adPod
                val adLocal = ad
                val drmType = resourceConfiguration?.drmType
                val frameSize = frameSize
                val playerSize = playerSize
                val audioFormat = audioFormat
                val videoFormat = videoFormat

                return MapDataSource(
                    hashMapOf<String, Any?>().let { map ->
                        // ads
                        map["adPodCount"] = adPods?.size
                        // The plain key holds the value divided by 1000 and the Ms key holds the
                        // raw value. If duration is an integer type the division truncates, so
                        // 30500 becomes 30. The same pattern is used for ad, content duration and
                        // playheads.
                        map["adPodDuration"] = adPodLocal?.duration?.div(1000)
                        map["adPodDurationMs"] = adPodLocal?.duration
                        map["adPodIndex"] = adPodLocal?.index
                        map["adPodType"] = adPodLocal?.type?.toString()
                        map["adsInPod"] = adPodLocal?.adCount
                        map["adClickThroughUrl"] = adLocal?.clickThroughUri
                        map["adCreativeId"] = adLocal?.creativeId
                        map["adDescription"] = adLocal?.description
                        map["adDuration"] = adLocal?.duration?.div(1000)
                        map["adDurationMs"] = adLocal?.duration
                        map["adId"] = adLocal?.adId
                        map["adIndex"] =  adLocal?.index
                        // Written even when no ad is playing, unlike the ad-specific keys above
                        // that become null when the ad is null.
                        map["adPlayhead"] = adPosition / 1000
                        map["adPlayheadMs"] = adPosition
                        map["adResourceUrl"] = adLocal?.uri
                        map["adStitcher"] = isSsai
                        map["adSystem"] = adLocal?.adSystem
                        map["adTitle"] = adLocal?.title
                        map["advertiserName"] = adLocal?.advertiserName
                        map["customAbr"] = isCustomABR
                        map["firstAdCreativeId"] = adLocal?.adWrapperCreativeIds?.firstOrNull()
                        map["firstAdId"] = adLocal?.adWrapperIds?.firstOrNull()
                        map["firstAdSystem"] = adLocal?.adWrapperSystems?.firstOrNull()
                        // True only when adPods is non-null and has at least one entry. adPodCount
                        // stays null when adPods itself is null.
                        map["hasAds"] = !adPods.isNullOrEmpty()
                        // Reads the ad property again here instead of using the adLocal copy taken
                        // above.
                        map["isAd"] = ad != null
                        // isSsai is mirror of adStitcher
                        map["isSsai"] = isSsai
                        // Falls back to false when there is no resource configuration.
                        map["isDaiPodServing"] = resourceConfiguration?.isDaiPodServing() ?: false
                        map["daiStreamId"] = streamId

                        // content
                        map["duration"] = contentDuration / 1000
                        map["durationMs"] = contentDuration
                        map["playhead"] = contentPosition / 1000
                        map["playheadMs"] = contentPosition

                        // live
                        map["apiFramework"] = resourceConfiguration?.customResourceProvider?.name
                        // Defaults to false when either the configuration or its DRM type is
                        // missing, while drmType below stays null in that case.
                        map["drmEnabled"] = drmType?.enabled ?: false
                        map["drmType"] = drmType?.str
                        map["isLive"] = isLive
                        map["mediaTitle"] = resourceConfiguration?.title
                        map["mediaType"] = resourceConfiguration?.contentType?.toString()
                        map["mediaUrl"] = resourceConfiguration?.uri
                        map["playerSessionId"] = resourceConfiguration?.playerSessionId

                        // player
                        map["bitrate"] = videoFormat?.bitrate
                        map["cdn"] = cdn
                        map["frameHeight"] = frameSize?.height
                        map["frameSize"] = frameSize?.toString()
                        map["frameWidth"] = frameSize?.width
                        map["isUhd"] = frameSize?.uhd
                        map["networkType"] = NetworkType.getNetworkType(context).toString()
                        map["playbackFrameRate"] = frameRate
                        map["playerHeight"] = playerSize?.height
                        map["playerSize"] = playerSize?.toString()
                        map["playerWidth"] = playerSize?.width
                        map["rendition"] = rendition
                        map["streamDeviceSupportedFormat"] = deviceCapabilities(context)
                        map["isHdr"] = isHdr

                        // tracks
                        map["audioChannels"] = audioFormat?.channelCount
                        map["audioCodec"] = audioFormat?.codec
                        map["audioLanguage"] = audioFormat?.language
                        map["audioMimeType"] = audioFormat?.mimeType
                        // captionId takes the id of the first selected caption key.
                        // captionsEnabled is null when captionTracks is null and false when no key
                        // is selected.
                        map["captionId"] = captionTracks?.keys?.firstOrNull { it.selected }?.id
                        map["captionsEnabled"] = captionTracks?.entries?.any { it.key.selected }
                        map["colorSpace"] = colorSpace
                        map["videoCodec"] = videoFormat?.codec
                        // Yields "Unknown" when the frame size or its lookup is unavailable, so
                        // this key is never null.
                        map["videoResolutionName"] = getVideoResolutionName()

                        // error
                        map["errorCode"] = error?.code
                        map["errorDescription"] = error?.description
                        map["errorMessage"] = error?.exceptionMessage()
                        map["errorName"] = error?.name

                        // player, sdk versions
                        map["playerName"] = AviaPlayer.getPlayerName()
                        map["playerVersion"] = AviaPlayer.getPlayerVersion()
                        map["frameworkName"] = "avia-exoplayer-google"
                        map["frameworkVersion"] = "2.18.7"

                        // Stamped when the snapshot is built, not when it is sent.
                        map["clientTimestamp"] = AviaTime.nowIsoUtc()

                        map["debug"] = false
                        map["isFallback"] = isFallback

                        // Merged last, so any caller key with the same name replaces the computed
                        // value, including with null.
                        map.putAll(additionalValues)
                        map
                    }
                )
            }
        }

        /**
         * True only for a DAIResourceConfiguration that is pod serving and not live. Any other
         * configuration type, or a live DAI stream, gives false.
         */
        fun AviaBaseResourceConfiguration.isDaiPodServing() : Boolean {
            return this is DAIResourceConfiguration && this.isPodServing && !this.isLive
        }

        /**
         * Returns "Unknown" both when frameSize is null and when VideoResolution has no name for
         * that width and height.
         */
        private fun AviaPlayerInfo.getVideoResolutionName() : String {
            frameSize?.let {
                return VideoResolution.getVideoResolutionName(it.width, it.height) ?: "Unknown"
            }
            return "Unknown"
        }

        /**
         * Produces a fixed-order capability list that always starts with "SDR". Each further entry
         * is added only when the matching AviaDeviceCapabilities check passes.
         */
        private fun deviceCapabilities(context: Context): String {
            val avCapabilities: AviaDeviceCapabilities = AviaDeviceCapabilities.getInstance(context)
            val caps = mutableListOf<String>().apply {
                add("SDR")
                if (avCapabilities.supportsHdr()) {
                    add("HDR")
                }
                if (avCapabilities.supportsUhd()) {
                    add("4kUHD")
                }
                if (avCapabilities.supportsAvc()) {
                    add("AVC")
                }
                if (avCapabilities.supportsVp8()) {
                    add("VP8")
                }
                if (avCapabilities.supportsVp9()) {
                    add("VP9")
                }
                if (avCapabilities.supportsHevc()) {
                    add("HEVC")
                }
                if (avCapabilities.supportsHlg()) {
                    add("HLG")
                }
                if (avCapabilities.supportsHdr10()) {
                    add("HDR10")
                }
                if (avCapabilities.supportsHdr10Plus()) {
                    add("HDR10Plus")
                }
                if (avCapabilities.supportsDolbyAtmos()) {
                    add("Dolby Atmos")
                }
                if (avCapabilities.supportsDolbyVision()) {
                    add("Dolby Vision")
                }
                if (avCapabilities.supportsDolbyDigital()) {
                    add("Dolby Digital")
                }
                if (avCapabilities.supportsDolbyDigitalPlus()) {
                    add("Dolby Digital Plus")
                }
                if (avCapabilities.supportsWidevine()) {
                    add("Widevine")
                }
                if (avCapabilities.supportsPlayReady()) {
                    add("PlayReady")
                }
            }

            // The list's toString gives a bracketed, comma-separated string. A device supporting
            // only HDR and AVC yields "[SDR, HDR, AVC]".
            return caps.toString();
        }
    }
}
