/*
 * Room data access for followed teams in TB_FOLLOWING_TEAM, where a row is found either by
 * userFavoriteTeamId or by the schoolId, allSeasonId and season triple. Reads that return Flow
 * re-emit whenever the table changes, while the others run once; list reads sort by role
 * ascending.
 */
package com.obdevex.mpscoreboard.database.following

import androidx.room.Dao
import androidx.room.Query
import com.obdevex.mpscoreboard.database.BaseDao
import com.obdevex.mpscoreboard.model.favorites.Team
import kotlinx.coroutines.flow.Flow

@Dao
interface FollowingTeamDao : BaseDao<Team> {
    @Query("SELECT * FROM TB_FOLLOWING_TEAM  order by role asc")
    fun getTeams(): Flow<List<Team>>

    @Query("SELECT * FROM TB_FOLLOWING_TEAM  order by role asc")
    fun getTeamsList(): List<Team>

    @Query("SELECT * FROM TB_FOLLOWING_TEAM WHERE userFavoriteTeamId == :userFavoriteTeamId")
    fun getTeam(userFavoriteTeamId: Int): Team

    /**
     * Emits how many rows match the triple; 0 means the team is not followed.
     */
    @Query("SELECT COUNT(userFavoriteTeamId) FROM TB_FOLLOWING_TEAM WHERE schoolId = :schoolId AND allSeasonId=:allSeasonId AND season=:season")
    fun getIsFavorite(schoolId: String, allSeasonId: String, season: String): Flow<Int>

    /**
     * Counts every followed team; 0 when the table is empty.
     */
    @Query("SELECT COUNT(userFavoriteTeamId) FROM TB_FOLLOWING_TEAM")
    fun getRowCount(): Int

    @Query("SELECT COUNT(userFavoriteTeamId) FROM TB_FOLLOWING_TEAM")
    fun getRowCountByFlow(): Flow<Int>

    /**
     * If several rows match, whichever row SQLite returns first is emitted (there is no ORDER BY).
     */
    @Query("SELECT userFavoriteTeamId FROM TB_FOLLOWING_TEAM WHERE schoolId = :schoolId AND allSeasonId=:allSeasonId AND season=:season")
    fun getUserFavoriteTeamId(schoolId: String, allSeasonId: String, season: String): Flow<Int>

    /**
     * Returns the count of deleted rows, 0 if the id was absent.
     */
    @Query("DELETE FROM TB_FOLLOWING_TEAM WHERE userFavoriteTeamId = :userFavoriteTeamId")
    fun delete(userFavoriteTeamId: Int): Int

    @Query("DELETE FROM TB_FOLLOWING_TEAM")
    fun dropTable()

    /**
     * Emits only the allSeasonId column of every followed team, sorted by role like the full list.
     */
    @Query("SELECT allSeasonId FROM TB_FOLLOWING_TEAM  order by role asc")
    fun getFollowingTeamsAllSeasonIds(): Flow<List<String>>

    @Query("SELECT schoolId FROM TB_FOLLOWING_TEAM  order by role asc")
    fun getFollowingTeamsSchoolIds(): Flow<List<String>>
}
