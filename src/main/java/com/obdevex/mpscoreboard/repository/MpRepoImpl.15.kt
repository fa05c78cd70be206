package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.athletedetail.AthleteInfoDeeplinking
import com.obdevex.mpscoreboard.model.favorites.NotificationAthleteSetting
import com.obdevex.mpscoreboard.model.login.loginv2.LoginResponse
import com.obdevex.mpscoreboard.model.profile.UpdateEmail
import com.obdevex.mpscoreboard.model.profile.UpdatePassword
import java.net.HttpURLConnection
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Repository calls that map network exceptions to a toast plus an HTTP 410 error Response, so
 * callers check the Response instead of catching exceptions.
 */
class MpRepoImpl : MpBaseRepo(), MpRepo {

    override suspend fun updateAthleteNotificationSettings(
        userId: String,
        careerId: String,
        shortName: String,
        updateItems: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        // Unlike the other calls here, failures of this request are not caught and reach the
        // caller.
        val response = apiService.updateAthleteNotificationSettings(
            userId,
            careerId,
            shortName,
            updateItems
        )
        // The local copy changes only when the response body reports success, not merely on an
        // HTTP 2xx status.
        if (response.body()?.isSuccessFull() == true) {
            // Keep the locally stored athlete in sync with the new app setting
            athleteDao.getAthlete(careerId)?.let { athlete ->
                athlete.notificationSettings?.get(0)?.let { items ->
                    items.enabledForApp = updateItems.getOrNull(0)?.value as Boolean
                    // The stored list is replaced by a one-element list, so any settings after the
                    // first are dropped locally.
                    athlete.notificationSettings = ArrayList<NotificationAthleteSetting>().apply {
                        add(items)
                    }
                    athleteDao.updateAthlete(athlete)
                }
            }

        }

        return response
    }


    override fun getAthleteCount(): Flow<Int> {
        return athleteDao.getRowCountByFlow()
    }

    override fun getTeamCount(): Flow<Int> {
        return followingTeamDao.getRowCountByFlow()
    }

    override fun getSchoolCount(): Int {
        return schoolDao.getRowCount()
    }
    override fun getScoreboardEntityCount(): Int {
        return scoreboardEntityDao.getRowCount()
    }



    override suspend fun getTeamVideos(
        schoolId: String,
        allSeasonId: String,
        page: Int,
        itemCount: Int,
        sort: Int
    ): Response<MpBaseResponse<List<com.obdevex.mpscoreboard.model.athletedetail.Video>>> {
        return try {
            apiService.getTeamVideos(
                schoolId,
                allSeasonId,
                page,
                itemCount,
                sort
            )
        } catch (e: UnknownHostException) {
            // UnknownHostException must be caught before Exception, or every failure would show
            // the server error toast.
            showNoInternetToast()
            // HTTP_GONE (410) marks a request that never got a server reply; both catch branches
            // return the same code and differ only in the toast.
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun updateUserDetails(
        userId: String,
        updateItems: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<LoginResponse>> {
        return try {
            apiService.updateUserDetails(
                userId,
                updateItems
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun updateEmail(
        email: UpdateEmail
    ): Response<MpBaseResponse<Any>> {
        return try {
            apiService.updateEmail(
                email
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun updatePassword(
        password: UpdatePassword
    ): Response<MpBaseResponse<Any>> {
        return try {
            apiService.updatePassword(
                password
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun getCareerInfo(careerId: String): Response<MpBaseResponse<AthleteInfoDeeplinking>> {
        return try {
            apiService.getCareerInfo(careerId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

}
