package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.coachaccess.Coach
import com.obdevex.mpscoreboard.model.coachaccess.CoachAccessRequest
import com.obdevex.mpscoreboard.model.coachaccess.CoachAccessResponse
import com.obdevex.mpscoreboard.model.coachaccess.StatisticianAccessRequest
import com.obdevex.mpscoreboard.model.favorites.NotificationSetting
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.login.loginv2.LoginResponse
import com.obdevex.mpscoreboard.model.notification.NotificationRequest
import com.obdevex.mpscoreboard.model.registration.RegistrationRequest
import com.obdevex.mpscoreboard.model.registration.ValidateEmailModel
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Wraps API requests in suspend functions; a missing host shows the no-internet toast,
 * any other failure the server-error toast, and both return an error response.
 */
class MpRepoImpl : MpBaseRepo(), MpRepo {
    override suspend fun validateEmail(email: String?): Response<MpBaseResponse<ValidateEmailModel>> {
        return try {
            getApiService().validateEmail(email)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            // Every failure becomes an HTTP 410 error response, so callers check the response
            // instead of catching exceptions.
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun validateZipCode(zipCode: String): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().validateZipCode(zipCode)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun register(registrationRequest: RegistrationRequest?, obdevexMessaging: Boolean, partnerMessaging: Boolean): Response<MpBaseResponse<LoginResponse>> {
        return try {
            getApiService().register(registrationRequest, obdevexMessaging, partnerMessaging)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun requestCoachAccess(coachAccessRequest: CoachAccessRequest): Response<MpBaseResponse<CoachAccessResponse>> {
        return try {
            getApiService().requestCoachAccess(coachAccessRequest)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getPublicCoaches(teamId: String?, allSeasonId: String?, season: String?, coachOnly: Boolean, activeOnly: Boolean): Response<MpBaseResponse<List<Coach>>> {
        return try {
            getApiService().getPublicCoaches(teamId, allSeasonId, season, coachOnly, activeOnly)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun requestStatisticianCoach(statisticianAccessRequest: StatisticianAccessRequest): Response<MpBaseResponse<CoachAccessResponse>> {
        return try {
            getApiService().requestStatisticianCoach(statisticianAccessRequest)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun logOutUser() {
        // Logging out only empties these five local tables and makes no network call.
        getAthleteDao().dropTable()
        getContestDatesDao().dropTable()
        getFollowingTeamDao().dropTable()
        getLatestDao().dropTable()
        getScoresContestDao().dropTable()
    }

    override suspend fun updateNotificationSettings(team: Team?, notificationRequest: NotificationRequest?): Response<MpBaseResponse<Any>> {
        // Unlike the other calls here, this one has no try/catch, so a network failure is thrown
        // to the caller instead of becoming an error response.
        val notificationResponse = getApiService().updateNotificationSettings(notificationRequest)
        // The team's stored settings change only after the server reports success; otherwise the
        // response is returned untouched.
        if (notificationResponse.body() != null && notificationResponse.body()?.isSuccessFull() == true) {
            var notifications: List<NotificationSetting>? = team?.getNotificationSettings()
            if (notifications != null) {
                for (i in notifications.indices) {
                    // Only the first setting whose short name matches is updated and saved, then
                    // the loop stops. With a null team or no match, nothing is written locally.
                    if (notifications[i].getShortName() == notificationRequest?.getShortName()) {
                        notifications[i].setEnabledForApp(notificationRequest!!.isEnabledForApp)
                        notifications[i].setEnabledForEmail(notificationRequest.isEnabledForEmail)
                        team?.notificationSettings = notifications
                        // This persists the whole team with its edited settings list into the
                        // following-team table.
                        getFollowingTeamDao().insert(team)
                        break
                    }
                }
            }
        }
        return notificationResponse
    }
}
