/*
 * Runs the first step of the banner bid chain. A Nimbus bid sets a dynamic price on the prepared
 * Google request and loads it into the view. A Nimbus error hands off to the Amazon request, and
 * AmazonAdCallback then loads the same view itself.
 */
package com.obdevex.mpscoreboard.utils

import android.content.SharedPreferences
import android.util.Log
import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.NimbusError
import com.adsbynimbus.lineitem.applyDynamicPrice
import com.adsbynimbus.render.AdController
import com.adsbynimbus.request.NimbusResponse
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

class NimbusListener(private val googleAdRequest: AdManagerAdRequest.Builder, private val adView: AdManagerAdView, private val pageViewGuid: String, private val sharedPreferences: SharedPreferences) :
    NimbusAdManager.Listener {

    override fun onAdResponse(nimbusResponse: NimbusResponse) {
        super.onAdResponse(nimbusResponse)
        // The price must be applied to the builder before build(), or the loaded request carries
        // no Nimbus bid.
        googleAdRequest.applyDynamicPrice(nimbusResponse)
        adView.loadAd(googleAdRequest.build())
        Log.d("AdResponse", "AdLoaded Nimbus")
    }

    override fun onError(nimbusError: NimbusError) {
        super.onError(nimbusError)
        Log.d("AdResponse", "Nimbus onAdFailedToLoad${nimbusError.message} errorType: ${nimbusError.errorType.name}")
        // No Google load happens here. The Amazon callback performs it on success and on failure.
        MpUtil.callAmazonAds(adView, pageViewGuid, sharedPreferences)
    }

    override fun onAdRendered(adController: AdController) {
    }
}
