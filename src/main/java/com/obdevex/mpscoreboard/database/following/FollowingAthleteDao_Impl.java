/*
 * Stores and reads followed-athlete records in the SQLite table TB_FOLLOWING_ATHLETE through Room.
 * Each AthleteModel maps to seventeen columns, and its notification-settings list is stored as one
 * JSON text column. Writes go through prebuilt adapters or shared statements, each wrapped in its
 * own transaction. Reads come in two kinds: blocking calls that run once and release their query,
 * and Flows that re-run their query whenever the table changes. Every row is matched by
 * careerProfileId, whether it is deleted, updated, counted or looked up.
 */
package com.obdevex.mpscoreboard.database.following;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obdevex.mpscoreboard.database.NotificationAthleteSettingConverter;
import com.obdevex.mpscoreboard.model.favorites.AthleteModel;
import com.obdevex.mpscoreboard.model.favorites.NotificationAthleteSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class FollowingAthleteDao_Impl implements FollowingAthleteDao {

    /**
     * Database that owns every statement here; all transactions, queries and table-change
     * notifications go through it.
     */
    private final RoomDatabase __db;
    /**
     * A single converter instance handles both directions: toJson when binding column 17 on insert
     * and update, and toList when rebuilding models in getAthletes and getAthlete. Changing its
     * format changes both sides at once.
     */
    private final NotificationAthleteSettingConverter __notificationAthleteSettingConverter = new NotificationAthleteSettingConverter();

    /**
     * Writes a whole AthleteModel with INSERT OR REPLACE; used by insert and insertAll.
     */
    private final EntityInsertionAdapter<AthleteModel> __insertionAdapterOfAthleteModel;

    /**
     * Deletes by careerProfileId alone; used by delete(AthleteModel).
     */
    private final EntityDeletionOrUpdateAdapter<AthleteModel> __deletionAdapterOfAthleteModel;

    /**
     * Rewrites all seventeen columns of the row whose careerProfileId matches the entity's; used
     * by update and updateAthlete.
     */
    private final EntityDeletionOrUpdateAdapter<AthleteModel> __updateAdapterOfAthleteModel;

    /**
     * Reusable DELETE-by-id statement for delete(String). The id is bound on each acquire.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Reusable statement that empties the whole table; used by dropTable.
     */
    private final SharedSQLiteStatement __preparedStmtOfDropTable;

    /**
     * Only builds the adapters and shared statements against db and runs no SQL. Each one is tied
     * to this database for the life of the object.
     */
    public FollowingAthleteDao_Impl(final RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfAthleteModel = new EntityInsertionAdapter<AthleteModel>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                // The seventeen placeholders follow the column list in order, and bind must fill
                // positions 1 to 17 in that same order. OR REPLACE means a row that collides on a
                // unique or primary-key constraint is removed and replaced by the new one rather
                // than making the insert fail.
                return "INSERT OR REPLACE INTO `TB_FOLLOWING_ATHLETE` (`careerProfileId`,`careerProfileFirstName`,`careerProfileLastName`,`graduatingClass`,`photoUrl`,`schoolCity`,`schoolColor1`,`schoolColor2`,`schoolColor3`,`schoolColor4`,`schoolId`,`schoolMascot`,`schoolMascotUrl`,`schoolName`,`schoolState`,`userId`,`notificationSettings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholder positions 1 to 17 from the entity. Every nullable string is bound
            // as SQL NULL when absent, because binding a null string directly is not allowed.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                final AthleteModel entity) {
                if (entity.getCareerProfileId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCareerProfileId());
                }
                if (entity.getCareerProfileFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCareerProfileFirstName());
                }
                if (entity.getCareerProfileLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCareerProfileLastName());
                }
                // graduatingClass is a primitive int, so it has no null branch and is bound as a
                // long. A model with no class set stores whatever int value it holds, for example
                // 0.
                statement.bindLong(4, entity.getGraduatingClass());
                if (entity.getPhotoUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPhotoUrl());
                }
                if (entity.getSchoolCity() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSchoolCity());
                }
                if (entity.getSchoolColor1() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSchoolColor1());
                }
                if (entity.getSchoolColor2() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSchoolColor2());
                }
                if (entity.getSchoolColor3() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getSchoolColor3());
                }
                if (entity.getSchoolColor4() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getSchoolColor4());
                }
                if (entity.getSchoolId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSchoolId());
                }
                if (entity.getSchoolMascot() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getSchoolMascot());
                }
                if (entity.getSchoolMascotUrl() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getSchoolMascotUrl());
                }
                if (entity.getSchoolName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getSchoolName());
                }
                if (entity.getSchoolState() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getSchoolState());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getUserId());
                }
                // The settings list is turned into JSON text before binding. If the converter
                // returns null, the column is stored as SQL NULL rather than as a string.
                final java.lang.String _tmp = __notificationAthleteSettingConverter.toJson(entity.getNotificationSettings());
                if (_tmp == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp);
                }
            }
        };
        this.__deletionAdapterOfAthleteModel = new EntityDeletionOrUpdateAdapter<AthleteModel>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                // Only the id matters for this delete. The entity's other fields are ignored, so a
                // stale copy still removes the current row.
                return "DELETE FROM `TB_FOLLOWING_ATHLETE` WHERE `careerProfileId` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                final AthleteModel entity) {
                if (entity.getCareerProfileId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCareerProfileId());
                }
            }
        };
        this.__updateAdapterOfAthleteModel = new EntityDeletionOrUpdateAdapter<AthleteModel>(db) {
            @NonNull
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement and undo its changes
                // instead of replacing another row. The eighteen placeholders are the seventeen
                // SET values followed by the WHERE id.
                return "UPDATE OR ABORT `TB_FOLLOWING_ATHLETE` SET `careerProfileId` = ?,`careerProfileFirstName` = ?,`careerProfileLastName` = ?,`graduatingClass` = ?,`photoUrl` = ?,`schoolCity` = ?,`schoolColor1` = ?,`schoolColor2` = ?,`schoolColor3` = ?,`schoolColor4` = ?,`schoolId` = ?,`schoolMascot` = ?,`schoolMascotUrl` = ?,`schoolName` = ?,`schoolState` = ?,`userId` = ?,`notificationSettings` = ? WHERE `careerProfileId` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                final AthleteModel entity) {
                if (entity.getCareerProfileId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCareerProfileId());
                }
                if (entity.getCareerProfileFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCareerProfileFirstName());
                }
                if (entity.getCareerProfileLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCareerProfileLastName());
                }
                statement.bindLong(4, entity.getGraduatingClass());
                if (entity.getPhotoUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPhotoUrl());
                }
                if (entity.getSchoolCity() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSchoolCity());
                }
                if (entity.getSchoolColor1() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getSchoolColor1());
                }
                if (entity.getSchoolColor2() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSchoolColor2());
                }
                if (entity.getSchoolColor3() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getSchoolColor3());
                }
                if (entity.getSchoolColor4() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getSchoolColor4());
                }
                if (entity.getSchoolId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSchoolId());
                }
                if (entity.getSchoolMascot() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getSchoolMascot());
                }
                if (entity.getSchoolMascotUrl() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getSchoolMascotUrl());
                }
                if (entity.getSchoolName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getSchoolName());
                }
                if (entity.getSchoolState() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getSchoolState());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getUserId());
                }
                final java.lang.String _tmp = __notificationAthleteSettingConverter.toJson(entity.getNotificationSettings());
                if (_tmp == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp);
                }
                // Position 18 binds the same id that goes into position 1. The row is found by the
                // entity's own id and that id is written back unchanged, so this adapter cannot
                // move a row to a new careerProfileId.
                if (entity.getCareerProfileId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getCareerProfileId());
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(db) {
            @NonNull
            @Override
            public String createQuery() {
                // Same effect as the deletion adapter, but it takes a bare id instead of a whole
                // model.
                final String _query = "DELETE FROM TB_FOLLOWING_ATHLETE WHERE careerProfileId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDropTable = new SharedSQLiteStatement(db) {
            @NonNull
            @Override
            public String createQuery() {
                // Deletes every row but leaves the table and its schema in place, so later inserts
                // work without any setup.
                final String _query = "DELETE FROM TB_FOLLOWING_ATHLETE";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one athlete inside its own transaction.
     */
    @Override
    public void insert(final AthleteModel athleteModel) {
        // Fails fast if the calling thread is inside a suspending (coroutine) Room transaction,
        // where a blocking call like this one must not run.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAthleteModel.insert(athleteModel);
            // Marked successful only after the insert returns. If the insert throws,
            // endTransaction in the finally block rolls the change back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All rows share one transaction, so the batch is all or nothing. With three models where the
     * third throws, none of the three are kept. An empty list commits a transaction with no
     * changes.
     */
    @Override
    public void insertAll(final List<? extends AthleteModel> followingAthletes) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAthleteModel.insert(followingAthletes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the row whose careerProfileId equals the model's. If no row matches, nothing changes
     * and no error is raised.
     */
    @Override
    public void delete(final AthleteModel athleteModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfAthleteModel.handle(athleteModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same update as updateAthlete, but the affected-row count is discarded. A missing row
     * therefore goes unnoticed by the caller.
     */
    @Override
    public void update(final AthleteModel athleteModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfAthleteModel.handle(athleteModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns how many rows the update changed. That is 0 when no row has the model's
     * careerProfileId, which lets callers detect that the athlete is not stored.
     */
    @Override
    public int updateAthlete(final AthleteModel athleteModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = __updateAdapterOfAthleteModel.handle(athleteModel);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows deleted. A null id is bound as SQL NULL, and since
     * "careerProfileId = NULL" is never true in SQL, that call deletes nothing and returns 0.
     */
    @Override
    public int delete(final String currentCareerProfileId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound outside the transaction. The outer finally
        // makes sure it is released even if the bind step or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (currentCareerProfileId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, currentCareerProfileId);
        }
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete gives the count of removed rows, which becomes the return
                // value once the transaction is marked successful.
                int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Releasing hands the compiled statement back so the next delete(String) call can
            // reuse it. Skipping the release would stop that reuse.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Empties the table in one transaction; the count of removed rows is not returned.
     */
    @Override
    public void dropTable() {
        __db.assertNotSuspendingTransaction();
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
     * Emits the full list of followed athletes, then a fresh list each time the table is written.
     */
    @Override
    public Flow<List<AthleteModel>> getAthletes() {
        final String _sql = "SELECT * FROM TB_FOLLOWING_ATHLETE";
        // The query object is acquired once and kept for the whole life of the Flow, so every
        // re-run reuses it. That is why it is not released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passing the table name makes Room invalidate and re-run the callable after any write to
        // TB_FOLLOWING_ATHLETE, including the inserts, updates and deletes in this class. The
        // false argument means the query does not run inside a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"TB_FOLLOWING_ATHLETE"}, new Callable<List<AthleteModel>>() {
            @Override
            public List<AthleteModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run, so the physical column
                    // order of the table does not matter. A missing column throws instead of
                    // reading the wrong field.
                    final int _cursorIndexOfCareerProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "careerProfileId");
                    final int _cursorIndexOfCareerProfileFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "careerProfileFirstName");
                    final int _cursorIndexOfCareerProfileLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "careerProfileLastName");
                    final int _cursorIndexOfGraduatingClass = CursorUtil.getColumnIndexOrThrow(_cursor, "graduatingClass");
                    final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
                    final int _cursorIndexOfSchoolCity = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolCity");
                    final int _cursorIndexOfSchoolColor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor1");
                    final int _cursorIndexOfSchoolColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor2");
                    final int _cursorIndexOfSchoolColor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor3");
                    final int _cursorIndexOfSchoolColor4 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor4");
                    final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
                    final int _cursorIndexOfSchoolMascot = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolMascot");
                    final int _cursorIndexOfSchoolMascotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolMascotUrl");
                    final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
                    final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfNotificationSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationSettings");
                    // The list is sized to the row count up front. An empty table yields an empty
                    // list, never null.
                    final List<AthleteModel> _result = new ArrayList<AthleteModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AthleteModel _item;
                        final java.lang.String _tmpCareerProfileId;
                        if (_cursor.isNull(_cursorIndexOfCareerProfileId)) {
                            _tmpCareerProfileId = null;
                        } else {
                            _tmpCareerProfileId = _cursor.getString(_cursorIndexOfCareerProfileId);
                        }
                        final java.lang.String _tmpCareerProfileFirstName;
                        if (_cursor.isNull(_cursorIndexOfCareerProfileFirstName)) {
                            _tmpCareerProfileFirstName = null;
                        } else {
                            _tmpCareerProfileFirstName = _cursor.getString(_cursorIndexOfCareerProfileFirstName);
                        }
                        final java.lang.String _tmpCareerProfileLastName;
                        if (_cursor.isNull(_cursorIndexOfCareerProfileLastName)) {
                            _tmpCareerProfileLastName = null;
                        } else {
                            _tmpCareerProfileLastName = _cursor.getString(_cursorIndexOfCareerProfileLastName);
                        }
                        final int _tmpGraduatingClass;
                        // Read with no null check because the model field is a primitive int.
                        _tmpGraduatingClass = _cursor.getInt(_cursorIndexOfGraduatingClass);
                        final java.lang.String _tmpPhotoUrl;
                        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                            _tmpPhotoUrl = null;
                        } else {
                            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                        }
                        final java.lang.String _tmpSchoolCity;
                        if (_cursor.isNull(_cursorIndexOfSchoolCity)) {
                            _tmpSchoolCity = null;
                        } else {
                            _tmpSchoolCity = _cursor.getString(_cursorIndexOfSchoolCity);
                        }
                        final java.lang.String _tmpSchoolColor1;
                        if (_cursor.isNull(_cursorIndexOfSchoolColor1)) {
                            _tmpSchoolColor1 = null;
                        } else {
                            _tmpSchoolColor1 = _cursor.getString(_cursorIndexOfSchoolColor1);
                        }
                        final java.lang.String _tmpSchoolColor2;
                        if (_cursor.isNull(_cursorIndexOfSchoolColor2)) {
                            _tmpSchoolColor2 = null;
                        } else {
                            _tmpSchoolColor2 = _cursor.getString(_cursorIndexOfSchoolColor2);
                        }
                        final java.lang.String _tmpSchoolColor3;
                        if (_cursor.isNull(_cursorIndexOfSchoolColor3)) {
                            _tmpSchoolColor3 = null;
                        } else {
                            _tmpSchoolColor3 = _cursor.getString(_cursorIndexOfSchoolColor3);
                        }
                        final java.lang.String _tmpSchoolColor4;
                        if (_cursor.isNull(_cursorIndexOfSchoolColor4)) {
                            _tmpSchoolColor4 = null;
                        } else {
                            _tmpSchoolColor4 = _cursor.getString(_cursorIndexOfSchoolColor4);
                        }
                        final java.lang.String _tmpSchoolId;
                        if (_cursor.isNull(_cursorIndexOfSchoolId)) {
                            _tmpSchoolId = null;
                        } else {
                            _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
                        }
                        final java.lang.String _tmpSchoolMascot;
                        if (_cursor.isNull(_cursorIndexOfSchoolMascot)) {
                            _tmpSchoolMascot = null;
                        } else {
                            _tmpSchoolMascot = _cursor.getString(_cursorIndexOfSchoolMascot);
                        }
                        final java.lang.String _tmpSchoolMascotUrl;
                        if (_cursor.isNull(_cursorIndexOfSchoolMascotUrl)) {
                            _tmpSchoolMascotUrl = null;
                        } else {
                            _tmpSchoolMascotUrl = _cursor.getString(_cursorIndexOfSchoolMascotUrl);
                        }
                        final java.lang.String _tmpSchoolName;
                        if (_cursor.isNull(_cursorIndexOfSchoolName)) {
                            _tmpSchoolName = null;
                        } else {
                            _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
                        }
                        final java.lang.String _tmpSchoolState;
                        if (_cursor.isNull(_cursorIndexOfSchoolState)) {
                            _tmpSchoolState = null;
                        } else {
                            _tmpSchoolState = _cursor.getString(_cursorIndexOfSchoolState);
                        }
                        final java.lang.String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final java.lang.String _tmp;
                        if (_cursor.isNull(_cursorIndexOfNotificationSettings)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfNotificationSettings);
                        }
                        final List<NotificationAthleteSetting> _tmpNotificationSettings;
                        // toList is called even when the column was NULL, so how a missing
                        // settings value is represented depends entirely on the converter.
                        _tmpNotificationSettings = __notificationAthleteSettingConverter.toList(_tmp);
                        // Constructor arguments must stay in this exact field order. Swapping two
                        // string columns would compile but mix the data up silently.
                        _item = new AthleteModel(_tmpCareerProfileId,_tmpCareerProfileFirstName,_tmpCareerProfileLastName,_tmpGraduatingClass,_tmpPhotoUrl,_tmpSchoolCity,_tmpSchoolColor1,_tmpSchoolColor2,_tmpSchoolColor3,_tmpSchoolColor4,_tmpSchoolId,_tmpSchoolMascot,_tmpSchoolMascotUrl,_tmpSchoolName,_tmpSchoolState,_tmpUserId,_tmpNotificationSettings);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is released only when the callable itself is garbage collected. Releasing
            // it earlier would break later re-emissions of the Flow.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
    /**
     * Blocking count of stored athletes.
     */
    @Override
    public int getRowCount() {
        // COUNT(careerProfileId) skips rows whose id is NULL. With three rows, one of them holding
        // a NULL id, the result is 2.
        final String _sql = "SELECT COUNT(careerProfileId) FROM TB_FOLLOWING_ATHLETE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // A COUNT query always returns one row, so the 0 branch is only a fallback.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the Flow queries, this one-shot query is released right after the read,
            // because it is never reused.
            _statement.release();
        }
    }

    /**
     * Emits the athlete count, then a fresh count after every write to the table.
     */
    @Override
    public Flow<Integer> getRowCountByFlow() {
        final String _sql = "SELECT COUNT(careerProfileId) FROM TB_FOLLOWING_ATHLETE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"TB_FOLLOWING_ATHLETE"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // The Integer is null only when there is no row or the value is NULL. A COUNT
                    // yields neither of these, so in practice a number is emitted.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = null;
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
     * Emits how many rows have the given id, and emits again after any change to the table. A
     * result above 0 means the athlete is stored.
     */
    @Override
    public Flow<Integer> getIsFavorite(final String currentCareerProfileId) {
        final String _sql = "SELECT COUNT(careerProfileId) FROM TB_FOLLOWING_ATHLETE WHERE careerProfileId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once, when the Flow is created. Every re-run counts that same id, so a
        // different athlete needs a new Flow. A null id always counts 0.
        if (currentCareerProfileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, currentCareerProfileId);
        }
        return CoroutinesRoom.createFlow(__db, false, new String[]{"TB_FOLLOWING_ATHLETE"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = null;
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
     * Blocking lookup of one athlete by careerProfileId. It returns the rebuilt model, or null
     * when no row matches, including for a null id.
     */
    @Override
    public AthleteModel getAthlete(final String currentCareerProfileId) {
        final String _sql = "SELECT * FROM TB_FOLLOWING_ATHLETE WHERE careerProfileId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (currentCareerProfileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, currentCareerProfileId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCareerProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "careerProfileId");
            final int _cursorIndexOfCareerProfileFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "careerProfileFirstName");
            final int _cursorIndexOfCareerProfileLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "careerProfileLastName");
            final int _cursorIndexOfGraduatingClass = CursorUtil.getColumnIndexOrThrow(_cursor, "graduatingClass");
            final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
            final int _cursorIndexOfSchoolCity = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolCity");
            final int _cursorIndexOfSchoolColor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor1");
            final int _cursorIndexOfSchoolColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor2");
            final int _cursorIndexOfSchoolColor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor3");
            final int _cursorIndexOfSchoolColor4 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor4");
            final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
            final int _cursorIndexOfSchoolMascot = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolMascot");
            final int _cursorIndexOfSchoolMascotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolMascotUrl");
            final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
            final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNotificationSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationSettings");
            final AthleteModel _result;
            // Only the first matching row is read. Any further rows with the same id are ignored.
            if (_cursor.moveToFirst()) {
                final java.lang.String _tmpCareerProfileId;
                if (_cursor.isNull(_cursorIndexOfCareerProfileId)) {
                    _tmpCareerProfileId = null;
                } else {
                    _tmpCareerProfileId = _cursor.getString(_cursorIndexOfCareerProfileId);
                }
                final java.lang.String _tmpCareerProfileFirstName;
                if (_cursor.isNull(_cursorIndexOfCareerProfileFirstName)) {
                    _tmpCareerProfileFirstName = null;
                } else {
                    _tmpCareerProfileFirstName = _cursor.getString(_cursorIndexOfCareerProfileFirstName);
                }
                final java.lang.String _tmpCareerProfileLastName;
                if (_cursor.isNull(_cursorIndexOfCareerProfileLastName)) {
                    _tmpCareerProfileLastName = null;
                } else {
                    _tmpCareerProfileLastName = _cursor.getString(_cursorIndexOfCareerProfileLastName);
                }
                final int _tmpGraduatingClass;
                _tmpGraduatingClass = _cursor.getInt(_cursorIndexOfGraduatingClass);
                final java.lang.String _tmpPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                final java.lang.String _tmpSchoolCity;
                if (_cursor.isNull(_cursorIndexOfSchoolCity)) {
                    _tmpSchoolCity = null;
                } else {
                    _tmpSchoolCity = _cursor.getString(_cursorIndexOfSchoolCity);
                }
                final java.lang.String _tmpSchoolColor1;
                if (_cursor.isNull(_cursorIndexOfSchoolColor1)) {
                    _tmpSchoolColor1 = null;
                } else {
                    _tmpSchoolColor1 = _cursor.getString(_cursorIndexOfSchoolColor1);
                }
                final java.lang.String _tmpSchoolColor2;
                if (_cursor.isNull(_cursorIndexOfSchoolColor2)) {
                    _tmpSchoolColor2 = null;
                } else {
                    _tmpSchoolColor2 = _cursor.getString(_cursorIndexOfSchoolColor2);
                }
                final java.lang.String _tmpSchoolColor3;
                if (_cursor.isNull(_cursorIndexOfSchoolColor3)) {
                    _tmpSchoolColor3 = null;
                } else {
                    _tmpSchoolColor3 = _cursor.getString(_cursorIndexOfSchoolColor3);
                }
                final java.lang.String _tmpSchoolColor4;
                if (_cursor.isNull(_cursorIndexOfSchoolColor4)) {
                    _tmpSchoolColor4 = null;
                } else {
                    _tmpSchoolColor4 = _cursor.getString(_cursorIndexOfSchoolColor4);
                }
                final java.lang.String _tmpSchoolId;
                if (_cursor.isNull(_cursorIndexOfSchoolId)) {
                    _tmpSchoolId = null;
                } else {
                    _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
                }
                final java.lang.String _tmpSchoolMascot;
                if (_cursor.isNull(_cursorIndexOfSchoolMascot)) {
                    _tmpSchoolMascot = null;
                } else {
                    _tmpSchoolMascot = _cursor.getString(_cursorIndexOfSchoolMascot);
                }
                final java.lang.String _tmpSchoolMascotUrl;
                if (_cursor.isNull(_cursorIndexOfSchoolMascotUrl)) {
                    _tmpSchoolMascotUrl = null;
                } else {
                    _tmpSchoolMascotUrl = _cursor.getString(_cursorIndexOfSchoolMascotUrl);
                }
                final java.lang.String _tmpSchoolName;
                if (_cursor.isNull(_cursorIndexOfSchoolName)) {
                    _tmpSchoolName = null;
                } else {
                    _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
                }
                final java.lang.String _tmpSchoolState;
                if (_cursor.isNull(_cursorIndexOfSchoolState)) {
                    _tmpSchoolState = null;
                } else {
                    _tmpSchoolState = _cursor.getString(_cursorIndexOfSchoolState);
                }
                final java.lang.String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final java.lang.String _tmp;
                if (_cursor.isNull(_cursorIndexOfNotificationSettings)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfNotificationSettings);
                }
                final List<NotificationAthleteSetting> _tmpNotificationSettings;
                _tmpNotificationSettings = __notificationAthleteSettingConverter.toList(_tmp);
                _result = new AthleteModel(_tmpCareerProfileId,_tmpCareerProfileFirstName,_tmpCareerProfileLastName,_tmpGraduatingClass,_tmpPhotoUrl,_tmpSchoolCity,_tmpSchoolColor1,_tmpSchoolColor2,_tmpSchoolColor3,_tmpSchoolColor4,_tmpSchoolId,_tmpSchoolMascot,_tmpSchoolMascotUrl,_tmpSchoolName,_tmpSchoolState,_tmpUserId,_tmpNotificationSettings);
            } else {
                // null, rather than an exception, signals that no athlete is stored under this id.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * One-shot version of getIsFavorite. It returns a primitive count, 0 when nothing matches, and
     * does not watch the table for later changes.
     */
    @Override
    public int getIsFavoriteForOnce(final String currentCareerProfileId) {
        final String _sql = "SELECT COUNT(careerProfileId) FROM TB_FOLLOWING_ATHLETE WHERE careerProfileId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (currentCareerProfileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, currentCareerProfileId);
        }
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
            _statement.release();
        }
    }

    /**
     * Returns an empty list because the only converter used here is built directly as a field, so
     * none has to be supplied from outside.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
