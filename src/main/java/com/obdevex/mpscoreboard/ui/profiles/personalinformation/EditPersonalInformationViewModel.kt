/*
 * Drives a profile-editing screen by sending user-detail, email and password updates through
 * mpRepoImpl on viewModelScope and publishing the results through LiveData. Each update sets
 * loading to true on the calling thread, waits for the repository call, then sets it to false
 * before branching on the result. A body status of 200 publishes the body's data to the matching
 * response LiveData. Other outcomes differ by method, and only email and password failures are
 * reported through errorResponse.
 */
package com.obdevex.mpscoreboard.ui.profiles.personalinformation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.login.loginv2.LoginResponse
import com.obdevex.mpscoreboard.model.profile.UpdateEmail
import com.obdevex.mpscoreboard.model.profile.UpdatePassword
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel

import java.util.ArrayList

import kotlinx.coroutines.launch

class EditPersonalInformationViewModel : BaseViewModel() {

    private val _loadingLD = MutableLiveData<Boolean>()
    private var _updateUserDetailsLD = MutableLiveData<LoginResponse>()
    private var _updateEmailLD = MutableLiveData<Any>()
    private var _updatePasswordLD = MutableLiveData<Any>()
    private val _errorResponseLD = MutableLiveData<Pair<Int, String?>>()

    /**
     * Failures here go to MpUtil.handleError with an empty callback, so they never reach
     * errorResponse.
     */
    fun updateUserDetails(userId: String, updateItems: ArrayList<UpdateItems>) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.updateUserDetails(userId, updateItems)
            _loadingLD.value = false
            // Success is judged by the status field inside the parsed body, not by the HTTP code;
            // a null body makes the comparison false and falls to the else branch.
            if (response.body()?.status == 200) {
                _updateUserDetailsLD.value = response.body()?.data
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
        }
    }

    fun updateEmail(updateEmail: UpdateEmail) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.updateEmail(updateEmail)
            _loadingLD.value = false

            if (response.body()?.status == 200) {
                _updateEmailLD.value = response.body()?.data
            } else if (response.code() == 410) {
                _loadingLD.postValue(false)
            } else {
                // The pair holds the HTTP code and the message MpUtil extracts from the error
                // body; for example, a 400 reply posts Pair(400, message).
                _errorResponseLD.postValue(
                    Pair(
                        response.code(),
                        MpUtil.getErrorFromResponse(mGson, response.errorBody())
                    )
                )
                _loadingLD.postValue(false)
            }
        }
    }

    fun updatePassword(updatePassword: UpdatePassword) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.updatePassword(updatePassword)
            _loadingLD.value = false

            if (response.body()?.status == 200) {
                _updatePasswordLD.value = response.body()?.data
            } else if (response.code() == 410) {
                _loadingLD.postValue(false)
            } else {
                _errorResponseLD.postValue(
                    Pair(
                        response.code(),
                        MpUtil.getErrorFromResponse(mGson, response.errorBody())
                    )
                )
                _loadingLD.postValue(false)
            }
        }
    }

    val updateUserDetailsResponse: MutableLiveData<LoginResponse>
        get() = _updateUserDetailsLD

    val updateEmailResponse: MutableLiveData<Any>
        get() = _updateEmailLD

    val updatePasswordResponse: MutableLiveData<Any>
        get() = _updatePasswordLD

    val errorResponse: MutableLiveData<Pair<Int, String?>>
        get() = _errorResponseLD

    val loading: MutableLiveData<Boolean>
        get() = _loadingLD
}
