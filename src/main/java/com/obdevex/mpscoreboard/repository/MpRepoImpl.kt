/*
 * Implements the app's repository by combining remote API calls with local DAO tables and shared
 * preferences. Most methods forward to getApiService() and turn a missing host into a no-internet
 * toast, any other exception into a server-error toast, and both into a synthetic error Response
 * with code 410, so callers must check isSuccessful rather than catch exceptions. Local-cache
 * methods read, insert or replace DAO tables, often dropping a table before inserting so it holds
 * exactly the latest list. Several write paths chain more work: saving or unfollowing favorites
 * refreshes the user's roles into preferences, unfollowing also unsubscribes push tags, and school
 * caching first resolves the stored zip code through a Geocoder and sorts schools by distance.
 */
package com.obdevex.mpscoreboard.repository

import android.app.Application
import com.obdevex.mpscoreboard.model.MpBaseResponse
import com.obdevex.mpscoreboard.model.favorites.AthleteModel
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamDetail
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamDetailRequest
import com.obdevex.mpscoreboard.model.favorites.SaveFavoriteRequest
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.login.LoginRequest
import com.obdevex.mpscoreboard.model.login.loginv2.LoginResponse
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Response
import java.net.UnknownHostException
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import com.google.gson.reflect.TypeToken
import com.obdevex.mpscoreboard.model.TeamSummary
import com.obdevex.mpscoreboard.model.UpdateItems
import com.obdevex.mpscoreboard.model.athletedetail.AcademicClass
import com.obdevex.mpscoreboard.model.athletedetail.Athlete
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailAward
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailNews
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailPhotos
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailProfile
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailStats
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailTimeline
import com.obdevex.mpscoreboard.model.athletedetail.AthleteDetailVideo
import com.obdevex.mpscoreboard.model.athletedetail.AthleteInfoDeeplinking
import com.obdevex.mpscoreboard.model.athletedetail.CollegeInterest
import com.obdevex.mpscoreboard.model.athletedetail.profile.AchievementAwardsRequest
import com.obdevex.mpscoreboard.model.athletedetail.profile.ExtracurricularsRequest
import com.obdevex.mpscoreboard.model.athletedetail.stat.AthleteStats
import com.obdevex.mpscoreboard.model.athletedetail.stat.SeasonContestStatsGrouped
import com.obdevex.mpscoreboard.model.athletedetail.stat.statleaders.StatLeaderData
import com.obdevex.mpscoreboard.model.boxscore.BoxScore
import com.obdevex.mpscoreboard.model.boxscore.BoxScoreRequest
import com.obdevex.mpscoreboard.model.coachaccess.Coach
import com.obdevex.mpscoreboard.model.coachaccess.CoachAccessRequest
import com.obdevex.mpscoreboard.model.coachaccess.CoachAccessResponse
import com.obdevex.mpscoreboard.model.coachaccess.StatisticianAccessRequest
import com.obdevex.mpscoreboard.model.coachdetail.CoachDetail
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamSeason
import com.obdevex.mpscoreboard.model.favorites.NotificationAthleteSetting
import com.obdevex.mpscoreboard.model.favorites.NotificationSetting
import com.obdevex.mpscoreboard.model.favorites.SaveFavoriteAthleteRequest
import com.obdevex.mpscoreboard.model.favorites.TeamDataAvailability
import com.obdevex.mpscoreboard.model.favorites.TeamInfoDeepLinking
import com.obdevex.mpscoreboard.model.fms.FMSRequest
import com.obdevex.mpscoreboard.model.fms.FMSResponse
import com.obdevex.mpscoreboard.model.latest.Latest
import com.obdevex.mpscoreboard.model.latest.LatestFilterRequest
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailPlayerStats
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailRankings
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailTeamStats
import com.obdevex.mpscoreboard.model.latestdetail.PlayOffBracketsItem
import com.obdevex.mpscoreboard.model.latestdetail.PlayOffSeasons
import com.obdevex.mpscoreboard.model.nativecontest.AthleteDrillDown
import com.obdevex.mpscoreboard.model.nativecontest.ContestMatchUp
import com.obdevex.mpscoreboard.model.nativecontest.ContestPickRequest
import com.obdevex.mpscoreboard.model.nativecontest.GameTracker
import com.obdevex.mpscoreboard.model.nativecontest.NativeContestStats
import com.obdevex.mpscoreboard.model.nativecontest.RecapModel
import com.obdevex.mpscoreboard.model.nativecontest.ScoreTracker
import com.obdevex.mpscoreboard.model.nativecontest.TeamDetail
import com.obdevex.mpscoreboard.model.nativecontest.TeamHeader
import com.obdevex.mpscoreboard.model.nativecontest.fanchat.FanChat
import com.obdevex.mpscoreboard.model.nativecontest.fanchat.FanChatCount
import com.obdevex.mpscoreboard.model.nativecontest.fanchat.FanChatRequest
import com.obdevex.mpscoreboard.model.nearbygames.NearByGameDatesRequest
import com.obdevex.mpscoreboard.model.nearbygames.NearByGames
import com.obdevex.mpscoreboard.model.nearbygames.NearByGamesRequest
import com.obdevex.mpscoreboard.model.notification.NotificationRequest
import com.obdevex.mpscoreboard.model.notification.subscription.SubscriptionCategory
import com.obdevex.mpscoreboard.model.notification.subscription.SubscriptionTopic
import com.obdevex.mpscoreboard.model.profile.CareerProfiles
import com.obdevex.mpscoreboard.model.profile.CollegeInterestRequest
import com.obdevex.mpscoreboard.model.profile.Profile
import com.obdevex.mpscoreboard.model.profile.StudyOfAreaRequest
import com.obdevex.mpscoreboard.model.profile.UpdateEmail
import com.obdevex.mpscoreboard.model.profile.UpdatePassword
import com.obdevex.mpscoreboard.model.ranking.RankingMenu
import com.obdevex.mpscoreboard.model.ranking.Rankings
import com.obdevex.mpscoreboard.model.registration.RegistrationRequest
import com.obdevex.mpscoreboard.model.registration.ValidateEmailModel
import com.obdevex.mpscoreboard.model.roster.CopyRosterRequest
import com.obdevex.mpscoreboard.model.roster.RosterModel
import com.obdevex.mpscoreboard.model.roster.athlete.AddAthleteRequest
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteIdModel
import com.obdevex.mpscoreboard.model.roster.coach.AddStaffRequest
import com.obdevex.mpscoreboard.model.schedule.ContestX
import com.obdevex.mpscoreboard.model.schedule.CopyScheduleRequest
import com.obdevex.mpscoreboard.model.schedule.CreateScheduleRequest
import com.obdevex.mpscoreboard.model.schedule.PlayerOfGame
import com.obdevex.mpscoreboard.model.schedule.PlayerOfTheGameRequest
import com.obdevex.mpscoreboard.model.schedule.ScheduleModel
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardGrouping
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardSeasonsResponse
import com.obdevex.mpscoreboard.model.scores.ContestDate
import com.obdevex.mpscoreboard.model.scores.ContestDateRequest
import com.obdevex.mpscoreboard.model.scores.ScoreboardNotification
import com.obdevex.mpscoreboard.model.scores.ScoresContest
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimEligibility
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteClaimRequest
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteSearchModel
import com.obdevex.mpscoreboard.model.search.schoolsearch.School
import com.obdevex.mpscoreboard.model.search.schoolsearch.SchoolDetail
import com.obdevex.mpscoreboard.model.specialoffers.NcsaSpecialOfferModel
import com.obdevex.mpscoreboard.model.specialoffers.SpecialOffers
import com.obdevex.mpscoreboard.model.standing.StandingMenu
import com.obdevex.mpscoreboard.model.standing.Standings
import com.obdevex.mpscoreboard.model.teamhome.TeamHomeModel
import com.obdevex.mpscoreboard.model.video.ReportVideoRequest
import com.obdevex.mpscoreboard.model.video.VideoCareerReferences
import com.obdevex.mpscoreboard.model.video.VideoDetail
import com.obdevex.mpscoreboard.model.videoupload.VideoUploadTeam
import com.obdevex.mpscoreboard.model.watch.GameOfTheWeek
import com.obdevex.mpscoreboard.ui.latest.latestdetail.SportYears
import com.obdevex.mpscoreboard.ui.nearbygames.NearByGamesViewModel
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import com.obdevex.mpscoreboard.utils.NotificationManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import javax.net.ssl.HttpsURLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

/**
 * Repository implementation behind MpRepo. The DAOs, mSharedPreferences, mGson, mApp, the toast
 * helpers and the service accessors it uses are not declared in this class, so each method reaches
 * the network through getApiService() at the moment it runs rather than through a stored service
 * reference.
 */
class MpRepoImpl : MpBaseRepo(), MpRepo {

