/*
 * Declares the Retrofit contract for the app's backend, where each suspend method maps one HTTP
 * request and its annotated arguments fill path segments, query parameters, JSON bodies or
 * multipart parts. Retrofit builds the implementation at runtime, and the Retrofit instance that
 * creates it supplies the base URL and the converters. Most endpoints return
 * Response<MpBaseResponse<T>>, so callers check the HTTP status first and then read the wrapped
 * payload. A few methods return a bare list, Any or a raw ResponseBody instead. The interface
 * holds no state and needs no call order, but many read and write endpoints are keyed by the same
 * teamId and sportSeasonId pair, or by careerId or userId.
 */
package com.obdevex.mpscoreboard.retrofit

import com.obdevex.mpscoreboard.model.MpBaseResponse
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
import com.obdevex.mpscoreboard.model.athletedetail.Video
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
import com.obdevex.mpscoreboard.model.favorites.AthleteModel
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamDetail
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamDetailRequest
import com.obdevex.mpscoreboard.model.favorites.FavoriteTeamSeason
import com.obdevex.mpscoreboard.model.favorites.SaveFavoriteAthleteRequest
import com.obdevex.mpscoreboard.model.favorites.SaveFavoriteRequest
import com.obdevex.mpscoreboard.model.favorites.Team
import com.obdevex.mpscoreboard.model.favorites.TeamDataAvailability
import com.obdevex.mpscoreboard.model.favorites.TeamInfoDeepLinking
import com.obdevex.mpscoreboard.model.latest.Latest
import com.obdevex.mpscoreboard.model.latest.LatestFilterRequest
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailPlayerStats
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailRankings
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailTeamStats
import com.obdevex.mpscoreboard.model.latestdetail.PlayOffBracketsItem
import com.obdevex.mpscoreboard.model.latestdetail.PlayOffSeasons
import com.obdevex.mpscoreboard.model.login.LoginRequest
import com.obdevex.mpscoreboard.model.login.loginv2.LoginResponse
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
import com.obdevex.mpscoreboard.model.schedule.EditScheduleRequest
import com.obdevex.mpscoreboard.model.schedule.PlayerOfGame
import com.obdevex.mpscoreboard.model.schedule.PlayerOfTheGameRequest
import com.obdevex.mpscoreboard.model.schedule.ScheduleModel
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardGrouping
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardSeasonsResponse
import com.obdevex.mpscoreboard.model.scores.ContestDate
import com.obdevex.mpscoreboard.model.scores.ContestDateRequest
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

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Every method is a suspend function, so Retrofit's coroutine support awaits the call. A non-2xx
 * status does not throw: it returns a Response whose isSuccessful is false, whose body() is null
 * and whose errorBody() holds the payload. Network failures and body conversion failures do
 * surface as exceptions.
 */
interface ObdevexService {

    /**
     * The credentials go as the JSON request body and source goes as a query parameter. The
     * response is parsed into the same LoginResponse type that register and updateUserDetails
     * return.
     */
    @POST("/gatewayapp/user-login/v1")
    suspend fun login(
        @Body loginRequest: LoginRequest,
        @Query("source") source: String
    ): Response<MpBaseResponse<LoginResponse>>

    /**
     * Posts to the same URL and body as login and adds a userId query. Retrofit appends query
     * parameters in argument order, so the query string reads userId first and then source.
     */
    @POST("/gatewayapp/user-login/v1")
    suspend fun getUserRoles(
        @Query("userId") userId: String,
        @Body loginRequest: LoginRequest,
        @Query("source") source: String
    ): Response<MpBaseResponse<LoginResponse>>

    /**
     * Retrofit writes the two Boolean flags into the query string through toString, so they appear
     * as "true" or "false" next to the JSON registration body.
     */
    @POST("/gatewayapp/user-register/v1")
    suspend fun register(
        @Body registrationRequest: RegistrationRequest,
        @Query("obdevexMessaging") obdevexMessaging: Boolean,
        @Query("partnerMessaging") partnerMessaging: Boolean
    ): Response<MpBaseResponse<LoginResponse>>

    /**
     * The email travels as a URL-encoded query value on a GET. The ValidateEmailModel payload
     * carries the server's answer about that address.
     */
    @GET("/gatewayapp/user-email-info/v1")
    suspend fun validateEmail(@Query("email") email: String): Response<MpBaseResponse<ValidateEmailModel>>

    @POST("/gatewayapp/user-reset-password-request/v1")
    suspend fun resetPassword(@Query("email") email: String): Response<MpBaseResponse<Any>>

    /**
     * This method and getVideoBannersWithoutContestId hit the same URL. This one adds contestId to
     * narrow the banners, and maxCount caps how many come back.
     */
    @GET("/gatewayapp/banner-videos/v1")
    suspend fun getVideoBanners(
        @Query("contestId") contestId: String,
        @Query("maxCount") maxCount: Int
    ): Response<MpBaseResponse<List<VideoDetail>>>

    /**
     * Sends only maxCount. Leaving out contestId is the one difference from getVideoBanners.
     */
    @GET("/gatewayapp/banner-videos/v1")
    suspend fun getVideoBannersWithoutContestId(
        @Query("maxCount") maxCount: Int
    ): Response<MpBaseResponse<List<VideoDetail>>>

    @Headers("Content-Type: application/json")
    @POST("/gatewayapp/banner-videos-by-filters/v1")
    suspend fun getVideoBannersByFilter(
        @Query("maxCount") maxCount: Int,
        @Body latestFilterRequest: LatestFilterRequest
    ): Response<MpBaseResponse<List<VideoDetail>>>

    /**
     * scheduleCount=2 and latestCount=5 are fixed in the URL literal, so every request carries
     * them. The body is declared as ArrayList, so a read-only List must be copied into an
     * ArrayList before the call.
     */
    @POST("/gatewayapp/team-cards/v1?scheduleCount=2&latestCount=5")
    suspend fun getFavoritesDetail(@Body favoriteTeamDetailRequests: ArrayList<FavoriteTeamDetailRequest>): Response<MpBaseResponse<List<FavoriteTeamDetail>>>

    /**
     * Takes the same LatestFilterRequest type that getVideoBannersByFilter sends, and returns the
     * whole Latest payload in one response.
     */
    @POST("/gatewayapp/latest-tab/v1")
    suspend fun getLatestTab(@Body latestFilterRequest: LatestFilterRequest): Response<MpBaseResponse<Latest>>

    /**
     * One of the few endpoints whose body is a bare List<School> with no MpBaseResponse wrapper.
     * format=json is fixed in the URL.
     */
    @GET("/gatewayapp/schools-file/v1?format=json")
    suspend fun getSchoolList(): Response<List<School>>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root. The two forms match only when the base URL's path is "/". All four filters
     * are plain strings in the query.
     */
    @GET("gatewayapp/state-sport-season-playoffs/v1")
    suspend fun getPlayOffBrackets(
        @Query("statecode") statecode: String,
        @Query("gendersport") gendersport: String,
        @Query("year") year: String,
        @Query("season") season: String
    ): Response<MpBaseResponse<List<PlayOffBracketsItem>>>

    /**
     * Resolves relative to the base URL's path, like getPlayOffBrackets, and takes only the
     * gender-sport key.
     */
    @GET("gatewayapp/groupings/playoff-sport-states-seasons/v1")
    suspend fun getPlayOffSeasons(@Query("gendersport") gendersport: String): Response<MpBaseResponse<PlayOffSeasons>>

