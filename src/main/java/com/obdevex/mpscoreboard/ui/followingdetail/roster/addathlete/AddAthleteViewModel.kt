/*
 * Runs the add, edit and delete requests for a roster athlete in viewModelScope coroutines and
 * posts each outcome to a Boolean LiveData. Add and edit set the loading flag first. When
 * imagePath is null or non-blank they then call uploadImage, so the upload posts the final result
 * and clears the loading flag. Call setImagePath before add or edit for a photo to be sent.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster.addathlete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.roster.athlete.AddAthleteRequest
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteIdModel
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class AddAthleteViewModel : BaseViewModel() {

    /**
     * Set true when add, edit or delete starts and false when its chain ends; deleteAthleteImage
     * never touches it.
     */
    private val _loadingLD = MutableLiveData<Boolean>()
    private var _addAthleteLD = MutableLiveData<Boolean>()
    private var _deleteAthleteLD = MutableLiveData<Boolean>()
    private var _deleteAthleteImageLD = MutableLiveData<Boolean>()

    /**
     * Starts as an empty string, which counts as blank, so no upload runs until setImagePath
     * supplies a path.
     */
    private var imagePath: String? = ""

    fun setImagePath(imagePath: String?) {
        this.imagePath = imagePath
    }

    fun addAthlete(schoolId: String?, sportSeasonId: String?, addAthleteRequest: AddAthleteRequest) {
        _loadingLD.value = true
        viewModelScope.launch {
            // Null ids become empty strings before reaching the repository, as in every call here.
            val response = mpRepoImpl.addAthlete(schoolId.orEmpty(), sportSeasonId.orEmpty(), addAthleteRequest)
            if (response.body() != null && response.body()?.status == 200) {
                // A null image path still goes through the upload
                if (imagePath?.isBlank() == true) {
                    _addAthleteLD.value = response.body()?.status == 200
                    _loadingLD.value = false
                } else {
                    // The body's data is cast to AthleteIdModel to get the new athlete's id; null
                    // data gives a null id, which the upload sends as an empty string.
                    val athleteId = (response.body()?.data as AthleteIdModel?)?.athleteId
                    uploadImage(schoolId, sportSeasonId, athleteId)
                }
            } else {
                // The status cannot be 200 on this branch, so the callback always posts false and
                // ends loading.
                MpUtil.handleError(mApp, mGson, response.errorBody()) { isConnectionError ->
                    _addAthleteLD.value = response.body()?.status == 200
                    _loadingLD.value = false
                }
            }
        }
    }

    fun editAthlete(schoolId: String?, sportSeasonId: String?, athleteId: String?, updateItems: List<UpdateItems>) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.editAthlete(athleteId.orEmpty(), updateItems)
            if (response.body() == null || response.body()?.status != 200) {
                // This callback is empty, so the branch below posts the result even when the edit
                // fails.
                MpUtil.handleError(mApp, mGson, response.errorBody()) { isConnectionError ->
                }
            }
            // The upload runs only after a successful edit, so when a path is set the posted result
            // is the upload's status.
            if (imagePath?.isBlank() == true || response.body()?.status != 200) {
                _addAthleteLD.value = response.body()?.status == 200
                _loadingLD.value = false
            } else {
                uploadImage(schoolId, sportSeasonId, athleteId)
            }
        }
    }

    private fun uploadImage(schoolId: String?, sportSeasonId: String?, athleteId: String?) {
        viewModelScope.launch {
            val response = mpRepoImpl.uploadAthleteImage(schoolId.orEmpty(), sportSeasonId.orEmpty(), athleteId.orEmpty(), imagePath)
            if (response.body() == null || response.body()?.status != 200) {
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            }
            // Cleared on success or failure, so a later add or edit without a new setImagePath
            // skips the upload.
            imagePath = ""
            // A 500 status posts false after the toast, and a null body also posts false because
            // the null-safe comparison fails.
            _addAthleteLD.value = response.body()?.status == 200
            _loadingLD.value = false
        }
    }

    fun deleteAthlete(schoolId: String?, sportSeasonId: String?, athleteId: String?) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.deleteAthlete(schoolId.orEmpty(), sportSeasonId.orEmpty(), athleteId.orEmpty())
            if (response.body() == null || response.body()?.status != 200) {
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            }
            _deleteAthleteLD.value = response.body()?.status == 200
            _loadingLD.value = false
        }
    }

    fun deleteAthleteImage(schoolId: String?, sportSeasonId: String?, athleteId: String?) {
        viewModelScope.launch {
            val response = mpRepoImpl.deleteAthleteImage(schoolId.orEmpty(), sportSeasonId.orEmpty(), athleteId.orEmpty())
            if (response.body() == null || response.body()?.status != 200) {
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            }
            // This result is posted without any loading flag.
            _deleteAthleteImageLD.value = response.body()?.status == 200
        }
    }

    /**
     * Exposed as MutableLiveData, so observers get the same instance this view model writes to.
     */
    val loading: MutableLiveData<Boolean> get() = _loadingLD

    val addAthleteResponse: MutableLiveData<Boolean> get() = _addAthleteLD

    val deleteAthleteResponse: MutableLiveData<Boolean> get() = _deleteAthleteLD

    val deleteAthleteImageResponse: MutableLiveData<Boolean> get() = _deleteAthleteImageLD
}
