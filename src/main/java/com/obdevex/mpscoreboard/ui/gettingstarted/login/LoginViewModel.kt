/*
 * Runs sign-in and sign-up for the login screen and reports the outcome through three LiveData
 * streams. Both entry points end in handleResponse: register first attempts registration and
 * ignores its result, then logs in with the same credentials. When the body status is 200, the
 * profile fields and filtered Set-Cookie headers are saved to shared preferences. A background
 * coroutine then runs a second step: doGuestUserLogin after registration, or
 * autoPopulateScoreboards and saveTeamDetail after login. Only inside those callbacks is loading
 * cleared, the finished event posted and updateFMSDetails started.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.fms.App
import com.obdevex.mpscoreboard.model.fms.Device
import com.obdevex.mpscoreboard.model.fms.FMSRequest
import com.obdevex.mpscoreboard.model.fms.Identifiers
import com.obdevex.mpscoreboard.model.login.LoginBaseResponse
import com.obdevex.mpscoreboard.model.login.LoginRequest
import com.obdevex.mpscoreboard.model.login.loginv2.LoginResponse
import com.obdevex.mpscoreboard.model.registration.RegistrationRequest
import com.obdevex.mpscoreboard.ui.DbHelperViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class LoginViewModel : DbHelperViewModel() {

    /**
     * Finished event: a default LoginBaseResponse after success, or one whose seventh argument is
     * true after a thrown exception.
     */
    private val _loginResponseFinishedLD = MutableLiveData<LoginBaseResponse>()
    /**
     * HTTP status code paired with the error text parsed from the error body; never posted for a
     * 410.
     */
    private val _errorResponseLD = MutableLiveData<Pair<Int?, String?>>()
    private val _loadingLD = MutableLiveData<Boolean>()

    init {
        ObdeVexApp.mAppComponent.inject(this)
    }

    fun login(email: String, password: String) {
        viewModelScope.launch {
            _loadingLD.postValue(true)
            val loginRequest = getLoginRequest(email, password)
            // runCatching turns any thrown network or parsing exception into a failed Result, so
            // handleResponse picks the error path.
            val response = runCatching { mpRepoImpl.login(loginRequest) }
            handleResponse(response)
        }
    }

    fun register(
        registrationRequest: RegistrationRequest?,
        obdeVexMessaging: Boolean,
        partnerMessaging: Boolean
    ) {
        // Uses value rather than postValue, so register must be called on the main thread.
        _loadingLD.value = true
        viewModelScope.launch {
            // The registration result is discarded, so login is attempted even if registration
            // failed. A null request skips registration and logs in with LoginRequest(null, null),
            // because passing null explicitly bypasses the "" defaults.
            runCatching {
                registrationRequest?.let { mpRepoImpl.register(it, obdeVexMessaging, partnerMessaging) }
            }
            val loginRequest = getLoginRequest(registrationRequest?.Email, registrationRequest?.Password)
            val response = runCatching { mpRepoImpl.login(loginRequest) }
            handleResponse(response, true)
        }
    }

    /**
     * Failure is judged by the status field in the body, not by the HTTP code: a null body or a
     * status other than 200 goes to the error branch.
     */
    private fun handleResponse(response: Result<Response<MpBaseResponse<LoginResponse>>>, isRegister: Boolean = false) {
        val it = response.exceptionOrNull()
        when {
            it != null -> {
                handleThrowableError(it)
            }
            else -> {
                val httpResponse = response.getOrThrow()
                val body = httpResponse.body()
                if (body != null && body.status == 200) {
                    val loginData = body.data
                    // Missing fields are stored as empty strings, so the previous user's values
                    // are overwritten rather than kept.
                    MpSharedPrefs.setUserPhotoUrl(mSharedPreferences, loginData?.photoUrl.orEmpty())
                    MpSharedPrefs.setCareerPhotoUrl(mSharedPreferences, loginData?.careerPhotoUrl.orEmpty())
                    MpSharedPrefs.setUserId(mSharedPreferences, loginData?.userId.orEmpty())
                    MpSharedPrefs.setUserZipCode(mSharedPreferences, loginData?.zip.orEmpty())
                    MpSharedPrefs.setUserStateCode(mSharedPreferences, loginData?.stateCode.orEmpty())
                    MpSharedPrefs.setUserEmail(mSharedPreferences, loginData?.email.orEmpty())
                    MpSharedPrefs.setUserName(mSharedPreferences, loginData?.getFullName().orEmpty())
                    MpSharedPrefs.setUserRoles(mSharedPreferences, mGson, loginData?.roles)
                    MpSharedPrefs.setUserType(mSharedPreferences, loginData?.type.orEmpty())
                    MpSharedPrefs.setUserGender(mSharedPreferences, loginData?.gender.orEmpty())
                    // bornOn is written only when present; if it is null, any stored value stays.
                    loginData?.bornOn?.let { MpSharedPrefs.setUserBornOn(mSharedPreferences, it, mApp.applicationContext) }

                    if (isRegister) {
                        // Reads back the user type that was saved just above.
                        val userType = MpSharedPrefs.getUserType(mSharedPreferences)
                        BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
                            .addCustomDataProperty("userId", MpUtil.getGatingUserId(mApp, mSharedPreferences))
                            .addCustomDataProperty("userRole" , userType )
                            .setTransactionID(MpUtil.getGatingUserId(mApp, mSharedPreferences))
                            .setCustomerEventAlias("COMPLETE REGISTRATION")
                            .setDescription("COMPLETE_REGISTRATION")
                            .logEvent(mApp)
                    }
                    // Example: "a=x; Path=/" is kept, "a=; Path=/" is dropped because the part
                    // after the first '=' starts with ';', and a header with no '=' is dropped.
                    val split = httpResponse.headers().values("Set-Cookie")

                    // Keep only cookies that carry a non-empty value
                    var cookies: ArrayList<String> = ArrayList()
                    for (i in split.indices) {
                        val cookiee = split[i].replace("secure; ", "")
                        if (cookiee.split("=").size > 1) {
                            val value = cookiee.split("=")[1]
                            if(value.isNotBlank()){
                                if(value[0] != ';'){
                                    cookies.add(cookiee)
                                }
                            }
                        }
                    }
                    // The filtered list is saved even when it is empty.
                    MpSharedPrefs.setLoginCookies(mSharedPreferences, cookies)

                    // The callbacks run on the IO dispatcher, hence postValue. isSuccess is
                    // ignored, so the finished event is posted whether or not this step succeeded.
                    viewModelScope.launch(Dispatchers.IO){
                        if(isRegister){
                            doGuestUserLogin { isSuccess ->
                                _loadingLD.postValue(false)
                                _loginResponseFinishedLD.postValue(LoginBaseResponse())
                                updateFMSDetails()
                            }
                        } else {
                            autoPopulateScoreboards()
                            saveTeamDetail { isSuccess ->
                                _loadingLD.postValue(false)
                                _loginResponseFinishedLD.postValue(LoginBaseResponse())
                                updateFMSDetails()
                            }
                        }

                    }

                } else {
                    // A 410 only clears loading; no error and no finished event are posted.
                    if(httpResponse.code() == 410){
                        _loadingLD.postValue(false)
                        return
                    }
                    _errorResponseLD.postValue(Pair(httpResponse.code(), MpUtil.getErrorFromResponse(mGson, httpResponse.errorBody())))
                    _loadingLD.postValue(false)
                }
            }
        }
    }

    /**
     * Exposed as MutableLiveData, so observers can also post to these streams.
     */
    val loginResponseFinished: MutableLiveData<LoginBaseResponse>
        get() = _loginResponseFinishedLD

    val errorResponse: MutableLiveData<Pair<Int?, String?>>
        get() = _errorResponseLD

    val loadingResponse: MutableLiveData<Boolean>
        get() = _loadingLD

    /**
     * NonCancellable lets the request and the two preference writes finish even if viewModelScope
     * is cancelled midway. Exceptions from getFMSDetails are not caught here.
     */
    internal fun updateFMSDetails() {
        viewModelScope.launch {
            withContext(NonCancellable) {
                val device = Device(
                    if (MpSharedPrefs.getLimitAdTracking(mSharedPreferences)) 1 else 0,
                    null,
                    null
                )

                val fmsUserId = MpSharedPrefs.getFmsUserId(mFmsSharedPreferences)

                // Only a SHA-256 hash of the stored email is sent.
                val userEmailHash = MpSharedPrefs.getUserEmail(mSharedPreferences).run {
                    MpUtil.getSHA256(this)
                }

                // The same FMS user id fills both of the last two identifier slots.
                val identifiers = Identifiers(
                    userEmailHash,
                    "",
                    MpSharedPrefs.getAdvertisingId(mSharedPreferences),
                    "aaid",
                    fmsUserId,
                    fmsUserId
                )

                val request = FMSRequest(App(), device, identifiers)

                val response = mpRepoImpl.getFMSDetails(request)

                // The timestamp is saved before the response, both in the FMS preferences.
                MpSharedPrefs.setFmsTimeStamp(mFmsSharedPreferences, System.currentTimeMillis())
                MpSharedPrefs.setFmsResponse(mFmsSharedPreferences, mGson, response)
            }
        }
    }

    /**
     * The "" defaults apply only when an argument is omitted; an explicit null passes through as
     * null.
     */
    private fun getLoginRequest(email: String? = "", password: String? = ""): LoginRequest {
        return LoginRequest(email, password)
    }
    private fun handleThrowableError(it: Throwable) {
        // A NullPointerException is handled without a toast, but the failure event and loading
        // reset below still happen.
        if (it !is NullPointerException) {
            MpUtil.showLongToast(mApp.applicationContext, it.message)
        }
        _loginResponseFinishedLD.postValue(LoginBaseResponse(null, null, null, null, null, null, true))
        _loadingLD.postValue(false)
    }

}
