/*
 * Stores and reads ScoreboardNotification records in the SQLite table TB_SCOREBOARD_NOTIFICATION
 * through Room. Each write wraps an entity adapter or a shared statement in its own transaction,
 * which commits only if the statement returns without throwing. Each read maps cursor rows back
 * into ScoreboardNotification objects by column name, turning the stored 1/0 flags back into
 * booleans. Two reads return coroutine Flows that run the query again whenever Room reports a
 * change to the table, and one read blocks and returns a plain list. The adapters and shared
 * statements are built once in the constructor and reused by every call on this instance.
 */
package com.obdevex.mpscoreboard.database.scores;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdevex.mpscoreboard.model.scores.ScoreboardNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ScoreboardNotificationDao against the RoomDatabase handed to the constructor; every
 * field is final and assigned there, so one instance is tied to one database.
 */
@SuppressWarnings("unchecked")
public final class ScoreboardNotificationDao_Impl implements ScoreboardNotificationDao {
  /**
   * Used for every query, every transaction and the table-change tracking that drives the Flow
   * reads.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE, so a constraint conflict replaces the existing row
   * instead of raising an error.
   */
  private final EntityInsertionAdapter<ScoreboardNotification> __insertionAdapterOfScoreboardNotification;

  /**
   * Deletes by contestId alone; every other field of the object passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ScoreboardNotification> __deletionAdapterOfScoreboardNotification;

  /**
   * Rewrites every column of the row whose contestId equals the object's contestId, aborting on a
   * constraint conflict.
   */
  private final EntityDeletionOrUpdateAdapter<ScoreboardNotification> __updateAdapterOfScoreboardNotification;

