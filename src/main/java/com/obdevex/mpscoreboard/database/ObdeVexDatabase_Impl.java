/*
 * Creates, checks and opens the app's local SQLite store through Room, and hands out eight
 * data-access objects that read and write it. createOpenHelper wires a RoomOpenHelper whose
 * delegate builds eight data tables and one unique index, drops them on destructive migration, and
 * on every open compares each table with the column layout it expects. createInvalidationTracker
 * lists the same eight tables so observers hear about writes to them, and clearAllTables empties
 * them in one transaction. Each DAO accessor builds its implementation on first call under the
 * instance lock and returns that same object afterwards. The table list is repeated in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a table added in one place must be added in all five.
 */
package com.obdevex.mpscoreboard.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obdevex.mpscoreboard.database.following.FollowingAthleteDao;
import com.obdevex.mpscoreboard.database.following.FollowingAthleteDao_Impl;
import com.obdevex.mpscoreboard.database.following.FollowingTeamDao;
import com.obdevex.mpscoreboard.database.following.FollowingTeamDao_Impl;
import com.obdevex.mpscoreboard.database.latest.LatestDao;
import com.obdevex.mpscoreboard.database.latest.LatestDao_Impl;
import com.obdevex.mpscoreboard.database.school.SchoolDao;
import com.obdevex.mpscoreboard.database.school.SchoolDao_Impl;
import com.obdevex.mpscoreboard.database.scores.ContestDatesDao;
import com.obdevex.mpscoreboard.database.scores.ContestDatesDao_Impl;
import com.obdevex.mpscoreboard.database.scores.ScoreboardEntityDao;
import com.obdevex.mpscoreboard.database.scores.ScoreboardEntityDao_Impl;
import com.obdevex.mpscoreboard.database.scores.ScoreboardNotificationDao;
import com.obdevex.mpscoreboard.database.scores.ScoreboardNotificationDao_Impl;
import com.obdevex.mpscoreboard.database.scores.ScoresContestDao;
import com.obdevex.mpscoreboard.database.scores.ScoresContestDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that the Room builder instantiates; it supplies the open helper, the
 * invalidation tracker and the DAO singletons that the abstract ObdeVexDatabase declares. The
 * suppressed warnings cover the unchecked generic casts and deprecated Room helpers used in the
 * bodies below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ObdeVexDatabase_Impl extends ObdeVexDatabase {
  // Each DAO field starts null and is filled at most once by its accessor; volatile makes a fully
  // built instance visible to threads that read the field without taking the lock.
  private volatile SchoolDao _schoolDao;

  private volatile FollowingTeamDao _followingTeamDao;

  private volatile FollowingAthleteDao _followingAthleteDao;

  private volatile ContestDatesDao _contestDatesDao;

  // Filled by scoreboardContestDao(), not by an accessor named after the field, so search for that
  // method when tracing its use.
  private volatile ScoresContestDao _scoresContestDao;

  private volatile ScoreboardEntityDao _scoreboardEntityDao;

  private volatile LatestDao _latestDao;

  // Like the other DAO fields, it is never reset, so the object stays bound to this database
  // instance for its lifetime.
  private volatile ScoreboardNotificationDao _scoreboardNotificationDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for every connection; the callback below
  // decides what happens on create, open, migrate and validation.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 62 passed to the delegate is the schema version; on open, a stored version lower than
    // this makes RoomOpenHelper run registered migrations, or fall back to dropAllTables and
    // createAllTables when destructive migration is allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(62) {
      // Runs only when the database file is new (or after a destructive reset); every statement
      // uses IF NOT EXISTS, so running it against tables that already exist leaves them and their
      // rows untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // School rows are keyed by the text id, so inserting a second row with the same id
        // conflicts instead of adding a duplicate; city, name and viewType must be non-null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TB_SCHOOL` (`address` TEXT, `city` TEXT NOT NULL, `id` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, `metroId` TEXT, `metroName` TEXT, `name` TEXT NOT NULL, `nameFormatted` TEXT, `phone` TEXT, `state` TEXT, `url` TEXT, `zip` TEXT, `viewType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ever-growing userFavoriteTeamId values and never
        // reuse one from a deleted row, tracked through the sqlite_sequence table; schoolId and
        // schoolName are the only required text columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TB_FOLLOWING_TEAM` (`userFavoriteTeamId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `allSeasonId` TEXT, `season` TEXT, `gender` TEXT, `sport` TEXT, `level` TEXT, `schoolCity` TEXT, `schoolFormattedName` TEXT, `schoolId` TEXT NOT NULL, `schoolMascot` TEXT, `schoolMascotUrl` TEXT, `schoolName` TEXT NOT NULL, `schoolState` TEXT, `schoolColor1` TEXT, `schoolColor2` TEXT, `schoolColor3` TEXT, `schoolColor4` TEXT, `role` TEXT, `notificationSettings` TEXT, `teamDetailAllSeasonId` TEXT, `teamId` TEXT, `latestItems` TEXT, `schedules` TEXT, `canonicalUrl` TEXT, `conferenceStandingPlacement` TEXT, `conferenceWinLossTies` TEXT, `conferenceWinningPercentage` REAL, `leagueName` TEXT, `leagueAlias` TEXT, `awayWinLossTies` TEXT, `homeWinLossTies` TEXT, `neutralWinLossTies` TEXT, `overallWinLossTies` TEXT, `points` INTEGER, `pointsAgainst` INTEGER, `streak` INTEGER, `streakResult` TEXT, `winningPercentage` REAL)");
        // Athletes are keyed by careerProfileId; graduatingClass is NOT NULL, so the entity must
        // always carry a number there, for example 0 when unknown if the DAO writes a primitive.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TB_FOLLOWING_ATHLETE` (`careerProfileId` TEXT NOT NULL, `careerProfileFirstName` TEXT, `careerProfileLastName` TEXT, `graduatingClass` INTEGER NOT NULL, `photoUrl` TEXT, `schoolCity` TEXT, `schoolColor1` TEXT, `schoolColor2` TEXT, `schoolColor3` TEXT, `schoolColor4` TEXT, `schoolId` TEXT, `schoolMascot` TEXT, `schoolMascotUrl` TEXT, `schoolName` TEXT, `schoolState` TEXT, `userId` TEXT, `notificationSettings` TEXT, PRIMARY KEY(`careerProfileId`))");
        // One row per dateString; contestIds is required, so a date entry cannot exist without its
        // id list text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TB_CONTEST_DATE` (`dateString` TEXT NOT NULL, `contestDate` TEXT, `contestIds` TEXT NOT NULL, PRIMARY KEY(`dateString`))");
        // Contest rows are keyed by contestId; every other column is nullable, so reads must cope
        // with null for flags such as hasResult or isDeleted, which are stored as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TB_SCORES_CONTEST` (`contestId` TEXT NOT NULL, `date` TEXT, `dateCode` INTEGER, `gender` TEXT, `hasResult` INTEGER, `isDeleted` INTEGER, `isMultiTeam` INTEGER, `level` TEXT, `location` TEXT, `nfhsStreamUrl` TEXT, `goFanUrl` TEXT, `isGameOfTheWeek` INTEGER, `sport` TEXT, `sportSeasonId` TEXT, `sportSeasonName` TEXT, `tournamentBracketId` TEXT, `tournamentId` TEXT, `teams` TEXT, `videos` TEXT, `weather` TEXT, `allowEditContestResults` INTEGER, `allowReportFinalScore` INTEGER, `bracketGameIndex` INTEGER, `bracketGamesInMatchup` INTEGER, `bracketIsPublished` INTEGER, `calculatedfields_contestId` TEXT, `bracketMatchupID` TEXT, `calculatedContestResult` INTEGER, `canonicalUrl` TEXT, `contestAlias` TEXT, `contestState` INTEGER, `currentLiveTime` TEXT, `currentLivePeriod` TEXT, `currentScorerFirstName` TEXT, `currentScorerLastName` TEXT, `currentScorerUserId` TEXT, `hasContestPage` INTEGER, `isDateTba` INTEGER, `isLiveGameInProgress` INTEGER, `isTimeTba` INTEGER, `overtimeAlias` TEXT, `overtimePeriodsPlayed` INTEGER, `overtimeShortAlias` TEXT, `reasonWhyCannotEnterScores` TEXT, `rolesWhoCanEnterScores` TEXT, `teamsCalculated` TEXT, `endsOn` TEXT, PRIMARY KEY(`contestId`))");
        // Here the text id is not the key: scoreboardEntityId is the autoincrementing primary key,
        // so two rows may share the same id value as long as the unique index below is not
        // violated.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TB_SCOREBOARD_ENTITY` (`type` TEXT NOT NULL, `typeAlias` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `sectionName` TEXT NOT NULL, `sport` TEXT NOT NULL, `gender` TEXT NOT NULL, `code` TEXT, `level` TEXT NOT NULL, `excludetbadate` INTEGER NOT NULL, `scoreboardEntityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The unique index rejects a second row with the same name, type, sport and gender; for
        // example inserting two rows that differ only in level fails or is resolved by the DAO's
        // conflict strategy.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TB_SCOREBOARD_ENTITY_name_type_sport_gender` ON `TB_SCOREBOARD_ENTITY` (`name`, `type`, `sport`, `gender`)");
        // Holds the serialized latest-content lists as text columns under an autoincrementing
        // integer id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TB_LATEST` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articles` TEXT, `nationalRankings` TEXT, `stateRankings` TEXT, `videos` TEXT, `videoShorts` TEXT, `photoGalleries` TEXT, `teamRankings` TEXT, `standings` TEXT)");
        // Per-contest notification switches, each stored as a required INTEGER; contestDate alone
        // may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TB_SCOREBOARD_NOTIFICATION` (`contestId` TEXT NOT NULL, `finalScore` INTEGER NOT NULL, `qtrScore` INTEGER NOT NULL, `allScoringUpdates` INTEGER NOT NULL, `gameReporterStatus` INTEGER NOT NULL, `gameStart` INTEGER NOT NULL, `redZone` INTEGER NOT NULL, `possessionUpdate` INTEGER NOT NULL, `gameDelayed_Postponed` INTEGER NOT NULL, `upcomingGames` INTEGER NOT NULL, `contestDate` INTEGER, PRIMARY KEY(`contestId`))");
        // Room's bookkeeping table, created alongside the data tables so the schema identity can
        // be recorded in the same pass.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity string into the single row with key 42; RoomOpenHelper compares this
        // stored value with the first string passed after the delegate, so both must stay
        // identical or opening the file fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4941bcaaac263a4ff65e1d8b00a12cd')");
      }

      // Called when Room resets the schema instead of migrating it; drops all eight data tables so
      // createAllTables can rebuild them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // DROP TABLE IF EXISTS tolerates a table that an older schema never had, so a partial or
        // older file still resets without error.
        db.execSQL("DROP TABLE IF EXISTS `TB_SCHOOL`");
        db.execSQL("DROP TABLE IF EXISTS `TB_FOLLOWING_TEAM`");
        db.execSQL("DROP TABLE IF EXISTS `TB_FOLLOWING_ATHLETE`");
        db.execSQL("DROP TABLE IF EXISTS `TB_CONTEST_DATE`");
        db.execSQL("DROP TABLE IF EXISTS `TB_SCORES_CONTEST`");
        db.execSQL("DROP TABLE IF EXISTS `TB_SCOREBOARD_ENTITY`");
        db.execSQL("DROP TABLE IF EXISTS `TB_LATEST`");
        db.execSQL("DROP TABLE IF EXISTS `TB_SCOREBOARD_NOTIFICATION`");
        // Callbacks registered on the builder are told after the drops, so an
        // onDestructiveMigration handler sees the empty schema and can react to the lost data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file; only forwards to builder callbacks, in
      // registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the live connection on the base class before anything else, so queries issued by
        // callbacks below go through this handle.
        mDatabase = db;
        // Sets up the invalidation tracker's bookkeeping on this connection before user callbacks
        // run, so writes made inside those callbacks are already tracked.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step; dropping the triggers that keep full-text tables in sync
      // lets migrations alter or replace tables without those triggers firing on half-changed
      // data.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to rebuild after migration because this schema declares no full-text tables or
      // views that would need their triggers restored.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the file and
      // returns at the first mismatch; a false result makes RoomOpenHelper throw with the message,
      // so one wrong table stops the database from opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column takes name, SQL type affinity, not-null flag, primary-key position (0 when
        // the column is not part of the key), default value and an origin marker; the map's
        // initial capacity equals the column count, 14.
        final HashMap<String, TableInfo.Column> _columnsTBSCHOOL = new HashMap<String, TableInfo.Column>(14);
        _columnsTBSCHOOL.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCHOOL.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks id as the first and only primary-key column; a composite key would
        // number its columns 1, 2 and so on.
        _columnsTBSCHOOL.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCHOOL.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCHOOL.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCHOOL.put("metroId", new TableInfo.Column("metroId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCHOOL.put("metroName", new TableInfo.Column("metroName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCHOOL.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCHOOL.put("nameFormatted", new TableInfo.Column("nameFormatted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCHOOL.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCHOOL.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCHOOL.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCHOOL.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCHOOL.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected, so an extra index added to TB_SCHOOL by
        // hand would also make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBSCHOOL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBSCHOOL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBSCHOOL = new TableInfo("TB_SCHOOL", _columnsTBSCHOOL, _foreignKeysTBSCHOOL, _indicesTBSCHOOL);
        final TableInfo _existingTBSCHOOL = TableInfo.read(db, "TB_SCHOOL");
        // Equality covers every column's name, affinity, nullability and key position; for example
        // a file where city was created without NOT NULL does not match because the expected
        // column has notNull true.
        if (!_infoTBSCHOOL.equals(_existingTBSCHOOL)) {
          // The message names the table and the model class, then prints the expected and found
          // layouts so the differing column can be spotted in the crash text.
          return new RoomOpenHelper.ValidationResult(false, "TB_SCHOOL(com.obdevex.mpscoreboard.model.search.schoolsearch.School).\n"
                  + " Expected:\n" + _infoTBSCHOOL + "\n"
                  + " Found:\n" + _existingTBSCHOOL);
        }
        // 38 columns, matching the CREATE statement for TB_FOLLOWING_TEAM; a column added there
        // but not here, or the reverse, makes every open fail.
        final HashMap<String, TableInfo.Column> _columnsTBFOLLOWINGTEAM = new HashMap<String, TableInfo.Column>(38);
        // Declared as key position 1 with not-null true, which matches an INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL column.
        _columnsTBFOLLOWINGTEAM.put("userFavoriteTeamId", new TableInfo.Column("userFavoriteTeamId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("allSeasonId", new TableInfo.Column("allSeasonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("sport", new TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("schoolCity", new TableInfo.Column("schoolCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("schoolFormattedName", new TableInfo.Column("schoolFormattedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("schoolId", new TableInfo.Column("schoolId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("schoolMascot", new TableInfo.Column("schoolMascot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("schoolMascotUrl", new TableInfo.Column("schoolMascotUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("schoolName", new TableInfo.Column("schoolName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("schoolState", new TableInfo.Column("schoolState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("schoolColor1", new TableInfo.Column("schoolColor1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("schoolColor2", new TableInfo.Column("schoolColor2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("schoolColor3", new TableInfo.Column("schoolColor3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("schoolColor4", new TableInfo.Column("schoolColor4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("notificationSettings", new TableInfo.Column("notificationSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("teamDetailAllSeasonId", new TableInfo.Column("teamDetailAllSeasonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("teamId", new TableInfo.Column("teamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("latestItems", new TableInfo.Column("latestItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("schedules", new TableInfo.Column("schedules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("canonicalUrl", new TableInfo.Column("canonicalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("conferenceStandingPlacement", new TableInfo.Column("conferenceStandingPlacement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("conferenceWinLossTies", new TableInfo.Column("conferenceWinLossTies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL affinity is expected for the percentage columns, so a file where they were created
        // as TEXT or INTEGER is rejected.
        _columnsTBFOLLOWINGTEAM.put("conferenceWinningPercentage", new TableInfo.Column("conferenceWinningPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("leagueName", new TableInfo.Column("leagueName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("leagueAlias", new TableInfo.Column("leagueAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("awayWinLossTies", new TableInfo.Column("awayWinLossTies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("homeWinLossTies", new TableInfo.Column("homeWinLossTies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("neutralWinLossTies", new TableInfo.Column("neutralWinLossTies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("overallWinLossTies", new TableInfo.Column("overallWinLossTies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The points columns are nullable INTEGER, unlike the athlete table's graduatingClass,
        // which is required.
        _columnsTBFOLLOWINGTEAM.put("points", new TableInfo.Column("points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("pointsAgainst", new TableInfo.Column("pointsAgainst", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("streak", new TableInfo.Column("streak", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("streakResult", new TableInfo.Column("streakResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGTEAM.put("winningPercentage", new TableInfo.Column("winningPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBFOLLOWINGTEAM = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBFOLLOWINGTEAM = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBFOLLOWINGTEAM = new TableInfo("TB_FOLLOWING_TEAM", _columnsTBFOLLOWINGTEAM, _foreignKeysTBFOLLOWINGTEAM, _indicesTBFOLLOWINGTEAM);
        final TableInfo _existingTBFOLLOWINGTEAM = TableInfo.read(db, "TB_FOLLOWING_TEAM");
        if (!_infoTBFOLLOWINGTEAM.equals(_existingTBFOLLOWINGTEAM)) {
          return new RoomOpenHelper.ValidationResult(false, "TB_FOLLOWING_TEAM(com.obdevex.mpscoreboard.model.favorites.Team).\n"
                  + " Expected:\n" + _infoTBFOLLOWINGTEAM + "\n"
                  + " Found:\n" + _existingTBFOLLOWINGTEAM);
        }
        // 17 expected columns for TB_FOLLOWING_ATHLETE, keyed by careerProfileId alone.
        final HashMap<String, TableInfo.Column> _columnsTBFOLLOWINGATHLETE = new HashMap<String, TableInfo.Column>(17);
        _columnsTBFOLLOWINGATHLETE.put("careerProfileId", new TableInfo.Column("careerProfileId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("careerProfileFirstName", new TableInfo.Column("careerProfileFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("careerProfileLastName", new TableInfo.Column("careerProfileLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Not-null true here must match the NOT NULL on graduatingClass in the CREATE statement.
        _columnsTBFOLLOWINGATHLETE.put("graduatingClass", new TableInfo.Column("graduatingClass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("schoolCity", new TableInfo.Column("schoolCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("schoolColor1", new TableInfo.Column("schoolColor1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("schoolColor2", new TableInfo.Column("schoolColor2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("schoolColor3", new TableInfo.Column("schoolColor3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("schoolColor4", new TableInfo.Column("schoolColor4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("schoolId", new TableInfo.Column("schoolId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("schoolMascot", new TableInfo.Column("schoolMascot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("schoolMascotUrl", new TableInfo.Column("schoolMascotUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("schoolName", new TableInfo.Column("schoolName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("schoolState", new TableInfo.Column("schoolState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBFOLLOWINGATHLETE.put("notificationSettings", new TableInfo.Column("notificationSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBFOLLOWINGATHLETE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBFOLLOWINGATHLETE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBFOLLOWINGATHLETE = new TableInfo("TB_FOLLOWING_ATHLETE", _columnsTBFOLLOWINGATHLETE, _foreignKeysTBFOLLOWINGATHLETE, _indicesTBFOLLOWINGATHLETE);
        final TableInfo _existingTBFOLLOWINGATHLETE = TableInfo.read(db, "TB_FOLLOWING_ATHLETE");
        if (!_infoTBFOLLOWINGATHLETE.equals(_existingTBFOLLOWINGATHLETE)) {
          return new RoomOpenHelper.ValidationResult(false, "TB_FOLLOWING_ATHLETE(com.obdevex.mpscoreboard.model.favorites.AthleteModel).\n"
                  + " Expected:\n" + _infoTBFOLLOWINGATHLETE + "\n"
                  + " Found:\n" + _existingTBFOLLOWINGATHLETE);
        }
        // Three columns; dateString is the key and contestIds the only other required one.
        final HashMap<String, TableInfo.Column> _columnsTBCONTESTDATE = new HashMap<String, TableInfo.Column>(3);
        _columnsTBCONTESTDATE.put("dateString", new TableInfo.Column("dateString", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCONTESTDATE.put("contestDate", new TableInfo.Column("contestDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBCONTESTDATE.put("contestIds", new TableInfo.Column("contestIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBCONTESTDATE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBCONTESTDATE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBCONTESTDATE = new TableInfo("TB_CONTEST_DATE", _columnsTBCONTESTDATE, _foreignKeysTBCONTESTDATE, _indicesTBCONTESTDATE);
        final TableInfo _existingTBCONTESTDATE = TableInfo.read(db, "TB_CONTEST_DATE");
        if (!_infoTBCONTESTDATE.equals(_existingTBCONTESTDATE)) {
          return new RoomOpenHelper.ValidationResult(false, "TB_CONTEST_DATE(com.obdevex.mpscoreboard.model.scores.ContestDate).\n"
                  + " Expected:\n" + _infoTBCONTESTDATE + "\n"
                  + " Found:\n" + _existingTBCONTESTDATE);
        }
        // 47 expected columns for TB_SCORES_CONTEST; only contestId is required, every other
        // column expects notNull false.
        final HashMap<String, TableInfo.Column> _columnsTBSCORESCONTEST = new HashMap<String, TableInfo.Column>(47);
        _columnsTBSCORESCONTEST.put("contestId", new TableInfo.Column("contestId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("dateCode", new TableInfo.Column("dateCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("hasResult", new TableInfo.Column("hasResult", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("isMultiTeam", new TableInfo.Column("isMultiTeam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("nfhsStreamUrl", new TableInfo.Column("nfhsStreamUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("goFanUrl", new TableInfo.Column("goFanUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("isGameOfTheWeek", new TableInfo.Column("isGameOfTheWeek", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("sport", new TableInfo.Column("sport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("sportSeasonId", new TableInfo.Column("sportSeasonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("sportSeasonName", new TableInfo.Column("sportSeasonName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("tournamentBracketId", new TableInfo.Column("tournamentBracketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("tournamentId", new TableInfo.Column("tournamentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("teams", new TableInfo.Column("teams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("weather", new TableInfo.Column("weather", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("allowEditContestResults", new TableInfo.Column("allowEditContestResults", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("allowReportFinalScore", new TableInfo.Column("allowReportFinalScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("bracketGameIndex", new TableInfo.Column("bracketGameIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("bracketGamesInMatchup", new TableInfo.Column("bracketGamesInMatchup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("bracketIsPublished", new TableInfo.Column("bracketIsPublished", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // calculatedfields_contestId is a column separate from contestId, so both must exist in
        // the file for validation to pass.
        _columnsTBSCORESCONTEST.put("calculatedfields_contestId", new TableInfo.Column("calculatedfields_contestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("bracketMatchupID", new TableInfo.Column("bracketMatchupID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("calculatedContestResult", new TableInfo.Column("calculatedContestResult", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("canonicalUrl", new TableInfo.Column("canonicalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("contestAlias", new TableInfo.Column("contestAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // contestState is expected as INTEGER, so whatever value the model holds is written as a
        // number, not as text.
        _columnsTBSCORESCONTEST.put("contestState", new TableInfo.Column("contestState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("currentLiveTime", new TableInfo.Column("currentLiveTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("currentLivePeriod", new TableInfo.Column("currentLivePeriod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("currentScorerFirstName", new TableInfo.Column("currentScorerFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("currentScorerLastName", new TableInfo.Column("currentScorerLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("currentScorerUserId", new TableInfo.Column("currentScorerUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("hasContestPage", new TableInfo.Column("hasContestPage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("isDateTba", new TableInfo.Column("isDateTba", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("isLiveGameInProgress", new TableInfo.Column("isLiveGameInProgress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("isTimeTba", new TableInfo.Column("isTimeTba", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("overtimeAlias", new TableInfo.Column("overtimeAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("overtimePeriodsPlayed", new TableInfo.Column("overtimePeriodsPlayed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("overtimeShortAlias", new TableInfo.Column("overtimeShortAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("reasonWhyCannotEnterScores", new TableInfo.Column("reasonWhyCannotEnterScores", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("rolesWhoCanEnterScores", new TableInfo.Column("rolesWhoCanEnterScores", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCORESCONTEST.put("teamsCalculated", new TableInfo.Column("teamsCalculated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // endsOn is the last column; the map order does not matter for equality, only the set of
        // names and their attributes.
        _columnsTBSCORESCONTEST.put("endsOn", new TableInfo.Column("endsOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBSCORESCONTEST = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBSCORESCONTEST = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBSCORESCONTEST = new TableInfo("TB_SCORES_CONTEST", _columnsTBSCORESCONTEST, _foreignKeysTBSCORESCONTEST, _indicesTBSCORESCONTEST);
        final TableInfo _existingTBSCORESCONTEST = TableInfo.read(db, "TB_SCORES_CONTEST");
        if (!_infoTBSCORESCONTEST.equals(_existingTBSCORESCONTEST)) {
          return new RoomOpenHelper.ValidationResult(false, "TB_SCORES_CONTEST(com.obdevex.mpscoreboard.model.scores.ScoresContest).\n"
                  + " Expected:\n" + _infoTBSCORESCONTEST + "\n"
                  + " Found:\n" + _existingTBSCORESCONTEST);
        }
        // 11 columns; unlike the other tables, most of them are required, with only code allowed
        // to be null.
        final HashMap<String, TableInfo.Column> _columnsTBSCOREBOARDENTITY = new HashMap<String, TableInfo.Column>(11);
        _columnsTBSCOREBOARDENTITY.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDENTITY.put("typeAlias", new TableInfo.Column("typeAlias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDENTITY.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDENTITY.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDENTITY.put("sectionName", new TableInfo.Column("sectionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDENTITY.put("sport", new TableInfo.Column("sport", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDENTITY.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDENTITY.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDENTITY.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDENTITY.put("excludetbadate", new TableInfo.Column("excludetbadate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The autoincrementing scoreboardEntityId is the key, declared last in the table yet still
        // primary-key position 1.
        _columnsTBSCOREBOARDENTITY.put("scoreboardEntityId", new TableInfo.Column("scoreboardEntityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBSCOREBOARDENTITY = new HashSet<TableInfo.ForeignKey>(0);
        // The only table whose expected index set is not empty, sized for its single index.
        final HashSet<TableInfo.Index> _indicesTBSCOREBOARDENTITY = new HashSet<TableInfo.Index>(1);
        // The index must be unique and cover exactly name, type, sport and gender in that order,
        // all ascending; a file whose index lists the columns in another order does not match.
        _indicesTBSCOREBOARDENTITY.add(new TableInfo.Index("index_TB_SCOREBOARD_ENTITY_name_type_sport_gender", true, Arrays.asList("name","type","sport","gender"), Arrays.asList("ASC","ASC","ASC","ASC")));
        final TableInfo _infoTBSCOREBOARDENTITY = new TableInfo("TB_SCOREBOARD_ENTITY", _columnsTBSCOREBOARDENTITY, _foreignKeysTBSCOREBOARDENTITY, _indicesTBSCOREBOARDENTITY);
        final TableInfo _existingTBSCOREBOARDENTITY = TableInfo.read(db, "TB_SCOREBOARD_ENTITY");
        if (!_infoTBSCOREBOARDENTITY.equals(_existingTBSCOREBOARDENTITY)) {
          return new RoomOpenHelper.ValidationResult(false, "TB_SCOREBOARD_ENTITY(com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity).\n"
                  + " Expected:\n" + _infoTBSCOREBOARDENTITY + "\n"
                  + " Found:\n" + _existingTBSCOREBOARDENTITY);
        }
        // Nine expected columns for TB_LATEST with the integer id as key and the rest nullable
        // text.
        final HashMap<String, TableInfo.Column> _columnsTBLATEST = new HashMap<String, TableInfo.Column>(9);
        _columnsTBLATEST.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBLATEST.put("articles", new TableInfo.Column("articles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBLATEST.put("nationalRankings", new TableInfo.Column("nationalRankings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBLATEST.put("stateRankings", new TableInfo.Column("stateRankings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBLATEST.put("videos", new TableInfo.Column("videos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBLATEST.put("videoShorts", new TableInfo.Column("videoShorts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBLATEST.put("photoGalleries", new TableInfo.Column("photoGalleries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBLATEST.put("teamRankings", new TableInfo.Column("teamRankings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBLATEST.put("standings", new TableInfo.Column("standings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBLATEST = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBLATEST = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBLATEST = new TableInfo("TB_LATEST", _columnsTBLATEST, _foreignKeysTBLATEST, _indicesTBLATEST);
        final TableInfo _existingTBLATEST = TableInfo.read(db, "TB_LATEST");
        if (!_infoTBLATEST.equals(_existingTBLATEST)) {
          return new RoomOpenHelper.ValidationResult(false, "TB_LATEST(com.obdevex.mpscoreboard.model.latest.Latest).\n"
                  + " Expected:\n" + _infoTBLATEST + "\n"
                  + " Found:\n" + _existingTBLATEST);
        }
        // 11 expected columns; the ten notification columns from finalScore through upcomingGames
        // must be NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTBSCOREBOARDNOTIFICATION = new HashMap<String, TableInfo.Column>(11);
        _columnsTBSCOREBOARDNOTIFICATION.put("contestId", new TableInfo.Column("contestId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDNOTIFICATION.put("finalScore", new TableInfo.Column("finalScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDNOTIFICATION.put("qtrScore", new TableInfo.Column("qtrScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDNOTIFICATION.put("allScoringUpdates", new TableInfo.Column("allScoringUpdates", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDNOTIFICATION.put("gameReporterStatus", new TableInfo.Column("gameReporterStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDNOTIFICATION.put("gameStart", new TableInfo.Column("gameStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDNOTIFICATION.put("redZone", new TableInfo.Column("redZone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDNOTIFICATION.put("possessionUpdate", new TableInfo.Column("possessionUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDNOTIFICATION.put("gameDelayed_Postponed", new TableInfo.Column("gameDelayed_Postponed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBSCOREBOARDNOTIFICATION.put("upcomingGames", new TableInfo.Column("upcomingGames", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // contestDate is the only optional column in this table, expected as INTEGER.
        _columnsTBSCOREBOARDNOTIFICATION.put("contestDate", new TableInfo.Column("contestDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBSCOREBOARDNOTIFICATION = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBSCOREBOARDNOTIFICATION = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBSCOREBOARDNOTIFICATION = new TableInfo("TB_SCOREBOARD_NOTIFICATION", _columnsTBSCOREBOARDNOTIFICATION, _foreignKeysTBSCOREBOARDNOTIFICATION, _indicesTBSCOREBOARDNOTIFICATION);
        final TableInfo _existingTBSCOREBOARDNOTIFICATION = TableInfo.read(db, "TB_SCOREBOARD_NOTIFICATION");
        if (!_infoTBSCOREBOARDNOTIFICATION.equals(_existingTBSCOREBOARDNOTIFICATION)) {
          return new RoomOpenHelper.ValidationResult(false, "TB_SCOREBOARD_NOTIFICATION(com.obdevex.mpscoreboard.model.scores.ScoreboardNotification).\n"
                  + " Expected:\n" + _infoTBSCOREBOARDNOTIFICATION + "\n"
                  + " Found:\n" + _existingTBSCOREBOARDNOTIFICATION);
        }
        // Reached only when all eight tables matched; a true result lets RoomOpenHelper finish
        // opening and call onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c4941bcaaac263a4ff65e1d8b00a12cd", "3c2530fe99099ff600d63989845b0c3b");
    // The configuration carries the app context, the file name from the builder and the callback
    // above; with a null name the framework helper opens an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the builder decides which SQLite implementation backs the helper; Room
    // later calls getWritableDatabase or getReadableDatabase on it, which triggers the callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that Room uses to notify observers, such as LiveData or Flow queries, when
  // any listed table is written.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no full-text tables exist whose shadow tables would need mapping to their
    // owning table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views that would need mapping to the tables they read.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these eight names are tracked; a table left out here would still work for queries but
    // writes to it would not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TB_SCHOOL","TB_FOLLOWING_TEAM","TB_FOLLOWING_ATHLETE","TB_CONTEST_DATE","TB_SCORES_CONTEST","TB_SCOREBOARD_ENTITY","TB_LATEST","TB_SCOREBOARD_NOTIFICATION");
  }

  // Deletes every row of every data table while keeping the schema, then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below can
    // take long.
    super.assertNotMainThread();
    // The writable database is fetched before the try, so if opening fails no transaction is begun
    // and the finally block does not run.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes run in one transaction, so a failure part way leaves every table as it
      // was instead of half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TB_SCHOOL`");
      _db.execSQL("DELETE FROM `TB_FOLLOWING_TEAM`");
      _db.execSQL("DELETE FROM `TB_FOLLOWING_ATHLETE`");
      _db.execSQL("DELETE FROM `TB_CONTEST_DATE`");
      _db.execSQL("DELETE FROM `TB_SCORES_CONTEST`");
      _db.execSQL("DELETE FROM `TB_SCOREBOARD_ENTITY`");
      _db.execSQL("DELETE FROM `TB_LATEST`");
      _db.execSQL("DELETE FROM `TB_SCOREBOARD_NOTIFICATION`");
      // Only this marks the transaction for commit; if any DELETE throws, endTransaction in the
      // finally rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both success and failure; going through the base class keeps the
      // invalidation tracker informed of the cleared tables.
      super.endTransaction();
      // A full WAL checkpoint copies pending write-ahead log pages into the main file before
      // VACUUM; the returned cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // When the caller had an outer transaction open, endTransaction only closes the nested level
      // and the connection stays in a transaction; VACUUM cannot run inside one, so it is skipped
      // in that case.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is returned to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so the base class
  // can check that every required type converter has been supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A fresh map is built on each call and no entry is cached here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SchoolDao.class, SchoolDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowingTeamDao.class, FollowingTeamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowingAthleteDao.class, FollowingAthleteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContestDatesDao.class, ContestDatesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScoresContestDao.class, ScoresContestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScoreboardEntityDao.class, ScoreboardEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LatestDao.class, LatestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScoreboardNotificationDao.class, ScoreboardNotificationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no automatic migrations are declared, so no AutoMigrationSpec
  // instances are expected from the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist, so upgrades from older versions rely only on migrations added
  // to the builder or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A new empty list on each call; the spec map argument is not read.
    return new ArrayList<Migration>();
  }

  // Returns the one SchoolDao for this database, creating it on first call.
  @Override
  public SchoolDao schoolDao() {
    // Fast path without locking once the volatile field is set, which is every call after the
    // first.
    if (_schoolDao != null) {
      return _schoolDao;
    } else {
      // Locks on the database instance; the same lock guards all eight accessors, so building one
      // DAO briefly blocks first calls to the others.
      synchronized(this) {
        // Checked again inside the lock because two threads may both have seen null above; only
        // the first one to get the lock builds the DAO and the second returns that same object.
        if(_schoolDao == null) {
          _schoolDao = new SchoolDao_Impl(this);
        }
        return _schoolDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as schoolDao, for the followed-teams DAO.
  @Override
  public FollowingTeamDao followingTeamDao() {
    if (_followingTeamDao != null) {
      return _followingTeamDao;
    } else {
      synchronized(this) {
        if(_followingTeamDao == null) {
          _followingTeamDao = new FollowingTeamDao_Impl(this);
        }
        return _followingTeamDao;
      }
    }
  }

  // Same lazy creation for the followed-athletes DAO; the implementation is handed this database
  // so its queries run through the shared open helper.
  @Override
  public FollowingAthleteDao followingAthleteDao() {
    if (_followingAthleteDao != null) {
      return _followingAthleteDao;
    } else {
      synchronized(this) {
        if(_followingAthleteDao == null) {
          _followingAthleteDao = new FollowingAthleteDao_Impl(this);
        }
        return _followingAthleteDao;
      }
    }
  }

  // Lazily builds the ContestDatesDao once and returns it on every later call.
  @Override
  public ContestDatesDao contestDatesDao() {
    if (_contestDatesDao != null) {
      return _contestDatesDao;
    } else {
      synchronized(this) {
        if(_contestDatesDao == null) {
          _contestDatesDao = new ContestDatesDao_Impl(this);
        }
        return _contestDatesDao;
      }
    }
  }

  // The accessor name differs from its type: it returns the ScoresContestDao held in
  // _scoresContestDao.
  @Override
  public ScoresContestDao scoreboardContestDao() {
    if (_scoresContestDao != null) {
      return _scoresContestDao;
    } else {
      // As in the other accessors, the null check is repeated under the lock so a racing second
      // thread does not create another instance.
      synchronized(this) {
        if(_scoresContestDao == null) {
          _scoresContestDao = new ScoresContestDao_Impl(this);
        }
        return _scoresContestDao;
      }
    }
  }

  // Lazily builds the ScoreboardEntityDao once; its inserts are subject to the unique name, type,
  // sport and gender index created in createAllTables.
  @Override
  public ScoreboardEntityDao scoreboardEntityDao() {
    if (_scoreboardEntityDao != null) {
      return _scoreboardEntityDao;
    } else {
      synchronized(this) {
        if(_scoreboardEntityDao == null) {
          _scoreboardEntityDao = new ScoreboardEntityDao_Impl(this);
        }
        return _scoreboardEntityDao;
      }
    }
  }

  // Lazily builds the LatestDao once and returns it on every later call.
  @Override
  public LatestDao latestDao() {
    if (_latestDao != null) {
      return _latestDao;
    } else {
      synchronized(this) {
        if(_latestDao == null) {
          _latestDao = new LatestDao_Impl(this);
        }
        return _latestDao;
      }
    }
  }

  // Last of the eight accessors; after the first call it returns the cached
  // ScoreboardNotificationDao without locking.
  @Override
  public ScoreboardNotificationDao scoreboardNotificationDao() {
    if (_scoreboardNotificationDao != null) {
      return _scoreboardNotificationDao;
    } else {
      synchronized(this) {
        if(_scoreboardNotificationDao == null) {
          _scoreboardNotificationDao = new ScoreboardNotificationDao_Impl(this);
        }
        // Returned from inside the lock so the caller gets the object built either by this thread
        // or by the thread that won the race.
        return _scoreboardNotificationDao;
      }
    }
  }
}
