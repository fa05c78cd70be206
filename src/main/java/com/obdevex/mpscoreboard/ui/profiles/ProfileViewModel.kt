/*
 * Backs the profile screens by loading and editing profile data through the repository and
 * publishing each outcome to LiveData. Each request method sets the loading flag on the calling
 * thread, launches a coroutine in viewModelScope, and checks the response body's status field,
 * where 200 means success. Failed edits pass the error body to MpUtil.handleError. The athlete,
 * coach, parent, fan and contact-profile loaders share apiCounter, which gives them one retry
 * after the stored token is cleared. The getters at the end hand out the same MutableLiveData
 * objects the methods write to.
 */
package com.obdevex.mpscoreboard.ui.profiles

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdevex.mpscoreboard.model.TeamSummary
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.athletedetail.AcademicClass
import com.obdevex.mpscoreboard.model.athletedetail.profile.AchievementAwardsRequest
import com.obdevex.mpscoreboard.model.athletedetail.profile.ExtracurricularsRequest
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.notification.NotificationRequest
import com.obdevex.mpscoreboard.model.profile.CareerProfiles
import com.obdevex.mpscoreboard.model.profile.Profile
import com.obdevex.mpscoreboard.ui.DbHelperViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Uses mpRepoImpl, mSharedPreferences, mApp and mGson without declaring them, so they come from
 * DbHelperViewModel. Code launched on Dispatchers.IO must use postValue rather than assigning
 * value.
 */
class ProfileViewModel : DbHelperViewModel() {

    /**
     * Every request method shares this one flag, so with two requests in flight the first to
     * finish sets it to false while the other is still running.
     */
    val _loadingLD = MutableLiveData<Boolean>()
    /**
     * Athlete, coach, athletic-director, parent, fan and both video-upload loaders all write here,
     * so whichever response lands last is what observers see.
     */
    private var _profilesLD = MutableLiveData<Profile>()
    private var _userContactProfilesLD = MutableLiveData<CareerProfiles>()
    private var _teamSummariesLD = MutableLiveData<List<TeamSummary>>()
    /**
     * Holds the success flag plus the Uri the caller passed in, so the observer can show the
     * picked image without fetching it again. Both uploadImage overloads write here.
     */
    private var _uploadAthleteImageLD = MutableLiveData<Pair<Boolean, Uri?>>()
    /**
     * Both deleteAthleteImage and deleteUserImage report here, so an observer cannot tell which
     * delete finished.
     */
    private var _deleteAthleteImageLD = MutableLiveData<Boolean>()
    /**
     * Set to true on every successful edit, add, delete or deleteUser and never reset in this
     * class, so observers react to each new true value.
     */
    val _profileEditLD = MutableLiveData<Boolean>()

    // Allows a single retry with a cleared token after a failed profile request
    var apiCounter = 0

