/*
 * Builds the persistence side of the graph as one chain: the Application given to the constructor
 * becomes the Context, the Context and the @DatabaseInfo name build a Room database, and each DAO
 * is taken from that database. The Application, Context, database and every DAO are @Singleton, so
 * all DAOs share one database instance and its change tracking. Only the two preference providers
 * and the name string are unscoped.
 */
package com.obdevex.mpscoreboard.dagger

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.obdevex.mpscoreboard.database.ObdeVexDatabase
import com.obdevex.mpscoreboard.database.following.FollowingAthleteDao
import com.obdevex.mpscoreboard.database.following.FollowingTeamDao
import com.obdevex.mpscoreboard.database.latest.LatestDao
import com.obdevex.mpscoreboard.database.school.SchoolDao
import com.obdevex.mpscoreboard.database.scores.ContestDatesDao
import com.obdevex.mpscoreboard.database.scores.ScoreboardEntityDao
import com.obdevex.mpscoreboard.database.scores.ScoreboardNotificationDao
import com.obdevex.mpscoreboard.database.scores.ScoresContestDao
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Application-wide bindings: the Application, both preference stores, the Room database and its
 * DAOs. The internal providers compile to names ending in $app_release, which the factories call.
 */
@Module
class AppModule(private val mApplication: Application) {

    @Provides
    @Singleton
    fun providesApplication(): Application = mApplication

    /**
     * The default preferences, the same store AirshipPilot reads the server mode from.
     */
    @Provides
    fun providesSharedPreferences(app: Application): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * The qualifier keeps this store apart from the unqualified default preferences above, since
     * two unqualified SharedPreferences bindings would be a duplicate binding. Leaving it unscoped
     * costs little, because Android returns the same object for the same file name within a
     * process.
     */
    @Provides
    @Named("fmsSharedPrefs")
    fun providesFmsSharedPreferences(app: Application): SharedPreferences =
        app.getSharedPreferences("fmsSharedPrefs", Context.MODE_PRIVATE)

    /**
     * Room uses this string as the database file name. Changing it opens a new, empty file and
     * leaves the old data behind.
     */
    @Provides
    @DatabaseInfo
    internal fun provideDatabaseName(app: Application): String = "obdevex_database"

    @Provides
    @Singleton
    internal fun provideContext(app: Application): Context = app

    /**
     * The builder does not call allowMainThreadQueries, so Room rejects queries and blocking DAO
     * writes on the main thread. Keeping one instance matters because observers such as
     * LatestDao_Impl.getLatest hear only writes made through the same database.
     */
    @Provides
    @Singleton
    internal fun provideAppDatabase(@DatabaseInfo dbName: String, context: Context): ObdeVexDatabase =
        Room.databaseBuilder(context, ObdeVexDatabase::class.java, dbName).build()

    @Provides
    @Singleton
    internal fun provideSchoolDao(appDatabase: ObdeVexDatabase): SchoolDao = appDatabase.schoolDao()

    @Provides
    @Singleton
    internal fun provideFollowingTeamDao(appDatabase: ObdeVexDatabase): FollowingTeamDao =
        appDatabase.followingTeamDao()

    @Provides
    @Singleton
    internal fun provideFollowingAthleteDao(appDatabase: ObdeVexDatabase): FollowingAthleteDao =
        appDatabase.followingAthleteDao()

    @Provides
    @Singleton
    internal fun provideContestDatesDao(appDatabase: ObdeVexDatabase): ContestDatesDao =
        appDatabase.contestDatesDao()

    @Provides
    @Singleton
    internal fun provideScoreboardContestDao(appDatabase: ObdeVexDatabase): ScoresContestDao =
        appDatabase.scoreboardContestDao()

    @Provides
    @Singleton
    internal fun provideScoreboardEntityDao(appDatabase: ObdeVexDatabase): ScoreboardEntityDao =
        appDatabase.scoreboardEntityDao()

    @Provides
    @Singleton
    internal fun provideLatestDao(appDatabase: ObdeVexDatabase): LatestDao = appDatabase.latestDao()

    @Provides
    @Singleton
    internal fun provideScoreboardNotificationDao(appDatabase: ObdeVexDatabase): ScoreboardNotificationDao =
        appDatabase.scoreboardNotificationDao()
}