  /**
   * Deletes by a bare contestId string, so callers do not need a full ScoreboardNotification
   * object.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Its SQL removes every row but leaves the table and its schema in place.
   */
  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  /**
   * Only builds the statement holders; no SQL runs until one of the methods below first uses a
   * statement.
   */
  public ScoreboardNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScoreboardNotification = new EntityInsertionAdapter<ScoreboardNotification>(__db) {
      @Override
      protected String createQuery() {
        // The eleven placeholders follow this column list, so the bind indices 1 to 11 below must
        // stay in the same order.
        return "INSERT OR REPLACE INTO `TB_SCOREBOARD_NOTIFICATION` (`contestId`,`finalScore`,`qtrScore`,`allScoringUpdates`,`gameReporterStatus`,`gameStart`,`redZone`,`possessionUpdate`,`gameDelayed_Postponed`,`upcomingGames`,`contestDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScoreboardNotification value) {
        // A null contestId is bound as SQL NULL instead of being passed to bindString.
        if (value.getContestId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContestId());
        }
        // Each boolean flag is stored as 1 or 0; the readers below map any nonzero integer back to
        // true, so 1 becomes true and 0 becomes false.
        final int _tmp = value.getFinalScore() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.getQtrScore() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2 = value.getAllScoringUpdates() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3 = value.getGameReporterStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4 = value.getGameStart() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5 = value.getRedZone() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        final int _tmp_6 = value.getPossessionUpdate() ? 1 : 0;
        stmt.bindLong(8, _tmp_6);
        final int _tmp_7 = value.getGameDelayed_Postponed() ? 1 : 0;
        stmt.bindLong(9, _tmp_7);
        final int _tmp_8 = value.getUpcomingGames() ? 1 : 0;
        stmt.bindLong(10, _tmp_8);
        // contestDate is a nullable Long; null is stored as NULL and read back as null, while any
        // other value is stored as a 64-bit integer.
        if (value.getContestDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getContestDate());
        }
      }
    };
    this.__deletionAdapterOfScoreboardNotification = new EntityDeletionOrUpdateAdapter<ScoreboardNotification>(__db) {
      @Override
      protected String createQuery() {
        // Only index 1 is bound, from the object's contestId.
        return "DELETE FROM `TB_SCOREBOARD_NOTIFICATION` WHERE `contestId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScoreboardNotification value) {
        if (value.getContestId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContestId());
        }
      }
    };
    this.__updateAdapterOfScoreboardNotification = new EntityDeletionOrUpdateAdapter<ScoreboardNotification>(__db) {
      @Override
      protected String createQuery() {
        // Twelve placeholders: the eleven SET values, then contestId again in WHERE, so the row is
        // found and rewritten under the same key.
        return "UPDATE OR ABORT `TB_SCOREBOARD_NOTIFICATION` SET `contestId` = ?,`finalScore` = ?,`qtrScore` = ?,`allScoringUpdates` = ?,`gameReporterStatus` = ?,`gameStart` = ?,`redZone` = ?,`possessionUpdate` = ?,`gameDelayed_Postponed` = ?,`upcomingGames` = ?,`contestDate` = ? WHERE `contestId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScoreboardNotification value) {
        if (value.getContestId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContestId());
        }
        final int _tmp = value.getFinalScore() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.getQtrScore() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2 = value.getAllScoringUpdates() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3 = value.getGameReporterStatus() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4 = value.getGameStart() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5 = value.getRedZone() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        final int _tmp_6 = value.getPossessionUpdate() ? 1 : 0;
        stmt.bindLong(8, _tmp_6);
        final int _tmp_7 = value.getGameDelayed_Postponed() ? 1 : 0;
        stmt.bindLong(9, _tmp_7);
        final int _tmp_8 = value.getUpcomingGames() ? 1 : 0;
        stmt.bindLong(10, _tmp_8);
        if (value.getContestDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getContestDate());
        }
        // Index 12 is the WHERE key. If no row has this contestId, nothing changes and no error is
        // raised; the update count simply comes back as 0.
        if (value.getContestId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContestId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the deletion adapter, but the caller binds the id directly.
        final String _query = "DELETE FROM TB_SCOREBOARD_NOTIFICATION WHERE contestId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes; running it on an empty table changes nothing.
        final String _query = "DELETE FROM TB_SCOREBOARD_NOTIFICATION";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ScoreboardNotification t) {
    // Room rejects this blocking call when it is made inside a suspending (coroutine) transaction;
    // the same check opens every write below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the transaction back.
      __insertionAdapterOfScoreboardNotification.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends ScoreboardNotification> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every element is stored or, on an
      // exception, none are.
      __insertionAdapterOfScoreboardNotification.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScoreboardNotification t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is discarded here; deleting a
      // contestId that is not present is a silent no-op.
      __deletionAdapterOfScoreboardNotification.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ScoreboardNotification t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint violation under OR ABORT throws out of handle, and the finally block then
      // rolls the transaction back.
      __updateAdapterOfScoreboardNotification.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateScoreboardNotification(final ScoreboardNotification notification) {
    __db.assertNotSuspendingTransaction();
    // Running total of rows touched; the single handle call below is the only thing added to it.
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns the count of rows changed: for example 1 when a row with the object's contestId
      // exists and 0 when none does, so callers can tell whether anything matched.
      int _result = __updateAdapterOfScoreboardNotification.handle(notification);
      _total +=_result;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String currentContestId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and must go back to the pool in the outer finally,
    // even if the delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and because contestId = NULL is never true in SQL, the delete then
    // removes nothing.
    if (currentContestId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentContestId);
    }
    try {
      __db.beginTransaction();
      try {
        // The number of affected rows is discarded, so callers cannot tell whether a row was
        // actually removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void dropTable() {
    __db.assertNotSuspendingTransaction();
    // Same acquire-and-release pattern as the delete above, but with nothing to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDropTable.release(_stmt);
    }
  }

  @Override
  public Flow<ScoreboardNotification> getNotificationData(final String currentContestId) {
    final String _sql = "SELECT * FROM TB_SCOREBOARD_NOTIFICATION WHERE contestId = ?";
    // The query is built and bound once per Flow; every later re-run of the query reuses this same
    // bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null id no row can match, so the Flow emits null.
    if (currentContestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentContestId);
    }
    // The false flag runs each query outside a transaction, and the table-name array tells Room
    // which table's changes trigger another query run and another emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TB_SCOREBOARD_NOTIFICATION"}, new Callable<ScoreboardNotification>() {
      @Override
      public ScoreboardNotification call() throws Exception {
        // The cursor is read directly rather than copied, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the column order of SELECT *
          // does not matter; a missing column throws.
          final int _cursorIndexOfContestId = CursorUtil.getColumnIndexOrThrow(_cursor, "contestId");
          final int _cursorIndexOfFinalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "finalScore");
          final int _cursorIndexOfQtrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "qtrScore");
          final int _cursorIndexOfAllScoringUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "allScoringUpdates");
          final int _cursorIndexOfGameReporterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameReporterStatus");
          final int _cursorIndexOfGameStart = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStart");
          final int _cursorIndexOfRedZone = CursorUtil.getColumnIndexOrThrow(_cursor, "redZone");
          final int _cursorIndexOfPossessionUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "possessionUpdate");
          final int _cursorIndexOfGameDelayedPostponed = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDelayed_Postponed");
          final int _cursorIndexOfUpcomingGames = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingGames");
          final int _cursorIndexOfContestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "contestDate");
          final ScoreboardNotification _result;
          // Only the first row is read. If no row matches the result is null, and if several rows
          // somehow share this id, the rest are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpContestId;
            if (_cursor.isNull(_cursorIndexOfContestId)) {
              _tmpContestId = null;
            } else {
              _tmpContestId = _cursor.getString(_cursorIndexOfContestId);
            }
            final boolean _tmpFinalScore;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFinalScore);
            _tmpFinalScore = _tmp != 0;
            final boolean _tmpQtrScore;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfQtrScore);
            _tmpQtrScore = _tmp_1 != 0;
            final boolean _tmpAllScoringUpdates;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllScoringUpdates);
            _tmpAllScoringUpdates = _tmp_2 != 0;
            final boolean _tmpGameReporterStatus;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGameReporterStatus);
            _tmpGameReporterStatus = _tmp_3 != 0;
            final boolean _tmpGameStart;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfGameStart);
            _tmpGameStart = _tmp_4 != 0;
            final boolean _tmpRedZone;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRedZone);
            _tmpRedZone = _tmp_5 != 0;
            final boolean _tmpPossessionUpdate;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPossessionUpdate);
            _tmpPossessionUpdate = _tmp_6 != 0;
            final boolean _tmpGameDelayed_Postponed;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfGameDelayedPostponed);
            _tmpGameDelayed_Postponed = _tmp_7 != 0;
            final boolean _tmpUpcomingGames;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfUpcomingGames);
            _tmpUpcomingGames = _tmp_8 != 0;
            final Long _tmpContestDate;
            if (_cursor.isNull(_cursorIndexOfContestDate)) {
              _tmpContestDate = null;
            } else {
              _tmpContestDate = _cursor.getLong(_cursorIndexOfContestDate);
            }
            // The arguments must follow the entity constructor's parameter order, which matches
            // the column list used for inserts.
            _result = new ScoreboardNotification(_tmpContestId,_tmpFinalScore,_tmpQtrScore,_tmpAllScoringUpdates,_tmpGameReporterStatus,_tmpGameStart,_tmpRedZone,_tmpPossessionUpdate,_tmpGameDelayed_Postponed,_tmpUpcomingGames,_tmpContestDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the statement is kept for the next
          // change-triggered run.
          _cursor.close();
        }
      }

      // Because the Flow can query any number of times, there is no last use at which to free the
      // statement, so it goes back to Room's pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ScoreboardNotification>> getScoreboardNotifications() {
    final String _sql = "SELECT * FROM TB_SCOREBOARD_NOTIFICATION";
    // No parameters, so the statement needs no binding and is safe to re-run unchanged on every
    // table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TB_SCOREBOARD_NOTIFICATION"}, new Callable<List<ScoreboardNotification>>() {
      @Override
      public List<ScoreboardNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContestId = CursorUtil.getColumnIndexOrThrow(_cursor, "contestId");
          final int _cursorIndexOfFinalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "finalScore");
          final int _cursorIndexOfQtrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "qtrScore");
          final int _cursorIndexOfAllScoringUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "allScoringUpdates");
          final int _cursorIndexOfGameReporterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameReporterStatus");
          final int _cursorIndexOfGameStart = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStart");
          final int _cursorIndexOfRedZone = CursorUtil.getColumnIndexOrThrow(_cursor, "redZone");
          final int _cursorIndexOfPossessionUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "possessionUpdate");
          final int _cursorIndexOfGameDelayedPostponed = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDelayed_Postponed");
          final int _cursorIndexOfUpcomingGames = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingGames");
          final int _cursorIndexOfContestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "contestDate");
          // Pre-sizing to the cursor's row count avoids growing the list while rows are added.
          final List<ScoreboardNotification> _result = new ArrayList<ScoreboardNotification>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits every row once; an empty
          // table yields an empty list, never null.
          while (_cursor.moveToNext()) {
            final ScoreboardNotification _item;
            final String _tmpContestId;
            if (_cursor.isNull(_cursorIndexOfContestId)) {
              _tmpContestId = null;
            } else {
              _tmpContestId = _cursor.getString(_cursorIndexOfContestId);
            }
            final boolean _tmpFinalScore;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFinalScore);
            _tmpFinalScore = _tmp != 0;
            final boolean _tmpQtrScore;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfQtrScore);
            _tmpQtrScore = _tmp_1 != 0;
            final boolean _tmpAllScoringUpdates;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAllScoringUpdates);
            _tmpAllScoringUpdates = _tmp_2 != 0;
            final boolean _tmpGameReporterStatus;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGameReporterStatus);
            _tmpGameReporterStatus = _tmp_3 != 0;
            final boolean _tmpGameStart;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfGameStart);
            _tmpGameStart = _tmp_4 != 0;
            final boolean _tmpRedZone;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRedZone);
            _tmpRedZone = _tmp_5 != 0;
            final boolean _tmpPossessionUpdate;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPossessionUpdate);
            _tmpPossessionUpdate = _tmp_6 != 0;
            final boolean _tmpGameDelayed_Postponed;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfGameDelayedPostponed);
            _tmpGameDelayed_Postponed = _tmp_7 != 0;
            final boolean _tmpUpcomingGames;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfUpcomingGames);
            _tmpUpcomingGames = _tmp_8 != 0;
            final Long _tmpContestDate;
            if (_cursor.isNull(_cursorIndexOfContestDate)) {
              _tmpContestDate = null;
            } else {
              _tmpContestDate = _cursor.getLong(_cursorIndexOfContestDate);
            }
            // Each row becomes a new object, so the emitted list never shares instances with an
            // earlier emission.
            _item = new ScoreboardNotification(_tmpContestId,_tmpFinalScore,_tmpQtrScore,_tmpAllScoringUpdates,_tmpGameReporterStatus,_tmpGameStart,_tmpRedZone,_tmpPossessionUpdate,_tmpGameDelayed_Postponed,_tmpUpcomingGames,_tmpContestDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the query on the caller's thread and returns a one-time snapshot that does not follow
   * later changes.
   */
  @Override
  public List<ScoreboardNotification> getAllScoreboardNotificationsInList() {
    final String _sql = "SELECT * FROM TB_SCOREBOARD_NOTIFICATION";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Opened outside any transaction, the same way as in the Flow readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContestId = CursorUtil.getColumnIndexOrThrow(_cursor, "contestId");
      final int _cursorIndexOfFinalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "finalScore");
      final int _cursorIndexOfQtrScore = CursorUtil.getColumnIndexOrThrow(_cursor, "qtrScore");
      final int _cursorIndexOfAllScoringUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "allScoringUpdates");
      final int _cursorIndexOfGameReporterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameReporterStatus");
      final int _cursorIndexOfGameStart = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStart");
      final int _cursorIndexOfRedZone = CursorUtil.getColumnIndexOrThrow(_cursor, "redZone");
      final int _cursorIndexOfPossessionUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "possessionUpdate");
      final int _cursorIndexOfGameDelayedPostponed = CursorUtil.getColumnIndexOrThrow(_cursor, "gameDelayed_Postponed");
      final int _cursorIndexOfUpcomingGames = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingGames");
      final int _cursorIndexOfContestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "contestDate");
      // Same row mapping as the Flow version of this query, but it runs exactly once.
      final List<ScoreboardNotification> _result = new ArrayList<ScoreboardNotification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScoreboardNotification _item;
        final String _tmpContestId;
        if (_cursor.isNull(_cursorIndexOfContestId)) {
          _tmpContestId = null;
        } else {
          _tmpContestId = _cursor.getString(_cursorIndexOfContestId);
        }
        final boolean _tmpFinalScore;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinalScore);
        _tmpFinalScore = _tmp != 0;
        final boolean _tmpQtrScore;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfQtrScore);
        _tmpQtrScore = _tmp_1 != 0;
        final boolean _tmpAllScoringUpdates;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAllScoringUpdates);
        _tmpAllScoringUpdates = _tmp_2 != 0;
        final boolean _tmpGameReporterStatus;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfGameReporterStatus);
        _tmpGameReporterStatus = _tmp_3 != 0;
        final boolean _tmpGameStart;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfGameStart);
        _tmpGameStart = _tmp_4 != 0;
        final boolean _tmpRedZone;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfRedZone);
        _tmpRedZone = _tmp_5 != 0;
        final boolean _tmpPossessionUpdate;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPossessionUpdate);
        _tmpPossessionUpdate = _tmp_6 != 0;
        final boolean _tmpGameDelayed_Postponed;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfGameDelayedPostponed);
        _tmpGameDelayed_Postponed = _tmp_7 != 0;
        final boolean _tmpUpcomingGames;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUpcomingGames);
        _tmpUpcomingGames = _tmp_8 != 0;
        final Long _tmpContestDate;
        if (_cursor.isNull(_cursorIndexOfContestDate)) {
          _tmpContestDate = null;
        } else {
          _tmpContestDate = _cursor.getLong(_cursorIndexOfContestDate);
        }
        _item = new ScoreboardNotification(_tmpContestId,_tmpFinalScore,_tmpQtrScore,_tmpAllScoringUpdates,_tmpGameReporterStatus,_tmpGameStart,_tmpRedZone,_tmpPossessionUpdate,_tmpGameDelayed_Postponed,_tmpUpcomingGames,_tmpContestDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Since this query runs only once, both the cursor and the pooled statement are released
      // here, unlike the Flow readers, which keep the statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are required: every column is a string, a 1/0 integer flag or a nullable
   * long that SQLite stores directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
