/*
 * Defines the closed set of player errors: each nested subclass fixes a numeric code and a name
 * string, and passes the caller's description and optional cause straight to the base class.
 * Because the base is sealed, a Kotlin when over an AviaError can cover every subclass without an
 * else branch. Codes 6000 through 6024 are each used exactly once, plus 6998 and 6999, so no two
 * subclasses share a code.
 */
package com.zalravio.android.avia.player.dao.error

/**
 * Holds the four read-only values every error exposes; code and name come from the subclass,
 * description and exception from whoever raises it. The exception defaults to null, so an error
 * can be built from a description alone.
 */
sealed class AviaError(
    val code: Int,
    val name: String,
    val description: String,
    val exception: Exception? = null
) {

    /**
     * Every subclass has this shape: both constructor parameters are forwarded unchanged and only
     * code and name are fixed here; the next free code after the 6000 block is 6025.
     */
    class AdError(description: String, exception: Exception? = null) : AviaError(
        code = 6017,
        name = "AD_ERROR",
        description = description,
        exception = exception
    )

    class BehindLiveWindowError(description: String, exception: Exception? = null) : AviaError(
        code = 6005,
        name = "BEHIND_LIVE_WINDOW_ERROR",
        description = description,
        exception = exception
    )

    /**
     * Holds the lowest code, 6000; codes do not follow declaration order, which is alphabetical by
     * class name.
     */
    class BufferingTimeoutError(description: String, exception: Exception? = null) : AviaError(
        code = 6000,
        name = "BUFFERING_TIMEOUT_ERROR",
        description = description,
        exception = exception
    )

    class ConfigError(description: String, exception: Exception? = null) : AviaError(
        code = 6021,
        name = "CONFIG_ERROR",
        description = description,
        exception = exception
    )

    class DecoderError(description: String, exception: Exception? = null) : AviaError(
        code = 6013,
        name = "DECODER_ERROR",
        description = description,
        exception = exception
    )

    class DecorError(description: String, exception: Exception? = null) : AviaError(
        code = 6020,
        name = "DECOR_ERROR",
        description = description,
        exception = exception
    )

    class DomainUnreachableError(description: String, exception: Exception? = null) : AviaError(
        code = 6024,
        name = "DOMAIN_UNREACHABLE_ERROR",
        description = description,
        exception = exception
    )

    class DrmError(description: String, exception: Exception? = null) : AviaError(
        code = 6009,
        name = "DRM_ERROR",
        description = description,
        exception = exception
    )

    class DrmUnsupportedError(description: String, exception: Exception? = null) : AviaError(
        code = 6003,
        name = "DRM_UNSUPPORTED_ERROR",
        description = description,
        exception = exception
    )

    class EventError(description: String, exception: Exception? = null) : AviaError(
        code = 6022,
        name = "EVENT_ERROR",
        description = description,
        exception = exception
    )

    /**
     * Together with 6998, code 6999 sits apart from the 6000–6024 block, so a range check on
     * 6000..6024 excludes both.
     */
    class GeneralError(description: String, exception: Exception? = null) : AviaError(
        code = 6999,
        name = "GENERAL_ERROR",
        description = description,
        exception = exception
    )

    class InnovidAdError(description: String, exception: Exception? = null) : AviaError(
        code = 6016,
        name = "INNOVID_AD_ERROR",
        description = description,
        exception = exception
    )

    class InternalPlayerError(description: String, exception: Exception? = null) : AviaError(
        code = 6004,
        name = "INTERNAL_PLAYER_ERROR",
        description = description,
        exception = exception
    )

    class InternalPlayerTimeoutError(description: String, exception: Exception? = null) : AviaError(
        code = 6014,
        name = "INTERNAL_PLAYER_TIMEOUT_ERROR",
        description = description,
        exception = exception
    )

    class InvalidResourceConfigurationError(
        description: String,
        exception: Exception? = null,
    ) : AviaError(
        code = 6018,
        name = "INVALID_RESOURCE_CONFIGURATION_ERROR",
        description = description,
        exception = exception
    )

    class InvalidVideoSurfaceError(description: String, exception: Exception? = null) : AviaError(
        code = 6019,
        name = "INVALID_VIDEO_SURFACE_ERROR",
        description = description,
        exception = exception
    )

    class IoError(description: String, exception: Exception? = null) : AviaError(
        code = 6015,
        name = "IO_ERROR",
        description = description,
        exception = exception
    )

    class ListenerError(description: String, exception: Exception? = null) : AviaError(
        code = 6002,
        name = "LISTENER_ERROR",
        description = description,
        exception = exception
    )

    class ListenerTimeoutError(description: String, exception: Exception? = null) : AviaError(
        code = 6001,
        name = "LISTENER_TIMEOUT_ERROR",
        description = description,
        exception = exception
    )

    class ManifestError(description: String, exception: Exception? = null) : AviaError(
        code = 6008,
        name = "MANIFEST_ERROR",
        description = description,
        exception = exception
    )

    class NetworkDrmRequestError(description: String, exception: Exception? = null) : AviaError(
        code = 6012,
        name = "NETWORK_DRM_REQUEST_ERROR",
        description = description,
        exception = exception
    )

    class NetworkRequestError(description: String, exception: Exception? = null) : AviaError(
        code = 6006,
        name = "NETWORK_REQUEST_ERROR",
        description = description,
        exception = exception
    )

    /**
     * Its name string reads AD_OVERLAY_ERROR, not the class name's word order, so code matching on
     * name must use that exact string.
     */
    class OverlayAdError(description: String, exception: Exception? = null) : AviaError(
        code = 6023,
        name = "AD_OVERLAY_ERROR",
        description = description,
        exception = exception
    )

    class ResourceProviderError(description: String, exception: Exception? = null) : AviaError(
        code = 6007,
        name = "RESOURCE_PROVIDER_ERROR",
        description = description,
        exception = exception
    )

    /**
     * Its name is SIMULATED_ERROR rather than a form of the class name, and code 6998 places it
     * beside GeneralError outside the main block.
     */
    class SimulatedErrorForTesting(description: String, exception: Exception? = null) : AviaError(
        code = 6998,
        name = "SIMULATED_ERROR",
        description = description,
        exception = exception
    )

    class ThumbnailGetError(description: String, exception: Exception? = null) : AviaError(
        code = 6011,
        name = "THUMBNAIL_GET_ERROR",
        description = description,
        exception = exception
    )

    class ThumbnailLoadError(description: String, exception: Exception? = null) : AviaError(
        code = 6010,
        name = "THUMBNAIL_LOAD_ERROR",
        description = description,
        exception = exception
    )

    /**
     * Builds a one-line description that leaves out name; with no exception, the safe calls yield
     * null, so both the exception and trace parts print null.
     */
    override fun toString(): String = "AviaError{code=$code," +
            "description='$description'," +
            "exception=$exception," +
            "trace=${exception?.stackTrace}}"

    /**
     * Prefers [exception].localizedMessage over exception.message.
     */
    fun exceptionMessage(): String? {
        // Throwable's localizedMessage returns message unless overridden, so the fallback only
        // matters when an override yields null; with no exception the result is null.
        return exception?.localizedMessage ?: exception?.message
    }
}
