/*
 * Loads a coach's public profile through the repository on viewModelScope and exposes it, along
 * with a loading flag, as LiveData for the screen to observe.
 */
package com.obdevex.mpscoreboard.ui.coachdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdevex.mpscoreboard.model.coachdetail.CoachDetail
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel

import kotlinx.coroutines.launch

class CoachDetailViewModel : BaseViewModel() {
    private val _loadingLD = MutableLiveData<Boolean>()
    private val _coachDetailLD = MutableLiveData<CoachDetail>()

    /**
     * Sets loading to true before launching. A non-200 status or a missing body shows a toast with
     * the body's message, but the data is still posted, possibly null, and loading is then
     * cleared.
     */
    fun getCoachDetail(userId: String) {
        _loadingLD.value = true
        viewModelScope.launch{
            val response = mpRepoImpl.getCoachPublicProfile(userId)
            if (response.body()?.status != 200)
                MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
            _coachDetailLD.value = response.body()?.data

            _loadingLD.value = false
        }
    }

    val loading: MutableLiveData<Boolean> get() {
        return _loadingLD
    }

    val coachDetailResponse: MutableLiveData<CoachDetail> get() {
        return _coachDetailLD
    }
    
}
