/*
 * Room data access for followed athletes in TB_FOLLOWING_ATHLETE, where every per-athlete query
 * matches on careerProfileId. Reads that return Flow re-emit whenever the table changes, while the
 * others run once when called.
 */
package com.obdevex.mpscoreboard.database.following

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.obdevex.mpscoreboard.database.BaseDao
import com.obdevex.mpscoreboard.model.favorites.AthleteModel
import kotlinx.coroutines.flow.Flow

@Dao
interface FollowingAthleteDao : BaseDao<AthleteModel> {
    /**
     * The flow emits the whole list again whenever TB_FOLLOWING_ATHLETE changes.
     */
    @Query("SELECT * FROM TB_FOLLOWING_ATHLETE")
    fun getAthletes(): Flow<List<AthleteModel>>

    @Query("SELECT * FROM TB_FOLLOWING_ATHLETE WHERE careerProfileId = :currentCareerProfileId")
    fun getAthlete(currentCareerProfileId: String): AthleteModel

    /**
     * Counts matching rows once; a result above 0 means the athlete is followed.
     */
    @Query("SELECT COUNT(careerProfileId) FROM TB_FOLLOWING_ATHLETE WHERE careerProfileId = :currentCareerProfileId")
    fun getIsFavoriteForOnce(currentCareerProfileId: String): Int

    @Query("SELECT COUNT(careerProfileId) FROM TB_FOLLOWING_ATHLETE WHERE careerProfileId = :currentCareerProfileId")
    fun getIsFavorite(currentCareerProfileId: String): Flow<Int>

    /**
     * Returns how many rows were removed, 0 when the id was not followed.
     */
    @Query("DELETE FROM TB_FOLLOWING_ATHLETE WHERE careerProfileId = :careerProfileId")
    fun delete(careerProfileId: String): Int

    @Query("SELECT COUNT(careerProfileId) FROM TB_FOLLOWING_ATHLETE")
    fun getRowCount(): Int

    @Query("SELECT COUNT(careerProfileId) FROM TB_FOLLOWING_ATHLETE")
    fun getRowCountByFlow(): Flow<Int>

    @Query("DELETE FROM TB_FOLLOWING_ATHLETE")
    fun dropTable()

    /**
     * Room matches the row by the entity's primary key and returns the number of rows changed.
     */
    @Update
    fun updateAthlete(athlete: AthleteModel): Int
}
