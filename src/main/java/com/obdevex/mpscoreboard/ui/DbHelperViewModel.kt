/*
 * Syncs a signed-in user's favorites from the server into local storage and push subscriptions,
 * and sets up a guest session. Each public method launches its work in viewModelScope and returns
 * at once, so callers learn of completion only through the taskFinished callback. The sync fetches
 * roles, followed athletes and favorite teams in turn. It then tags the teams with roles, sorts
 * them and applies each team's notification settings. Finally it stores the latest feed and the
 * teams, plus extra team details when the list is short. Guest login clears the user, stores the
 * advertising id and caches a latest feed built with no teams.
 */
package com.obdevex.mpscoreboard.ui

import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.favorites.AthleteModel
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamDetail
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamDetailRequest
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.latest.Latest
import com.obdevex.mpscoreboard.model.latest.LatestFilterRequest
import com.obdevex.mpscoreboard.model.login.loginv2.Role
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.NotificationManager
import com.obdevex.mpscoreboard.viewmodel.BaseViewModel
import com.urbanairship.UAirship
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class DbHelperViewModel : BaseViewModel() {

    /**
     * Although this is a suspend function, it only launches a job and returns at once without
     * waiting for it. Every call it makes to taskFinished passes true, and the callback runs on an
     * IO thread, so a caller that touches views must switch threads itself.
     */
    suspend fun saveTeamDetail(taskFinished: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Remove all past notifications before syncing the user's favorites.
            mpRepoImpl.deleteAllPastNotifications()

            // Guests have no server favorites, so the callback fires at once and nothing else is
            // synced.
            if (MpUtil.isGuestUser(mSharedPreferences)) {
                taskFinished(true)
            } else {
                mpRepoImpl.getUserRoles(MpSharedPrefs.getUserId(mSharedPreferences))

                // Airship user notifications are switched on before any athlete or team tags are
                // changed below.
                UAirship.shared().pushManager.isUserNotificationsEnabled = true
                val followingAthleteResponse = mpRepoImpl.getUserFavoritesAthletes(
                    MpSharedPrefs.getUserId(mSharedPreferences)
                )
                // A missing body or missing data leaves the list null; that path shows the server
                // message and goes on to the teams, without changing stored athletes.
                val followingAthleteBaseResponse =
                    followingAthleteResponse.body() as MpBaseResponse?
                val followingAthleteList =
                    followingAthleteBaseResponse?.data as List<AthleteModel>?
                if (followingAthleteList == null) {
                    // Showing a Toast needs a looping thread, which this IO thread is not, so it
                    // is shown on the main thread.
                    withContext(Dispatchers.Main) {
                        MpUtil.showLongToast(
                            mApp,
                            "" + followingAthleteBaseResponse?.message
                        )
                    }
                } else {
                    for (athlete in followingAthleteList!!) {
                        // Each followed athlete's careerProfileId has its Airship notification
                        // status switched on.
                        NotificationManager.toggleAirshipNotificationStatus(
                            athlete.careerProfileId,
                            true
                        )
                    }
                    mpRepoImpl.saveAthletesListInDb(followingAthleteList)
                }


                val response = mpRepoImpl.getUserFavoritesTeams(
                    MpSharedPrefs.getUserId(mSharedPreferences)
                )
                val baseResponse = response.body() as MpBaseResponse?
                var mList = baseResponse?.data as List<Team>?

                if (mList == null) {
                    // With no team list, the callback still reports true, and the team table,
                    // notifications and latest feed are left as they were.
                    taskFinished(true)
                    return@launch
                }
                // The table is cleared only after a team list has arrived, so a null team list
                // keeps the stored favorites.
                mpRepoImpl.followingTeamDao.dropTable()


                val roles =
                    MpSharedPrefs.getUserRoles(mSharedPreferences, mGson)
                // The role tagging mutates the Team objects in mList, so the sorted copy below and
                // later saves of mList both carry the roles.
                mList = addRoleToTeamList(mList, roles)

                // mList is copied before sorting, so the stored favorites keep server order.
                // Because sortBy is stable, sorting by sport and then by role gives role order
                // with sport order inside each role. For example, teams (Football, Admin),
                // (Baseball, Fan) and (Basketball, Admin) become Basketball Admin, Football Admin,
                // Baseball Fan, with null keys sorting first.
                val mListSorted:ArrayList<Team> = arrayListOf()
                mListSorted.addAll(mList)
                mListSorted.sortBy { it.sport }
                mListSorted.sortBy { it.role }

                for (team in mListSorted) {
                    subscribeToNotification(team)

                }

                // The latest feed is filtered by the sorted teams, so its request follows the role
                // and sport order.
                val latestFilterRequest =
                    LatestFilterRequest(
                        MpUtil.getFilteredTeams(
                            mApp,
                            mListSorted,
                            mSharedPreferences,
                            false
                        )
                    )


                val latestResponse =
                    mpRepoImpl.getLatestTab(latestFilterRequest)
                val baseLatestResponse = latestResponse.body() as MpBaseResponse?
                val latest = baseLatestResponse?.data as Latest?
                latest?.let {
                    // A missing latest payload is skipped, and the previously stored feed stays.
                    mpRepoImpl.saveLatestInDb(it)
                }

                mList.let {
                    mpRepoImpl.saveUserFavoritesInDb(it)
                    // The callback fires before the detail step below, so the caller may continue
                    // while team details are still loading.
                    taskFinished(true)
                }


                // NonCancellable lets the detail request and the final save complete even if
                // viewModelScope is cancelled, for example when the ViewModel is cleared.
                withContext(NonCancellable) {
                    // Team details are only fetched for small, non-empty favorite lists.
                    if (mList.isNullOrEmpty() == false && mList?.size!! < 4) {
                        val requestList = ArrayList<FavoriteTeamDetailRequest>()
                        for (team in mList!!) {
                            requestList.add(
                                FavoriteTeamDetailRequest(
                                    team.schoolId,
                                    team.allSeasonId
                                )
                            )
                        }
                        val teamDetailResponse = mpRepoImpl.getFavoritesDetail(requestList)

                       val teamList: ArrayList<Team> = ArrayList<Team>()
                        val teamDetailBaseResponse =
                            teamDetailResponse.body() as MpBaseResponse?
                        val teamDetail =
                            teamDetailBaseResponse?.data as MutableList<FavoriteTeamDetail>?

                        if (teamDetail != null) {
                            // Only teams with a matching detail reach teamList. If teamDetail is
                            // null, an empty list is passed to the save. For example, with 3
                            // favorites and details for 2, only those 2 are saved.
                            for (teamObject in mList!!) {
                                val detail =
                                    getTeamDetail(
                                        teamObject.schoolId,
                                        teamObject.allSeasonId,
                                        teamDetail
                                    )

                                if (detail != null) {
                                    teamObject.teamDetail = detail
                                    teamList.add(teamObject)
                                }
                            }
                        }

                        mpRepoImpl.saveUserFavoritesInDb(teamList)
                    }else{
                        // For lists of four or more teams, the role-tagged list is saved again
                        // without details.
                        mpRepoImpl.saveUserFavoritesInDb(mList)
                    }
                }
            }
        }
    }

    /**
     * Nothing changes when the app's system notifications are off, so existing Airship
     * subscriptions stay as they were. Otherwise each setting's tag is subscribed or unsubscribed
     * to match isEnabledForApp.
     */
    private fun subscribeToNotification(team: Team) {
        if (NotificationManagerCompat.from(mApp).areNotificationsEnabled())
            team.notificationSettings?.let {
                for (setting in it) {
                    val subscriptionTag =
                        NotificationManager.createChannel(team, setting.shortName)
                    if (setting.isEnabledForApp)
                        NotificationManager.subscribeAirshipNotification(subscriptionTag)
                    else
                        NotificationManager.unSubscribeAirshipNotification(subscriptionTag)
                }
            }
    }

    /**
     * Like saveTeamDetail, this suspend function returns before its launched work finishes. Both
     * outcomes of the latest request report true.
     */
    suspend fun doGuestUserLogin(taskFinished: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The signed-in user is logged out and scoreboards are populated before the guest feed
            // is requested.
            mpRepoImpl.logOutUser()
            autoPopulateScoreboards()

            // getAdvertisingIdInfo blocks and must not run on the main thread, which is why this
            // runs on Dispatchers.IO. A null id (or none, without Google Play services, where the
            // call throws) is stored as an empty string.
            val advertisingIdInfo =
                runCatching { AdvertisingIdClient.getAdvertisingIdInfo(mApp.applicationContext) }.getOrNull()
            MpSharedPrefs.setAdvertisingId(mSharedPreferences, advertisingIdInfo?.id ?: "")
            MpSharedPrefs.setLimitAdTracking(mSharedPreferences, advertisingIdInfo?.isLimitAdTrackingEnabled ?: false)

            // An empty team list makes the latest feed request carry only what getFilteredTeams
            // adds from the app and preferences.
            val latestFilterRequest =
                LatestFilterRequest(
                    MpUtil.getFilteredTeams(
                        mApp,
                        emptyList(),
                        mSharedPreferences,
                        false
                    )
                )


            val latestResponse =
                mpRepoImpl.getLatestTab(latestFilterRequest)
            val baseLatestResponse = latestResponse.body() as MpBaseResponse?
            val latest = baseLatestResponse?.data as Latest?
            if (baseLatestResponse != null && latest != null) {
                mpRepoImpl.saveLatestInDb(latest!!)
                taskFinished(true)
            } else {
                taskFinished(true)
            }

        }
    }

    /**
     * This also stores in preferences whether the user is a standard admin. It returns the same
     * list it was given, with roles written into its Team objects.
     */
    private fun addRoleToTeamList(teamList: List<Team>, roleList: List<Role>): List<Team> {
        MpSharedPrefs.setSiteAdmin(mSharedPreferences, MpUtil.isStandardAdmin(roleList))
        var index = 0
        for (team in teamList) {
            team.role = MpUtil.getTeamRole(MpUtil.getTeamRole(team, roleList))
            // Being athletic director for the team's school overrides the computed role with
            // "Admin". teamList[index] is the same object as team.
            if (MpUtil.isAthleticDirector(roleList, team.schoolId)) {
                teamList[index].role = "Admin"
            }
            index++
        }
        return teamList
    }

    /**
     * This is a linear search that returns the first detail whose teamId equals the team's
     * schoolId and whose allSeasonId matches too. A null allSeasonId matches only a null detail
     * allSeasonId.
     */
    private fun getTeamDetail(
        teamId: String,
        allSeasonId: String?,
        teamDetailList: MutableList<FavoriteTeamDetail>
    ): FavoriteTeamDetail? {
        for (detail in teamDetailList) {
            if (teamId == detail.teamId && allSeasonId == detail.allSeasonId) {
                return detail
            }
        }
        return null
    }

    suspend fun refreshUserRoles(taskFinished: (Boolean) -> Unit) {
        // This runs on viewModelScope's default main dispatcher, not IO. For a guest, taskFinished
        // is never called.
        viewModelScope.launch {
            if (!MpUtil.isGuestUser(mSharedPreferences)) {
                mpRepoImpl.getUserRoles(MpSharedPrefs.getUserId(mSharedPreferences))
                taskFinished(true)
            }
        }
    }
}
