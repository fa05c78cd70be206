/*
 * Runs the network calls behind coach access: asking for coach access, asking a chosen coach for
 * statistician access, loading a team's public coaches, and refreshing the user's roles. Each call
 * sets the shared loading flag, launches in viewModelScope, calls the repository and then clears
 * the flag. Results go out through LiveData that the screen observes. Both access requests publish
 * success to the same response LiveData, and failures are parsed from the error body into
 * errorResponse.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.coachaccess.Coach
import com.obdevex.mpscoreboard.model.coachaccess.CoachAccessRequest
import com.obdevex.mpscoreboard.model.coachaccess.CoachAccessResponse
import com.obdevex.mpscoreboard.model.coachaccess.StatisticianAccessRequest
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.ui.DbHelperViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import kotlinx.coroutines.launch

class CoachAccessViewModel : DbHelperViewModel() {

    private val _loadingLD = MutableLiveData<Boolean>()
    /**
     * Each getter returns the backing MutableLiveData instance itself, not a read-only LiveData
     * view.
     */
    val loading: MutableLiveData<Boolean> get() = this._loadingLD

    private val _responseRequestCoachLD = MutableLiveData<CoachAccessResponse>()
    val requestCoachResponse: MutableLiveData<CoachAccessResponse> get() = this._responseRequestCoachLD

    private val _coachListLD = MutableLiveData<List<Coach>>()
    val coachListResponse: MutableLiveData<List<Coach>> get() = this._coachListLD

    private val _responseRefreshUserRolesLD = MutableLiveData<Boolean>()
    val refreshUserRolesResponse: MutableLiveData<Boolean> get() = this._responseRefreshUserRolesLD

    private val _errorResponseLD = MutableLiveData<String>()
    val errorResponse: MutableLiveData<String> get() = this._errorResponseLD

    fun requestCoachAccess(
        team: Team?,
        isHeadCoach: Boolean
    ) {
        // The flag is set with value before the coroutine starts, so this method must be called on
        // the main thread.
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            // A null team still sends the request, with empty IDs rather than skipping the call.
            val schoolId = team?.schoolId.orEmpty()
            val allSeasonId = team?.allSeasonId.orEmpty()
            // For example, isHeadCoach true sends the literal role "Head Coach".
            val coachRole = if (isHeadCoach) "Head Coach" else "Assistant Coach"
            val coachAccessRequest =
                CoachAccessRequest(userId, schoolId, allSeasonId, coachRole)
            val coachAccessResponse = mpRepoImpl.requestCoachAccess(coachAccessRequest)
            _loadingLD.value = false
            // Success needs a parsed body whose status field equals 200. A null body, as with an
            // HTTP error, falls into the else branch.
            if (coachAccessResponse.body()?.status == 200) {
                _responseRequestCoachLD.value = coachAccessResponse.body()?.data
            } else {
                // postValue delivers later on the main thread, so observers can see loading go
                // false before the error arrives.
                _errorResponseLD.postValue(
                    MpUtil.getErrorFromResponse(
                        mGson,
                        coachAccessResponse.errorBody()
                    )
                )
            }
        }
    }

    fun refreshUserRoles() {
        _loadingLD.value = true
        viewModelScope.launch {
            // This resolves to the refreshUserRoles overload that takes a trailing lambda, not a
            // recursive call to this no-argument method. Loading clears only when that callback
            // runs.
            refreshUserRoles() { isChiefAdmin ->
                _loadingLD.value = false
                _responseRefreshUserRolesLD.value = isChiefAdmin
            }
        }
    }

    fun getPublicCoaches(
        team: Team?
    ) {
        _loadingLD.value = true
        viewModelScope.launch {
            val schoolId = team?.schoolId.orEmpty()
            val allSeasonId = team?.allSeasonId.orEmpty()
            val season = team?.season.orEmpty()
            val coachesResponse =
                mpRepoImpl.getPublicCoaches(schoolId, allSeasonId, season, false, true)
            // On failure the body is null, so observers receive a null list and no error message.
            _coachListLD.value = coachesResponse.body()?.data
            _loadingLD.value = false
        }
    }

    fun requestStatisticianCoach(
        team: Team?,
        coach: Coach?,
        message: String
    ) {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val schoolId = team?.schoolId.orEmpty()
            val allSeasonId = team?.allSeasonId.orEmpty()
            val coachEmail = coach?.userEmail.orEmpty()
            val coachFirstName = coach?.userFirstName.orEmpty()
            val coachLastName = coach?.userLastName.orEmpty()
            // Unlike the other coach fields, the ID stays nullable instead of defaulting to empty.
            val coachId = coach?.userId
            val coachMessage = message
            val season = team?.season.orEmpty()
            val statisticianAccessRequest = StatisticianAccessRequest(
                userId,
                schoolId,
                allSeasonId,
                coachEmail,
                coachFirstName,
                coachLastName,
                "",
                coachId,
                coachMessage,
                season
            )
            val apiResponse = mpRepoImpl.requestStatisticianCoach(statisticianAccessRequest)
            _loadingLD.value = false
            if (apiResponse.body()?.status == 200) {
                // This shares the LiveData used by requestCoachAccess, so one observer handles
                // both kinds of success.
                _responseRequestCoachLD.value = apiResponse.body()?.data
            } else {
                _errorResponseLD.postValue(MpUtil.getErrorFromResponse(mGson, apiResponse.errorBody()))
            }
        }
    }
}
