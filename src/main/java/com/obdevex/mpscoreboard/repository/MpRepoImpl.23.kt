package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.nativecontest.ContestPickRequest
import com.obdevex.mpscoreboard.model.nativecontest.fanchat.FanChat
import com.obdevex.mpscoreboard.model.nativecontest.fanchat.FanChatCount
import com.obdevex.mpscoreboard.model.nativecontest.fanchat.FanChatRequest
import com.obdevex.mpscoreboard.model.ranking.RankingMenu
import com.obdevex.mpscoreboard.model.standing.StandingMenu
import com.obdevex.mpscoreboard.model.standing.Standings
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Sends requests through the API service. A missing network or any other failure
 * shows a toast and yields a 410 error response instead of throwing.
 */
class MpRepoImpl : MpBaseRepo(), MpRepo {

    override suspend fun getFanChatCount(contestid: String): Response<MpBaseResponse<FanChatCount>> {
        // The UnknownHostException clause must stay before the general Exception clause. Kotlin
        // uses the first catch that matches, so swapping them would make a lost network show the
        // server error toast.
        return try {
            // An HTTP error status from the server comes back as a Response without throwing. It
            // passes through untouched and shows no toast; only thrown failures reach the catches.
            apiService.getFanChatCount(contestid)
        } catch (unknownHostException: UnknownHostException) {
            showNoInternetToast()
            // Both failure paths return 410, so callers cannot tell a missing network from a
            // server failure by the status code. Retrofit's Response.error rejects codes below
            // 400.
            Response.error(410, getErrorResponseBody())
        } catch (exception: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * This uses the same pattern as getFanChatCount: the service response is returned as is, or a
     * toast is shown and a 410 error response is returned.
     */
    override suspend fun getFanChat(contestid: String): Response<MpBaseResponse<List<FanChat>>> {
        return try {
            apiService.getFanChat(contestid)
        } catch (unknownHostException: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (exception: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun postFanChat(fanChatRequest: FanChatRequest): Response<MpBaseResponse<Any>> {
        return try {
            apiService.postFanChat(fanChatRequest)
        } catch (unknownHostException: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (exception: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun contestPickUser(contestPickRequest: ContestPickRequest): Response<MpBaseResponse<Any>> {
        return try {
            apiService.contestPickUser(contestPickRequest)
        } catch (unknownHostException: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (exception: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getTeamStandingMenu(
        teamId: String,
        ssid: String
    ): Response<MpBaseResponse<StandingMenu>> {
        return try {
            apiService.getTeamStandingMenu(teamId, ssid)
        } catch (unknownHostException: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (exception: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getTeamStandings(
        context: Int,
        contextId: String,
        ssid: String
    ): Response<MpBaseResponse<Standings>> {
        return try {
            apiService.getTeamStandings(
                context,
                contextId,
                ssid
            )
        } catch (unknownHostException: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (exception: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getTeamRankingMenu(
        teamId: String,
        ssid: String
    ): Response<MpBaseResponse<RankingMenu>> {
        return try {
            apiService.getTeamRankingMenu(teamId, ssid)
        } catch (unknownHostException: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (exception: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }
}
