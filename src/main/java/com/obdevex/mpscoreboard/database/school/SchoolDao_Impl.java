/*
 * Stores and reads School records in the TB_SCHOOL table through Room. Writes go through adapters
 * built once in the constructor: insert-or-replace, delete by id, update by id, plus one shared
 * statement that clears the table, and each write runs in its own transaction. Reads acquire a
 * pooled RoomSQLiteQuery, bind the string argument (SQL NULL when it is null), run it with
 * DBUtil.query, and turn each cursor row into a School by finding column indices by name and
 * passing fourteen values to the School constructor in column order. Each DAO method blocks and
 * first asserts it is not inside a suspending transaction.
 */
package com.obdevex.mpscoreboard.database.school;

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

import com.obdevex.mpscoreboard.model.search.schoolsearch.School;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to TB_SCHOOL, the local copy of the school list used by school search. Every column
 * is plain text except viewType, so no type converters are involved.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SchoolDao_Impl implements SchoolDao {
  // The database that every statement and transaction in this class runs against. The adapters
  // below are tied to it at construction, so one instance serves one database.
  private final RoomDatabase __db;

  // Writes whole School rows with INSERT OR REPLACE. A row that collides on a unique key is
  // replaced instead of raising a constraint error, so inserting a record that is already stored
  // overwrites it.
  private final EntityInsertionAdapter<School> __insertionAdapterOfSchool;

  // Deletes rows by matching only the id column. The other fields of the School passed in are
  // never read.
  private final EntityDeletionOrUpdateAdapter<School> __deletionAdapterOfSchool;

  // Rewrites every column of the row whose id matches the entity's id. It is used only by update.
  private final EntityDeletionOrUpdateAdapter<School> __updateAdapterOfSchool;

  // One statement that empties TB_SCHOOL, shared across calls. It must be taken with acquire and
  // given back with release so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  // Builds the three entity adapters and the shared statement once. Only their SQL text and bind
  // logic are fixed here, and statements are prepared against __db when they are used.
  public SchoolDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchool = new EntityInsertionAdapter<School>(__db) {
      @Override
      protected String createQuery() {
        // Column list order defines placeholder positions 1 to 14, and bind below must use the
        // same numbering. Adding or reordering a column means changing both, or values land in the
        // wrong columns with no error.
        return "INSERT OR REPLACE INTO `TB_SCHOOL` (`address`,`city`,`id`,`latitude`,`longitude`,`metroId`,`metroName`,`name`,`nameFormatted`,`phone`,`state`,`url`,`zip`,`viewType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final School entity) {
        if (entity.getAddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAddress());
        }
        if (entity.getCity() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCity());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLongitude());
        }
        if (entity.getMetroId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMetroId());
        }
        if (entity.getMetroName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMetroName());
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        if (entity.getNameFormatted() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNameFormatted());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPhone());
        }
        if (entity.getState() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getState());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getUrl());
        }
        if (entity.getZip() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getZip());
        }
        // viewType is a primitive int, so it has no null branch and is widened to long for
        // bindLong. For example, 2 is stored as the integer 2 in the last column.
        statement.bindLong(14, entity.getViewType());
      }
    };
    this.__deletionAdapterOfSchool = new EntityDeletionOrUpdateAdapter<School>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched only by id. If the entity's id is null, the condition becomes id =
        // NULL, which SQL never treats as true, so nothing is deleted.
        return "DELETE FROM `TB_SCHOOL` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final School entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfSchool = new EntityDeletionOrUpdateAdapter<School>(__db) {
      @Override
      protected String createQuery() {
        // There are fifteen placeholders: 1 to 14 set the columns in insert order, and 15 is the
        // WHERE id. Because both id slots get the same value, this statement cannot change a row's
        // id. OR ABORT makes a constraint violation fail the statement with an exception instead
        // of replacing rows.
        return "UPDATE OR ABORT `TB_SCHOOL` SET `address` = ?,`city` = ?,`id` = ?,`latitude` = ?,`longitude` = ?,`metroId` = ?,`metroName` = ?,`name` = ?,`nameFormatted` = ?,`phone` = ?,`state` = ?,`url` = ?,`zip` = ?,`viewType` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final School entity) {
        // Positions 1 to 14 use the same null-to-bindNull pattern and order as the insert adapter.
        if (entity.getAddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAddress());
        }
        if (entity.getCity() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCity());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getId());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLongitude());
        }
        if (entity.getMetroId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMetroId());
        }
        if (entity.getMetroName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMetroName());
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        if (entity.getNameFormatted() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNameFormatted());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPhone());
        }
        if (entity.getState() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getState());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getUrl());
        }
        if (entity.getZip() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getZip());
        }
        statement.bindLong(14, entity.getViewType());
        // The fifteenth value selects the row to update. A null id matches no row, so the update
        // then changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but keeps the table and its schema, so later inserts need no table
        // creation.
        final String _query = "DELETE FROM TB_SCHOOL";
        return _query;
      }
    };
  }

  // Wraps the single insert in a transaction. If the insert throws, setTransactionSuccessful is
  // skipped, and endTransaction in the finally block then rolls back.
  @Override
  public void insert(final School entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchool.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so one failure discards every row from this call.
  // Within the list, a later entry that collides with an earlier one replaces it because of OR
  // REPLACE. An empty list commits an empty transaction.
  @Override
  public void insertAll(final List<? extends School> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchool.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id inside a transaction. handle reports how many rows it affected, but that count
  // is dropped here, so callers cannot tell whether a row existed.
  @Override
  public void delete(final School entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSchool.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates by id inside a transaction. When no row has that id, nothing changes and no error is
  // raised.
  @Override
  public void update(final School entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSchool.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired before the transaction begins and released in the outer
  // finally block. That way it goes back to the pool even if the delete or the commit throws.
  @Override
  public void dropTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of removed rows, but the count is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDropTable.release(_stmt);
    }
  }

  // Returns every row whose city equals the argument exactly. A null city binds NULL, and city =
  // NULL is never true, so the result is an empty list, never null.
  @Override
  public List<School> getSchoolsByCity(final String city) {
    final String _sql = "SELECT * FROM TB_SCHOOL WHERE city =?";
    // Takes a pooled query sized for one argument. The finally block must call release so the
    // pooled query can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    __db.assertNotSuspendingTransaction();
    // The argument is fully bound before the query runs. The cursor is closed in the finally block
    // whether mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so rows are read by index
      // afterwards. getColumnIndexOrThrow fails immediately if the table lacks one of these
      // columns.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMetroId = CursorUtil.getColumnIndexOrThrow(_cursor, "metroId");
      final int _cursorIndexOfMetroName = CursorUtil.getColumnIndexOrThrow(_cursor, "metroName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFormatted");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      // The list is sized from the row count up front. With no matches it stays empty.
      final List<School> _result = new ArrayList<School>(_cursor.getCount());
      // moveToNext starts before the first row, so each row, including the first, is visited
      // exactly once.
      while (_cursor.moveToNext()) {
        final School _item;
        final String _tmpAddress;
        // Each text column is checked with isNull first, so SQL NULL becomes a Java null rather
        // than whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpMetroId;
        if (_cursor.isNull(_cursorIndexOfMetroId)) {
          _tmpMetroId = null;
        } else {
          _tmpMetroId = _cursor.getString(_cursorIndexOfMetroId);
        }
        final String _tmpMetroName;
        if (_cursor.isNull(_cursorIndexOfMetroName)) {
          _tmpMetroName = null;
        } else {
          _tmpMetroName = _cursor.getString(_cursorIndexOfMetroName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameFormatted;
        if (_cursor.isNull(_cursorIndexOfNameFormatted)) {
          _tmpNameFormatted = null;
        } else {
          _tmpNameFormatted = _cursor.getString(_cursorIndexOfNameFormatted);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        final int _tmpViewType;
        // viewType is read with getInt and has no null check, matching the primitive int passed to
        // School.
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        // Arguments are positional and mostly Strings, so their order must match the School
        // constructor exactly. A swap, for example city and address, still compiles but silently
        // mixes up fields.
        _item = new School(_tmpAddress,_tmpCity,_tmpId,_tmpLatitude,_tmpLongitude,_tmpMetroId,_tmpMetroName,_tmpName,_tmpNameFormatted,_tmpPhone,_tmpState,_tmpUrl,_tmpZip,_tmpViewType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool. Both happen on every exit, including
      // exceptions thrown during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null when no row has this id.
   */
  @Override
  public School getSchool(final String schoolId) {
    // LIMIT 1 makes the query return at most one row. If several rows shared an id, only the first
    // one SQLite returns is used.
    final String _sql = "SELECT * FROM TB_SCHOOL WHERE id =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method then returns null.
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMetroId = CursorUtil.getColumnIndexOrThrow(_cursor, "metroId");
      final int _cursorIndexOfMetroName = CursorUtil.getColumnIndexOrThrow(_cursor, "metroName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFormatted");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final School _result;
      // moveToFirst returns false only when the query produced no row, which selects the null
      // branch below.
      if (_cursor.moveToFirst()) {
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpMetroId;
        if (_cursor.isNull(_cursorIndexOfMetroId)) {
          _tmpMetroId = null;
        } else {
          _tmpMetroId = _cursor.getString(_cursorIndexOfMetroId);
        }
        final String _tmpMetroName;
        if (_cursor.isNull(_cursorIndexOfMetroName)) {
          _tmpMetroName = null;
        } else {
          _tmpMetroName = _cursor.getString(_cursorIndexOfMetroName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameFormatted;
        if (_cursor.isNull(_cursorIndexOfNameFormatted)) {
          _tmpNameFormatted = null;
        } else {
          _tmpNameFormatted = _cursor.getString(_cursorIndexOfNameFormatted);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        final int _tmpViewType;
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        // The mapping is the same as the list queries, applied once to the single row.
        _result = new School(_tmpAddress,_tmpCity,_tmpId,_tmpLatitude,_tmpLongitude,_tmpMetroId,_tmpMetroName,_tmpName,_tmpNameFormatted,_tmpPhone,_tmpState,_tmpUrl,_tmpZip,_tmpViewType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<School> getSchools(final String schoolId) {
    // The same schoolId is bound to both placeholders. An empty string makes the first test true
    // for every row and returns the whole table. Any other value, such as "S1", returns only rows
    // with id "S1". A null id makes both tests NULL and gives an empty list.
    final String _sql = "SELECT * FROM TB_SCHOOL WHERE ? = '' OR id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    // The second placeholder gets the same value as the first. Its null check is repeated because
    // binding is done per index.
    _argIndex = 2;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMetroId = CursorUtil.getColumnIndexOrThrow(_cursor, "metroId");
      final int _cursorIndexOfMetroName = CursorUtil.getColumnIndexOrThrow(_cursor, "metroName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFormatted");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      // Same row-to-School mapping as getSchoolsByCity. No match gives an empty list, not null.
      final List<School> _result = new ArrayList<School>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final School _item;
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpMetroId;
        if (_cursor.isNull(_cursorIndexOfMetroId)) {
          _tmpMetroId = null;
        } else {
          _tmpMetroId = _cursor.getString(_cursorIndexOfMetroId);
        }
        final String _tmpMetroName;
        if (_cursor.isNull(_cursorIndexOfMetroName)) {
          _tmpMetroName = null;
        } else {
          _tmpMetroName = _cursor.getString(_cursorIndexOfMetroName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameFormatted;
        if (_cursor.isNull(_cursorIndexOfNameFormatted)) {
          _tmpNameFormatted = null;
        } else {
          _tmpNameFormatted = _cursor.getString(_cursorIndexOfNameFormatted);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        final int _tmpViewType;
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        // Each row becomes a new School in cursor order. No ORDER BY is given, so the order
        // follows whatever SQLite returns.
        _item = new School(_tmpAddress,_tmpCity,_tmpId,_tmpLatitude,_tmpLongitude,_tmpMetroId,_tmpMetroName,_tmpName,_tmpNameFormatted,_tmpPhone,_tmpState,_tmpUrl,_tmpZip,_tmpViewType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same single-row lookup by id as getSchool and returns the matching School, or null
  // when no row has that id or when schoolId is null.
  @Override
  public School getAllSeasonId(final String schoolId) {
    final String _sql = "SELECT * FROM TB_SCHOOL WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMetroId = CursorUtil.getColumnIndexOrThrow(_cursor, "metroId");
      final int _cursorIndexOfMetroName = CursorUtil.getColumnIndexOrThrow(_cursor, "metroName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFormatted");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final School _result;
      // The empty-result check and mapping are the same as in getSchool.
      if (_cursor.moveToFirst()) {
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        final String _tmpMetroId;
        if (_cursor.isNull(_cursorIndexOfMetroId)) {
          _tmpMetroId = null;
        } else {
          _tmpMetroId = _cursor.getString(_cursorIndexOfMetroId);
        }
        final String _tmpMetroName;
        if (_cursor.isNull(_cursorIndexOfMetroName)) {
          _tmpMetroName = null;
        } else {
          _tmpMetroName = _cursor.getString(_cursorIndexOfMetroName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameFormatted;
        if (_cursor.isNull(_cursorIndexOfNameFormatted)) {
          _tmpNameFormatted = null;
        } else {
          _tmpNameFormatted = _cursor.getString(_cursorIndexOfNameFormatted);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpZip;
        if (_cursor.isNull(_cursorIndexOfZip)) {
          _tmpZip = null;
        } else {
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
        }
        final int _tmpViewType;
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        _result = new School(_tmpAddress,_tmpCity,_tmpId,_tmpLatitude,_tmpLongitude,_tmpMetroId,_tmpMetroName,_tmpName,_tmpNameFormatted,_tmpPhone,_tmpState,_tmpUrl,_tmpZip,_tmpViewType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getRowCount() {
    final String _sql = "SELECT COUNT(*) FROM TB_SCHOOL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The count is the only column, so it is read by index 0 instead of by name.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an immutable empty list. Adding to it throws UnsupportedOperationException.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
