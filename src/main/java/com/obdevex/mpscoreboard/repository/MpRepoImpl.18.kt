package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.TeamSummary
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.athletedetail.AcademicClass
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailProfile
import com.obdevex.mpscoreboard.model.profile.CareerProfiles
import com.obdevex.mpscoreboard.model.scores.ScoreboardNotification
import com.obdevex.mpscoreboard.model.video.ReportVideoRequest
import com.obdevex.mpscoreboard.utils.NotificationManager
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Repository whose network calls never throw. A failure shows a toast and returns a synthetic 410
 * error response, so callers only need to check the Response.
 */
class MpRepoImpl : MpBaseRepo(), MpRepo {


    override suspend fun editVideo(
        videoId: String?,
        updateItems: ArrayList<UpdateItems>?
    ): Response<MpBaseResponse<Any>> {
        val call: Response<MpBaseResponse<Any>>
        // UnknownHostException must stay above the general Exception catch because it is a
        // subclass. Reversing the order would show the server-error toast when there is no
        // connection.
        try {
            call = apiService.editVideo(videoId, updateItems)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
        return call
    }

    override suspend fun reportVideo(
        videoId: String?,
        reportVideoRequest: ReportVideoRequest?
    ): Response<MpBaseResponse<Any>> {
        val call: Response<MpBaseResponse<Any>>
        // Same failure handling as editVideo. No-network and server failures both come back as
        // 410, and only the toast tells them apart.
        try {
            call = apiService.reportVideo(videoId = videoId, reportVideoRequest)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
        return call
    }

    override fun getNotificationData(contestId: String): Flow<ScoreboardNotification?> {
        return scoreboardNotificationDao.getNotificationData(contestId)
    }

    override fun getAllNotificationDataFromDb(): Flow<List<ScoreboardNotification?>?> {
        return scoreboardNotificationDao.getScoreboardNotifications()
    }

    override suspend fun saveScoreboardNotificationInDb(scoreboardNotification: ScoreboardNotification?) {
        scoreboardNotificationDao.insert(scoreboardNotification)
    }

    override suspend fun deleteScoreboardNotificationInDb(contestId: String?) {
        scoreboardNotificationDao.delete(contestId)
    }

    override suspend fun deleteAllPastNotifications() {
        // This reads a plain list rather than a Flow, so the loop runs once over the rows present
        // now and deletions inside it don't restart it.
        val scoreboardNotification = scoreboardNotificationDao.allScoreboardNotificationsInList
        for (notification in scoreboardNotification){
            // A null contestDate counts as 0, so that notification always compares as past and is
            // removed.
            if(((notification.contestDate?:0L)*10) < System.currentTimeMillis()){
                // Each past contest is unsubscribed from its notifications as well as deleted from
                // the database.
                NotificationManager.unSubscribeAllContestNotification(notification)
                scoreboardNotificationDao.delete(notification)
            }
        }
    }


    override suspend fun getUserCareerProfile(userId: String?): Response<MpBaseResponse<CareerProfiles?>?> {
        val call: Response<MpBaseResponse<CareerProfiles?>?>
        try {
            call = apiService.getUserCareerProfile(userId)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
        return call
    }

    override suspend fun getTeamSummaries(userId: String?): Response<MpBaseResponse<List<TeamSummary?>?>?> {
        val call: Response<MpBaseResponse<List<TeamSummary?>?>?>
        try {
            call = apiService.getTeamSummaries(userId)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
        return call
    }

    override suspend fun getAthleteDetailProfile(careerId: String?): Response<MpBaseResponse<AthleteDetailProfile?>?> {
        val athleteDetailDeferred: Response<MpBaseResponse<AthleteDetailProfile?>?>
        try {
            athleteDetailDeferred = apiService.getAthleteDetailProfile(careerId)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
        return athleteDetailDeferred
    }

    override suspend fun updateCareerAcademicClasses(
        careerId: String?,
        classType: String?,
        updateItems: List<AcademicClass?>?
    ): Response<MpBaseResponse<Any?>?> {
        val body: Response<MpBaseResponse<Any?>?>
        try {
            body = apiService.updateCareerAcademicClasses(
                careerId,
                classType,
                updateItems
            )
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
        return body
    }
}
