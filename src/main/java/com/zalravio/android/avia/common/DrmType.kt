package com.zalravio.android.avia.common

/**
 * DRM type implementations:
 *    - None
 *    - Widevine, aka. Google Widevine
 *    - PlayReady, aka. Microsoft PlayReady
 */
enum class DrmType(val str: String) {
    /**
     * DRM is disabled
     */
    NONE("None"),

    /**
     * Google Widevine DRM type
     */
    WIDEVINE("Widevine"),

    /**
     * Microsoft PlayReady DRM type
     */
    PLAYREADY("PlayReady");

    override fun toString(): String {
        return str
    }

    /**
     * Every value except NONE counts as enabled, including any constant added later.
     */
    val enabled: Boolean
        get() = this != NONE
}
