/*
 * Loads and edits data for an athlete detail screen and publishes each result through its own
 * LiveData. Each public method calls the repository `mpRepoImpl`, usually inside `viewModelScope`,
 * and writes the outcome to a matching field. One `_loadingLD` flag is shared by every request.
 * `isFavoriteAthlete` and `getAthleteCount` must run before `isFavoritesResponse` and
 * `athleteCountResponse` are read, because only they assign those lateinit fields. Some methods
 * judge success by the response's `isSuccessful`, others by a `status` of 200 inside the body.
 */
package com.obdevex.mpscoreboard.ui.athletedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.athletedetail.Athlete
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailProfile
import com.obdevex.mpscoreboard.model.athletedetail.AthleteInfoDeeplinking
import com.obdevex.mpscoreboard.model.athletedetail.CollegeInterest
import com.obdevex.mpscoreboard.model.favorites.SaveFavoriteAthleteRequest
import com.obdevex.mpscoreboard.model.profile.CollegeInterestRequest
import com.obdevex.mpscoreboard.model.profile.StudyOfAreaRequest
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimEligibility
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimRequest
import com.obdevex.mpscoreboard.model.video.Career
import com.obdevex.mpscoreboard.ui.DbHelperViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil

import io.branch.referral.util.BranchEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AthleteDetailsViewModel : DbHelperViewModel() {
    /**
     * Lateinit and assigned only by `isFavoriteAthlete`, so reading `isFavoritesResponse` first
     * throws UninitializedPropertyAccessException. Each call swaps in a new LiveData, and
     * observers of the old one keep it.
     */
    private lateinit var _isFavoriteLD: LiveData<Int?>
    /**
     * Same rule as above: assigned only by `getAthleteCount`.
     */
    private lateinit var _athleteCountLD: LiveData<Int?>
    /**
     * Shared by all requests, so whichever request finishes last decides the value observers see.
     */
    private val _loadingLD = MutableLiveData<Boolean>()
    private val _athleteProfileLD = MutableLiveData<Athlete>()
    private val _athleteProfileWithCareerLD = MutableLiveData<Pair<Athlete?, Career>>()
    private val _careerClaimEligibilityLD = MutableLiveData<AthleteClaimEligibility?>()
    private val _claimAthleteLD = MutableLiveData<Any?>()
    /**
     * Holds a single lookup result, unlike the flow-backed `_isFavoriteLD` above.
     */
    private val _isFavoriteForOnceLD = MutableLiveData<Int?>()
    private val _athleteInfoDeepLinkingLD = MutableLiveData<AthleteInfoDeeplinking?>()
    private val _athleteDetailProfileLD = MutableLiveData<AthleteDetailProfile>()
    private val _profileEditLD = MutableLiveData<Boolean>()

    fun isFavoriteAthlete(careerProfileId: String) {
        // `asLiveData` collects the repository flow only while the LiveData has active observers.
        _isFavoriteLD = mpRepoImpl.getIsFavoritesAthletes(careerProfileId).asLiveData()
    }

    fun isFavoriteAthleteForOnce(careerProfileId: String) {
        // Runs on the IO dispatcher, so results must go through `postValue` rather than `value`.
        viewModelScope.launch(Dispatchers.IO) {
            _isFavoriteForOnceLD.postValue(mpRepoImpl.getIsFavoritesAthletesForOnce(careerProfileId))
        }
    }

    fun unfollowFavoriteAthlete(careerProfileId: String) {
        // The user id is read on the caller's thread before the coroutine starts.
        val userId = MpSharedPrefs.getUserId(mSharedPreferences)
        viewModelScope.launch(Dispatchers.IO) {
            _loadingLD.postValue(true)
            val response = mpRepoImpl.unfollowFavoriteAthlete(userId, careerProfileId)
            // On failure only the loading flag is cleared, and no error is reported.
            when (response.isSuccessful) {
                true -> {
                    // The local favorite row is removed only after the server accepts the
                    // unfollow.
                    mpRepoImpl.deleteUserFavoritesAthleteInDb(careerProfileId)
                    _loadingLD.postValue(false)
                }

                else -> {
                    _loadingLD.postValue(false)
                }
            }
        }
    }

    fun followFavoriteAthlete(careerProfileId: String) {
        // Set synchronously so observers see loading before the coroutine starts.
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val mRequest = SaveFavoriteAthleteRequest(userId, careerProfileId)
            val response = mpRepoImpl.saveUserFavoritesAthletes(userId, mRequest)
            if (response.isSuccessful) {
                val userType: String? = MpSharedPrefs.getUserType(mSharedPreferences)
                // Follow Athlete Branch Event
                val followAthleteEvent = BranchEvent("FOLLOW_ATHLETE")
                followAthleteEvent.addCustomDataProperty(
                    "userId",
                    MpUtil.getGatingUserId(mApp, mSharedPreferences)
                ).addCustomDataProperty("userRole", userType)
                    .setCustomerEventAlias("FOLLOW ATHLETE").logEvent(mApp)
                // Loading stays true until `saveTeamDetail` invokes this callback.
                saveTeamDetail({ _loadingLD.postValue(false) })
            } else {
                MpUtil.handleError(
                    mApp,
                    mGson,
                    response.errorBody()
                ) { _loadingLD.postValue(false) }
            }
        }
    }

    /**
     * This overload publishes to `athleteDetailResponse`. The overload below tags the result with
     * its `Career`.
     */
    fun getAthleteDetail(careerId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getAthleteDetail(careerId)
            if (response.isSuccessful) {
                _athleteProfileLD.value = response.body()?.data
            } else {
                MpUtil.handleError(
                    mApp,
                    mGson,
                    response.errorBody()
                ) { _loadingLD.postValue(false) }
            }
            // Runs after either branch, so on failure the flag is cleared both here and by the
            // `handleError` callback.
            _loadingLD.value = false
        }
    }

    /**
     * Pairing the result with the `Career` tells the observer which career the athlete data
     * belongs to.
     */
    fun getAthleteDetail(career: Career) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getAthleteDetail(career.careerId)
            if (response.isSuccessful) {
                _athleteProfileWithCareerLD.value = Pair(
                    response.body()?.data,
                    career
                )
            } else {
                MpUtil.handleError(
                    mApp,
                    mGson,
                    response.errorBody()
                ) { _loadingLD.postValue(false) }
            }
            _loadingLD.value = false
        }
    }

    fun getAthleteCount() {
        _athleteCountLD = mpRepoImpl.getAthleteCount().asLiveData()
    }

    fun careerClaimEligibility(careerId: String?) {
        _loadingLD.value = true
        viewModelScope.launch {
            // A null `careerId` is sent as an empty string instead of being skipped.
            val response = mpRepoImpl.careerClaimEligibility(
                MpSharedPrefs.getUserId(mSharedPreferences),
                careerId ?: ""
            )
            // Checks the `status` field in the body, not the HTTP code, so a missing body counts
            // as failure.
            if (response.body()?.status == 200) {
                _careerClaimEligibilityLD.value = response.body()?.data
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * After a status of 200, logs the event, then waits for `saveTeamDetail` before finishing.
     */
    fun claimAthlete(athleteClaimRequest: AthleteClaimRequest) {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val response = mpRepoImpl.claimAthlete(userId, athleteClaimRequest)
            if (response.body()?.status == 200) {
                val userType: String? = MpSharedPrefs.getUserType(mSharedPreferences)
                // Claimed Profile Branch Event
                val claimedProfileEvent = BranchEvent("CLAIMED_PROFILE")
                claimedProfileEvent.addCustomDataProperty("userId", userId)
                    .addCustomDataProperty("userRole", userType)
                    .setCustomerEventAlias("CLAIMED PROFILE").logEvent(mApp)
                saveTeamDetail({
                    // Relaunching in `viewModelScope` lets the callback set LiveData values
                    // directly on the main dispatcher. It also refreshes eligibility with
                    // `accessId1`, so observers see the post-claim state.
                    viewModelScope.launch {
                        _loadingLD.value = false
                        MpUtil.showLongToast(mApp, mApp.getString(R.string.athlete_claimed))
                        _claimAthleteLD.value = response.body()?.data
                        careerClaimEligibility(athleteClaimRequest.accessId1)
                    }
                })
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
                // Loading is cleared only here on failure, because the `handleError` callback is
                // empty.
                _loadingLD.value = false
            }
        }
    }

    /**
     * Sets no loading flag and handles no errors, so a failed call publishes null.
     */
    fun getAthleteInfoDeepLinking(careerId: String) {
        viewModelScope.launch {
            val response = mpRepoImpl.getCareerInfo(careerId)
            _athleteInfoDeepLinkingLD.value = response.body()?.data
        }
    }

    /**
     * Follows the same status-200 pattern as `careerClaimEligibility`, but publishes to
     * `athleteDetailProfileResponse`.
     */
    fun getAthleteDetailProfile(careerId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.getAthleteDetailProfile(careerId)
            if (response.body()?.status == 200) {
                _athleteDetailProfileLD.value = response.body()?.data
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * Sends the list's order to the server. For example, rows [A type 0, header type 1, B type 0]
     * become A with "0" and B with "2", because positions count the skipped rows too.
     */
    fun addCollegeInterests(careerId: String, collegeInterest: List<CollegeInterest>) {
        _loadingLD.value = true
        viewModelScope.launch {
            val mRequest = ArrayList<CollegeInterestRequest>()
            // Only rows of view type 0 are sent, each with its position in the list
            for (i in collegeInterest.indices) {
                if (collegeInterest[i].viewType == 0) {
                    val request = CollegeInterestRequest(collegeInterest[i].collegeId, "" + i)
                    mRequest.add(request)
                }
            }
            // The request can be empty if no row has view type 0, and it is still sent.
            val response = mpRepoImpl.addCollegeInterests(careerId, mRequest)
            if (response.body()?.status == 200) {
                // Sets a shared edit flag that both this method and `addStudyOfAreas` raise, and
                // neither ever resets it.
                _profileEditLD.value = true
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * The requests are forwarded unchanged, unlike `addCollegeInterests`, which builds its own.
     */
    fun addStudyOfAreas(careerId: String, studyOfAreaRequests: List<StudyOfAreaRequest>) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.addStudyOfAreas(careerId, studyOfAreaRequests)
            if (response.body()?.status == 200) {
                _profileEditLD.value = true
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * These getters return the mutable backing objects, so callers can also write to them.
     */
    val athleteDetailResponse: MutableLiveData<Athlete> get() {
        return _athleteProfileLD
    }

    val athleteDetailProfileWithCareerResponse: MutableLiveData<Pair<Athlete?, Career>> get() {
        return _athleteProfileWithCareerLD
    }

    val loading: MutableLiveData<Boolean> get() {
        return _loadingLD
    }

    /**
     * Throws if read before `isFavoriteAthlete` has run.
     */
    val isFavoritesResponse: LiveData<Int?> get() {
        return _isFavoriteLD
    }

    val isFavoritesForOnceResponse: MutableLiveData<Int?> get() {
        return _isFavoriteForOnceLD
    }

    val careerClaimEligibilityResponse: MutableLiveData<AthleteClaimEligibility?> get() {
        return _careerClaimEligibilityLD
    }

    val claimAthleteResponse: MutableLiveData<Any?> get() {
        return _claimAthleteLD
    }

    val athleteInfoDeepLinkingResponse: MutableLiveData<AthleteInfoDeeplinking?> get() {
        return _athleteInfoDeepLinkingLD
    }

    /**
     * Throws if read before `getAthleteCount` has run.
     */
    val athleteCountResponse: LiveData<Int?> get() {
        return _athleteCountLD
    }

    val athleteDetailProfileResponse: MutableLiveData<AthleteDetailProfile> get() {
        return _athleteDetailProfileLD
    }

    val profileEditResponse: MutableLiveData<Boolean> get() {
        return _profileEditLD
    }

}
