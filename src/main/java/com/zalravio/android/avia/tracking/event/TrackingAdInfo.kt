package com.zalravio.android.avia.tracking.event

import kotlinx.serialization.Serializable

/**
 * Class containing details about an ad.
 *
 * @property index - Position of the ad in its pod.
 * @property position - Current position in the ad.
 * @property duration - Duration of the ad.
 * @property id - Ad identifier.
 * @property title - Title of the ad.
 * @property resourceUrl - The ad media URL.
 * @property clickThroughUri - Where a click on the ad leads.
 * @property adServer - The ad system that served the ad.
 */
@Serializable
data class TrackingAdInfo(
    val index: Int? = null,
    val position: Long? = null,
    val duration: Long? = null,
    val id: String? = null,
    val title: String? = null,
    val resourceUrl: String? = null,
    val clickThroughUri: String? = null,
    val adServer: String? = null,
)
