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
     * The flow emits the whole list again whenever the athletes table changes.
     */
    @Query("SELECT * FROM athletes")
    fun getAthletes(): Flow<List<AthleteModel>>

    @Query("SELECT * FROM athletes WHERE currentCareerProfileId =:currentCareerProfileId")
    fun getAthlete(currentCareerProfileId: String): AthleteModel

    /**
     * One-shot check: 0 means not followed, and any positive count means followed.
     */
    @Query("SELECT COUNT(*) FROM athletes WHERE currentCareerProfileId =:currentCareerProfileId")
    fun getIsFavoriteForOnce(currentCareerProfileId: String): Int

    /**
     * Null ids never match the equality filter, so this equals COUNT(*), re-emitted on table
     * changes.
     */
    @Query("SELECT COUNT(currentCareerProfileId) FROM athletes WHERE currentCareerProfileId =:currentCareerProfileId")
    fun getIsFavorite(currentCareerProfileId: String): Flow<Int>

    @Query("DELETE FROM athletes WHERE currentCareerProfileId =:careerProfileId")
    fun delete(careerProfileId: String): Int

    @Query("SELECT COUNT(*) FROM athletes")
    fun getRowCount(): Int

    @Query("SELECT COUNT(*) FROM athletes")
    fun getRowCountByFlow(): Flow<Int>

    @Query("DELETE FROM athletes")
    fun dropTable()

    @Update
    fun updateAthlete(athlete: AthleteModel): Int
}
