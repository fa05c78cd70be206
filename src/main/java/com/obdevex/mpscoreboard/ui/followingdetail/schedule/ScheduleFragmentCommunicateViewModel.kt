/*
 * Holds a Boolean refresh-schedule flag in LiveData that fragments sharing this ViewModel can set
 * and observe. setRefreshSchedule assigns value directly, so it must be called on the main thread.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ScheduleFragmentCommunicateViewModel : ViewModel() {

    private val refreshScheduleLd = MutableLiveData<Boolean>()

    fun setRefreshSchedule(value: Boolean) {
        refreshScheduleLd.value = value
    }

    val scheduleObserver: LiveData<Boolean>
        get() = refreshScheduleLd
}
