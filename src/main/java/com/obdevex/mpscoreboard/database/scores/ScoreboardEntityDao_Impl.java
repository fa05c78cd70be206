/*
 * Persists ScoreboardEntity objects in TB_SCOREBOARD_ENTITY. Each row holds nine nullable text
 * fields, a boolean stored as 0 or 1, and an integer id. On insert a zero id stands for "not yet
 * assigned", while delete and update find rows by that id alone. Every write runs in its own
 * transaction on the shared RoomDatabase through an adapter or shared statement built in the
 * constructor. getScoreboardEntities returns a Flow that rereads the whole table whenever Room
 * sees it change, while getRowCount runs a one-off count on the calling thread.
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

import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to TB_SCOREBOARD_ENTITY, the user's scoreboards. scoreboardEntityId is assigned by
 * SQLite on insert; a unique index on name, type, sport and gender makes a repeated scoreboard
 * replace the stored one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoreboardEntityDao_Impl implements ScoreboardEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScoreboardEntity> __insertionAdapterOfScoreboardEntity;

  private final EntityDeletionOrUpdateAdapter<ScoreboardEntity> __deletionAdapterOfScoreboardEntity;

  private final EntityDeletionOrUpdateAdapter<ScoreboardEntity> __updateAdapterOfScoreboardEntity;

  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  public ScoreboardEntityDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScoreboardEntity = new EntityInsertionAdapter<ScoreboardEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 gets a new id from
        // SQLite, while one carrying id 7 replaces the row whose id is 7.
        return "INSERT OR REPLACE INTO `TB_SCOREBOARD_ENTITY` (`type`,`typeAlias`,`id`,`name`,`sectionName`,`sport`,`gender`,`code`,`level`,`excludetbadate`,`scoreboardEntityId`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Positions 1 to 11 must match the column list in the INSERT text; string getters that
      // return null are bound as SQL NULL.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ScoreboardEntity entity) {
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getType());
        }
        if (entity.getTypeAlias() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTypeAlias());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getSectionName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSectionName());
        }
        if (entity.getSport() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSport());
        }
        if (entity.getGender() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGender());
        }
        if (entity.getCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCode());
        }
        if (entity.getLevel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLevel());
        }
        // The boolean is stored as an integer, true as 1 and false as 0.
        final int _tmp = entity.getExcludetbadate() ? 1 : 0;
        statement.bindLong(10, _tmp);
        // Fills the eleventh placeholder, the one wrapped in nullif, so the value 0 never reaches
        // the column.
        statement.bindLong(11, entity.getScoreboardEntityId());
      }
    };
    this.__deletionAdapterOfScoreboardEntity = new EntityDeletionOrUpdateAdapter<ScoreboardEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by id alone; the other fields of the passed entity are not compared, so
        // an outdated copy still deletes the row carrying its id.
        return "DELETE FROM `TB_SCOREBOARD_ENTITY` WHERE `scoreboardEntityId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ScoreboardEntity entity) {
        statement.bindLong(1, entity.getScoreboardEntityId());
      }
    };
    this.__updateAdapterOfScoreboardEntity = new EntityDeletionOrUpdateAdapter<ScoreboardEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is both a SET value and the WHERE key, so it is written back unchanged. An entity
        // whose id matches no row updates nothing, and a constraint violation aborts the statement
        // with an exception that reaches update().
        return "UPDATE OR ABORT `TB_SCOREBOARD_ENTITY` SET `type` = ?,`typeAlias` = ?,`id` = ?,`name` = ?,`sectionName` = ?,`sport` = ?,`gender` = ?,`code` = ?,`level` = ?,`excludetbadate` = ?,`scoreboardEntityId` = ? WHERE `scoreboardEntityId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ScoreboardEntity entity) {
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getType());
        }
        if (entity.getTypeAlias() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTypeAlias());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getSectionName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSectionName());
        }
        if (entity.getSport() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSport());
        }
        if (entity.getGender() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGender());
        }
        if (entity.getCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCode());
        }
        if (entity.getLevel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLevel());
        }
        final int _tmp = entity.getExcludetbadate() ? 1 : 0;
        statement.bindLong(10, _tmp);
        statement.bindLong(11, entity.getScoreboardEntityId());
        // The twelfth parameter is the WHERE key, the same id bound to parameter 11.
        statement.bindLong(12, entity.getScoreboardEntityId());
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every scoreboard row; the table itself stays.
        final String _query = "DELETE FROM TB_SCOREBOARD_ENTITY";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ScoreboardEntity entity) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is never reached and endTransaction rolls
    // the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScoreboardEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends ScoreboardEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any entity undoes every insert from
      // this call.
      __insertionAdapterOfScoreboardEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScoreboardEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this entity's id and runs the DELETE; this method does not report how many
      // rows were removed.
      __deletionAdapterOfScoreboardEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ScoreboardEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScoreboardEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dropTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally
    // even if the delete or commit throws.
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

  /**
   * scoreboardEntityId is not a constructor parameter, so it is set on each entity after
   * construction.
   */
  @Override
  public Flow<List<ScoreboardEntity>> getScoreboardEntities() {
    // Room reruns call() on each change to TB_SCOREBOARD_ENTITY, each time building a new list of
    // new objects.
    final String _sql = "SELECT * FROM TB_SCOREBOARD_ENTITY";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TB_SCOREBOARD_ENTITY"}, new Callable<List<ScoreboardEntity>>() {
      @Override
      public List<ScoreboardEntity> call() throws Exception {
        // Each emission gets a new cursor, and the finally below closes it even if a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "typeAlias");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfExcludetbadate = CursorUtil.getColumnIndexOrThrow(_cursor, "excludetbadate");
          // getColumnIndexOrThrow fails the read at once if the table lacks any of these columns,
          // instead of reading a wrong index.
          final int _cursorIndexOfScoreboardEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "scoreboardEntityId");
          final List<ScoreboardEntity> _result = new ArrayList<ScoreboardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScoreboardEntity _item;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTypeAlias;
            if (_cursor.isNull(_cursorIndexOfTypeAlias)) {
              _tmpTypeAlias = null;
            } else {
              _tmpTypeAlias = _cursor.getString(_cursorIndexOfTypeAlias);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpSectionName;
            if (_cursor.isNull(_cursorIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            }
            final String _tmpSport;
            if (_cursor.isNull(_cursorIndexOfSport)) {
              _tmpSport = null;
            } else {
              _tmpSport = _cursor.getString(_cursorIndexOfSport);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            }
            final boolean _tmpExcludetbadate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfExcludetbadate);
            // Any nonzero stored value reads as true, so a row written with 1 comes back true and
            // one written with 0 comes back false.
            _tmpExcludetbadate = _tmp != 0;
            final int _tmpScoreboardEntityId;
            _tmpScoreboardEntityId = _cursor.getInt(_cursorIndexOfScoreboardEntityId);
            _item = new ScoreboardEntity(_tmpType,_tmpTypeAlias,_tmpId,_tmpName,_tmpSectionName,_tmpSport,_tmpGender,_tmpCode,_tmpLevel,_tmpExcludetbadate);
            _item.setScoreboardEntityId(_tmpScoreboardEntityId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query stays acquired as long as the Flow may rerun it and is released only when the
        // Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public int getRowCount() {
    // COUNT(*) returns a single row; the moveToFirst check below falls back to 0 if no row comes
    // back.
    final String _sql = "SELECT COUNT(*) FROM TB_SCOREBOARD_ENTITY";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the caller's thread and returns a plain int, unlike the Flow from
    // getScoreboardEntities.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // This is a one-shot query, so the statement is released here together with the cursor
      // instead of being kept for reruns.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns no classes: this DAO binds and reads every column without a type converter.
    return Collections.emptyList();
  }
}
