/*
 * Stand-in for the app's backend (the REST API of retrofit/ObdevexService.kt and the FMS ad-profile
 * proxy of retrofit/FMSService.kt), which can't be had. This file holds its state, seeded from
 * backend-seed.json (schools, teams with seasons, athletes, contests, articles, videos, users), and
 * builds every answer from that state and the request, in the app's own JSON shapes (the Gson field
 * names of the model classes the services return). Backend.kt serves it over HTTP.
 */
package com.obdevex.mpscoreboard.backend

import com.google.gson.Gson
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

class SeedSchool(
    var id: String = "", var name: String = "", var address: String = "", var city: String = "",
    var state: String = "", var zip: String = "", var phone: String = "", var latitude: String = "",
    var longitude: String = "", var metroId: String = "", var metroName: String = "", var mascot: String = "",
    var color1: String = "", var color2: String = "", var color3: String = "", var color4: String = ""
)

class SeedSeason(var sportSeasonId: String = "", var year: String = "")

class SeedSport(
    var allSeasonId: String = "", var sport: String = "", var gender: String = "", var level: String = "",
    var season: String = "", var seasons: List<SeedSeason> = emptyList()
)

class SeedTeam(var schoolId: String = "", var allSeasonId: String = "", var league: String = "", var leagueAlias: String = "")

class SeedAthlete(
    var careerId: String = "", var firstName: String = "", var lastName: String = "", var graduatingClass: Int = 0,
    var grade: String = "", var schoolId: String = "", var allSeasonId: String = "", var jersey: String = "",
    var position: String = "", var heightFeet: Int = 0, var heightInches: Int = 0, var weight: Int = 0,
    var photoUrl: String = ""
)

class SeedContest(
    var contestId: String = "", var allSeasonId: String = "", var sportSeasonId: String = "", var date: String = "",
    var homeSchoolId: String = "", var awaySchoolId: String = "", var homeScore: Int? = null,
    var awayScore: Int? = null, var isLeague: Boolean = false
)

class SeedArticle(
    var articleId: String = "", var headline: String = "", var subHeadline: String = "", var publishedOn: String = "",
    var sport: String = "", var gender: String = "", var level: String = "", var schoolIds: List<String> = emptyList(),
    var state: String = "", var writerId: String = "", var writerFirstName: String = "", var writerLastName: String = ""
)

class SeedVideo(
    var videoId: String = "", var title: String = "", var description: String = "", var publishedOn: String = "",
    var duration: Int = 0, var sport: String = "", var gender: String = "", var schoolIds: List<String> = emptyList(),
    var sportSeasonId: String = "", var isShort: Boolean = false, var viewCount: Int = 0
)

/** One week's game to watch; a week without a contest yet is a placeholder. */
class SeedGameOfTheWeek(
    var contestId: String = "", var gameTitle: String = "", var timeStart: String = "", var timeEnd: String = "",
    var streamUrl: String = "", var recapUrl: String = "", var trackingId: String = "", var type: String = ""
)

class SeedNotificationKind(var shortName: String = "", var name: String = "", var appDefault: Boolean = true)

class SeedPermission(var identifier: String = "", var name: String = "", var permissionId: String = "")

class SeedRole(
    var roleId: String = "", var roleName: String = "", var adminRoleTitle: String = "", var schoolId: String = "",
    var allSeasonId: String = "", var sportSeasonId: String = "", var accessId1: String = "", var accessId2: String = "",
    var permissions: List<SeedPermission> = emptyList()
)

/** One followed team; appOn/emailOn hold the user's own choices per notification kind. */
class SeedFavoriteTeam(
    var id: Int = 0, var schoolId: String = "", var allSeasonId: String = "",
    var appOn: MutableMap<String, Boolean> = mutableMapOf(), var emailOn: MutableMap<String, Boolean> = mutableMapOf()
)

class SeedUser(
    var userId: String = "", var email: String = "", var password: String = "", var firstName: String = "",
    var lastName: String = "", var type: String = "", var zip: String = "", var stateCode: String = "",
    var gender: String = "", var bornOn: String = "", var bio: String = "", var photoUrl: String = "",
    var twitterHandle: String = "", var roles: List<SeedRole> = emptyList(),
    var favoriteTeams: MutableList<SeedFavoriteTeam> = mutableListOf(),
    var favoriteCareers: MutableList<String> = mutableListOf(),
    var careerAppOn: MutableMap<String, MutableMap<String, Boolean>> = mutableMapOf()
)

