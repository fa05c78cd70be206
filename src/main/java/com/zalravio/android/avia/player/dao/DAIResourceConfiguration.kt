package com.zalravio.android.avia.player.dao

import com.zalravio.android.avia.common.logging.AviaLog

class DAIResourceConfiguration : AviaGoogleBaseResourceConfiguration() {

    var daiId: String? = null
    var daiApiKey: String? = null
    var daiCmsId: String? = null

    /**
     * Supply a Map containing ad params.
     */
    var adParameters: MutableMap<String, String> = HashMap()

    // Enable nonce
    var isEnableNonce: Boolean = false

    var isGoogleAdCounter: Boolean = false

    // Request asset type [HLS, DASH]
    enum class RequestAssetType {
        HLS, DASH
    }

    /**
     * Stays null until a caller picks HLS or DASH.
     */
    var requestAssetType: RequestAssetType? = null

    var streamActivityMonitorId: String? = null

    var authToken: String? = null

    /**
     * The length of the snap back limit for the transition into the end of an ad break.
     *
     * Values below 500 ms are logged as invalid and raised to 500 ms.
     */
    var adSnapBackDuration: Long = -1
        set(value) {
            // The initializer bypasses this setter, so the field holds -1 until a value is
            // assigned. After that it is always at least 500; for example, 200 is stored as 500
            // and 800 stays 800.
            var currentValue = value
            if (value < 500) {
                AviaLog.Loggers.w("Invalid ad snap back duration: $value")
                currentValue = 500L
            }
            field = currentValue
        }

    /**
     * The length of the snap forward limit for the transition into each ad.
     *
     * Values below 500 ms are logged as invalid and raised to 500 ms.
     */
    var adSnapForwardDuration: Long = -1
        set(value) {
            // The same clamp as the snap back setter applies. -1 remains only while the value is
            // never assigned, and zero or negative input is stored as 500.
            var currentValue = value
            if (value < 500) {
                AviaLog.Loggers.w("Invalid ad snap forward duration: $value")
                currentValue = 500L
            }
            field = currentValue
        }

    // Enable or disable pod serving
    var isPodServing: Boolean = false

    var networkCode: String? = null

    // Asset URL String Format
    var assetUrlStringFormat: String? = null

    var retryOnStreamError: Boolean = false

    /**
     * The label usePodServing reports isPodServing. adContainer, adControl and featureFlags are
     * inherited from the base configuration.
     */
    override fun toString(): String {
        return "DAIResourceConfiguration(" +
            "parent=${super.toString()}, " +
            "daiId=${daiId}, " +
            "daiApiKey=${daiApiKey}, " +
            "daiCmsId=${daiCmsId}, " +
            "adParameters=${adParameters}, " +
            "adContainer=${adContainer}, " +
            "isEnableNonce=${isEnableNonce}, " +
            "requestAssetType=${requestAssetType}, " +
            "streamActivityMonitorId=${streamActivityMonitorId}, " +
            "authToken=${authToken}, " +
            "adControl=${adControl}, " +
            "featureFlags=${featureFlags}, " +
            "adSnapBackDuration=${adSnapBackDuration}, " +
            "adSnapForwardDuration=${adSnapForwardDuration}, " +
            "usePodServing=${isPodServing}, " +
            "networkCode=${networkCode}, " +
            "assetUrlStringFormat=${assetUrlStringFormat}, " +
            "retryOnStreamError=${retryOnStreamError}" +
            ")"
    }
}
