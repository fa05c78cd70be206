/*
 * Loads a school season's roster and runs team-photo upload, team-photo delete and roster copy
 * through the shared mpRepoImpl. Each method sets its loading flag synchronously and then launches
 * a coroutine in viewModelScope. After the repository call returns, the coroutine posts a result
 * and clears the flag. The photo and copy actions share one loading LiveData and one integer
 * result LiveData, and observers tell the actions apart by the posted code.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.roster.CopyRosterRequest
import com.obdevex.mpscoreboard.model.roster.RosterModel
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class RosterViewModel : BaseViewModel() {
    private val _loadingLD = MutableLiveData<Boolean>()
    private val _rostersLD = MutableLiveData<RosterModel>()
    private val _uploadImageLD = MutableLiveData<Int>()

    // Result codes posted to uploadImageResponse
    var photoUploaded = 0
        private set
    private val photoDeleted = 1
    val noPreviousSeason = 2
    private val _uploadImageLoadingLD = MutableLiveData<Boolean>()
    /**
     * These getters return the MutableLiveData itself, so callers can also write values.
     */
    val rostersResponse: MutableLiveData<RosterModel>
        get() = _rostersLD
    val loading: MutableLiveData<Boolean>
        get() = _loadingLD

    val uploadImageResponse: MutableLiveData<Int>
        get() = _uploadImageLD

    val uploadImageLoading: MutableLiveData<Boolean>
        get() = _uploadImageLoadingLD

    /**
     * Null ids become empty strings before the call, and sortBy is passed through unchanged.
     */
    fun getRosters(
        schoolId: String?,
        sportSeasonId: String?,
        role: String? = null,
        sortBy: Int = 0
    ) {
        _loadingLD.value = true
        viewModelScope.launch {
            // Only the exact role "Admin" uses the admin endpoint, and every other role, including
            // null, uses the public one.
            val response = if (role == "Admin") {
                mpRepoImpl.getRosters(schoolId.orEmpty(), sportSeasonId.orEmpty(), sortBy)
            } else {
                mpRepoImpl.getPublicRosters(schoolId.orEmpty(), sportSeasonId.orEmpty(), sortBy)
            }
            // A null body or null data posts null, so observers must accept a null roster.
            _rostersLD.value = response.body()?.data
            _loadingLD.value = false
        }
    }

    fun uploadTeamImage(teamId: String?, sportSeasonId: String?, filePath: String?) {
        _uploadImageLoadingLD.value = true
        viewModelScope.launch {
            mpRepoImpl.uploadTeamImage(teamId.orEmpty(), sportSeasonId.orEmpty(), filePath)
            _uploadImageLD.value = photoUploaded
            _uploadImageLoadingLD.value = false
        }
    }

    fun deleteTeamImage(teamId: String?, sportSeasonId: String?) {
        _uploadImageLoadingLD.value = true
        viewModelScope.launch {
            mpRepoImpl.deleteTeamImage(teamId.orEmpty(), sportSeasonId.orEmpty())
            _uploadImageLD.value = photoDeleted
            _uploadImageLoadingLD.value = false
        }
    }

    fun copyRoster(teamId: String?, sportSeasonId: String?) {
        _uploadImageLoadingLD.value = true
        viewModelScope.launch {
            // The request is sent with its default constructor values.
            val request = CopyRosterRequest()
            val response = mpRepoImpl.copyRoster(teamId.orEmpty(), sportSeasonId.orEmpty(), request)
            // The server message is toasted as it is, whatever the outcome.
            MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            // The message is compared with a localized string resource. A match posts 2, and any
            // other message, including null, posts 1.
            if (response.body()?.message == mApp.getString(R.string.no_previous_teams)) {
                _uploadImageLD.value = noPreviousSeason
            } else {
                _uploadImageLD.value = photoDeleted
            }
            _uploadImageLoadingLD.value = false
        }
    }
}