    /**
     * A null careerId is sent as an empty string. Retrofit leaves body() null for HTTP error
     * codes, so those responses also take the failure branch because null is not 200.
     */
    fun getAthleteProfiles(careerId: String?) {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val response = mpRepoImpl.getAthleteProfile(userId, careerId ?: "")
            if (response.body()?.status == 200) {
                apiCounter = 0
                _profilesLD.value = response.body()?.data
            } else {
                // The retry budget is shared with the coach, parent, fan and contact-profile
                // loaders. Each loader resets it on success or once its retry has failed.
                if (apiCounter == 0) {
                    // Trace: the first failure moves the counter from 0 to 1 and calls again. If
                    // the second call succeeds the counter returns to 0. If it also fails, the
                    // else branch resets the counter to 0 and the loading flag is cleared below.
                    apiCounter++
                    MpSharedPrefs.setMpToken(mSharedPreferences, null)
                    // The retry runs as a new coroutine with the stored token cleared, and that
                    // coroutine clears the loading flag.
                    getAthleteProfiles(careerId = careerId)
                    return@launch
                } else {
                    // This final failure shows no message, and the profile LiveData keeps its
                    // previous value.
                    apiCounter = 0
                }
            }
            _loadingLD.value = false
        }
    }

    /**
     * There is no status check, retry or counter change here. Whatever data the body holds is
     * published, including null when the body is missing.
     */
    fun getAthleteProfilesForVideoUpload(careerId: String?) {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val response = mpRepoImpl.getAthleteProfile(userId, careerId ?: "")
            _profilesLD.value = response.body()?.data
            _loadingLD.value = false
        }
    }

    /**
     * When isAthlete is true, the update goes to the career endpoint keyed by careerId. Otherwise
     * it goes to the user endpoint keyed by the stored user id, and careerId is ignored.
     */
    fun updateProfileAbout(
        careerId: String?,
        updateItems: List<UpdateItems>,
        isAthlete: Boolean,
        showToast: Boolean = true
    ) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = if (isAthlete) {
                mpRepoImpl.updateAthleteProfileAbout(careerId ?: "", updateItems)
            } else {
                mpRepoImpl.updateProfileAbout(MpSharedPrefs.getUserId(mSharedPreferences), updateItems)
            }
            if (response.body()?.status == 200) {
                if (showToast) {
                    // The toast shows the server's message text only when the caller keeps
                    // showToast true.
                    MpUtil.showLongToast(mApp.applicationContext, response.body()?.message)
                }
                _profileEditLD.value = true
            } else {
                // The empty trailing lambda means no follow-up action runs after the error is
                // handled.
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * Calls the same endpoint as updateProfileAbout with isAthlete true and never shows a success
     * toast.
     */
    fun updateAthleteProfile(careerId: String?, updateItems: List<UpdateItems>) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.updateAthleteProfileAbout(careerId ?: "", updateItems)
            if (response.body()?.status == 200) {
                _profileEditLD.value = true
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * Sends academic fields to the career-academics endpoint. Success and failure are handled the
     * same way as in the other edits.
     */
    fun updateAcademics(careerId: String?, updateItems: List<UpdateItems>) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.updateCareerAcademics(careerId ?: "", updateItems)
            if (response.body()?.status == 200) {
                _profileEditLD.value = true
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * Sends measurement fields to the career-measurements endpoint. Success and failure are
     * handled the same way as in the other edits.
     */
    fun updateMeasurements(careerId: String?, updateItems: List<UpdateItems>) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.updateCareerMeasurements(careerId ?: "", updateItems)
            if (response.body()?.status == 200) {
                _profileEditLD.value = true
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * careerType is passed to the repository unchanged, together with the full list of classes.
     */
    fun updateCareerAcademicClasses(careerId: String?, careerType : String,updateItems: List<AcademicClass>) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.updateCareerAcademicClasses(careerId ?: "", careerType,updateItems)
            if (response.body()?.status == 200) {
                _profileEditLD.value = true
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * Adding, updating and deleting awards or extracurriculars all report success through
     * profileEditResponse, so the observer must know which action it started.
     */
    fun addCareerAchievementAwards(
        careerId: String?, achievementAwardsRequest: AchievementAwardsRequest) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.addCareerAchievementAwards(
                careerId ?: "",achievementAwardsRequest)
            if (response.body()?.status == 200) {
                _profileEditLD.value = true
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * The award id picks the entry to change, and careerId only falls back to an empty string when
     * null.
     */
    fun updateCareerAchievementAwards(
        careerId: String?,
        careerAchievementAwardId: String, updateItems: List<UpdateItems>,
    ) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.updateCareerAchievementAwards(
                careerId ?: "",
                careerAchievementAwardId, updateItems
            )
            if (response.body()?.status == 200) {
                _profileEditLD.value = true
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * After a successful delete, profileEditResponse is set to true just as it is after an edit.
     */
    fun deleteCareerAchievementAwards(careerId: String?, careerAchievementAwardId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.deleteCareerAchievementAwards(
                careerId ?: "",
                careerAchievementAwardId
            )
            if (response.body()?.status == 200) {
                _profileEditLD.value = true
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * Posts a new extracurricular entry for the career. The request object is passed through
     * unchanged.
     */
    fun addCareerExtracurriculars(
        careerId: String?, extracurricularsRequest: ExtracurricularsRequest
    ) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.addCareerExtracurriculars(
                careerId ?: "",
                extracurricularsRequest
            )
            if (response.body()?.status == 200) {
                _profileEditLD.value = true
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * The extracurricular id picks the entry to change, and updateItems holds the fields to apply.
     */
    fun updateCareerExtracurriculars(
        careerId: String?,
        careerExtracurricularId: String, updateItems: List<UpdateItems>,
    ) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response =
                mpRepoImpl.updateCareerExtracurriculars(
                    careerId ?: "",
                    careerExtracurricularId,
                    updateItems
                )
            if (response.body()?.status == 200) {
                _profileEditLD.value = true
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * On success, profileEditResponse becomes true just as it does for the other extracurricular
     * calls.
     */
    fun deleteCareerExtracurriculars(careerId: String?, careerExtracurricularId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.deleteCareerExtracurriculars(
                careerId ?: "",
                careerExtracurricularId
            )
            if (response.body()?.status == 200) {
                _profileEditLD.value = true
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }

    /**
     * The user id is read before the coroutine starts. Success is reported on profileEditResponse,
     * the same LiveData used for edits.
     */
    fun deleteUser() {
        val userId = MpSharedPrefs.getUserId(mSharedPreferences)
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.deleteUser(userId)
            if (response.body()?.status == 200) {
                _profileEditLD.value = true
            } else {
                MpUtil.handleError(mApp, mGson, response.errorBody()) {}
            }
            _loadingLD.value = false
        }
    }


    /**
     * Uses the same one-retry rule as the athlete loader, written as an else-if chain. The retry
     * call clears the loading flag itself.
     */
    fun getCoachProfiles(schoolId: String, sportSeasonId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val response =
                mpRepoImpl.getCoachProfile(userId, schoolId, sportSeasonId)
            if (response.body()?.status == 200) {
                apiCounter = 0
                _profilesLD.value = response.body()?.data
            } else if (apiCounter == 0) {
                apiCounter++
                MpSharedPrefs.setMpToken(mSharedPreferences, null)
                getCoachProfiles(schoolId, sportSeasonId)
                return@launch
            } else {
                apiCounter = 0
            }
            _loadingLD.value = false
        }
    }

    /**
     * This loader never touches apiCounter and never retries. A failed or missing body leaves the
     * profile LiveData unchanged, and no message is shown.
     */
    fun getAdProfiles(schoolId: String) {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val response =
                mpRepoImpl.getAdProfile(userId, schoolId)
            response.body()?.apply {
                if (status == 200) {
                    // Inside apply, response.body() is the same object as the receiver, so its
                    // data matches the status that was just checked.
                    _profilesLD.value = response.body()?.data
                }
            }
            _loadingLD.value = false
        }
    }

    /**
     * Follows the same one-retry rule and shared counter as the athlete loader, against the parent
     * endpoint.
     */
    fun getParentProfiles(careerId: String?) {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val response =
                mpRepoImpl.getParentProfile(userId, careerId ?: "")
            if (response.body()?.status == 200) {
                apiCounter = 0
                _profilesLD.value = response.body()?.data
            } else {
                if (apiCounter == 0) {
                    apiCounter++
                    MpSharedPrefs.setMpToken(mSharedPreferences, null)
                    getParentProfiles(careerId)
                    return@launch
                } else {
                    apiCounter = 0
                }
            }
            _loadingLD.value = false
        }
    }

    /**
     * Like the athlete video-upload loader, this publishes the body's data without checking
     * status, so null can reach observers.
     */
    fun getParentProfilesForVideoUpload(careerId: String?) {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val response =
                mpRepoImpl.getParentProfile(userId, careerId ?: "")
            _profilesLD.value = response.body()?.data
            _loadingLD.value = false
        }
    }

    /**
     * Depends only on the stored user id. It uses the same one-retry rule and shared counter as
     * the other profile loaders.
     */
    fun getFanProfiles() {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val response = mpRepoImpl.getFanProfile(userId)
            if (response.body()?.status == 200) {
                apiCounter = 0
                _profilesLD.value = response.body()?.data
            } else {
                if (apiCounter == 0) {
                    apiCounter++
                    MpSharedPrefs.setMpToken(mSharedPreferences, null)
                    getFanProfiles()
                    return@launch
                } else {
                    apiCounter = 0
                }
            }
            _loadingLD.value = false
        }
    }

    /**
     * Uploads a career image. Observers always receive a pair: false with the Uri on failure, true
     * with the Uri on success.
     */
    fun uploadImage(careerId: String?, imagePath: String?, uriContent: Uri?) {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val response = mpRepoImpl.uploadAthleteCareerImage(
                careerId ?: "",
                userId,
                imagePath
            )
            // Errors are handled before the pair is published, so any error handling begins before
            // observers run.
            if (response.body()?.status != 200) {
                MpUtil.handleError(mApp.applicationContext, mGson, response.errorBody()) {}
            }
            _uploadAthleteImageLD.value = Pair(
                response.body()?.status == 200,
                uriContent
            )
            _loadingLD.value = false
        }
    }

    /**
     * This overload sends the image to the user-profile endpoint instead of a career endpoint, but
     * reports on the same LiveData as the career overload.
     */
    fun uploadImage(imagePath: String?, uriContent: Uri?) {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val response = mpRepoImpl.uploadProfileImage(userId, imagePath)
            if (response.body()?.status != 200) {
                MpUtil.handleError(mApp.applicationContext, mGson, response.errorBody()) {}
            }
            _uploadAthleteImageLD.value = Pair(
                response.body()?.status == 200,
                uriContent
            )
            _loadingLD.value = false
        }
    }

    /**
     * Publishes true only when the status is 200. Any other status or a missing body publishes
     * false after the error is handled.
     */
    fun deleteAthleteImage(careerId: String?) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = mpRepoImpl.deleteAthleteCareerImage(
                careerId ?: "",
            )
            if (response.body()?.status != 200) {
                MpUtil.handleError(mApp.applicationContext, mGson, response.errorBody()) {}
            }
            _deleteAthleteImageLD.value = response.body()?.status == 200
            _loadingLD.value = false
        }
    }

    /**
     * A null stored user id is sent as an empty string. The result goes to the same LiveData as
     * career-image deletion.
     */
    fun deleteUserImage() {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val response = mpRepoImpl.deleteUserImage(userId ?: "")
            if (response.body()?.status != 200) {
                MpUtil.handleError(mApp.applicationContext, mGson, response.errorBody()) {}
            }
            _deleteAthleteImageLD.value = response.body()?.status == 200
            _loadingLD.value = false
        }
    }

    /**
     * Runs on the IO dispatcher, so the loading flag is cleared with postValue. Nothing is
     * published on success; only the flag changes.
     */
    fun updateNotificationSetting(team: Team?, notificationRequest: NotificationRequest?) {
        _loadingLD.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val response = mpRepoImpl.updateNotificationSettings(team, notificationRequest)
            if (response.body()?.status != 200) {
                MpUtil.handleError(mApp.applicationContext, mGson, response.errorBody()) {}
            }
            _loadingLD.postValue(false)
        }
    }

    /**
     * The caller supplies the user id instead of it being read from preferences. The call does not
     * retry and publishes no result beyond the loading flag.
     */
    fun updateAthleteNotificationSetting(
        userId: String,
        careerId: String,
        shortName: String,
        updateItems: ArrayList<UpdateItems>
    ) {
        _loadingLD.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val response =  mpRepoImpl.updateAthleteNotificationSettings(userId, careerId, shortName, updateItems)

            if (response.body()?.status != 200) {
                MpUtil.handleError(mApp.applicationContext, mGson, response.errorBody()) {}
            }
            _loadingLD.postValue(false)
        }
    }

    /**
     * Unlike the other profile loaders, a final failure here shows the server message as a toast.
     * With a missing body, that message is null.
     */
    fun getUserContactProfiles() {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val response = mpRepoImpl.getUserCareerProfile(userId)
            if (response.body()?.status == 200) {
                apiCounter = 0
                _userContactProfilesLD.value = response.body()?.data
            } else {
                if (apiCounter == 0) {
                    apiCounter++
                    MpSharedPrefs.setMpToken(mSharedPreferences, null)
                    getUserContactProfiles()
                    return@launch
                } else {
                    apiCounter = 0
                    MpUtil.showLongToast(
                        mApp.applicationContext, response.body()?.message
                    )
                }
            }
            _loadingLD.value = false
        }
    }

    /**
     * Starts the repository's logout in the background without touching the loading flag or
     * reporting completion.
     */
    fun deleteDatabase() {
        viewModelScope.launch(Dispatchers.IO) {
            mpRepoImpl.logOutUser()
        }
    }

    /**
     * Passes true to saveSchoolInDb and clears the loading flag from the IO thread once that call
     * returns.
     */
    fun refreshSchoolList() {
        _loadingLD.value = true
        viewModelScope.launch(Dispatchers.IO) {
            mpRepoImpl.saveSchoolInDb(true)
            _loadingLD.postValue(false)
        }
    }

    /**
     * Makes no retry and does not use apiCounter. On failure it shows the body's message, which is
     * null when the body is missing.
     */
    fun getTeamSummaries() {
        _loadingLD.value = true
        viewModelScope.launch {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val response = mpRepoImpl.getTeamSummaries(userId)
            if (response.body()?.status == 200) {
                _teamSummariesLD.value = response.body()?.data
            } else {
                MpUtil.showLongToast(
                    mApp.applicationContext, response.body()?.message
                )
            }
            _loadingLD.value = false
        }
    }


    /**
     * These getters return the same mutable instances the methods write to, so observers could
     * also change the values.
     */
    val profileResponse: MutableLiveData<Profile>
        get() = _profilesLD

    val uploadImageResponse: MutableLiveData<Pair<Boolean, Uri?>>
        get() = _uploadAthleteImageLD

    val deleteAthleteImageResponse: MutableLiveData<Boolean>
        get() = _deleteAthleteImageLD

    val profileEditResponse: MutableLiveData<Boolean>
        get() = _profileEditLD

    val userContactProfileResponse: MutableLiveData<CareerProfiles>
        get() = _userContactProfilesLD

    val teamSummariesResponse: MutableLiveData<List<TeamSummary>>
        get() = _teamSummariesLD

    /**
     * This flag is shared by every request above and only reflects whichever request finished
     * last.
     */
    val loading: MutableLiveData<Boolean>
        get() = _loadingLD
}
