/*
 * Loads team home data and a stored school record for the team home screen and exposes them, along
 * with a loading flag, as LiveData. getTeamHome sets loading to true, fetches through the
 * repository in viewModelScope, shows the server message when the status is not 200, then
 * publishes the data and clears loading. getSchoolFromDb reads on the IO dispatcher and posts its
 * result back.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.teamhome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.model.teamhome.TeamHomeModel
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TeamHomeViewModel : BaseViewModel() {

    private val _loadingLD: MutableLiveData<Boolean> = MutableLiveData()
    private var _teamHomeLD = MutableLiveData<TeamHomeModel>()
    private var _schoolFromDbLD: MutableLiveData<School> = MutableLiveData()

    fun getTeamHome(schoolId: String?, sportSeasonId: String?) {
        _loadingLD.value = true
        viewModelScope.launch {
            // Null ids are sent to the repository as empty strings.
            val response = mpRepoImpl.getTeamHome(schoolId ?: "", sportSeasonId ?: "")
            val body = response.body()
            // This is also true when the body is null, so a toast is attempted with a null message
            // and null data is then published.
            if (body?.status != 200) {
                MpUtil.showLongToast(mApp.applicationContext, body?.message)
            }
            _teamHomeLD.value = body?.data
            _loadingLD.value = false
        }
    }

    fun getSchoolFromDb(schoolId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val school = mpRepoImpl.getSchoolFromDb(schoolId)
            // postValue is needed because this coroutine runs on Dispatchers.IO, and setting a
            // LiveData value off the main thread throws.
            _schoolFromDbLD.postValue(school)
        }
    }

    val schoolFromDbResponse: MutableLiveData<School> get() {
        return _schoolFromDbLD
    }

    val teamHomeResponse: MutableLiveData<TeamHomeModel> get() {
        return _teamHomeLD
    }

    val loading: MutableLiveData<Boolean> get() {
        return _loadingLD
    }
}
