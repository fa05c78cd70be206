/*
 * Extends the Google base resource configuration with ad settings: a nullable ad URI, a bitrate
 * cap (0 by default), counter and URI-modification flags, and optional extra MIME types, all plain
 * mutable properties with defaults.
 */
package com.zalravio.android.avia.player.dao

class IMAResourceConfiguration : AviaGoogleBaseResourceConfiguration() {

    var adUri: String? = null

    var maxAdBitrate: Long = 0L

    var useGoogleAdCounter:Boolean = false

    var allowAdUriModifications: Boolean = true

    // Additional mime types to play.
    var additionalMimeTypes: MutableList<String>? = null

    /**
     * Begins with the parent's own string form, then lists the ad fields; useGoogleAdCounter is
     * not among them.
     */
    override fun toString(): String {
        return "IMAResourceConfiguration(" +
                "parent=${super.toString()}, " +
                "adUri=$adUri, " +
                "maxAdBitrate=$maxAdBitrate, " +
                "adContainer=$adContainer, " +
                "adControl=$adControl, " +
                "featureFlags=$featureFlags, " +
                "allowAdUriModifications=$allowAdUriModifications, " +
                "additionalMimeTypes=$additionalMimeTypes)"
    }
}
