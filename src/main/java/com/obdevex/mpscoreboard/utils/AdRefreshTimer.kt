/*
 * Refreshes a banner on a fixed schedule. The countdown runs for 999999999 ms, about 11.5 days,
 * and each 30-second tick rebuilds the ad through MpUtil.loadAd with the stored container, unit,
 * names and preferences. The caller must start it.
 */
package com.obdevex.mpscoreboard.utils

import android.app.Activity
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.util.Log
import android.widget.LinearLayout

class AdRefreshTimer(private val adContainer: LinearLayout?, private val adUnitId: String, private val nimbusAdName: String, private val pageViewGuid: String, private val sharedPreferences: SharedPreferences, private val activity: Activity) : CountDownTimer(
    999999999L, 30000L) {

    /**
     * Android delivers the first tick right after start(), so the first ad loads without a
     * 30-second wait.
     */
    override fun onTick(p0: Long) {
        Log.d("initAd", "initAd")
        MpUtil.Companion.loadAd(adContainer, adUnitId, nimbusAdName, pageViewGuid, sharedPreferences, activity)
    }

    override fun onFinish() {

    }
}
