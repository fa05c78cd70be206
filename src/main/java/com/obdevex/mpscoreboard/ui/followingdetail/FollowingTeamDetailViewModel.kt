/*
 * Backs a followed-team detail screen: it loads a school's seasons and data availability, follows
 * or unfollows the team, and exposes each result as LiveData. Network calls launched on the main
 * dispatcher set LiveData values directly, while IO-dispatched work uses postValue. The
 * favorite-status, favorite-team-id and team-count LiveData are lateinit, so isFavoriteTeam,
 * getUserFavoriteTeamId and getTeamCount must run before their response properties are read, or
 * Kotlin throws UninitializedPropertyAccessException. Unfollowing unsubscribes each of the team's
 * notification channels before removing the team from the local database.
 */
package com.obdevex.mpscoreboard.ui.followingdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamSeason
import com.obdevex.mpscoreboard.model.favorites.NotificationSetting
import com.obdevex.mpscoreboard.model.favorites.SaveFavoriteRequest
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.favorites.TeamDataAvailability
import com.obdevex.mpscoreboard.model.favorites.TeamInfoDeepLinking
import com.obdevex.mpscoreboard.model.notification.NotificationRequest
import com.obdevex.mpscoreboard.ui.DbHelperViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.NotificationManager
import io.branch.referral.util.BranchEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FollowingTeamDetailViewModel : DbHelperViewModel() {

    private val _schoolSeasonsLD = MutableLiveData<List<FavoriteTeamSeason>>()
    private val _schoolDataAvailabilityLD = MutableLiveData<TeamDataAvailability>()
    private val _teamInfoDeepLinkingLD = MutableLiveData<TeamInfoDeepLinking?>()
    private val _loadingLD = MutableLiveData<Boolean>()
    /**
     * Each call to isFavoriteTeam replaces this LiveData, so an observer attached earlier keeps
     * watching the previous one.
     */
    private lateinit var _isFavoriteLD: LiveData<Int>
    private lateinit var _userFavoriteTeamIdLD: LiveData<Int>
    private lateinit var _teamCountLD: LiveData<Int>


    fun isFavoriteTeam(schoolId: String, allSeasonId: String, season: String) {
        // asLiveData collects the repository flow only while the LiveData has an active observer.
        _isFavoriteLD = mpRepoImpl.getIsFavoritesTeam(schoolId, allSeasonId, season).asLiveData()
    }
    fun getUserFavoriteTeamId(schoolId: String, allSeasonId: String, season: String) {
        _userFavoriteTeamIdLD = mpRepoImpl.getUserFollowingTeamId(schoolId, allSeasonId, season).asLiveData()
    }

    fun getSchoolSeasons(schoolId: String, allSeasonId: String, season: String) {
        _loadingLD.value = true
        // viewModelScope runs on the main dispatcher here, so the loading flag and results can be
        // set with value.
        viewModelScope.launch {
            val response = mpRepoImpl.getSchoolSeasons(schoolId, allSeasonId)
            val schoolSeasonsInfo: ArrayList<FavoriteTeamSeason> = ArrayList()

            // Keeps only the seasons whose name matches the requested season, ignoring case, so
            // "fall" keeps an entry named "Fall". If the body or its data is null, the server
            // message is shown as a toast and the list is left unchanged.
            response.body()?.data?.let {
                it.forEach { data ->
                    if (data.season.equals(season, true)) {
                        schoolSeasonsInfo.add(data)
                    }
                }
                // Even an empty filtered list is published, so observers see no seasons rather
                // than an older list.
                _schoolSeasonsLD.value = schoolSeasonsInfo
            } ?: MpUtil.showLongToast(mApp.applicationContext, "" + response.body()?.message)

            _loadingLD.value = false
        }
    }
    fun getSchoolDataAvailability(schoolId: String, ssId: String) {
        _loadingLD.value = true

        viewModelScope.launch {
            val response = mpRepoImpl.getSchoolDataAvailability(schoolId, ssId)
            response.body()?.data?.let {
                _schoolDataAvailabilityLD.value = it
            } ?: MpUtil.showLongToast(mApp.applicationContext, "" + response.body()?.message)

            _loadingLD.value = false
        }

    }

    fun saveFavorites(allSeasonId: String?, schoolId: String?, season: String?) {
        _loadingLD.value = true
        // This work runs on IO, so every LiveData update inside it uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            val userType = MpSharedPrefs.getUserType(mSharedPreferences)
            val request = SaveFavoriteRequest(allSeasonId, schoolId, season, userId)

            val response = mpRepoImpl.saveUserFavoritesTeams(userId, request)

            if (!response.isSuccessful) {
                // On failure, loading is cleared only through the error handler's callback.
                MpUtil.handleError(mApp, mGson, response.errorBody()) {
                    _loadingLD.postValue(false)
                }
            } else {
                // On success, a Branch FOLLOW_TEAM event is logged with the gating user id and the
                // user type as its role.
                val event = BranchEvent("FOLLOW_TEAM")
                event.addCustomDataProperty(
                    "userId",
                    MpUtil.getGatingUserId(mApp, mSharedPreferences)
                )
                    .addCustomDataProperty("userRole", userType)
                    .setCustomerEventAlias("FOLLOW TEAM")
                    .logEvent(mApp)
                // Loading stays true until saveTeamDetail invokes this callback.
                saveTeamDetail {
                    _loadingLD.postValue(false)
                }
            }
        }
    }

    /**
     * Builds the team's channel from the request's short name and subscribes or unsubscribes it
     * according to isEnabledForApp; a null request does nothing.
     */
    private fun toggleAirshipNotificationStatus(
        team: Team,
        notificationRequest: NotificationRequest?
    ) {
        notificationRequest?.let {
            val channel = NotificationManager.createChannel(team, it.shortName)
            if (it.isEnabledForApp) {
                NotificationManager.subscribeAirshipNotification(channel)
            } else {
                NotificationManager.unSubscribeAirshipNotification(channel)
            }
        }
    }


    fun unfollowFavoriteTeam(userFavoriteTeamId: Int) {
        _loadingLD.value = true
        // The user id is read on the calling thread before the coroutine moves to IO.
        val userId: String = MpSharedPrefs.getUserId(mSharedPreferences)
        viewModelScope.launch(Dispatchers.IO) {
            val response = mpRepoImpl.unfollowFavoriteTeam(userId, userFavoriteTeamId)
            if (!response.isSuccessful) {
                val message = MpUtil.getError(mApp, mGson, response.errorBody())
                // The toast is launched back on the main dispatcher because this coroutine runs on
                // IO.
                viewModelScope.launch { MpUtil.showLongToast(mApp.applicationContext, message) }
                _loadingLD.postValue(false)
            } else {
                // The stored team is loaded before deletion so its notification settings can still
                // be read.
                val team = mpRepoImpl.getTeam(userFavoriteTeamId = userFavoriteTeamId)
                // Each setting is rebuilt with isEnabledForApp false, so its channel is
                // unsubscribed, while the email flag is passed through unchanged.
                team?.notificationSettings?.forEach {
                    toggleAirshipNotificationStatus(
                        team = team, NotificationSetting.getNotificationRequest(
                            notificationSetting = it,
                            userFavTeamId = team.userFavoriteTeamId,
                            isEnabledForApp = false,
                            it.isEnabledForEmail
                        )
                    )
                }
                // The local row is deleted only after every channel has been unsubscribed.
                mpRepoImpl.deleteUserFavoritesTeamInDb(userFavoriteTeamId)
                _loadingLD.postValue(false)
            }
        }
    }

    fun getTeamCount(){
        _teamCountLD = mpRepoImpl.getTeamCount().asLiveData()
    }

    val schoolSeasonsResponse: MutableLiveData<List<FavoriteTeamSeason>>
        get() = _schoolSeasonsLD

    val schoolDataAvailabilityResponse: MutableLiveData<TeamDataAvailability>
        get() = _schoolDataAvailabilityLD

    val isFavoritesResponse: LiveData<Int>
        /**
         * Pins the JVM getter name to getIsFavoritesResponse instead of the isFavoritesResponse
         * name Kotlin would generate for an "is" property.
         */
        @JvmName("getIsFavoritesResponse")
        get() =  _isFavoriteLD

    val userFavoriteTeamIdResponse: LiveData<Int>
        get() =  _userFavoriteTeamIdLD

    val teamCountResponse: LiveData<Int>
        get() =  _teamCountLD
    val teamInfoDeepLinkingResponse: MutableLiveData<TeamInfoDeepLinking?>
        get() = _teamInfoDeepLinkingLD

    val loading: MutableLiveData<Boolean>
        get() = _loadingLD

    fun getTeamInfoDeepLinking(teamId: String, ssId: String) {
        viewModelScope.launch {
            val response=mpRepoImpl.getTeamInfo(teamId,ssId)
            // A null body or data publishes null; unlike the other loaders, this sets no loading
            // flag and shows no toast.
            _teamInfoDeepLinkingLD.value=response.body()?.data
        }
    }
}
