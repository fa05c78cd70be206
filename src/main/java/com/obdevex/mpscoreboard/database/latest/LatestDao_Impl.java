/*
 * Maps Latest to the TB_LATEST table and back. Writes go through three statement adapters (insert,
 * delete and update), each inside its own transaction. Reads come from getLatest, which builds a
 * Latest from the first row and runs again whenever Room reports a write to the table. Each list
 * field passes through a converter that both the write binders and the reader use, so their
 * formats must stay in step. The methods that return no Flow are blocking; since the database
 * builder does not allow main-thread queries, they need a background thread.
 */
package com.obdevex.mpscoreboard.database.latest;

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

import com.obdevex.mpscoreboard.database.LatestArticleConverter;
import com.obdevex.mpscoreboard.database.LatestNationalRankingConverter;
import com.obdevex.mpscoreboard.database.LatestPhotoGalleryConverter;
import com.obdevex.mpscoreboard.database.LatestStandingsConverter;
import com.obdevex.mpscoreboard.database.LatestTeamRankingsConverter;
import com.obdevex.mpscoreboard.database.LatestVideoConverter;
import com.obdevex.mpscoreboard.model.latest.Article;
import com.obdevex.mpscoreboard.model.latest.Latest;
import com.obdevex.mpscoreboard.model.latest.NationalRanking;
import com.obdevex.mpscoreboard.model.latest.PhotoGallery;
import com.obdevex.mpscoreboard.model.latest.StandingContainer;
import com.obdevex.mpscoreboard.model.latest.TeamRankings;
import com.obdevex.mpscoreboard.model.latest.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to TB_LATEST, the cached Latest feed. Each list of the feed is stored as one JSON
 * text column through its converter; id is the only other column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LatestDao_Impl implements LatestDao {
  // The database that every statement here runs on. Its transactions and change tracking drive
  // both the writes and the getLatest Flow.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Latest> __insertionAdapterOfLatest;

  private final EntityDeletionOrUpdateAdapter<Latest> __deletionAdapterOfLatest;

  private final EntityDeletionOrUpdateAdapter<Latest> __updateAdapterOfLatest;

  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  // The converters live in this DAO, one instance each, and serve the write binders and the reader
  // alike.
  private final LatestArticleConverter __latestArticleConverter = new LatestArticleConverter();

  // Serves two columns, nationalRankings and stateRankings, so a change to its JSON format affects
  // both.
  private final LatestNationalRankingConverter __latestNationalRankingConverter = new LatestNationalRankingConverter();

  // Likewise serves both videos and videoShorts.
  private final LatestVideoConverter __latestVideoConverter = new LatestVideoConverter();

  private final LatestPhotoGalleryConverter __latestPhotoGalleryConverter = new LatestPhotoGalleryConverter();

  private final LatestTeamRankingsConverter __latestTeamRankingsConverter = new LatestTeamRankingsConverter();

  private final LatestStandingsConverter __latestStandingsConverter = new LatestStandingsConverter();

  public LatestDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLatest = new EntityInsertionAdapter<Latest>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL and leaves other ids unchanged. For example, a
        // Latest with id 0 is inserted with a NULL id, while one with id 1 is written as 1 and,
        // through OR REPLACE, takes the place of any row it conflicts with. The nine placeholders
        // follow the column list, and the bind indices 1 to 9 below must match it.
        return "INSERT OR REPLACE INTO `TB_LATEST` (`id`,`articles`,`nationalRankings`,`stateRankings`,`videos`,`videoShorts`,`photoGalleries`,`teamRankings`,`standings`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Latest entity) {
        statement.bindLong(1, entity.getId());
        // Each list becomes JSON text. A null result from the converter is bound as SQL NULL, and
        // the reader passes that NULL back through the same converter's toList.
        final String _tmp = __latestArticleConverter.toJson(entity.getArticles());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __latestNationalRankingConverter.toJson(entity.getNationalRankings());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // stateRankings uses the national ranking converter, so it has the same JSON shape as
        // column 3.
        final String _tmp_2 = __latestNationalRankingConverter.toJson(entity.getStateRankings());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __latestVideoConverter.toJson(entity.getVideos());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __latestVideoConverter.toJson(entity.getVideoShorts());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        final String _tmp_5 = __latestPhotoGalleryConverter.toJson(entity.getPhotoGalleries());
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_5);
        }
        final String _tmp_6 = __latestTeamRankingsConverter.toJson(entity.getTeamRankings());
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_6);
        }
        final String _tmp_7 = __latestStandingsConverter.toJson(entity.getStandings());
        if (_tmp_7 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_7);
        }
      }
    };
    // Deletion matches on id alone and ignores the entity's other fields. An id that matches no
    // row deletes nothing and raises no error.
    this.__deletionAdapterOfLatest = new EntityDeletionOrUpdateAdapter<Latest>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `TB_LATEST` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Latest entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfLatest = new EntityDeletionOrUpdateAdapter<Latest>(__db) {
      @Override
      protected String createQuery() {
        // SET repeats every column, id included, and WHERE picks the row by the same id. Unlike
        // the insert, OR ABORT makes a constraint conflict fail the statement instead of replacing
        // a row.
        return "UPDATE OR ABORT `TB_LATEST` SET `id` = ?,`articles` = ?,`nationalRankings` = ?,`stateRankings` = ?,`videos` = ?,`videoShorts` = ?,`photoGalleries` = ?,`teamRankings` = ?,`standings` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Latest entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp = __latestArticleConverter.toJson(entity.getArticles());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __latestNationalRankingConverter.toJson(entity.getNationalRankings());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __latestNationalRankingConverter.toJson(entity.getStateRankings());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __latestVideoConverter.toJson(entity.getVideos());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = __latestVideoConverter.toJson(entity.getVideoShorts());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        final String _tmp_5 = __latestPhotoGalleryConverter.toJson(entity.getPhotoGalleries());
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_5);
        }
        final String _tmp_6 = __latestTeamRankingsConverter.toJson(entity.getTeamRankings());
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_6);
        }
        final String _tmp_7 = __latestStandingsConverter.toJson(entity.getStandings());
        if (_tmp_7 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_7);
        }
        // Parameter 10 is the WHERE id. It is bound separately from the SET id at index 1, though
        // both carry entity.getId().
        statement.bindLong(10, entity.getId());
      }
    };
    // A shared statement, compiled once and reused across dropTable calls through acquire and
    // release.
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but keeps the table and its schema, so later inserts need no table
        // creation.
        final String _query = "DELETE FROM TB_LATEST";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Latest entity) {
    // Rejects calls made inside a suspending Room transaction; this blocking method is meant for
    // plain threads.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only when the insert returns normally. If binding or the
    // statement throws, endTransaction rolls the write back.
    try {
      __insertionAdapterOfLatest.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Latest> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction. An exception on any of them rolls back the whole list,
      // and an empty list writes nothing.
      __insertionAdapterOfLatest.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Latest entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but the result is not passed on, so callers
      // cannot tell whether a row existed.
      __deletionAdapterOfLatest.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Latest entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Latest whose id matches no row changes nothing and raises no error; it is not inserted.
      __updateAdapterOfLatest.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dropTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the shared slot even when beginTransaction or the delete throws.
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
   * Emits the first row, or null while the table is empty, and again after every write to
   * TB_LATEST.
   */
  @Override
  public Flow<Latest> getLatest() {
    // Reads the whole table, but only the first row reaches the result.
    final String _sql = "SELECT * FROM TB_LATEST";
    // Acquired once per getLatest call and reused for every emission of the returned Flow. It goes
    // back to Room's pool only through finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query outside a transaction. The table array is what Room's change tracker
    // watches, so any insert, update, delete or dropTable on TB_LATEST runs the Callable again and
    // emits a new value.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TB_LATEST"}, new Callable<Latest>() {
      @Override
      public Latest call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "articles");
          final int _cursorIndexOfNationalRankings = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalRankings");
          final int _cursorIndexOfStateRankings = CursorUtil.getColumnIndexOrThrow(_cursor, "stateRankings");
          final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
          final int _cursorIndexOfVideoShorts = CursorUtil.getColumnIndexOrThrow(_cursor, "videoShorts");
          final int _cursorIndexOfPhotoGalleries = CursorUtil.getColumnIndexOrThrow(_cursor, "photoGalleries");
          final int _cursorIndexOfTeamRankings = CursorUtil.getColumnIndexOrThrow(_cursor, "teamRankings");
          final int _cursorIndexOfStandings = CursorUtil.getColumnIndexOrThrow(_cursor, "standings");
          final Latest _result;
          // An empty table gives a null Latest. When rows are present, every row after the first
          // is skipped.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmp;
            // Each column is read as either NULL or text and handed to its converter, which
            // decides what a NULL column becomes in the Latest.
            if (_cursor.isNull(_cursorIndexOfArticles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfArticles);
            }
            final List<Article> _tmpArticles;
            _tmpArticles = __latestArticleConverter.toList(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNationalRankings)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNationalRankings);
            }
            final List<NationalRanking> _tmpNationalRankings;
            _tmpNationalRankings = __latestNationalRankingConverter.toList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStateRankings)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStateRankings);
            }
            final List<NationalRanking> _tmpStateRankings;
            _tmpStateRankings = __latestNationalRankingConverter.toList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfVideos)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfVideos);
            }
            final List<Video> _tmpVideos;
            _tmpVideos = __latestVideoConverter.toList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfVideoShorts)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfVideoShorts);
            }
            final List<Video> _tmpVideoShorts;
            _tmpVideoShorts = __latestVideoConverter.toList(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPhotoGalleries)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPhotoGalleries);
            }
            final List<PhotoGallery> _tmpPhotoGalleries;
            _tmpPhotoGalleries = __latestPhotoGalleryConverter.toList(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTeamRankings)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTeamRankings);
            }
            final List<TeamRankings> _tmpTeamRankings;
            _tmpTeamRankings = __latestTeamRankingsConverter.toList(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfStandings)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfStandings);
            }
            final List<StandingContainer> _tmpStandings;
            _tmpStandings = __latestStandingsConverter.toList(_tmp_7);
            // The argument order must match Latest's constructor. Columns of the same type, such
            // as the two video lists, would swap without any error if reordered.
            _result = new Latest(_tmpId,_tmpArticles,_tmpNationalRankings,_tmpStateRankings,_tmpVideos,_tmpVideoShorts,_tmpPhotoGalleries,_tmpTeamRankings,_tmpStandings);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every pass, while the statement stays open for the next
          // emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once the Callable, and with it the Flow, is
        // garbage collected.
        _statement.release();
      }
    });
  }

  // Empty because these converters are created by the DAO itself, not supplied to the database
  // builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
