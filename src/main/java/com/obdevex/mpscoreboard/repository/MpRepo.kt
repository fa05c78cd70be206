/*
 * Declares the single data-access contract the app's screens call for scores, rankings, teams,
 * athletes, rosters, schedules, videos, accounts, notifications and favorites. Most members are
 * suspend functions that return a Retrofit Response wrapping MpBaseResponse<T>, so a caller first
 * checks the HTTP result and then reads the typed payload. A smaller group reads or writes stored
 * copies, either as Flow streams to observe or as plain values. Fetching and storing are separate
 * members, as in getLatestTab, saveLatestInDb and getLatestFromDb, so the caller sets the order in
 * which remote data reaches storage.
 */
package com.obdevex.mpscoreboard.repository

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
import com.obdevex.mpscoreboard.model.fms.FMSRequest
import com.obdevex.mpscoreboard.model.fms.FMSResponse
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

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Implementations choose the transport and the storage. Suspend members may suspend. Non-suspend
 * members that return a plain value, such as getNearBySchools, getSchoolCount, getTeam and
 * getIsFavoritesAthletesForOnce, must finish their work before returning, so that work runs on the
 * caller's thread.
 */
interface MpRepo {

    //region Latest
    suspend fun getLatestTab(latestFilterRequest: LatestFilterRequest): Response<MpBaseResponse<Latest>>
    /**
     * Returns Unit, so the caller gets no success flag. A failed save can only show up as a thrown
     * exception, or not at all.
     */
    suspend fun saveLatestInDb(latest: Latest)
    /**
     * The element type is nullable, so every collector must handle a null Latest as well as a
     * stored one.
     */
    fun getLatestFromDb(): Flow<Latest?>
    //endregion

    //region Latest details
    suspend fun getLatestTeamRankings(
        context: String,
        stateCode: String,
        genderSport: String,
        year: String,
        season: String,
        teamSize: Int
    ): Response<MpBaseResponse<LatestDetailRankings>>

    /**
     * Takes the same five string filters as getLatestTeamRankings but has no teamSize. One filter
     * selection can therefore feed rankings, team stats and player stats.
     */
    suspend fun getLatestTeamStats(
        context: String,
        stateCode: String,
        genderSport: String,
        year: String,
        season: String
    ): Response<MpBaseResponse<LatestDetailTeamStats>>

    /**
     * Has the same parameter list as getLatestTeamStats; only the payload type differs, carrying
     * player rather than team figures.
     */
    suspend fun getLatestPlayerStats(
        context: String,
        stateCode: String,
        genderSport: String,
        year: String,
        season: String
    ): Response<MpBaseResponse<LatestDetailPlayerStats>>

    /**
     * Takes genderSports, while the Latest detail calls above take genderSport. Both are plain
     * strings, so the interface enforces no format on either.
     */
    suspend fun getPlayOffSeasons(genderSports: String): Response<MpBaseResponse<PlayOffSeasons>>

    /**
     * The payload is a bare List inside MpBaseResponse, so an empty bracket set is an empty list
     * rather than a wrapper object.
     */
    suspend fun getPlayOffBrackets(
        stateCode: String,
        genderSports: String,
        year: String,
        season: String
    ): Response<MpBaseResponse<List<PlayOffBracketsItem>>>

    //endregion

    //region Video
    suspend fun getUserVideos(): Response<MpBaseResponse<List<Video>>>

    /**
     * onProgress receives a Float. Its range and the thread it runs on are left to the
     * implementation. The type allows a null filePath, so a call can carry only jsonData.
     * uploadOnly is passed through with no meaning defined here.
     */
    suspend fun uploadVideo(
        jsonData: String,
        filePath: String?,
        uploadOnly: Boolean,
        onProgress: (Float) -> Unit
    ): Response<MpBaseResponse<Any>>

