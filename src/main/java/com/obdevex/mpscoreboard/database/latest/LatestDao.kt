package com.obdevex.mpscoreboard.database.latest

import androidx.room.Dao
import androidx.room.Query
import com.obdevex.mpscoreboard.database.BaseDao
import com.obdevex.mpscoreboard.model.latest.Latest
import kotlinx.coroutines.flow.Flow

/**
 * This class is used to handle latest_contest database access methods
 */
@Dao
interface LatestDao : BaseDao<Latest> {
    /**
     * Emits the latest_contest row again each time the table is written.
     */
    @Query("SELECT * FROM latest_contest")
    fun getLatest(): Flow<Latest>

    @Query("DELETE FROM latest_contest")
    fun dropTable()
}
