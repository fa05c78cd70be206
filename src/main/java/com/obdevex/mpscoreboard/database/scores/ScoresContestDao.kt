package com.obdevex.mpscoreboard.database.scores

import androidx.room.Dao
import androidx.room.Query
import com.obdevex.mpscoreboard.database.BaseDao
import com.obdevex.mpscoreboard.model.scores.ScoresContest
import kotlinx.coroutines.flow.Flow

@Dao
interface ScoresContestDao : BaseDao<ScoresContest> {
    /**
     * Flow of all scores rows, emitted again whenever the table changes.
     */
    @Query("SELECT * FROM scores")
    fun getScoreboardContests(): Flow<List<ScoresContest>>

    @Query("DELETE FROM scores")
    fun dropTable()
}
