/*
 * Loads video lists for a team or for an athlete's career and publishes them through LiveData.
 * Both loaders share one loading flag and one video LiveData. Each sets loading to true directly,
 * so it must be called on the main thread, then fetches in viewModelScope, publishes the list and
 * clears the flag. If calls overlap, the response that arrives last wins.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.teamvideo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdevex.mpscoreboard.model.athletedetail.Video
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel

import kotlinx.coroutines.launch

class TeamVideoViewModel : BaseViewModel() {

    private val _loadingLD = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean>
        get() = _loadingLD

    private var _videosLD = MutableLiveData<List<Video>>()
    val teamVideosResponse: MutableLiveData<List<Video>>
        get() = _videosLD

    fun getTeamVideos(schoolId: String?, allSeasonId: String?, sort: Int) {
        val loadingLD = _loadingLD
        loadingLD.value = true

        viewModelScope.launch {

            // Null ids are sent as empty strings, and a response without a body sets the video
            // LiveData to null.
            val myResponse = mpRepoImpl.getTeamVideos(schoolId.orEmpty(), allSeasonId.orEmpty(), 1, 60, sort)

            _videosLD.value = myResponse.body()?.data
            loadingLD.value = false
        }
    }

    fun getCareerVideos(careerId: String?, sort: Int) {
        val loadingLD = _loadingLD
        loadingLD.value = true
        viewModelScope.launch {
            val myResponse = mpRepoImpl.getAthleteDetailVideos(careerId.orEmpty(), 1, 60, sort)
            // Career videos sit one level deeper in the response than team videos, under
            // data.videos.
            _videosLD.value = myResponse.body()?.data?.videos
            loadingLD.value = false
        }
    }

}
