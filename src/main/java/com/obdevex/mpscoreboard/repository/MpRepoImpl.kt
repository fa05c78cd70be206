package com.obdevex.mpscoreboard.repository

import android.app.Application
import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.favorites.AthleteModel
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamDetail
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamDetailRequest
import com.obdevex.mpscoreboard.model.favorites.SaveFavoriteRequest
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.login.LoginRequest
import com.obdevex.mpscoreboard.model.login.loginv2.LoginResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import java.net.UnknownHostException

/**
 * Remote calls never throw to callers: a failure shows a toast and comes back as an error Response
 * with status 410. Local DAO reads return Flows, which emit again when the stored data changes.
 */
class MpRepoImpl(private val application: Application) : MpBaseRepo(application), MpRepo {

    override suspend fun login(loginRequest: LoginRequest): Response<MpBaseResponse<LoginResponse>> {
        try {
            return getApiService().login(loginRequest, "ObdevexApp_Android")
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            // Offline and server failures both return 410, so callers cannot tell them apart from
            // the status code. Only the toast differs.
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getUserFavoritesTeams(userId: String): Response<MpBaseResponse<List<Team>>> {
        try {
            return getApiService().getUserFavoritesTeams(userId = userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
    }

    override fun getUserFavoritesTeams(): Flow<List<Team>> {
        return getFollowingTeamDao().getTeams()
    }

    override suspend fun saveUserFavoritesTeams(
        userId: String,
        saveFavoriteRequest: SaveFavoriteRequest
    ): Response<MpBaseResponse<List<Team>>> {
        try {
            val response = getApiService().saveUserFavoritesTeam(userId, saveFavoriteRequest)
            // Refresh the user's roles after the favorites change
            getUserRoles(userId)
            return response
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun saveUserFavoritesInDb(teams: List<Team>): Boolean {
        // Unlike saveAthletesListInDb, existing rows are not cleared first. Teams missing from
        // this list stay stored.
        getFollowingTeamDao().insertAll(teams)
        // Always true. A DAO failure surfaces as an exception, never as false.
        return true
    }

    override suspend fun deleteUserFavoritesTeamInDb(userFavoriteTeamId: Int): Boolean {
        getFollowingTeamDao().delete(userFavoriteTeamId)
        return true
    }

    override suspend fun deleteUserFavoritesAthleteInDb(careerProfileId: String): Boolean {
        getAthleteDao().delete(careerProfileId)
        return true
    }

    override fun getUserFavoritesTeamsByList(): MutableList<Team> {
        return getFollowingTeamDao().getTeamsList()
    }

    override fun getFollowingTeamsAllSeasonIds(): Flow<List<String?>> {
        return getFollowingTeamDao().getFollowingTeamsAllSeasonIds()
    }

    override fun getFollowingTeamsSchoolIds(): Flow<List<String?>> {
        return getFollowingTeamDao().getFollowingTeamsSchoolIds()
    }

    override suspend fun getFavoritesDetail(favoriteTeamDetailRequests: ArrayList<FavoriteTeamDetailRequest>): Response<MpBaseResponse<List<FavoriteTeamDetail>>> {
        try {
            return getApiService().getFavoritesDetail(favoriteTeamDetailRequests)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * Get favorite Athletes
     */
    override suspend fun getUserFavoritesAthletes(userId: String): Response<MpBaseResponse<List<AthleteModel>>> {
        try {
            return getApiService().getUserFavoritesAthletes(userId = userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
    }

    override fun getUserFavoritesAthletes(): Flow<List<AthleteModel>> {
        return getAthleteDao().getAthletes()
    }

    override suspend fun saveAthletesListInDb(athletes: List<AthleteModel>): Boolean {
        // Clearing first makes the list the complete stored set. An empty list leaves no stored
        // favorite athletes.
        getAthleteDao().dropTable()
        getAthleteDao().insertAll(athletes)
        return true
    }

    override fun getIsFavoritesAthletes(careerProfileId: String): Flow<Int?> {
        return getAthleteDao().getIsFavorite(careerProfileId)
    }

    /**
     * One-shot read of the same value getIsFavoritesAthletes streams, for callers that need it
     * once rather than as updates.
     */
    override fun getIsFavoritesAthletesForOnce(careerProfileId: String): Int {
        return getAthleteDao().getIsFavoriteForOnce(careerProfileId)
    }


    override fun getIsFavoritesTeam(
        schoolId: String,
        allSeasonId: String,
        season: String
    ): Flow<Int?> {
        return getFollowingTeamDao().getIsFavorite(schoolId, allSeasonId, season)
    }

    override fun getUserFollowingTeamId(
        schoolId: String,
        allSeasonId: String,
        season: String
    ): Flow<Int?> {
        return getFollowingTeamDao().getUserFavoriteTeamId(schoolId, allSeasonId, season)
    }

    override fun getTeam(userFavoriteTeamId: Int): Team {
        return getFollowingTeamDao().getTeam(userFavoriteTeamId)
    }

}
