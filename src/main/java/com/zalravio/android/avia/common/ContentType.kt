package com.zalravio.android.avia.common

/**
 * [Enum] class declaration that represents the type of the content
 *
 * Possible streaming content types:
 *  1. VoD
 *  2. Live
 *  3. DVR (Dissimilar to Live content, DVR is a live content which can be
 *  rewinded a bit to see the previous action)
 *
 * [str] a content type name in string
 */
enum class ContentType(val str: String) {
    /**
     * VoD (Video on Demand) is a playable content which is pre-recorded
     */
    VOD("VoD"),

    /**
     * Live is a playable content which is live-recorded the moment it is playing
     */
    LIVE("Live"),

    /**
     * DVR (Dissimilar to Live content, DVR is a live content which can be
     *  rewinded a bit to see the previous action)
     */
    DVR("DVR");

    /**
     * Helper function to get the value of the Content Type as human readable text
     *
     * @return [String] a [ContentType] value label
     */
    override fun toString(): String {
        // Returns the label, not the constant name, so valueOf(toString()) fails for VOD and LIVE
        // ("VoD" and "Live" differ from "VOD" and "LIVE").
        return str
    }

    /**
     * Each flag matches exactly one constant, so DVR content is neither live nor VoD here.
     */
    val isVod: Boolean
        get() = this == VOD
    val isLive: Boolean
        get() = this == LIVE
    val isDvr: Boolean
        get() = this == DVR

}
