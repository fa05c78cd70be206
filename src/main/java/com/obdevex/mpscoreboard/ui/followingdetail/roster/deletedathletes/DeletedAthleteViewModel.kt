/*
 * Restores a deleted athlete for a school's sport season through the repository and reports the
 * outcome on two LiveData fields. loading becomes true before the request and false once it
 * returns. restoreAthleteResponse becomes true only when the response body's status is 200, and
 * false otherwise.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.roster.deletedathletes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class DeletedAthleteViewModel : BaseViewModel() {

   private val _loadingLD: MutableLiveData<Boolean> = MutableLiveData()
   val loading:MutableLiveData<Boolean> get()=_loadingLD
    private var _restoreAthleteLD:MutableLiveData<Boolean> = MutableLiveData()
    val restoreAthleteResponse:MutableLiveData<Boolean> get()= _restoreAthleteLD

    fun restoreAthlete(schoolId:String?,
                       sportSeasonId:String?,
                       athleteId:String?) {
        _loadingLD.value = true
        viewModelScope.launch {
            // Null ids are turned into empty strings, so the request is still sent.
            val response = mpRepoImpl.restoreAthlete(schoolId.orEmpty(), sportSeasonId.orEmpty(), athleteId.orEmpty())
            // A missing body counts as a failure, the same as any status other than 200.
            if(response.body()?.status == 200)
                _restoreAthleteLD.value = true
            else {
                // The server's message from the body is shown as a long toast before the failure
                // flag is posted.
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
                _restoreAthleteLD.value = false
            }
            _loadingLD.value = false
        }
    }

}
