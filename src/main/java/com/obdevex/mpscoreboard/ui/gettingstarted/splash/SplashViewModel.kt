/*
 * Runs the splash-screen startup work. saveSchools stores the advertising id and ad-tracking flag,
 * sends device and user identifiers to the FMS endpoint through updateFMSDetails, signals
 * readiness through saveSchoolResponse, and then tops up the local school table. The order inside
 * saveSchools matters, because updateFMSDetails builds its request from the preference values
 * written just before it. The other methods each fetch one kind of profile for the stored user id
 * and keep only its photo URL. They all write the same preference, so whichever call finishes last
 * decides the stored value.
 */
package com.obdevex.mpscoreboard.ui.gettingstarted.splash

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.model.fms.App
import com.obdevex.mpscoreboard.model.fms.Device
import com.obdevex.mpscoreboard.model.fms.FMSRequest
import com.obdevex.mpscoreboard.model.fms.Identifiers
import com.obdevex.mpscoreboard.ui.DbHelperViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel : DbHelperViewModel() {

    /**
     * Only ever posted true, from each branch of saveSchools, so observers learn that startup may
     * proceed rather than whether login or team saving succeeded.
     */
    private val _saveSchoolResponseLD: MutableLiveData<Boolean> = MutableLiveData()
    val saveSchoolResponse: MutableLiveData<Boolean>
        get() = _saveSchoolResponseLD

    fun saveSchools() {
        // Injection runs before the preferences, app context and repository fields below are read.
        ObdeVexApp.mAppComponent.inject(this)

        // Read once before the coroutine starts, and the branch below uses this value. The
        // Crashlytics user id is read again after the FMS update is launched.
        val currentUserId = MpSharedPrefs.getUserId(mSharedPreferences)
        viewModelScope.launch(Dispatchers.IO) {
            // Without Google Play services getAdvertisingIdInfo throws; the id is then stored empty.
            val adInfo : AdvertisingIdClient.Info? = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(mApp.applicationContext) }.getOrNull()
            // When the info is missing, an empty id and a false limit flag are stored, which
            // updateFMSDetails then sends as ifa and 0.
            MpSharedPrefs.setAdvertisingId(mSharedPreferences, adInfo?.id ?: "")
            MpSharedPrefs.setLimitAdTracking(mSharedPreferences,adInfo?.isLimitAdTrackingEnabled ?: false)

            // Launches its own coroutine and returns at once, so the login branch below does not
            // wait for the FMS response.
            updateFMSDetails()
            Firebase.crashlytics.setUserId(MpSharedPrefs.getUserId(mSharedPreferences))
            // Guest users log in as guests, users with a stored id save their team detail, and
            // anyone else is let through at once. postValue is needed because this runs on an IO
            // thread.
            if (MpUtil.isGuestUser(mSharedPreferences)) {
                doGuestUserLogin { loginSuccess ->
                    _saveSchoolResponseLD.postValue(true)
                }
            } else if (currentUserId.isNotBlank()) {
                saveTeamDetail { detailSuccess ->
                    _saveSchoolResponseLD.postValue(true)
                }
            } else {
                _saveSchoolResponseLD.postValue(true)
            }
            val schoolCount = mpRepoImpl.getSchoolCount()
            Log.d("School Count", "School Count: $schoolCount")
            // Fill the local school table when it holds fewer schools than expected
            if (schoolCount < 29931) {
                // NonCancellable lets the save finish even if viewModelScope is cancelled when the
                // ViewModel is cleared.
                withContext(NonCancellable) {
                    mpRepoImpl.saveSchoolInDb(false)
                }
            }
        }
    }

    private fun updateFMSDetails() {
        // Device gets 1 when the user limits ad tracking and 0 otherwise. The stored email is
        // hashed with SHA-256 before sending, and the same FMS user id fills both subscriberid and
        // userid.
        val fmsRequest = FMSRequest(
            app = App(),
            device = Device(
                if (MpSharedPrefs.getLimitAdTracking(mSharedPreferences)) 1 else 0,
                ip = null,
                ua = null
            ),
            identifiers = Identifiers(
                emailhash = MpUtil.getSHA256(MpSharedPrefs.getUserEmail(mSharedPreferences)),
                idfv = "",
                ifa = MpSharedPrefs.getAdvertisingId(mSharedPreferences),
                ifatype = "aaid",
                subscriberid = MpSharedPrefs.getFmsUserId(mFmsSharedPreferences),
                userid = MpSharedPrefs.getFmsUserId(mFmsSharedPreferences)
            )
        )
        // The timestamp is written only after getFMSDetails returns, and then the response is
        // stored with mGson.
        viewModelScope.launch {
            val fmsResponse = mpRepoImpl.getFMSDetails(fmsRequest)
            MpSharedPrefs.setFmsTimeStamp(
                mFmsSharedPreferences,
                System.currentTimeMillis()
            )
            MpSharedPrefs.setFmsResponse(
                mFmsSharedPreferences,
                mGson,
                fmsResponse
            )
        }
    }

    /**
     * Stores the athlete photo URL for the current user. A null careerId is sent as an empty
     * string.
     */
    fun getAthleteProfiles(careerId: String?) {
        viewModelScope.launch {
            val athleteProfileResponse = mpRepoImpl.getAthleteProfile(
                MpSharedPrefs.getUserId(mSharedPreferences),
                careerId ?: ""
            )
            val response = athleteProfileResponse.body()
            // An empty body, or data without a photo, stores an empty URL and replaces any earlier
            // one.
            val photoUrl = response?.data?.photoUrl ?: ""
            MpSharedPrefs.setCareerPhotoUrl(mSharedPreferences, photoUrl)
        }
    }

    /**
     * Same flow as getAthleteProfiles, looked up by school and sport season.
     */
    fun getCoachProfiles(schoolId: String, sportSeasonId: String) {
        viewModelScope.launch {
            val coachProfileResponse = mpRepoImpl.getCoachProfile(
                MpSharedPrefs.getUserId(mSharedPreferences),
                schoolId, sportSeasonId
            )
            val response = coachProfileResponse.body()
            val photoUrl = response?.data?.photoUrl ?: ""
            MpSharedPrefs.setCareerPhotoUrl(mSharedPreferences, photoUrl)
        }
    }

    /**
     * Same flow for the parent profile, with a null careerId sent as an empty string.
     */
    fun getParentProfiles(careerId: String?) {
        viewModelScope.launch {
            val parentProfileResponse = mpRepoImpl.getParentProfile(
                MpSharedPrefs.getUserId(mSharedPreferences),
                careerId ?: ""
            )
            val response = parentProfileResponse.body()
            val photoUrl = response?.data?.photoUrl ?: ""
            MpSharedPrefs.setCareerPhotoUrl(mSharedPreferences, photoUrl)
        }
    }

    /**
     * Same flow for the ad profile of one school.
     */
    fun getAdProfiles(schoolId: String) {
        viewModelScope.launch {
            val adProfileResponse = mpRepoImpl.getAdProfile(
                MpSharedPrefs.getUserId(mSharedPreferences),
                schoolId
            )
            val response = adProfileResponse.body()
            val photoUrl = response?.data?.photoUrl ?: ""
            MpSharedPrefs.setCareerPhotoUrl(mSharedPreferences, photoUrl)
        }
    }

    /**
     * The fan profile needs only the stored user id.
     */
    fun getFanProfiles() {
        viewModelScope.launch {
            val fanProfileResponse = mpRepoImpl.getFanProfile(
                MpSharedPrefs.getUserId(mSharedPreferences)
            )
            val response = fanProfileResponse.body()
            val photoUrl = response?.data?.photoUrl ?: ""
            MpSharedPrefs.setCareerPhotoUrl(mSharedPreferences, photoUrl)
        }
    }
}
