package com.zalravio.android.avia.player.dao.ad

/**
 * An Avia object representing an ad.
 */
data class AviaAd @JvmOverloads constructor(
    /**
     * The type of ad pod.
     */
    val type: AviaAdPodType,

    val companionAds: List<AviaCompanionAd> = mutableListOf(),

    /**
     * The duration of the ad.
     */
    var duration: Long = 0,

    /**
     * The index of this ad in the ad pod.
     */
    var index: Long = 0,

    /**
     * The total number of ads in this ad pod.
     */
    var count: Long = 0,

    /**
     * The parent ad pod for this ad.
     */
    var adPod: AviaAdPod? = null,

    /**
     * The id of this ad.
     */
    var adId: String? = null,

    /**
     * The id of the creative associated with this ad.
     */
    var creativeId: String? = null,

    /**
     * This ad ID for the winning bid as specified by the seller
     */
    var creativeAdId: String? = null,

    /**
     * The title of this ad.
     */
    var title: String? = null,

    /**
     * The description of this ad.
     */
    var description: String? = null,

    /**
     * A list of ad wrapper IDs associated with this ad.
     */
    var adWrapperIds: List<String>? = null,

    /**
     * A list of ad wrapper system identifiers associated with this ad.
     */
    var adWrapperSystems: List<String>? = null,

    /**
     * A list of ad wrapper creative IDs associated with this ad.
     */
    var adWrapperCreativeIds: List<String>? = null,

    /**
     * The ad server for this ad.
     */
    var adSystem: String? = null,

    /**
     * The advertiser for this ad.
     */
    var advertiserName: String? = null,

    /**
     * The survey URI for this ad.
     */
    var surveyUri: String? = null,

    /**
     * The dealId of this ad.
     */
    var dealId: String? = null,

    /**
     * Whether this ad is a linear ad or not.
     */
    var linear: Boolean = false,

    /**
     * Whether this ad can be skipped.
     */
    var skippable: Boolean = false,

    /**
     * The height of this ad.
     */
    var height: Long = 0,

    /**
     * The width of this ad.
     */
    var width: Long = 0,

    /**
     * The bitrate of this ad
     */
    var bitrate: Long = 0,

    /**
     * The trafficking parameters of this ad.
     */
    var traffickingParameters: String? = null,

    /**
     * The click through uri for this ad.
     */
    var clickThroughUri: String? = null,

    /**
     * Whether the host's own UI should be disabled for this ad.
     */
    var disableUI: Boolean = false,

    /**
     * The offset from the start of the ad after which it can be skipped.
     */
    var skipOffset: Long = 0,

    /**
     * The ad uri of this ad.
     */
    var uri: String? = null
) : Cloneable {

    /**
     * Makes clone() public and returns AviaAd, so callers get a typed copy without a cast. It
     * builds the copy through the data class copy() rather than super.clone(), so this override
     * never throws CloneNotSupportedException.
     */
    public override fun clone(): AviaAd {
        // copy() alone would share list and object references with this ad. The wrapper lists are
        // rebuilt with toList(), so later changes to this ad's lists don't reach the copy, and
        // null lists stay null. The parent pod and each companion ad go through their own clone(),
        // while strings, numbers and flags are immutable and shared as they are.
        return copy(
            adPod = adPod?.clone(),
            companionAds = companionAds.map(AviaCompanionAd::clone),
            adWrapperIds = adWrapperIds?.toList(),
            adWrapperSystems = adWrapperSystems?.toList(),
            adWrapperCreativeIds = adWrapperCreativeIds?.toList()
        )
    }
}
