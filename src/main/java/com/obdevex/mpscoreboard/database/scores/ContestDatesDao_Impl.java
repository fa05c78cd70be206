/*
 * Maps ContestDate objects to and from TB_CONTEST_DATE rows. contestDate goes through a date
 * converter and contestIds through a JSON list converter. Each write method opens its own
 * transaction on the shared RoomDatabase and runs one statement through an adapter built in the
 * constructor. It commits only if that statement completes without throwing. Reads return a Flow
 * that reruns the SELECT whenever Room reports a change to the table, so writes made here reach
 * collectors without any further call.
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

import com.obdevex.mpscoreboard.database.ScoresDateConverter;
import com.obdevex.mpscoreboard.database.StringListConverter;
import com.obdevex.mpscoreboard.model.scores.ContestDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to TB_CONTEST_DATE: one row per date string, with the parsed date and the contest
 * ids of that day stored as text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContestDatesDao_Impl implements ContestDatesDao {
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so inserting a ContestDate whose dateString is already stored
  // overwrites that row instead of failing.
  private final EntityInsertionAdapter<ContestDate> __insertionAdapterOfContestDate;

  private final EntityDeletionOrUpdateAdapter<ContestDate> __deletionAdapterOfContestDate;

  private final EntityDeletionOrUpdateAdapter<ContestDate> __updateAdapterOfContestDate;

  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  // One converter pair serves both the write binds and the row rebuilding in getContestDates, so
  // stored text must parse back through the matching method of the same converter.
  private final ScoresDateConverter __scoresDateConverter = new ScoresDateConverter();

  private final StringListConverter __stringListConverter = new StringListConverter();

  public ContestDatesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContestDate = new EntityInsertionAdapter<ContestDate>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `TB_CONTEST_DATE` (`dateString`,`contestDate`,`contestIds`) VALUES (?,?,?)";
      }

      // Positions 1 to 3 follow the column order in the INSERT text above; a null field or a null
      // converter result is bound as SQL NULL rather than passed to bindString.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ContestDate entity) {
        if (entity.getDateString() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDateString());
        }
        final String _tmp = __scoresDateConverter.fromDate(entity.getContestDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __stringListConverter.stringListToJson(entity.getContestIds());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfContestDate = new EntityDeletionOrUpdateAdapter<ContestDate>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `TB_CONTEST_DATE` WHERE `dateString` = ?";
      }

      // Only the dateString key is bound; a null dateString binds NULL, and since NULL = NULL is
      // never true in SQL, no row is deleted.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ContestDate entity) {
        if (entity.getDateString() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDateString());
        }
      }
    };
    this.__updateAdapterOfContestDate = new EntityDeletionOrUpdateAdapter<ContestDate>(__db) {
      @Override
      protected String createQuery() {
        // dateString is both a SET value and the WHERE key, so the key is written back unchanged;
        // an entity whose dateString is not stored updates nothing, and a constraint violation
        // aborts the statement.
        return "UPDATE OR ABORT `TB_CONTEST_DATE` SET `dateString` = ?,`contestDate` = ?,`contestIds` = ? WHERE `dateString` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ContestDate entity) {
        if (entity.getDateString() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDateString());
        }
        final String _tmp = __scoresDateConverter.fromDate(entity.getContestDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __stringListConverter.stringListToJson(entity.getContestIds());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // The fourth parameter is the WHERE key, bound from the same getter as the first.
        if (entity.getDateString() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDateString());
        }
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row; the table and its schema stay in place.
        final String _query = "DELETE FROM TB_CONTEST_DATE";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ContestDate entity) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContestDate.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends ContestDate> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so one failing row rolls back the whole list.
      __insertionAdapterOfContestDate.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ContestDate entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContestDate.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ContestDate entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContestDate.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dropTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is shared and reused between calls; the outer finally returns it even when the
    // delete or commit throws.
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
  public Flow<List<ContestDate>> getContestDates() {
    final String _sql = "SELECT * FROM TB_CONTEST_DATE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction; the table name array is what Room
    // watches to decide when to rerun call().
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TB_CONTEST_DATE"}, new Callable<List<ContestDate>>() {
      @Override
      public List<ContestDate> call() throws Exception {
        // Each emission opens a fresh cursor over the same acquired statement, and the finally
        // below closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name because SELECT * leaves column order to the table
          // schema.
          final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
          final int _cursorIndexOfContestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "contestDate");
          final int _cursorIndexOfContestIds = CursorUtil.getColumnIndexOrThrow(_cursor, "contestIds");
          final List<ContestDate> _result = new ArrayList<ContestDate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContestDate _item;
            final String _tmpDateString;
            if (_cursor.isNull(_cursorIndexOfDateString)) {
              _tmpDateString = null;
            } else {
              _tmpDateString = _cursor.getString(_cursorIndexOfDateString);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfContestDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfContestDate);
            }
            final Date _tmpContestDate;
            if (_tmp == null) {
              _tmpContestDate = null;
            } else {
              _tmpContestDate = __scoresDateConverter.toDate(_tmp);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfContestIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfContestIds);
            }
            final List<String> _tmpContestIds;
            // Unlike contestDate, a null contestIds column is passed to the converter as null, so
            // the converter decides which list, if any, the entity gets.
            _tmpContestIds = __stringListConverter.jsonToStringList(_tmp_1);
            _item = new ContestDate(_tmpDateString,_tmpContestDate,_tmpContestIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The acquired query is needed for as long as the Flow may rerun it, so it is released
        // only when this Callable is finalized rather than after each call.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns no classes; both converters are constructed by this class itself.
    return Collections.emptyList();
  }
}
