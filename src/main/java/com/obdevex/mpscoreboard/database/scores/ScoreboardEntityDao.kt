package com.obdevex.mpscoreboard.database.scores

import androidx.room.Dao
import androidx.room.Query
import com.obdevex.mpscoreboard.database.BaseDao
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ScoreboardEntityDao : BaseDao<ScoreboardEntity> {
    /**
     * Emits again on any scoreboard table change.
     */
    @Query("SELECT * FROM scoreboard")
    fun getScoreboardEntities(): Flow<List<ScoreboardEntity>>

    /**
     * Synchronous count that returns 0 when the scoreboard table is empty.
     */
    @Query("SELECT COUNT(*) FROM scoreboard")
    fun getRowCount(): Int

    @Query("DELETE FROM scoreboard")
    fun dropTable()
}
