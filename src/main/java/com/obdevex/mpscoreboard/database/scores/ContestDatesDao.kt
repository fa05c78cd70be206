/*
 * Room access to TB_CONTEST_DATE: a read of all rows that re-emits on each table change, and a
 * call that empties the table.
 */
package com.obdevex.mpscoreboard.database.scores

import androidx.room.Dao
import androidx.room.Query
import com.obdevex.mpscoreboard.database.BaseDao
import com.obdevex.mpscoreboard.model.scores.ContestDate
import kotlinx.coroutines.flow.Flow

@Dao
interface ContestDatesDao : BaseDao<ContestDate> {
    @Query("SELECT * FROM TB_CONTEST_DATE")
    fun getContestDates(): Flow<List<ContestDate>>

    @Query("DELETE FROM TB_CONTEST_DATE")
    fun dropTable()
}
