package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.favorites.TeamInfoDeepLinking
import com.obdevex.mpscoreboard.model.notification.subscription.SubscriptionCategory
import com.obdevex.mpscoreboard.model.notification.subscription.SubscriptionTopic
import com.obdevex.mpscoreboard.model.video.VideoCareerReferences
import com.obdevex.mpscoreboard.model.videoupload.VideoUploadTeam
import retrofit2.Response
import java.net.UnknownHostException

/**
 * Repository calls that fetch or change team info, subscriptions and career data.
 * Each call turns a missing connection or any other failure into a toast and an
 * error response with code 410.
 */
class MpRepoImpl : MpBaseRepo(), MpRepo {

    override suspend fun getTeamInfo(
        teamId: String,
        ssId: String
    ): Response<MpBaseResponse<TeamInfoDeepLinking>> {
        return try {
            // An HTTP error from the server comes back as a Response without throwing, so it skips
            // both toasts and reaches the caller with its own code.
            getApiService().getTeamInfo(teamId, ssId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            // Both failure branches use 410, so a caller cannot tell a lost connection from a
            // server failure by the code. Retrofit's Response.error rejects codes below 400.
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getSubscriptionCategories(userId: String): Response<MpBaseResponse<List<SubscriptionCategory>>> {
        return try {
            getApiService().getSubscriptionCategories(userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getSubscriptionTopics(userId: String): Response<MpBaseResponse<List<SubscriptionTopic>>> {
        return try {
            getApiService().getSubscriptionTopics(userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun addSubscriptionTopics(userId: String, subscriptionTopics: List<String>): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().addSubscriptionTopics(userId, subscriptionTopics)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun deleteSubscriptionTopics(userId: String, subscriptionTopics: List<String>): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().deleteSubscriptionTopics(userId, subscriptionTopics)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getVideoCareerReferences(
        videoId: String
    ): Response<MpBaseResponse<VideoCareerReferences>> {
        return try {
            getApiService().getVideoCareerReferences(videoId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getCareerTeams(careerId: String): Response<MpBaseResponse<List<VideoUploadTeam>>> {
        return try {
            getApiService().getCareerTeams(careerId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }
}