class Seed(
    var schools: List<SeedSchool> = emptyList(), var sports: List<SeedSport> = emptyList(),
    var teamNotificationSettings: List<SeedNotificationKind> = emptyList(),
    var careerNotificationSettings: List<SeedNotificationKind> = emptyList(),
    var teams: List<SeedTeam> = emptyList(), var athletes: List<SeedAthlete> = emptyList(),
    var contests: List<SeedContest> = emptyList(), var articles: List<SeedArticle> = emptyList(),
    var videos: MutableList<SeedVideo> = mutableListOf(), var users: MutableList<SeedUser> = mutableListOf(),
    var gamesOfTheWeek: List<SeedGameOfTheWeek> = emptyList()
)

/** A JSON object in the app's shape, built field by field. */
typealias Json = Map<String, Any?>

class BackendState(val seed: Seed) {

    companion object {
        const val AUTH_COOKIE = ".ASPXAUTH"
        const val SITE = "https://www.sportsapp.example"
        const val NO_TEAM = "00000000-0000-0000-0000-000000000000"

        fun load(resource: String = "/backend-seed.json"): BackendState {
            val text = BackendState::class.java.getResourceAsStream(resource)!!.use { it.readBytes().toString(Charsets.UTF_8) }
            return BackendState(Gson().fromJson(text, Seed::class.java))
        }

        private val DATE = DateTimeFormatter.ofPattern("M/d", Locale.US)
        private val TIME = DateTimeFormatter.ofPattern("h:mma", Locale.US)
        private val LONG_DATE = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)
    }

    /** .ASPXAUTH value -> userId of the signed-in user. */
    private val sessions = ConcurrentHashMap<String, String>()

    /** FMS identity (user id, email hash or advertising id) -> the FMS id handed out for it. */
    private val fmsIds = ConcurrentHashMap<String, String>()

    fun school(id: String?) = seed.schools.firstOrNull { it.id.equals(id, true) }
    fun sport(allSeasonId: String?) = seed.sports.firstOrNull { it.allSeasonId.equals(allSeasonId, true) }
    fun team(schoolId: String?, allSeasonId: String?) =
        seed.teams.firstOrNull { it.schoolId.equals(schoolId, true) && it.allSeasonId.equals(allSeasonId, true) }
    fun athlete(careerId: String?) = seed.athletes.firstOrNull { it.careerId.equals(careerId, true) }
    fun user(userId: String?) = seed.users.firstOrNull { it.userId.equals(userId, true) }
    fun userByEmail(email: String?) = seed.users.firstOrNull { it.email.equals(email?.trim(), true) }

    // ---- sign-in

    /** Opens a session for the user; the value goes out as the .ASPXAUTH cookie. */
    fun openSession(user: SeedUser): String =
        UUID.randomUUID().toString().replace("-", "").uppercase().also { sessions[it] = user.userId }

    /** The user whose .ASPXAUTH cookie the Cookie header carries, if the session is known. */
    fun sessionUser(cookieHeader: String?): SeedUser? = cookieHeader?.split(';')
        ?.map { it.trim() }?.firstOrNull { it.startsWith("$AUTH_COOKIE=") }
        ?.let { sessions[it.substringAfter('=')] }?.let { user(it) }

    /** model.login.loginv2.LoginResponse */
    fun loginResponse(u: SeedUser): Json = linkedMapOf(
        "acceptedScoreCount" to 0, "calculatedScoreRating" to 0, "email" to u.email, "firstName" to u.firstName,
        "isFirstTimeScorer" to false, "isOfficialScoreReporter" to false, "isQualityScorer" to false,
        "lastName" to u.lastName, "lastQualityGameOn" to "", "lastSubmittedScoreOn" to "", "photoUrl" to u.photoUrl,
        "roles" to u.roles.map { role(u, it) }, "bornOn" to u.bornOn, "gender" to u.gender,
        "submittedScoreCount" to 0, "type" to u.type, "userId" to u.userId, "zip" to u.zip,
        "stateCode" to u.stateCode, "careerPhotoUrl" to claimedCareers(u, "CAREERADMIN_ATHLETE").firstOrNull()?.photoUrl
    )

    /** model.login.loginv2.Role (model.profile.AdminTeam has the same fields) */
    fun role(u: SeedUser, r: SeedRole): Json {
        val s = school(r.schoolId)
        val sp = sport(r.allSeasonId)
        return linkedMapOf(
            "accessId1" to r.accessId1, "accessId2" to r.accessId2, "adminRoleTitle" to r.adminRoleTitle,
            "allSeasonId" to r.allSeasonId, "associationName" to "", "gender" to sp?.gender.orEmpty(),
            "permissions" to r.permissions, "personId" to u.userId, "roleId" to r.roleId, "roleName" to r.roleName,
            "schoolCity" to s?.city.orEmpty(), "schoolColor1" to s?.color1.orEmpty(), "schoolColor2" to s?.color2.orEmpty(),
            "schoolColor3" to s?.color3.orEmpty(), "schoolColor4" to s?.color4.orEmpty(), "schoolId" to r.schoolId,
            "schoolMascot" to s?.mascot.orEmpty(), "schoolMascotUrl" to "", "schoolName" to s?.name.orEmpty(),
            "schoolState" to s?.state.orEmpty(), "season" to sp?.season.orEmpty(), "sport" to sp?.sport.orEmpty(),
            "sportSeasonId" to r.sportSeasonId, "statSupplierName" to "", "teamLevel" to sp?.level.orEmpty(),
            "tournamentOrganizationName" to "", "userId" to u.userId,
            "year" to sp?.seasons?.firstOrNull { it.sportSeasonId.equals(r.sportSeasonId, true) }?.year.orEmpty()
        )
    }

    private fun claimedCareers(u: SeedUser, permission: String): List<SeedAthlete> =
        u.roles.filter { r -> r.permissions.any { it.identifier == permission } }.mapNotNull { athlete(it.accessId1) }

    // ---- favourites

    /** model.favorites.Team, one per team the user follows */
    fun favoriteTeams(u: SeedUser): List<Json> = u.favoriteTeams.mapNotNull { ft ->
        val s = school(ft.schoolId) ?: return@mapNotNull null
        val sp = sport(ft.allSeasonId) ?: return@mapNotNull null
        linkedMapOf(
            "userFavoriteTeamId" to ft.id, "allSeasonId" to sp.allSeasonId, "season" to sp.season, "gender" to sp.gender,
            "sport" to sp.sport, "level" to sp.level, "schoolCity" to s.city, "schoolFormattedName" to formattedName(s),
            "schoolId" to s.id, "schoolMascot" to s.mascot, "schoolMascotUrl" to "", "schoolName" to s.name,
            "schoolState" to s.state, "schoolColor1" to s.color1, "schoolColor2" to s.color2,
            "schoolColor3" to s.color3, "schoolColor4" to s.color4,
            "notificationSettings" to seed.teamNotificationSettings.mapIndexed { i, k ->
                linkedMapOf(
                    "isEnabledForApp" to (ft.appOn[k.shortName] ?: k.appDefault),
                    "isEnabledForEmail" to (ft.emailOn[k.shortName] ?: false), "isVisibleForEmail" to true,
                    "isEnabledForSms" to false, "isEnabledForWeb" to false, "name" to k.name, "shortName" to k.shortName,
                    "sortOrder" to i + 1, "userFavoriteTeamNotificationSettingId" to ft.id * 100 + i + 1
                )
            }
        )
    }

    /** model.favorites.AthleteModel, one per athlete (career) the user follows */
    fun favoriteCareers(u: SeedUser): List<Json> = u.favoriteCareers.mapNotNull { careerId ->
        val a = athlete(careerId) ?: return@mapNotNull null
        val s = school(a.schoolId)
        linkedMapOf(
            "careerProfileId" to a.careerId, "careerProfileFirstName" to a.firstName,
            "careerProfileLastName" to a.lastName, "graduatingClass" to a.graduatingClass, "photoUrl" to a.photoUrl,
            "schoolCity" to s?.city, "schoolColor1" to s?.color1, "schoolColor2" to s?.color2, "schoolColor3" to s?.color3,
            "schoolColor4" to s?.color4, "schoolId" to a.schoolId, "schoolMascot" to s?.mascot, "schoolMascotUrl" to "",
            "schoolName" to s?.name, "schoolState" to s?.state, "userId" to u.userId,
            "notificationSettings" to seed.careerNotificationSettings.mapIndexed { i, k ->
                linkedMapOf(
                    "isEnabledForApp" to (u.careerAppOn[a.careerId.lowercase()]?.get(k.shortName) ?: k.appDefault), "isEnabledForEmail" to false, "isEnabledForSms" to false,
                    "isEnabledForWeb" to false, "name" to k.name, "shortName" to k.shortName, "sortOrder" to i + 1,
                    "userId" to u.userId, "careerId" to a.careerId
                )
            }
        )
    }

    // ---- latest tab

    /** One filter of LatestFilterRequest: a team (teamId) or, with the empty team id, a sport in a state. */
    class Filter(val gender: String, val sport: String, val state: String, val teamId: String)

    private fun matches(f: Filter, sport: String, gender: String, schoolIds: List<String>, state: String): Boolean {
        if (!f.sport.equals(sport, true) || !f.gender.equals(gender, true)) return false
        if (f.teamId.isNotBlank() && f.teamId != NO_TEAM) return schoolIds.any { it.equals(f.teamId, true) }
        return f.state.isBlank() || state.equals(f.state, true) ||
            schoolIds.any { school(it)?.state.equals(f.state, true) }
    }

    /** model.latest.Latest for the filters of the request */
    fun latest(filters: List<Filter>): Json {
        val articles = seed.articles.filter { a -> filters.any { matches(it, a.sport, a.gender, a.schoolIds, a.state) } }
            .sortedByDescending { it.publishedOn }
        val videos = seed.videos.filter { v -> filters.any { matches(it, v.sport, v.gender, v.schoolIds, "") } }
            .sortedByDescending { it.publishedOn }
        return linkedMapOf(
            "articles" to articles.map { article(it) },
            "nationalRankings" to emptyList<Json>(), "stateRankings" to emptyList<Json>(),
            "videos" to videos.filter { !it.isShort }.map { video(it) },
            "videoShorts" to videos.filter { it.isShort }.map { video(it) },
            "photoGalleries" to emptyList<Json>(), "teamRankings" to emptyList<Json>(), "standings" to emptyList<Json>()
        )
    }

    /** model.latest.Article */
    fun article(a: SeedArticle): Json = linkedMapOf(
        "adMode" to 0, "articleId" to a.articleId, "canonicalUrl" to "$SITE/news/${a.articleId}/${slug(a.headline)}.htm",
        "editorNote" to "", "gender" to a.gender, "headline" to a.headline, "isBlog" to false, "level" to a.level,
        "listHeadline" to a.headline, "modifiedOn" to a.publishedOn, "publishedOn" to a.publishedOn,
        "publishedOnString" to LocalDateTime.parse(a.publishedOn).format(LONG_DATE), "sport" to a.sport,
        "status" to 1, "subHeadline" to a.subHeadline, "submittedOn" to a.publishedOn, "thumbnailId" to "",
        "thumbnailUrl" to "", "writerCanonicalUrl" to "$SITE/writers/${a.writerId}/",
        "writerFirstName" to a.writerFirstName, "writerId" to a.writerId, "writerLastName" to a.writerLastName
    )

    /** model.latest.Video */
    fun video(v: SeedVideo): Json = linkedMapOf(
        "canonicalUrl" to "$SITE/videos/${slug(v.title)}/?videoid=${v.videoId}", "description" to v.description,
        "duration" to v.duration, "durationString" to "%d:%02d".format(v.duration / 60, v.duration % 60),
        "externalPartner" to "", "externalPartnerVideoId" to "", "externalVideoURL" to "", "publishedOn" to v.publishedOn,
        "thumbnailHeight" to 360, "thumbnailUrl" to "", "thumbnailWidth" to 640, "title" to v.title,
        "videoId" to v.videoId, "videoType" to if (v.isShort) "Short" else "Highlight", "viewCount" to v.viewCount,
        "teamReferences" to v.schoolIds.map { linkedMapOf("teamId" to it, "sportSeasonId" to v.sportSeasonId) }
    )

    // ---- videos

    fun videoById(videoId: String?) = seed.videos.firstOrNull { it.videoId.equals(videoId, true) }

    /** Where the stand-in serves (Backend.start sets it); a video's stream is served under it (BackendVideos). */
    var baseUrl = ""

    /** model.video.Rendition: the one stream of a video, which BackendVideos makes and serves */
    fun renditions(v: SeedVideo): List<Json> = listOf(linkedMapOf(
        "assetType" to "WIFI", "deviceType" to "", "pid" to "", "streamingUrl" to "${baseUrl}media/videos/${v.videoId}.wav", "videoId" to v.videoId
    ))

    /** model.video.VideoDetail, with the video's stream */
    fun videoDetail(v: SeedVideo): Json = linkedMapOf(
        "canId" to "", "canonicalUrl" to "$SITE/videos/${slug(v.title)}/?videoid=${v.videoId}",
        "careerIdReferences" to emptyList<String>(), "contestIdReferences" to emptyList<String>(), "createdOn" to v.publishedOn,
        "description" to v.description, "duration" to v.duration, "externalVideoURL" to "", "externalPartner" to "",
        "formattedDuration" to "%d:%02d".format(v.duration / 60, v.duration % 60),
        "formattedPublishedOn" to LocalDateTime.parse(v.publishedOn).format(LONG_DATE), "inBackgroundTransfer" to false,
        "isInProduction" to true, "isInternalVideo" to true, "isReviewed" to true, "itemType" to "Video", "keywords" to "",
        "lastModifiedOn" to v.publishedOn, "mpxId" to "", "publishedOn" to v.publishedOn, "renditions" to renditions(v),
        "thumbnailHeight" to 360, "thumbnailUrl" to "", "thumbnailWidth" to 640, "thumbnails" to emptyList<Json>(),
        "title" to v.title, "userId" to "", "videoId" to v.videoId, "viewCount" to v.viewCount, "viewedOn" to "",
        "aspectRatioType" to if (v.isShort) 1 else 0, "careerReferences" to emptyList<Json>()
    )

    /** The newest highlight videos (no shorts) for the filters, at most maxCount (model.video.VideoDetail each) */
    fun bannerVideos(filters: List<Filter>, maxCount: Int): List<Json> = seed.videos
        .filter { v -> !v.isShort && filters.any { matches(it, v.sport, v.gender, v.schoolIds, "") } }
        .sortedByDescending { it.publishedOn }.take(maxCount).map { videoDetail(it) }

    /**
     * model.watch.GameOfTheWeek, one a week; a week whose game isn't chosen yet ("TBA", no contest) is
     * sent only when placeholders are asked for.
     */
    fun gamesOfTheWeek(showPlaceholder: Boolean): List<Json> = seed.gamesOfTheWeek
        .filter { showPlaceholder || it.contestId.isNotBlank() }.map { g ->
            val c = seed.contests.firstOrNull { it.contestId.equals(g.contestId, true) }
            val now = LocalDateTime.now()
            linkedMapOf(
                "contestId" to g.contestId, "gameTitle" to if (c == null) "TBA" else g.gameTitle,
                "isCurrentWeek" to (!now.isBefore(LocalDateTime.parse(g.timeStart)) && now.isBefore(LocalDateTime.parse(g.timeEnd))),
                "isEnabled" to (c != null), "recapUrl" to g.recapUrl, "ssid" to c?.sportSeasonId.orEmpty(),
                "streamUrl" to g.streamUrl.takeIf { it.isNotBlank() }?.let { baseUrl + it }.orEmpty(), "teamIds" to listOfNotNull(c?.homeSchoolId, c?.awaySchoolId),
                "timeEnd" to g.timeEnd, "contestDate" to (c?.date ?: g.timeStart), "timeStart" to g.timeStart,
                "trackingId" to g.trackingId, "type" to g.type, "isPlaceholder" to (c == null)
            )
        }

    // ---- team cards

    private class Result(val contest: SeedContest, val home: Boolean, val own: Int, val opp: Int) {
        val letter get() = if (own > opp) "W" else if (own < opp) "L" else "T"
    }

    private fun contestsOf(schoolId: String, allSeasonId: String, sportSeasonId: String? = null) = seed.contests.filter {
        it.allSeasonId.equals(allSeasonId, true) && (sportSeasonId == null || it.sportSeasonId.equals(sportSeasonId, true)) &&
            (it.homeSchoolId.equals(schoolId, true) || it.awaySchoolId.equals(schoolId, true))
    }.sortedBy { it.date }

    private fun resultsOf(schoolId: String, allSeasonId: String, leagueOnly: Boolean = false, sportSeasonId: String? = null) =
        contestsOf(schoolId, allSeasonId, sportSeasonId).filter { it.homeScore != null && it.awayScore != null && (!leagueOnly || it.isLeague) }
            .map {
                val home = it.homeSchoolId.equals(schoolId, true)
                Result(it, home, if (home) it.homeScore!! else it.awayScore!!, if (home) it.awayScore!! else it.homeScore!!)
            }

    private fun wlt(rs: List<Result>) = "${rs.count { it.letter == "W" }}-${rs.count { it.letter == "L" }}-${rs.count { it.letter == "T" }}"

    private fun pct(rs: List<Result>) =
        if (rs.isEmpty()) 0.0 else (rs.count { it.letter == "W" } + 0.5 * rs.count { it.letter == "T" }) / rs.size

    /** model.favorites.FavoriteTeamDetail for a followed team (its record of one season when given), or null when there is no such team */
    fun teamCard(schoolId: String?, allSeasonId: String?, scheduleCount: Int, latestCount: Int, sportSeasonId: String? = null): Json? {
        val t = team(schoolId, allSeasonId) ?: return null
        val sp = sport(t.allSeasonId) ?: return null
        val results = resultsOf(t.schoolId, t.allSeasonId, sportSeasonId = sportSeasonId)
        val streak = results.reversed().takeWhile { it.letter == results.last().letter }.size
        val overall = linkedMapOf(
            "awayWinLossTies" to wlt(results.filter { !it.home }), "homeWinLossTies" to wlt(results.filter { it.home }),
            "neutralWinLossTies" to "0-0-0", "overallWinLossTies" to wlt(results),
            "points" to results.sumOf { it.own }, "pointsAgainst" to results.sumOf { it.opp },
            "streak" to streak, "streakResult" to (results.lastOrNull()?.letter ?: ""), "winningPercentage" to pct(results)
        )
        val league = if (t.league.isBlank()) null else {
            // placement among the league's teams of the same sport, by league winning percentage
            val table = seed.teams.filter { it.league == t.league && it.allSeasonId.equals(t.allSeasonId, true) }
                .sortedByDescending { pct(resultsOf(it.schoolId, it.allSeasonId, true, sportSeasonId)) }
            val own = resultsOf(t.schoolId, t.allSeasonId, true, sportSeasonId)
            linkedMapOf(
                "canonicalUrl" to "$SITE/${sp.sport.lowercase()}/standings/${slug(t.league)}/",
                "conferenceStandingPlacement" to ordinal(table.indexOfFirst { it === t } + 1),
                "conferenceWinLossTies" to wlt(own), "conferenceWinningPercentage" to pct(own),
                "leagueName" to t.league, "leagueAlias" to t.leagueAlias
            )
        }
        // from the last game played on: its result, then what comes next
        val contests = contestsOf(t.schoolId, t.allSeasonId)
        val from = contests.indexOfLast { it.homeScore != null }.coerceAtLeast(0)
        val schedules = contests.drop(from).take(scheduleCount).map { schedule(t.schoolId, it) }
        val latestItems = (
            seed.articles.filter { a -> a.schoolIds.any { it.equals(t.schoolId, true) } && a.sport == sp.sport && a.gender == sp.gender }
                .map { it.publishedOn to linkedMapOf("canonicalUrl" to article(it)["canonicalUrl"], "text" to it.subHeadline, "thumbnailUrl" to "", "title" to it.headline, "type" to "Article") } +
                seed.videos.filter { v -> v.schoolIds.any { it.equals(t.schoolId, true) } && v.sport == sp.sport && v.gender == sp.gender }
                    .map { it.publishedOn to linkedMapOf("canonicalUrl" to video(it)["canonicalUrl"], "text" to it.description, "thumbnailUrl" to "", "title" to it.title, "type" to "Video") }
            ).sortedByDescending { it.first }.take(latestCount).map { it.second }
        return linkedMapOf(
            "allSeasonId" to t.allSeasonId, "teamId" to t.schoolId, "latestItems" to latestItems,
            "record" to linkedMapOf("leagueStanding" to league, "overallStanding" to overall), "schedules" to schedules
        )
    }

    /** model.favorites.Schedule: one contest seen from the given school */
    private fun schedule(schoolId: String, c: SeedContest): Json {
        val home = c.homeSchoolId.equals(schoolId, true)
        val opp = school(if (home) c.awaySchoolId else c.homeSchoolId)
        val at = LocalDateTime.parse(c.date)
        val hasResult = c.homeScore != null && c.awayScore != null
        val own = if (home) c.homeScore else c.awayScore
        val other = if (home) c.awayScore else c.homeScore
        val now = LocalDateTime.now()
        return linkedMapOf(
            "canonicalUrl" to "$SITE/games/${c.contestId}/box-score/", "contestIsLive" to (!hasResult && now.isAfter(at) && now.isBefore(at.plusHours(3))),
            "dateString" to at.format(DATE), "hasResult" to hasResult, "homeAwayType" to if (home) "Home" else "Away",
            "opponentColor1" to opp?.color1.orEmpty(), "opponentColor2" to opp?.color2.orEmpty(),
            "opponentColor3" to opp?.color3.orEmpty(), "opponentColor4" to opp?.color4.orEmpty(), "opponentMascotUrl" to "",
            "opponentName" to opp?.name.orEmpty(), "opponentNameAcronym" to opp?.name.orEmpty().split(' ').let { w -> if (w.size > 1) w.joinToString("") { it.take(1) } else w[0].take(3).uppercase() },
            "opponentUrl" to (opp?.let { "$SITE/${it.state.lowercase()}/${slug(it.city)}/${slug(it.name + " " + it.mascot)}/" } ?: ""),
            "resultString" to if (hasResult) "${if (own!! > other!!) "W" else if (own < other) "L" else "T"} $own-$other" else "",
            "timeString" to at.format(TIME).lowercase(), "contestId" to c.contestId
        )
    }

    // ---- profiles

    /**
     * model.profile.Profile of the user, as a fan, coach (schoolId, sportSeasonId), athlete or parent
     * (careerId) or athletic director (schoolId).
     */
    fun profile(kind: String, u: SeedUser, careerId: String?, schoolId: String?, sportSeasonId: String?): Json {
        val career = if (kind == "athlete") athlete(careerId) else null
        val base = linkedMapOf<String, Any?>(
            "bio" to u.bio, "careerId" to (career?.careerId ?: ""), "facebookProfile" to "",
            "firstName" to career?.firstName, "graduatingClass" to career?.graduatingClass,
            "userFirstName" to u.firstName, "userLastName" to u.lastName, "userEmail" to u.email,
            "lastName" to career?.lastName, "photoUrl" to (career?.photoUrl ?: u.photoUrl),
            "submittedScoreCount" to 0, "acceptedScoreCount" to 0, "calculatedScoreRating" to 0,
            "qualityGames" to 0, "assignedGames" to 0, "twitterHandle" to u.twitterHandle, "userId" to u.userId
        )
        when (kind) {
            "athlete" -> base["sportTeams"] = career?.let { a ->
                seed.athletes.filter { it.careerId == a.careerId }.groupBy { sport(it.allSeasonId)?.sport.orEmpty() }
                    .map { (sportName, rows) -> linkedMapOf("sport" to sportName, "teams" to rows.map { profileTeam(it) }) }
            } ?: emptyList<Json>()
            "parent" -> base["childrenAthletes"] = claimedCareers(u, "CAREERADMIN_PARENT")
                .filter { careerId.isNullOrBlank() || it.careerId.equals(careerId, true) }.map { a ->
                    val s = school(a.schoolId)
                    linkedMapOf(
                        "careerId" to a.careerId, "athleteName" to "${a.firstName} ${a.lastName}", "athletePhotoUrl" to a.photoUrl,
                        "athleteGradeClass" to a.grade, "athleteSchoolId" to a.schoolId, "athleteSchoolName" to s?.name,
                        "athleteSchoolColor1" to s?.color1, "athleteSchoolCity" to s?.city, "athleteSchoolState" to s?.state
                    )
                }
            "coach" -> base["adminTeams"] = u.roles.filter {
                (schoolId.isNullOrBlank() || it.schoolId.equals(schoolId, true)) &&
                    (sportSeasonId.isNullOrBlank() || it.sportSeasonId.equals(sportSeasonId, true))
            }.map { role(u, it) }
            "ad" -> {
                base["adminTeams"] = u.roles.filter { it.schoolId.equals(schoolId, true) }.map { role(u, it) }
                base["athleticDirectorTeams"] = if (u.roles.none { it.adminRoleTitle == "Athletic Director" && it.schoolId.equals(schoolId, true) }) emptyList<Json>()
                else seed.teams.filter { it.schoolId.equals(schoolId, true) }.mapNotNull { t ->
                    val s = school(t.schoolId) ?: return@mapNotNull null
                    val sp = sport(t.allSeasonId) ?: return@mapNotNull null
                    val ss = sp.seasons.lastOrNull()
                    linkedMapOf(
                        "adminRoleTitle" to "Athletic Director", "allSeasonId" to sp.allSeasonId, "gender" to sp.gender,
                        "schoolCity" to s.city, "schoolColor1" to s.color1, "schoolColor2" to s.color2,
                        "schoolColor3" to s.color3, "schoolColor4" to s.color4, "schoolId" to s.id, "schoolMascot" to s.mascot,
                        "schoolMascotUrl" to "", "schoolName" to s.name, "schoolState" to s.state, "season" to sp.season,
                        "sport" to sp.sport, "sportSeasonId" to ss?.sportSeasonId.orEmpty(), "teamLevel" to sp.level,
                        "year" to ss?.year.orEmpty()
                    )
                }
            }
        }
        return base
    }

    /** model.profile.ProfileTeam: the athlete's roster entry on one team */
    private fun profileTeam(a: SeedAthlete): Json {
        val s = school(a.schoolId)
        val sp = sport(a.allSeasonId)
        val ss = sp?.seasons?.lastOrNull()
        return linkedMapOf(
            "athleteId" to a.careerId, "canonicalUrl" to "$SITE/athlete/${slug(a.firstName + " " + a.lastName)}/${a.careerId}/",
            "careerProfileId" to a.careerId, "classYear" to a.graduatingClass, "firstName" to a.firstName, "grade" to a.grade,
            "hasPhoto" to a.photoUrl.isNotBlank(), "hasStats" to false, "heightFeet" to a.heightFeet,
            "heightInches" to a.heightInches, "isCaptain" to false, "isDeleted" to false, "isFemale" to (sp?.gender == "Girls"),
            "jersey" to a.jersey, "lastName" to a.lastName, "level" to sp?.level.orEmpty(), "photoUrl" to a.photoUrl,
            "position1" to a.position, "rosterId" to "${a.careerId}:${ss?.sportSeasonId.orEmpty()}",
            "schoolCity" to s?.city.orEmpty(), "schoolColor1" to s?.color1.orEmpty(),
            "schoolFormattedName" to (s?.let { formattedName(it) } ?: ""), "schoolId" to a.schoolId, "schoolMascotUrl" to "",
            "schoolName" to s?.name.orEmpty(), "schoolState" to s?.state.orEmpty(), "secondaryPhotoUrl" to "",
            "sport" to sp?.sport.orEmpty(), "sportSeasonId" to ss?.sportSeasonId.orEmpty(), "allSeasonId" to a.allSeasonId,
            "gender" to sp?.gender.orEmpty(), "season" to sp?.season.orEmpty(), "weight" to a.weight.takeIf { it > 0 },
            "weightClass" to "", "year" to ss?.year.orEmpty()
        )
    }

    // ---- FMS ad profile

    /**
     * model.fms.FMSResponse: an FMS id kept per identity (user id, else email hash, else advertising id);
     * the identity envelopes only go out when ad tracking isn't limited and the app isn't child-directed.
     */
    fun fms(emailHash: String, ifa: String, userId: String, limitAdTracking: Boolean, coppa: Boolean): Json {
        val identity = listOf(userId, emailHash, ifa).firstOrNull { it.isNotBlank() } ?: "anonymous"
        val fmsId = fmsIds.getOrPut(identity) { UUID.nameUUIDFromBytes(identity.toByteArray()).toString() }
        val params = linkedMapOf("fms_id" to fmsId)
        if (!limitAdTracking && !coppa && emailHash.isNotBlank()) {
            params["fms_ramp_envelope"] = "rmp-" + emailHash.take(24)
            params["fms_uid2"] = "uid2-" + emailHash.takeLast(24)
        }
        return linkedMapOf("fms_id_ttl" to if (limitAdTracking) 3600 else 86400, "fms_params" to params)
    }

    // ---- helpers

    private fun formattedName(s: SeedSchool) = "${s.name} (${s.city}, ${s.state})"

    private fun slug(text: String) = text.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

    private fun ordinal(n: Int) = "$n" + if (n % 100 in 11..13) "th" else when (abs(n % 10)) { 1 -> "st"; 2 -> "nd"; 3 -> "rd"; else -> "th" }
}
