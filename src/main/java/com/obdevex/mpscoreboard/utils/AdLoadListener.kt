/*
 * Shows or hides a banner container as its Google ad loads or fails. On load, the container slides
 * back to its resting position. Outside landscape it is also made visible. On failure it is set to
 * GONE.
 */
package com.obdevex.mpscoreboard.utils

import android.app.Activity
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadListener(private val activity: Activity, private val adContainer: LinearLayout) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()

        // In landscape the visibility is left unchanged, so a container hidden earlier stays
        // hidden even though its translation is reset.
        if (activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            adContainer.visibility = View.VISIBLE
        }
        adContainer.animate()?.translationY(0f)
        Log.d("AdResponse", "Google AdLoaded")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        // Message and code are joined with no separator, so a message "No fill" with code 3 logs
        // "No fill3".
        Log.d("AdResponse", "Google onAdFailedToLoad: ${adError.message}${adError.code}")
        adContainer.visibility = View.GONE
    }

}
