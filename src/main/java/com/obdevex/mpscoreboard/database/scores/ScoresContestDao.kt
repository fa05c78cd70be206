/*
 * Room access to TB_SCORES_CONTEST, exposing every stored contest as a Flow that re-emits after
 * each write, plus a delete that clears all rows.
 */
package com.obdevex.mpscoreboard.database.scores

import androidx.room.Dao
import androidx.room.Query
import com.obdevex.mpscoreboard.database.BaseDao
import com.obdevex.mpscoreboard.model.scores.ScoresContest
import kotlinx.coroutines.flow.Flow

@Dao
interface ScoresContestDao : BaseDao<ScoresContest> {
    @Query("SELECT * FROM TB_SCORES_CONTEST")
    fun getScoreboardContests(): Flow<List<ScoresContest>>

    @Query("DELETE FROM TB_SCORES_CONTEST")
    fun dropTable()
}
