/*
 * Stores scoreboard contests in the SQLite table TB_SCORES_CONTEST through Room and streams them
 * back as a Flow. Writes use three statement adapters built once in the constructor:
 * insert-or-replace, delete by contestId and update by contestId. Each adapter flattens one
 * ScoresContest into bound values, turning Booleans into 1/0, lists and weather into strings
 * through five converter instances, and the nested CalculatedFields into 27 columns of its own.
 * Every write runs in its own transaction on the shared RoomDatabase. The read path reverses the
 * same mapping row by row, and a committed write to the table makes the Flow query again.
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

import com.obdevex.mpscoreboard.database.ScoresContestTeamCalculatedConverter;
import com.obdevex.mpscoreboard.database.ScoresContestTeamConverter;
import com.obdevex.mpscoreboard.database.ScoresWeatherConverter;
import com.obdevex.mpscoreboard.database.StringListConverter;
import com.obdevex.mpscoreboard.database.VideoConverter;
import com.obdevex.mpscoreboard.model.athletedetail.Video;
import com.obdevex.mpscoreboard.model.scores.CalculatedFields;
import com.obdevex.mpscoreboard.model.scores.ScoresContest;
import com.obdevex.mpscoreboard.model.scores.Team;
import com.obdevex.mpscoreboard.model.scores.TeamsCalculated;
import com.obdevex.mpscoreboard.model.scores.Weather;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ScoresContestDao on top of one RoomDatabase. The write paths and the read path must
 * agree on the same column names and value encodings. If a column is added to or moved in the
 * entity, the insert SQL, the update SQL, both bind methods, the column lookups in the query and
 * the constructor calls that rebuild the objects all have to change together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScoresContestDao_Impl implements ScoresContestDao {
  // Database handle shared by every adapter and method here. Transactions are begun and ended on
  // it, and the query Flow watches its invalidation tracker, so writes made through this DAO are
  // what wake up readers of getScoreboardContests.
  private final RoomDatabase __db;

  // Writes a whole contest with INSERT OR REPLACE. A row that clashes with an existing one on a
  // unique or primary key constraint is removed and replaced, so calling insert twice for the same
  // contest leaves one row holding the newer values.
  private final EntityInsertionAdapter<ScoresContest> __insertionAdapterOfScoresContest;

  // Deletes by contestId only. Apart from contestId, the values inside the entity passed in play
  // no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<ScoresContest> __deletionAdapterOfScoresContest;

  // Overwrites every column of the row whose contestId matches the entity's contestId. It never
  // creates a row, so it only has an effect for contests that were inserted earlier.
  private final EntityDeletionOrUpdateAdapter<ScoresContest> __updateAdapterOfScoresContest;

  // Reusable statement that empties the table. It is acquired and released around each dropTable
  // call instead of being compiled again every time.
  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  // The converter instances are made once and shared by the insert binding, the update binding and
  // the query. Each field therefore goes out through one method and comes back through its
  // matching method on the same object, for example scoresTeamToJson when writing and
  // scoresTeamToList when reading.
  private final ScoresContestTeamConverter __scoresContestTeamConverter = new ScoresContestTeamConverter();

  private final VideoConverter __videoConverter = new VideoConverter();

  private final ScoresWeatherConverter __scoresWeatherConverter = new ScoresWeatherConverter();

  private final StringListConverter __stringListConverter = new StringListConverter();

  // Used only for the teamsCalculated column inside the embedded CalculatedFields group, which is
  // written at bind index 46 and read back as a List of TeamsCalculated.
  private final ScoresContestTeamCalculatedConverter __scoresContestTeamCalculatedConverter = new ScoresContestTeamCalculatedConverter();

  // Only wires the adapters to the database; no SQL runs here. Each adapter is a shared statement
  // that is compiled from its createQuery text the first time it is acquired, and the database
  // must outlive this DAO.
  public ScoresContestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter. Its bind method must fill exactly the 47 placeholders that createQuery
    // declares, in the same order.
    this.__insertionAdapterOfScoresContest = new EntityInsertionAdapter<ScoresContest>(__db) {
      @Override
      protected String createQuery() {
        // The order of the column list sets the bind index of each value: contestId is 1, teams is
        // 18, weather is 20, and the embedded CalculatedFields columns run from
        // allowEditContestResults at 21 to endsOn at 47. The column calculatedfields_contestId
        // keeps the nested contestId apart from the top-level contestId column.
        return "INSERT OR REPLACE INTO `TB_SCORES_CONTEST` (`contestId`,`date`,`dateCode`,`gender`,`hasResult`,`isDeleted`,`isMultiTeam`,`level`,`location`,`nfhsStreamUrl`,`goFanUrl`,`isGameOfTheWeek`,`sport`,`sportSeasonId`,`sportSeasonName`,`tournamentBracketId`,`tournamentId`,`teams`,`videos`,`weather`,`allowEditContestResults`,`allowReportFinalScore`,`bracketGameIndex`,`bracketGamesInMatchup`,`bracketIsPublished`,`calculatedfields_contestId`,`bracketMatchupID`,`calculatedContestResult`,`canonicalUrl`,`contestAlias`,`contestState`,`currentLiveTime`,`currentLivePeriod`,`currentScorerFirstName`,`currentScorerLastName`,`currentScorerUserId`,`hasContestPage`,`isDateTba`,`isLiveGameInProgress`,`isTimeTba`,`overtimeAlias`,`overtimePeriodsPlayed`,`overtimeShortAlias`,`reasonWhyCannotEnterScores`,`rolesWhoCanEnterScores`,`teamsCalculated`,`endsOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ScoresContest entity) {
        // Nullable fields are written as SQL NULL rather than skipped. This keeps every index
        // bound and lets the read path tell "absent" apart from an empty string or zero.
        if (entity.getContestId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getContestId());
        }
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDate());
        }
        if (entity.getDateCode() == null) {
          statement.bindNull(3);
        } else {
          // dateCode is an Integer that is widened to a long for binding. A value of 7 is stored
          // as the SQLite integer 7 and is read back with getInt.
          statement.bindLong(3, entity.getDateCode());
        }
        if (entity.getGender() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGender());
        }
        // A Boolean has three states and is stored as an integer: null becomes NULL, true becomes
        // 1 and false becomes 0. The query turns these back into null, true or false, so a null
        // flag survives a round trip and does not turn into false.
        final Integer _tmp;
        if (entity.getHasResult() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getHasResult() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (entity.isDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isMultiTeam() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isMultiTeam() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        if (entity.getLevel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLevel());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLocation());
        }
        if (entity.getNfhsStreamUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNfhsStreamUrl());
        }
        if (entity.getGoFanUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getGoFanUrl());
        }
        final Integer _tmp_3;
        if (entity.isGameOfTheWeek() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isGameOfTheWeek() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        if (entity.getSport() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSport());
        }
        if (entity.getSportSeasonId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSportSeasonId());
        }
        if (entity.getSportSeasonName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSportSeasonName());
        }
        if (entity.getTournamentBracketId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTournamentBracketId());
        }
        if (entity.getTournamentId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTournamentId());
        }
        // The teams list is stored as the string that the converter returns. If the converter
        // returns null, the column is NULL. The same column is decoded on read by scoresTeamToList
        // on the same converter instance.
        final String _tmp_4 = __scoresContestTeamConverter.scoresTeamToJson(entity.getTeams());
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_4);
        }
        // Videos are stored as a string in the same way as teams, through videoToJson, and are
        // read back by videoToList.
        final String _tmp_5 = __videoConverter.videoToJson(entity.getVideos());
        if (_tmp_5 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_5);
        }
        // Weather is a single object, not a list, and is stored through toJson and read back
        // through toValue.
        final String _tmp_6 = __scoresWeatherConverter.toJson(entity.getWeather());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_6);
        }
        // The embedded CalculatedFields object spreads over bind indices 21 to 47. When it exists,
        // each of its members is bound with the same null, Boolean and converter rules as the
        // top-level fields. When it is null, the else branch below fills all 27 indices with NULL.
        final CalculatedFields _tmpCalculatedfields = entity.getCalculatedFields();
        if (_tmpCalculatedfields != null) {
          final Integer _tmp_7;
          if (_tmpCalculatedfields.getAllowEditContestResults() == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpCalculatedfields.getAllowEditContestResults() ? 1 : 0;
          }
          if (_tmp_7 == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmp_7);
          }
          final Integer _tmp_8;
          if (_tmpCalculatedfields.getAllowReportFinalScore() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpCalculatedfields.getAllowReportFinalScore() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            statement.bindNull(22);
          } else {
            statement.bindLong(22, _tmp_8);
          }
          if (_tmpCalculatedfields.getBracketGameIndex() == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, _tmpCalculatedfields.getBracketGameIndex());
          }
          if (_tmpCalculatedfields.getBracketGamesInMatchup() == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmpCalculatedfields.getBracketGamesInMatchup());
          }
          final Integer _tmp_9;
          if (_tmpCalculatedfields.getBracketIsPublished() == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _tmpCalculatedfields.getBracketIsPublished() ? 1 : 0;
          }
          if (_tmp_9 == null) {
            statement.bindNull(25);
          } else {
            statement.bindLong(25, _tmp_9);
          }
          // The nested contestId has its own column, calculatedfields_contestId, at index 26. It
          // is stored separately from the top-level contestId at index 1, and the two values are
          // never compared or synchronised here.
          if (_tmpCalculatedfields.getContestId() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpCalculatedfields.getContestId());
          }
          if (_tmpCalculatedfields.getBracketMatchupID() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpCalculatedfields.getBracketMatchupID());
          }
          if (_tmpCalculatedfields.getCalculatedContestResult() == null) {
            statement.bindNull(28);
          } else {
            statement.bindLong(28, _tmpCalculatedfields.getCalculatedContestResult());
          }
          if (_tmpCalculatedfields.getCanonicalUrl() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpCalculatedfields.getCanonicalUrl());
          }
          if (_tmpCalculatedfields.getContestAlias() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpCalculatedfields.getContestAlias());
          }
          if (_tmpCalculatedfields.getContestState() == null) {
            statement.bindNull(31);
          } else {
            statement.bindLong(31, _tmpCalculatedfields.getContestState());
          }
          if (_tmpCalculatedfields.getCurrentLiveTime() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpCalculatedfields.getCurrentLiveTime());
          }
          if (_tmpCalculatedfields.getCurrentLivePeriod() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpCalculatedfields.getCurrentLivePeriod());
          }
          if (_tmpCalculatedfields.getCurrentScorerFirstName() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpCalculatedfields.getCurrentScorerFirstName());
          }
          if (_tmpCalculatedfields.getCurrentScorerLastName() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpCalculatedfields.getCurrentScorerLastName());
          }
          if (_tmpCalculatedfields.getCurrentScorerUserId() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpCalculatedfields.getCurrentScorerUserId());
          }
          final Integer _tmp_10;
          if (_tmpCalculatedfields.getHasContestPage() == null) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _tmpCalculatedfields.getHasContestPage() ? 1 : 0;
          }
          if (_tmp_10 == null) {
            statement.bindNull(37);
          } else {
            statement.bindLong(37, _tmp_10);
          }
          final Integer _tmp_11;
          if (_tmpCalculatedfields.isDateTba() == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmpCalculatedfields.isDateTba() ? 1 : 0;
          }
          if (_tmp_11 == null) {
            statement.bindNull(38);
          } else {
            statement.bindLong(38, _tmp_11);
          }
          final Integer _tmp_12;
          if (_tmpCalculatedfields.isLiveGameInProgress() == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _tmpCalculatedfields.isLiveGameInProgress() ? 1 : 0;
          }
          if (_tmp_12 == null) {
            statement.bindNull(39);
          } else {
            statement.bindLong(39, _tmp_12);
          }
          final Integer _tmp_13;
          if (_tmpCalculatedfields.isTimeTba() == null) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _tmpCalculatedfields.isTimeTba() ? 1 : 0;
          }
          if (_tmp_13 == null) {
            statement.bindNull(40);
          } else {
            statement.bindLong(40, _tmp_13);
          }
          if (_tmpCalculatedfields.getOvertimeAlias() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpCalculatedfields.getOvertimeAlias());
          }
          if (_tmpCalculatedfields.getOvertimePeriodsPlayed() == null) {
            statement.bindNull(42);
          } else {
            statement.bindLong(42, _tmpCalculatedfields.getOvertimePeriodsPlayed());
          }
          if (_tmpCalculatedfields.getOvertimeShortAlias() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpCalculatedfields.getOvertimeShortAlias());
          }
          if (_tmpCalculatedfields.getReasonWhyCannotEnterScores() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpCalculatedfields.getReasonWhyCannotEnterScores());
          }
          // The list of roles is stored as one string through stringListToJson and restored by
          // jsonToStringList when read.
          final String _tmp_14 = __stringListConverter.stringListToJson(_tmpCalculatedfields.getRolesWhoCanEnterScores());
          if (_tmp_14 == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmp_14);
          }
          // The teamsCalculated list is written the same way at index 46 through the converter
          // dedicated to that list type.
          final String _tmp_15 = __scoresContestTeamCalculatedConverter.scoresTeamsCalculatedToJson(_tmpCalculatedfields.getTeamsCalculated());
          if (_tmp_15 == null) {
            statement.bindNull(46);
          } else {
            statement.bindString(46, _tmp_15);
          }
          if (_tmpCalculatedfields.getEndsOn() == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpCalculatedfields.getEndsOn());
          }
        } else {
          // With no CalculatedFields, all 27 embedded columns are set to NULL. On read, a row
          // whose 27 columns are all NULL is rebuilt with a null CalculatedFields. It follows that
          // a non-null CalculatedFields whose stored columns all end up NULL also comes back as
          // null.
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
        }
      }
    };
    // Deletion adapter. It binds only the key, so the other fields of the entity passed in make no
    // difference.
    this.__deletionAdapterOfScoresContest = new EntityDeletionOrUpdateAdapter<ScoresContest>(__db) {
      @Override
      protected String createQuery() {
        // A contest whose contestId is null binds NULL here. In SQL, a comparison with NULL is
        // never true, so such a call removes no rows.
        return "DELETE FROM `TB_SCORES_CONTEST` WHERE `contestId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ScoresContest entity) {
        if (entity.getContestId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getContestId());
        }
      }
    };
    // Update adapter. It binds the same 47 values as the insert, in the same order, plus a 48th
    // value for the WHERE clause.
    this.__updateAdapterOfScoresContest = new EntityDeletionOrUpdateAdapter<ScoresContest>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation stops this statement and undoes its changes, and
        // an exception reaches the caller. Because update opens a transaction,
        // setTransactionSuccessful is then skipped and nothing is committed. A contestId that
        // matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `TB_SCORES_CONTEST` SET `contestId` = ?,`date` = ?,`dateCode` = ?,`gender` = ?,`hasResult` = ?,`isDeleted` = ?,`isMultiTeam` = ?,`level` = ?,`location` = ?,`nfhsStreamUrl` = ?,`goFanUrl` = ?,`isGameOfTheWeek` = ?,`sport` = ?,`sportSeasonId` = ?,`sportSeasonName` = ?,`tournamentBracketId` = ?,`tournamentId` = ?,`teams` = ?,`videos` = ?,`weather` = ?,`allowEditContestResults` = ?,`allowReportFinalScore` = ?,`bracketGameIndex` = ?,`bracketGamesInMatchup` = ?,`bracketIsPublished` = ?,`calculatedfields_contestId` = ?,`bracketMatchupID` = ?,`calculatedContestResult` = ?,`canonicalUrl` = ?,`contestAlias` = ?,`contestState` = ?,`currentLiveTime` = ?,`currentLivePeriod` = ?,`currentScorerFirstName` = ?,`currentScorerLastName` = ?,`currentScorerUserId` = ?,`hasContestPage` = ?,`isDateTba` = ?,`isLiveGameInProgress` = ?,`isTimeTba` = ?,`overtimeAlias` = ?,`overtimePeriodsPlayed` = ?,`overtimeShortAlias` = ?,`reasonWhyCannotEnterScores` = ?,`rolesWhoCanEnterScores` = ?,`teamsCalculated` = ?,`endsOn` = ? WHERE `contestId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ScoresContest entity) {
        if (entity.getContestId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getContestId());
        }
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDate());
        }
        if (entity.getDateCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDateCode());
        }
        if (entity.getGender() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGender());
        }
        final Integer _tmp;
        if (entity.getHasResult() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getHasResult() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (entity.isDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.isMultiTeam() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.isMultiTeam() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        if (entity.getLevel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLevel());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLocation());
        }
        if (entity.getNfhsStreamUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNfhsStreamUrl());
        }
        if (entity.getGoFanUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getGoFanUrl());
        }
        final Integer _tmp_3;
        if (entity.isGameOfTheWeek() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isGameOfTheWeek() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        if (entity.getSport() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSport());
        }
        if (entity.getSportSeasonId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSportSeasonId());
        }
        if (entity.getSportSeasonName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSportSeasonName());
        }
        if (entity.getTournamentBracketId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTournamentBracketId());
        }
        if (entity.getTournamentId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTournamentId());
        }
        final String _tmp_4 = __scoresContestTeamConverter.scoresTeamToJson(entity.getTeams());
        if (_tmp_4 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_4);
        }
        final String _tmp_5 = __videoConverter.videoToJson(entity.getVideos());
        if (_tmp_5 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_5);
        }
        final String _tmp_6 = __scoresWeatherConverter.toJson(entity.getWeather());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_6);
        }
        // Same embedded-group handling as in the insert: either 27 bound members or 27 NULLs, so
        // an update can clear a stored CalculatedFields by passing null.
        final CalculatedFields _tmpCalculatedfields = entity.getCalculatedFields();
        if (_tmpCalculatedfields != null) {
          final Integer _tmp_7;
          if (_tmpCalculatedfields.getAllowEditContestResults() == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpCalculatedfields.getAllowEditContestResults() ? 1 : 0;
          }
          if (_tmp_7 == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmp_7);
          }
          final Integer _tmp_8;
          if (_tmpCalculatedfields.getAllowReportFinalScore() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpCalculatedfields.getAllowReportFinalScore() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            statement.bindNull(22);
          } else {
            statement.bindLong(22, _tmp_8);
          }
          if (_tmpCalculatedfields.getBracketGameIndex() == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, _tmpCalculatedfields.getBracketGameIndex());
          }
          if (_tmpCalculatedfields.getBracketGamesInMatchup() == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmpCalculatedfields.getBracketGamesInMatchup());
          }
          final Integer _tmp_9;
          if (_tmpCalculatedfields.getBracketIsPublished() == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _tmpCalculatedfields.getBracketIsPublished() ? 1 : 0;
          }
          if (_tmp_9 == null) {
            statement.bindNull(25);
          } else {
            statement.bindLong(25, _tmp_9);
          }
          if (_tmpCalculatedfields.getContestId() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpCalculatedfields.getContestId());
          }
          if (_tmpCalculatedfields.getBracketMatchupID() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpCalculatedfields.getBracketMatchupID());
          }
          if (_tmpCalculatedfields.getCalculatedContestResult() == null) {
            statement.bindNull(28);
          } else {
            statement.bindLong(28, _tmpCalculatedfields.getCalculatedContestResult());
          }
          if (_tmpCalculatedfields.getCanonicalUrl() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpCalculatedfields.getCanonicalUrl());
          }
          if (_tmpCalculatedfields.getContestAlias() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpCalculatedfields.getContestAlias());
          }
          if (_tmpCalculatedfields.getContestState() == null) {
            statement.bindNull(31);
          } else {
            statement.bindLong(31, _tmpCalculatedfields.getContestState());
          }
          if (_tmpCalculatedfields.getCurrentLiveTime() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpCalculatedfields.getCurrentLiveTime());
          }
          if (_tmpCalculatedfields.getCurrentLivePeriod() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpCalculatedfields.getCurrentLivePeriod());
          }
          if (_tmpCalculatedfields.getCurrentScorerFirstName() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpCalculatedfields.getCurrentScorerFirstName());
          }
          if (_tmpCalculatedfields.getCurrentScorerLastName() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _tmpCalculatedfields.getCurrentScorerLastName());
          }
          if (_tmpCalculatedfields.getCurrentScorerUserId() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpCalculatedfields.getCurrentScorerUserId());
          }
          final Integer _tmp_10;
          if (_tmpCalculatedfields.getHasContestPage() == null) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _tmpCalculatedfields.getHasContestPage() ? 1 : 0;
          }
          if (_tmp_10 == null) {
            statement.bindNull(37);
          } else {
            statement.bindLong(37, _tmp_10);
          }
          final Integer _tmp_11;
          if (_tmpCalculatedfields.isDateTba() == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmpCalculatedfields.isDateTba() ? 1 : 0;
          }
          if (_tmp_11 == null) {
            statement.bindNull(38);
          } else {
            statement.bindLong(38, _tmp_11);
          }
          final Integer _tmp_12;
          if (_tmpCalculatedfields.isLiveGameInProgress() == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _tmpCalculatedfields.isLiveGameInProgress() ? 1 : 0;
          }
          if (_tmp_12 == null) {
            statement.bindNull(39);
          } else {
            statement.bindLong(39, _tmp_12);
          }
          final Integer _tmp_13;
          if (_tmpCalculatedfields.isTimeTba() == null) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _tmpCalculatedfields.isTimeTba() ? 1 : 0;
          }
          if (_tmp_13 == null) {
            statement.bindNull(40);
          } else {
            statement.bindLong(40, _tmp_13);
          }
          if (_tmpCalculatedfields.getOvertimeAlias() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpCalculatedfields.getOvertimeAlias());
          }
          if (_tmpCalculatedfields.getOvertimePeriodsPlayed() == null) {
            statement.bindNull(42);
          } else {
            statement.bindLong(42, _tmpCalculatedfields.getOvertimePeriodsPlayed());
          }
          if (_tmpCalculatedfields.getOvertimeShortAlias() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpCalculatedfields.getOvertimeShortAlias());
          }
          if (_tmpCalculatedfields.getReasonWhyCannotEnterScores() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpCalculatedfields.getReasonWhyCannotEnterScores());
          }
          final String _tmp_14 = __stringListConverter.stringListToJson(_tmpCalculatedfields.getRolesWhoCanEnterScores());
          if (_tmp_14 == null) {
            statement.bindNull(45);
          } else {
            statement.bindString(45, _tmp_14);
          }
          final String _tmp_15 = __scoresContestTeamCalculatedConverter.scoresTeamsCalculatedToJson(_tmpCalculatedfields.getTeamsCalculated());
          if (_tmp_15 == null) {
            statement.bindNull(46);
          } else {
            statement.bindString(46, _tmp_15);
          }
          if (_tmpCalculatedfields.getEndsOn() == null) {
            statement.bindNull(47);
          } else {
            statement.bindString(47, _tmpCalculatedfields.getEndsOn());
          }
        } else {
          // Passing a contest whose calculatedFields is null through update wipes all 27 embedded
          // columns of the stored row.
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
          statement.bindNull(43);
          statement.bindNull(44);
          statement.bindNull(45);
          statement.bindNull(46);
          statement.bindNull(47);
        }
        // Index 48 fills the WHERE placeholder. It comes from the same getter as index 1, so an
        // update always selects the row by the entity's own contestId and writes that same id
        // back; this method cannot rename a row's key.
        if (entity.getContestId() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getContestId());
        }
      }
    };
    // Shared statement for clearing the table. It goes through acquire and release so that one
    // compiled statement can be reused across calls.
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but keeps the table and its schema. Despite the method's name, no DROP
        // TABLE is issued, so later inserts work without recreating anything.
        final String _query = "DELETE FROM TB_SCORES_CONTEST";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ScoresContest contest) {
    // Room throws here if this blocking call is made while a coroutine-based transaction is active
    // on the database. That check guards against a blocking call waiting on a transaction held by
    // a suspended coroutine.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful and end is the usual commit pattern. The changes commit only when
    // setTransactionSuccessful has run before endTransaction.
    __db.beginTransaction();
    try {
      // Binds the 47 values and runs the INSERT OR REPLACE. The row id that the adapter produces
      // is discarded.
      __insertionAdapterOfScoresContest.insert(contest);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws. Without the success mark, ending the transaction rolls
      // back whatever was written.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends ScoresContest> contests) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list and reuses one compiled statement, binding each contest in
      // turn before executing it. The order of the list is the order of the writes, so with
      // duplicate contestIds in one list the later entry replaces the earlier one.
      __insertionAdapterOfScoresContest.insert(contests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ScoresContest contest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deletion runs inside the transaction, and the Flow observers are told of the change
      // only after it commits.
      __deletionAdapterOfScoresContest.handle(contest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ScoresContest contest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScoresContest.handle(contest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dropTable() {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, or a new one if another call is already
    // using it. Every acquire must be paired with the release below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropTable.acquire();
    try {
      // The transaction sits inside the outer try, so the statement is released even when
      // beginTransaction or the delete itself throws.
      __db.beginTransaction();
      try {
        // Runs the DELETE. The number of removed rows is returned but not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back for reuse. Without this release, later calls would keep compiling
      // new statements.
      __preparedStmtOfDropTable.release(_stmt);
    }
  }

  @Override
  public Flow<List<ScoresContest>> getScoreboardContests() {
    // The query has no ORDER BY, so the order of rows is whatever SQLite produces. Callers that
    // need a sorted list must sort it themselves.
    final String _sql = "SELECT * FROM TB_SCORES_CONTEST";
    // Takes a pooled query object with zero bind arguments, which fits the query because it has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means each run is not wrapped in a transaction. The table array is the
    // set of tables whose invalidation causes a new query, so writes to other tables do not wake
    // this Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TB_SCORES_CONTEST"}, new Callable<List<ScoresContest>>() {
      @Override
      public List<ScoresContest> call() throws Exception {
        // The two trailing arguments request no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, instead of
          // assuming an order for SELECT *. A missing column makes CursorUtil throw, which ends
          // the Flow with that error.
          final int _cursorIndexOfContestId = CursorUtil.getColumnIndexOrThrow(_cursor, "contestId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCode");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfHasResult = CursorUtil.getColumnIndexOrThrow(_cursor, "hasResult");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsMultiTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiTeam");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNfhsStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nfhsStreamUrl");
          final int _cursorIndexOfGoFanUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "goFanUrl");
          final int _cursorIndexOfIsGameOfTheWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "isGameOfTheWeek");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfSportSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportSeasonId");
          final int _cursorIndexOfSportSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "sportSeasonName");
          final int _cursorIndexOfTournamentBracketId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentBracketId");
          final int _cursorIndexOfTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentId");
          final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
          final int _cursorIndexOfVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "videos");
          final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfAllowEditContestResults = CursorUtil.getColumnIndexOrThrow(_cursor, "allowEditContestResults");
          final int _cursorIndexOfAllowReportFinalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "allowReportFinalScore");
          final int _cursorIndexOfBracketGameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "bracketGameIndex");
          final int _cursorIndexOfBracketGamesInMatchup = CursorUtil.getColumnIndexOrThrow(_cursor, "bracketGamesInMatchup");
          final int _cursorIndexOfBracketIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "bracketIsPublished");
          // The embedded contestId is read from the column calculatedfields_contestId, which is
          // why this index variable has the _1 suffix, keeping it apart from the top-level
          // contestId index.
          final int _cursorIndexOfContestId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedfields_contestId");
          final int _cursorIndexOfBracketMatchupID = CursorUtil.getColumnIndexOrThrow(_cursor, "bracketMatchupID");
          final int _cursorIndexOfCalculatedContestResult = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedContestResult");
          final int _cursorIndexOfCanonicalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "canonicalUrl");
          final int _cursorIndexOfContestAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "contestAlias");
          final int _cursorIndexOfContestState = CursorUtil.getColumnIndexOrThrow(_cursor, "contestState");
          final int _cursorIndexOfCurrentLiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLiveTime");
          final int _cursorIndexOfCurrentLivePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLivePeriod");
          final int _cursorIndexOfCurrentScorerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "currentScorerFirstName");
          final int _cursorIndexOfCurrentScorerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "currentScorerLastName");
          final int _cursorIndexOfCurrentScorerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentScorerUserId");
          final int _cursorIndexOfHasContestPage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasContestPage");
          final int _cursorIndexOfIsDateTba = CursorUtil.getColumnIndexOrThrow(_cursor, "isDateTba");
          final int _cursorIndexOfIsLiveGameInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveGameInProgress");
          final int _cursorIndexOfIsTimeTba = CursorUtil.getColumnIndexOrThrow(_cursor, "isTimeTba");
          final int _cursorIndexOfOvertimeAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "overtimeAlias");
          final int _cursorIndexOfOvertimePeriodsPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "overtimePeriodsPlayed");
          final int _cursorIndexOfOvertimeShortAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "overtimeShortAlias");
          final int _cursorIndexOfReasonWhyCannotEnterScores = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonWhyCannotEnterScores");
          final int _cursorIndexOfRolesWhoCanEnterScores = CursorUtil.getColumnIndexOrThrow(_cursor, "rolesWhoCanEnterScores");
          final int _cursorIndexOfTeamsCalculated = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsCalculated");
          final int _cursorIndexOfEndsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "endsOn");
          // The list is sized in advance from the row count. An empty table gives an empty list,
          // never null.
          final List<ScoresContest> _result = new ArrayList<ScoresContest>(_cursor.getCount());
          // Each pass turns the current row into one ScoresContest. Nullable columns are checked
          // with isNull first, because getString or getInt on a NULL would not give back null.
          while (_cursor.moveToNext()) {
            final ScoresContest _item;
            final String _tmpContestId;
            if (_cursor.isNull(_cursorIndexOfContestId)) {
              _tmpContestId = null;
            } else {
              _tmpContestId = _cursor.getString(_cursorIndexOfContestId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            // dateCode is read with getInt, matching the Integer that bind widened to a long when
            // the row was written.
            final Integer _tmpDateCode;
            if (_cursor.isNull(_cursorIndexOfDateCode)) {
              _tmpDateCode = null;
            } else {
              _tmpDateCode = _cursor.getInt(_cursorIndexOfDateCode);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            // Booleans are decoded by testing for non-zero: a stored 1 becomes true, 0 becomes
            // false, NULL stays null, and any other number such as 5 also becomes true.
            final Boolean _tmpHasResult;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasResult)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasResult);
            }
            if (_tmp == null) {
              _tmpHasResult = null;
            } else {
              _tmpHasResult = _tmp != 0;
            }
            final Boolean _tmpIsDeleted;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            if (_tmp_1 == null) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = _tmp_1 != 0;
            }
            final Boolean _tmpIsMultiTeam;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsMultiTeam)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsMultiTeam);
            }
            if (_tmp_2 == null) {
              _tmpIsMultiTeam = null;
            } else {
              _tmpIsMultiTeam = _tmp_2 != 0;
            }
            final String _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpNfhsStreamUrl;
            if (_cursor.isNull(_cursorIndexOfNfhsStreamUrl)) {
              _tmpNfhsStreamUrl = null;
            } else {
              _tmpNfhsStreamUrl = _cursor.getString(_cursorIndexOfNfhsStreamUrl);
            }
            final String _tmpGoFanUrl;
            if (_cursor.isNull(_cursorIndexOfGoFanUrl)) {
              _tmpGoFanUrl = null;
            } else {
              _tmpGoFanUrl = _cursor.getString(_cursorIndexOfGoFanUrl);
            }
            final Boolean _tmpIsGameOfTheWeek;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsGameOfTheWeek)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsGameOfTheWeek);
            }
            if (_tmp_3 == null) {
              _tmpIsGameOfTheWeek = null;
            } else {
              _tmpIsGameOfTheWeek = _tmp_3 != 0;
            }
            final String _tmpSport;
            if (_cursor.isNull(_cursorIndexOfSport)) {
              _tmpSport = null;
            } else {
              _tmpSport = _cursor.getString(_cursorIndexOfSport);
            }
            final String _tmpSportSeasonId;
            if (_cursor.isNull(_cursorIndexOfSportSeasonId)) {
              _tmpSportSeasonId = null;
            } else {
              _tmpSportSeasonId = _cursor.getString(_cursorIndexOfSportSeasonId);
            }
            final String _tmpSportSeasonName;
            if (_cursor.isNull(_cursorIndexOfSportSeasonName)) {
              _tmpSportSeasonName = null;
            } else {
              _tmpSportSeasonName = _cursor.getString(_cursorIndexOfSportSeasonName);
            }
            final String _tmpTournamentBracketId;
            if (_cursor.isNull(_cursorIndexOfTournamentBracketId)) {
              _tmpTournamentBracketId = null;
            } else {
              _tmpTournamentBracketId = _cursor.getString(_cursorIndexOfTournamentBracketId);
            }
            final String _tmpTournamentId;
            if (_cursor.isNull(_cursorIndexOfTournamentId)) {
              _tmpTournamentId = null;
            } else {
              _tmpTournamentId = _cursor.getString(_cursorIndexOfTournamentId);
            }
            // The raw string for teams is read first. When the column is NULL, the converter
            // receives null, and what comes back for null is left to scoresTeamToList.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTeams)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTeams);
            }
            final List<Team> _tmpTeams;
            _tmpTeams = __scoresContestTeamConverter.scoresTeamToList(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVideos)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfVideos);
            }
            final List<Video> _tmpVideos;
            // The videos string goes through the same converter object that wrote it, so the two
            // directions stay consistent.
            _tmpVideos = __videoConverter.videoToList(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfWeather)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfWeather);
            }
            final Weather _tmpWeather;
            // Weather is rebuilt from its single stored string through toValue, the counterpart of
            // the toJson used when writing.
            _tmpWeather = __scoresWeatherConverter.toValue(_tmp_6);
            // Rebuilds the embedded CalculatedFields. It is null exactly when all 27 of its
            // columns are NULL, and otherwise it is built with null for each column that holds
            // NULL.
            final CalculatedFields _tmpCalculatedfields;
            final boolean _cond;
            // Checks all 27 embedded columns. If, for example, only isTimeTba is stored as 0, this
            // test fails and a CalculatedFields is built whose isTimeTba is false and whose other
            // members are null.
            if (_cursor.isNull(_cursorIndexOfAllowEditContestResults) && _cursor.isNull(_cursorIndexOfAllowReportFinalScore) && _cursor.isNull(_cursorIndexOfBracketGameIndex) && _cursor.isNull(_cursorIndexOfBracketGamesInMatchup) && _cursor.isNull(_cursorIndexOfBracketIsPublished) && _cursor.isNull(_cursorIndexOfContestId_1) && _cursor.isNull(_cursorIndexOfBracketMatchupID) && _cursor.isNull(_cursorIndexOfCalculatedContestResult) && _cursor.isNull(_cursorIndexOfCanonicalUrl) && _cursor.isNull(_cursorIndexOfContestAlias) && _cursor.isNull(_cursorIndexOfContestState) && _cursor.isNull(_cursorIndexOfCurrentLiveTime) && _cursor.isNull(_cursorIndexOfCurrentLivePeriod) && _cursor.isNull(_cursorIndexOfCurrentScorerFirstName) && _cursor.isNull(_cursorIndexOfCurrentScorerLastName) && _cursor.isNull(_cursorIndexOfCurrentScorerUserId) && _cursor.isNull(_cursorIndexOfHasContestPage) && _cursor.isNull(_cursorIndexOfIsDateTba) && _cursor.isNull(_cursorIndexOfIsLiveGameInProgress) && _cursor.isNull(_cursorIndexOfIsTimeTba) && _cursor.isNull(_cursorIndexOfOvertimeAlias) && _cursor.isNull(_cursorIndexOfOvertimePeriodsPlayed) && _cursor.isNull(_cursorIndexOfOvertimeShortAlias) && _cursor.isNull(_cursorIndexOfReasonWhyCannotEnterScores) && _cursor.isNull(_cursorIndexOfRolesWhoCanEnterScores) && _cursor.isNull(_cursorIndexOfTeamsCalculated) && _cursor.isNull(_cursorIndexOfEndsOn)) {
              _cond = true;
            } else {
              _cond = false;
            }
            // True means every embedded column was NULL, which is also the state that binding a
            // null CalculatedFields produces.
            if (_cond) {
              _tmpCalculatedfields = null;
            } else {
              // Each embedded member is decoded with the same rules as the top-level fields:
              // integer flags through a non-zero test, and numbers and strings kept null when the
              // column is NULL.
              final Boolean _tmpAllowEditContestResults;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfAllowEditContestResults)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfAllowEditContestResults);
              }
              if (_tmp_7 == null) {
                _tmpAllowEditContestResults = null;
              } else {
                _tmpAllowEditContestResults = _tmp_7 != 0;
              }
              final Boolean _tmpAllowReportFinalScore;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfAllowReportFinalScore)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfAllowReportFinalScore);
              }
              if (_tmp_8 == null) {
                _tmpAllowReportFinalScore = null;
              } else {
                _tmpAllowReportFinalScore = _tmp_8 != 0;
              }
              final Integer _tmpBracketGameIndex;
              if (_cursor.isNull(_cursorIndexOfBracketGameIndex)) {
                _tmpBracketGameIndex = null;
              } else {
                _tmpBracketGameIndex = _cursor.getInt(_cursorIndexOfBracketGameIndex);
              }
              final Integer _tmpBracketGamesInMatchup;
              if (_cursor.isNull(_cursorIndexOfBracketGamesInMatchup)) {
                _tmpBracketGamesInMatchup = null;
              } else {
                _tmpBracketGamesInMatchup = _cursor.getInt(_cursorIndexOfBracketGamesInMatchup);
              }
              final Boolean _tmpBracketIsPublished;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfBracketIsPublished)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfBracketIsPublished);
              }
              if (_tmp_9 == null) {
                _tmpBracketIsPublished = null;
              } else {
                _tmpBracketIsPublished = _tmp_9 != 0;
              }
              // Taken from calculatedfields_contestId and handed to CalculatedFields, separate
              // from the top-level contestId that goes to ScoresContest.
              final String _tmpContestId_1;
              if (_cursor.isNull(_cursorIndexOfContestId_1)) {
                _tmpContestId_1 = null;
              } else {
                _tmpContestId_1 = _cursor.getString(_cursorIndexOfContestId_1);
              }
              final String _tmpBracketMatchupID;
              if (_cursor.isNull(_cursorIndexOfBracketMatchupID)) {
                _tmpBracketMatchupID = null;
              } else {
                _tmpBracketMatchupID = _cursor.getString(_cursorIndexOfBracketMatchupID);
              }
              final Integer _tmpCalculatedContestResult;
              if (_cursor.isNull(_cursorIndexOfCalculatedContestResult)) {
                _tmpCalculatedContestResult = null;
              } else {
                _tmpCalculatedContestResult = _cursor.getInt(_cursorIndexOfCalculatedContestResult);
              }
              final String _tmpCanonicalUrl;
              if (_cursor.isNull(_cursorIndexOfCanonicalUrl)) {
                _tmpCanonicalUrl = null;
              } else {
                _tmpCanonicalUrl = _cursor.getString(_cursorIndexOfCanonicalUrl);
              }
              final String _tmpContestAlias;
              if (_cursor.isNull(_cursorIndexOfContestAlias)) {
                _tmpContestAlias = null;
              } else {
                _tmpContestAlias = _cursor.getString(_cursorIndexOfContestAlias);
              }
              final Integer _tmpContestState;
              if (_cursor.isNull(_cursorIndexOfContestState)) {
                _tmpContestState = null;
              } else {
                _tmpContestState = _cursor.getInt(_cursorIndexOfContestState);
              }
              final String _tmpCurrentLiveTime;
              if (_cursor.isNull(_cursorIndexOfCurrentLiveTime)) {
                _tmpCurrentLiveTime = null;
              } else {
                _tmpCurrentLiveTime = _cursor.getString(_cursorIndexOfCurrentLiveTime);
              }
              final String _tmpCurrentLivePeriod;
              if (_cursor.isNull(_cursorIndexOfCurrentLivePeriod)) {
                _tmpCurrentLivePeriod = null;
              } else {
                _tmpCurrentLivePeriod = _cursor.getString(_cursorIndexOfCurrentLivePeriod);
              }
              final String _tmpCurrentScorerFirstName;
              if (_cursor.isNull(_cursorIndexOfCurrentScorerFirstName)) {
                _tmpCurrentScorerFirstName = null;
              } else {
                _tmpCurrentScorerFirstName = _cursor.getString(_cursorIndexOfCurrentScorerFirstName);
              }
              final String _tmpCurrentScorerLastName;
              if (_cursor.isNull(_cursorIndexOfCurrentScorerLastName)) {
                _tmpCurrentScorerLastName = null;
              } else {
                _tmpCurrentScorerLastName = _cursor.getString(_cursorIndexOfCurrentScorerLastName);
              }
              final String _tmpCurrentScorerUserId;
              if (_cursor.isNull(_cursorIndexOfCurrentScorerUserId)) {
                _tmpCurrentScorerUserId = null;
              } else {
                _tmpCurrentScorerUserId = _cursor.getString(_cursorIndexOfCurrentScorerUserId);
              }
              final Boolean _tmpHasContestPage;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfHasContestPage)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfHasContestPage);
              }
              if (_tmp_10 == null) {
                _tmpHasContestPage = null;
              } else {
                _tmpHasContestPage = _tmp_10 != 0;
              }
              final Boolean _tmpIsDateTba;
              final Integer _tmp_11;
              if (_cursor.isNull(_cursorIndexOfIsDateTba)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfIsDateTba);
              }
              if (_tmp_11 == null) {
                _tmpIsDateTba = null;
              } else {
                _tmpIsDateTba = _tmp_11 != 0;
              }
              final Boolean _tmpIsLiveGameInProgress;
              final Integer _tmp_12;
              if (_cursor.isNull(_cursorIndexOfIsLiveGameInProgress)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getInt(_cursorIndexOfIsLiveGameInProgress);
              }
              if (_tmp_12 == null) {
                _tmpIsLiveGameInProgress = null;
              } else {
                _tmpIsLiveGameInProgress = _tmp_12 != 0;
              }
              final Boolean _tmpIsTimeTba;
              final Integer _tmp_13;
              if (_cursor.isNull(_cursorIndexOfIsTimeTba)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getInt(_cursorIndexOfIsTimeTba);
              }
              if (_tmp_13 == null) {
                _tmpIsTimeTba = null;
              } else {
                _tmpIsTimeTba = _tmp_13 != 0;
              }
              final String _tmpOvertimeAlias;
              if (_cursor.isNull(_cursorIndexOfOvertimeAlias)) {
                _tmpOvertimeAlias = null;
              } else {
                _tmpOvertimeAlias = _cursor.getString(_cursorIndexOfOvertimeAlias);
              }
              final Integer _tmpOvertimePeriodsPlayed;
              if (_cursor.isNull(_cursorIndexOfOvertimePeriodsPlayed)) {
                _tmpOvertimePeriodsPlayed = null;
              } else {
                _tmpOvertimePeriodsPlayed = _cursor.getInt(_cursorIndexOfOvertimePeriodsPlayed);
              }
              final String _tmpOvertimeShortAlias;
              if (_cursor.isNull(_cursorIndexOfOvertimeShortAlias)) {
                _tmpOvertimeShortAlias = null;
              } else {
                _tmpOvertimeShortAlias = _cursor.getString(_cursorIndexOfOvertimeShortAlias);
              }
              final String _tmpReasonWhyCannotEnterScores;
              if (_cursor.isNull(_cursorIndexOfReasonWhyCannotEnterScores)) {
                _tmpReasonWhyCannotEnterScores = null;
              } else {
                _tmpReasonWhyCannotEnterScores = _cursor.getString(_cursorIndexOfReasonWhyCannotEnterScores);
              }
              final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfRolesWhoCanEnterScores)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getString(_cursorIndexOfRolesWhoCanEnterScores);
              }
              final List<String> _tmpRolesWhoCanEnterScores;
              // The roles string is decoded by jsonToStringList on the same converter that wrote
              // it with stringListToJson. It receives null when the column is NULL.
              _tmpRolesWhoCanEnterScores = __stringListConverter.jsonToStringList(_tmp_14);
              final String _tmp_15;
              if (_cursor.isNull(_cursorIndexOfTeamsCalculated)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getString(_cursorIndexOfTeamsCalculated);
              }
              final List<TeamsCalculated> _tmpTeamsCalculated;
              // Turns the stored teamsCalculated string back into a List of TeamsCalculated
              // through the converter's paired method.
              _tmpTeamsCalculated = __scoresContestTeamCalculatedConverter.scoresTeamsCalculatedToList(_tmp_15);
              final String _tmpEndsOn;
              if (_cursor.isNull(_cursorIndexOfEndsOn)) {
                _tmpEndsOn = null;
              } else {
                _tmpEndsOn = _cursor.getString(_cursorIndexOfEndsOn);
              }
              // The arguments follow the CalculatedFields constructor order, which here matches
              // the column order from allowEditContestResults to endsOn. Adding a member means
              // adding a column read here as well.
              _tmpCalculatedfields = new CalculatedFields(_tmpAllowEditContestResults,_tmpAllowReportFinalScore,_tmpBracketGameIndex,_tmpBracketGamesInMatchup,_tmpBracketIsPublished,_tmpContestId_1,_tmpBracketMatchupID,_tmpCalculatedContestResult,_tmpCanonicalUrl,_tmpContestAlias,_tmpContestState,_tmpCurrentLiveTime,_tmpCurrentLivePeriod,_tmpCurrentScorerFirstName,_tmpCurrentScorerLastName,_tmpCurrentScorerUserId,_tmpHasContestPage,_tmpIsDateTba,_tmpIsLiveGameInProgress,_tmpIsTimeTba,_tmpOvertimeAlias,_tmpOvertimePeriodsPlayed,_tmpOvertimeShortAlias,_tmpReasonWhyCannotEnterScores,_tmpRolesWhoCanEnterScores,_tmpTeamsCalculated,_tmpEndsOn);
            }
            // The arguments follow the ScoresContest constructor rather than the column order: the
            // calculated fields come right after teams, before videos and weather. Reordering
            // these arguments would put values into the wrong properties with no compile error
            // wherever their types match.
            _item = new ScoresContest(_tmpContestId,_tmpDate,_tmpDateCode,_tmpGender,_tmpHasResult,_tmpIsDeleted,_tmpIsMultiTeam,_tmpLevel,_tmpLocation,_tmpNfhsStreamUrl,_tmpGoFanUrl,_tmpIsGameOfTheWeek,_tmpSport,_tmpSportSeasonId,_tmpSportSeasonName,_tmpTournamentBracketId,_tmpTournamentId,_tmpTeams,_tmpCalculatedfields,_tmpVideos,_tmpWeather);
            _result.add(_item);
          }
          // Returned as this emission's value. A table with no rows yields an empty list.
          return _result;
        } finally {
          // The cursor is closed even when a lookup or a converter throws, so a failed run does
          // not keep the cursor open.
          _cursor.close();
        }
      }

      // The pooled query is shared by every run of call, so it cannot be released after each
      // emission. It goes back to the pool only when this Callable is garbage-collected, after the
      // Flow no longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no converter instances to be supplied from outside. The five
  // converters it uses are created in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
