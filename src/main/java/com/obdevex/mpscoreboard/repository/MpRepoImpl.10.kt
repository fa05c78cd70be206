package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.boxscore.BoxScoreRequest
import com.obdevex.mpscoreboard.model.profile.Profile
import java.net.UnknownHostException
import retrofit2.Response

// Each call goes to the API service; a missing network or any other failure shows a toast
// and returns an error response with status 410 instead of throwing.
class MpRepoImpl : MpBaseRepo(), MpRepo {


    override suspend fun saveBoxScore(
        teamId: String,
        sportSeasonId: String,
        contestId: String,
        boxScoreRequest: BoxScoreRequest
    ): Response<MpBaseResponse<Any>> {
       return try {
            // Because the return type is Response, HTTP error replies from the server arrive here
            // as a Response rather than an exception. They skip both catch clauses and show no
            // toast.
            getApiService().saveBoxScore(teamId,sportSeasonId,contestId,boxScoreRequest)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            // Retrofit's Response.error accepts only codes of 400 or above, so 410 is allowed
            // here. The caller sees isSuccessful as false and a null body.
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            // Both failure kinds return the same 410, so callers cannot tell no network from a
            // server failure by the response. Only the toast differs.
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
       }
    }

    override suspend fun getAthleteProfile(
        userId: String,
        careerId: String
    ): Response<MpBaseResponse<Profile>> {
        return try {
            getApiService().getAthleteProfile(userId, careerId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error<MpBaseResponse<Profile>>(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error<MpBaseResponse<Profile>>(410, getErrorResponseBody())
        }
    }

    override suspend fun updateAthleteProfileAbout(
        careerId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().updateAthleteProfileAbout(careerId, updateItems)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        }
    }

    /**
     * This follows the same failure rule as every other call, so a failed delete returns a 410
     * response instead of throwing to the caller.
     */
    override suspend fun deleteUser(userId: String): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().deleteUser(userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        }
    }

    override suspend fun updateProfileAbout(
        userId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().updateProfileAbout(userId, updateItems)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        }
    }

    override suspend fun deleteAthleteCareerImage(careerId: String): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().deleteAthleteCareerImage(careerId = careerId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        }
    }

    override suspend fun deleteUserImage(userId: String): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().deleteUserImage(userId = userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        }
    }

}
