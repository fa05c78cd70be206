package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamSeason
import com.obdevex.mpscoreboard.model.schedule.ContestX
import com.obdevex.mpscoreboard.model.schedule.CopyScheduleRequest
import com.obdevex.mpscoreboard.model.schedule.PlayerOfGame
import com.obdevex.mpscoreboard.model.schedule.ScheduleModel
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.net.UnknownHostException

/**
 * Each API call below is wrapped the same way: a thrown failure shows a toast and becomes an error
 * Response with code 410, so callers only need to check the Response and never handle a network
 * exception.
 */
class MpRepoImpl : MpBaseRepo(), MpRepo {

    override suspend fun getSchedule(
        teamId: String,
        sportSeasonId: String
    ): Response<MpBaseResponse<ScheduleModel>> {

        // UnknownHostException must stay caught before the general Exception branch; otherwise the
        // no-internet toast would never show and every failure would report a server error.
        return try {
            getApiService().getSchedule(
                teamId,
                sportSeasonId,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            // A synthetic 410 with errorResponseBody stands in for the real reply, so a real 410
            // from the server and a local failure look the same to the caller.
            Response.error(
                410,
                errorResponseBody
            )
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(
                410,
                errorResponseBody
            )
        }

    }

    override suspend fun getSingleSchedule(
        teamId: String,
        sportSeasonId: String,
        contestId: String
    ): Response<MpBaseResponse<ContestX>> {
        return try {
            getApiService().getSingleSchedule(
                teamId,
                sportSeasonId,
                contestId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                410,
                errorResponseBody
            )
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(
                410,
                errorResponseBody
            )
        }
    }

    override suspend fun getPlayerOfTheGame(
        teamId: String,
        sportSeasonId: String,
        contestId: String
    ): Response<MpBaseResponse<List<PlayerOfGame>>> {
        return try {
            getApiService().getPlayerOfTheGame(
                teamId,
                sportSeasonId,
                contestId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                410,
                errorResponseBody
            )
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(
                410,
                errorResponseBody
            )
        }

    }

    override suspend fun restoreSchedule(
        teamId: String,
        sportSeasonId: String,
        contestId: ArrayList<String>
    ): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().restoreSchedule(
                teamId,
                sportSeasonId,
                contestId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                410,
                errorResponseBody
            )
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(
                410,
                errorResponseBody
            )
        }

    }


    /**
     * Returns null on any failure instead of throwing. The name is used as given, so a relative
     * name resolves against the process working directory.
     */
    override suspend fun download(link: String, name: String): File? {
        try {
            val url = URL(link)
            val file = File(name)
            // Both streams are closed by use even when the copy throws. If the copy fails partway,
            // the bytes already written stay in the file.
            url.openStream().use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
            return file
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after one of the catch branches has run.
        return null
    }


    override suspend fun getSchoolSeasons(
        schoolId: String,
        allSeasonId: String,
        includeAllLevels: Boolean
    ): Response<MpBaseResponse<List<FavoriteTeamSeason>>> {
        return try {
            getApiService().getSchoolSeasons(
                schoolId,
                allSeasonId,
                includeAllLevels
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                410,
                errorResponseBody
            )
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(
                410,
                errorResponseBody
            )
        }
    }

    override suspend fun copySchedule(
        teamId: String,
        sportSeasonId: String,
        copyScheduleRequest: CopyScheduleRequest
    ): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().copySchedule(
                teamId,
                sportSeasonId,
                copyScheduleRequest
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                410,
                errorResponseBody
            )
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(
                410,
                errorResponseBody
            )
        }

    }


}
