package com.obdevex.mpscoreboard.database.following

import androidx.room.Dao
import androidx.room.Query
import com.obdevex.mpscoreboard.database.BaseDao
import com.obdevex.mpscoreboard.model.favorites.Team
import kotlinx.coroutines.flow.Flow

@Dao
interface FollowingTeamDao : BaseDao<Team> {
    @Query("SELECT * FROM favorites")
    fun getTeams(): Flow<List<Team>>

    @Query("SELECT * FROM favorites")
    fun getTeamsList(): List<Team>

    @Query("SELECT * FROM favorites WHERE userFavoriteTeamId =:userFavoriteTeamId")
    fun getTeam(userFavoriteTeamId: Int): Team

    /**
     * A team is matched on school, all-season id and season together; all three must match.
     */
    @Query("SELECT COUNT(*) FROM favorites WHERE schoolId =:schoolId AND allSeasonId =:allSeasonId AND season =:season")
    fun getIsFavorite(schoolId: String, allSeasonId: String, season: String): Flow<Int>

    @Query("SELECT COUNT(*) FROM favorites")
    fun getRowCount(): Int

    @Query("SELECT COUNT(*) FROM favorites")
    fun getRowCountByFlow(): Flow<Int>

    /**
     * If several rows match, the highest userFavoriteTeamId is emitted.
     */
    @Query("SELECT userFavoriteTeamId FROM favorites WHERE schoolId =:schoolId AND allSeasonId =:allSeasonId AND season =:season ORDER BY userFavoriteTeamId DESC LIMIT 1")
    fun getUserFavoriteTeamId(schoolId: String, allSeasonId: String, season: String): Flow<Int>

    /**
     * Returns the number of rows removed, which is 0 when the id is not present.
     */
    @Query("DELETE FROM favorites WHERE userFavoriteTeamId =:userFavoriteTeamId")
    fun delete(userFavoriteTeamId: Int): Int

    /**
     * Clears all rows; the table itself stays.
     */
    @Query("DELETE FROM favorites")
    fun dropTable()

    @Query("SELECT allSeasonId FROM favorites")
    fun getFollowingTeamsAllSeasonIds(): Flow<List<String>>

    @Query("SELECT schoolId FROM favorites")
    fun getFollowingTeamsSchoolIds(): Flow<List<String>>
}