    /**
     * Shares the teamid and sportseasonid query pair with getTeamDetail and getTeamHome. Each of
     * the three parses a different payload type.
     */
    @GET("/gatewayapp/team-info/v1")
    suspend fun getTeamInfo(
        @Query("teamid") teamid: String,
        @Query("sportseasonid") sportseasonid: String
    ): Response<MpBaseResponse<TeamInfoDeepLinking>>

    /**
     * Uses the same query pair as getTeamInfo but decodes into the richer TeamDetail model.
     */
    @GET("/gatewayapp/team-info-detail/v1")
    suspend fun getTeamDetail(
        @Query("teamid") teamid: String,
        @Query("sportseasonid") sportseasonid: String
    ): Response<MpBaseResponse<TeamDetail>>

    /**
     * The Kotlin parameters are camelCase, but the query names sent are lowercase "teamid" and
     * "sportseasonid", because the annotation value decides the name.
     */
    @GET("/gatewayapp/team-home/v1")
    suspend fun getTeamHome(
        @Query("teamid") teamId: String,
        @Query("sportseasonid") sportSeasonId: String
    ): Response<MpBaseResponse<TeamHomeModel>>

    /**
     * Looks up a career by careerid and returns the model used to resolve an athlete from an id
     * alone.
     */
    @GET("/gatewayapp/career-info/v1")
    suspend fun getCareerInfo(
        @Query("careerid") careerid: String
    ): Response<MpBaseResponse<AthleteInfoDeeplinking>>

    /**
     * The contest ids go as the JSON body, so their number does not lengthen the URL. userid stays
     * in the query. getScoreboardContest is the basic counterpart of this call.
     */
    @POST("/gatewayapp/scoreboard-contests-by-ids/v1")
    suspend fun getScoresContest(
        @Body contestIds: List<String>,
        @Query("userid") userid: String
    ): Response<MpBaseResponse<List<ScoresContest>>>

    /**
     * Unlike the gatewayapp calls, this one addresses a resource path with all three ids as path
     * segments, and it returns every player-of-the-game entry for the contest.
     */
    @GET("/contests/teams/{teamId}/sportseasons/{sportSeasonId}/contests/{contestId}/playerofthegame/v1")
    suspend fun getPlayerOfTheGame(
        @Path("teamId") teamId: String,
        @Path("sportSeasonId") sportSeasonId: String,
        @Path("contestId") contestId: String
    ): Response<MpBaseResponse<List<PlayerOfGame>>>

