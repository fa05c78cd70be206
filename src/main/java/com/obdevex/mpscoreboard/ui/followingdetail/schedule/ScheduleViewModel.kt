/*
 * Fetches, downloads and copies a team's schedule through the repository on viewModelScope, and
 * publishes results and busy flags into LiveData that the screen observes. getSchedule and
 * copySchedule share the general loading flag. copySchedule raises a separate error flag on
 * failure and then reloads the schedule with the same ids. getSchoolSeasons has its own loading
 * flag and publishes a filtered season list. download runs on the IO dispatcher, so it publishes
 * with postValue.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamSeason
import com.obdevex.mpscoreboard.model.schedule.CopyScheduleRequest
import com.obdevex.mpscoreboard.model.schedule.ScheduleModel
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleViewModel : BaseViewModel() {

    private val _loadingLD = MutableLiveData<Boolean>()
    private val _copyScheduleLoadingLD = MutableLiveData<Boolean>()

    private val _copyScheduleErrorLD = MutableLiveData<Boolean>()

    private var _scheduleLD: MutableLiveData<ScheduleModel> = MutableLiveData()

    private val _schoolSeasonsLD = MutableLiveData<List<FavoriteTeamSeason>>()

    private var _downloadLd: MutableLiveData<File> = MutableLiveData()

    /**
     * Null ids are sent as empty strings. Any status other than 200 shows the server message as a
     * toast, but the body's data is still published, so a failed call can set scheduleResponse to
     * null.
     */
    fun getSchedule(schoolId: String?, sportSeasonId: String?) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getSchedule(schoolId ?: "", sportSeasonId ?: "")
            if (response.body()?.status != 200) {
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            }
            _scheduleLD.value = response.body()?.data
            _loadingLD.value = false
        }
    }

    fun download(link:String, name:String) {
        _loadingLD.value = true
        // This coroutine runs off the main thread, which is why both LiveData updates use
        // postValue instead of assigning value.
        viewModelScope.launch(Dispatchers.IO) {
            _downloadLd.postValue(mpRepoImpl.download(link, name))
            _loadingLD.postValue(false)
        }
    }

    fun getSchoolSeasons(schoolId: String?, allSeasonId: String?, year: String?, teamLevel: String?, gender: String?) {
        _copyScheduleLoadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getSchoolSeasons(schoolId ?: "", allSeasonId ?: "", true)
            val filteredData: MutableList<FavoriteTeamSeason> = mutableListOf()
            val allSeasons = response.body()?.data
            if (response != null && allSeasons != null) {
                for (schoolSeason: FavoriteTeamSeason in allSeasons) {
                    // Keeps seasons of the same year and gender but a different team level. For
                    // example, with year "2023", level "JV" and gender "Boys", a 2023 Varsity Boys
                    // season is kept, while 2023 JV Boys and 2023 Varsity Girls are dropped.
                    if (schoolSeason.year == year && teamLevel != schoolSeason.teamLevel && schoolSeason.gender == gender) {
                        filteredData.add(schoolSeason)
                    }
                }
            } else {
                MpUtil.showLongToast(mApp.applicationContext, "" + response.body()?.message)
            }
            // The list is published even when the request failed, in which case it is empty.
            _schoolSeasonsLD.value = filteredData
            _copyScheduleLoadingLD.value = false
        }
    }

    fun copySchedule(schoolId: String?, sportSeasonId: String?, fromSportSeasonId: String, defaultTime:String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val request = CopyScheduleRequest(fromSportSeasonId, defaultTime)
            val response = mpRepoImpl.copySchedule(schoolId ?: "",sportSeasonId?: "", request)
            // Only status 200 counts as success, so a missing body also raises the error flag.
            if (response.body()?.status != 200) {
                _copyScheduleErrorLD.value = true
            }
            // Reloads the schedule whether or not the copy succeeded.
            getSchedule(schoolId, sportSeasonId)
            _loadingLD.value = false
        }
    }

    /**
     * These getters hand out the mutable LiveData objects themselves.
     */
    val schoolSeasonsResponse: MutableLiveData<List<FavoriteTeamSeason>> get() {
        return _schoolSeasonsLD
    }

    val scheduleResponse: MutableLiveData<ScheduleModel> get() {
        return _scheduleLD
    }

    val downloadResponse: MutableLiveData<File> get() {
        return _downloadLd
    }

    val copyScheduleErrorResponse: MutableLiveData<Boolean> get() {
        return _copyScheduleErrorLD
    }

    val loading: MutableLiveData<Boolean> get() {
        return _loadingLD
    }

    val copyScheduleLoading: MutableLiveData<Boolean> get() {
        return _copyScheduleLoadingLD
    }
}
