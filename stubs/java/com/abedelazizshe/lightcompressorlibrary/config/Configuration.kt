// Stand-in for LightCompressor (not served): the compression settings (the stand-in copies the video as is).
package com.abedelazizshe.lightcompressorlibrary.config

import com.abedelazizshe.lightcompressorlibrary.VideoQuality

data class Configuration(
    val quality: VideoQuality = VideoQuality.MEDIUM,
    val isMinBitrateCheckEnabled: Boolean = true,
    val videoBitrate: Int? = null,
    val disableAudio: Boolean = false,
    val keepOriginalResolution: Boolean = false,
)
