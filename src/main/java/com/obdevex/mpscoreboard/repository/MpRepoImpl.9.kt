package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.boxscore.BoxScore
import com.obdevex.mpscoreboard.model.schedule.CreateScheduleRequest
import com.obdevex.mpscoreboard.model.schedule.PlayerOfTheGameRequest
import java.net.UnknownHostException
import retrofit2.Response

// Suspending repository calls for schedules, players of the game and box scores.
// Each call goes through the API service and maps failures to a 410 error
// response after showing a toast.
class MpRepoImpl : MpBaseRepo(), MpRepo {

    /**
     * Only thrown exceptions are mapped here. A non-2xx reply that Retrofit returns as a Response
     * passes through unchanged, without a toast.
     */
    override suspend fun createSchedule(
        teamId: String, sportSeasonId: String, createScheduleRequest: CreateScheduleRequest
    ): Response<MpBaseResponse<Any>> {
        // UnknownHostException must be caught before Exception. It is a subtype, so the general
        // clause would otherwise take it and show the server-error toast instead of the
        // no-internet one. Every method below uses the same order.
        return try {
            apiService.createSchedule(teamId, sportSeasonId, createScheduleRequest)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            // Both failure kinds give the same 410 code, so callers can't tell them apart by code.
            // Response.error accepts only codes of 400 or more, which 410 satisfies.
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun editSchedule(
        teamId: String, sportSeasonId: String, contestId: String, updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            apiService.editSchedule(teamId, sportSeasonId, contestId, true, updateItems)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun deleteSchedule(
        teamId: String, sportSeasonId: String, contestId: String
    ): Response<MpBaseResponse<Any>> {
        // The delete endpoint takes a list of ids, so this call always sends exactly one. The list
        // is built outside the try, so its failures are not mapped.
        val list = ArrayList<String>()
        list.add(contestId)
        return try {
            apiService.deleteSchedule(teamId, sportSeasonId, list)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun removePlayerOfTheGame(
        teamId: String, sportSeasonId: String, playerOfTheGameId: String
    ): Response<MpBaseResponse<Any>> {
        return try {
            apiService.removePlayerOfGame(teamId, sportSeasonId, playerOfTheGameId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun addPlayerOfTheGame(
        teamId: String, sportSeasonId: String, playerOfTheGameRequest: PlayerOfTheGameRequest
    ): Response<MpBaseResponse<Any>> {
        return try {
            apiService.addPlayerOfGame(teamId, sportSeasonId, playerOfTheGameRequest)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun updatePlayerOfTheGame(
        teamId: String,
        sportSeasonId: String,
        playerOfTheGameId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            apiService.updatePlayerOfGame(teamId, sportSeasonId, playerOfTheGameId, updateItems)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getBoxScore(
        teamId: String, sportSeasonId: String, contestId: String
    ): Response<MpBaseResponse<BoxScore>> {
        return try {
            // On the 410 path body() is null and the failure content is in errorBody(), so callers
            // must check isSuccessful before reading the box score.
            apiService.getBoxScore(teamId, sportSeasonId, contestId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }
}
