/*
 * Drives a video-upload screen. Each public method launches a coroutine on viewModelScope, awaits
 * one mpRepoImpl call and writes the outcome into a MutableLiveData that the screen reads through
 * the getters at the bottom. Every method except uploadVideo shares _loadingLD, setting it true
 * before the request and false once the request returns, so overlapping requests can clear the
 * flag while another is still running. Most methods report failures through a toast or
 * MpUtil.handleError rather than through LiveData.
 */
package com.obdevex.mpscoreboard.ui.videoupload

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamSeason
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster
import com.obdevex.mpscoreboard.model.videoupload.VideoUploadTeam
import com.obdevex.mpscoreboard.ui.DbHelperViewModel
import com.obdevex.mpscoreboard.utils.MpUtil
import kotlinx.coroutines.launch

class VideoUploadViewModel : DbHelperViewModel() {

    internal val _loadingLD = MutableLiveData<Boolean>()

    private val _careerTeams = MutableLiveData<List<VideoUploadTeam>>()
    internal var _rostersLD = MutableLiveData<List<AthleteRoster>>()
    private val _videoUploadCompleteLD = MutableLiveData<Boolean>()
    private val _uploadProgressLD = MutableLiveData<Float>()
    private val _schoolSeasonsLD = MutableLiveData<List<FavoriteTeamSeason>>()
    private val _editVideoLD = MutableLiveData<Boolean>()


    fun getCareerTeams(careerId: String) {
        viewModelScope.launch {
            _loadingLD.value = true
            val response = mpRepoImpl.getCareerTeams(careerId)
            // A response with no body also counts as a failure here, because a null status is not
            // 200. The data is still published afterwards, so observers may receive null.
            if (response.body()?.status != 200) {
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            }
            _careerTeams.value = response.body()?.data
            _loadingLD.value = false
        }
    }

    fun getRosters(schoolId: String?, sportSeasonId: String?, role: String?=null, sortBy:Int=0) {
        _loadingLD.value = true
        viewModelScope.launch {
            // Only the exact string "Admin" selects the admin roster endpoint; any other role,
            // including null or "admin", uses the public one. Null IDs are sent as empty strings.
            // distinctBy keeps the first athlete seen for each careerProfileId, in server order.
            val response =
                if(role=="Admin") mpRepoImpl.getRosters(schoolId.orEmpty(), sportSeasonId.orEmpty(), sortBy)
                else    mpRepoImpl.getPublicRosters(schoolId.orEmpty(), sportSeasonId.orEmpty(), sortBy)

            // Keep one entry per athlete career profile
            _rostersLD.value = response.body()?.data?.athleteRoster?.distinctBy { it.careerProfileId }
            _loadingLD.value = false
        }
    }
    fun uploadVideo(
        uriContent: String?,
        stringJson: String
    ) {
        // This method does not toggle _loadingLD. The screen follows uploadProgressResponse and
        // videoUploadCompleteResponse instead, and completion is only ever set to true.
        viewModelScope.launch {
            val response = mpRepoImpl.uploadVideo(
                stringJson,
                uriContent,
                false
            ) {
                // postValue is used instead of value so that the progress callback can run off the
                // main thread. Each reported Float is posted as it arrives.
                _uploadProgressLD.postValue(it)
                Log.d("progress","progress "+it)
            }
            if (response.body()?.status == 200) {
                _videoUploadCompleteLD.value = true
            } else {
                MpUtil.handleError(mApp.applicationContext, mGson, response.errorBody()) {}
            }
        }
    }
    fun getSchoolSeasons(schoolId: String, allSeasonId: String, season:String) {
        _loadingLD.value=true
        viewModelScope.launch {
            val response = mpRepoImpl.getSchoolSeasons(schoolId, allSeasonId)
            if (response.body()?.data != null) {
                val seasons=response.body()?.data
                val mList= mutableListOf<FavoriteTeamSeason>()
                // map is used only for its side effect. It keeps seasons whose name equals the
                // requested one ignoring case: season "fall" keeps "Fall" and "FALL" entries and
                // drops "Spring". If none match, an empty list is still published.
                seasons?.map {
                    if(it.season.equals(other=season,ignoreCase = true)){
                        mList.add(it)
                    }
                }
                _schoolSeasonsLD.value = mList
            } else {
                // Only a missing data payload triggers this toast, and _schoolSeasonsLD keeps its
                // previous value.
                MpUtil.showLongToast(mApp.applicationContext, "" + response.body()?.message)
            }
            _loadingLD.value=false
        }
    }
    fun editVideo(
        videoId: String,
        updateItems: ArrayList<UpdateItems>
    ) {
        _loadingLD.value=true
        viewModelScope.launch {
            val response = mpRepoImpl.editVideo(
                videoId,
                updateItems
            )
            // On a non-200 status the error body is parsed by handleError with a no-op callback,
            // and _editVideoLD is left unchanged.
            if (response.body()?.status == 200) {
                _editVideoLD.value = true
            } else {
                MpUtil.handleError(mApp.applicationContext, mGson, response.errorBody()) {}
            }
            _loadingLD.value=false
        }
    }



    /**
     * These getters hand out the mutable objects themselves, so any observer can also set values
     * on them.
     */
    val loadingResponse: MutableLiveData<Boolean> get() {
        return _loadingLD
    }
    val careerTeamsResponse: MutableLiveData<List<VideoUploadTeam>> get() {
        return _careerTeams
    }
    val rostersResponse: MutableLiveData<List<AthleteRoster>> get() {
        return _rostersLD
    }
    val videoUploadCompleteResponse: MutableLiveData<Boolean> get() {
        return _videoUploadCompleteLD
    }
    val uploadProgressResponse: MutableLiveData<Float> get() {
        return _uploadProgressLD
    }
    val schoolSeasonsResponse: MutableLiveData<List<FavoriteTeamSeason>> get() {
        return _schoolSeasonsLD
    }
    val editVideoResponse: MutableLiveData<Boolean> get() {
        return _editVideoLD
    }
}
