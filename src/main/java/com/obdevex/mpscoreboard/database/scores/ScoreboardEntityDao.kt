package com.obdevex.mpscoreboard.database.scores

import androidx.room.Dao
import androidx.room.Query
import com.obdevex.mpscoreboard.database.BaseDao
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ScoreboardEntityDao : BaseDao<ScoreboardEntity> {
    /**
     * Emits again on any TB_SCOREBOARD_ENTITY change.
     */
    @Query("SELECT * FROM TB_SCOREBOARD_ENTITY")
    fun getScoreboardEntities(): Flow<List<ScoreboardEntity>>

    /**
     * Synchronous count that returns 0 when TB_SCOREBOARD_ENTITY is empty.
     */
    @Query("SELECT COUNT(*) FROM TB_SCOREBOARD_ENTITY")
    fun getRowCount(): Int

    @Query("DELETE FROM TB_SCOREBOARD_ENTITY")
    fun dropTable()
}
