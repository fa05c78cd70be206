/*
 * Runs a guest login and then fetches FMS details, reporting progress to the UI through LiveData.
 * loginGuestUser posts loading, runs doGuestUserLogin on the IO dispatcher, and its callback calls
 * updateFMSDetails. That step builds an FMSRequest from stored preferences, saves the repository's
 * response and a timestamp, then clears loading and posts completion. The init injection must run
 * before the preferences and repository are used.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.model.fms.App
import com.obdevex.mpscoreboard.model.fms.Device
import com.obdevex.mpscoreboard.model.fms.FMSRequest
import com.obdevex.mpscoreboard.model.fms.Identifiers
import com.obdevex.mpscoreboard.model.login.LoginBaseResponse
import com.obdevex.mpscoreboard.ui.DbHelperViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationLoginViewModel : DbHelperViewModel() {

    init {
        ObdeVexApp.mAppComponent.inject(this)
    }

    private val _loginResponseFinishedLD = MutableLiveData<LoginBaseResponse>()
    private val _errorResponseLD = MutableLiveData<Pair<Int,String?>>()
    private val _loadingLD = MutableLiveData<Boolean>()

    fun loginGuestUser(){
        _loadingLD.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            doGuestUserLogin {

                updateFMSDetails()
            }
        }
    }

    private fun updateFMSDetails(){
        val isLimitAdTracking = MpSharedPrefs.getLimitAdTracking(mSharedPreferences)
        // Maps the limit-ad-tracking flag to an int, so true gives Device(1, null, null).
        val device = Device(if(isLimitAdTracking){1}else{0}, null, null)

        val fmsUserId = MpSharedPrefs.getFmsUserId(mFmsSharedPreferences)
        val email = MpSharedPrefs.getUserEmail(mSharedPreferences)
        // Only a SHA-256 hash of the stored email is sent, and the FMS user id fills two
        // identifier slots.
        val ids = Identifiers(MpUtil.getSHA256(email), "", MpSharedPrefs.getAdvertisingId(mSharedPreferences), "aaid", fmsUserId, fmsUserId)
        val request = FMSRequest(App(), device, ids)

        // Launched on viewModelScope's default main dispatcher, not IO, so the request runs under
        // that coroutine context.
        viewModelScope.launch {
            val fmsResponse = mpRepoImpl.getFMSDetails(request)
            MpSharedPrefs.setFmsTimeStamp(mFmsSharedPreferences, System.currentTimeMillis())
            MpSharedPrefs.setFmsResponse(mFmsSharedPreferences, mGson ,fmsResponse)
            _loadingLD.postValue(false)
            // An empty LoginBaseResponse serves only as a finished signal for observers.
            _loginResponseFinishedLD.postValue(LoginBaseResponse())
        }
    }

    val loginResponseFinished: MutableLiveData<LoginBaseResponse>
        get() = _loginResponseFinishedLD

    val errorResponse: MutableLiveData<Pair<Int,String?>>
        get() = _errorResponseLD

    val loadingResponse: MutableLiveData<Boolean>
        get() = _loadingLD
}
