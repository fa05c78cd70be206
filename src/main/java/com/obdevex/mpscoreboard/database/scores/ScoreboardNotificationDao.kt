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
     * Newest messageId first, the same order as the flow version below.
     */
    @Query("SELECT * FROM notification ORDER BY messageId DESC")
    fun getAllScoreboardNotificationsInList(): List<ScoreboardNotification>

    @Query("SELECT * FROM notification ORDER BY messageId DESC")
    fun getScoreboardNotifications(): Flow<List<ScoreboardNotification>>

    @Query("SELECT * FROM notification WHERE contestId =:currentContestId")
    fun getNotificationData(currentContestId: String): Flow<ScoreboardNotification>

    /**
     * Matches by primary key and returns 0 if no row has that key.
     */
    @Update
    fun updateScoreboardNotification(notification: ScoreboardNotification): Int

    /**
     * Removes every notification for the contest, not just one.
     */
    @Query("DELETE FROM notification WHERE contestId =:currentContestId")
    fun delete(currentContestId: String)

    @Query("DELETE FROM notification")
    fun dropTable()
}
