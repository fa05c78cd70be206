package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.nativecontest.AthleteDrillDown
import com.obdevex.mpscoreboard.model.nativecontest.GameTracker
import com.obdevex.mpscoreboard.model.nativecontest.NativeContestStats
import com.obdevex.mpscoreboard.model.nativecontest.RecapModel
import com.obdevex.mpscoreboard.model.nativecontest.ScoreTracker
import com.obdevex.mpscoreboard.model.nativecontest.TeamDetail
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import retrofit2.Response
import java.net.UnknownHostException

// Suspending network calls that fetch game, score, recap, stats, team and athlete data.
// A lookup failure shows the no-internet toast, any other failure the server-error toast;
// both return an error response with code 410.
class MpRepoImpl : MpBaseRepo(), MpRepo {

    override suspend fun getGameTracker(contestid: String, isUsePurge: Boolean): Response<MpBaseResponse<GameTracker>> {
        return try {
            // The purge call runs before the fetch and its result is discarded. If it throws, the
            // fetch is skipped and the error response below is returned.
            if (isUsePurge) {
                getApiService().purgeGameTrackerApi(contestid, MpSharedPrefs.getUserId(getMSharedPreferences()))
            }
            // Guest users send an empty user id here, while the purge call above always sends the
            // stored id.
            getApiService().getGameTracker(
                contestid,
                if (!MpUtil.isGuestUser(getMSharedPreferences())) MpSharedPrefs.getUserId(getMSharedPreferences()) else ""
            )
        } catch (e: UnknownHostException) {
            // UnknownHostException must be caught before Exception. In the other order the generic
            // clause would take lookup failures and show the server-error toast instead.
            showNoInternetToast()
            // Callers always get a Response rather than an exception, so isSuccessful is false on
            // any failure. HTTP error responses from the server are passed through unchanged,
            // without a toast.
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getScoreTracker(contestid: String): Response<MpBaseResponse<ScoreTracker>> {
        return try {
            // A fetch that throws is handled exactly as in getGameTracker: a toast plus a 410
            // error response.
            getApiService().getScoreTracker(contestid)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getRecap(contestid: String): Response<MpBaseResponse<RecapModel>> {
        return try {
            getApiService().getRecap(contestid)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getStats(contestid: String): Response<MpBaseResponse<NativeContestStats>> {
        return try {
            getApiService().getStats(contestid)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getTeamDetail(teamId: String, ssId: String): Response<MpBaseResponse<TeamDetail>> {
        return try {
            getApiService().getTeamDetail(teamId, ssId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getAthleteDetailForMiniModal(careerId: String): Response<MpBaseResponse<AthleteDrillDown>> {
        return try {
            getApiService().getAthleteDetailForMiniModal(careerId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

}
