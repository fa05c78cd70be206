package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.athletedetail.profile.AchievementAwardsRequest
import com.obdevex.mpscoreboard.model.athletedetail.profile.ExtracurricularsRequest
import retrofit2.Response
import java.net.HttpURLConnection
import java.net.UnknownHostException

/**
 * Repository for career profile edits. Every method wraps one apiService call and never returns by
 * throwing an Exception: a failure becomes a toast plus an error Response, so callers only need to
 * check the Response.
 */
class MpRepoImpl : MpBaseRepo(), MpRepo {

    override suspend fun updateCareerAcademics(
        careerId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        // The UnknownHostException handler must stay before the general Exception one. It is a
        // subclass, so swapping them would show the server error toast when there is no
        // connectivity.
        return try {
            // A non-2xx reply from the server comes back as a Response without throwing. Only
            // transport or conversion failures reach the catch blocks.
            apiService.updateCareerAcademics(careerId, updateItems)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            // Both failure paths return the same 410 code, so callers cannot tell an offline
            // failure from a server failure by status; only the toast differs. Response.error
            // rejects codes below 400, so any replacement code must stay at 400 or above.
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun updateCareerMeasurements(
        careerId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            apiService.updateCareerMeasurements(careerId, updateItems)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun addCareerAchievementAwards(
        careerId: String, achievementAwardsRequest: AchievementAwardsRequest
    ): Response<MpBaseResponse<Any>> {
        return try {
            apiService.addCareerAchievementAwards(careerId, achievementAwardsRequest)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun updateCareerAchievementAwards(
        careerId: String,
        careerAchievementAwardId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            apiService.updateCareerAchievementAwards(
                careerId,
                careerAchievementAwardId,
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

    override suspend fun deleteCareerAchievementAwards(
        careerId: String, careerAchievementAwardId: String
    ): Response<MpBaseResponse<Any>> {
        return try {
            apiService.deleteCareerAchievementAwards(careerId, careerAchievementAwardId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun addCareerExtracurriculars(
        careerId: String, extracurricularsRequest: ExtracurricularsRequest
    ): Response<MpBaseResponse<Any>> {
        return try {
            apiService.addCareerExtracurriculars(careerId, extracurricularsRequest)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun updateCareerExtracurriculars(
        careerId: String,
        careerExtracurricularId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            apiService.updateCareerExtracurriculars(
                careerId,
                careerExtracurricularId,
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
}
