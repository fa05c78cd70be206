/*
 * Holds the settings for one media item to play: format, source URI, start position, playback
 * flags, DRM license URI and type, caption URIs, an optional data source factory and an offline
 * key set. Headers go into two fixed HashMap instances through addContentHeader and addDrmHeader,
 * and toString renders most fields for logging.
 */
package com.zalravio.android.avia.player.player.core.dao

import com.google.android.exoplayer2.upstream.DataSource
import com.zalravio.android.avia.common.ContentType
import com.zalravio.android.avia.common.DrmType
import com.zalravio.android.avia.common.VideoFormat

/**
 * @suppress
 */
class AviaMediaAsset {
    var videoFormat: VideoFormat? = null
    var startPosition: Long = -1
    var isAutoPlay = true
    var contentType: ContentType? = null
    var uri: String? = null
    var drmUri: String? = null
    var drmType = DrmType.NONE
    var captionUris: Map<String, String>? = null
    /**
     * Declared val, so the map itself is never replaced and only its entries change; anyone
     * holding this reference sees later additions, and a repeated key overwrites the earlier
     * value.
     */
    val contentHeaders: MutableMap<String, String> = HashMap()
    val drmHeaders: MutableMap<String, String> = HashMap()
    var isRepeat = false
    var isPreview = false
    var isChild = false
    var dataSource: DataSource.Factory? = null
    var offlineKeySetId: ByteArray? = null
    var ltsRestricted = false


    fun addContentHeader(key: String, value: String) {
        contentHeaders[key] = value
    }

    fun addDrmHeader(key: String, value: String) {
        drmHeaders[key] = value
    }

    override fun toString(): String {
        return "AviaMediaAsset{" +
                "fileType=" + videoFormat +
                ", startPosition=" + startPosition +
                ", autoPlay=" + isAutoPlay +
                ", contentType=" + contentType +
                ", uri='" + uri + '\'' +
                ", drmUri='" + drmUri + '\'' +
                ", drmType=" + drmType +
                ", captionUri='" + captionUris + '\'' +
                ", contentHeaders=" + contentHeaders +
                ", drmHeaders=" + drmHeaders +
                ", repeat=" + isRepeat +
                ", preview=" + isPreview +
                ", child=" + isChild +
                ", dataSource=" + dataSource +
                '}'
    }
}
