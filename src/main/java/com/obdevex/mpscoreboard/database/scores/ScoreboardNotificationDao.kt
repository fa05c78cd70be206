package com.obdevex.mpscoreboard.database.scores

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.obdevex.mpscoreboard.database.BaseDao
import com.obdevex.mpscoreboard.model.scores.ScoreboardNotification
import kotlinx.coroutines.flow.Flow

@Dao
interface ScoreboardNotificationDao : BaseDao<ScoreboardNotification> {
    /**
     * No ORDER BY, so rows come in the order SQLite returns them, as in the flow version below.
     */
    @Query("SELECT * FROM TB_SCOREBOARD_NOTIFICATION")
    fun getAllScoreboardNotificationsInList(): List<ScoreboardNotification>

    @Query("SELECT * FROM TB_SCOREBOARD_NOTIFICATION")
    fun getScoreboardNotifications(): Flow<List<ScoreboardNotification>>

    @Query("SELECT * FROM TB_SCOREBOARD_NOTIFICATION WHERE contestId = :currentContestId")
    fun getNotificationData(currentContestId: String): Flow<ScoreboardNotification>

    /**
     * Matches by primary key and returns 0 if no row has that key.
     */
    @Update
    fun updateScoreboardNotification(notification: ScoreboardNotification): Int

    /**
     * Removes the contest's row; contestId is the primary key, so there is at most one.
     */
    @Query("DELETE FROM TB_SCOREBOARD_NOTIFICATION WHERE contestId = :currentContestId")
    fun delete(currentContestId: String)

    @Query("DELETE FROM TB_SCOREBOARD_NOTIFICATION")
    fun dropTable()
}
