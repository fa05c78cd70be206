/*
 * Gives every repository one shared set of dependencies: the app component fills the fields in the
 * initializer, and the selector methods then pick which API service, FMS proxy and Gson a subclass
 * uses. The fields stay uninitialized until inject runs, so they are usable only once that step is
 * done. The toast helpers and the canned error body let subclasses report offline or failed calls
 * without their own setup.
 */
package com.obdevex.mpscoreboard.repository

import android.app.Application
import android.content.SharedPreferences
import android.os.Looper
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ObdeVexApp
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.database.ObdeVexDatabase
import com.obdevex.mpscoreboard.database.following.FollowingAthleteDao
import com.obdevex.mpscoreboard.database.following.FollowingTeamDao
import com.obdevex.mpscoreboard.database.latest.LatestDao
import com.obdevex.mpscoreboard.database.school.SchoolDao
import com.obdevex.mpscoreboard.database.scores.ContestDatesDao
import com.obdevex.mpscoreboard.database.scores.ScoreboardEntityDao
import com.obdevex.mpscoreboard.database.scores.ScoreboardNotificationDao
import com.obdevex.mpscoreboard.database.scores.ScoresContestDao
import com.obdevex.mpscoreboard.retrofit.FMSService
import com.obdevex.mpscoreboard.retrofit.ObdevexService
import com.obdevex.mpscoreboard.utils.MpUtil
import javax.inject.Inject
import javax.inject.Named
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Base class for repositories; holds the injected DAOs, API services and helpers.
 */
open class MpBaseRepo {
    @Inject
    lateinit var mSharedPreferences: SharedPreferences

    @Inject
    lateinit var mApp: Application

    @Inject
    lateinit var appDatabase: ObdeVexDatabase

    @Inject
    lateinit var scoresContestDao: ScoresContestDao

    @Inject
    lateinit var scoreboardNotificationDao: ScoreboardNotificationDao

    @Inject
    lateinit var followingTeamDao: FollowingTeamDao

    @Inject
    lateinit var athleteDao: FollowingAthleteDao

    @Inject
    lateinit var latestDao: LatestDao

    @Inject
    lateinit var contestDatesDao: ContestDatesDao

    @Inject
    lateinit var scoreboardEntityDao: ScoreboardEntityDao

    @Inject
    lateinit var schoolDao: SchoolDao

    @Named("dev_api_service")
    @Inject
    lateinit var devApiService: ObdevexService

    @Named("staging_api_service")
    @Inject
    lateinit var stagingApiService: ObdevexService

    @Named("prod_api_service")
    @Inject
    lateinit var prodApiService: ObdevexService

    @Named("fms_proxy_dev")
    @Inject
    lateinit var fmsProxyDev: FMSService

    @Named("fms_proxy_prod")
    @Inject
    lateinit var fmsProxyProd: FMSService

    @Inject
    lateinit var mGson: Gson

    /**
     * This runs before any subclass initializer, so a subclass's property initializers can already
     * use these injected fields.
     */
    init {
        ObdeVexApp.mAppComponent.inject(this)
    }

    open fun getApiService(): ObdevexService {
        // SERVER_MODE 1 picks staging and 2 picks dev; any other value, such as 0, falls back to
        // production.
        return when (MpUtil.SERVER_MODE) {
            1 -> stagingApiService
            2 -> devApiService
            else -> prodApiService
        }
    }

    open fun getFMSService(): FMSService = fmsProxyProd

    open fun getGson(): Gson = mGson

    fun showNoInternetToast() {
        // Looper.prepare throws if the thread already has a Looper, so it is called only on
        // threads without one, which lets the toast be built from a worker thread.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
        MpUtil.showLongToast(mApp, mApp.getString(R.string.no_internet))
    }

    fun showServerErrorToast() {
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
    }

    /**
     * A new body is built on each call because a ResponseBody can be consumed only once; it is
     * typed application/json so callers can parse it like a server error reply.
     */
    fun getErrorResponseBody(): ResponseBody {
        return ("{\n" +
                "  \"type\": \"error\",\n" +
                "  \"message\": \"What you were looking for isn't here.\"\n" +
                "}").toResponseBody("application/json".toMediaTypeOrNull())
    }
}
