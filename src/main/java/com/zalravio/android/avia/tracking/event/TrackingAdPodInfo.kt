/*
 * Serializable ad pod description for tracking events: optional position and ad count, plus a
 * required pod type.
 */
package com.zalravio.android.avia.tracking.event

import kotlinx.serialization.Serializable

@Serializable
data class TrackingAdPodInfo(
    val index: Int? = null,
    val adCount: Int? = null,
    val type: Type
) {
    enum class Type {
        PRE_ROLL,
        MID_ROLL,
        POST_ROLL;

        /**
         * Each flag matches only its own constant, so exactly one is true for any value.
         */
        val preRoll: Boolean
            get() = this == PRE_ROLL

        val midRoll: Boolean
            get() = this == MID_ROLL

        val postRoll: Boolean
            get() = this == POST_ROLL
    }
}
