/*
 * Fetches an athlete's news one page at a time from mpRepoImpl, and publishes a loading flag and
 * each page's data through LiveData.
 */
package com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailNews
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class AthleteNewsViewModel : BaseViewModel() {
    private val _loadingLD = MutableLiveData<Boolean>()
    private var _athleteNewsLD = MutableLiveData<AthleteDetailNews>()
    /**
     * Starts at 1 and moves forward after each finished request, so successive getNews calls walk
     * through pages 1, 2, 3.
     */
    private var page = 1

    val loading: MutableLiveData<Boolean>
        get() = _loadingLD

    val athleteDetailNewsResponse: MutableLiveData<AthleteDetailNews>
        get() = _athleteNewsLD

    fun getNews(careerProfileId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getAthleteDetailNews(careerProfileId, page)
            _loadingLD.value = false
            _athleteNewsLD.value = response.body()?.data
            page++
        }
    }
}
