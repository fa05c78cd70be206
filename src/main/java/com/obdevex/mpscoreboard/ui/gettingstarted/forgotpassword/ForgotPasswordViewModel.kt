/*
 * Keeps the forgot-password request state in three LiveData streams: loading, success, and an
 * error pair of HTTP code and message. resetPassword raises loading, calls the repository inside
 * viewModelScope, publishes success or failure, then lowers loading.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.forgotpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class ForgotPasswordViewModel : BaseViewModel() {

    private val _loadingLD: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private var _forgotPasswordLD: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val _errorResponseLD: MutableLiveData<Pair<Int, String>> =
        MutableLiveData<Pair<Int, String>>()

    fun getForgotPasswordResponse(): MutableLiveData<Boolean> {
        return _forgotPasswordLD;
    }

    fun getErrorResponse(): MutableLiveData<Pair<Int, String>> {
        return this._errorResponseLD
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return _loadingLD
    }

    fun resetPassword(emailId: String) {
        // Set synchronously so the observer disables the button before the coroutine starts.
        _loadingLD.value = true
        viewModelScope.launch {
            val response =
                mpRepoImpl.resetPassword(emailId);
            // True only if a body exists and its status field is 200; a body whose status is 404
            // gives false and also posts an error.
            _forgotPasswordLD.value =
                if (response.body() != null && response.body()!!.status == 200) true else false;
            if (response.body() == null || response.body()!!.status != 200) {
                // postValue delivers this later than the direct value assignments, so loading may
                // already read false when the error arrives; the pair holds the HTTP code, not the
                // body status.
                _errorResponseLD.postValue(
                    Pair(
                        response.code(),
                        MpUtil.getErrorFromResponse(mGson, response.errorBody())
                    )
                )
            };
            _loadingLD.value = false;
        }
    }
}
