package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailPlayerStats
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailRankings
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailTeamStats
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardSeasonsResponse
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.model.teamhome.TeamHomeModel
import com.obdevex.mpscoreboard.ui.latest.latestdetail.SportYears
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Every network call here reports failure by returning a non-successful Response instead of
 * throwing, so callers only need to check isSuccessful. The database lookup is the exception to
 * this.
 */
class MpRepoImpl : MpBaseRepo(), MpRepo {

    override suspend fun getLatestPlayerStats(
        context: String,
        stateCode: String,
        genderSport: String,
        year: String,
        season: String
    ): Response<MpBaseResponse<LatestDetailPlayerStats>> {
        // The UnknownHostException catch must stay before the general Exception catch. It is a
        // subclass, so if the order were reversed this branch would never run and offline users
        // would see the server-error toast.
        return try {
            apiService.getLatestPlayerStats(context, stateCode, genderSport, year, season)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            // Both failure kinds return the same 410 code, so callers can't tell them apart by
            // status code. Only the toast shown differs. Response.error rejects codes below 400.
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getLatestTeamStats(
        context: String,
        stateCode: String,
        genderSport: String,
        year: String,
        season: String
    ): Response<MpBaseResponse<LatestDetailTeamStats>> {
        return try {
            apiService.getLatestTeamStats(context, stateCode, genderSport, year, season)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getLatestTeamRankings(
        context: String,
        stateCode: String,
        genderSport: String,
        year: String,
        season: String,
        teamSize: Int
    ): Response<MpBaseResponse<LatestDetailRankings>> {
        return try {
            apiService.getLatestTeamRankings(context, stateCode, genderSport, year, season, "25", teamSize)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getSportYearsByGenderSport(genderSport: String): Response<MpBaseResponse<ScoreboardSeasonsResponse>> {
        return try {
            apiService.getSportYearsByGenderSport(genderSport)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getSportSeasonsByState(state: String): Response<MpBaseResponse<List<SportYears>>> {
        return try {
            apiService.getSportSeasonsByState(state)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getTeamHome(teamId: String, sportSeasonId: String): Response<MpBaseResponse<TeamHomeModel>> {
        return try {
            apiService.getTeamHome(teamId, sportSeasonId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * Unlike the network calls, this has no try/catch, so any exception from the DAO reaches the
     * caller.
     */
    override suspend fun getSchoolFromDb(schoolId: String): School {
        return schoolDao.getSchool(schoolId)
    }

    /**
     * Uses the same catch order and 410 mapping as the calls above.
     */
    override suspend fun resetPassword(email: String): Response<MpBaseResponse<Any>> {
            return try {
                apiService.resetPassword(email)
            } catch (e: UnknownHostException) {
                showNoInternetToast()
                Response.error(410, getErrorResponseBody())
            } catch (e: Exception) {
                showServerErrorToast()
                Response.error(410, getErrorResponseBody())
            }
        }
}
