/*
 * Runs a create-schedule request through the shared repository and reports the outcome through
 * three LiveData streams: a loading flag, the parsed success body, and an error message.
 * createSchedule sets loading to true, makes the repository call in viewModelScope, and publishes
 * the result to exactly one of the other two streams. It then sets loading back to false. The
 * public getters expose the mutable LiveData objects themselves.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule.addschedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.schedule.CreateScheduleRequest
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class AddScheduleViewModel : BaseViewModel() {
    private val _loadingLD = MutableLiveData<Boolean>()
    private var _createScheduleLD = MutableLiveData<MpBaseResponse<Any>>()
    private var _errorLD = MutableLiveData<String>()

    fun createSchedule(
        schoolId: String?,
        sportSeasonId: String?,
        createScheduleRequest: CreateScheduleRequest
    ) {
        // The loading flag is set before the coroutine starts. It is cleared only after the
        // response has been published to either the success or the error stream.
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.createSchedule(
                schoolId.orEmpty(),
                sportSeasonId.orEmpty(),
                createScheduleRequest
            )
            // A request counts as a success only when the body exists and its own status field
            // equals 200. Any other response, including an HTTP success whose body reports another
            // status, goes to the error branch.
            if (response.body() != null && response.body()?.status == 200) {
                _createScheduleLD.value = response.body()
            } else {
                // The error text is built by MpUtil.getError from the raw error body.
                _errorLD.postValue(
                    MpUtil.getError(
                        mApp,
                        mGson,
                        response.errorBody()
                    )
                )
            }
            _loadingLD.value = false
        }
    }

    val loading get() = _loadingLD
    val createScheduleResponse get() = _createScheduleLD
    val errorResponse get() = _errorLD
}
