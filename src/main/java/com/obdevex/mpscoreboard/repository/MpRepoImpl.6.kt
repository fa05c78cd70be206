package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.roster.athlete.AddAthleteRequest
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteIdModel
import java.io.File
import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Response

/**
 * Each call wraps one API request, shows a toast on failure and returns an error Response instead
 * of throwing, so callers only need to check the Response.
 */
class MpRepoImpl : MpBaseRepo(), MpRepo {

    override suspend fun deleteStaff(
        teamId: String,
        sportSeasonId: String,
        staffId: String
    ): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().deleteStaff(
                teamId = teamId,
                sportSeasonId = sportSeasonId,
                staffId = staffId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            // Every local failure uses HTTP 410 with the shared error body, so callers see
            // isSuccessful == false the same way as for a server error.
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun updateStaff(
        teamId: String,
        sportSeasonId: String,
        staffId: String,
        updateItems: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().updateStaff(
                teamId = teamId,
                sportSeasonId = sportSeasonId,
                staffId = staffId,
                updateItems = updateItems
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun restoreAthlete(
        teamId: String,
        sportSeasonId: String,
        athleteId: String
    ): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().restoreAthlete(
                teamId = teamId,
                sportSeasonId = sportSeasonId,
                athleteId = athleteId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun addAthlete(
        teamId: String,
        sportSeasonId: String,
        athleteModel: AddAthleteRequest
    ): Response<MpBaseResponse<AthleteIdModel>> {
        return try {
            getApiService().addAthlete(
                teamId,
                sportSeasonId,
                athleteModel
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun editAthlete(
        athleteId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().editAthlete(
                athleteId = athleteId,
                updateItems = updateItems
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun deleteAthlete(
        teamId: String,
        sportSeasonId: String,
        athleteId: String
    ): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().deleteAthlete(
                teamId = teamId,
                sportSeasonId = sportSeasonId,
                athleteId = athleteId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun uploadAthleteImage(
        teamId: String,
        sportSeasonId: String,
        athleteId: String,
        filePath: String?
    ): Response<MpBaseResponse<Any>> {
        // A null path is turned into a File rather than rejected, so the upload still goes ahead
        // and any failure shows up in the call below.
        val file = File(filePath ?: "")
        // This only wraps the file; OkHttp reads its bytes when the request is sent, inside the
        // try, so a missing file is caught there.
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        // "file" is the form field name and the file's own name is sent as the part's filename.
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)

        return try {
            getApiService().uploadAthleteImage(
                filePart,
                teamId,
                sportSeasonId,
                athleteId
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
