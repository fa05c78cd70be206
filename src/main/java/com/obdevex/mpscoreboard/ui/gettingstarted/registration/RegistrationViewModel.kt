package com.obdevex.mpscoreboard.ui.gettingstarted.registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel

/**
 * loading is set true before each request and back to false after its result is published, on
 * every path.
 */
class RegistrationViewModel : BaseViewModel() {

    private val _loadingLD = MutableLiveData<Boolean>()

    //Pair<Int (API status code), Boolean (is member or not)>
    private var _validateEmailLD = MutableLiveData<Pair<Int, Boolean>>()

    //Boolean is valid or not
    private var _validateZipCodeLD = MutableLiveData<Boolean>()

    private val _errorResponseLD = MutableLiveData<String>()


    fun validateEmail(emailId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val result = mpRepoImpl.validateEmail(emailId)
            // A body status of 500 sends the body's message to errorResponse and leaves
            // validateEmailResponse unchanged. Otherwise the HTTP code is paired with isMember,
            // which is false when the body or data is null.
            if (result.body()?.status == 500) {
                _errorResponseLD.postValue(result.body()?.message)
            } else {
                _validateEmailLD.value =
                    Pair(result.code(), result.body()?.data?.isMember ?: false)
            }
            _loadingLD.value = false
        }
    }

    fun validateZipCode(zipCode: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val result = mpRepoImpl.validateZipCode(zipCode)
            // A null body or any status other than 200 counts as invalid.
            _validateZipCodeLD.value = result.body()?.status == 200
            _loadingLD.value = false
        }
    }

    val validateEmailResponse: MutableLiveData<Pair<Int, Boolean>>
        get() = _validateEmailLD

    val validateZipCodeResponse: MutableLiveData<Boolean>
        get() = _validateZipCodeLD

    val errorResponse: MutableLiveData<String>
        get() = _errorResponseLD

    val loading: MutableLiveData<Boolean>
        get() = _loadingLD

}
