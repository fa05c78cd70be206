package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.coachdetail.CoachDetail
import com.obdevex.mpscoreboard.model.profile.Profile
import java.io.File
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

// This file shows part of the class MpRepoImpl. It holds the network calls that upload
// images and fetch coach, athletic director, parent and fan profiles, with shared error
// handling: a lookup failure shows the no-internet toast, any other failure the server
// error toast, and both return an error response with code 410.
class MpRepoImpl : MpBaseRepo(), MpRepo {
    override suspend fun getCoachProfile(
        userId: String?,
        teamId: String?,
        sportSeasonId: String?
    ): Response<MpBaseResponse<Profile>> {
        return try {
            getApiService().getCoachProfile(
                userId, teamId, sportSeasonId
            )
        } catch (e: UnknownHostException) {
            // UnknownHostException has to stay above the general Exception catch. Catches are
            // tried in order, so a failed host lookup would otherwise get the server error toast
            // instead of the no-internet one.
            showNoInternetToast()
            // Response.error gives a non-successful Response instead of throwing, so callers check
            // the result rather than catching. Every failure here uses code 410, so only the toast
            // shown tells a lookup failure from any other.
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getAdProfile(
        userId: String?,
        teamId: String?
    ): Response<MpBaseResponse<Profile>> {
        return try {
            getApiService().getADProfile(
                userId, teamId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getCoachPublicProfile(userId: String?): Response<MpBaseResponse<CoachDetail>> {
        return try {
            getApiService().getCoachPublicProfile(
                userId,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getParentProfile(
        userId: String?,
        careerId: String?
    ): Response<MpBaseResponse<Profile>> {
        return try {
            getApiService().getParentProfile(
                userId, careerId,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getFanProfile(userId: String?): Response<MpBaseResponse<Profile>> {
        return try {
            getApiService().getFanProfile(
                userId,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun uploadAthleteCareerImage(
        careerId: String?,
        userId: String?,
        filePath: String?
    ): Response<MpBaseResponse<Any>> {
        // A null path is not rejected here. It becomes File("") and the request goes ahead with
        // it.
        val photo = File(filePath ?: "")
        // These three steps sit outside the try, so anything they throw reaches the caller with no
        // toast and no 410 response.
        val fileReqBody = RequestBody.create("image/*".toMediaTypeOrNull(), photo)
        // "image" is the form field name the file is sent under. The profile upload uses "file",
        // so the two names are not interchangeable.
        val part = MultipartBody.Part.createFormData("image", photo.name, fileReqBody)
        return try {
            getApiService().uploadAthleteCareerImage(part, careerId, userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun uploadProfileImage(
        userId: String?,
        filePath: String?
    ): Response<MpBaseResponse<Any>> {
        val photo = File(filePath ?: "")
        val body = RequestBody.create("image/*".toMediaTypeOrNull(), photo)
        // The field name here is "file", unlike "image" in the career image upload.
        val part = MultipartBody.Part.createFormData("file", photo.name, body)
        return try {
            getApiService().uploadProfileImage(part, userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

}