    @POST("/contests/teams/{teamId}/sportseasons/{sportSeasonId}/playerofthegame/v1")
    suspend fun addPlayerOfGame(
        @Path("teamId") schoolId: String,
        @Path("sportSeasonId") sportSeasonId: String,
        @Body playerOfTheGameRequest: PlayerOfTheGameRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * Deletes a single entry, addressed by the playerOfTheGameId that the list from
     * getPlayerOfTheGame holds. The trailing comma after the last parameter is legal Kotlin.
     */
    @DELETE("/contests/teams/{teamId}/sportseasons/{sportSeasonId}/playerofthegame/{playerOfTheGameId}/v1")
    suspend fun removePlayerOfGame(
        @Path("teamId") schoolId: String,
        @Path("sportSeasonId") sportSeasonId: String,
        @Path("playerOfTheGameId") playerOfTheGameId: String,
    ): Response<MpBaseResponse<Any>>

    /**
     * Sends a partial update as a JSON list of UpdateItems and forces the JSON content type.
     * editAthlete, updateStaff and other PATCH methods follow the same pattern.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/contests/teams/{teamId}/sportseasons/{sportSeasonId}/playerofthegame/{playerOfTheGameId}/v1")
    suspend fun updatePlayerOfGame(
        @Path("teamId") schoolId: String,
        @Path("sportSeasonId") sportSeasonId: String,
        @Path("playerOfTheGameId") playerOfTheGameId: String,
        @Body updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>


    /**
     * When a Kotlin call passes only two arguments, it binds to the overload below, because an
     * overload that needs no default values wins resolution. includeAllLevels is therefore sent
     * only when a third argument is given.
     */
    @GET("/teams/{schoolId}/allsportseasons/{allSeasonId}/sportseasons/v1")
    suspend fun getSchoolSeasons(
        @Path("schoolId") schoolId: String,
        @Path("allSeasonId") addSeasonId: String,
        @Query("includeAllLevels") includeAllLevels: Boolean = true
    ): Response<MpBaseResponse<List<FavoriteTeamSeason>>>

    /**
     * Same URL as the overload above without the includeAllLevels query, so the server's own
     * default for that filter applies.
     */
    @GET("/teams/{schoolId}/allsportseasons/{allSeasonId}/sportseasons/v1")
    suspend fun getSchoolSeasons(
        @Path("schoolId") schoolId: String,
        @Path("allSeasonId") addSeasonId: String
    ): Response<MpBaseResponse<List<FavoriteTeamSeason>>>

    /**
     * The ssId value is nullable, but Retrofit rejects a null path value with an
     * IllegalArgumentException before sending. Callers must pass a non-null id.
     */
    @GET("/teams/{schoolId}/sportseasons/{ssId}/data-availability/v1")
    suspend fun getSchoolDataAvailability(
        @Path("schoolId") schoolId: String,
        @Path("ssId") addSeasonId: String?
    ): Response<MpBaseResponse<TeamDataAvailability>>

    /**
     * Fetches one contest by its path ids. getSchedule returns the whole season's schedule through
     * gatewayapp queries instead.
     */
    @GET("/contests/teams/{teamId}/sportseasons/{sportSeasonId}/contests/{contestId}/basic/v1")
    suspend fun getSingleSchedule(
        @Path("teamId") teamId: String,
        @Path("sportSeasonId") sportSeasonId: String,
        @Path("contestId") contestId: String
    ): Response<MpBaseResponse<ContestX>>

    /**
     * Returns the full ScheduleModel for one team season. The write endpoints below address the
     * same data through path segments.
     */
    @GET("/gatewayapp/team-schedule/v1")
    suspend fun getSchedule(
        @Query("teamid") teamId: String,
        @Query("sportseasonid") sportSeasonId: String
    ): Response<MpBaseResponse<ScheduleModel>>

    /**
     * Removal is a POST that carries the contest ids as a JSON list body, so several contests go
     * in one request. The path has no leading slash and resolves against the base URL's path.
     */
    @POST("contests/teams/{teamId}/sportseasons/{sportSeasonId}/contests/remove/v1")
    suspend fun deleteSchedule(
        @Path("teamId") schoolId: String,
        @Path("sportSeasonId") sportSeasonId: String,
        @Body contestIds: List<String>
    ): Response<MpBaseResponse<Any>>

    /**
     * Mirror of deleteSchedule under /restore with a leading slash. The ids come in an ArrayList
     * body, and the path ids default to "", which would leave those segments empty if not passed.
     */
    @POST("/contests/teams/{teamId}/sportseasons/{sportSeasonId}/contests/restore/v1")
    suspend fun restoreSchedule(
        @Path("teamId") teamId: String = "",
        @Path("sportSeasonId") sportSeasonId: String = "",
        @Body contestId: ArrayList<String>
    ): Response<MpBaseResponse<Any>>

    /**
     * Creates contests from a CreateScheduleRequest body. The payload is Any, so success shows
     * only in the status and the wrapper.
     */
    @POST("/contests/teams/{teamId}/sportseasons/{sportSeasonId}/contests/v1")
    suspend fun createSchedule(
        @Path("teamId") schoolId: String,
        @Path("sportSeasonId") sportSeasonId: String,
        @Body createScheduleRequest: CreateScheduleRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * PUT replaces the contest with a full EditScheduleRequest. The updateBFields flag goes as a
     * query next to it.
     */
    @PUT("/contests/teams/{teamId}/sportseasons/{sportSeasonId}/contests/{contestId}/v1")
    suspend fun editSchedule(
        @Path("teamId") schoolId: String,
        @Path("sportSeasonId") sportSeasonId: String,
        @Path("contestId") contestId: String,
        @Query("updateBFields") updateBFields: Boolean,
        @Body editScheduleRequest: EditScheduleRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * This overload shares the URL but is a PATCH that sends a list of UpdateItems with a
     * sortedByIndex flag. Kotlin picks it over the PUT version by the Boolean and body argument
     * types.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/contests/teams/{teamId}/sportseasons/{sportSeasonId}/contests/{contestId}/v1")
    suspend fun editSchedule(
        @Path("teamId") schoolId: String,
        @Path("sportSeasonId") sportSeasonId: String,
        @Path("contestId") contestId: String,
        @Query("sortedByIndex") sortedByIndex: Boolean,
        @Body updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    /**
     * Copies a schedule into the team season named by the path. The Kotlin parameter addSeasonId
     * fills {sportSeasonId}, and the source is described by CopyScheduleRequest.
     */
    @POST("/contests/teams/{teamId}/sportseasons/{sportSeasonId}/copy-schedule/v1")
    suspend fun copySchedule(
        @Path("teamId") schoolId: String,
        @Path("sportSeasonId") addSeasonId: String,
        @Body copyScheduleRequest: CopyScheduleRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * Both path ids default to "", and a default would leave an empty segment in the URL, so real
     * ids are needed for a valid address.
     */
    @POST("/rosters/staff-roster/teams/{teamId}/sportseasons/{sportSeasonId}/staff/v1")
    suspend fun addStaff(
        @Path("teamId") teamId: String = "",
        @Path("sportSeasonId") sportSeasonId: String = "",
        @Body addStaffRequest: AddStaffRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * A DELETE with no body, addressed only by path ids. All three default to "", so a call that
     * omits them targets an incomplete URL.
     */
    @DELETE("/rosters/staff-roster/teams/{teamId}/sportseasons/{sportSeasonId}/staff/{staffId}/v1")
    suspend fun deleteStaff(
        @Path("teamId") teamId: String = "",
        @Path("sportSeasonId") sportSeasonId: String = "",
        @Path("staffId") staffId: String = ""
    ): Response<MpBaseResponse<Any>>

    /**
     * The update list must be an ArrayList because of the declared type. The JSON content type is
     * forced on the body, as in the other PATCH methods.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/rosters/staff-roster/teams/{teamId}/sportseasons/{sportSeasonId}/staff/{staffId}/v1")
    suspend fun updateStaff(
        @Path("teamId") teamId: String = "",
        @Path("sportSeasonId") sportSeasonId: String = "",
        @Path("staffId") staffId: String = "",
        @Body updateItem: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<Any>>


    /**
     * No leading slash, so this users path resolves against the base URL's path, unlike the /users
     * paths further down.
     */
    @GET("users/{userId}/special-offers/v1")
    suspend fun getUserSpecialOffers(@Path("userId") userId: String): Response<MpBaseResponse<List<SpecialOffers>>>

    /**
     * The Kotlin specialOfferType argument fills the {specialOffer} segment. The opt-in details go
     * as a JSON list body of NcsaSpecialOfferModel.
     */
    @POST("/users/{userId}/special-offers/{specialOffer}/opt-in/v1")
    suspend fun optInSpecialOffer(
        @Path("userId") userId: String,
        @Path("specialOffer") specialOfferType: String,
        @Body ncsaSpecialOffers: List<NcsaSpecialOfferModel>
    ): Response<MpBaseResponse<Any>>

    /**
     * A whole list of ContestDateRequest goes in one POST body, and the response lists ContestDate
     * groups for all of them.
     */
    @POST("/gatewayapp/contest-ids-grouped-by-date-by-all-season-teams/v1")
    suspend fun getContestDates(@Body contestDateRequests: List<ContestDateRequest>): Response<MpBaseResponse<List<ContestDate>>>

    /**
     * Only the contest id is sent. The query name is lowercase "contestid", while the Kotlin
     * parameter is contestId.
     */
    @GET("/gatewayapp/contest-header/v1")
    suspend fun getContestHeader(@Query("contestid") contestId: String): Response<MpBaseResponse<TeamHeader>>

    /**
     * The userId query travels with the contest id. purgeGameTrackerApi takes the same pair.
     */
    @GET("/gatewayapp/contest-game-tracker/v1")
    suspend fun getGameTracker(@Query("contestid") contestId: String, @Query("userId") userId: String): Response<MpBaseResponse<GameTracker>>

    @Headers("Content-Type: application/json")
    @POST("/gatewayapp/contest-game-tracker/purge-cache/v1")
    suspend fun purgeGameTrackerApi(@Query("contestid") contestId: String, @Query("userId") userId: String): Response<MpBaseResponse<Any>>

    /**
     * Takes the same contestid and userId query pair as getGameTracker, for the matchup view.
     */
    @GET("/gatewayapp/contest-matchup/v1")
    suspend fun getContestMatchUp(@Query("contestid") contestId: String, @Query("userId") userId: String): Response<MpBaseResponse<ContestMatchUp>>

    /**
     * Returns the NativeContestStats for one contest, keyed only by the contest id.
     */
    @GET("/gatewayapp/contest-stats/v1")
    suspend fun getStats(@Query("contestid") contestId: String): Response<MpBaseResponse<NativeContestStats>>

    /**
     * Reads the box score through three gatewayapp query values. saveBoxScore writes it back
     * through path segments on the contests service.
     */
    @GET("/gatewayapp/contest-box-score/v1")
    suspend fun getBoxScore(@Query("teamid") teamid: String, @Query("sportseasonid") sportseasonid: String, @Query("contestid") contestid: String): Response<MpBaseResponse<BoxScore>>

    /**
     * The Kotlin schoolId fills {teamId}. The scores go as a BoxScoreRequest JSON body, and the
     * reply carries no typed payload.
     */
    @POST("/contests/teams/{teamId}/sportseasons/{sportSeasonId}/contests/{contestId}/scores/v1")
    suspend fun saveBoxScore(
        @Path("teamId") schoolId: String,
        @Path("sportSeasonId") sportSeasonId: String,
        @Path("contestId") contestId: String,
        @Body boxScoreRequest: BoxScoreRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * Fetches the score tracker for one contest through the lowercase contestid query.
     */
    @GET("/gatewayapp/contest-score-tracker/v1")
    suspend fun getScoreTracker(@Query("contestid") contestId: String): Response<MpBaseResponse<ScoreTracker>>

    /**
     * Returns the recap model for a contest and shares the contestid query with the other
     * contest-detail calls.
     */
    @GET("/gatewayapp/contest-recap/v1")
    suspend fun getRecap(@Query("contestid") contestId: String): Response<MpBaseResponse<RecapModel>>

    /**
     * Shares its URL with postFanChat, and only the HTTP method tells the two apart. This GET
     * returns the commentary list for the contest.
     */
    @GET("/gatewayapp/in-game-commentaries/v1")
    suspend fun getFanChat(@Query("contestid") contestId: String): Response<MpBaseResponse<List<FanChat>>>

    /**
     * POSTs a FanChatRequest to the same URL that getFanChat reads, so the contest must be
     * identified inside the body.
     */
    @POST("/gatewayapp/in-game-commentaries/v1")
    suspend fun postFanChat(@Body fanChatRequest: FanChatRequest): Response<MpBaseResponse<Any>>

    /**
     * Returns only a count model, which is lighter than fetching the full list through getFanChat.
     */
    @GET("/gatewayapp/in-game-commentary-count/v1")
    suspend fun getFanChatCount(@Query("contestid") contestId: String): Response<MpBaseResponse<FanChatCount>>

    /**
     * Sends the user's pick as a JSON body. The reply is an untyped wrapper.
     */
    @POST("/gatewayapp/contest-pick-user/v1")
    suspend fun contestPickUser(@Body contestPickRequest: ContestPickRequest): Response<MpBaseResponse<Any>>

    /**
     * Mixes query name styles: "athleteid" is lowercase while "teamId" and "sportSeasonId" are
     * camelCase. Each name is sent exactly as the annotation spells it.
     */
    @GET("/gatewayapp/athlete-context-stat-leaders/v1")
    suspend fun getStatLeaders(
        @Query("athleteid") athleteid: String,
        @Query("teamId") teamId: String,
        @Query("sportSeasonId") sportSeasonId: String
    ): Response<MpBaseResponse<StatLeaderData>>

    /**
     * Takes the same three arguments as getStatLeaders, but the path has no leading slash, so it
     * resolves against the base URL's path. It returns rollup AthleteStats.
     */
    @GET("gatewayapp/season-contest-stats-leader/rollup/v1")
    suspend fun getSeasonContestStatsLeader(
        @Query("athleteid") athleteid: String,
        @Query("teamId") teamId: String,
        @Query("sportSeasonId") sportSeasonId: String
    ): Response<MpBaseResponse<AthleteStats>>

    /**
     * The basic variant of getScoresContest. It sends the ids as a body with a context query
     * instead of userid.
     */
    @POST("/gatewayapp/scoreboard-contests-by-ids/basic/v1")
    suspend fun getScoreboardContest(
        @Query("context") context: String,
        @Body contestIds: List<String>,
    ): Response<MpBaseResponse<List<ScoresContest>>>

    /**
     * Both flags are sent as "true" or "false" query strings on every request.
     */
    @GET("/gatewayapp/game-of-the-weeks/v1")
    suspend fun getGameOfTheWeek(
        @Query("useTestData") useTestData: Boolean,
        @Query("showPlaceholder") showPlaceholder: Boolean,
    ): Response<MpBaseResponse<List<GameOfTheWeek>>>

    /**
     * The Kotlin stateCode argument is sent under the query name "id", and genderSport is sent as
     * "gendersport". The same mapping applies to the two methods below.
     */
    @GET("/gatewayapp/team-stat-leaders/v1")
    suspend fun getLatestTeamStats(
        @Query("context") context: String,
        @Query("id") stateCode: String,
        @Query("gendersport") genderSport: String,
        @Query("year") year: String,
        @Query("season") season: String
    ): Response<MpBaseResponse<LatestDetailTeamStats>>

    /**
     * Takes the same five query values as getLatestTeamStats but returns athlete leaders instead
     * of team leaders.
     */
    @GET("/gatewayapp/athlete-stat-leaders/v1")
    suspend fun getLatestPlayerStats(
        @Query("context") context: String,
        @Query("id") stateCode: String,
        @Query("gendersport") genderSport: String,
        @Query("year") year: String,
        @Query("season") season: String
    ): Response<MpBaseResponse<LatestDetailPlayerStats>>

    /**
     * count is a String here and an Int in getTeamRankings. Retrofit converts either one to text,
     * so both produce the same query form.
     */
    @GET("/gatewayapp/team-rankings/v1")
    suspend fun getLatestTeamRankings(
        @Query("context") context: String,
        @Query("id") stateCode: String,
        @Query("gendersport") genderSport: String,
        @Query("year") year: String,
        @Query("season") season: String,
        @Query("count") count: String,
        @Query("teamSize") teamSize: Int
    ): Response<MpBaseResponse<LatestDetailRankings>>

    /**
     * Groups contest ids by date for a context and id. getContestDates posts a list of requests to
     * get the same shape.
     */
    @GET("/gatewayapp/contest-ids-grouped-by-date-by-context/v1")
    suspend fun getScoreboardDates(@Query("context") context: String, @Query("id") id: String, @Query("gendersport") gendersport: String): Response<MpBaseResponse<List<ContestDate>>>

    /**
     * The query order on the wire follows the arguments: statecode, gendersport, season, year.
     */
    @GET("/gatewayapp/groupings/state-sports/v1")
    suspend fun getScoreboardGrouping(@Query("statecode") stateCode: String, @Query("gendersport") genderSport: String, @Query("season") season: String, @Query("year") year: String): Response<MpBaseResponse<ScoreboardGrouping>>

    /**
     * The gender-sport key is placed in the path, so it is path-encoded rather than query-encoded.
     */
    @GET("/gatewayapp/gender-sports/{genderSport}/competitive-season-data/v1")
    suspend fun getSportYearsByGenderSport(@Path("genderSport") genderSport: String): Response<MpBaseResponse<ScoreboardSeasonsResponse>>

    /**
     * Returns SportYears, a type that lives in the UI layer instead of the model packages.
     */
    @GET("/states/{state}/sportseasons/v1")
    suspend fun getSportSeasonsByState(@Path("state") state: String): Response<MpBaseResponse<List<SportYears>>>

    /**
     * Relative path like the other menu and standings calls, so the base URL's path prefixes it.
     */
    @GET("gatewayapp/team-rankings-menu/v1")
    suspend fun getTeamRankingMenu(@Query("teamId") teamId: String, @Query("sportSeasonId") sportSeasonId: String): Response<MpBaseResponse<RankingMenu>>

    /**
     * context is an Int that Retrofit sends through toString. page and count drive paging, with
     * page and count items per request.
     */
    @GET("gatewayapp/team-rankings/v1")
    suspend fun getTeamRankings(
        @Query("context") context: Int,
        @Query("id") id: String,
        @Query("gendersport") gendersport: String,
        @Query("year") year: String,
        @Query("count") count: Int,
        @Query("page") page: Int,
        @Query("teamSize") teamSize: Int,
        @Query("season") season: String
    ): Response<MpBaseResponse<Rankings>>

    /**
     * Fetches the standings menu for one team season. The context values it supplies feed
     * getTeamStandings.
     */
    @GET("gatewayapp/team-standings-menu/v1")
    suspend fun getTeamStandingMenu(@Query("teamId") teamId: String, @Query("sportSeasonId") sportSeasonId: String): Response<MpBaseResponse<StandingMenu>>

    /**
     * Takes an integer context with its contextId and season, again through a path that resolves
     * relative to the base URL.
     */
    @GET("gatewayapp/standings-by-context/v1")
    suspend fun getTeamStandings(
        @Query("context") context: Int,
        @Query("contextId") contextId: String,
        @Query("sportSeasonId") sportSeasonId: String
    ): Response<MpBaseResponse<Standings>>

    /**
     * The two Boolean filters narrow the list to coaches and to active staff.
     */
    @GET("/gatewayapp/staff-roster/public/v1")
    suspend fun getPublicCoaches(
        @Query("teamId") teamId: String,
        @Query("allSeasonId") allSeasonId: String,
        @Query("season") season: String,
        @Query("coachOnly") coachOnly: Boolean,
        @Query("activeOnly") activeOnly: Boolean
    ): Response<MpBaseResponse<List<Coach>>>

    @GET("/gatewayapp/team-rosters/v1?")
    suspend fun getRosters(@Query("teamId") teamId: String, @Query("sportSeasonId") sportSeasonId: String, @Query("sort") sort: Int): Response<MpBaseResponse<RosterModel>>

    /**
     * Takes the same three queries as getRosters, including the integer sort, but reads the public
     * roster path.
     */
    @GET("/gatewayapp/team-rosters/public/v1")
    suspend fun getPublicRosters(@Query("teamId") teamId: String, @Query("sportSeasonId") sportSeasonId: String, @Query("sort") sort: Int): Response<MpBaseResponse<RosterModel>>

    /**
     * The only roster write here that returns a typed payload: the new athlete's id inside
     * AthleteIdModel.
     */
    @POST("/rosters/team-roster/teams/{teamId}/sportseasons/{sportSeasonId}/athletes/v1")
    suspend fun addAthlete(
        @Path("teamId") teamId: String = "",
        @Path("sportSeasonId") sportSeasonId: String = "",
        @Body data: AddAthleteRequest
    ): Response<MpBaseResponse<AthleteIdModel>>

    /**
     * Addressed only by athleteId, with no team or season segments. Its PATCH body is the usual
     * UpdateItems list.
     */
    @PATCH("/rosters/team-roster/athletes/{athleteId}/v1")
    @Headers("Content-Type: application/json")
    suspend fun editAthlete(
        @Path("athleteId") athleteId: String = "",
        @Body updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    /**
     * A POST with no body, so Retrofit sends an empty request body, and all context sits in the
     * path. restoreAthlete undoes this call.
     */
    @POST("/rosters/team-roster/teams/{teamId}/sportseasons/{sportSeasonId}/athletes/{athleteId}/remove/v1")
    suspend fun deleteAthlete(
        @Path("teamId") teamId: String = "",
        @Path("sportSeasonId") sportSeasonId: String = "",
        @Path("athleteId") athleteId: String = ""
    ): Response<MpBaseResponse<Any>>

    /**
     * Same shape as deleteAthlete under /restore. It also sends an empty POST body.
     */
    @POST("/rosters/team-roster/teams/{teamId}/sportseasons/{sportSeasonId}/athletes/{athleteId}/restore/v1")
    suspend fun restoreAthlete(
        @Path("teamId") teamId: String = "",
        @Path("sportSeasonId") sportSeasonId: String = "",
        @Path("athleteId") athleteId: String = ""
    ): Response<MpBaseResponse<Any>>

    /**
     * Copies athletes into the target season named by the path. The source is described by
     * CopyRosterRequest.
     */
    @POST("/rosters/team-roster/teams/{teamId}/sportseasons/{sportSeasonId}/copy-athletes/v1")
    suspend fun copyRoster(
        @Path("teamId") teamId: String = "",
        @Path("sportSeasonId") sportSeasonId: String = "",
        @Body copyRosterRequest: CopyRosterRequest
    ): Response<MpBaseResponse<Any>>

    @Multipart
    @POST("visualcontent/user-submitted-images/users/{userId}/qwixcore-profile-image/v1")
    suspend fun uploadProfileImage(
        @Part image: MultipartBody.Part,
        @Path("userId") userId: String = ""
    ): Response<MpBaseResponse<Any>>

    /**
     * Relative path that matches uploadProfileImage, with no body.
     */
    @DELETE("visualcontent/user-submitted-images/users/{userId}/qwixcore-profile-image/v1")
    suspend fun deleteUserImage(@Path("userId") userId: String = ""): Response<MpBaseResponse<Any>>

    /**
     * The user id is a query here, not a path segment. Because the response is a LoginResponse,
     * the updated user comes back in the same shape as at login.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/gatewayapp/user-patch/v1")
    suspend fun updateUserDetails(
        @Query("userid") userid: String = "",
        @Body updateItems: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<LoginResponse>>

    /**
     * Patches the user's profile "about" data by path userId with an UpdateItems list.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/users/{userId}/qwixcore-profiles/v1")
    suspend fun updateProfileAbout(
        @Path("userId") userId: String = "",
        @Body updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    /**
     * One of several role-specific profile reads. This one is keyed by user, team and sport
     * season.
     */
    @GET("/gatewayapp/user-profile/coach/v1")
    suspend fun getCoachProfile(
        @Query("userId") userId: String,
        @Query("teamId") teamId: String,
        @Query("sportSeasonId") sportSeasonId: String
    ): Response<MpBaseResponse<Profile>>

    /**
     * The public coach view needs only userId and returns CoachDetail instead of Profile.
     */
    @GET("/gatewayapp/user-profile/coach/public/v1")
    suspend fun getCoachPublicProfile(
        @Query("userId") userId: String
    ): Response<MpBaseResponse<CoachDetail>>

    /**
     * Lists a coach's team summaries, keyed by the user id.
     */
    @GET("/gatewayapp/user-profile/coach/team-summaries/v1")
    suspend fun getTeamSummaries(
        @Query("userId") userId: String
    ): Response<MpBaseResponse<List<TeamSummary>>>


    /**
     * Relative path, so it is resolved against the base URL's path.
     */
    @GET("gatewayapp/user-career-contacts-info/v1")
    suspend fun getUserCareerProfile(@Query("userId") userId: String): Response<MpBaseResponse<CareerProfiles>>

    /**
     * A relative-path profile read keyed by user and team, without a sport season.
     */
    @GET("gatewayapp/user-profile/ad/v1")
    suspend fun getADProfile(
        @Query("userId") userId: String,
        @Query("teamId") teamId: String
    ): Response<MpBaseResponse<Profile>>

    /**
     * The athlete and parent profile reads take the same userId and careerId pair.
     */
    @GET("/gatewayapp/user-profile/athlete/v1")
    suspend fun getAthleteProfile(
        @Query("userId") userId: String,
        @Query("careerId") careerId: String
    ): Response<MpBaseResponse<Profile>>

    /**
     * Uses the same query pair as getAthleteProfile but a different path, and returns the same
     * Profile type.
     */
    @GET("/gatewayapp/user-profile/parent/v1")
    suspend fun getParentProfile(
        @Query("userId") userId: String,
        @Query("careerId") careerId: String
    ): Response<MpBaseResponse<Profile>>

    /**
     * The fan profile needs only the user id.
     */
    @GET("/gatewayapp/user-profile/fan/v1")
    suspend fun getFanProfile(
        @Query("userId") userId: String
    ): Response<MpBaseResponse<Profile>>

    /**
     * The query name is lowercase "userid". The Kotlin parameter is userId.
     */
    @GET("/gatewayapp/user-favorite-careers/v1")
    suspend fun getUserFavoritesAthletes(@Query("userid") userId: String): Response<MpBaseResponse<List<AthleteModel>>>

    /**
     * The team counterpart of getUserFavoritesAthletes, with the same lowercase query name.
     */
    @GET("/gatewayapp/user-favorite-teams/v1")
    suspend fun getUserFavoritesTeams(@Query("userid") userId: String): Response<MpBaseResponse<List<Team>>>

    /**
     * Returns the videos this user uploaded, keyed by userId.
     */
    @GET("/gatewayapp/video-uploads-by-user/v1")
    suspend fun getUserVideos(
        @Query("userId") userId: String
    ): Response<MpBaseResponse<List<Video>>>

    /**
     * Returns which careers a video references, keyed by the lowercase videoid query.
     */
    @GET("/gatewayapp/video-career-references/v1")
    suspend fun getVideoCareerReferences(
        @Query("videoid") videoid: String
    ): Response<MpBaseResponse<VideoCareerReferences>>

    /**
     * Fetches one video by its path id, as opposed to the gatewayapp query style.
     */
    @GET("/videos/{videoId}/v1")
    suspend fun getVideoDetails(
        @Path("videoId") videoId: String
    ): Response<MpBaseResponse<VideoDetail>>

    /**
     * A POST with no body, so an empty body is sent, and each call asks the server to add to the
     * view count.
     */
    @POST("/videos/{videoId}/view-counts/increment/v1")
    suspend fun incrementVideoCount(
        @Path("videoId") videoId: String
    ): Response<MpBaseResponse<Any>>

    /**
     * Two unnamed multipart parts, video and thumbnail, each carrying its own headers. uploadOnly
     * goes in the query string, not in the multipart body.
     */
    @Multipart
    @POST("/videos/uploads/v1")
    suspend fun uploadVideo(
        @Part file: MultipartBody.Part,
        @Part thumbnail: MultipartBody.Part,
        @Query("uploadOnly") uploadOnly: Boolean
    ): Response<MpBaseResponse<Any>>

    /**
     * The first of the career tab endpoints. Each tab is fetched separately by careerid.
     */
    @GET("/gatewayapp/career-profile-tab/v1")
    suspend fun getAthleteDetail(@Query("careerid") careerId: String): Response<MpBaseResponse<Athlete>>

    /**
     * Paged with page and itemCount, and ordered by the integer sort.
     */
    @GET("/gatewayapp/career-videos-tab/v1")
    suspend fun getAthleteDetailVideos(
        @Query("careerid") careerId: String,
        @Query("page") page: Int,
        @Query("itemCount") itemCount: Int,
        @Query("sort") sort: Int
    ): Response<MpBaseResponse<AthleteDetailVideo>>

    /**
     * The timeline tab is paged only by page. The server decides the page size.
     */
    @GET("/gatewayapp/career-timeline-tab/v1")
    suspend fun getAthleteDetailTimeline(
        @Query("careerid") careerId: String,
        @Query("page") page: Int,
    ): Response<MpBaseResponse<AthleteDetailTimeline>>

    /**
     * The awards tab takes only careerid. The trailing comma is legal Kotlin.
     */
    @GET("/gatewayapp/career-awards-tab/v1")
    suspend fun getAthleteDetailAwards(
        @Query("careerid") careerId: String,
    ): Response<MpBaseResponse<AthleteDetailAward>>

    /**
     * The bio tab, keyed by careerid.
     */
    @GET("/gatewayapp/career-profile-bio-tab/v1")
    suspend fun getAthleteDetailProfile(
        @Query("careerid") careerid: String,
    ): Response<MpBaseResponse<AthleteDetailProfile>>

    /**
     * The photos tab takes only the career id.
     */
    @GET("/gatewayapp/career-photos-tab/v1")
    suspend fun getAthleteDetailPhotos(
        @Query("careerid") careerId: String,
    ): Response<MpBaseResponse<AthleteDetailPhotos>>

    /**
     * The news tab, paged by page.
     */
    @GET("/gatewayapp/career-news-tab/v1")
    suspend fun getAthleteDetailNews(
        @Query("careerid") careerId: String,
        @Query("page") page: Int
    ): Response<MpBaseResponse<AthleteDetailNews>>

    /**
     * The stats tab. The rollup variant below also splits stats by gender-sport.
     */
    @GET("/gatewayapp/career-stats-tab/v1")
    suspend fun getAthleteDetailStats(
        @Query("careerid") careerId: String,
    ): Response<MpBaseResponse<AthleteDetailStats>>

    /**
     * Returns per-season grouped stats for one career and one gender-sport.
     */
    @GET("/gatewayapp/career-season-stats/rollup/v1")
    suspend fun getAthleteDetailCareerStatsRollUp(
        @Query("careerid") careerId: String,
        @Query("gendersport") genderSport: String,
    ): Response<MpBaseResponse<List<SeasonContestStatsGrouped>>>

    /**
     * A lighter detail model for a career, keyed only by careerid.
     */
    @GET("/gatewayapp/career-info-detail/v1")
    suspend fun getAthleteDetailForMiniModal(
        @Query("careerid") careerId: String,
    ): Response<MpBaseResponse<AthleteDrillDown>>

    /**
     * Lists the teams linked to a career as VideoUploadTeam entries.
     */
    @GET("/gatewayapp/career-teams/v1")
    suspend fun getCareerTeams(
        @Query("careerid") careerId: String
    ): Response<MpBaseResponse<List<VideoUploadTeam>>>

    /**
     * Adds an award from a request body. updateCareerAchievementAwards and
     * deleteCareerAchievementAwards then address it by careerAchievementAwardId.
     */
    @POST("/gatewayapp/career-achievements-awards/v1")
    @Headers("Content-Type: application/json")
    suspend fun addCareerAchievementAwards(
        @Query("careerid") careerid: String,
        @Body achievementAwardsRequest: AchievementAwardsRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * Patches one award, which both query values identify, using an UpdateItems list.
     */
    @PATCH("/gatewayapp/career-achievements-awards/v1")
    @Headers("Content-Type: application/json")
    suspend fun updateCareerAchievementAwards(
        @Query("careerid") careerid: String,
        @Query("careerAchievementAwardId") careerAchievementAwardId: String,
        @Body updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    /**
     * A DELETE with no body. The forced Content-Type is still added as a plain request header.
     */
    @DELETE("/gatewayapp/career-achievements-awards/v1")
    @Headers("Content-Type: application/json")
    suspend fun deleteCareerAchievementAwards(
        @Query("careerid") careerid: String,
        @Query("careerAchievementAwardId") careerAchievementAwardId: String
    ): Response<MpBaseResponse<Any>>

    /**
     * Measurements are patched through the same UpdateItems pattern, keyed only by careerid.
     */
    @PATCH("/gatewayapp/career-measurements/v1")
    @Headers("Content-Type: application/json")
    suspend fun updateCareerMeasurements(
        @Query("careerid") careerid: String,
        @Body updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    /**
     * Academic scores use the same careerid query and UpdateItems body as measurements.
     */
    @PATCH("/gatewayapp/career-academic-scores/v1")
    @Headers("Content-Type: application/json")
    suspend fun updateCareerAcademics(
        @Query("careerid") careerid: String,
        @Body updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    /**
     * Patches the career record through a path segment. The "" default would leave that segment
     * empty.
     */
    @PATCH("/careers/{careerId}/v1")
    @Headers("Content-Type: application/json")
    suspend fun updateAthleteProfileAbout(
        @Path("careerId") careerId: String = "",
        @Body updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    /**
     * Same add, patch and delete trio as the achievement awards, here for extracurriculars.
     */
    @POST("/gatewayapp/career-extracurriculars/v1")
    @Headers("Content-Type: application/json")
    suspend fun addCareerExtracurriculars(
        @Query("careerid") careerid: String,
        @Body extracurricularsRequest: ExtracurricularsRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * Identified by careerid plus careerExtracurricularId, both sent as queries.
     */
    @PATCH("/gatewayapp/career-extracurriculars/v1")
    @Headers("Content-Type: application/json")
    suspend fun updateCareerExtracurriculars(
        @Query("careerid") careerid: String,
        @Query("careerExtracurricularId") careerExtracurricularId: String,
        @Body updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    /**
     * A body-less DELETE with the JSON header still attached.
     */
    @DELETE("/gatewayapp/career-extracurriculars/v1")
    @Headers("Content-Type: application/json")
    suspend fun deleteCareerExtracurriculars(
        @Query("careerid") careerid: String,
        @Query("careerExtracurricularId") careerExtracurricularId: String
    ): Response<MpBaseResponse<Any>>

    /**
     * Although named update, this is a POST that sends the whole class list for one classType as a
     * JSON body.
     */
    @POST("/gatewayapp/career-academic-classes/v1")
    suspend fun updateCareerAcademicClasses(
        @Query("careerid") careerid: String,
        @Query("classType") classType: String,
        @Body updateItems: List<AcademicClass>
    ): Response<MpBaseResponse<Any>>

    /**
     * Has no leading slash difference from uploadAthleteCareerImage. It deletes by careerId alone.
     */
    @DELETE("/visualcontent/user-submitted-images/careers/{careerId}/careers/v1")
    suspend fun deleteAthleteCareerImage(@Path("careerId") careerId: String = ""): Response<MpBaseResponse<Any>>

    /**
     * The image part comes first, then the path and query values that both default to "".
     */
    @Multipart
    @POST("/visualcontent/user-submitted-images/careers/{careerId}/careers/v1")
    suspend fun uploadAthleteCareerImage(
        @Part image: MultipartBody.Part,
        @Path("careerId") careerId: String = "",
        @Query("userId") userId: String = ""
    ): Response<MpBaseResponse<Any>>

    /**
     * Stores a roster photo for one athlete in one team season. All three path ids default to "".
     */
    @Multipart
    @POST("/rosters/team-roster/teams/{teamId}/sportseasons/{sportSeasonId}/athletes/{athleteId}/roster-photos/v1")
    suspend fun uploadAthleteImage(
        @Part file: MultipartBody.Part,
        @Path("teamId") teamId: String = "",
        @Path("sportSeasonId") sportSeasonId: String = "",
        @Path("athleteId") athleteId: String = ""
    ): Response<MpBaseResponse<Any>>

    /**
     * Deletes the roster photo at the same path that uploadAthleteImage writes to.
     */
    @DELETE("/rosters/team-roster/teams/{teamId}/sportseasons/{sportSeasonId}/athletes/{athleteId}/roster-photos/v1")
    suspend fun deleteAthleteImage(
        @Path("teamId") teamId: String = "",
        @Path("sportSeasonId") sportSeasonId: String = "",
        @Path("athleteId") athleteId: String = ""
    ): Response<MpBaseResponse<Any>>

    /**
     * Returns Response<Any> without the MpBaseResponse wrapper. userId has no default, unlike the
     * path ids.
     */
    @Multipart
    @POST("/visualcontent/user-submitted-images/teams/{teamId}/sportseasons/{sportSeasonId}/teams/v1")
    suspend fun uploadTeamImage(
        @Part file: MultipartBody.Part,
        @Path("teamId") teamId: String = "",
        @Path("sportSeasonId") sportSeasonId: String = "",
        @Query("userId") userId: String
    ): Response<Any>

    /**
     * Also returns the bare Response<Any> with no MpBaseResponse wrapper, as uploadTeamImage does.
     */
    @DELETE("/visualcontent/images/teams/{teamId}/sportSeasons/{sportSeasonId}/team-photo/v1")
    suspend fun deleteTeamImage(
        @Path("teamId") teamId: String = "",
        @Path("sportSeasonId") sportSeasonId: String = ""
    ): Response<Any>

    /**
     * The video id travels as a query on a DELETE with no body.
     */
    @DELETE("/gatewayapp/video-delete/v1")
    suspend fun deleteVideo(
        @Query("videoid") videoid: String
    ): Response<MpBaseResponse<Any>>

    /**
     * The UpdateItems list must be an ArrayList. The video id is a query value, not a path
     * segment.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/gatewayapp/video-patch/v1")
    suspend fun editVideo(
        @Query("videoid") videoid: String,
        @Body updateItems: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    /**
     * Removes one career tag from one video. Both ids are queries.
     */
    @DELETE("/gatewayapp/video-career-reference/v1")
    suspend fun untagAthleteFromVideo(
        @Query("videoid") videoid: String,
        @Query("careerId") careerId: String
    ): Response<MpBaseResponse<Any>>

    /**
     * The two string pieces form one compile-time constant, so Retrofit sees a single path with
     * the userId, careerId and shortName placeholders.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/users/{userId}/careers/{careerId}/short-names/{shortName}/" +
            "favorite-careers/notification-settings/v1")
    suspend fun updateAthleteNotificationSettings(
        @Path("userId") userId: String,
        @Path("careerId") careerId: String,
        @Path("shortName") shortName: String,
        @Body updateItems: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    /**
     * Returns Response<Any> without the MpBaseResponse wrapper.
     */
    @POST("/users/{userId}/favorite-careers/v1")
    suspend fun saveUserFavoritesAthlete(
        @Path("userId") userId: String,
        @Body saveFavoriteAthleteRequest: SaveFavoriteAthleteRequest
    ): Response<Any>

    /**
     * Unfollows by the careerProfileId path segment.
     */
    @DELETE("/users/{userId}/favorite-careers/{careerProfileId}/v1")
    suspend fun unfollowFavoriteAthlete(
        @Path("userId") userId: String,
        @Path("careerProfileId") careerProfileId: String
    ): Response<MpBaseResponse<Any>>

    @POST("/users/favorite-teams/notification-settings/v1")
    suspend fun updateNotificationSettings(
        @Body notificationRequest: NotificationRequest?
    ): Response<MpBaseResponse<Any>>

    /**
     * Returns the resulting favorite team list in the wrapper.
     */
    @POST("/users/{userId}/favorite-teams/v1")
    suspend fun saveUserFavoritesTeam(
        @Path("userId") userId: String,
        @Body saveFavoriteRequest: SaveFavoriteRequest
    ): Response<MpBaseResponse<List<Team>>>

    /**
     * userFavoriteTeamId is an Int that Retrofit writes into the path through toString.
     */
    @DELETE("/users/{userId}/favorite-teams/{userFavoriteTeamId}/v1")
    suspend fun unfollowFavoriteTeam(
        @Path("userId") userId: String,
        @Path("userFavoriteTeamId") userFavoriteTeamId: Int
    ): Response<MpBaseResponse<Any>>

    /**
     * A DELETE with no body, carrying the forced JSON content type as a header. The "" default
     * would leave the user segment empty.
     */
    @DELETE("/users/{userId}/v1")
    @Headers("Content-Type: application/json")
    suspend fun deleteUser(@Path("userId") userId: String = ""): Response<MpBaseResponse<Any>>

    /**
     * Fetches a career's videos by path id, with no paging parameters.
     */
    @GET("/videos/careers/{careerId}/videos/v1")
    suspend fun getCareerVideos(
        @Path("careerId") careerId: String
    ): Response<MpBaseResponse<List<Video>>>

    /**
     * The Kotlin sportSeasonId argument is sent as the allSeasonId query. It is paged by page and
     * itemCount.
     */
    @GET("/gatewayapp/team-all-season-videos/v1")
    suspend fun getTeamVideos(
        @Query("teamId") teamId: String,
        @Query("allSeasonId") sportSeasonId: String,
        @Query("page") page: Int,
        @Query("itemCount") itemCount: Int,
        @Query("sort") sort: Int
    ): Response<MpBaseResponse<List<Video>>>

    @GET
    @Streaming
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

    /**
     * No leading slash, so this resolves against the base URL's path. Only the status and wrapper
     * show the outcome, since the payload is Any.
     */
    @GET("states/zipcodes/{zipCode}/v1")
    suspend fun validateZipCode(@Path("zipCode") zipCode: String): Response<MpBaseResponse<Any>>

    /**
     * The report reason goes as a ReportVideoRequest body against the video's path id.
     */
    @POST("/videos/{videoId}/content-reports/v1")
    suspend fun reportVideo(
        @Path("videoId") videoid: String,
        @Body reportVideoRequest: ReportVideoRequest,
    ): Response<MpBaseResponse<Any>>

    /**
     * Posts a claim for a career contact from an AthleteClaimRequest.
     */
    @POST("/users/{userId}/career-contact/v1")
    suspend fun claimAthlete(
        @Path("userId") userId: String,
        @Body athleteClaimRequest: AthleteClaimRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * careerId has a default but userId comes after it with none, so a call that skips careerId
     * must name userId.
     */
    @GET("/careers/{careerId}/career-claim-eligibility/v1")
    suspend fun careerClaimEligibility(@Path("careerId") careerId: String = "", @Query("userId") userId: String): Response<MpBaseResponse<AthleteClaimEligibility>>

    /**
     * The userId argument fills the {userId} segment.
     */
    @GET("users/{userId}/eligible-subscription-categories/v1")
    suspend fun getSubscriptionCategories(@Path("userId") userId: String): Response<MpBaseResponse<List<SubscriptionCategory>>>

    /**
     * The userId argument fills the {userId} segment.
     */
    @GET("users/{userId}/subscription-topics/v1")
    suspend fun getSubscriptionTopics(@Path("userId") userId: String): Response<MpBaseResponse<List<SubscriptionTopic>>>

    /**
     * Bulk removal goes as a POST whose body is a JSON array of topic strings. The userId argument
     * fills {userId}.
     */
    @POST("/users/{userId}/subscription-topics/bulk/delete/v1")
    suspend fun deleteSubscriptionTopics(@Path("userId") userId: String, @Body subscriptionTopics:List<String>): Response<MpBaseResponse<Any>>

    /**
     * Bulk creation goes as a POST whose body is a JSON array of topic strings. The userId
     * argument fills {userId}.
     */
    @POST("/users/{userId}/subscription-topics/bulk/create/v1")
    suspend fun addSubscriptionTopics(@Path("userId") userId: String, @Body subscriptionTopics:List<String>): Response<MpBaseResponse<Any>>

    /**
     * All filters travel in the request body, and the reply lists nearby games.
     */
    @POST("/gatewayapp/nearby-contests/v1")
    suspend fun getNearByGames(@Body nearByGamesRequest: NearByGamesRequest): Response<MpBaseResponse<List<NearByGames>>>

    /**
     * Returns plain date strings for nearby contests.
     */
    @POST("/gatewayapp/nearby-contests/dates/v1")
    suspend fun getNearByGameDates(@Body nearByGameDatesRequest: NearByGameDatesRequest): Response<MpBaseResponse<List<String>>>

    /**
     * The Double overload searches by location, and the String overload below searches by text.
     * Kotlin chooses between them by argument types.
     */
    @GET("/gatewayapp/colleges/geo-location/v1")
    suspend fun getColleges(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<MpBaseResponse<List<CollegeInterest>>>

    /**
     * maxresults is a String, so a caller formats the number before passing it.
     */
    @GET("/gatewayapp/colleges/search/v1")
    suspend fun getColleges(
        @Query("searchText") searchText: String,
        @Query("maxresults") maxresults: String
    ): Response<MpBaseResponse<List<CollegeInterest>>>

    /**
     * Adds college interests as a JSON list for one career.
     */
    @POST("/gatewayapp/career-college-interests/v1")
    @Headers("Content-Type: application/json")
    suspend fun addCollegeInterests(
        @Query("careerid") careerid: String,
        @Body collegeInterestRequests: List<CollegeInterestRequest>
    ): Response<MpBaseResponse<Any>>

    @POST("/gatewayapp/career-college-study-areas/v1")
    @Headers("Content-Type: application/json")
    suspend fun addStudyOfAreas(
        @Query("careerid") careerid: String,
        @Body studyOfAreaRequests: List<StudyOfAreaRequest>?
    ): Response<MpBaseResponse<Any>>

    /**
     * The Kotlin athleteName argument is sent under the query name "term".
     */
    @GET("/gatewayapp/roster-athlete-search/v1")
    suspend fun searchAthlete(
        @Query("term") athleteName: String,
        @Query("gender") gender: String,
        @Query("sport") sport: String,
        @Query("state") state: String
    ): Response<MpBaseResponse<List<AthleteSearchModel>>>

    /**
     * Returns a CoachAccessResponse describing the submitted access request.
     */
    @POST("/gatewayapp/team-admin-access-request/v1")
    suspend fun requestCoachAccess(
        @Body coachAccessRequest: CoachAccessRequest
    ): Response<MpBaseResponse<CoachAccessResponse>>

    /**
     * Uses the same response type as requestCoachAccess, for statistician access.
     */
    @POST("/gatewayapp/statistician-access-request/v1")
    suspend fun requestStatisticianCoach(
        @Body statisticianAccessRequest: StatisticianAccessRequest
    ): Response<MpBaseResponse<CoachAccessResponse>>

    /**
     * The new address travels in the UpdateEmail body, not in the query.
     */
    @POST("/gatewayapp/user-email-update/v1")
    suspend fun updateEmail(
        @Body updateEmail: UpdateEmail
    ): Response<MpBaseResponse<Any>>

    /**
     * Posts an UpdatePassword body, and the reply has no typed payload.
     */
    @POST("/gatewayapp/user-password-update/v1")
    suspend fun updatePassword(
        @Body updatePassword: UpdatePassword
    ): Response<MpBaseResponse<Any>>

    /**
     * Looks up one school by schoolId. The result is a SchoolDetail, not the School entries that
     * getSchoolList returns.
     */
    @GET("/gatewayapp/school-info/v1")
    suspend fun getSchoolDetail(@Query("schoolId") schoolId: String): Response<MpBaseResponse<SchoolDetail>>


}