    /**
     * Requires an ArrayList, while editAthlete and editSchedule accept any List. A caller holding
     * a read-only List must copy it into an ArrayList before calling.
     */
    suspend fun editVideo(
        videoId: String,
        updateItems: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    /**
     * Sends a whole list in one call. An empty list satisfies the type, and what it does on the
     * server is left to the implementation.
     */
    suspend fun addCollegeInterests(
        careerId: String,
        collegeInterestRequests: List<CollegeInterestRequest>
    ): Response<MpBaseResponse<Any>>

    /**
     * This overload adds searchText. Kotlin picks between this and the no-argument getColleges by
     * argument count alone.
     */
    suspend fun getColleges(searchText: String): Response<MpBaseResponse<List<CollegeInterest>>>

    /**
     * Has the same payload type as the searchText overload but takes no filter.
     */
    suspend fun getColleges(): Response<MpBaseResponse<List<CollegeInterest>>>

    /**
     * Returns the model directly instead of a Response, so the caller cannot see the HTTP status.
     * The caller must handle a null result or a thrown exception.
     */
    suspend fun getFMSDetails(data: FMSRequest): FMSResponse?

    suspend fun deleteVideo(videoId: String): Response<MpBaseResponse<Any>>

    /**
     * Returns a File, or null. Where the file is written, and how name is used, is up to the
     * implementation.
     */
    suspend fun download(link: String, name: String): File?

    suspend fun downloadFile(url: String): Response<ResponseBody>?

    suspend fun getTeamSummaries(userId: String): Response<MpBaseResponse<List<TeamSummary>>>

    /**
     * Takes a List, unlike editVideo's ArrayList, so read-only lists pass without copying.
     */
    suspend fun editAthlete(
        athleteId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    /**
     * The user id travels separately from the claim body. A claim is therefore always tied to an
     * explicit user, not to any session state.
     */
    suspend fun claimAthlete(
        userId: String,
        athleteClaimRequest: AthleteClaimRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * Takes the same userId and careerId pair that a claim needs, so eligibility can be checked
     * before claimAthlete is called.
     */
    suspend fun careerClaimEligibility(
        userId: String,
        careerId: String
    ): Response<MpBaseResponse<AthleteClaimEligibility>>

    /**
     * Removes one career from one video. Both ids are required, so untagging several athletes
     * takes one call per careerId.
     */
    suspend fun untagAthleteFromVideo(
        videoId: String,
        careerId: String
    ): Response<MpBaseResponse<Any>>

    /**
     * Has no return payload type beyond Any. The caller learns only whether the request succeeded.
     */
    suspend fun incrementVideoCount(videoId: String): Response<MpBaseResponse<Any>>

    /**
     * Keyed by the same athleteId, teamId and sportSeasonId triple as getStatLeaders. The two
     * differ only in payload type.
     */
    suspend fun getSeasonContestStatsLeader(
        athleteId: String,
        teamId: String,
        sportSeasonId: String
    ): Response<MpBaseResponse<AthleteStats>>

    suspend fun getStatLeaders(
        athleteId: String,
        teamId: String,
        sportSeasonId: String
    ): Response<MpBaseResponse<StatLeaderData>>

    /**
     * Returns VideoUploadTeam items for a career, the team type the video upload flow works with.
     */
    suspend fun getCareerTeams(careerId: String): Response<MpBaseResponse<List<VideoUploadTeam>>>

    /**
     * Keyed by the same teamId, sportSeasonId and contestId triple that getBoxScore reads with.
     */
    suspend fun saveBoxScore(
        teamId: String,
        sportSeasonId: String,
        contestId: String,
        boxScoreRequest: BoxScoreRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * Takes one request object, unlike addCollegeInterests and addStudyOfAreas, which take lists.
     */
    suspend fun addCareerExtracurriculars(
        careerId: String,
        extracurricularsRequest: ExtracurricularsRequest
    ): Response<MpBaseResponse<Any>>

    suspend fun getBoxScore(
        teamId: String,
        sportSeasonId: String,
        contestId: String
    ): Response<MpBaseResponse<BoxScore>>

    /**
     * Batches many date requests into one call and returns a flat list of ContestDate.
     */
    suspend fun getContestDates(
        contestDateRequests: List<ContestDateRequest>
    ): Response<MpBaseResponse<List<ContestDate>>>

    /**
     * The element type is a non-null List, so collectors never see null, only a possibly empty
     * list.
     */
    fun getContestDatesFromDb(): Flow<List<ContestDate>>

    /**
     * Returns a Boolean, so the caller can tell whether the save reported success.
     */
    suspend fun saveContestDatesInDb(contestDates: List<ContestDate>): Boolean

    /**
     * The query is fully described by the request object. The result is a list that may be empty.
     */
    suspend fun getNearByGames(nearByGamesRequest: NearByGamesRequest): Response<MpBaseResponse<List<NearByGames>>>

    /**
     * Returns dates as plain strings, so their format is set by the server and not by a type here.
     */
    suspend fun getNearByGamesDates(nearByGameDatesRequest: NearByGameDatesRequest): Response<MpBaseResponse<List<String>>>

    /**
     * Requires an ArrayList of requests. A caller building a read-only List must copy it first.
     */
    suspend fun getFavoritesDetail(favoriteTeamDetailRequests: ArrayList<FavoriteTeamDetailRequest>): Response<MpBaseResponse<List<FavoriteTeamDetail>>>

    /**
     * Undoes a removal for one athlete, keyed by team, season and athlete id.
     */
    suspend fun restoreAthlete(
        teamId: String,
        sportSeasonId: String,
        athleteId: String
    ): Response<MpBaseResponse<Any>>

    /**
     * Despite its singular name, contestId is an ArrayList, so several contests can be restored in
     * one call.
     */
    suspend fun restoreSchedule(
        teamId: String,
        sportSeasonId: String,
        contestId: ArrayList<String>
    ): Response<MpBaseResponse<Any>>

    suspend fun getCoachPublicProfile(userId: String): Response<MpBaseResponse<CoachDetail>>

    /**
     * Two Boolean flags narrow the list independently, giving four combinations of coachOnly and
     * activeOnly.
     */
    suspend fun getPublicCoaches(
        teamId: String,
        allSeasonId: String,
        season: String,
        coachOnly: Boolean,
        activeOnly: Boolean
    ): Response<MpBaseResponse<List<Coach>>>

    /**
     * Has the same signature as getRosters. sortBy is a bare Int whose allowed values are not
     * defined in this interface.
     */
    suspend fun getPublicRosters(
        schoolId: String,
        sportSeasonId: String,
        sortBy: Int
    ): Response<MpBaseResponse<RosterModel>>

    /**
     * Reuses LoginResponse as the payload, so the roles come back in the same model a login
     * returns.
     */
    suspend fun getUserRoles(userId: String): Response<MpBaseResponse<LoginResponse>>
    //endregion

    //region Athlete Detail
    suspend fun getAdProfile(userId: String, teamId: String): Response<MpBaseResponse<Profile>>

    /**
     * Looks up by careerId and returns the model used for deep linking into an athlete.
     */
    suspend fun getCareerInfo(careerId: String): Response<MpBaseResponse<AthleteInfoDeeplinking>>

    suspend fun getSportYearsByGenderSport(genderSport: String): Response<MpBaseResponse<ScoreboardSeasonsResponse>>

    /**
     * Returns the team's home payload for one teamId and sportSeasonId pair.
     */
    suspend fun getTeamHome(
        teamId: String,
        sportSeasonId: String
    ): Response<MpBaseResponse<TeamHomeModel>>

    suspend fun getAthleteDetail(careerProfileId: String): Response<MpBaseResponse<Athlete>>

    suspend fun getAthleteDetailPhotos(careerProfileId: String): Response<MpBaseResponse<AthleteDetailPhotos>>

    suspend fun getAthleteDetailAwards(careerProfileId: String): Response<MpBaseResponse<AthleteDetailAward>>

    /**
     * page, itemCount and sort are plain Ints. This interface enforces no range, such as a
     * non-negative page.
     */
    suspend fun getAthleteDetailVideos(
        careerProfileId: String,
        page: Int,
        itemCount: Int,
        sort: Int
    ): Response<MpBaseResponse<AthleteDetailVideo>>

    /**
     * Takes careerId, while the neighbouring athlete detail calls take careerProfileId.
     */
    suspend fun getAthleteDetailProfile(careerId: String): Response<MpBaseResponse<AthleteDetailProfile>>

    suspend fun getAthleteDetailStats(careerProfileId: String): Response<MpBaseResponse<AthleteDetailStats>>

    /**
     * Narrows career stats to one genderSport and returns them grouped per season.
     */
    suspend fun getAthleteDetailCareerStatsRollUp(
        careerProfileId: String,
        genderSport: String
    ): Response<MpBaseResponse<List<SeasonContestStatsGrouped>>>

    suspend fun getAthleteDetailForMiniModal(careerId: String): Response<MpBaseResponse<AthleteDrillDown>>

    /**
     * Paged by a single page Int, with no item count, so the page size is set by the
     * implementation.
     */
    suspend fun getAthleteDetailNews(
        careerProfileId: String,
        page: Int
    ): Response<MpBaseResponse<AthleteDetailNews>>

    suspend fun getAthleteDetailTimeline(
        careerProfileId: String,
        page: Int
    ): Response<MpBaseResponse<AthleteDetailTimeline>>

    //endregion

    //region Native Contest
    suspend fun getContestHeader(contestid: String): Response<MpBaseResponse<TeamHeader>>

    /**
     * Adds userId to the contest id, so the match-up payload can differ from user to user.
     */
    suspend fun getContestMatchUp(
        contestid: String,
        userId: String
    ): Response<MpBaseResponse<ContestMatchUp>>

    suspend fun getRecap(contestid: String): Response<MpBaseResponse<RecapModel>>

    suspend fun getStats(contestid: String): Response<MpBaseResponse<NativeContestStats>>

    suspend fun getScoreTracker(contestid: String): Response<MpBaseResponse<ScoreTracker>>

    /**
     * Posts a message and returns no typed payload. To see the result, a caller fetches again with
     * getFanChat or getFanChatCount.
     */
    suspend fun postFanChat(fanChatRequest: FanChatRequest): Response<MpBaseResponse<Any>>

    suspend fun getFanChatCount(contestid: String): Response<MpBaseResponse<FanChatCount>>

    suspend fun getFanChat(contestid: String): Response<MpBaseResponse<List<FanChat>>>

    /**
     * isUsePurge is passed through. Its effect on caching or freshness is left to the
     * implementation.
     */
    suspend fun getGameTracker(contestid: String, isUsePurge: Boolean): Response<MpBaseResponse<GameTracker>>
    //endregion

    //region Video Detail
    suspend fun getVideoDetail(videoId: String): Response<MpBaseResponse<VideoDetail>>

    /**
     * Returns the careers referenced by one video, the counterpart of untagAthleteFromVideo.
     */
    suspend fun getVideoCareerReferences(videoId: String): Response<MpBaseResponse<VideoCareerReferences>>
    //endregion

    //region Roster and Staff
    suspend fun getSchedule(
        teamId: String,
        sportSeasonId: String
    ): Response<MpBaseResponse<ScheduleModel>>

    /**
     * Deletes one contest by id. restoreSchedule takes a list of ids to bring contests back.
     */
    suspend fun deleteSchedule(
        teamId: String,
        sportSeasonId: String,
        contestId: String
    ): Response<MpBaseResponse<Any>>

    suspend fun getSingleSchedule(
        teamId: String,
        sportSeasonId: String,
        contestId: String
    ): Response<MpBaseResponse<ContestX>>

    /**
     * Updates are sent as UpdateItems, the same partial-change list used across the edit and
     * update calls.
     */
    suspend fun editSchedule(
        teamId: String,
        sportSeasonId: String,
        contestId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    suspend fun createSchedule(
        teamId: String,
        sportSeasonId: String,
        createScheduleRequest: CreateScheduleRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * The copy source and any options live in CopyScheduleRequest. The target is the given teamId
     * and sportSeasonId.
     */
    suspend fun copySchedule(
        teamId: String,
        sportSeasonId: String,
        copyScheduleRequest: CopyScheduleRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * Has the same parameters and payload as getPublicRosters. Only the endpoint chosen by the
     * implementation separates the two.
     */
    suspend fun getRosters(
        schoolId: String,
        sportSeasonId: String,
        sortBy: Int
    ): Response<MpBaseResponse<RosterModel>>

    suspend fun updateAthleteProfileAbout(
        careerId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    /**
     * A null filePath is allowed by the type, as in the other image uploads.
     */
    suspend fun uploadProfileImage(
        userId: String,
        filePath: String?
    ): Response<MpBaseResponse<Any>>

    suspend fun deleteUserImage(
        userId: String
    ): Response<MpBaseResponse<Any>>

    suspend fun updateProfileAbout(
        userId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    suspend fun addCareerAchievementAwards(
        careerId: String,
        achievementAwardsRequest: AchievementAwardsRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * Takes both careerId and userId, unlike uploadProfileImage, which needs only userId.
     */
    suspend fun uploadAthleteCareerImage(
        careerId: String,
        userId: String,
        filePath: String?
    ): Response<MpBaseResponse<Any>>

    suspend fun deleteAthleteCareerImage(
        careerId: String
    ): Response<MpBaseResponse<Any>>

    suspend fun getUserCareerProfile(
        userId: String
    ): Response<MpBaseResponse<CareerProfiles>>

    /**
     * Both the list and the call accept null here, unlike addCollegeInterests, so implementations
     * must handle a missing list.
     */
    suspend fun addStudyOfAreas(
        careerId: String,
        studyOfAreaRequests: List<StudyOfAreaRequest>?
    ): Response<MpBaseResponse<Any>>

    /**
     * All four filters are non-null Strings, so an unused filter has to be passed as some string
     * value.
     */
    suspend fun searchAthlete(
        athleteName: String,
        gender: String,
        sport: String,
        state: String
    ): Response<MpBaseResponse<List<AthleteSearchModel>>>

    /**
     * One of five profile fetches. Each returns Profile but takes a different key set, from userId
     * alone to userId with team and season.
     */
    suspend fun getFanProfile(userId: String): Response<MpBaseResponse<Profile>>
    /**
     * The no-argument overload streams stored favorites. The userId overload below fetches them
     * remotely, and saveAthletesListInDb links the two.
     */
    fun getUserFavoritesAthletes(): Flow<List<AthleteModel>>
    suspend fun getUserFavoritesAthletes(userId: String): Response<MpBaseResponse<List<AthleteModel>>>
    /**
     * Emits an Int rather than a Boolean. This interface does not define what the values mean.
     */
    fun getIsFavoritesAthletes(careerProfileId: String): Flow<Int>
    fun getUserFavoritesTeams(): Flow<List<Team>>
    /**
     * Not suspend and returns a List, so the stored teams are read before it returns, on the
     * caller's thread.
     */
    fun getUserFavoritesTeamsByList(): List<Team>
    suspend fun getUserFavoritesTeams(userId: String): Response<MpBaseResponse<List<Team>>>
    /**
     * Returns a Boolean success flag, like the other list saves into storage.
     */
    suspend fun saveUserFavoritesInDb(teams: List<Team>): Boolean
    suspend fun saveAthletesListInDb(athletes: List<AthleteModel>): Boolean
    /**
     * Stored teams are removed by an Int id, while stored athletes are removed by a String
     * careerProfileId.
     */
    suspend fun deleteUserFavoritesTeamInDb(userFavoriteTeamId: Int): Boolean
    suspend fun deleteUserFavoritesAthleteInDb(careerProfileId: String): Boolean
    suspend fun getCoachProfile(userId: String, teamId: String, sportSeasonId: String): Response<MpBaseResponse<Profile>>
    suspend fun getParentProfile(userId: String, careerId: String): Response<MpBaseResponse<Profile>>
    suspend fun getAthleteProfile(userId: String, careerId: String): Response<MpBaseResponse<Profile>>
    /**
     * shortName is passed alongside the ids. The update list must be an ArrayList.
     */
    suspend fun updateAthleteNotificationSettings(
        userId: String,
        careerId: String,
        shortName: String,
        updateItems: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    suspend fun updateCareerAcademics(
        careerId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    suspend fun updateCareerMeasurements(
        careerId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    /**
     * classType selects which set of classes the AcademicClass list replaces or updates. Its
     * accepted values are not defined here.
     */
    suspend fun updateCareerAcademicClasses(
        careerId: String,
        classType: String,
        updateItems: List<AcademicClass>
    ): Response<MpBaseResponse<Any>>

    /**
     * Extracurricular entries are removed, updated and added through three separate calls keyed by
     * careerId plus the entry id.
     */
    suspend fun deleteCareerExtracurriculars(
        careerId: String,
        careerExtracurricularId: String
    ): Response<MpBaseResponse<Any>>
    
    suspend fun updateCareerExtracurriculars(
        careerId: String,
        careerExtracurricularId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>
    
    /**
     * Achievement awards follow the same add, update and delete pattern as extracurriculars.
     */
    suspend fun deleteCareerAchievementAwards(
        careerId: String,
        careerAchievementAwardId: String
    ): Response<MpBaseResponse<Any>>
    
    suspend fun updateCareerAchievementAwards(
        careerId: String,
        careerAchievementAwardId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>
    //endregion

    //region Coach & Statistician Access
    suspend fun requestCoachAccess(coachAccessRequest: CoachAccessRequest): Response<MpBaseResponse<CoachAccessResponse>>

    /**
     * Returns the same CoachAccessResponse as requestCoachAccess but takes a statistician request.
     */
    suspend fun requestStatisticianCoach(statisticianAccessRequest: StatisticianAccessRequest): Response<MpBaseResponse<CoachAccessResponse>>

    /**
     * Add, read, update and remove for player of the game are all keyed by teamId and
     * sportSeasonId, plus a contest or record id.
     */
    suspend fun addPlayerOfTheGame(
        teamId: String,
        sportSeasonId: String,
        playerOfTheGameRequest: PlayerOfTheGameRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * Returns a list, so one contest can have several or no players of the game.
     */
    suspend fun getPlayerOfTheGame(
        teamId: String,
        sportSeasonId: String,
        contestId: String
    ): Response<MpBaseResponse<List<PlayerOfGame>>>

    suspend fun updatePlayerOfTheGame(
        teamId: String,
        sportSeasonId: String,
        playerOfTheGameId: String,
        updateItems: List<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    suspend fun removePlayerOfTheGame(
        teamId: String,
        sportSeasonId: String,
        playerOfTheGameId: String,
    ): Response<MpBaseResponse<Any>>

    /**
     * The only roster add that returns a typed payload, AthleteIdModel. It can be followed by
     * uploadAthleteImage, which needs that athleteId.
     */
    suspend fun addAthlete(
        teamId: String,
        sportSeasonId: String,
        athleteModel: AddAthleteRequest
    ): Response<MpBaseResponse<AthleteIdModel>>

    suspend fun deleteAthlete(
        teamId: String,
        sportSeasonId: String,
        athleteId: String
    ): Response<MpBaseResponse<Any>>

    suspend fun addStaff(
        teamId: String,
        sportSeasonId: String,
        addStaffRequest: AddStaffRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * Requires an ArrayList of updates, unlike updatePlayerOfTheGame, which takes a List.
     */
    suspend fun updateStaff(
        teamId: String,
        sportSeasonId: String,
        staffId: String,
        updateItems: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<Any>>

    suspend fun deleteStaff(
        teamId: String,
        sportSeasonId: String,
        staffId: String
    ): Response<MpBaseResponse<Any>>

    /**
     * Returns MpBaseResponse<Any>, so the caller can read only success or failure, not any parsed
     * address data.
     */
    suspend fun validateZipCode(zipCode: String): Response<MpBaseResponse<Any>>

    /**
     * The two consent flags travel apart from the request body. The result is a LoginResponse, the
     * same model login returns.
     */
    suspend fun register(
        registrationRequest: RegistrationRequest,
        obdevexMessaging: Boolean,
        partnerMessaging: Boolean
    ): Response<MpBaseResponse<LoginResponse>>

    /**
     * Returns ValidateEmailModel, whose fields decide what the caller does next.
     */
    suspend fun validateEmail(email: String): Response<MpBaseResponse<ValidateEmailModel>>

    suspend fun login(loginRequest: LoginRequest): Response<MpBaseResponse<LoginResponse>>

    suspend fun resetPassword(email: String): Response<MpBaseResponse<Any>>

    /**
     * Neither suspend-returning a value nor a Response. The caller has no result to check, and
     * failures surface only as exceptions.
     */
    suspend fun logOutUser()

    suspend fun updateEmail(updateEmail: UpdateEmail): Response<MpBaseResponse<Any>>

    suspend fun updatePassword(updatePassword: UpdatePassword): Response<MpBaseResponse<Any>>

    /**
     * Uses ssId where most other calls use sportSeasonId.
     */
    suspend fun getTeamInfo(
        teamId: String,
        ssId: String,
    ): Response<MpBaseResponse<TeamInfoDeepLinking>>

    /**
     * Not suspend. Any lookup by lat, lng and city completes before return on the caller's thread.
     */
    fun getNearBySchools(lat: Double, lng: Double, city: String): List<School>

    suspend fun deleteUser(userId: String): Response<MpBaseResponse<Any>>

    /**
     * Returns Response<Any> without the MpBaseResponse wrapper that saveUserFavoritesTeams uses,
     * so callers cannot parse both results the same way.
     */
    suspend fun saveUserFavoritesAthletes(
        userId: String,
        saveFavoriteAthleteRequest: SaveFavoriteAthleteRequest
    ): Response<Any>

    /**
     * Returns the resulting Team list, which the caller can pass to saveUserFavoritesInDb.
     */
    suspend fun saveUserFavoritesTeams(
        userId: String,
        saveFavoriteRequest: SaveFavoriteRequest
    ): Response<MpBaseResponse<List<Team>>>

    suspend fun getTeamVideos(
        schoolId: String,
        allSeasonId: String,
        page: Int,
        itemCount: Int,
        sort: Int
    ): Response<MpBaseResponse<List<Video>>>

    suspend fun getTeamDetail(
        teamId: String,
        ssId: String
    ): Response<MpBaseResponse<TeamDetail>>

    /**
     * contestId is nullable, so banners can be requested with or without a contest.
     */
    suspend fun getVideoBanners(
        maxCount: Int,
        contestId: String?
    ): Response<MpBaseResponse<List<VideoDetail>>>

    /**
     * Shares LatestFilterRequest with getLatestTab, so one filter selection can drive both calls.
     */
    suspend fun getVideoBannersByFilters(
        maxCount: Int,
        latestFilterRequest: LatestFilterRequest
    ): Response<MpBaseResponse<List<VideoDetail>>>

    suspend fun reportVideo(
        videoId: String,
        reportVideoRequest: ReportVideoRequest
    ): Response<MpBaseResponse<Any>>

    /**
     * Notification data is saved per item and deleted by contestId, and can be observed as a whole
     * or for one contest.
     */
    suspend fun saveScoreboardNotificationInDb(scoreboardNotification: ScoreboardNotification)
    suspend fun deleteScoreboardNotificationInDb(contestId: String)
    fun getAllNotificationDataFromDb(): Flow<List<ScoreboardNotification>>
    /**
     * The element is non-null, so this Flow cannot emit a missing entry as null.
     */
    fun getNotificationData(contestId: String): Flow<ScoreboardNotification>
    /**
     * Takes no cutoff. What counts as past is decided by the implementation.
     */
    suspend fun deleteAllPastNotifications()
    suspend fun getSubscriptionCategories(userId: String): Response<MpBaseResponse<List<SubscriptionCategory>>>
    suspend fun getSubscriptionTopics(userId: String): Response<MpBaseResponse<List<SubscriptionTopic>>>
    /**
     * Adds and deletes topics in batches of String ids for one user.
     */
    suspend fun addSubscriptionTopics(
        userId: String,
        subscriptionTopics: List<String>
    ): Response<MpBaseResponse<Any>>

    suspend fun deleteSubscriptionTopics(
        userId: String,
        subscriptionTopics: List<String>
    ): Response<MpBaseResponse<Any>>

    /**
     * The update list must be an ArrayList. The result is a fresh LoginResponse, not an empty
     * acknowledgement.
     */
    suspend fun updateUserDetails(
        userId: String,
        updateItems: ArrayList<UpdateItems>
    ): Response<MpBaseResponse<LoginResponse>>

    /**
     * Both arguments are nullable, so the implementation must choose what to send when either is
     * null.
     */
    suspend fun updateNotificationSettings(
        team: Team?,
        notificationRequest: NotificationRequest?
    ): Response<MpBaseResponse<Any>>

    suspend fun unfollowFavoriteAthlete(
        userId: String,
        careerProfileId: String
    ): Response<MpBaseResponse<Any>>

    /**
     * Identifies the team by an Int userFavoriteTeamId, matching deleteUserFavoritesTeamInDb.
     */
    suspend fun unfollowFavoriteTeam(
        userId: String,
        userFavoriteTeamId: Int
    ): Response<MpBaseResponse<Any>>

    suspend fun getUserSpecialOffers(userId: String): Response<MpBaseResponse<List<SpecialOffers>>>
    /**
     * specialOfferType is a bare Int. The list of NcsaSpecialOfferModel goes with it in one call.
     */
    suspend fun optInSpecialOffer(
        userId: String,
        specialOfferType: Int,
        ncsaSpecialOffers: List<NcsaSpecialOfferModel>
    ): Response<MpBaseResponse<Any>>

    suspend fun getTeamRankingMenu(teamId: String, ssid: String): Response<MpBaseResponse<RankingMenu>>
    /**
     * Here context is an Int, while getLatestTeamRankings and the scoreboard calls take context as
     * a String. count and page control paging.
     */
    suspend fun getTeamRankings(
        context: Int,
        id: String,
        gendersport: String,
        year: String,
        count: Int,
        page: Int,
        teamSize: Int,
        season: String
    ): Response<MpBaseResponse<Rankings>>

    /**
     * context is an Int here too, and contextId is a String.
     */
    suspend fun getTeamStandings(
        context: Int,
        contextId: String,
        ssid: String
    ): Response<MpBaseResponse<Standings>>

    suspend fun getTeamStandingMenu(
        teamId: String,
        ssid: String
    ): Response<MpBaseResponse<StandingMenu>>

    suspend fun getSportSeasonsByState(state: String): Response<MpBaseResponse<List<SportYears>>>

    /**
     * The two-argument overload leaves includeAllLevels out entirely. Overload resolution picks by
     * argument count.
     */
    suspend fun getSchoolSeasons(
        schoolId: String,
        allSeasonId: String
    ): Response<MpBaseResponse<List<FavoriteTeamSeason>>>

    suspend fun getSchoolSeasons(
        schoolId: String,
        allSeasonId: String,
        includeAllLevels: Boolean
    ): Response<MpBaseResponse<List<FavoriteTeamSeason>>>

    suspend fun getSchoolDetail(schoolId: String): Response<MpBaseResponse<SchoolDetail>>
    /**
     * Returns Response<Any> with no MpBaseResponse wrapper, as does uploadTeamImage.
     */
    suspend fun deleteTeamImage(teamId: String, sportSeasonId: String): Response<Any>
    suspend fun uploadTeamImage(
        teamId: String,
        sportSeasonId: String,
        filePath: String?
    ): Response<Any>

    //endregion

    suspend fun getGameOfTheWeek(): Response<MpBaseResponse<List<GameOfTheWeek>>>
    /**
     * context is a String here, unlike the Int context of getTeamRankings.
     */
    suspend fun getScoreboardDates(
        context: String,
        id: String,
        genderSport: String
    ): Response<MpBaseResponse<List<ContestDate>>>

    suspend fun getScoreboardGrouping(
        stateCode: String,
        genderSport: String,
        season: String,
        year: String
    ): Response<MpBaseResponse<ScoreboardGrouping>>

    /**
     * Fetches many contests by id in one call. getScoresContest takes the same id list without a
     * context.
     */
    suspend fun getScoreboardContest(
        context: String,
        contestIds: List<String>
    ): Response<MpBaseResponse<List<ScoresContest>>>

    suspend fun getScoresContest(contestIds: List<String>): Response<MpBaseResponse<List<ScoresContest>>>
    /**
     * Streams stored ScoresContest items. saveScoresContestInDb fills that storage and reports
     * success as a Boolean.
     */
    fun getScoresContestFromDb(): Flow<List<ScoresContest>>
    suspend fun saveScoresContestInDb(scoresContests: List<ScoresContest>): Boolean
    fun getSchoolCount(): Int
    /**
     * refreshSchoolList is the only input, so whether an existing store is replaced is controlled
     * by that flag.
     */
    suspend fun saveSchoolInDb(refreshSchoolList: Boolean): Boolean
    /**
     * Not suspend and returns a List, unlike getSchoolFromDb, which suspends and returns one
     * School, or null.
     */
    fun getSchools(schoolId: String): List<School>
    /**
     * Null when no stored school has this id.
     */
    suspend fun getSchoolFromDb(schoolId: String): School?
    fun getTeam(userFavoriteTeamId: Int): Team
    /**
     * Team and athlete counts are streams, while getSchoolCount and getScoreboardEntityCount
     * return a single Int.
     */
    fun getTeamCount(): Flow<Int>
    fun getScoreboardEntityCount(): Int
    suspend fun addScoreboardEntityInDb(scoreboardEntity: ScoreboardEntity)
    fun getScoreboardEntitiesFromDb(): Flow<List<ScoreboardEntity>>
    /**
     * Not suspend, so the deletion runs on the caller's thread before return.
     */
    fun deleteScoreboardEntity(scoreboardEntity: ScoreboardEntity)
    fun getAthleteCount(): Flow<Int>
    /**
     * Keyed by schoolId, allSeasonId and season together. Like getUserFollowingTeamId, it emits
     * Ints whose meaning is not defined here.
     */
    fun getIsFavoritesTeam(schoolId: String, allSeasonId: String, season: String) : Flow<Int>
    /**
     * A one-shot, non-suspend counterpart of getIsFavoritesAthletes that returns a single Int
     * instead of a stream.
     */
    fun getIsFavoritesAthletesForOnce(careerProfileId: String) : Int
    fun getUserFollowingTeamId(schoolId: String, allSeasonId: String, season: String) : Flow<Int>

    /**
     * ssId is nullable here, unlike getTeamInfo, so availability can be requested without it.
     */
    suspend fun getSchoolDataAvailability(schoolId: String,ssId: String?):Response<MpBaseResponse<TeamDataAvailability>>
    /**
     * Two separate streams give school ids and allSeasonId values. Nothing here ties their
     * elements together by position.
     */
    fun getFollowingTeamsSchoolIds(): Flow<List<String>>
    fun getFollowingTeamsAllSeasonIds(): Flow<List<String>>
    /**
     * Needs teamId, sportSeasonId and athleteId, so the athlete must already exist, for example
     * from addAthlete.
     */
    suspend fun uploadAthleteImage(teamId: String, sportSeasonId: String,athleteId: String, filePath: String?) : Response<MpBaseResponse<Any>>
    suspend fun deleteAthleteImage(teamId: String, sportSeasonId: String,athleteId: String) : Response<MpBaseResponse<Any>>
    /**
     * The copy source lives in CopyRosterRequest, as with copySchedule.
     */
    suspend fun copyRoster(teamId: String, sportSeasonId: String, copyRosterRequest: CopyRosterRequest): Response<MpBaseResponse<Any>>

    //region GAME TRACKER
    suspend fun contestPickUser(contestPickRequest: ContestPickRequest) : Response<MpBaseResponse<Any>>
    //endregion

}
