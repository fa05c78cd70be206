/*
 * Extends the URI resource configuration with a timed-event owner and ad settings; each is a
 * mutable property holding its default until the caller sets it.
 */
package com.zalravio.android.avia.player.dao

class SuperBowlResourceConfiguration : UriResourceConfiguration() {

    var timedEventOwner: String? = null


    var adTemplate: String? = null
    /**
     * Defaults to DEFAULT_AD_TIMEOUT, which is 30; unlike the DAI snap durations, no setter checks
     * the value.
     */
    var adTimeout: Int = DEFAULT_AD_TIMEOUT
    var isAllowAdUriModifications: Boolean = true

    /**
     * Supply a Map containing ad params.
     */
    var adParameters: Map<String, String> = HashMap()

    companion object {
        const val DEFAULT_AD_TIMEOUT = 30
    }
    override fun toString(): String {
        return "SuperBowlResourceConfiguration(" +
            "parent=${super.toString()}, " +
            "timedEventOwner=$timedEventOwner, " +
            "adTemplate=$adTemplate, " +
            "adTimeout=$adTimeout, " +
            "isAllowAdUriModifications=$isAllowAdUriModifications, " +
            "adParameterMap=$adParameters)"
    }
}
