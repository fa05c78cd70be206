package com.obdevex.mpscoreboard.repository

import android.location.Geocoder
import com.google.gson.reflect.TypeToken
import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.School
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamSeason
import com.obdevex.mpscoreboard.model.favorites.NotificationSetting
import com.obdevex.mpscoreboard.model.favorites.TeamDataAvailability
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.NotificationManager
import java.net.UnknownHostException
import retrofit2.Response

class MpRepoImpl : MpBaseRepo(), MpRepo {

    override suspend fun unfollowFavoriteTeam(
        userId: String,
        userFavoriteTeamId: Int
    ): Response<MpBaseResponse<Any>> {
        try {
            // The server unfollow runs first. If it throws, no notification tags are unsubscribed
            // and roles are not refreshed.
            val unfollowRespponse = getApiService().unfollowFavoriteTeam(userId, userFavoriteTeamId)
            //unSubscribe notification
            val favTeam = getTeam(userFavoriteTeamId)
            favTeam?.let {
                // Each setting is rebuilt with false as the enabled flag, and its short name is
                // used to build the tag to unsubscribe.
                it.notificationSettings?.forEach { setting ->
                    val updatedNotificationSetting = NotificationSetting.getNotificationRequest(
                        setting,
                        it.userFavoriteTeamId,
                        false,
                        setting.isEnabledForEmail
                    )
                    val tagName = NotificationManager.createChannel(
                        favTeam,
                        updatedNotificationSetting.shortName
                    )
                    NotificationManager.unSubscribeAirshipNotification(tagName)
                }
            }

            getUserRoles(userId)
            return unfollowRespponse
        } catch (e: UnknownHostException) {
            showNoInternetToast()
        } catch (e: Exception) {
            showServerErrorToast()
        }
        // Errors are turned into a 410 response instead of being rethrown, so callers get a
        // Response either way, after a toast has been shown.
        return Response.error(410, getErrorResponseBody())
    }

    override suspend fun unfollowFavoriteAthlete(
        userId: String,
        careerProfileId: String
    ): Response<MpBaseResponse<Any>> {
        try {
            val spRet = getApiService().unfollowFavoriteAthlete(userId, careerProfileId)

            //unSubscribe notification
            NotificationManager.toggleAirshipNotificationStatus(careerProfileId, false)
            getUserRoles(userId)
            return spRet
        } catch (e: UnknownHostException) {
            showNoInternetToast()
        } catch (e: Exception) {
            showServerErrorToast()
        }
        return Response.error(410, getErrorResponseBody())
    }

    override suspend fun getSchoolSeasons(
        schoolId: String,
        allSeasonId: String
    ): Response<MpBaseResponse<List<FavoriteTeamSeason>>> {
        try {
            return getApiService().getSchoolSeasons(schoolId, allSeasonId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
        } catch (e: Exception) {
            showServerErrorToast()
        }
        return Response.error(410, getErrorResponseBody())
    }

    override suspend fun getSchoolDataAvailability(
        schoolId: String,
        ssId: String
    ): Response<MpBaseResponse<TeamDataAvailability>> {
        try {
            return getApiService().getSchoolDataAvailability(schoolId, ssId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
        } catch (e: Exception) {
            showServerErrorToast()
        }
        return Response.error(410, getErrorResponseBody())
    }

    override suspend fun saveSchoolInDb(refreshSchoolList: Boolean): Boolean {
        var myLatitude = 0.0
        var myLongitude = 0.0
        val userZipCode = MpSharedPrefs.getUserZipCode(getMSharedPreferences())
        val geocoder = Geocoder(getMApp().applicationContext)
        // The coordinates stay 0.0/0.0 unless this callback runs before sorting, for example when
        // the zip code cannot be resolved.
        getAddress(geocoder, userZipCode) {
            myLatitude = it.lat
            myLongitude = it.long
        }
        // The table is cleared before either load. Nothing here catches errors, so a failed asset
        // read or network call leaves it empty.
        getSchoolDao().dropTable()
        if (!refreshSchoolList) {
            // Load the bundled school list from the app assets
            getMApp().applicationContext.assets.open("schools.json").use { schoolListFile ->
                val userListType = object : TypeToken<ArrayList<School>>() {}.type
                // If getGson() returns null, nothing is inserted, but true is still returned.
                val schoolList: ArrayList<School>? = getGson()?.let { gson ->
                    val json = schoolListFile.readBytes().toString(Charsets.UTF_8)
                    gson.fromJson(json, userListType)
                }
                schoolList?.let {
                    getSchoolDao().insertAll(getSortedSchool(it, myLatitude, myLongitude))
                }
            }
            return true
        } else {
            val schools = getApiService().getSchoolList()
            getSchoolDao().insertAll(
                getSortedSchool(
                    schools.body() ?: arrayListOf(),
                    myLatitude,
                    myLongitude
                )
            )
            return true
        }
    }

}
