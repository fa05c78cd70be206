/*
 * Restores one deleted contest through the repository and publishes two LiveData values: a loading
 * flag raised before the coroutine starts and lowered after the reply, and a success flag.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.deletedschedules

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class RestoreScheduleViewModel : BaseViewModel() {

    /*Loading LiveData*/
    private val _loadingLD = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> get() = _loadingLD

    /* Emitter */
    private var _restoreScheduleLD = MutableLiveData<Boolean>()
    val restoreScheduleResponse : MutableLiveData<Boolean> get()= _restoreScheduleLD

    fun restoreSchedule(schoolId: String?, sportSeasonId: String?, contestId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val contestIds = arrayListOf<String>()
            contestIds.add(contestId)
            // Null ids are sent as empty strings; the single contest goes as a one-element list.
            val response = mpRepoImpl.restoreSchedule(schoolId.orEmpty(), sportSeasonId.orEmpty(), contestIds)
            // A missing body also counts as failure here, since its null status is not 200.
            if (response.body()?.status != 200) {
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            }
            _restoreScheduleLD.value = response.body()?.status == 200
            _loadingLD.value = false
        }
    }
}