    /**
     * Sends the credentials together with a fixed client identifier string. Nothing is stored in
     * preferences here; role and profile data are written only by getUserRoles.
     */
    override suspend fun login(loginRequest: LoginRequest): Response<MpBaseResponse<LoginResponse>> {
        try {
            return getApiService().login(loginRequest, "ObdevexApp_Android")
        } catch (e: UnknownHostException) {
            // UnknownHostException is caught before the general Exception so that a failed host
            // lookup gets the no-internet toast; if the order were reversed every failure would
            // fall into the generic server-error branch.
            showNoInternetToast()
            // Response.error only accepts codes of 400 or more, so 410 is valid. The resulting
            // response has a null body() and its content in errorBody(), and by status alone it
            // cannot be told apart from a real 410 sent by the server.
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * Fetches the user's followed teams from the server. The result is not written to the local
     * table here; callers store it with saveUserFavoritesInDb if the cache should follow.
     */
    override suspend fun getUserFavoritesTeams(userId: String): Response<MpBaseResponse<List<Team>>> {
        try {
            return getApiService().getUserFavoritesTeams(userId = userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * Local overload without a user id: returns the DAO's Flow over the cached following teams, so
     * it shows only what was last inserted, not the server state.
     */
    override fun getUserFavoritesTeams(): Flow<List<Team>> {
        return followingTeamDao.getTeams()
    }

    override suspend fun saveUserFavoritesTeams(
        userId: String,
        saveFavoriteRequest: SaveFavoriteRequest
    ): Response<MpBaseResponse<List<Team>>> {
        try {
            // If the save call throws, execution jumps to the catch blocks, the roles refresh
            // below is skipped and the caller gets the 410 fallback.
            val response = getApiService().saveUserFavoritesTeam(userId, saveFavoriteRequest)
            // Refresh the user's roles after the favorites change
            getUserRoles(userId)
            // The save response is returned whatever happened in getUserRoles, which handles its
            // own network failures and never throws them here.
            return response
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * Inserts the given teams without clearing the table first, so rows not in this list stay; how
     * duplicates are handled depends on the DAO's insert. The true result is unconditional; a DAO
     * exception propagates to the caller.
     */
    override suspend fun saveUserFavoritesInDb(teams: List<Team>): Boolean {
        followingTeamDao.insertAll(teams)
        return true
    }

    /**
     * Removes only the local row with this favorite id; no server request is made, so the server
     * side is changed separately through unfollowFavoriteTeam.
     */
    override suspend fun deleteUserFavoritesTeamInDb(userFavoriteTeamId: Int): Boolean {
        followingTeamDao.delete(userFavoriteTeamId)
        return true
    }

    /**
     * Local-only delete keyed by career profile id; it mirrors deleteUserFavoritesTeamInDb for
     * athletes and makes no API call.
     */
    override suspend fun deleteUserFavoritesAthleteInDb(careerProfileId: String): Boolean {
        athleteDao.delete(careerProfileId)
        return true
    }

    /**
     * Synchronous snapshot of the same table that getUserFavoritesTeams() observes as a Flow; it
     * is a plain function, so the DAO query runs on whatever thread calls it.
     */
    override fun getUserFavoritesTeamsByList(): List<Team> {
        return followingTeamDao.getTeamsList()
    }

    /**
     * Flow of the all-season ids of every cached followed team, taken straight from the DAO query.
     */
    override fun getFollowingTeamsAllSeasonIds(): Flow<List<String>> {
        return followingTeamDao.getFollowingTeamsAllSeasonIds()
    }

    /**
     * Flow of the school ids of every cached followed team; paired with the all-season ids above,
     * callers can test membership without loading whole Team rows.
     */
    override fun getFollowingTeamsSchoolIds(): Flow<List<String>> {
        return followingTeamDao.getFollowingTeamsSchoolIds()
    }

    /**
     * Sends the whole list of detail requests in one call, so one failure yields a single 410
     * fallback for all teams rather than partial results.
     */
    override suspend fun getFavoritesDetail(favoriteTeamDetailRequests: ArrayList<FavoriteTeamDetailRequest>): Response<MpBaseResponse<List<FavoriteTeamDetail>>> {
        try {
            return getApiService().getFavoritesDetail(favoriteTeamDetailRequests)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * Get favorite Athletes
     */
    override suspend fun getUserFavoritesAthletes(userId: String): Response<MpBaseResponse<List<AthleteModel>>> {
        try {
            // Remote athlete favorites; like the team variant, the result is not cached here, and
            // saveAthletesListInDb is the matching write.
            return getApiService().getUserFavoritesAthletes(userId = userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * Local Flow over the cached favorite athletes, fed only by saveAthletesListInDb and the
     * per-athlete DAO updates in this class.
     */
    override fun getUserFavoritesAthletes(): Flow<List<AthleteModel>> {
        return athleteDao.getAthletes()
    }

    /**
     * Drop then insert replaces the whole athlete table. Example: with 5 cached athletes and a new
     * list of 3, the table ends with exactly those 3; an empty list leaves it empty.
     */
    override suspend fun saveAthletesListInDb(athletes: List<AthleteModel>): Boolean {
        athleteDao.dropTable()
        athleteDao.insertAll(athletes)
        return true
    }

    /**
     * Flow<Int> answer for one career profile id, taken from the DAO's favorite query; the meaning
     * of the number is defined by that query.
     */
    override fun getIsFavoritesAthletes(careerProfileId: String): Flow<Int> {
        return athleteDao.getIsFavorite(careerProfileId)
    }

    /**
     * One-shot, non-Flow version of getIsFavoritesAthletes, running the DAO query on the calling
     * thread.
     */
    override fun getIsFavoritesAthletesForOnce(careerProfileId: String): Int {
        return athleteDao.getIsFavoriteForOnce(careerProfileId)
    }


    /**
     * A team counts as followed only when school id, all-season id and season all match the cached
     * row, so the same school in another season is a separate favorite.
     */
    override fun getIsFavoritesTeam(
        schoolId: String,
        allSeasonId: String,
        season: String
    ): Flow<Int> {
        return followingTeamDao.getIsFavorite(schoolId, allSeasonId, season)
    }

    /**
     * Looks up the favorite id for the same three-part key; unfollowFavoriteTeam and
     * deleteUserFavoritesTeamInDb are keyed by this id.
     */
    override fun getUserFollowingTeamId(
        schoolId: String,
        allSeasonId: String,
        season: String
    ): Flow<Int> {
        return followingTeamDao.getUserFavoriteTeamId(schoolId, allSeasonId, season)
    }

    /**
     * Reads one cached team by favorite id; unfollowFavoriteTeam relies on it to find the
     * notification settings to unsubscribe.
     */
    override fun getTeam(userFavoriteTeamId: Int): Team {
        return followingTeamDao.getTeam(userFavoriteTeamId)
    }


    /**
     * Unfollows on the server, then unsubscribes every push tag of the cached team and refreshes
     * roles. The cached row must still exist when this runs, since getTeam reads its settings;
     * remove it with deleteUserFavoritesTeamInDb only afterwards.
     */
    override suspend fun unfollowFavoriteTeam(
        userId: String,
        userFavoriteTeamId: Int
    ): Response<MpBaseResponse<Any>> {
        try {
            // The HTTP status is not inspected before the unsubscribe loop, so the push tags are
            // dropped for any returned response, success or error; only a thrown exception skips
            // the loop and the roles refresh.
            val unfollowRespponse = getApiService().unfollowFavoriteTeam(userId, userFavoriteTeamId)
            //unSubscribe notification
            val favTeam = getTeam(userFavoriteTeamId)
            favTeam?.let {
                // Each stored setting becomes a request with the app flag set to false and the
                // email flag kept as it was; createChannel derives the tag from the team and that
                // request's short name, and that tag is what gets unsubscribed.
                it.notificationSettings?.forEach { setting ->
                    val updatedNotificationSetting = NotificationSetting.getNotificationRequest(
                        setting,
                        it.userFavoriteTeamId,
                        false,
                        setting.isEnabledForEmail
                    )
                    val tagName = NotificationManager.createChannel(
                        favTeam,
                        updatedNotificationSetting.shortName
                    )
                    NotificationManager.unSubscribeAirshipNotification(tagName)
                }
            }

            // Roles are refreshed only after the unsubscribes, so a failure while unsubscribing
            // skips it and ends in the server-error fallback.
            getUserRoles(userId)
            return unfollowRespponse
        } catch (e: UnknownHostException) {
            showNoInternetToast()
        } catch (e: Exception) {
            showServerErrorToast()
        }
        // Both catch blocks fall through to this shared return instead of returning inside each
        // block.
        return Response.error(410, getErrorResponseBody())
    }

    override suspend fun unfollowFavoriteAthlete(
        userId: String,
        careerProfileId: String
    ): Response<MpBaseResponse<Any>> {
        try {
            // As with teams, the push toggle below runs for any returned response; the athlete is
            // identified by career profile id alone, without reading a cached row.
            val unfollowResponse = getApiService().unfollowFavoriteAthlete(userId, careerProfileId)

            //unSubscribe notification
            NotificationManager.toggleAirshipNotificationStatus(careerProfileId, false)
            getUserRoles(userId)
            return unfollowResponse
        } catch (e: UnknownHostException) {
            showNoInternetToast()
        } catch (e: Exception) {
            showServerErrorToast()
        }
        return Response.error(410, getErrorResponseBody())
    }

    /**
     * Seasons for one school and all-season id. The overload further down also forwards an
     * includeAllLevels flag; this one passes only the two ids.
     */
    override suspend fun getSchoolSeasons(
        schoolId: String,
        allSeasonId: String
    ): Response<MpBaseResponse<List<FavoriteTeamSeason>>> {
        try {
            return getApiService().getSchoolSeasons(schoolId, allSeasonId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
        } catch (e: Exception) {
            showServerErrorToast()
        }
        return Response.error(410, getErrorResponseBody())
    }

    /**
     * The sport-season id is nullable and passed on unchanged, so the service call decides what a
     * missing id means.
     */
    override suspend fun getSchoolDataAvailability(
        schoolId: String,
        ssId: String?
    ): Response<MpBaseResponse<TeamDataAvailability>> {
        try {
            return getApiService().getSchoolDataAvailability(schoolId, ssId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
        } catch (e: Exception) {
            showServerErrorToast()
        }
        return Response.error(410, getErrorResponseBody())
    }

    /**
     * Rebuilds the local school table ordered nearest first to the user's stored zip code. With
     * refreshSchoolList false it parses the bundled schools.json asset; with true it downloads the
     * list. Both paths return true once the insert has run.
     */
    override suspend fun saveSchoolInDb(refreshSchoolList: Boolean): Boolean {
        var myLatitude = 0.0
        var myLongitude = 0.0
        val userZipCode = MpSharedPrefs.getUserZipCode(mSharedPreferences)
        // The Geocoder is built from the application context so no activity is held while the
        // lookup is pending.
        val geocoder = Geocoder(mApp.applicationContext)
        // The coordinates stay 0.0/0.0 when the zip code cannot be resolved.
        suspendCoroutine<Unit> { cont ->
            getAddress(geocoder, userZipCode) {
                // getAddress reports through this callback from each of its branches, directly or
                // from the geocoder listener on newer API levels, which resumes the continuation
                // and lets the method go on to rebuild the table.
                myLatitude = it.lat
                myLongitude = it.long
                cont.resume(Unit)
            }
        }
        // The table is cleared before the new list is read, so if the asset cannot be parsed or
        // the download returns no body, the table stays empty.
        schoolDao.dropTable()
        if (!refreshSchoolList) {
            // Load the bundled school list from the app assets
            mApp.applicationContext.assets.open("schools.json").use { schoolListFile ->
                val schoolListType = object : TypeToken<ArrayList<School>>() {}.type
                // getGson() may yield null; schoolList is then null and the insert below is
                // skipped, leaving the table empty after the drop.
                val schoolList: ArrayList<School>? = getGson()?.let { gson ->
                    val json = schoolListFile.readBytes().toString(Charsets.UTF_8)
                    gson.fromJson(json, schoolListType)
                }
                schoolList?.let {
                    // getSortedSchool sorts the parsed ArrayList in place and hands that same list
                    // to insertAll, so rows go in nearest first.
                    schoolDao.insertAll(getSortedSchool(it, myLatitude, myLongitude))
                }
            }
            return true
        } else {
            // This download has no catch inside this method, so any exception goes to the caller,
            // and by then the school table has already been dropped.
            val schools = getApiService().getSchoolList()
            // A null body becomes an empty list, so the insert runs with nothing and the table
            // stays empty.
            schoolDao.insertAll(
                getSortedSchool(
                    schools.body() ?: arrayListOf(),
                    myLatitude,
                    myLongitude
                )
            )
            return true
        }
    }


    /**
     * Turns a zip code into latitude, longitude and a short state name, and reports only through
     * latLongResult, never through a return value. The defaults 0.0, 0.0 and an empty name are
     * reported whenever the lookup fails, finds nothing, or finds an address whose country code is
     * not US.
     */
    fun getAddress(
        geocoder: Geocoder,
        zipCode: String,
        latLongResult: (latLongAndCity: NearByGamesViewModel.LatLongAndCity) -> Unit
    ) {
        var sLatitude = 0.0
        var sLongitude = 0.0
        var sCity = ""
        // One fixed zip code skips the geocoder and reports preset coordinates and a state code
        // straight away.
        if (zipCode == "90210") {
            //Beverly Hills ZIP code LA
            latLongResult(NearByGamesViewModel.LatLongAndCity(34.103837, -118.416434, "CA"))
            return
        }
        try {
            // Android 13 (API 33) added the listener form of getFromLocationName; older releases
            // use the blocking overload, which runs on the calling thread until the lookup
            // finishes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocationName(zipCode, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(it: MutableList<Address>) {
                    // Only the first address is examined, because at most one result was
                    // requested; an empty list still reports the defaults below.
                    if (it.isNotEmpty()) {
                        val address: Address = it[0]
                        // Addresses outside the US keep the zero defaults. The admin area goes
                        // through MpUtil.getShortStateName and is replaced by an empty string when
                        // the address has none.
                        if (address.countryCode == "US") {
                            sLatitude = address.latitude
                            sLongitude = address.longitude
                            sCity = MpUtil.getShortStateName(mApp, address.adminArea ?: "")
                        }
                    }
                    latLongResult(NearByGamesViewModel.LatLongAndCity(sLatitude, sLongitude, sCity))
                    }

                    // The error callback still reports the defaults, so a waiting caller such as
                    // saveSchoolInDb is resumed instead of staying suspended.
                    override fun onError(errorMessage: String?) {
                        latLongResult(NearByGamesViewModel.LatLongAndCity(sLatitude, sLongitude, sCity))
                    }
                })
            } else {
                // The blocking overload may return null, hence the null check before the first
                // element is read.
                val addresses = geocoder.getFromLocationName(zipCode, 1)
                if (addresses != null && addresses.isNotEmpty()) {
                    val location: Address = addresses[0]
                    if (location.countryCode == "US") {
                        sLatitude = location.latitude
                        sLongitude = location.longitude
                        sCity = MpUtil.getShortStateName(mApp, location.adminArea ?: "")
                    }
                }
                latLongResult(NearByGamesViewModel.LatLongAndCity(sLatitude, sLongitude, sCity))
            }
        } catch (_: Exception) {
            // Any exception, including a geocoder I/O failure or a failure while starting the
            // listener request, still delivers the current values to the callback.
            latLongResult(NearByGamesViewModel.LatLongAndCity(sLatitude, sLongitude, sCity))
        }
    }

    private fun getSortedSchool(
        schoolList: List<School>,
        myLatitude: Double,
        myLongitude: Double
    ): List<School> {
        Collections.sort(schoolList, Comparator { schoolA, schoolB ->
            val aResults = FloatArray(3)
            // distanceBetween writes the distance in meters to results[0] and bearings to the
            // later slots; only index 0 is compared. Both distances are recomputed on every
            // comparison, so the sort makes on the order of n log n such calls.
            Location.distanceBetween(
                myLatitude, myLongitude,
                if (!schoolA.latitude.isNullOrBlank()) schoolA.latitude.toDouble() else 0.0,
                if (!schoolA.longitude.isNullOrBlank()) schoolA.longitude.toDouble() else 0.0,
                aResults
            )

            val bResults = FloatArray(3)
            Location.distanceBetween(
                myLatitude, myLongitude,
                if (!schoolB.latitude.isNullOrBlank()) schoolB.latitude.toDouble() else 0.0,
                if (!schoolB.longitude.isNullOrBlank()) schoolB.longitude.toDouble() else 0.0,
                bResults
            )
            val first = aResults[0]
            val second = bResults[0]
            // Comparing the two float distances gives ascending order, nearest first; equal
            // distances keep no particular order.
            first.compareTo(second)
        })
        return schoolList
    }

    /**
     * Direct DAO lookup by school id; the returned list comes in the DAO query's order, not
     * distance order.
     */
    override fun getSchools(schoolId: String): List<School> {
        return schoolDao.getSchools(schoolId)
    }

    override suspend fun getSchoolDetail(schoolId: String): Response<MpBaseResponse<SchoolDetail>> {
        // Expression-style try: the value of the try or of the matching catch block becomes the
        // result, with the same 410 fallback as the statement-style methods above.
        return try {
            getApiService().getSchoolDetail(schoolId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * All four search filters are forwarded positionally in the same order, so reordering
     * parameters here would change the query sent.
     */
    override suspend fun searchAthlete(
        athleteName: String,
        gender: String,
        sport: String,
        state: String
    ): Response<MpBaseResponse<List<AthleteSearchModel>>> {
        return try {
            getApiService().searchAthlete(athleteName, gender, sport, state)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * Returns a plain Response<Any> rather than an MpBaseResponse, and unlike
     * saveUserFavoritesTeams it does not refresh the user's roles afterwards.
     */
    override suspend fun saveUserFavoritesAthletes(
        userId: String,
        saveFavoriteAthleteRequest: SaveFavoriteAthleteRequest
    ): Response<Any> {
        return try {
            getApiService().saveUserFavoritesAthlete(
                userId, saveFavoriteAthleteRequest
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * Full athlete record for one career profile; nothing is cached locally.
     */
    override suspend fun getAthleteDetail(careerProfileId: String): Response<MpBaseResponse<Athlete>> {
        return try {
            getApiService().getAthleteDetail(careerProfileId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * Paged timeline; page is passed through unchanged, so the paging base is whatever the service
     * expects.
     */
    override suspend fun getAthleteDetailTimeline(careerProfileId: String, page: Int): Response<MpBaseResponse<AthleteDetailTimeline>> {
        return try {
            getApiService().getAthleteDetailTimeline(careerProfileId, page)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

// Remote calls fall back to a toast and a 410 error response when they fail.

    override suspend fun getAthleteDetailAwards(careerProfileId: String): Response<MpBaseResponse<AthleteDetailAward>> {
        return try {
            // Awards for one career profile, wrapped in the same two-branch fallback as the other
            // athlete detail calls.
            getApiService().getAthleteDetailAwards(careerProfileId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            // Some unhandled exception has occurred.
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getAthleteDetailPhotos(careerProfileId: String): Response<MpBaseResponse<AthleteDetailPhotos>> {
        return try {
            // Athlete photos, fetched with no paging parameter, unlike timeline, news and videos.
            getApiService().getAthleteDetailPhotos(careerProfileId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            // Some unhandled exception has occurred.
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * Paged news for one career profile, with the same page semantics as the timeline call.
     */
    override suspend fun getAthleteDetailNews(careerProfileId: String, page: Int): Response<MpBaseResponse<AthleteDetailNews>> {
        return try {
            getApiService().getAthleteDetailNews(careerProfileId, page)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            // Some unhandled exception has occurred.
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * Videos for one career profile with page, item count and sort passed positionally in the
     * service's parameter order.
     */
    override suspend fun getAthleteDetailVideos(careerProfileId: String, page: Int, itemCount: Int, sort: Int): Response<MpBaseResponse<AthleteDetailVideo>> {
        return try {
            getApiService().getAthleteDetailVideos(careerProfileId, page, itemCount, sort)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            // Some unhandled exception has occurred.
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * Uses the separate FMS service instead of getApiService and returns a plain FMSResponse, not
     * a Retrofit Response. Every failure yields FMSResponse(0, empty HashMap); only the
     * missing-host case shows a toast, and other exceptions are silent.
     */
    override suspend fun getFMSDetails(data: FMSRequest): FMSResponse {
        return try {
            getFMSService().getFMSDetails(data)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            FMSResponse(0, HashMap())
        } catch (e: Exception) {
            FMSResponse(0, HashMap())
        }
    }

    /**
     * Delegates to getVideoDetails, the service method with the plural name; the error branches
     * match the athlete detail calls.
     */
    override suspend fun getVideoDetail(videoId: String): Response<MpBaseResponse<VideoDetail>> {
        return try {
            getApiService().getVideoDetails(videoId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            // Some unhandled exception has occurred.
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    /**
     * Stats summary for one career profile; the per-season breakdown comes from
     * getAthleteDetailCareerStatsRollUp.
     */
    override suspend fun getAthleteDetailStats(careerProfileId: String): Response<MpBaseResponse<AthleteDetailStats>> {
        return try {
            getApiService().getAthleteDetailStats(careerProfileId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            // Some unhandled exception has occurred.
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

// Suspending network calls for athlete stats, rosters, team images, copying rosters
// and adding staff. Each call goes through the API service and maps failures to error responses.
    override suspend fun getAthleteDetailCareerStatsRollUp(
        careerProfileId: String,
        genderSport: String,
    ): Response<MpBaseResponse<List<SeasonContestStatsGrouped>>> {
        return try {
            // Career roll-up filtered by the gender-sport value, forwarded together with the
            // career profile id.
            getApiService().getAthleteDetailCareerStatsRollUp(
                careerProfileId,
                genderSport,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getRosters(
        schoolId: String,
        sportSeasonId: String,
        sortBy: Int,
    ): Response<MpBaseResponse<RosterModel>> {
        return try {
            // Roster call with the sort order forwarded; getPublicRosters below takes the same
            // arguments but calls a different service endpoint.
            getApiService().getRosters(
                schoolId,
                sportSeasonId,
                sortBy,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getPublicRosters(
        schoolId: String,
        sportSeasonId: String,
        sortBy: Int,
    ): Response<MpBaseResponse<RosterModel>> {
        return try {
            // Same arguments and error handling as getRosters, sent to the public roster endpoint.
            getApiService().getPublicRosters(
                schoolId,
                sportSeasonId,
                sortBy,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun uploadTeamImage(
        teamId: String,
        sportSeasonId: String,
        filePath: String?,
    ): Response<Any> {
        // The multipart body is built before the request; only the request itself is guarded
        val userID = MpSharedPrefs.getUserId(mSharedPreferences)
        // asRequestBody reads the file only when OkHttp writes the request body, so a missing or
        // unreadable file shows up as an exception inside the guarded call below and gets the
        // server-error toast.
        val file =
            File(filePath ?: "")
        // The part is named image and carries the file's own name with a wildcard image media
        // type; uploadAthleteImage uses file as its part name, so the two are not interchangeable.
        val filePart =
            MultipartBody.Part.createFormData(
                "image",
                file.name,
                file.asRequestBody("image/*".toMediaTypeOrNull()),
            )
        return try {
            // The user id read from preferences before the try is sent with the image, team id and
            // sport-season id.
            getApiService().uploadTeamImage(
                filePart,
                teamId,
                sportSeasonId,
                userID,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun deleteTeamImage(
        teamId: String,
        sportSeasonId: String,
    ): Response<Any> {
        return try {
            // Removes the team image for this team and sport season; no local data is touched.
            getApiService().deleteTeamImage(teamId, sportSeasonId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun copyRoster(
        teamId: String,
        sportSeasonId: String,
        copyRosterRequest: CopyRosterRequest,
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Copy request for the roster of the given team and sport season; the request object
            // describes the copy.
            getApiService().copyRoster(
                teamId,
                sportSeasonId,
                copyRosterRequest,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun addStaff(
        teamId: String,
        sportSeasonId: String,
        addStaffRequest: AddStaffRequest,
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Adds a staff member to the team's sport season through the request object; the
            // server response is returned unchanged.
            getApiService().addStaff(
                teamId,
                sportSeasonId,
                addStaffRequest,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }



    override suspend fun deleteStaff(
        teamId: String,
        sportSeasonId: String,
        staffId: String
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Named arguments tie each id to its service parameter, so the order of the parameters
            // here does not matter. HTTP_GONE is the constant 410, the same code the literal 410
            // gives elsewhere.
            getApiService().deleteStaff(
                teamId = teamId,
                sportSeasonId = sportSeasonId,
                staffId = staffId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun updateStaff(
        teamId: String,
        sportSeasonId: String,
        staffId: String,
        updateItems: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            // The update list goes to the service's updateItem parameter by name; the fallback
            // code is again HTTP_GONE, that is 410.
            getApiService().updateStaff(
                teamId = teamId,
                sportSeasonId = sportSeasonId,
                staffId = staffId,
                updateItem = updateItems
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun restoreAthlete(
        teamId: String,
        sportSeasonId: String,
        athleteId: String
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Restores one athlete in the given team and sport season, with the ids passed by
            // name.
            getApiService().restoreAthlete(
                teamId = teamId,
                sportSeasonId = sportSeasonId,
                athleteId = athleteId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun addAthlete(
        teamId: String,
        sportSeasonId: String,
        athleteModel: AddAthleteRequest
    ): Response<MpBaseResponse<AthleteIdModel>> {
        return try {
            // The only roster write here whose success body is typed with AthleteIdModel instead
            // of Any.
            getApiService().addAthlete(
                teamId,
                sportSeasonId,
                athleteModel
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun editAthlete(
        athleteId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Keyed by athlete id alone; team and sport season are not sent, unlike add, delete
            // and restore.
            getApiService().editAthlete(
                athleteId = athleteId,
                updateItems = updateItems
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun deleteAthlete(
        teamId: String,
        sportSeasonId: String,
        athleteId: String
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Deletes one athlete from the given team and sport season, with named arguments as in
            // restoreAthlete.
            getApiService().deleteAthlete(
                teamId = teamId,
                sportSeasonId = sportSeasonId,
                athleteId = athleteId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun uploadAthleteImage(
        teamId: String,
        sportSeasonId: String,
        athleteId: String,
        filePath: String?
    ): Response<MpBaseResponse<Any>> {
        // As with the team image, the file is read when the body is written, so a bad path fails
        // inside the guarded call; here the part name is file.
        val file = File(filePath ?: "")
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)

        return try {
            getApiService().uploadAthleteImage(
                filePart,
                teamId,
                sportSeasonId,
                athleteId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }


    override suspend fun deleteAthleteImage(
        teamId: String,
        sportSeasonId: String,
        athleteId: String
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Removes the athlete's image; catches the fully qualified UnknownHostException, which
            // is the same class as the imported one.
            getApiService().deleteAthleteImage(teamId, sportSeasonId, athleteId)
        } catch (e: java.net.UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }


    // Contest Dates Api

    override suspend fun getContestDates(contestDateRequests: List<ContestDateRequest>): Response<MpBaseResponse<List<ContestDate>>> {
        // The try is an expression, so response is either the API result or the 410 fallback, and
        // the caching below runs in both cases.
        val response = try {
            getApiService().getContestDates(contestDateRequests)
        } catch (e: java.net.UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }

        // Without data, both the contest dates and the scores contests are cleared
        response.body()?.data?.let {
            // With data, only the contest dates are replaced and the cached scores contests are
            // left as they are. Example: the no-internet fallback has a null body(), so the run
            // branch empties both tables.
            saveContestDatesInDb(it)
        } ?: run {
            saveContestDatesInDb(listOf())
            saveScoresContestInDb(listOf())
        }
        return response
    }

    // Save contest dates in db

    override suspend fun saveContestDatesInDb(contestDates: List<ContestDate>): Boolean {
        // Drop then insert makes the table hold exactly this list; setDate is called on every item
        // first, so the stored rows carry whatever it sets.
        contestDatesDao.dropTable()
        contestDates.forEach { contestDate ->
            contestDate.setDate()
        }
        contestDatesDao.insertAll(contestDates)
        return true
    }

    // Get Contest dates from db
    override fun getContestDatesFromDb(): Flow<List<ContestDate>> {
        // DAO Flow over the cached contest dates, written only by saveContestDatesInDb.
        return contestDatesDao.getContestDates()
    }

    // Get Scores Contests from API
    override suspend fun getScoresContest(contestIds: List<String>): Response<MpBaseResponse<List<ScoresContest>>> {
        return try {
            // The service and the stored user id are read inside the try, so a failure there also
            // ends in the 410 fallback.
            val apiService = getApiService()
            val userId = MpSharedPrefs.getUserId(mSharedPreferences)
            apiService.getScoresContest(contestIds, userId)
        } catch (e: java.net.UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }


    // Scores Contest Dao

    // Insert Scores contest in db
    override suspend fun saveScoresContestInDb(scoresContests: List<ScoresContest>): Boolean {
        // Replaces the whole scores-contest table; an empty list clears it, as getContestDates
        // does when it has no data.
        scoresContestDao.dropTable()
        scoresContestDao.insertAll(scoresContests)
        return true
    }

    // Get Scores contest from db
    override fun getScoresContestFromDb(): Flow<List<ScoresContest>> {
        // DAO Flow over the cached scores contests.
        return scoresContestDao.getScoreboardContests()
    }

    // Scoreboard

    // Get scoreboard grouping from API
    override suspend fun getScoreboardGrouping(
        stateCode: String,
        genderSport: String,
        season: String,
        year: String
    ): Response<MpBaseResponse<ScoreboardGrouping>> {
        return try {
            // State, gender-sport, season and year are forwarded positionally in that order.
            getApiService().getScoreboardGrouping(
                stateCode,
                genderSport,
                season,
                year
            )
        } catch (e: java.net.UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    // Insert entity in db
    override suspend fun addScoreboardEntityInDb(scoreboardEntity: ScoreboardEntity) {
        // Adds one scoreboard entity; whether a duplicate replaces or fails depends on the DAO
        // insert.
        scoreboardEntityDao.insert(scoreboardEntity)
    }

    // Get entities from db
    override fun getScoreboardEntitiesFromDb(): Flow<List<ScoreboardEntity>> {
        // Flow over all saved scoreboard entities.
        return scoreboardEntityDao.getScoreboardEntities()
    }

    // Delete entity from db
    override fun deleteScoreboardEntity(scoreboardEntity: ScoreboardEntity) {
        // Plain function, so the DAO delete runs on the calling thread.
        scoreboardEntityDao.delete(scoreboardEntity)
    }

    override suspend fun getScoreboardDates(
        context: String,
        id: String,
        genderSport: String
    ): Response<MpBaseResponse<List<ContestDate>>> {
        return try {
            // Returns ContestDate items like getContestDates but does not cache them; the
            // contest-date table is left unchanged.
            getApiService().getScoreboardDates(
                context,
                id,
                genderSport
            )
        } catch (e: java.net.UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getScoreboardContest(context: String, contestIds: List<String>): Response<MpBaseResponse<List<ScoresContest>>> {
        return try {
            // Contests for the given context and ids, returned without caching, unlike the scores
            // contests.
            getApiService().getScoreboardContest(
                context,
                contestIds
            )
        } catch (e: java.net.UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }


    override suspend fun getSchedule(
        teamId: String,
        sportSeasonId: String
    ): Response<MpBaseResponse<ScheduleModel>> {

        return try {
            // Full schedule for one team's sport season.
            getApiService().getSchedule(
                teamId,
                sportSeasonId,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                410,
                getErrorResponseBody()
            )
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(
                410,
                getErrorResponseBody()
            )
        }

    }

    override suspend fun getSingleSchedule(
        teamId: String,
        sportSeasonId: String,
        contestId: String
    ): Response<MpBaseResponse<ContestX>> {
        return try {
            // One contest from the schedule, looked up by contest id within the team and sport
            // season.
            getApiService().getSingleSchedule(
                teamId,
                sportSeasonId,
                contestId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                410,
                getErrorResponseBody()
            )
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(
                410,
                getErrorResponseBody()
            )
        }
    }

    override suspend fun getPlayerOfTheGame(
        teamId: String,
        sportSeasonId: String,
        contestId: String
    ): Response<MpBaseResponse<List<PlayerOfGame>>> {
        return try {
            // Players of the game for one contest; the list type allows several entries.
            getApiService().getPlayerOfTheGame(
                teamId,
                sportSeasonId,
                contestId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                410,
                getErrorResponseBody()
            )
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(
                410,
                getErrorResponseBody()
            )
        }

    }

    override suspend fun restoreSchedule(
        teamId: String,
        sportSeasonId: String,
        contestId: ArrayList<String>
    ): Response<MpBaseResponse<Any>> {
        return try {
            // The contest ids are sent as a list, so several contests can be restored in one call.
            getApiService().restoreSchedule(
                teamId,
                sportSeasonId,
                contestId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                410,
                getErrorResponseBody()
            )
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(
                410,
                getErrorResponseBody()
            )
        }

    }


    override suspend fun download(link: String, name: String): File? {
        // Copies the content at link into a file at the path given by name; both streams are
        // closed by use. Every exception only prints a stack trace and leads to null, with no
        // toast; there is no dispatcher switch, so the I/O runs on the calling coroutine's thread.
        try {
            val url = URL(link)
            // A relative name resolves against the process working directory, not the app's files
            // directory, so callers normally pass an absolute path.
            val file = File(name)
            url.openStream().use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
            return file
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    override suspend fun getSchoolSeasons(
        schoolId: String,
        allSeasonId: String,
        includeAllLevels: Boolean
    ): Response<MpBaseResponse<List<FavoriteTeamSeason>>> {
        return try {
            // Overload of getSchoolSeasons that also forwards includeAllLevels; the two-argument
            // version above does not send it.
            getApiService().getSchoolSeasons(
                schoolId,
                allSeasonId,
                includeAllLevels
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                410,
                getErrorResponseBody()
            )
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(
                410,
                getErrorResponseBody()
            )
        }
    }

    override suspend fun copySchedule(
        teamId: String,
        sportSeasonId: String,
        copyScheduleRequest: CopyScheduleRequest
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Copies a schedule into the given team and sport season as the request object
            // describes.
            getApiService().copySchedule(
                teamId,
                sportSeasonId,
                copyScheduleRequest
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                410,
                getErrorResponseBody()
            )
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(
                410,
                getErrorResponseBody()
            )
        }

    }



// Suspending repository calls for schedules, players of the game and box scores.
// Each call goes through the API service and maps failures to a 410 error
// response after showing a toast.

    override suspend fun createSchedule(
        teamId: String, sportSeasonId: String, createScheduleRequest: CreateScheduleRequest
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Creates schedule entries for the given team and sport season from the request
            // object.
            getApiService().createSchedule(teamId, sportSeasonId, createScheduleRequest)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun editSchedule(
        teamId: String, sportSeasonId: String, contestId: String, updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Sends a fixed true as the fourth argument together with the update items; callers
            // cannot change it.
            getApiService().editSchedule(teamId, sportSeasonId, contestId, true, updateItems)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun deleteSchedule(
        teamId: String, sportSeasonId: String, contestId: String
    ): Response<MpBaseResponse<Any>> {
        // The service takes a list of contest ids, so the single id is wrapped and exactly one
        // contest is deleted per call.
        val list = ArrayList<String>()
        list.add(contestId)
        return try {
            getApiService().deleteSchedule(teamId, sportSeasonId, list)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun removePlayerOfTheGame(
        teamId: String, sportSeasonId: String, playerOfTheGameId: String
    ): Response<MpBaseResponse<Any>> {
        return try {
            // The repository name says PlayerOfTheGame while the service method is
            // removePlayerOfGame; the three ids go in the same order.
            getApiService().removePlayerOfGame(teamId, sportSeasonId, playerOfTheGameId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun addPlayerOfTheGame(
        teamId: String, sportSeasonId: String, playerOfTheGameRequest: PlayerOfTheGameRequest
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Adds a player of the game from the request object for the given team and sport
            // season.
            getApiService().addPlayerOfGame(teamId, sportSeasonId, playerOfTheGameRequest)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun updatePlayerOfTheGame(
        teamId: String,
        sportSeasonId: String,
        playerOfTheGameId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Updates one player-of-the-game entry with a list of field updates.
            getApiService().updatePlayerOfGame(teamId, sportSeasonId, playerOfTheGameId, updateItems)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getBoxScore(
        teamId: String, sportSeasonId: String, contestId: String
    ): Response<MpBaseResponse<BoxScore>> {
        return try {
            // Box score for one contest within a team's sport season.
            getApiService().getBoxScore(teamId, sportSeasonId, contestId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

// Each call goes to the API service; a missing network or any other failure shows a toast
// and returns an error response with status 410 instead of throwing.


    override suspend fun saveBoxScore(
        teamId: String,
        sportSeasonId: String,
        contestId: String,
        boxScoreRequest: BoxScoreRequest
    ): Response<MpBaseResponse<Any>> {
       return try {
            // The explicit type argument on Response.error gives the same result the other methods
            // get by inference.
            getApiService().saveBoxScore(teamId,sportSeasonId,contestId,boxScoreRequest)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
       }
    }

    override suspend fun getAthleteProfile(
        userId: String,
        careerId: String
    ): Response<MpBaseResponse<Profile>> {
        return try {
            // Profile fetch with user id and career id in the same order as the parameters.
            getApiService().getAthleteProfile(userId, careerId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error<MpBaseResponse<Profile>>(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error<MpBaseResponse<Profile>>(410, getErrorResponseBody())
        }
    }

    override suspend fun updateAthleteProfileAbout(
        careerId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Field updates for the athlete career's about section, keyed by career id.
            getApiService().updateAthleteProfileAbout(careerId, updateItems)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        }
    }

    override suspend fun deleteUser(userId: String): Response<MpBaseResponse<Any>> {
        return try {
            // Deletes the account on the server only; local tables are cleared separately by
            // logOutUser.
            getApiService().deleteUser(userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        }
    }

    override suspend fun updateProfileAbout(
        userId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Field updates for the user's own about section, keyed by user id rather than career
            // id.
            getApiService().updateProfileAbout(userId, updateItems)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        }
    }

    override suspend fun deleteAthleteCareerImage(careerId: String): Response<MpBaseResponse<Any>> {
        return try {
            // Removes the career image by career id.
            getApiService().deleteAthleteCareerImage(careerId = careerId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        }
    }

    override suspend fun deleteUserImage(userId: String): Response<MpBaseResponse<Any>> {
        return try {
            // Removes the user's own profile image by user id.
            getApiService().deleteUserImage(userId = userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error<MpBaseResponse<Any>>(410, getErrorResponseBody())
        }
    }


// This part of the class MpRepoImpl holds the network calls that upload
// images and fetch coach, athletic director, parent and fan profiles, with shared error
// handling: a lookup failure shows the no-internet toast, any other failure the server
// error toast, and both return an error response with code 410.
    override suspend fun getCoachProfile(
        userId: String,
        teamId: String,
        sportSeasonId: String
    ): Response<MpBaseResponse<Profile>> {
        return try {
            // Coach profile depends on the team and sport season as well as the user.
            getApiService().getCoachProfile(
                userId, teamId, sportSeasonId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getAdProfile(
        userId: String,
        teamId: String
    ): Response<MpBaseResponse<Profile>> {
        return try {
            // Delegates to getADProfile with user id and team id only; no sport season is sent.
            getApiService().getADProfile(
                userId, teamId
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getCoachPublicProfile(userId: String): Response<MpBaseResponse<CoachDetail>> {
        return try {
            // Public coach detail by user id; the success body type is CoachDetail, not Profile.
            getApiService().getCoachPublicProfile(
                userId,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getParentProfile(
        userId: String,
        careerId: String
    ): Response<MpBaseResponse<Profile>> {
        return try {
            // Parent profile for a user together with a career id.
            getApiService().getParentProfile(
                userId, careerId,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getFanProfile(userId: String): Response<MpBaseResponse<Profile>> {
        return try {
            // Fan profile needs only the user id.
            getApiService().getFanProfile(
                userId,
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun uploadAthleteCareerImage(
        careerId: String,
        userId: String,
        filePath: String?
    ): Response<MpBaseResponse<Any>> {
        val photo = File(filePath ?: "")
        // RequestBody.create with a media type and a file defers reading the file just like
        // asRequestBody, so a bad path fails inside the guarded call; the part name is image.
        val fileReqBody = RequestBody.create("image/*".toMediaTypeOrNull(), photo)
        val part = MultipartBody.Part.createFormData("image", photo.name, fileReqBody)
        return try {
            getApiService().uploadAthleteCareerImage(part, careerId, userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun uploadProfileImage(
        userId: String,
        filePath: String?
    ): Response<MpBaseResponse<Any>> {
        val photo = File(filePath ?: "")
        val body = RequestBody.create("image/*".toMediaTypeOrNull(), photo)
        // The part name here is file, while the career image upload uses image; each matches its
        // own service method.
        val part = MultipartBody.Part.createFormData("file", photo.name, body)
        return try {
            getApiService().uploadProfileImage(part, userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }


    override suspend fun careerClaimEligibility(
        userId: String,
        careerId: String
    ): Response<MpBaseResponse<AthleteClaimEligibility>> {
        val careerClaimEligibilityResponse: Response<MpBaseResponse<AthleteClaimEligibility>> =
            try {
                // The parameters arrive as userId, careerId but are passed to the service as
                // careerId, userId, so the service's order must be kept when editing this call.
                getApiService().careerClaimEligibility(careerId, userId)
            } catch (noInternet: UnknownHostException) {
                showNoInternetToast()
                Response.error(410, getErrorResponseBody())
            } catch (ex: Exception) {
                showServerErrorToast()
                Response.error(410, getErrorResponseBody())
            }
        return careerClaimEligibilityResponse
    }

    override suspend fun claimAthlete(
        userId: String,
        athleteClaimRequest: AthleteClaimRequest
    ): Response<MpBaseResponse<Any>> {
        // The stored token is cleared after this call whatever the outcome, including the 410
        // fallback, so callers must fetch a new one afterwards.
        val claimAthleteResponse: Response<MpBaseResponse<Any>> = try {
            getApiService().claimAthlete(userId, athleteClaimRequest)
        } catch (noInternet: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
        // clear the stored token
        MpSharedPrefs.setMpToken(mSharedPreferences, null)
        return claimAthleteResponse
    }

    override suspend fun getLatestTab(latestFilterRequest: LatestFilterRequest): Response<MpBaseResponse<Latest>> {
        val getLatestResponse: Response<MpBaseResponse<Latest>> = try {
            // Fetches the Latest tab for the filter; caching is done separately by saveLatestInDb.
            getApiService().getLatestTab(latestFilterRequest)
        } catch (noInternet: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())

        }
        return getLatestResponse
    }

    override suspend fun saveLatestInDb(latest: Latest) {
        // Each of the six lists, when not null, has setDate applied to every item; reassigning the
        // same list back changes nothing else.
        val videos = latest.videos
        videos?.forEach { it.setDate() }
        latest.videos = videos

        val articles = latest.articles
        articles?.forEach { it.setDate() }
        latest.articles = articles

        val photoGalleries = latest.photoGalleries
        photoGalleries?.forEach { it.setDate() }
        latest.photoGalleries = photoGalleries

        val teamRankings = latest.teamRankings
        teamRankings?.forEach { it.setDate() }
        latest.teamRankings = teamRankings

        val nationalRankings = latest.nationalRankings
        nationalRankings?.forEach { it.setDate() }
        latest.nationalRankings = nationalRankings

        val stateRankings = latest.stateRankings
        stateRankings?.forEach { it.setDate() }
        latest.stateRankings = stateRankings

        // Dropping first leaves a single Latest row, the one getLatestFromDb's Flow then delivers.
        latestDao.dropTable()
        latestDao.insert(latest)
    }

    override fun getLatestFromDb(): Flow<Latest> {
        // DAO Flow over the cached Latest object, written only by saveLatestInDb.
        return latestDao.getLatest()
    }

    /**
     * Refreshes the user's roles and profile fields into preferences. Roles, type and gender are
     * written on every call; zip, state code, photo, career photo, email, name and birth date only
     * when present. Example: after a failed call body() is null, so stored roles become null and
     * type and gender become empty strings, while the optional fields keep their previous values.
     */
    override suspend fun getUserRoles(userId: String): Response<MpBaseResponse<LoginResponse>> {
        val email = MpSharedPrefs.getUserEmail(mSharedPreferences)
        // The stored email goes into the login request, which is sent with the user id and the
        // same fixed client identifier as login.
        val loginRequest = LoginRequest(email, "")
        val userRolesResponse: Response<MpBaseResponse<LoginResponse>> = try {
            getApiService().getUserRoles(
                userId,
                loginRequest,
                "ObdevexApp_Android"
            )
        } catch (noInternet: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
        // Written even when the call failed, since the roles value is taken from a possibly null
        // body; mGson is passed along for MpSharedPrefs to use.
        MpSharedPrefs.setUserRoles(
            mSharedPreferences,
            mGson,
            userRolesResponse.body()?.data?.roles
        )
        // Also set ZipCode here from Get User Roles API response if available
        userRolesResponse.body()?.data?.zip?.let { zipCode ->
            MpSharedPrefs.setUserZipCode(
                mSharedPreferences,
                zipCode
            )
        }
        // Also set StateCode here from Get User Roles API response if available
        userRolesResponse.body()?.data?.stateCode?.let { stateCode ->
            MpSharedPrefs.setUserStateCode(
                mSharedPreferences,
                stateCode
            )
        }
        // also set user photo url here
        userRolesResponse.body()?.data?.photoUrl?.let { photoUrl ->
            MpSharedPrefs.setUserPhotoUrl(
                mSharedPreferences,
                photoUrl
            )
        }
        // also set user career photo url here
        userRolesResponse.body()?.data?.careerPhotoUrl?.let { careerPhotoUrl ->
            MpSharedPrefs.setCareerPhotoUrl(
                mSharedPreferences,
                careerPhotoUrl
            )
        }
        // also set user email here
        userRolesResponse.body()?.data?.email?.let { email ->
            MpSharedPrefs.setUserEmail(
                mSharedPreferences,
                email
            )
        }
        // also set user type here
        MpSharedPrefs.setUserType(
            mSharedPreferences,
            userRolesResponse.body()?.data?.type ?: ""
        )
        // also set user name here
        userRolesResponse.body()?.data?.getFullName()?.let { name ->
            MpSharedPrefs.setUserName(
                mSharedPreferences,
                name
            )
        }

        // also set user gender here
        MpSharedPrefs.setUserGender(
            mSharedPreferences,
            userRolesResponse.body()?.data?.gender ?: ""
        )

        // also set user bornOn here
        userRolesResponse.body()?.data?.bornOn?.let { bornOn ->
            MpSharedPrefs.setUserBornOn(
                mSharedPreferences,
                bornOn,
                mApp.applicationContext
            )
        }
        // The caller gets the original response; the preference writes above do not change it.
        return userRolesResponse
    }


    override suspend fun getLatestPlayerStats(
        context: String,
        stateCode: String,
        genderSport: String,
        year: String,
        season: String
    ): Response<MpBaseResponse<LatestDetailPlayerStats>> {
        return try {
            // Player stats with context, state, gender-sport, year and season forwarded
            // positionally.
            getApiService().getLatestPlayerStats(context, stateCode, genderSport, year, season)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getLatestTeamStats(
        context: String,
        stateCode: String,
        genderSport: String,
        year: String,
        season: String
    ): Response<MpBaseResponse<LatestDetailTeamStats>> {
        return try {
            // Same five filters as the player stats call, sent to the team stats endpoint.
            getApiService().getLatestTeamStats(context, stateCode, genderSport, year, season)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getLatestTeamRankings(
        context: String,
        stateCode: String,
        genderSport: String,
        year: String,
        season: String,
        teamSize: Int
    ): Response<MpBaseResponse<LatestDetailRankings>> {
        return try {
            // A fixed string is inserted before teamSize, so callers control every argument except
            // that one.
            getApiService().getLatestTeamRankings(context, stateCode, genderSport, year, season, "25", teamSize)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getSportYearsByGenderSport(genderSport: String): Response<MpBaseResponse<ScoreboardSeasonsResponse>> {
        return try {
            // Available sport years for one gender-sport value.
            getApiService().getSportYearsByGenderSport(genderSport)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getSportSeasonsByState(state: String): Response<MpBaseResponse<List<SportYears>>> {
        return try {
            // Sport seasons for a state; the success body is a list of SportYears.
            getApiService().getSportSeasonsByState(state)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getTeamHome(teamId: String, sportSeasonId: String): Response<MpBaseResponse<TeamHomeModel>> {
        return try {
            // Team home data for one team and sport season.
            getApiService().getTeamHome(teamId, sportSeasonId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getSchoolFromDb(schoolId: String): School? {
        // Nullable local lookup; returns null when the school is not in the cached table, for
        // example before saveSchoolInDb has run.
        return schoolDao.getSchool(schoolId)
    }

    override suspend fun resetPassword(email: String): Response<MpBaseResponse<Any>> {
            return try {
                // Requests a password reset for the email; the server reply is passed through as
                // is.
                getApiService().resetPassword(email)
            } catch (e: UnknownHostException) {
                showNoInternetToast()
                Response.error(410, getErrorResponseBody())
            } catch (e: Exception) {
                showServerErrorToast()
                Response.error(410, getErrorResponseBody())
            }
        }

/**
 * Wraps API requests in suspend functions; a missing host shows the no-internet toast,
 * any other failure the server-error toast, and both return an error response.
 */
    override suspend fun validateEmail(email: String): Response<MpBaseResponse<ValidateEmailModel>> {
        return try {
            // Asks the server whether the email can be used; the result is a ValidateEmailModel.
            getApiService().validateEmail(email)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun validateZipCode(zipCode: String): Response<MpBaseResponse<Any>> {
        return try {
            // Zip code check on the server; the success body is untyped.
            getApiService().validateZipCode(zipCode)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun register(registrationRequest: RegistrationRequest, obdevexMessaging: Boolean, partnerMessaging: Boolean): Response<MpBaseResponse<LoginResponse>> {
        return try {
            // Both messaging flags go with the registration request; unlike getUserRoles, nothing
            // is written to preferences here.
            getApiService().register(registrationRequest, obdevexMessaging, partnerMessaging)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun requestCoachAccess(coachAccessRequest: CoachAccessRequest): Response<MpBaseResponse<CoachAccessResponse>> {
        return try {
            // Submits a coach access request and returns the server's CoachAccessResponse.
            getApiService().requestCoachAccess(coachAccessRequest)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getPublicCoaches(teamId: String, allSeasonId: String, season: String, coachOnly: Boolean, activeOnly: Boolean): Response<MpBaseResponse<List<Coach>>> {
        return try {
            // The coachOnly and activeOnly filters are forwarded with the team, all-season id and
            // season.
            getApiService().getPublicCoaches(teamId, allSeasonId, season, coachOnly, activeOnly)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun requestStatisticianCoach(statisticianAccessRequest: StatisticianAccessRequest): Response<MpBaseResponse<CoachAccessResponse>> {
        return try {
            // Statistician access shares the CoachAccessResponse result type with coach access.
            getApiService().requestStatisticianCoach(statisticianAccessRequest)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun logOutUser() {
        // Drops five local tables: favorite athletes, contest dates, followed teams, latest and
        // scores contests. The school, scoreboard entity and scoreboard notification tables are
        // left as they are.
        athleteDao.dropTable()
        contestDatesDao.dropTable()
        followingTeamDao.dropTable()
        latestDao.dropTable()
        scoresContestDao.dropTable()
    }

    override suspend fun updateNotificationSettings(team: Team?, notificationRequest: NotificationRequest?): Response<MpBaseResponse<Any>> {
        // There is no catch here, so a missing host or server failure throws to the caller instead
        // of producing the 410 fallback.
        val notificationResponse = getApiService().updateNotificationSettings(notificationRequest)
        // The cache changes only when the body reports isSuccessFull; then the first setting whose
        // short name matches gets both flags copied, the whole team row is inserted again, and the
        // loop stops.
        if (notificationResponse.body() != null && notificationResponse.body()?.isSuccessFull == true) {
            var notifications: List<NotificationSetting>? = team?.notificationSettings
            if (notifications != null) {
                for (i in notifications.indices) {
                    if (notifications[i].shortName == notificationRequest?.shortName) {
                        notifications[i].isEnabledForApp = notificationRequest!!.isEnabledForApp
                        notifications[i].isEnabledForEmail = notificationRequest.isEnabledForEmail
                        team?.notificationSettings = notifications
                        followingTeamDao.insert(team!!)
                        break
                    }
                }
            }
        }
        return notificationResponse
    }


    override suspend fun updateAthleteNotificationSettings(
        userId: String,
        careerId: String,
        shortName: String,
        updateItems: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        // No catch, as with team notification settings: network exceptions reach the caller.
        val response = getApiService().updateAthleteNotificationSettings(
            userId,
            careerId,
            shortName,
            updateItems
        )
        // Only the first stored setting of the cached athlete is changed, taking its app flag from
        // the first update item, whose value must be a Boolean for the cast to succeed.
        if (response.body()?.isSuccessFull == true) {
            // Keep the locally stored athlete in sync with the new app setting
            athleteDao.getAthlete(careerId)?.let { athlete ->
                athlete.notificationSettings?.firstOrNull()?.let { items ->
                    items.isEnabledForApp = updateItems.getOrNull(0)?.value as Boolean
                    // The stored list becomes a one-element list holding only that setting, so any
                    // further settings on the cached athlete are no longer stored.
                    athlete.notificationSettings = ArrayList<NotificationAthleteSetting>().apply {
                        add(items)
                    }
                    athleteDao.updateAthlete(athlete)
                }
            }

        }

        return response
    }


    override fun getAthleteCount(): Flow<Int> {
        // Flow of the cached athlete row count, reflecting local inserts and deletes.
        return athleteDao.getRowCountByFlow()
    }

    override fun getTeamCount(): Flow<Int> {
        // Flow of the cached followed-team row count.
        return followingTeamDao.getRowCountByFlow()
    }

    override fun getSchoolCount(): Int {
        // Synchronous row count of the school table, for example to check whether saveSchoolInDb
        // has filled it.
        return schoolDao.getRowCount()
    }
    override fun getScoreboardEntityCount(): Int {
        // Synchronous count of saved scoreboard entities.
        return scoreboardEntityDao.getRowCount()
    }



    override suspend fun getTeamVideos(
        schoolId: String,
        allSeasonId: String,
        page: Int,
        itemCount: Int,
        sort: Int
    ): Response<MpBaseResponse<List<com.obdevex.mpscoreboard.model.athletedetail.Video>>> {
        return try {
            // Team videos by school and all-season id with page, item count and sort, in the same
            // order as the athlete video call.
            getApiService().getTeamVideos(
                schoolId,
                allSeasonId,
                page,
                itemCount,
                sort
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun updateUserDetails(
        userId: String,
        updateItems: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<LoginResponse>> {
        return try {
            // Returns a LoginResponse body, but unlike getUserRoles it does not write any field
            // into preferences.
            getApiService().updateUserDetails(
                userId,
                updateItems
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun updateEmail(
        email: UpdateEmail
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Sends the email change object unchanged.
            getApiService().updateEmail(
                email
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun updatePassword(
        password: UpdatePassword
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Sends the password change object unchanged.
            getApiService().updatePassword(
                password
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun getCareerInfo(careerId: String): Response<MpBaseResponse<AthleteInfoDeeplinking>> {
        return try {
            // Career info for deep links, keyed by career id.
            getApiService().getCareerInfo(careerId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }


/**
 * Repository calls that fetch or change team info, subscriptions and career data.
 * Each call turns a missing connection or any other failure into a toast and an
 * error response with code 410.
 */

    override suspend fun getTeamInfo(
        teamId: String,
        ssId: String
    ): Response<MpBaseResponse<TeamInfoDeepLinking>> {
        return try {
            // Team info for deep links, keyed by team id and sport-season id.
            getApiService().getTeamInfo(teamId, ssId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getSubscriptionCategories(userId: String): Response<MpBaseResponse<List<SubscriptionCategory>>> {
        return try {
            // Subscription categories available to the user.
            getApiService().getSubscriptionCategories(userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getSubscriptionTopics(userId: String): Response<MpBaseResponse<List<SubscriptionTopic>>> {
        return try {
            // Topics the user is subscribed to.
            getApiService().getSubscriptionTopics(userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun addSubscriptionTopics(userId: String, subscriptionTopics: List<String>): Response<MpBaseResponse<Any>> {
        return try {
            // Adds every topic in the list in one call; one failure rejects the whole request with
            // the 410 fallback.
            getApiService().addSubscriptionTopics(userId, subscriptionTopics)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun deleteSubscriptionTopics(userId: String, subscriptionTopics: List<String>): Response<MpBaseResponse<Any>> {
        return try {
            // Removes the listed topics in one call, the mirror of addSubscriptionTopics.
            getApiService().deleteSubscriptionTopics(userId, subscriptionTopics)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getVideoCareerReferences(
        videoId: String
    ): Response<MpBaseResponse<VideoCareerReferences>> {
        return try {
            // Careers referenced by a video.
            getApiService().getVideoCareerReferences(videoId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getCareerTeams(careerId: String): Response<MpBaseResponse<List<VideoUploadTeam>>> {
        return try {
            // Teams linked to a career, typed for the video upload flow.
            getApiService().getCareerTeams(careerId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

// Suspending repository calls that upload a video, fetch and opt in to special offers,
// and read, delete or untag the user's videos. Most calls ask the API service and
// turn failures into an error response after showing a toast.

    override suspend fun uploadVideo(
        jsonData: String,
        filePath: String?,
        uploadOnly: Boolean,
        onProgress: (Float) -> Unit
    ): Response<MpBaseResponse<Any>> {
        val mediaType = "*/*".toMediaTypeOrNull()
        val file = File(filePath ?: "")
        // The file body comes from MpUtil.asRequestBodyWithProgress, which receives onProgress;
        // the file is read only while the request is sent, inside the try.
        val fileRequestBody = MpUtil.asRequestBodyWithProgress(file, mediaType, onProgress)
        // Two parts are sent: File with the content and a text part InfoJson carrying jsonData;
        // uploadOnly is forwarded as a separate argument.
        val body = MultipartBody.Part.createFormData("File", file.name, fileRequestBody)
        val infoJsonRequestBody = MultipartBody.Part.createFormData("InfoJson", jsonData)
        val response: Response<MpBaseResponse<Any>>? = try {
            getApiService().uploadVideo(body, infoJsonRequestBody, uploadOnly)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
        // Every branch of the try expression yields a Response, so the non-null assertion is
        // applied to a value set on each path.
        return response!!
    }


    override suspend fun getUserSpecialOffers(userId: String): Response<MpBaseResponse<List<SpecialOffers>>> {
        val response: Response<MpBaseResponse<List<SpecialOffers>>>? = try {
            // Special offers for the user, with the same nullable holder and assertion as the
            // video calls.
            getApiService().getUserSpecialOffers(userId)
        } catch (u: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        }catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
        return response!!
    }

    override suspend fun optInSpecialOffer(
        userId: String,
        specialOfferType: Int,
        ncsaSpecialOffers: List<NcsaSpecialOfferModel>
    ): Response<MpBaseResponse<Any>> {
        val response: Response<MpBaseResponse<Any>>? = try {
            // The offer type Int is turned into a string through the template before being sent
            // with the offer list.
            getApiService().optInSpecialOffer(userId, "$specialOfferType", ncsaSpecialOffers)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
        return response!!
    }

    override suspend fun incrementVideoCount(videoId: String): Response<MpBaseResponse<Any>> {
        // No catch here: a missing host or server failure throws to the caller instead of
        // returning the 410 fallback.
        return getApiService().incrementVideoCount(videoId)
    }

    override suspend fun getUserVideos(): Response<MpBaseResponse<List<com.obdevex.mpscoreboard.model.athletedetail.Video>>> {
        // The user id comes from preferences rather than a parameter, so this returns the
        // signed-in user's videos.
        val userId = MpSharedPrefs.getUserId(mSharedPreferences)
        val response: Response<MpBaseResponse<List<com.obdevex.mpscoreboard.model.athletedetail.Video>>>? = try {
            getApiService().getUserVideos(userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
        return response!!
    }

    override suspend fun deleteVideo(videoId: String): Response<MpBaseResponse<Any>> {
        val response: Response<MpBaseResponse<Any>>? = try {
            // Deletes one video by id.
            getApiService().deleteVideo(videoId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
        return response!!
    }

    override suspend fun untagAthleteFromVideo(
        videoId: String,
        careerId: String
    ): Response<MpBaseResponse<Any>> {
        val response: Response<MpBaseResponse<Any>>? = try {
            // Removes one career's tag from a video, leaving the video itself in place.
            getApiService().untagAthleteFromVideo(videoId, careerId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
        return response!!
    }




    override suspend fun editVideo(
        videoId: String,
        updateItems: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        val call: Response<MpBaseResponse<Any>>
        try {
            // call is a val assigned once in the try; both catch blocks return early, so the final
            // return runs only on success.
            call = getApiService().editVideo(videoId, updateItems)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
        return call
    }

    override suspend fun reportVideo(
        videoId: String,
        reportVideoRequest: ReportVideoRequest
    ): Response<MpBaseResponse<Any>> {
        val call: Response<MpBaseResponse<Any>>
        try {
            // The video id is passed by name to the service parameter videoid; the report request
            // goes positionally.
            call = getApiService().reportVideo(videoid = videoId, reportVideoRequest)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
        return call
    }

    override fun getNotificationData(contestId: String): Flow<ScoreboardNotification> {
        // Flow of the stored notification entry for one contest.
        return scoreboardNotificationDao.getNotificationData(contestId)
    }

    override fun getAllNotificationDataFromDb(): Flow<List<ScoreboardNotification>> {
        // Flow over every stored scoreboard notification.
        return scoreboardNotificationDao.getScoreboardNotifications()
    }

    override suspend fun saveScoreboardNotificationInDb(scoreboardNotification: ScoreboardNotification) {
        // Stores one notification entry; conflict handling depends on the DAO insert.
        scoreboardNotificationDao.insert(scoreboardNotification)
    }

    override suspend fun deleteScoreboardNotificationInDb(contestId: String) {
        // Deletes by contest id; deleteAllPastNotifications instead deletes by entity.
        scoreboardNotificationDao.delete(contestId)
    }

    override suspend fun deleteAllPastNotifications() {
        // Loads every stored notification as a plain list and checks each one in turn.
        val scoreboardNotifications = scoreboardNotificationDao.getAllScoreboardNotificationsInList()
        for (notification in scoreboardNotifications){
            // A missing contestDate counts as 0, so such entries always pass the test and are
            // removed; otherwise the stored value is multiplied by ten and compared with the
            // current epoch milliseconds.
            if(((notification.contestDate?:0L)*10) < System.currentTimeMillis()){
                // Unsubscribing happens before the row is deleted, so the notification manager
                // still gets the full entry.
                NotificationManager.unSubscribeAllContestNotification(notification)
                scoreboardNotificationDao.delete(notification)
            }
        }
    }


    override suspend fun getUserCareerProfile(userId: String): Response<MpBaseResponse<CareerProfiles>> {
        val call: Response<MpBaseResponse<CareerProfiles>>
        try {
            // Career profiles for the user, with the same assign-then-return pattern as editVideo.
            call = getApiService().getUserCareerProfile(userId)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
        return call
    }

    override suspend fun getTeamSummaries(userId: String): Response<MpBaseResponse<List<TeamSummary>>> {
        val call: Response<MpBaseResponse<List<TeamSummary>>>
        try {
            // Team summaries for the user.
            call = getApiService().getTeamSummaries(userId)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
        return call
    }

    override suspend fun getAthleteDetailProfile(careerId: String): Response<MpBaseResponse<AthleteDetailProfile>> {
        val athleteDetailResponse: Response<MpBaseResponse<AthleteDetailProfile>>
        try {
            // Detailed athlete profile by career id, distinct from the general getAthleteDetail
            // call.
            athleteDetailResponse = getApiService().getAthleteDetailProfile(careerId)
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
        return athleteDetailResponse
    }

    override suspend fun updateCareerAcademicClasses(
        careerId: String,
        classType: String,
        updateItems: List<AcademicClass>
    ): Response<MpBaseResponse<Any>> {
        val response: Response<MpBaseResponse<Any>>
        try {
            // Class updates for one class type; the items are AcademicClass objects rather than
            // generic update items.
            response = getApiService().updateCareerAcademicClasses(
                careerId,
                classType,
                updateItems
            )
        } catch (ex: UnknownHostException) {
            showNoInternetToast()
            return Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            return Response.error(410, getErrorResponseBody())
        }
        return response
    }


    override suspend fun updateCareerAcademics(
        careerId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Academic field updates; the fallback uses HTTP_GONE, which is 410.
            getApiService().updateCareerAcademics(careerId, updateItems)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun updateCareerMeasurements(
        careerId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Measurement field updates for the career.
            getApiService().updateCareerMeasurements(careerId, updateItems)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun addCareerAchievementAwards(
        careerId: String, achievementAwardsRequest: AchievementAwardsRequest
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Adds achievements and awards from the request object.
            getApiService().addCareerAchievementAwards(careerId, achievementAwardsRequest)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun updateCareerAchievementAwards(
        careerId: String,
        careerAchievementAwardId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Updates one award entry, found by its id within the career.
            getApiService().updateCareerAchievementAwards(
                careerId,
                careerAchievementAwardId,
                updateItems
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun deleteCareerAchievementAwards(
        careerId: String, careerAchievementAwardId: String
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Deletes one award entry from the career.
            getApiService().deleteCareerAchievementAwards(careerId, careerAchievementAwardId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun addCareerExtracurriculars(
        careerId: String, extracurricularsRequest: ExtracurricularsRequest
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Adds extracurricular entries from the request object.
            getApiService().addCareerExtracurriculars(careerId, extracurricularsRequest)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun updateCareerExtracurriculars(
        careerId: String,
        careerExtracurricularId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Updates one extracurricular entry by its id within the career.
            getApiService().updateCareerExtracurriculars(
                careerId,
                careerExtracurricularId,
                updateItems
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

// Suspend API calls for careers, video banners, play-off data and file downloads.
// On a network or server failure each call shows a toast and falls back to an
// error response (or null for file downloads).

    override suspend fun deleteCareerExtracurriculars(careerId: String, careerExtracurricularId: String): Response<MpBaseResponse<Any>> {
        return try {
            // HttpsURLConnection inherits HTTP_GONE from HttpURLConnection, so this is still 410;
            // java.lang.Exception is the same class as Exception.
            getApiService().deleteCareerExtracurriculars(careerId, careerExtracurricularId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        } catch (e: java.lang.Exception) {
            showServerErrorToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        }
    }

    override suspend fun getVideoBanners(
        maxCount: Int,
        contestId: String?
    ): Response<MpBaseResponse<List<VideoDetail>>> {
        return try {
            // A null or blank contest id selects the endpoint without a contest id; maxCount is
            // sent to both.
            if (!contestId.isNullOrBlank())
                getApiService().getVideoBanners(contestId, maxCount)
            else
                getApiService().getVideoBannersWithoutContestId(maxCount)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        } catch (e: java.lang.Exception) {
            showServerErrorToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        }
    }


    override suspend fun getVideoBannersByFilters(
        maxCount: Int,
        latestFilterRequest: LatestFilterRequest
    ): Response<MpBaseResponse<List<VideoDetail>>> {
        return try {
            // The inner return exits directly with the API result; the try expression's value
            // matters only in the catch branches.
            return getApiService().getVideoBannersByFilter(maxCount, latestFilterRequest)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        } catch (e: java.lang.Exception) {
            showServerErrorToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        }
    }

    override suspend fun getPlayOffSeasons(genderSports: String): Response<MpBaseResponse<PlayOffSeasons>> {
        return try {
            // Play-off seasons for one gender-sport value.
            return getApiService().getPlayOffSeasons(genderSports)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        } catch (e: java.lang.Exception) {
            showServerErrorToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        }
    }

    override suspend fun getPlayOffBrackets(
        stateCode: String,
        genderSports: String,
        year: String,
        season: String
    ): Response<MpBaseResponse<List<PlayOffBracketsItem>>> {
        return try {
            // Brackets for state, gender-sport, year and season, forwarded in that order.
            return getApiService().getPlayOffBrackets(stateCode, genderSports, year, season)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        } catch (e: java.lang.Exception) {
            showServerErrorToast()
            Response.error(
                HttpsURLConnection.HTTP_GONE,
                getErrorResponseBody()
            )
        }
    }

    /**
     * Unlike the other calls this returns null on failure instead of a 410 response, so callers
     * must handle a null as well as an unsuccessful response.
     */
    override suspend fun downloadFile(url: String): Response<ResponseBody>? {
        return try {
            return getApiService().downloadFile(url)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            null
        } catch (e: java.lang.Exception) {
            showServerErrorToast()
            null
        }
    }

// Repository calls that fetch colleges, save college interests and study-of-area entries,
// and load contest header and match-up data.
// Each call goes through the API service and reports network or server failures with a toast.

  override suspend fun getColleges(): Response<MpBaseResponse<List<CollegeInterest>>> {
        return try {
            // The geocode runs inside the outer try, so an exception other than IOException from
            // the lookup also ends in the server-error fallback.
            val sharedPrefs = mSharedPreferences
            var geocoder = Geocoder(mApp.applicationContext)
            val userzip = MpSharedPrefs.getUserZipCode(sharedPrefs)
            var lat = 0.0
            var lon = 0.0
            // Only IOException is caught here; then, or when nothing is found, the request goes
            // out with 0.0, 0.0 as coordinates.
            try {
                // Blocking lookup on the calling thread with the stored zip code; the API 33
                // listener form used by getAddress is not used here.
                val addressList = geocoder.getFromLocationName(userzip, 1)
                if (!addressList.isNullOrEmpty()) {
                    val address: Address = addressList[0]
                    lat = address.latitude
                    lon = address.longitude
                }
            } catch (e: IOException) {
                // Lookup failed: search around 0,0
            }
            getApiService().getColleges(lat, lon)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun getColleges(searchText: String): Response<MpBaseResponse<List<CollegeInterest>>> {
        return try {
            // The search text goes out with a fixed second argument that callers cannot change.
            getApiService().getColleges(searchText, "1000")
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun addCollegeInterests(
        careerId: String,
        collegeInterestRequests: List<CollegeInterestRequest>
    ): Response<MpBaseResponse<Any>> {
        return try {
            // Adds every college interest in the list for the career in one call.
            getApiService().addCollegeInterests(careerId, collegeInterestRequests)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun addStudyOfAreas(
        careerId: String,
        studyOfAreaRequests: List<StudyOfAreaRequest>?
    ): Response<MpBaseResponse<Any>> {
        return try {
            // The list is nullable and forwarded as is, so a null reaches the service call
            // unchanged.
            getApiService().addStudyOfAreas(careerId, studyOfAreaRequests)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun getContestHeader(contestid: String): Response<MpBaseResponse<TeamHeader>> {
        return try {
            // Header data for one contest.
            getApiService().getContestHeader(contestid)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

    override suspend fun getContestMatchUp(
        contestid: String,
        userId: String
    ): Response<MpBaseResponse<ContestMatchUp>> {
        return try {
            // Match-up for a contest, sent with the given user id rather than the one in
            // preferences.
            getApiService().getContestMatchUp(contestid, userId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(HttpURLConnection.HTTP_GONE, getErrorResponseBody())
        }
    }

// Suspending network calls that fetch game, score, recap, stats, team and athlete data.
// A lookup failure shows the no-internet toast, any other failure the server-error toast;
// both return an error response with code 410.

    override suspend fun getGameTracker(contestid: String, isUsePurge: Boolean): Response<MpBaseResponse<GameTracker>> {
        return try {
            // When isUsePurge is true a purge request goes out first; its result is ignored, but
            // an exception from it skips the fetch and gives the 410 fallback.
            if (isUsePurge) {
                getApiService().purgeGameTrackerApi(contestid, MpSharedPrefs.getUserId(mSharedPreferences))
            }
            // Guest users send an empty user id; signed-in users send the id stored in
            // preferences.
            getApiService().getGameTracker(
                contestid,
                if (!MpUtil.isGuestUser(mSharedPreferences)) MpSharedPrefs.getUserId(mSharedPreferences) else ""
            )
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getScoreTracker(contestid: String): Response<MpBaseResponse<ScoreTracker>> {
        return try {
            // Score tracker for one contest.
            getApiService().getScoreTracker(contestid)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getRecap(contestid: String): Response<MpBaseResponse<RecapModel>> {
        return try {
            // Recap for one contest.
            getApiService().getRecap(contestid)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getStats(contestid: String): Response<MpBaseResponse<NativeContestStats>> {
        return try {
            // Contest stats for one contest.
            getApiService().getStats(contestid)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getTeamDetail(teamId: String, ssId: String): Response<MpBaseResponse<TeamDetail>> {
        return try {
            // Team detail for one team and sport-season id.
            getApiService().getTeamDetail(teamId, ssId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (ex: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getAthleteDetailForMiniModal(careerId: String): Response<MpBaseResponse<AthleteDrillDown>> {
        return try {
            // Compact athlete detail by career id for the mini modal.
            getApiService().getAthleteDetailForMiniModal(careerId)
        } catch (e: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (e: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }


/**
 * Sends requests through the API service. A missing network or any other failure
 * shows a toast and yields a 410 error response instead of throwing.
 */

    override suspend fun getFanChatCount(contestid: String): Response<MpBaseResponse<FanChatCount>> {
        return try {
            // Fan chat count for one contest.
            getApiService().getFanChatCount(contestid)
        } catch (unknownHostException: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (exception: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getFanChat(contestid: String): Response<MpBaseResponse<List<FanChat>>> {
        return try {
            // Fan chat messages for one contest.
            getApiService().getFanChat(contestid)
        } catch (unknownHostException: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (exception: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun postFanChat(fanChatRequest: FanChatRequest): Response<MpBaseResponse<Any>> {
        return try {
            // Posts one fan chat message from the request object.
            getApiService().postFanChat(fanChatRequest)
        } catch (unknownHostException: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (exception: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun contestPickUser(contestPickRequest: ContestPickRequest): Response<MpBaseResponse<Any>> {
        return try {
            // Sends the user's contest pick from the request object.
            getApiService().contestPickUser(contestPickRequest)
        } catch (unknownHostException: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (exception: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getTeamStandingMenu(
        teamId: String,
        ssid: String
    ): Response<MpBaseResponse<StandingMenu>> {
        return try {
            // Standings menu for one team and sport-season id.
            getApiService().getTeamStandingMenu(teamId, ssid)
        } catch (unknownHostException: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (exception: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getTeamStandings(
        context: Int,
        contextId: String,
        ssid: String
    ): Response<MpBaseResponse<Standings>> {
        return try {
            // The context is an Int, forwarded with the context id and sport-season id.
            getApiService().getTeamStandings(
                context,
                contextId,
                ssid
            )
        } catch (unknownHostException: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (exception: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

    override suspend fun getTeamRankingMenu(
        teamId: String,
        ssid: String
    ): Response<MpBaseResponse<RankingMenu>> {
        return try {
            // Rankings menu for one team and sport-season id.
            getApiService().getTeamRankingMenu(teamId, ssid)
        } catch (unknownHostException: UnknownHostException) {
            showNoInternetToast()
            Response.error(410, getErrorResponseBody())
        } catch (exception: Exception) {
            showServerErrorToast()
            Response.error(410, getErrorResponseBody())
        }
    }

// Remote calls fall back to a 410 error response after showing a no-internet or server-error toast.

    override suspend fun getTeamRankings(
        context: Int,
        id: String,
        gendersport: String,
        year: String,
        count: Int,
        page: Int,
        teamSize: Int,
        season: String
        ): Response<MpBaseResponse<Rankings>> = try {
        // All eight arguments are forwarded positionally in the same order, so the parameter order
        // here must match the service.
        getApiService().getTeamRankings(
            context,
            id,
            gendersport,
            year,
            count,
            page,
            teamSize,
            season
        )
    } catch (e: UnknownHostException) {
        showNoInternetToast()
        Response.error(410, getErrorResponseBody())
    } catch (e: Exception) {
        showServerErrorToast()
        Response.error(410, getErrorResponseBody())
    }

    override suspend fun getSeasonContestStatsLeader(
        athleteId: String,
        teamId: String,
        sportSeasonId: String
    ): Response<MpBaseResponse<AthleteStats>> = try {
        // Season contest stats for one athlete within a team and sport season.
        getApiService().getSeasonContestStatsLeader(athleteId, teamId, sportSeasonId)
    } catch (e: UnknownHostException) {
        showNoInternetToast()
        Response.error(410, getErrorResponseBody())
    } catch (e: Exception) {
        showServerErrorToast()
        Response.error(410, getErrorResponseBody())
    }

    override suspend fun getStatLeaders(
        athleteId: String,
        teamId: String,
        sportSeasonId: String
    ): Response<MpBaseResponse<StatLeaderData>> = try {
        // Stat leaders for the same three ids as the call above.
        getApiService().getStatLeaders(athleteId, teamId, sportSeasonId)
    } catch (e: UnknownHostException) {
        showNoInternetToast()
        Response.error(410, getErrorResponseBody())
    } catch (e: Exception) {
        showServerErrorToast()
        Response.error(410, getErrorResponseBody())
    }

    // An empty city lists all schools; otherwise schools are looked up by city.
    override fun getNearBySchools(
        lat: Double,
        lng: Double,
        city: String
    ): List<School> {
        // toMutableList makes a new copy of the DAO result, so the in-place sort in
        // getSortedSchool never touches the DAO's list. Schools are then ordered by distance from
        // lat and lng. This is a plain function, so the query runs on the calling thread.
        return getSortedSchool(
            if (city != null && city.isEmpty()) schoolDao.getSchools("").toMutableList()
            else schoolDao.getSchoolsByCity(city ?: "").toMutableList(),
            lat,
            lng
        )
    }

    override suspend fun getNearByGames(
        nearByGamesRequest: NearByGamesRequest
    ): Response<MpBaseResponse<List<NearByGames>>> = try {
        // Nearby games for the request's criteria.
        getApiService().getNearByGames(nearByGamesRequest)
    } catch (e: UnknownHostException) {
        showNoInternetToast()
        Response.error(410, getErrorResponseBody())
    } catch (e: Exception) {
        showServerErrorToast()
        Response.error(410, getErrorResponseBody())
    }

    override suspend fun getNearByGamesDates(
        nearByGameDatesRequest: NearByGameDatesRequest
    ): Response<MpBaseResponse<List<String>>> = try {
        // Dates with nearby games; the success body is a list of strings.
        getApiService().getNearByGameDates(nearByGameDatesRequest)
    } catch (e: UnknownHostException) {
        showNoInternetToast()
        Response.error(410, getErrorResponseBody())
    } catch (e: Exception) {
        showServerErrorToast()
        Response.error(410, getErrorResponseBody())
    }

    override suspend fun getGameOfTheWeek(): Response<MpBaseResponse<List<GameOfTheWeek>>> = try {
        // Two fixed boolean arguments are sent, so the method takes no parameters.
        getApiService().getGameOfTheWeek(false, true)
    } catch (e: UnknownHostException) {
        showNoInternetToast()
        Response.error(410, getErrorResponseBody())
    } catch (e: Exception) {
        showServerErrorToast()
        Response.error(410, getErrorResponseBody())
    }

}
