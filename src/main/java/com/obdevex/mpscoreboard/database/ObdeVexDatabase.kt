/*
 * Room database definition that ties together the stored entity tables, the type converters for
 * their list, object and date columns, and the DAO accessors. Room generates the concrete
 * subclass, and the converters listed on the class apply to every entity and DAO in it.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obdevex.mpscoreboard.database.following.FollowingAthleteDao
import com.obdevex.mpscoreboard.database.following.FollowingTeamDao
import com.obdevex.mpscoreboard.database.latest.LatestDao
import com.obdevex.mpscoreboard.database.school.SchoolDao
import com.obdevex.mpscoreboard.database.scores.ContestDatesDao
import com.obdevex.mpscoreboard.database.scores.ScoreboardEntityDao
import com.obdevex.mpscoreboard.database.scores.ScoreboardNotificationDao
import com.obdevex.mpscoreboard.database.scores.ScoresContestDao
import com.obdevex.mpscoreboard.model.favorites.AthleteModel
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.latest.Latest
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import com.obdevex.mpscoreboard.model.scores.ContestDate
import com.obdevex.mpscoreboard.model.scores.ScoreboardNotification
import com.obdevex.mpscoreboard.model.scores.ScoresContest
import com.obdevex.mpscoreboard.model.search.schoolsearch.School

/**
 * Each listed class becomes a table, and the version must rise whenever an entity's schema
 * changes. Room rejects a changed schema that keeps the same version number when the database is
 * opened.
 */
@Database(entities =
[School::class,
    Team::class,
    AthleteModel::class,
    ContestDate::class,
    ScoresContest::class,
    ScoreboardEntity::class,
    Latest::class,
    ScoreboardNotification::class
],
    version = 62)
/**
 * Room chooses a converter by its parameter and return types, so no two listed converters may
 * handle the same pair. LatestVideoConverter and VideoConverter take different Video classes and
 * so do not clash.
 */
@TypeConverters(LatestTeamRankingsConverter::class,
    LatestItemConverter::class,
    LatestNationalRankingConverter::class,
    LatestStandingsConverter::class,
    LatestPhotoGalleryConverter::class,
    LatestVideoConverter::class,
    LatestArticleConverter::class,
    ScheduleConverter::class,
    NotificationAthleteSettingConverter::class,
    NotificationSettingConverter::class,
    ScoresWeatherConverter::class,
    ScoresContestTeamCalculatedConverter::class,
    ScoresContestTeamConverter::class,
    ScoresDateConverter::class,
    StringListConverter::class,
    VideoConverter::class)
abstract class ObdeVexDatabase: RoomDatabase() {
    /**
     * Each abstract accessor is implemented by Room's generated subclass and returns that DAO
     * bound to this database.
     */
    abstract fun schoolDao(): SchoolDao
    abstract fun latestDao(): LatestDao
    abstract fun followingAthleteDao(): FollowingAthleteDao
    abstract fun followingTeamDao(): FollowingTeamDao
    abstract fun scoreboardNotificationDao(): ScoreboardNotificationDao
    abstract fun scoreboardEntityDao(): ScoreboardEntityDao
    abstract fun scoreboardContestDao(): ScoresContestDao
    abstract fun contestDatesDao(): ContestDatesDao
}
