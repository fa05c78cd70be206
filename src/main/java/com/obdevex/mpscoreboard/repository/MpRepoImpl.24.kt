package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.athletedetail.stat.AthleteStats
import com.obdevex.mpscoreboard.model.athletedetail.stat.statleaders.StatLeaderData
import com.obdevex.mpscoreboard.model.nearbygames.NearByGameDatesRequest
import com.obdevex.mpscoreboard.model.nearbygames.NearByGames
import com.obdevex.mpscoreboard.model.nearbygames.NearByGamesRequest
import com.obdevex.mpscoreboard.model.ranking.Rankings
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.model.watch.GameOfTheWeek
import retrofit2.Response
import java.net.UnknownHostException

// Remote calls fall back to a 410 error response after showing a no-internet or server-error toast.
class MpRepoImpl : MpBaseRepo(), MpRepo {

    override suspend fun getTeamRankings(
        context: Int,
        id: String,
        gendersport: String,
        year: String,
        count: Int,
        page: Int,
        teamSize: Int,
        season: String
        ): Response<MpBaseResponse<Rankings>> = try {
        apiService.getTeamRankings(
            context,
            id,
            gendersport,
            year,
            count,
            page,
            teamSize,
            season
        )
    } catch (e: UnknownHostException) {
        // UnknownHostException must be caught before the generic Exception branch, or it would
        // land there and show the server-error toast instead of the no-internet one.
        showNoInternetToast()
        // Callers get a non-successful Response with a null body instead of an exception, so they
        // must check isSuccessful. Retrofit's Response.error rejects codes below 400.
        Response.error(410, getErrorResponseBody())
    } catch (e: Exception) {
        showServerErrorToast()
        Response.error(410, getErrorResponseBody())
    }

    override suspend fun getSeasonContestStatsLeader(
        athleteId: String,
        teamId: String,
        sportSeasonId: String
    ): Response<MpBaseResponse<AthleteStats>> = try {
        apiService.getSeasonContestStatsLeader(athleteId, teamId, sportSeasonId)
    } catch (e: UnknownHostException) {
        showNoInternetToast()
        Response.error(410, getErrorResponseBody())
    } catch (e: Exception) {
        showServerErrorToast()
        Response.error(410, getErrorResponseBody())
    }

    override suspend fun getStatLeaders(
        athleteId: String,
        teamId: String,
        sportSeasonId: String
    ): Response<MpBaseResponse<StatLeaderData>> = try {
        apiService.getStatLeaders(athleteId, teamId, sportSeasonId)
    } catch (e: UnknownHostException) {
        showNoInternetToast()
        Response.error(410, getErrorResponseBody())
    } catch (e: Exception) {
        showServerErrorToast()
        Response.error(410, getErrorResponseBody())
    }

    // An empty city lists all schools; otherwise schools are looked up by city.
    override fun getNearBySchools(
        lat: Double,
        lng: Double,
        city: String?
    ): List<School> {
        // Only an empty, non-null city takes the first branch. A null city goes to
        // getSchoolsByCity with "", not to getSchools. Both results are copied into mutable lists
        // before sorting by the given coordinates.
        return getSortedSchool(
            if (city != null && city.isEmpty()) getSchoolDao().getSchools("").toMutableList()
            else getSchoolDao().getSchoolsByCity(city ?: "").toMutableList(),
            lat,
            lng
        )
    }

    override suspend fun getNearByGames(
        nearByGamesRequest: NearByGamesRequest
    ): Response<MpBaseResponse<List<NearByGames>>> = try {
        apiService.getNearByGames(nearByGamesRequest)
    } catch (e: UnknownHostException) {
        showNoInternetToast()
        Response.error(410, getErrorResponseBody())
    } catch (e: Exception) {
        showServerErrorToast()
        Response.error(410, getErrorResponseBody())
    }

    override suspend fun getNearByGamesDates(
        nearByGameDatesRequest: NearByGameDatesRequest
    ): Response<MpBaseResponse<List<String>>> = try {
        apiService.getNearByGameDates(nearByGameDatesRequest)
    } catch (e: UnknownHostException) {
        showNoInternetToast()
        Response.error(410, getErrorResponseBody())
    } catch (e: Exception) {
        showServerErrorToast()
        Response.error(410, getErrorResponseBody())
    }

    override suspend fun getGameOfTheWeek(): Response<MpBaseResponse<List<GameOfTheWeek>>> = try {
        // The same fallback as the other calls applies here. Both failure paths return the same
        // 410 code, so only the toast tells a lookup failure apart from any other error.
        apiService.getGameOfTheWeek(false, true)
    } catch (e: UnknownHostException) {
        showNoInternetToast()
        Response.error(410, getErrorResponseBody())
    } catch (e: Exception) {
        showServerErrorToast()
        Response.error(410, getErrorResponseBody())
    }

}
