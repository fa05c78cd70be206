/*
 * Stores Team objects in the TB_FOLLOWING_TEAM table of a RoomDatabase and reads them back, both
 * as one-off blocking calls and as Flows that re-query whenever the table changes. Each Team is
 * flattened into 38 columns. These hold its own fields, a notification-settings list kept as one
 * string, and the id fields, two serialized lists and every standing field of a nested
 * FavoriteTeamDetail, Record, LeagueStanding and OverallStanding. Writes go through adapters and
 * shared statements built once in the constructor, and each write runs in its own transaction. The
 * three full-row readers rebuild the nested objects by the same rule: a nested object is null only
 * when every column beneath it is NULL.
 */
package com.obdevex.mpscoreboard.database.following;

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

import com.obdevex.mpscoreboard.database.LatestItemConverter;
import com.obdevex.mpscoreboard.database.NotificationSettingConverter;
import com.obdevex.mpscoreboard.database.ScheduleConverter;
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamDetail;
import com.obdevex.mpscoreboard.model.favorites.LatestItem;
import com.obdevex.mpscoreboard.model.favorites.LeagueStanding;
import com.obdevex.mpscoreboard.model.favorites.NotificationSetting;
import com.obdevex.mpscoreboard.model.favorites.OverallStanding;
import com.obdevex.mpscoreboard.model.favorites.Record;
import com.obdevex.mpscoreboard.model.favorites.Schedule;
import com.obdevex.mpscoreboard.model.favorites.Team;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * The constructor must receive the database that holds TB_FOLLOWING_TEAM, because every adapter
 * and shared statement below is bound to it. The three converter fields are shared by the write
 * adapters and the readers, so a list is turned into a string and back by the same converter
 * instance on both sides.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowingTeamDao_Impl implements FollowingTeamDao {
  // Every transaction, query and Flow in this class runs against this database. The same instance
  // is passed to each adapter and shared statement, so they all compile against it.
  private final RoomDatabase __db;

  // Used by both insert(Team) and insertAll. The column order in its SQL and the index order in
  // its bind method must stay in step, because a mismatch would store values silently in the wrong
  // columns.
  private final EntityInsertionAdapter<Team> __insertionAdapterOfTeam;

  // Matches rows by userFavoriteTeamId only. Every other field of the Team handed to delete(Team)
  // is ignored.
  private final EntityDeletionOrUpdateAdapter<Team> __deletionAdapterOfTeam;

  // Rewrites all columns of the row whose userFavoriteTeamId equals the Team's id. A Team whose id
  // matches no row changes nothing.
  private final EntityDeletionOrUpdateAdapter<Team> __updateAdapterOfTeam;

  // Backs delete(int). acquire hands out a reusable compiled statement, and that statement must be
  // released after each use so that later calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Backs dropTable(). The SQL is a DELETE with no WHERE clause, so it removes rows only. The
  // table and its schema stay in place.
  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  // Turns the notification settings list into one string for column 19 on write (toJson), and
  // turns that string back into a list on read (toList).
  private final NotificationSettingConverter __notificationSettingConverter = new NotificationSettingConverter();

  // Converts the team detail's latest items list to and from the single string in column 22.
  private final LatestItemConverter __latestItemConverter = new LatestItemConverter();

  // Converts the team detail's schedules list to and from the single string in column 23.
  private final ScheduleConverter __scheduleConverter = new ScheduleConverter();

  // Builds every write adapter and shared statement up front. Each createQuery only returns SQL
  // text. A statement is compiled when a DAO method first acquires it, so building this object
  // writes nothing to the database.
  public FollowingTeamDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Each Team becomes one row. The bind method below fills all 38 placeholders on every path,
    // including the paths where nested objects are missing.
    this.__insertionAdapterOfTeam = new EntityInsertionAdapter<Team>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE removes any existing row whose key conflicts with the new row and
        // inserts the new one, instead of failing. The first placeholder is wrapped in nullif(?,
        // 0), so an id of 0 is stored as NULL and the table can assign a fresh id. A Team that has
        // never been stored, with id 0, therefore becomes a new row rather than overwriting a row
        // with id 0.
        return "INSERT OR REPLACE INTO `TB_FOLLOWING_TEAM` (`userFavoriteTeamId`,`allSeasonId`,`season`,`gender`,`sport`,`level`,`schoolCity`,`schoolFormattedName`,`schoolId`,`schoolMascot`,`schoolMascotUrl`,`schoolName`,`schoolState`,`schoolColor1`,`schoolColor2`,`schoolColor3`,`schoolColor4`,`role`,`notificationSettings`,`teamDetailAllSeasonId`,`teamId`,`latestItems`,`schedules`,`canonicalUrl`,`conferenceStandingPlacement`,`conferenceWinLossTies`,`conferenceWinningPercentage`,`leagueName`,`leagueAlias`,`awayWinLossTies`,`homeWinLossTies`,`neutralWinLossTies`,`overallWinLossTies`,`points`,`pointsAgainst`,`streak`,`streakResult`,`winningPercentage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds by 1-based position: 1 is the key, 2 to 18 are the Team's own text fields, 19 is the
      // notification settings, and 20 to 38 are the nested team detail. Any text field that is
      // null is bound as NULL, never as an empty string.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Team entity) {
        // bindLong widens the int id. Because of nullif in the SQL, an id of 0 bound here ends up
        // as NULL in the inserted row.
        stmt.bindLong(1, entity.getUserFavoriteTeamId());
        if (entity.getAllSeasonId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getAllSeasonId());
        }
        if (entity.getSeason() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSeason());
        }
        if (entity.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getGender());
        }
        if (entity.getSport() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getSport());
        }
        if (entity.getLevel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getLevel());
        }
        if (entity.getSchoolCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getSchoolCity());
        }
        if (entity.getSchoolFormattedName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getSchoolFormattedName());
        }
        if (entity.getSchoolId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getSchoolId());
        }
        if (entity.getSchoolMascot() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getSchoolMascot());
        }
        if (entity.getSchoolMascotUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getSchoolMascotUrl());
        }
        if (entity.getSchoolName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getSchoolName());
        }
        if (entity.getSchoolState() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getSchoolState());
        }
        if (entity.getSchoolColor1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getSchoolColor1());
        }
        if (entity.getSchoolColor2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getSchoolColor2());
        }
        if (entity.getSchoolColor3() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getSchoolColor3());
        }
        if (entity.getSchoolColor4() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getSchoolColor4());
        }
        if (entity.getRole() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getRole());
        }
        // The whole notification settings list goes into one column. If the converter returns null
        // for the list, the column gets NULL. On read, that NULL is handed straight back to the
        // converter's toList.
        final String _tmp = __notificationSettingConverter.toJson(entity.getNotificationSettings());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp);
        }
        // Columns 20 to 38 come from the nested detail and are filled level by level. Whenever an
        // object on the path is null, every column beneath it is bound as NULL, so all
        // placeholders still receive a value. For example, a detail with a Record that has a
        // LeagueStanding but no OverallStanding binds 20 to 29 from the objects and 30 to 38 as
        // NULL.
        final FavoriteTeamDetail _tmpTeamDetail = entity.getTeamDetail();
        if (_tmpTeamDetail != null) {
          // The detail's allSeasonId goes to column 20, teamDetailAllSeasonId, not to column 2. A
          // Team can therefore carry two different season ids.
          if (_tmpTeamDetail.getAllSeasonId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpTeamDetail.getAllSeasonId());
          }
          if (_tmpTeamDetail.getTeamId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpTeamDetail.getTeamId());
          }
          // The detail's latest items are stored in column 22 and its schedules in column 23, each
          // as the single string the converter produces. A null converter result becomes NULL.
          final String _tmp_1 = __latestItemConverter.latestItemToJson(_tmpTeamDetail.getLatestItems());
          if (_tmp_1 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_1);
          }
          final String _tmp_2 = __scheduleConverter.scheduleToJson(_tmpTeamDetail.getSchedules());
          if (_tmp_2 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_2);
          }
          // A Record groups two standings. LeagueStanding fills columns 24 to 29 and
          // OverallStanding fills columns 30 to 38. Each standing is checked separately, so one
          // can be stored while the other is NULL.
          final Record _tmpRecord = _tmpTeamDetail.getRecord();
          if (_tmpRecord != null) {
            final LeagueStanding _tmpLeagueStanding = _tmpRecord.getLeagueStanding();
            if (_tmpLeagueStanding != null) {
              if (_tmpLeagueStanding.getCanonicalUrl() == null) {
                stmt.bindNull(24);
              } else {
                stmt.bindString(24, _tmpLeagueStanding.getCanonicalUrl());
              }
              if (_tmpLeagueStanding.getConferenceStandingPlacement() == null) {
                stmt.bindNull(25);
              } else {
                stmt.bindString(25, _tmpLeagueStanding.getConferenceStandingPlacement());
              }
              if (_tmpLeagueStanding.getConferenceWinLossTies() == null) {
                stmt.bindNull(26);
              } else {
                stmt.bindString(26, _tmpLeagueStanding.getConferenceWinLossTies());
              }
              // The conference winning percentage is a boxed Double that may be null, so it is
              // checked before bindDouble stores it as REAL. The overall winning percentage at
              // index 38, by contrast, is a primitive that is always bound.
              if (_tmpLeagueStanding.getConferenceWinningPercentage() == null) {
                stmt.bindNull(27);
              } else {
                stmt.bindDouble(27, _tmpLeagueStanding.getConferenceWinningPercentage());
              }
              if (_tmpLeagueStanding.getLeagueName() == null) {
                stmt.bindNull(28);
              } else {
                stmt.bindString(28, _tmpLeagueStanding.getLeagueName());
              }
              if (_tmpLeagueStanding.getLeagueAlias() == null) {
                stmt.bindNull(29);
              } else {
                stmt.bindString(29, _tmpLeagueStanding.getLeagueAlias());
              }
            } else {
              // No league standing is present, but its six placeholders must still be filled, so
              // each is bound as NULL.
              stmt.bindNull(24);
              stmt.bindNull(25);
              stmt.bindNull(26);
              stmt.bindNull(27);
              stmt.bindNull(28);
              stmt.bindNull(29);
            }
            final OverallStanding _tmpOverallStanding = _tmpRecord.getOverallStanding();
            if (_tmpOverallStanding != null) {
              if (_tmpOverallStanding.getAwayWinLossTies() == null) {
                stmt.bindNull(30);
              } else {
                stmt.bindString(30, _tmpOverallStanding.getAwayWinLossTies());
              }
              if (_tmpOverallStanding.getHomeWinLossTies() == null) {
                stmt.bindNull(31);
              } else {
                stmt.bindString(31, _tmpOverallStanding.getHomeWinLossTies());
              }
              if (_tmpOverallStanding.getNeutralWinLossTies() == null) {
                stmt.bindNull(32);
              } else {
                stmt.bindString(32, _tmpOverallStanding.getNeutralWinLossTies());
              }
              if (_tmpOverallStanding.getOverallWinLossTies() == null) {
                stmt.bindNull(33);
              } else {
                stmt.bindString(33, _tmpOverallStanding.getOverallWinLossTies());
              }
              // points, pointsAgainst and streak are bound without a null check, and so is
              // winningPercentage at index 38. So whenever an OverallStanding exists, these four
              // columns are never NULL. The readers rely on this: a stored OverallStanding always
              // leaves at least these columns non-NULL, so it reads back as a non-null object.
              stmt.bindLong(34, _tmpOverallStanding.getPoints());
              stmt.bindLong(35, _tmpOverallStanding.getPointsAgainst());
              stmt.bindLong(36, _tmpOverallStanding.getStreak());
              if (_tmpOverallStanding.getStreakResult() == null) {
                stmt.bindNull(37);
              } else {
                stmt.bindString(37, _tmpOverallStanding.getStreakResult());
              }
              stmt.bindDouble(38, _tmpOverallStanding.getWinningPercentage());
            } else {
              // With no overall standing, all nine of its columns become NULL, including the four
              // numeric columns that are otherwise always set.
              stmt.bindNull(30);
              stmt.bindNull(31);
              stmt.bindNull(32);
              stmt.bindNull(33);
              stmt.bindNull(34);
              stmt.bindNull(35);
              stmt.bindNull(36);
              stmt.bindNull(37);
              stmt.bindNull(38);
            }
          } else {
            // The detail has no Record, so both standings' columns, 24 through 38, are bound as
            // NULL.
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
          }
        } else {
          // The Team has no detail, so all nineteen detail columns, 20 through 38, are bound as
          // NULL. The readers turn a row whose nineteen columns are all NULL back into a Team with
          // a null detail, so this case round-trips.
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
        }
      }
    };
    // The single bound value is the key. delete(Team) does not report how many rows were removed.
    this.__deletionAdapterOfTeam = new EntityDeletionOrUpdateAdapter<Team>(__db) {
      @Override
      protected String createQuery() {
        // Removes at most the rows whose key equals the bound id. If no row matches, nothing
        // changes and no error is raised.
        return "DELETE FROM `TB_FOLLOWING_TEAM` WHERE `userFavoriteTeamId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Team entity) {
        stmt.bindLong(1, entity.getUserFavoriteTeamId());
      }
    };
    // Binds 39 values: the 38 column values in the same order as the insert, then the key again
    // for the WHERE clause.
    this.__updateAdapterOfTeam = new EntityDeletionOrUpdateAdapter<Team>(__db) {
      @Override
      protected String createQuery() {
        // With UPDATE OR ABORT, a constraint failure makes the statement throw and undoes its own
        // changes. The enclosing transaction in update() then ends without being marked
        // successful. The key column is also assigned, but it gets the same value the WHERE clause
        // matches on, so a row's key does not change through this path.
        return "UPDATE OR ABORT `TB_FOLLOWING_TEAM` SET `userFavoriteTeamId` = ?,`allSeasonId` = ?,`season` = ?,`gender` = ?,`sport` = ?,`level` = ?,`schoolCity` = ?,`schoolFormattedName` = ?,`schoolId` = ?,`schoolMascot` = ?,`schoolMascotUrl` = ?,`schoolName` = ?,`schoolState` = ?,`schoolColor1` = ?,`schoolColor2` = ?,`schoolColor3` = ?,`schoolColor4` = ?,`role` = ?,`notificationSettings` = ?,`teamDetailAllSeasonId` = ?,`teamId` = ?,`latestItems` = ?,`schedules` = ?,`canonicalUrl` = ?,`conferenceStandingPlacement` = ?,`conferenceWinLossTies` = ?,`conferenceWinningPercentage` = ?,`leagueName` = ?,`leagueAlias` = ?,`awayWinLossTies` = ?,`homeWinLossTies` = ?,`neutralWinLossTies` = ?,`overallWinLossTies` = ?,`points` = ?,`pointsAgainst` = ?,`streak` = ?,`streakResult` = ?,`winningPercentage` = ? WHERE `userFavoriteTeamId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Team entity) {
        // There is no nullif here, unlike the insert. An id of 0 is bound as 0, both for this SET
        // value and for the WHERE match at index 39.
        stmt.bindLong(1, entity.getUserFavoriteTeamId());
        if (entity.getAllSeasonId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getAllSeasonId());
        }
        if (entity.getSeason() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSeason());
        }
        if (entity.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getGender());
        }
        if (entity.getSport() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getSport());
        }
        if (entity.getLevel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getLevel());
        }
        if (entity.getSchoolCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getSchoolCity());
        }
        if (entity.getSchoolFormattedName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getSchoolFormattedName());
        }
        if (entity.getSchoolId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getSchoolId());
        }
        if (entity.getSchoolMascot() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getSchoolMascot());
        }
        if (entity.getSchoolMascotUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getSchoolMascotUrl());
        }
        if (entity.getSchoolName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getSchoolName());
        }
        if (entity.getSchoolState() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getSchoolState());
        }
        if (entity.getSchoolColor1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getSchoolColor1());
        }
        if (entity.getSchoolColor2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getSchoolColor2());
        }
        if (entity.getSchoolColor3() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getSchoolColor3());
        }
        if (entity.getSchoolColor4() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getSchoolColor4());
        }
        if (entity.getRole() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getRole());
        }
        // This is the same flattening as the insert adapter's bind. Any change to the column list
        // has to be made in both bind methods and in all three full-row readers, or values will
        // shift into the wrong columns.
        final String _tmp = __notificationSettingConverter.toJson(entity.getNotificationSettings());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp);
        }
        final FavoriteTeamDetail _tmpTeamDetail = entity.getTeamDetail();
        if (_tmpTeamDetail != null) {
          if (_tmpTeamDetail.getAllSeasonId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpTeamDetail.getAllSeasonId());
          }
          if (_tmpTeamDetail.getTeamId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpTeamDetail.getTeamId());
          }
          final String _tmp_1 = __latestItemConverter.latestItemToJson(_tmpTeamDetail.getLatestItems());
          if (_tmp_1 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_1);
          }
          final String _tmp_2 = __scheduleConverter.scheduleToJson(_tmpTeamDetail.getSchedules());
          if (_tmp_2 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_2);
          }
          final Record _tmpRecord = _tmpTeamDetail.getRecord();
          if (_tmpRecord != null) {
            final LeagueStanding _tmpLeagueStanding = _tmpRecord.getLeagueStanding();
            if (_tmpLeagueStanding != null) {
              if (_tmpLeagueStanding.getCanonicalUrl() == null) {
                stmt.bindNull(24);
              } else {
                stmt.bindString(24, _tmpLeagueStanding.getCanonicalUrl());
              }
              if (_tmpLeagueStanding.getConferenceStandingPlacement() == null) {
                stmt.bindNull(25);
              } else {
                stmt.bindString(25, _tmpLeagueStanding.getConferenceStandingPlacement());
              }
              if (_tmpLeagueStanding.getConferenceWinLossTies() == null) {
                stmt.bindNull(26);
              } else {
                stmt.bindString(26, _tmpLeagueStanding.getConferenceWinLossTies());
              }
              if (_tmpLeagueStanding.getConferenceWinningPercentage() == null) {
                stmt.bindNull(27);
              } else {
                stmt.bindDouble(27, _tmpLeagueStanding.getConferenceWinningPercentage());
              }
              if (_tmpLeagueStanding.getLeagueName() == null) {
                stmt.bindNull(28);
              } else {
                stmt.bindString(28, _tmpLeagueStanding.getLeagueName());
              }
              if (_tmpLeagueStanding.getLeagueAlias() == null) {
                stmt.bindNull(29);
              } else {
                stmt.bindString(29, _tmpLeagueStanding.getLeagueAlias());
              }
            } else {
              stmt.bindNull(24);
              stmt.bindNull(25);
              stmt.bindNull(26);
              stmt.bindNull(27);
              stmt.bindNull(28);
              stmt.bindNull(29);
            }
            final OverallStanding _tmpOverallStanding = _tmpRecord.getOverallStanding();
            if (_tmpOverallStanding != null) {
              if (_tmpOverallStanding.getAwayWinLossTies() == null) {
                stmt.bindNull(30);
              } else {
                stmt.bindString(30, _tmpOverallStanding.getAwayWinLossTies());
              }
              if (_tmpOverallStanding.getHomeWinLossTies() == null) {
                stmt.bindNull(31);
              } else {
                stmt.bindString(31, _tmpOverallStanding.getHomeWinLossTies());
              }
              if (_tmpOverallStanding.getNeutralWinLossTies() == null) {
                stmt.bindNull(32);
              } else {
                stmt.bindString(32, _tmpOverallStanding.getNeutralWinLossTies());
              }
              if (_tmpOverallStanding.getOverallWinLossTies() == null) {
                stmt.bindNull(33);
              } else {
                stmt.bindString(33, _tmpOverallStanding.getOverallWinLossTies());
              }
              stmt.bindLong(34, _tmpOverallStanding.getPoints());
              stmt.bindLong(35, _tmpOverallStanding.getPointsAgainst());
              stmt.bindLong(36, _tmpOverallStanding.getStreak());
              if (_tmpOverallStanding.getStreakResult() == null) {
                stmt.bindNull(37);
              } else {
                stmt.bindString(37, _tmpOverallStanding.getStreakResult());
              }
              stmt.bindDouble(38, _tmpOverallStanding.getWinningPercentage());
            } else {
              stmt.bindNull(30);
              stmt.bindNull(31);
              stmt.bindNull(32);
              stmt.bindNull(33);
              stmt.bindNull(34);
              stmt.bindNull(35);
              stmt.bindNull(36);
              stmt.bindNull(37);
              stmt.bindNull(38);
            }
          } else {
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
        }
        // Index 39 is the WHERE placeholder. The row updated is the one whose key equals this
        // Team's id, and if none matches, the update silently changes no rows.
        stmt.bindLong(39, entity.getUserFavoriteTeamId());
      }
    };
    // Runs the same DELETE as the deletion adapter, but it is driven by a bare id, so callers do
    // not need a Team object.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The one placeholder takes the id passed to delete(int).
        final String _query = "DELETE FROM TB_FOLLOWING_TEAM WHERE userFavoriteTeamId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause this removes every row, and it does so in a single statement.
        final String _query = "DELETE FROM TB_FOLLOWING_TEAM";
        return _query;
      }
    };
  }

  // Wraps a single insert in its own transaction. setTransactionSuccessful is reached only if the
  // insert did not throw, and endTransaction in finally then commits or rolls back. The assert at
  // the start rejects blocking DAO calls made from inside a suspending Room transaction.
  @Override
  public void insert(final Team team) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeam.insert(team);
      // The success mark must come after the write. If the insert throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every Team inside one transaction, so a failure on any element rolls back the rows
  // this call already inserted. Each row is an INSERT OR REPLACE. Two Teams in the list with the
  // same non-zero id leave only the later one, while each id of 0 produces its own new row. An
  // empty list commits an empty transaction.
  @Override
  public void insertAll(final List<? extends Team> teams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeam.insert(teams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose key equals team's id, inside its own transaction. A Team whose id is not
  // in the table is a no-op.
  @Override
  public void delete(final Team team) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTeam.handle(team);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has team's id with every field of team, including nested values
  // that are now null, which become NULL columns. A constraint failure aborts the statement and
  // the transaction is rolled back.
  @Override
  public void update(final Team team) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTeam.handle(team);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the DELETE removed, which is 0 when no row has this id. The shared
  // statement is bound before the transaction starts. It is released in the outer finally, so it
  // goes back for reuse whether or not the DELETE throws.
  @Override
  public int delete(final int userFavoriteTeamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The int id is widened to long for binding.
    _stmt.bindLong(_argIndex, userFavoriteTeamId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports the number of changed rows. The count is captured before the
        // commit and returned after endTransaction runs in the inner finally.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Removes every row in one transaction and keeps the table, so later inserts still work. The
  // commit invalidates TB_FOLLOWING_TEAM, so Flows from this class re-query. getTeams then emits
  // an empty list and the count Flows emit 0.
  @Override
  public void dropTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of removed rows is ignored, so callers cannot tell whether the table was
        // already empty.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDropTable.release(_stmt);
    }
  }

  // Returns a cold Flow. Each collector runs the query when it starts and again after every
  // committed write to TB_FOLLOWING_TEAM, and each run emits a new list. Rows are sorted by role
  // ascending. SQLite places NULL before any text in ascending order, so teams with no role come
  // first.
  @Override
  public Flow<List<Team>> getTeams() {
    final String _sql = "SELECT * FROM TB_FOLLOWING_TEAM  order by role asc";
    // Takes a query from Room's pool with zero bind arguments. It is not released after the first
    // run, because every later emission executes it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only TB_FOLLOWING_TEAM is observed, so writes to other tables never trigger a new emission.
    // The false argument means each run does not open its own transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TB_FOLLOWING_TEAM"}, new Callable<List<Team>>() {
      @Override
      public List<Team> call() throws Exception {
        // The false and null arguments mean the cursor is not copied before use and no
        // cancellation signal is given.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws when a name is missing, so a renamed column fails here instead of silently
          // reading another field.
          final int _cursorIndexOfUserFavoriteTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "userFavoriteTeamId");
          final int _cursorIndexOfAllSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "allSeasonId");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfSchoolCity = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolCity");
          final int _cursorIndexOfSchoolFormattedName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolFormattedName");
          final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
          final int _cursorIndexOfSchoolMascot = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolMascot");
          final int _cursorIndexOfSchoolMascotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolMascotUrl");
          final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
          final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
          final int _cursorIndexOfSchoolColor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor1");
          final int _cursorIndexOfSchoolColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor2");
          final int _cursorIndexOfSchoolColor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor3");
          final int _cursorIndexOfSchoolColor4 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor4");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfNotificationSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationSettings");
          // teamDetailAllSeasonId is read into a separate variable from the Team's own allSeasonId
          // column, because the two ids are stored and restored independently.
          final int _cursorIndexOfAllSeasonId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "teamDetailAllSeasonId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfLatestItems = CursorUtil.getColumnIndexOrThrow(_cursor, "latestItems");
          final int _cursorIndexOfSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "schedules");
          final int _cursorIndexOfCanonicalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalUrl");
          final int _cursorIndexOfConferenceStandingPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "conferenceStandingPlacement");
          final int _cursorIndexOfConferenceWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "conferenceWinLossTies");
          final int _cursorIndexOfConferenceWinningPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "conferenceWinningPercentage");
          final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
          final int _cursorIndexOfLeagueAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueAlias");
          final int _cursorIndexOfAwayWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "awayWinLossTies");
          final int _cursorIndexOfHomeWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "homeWinLossTies");
          final int _cursorIndexOfNeutralWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "neutralWinLossTies");
          final int _cursorIndexOfOverallWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "overallWinLossTies");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfPointsAgainst = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsAgainst");
          final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
          final int _cursorIndexOfStreakResult = CursorUtil.getColumnIndexOrThrow(_cursor, "streakResult");
          final int _cursorIndexOfWinningPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "winningPercentage");
          // The list is sized to the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<Team> _result = new ArrayList<Team>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Team _item;
            final int _tmpUserFavoriteTeamId;
            // The key is read as an int without a null check.
            _tmpUserFavoriteTeamId = _cursor.getInt(_cursorIndexOfUserFavoriteTeamId);
            final String _tmpAllSeasonId;
            if (_cursor.isNull(_cursorIndexOfAllSeasonId)) {
              _tmpAllSeasonId = null;
            } else {
              _tmpAllSeasonId = _cursor.getString(_cursorIndexOfAllSeasonId);
            }
            final String _tmpSeason;
            if (_cursor.isNull(_cursorIndexOfSeason)) {
              _tmpSeason = null;
            } else {
              _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpSport;
            if (_cursor.isNull(_cursorIndexOfSport)) {
              _tmpSport = null;
            } else {
              _tmpSport = _cursor.getString(_cursorIndexOfSport);
            }
            final String _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            }
            final String _tmpSchoolCity;
            if (_cursor.isNull(_cursorIndexOfSchoolCity)) {
              _tmpSchoolCity = null;
            } else {
              _tmpSchoolCity = _cursor.getString(_cursorIndexOfSchoolCity);
            }
            final String _tmpSchoolFormattedName;
            if (_cursor.isNull(_cursorIndexOfSchoolFormattedName)) {
              _tmpSchoolFormattedName = null;
            } else {
              _tmpSchoolFormattedName = _cursor.getString(_cursorIndexOfSchoolFormattedName);
            }
            final String _tmpSchoolId;
            if (_cursor.isNull(_cursorIndexOfSchoolId)) {
              _tmpSchoolId = null;
            } else {
              _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
            }
            final String _tmpSchoolMascot;
            if (_cursor.isNull(_cursorIndexOfSchoolMascot)) {
              _tmpSchoolMascot = null;
            } else {
              _tmpSchoolMascot = _cursor.getString(_cursorIndexOfSchoolMascot);
            }
            final String _tmpSchoolMascotUrl;
            if (_cursor.isNull(_cursorIndexOfSchoolMascotUrl)) {
              _tmpSchoolMascotUrl = null;
            } else {
              _tmpSchoolMascotUrl = _cursor.getString(_cursorIndexOfSchoolMascotUrl);
            }
            final String _tmpSchoolName;
            if (_cursor.isNull(_cursorIndexOfSchoolName)) {
              _tmpSchoolName = null;
            } else {
              _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
            }
            final String _tmpSchoolState;
            if (_cursor.isNull(_cursorIndexOfSchoolState)) {
              _tmpSchoolState = null;
            } else {
              _tmpSchoolState = _cursor.getString(_cursorIndexOfSchoolState);
            }
            final String _tmpSchoolColor1;
            if (_cursor.isNull(_cursorIndexOfSchoolColor1)) {
              _tmpSchoolColor1 = null;
            } else {
              _tmpSchoolColor1 = _cursor.getString(_cursorIndexOfSchoolColor1);
            }
            final String _tmpSchoolColor2;
            if (_cursor.isNull(_cursorIndexOfSchoolColor2)) {
              _tmpSchoolColor2 = null;
            } else {
              _tmpSchoolColor2 = _cursor.getString(_cursorIndexOfSchoolColor2);
            }
            final String _tmpSchoolColor3;
            if (_cursor.isNull(_cursorIndexOfSchoolColor3)) {
              _tmpSchoolColor3 = null;
            } else {
              _tmpSchoolColor3 = _cursor.getString(_cursorIndexOfSchoolColor3);
            }
            final String _tmpSchoolColor4;
            if (_cursor.isNull(_cursorIndexOfSchoolColor4)) {
              _tmpSchoolColor4 = null;
            } else {
              _tmpSchoolColor4 = _cursor.getString(_cursorIndexOfSchoolColor4);
            }
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotificationSettings)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotificationSettings);
            }
            final List<NotificationSetting> _tmpNotificationSettings;
            // The converter receives null when the column is NULL. Which list, if any, it returns
            // in that case depends on NotificationSettingConverter.
            _tmpNotificationSettings = __notificationSettingConverter.toList(_tmp);
            final FavoriteTeamDetail _tmpTeamDetail;
            // A FavoriteTeamDetail is built only if at least one of its nineteen columns, 20 to
            // 38, is non-NULL; otherwise the Team gets a null detail. A consequence: a stored
            // detail whose ids are null and whose two lists converted to null has all nineteen
            // columns NULL, so it reads back as a null detail rather than an empty one.
            if (_cursor.isNull(_cursorIndexOfAllSeasonId_1) && _cursor.isNull(_cursorIndexOfTeamId) && _cursor.isNull(_cursorIndexOfLatestItems) && _cursor.isNull(_cursorIndexOfSchedules) && _cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfConferenceStandingPlacement) && _cursor.isNull(_cursorIndexOfConferenceWinLossTies) && _cursor.isNull(_cursorIndexOfConferenceWinningPercentage) && _cursor.isNull(_cursorIndexOfLeagueName) && _cursor.isNull(_cursorIndexOfLeagueAlias) && _cursor.isNull(_cursorIndexOfAwayWinLossTies) && _cursor.isNull(_cursorIndexOfHomeWinLossTies) && _cursor.isNull(_cursorIndexOfNeutralWinLossTies) && _cursor.isNull(_cursorIndexOfOverallWinLossTies) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfPointsAgainst) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfStreakResult) && _cursor.isNull(_cursorIndexOfWinningPercentage)) {
              _tmpTeamDetail = null;
            } else {
              final String _tmpAllSeasonId_1;
              if (_cursor.isNull(_cursorIndexOfAllSeasonId_1)) {
                _tmpAllSeasonId_1 = null;
              } else {
                _tmpAllSeasonId_1 = _cursor.getString(_cursorIndexOfAllSeasonId_1);
              }
              final String _tmpTeamId;
              if (_cursor.isNull(_cursorIndexOfTeamId)) {
                _tmpTeamId = null;
              } else {
                _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
              }
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfLatestItems)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfLatestItems);
              }
              final List<LatestItem> _tmpLatestItems;
              // The converter is called even when the column is NULL, and it decides what a NULL
              // latest-items column becomes.
              _tmpLatestItems = __latestItemConverter.latestItemToList(_tmp_1);
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSchedules)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSchedules);
              }
              final List<Schedule> _tmpSchedules;
              _tmpSchedules = __scheduleConverter.scheduleToList(_tmp_2);
              final Record _tmpRecord;
              // The same rule one level down: the Record is null when all fifteen standing
              // columns, 24 to 38, are NULL. For example, a detail that stored only a teamId reads
              // back with that teamId and a null Record.
              if (_cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfConferenceStandingPlacement) && _cursor.isNull(_cursorIndexOfConferenceWinLossTies) && _cursor.isNull(_cursorIndexOfConferenceWinningPercentage) && _cursor.isNull(_cursorIndexOfLeagueName) && _cursor.isNull(_cursorIndexOfLeagueAlias) && _cursor.isNull(_cursorIndexOfAwayWinLossTies) && _cursor.isNull(_cursorIndexOfHomeWinLossTies) && _cursor.isNull(_cursorIndexOfNeutralWinLossTies) && _cursor.isNull(_cursorIndexOfOverallWinLossTies) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfPointsAgainst) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfStreakResult) && _cursor.isNull(_cursorIndexOfWinningPercentage)) {
                _tmpRecord = null;
              } else {
                final LeagueStanding _tmpLeagueStanding;
                // LeagueStanding is null when its six columns are all NULL, even if an
                // OverallStanding follows. A Record can therefore come back holding only one of
                // its two standings.
                if (_cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfConferenceStandingPlacement) && _cursor.isNull(_cursorIndexOfConferenceWinLossTies) && _cursor.isNull(_cursorIndexOfConferenceWinningPercentage) && _cursor.isNull(_cursorIndexOfLeagueName) && _cursor.isNull(_cursorIndexOfLeagueAlias)) {
                  _tmpLeagueStanding = null;
                } else {
                  final String _tmpCanonicalUrl;
                  if (_cursor.isNull(_cursorIndexOfCanonicalUrl)) {
                    _tmpCanonicalUrl = null;
                  } else {
                    _tmpCanonicalUrl = _cursor.getString(_cursorIndexOfCanonicalUrl);
                  }
                  final String _tmpConferenceStandingPlacement;
                  if (_cursor.isNull(_cursorIndexOfConferenceStandingPlacement)) {
                    _tmpConferenceStandingPlacement = null;
                  } else {
                    _tmpConferenceStandingPlacement = _cursor.getString(_cursorIndexOfConferenceStandingPlacement);
                  }
                  final String _tmpConferenceWinLossTies;
                  if (_cursor.isNull(_cursorIndexOfConferenceWinLossTies)) {
                    _tmpConferenceWinLossTies = null;
                  } else {
                    _tmpConferenceWinLossTies = _cursor.getString(_cursorIndexOfConferenceWinLossTies);
                  }
                  // A boxed Double keeps a NULL percentage as null. The overall winningPercentage
                  // below is read as a primitive double instead.
                  final Double _tmpConferenceWinningPercentage;
                  if (_cursor.isNull(_cursorIndexOfConferenceWinningPercentage)) {
                    _tmpConferenceWinningPercentage = null;
                  } else {
                    _tmpConferenceWinningPercentage = _cursor.getDouble(_cursorIndexOfConferenceWinningPercentage);
                  }
                  final String _tmpLeagueName;
                  if (_cursor.isNull(_cursorIndexOfLeagueName)) {
                    _tmpLeagueName = null;
                  } else {
                    _tmpLeagueName = _cursor.getString(_cursorIndexOfLeagueName);
                  }
                  final String _tmpLeagueAlias;
                  if (_cursor.isNull(_cursorIndexOfLeagueAlias)) {
                    _tmpLeagueAlias = null;
                  } else {
                    _tmpLeagueAlias = _cursor.getString(_cursorIndexOfLeagueAlias);
                  }
                  _tmpLeagueStanding = new LeagueStanding(_tmpCanonicalUrl,_tmpConferenceStandingPlacement,_tmpConferenceWinLossTies,_tmpConferenceWinningPercentage,_tmpLeagueName,_tmpLeagueAlias);
                }
                final OverallStanding _tmpOverallStanding;
                // OverallStanding is null only when all nine of its columns are NULL. The write
                // side always binds its four numeric columns when the standing exists, so any
                // stored OverallStanding passes this test and is rebuilt.
                if (_cursor.isNull(_cursorIndexOfAwayWinLossTies) && _cursor.isNull(_cursorIndexOfHomeWinLossTies) && _cursor.isNull(_cursorIndexOfNeutralWinLossTies) && _cursor.isNull(_cursorIndexOfOverallWinLossTies) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfPointsAgainst) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfStreakResult) && _cursor.isNull(_cursorIndexOfWinningPercentage)) {
                  _tmpOverallStanding = null;
                } else {
                  final String _tmpAwayWinLossTies;
                  if (_cursor.isNull(_cursorIndexOfAwayWinLossTies)) {
                    _tmpAwayWinLossTies = null;
                  } else {
                    _tmpAwayWinLossTies = _cursor.getString(_cursorIndexOfAwayWinLossTies);
                  }
                  final String _tmpHomeWinLossTies;
                  if (_cursor.isNull(_cursorIndexOfHomeWinLossTies)) {
                    _tmpHomeWinLossTies = null;
                  } else {
                    _tmpHomeWinLossTies = _cursor.getString(_cursorIndexOfHomeWinLossTies);
                  }
                  final String _tmpNeutralWinLossTies;
                  if (_cursor.isNull(_cursorIndexOfNeutralWinLossTies)) {
                    _tmpNeutralWinLossTies = null;
                  } else {
                    _tmpNeutralWinLossTies = _cursor.getString(_cursorIndexOfNeutralWinLossTies);
                  }
                  final String _tmpOverallWinLossTies;
                  if (_cursor.isNull(_cursorIndexOfOverallWinLossTies)) {
                    _tmpOverallWinLossTies = null;
                  } else {
                    _tmpOverallWinLossTies = _cursor.getString(_cursorIndexOfOverallWinLossTies);
                  }
                  final int _tmpPoints;
                  // These three are read as primitives with no NULL check. For rows written by
                  // this class, this branch is entered only when an OverallStanding was stored,
                  // and then these columns were filled by bindLong.
                  _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
                  final int _tmpPointsAgainst;
                  _tmpPointsAgainst = _cursor.getInt(_cursorIndexOfPointsAgainst);
                  final int _tmpStreak;
                  _tmpStreak = _cursor.getInt(_cursorIndexOfStreak);
                  final String _tmpStreakResult;
                  if (_cursor.isNull(_cursorIndexOfStreakResult)) {
                    _tmpStreakResult = null;
                  } else {
                    _tmpStreakResult = _cursor.getString(_cursorIndexOfStreakResult);
                  }
                  final double _tmpWinningPercentage;
                  _tmpWinningPercentage = _cursor.getDouble(_cursorIndexOfWinningPercentage);
                  _tmpOverallStanding = new OverallStanding(_tmpAwayWinLossTies,_tmpHomeWinLossTies,_tmpNeutralWinLossTies,_tmpOverallWinLossTies,_tmpPoints,_tmpPointsAgainst,_tmpStreak,_tmpStreakResult,_tmpWinningPercentage);
                }
                // The Record is built from whichever standings were found, and either of them may
                // be null.
                _tmpRecord = new Record(_tmpLeagueStanding,_tmpOverallStanding);
              }
              // The constructor argument order is allSeasonId, teamId, latest items, record,
              // schedules. The record comes before the schedules, unlike the column order.
              _tmpTeamDetail = new FavoriteTeamDetail(_tmpAllSeasonId_1,_tmpTeamId,_tmpLatestItems,_tmpRecord,_tmpSchedules);
            }
            // The Team constructor takes the detail before the notification settings, which is the
            // reverse of their column order.
            _item = new Team(_tmpUserFavoriteTeamId,_tmpAllSeasonId,_tmpSeason,_tmpGender,_tmpSport,_tmpLevel,_tmpSchoolCity,_tmpSchoolFormattedName,_tmpSchoolId,_tmpSchoolMascot,_tmpSchoolMascotUrl,_tmpSchoolName,_tmpSchoolState,_tmpSchoolColor1,_tmpSchoolColor2,_tmpSchoolColor3,_tmpSchoolColor4,_tmpRole,_tmpTeamDetail,_tmpNotificationSettings);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays acquired, because the
          // Flow executes it again on the next change.
          _cursor.close();
        }
      }

      // Returns the query to Room's pool only when this Callable is garbage collected, that is,
      // once nothing holds the Flow any longer.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A blocking, one-shot form of getTeams with the same SQL, ordering and mapping, run on the
  // calling thread. Room rejects such a query on the main thread unless the database was built to
  // allow it.
  @Override
  public List<Team> getTeamsList() {
    final String _sql = "SELECT * FROM TB_FOLLOWING_TEAM  order by role asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects the call when made from inside a suspending Room transaction, where a blocking query
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserFavoriteTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "userFavoriteTeamId");
      final int _cursorIndexOfAllSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "allSeasonId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSchoolCity = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolCity");
      final int _cursorIndexOfSchoolFormattedName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolFormattedName");
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
      final int _cursorIndexOfSchoolMascot = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolMascot");
      final int _cursorIndexOfSchoolMascotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolMascotUrl");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
      final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
      final int _cursorIndexOfSchoolColor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor1");
      final int _cursorIndexOfSchoolColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor2");
      final int _cursorIndexOfSchoolColor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor3");
      final int _cursorIndexOfSchoolColor4 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor4");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfNotificationSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationSettings");
      final int _cursorIndexOfAllSeasonId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "teamDetailAllSeasonId");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfLatestItems = CursorUtil.getColumnIndexOrThrow(_cursor, "latestItems");
      final int _cursorIndexOfSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "schedules");
      final int _cursorIndexOfCanonicalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalUrl");
      final int _cursorIndexOfConferenceStandingPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "conferenceStandingPlacement");
      final int _cursorIndexOfConferenceWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "conferenceWinLossTies");
      final int _cursorIndexOfConferenceWinningPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "conferenceWinningPercentage");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfLeagueAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueAlias");
      final int _cursorIndexOfAwayWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "awayWinLossTies");
      final int _cursorIndexOfHomeWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "homeWinLossTies");
      final int _cursorIndexOfNeutralWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "neutralWinLossTies");
      final int _cursorIndexOfOverallWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "overallWinLossTies");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfPointsAgainst = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsAgainst");
      final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
      final int _cursorIndexOfStreakResult = CursorUtil.getColumnIndexOrThrow(_cursor, "streakResult");
      final int _cursorIndexOfWinningPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "winningPercentage");
      // An empty table returns an empty list rather than null.
      final List<Team> _result = new ArrayList<Team>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Team _item;
        final int _tmpUserFavoriteTeamId;
        _tmpUserFavoriteTeamId = _cursor.getInt(_cursorIndexOfUserFavoriteTeamId);
        final String _tmpAllSeasonId;
        if (_cursor.isNull(_cursorIndexOfAllSeasonId)) {
          _tmpAllSeasonId = null;
        } else {
          _tmpAllSeasonId = _cursor.getString(_cursorIndexOfAllSeasonId);
        }
        final String _tmpSeason;
        if (_cursor.isNull(_cursorIndexOfSeason)) {
          _tmpSeason = null;
        } else {
          _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpSport;
        if (_cursor.isNull(_cursorIndexOfSport)) {
          _tmpSport = null;
        } else {
          _tmpSport = _cursor.getString(_cursorIndexOfSport);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        final String _tmpSchoolCity;
        if (_cursor.isNull(_cursorIndexOfSchoolCity)) {
          _tmpSchoolCity = null;
        } else {
          _tmpSchoolCity = _cursor.getString(_cursorIndexOfSchoolCity);
        }
        final String _tmpSchoolFormattedName;
        if (_cursor.isNull(_cursorIndexOfSchoolFormattedName)) {
          _tmpSchoolFormattedName = null;
        } else {
          _tmpSchoolFormattedName = _cursor.getString(_cursorIndexOfSchoolFormattedName);
        }
        final String _tmpSchoolId;
        if (_cursor.isNull(_cursorIndexOfSchoolId)) {
          _tmpSchoolId = null;
        } else {
          _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
        }
        final String _tmpSchoolMascot;
        if (_cursor.isNull(_cursorIndexOfSchoolMascot)) {
          _tmpSchoolMascot = null;
        } else {
          _tmpSchoolMascot = _cursor.getString(_cursorIndexOfSchoolMascot);
        }
        final String _tmpSchoolMascotUrl;
        if (_cursor.isNull(_cursorIndexOfSchoolMascotUrl)) {
          _tmpSchoolMascotUrl = null;
        } else {
          _tmpSchoolMascotUrl = _cursor.getString(_cursorIndexOfSchoolMascotUrl);
        }
        final String _tmpSchoolName;
        if (_cursor.isNull(_cursorIndexOfSchoolName)) {
          _tmpSchoolName = null;
        } else {
          _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        }
        final String _tmpSchoolState;
        if (_cursor.isNull(_cursorIndexOfSchoolState)) {
          _tmpSchoolState = null;
        } else {
          _tmpSchoolState = _cursor.getString(_cursorIndexOfSchoolState);
        }
        final String _tmpSchoolColor1;
        if (_cursor.isNull(_cursorIndexOfSchoolColor1)) {
          _tmpSchoolColor1 = null;
        } else {
          _tmpSchoolColor1 = _cursor.getString(_cursorIndexOfSchoolColor1);
        }
        final String _tmpSchoolColor2;
        if (_cursor.isNull(_cursorIndexOfSchoolColor2)) {
          _tmpSchoolColor2 = null;
        } else {
          _tmpSchoolColor2 = _cursor.getString(_cursorIndexOfSchoolColor2);
        }
        final String _tmpSchoolColor3;
        if (_cursor.isNull(_cursorIndexOfSchoolColor3)) {
          _tmpSchoolColor3 = null;
        } else {
          _tmpSchoolColor3 = _cursor.getString(_cursorIndexOfSchoolColor3);
        }
        final String _tmpSchoolColor4;
        if (_cursor.isNull(_cursorIndexOfSchoolColor4)) {
          _tmpSchoolColor4 = null;
        } else {
          _tmpSchoolColor4 = _cursor.getString(_cursorIndexOfSchoolColor4);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNotificationSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNotificationSettings);
        }
        final List<NotificationSetting> _tmpNotificationSettings;
        _tmpNotificationSettings = __notificationSettingConverter.toList(_tmp);
        final FavoriteTeamDetail _tmpTeamDetail;
        // The rule that a detail is absent only when all nineteen columns are NULL must match the
        // one in getTeams and getTeam, so the same stored row gives the same Team from every
        // reader.
        if (_cursor.isNull(_cursorIndexOfAllSeasonId_1) && _cursor.isNull(_cursorIndexOfTeamId) && _cursor.isNull(_cursorIndexOfLatestItems) && _cursor.isNull(_cursorIndexOfSchedules) && _cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfConferenceStandingPlacement) && _cursor.isNull(_cursorIndexOfConferenceWinLossTies) && _cursor.isNull(_cursorIndexOfConferenceWinningPercentage) && _cursor.isNull(_cursorIndexOfLeagueName) && _cursor.isNull(_cursorIndexOfLeagueAlias) && _cursor.isNull(_cursorIndexOfAwayWinLossTies) && _cursor.isNull(_cursorIndexOfHomeWinLossTies) && _cursor.isNull(_cursorIndexOfNeutralWinLossTies) && _cursor.isNull(_cursorIndexOfOverallWinLossTies) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfPointsAgainst) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfStreakResult) && _cursor.isNull(_cursorIndexOfWinningPercentage)) {
          _tmpTeamDetail = null;
        } else {
          final String _tmpAllSeasonId_1;
          if (_cursor.isNull(_cursorIndexOfAllSeasonId_1)) {
            _tmpAllSeasonId_1 = null;
          } else {
            _tmpAllSeasonId_1 = _cursor.getString(_cursorIndexOfAllSeasonId_1);
          }
          final String _tmpTeamId;
          if (_cursor.isNull(_cursorIndexOfTeamId)) {
            _tmpTeamId = null;
          } else {
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLatestItems)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfLatestItems);
          }
          final List<LatestItem> _tmpLatestItems;
          _tmpLatestItems = __latestItemConverter.latestItemToList(_tmp_1);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfSchedules)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfSchedules);
          }
          final List<Schedule> _tmpSchedules;
          _tmpSchedules = __scheduleConverter.scheduleToList(_tmp_2);
          final Record _tmpRecord;
          if (_cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfConferenceStandingPlacement) && _cursor.isNull(_cursorIndexOfConferenceWinLossTies) && _cursor.isNull(_cursorIndexOfConferenceWinningPercentage) && _cursor.isNull(_cursorIndexOfLeagueName) && _cursor.isNull(_cursorIndexOfLeagueAlias) && _cursor.isNull(_cursorIndexOfAwayWinLossTies) && _cursor.isNull(_cursorIndexOfHomeWinLossTies) && _cursor.isNull(_cursorIndexOfNeutralWinLossTies) && _cursor.isNull(_cursorIndexOfOverallWinLossTies) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfPointsAgainst) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfStreakResult) && _cursor.isNull(_cursorIndexOfWinningPercentage)) {
            _tmpRecord = null;
          } else {
            final LeagueStanding _tmpLeagueStanding;
            if (_cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfConferenceStandingPlacement) && _cursor.isNull(_cursorIndexOfConferenceWinLossTies) && _cursor.isNull(_cursorIndexOfConferenceWinningPercentage) && _cursor.isNull(_cursorIndexOfLeagueName) && _cursor.isNull(_cursorIndexOfLeagueAlias)) {
              _tmpLeagueStanding = null;
            } else {
              final String _tmpCanonicalUrl;
              if (_cursor.isNull(_cursorIndexOfCanonicalUrl)) {
                _tmpCanonicalUrl = null;
              } else {
                _tmpCanonicalUrl = _cursor.getString(_cursorIndexOfCanonicalUrl);
              }
              final String _tmpConferenceStandingPlacement;
              if (_cursor.isNull(_cursorIndexOfConferenceStandingPlacement)) {
                _tmpConferenceStandingPlacement = null;
              } else {
                _tmpConferenceStandingPlacement = _cursor.getString(_cursorIndexOfConferenceStandingPlacement);
              }
              final String _tmpConferenceWinLossTies;
              if (_cursor.isNull(_cursorIndexOfConferenceWinLossTies)) {
                _tmpConferenceWinLossTies = null;
              } else {
                _tmpConferenceWinLossTies = _cursor.getString(_cursorIndexOfConferenceWinLossTies);
              }
              final Double _tmpConferenceWinningPercentage;
              if (_cursor.isNull(_cursorIndexOfConferenceWinningPercentage)) {
                _tmpConferenceWinningPercentage = null;
              } else {
                _tmpConferenceWinningPercentage = _cursor.getDouble(_cursorIndexOfConferenceWinningPercentage);
              }
              final String _tmpLeagueName;
              if (_cursor.isNull(_cursorIndexOfLeagueName)) {
                _tmpLeagueName = null;
              } else {
                _tmpLeagueName = _cursor.getString(_cursorIndexOfLeagueName);
              }
              final String _tmpLeagueAlias;
              if (_cursor.isNull(_cursorIndexOfLeagueAlias)) {
                _tmpLeagueAlias = null;
              } else {
                _tmpLeagueAlias = _cursor.getString(_cursorIndexOfLeagueAlias);
              }
              _tmpLeagueStanding = new LeagueStanding(_tmpCanonicalUrl,_tmpConferenceStandingPlacement,_tmpConferenceWinLossTies,_tmpConferenceWinningPercentage,_tmpLeagueName,_tmpLeagueAlias);
            }
            final OverallStanding _tmpOverallStanding;
            if (_cursor.isNull(_cursorIndexOfAwayWinLossTies) && _cursor.isNull(_cursorIndexOfHomeWinLossTies) && _cursor.isNull(_cursorIndexOfNeutralWinLossTies) && _cursor.isNull(_cursorIndexOfOverallWinLossTies) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfPointsAgainst) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfStreakResult) && _cursor.isNull(_cursorIndexOfWinningPercentage)) {
              _tmpOverallStanding = null;
            } else {
              final String _tmpAwayWinLossTies;
              if (_cursor.isNull(_cursorIndexOfAwayWinLossTies)) {
                _tmpAwayWinLossTies = null;
              } else {
                _tmpAwayWinLossTies = _cursor.getString(_cursorIndexOfAwayWinLossTies);
              }
              final String _tmpHomeWinLossTies;
              if (_cursor.isNull(_cursorIndexOfHomeWinLossTies)) {
                _tmpHomeWinLossTies = null;
              } else {
                _tmpHomeWinLossTies = _cursor.getString(_cursorIndexOfHomeWinLossTies);
              }
              final String _tmpNeutralWinLossTies;
              if (_cursor.isNull(_cursorIndexOfNeutralWinLossTies)) {
                _tmpNeutralWinLossTies = null;
              } else {
                _tmpNeutralWinLossTies = _cursor.getString(_cursorIndexOfNeutralWinLossTies);
              }
              final String _tmpOverallWinLossTies;
              if (_cursor.isNull(_cursorIndexOfOverallWinLossTies)) {
                _tmpOverallWinLossTies = null;
              } else {
                _tmpOverallWinLossTies = _cursor.getString(_cursorIndexOfOverallWinLossTies);
              }
              final int _tmpPoints;
              _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
              final int _tmpPointsAgainst;
              _tmpPointsAgainst = _cursor.getInt(_cursorIndexOfPointsAgainst);
              final int _tmpStreak;
              _tmpStreak = _cursor.getInt(_cursorIndexOfStreak);
              final String _tmpStreakResult;
              if (_cursor.isNull(_cursorIndexOfStreakResult)) {
                _tmpStreakResult = null;
              } else {
                _tmpStreakResult = _cursor.getString(_cursorIndexOfStreakResult);
              }
              final double _tmpWinningPercentage;
              _tmpWinningPercentage = _cursor.getDouble(_cursorIndexOfWinningPercentage);
              _tmpOverallStanding = new OverallStanding(_tmpAwayWinLossTies,_tmpHomeWinLossTies,_tmpNeutralWinLossTies,_tmpOverallWinLossTies,_tmpPoints,_tmpPointsAgainst,_tmpStreak,_tmpStreakResult,_tmpWinningPercentage);
            }
            _tmpRecord = new Record(_tmpLeagueStanding,_tmpOverallStanding);
          }
          _tmpTeamDetail = new FavoriteTeamDetail(_tmpAllSeasonId_1,_tmpTeamId,_tmpLatestItems,_tmpRecord,_tmpSchedules);
        }
        // Rows are added in cursor order, which keeps the ordering by role from the SQL.
        _item = new Team(_tmpUserFavoriteTeamId,_tmpAllSeasonId,_tmpSeason,_tmpGender,_tmpSport,_tmpLevel,_tmpSchoolCity,_tmpSchoolFormattedName,_tmpSchoolId,_tmpSchoolMascot,_tmpSchoolMascotUrl,_tmpSchoolName,_tmpSchoolState,_tmpSchoolColor1,_tmpSchoolColor2,_tmpSchoolColor3,_tmpSchoolColor4,_tmpRole,_tmpTeamDetail,_tmpNotificationSettings);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike the Flow version, the statement is released here together with the cursor, because
      // this query never runs again.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits only the Team-level allSeasonId column, not teamDetailAllSeasonId, in role order. A NULL
  // id is kept as a null entry, so the list length always equals the number of rows.
  @Override
  public Flow<List<String>> getFollowingTeamsAllSeasonIds() {
    final String _sql = "SELECT allSeasonId FROM TB_FOLLOWING_TEAM  order by role asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TB_FOLLOWING_TEAM"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count, so an empty table emits an empty list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only selected column, so no name lookup is needed.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  // Follows the same pattern as getFollowingTeamsAllSeasonIds, but for schoolId. No DISTINCT is
  // applied, so a school stored in two rows appears twice in the emitted list.
  @Override
  public Flow<List<String>> getFollowingTeamsSchoolIds() {
    final String _sql = "SELECT schoolId FROM TB_FOLLOWING_TEAM  order by role asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TB_FOLLOWING_TEAM"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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

  // Emits the key of a row matching all three values, or null when none matches. A null argument
  // is bound as NULL, and SQL equality with NULL is never true, so null for any argument always
  // yields null. If several rows match, only the first cursor row is used. With no ORDER BY,
  // SQLite decides which row that is.
  @Override
  public Flow<Integer> getUserFavoriteTeamId(final String schoolId, final String allSeasonId,
      final String season) {
    final String _sql = "SELECT userFavoriteTeamId FROM TB_FOLLOWING_TEAM WHERE schoolId = ? AND allSeasonId=? AND season=?";
    // The 3 is the number of placeholders. They are bound 1 to 3 in the SQL's order: schoolId,
    // allSeasonId, season.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    _argIndex = 2;
    if (allSeasonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, allSeasonId);
    }
    _argIndex = 3;
    if (season == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, season);
    }
    // The arguments were bound once, before the Flow was created, so every re-query on a table
    // change uses these same three values.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TB_FOLLOWING_TEAM"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // When moveToFirst fails there is no matching row, and the Flow emits null instead of
          // skipping the emission.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Blocking count of the rows whose userFavoriteTeamId is not NULL. COUNT always produces exactly
  // one row, and an empty table gives 0 through COUNT itself. The fallback to 0 covers only a
  // cursor with no rows at all.
  @Override
  public int getRowCount() {
    final String _sql = "SELECT COUNT(userFavoriteTeamId) FROM TB_FOLLOWING_TEAM";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A single aggregate row is expected, so only the first position is read.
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

  // The Flow form of getRowCount. It emits after every committed change to the table, including
  // changes such as an update that leave the count unchanged. A collector can therefore see the
  // same number twice in a row.
  @Override
  public Flow<Integer> getRowCountByFlow() {
    final String _sql = "SELECT COUNT(userFavoriteTeamId) FROM TB_FOLLOWING_TEAM";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TB_FOLLOWING_TEAM"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // COUNT never returns NULL, so the getInt branch is the one taken. The boxed Integer
            // exists to carry the null of the no-row case.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Emits how many rows match all three values: 0 when no such team is stored, and 1 or more when
  // it is. A caller testing whether a team is followed should therefore compare the value with 0.
  // As in getUserFavoriteTeamId, a null argument never matches, so it always gives 0.
  @Override
  public Flow<Integer> getIsFavorite(final String schoolId, final String allSeasonId,
      final String season) {
    // COUNT always returns one row, so for a valid query this Flow emits a number, 0 when nothing
    // matches, rather than null.
    final String _sql = "SELECT COUNT(userFavoriteTeamId) FROM TB_FOLLOWING_TEAM WHERE schoolId = ? AND allSeasonId=? AND season=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    _argIndex = 2;
    if (allSeasonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, allSeasonId);
    }
    _argIndex = 3;
    if (season == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, season);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TB_FOLLOWING_TEAM"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // A blocking lookup by key. It returns null when no row has this id; otherwise it maps the first
  // row exactly as the other full-row readers do. The == in the SQL is SQLite's equality operator,
  // the same as =.
  @Override
  public Team getTeam(final int userFavoriteTeamId) {
    final String _sql = "SELECT * FROM TB_FOLLOWING_TEAM WHERE userFavoriteTeamId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long and bound to the single placeholder.
    _statement.bindLong(_argIndex, userFavoriteTeamId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserFavoriteTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "userFavoriteTeamId");
      final int _cursorIndexOfAllSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "allSeasonId");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfSchoolCity = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolCity");
      final int _cursorIndexOfSchoolFormattedName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolFormattedName");
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
      final int _cursorIndexOfSchoolMascot = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolMascot");
      final int _cursorIndexOfSchoolMascotUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolMascotUrl");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolName");
      final int _cursorIndexOfSchoolState = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolState");
      final int _cursorIndexOfSchoolColor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor1");
      final int _cursorIndexOfSchoolColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor2");
      final int _cursorIndexOfSchoolColor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor3");
      final int _cursorIndexOfSchoolColor4 = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolColor4");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfNotificationSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationSettings");
      final int _cursorIndexOfAllSeasonId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "teamDetailAllSeasonId");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfLatestItems = CursorUtil.getColumnIndexOrThrow(_cursor, "latestItems");
      final int _cursorIndexOfSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "schedules");
      final int _cursorIndexOfCanonicalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalUrl");
      final int _cursorIndexOfConferenceStandingPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "conferenceStandingPlacement");
      final int _cursorIndexOfConferenceWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "conferenceWinLossTies");
      final int _cursorIndexOfConferenceWinningPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "conferenceWinningPercentage");
      final int _cursorIndexOfLeagueName = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName");
      final int _cursorIndexOfLeagueAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueAlias");
      final int _cursorIndexOfAwayWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "awayWinLossTies");
      final int _cursorIndexOfHomeWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "homeWinLossTies");
      final int _cursorIndexOfNeutralWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "neutralWinLossTies");
      final int _cursorIndexOfOverallWinLossTies = CursorUtil.getColumnIndexOrThrow(_cursor, "overallWinLossTies");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfPointsAgainst = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsAgainst");
      final int _cursorIndexOfStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "streak");
      final int _cursorIndexOfStreakResult = CursorUtil.getColumnIndexOrThrow(_cursor, "streakResult");
      final int _cursorIndexOfWinningPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "winningPercentage");
      final Team _result;
      // Only the first row is read. When moveToFirst fails, the id was not found and null is
      // returned.
      if (_cursor.moveToFirst()) {
        final int _tmpUserFavoriteTeamId;
        _tmpUserFavoriteTeamId = _cursor.getInt(_cursorIndexOfUserFavoriteTeamId);
        final String _tmpAllSeasonId;
        if (_cursor.isNull(_cursorIndexOfAllSeasonId)) {
          _tmpAllSeasonId = null;
        } else {
          _tmpAllSeasonId = _cursor.getString(_cursorIndexOfAllSeasonId);
        }
        final String _tmpSeason;
        if (_cursor.isNull(_cursorIndexOfSeason)) {
          _tmpSeason = null;
        } else {
          _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpSport;
        if (_cursor.isNull(_cursorIndexOfSport)) {
          _tmpSport = null;
        } else {
          _tmpSport = _cursor.getString(_cursorIndexOfSport);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        final String _tmpSchoolCity;
        if (_cursor.isNull(_cursorIndexOfSchoolCity)) {
          _tmpSchoolCity = null;
        } else {
          _tmpSchoolCity = _cursor.getString(_cursorIndexOfSchoolCity);
        }
        final String _tmpSchoolFormattedName;
        if (_cursor.isNull(_cursorIndexOfSchoolFormattedName)) {
          _tmpSchoolFormattedName = null;
        } else {
          _tmpSchoolFormattedName = _cursor.getString(_cursorIndexOfSchoolFormattedName);
        }
        final String _tmpSchoolId;
        if (_cursor.isNull(_cursorIndexOfSchoolId)) {
          _tmpSchoolId = null;
        } else {
          _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
        }
        final String _tmpSchoolMascot;
        if (_cursor.isNull(_cursorIndexOfSchoolMascot)) {
          _tmpSchoolMascot = null;
        } else {
          _tmpSchoolMascot = _cursor.getString(_cursorIndexOfSchoolMascot);
        }
        final String _tmpSchoolMascotUrl;
        if (_cursor.isNull(_cursorIndexOfSchoolMascotUrl)) {
          _tmpSchoolMascotUrl = null;
        } else {
          _tmpSchoolMascotUrl = _cursor.getString(_cursorIndexOfSchoolMascotUrl);
        }
        final String _tmpSchoolName;
        if (_cursor.isNull(_cursorIndexOfSchoolName)) {
          _tmpSchoolName = null;
        } else {
          _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        }
        final String _tmpSchoolState;
        if (_cursor.isNull(_cursorIndexOfSchoolState)) {
          _tmpSchoolState = null;
        } else {
          _tmpSchoolState = _cursor.getString(_cursorIndexOfSchoolState);
        }
        final String _tmpSchoolColor1;
        if (_cursor.isNull(_cursorIndexOfSchoolColor1)) {
          _tmpSchoolColor1 = null;
        } else {
          _tmpSchoolColor1 = _cursor.getString(_cursorIndexOfSchoolColor1);
        }
        final String _tmpSchoolColor2;
        if (_cursor.isNull(_cursorIndexOfSchoolColor2)) {
          _tmpSchoolColor2 = null;
        } else {
          _tmpSchoolColor2 = _cursor.getString(_cursorIndexOfSchoolColor2);
        }
        final String _tmpSchoolColor3;
        if (_cursor.isNull(_cursorIndexOfSchoolColor3)) {
          _tmpSchoolColor3 = null;
        } else {
          _tmpSchoolColor3 = _cursor.getString(_cursorIndexOfSchoolColor3);
        }
        final String _tmpSchoolColor4;
        if (_cursor.isNull(_cursorIndexOfSchoolColor4)) {
          _tmpSchoolColor4 = null;
        } else {
          _tmpSchoolColor4 = _cursor.getString(_cursorIndexOfSchoolColor4);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNotificationSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNotificationSettings);
        }
        final List<NotificationSetting> _tmpNotificationSettings;
        _tmpNotificationSettings = __notificationSettingConverter.toList(_tmp);
        final FavoriteTeamDetail _tmpTeamDetail;
        if (_cursor.isNull(_cursorIndexOfAllSeasonId_1) && _cursor.isNull(_cursorIndexOfTeamId) && _cursor.isNull(_cursorIndexOfLatestItems) && _cursor.isNull(_cursorIndexOfSchedules) && _cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfConferenceStandingPlacement) && _cursor.isNull(_cursorIndexOfConferenceWinLossTies) && _cursor.isNull(_cursorIndexOfConferenceWinningPercentage) && _cursor.isNull(_cursorIndexOfLeagueName) && _cursor.isNull(_cursorIndexOfLeagueAlias) && _cursor.isNull(_cursorIndexOfAwayWinLossTies) && _cursor.isNull(_cursorIndexOfHomeWinLossTies) && _cursor.isNull(_cursorIndexOfNeutralWinLossTies) && _cursor.isNull(_cursorIndexOfOverallWinLossTies) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfPointsAgainst) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfStreakResult) && _cursor.isNull(_cursorIndexOfWinningPercentage)) {
          _tmpTeamDetail = null;
        } else {
          final String _tmpAllSeasonId_1;
          if (_cursor.isNull(_cursorIndexOfAllSeasonId_1)) {
            _tmpAllSeasonId_1 = null;
          } else {
            _tmpAllSeasonId_1 = _cursor.getString(_cursorIndexOfAllSeasonId_1);
          }
          final String _tmpTeamId;
          if (_cursor.isNull(_cursorIndexOfTeamId)) {
            _tmpTeamId = null;
          } else {
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfLatestItems)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfLatestItems);
          }
          final List<LatestItem> _tmpLatestItems;
          _tmpLatestItems = __latestItemConverter.latestItemToList(_tmp_1);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfSchedules)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfSchedules);
          }
          final List<Schedule> _tmpSchedules;
          _tmpSchedules = __scheduleConverter.scheduleToList(_tmp_2);
          final Record _tmpRecord;
          if (_cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfConferenceStandingPlacement) && _cursor.isNull(_cursorIndexOfConferenceWinLossTies) && _cursor.isNull(_cursorIndexOfConferenceWinningPercentage) && _cursor.isNull(_cursorIndexOfLeagueName) && _cursor.isNull(_cursorIndexOfLeagueAlias) && _cursor.isNull(_cursorIndexOfAwayWinLossTies) && _cursor.isNull(_cursorIndexOfHomeWinLossTies) && _cursor.isNull(_cursorIndexOfNeutralWinLossTies) && _cursor.isNull(_cursorIndexOfOverallWinLossTies) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfPointsAgainst) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfStreakResult) && _cursor.isNull(_cursorIndexOfWinningPercentage)) {
            _tmpRecord = null;
          } else {
            final LeagueStanding _tmpLeagueStanding;
            if (_cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfConferenceStandingPlacement) && _cursor.isNull(_cursorIndexOfConferenceWinLossTies) && _cursor.isNull(_cursorIndexOfConferenceWinningPercentage) && _cursor.isNull(_cursorIndexOfLeagueName) && _cursor.isNull(_cursorIndexOfLeagueAlias)) {
              _tmpLeagueStanding = null;
            } else {
              final String _tmpCanonicalUrl;
              if (_cursor.isNull(_cursorIndexOfCanonicalUrl)) {
                _tmpCanonicalUrl = null;
              } else {
                _tmpCanonicalUrl = _cursor.getString(_cursorIndexOfCanonicalUrl);
              }
              final String _tmpConferenceStandingPlacement;
              if (_cursor.isNull(_cursorIndexOfConferenceStandingPlacement)) {
                _tmpConferenceStandingPlacement = null;
              } else {
                _tmpConferenceStandingPlacement = _cursor.getString(_cursorIndexOfConferenceStandingPlacement);
              }
              final String _tmpConferenceWinLossTies;
              if (_cursor.isNull(_cursorIndexOfConferenceWinLossTies)) {
                _tmpConferenceWinLossTies = null;
              } else {
                _tmpConferenceWinLossTies = _cursor.getString(_cursorIndexOfConferenceWinLossTies);
              }
              final Double _tmpConferenceWinningPercentage;
              if (_cursor.isNull(_cursorIndexOfConferenceWinningPercentage)) {
                _tmpConferenceWinningPercentage = null;
              } else {
                _tmpConferenceWinningPercentage = _cursor.getDouble(_cursorIndexOfConferenceWinningPercentage);
              }
              final String _tmpLeagueName;
              if (_cursor.isNull(_cursorIndexOfLeagueName)) {
                _tmpLeagueName = null;
              } else {
                _tmpLeagueName = _cursor.getString(_cursorIndexOfLeagueName);
              }
              final String _tmpLeagueAlias;
              if (_cursor.isNull(_cursorIndexOfLeagueAlias)) {
                _tmpLeagueAlias = null;
              } else {
                _tmpLeagueAlias = _cursor.getString(_cursorIndexOfLeagueAlias);
              }
              _tmpLeagueStanding = new LeagueStanding(_tmpCanonicalUrl,_tmpConferenceStandingPlacement,_tmpConferenceWinLossTies,_tmpConferenceWinningPercentage,_tmpLeagueName,_tmpLeagueAlias);
            }
            final OverallStanding _tmpOverallStanding;
            if (_cursor.isNull(_cursorIndexOfAwayWinLossTies) && _cursor.isNull(_cursorIndexOfHomeWinLossTies) && _cursor.isNull(_cursorIndexOfNeutralWinLossTies) && _cursor.isNull(_cursorIndexOfOverallWinLossTies) && _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfPointsAgainst) && _cursor.isNull(_cursorIndexOfStreak) && _cursor.isNull(_cursorIndexOfStreakResult) && _cursor.isNull(_cursorIndexOfWinningPercentage)) {
              _tmpOverallStanding = null;
            } else {
              final String _tmpAwayWinLossTies;
              if (_cursor.isNull(_cursorIndexOfAwayWinLossTies)) {
                _tmpAwayWinLossTies = null;
              } else {
                _tmpAwayWinLossTies = _cursor.getString(_cursorIndexOfAwayWinLossTies);
              }
              final String _tmpHomeWinLossTies;
              if (_cursor.isNull(_cursorIndexOfHomeWinLossTies)) {
                _tmpHomeWinLossTies = null;
              } else {
                _tmpHomeWinLossTies = _cursor.getString(_cursorIndexOfHomeWinLossTies);
              }
              final String _tmpNeutralWinLossTies;
              if (_cursor.isNull(_cursorIndexOfNeutralWinLossTies)) {
                _tmpNeutralWinLossTies = null;
              } else {
                _tmpNeutralWinLossTies = _cursor.getString(_cursorIndexOfNeutralWinLossTies);
              }
              final String _tmpOverallWinLossTies;
              if (_cursor.isNull(_cursorIndexOfOverallWinLossTies)) {
                _tmpOverallWinLossTies = null;
              } else {
                _tmpOverallWinLossTies = _cursor.getString(_cursorIndexOfOverallWinLossTies);
              }
              final int _tmpPoints;
              _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
              final int _tmpPointsAgainst;
              _tmpPointsAgainst = _cursor.getInt(_cursorIndexOfPointsAgainst);
              final int _tmpStreak;
              _tmpStreak = _cursor.getInt(_cursorIndexOfStreak);
              final String _tmpStreakResult;
              if (_cursor.isNull(_cursorIndexOfStreakResult)) {
                _tmpStreakResult = null;
              } else {
                _tmpStreakResult = _cursor.getString(_cursorIndexOfStreakResult);
              }
              final double _tmpWinningPercentage;
              _tmpWinningPercentage = _cursor.getDouble(_cursorIndexOfWinningPercentage);
              _tmpOverallStanding = new OverallStanding(_tmpAwayWinLossTies,_tmpHomeWinLossTies,_tmpNeutralWinLossTies,_tmpOverallWinLossTies,_tmpPoints,_tmpPointsAgainst,_tmpStreak,_tmpStreakResult,_tmpWinningPercentage);
            }
            _tmpRecord = new Record(_tmpLeagueStanding,_tmpOverallStanding);
          }
          _tmpTeamDetail = new FavoriteTeamDetail(_tmpAllSeasonId_1,_tmpTeamId,_tmpLatestItems,_tmpRecord,_tmpSchedules);
        }
        // Unlike the list readers, the single mapped Team is returned directly with no list built.
        _result = new Team(_tmpUserFavoriteTeamId,_tmpAllSeasonId,_tmpSeason,_tmpGender,_tmpSport,_tmpLevel,_tmpSchoolCity,_tmpSchoolFormattedName,_tmpSchoolId,_tmpSchoolMascot,_tmpSchoolMascotUrl,_tmpSchoolName,_tmpSchoolState,_tmpSchoolColor1,_tmpSchoolColor2,_tmpSchoolColor3,_tmpSchoolColor4,_tmpRole,_tmpTeamDetail,_tmpNotificationSettings);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled statement are released even when mapping throws, because
      // this lookup is never re-run.
      _statement.release();
    }
  }

  // Reports that the database supplies no converters to this DAO. The three converters used here
  // are created directly with new in the field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
