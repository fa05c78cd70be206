/*
 * Backs an athlete search screen by running repository calls in viewModelScope and publishing each
 * result through LiveData that the screen observes. The search, eligibility and claim actions
 * share one loading flag. Each of them sets the flag to true before its coroutine starts and back
 * to false once its response is handled. A claim also clears the stored photo URL for athlete
 * users, then waits for saveTeamDetail before reporting success or error.
 */
package com.obdevex.mpscoreboard.ui.search.searchathlete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.favorites.AthleteModel
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimEligibility
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimRequest
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteSearchModel
import com.obdevex.mpscoreboard.ui.DbHelperViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil

import io.branch.referral.util.BranchEvent

import kotlinx.coroutines.launch

class SearchAthleteViewModel : DbHelperViewModel() {

    private val _searchAthleteLD  = MutableLiveData<List<AthleteSearchModel>>()
    /**
     * Lateinit: getUserFavoritesAthletes() must run before userFavoritesAthletesResponse is read, or
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var _userFavoritesAthletesLD: LiveData<List<AthleteModel>>
    private val _searchAthleteOriginalList = mutableListOf<AthleteSearchModel>()
    private val _careerClaimEligibilityLD = MutableLiveData<AthleteClaimEligibility>()

    /**
     * Holds the claim response data untyped; it is null when the body or its data is missing.
     */
    private val _claimAthleteLD = MutableLiveData<Any?>()
    private val _loadingLD = MutableLiveData<Boolean>()

    fun getUserFavoritesAthletes() {
        _userFavoritesAthletesLD = mpRepoImpl.getUserFavoritesAthletes().asLiveData()
    }

    /**
     * Searches for athletes
     *
     * @param athleteName Athlete name to search for
     * @param gender Gender
     * @param sport Sport
     * @param stateCode State code to filter the search result
     */
    fun searchAthlete(
        athleteName: String,
        gender: String,
        sport: String,
        stateCode: String? = ""
    ) {
        _loadingLD.value = true
        viewModelScope.launch {
            // Both the localized all-states label and null are sent as an empty state code, so
            // choosing the all-states option never sends the label text.
            val finalStateCode =
                if (stateCode == mApp.getString(R.string.all_states) || stateCode == null) "" else stateCode
            val response = mpRepoImpl.searchAthlete(athleteName, gender, sport, finalStateCode)
            // A null body or null data takes the else branch; an empty list still counts as a
            // successful search.
            val listAthleteSearchResponse = response.body()?.data
            if (listAthleteSearchResponse != null) {
                // Clearing first makes the copy hold only the latest response instead of piling up
                // across searches.
                _searchAthleteOriginalList.clear()
                _searchAthleteOriginalList.addAll(listAthleteSearchResponse)
                _searchAthleteLD.value = listAthleteSearchResponse

                // An empty result is still published, which empties the shown list, and a toast is
                // added on top.
                if (listAthleteSearchResponse.isEmpty()) {
                    MpUtil.showLongToast(
                        mApp,
                        mApp.getString(R.string.no_matches_were_found_for_sport)
                    )
                }

            } else {
                // String concatenation turns a missing body or message into the text null instead
                // of failing.
                MpUtil.showLongToast(mApp.applicationContext, ("" + response.body()?.message))
            }
            _loadingLD.value = false
        }
    }

    fun careerClaimEligibility(careerId: String?, isForAthlete: Boolean) {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val response = mpRepoImpl.careerClaimEligibility(
                userId,
                careerId ?: ""
            )
            // Loading is cleared before the status check, so it ends on both the success and error
            // paths.
            _loadingLD.value = false
            // Only a body status of 200 counts as success; a null body goes to the error handler
            // with the error body.
            if (response.body()?.status == 200) {
                val responseData = response.body()?.data
                // The caller's flag is set on the returned data before publishing, so observers
                // get it with the eligibility result; null data is published as null.
                responseData?.isForAthlete = isForAthlete
                _careerClaimEligibilityLD.value = responseData
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) { }
            }
        }
    }

    fun claimAthlete(athleteClaimRequest: AthleteClaimRequest, showToast: Boolean) {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            // The request is sent first, so the photo reset and team save below run whether or not
            // the claim succeeded.
            val response = mpRepoImpl.claimAthlete(userId, athleteClaimRequest)
            /** Reset Claim User's photo */
            val userType = MpSharedPrefs.getUserType(mSharedPreferences)
            // The stored user type is compared without regard to case; any other type keeps its
            // photo URL.
            if (userType.equals("athlete", true)) {
                MpSharedPrefs.setUserPhotoUrl(mSharedPreferences, "")
            }
            // The outcome is handled only after saveTeamDetail calls back, inside a new coroutine
            // in viewModelScope.
            saveTeamDetail {
                viewModelScope.launch {
                    if (response.body()?.status == 200) {
                        val userTypeData = MpSharedPrefs.getUserType(mSharedPreferences)
                        // Logs a claimed-profile Branch event carrying the gating user id and the
                        // user type read again from preferences.
                        BranchEvent("CLAIMED_PROFILE")
                            .addCustomDataProperty(
                                "userId",
                                MpUtil.getGatingUserId(mApp, mSharedPreferences)
                            )
                            .addCustomDataProperty("userRole", userTypeData)
                            .setCustomerEventAlias("CLAIMED PROFILE")
                            .logEvent(mApp)
                        // showToast only controls the confirmation toast; the claim data is
                        // published either way.
                        if (showToast) MpUtil.showLongToast(
                            mApp,
                            mApp.getString(R.string.athlete_claimed)
                        )
                        _claimAthleteLD.value = response.body()?.data
                    } else {
                        MpUtil.handleError(mApp, mGson, response.errorBody()) { }
                    }
                    _loadingLD.value = false
                }
            }
        }
    }

    val searchAthleteResponse: MutableLiveData<List<AthleteSearchModel>>
        get() = _searchAthleteLD

    val userFavoritesAthletesResponse: LiveData<List<AthleteModel>>
        get() = _userFavoritesAthletesLD

    val careerClaimEligibilityResponse: MutableLiveData<AthleteClaimEligibility>
        get() = _careerClaimEligibilityLD

    val claimAthleteResponse: MutableLiveData<Any?>
        get() = _claimAthleteLD

    val loading: MutableLiveData<Boolean>
        get() = _loadingLD
}
