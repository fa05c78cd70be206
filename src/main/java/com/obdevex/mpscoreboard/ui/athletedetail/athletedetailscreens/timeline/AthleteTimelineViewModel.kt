/*
 * Fetches an athlete's timeline one page at a time from the repository. The loading state and each
 * page's data are published through LiveData for the fragment to observe.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailTimeline
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class AthleteTimelineViewModel: BaseViewModel() {
    /**
     * The page sent with the next request starts at 1 and rises after every completed response,
     * including ones without data.
     */
    private var page = 1

    private val _loadingLD = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> get() = _loadingLD

    private var _athleteTimelineLD = MutableLiveData<AthleteDetailTimeline>()
    val athleteDetailTimelineResponse : MutableLiveData<AthleteDetailTimeline>
        get() = _athleteTimelineLD

    init {
        ObdeVexApp.mAppComponent.inject(this)
    }

    fun getTimeline(careerProfileId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getAthleteDetailTimeline(careerProfileId, page)
            _loadingLD.value = false
            // A missing body or data posts null, which the fragment's observer skips apart from
            // resetting its loading flag.
            _athleteTimelineLD.value = response.body()?.data
            page++
        }
    }
}
