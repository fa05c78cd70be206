/*
 * Passes a stats deep link between fragments that share this ViewModel. One side calls
 * setDeepLinkStats on the main thread, and the others observe deepLinkStats, a read-only view of
 * the same LiveData.
 */
package com.obdevex.mpscoreboard.ui.athletedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obdevex.mpscoreboard.model.athletedetail.StatsDeepLinkModel

class AthleteDetailFragmentCommunicateViewModel : ViewModel() {
    private val statsDeepLinkLd = MutableLiveData<StatsDeepLinkModel>()

    fun setDeepLinkStats(statsDeepLinkModel: StatsDeepLinkModel) {
        statsDeepLinkLd.value = statsDeepLinkModel
    }

    val deepLinkStats: LiveData<StatsDeepLinkModel> get() {
        return statsDeepLinkLd
    }
}
