package com.obdevex.mpscoreboard.repository

import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardGrouping
import com.obdevex.mpscoreboard.model.scores.ContestDate
import com.obdevex.mpscoreboard.model.scores.ContestDateRequest
import com.obdevex.mpscoreboard.model.scores.ScoresContest
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Each remote call here turns a thrown failure into a toast plus a 410 error response, so callers
 * check isSuccessful rather than catching exceptions.
 */
class MpRepoImpl : MpBaseRepo(), MpRepo {

    override suspend fun deleteAthleteImage(
        teamId: String,
        sportSeasonId: String,
        athleteId: String
    ): Response<MpBaseResponse<Any>> {
        return try {
            getApiService().deleteAthleteImage(teamId, sportSeasonId, athleteId)
        } catch (e: java.net.UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }


    // Contest Dates Api

    override suspend fun getContestDates(contestDateRequests: List<ContestDateRequest>): Response<MpBaseResponse<List<ContestDate>>> {
        val response = try {
            getApiService().getContestDates(contestDateRequests)
        } catch (e: java.net.UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }

        // Without data, both the contest dates and the scores contests are cleared
        response.body()?.data?.let {
            saveContestDatesInDb(it)
        } ?: run {
            saveContestDatesInDb(listOf())
            saveScoresContestInDb(listOf())
        }
        return response
    }

    // Save contest dates in db

    override suspend fun saveContestDatesInDb(contestDates: List<ContestDate>): Boolean {
        // Replaces the whole table: rows missing from the new list are lost, and an empty list
        // leaves the table empty.
        getContestDatesDao().dropTable()
        // setDate runs on every item before insertAll, so the stored rows hold its result.
        contestDates.forEach { contestDate ->
            contestDate.setDate()
        }
        getContestDatesDao().insertAll(contestDates)
        // Always true; a DAO failure surfaces as an exception instead.
        return true
    }

    // Get Contest dates from db
    override fun getContestDatesFromDb(): Flow<List<ContestDate>> {
        return getContestDatesDao().getContestDates()
    }

    // Get Scores Contests from API
    override suspend fun getScoresContest(contestIds: List<String>): Response<MpBaseResponse<List<ScoresContest>>> {
        return try {
            val apiService = getApiService()
            // The user id is read inside the try, so a failure reading preferences also ends as
            // the 410 response.
            val userId = MpSharedPrefs.getUserId(getMSharedPreferences())
            apiService.getScoresContest(contestIds, userId)
        } catch (e: java.net.UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }


    // Scores Contest Dao

    // Insert Scores contest in db
    override suspend fun saveScoresContestInDb(scoresContests: List<ScoresContest>): Boolean {
        // Same drop-then-insert as the contest dates: the table only ever holds the latest list.
        getScoresContestDao().dropTable()
        getScoresContestDao().insertAll(scoresContests)
        return true
    }

    // Get Scores contest from db
    override fun getScoresContestFromDb(): Flow<List<ScoresContest>> {
        return getScoresContestDao().getScoreboardContests()
    }

    // Scoreboard

    // Get scoreboard grouping from API
    override suspend fun getScoreboardGrouping(
        stateCode: String,
        genderSport: String,
        season: String,
        year: String
    ): Response<MpBaseResponse<ScoreboardGrouping>> {
        return try {
            getApiService().getScoreboardGrouping(
                stateCode,
                genderSport,
                season,
                year
            )
        } catch (e: java.net.UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    // Insert entity in db
    override suspend fun addScoreboardEntityInDb(scoreboardEntity: ScoreboardEntity) {
        getScoreboardEntityDao().insert(scoreboardEntity)
    }

    // Get entities from db
    override fun getScoreboardEntitiesFromDb(): Flow<List<ScoreboardEntity>> {
        return getScoreboardEntityDao().getScoreboardEntities()
    }

    // Delete entity from db
    override fun deleteScoreboardEntity(scoreboardEntity: ScoreboardEntity) {
        getScoreboardEntityDao().delete(scoreboardEntity)
    }

    override suspend fun getScoreboardDates(
        context: String,
        id: String,
        genderSport: String
    ): Response<MpBaseResponse<List<ContestDate>>> {
        return try {
            getApiService().getScoreboardDates(
                context,
                id,
                genderSport
            )
        } catch (e: java.net.UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getScoreboardContest(context: String, contestIds: List<String>): Response<MpBaseResponse<List<ScoresContest>>> {
        return try {
            getApiService().getScoreboardContest(
                context,
                contestIds
            )
        } catch (e: java.net.UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }
}
