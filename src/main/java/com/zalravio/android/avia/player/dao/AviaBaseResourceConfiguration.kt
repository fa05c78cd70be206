package com.zalravio.android.avia.player.dao

import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.upstream.DataSource
import com.zalravio.android.avia.common.ContentType
import com.zalravio.android.avia.common.DrmType
import com.zalravio.android.avia.player.player.resource_provider.dao.AviaResourceProviderInterface

/**
 * Define an abstract class that represents methods to set all the resources related values
 * in a data container.
 */
abstract class AviaBaseResourceConfiguration {

    /* Unique content identifier */
    var id: Long? = null

    /* Unique content code */
    var contentId: String? = null

    /**
     * Short human-friendly description of the content.
     */
    var title: String? = null

    /**
     * The [ContentType] of the resource
     */
    var contentType: ContentType = ContentType.VOD

    /**
     * The path as string of the video to be played. A valid value could be a path to a remote url
     * as to a file on the device.
     * The string representation of resource location, e.g. https://example.com/video.mp4
     */
    var uri: String? = null

    /**
     * The [DrmType] of the resource
     */
    var drmType: DrmType = DrmType.NONE

    /**
     * The URI of the server used to provide the DRM license
     * e.g. https://example.com/widevine/license
     */
    var drmLicenseUri: String? = null

    /**
     * Represents HTTP headers that need to be send with the license request
     */
    var drmHeaders: Map<String, String>? = null

    /**
     * Represents HTTP headers that need to be send with the content request
     */
    var contentHeaders: Map<String, String>? = null

    /**
     * Start position that needs to be set for the content to be played, -1 when not set
     */
    var startPosition: Long = -1L

    /**
     * Indicates we need to start playing the content automatically once is prepared. The default
     * value of this flag is true.
     */
    var isAutoPlay = true

    /**
     * Captions available for the content.
     *
     * The map structure is language -> String representation of Uri
     */
    var captionUris = hashMapOf<String, String>()

    /**
     * The URI related to the thumbnail content preview
     */
    var thumbnailUri: AviaThumbnail.Uri? = null

    /**
     * The URI used to fetch the ad
     */
    var fetchAdUri: String? = null

    /**
     * Delay used when fetching the ad
     */
    var fetchAdDelay: Long? = null

    /**
     * Indicates if the content uri provides a 360 video or not
     */
    var isVr360 = false

    /**
     * Reference to a [AviaResourceProviderInterface] object that could be used to filter the initial
     * content uri into a different one
     */
    var customResourceProvider: AviaResourceProviderInterface? = null

    /**
     * Data source used to load the content
     */
    var dataSource: DataSource.Factory? = null

    /**
     * The DRM session manager that should be used to handle the drm protected content.
     */
    var drmSessionManager: DrmSessionManagerProvider? = null

    /**
     * Is used for offline video
     * Defines which renditions should be loaded for offline playback
     */
    var offlineStreamKeys: List<StreamKey>? = null

    /**
     * Is used for offline video
     * Define which license has been downloaded to disk
     */
    var offlineKeySetId: ByteArray? = null

    /**
     * Indicates if ad tracking is limited for this content
     */
    var isLimitAdTracking = false

    /**
     * Advertising identifier
     */
    var advertisingId: String? = null

    /**
     * Boolean representing whether a time stamp/token has been added to the asset or passed in with the domain or url
     */
    var isTimeTokenized = false

    /**
     * Boolean representing whether this content has some child protection
     */
    var isChildProtection = false

    /**
     * Indicates if the content is played under some LTS restrictions
     */
    var isLtsRestricted = false

    /**
     * Identifier of the player session
     */
    var playerSessionId: String? = null

    /**
     * Indicates if the content is live, i.e. anything other than [ContentType.VOD]
     */
    val isLive: Boolean
        get() = contentType != ContentType.VOD


    /**
     * Set the caption uri corresponding to the given language
     * @param language language code associated with the caption
     * @param uri the uri of the caption associated with the provided language
     */
    fun setCaptionUri(language: String, uri: String) {
        // A second call with the same language replaces the earlier uri, since the language is the
        // map key. No check is made on either value, so an empty language or uri is stored as
        // given. The map is a HashMap, so reading it back gives no fixed order of languages.
        captionUris[language] = uri
    }

    /**
     * The class name in this text is written literally, so subclasses that don't override this
     * method report themselves as AviaBaseResourceConfiguration. The offline stream keys, the
     * offline key set id and the LTS flag are not part of the output, and neither is isLive, which
     * can be derived from the content type.
     */
    override fun toString(): String {
        return "AviaBaseResourceConfiguration(id=$id, " +
                "contentId=$contentId, " +
                "title=$title, " +
                "type=$contentType, " +
                "uri=$uri, " +
                "drmType=$drmType, " +
                "drmLicenseUri=$drmLicenseUri, " +
                "drmHeaders=$drmHeaders, " +
                "contentHeaders=$contentHeaders, " +
                "startPosition=$startPosition, " +
                "isAutoPlay=$isAutoPlay, " +
                "captionUris=$captionUris, " +
                "thumbnailUri=$thumbnailUri, " +
                "fetchAdUri=$fetchAdUri, " +
                "fetchAdDelay=$fetchAdDelay, " +
                "isVr360=$isVr360, " +
                "customResourceProvider=$customResourceProvider, " +
                "drmSessionManager=$drmSessionManager, " +
                "isLimitAdTracking=$isLimitAdTracking, " +
                "advertisingId=$advertisingId, " +
                "isTimeTokenized=$isTimeTokenized, " +
                "isChildProtection=$isChildProtection, " +
                "dataSource=$dataSource, " +
                "playerSessionId=$playerSessionId)"
    }
}
