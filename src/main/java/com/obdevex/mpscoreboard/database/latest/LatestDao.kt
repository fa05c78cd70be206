package com.obdevex.mpscoreboard.database.latest

import androidx.room.Dao
import androidx.room.Query
import com.obdevex.mpscoreboard.database.BaseDao
import com.obdevex.mpscoreboard.model.latest.Latest
import kotlinx.coroutines.flow.Flow

/**
 * This class is used to handle TB_LATEST database access methods
 */
@Dao
interface LatestDao : BaseDao<Latest> {
    /**
     * Emits the TB_LATEST row again each time the table is written.
     */
    @Query("SELECT * FROM TB_LATEST")
    fun getLatest(): Flow<Latest>

    @Query("DELETE FROM TB_LATEST")
    fun dropTable()
}
