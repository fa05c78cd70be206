package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.athletedetail.stat.SeasonContestStatsGrouped
import com.obdevex.mpscoreboard.model.roster.CopyRosterRequest
import com.obdevex.mpscoreboard.model.roster.RosterModel
import com.obdevex.mpscoreboard.model.roster.coach.AddStaffRequest
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import java.io.File
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

// Suspending network calls for athlete stats, rosters, team images, copying rosters
// and adding staff. Each call goes through the API service and maps failures to error responses.
class MpRepoImpl : MpBaseRepo(), MpRepo {
    /**
     * Fetches the career stats roll-up for one profile and gender-sport pair. Failures are
     * returned as error responses, never thrown.
     */
    override suspend fun getAthleteDetailCareerStatsRollUp(
        careerProfileId: String,
        genderSport: String,
    ): Response<MpBaseResponse<List<SeasonContestStatsGrouped?>>> {
        // UnknownHostException is caught before the general Exception so an offline device gets
        // the no-internet toast. Swapping the order would show the server-error toast for every
        // failure.
        return try {
            getApiService().getAthleteDetailCareerStatsRollUp(
                careerProfileId,
                genderSport,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            // Every failure becomes a locally built 410 response with the shared error body, so
            // callers check the Response instead of catching. A 410 seen here can come from either
            // catch, not only from the server.
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getRosters(
        schoolId: String,
        sportSeasonId: String,
        sortBy: Int,
    ): Response<MpBaseResponse<RosterModel>> {
        // This uses the same failure mapping as the career stats call: one toast, then a 410
        // response.
        return try {
            getApiService().getRosters(
                schoolId,
                sportSeasonId,
                sortBy,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getPublicRosters(
        schoolId: String,
        sportSeasonId: String,
        sortBy: Int,
    ): Response<MpBaseResponse<RosterModel>> {
        return try {
            getApiService().getPublicRosters(
                schoolId,
                sportSeasonId,
                sortBy,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun uploadTeamImage(
        teamId: String,
        sportSeasonId: String,
        filePath: String?,
    ): Response<Any> {
        // The multipart body is built before the request; only the request itself is guarded
        val userID = MpSharedPrefs.getUserId(getMSharedPreferences())
        // A null path becomes an empty path rather than an early return, so the upload is still
        // attempted.
        val file =
            File(filePath ?: "")
        // The form field is named "image". It is sent with the file's own name and a generic image
        // media type.
        val filePart =
            MultipartBody.Part.createFormData(
                "image",
                file.name,
                file.asRequestBody("image/*".toMediaTypeOrNull()),
            )
        return try {
            // The stored user id goes with the request, next to the team and season ids.
            getApiService().uploadTeamImage(
                filePart,
                teamId,
                sportSeasonId,
                userID,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun deleteTeamImage(
        teamId: String,
        sportSeasonId: String,
    ): Response<Any> {
        return try {
            getApiService().deleteTeamImage(teamId, sportSeasonId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun copyRoster(
        teamId: String,
        sportSeasonId: String,
        copyRosterRequest: CopyRosterRequest,
    ): Response<MpBaseResponse<Any>> {
        // The request object is passed through unchanged, and failures are mapped the same way as
        // the other calls.
        return try {
            getApiService().copyRoster(
                teamId,
                sportSeasonId,
                copyRosterRequest,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun addStaff(
        teamId: String,
        sportSeasonId: String,
        addStaffRequest: AddStaffRequest,
    ): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().addStaff(
                teamId,
                sportSeasonId,
                addStaffRequest,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

}
