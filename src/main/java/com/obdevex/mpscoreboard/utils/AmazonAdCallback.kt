/*
 * Handles the result of an Amazon bid request by loading the Google Ad Manager view either way.
 * Both paths attach the same targeting bundle, built from the stored advertising id, the
 * limit-tracking flag and the gating status. Only a success adds the Amazon bid to the request.
 */
package com.obdevex.mpscoreboard.utils

import android.content.SharedPreferences
import android.util.Log
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdUtil
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.admanager.AdManagerAdView

class AmazonAdCallback(
    private val pageViewGuid: String,
    private val sharedPreferences: SharedPreferences,
    private val adView: AdManagerAdView

    ) : DTBAdCallback {

    override fun onFailure(error: AdError) {
        Log.d("AdResponse", "Amazon onAdFailedToLoad${error.message}")
        // With no bid, a plain Ad Manager request is built, so the view still gets an ad attempt.
        val adBuilder = MpUtil.Companion.createAdRequestBuilder(pageViewGuid, MpSharedPrefs.getAdvertisingId(sharedPreferences), MpSharedPrefs.getLimitAdTracking(sharedPreferences), MpUtil.getSdkGatingStatus(sharedPreferences, adView.context))
        adView.loadAd(adBuilder.build())
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        // maxfeat and cid are passed as null, so getAddBundle leaves those keys out, matching the
        // failure path.
        val bundle = MpUtil.Companion.getAddBundle(pageViewGuid, null, null, MpSharedPrefs.getAdvertisingId(sharedPreferences), MpSharedPrefs.getLimitAdTracking(sharedPreferences), MpUtil.getSdkGatingStatus(sharedPreferences, adView.context))
        val adRequest = DTBAdUtil.createAdManagerAdRequestBuilder(dtbAdResponse)
            .addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
            .build()
        adView.loadAd(adRequest)
        Log.d("AdResponse", "Amazon loaded")
    }
}
