/*
 * Stand-in for the app's backend (see Backend.kt): the routes of a coach's team tools: schedule, box scores, roster, staff and team photo,
 * answered from BackendState and the request.
 *
 * A team's games are the seed's contests (seed.contests, which the team cards and scoreboards read
 * too), its athletes the seed's athletes of the school and sport (a past season's: its roster in
 * seed/coach.json), its staff the users whose role is on the team. What a coach changes is kept here
 * and in those seed lists: a new, copied game or athlete joins them, a removed one leaves them for
 * this area's deleted list until it is restored, a final score sets the contest's scores.
 */
package com.obdevex.mpscoreboard.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/** What a game holds beyond the seed's contest: its type, place, date code and each side's box score. */
class CoachGame(
    var contestType: Int = 0, var location: String = "", var dateCode: Int = 0, var neutral: Boolean = false,
    var scores: MutableMap<String, List<Int?>> = mutableMapOf(), var forfeit: MutableSet<String> = mutableSetOf(),
    var createdOn: String = "", var modifiedOn: String = ""
)

/** What a roster entry holds beyond the seed's athlete. */
class CoachRosterEntry(
    var position2: String = "", var position3: String = "", var isCaptain: Boolean = false, var isFemale: Boolean = false,
    var weightClass: Int = 0, var photo: ByteArray? = null
)

/** One member of a team's staff (model.roster.coach.StaffRoster). */
class CoachStaff(
    var contactId: String = "", var userId: String = "", var firstName: String = "", var lastName: String = "",
    var email: String = "", var position: String = "", var roleId: String = "", var roleName: String = "",
    var isMember: Boolean = false, var photoUrl: String = ""
)

/**
 * seed/coach.json: the placeholder opponents (e.g. "Varsity Opponent") a game can be played against; a team
 * of another level with its games (joining the seed's); the rosters of past seasons.
 */
class CoachSeed(
    var placeholderOpponents: List<CoachOpponent> = emptyList(), var sports: List<SeedSport> = emptyList(),
    var teams: List<SeedTeam> = emptyList(), var contests: List<SeedContest> = emptyList(), var rosters: List<CoachPastRoster> = emptyList()
)

class CoachPastRoster(var sportSeasonId: String = "", var athletes: List<SeedAthlete> = emptyList())

class CoachOpponent(var id: String = "", var name: String = "")

class CoachPlayerOfTheGame(
    var id: String = "", var contestId: String = "", var schoolId: String = "", var sportSeasonId: String = "",
    var athleteId: String = "", var comments: String = "", var type: String = "", var createdOn: String = "",
    var modifiedOn: String = ""
)

class BackendCoach(private val b: Backend) : Backend.Area {

    private val s get() = b.state
    private val seed get() = b.state.seed

    /** The types a game can have; a game's contestType indexes this list. */
    val contestTypes = listOf("Conference", "Non-Conference", "Tournament", "Exhibition", "Playoff")

    private val coachSeed = b.areaSeed("coach", CoachSeed::class.java)
    private val opponents = coachSeed.placeholderOpponents

    init {
        seed.sports += coachSeed.sports
        seed.teams += coachSeed.teams
        seed.contests += coachSeed.contests
    }

    private fun placeholder(id: String?) = opponents.firstOrNull { it.id.equals(id, true) }

    private val games = ConcurrentHashMap<String, CoachGame>()
    private val deletedContests = mutableListOf<SeedContest>()
    private val rosterEntries = ConcurrentHashMap<String, CoachRosterEntry>()
    private val deletedAthletes = mutableListOf<SeedAthlete>()
    private val staffByTeam = ConcurrentHashMap<String, MutableList<CoachStaff>>()
    private val teamPhotos = ConcurrentHashMap<String, ByteArray>()
    private val playersOfTheGame = mutableListOf<CoachPlayerOfTheGame>()

    override fun route(c: Backend.Call): MockResponse? {
        val get = c.method == "GET"
        return when {
            get && c.path == "/gatewayapp/team-schedule/v1" -> schedule(c.q("teamid"), c.q("sportseasonid"), admin(c), s.sessionUser(c.r.getHeader("Cookie")))
            get && c.path == "/gatewayapp/team-schedule/public/v1" -> schedule(c.q("teamid"), c.q("sportseasonid"), false, s.sessionUser(c.r.getHeader("Cookie")))
            get && c.path == "/gatewayapp/team-rosters/v1" -> rosters(c.q("teamId"), c.q("sportSeasonId"), c.q("sort"), true, c)
            get && c.path == "/gatewayapp/team-rosters/public/v1" -> rosters(c.q("teamId"), c.q("sportSeasonId"), c.q("sort"), false, c)
            get && c.path == "/gatewayapp/contest-box-score/v1" -> boxScore(c.q("teamid"), c.q("contestid"))
            get && c.path.endsWith("/photo.jpg") -> photo(c.path.removeSuffix("/photo.jpg"))
            else -> synchronized(this) { teamRoute(c) }
        }
    }

    private val teamPath = Regex("/(contests|rosters/team-roster|rosters/staff-roster|visualcontent/user-submitted-images|visualcontent/images)/teams/([^/]+)/sport[sS]easons/([^/]+)/(.+)")

    /** The routes under a team's season (contests/teams/{t}/sportseasons/{ss}/...), and an athlete's edit. */
    private fun teamRoute(c: Backend.Call): MockResponse? {
        val athleteEdit = Regex("/rosters/team-roster/athletes/([^/]+)/v1").matchEntire(c.path)
        if (c.method == "PATCH" && athleteEdit != null) return editAthlete(c, athleteEdit.groupValues[1])
        val profile = Regex("/users/([^/]+)/qwixcore-profiles/v1").matchEntire(c.path)
        if (c.method == "PATCH" && profile != null) return editProfile(c, profile.groupValues[1])
        val m = teamPath.matchEntire(c.path) ?: return null
        val (area, schoolId, ssId, rest) = m.destructured
        s.team(schoolId, sportOfSeason(ssId)?.allSeasonId) ?: return b.fail(404, "Team not found.")
        val user = adminUser(c, schoolId, ssId)
        val mutation = c.method != "GET"
        if (mutation && user == null) return b.fail(403, "You don't have access to this team.")
        val contest = Regex("contests/([^/]+)/(basic/v1|v1|scores/v1|playerofthegame/v1)").matchEntire(rest)
        val potg = Regex("playerofthegame/([^/]+)/v1").matchEntire(rest)
        val athlete = Regex("athletes/([^/]+)/(remove|restore|roster-photos)/v1").matchEntire(rest)
        val staff = Regex("staff/([^/]+)/v1").matchEntire(rest)
        return when {
            area == "contests" && c.method == "POST" && rest == "contests/v1" -> createContest(schoolId, ssId, c.body!!.asJsonObject)
            area == "contests" && c.method == "POST" && rest == "contests/remove/v1" -> removeContests(schoolId, ssId, c.body!!.asJsonArray.map { it.asString }, true)
            area == "contests" && c.method == "POST" && rest == "contests/restore/v1" -> removeContests(schoolId, ssId, c.body!!.asJsonArray.map { it.asString }, false)
            area == "contests" && c.method == "POST" && rest == "copy-schedule/v1" -> copySchedule(schoolId, ssId, c.body!!.asJsonObject)
            area == "contests" && c.method == "POST" && rest == "playerofthegame/v1" -> addPlayerOfTheGame(schoolId, ssId, c.body!!.asJsonObject)
            area == "contests" && potg != null -> changePlayerOfTheGame(c, potg.groupValues[1])
            area == "contests" && contest != null -> {
                val sc = teamContests(schoolId, ssId, true).firstOrNull { it.contestId.equals(contest.groupValues[1], true) }
                    ?: return b.fail(404, "Game not found.")
                when (contest.groupValues[2] to c.method) {
                    "basic/v1" to "GET" -> b.ok(contestX(sc))
                    "v1" to "PUT" -> editContest(sc, schoolId, c.body!!.asJsonObject.entrySet().flatMap { (k, v) ->
                        if (k == "teams" && v.isJsonArray) v.asJsonArray.flatMapIndexed { i, t ->
                            t.asJsonObject.entrySet().map { (tk, tv) -> "teams/$i/$tk" to tv }
                        } else listOf(k to v)
                    })
                    "v1" to "PATCH" -> editContest(sc, schoolId, c.body!!.asJsonArray.map { it.asJsonObject.let { u -> u.get("path").asString to u.get("value") } })
                    "scores/v1" to "POST" -> saveScores(sc, c.body!!.asJsonObject)
                    "playerofthegame/v1" to "GET" -> b.ok(playersOfTheGame.filter { it.contestId.equals(sc.contestId, true) && it.schoolId.equals(schoolId, true) }.map { playerOfTheGame(it) })
                    else -> null
                }
            }
            area == "rosters/team-roster" && c.method == "POST" && rest == "athletes/v1" -> addAthlete(schoolId, ssId, c.body!!.asJsonObject)
            area == "rosters/team-roster" && c.method == "POST" && rest == "copy-athletes/v1" -> copyAthletes(schoolId, ssId)
            area == "rosters/team-roster" && athlete != null -> {
                val a = teamAthletes(schoolId, ssId, true).firstOrNull { it.careerId.equals(athlete.groupValues[1], true) }
                    ?: return b.fail(404, "Athlete not found.")
                when (athlete.groupValues[2] to c.method) {
                    "remove" to "POST" -> moveAthlete(a, true)
                    "restore" to "POST" -> moveAthlete(a, false)
                    "roster-photos" to "POST" -> { entry(a).photo = upload(c); b.ok(linkedMapOf("photoUrl" to rosterPhotoUrl(a, ssId))) }
                    "roster-photos" to "DELETE" -> { entry(a).photo = null; b.ok(null) }
                    else -> null
                }
            }
            area == "rosters/staff-roster" && c.method == "POST" && rest == "staff/v1" -> addStaff(schoolId, ssId, user!!, c.body!!.asJsonObject)
            area == "rosters/staff-roster" && staff != null -> {
                val list = staff(schoolId, ssId)
                val m2 = list.firstOrNull { it.contactId.equals(staff.groupValues[1], true) } ?: return b.fail(404, "Staff member not found.")
                when (c.method) {
                    "PATCH" -> { editStaff(m2, c.body!!.asJsonArray); b.ok(null) }
                    "DELETE" -> { list.remove(m2); b.ok(null) }
                    else -> null
                }
            }
            area == "visualcontent/user-submitted-images" && c.method == "POST" && rest == "teams/v1" -> {
                teamPhotos["$schoolId:$ssId".lowercase()] = upload(c)
                b.ok(linkedMapOf("photoUrl" to teamPhotoUrl(schoolId, ssId)))
            }
            area == "visualcontent/images" && c.method == "DELETE" && rest == "team-photo/v1" ->
                if (teamPhotos.remove("$schoolId:$ssId".lowercase()) == null) b.fail(404, "The team has no photo.") else b.ok(null)
            else -> null
        }
    }

    private fun now() = LocalDateTime.now().withNano(0).toString()

    private fun JsonElement?.text(): String = this?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    // ---- who may change a team

    /** The signed-in user when one of their roles is on the school (and, unless an athletic director's, on the team: any of its seasons, as the app's MpUtil.hasAdminAccess). */
    private fun adminUser(c: Backend.Call, schoolId: String?, sportSeasonId: String?): SeedUser? =
        s.sessionUser(c.r.getHeader("Cookie"))?.takeIf { u ->
            u.roles.any {
                it.schoolId.equals(schoolId, true) && it.permissions.any { p -> p.identifier.startsWith("CAREERADMIN_") } &&
                    (it.sportSeasonId.isBlank() || it.allSeasonId.equals(sportOfSeason(sportSeasonId)?.allSeasonId, true)) &&
                    it.permissions.none { p -> p.identifier == "CAREERADMIN_ATHLETE" || p.identifier == "CAREERADMIN_PARENT" }
            }
        }

    private fun admin(c: Backend.Call) = adminUser(c, c.q("teamid"), c.q("sportseasonid")) != null

    // ---- seasons

    fun sportOfSeason(sportSeasonId: String?) =
        seed.sports.firstOrNull { sp -> sp.seasons.any { it.sportSeasonId.equals(sportSeasonId, true) } }

    private fun yearOf(sportSeasonId: String?) =
        sportOfSeason(sportSeasonId)?.seasons?.firstOrNull { it.sportSeasonId.equals(sportSeasonId, true) }?.year.orEmpty()

    // ---- schedule

    /** The contests of a team in a season, by date; with the deleted ones when asked. */
    fun teamContests(schoolId: String?, sportSeasonId: String?, withDeleted: Boolean = false) =
        (seed.contests + if (withDeleted) deletedContests else emptyList()).filter {
            it.sportSeasonId.equals(sportSeasonId, true) &&
                (it.homeSchoolId.equals(schoolId, true) || it.awaySchoolId.equals(schoolId, true))
        }.sortedBy { it.date }

    private fun game(c: SeedContest) = games.getOrPut(c.contestId) {
        CoachGame(contestType = if (c.isLeague) 0 else 1, createdOn = c.date, modifiedOn = c.date)
    }

    private fun hasResult(c: SeedContest) = c.homeScore != null && c.awayScore != null

    /** model.schedule.Team: one side of a contest */
    private fun side(c: SeedContest, schoolId: String): Json {
        val home = c.homeSchoolId.equals(schoolId, true)
        val sc = s.school(schoolId)
        val g = game(c)
        val own = if (home) c.homeScore else c.awayScore
        val other = if (home) c.awayScore else c.homeScore
        return linkedMapOf(
            "teamId" to schoolId, "sportSeasonId" to c.sportSeasonId, "name" to (sc?.name ?: placeholder(schoolId)?.name).orEmpty(),
            "schoolNameAcronym" to sc?.name.orEmpty().split(' ').joinToString("") { it.take(1) },
            "city" to sc?.city.orEmpty(), "mascotUrl" to "", "color1" to sc?.color1.orEmpty(),
            "homeAwayType" to if (g.neutral) 2 else if (home) 0 else 1, "contestType" to g.contestType,
            "score" to own, "result" to if (own == null || other == null) null else if (own > other) "W" else if (own < other) "L" else "T",
            "isForfeit" to g.forfeit.contains(schoolId.lowercase()), "isTeamTBA" to (schoolId == BackendState.NO_TEAM), "hasStats" to false
        )
    }

    /** model.schedule.ContestX */
    fun contestX(c: SeedContest, deleted: Boolean = deletedContests.contains(c)): Json {
        val g = game(c)
        val home = s.school(c.homeSchoolId)
        return linkedMapOf(
            "city" to home?.city.orEmpty(), "contestId" to c.contestId, "createdOn" to g.createdOn, "date" to c.date,
            "dateCode" to g.dateCode, "details" to g.location, "gameSource" to "", "hasResult" to hasResult(c),
            "hasStory" to false, "importedOn" to "", "isDeleted" to deleted, "isFlagged" to false, "isGow" to false,
            "isMultiTeam" to false, "isScheduleImport" to false, "isScoreImport" to false, "location" to g.location,
            "modifiedOn" to g.modifiedOn, "name" to "", "scoreAddedOn" to "", "scoreSource" to "", "scoreStamp" to "",
            "scoresAddedByUserId" to "", "shouldBuildNewStory" to false, "shouldOverrideConf" to false,
            "sportSeasonId" to c.sportSeasonId, "state" to home?.state.orEmpty(), "storyPickedupOn" to "",
            "teams" to listOf(c.homeSchoolId, c.awaySchoolId).map { side(c, it) },
            "tournamentBracketId" to "", "tournamentId" to ""
        )
    }

    /** model.schedule.Contest of the team's schedule, with what the signed-in user may do */
    fun contest(c: SeedContest, schoolId: String?, u: SeedUser?): Json {
        val g = game(c)
        val state = b.game.contestState(c)
        val reason = b.game.reasonWhyCannotReport(c, state, u)
        return linkedMapOf(
            "contestId" to c.contestId, "contestTypeName" to contestTypes.getOrElse(g.contestType) { "" }, "reportScoreUrl" to "",
            "calculatedFields" to linkedMapOf(
                "allowEditContestResults" to b.game.allowEditResults(c, state, u), "allowReportFinalScore" to reason.isEmpty(), "calculatedContestResult" to 0,
                "canonicalUrl" to "${BackendState.SITE}/games/${c.contestId}/box-score/", "contestAlias" to "",
                "contestId" to c.contestId, "contestState" to state, "currentLivePeriod" to b.game.livePeriod(c, state), "hasContestPage" to true,
                "isDateTba" to (g.dateCode == 1 || g.dateCode == 4), "isLiveGameInProgress" to (state == 3),
                "isTimeTba" to (g.dateCode == 2 || g.dateCode == 4), "reasonWhyCannotEnterScores" to reason,
                "rolesWhoCanEnterScores" to b.game.scoreRoles,
                "teamsCalculated" to listOf(c.homeSchoolId, c.awaySchoolId).map {
                    linkedMapOf("calculatedTeamContestResult" to 0, "contestId" to c.contestId, "currentLiveScore" to b.game.liveScore(c, it).orEmpty(),
                        "hasHudlStatsImported" to false, "teamId" to it)
                }
            ),
            "contest" to contestX(c), "contestTeamStandings" to emptyList<Json>(), "canEnterStats" to b.game.canEnterStats(c, schoolId, u),
            "nfhsStreamUrl" to "", "goFanUrl" to "", "isGameOfTheWeek" to b.game.isGameOfTheWeek(c), "gameSeries" to ""
        )
    }

    /** model.schedule.ScheduleModel of a team's season; an admin also gets the removed games and what needs attention. */
    private fun schedule(schoolId: String?, sportSeasonId: String?, admin: Boolean, u: SeedUser?): MockResponse {
        val sp = sportOfSeason(sportSeasonId)
        val team = s.team(schoolId, sp?.allSeasonId) ?: return b.fail(404, "Team not found.")
        val contests = teamContests(team.schoolId, sportSeasonId, admin)
        val record = s.teamCard(team.schoolId, team.allSeasonId, 0, 0)?.get("record") as? Map<*, *>
        val school = s.school(team.schoolId)!!
        val attention = if (!admin) emptyList() else contests.filter { !deletedContests.contains(it) && b.game.contestState(it) == 5 }
        return b.ok(linkedMapOf(
            "contestCallouts" to attention.map { c ->
                val oppId = if (c.homeSchoolId.equals(schoolId, true)) c.awaySchoolId else c.homeSchoolId
                val opp = s.school(oppId)
                linkedMapOf(
                    "calloutLink" to "", "calloutText" to "Add Score", "contestId" to c.contestId, "date" to c.date,
                    "dateCode" to game(c).dateCode, "opponentCanonicalUrl" to "", "opponentCity" to opp?.city.orEmpty(),
                    "opponentColor1" to opp?.color1.orEmpty(), "opponentFormattedName" to opp?.let { "${it.name} (${it.city}, ${it.state})" }.orEmpty(),
                    "opponentFormattedNameWithoutState" to opp?.let { "${it.name} (${it.city})" }.orEmpty(),
                    "opponentHomeAwayType" to if (c.homeSchoolId.equals(schoolId, true)) 1 else 0,
                    "opponentMascotUrl" to "", "opponentName" to (opp?.name ?: placeholder(oppId)?.name).orEmpty(), "opponentState" to opp?.state.orEmpty()
                )
            },
            "contests" to contests.map { contest(it, schoolId, u) },
            "footerLinks" to listOf(linkedMapOf("text" to "Full schedule",
                "url" to "${BackendState.SITE}/${school.state.lowercase()}/${school.city.lowercase()}/${school.name.lowercase().replace(' ', '-')}/${sp!!.sport.lowercase()}/schedule/")),
            "leagueStanding" to record?.get("leagueStanding"), "overallStanding" to record?.get("overallStanding"),
            "shouldDisplayConferenceTournament" to false, "shouldDisplayExhibition" to true, "shouldDisplayTournament" to false,
            "sportSeasonId" to sportSeasonId, "teamId" to team.schoolId,
            "videos" to seed.videos.filter { v -> v.sportSeasonId.equals(sportSeasonId, true) && !v.isShort && v.schoolIds.any { it.equals(schoolId, true) } }
                .sortedByDescending { it.publishedOn }.map {
                    linkedMapOf("canonicalUrl" to "${BackendState.SITE}/videos/${it.videoId}/", "description" to it.description,
                        "duration" to it.duration, "durationString" to "%d:%02d".format(it.duration / 60, it.duration % 60),
                        "externalPartner" to "", "externalPartnerVideoId" to "", "externalVideoURL" to "", "publishedOn" to it.publishedOn,
                        "thumbnailHeight" to 360, "thumbnailUrl" to "", "thumbnailWidth" to 640, "title" to it.title,
                        "videoId" to it.videoId, "videoType" to "Video", "viewCount" to it.viewCount)
                },
            "contestTypeAliases" to contestTypes
        ))
    }

    // ---- roster

    private val gradeNames = listOf("5th", "6th", "7th", "8th", "Freshman", "Sophomore", "Junior", "Senior")
    private val gradeShort = listOf("5th", "6th", "7th", "8th", "Fr.", "So.", "Jr.", "Sr.")

    /** The grade number (5 to 12) of a seed grade */
    private fun classYear(a: SeedAthlete) = gradeNames.indexOf(a.grade).let { if (it < 0) 0 else it + 5 }

    /** The athletes of a team in a season (a past season's from its roster); with the removed ones when asked. */
    fun teamAthletes(schoolId: String?, sportSeasonId: String?, withDeleted: Boolean = false): List<SeedAthlete> {
        val sp = sportOfSeason(sportSeasonId) ?: return emptyList()
        val past = coachSeed.rosters.firstOrNull { it.sportSeasonId.equals(sportSeasonId, true) }?.athletes
        return (past ?: seed.athletes + if (withDeleted) deletedAthletes else emptyList()).filter {
            it.schoolId.equals(schoolId, true) && it.allSeasonId.equals(sp.allSeasonId, true)
        }
    }

    private fun entry(a: SeedAthlete) = rosterEntries.getOrPut(a.careerId) {
        CoachRosterEntry(isFemale = s.sport(a.allSeasonId)?.gender == "Girls")
    }

    fun rosterPhotoUrl(a: SeedAthlete, sportSeasonId: String) =
        if (entry(a).photo != null) "${b.url}rosters/team-roster/teams/${a.schoolId}/sportseasons/$sportSeasonId/athletes/${a.careerId}/roster-photos/v1/photo.jpg" else a.photoUrl

    /** model.roster.athlete.AthleteRoster */
    fun athleteRoster(a: SeedAthlete, sportSeasonId: String): Json {
        val e = entry(a)
        val school = s.school(a.schoolId)
        val grade = classYear(a)
        val photo = rosterPhotoUrl(a, sportSeasonId)
        return linkedMapOf(
            "athleteId" to a.careerId, "canonicalUrl" to "${BackendState.SITE}/athlete/${a.careerId}/",
            "careerProfileId" to a.careerId, "classYear" to grade, "firstName" to a.firstName,
            "grade" to if (grade == 0) "" else gradeShort[grade - 5], "hasPhoto" to photo.isNotBlank(), "hasStats" to false,
            "heightFeet" to a.heightFeet.takeIf { it > 0 || a.heightInches > 0 }, "heightInches" to a.heightInches.takeIf { it > 0 || a.heightFeet > 0 },
            "isCaptain" to e.isCaptain, "isDeleted" to deletedAthletes.contains(a), "isFemale" to e.isFemale, "jersey" to a.jersey,
            "lastName" to a.lastName, "photoUrl" to photo, "position1" to a.position, "position2" to e.position2,
            "position3" to e.position3, "rosterId" to "${a.careerId}:$sportSeasonId", "schoolId" to a.schoolId,
            "secondaryPhotoUrl" to "", "sportSeasonId" to sportSeasonId, "weight" to a.weight.takeIf { it > 0 },
            "weightClass" to e.weightClass.takeIf { it > 0 },
            "schoolFormattedName" to school?.let { "${it.name} (${it.city}, ${it.state})" }
        )
    }

    /** The staff of a team's season: at first the users with a role on it. */
    fun staff(schoolId: String, sportSeasonId: String): MutableList<CoachStaff> = staffByTeam.getOrPut("$schoolId:$sportSeasonId".lowercase()) {
        seed.users.flatMap { u ->
            u.roles.filter { it.schoolId.equals(schoolId, true) && it.sportSeasonId.equals(sportSeasonId, true) }.map {
                CoachStaff(it.roleId, u.userId, u.firstName, u.lastName, u.email, it.adminRoleTitle, it.roleId, it.roleName, true, u.photoUrl)
            }
        }.filter { it.position.contains("Coach") || it.position == "Statistician" }.toMutableList()
    }

    /** model.roster.coach.StaffRoster */
    private fun staffRoster(m: CoachStaff, schoolId: String, sportSeasonId: String): Json = linkedMapOf(
        "accessId1" to schoolId, "accessId2" to sportSeasonId, "contactId" to m.contactId, "photoUrl" to m.photoUrl,
        "position" to m.position, "roleId" to m.roleId, "roleName" to m.roleName, "title" to m.position,
        "userEmail" to m.email, "userFirstName" to m.firstName, "userId" to m.userId, "userIsMember" to m.isMember,
        "userLastName" to m.lastName
    )

    fun teamPhotoUrl(schoolId: String, sportSeasonId: String) =
        if (teamPhotos.containsKey("$schoolId:$sportSeasonId".lowercase())) "${b.url}visualcontent/images/teams/$schoolId/sportSeasons/$sportSeasonId/team-photo/v1/photo.jpg" else ""

    /**
     * model.roster.RosterModel, athletes sorted as asked (0 jersey, 1 last name, 2 position, 3 grade);
     * the team's admins also get the removed athletes and the staff's emails.
     */
    private fun rosters(schoolId: String?, sportSeasonId: String?, sort: String?, admin: Boolean, c: Backend.Call): MockResponse {
        val sp = sportOfSeason(sportSeasonId)
        val team = s.team(schoolId, sp?.allSeasonId) ?: return b.fail(404, "Team not found.")
        if (admin && adminUser(c, schoolId, sportSeasonId) == null) return b.fail(403, "You don't have access to this team.")
        val ss = sportSeasonId!!
        val athletes = teamAthletes(team.schoolId, ss, admin).let { list ->
            when (sort?.toIntOrNull() ?: 0) {
                1 -> list.sortedBy { (it.lastName + " " + it.firstName).lowercase() }
                2 -> list.sortedBy { it.position }
                3 -> list.sortedByDescending { classYear(it) }
                else -> list.sortedBy { it.jersey.toIntOrNull() ?: Int.MAX_VALUE }
            }
        }
        return b.ok(linkedMapOf(
            "accessType" to if (admin) "Admin" else "Public",
            "athleteRoster" to athletes.map { athleteRoster(it, ss) },
            "rosterCorrectionUrl" to "${BackendState.SITE}/roster-correction/?ssid=$ss&schoolid=${team.schoolId}",
            "sportSeasonId" to ss,
            "staffRoster" to staff(team.schoolId, ss).map { m -> staffRoster(m, team.schoolId, ss).let { if (admin) it else it + ("userEmail" to "") } },
            "teamId" to team.schoolId, "teamPhotoUrl" to teamPhotoUrl(team.schoolId, ss)
        ))
    }

    // ---- the coach's schedule changes

    private fun seasonIds(ssId: String) = sportOfSeason(ssId)!!.allSeasonId

    /** CreateScheduleRequest: teams[0] is the team itself, teams[1] its opponent (the empty id when TBA). */
    private fun createContest(schoolId: String, ssId: String, req: JsonObject): MockResponse {
        val teams = req.getAsJsonArray("teams")?.map { it.asJsonObject } ?: emptyList()
        val own = teams.firstOrNull { it.get("teamId").text().equals(schoolId, true) } ?: return b.fail(400, "The game needs this team.")
        val opp = teams.firstOrNull { it !== own } ?: return b.fail(400, "Please choose an opponent.")
        val oppId = if (opp.get("isTeamTBA")?.asBoolean == true) BackendState.NO_TEAM else opp.get("teamId").text()
        if (oppId.isBlank() || (oppId != BackendState.NO_TEAM && s.school(oppId) == null && placeholder(oppId) == null)) return b.fail(400, "Please choose an opponent.")
        val homeAway = own.get("homeAwayType")?.asInt ?: -1
        val type = own.get("contestType")?.asInt ?: -1
        if (homeAway !in 0..2) return b.fail(400, "Please choose home or away.")
        if (type !in contestTypes.indices) return b.fail(400, "Please choose the type of game.")
        val date = req.get("date").text().takeIf { runCatching { LocalDateTime.parse(it) }.isSuccess }
            ?: return b.fail(400, "Please choose the date of the game.")
        val c = SeedContest(UUID.randomUUID().toString(), seasonIds(ssId), ssId, date,
            if (homeAway == 1) oppId else schoolId, if (homeAway == 1) schoolId else oppId, null, null, type == 0)
        games[c.contestId] = CoachGame(type, req.get("location").text(), req.get("dateCode")?.asInt ?: 0, homeAway == 2,
            createdOn = now(), modifiedOn = now())
        seed.contests = seed.contests + c
        return b.ok(linkedMapOf("contestId" to c.contestId))
    }

    /** An edit as path/value pairs (PATCH's UpdateItems, or PUT's fields): teams/0 is the team itself, teams/1 the opponent. */
    private fun editContest(c: SeedContest, schoolId: String, items: List<Pair<String, JsonElement?>>): MockResponse {
        val g = game(c)
        val home = c.homeSchoolId.equals(schoolId, true)
        var ownHomeAway = if (g.neutral) 2 else if (home) 0 else 1
        var oppId = if (home) c.awaySchoolId else c.homeSchoolId
        val ownScore = if (home) c.homeScore else c.awayScore
        val oppScore = if (home) c.awayScore else c.homeScore
        var oppTba = false
        for ((path, value) in items) when (path.lowercase()) {
            "date" -> c.date = value.text().takeIf { runCatching { LocalDateTime.parse(it) }.isSuccess } ?: return b.fail(400, "Please choose the date of the game.")
            "datecode" -> g.dateCode = value?.asInt ?: 0
            "location" -> g.location = value.text()
            "teams/0/homeawaytype" -> ownHomeAway = value?.takeIf { !it.isJsonNull }?.asInt ?: ownHomeAway
            "teams/0/contesttype" -> g.contestType = value?.takeIf { !it.isJsonNull }?.asInt?.takeIf { it in contestTypes.indices } ?: return b.fail(400, "Please choose the type of game.")
            "teams/1/teamid" -> oppId = value.text().ifBlank { oppId }
            "teams/1/isteamtba" -> oppTba = value?.takeIf { !it.isJsonNull }?.asBoolean == true
        }
        if (oppTba) oppId = BackendState.NO_TEAM
        if (ownHomeAway !in 0..2) return b.fail(400, "Please choose home or away.")
        c.isLeague = g.contestType == 0
        g.neutral = ownHomeAway == 2
        val ownHome = ownHomeAway != 1
        c.homeSchoolId = if (ownHome) schoolId else oppId
        c.awaySchoolId = if (ownHome) oppId else schoolId
        c.homeScore = if (ownHome) ownScore else oppScore
        c.awayScore = if (ownHome) oppScore else ownScore
        g.modifiedOn = now()
        return b.ok(null)
    }

    /** Removes the team's games to its deleted list, or restores them from it. */
    private fun removeContests(schoolId: String, ssId: String, ids: List<String>, remove: Boolean): MockResponse {
        val all = teamContests(schoolId, ssId, true)
        val chosen = ids.map { id -> all.firstOrNull { it.contestId.equals(id, true) && deletedContests.contains(it) != remove } ?: return b.fail(404, "Game not found.") }
        if (remove) {
            seed.contests = seed.contests.filter { it !in chosen }
            deletedContests += chosen
        } else {
            deletedContests -= chosen.toSet()
            seed.contests = seed.contests + chosen
        }
        return b.ok(null)
    }

    /** Copies the team's games of another season (e.g. another level's) into this one, at the default time (HH:mm). */
    private fun copySchedule(schoolId: String, ssId: String, req: JsonObject): MockResponse {
        val from = req.get("fromSportSeasonId").text()
        val time = req.get("defaultTime").text().takeIf { Regex("\\d\\d:\\d\\d").matches(it) } ?: return b.fail(400, "Please choose the start time.")
        val source = teamContests(schoolId, from).takeIf { from.isNotBlank() && it.isNotEmpty() }
            ?: return b.fail(400, "There are no games to copy from that season.")
        seed.contests = seed.contests + source.map { o ->
            val g = game(o)
            SeedContest(UUID.randomUUID().toString(), seasonIds(ssId), ssId, o.date.take(11) + time + ":00", o.homeSchoolId, o.awaySchoolId, null, null, o.isLeague).also {
                games[it.contestId] = CoachGame(g.contestType, g.location, g.dateCode, g.neutral, createdOn = now(), modifiedOn = now())
            }
        }
        return b.ok(null)
    }

    // ---- box scores

    /** The columns of a box score: the final, then the sport's periods (field b1, b2, ...). */
    private fun periods(sport: String) = when (sport) {
        "Volleyball" -> (1..5).map { "$it" to "Set $it" }
        "Baseball", "Softball" -> (1..7).map { "$it" to "Inning $it" }
        "Soccer", "Field Hockey" -> listOf("1" to "Half 1", "2" to "Half 2", "OT" to "Overtime")
        else -> (1..4).map { "$it" to "Quarter $it" } + ("OT" to "Overtime")
    }

    private fun teamBoxScore(c: SeedContest, teamId: String): Json {
        val sc = s.school(teamId)
        val home = c.homeSchoolId.equals(teamId, true)
        val own = if (home) c.homeScore else c.awayScore
        val other = if (home) c.awayScore else c.homeScore
        val values = game(c).scores[teamId.lowercase()] ?: emptyList()
        val score = { field: String, header: String, name: String, value: Int?, final: Boolean ->
            linkedMapOf("addPaddingBefore" to false, "displayName" to name, "header" to header, "field" to field,
                "isFinal" to final, "isOvertime" to (header == "OT"), "isTieBreaker" to false, "name" to name,
                "showIfEmpty" to true, "useToCalculateScore" to !final, "value" to (value?.toString() ?: ""), "IS_LINE_TYPE" to false)
        }
        return linkedMapOf(
            "isForfeit" to game(c).forfeit.contains(teamId.lowercase()), "isWinner" to (own != null && other != null && own > other),
            "result" to if (own == null || other == null) "" else if (own > other) "W" else if (own < other) "L" else "T",
            "schoolCity" to sc?.city.orEmpty(), "schoolFormattedName" to sc?.let { "${it.name} (${it.city}, ${it.state})" }.orEmpty(),
            "schoolFormattedNameWithoutState" to sc?.let { "${it.name} (${it.city})" }.orEmpty(), "schoolName" to sc?.name.orEmpty(),
            "schoolStateCode" to sc?.state.orEmpty(),
            "scores" to listOf(score("score", "F", "Final", own, true)) +
                periods(s.sport(c.allSeasonId)?.sport.orEmpty()).mapIndexed { i, (header, name) -> score("b${i + 1}", header, name, values.getOrNull(i), false) },
            "teamId" to teamId
        )
    }

    /** model.boxscore.BoxScore of a game, seen from the team */
    private fun boxScore(teamId: String?, contestId: String?): MockResponse {
        val c = (seed.contests + deletedContests).firstOrNull { it.contestId.equals(contestId, true) } ?: return b.fail(404, "Game not found.")
        val home = c.homeSchoolId.equals(teamId, true)
        if (!home && !c.awaySchoolId.equals(teamId, true)) return b.fail(404, "The team didn't play this game.")
        return b.ok(linkedMapOf(
            "contestId" to c.contestId, "opponentBoxScore" to teamBoxScore(c, if (home) c.awaySchoolId else c.homeSchoolId),
            "showWinnerBox" to false, "sportSeasonId" to c.sportSeasonId, "teamBoxScore" to teamBoxScore(c, teamId!!)
        ))
    }

    /** BoxScoreRequest: each side's periods (b1..b30) and final score; the final sets the game's result. */
    private fun saveScores(c: SeedContest, req: JsonObject): MockResponse {
        val sides = req.getAsJsonArray("teamScores")?.map { it.asJsonObject } ?: emptyList()
        val home = sides.firstOrNull { it.get("teamId").text().equals(c.homeSchoolId, true) }
        val away = sides.firstOrNull { it.get("teamId").text().equals(c.awaySchoolId, true) }
        if (home == null || away == null) return b.fail(400, "Scores are needed for both teams.")
        if (c.awaySchoolId == BackendState.NO_TEAM || c.homeSchoolId == BackendState.NO_TEAM) return b.fail(400, "The opponent isn't known yet.")
        val g = game(c)
        for (side in listOf(home, away)) {
            val id = side.get("teamId").text().lowercase()
            g.scores[id] = (1..30).map { side.get("b$it")?.takeIf { v -> !v.isJsonNull }?.asInt }
            if (side.get("isForfeit")?.asBoolean == true) g.forfeit += id else g.forfeit -= id
        }
        c.homeScore = home.get("score").asInt
        c.awayScore = away.get("score").asInt
        g.modifiedOn = now()
        return b.ok(null)
    }

    // ---- players of the game

    private fun anyAthlete(careerId: String?) = (seed.athletes + deletedAthletes).firstOrNull { it.careerId.equals(careerId, true) }

    /** model.schedule.PlayerOfGame */
    private fun playerOfTheGame(p: CoachPlayerOfTheGame): Json {
        val a = anyAthlete(p.athleteId)
        return linkedMapOf(
            "athleteFirstName" to a?.firstName.orEmpty(), "athleteId" to p.athleteId, "athleteLastName" to a?.lastName.orEmpty(),
            "athletePhotoUrl" to (a?.let { rosterPhotoUrl(it, p.sportSeasonId) } ?: ""), "badgeUrl" to "",
            "careerProfileId" to p.athleteId, "comments" to p.comments, "contestId" to p.contestId, "createdOn" to p.createdOn,
            "modifiedOn" to p.modifiedOn, "playerOfTheGameId" to p.id, "schoolId" to p.schoolId, "sportSeasonId" to p.sportSeasonId,
            "ssid" to p.sportSeasonId, "teamId" to p.schoolId, "type" to p.type
        )
    }

    private fun addPlayerOfTheGame(schoolId: String, ssId: String, req: JsonObject): MockResponse {
        val a = teamAthletes(schoolId, ssId).firstOrNull { it.careerId.equals(req.get("athleteId").text(), true) }
            ?: return b.fail(400, "Please choose an athlete of the team.")
        val contestId = req.get("contestId").text()
        teamContests(schoolId, ssId).firstOrNull { it.contestId.equals(contestId, true) } ?: return b.fail(404, "Game not found.")
        val p = CoachPlayerOfTheGame(UUID.randomUUID().toString(), contestId, schoolId, ssId, a.careerId,
            req.get("comments").text(), req.get("type").text(), now(), now())
        synchronized(playersOfTheGame) { playersOfTheGame += p }
        return b.ok(linkedMapOf("playerOfTheGameId" to p.id))
    }

    private fun changePlayerOfTheGame(c: Backend.Call, id: String): MockResponse? {
        val p = playersOfTheGame.firstOrNull { it.id.equals(id, true) } ?: return b.fail(404, "Player of the game not found.")
        when (c.method) {
            "DELETE" -> synchronized(playersOfTheGame) { playersOfTheGame -= p }
            "PATCH" -> for (u in c.body!!.asJsonArray.map { it.asJsonObject }) when (u.get("path").text().lowercase()) {
                "athleteid" -> p.athleteId = teamAthletes(p.schoolId, p.sportSeasonId).firstOrNull { it.careerId.equals(u.get("value").text(), true) }?.careerId
                    ?: return b.fail(400, "Please choose an athlete of the team.")
                "comments" -> p.comments = u.get("value").text()
            }
            else -> return null
        }
        p.modifiedOn = now()
        return b.ok(null)
    }

    // ---- the coach's roster changes

    private fun gradeName(classYear: Int) = gradeNames.getOrElse(classYear - 5) { "" }

    /** AddAthleteRequest: a new athlete of the team (classYear is the grade, 5 to 12) */
    private fun addAthlete(schoolId: String, ssId: String, req: JsonObject): MockResponse {
        val first = req.get("firstName").text().trim()
        val last = req.get("lastName").text().trim()
        if (first.isBlank() || last.isBlank()) return b.fail(400, "Please enter the athlete's first and last name.")
        val grade = req.get("classYear")?.takeIf { !it.isJsonNull }?.asInt ?: 0
        val endYear = 2000 + (yearOf(ssId).substringAfter('-').toIntOrNull() ?: 0)
        val a = SeedAthlete(UUID.randomUUID().toString(), first, last, if (grade in 5..12) endYear + 12 - grade else 0, gradeName(grade),
            schoolId, seasonIds(ssId), req.get("jersey").text(), req.get("position1").text(),
            req.get("heightFeet")?.takeIf { !it.isJsonNull }?.asInt ?: 0, req.get("heightInches")?.takeIf { !it.isJsonNull }?.asInt ?: 0,
            req.get("weight")?.takeIf { !it.isJsonNull }?.asInt ?: 0)
        rosterEntries[a.careerId] = CoachRosterEntry(req.get("position2").text(), req.get("position3").text(),
            req.get("isCaptain")?.asBoolean == true, req.get("isFemale")?.asBoolean == true, req.get("weightClass")?.takeIf { !it.isJsonNull }?.asInt ?: 0)
        seed.athletes = seed.athletes + a
        return b.ok(linkedMapOf("athleteId" to a.careerId))
    }

    /** The roster entry's changes as UpdateItems (FirstName, ClassYear, Jersey, Position1, IsCaptain, ...). */
    private fun editAthlete(c: Backend.Call, athleteId: String): MockResponse {
        val a = anyAthlete(athleteId) ?: return b.fail(404, "Athlete not found.")
        if (s.sport(a.allSeasonId)?.seasons.orEmpty().none { adminUser(c, a.schoolId, it.sportSeasonId) != null }) return b.fail(403, "You don't have access to this team.")
        val e = entry(a)
        val int = { v: JsonElement? -> v?.takeIf { !it.isJsonNull }?.asInt ?: 0 }
        for (u in c.body!!.asJsonArray.map { it.asJsonObject }) {
            val v = u.get("value")
            when (u.get("path").text().lowercase()) {
                "firstname" -> a.firstName = v.text().trim().ifBlank { return b.fail(400, "Please enter the athlete's first name.") }
                "lastname" -> a.lastName = v.text().trim().ifBlank { return b.fail(400, "Please enter the athlete's last name.") }
                "classyear" -> if (int(v) in 5..12) a.grade = gradeName(int(v))
                "jersey" -> a.jersey = v.text()
                "heightfeet" -> a.heightFeet = int(v)
                "heightinches" -> a.heightInches = int(v)
                "weight" -> a.weight = int(v)
                "weightclass" -> e.weightClass = int(v)
                "position1" -> a.position = v.text()
                "position2" -> e.position2 = v.text()
                "position3" -> e.position3 = v.text()
                "iscaptain" -> e.isCaptain = v?.takeIf { !it.isJsonNull }?.asBoolean == true
            }
        }
        return b.ok(null)
    }

    private fun moveAthlete(a: SeedAthlete, remove: Boolean): MockResponse {
        if (deletedAthletes.contains(a) == remove) return b.fail(400, if (remove) "The athlete was already removed." else "The athlete is on the roster.")
        if (remove) {
            seed.athletes = seed.athletes.filter { it !== a }
            deletedAthletes += a
        } else {
            deletedAthletes -= a
            seed.athletes = seed.athletes + a
        }
        return b.ok(null)
    }

    /** Copies the athletes of the team's previous season who are still in school (in this season's grade) and not on the roster. */
    private fun copyAthletes(schoolId: String, ssId: String): MockResponse {
        val seasons = sportOfSeason(ssId)!!.seasons
        val i = seasons.indexOfFirst { it.sportSeasonId.equals(ssId, true) }
        val endYear = 2000 + (yearOf(ssId).substringAfter('-').toIntOrNull() ?: 0)
        val copied = if (i <= 0) emptyList() else teamAthletes(schoolId, seasons[i - 1].sportSeasonId)
            .filter { anyAthlete(it.careerId) == null && endYear + 12 - it.graduatingClass in 5..12 }
            .map { SeedAthlete(it.careerId, it.firstName, it.lastName, it.graduatingClass, gradeName(endYear + 12 - it.graduatingClass), it.schoolId,
                it.allSeasonId, it.jersey, it.position, it.heightFeet, it.heightInches, it.weight, it.photoUrl) }
        seed.athletes = seed.athletes + copied
        val message = if (i <= 0) "No previous teams found." else "${copied.size} athletes copied from ${seasons[i - 1].year}."
        return b.json(linkedMapOf("cacheResult" to "", "data" to null, "errors" to emptyList<String>(), "message" to message,
            "status" to 200, "warnings" to emptyList<String>()))
    }

    // ---- staff

    private fun addStaff(schoolId: String, ssId: String, by: SeedUser, req: JsonObject): MockResponse {
        val email = req.get("userEmail").text().trim()
        val first = req.get("userFirstName").text().trim()
        val last = req.get("userLastName").text().trim()
        if (first.isBlank() || last.isBlank()) return b.fail(400, "Please enter the first and last name.")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return b.fail(400, "Please enter a valid email address.")
        val list = staff(schoolId, ssId)
        if (list.any { it.email.equals(email, true) }) return b.fail(400, "$email is already on the staff.")
        val u = s.userByEmail(email)
        val position = req.get("position").text().ifBlank { return b.fail(400, "Please choose a position.") }
        list += CoachStaff(UUID.randomUUID().toString(), u?.userId.orEmpty(), first, last, email, position, "", position, u != null, u?.photoUrl.orEmpty())
        return b.ok(null)
    }

    private fun editStaff(m: CoachStaff, items: JsonArray) {
        val u = s.user(m.userId)
        for (item in items.map { it.asJsonObject }) {
            val v = item.get("value").text()
            when (item.get("path").text()) {
                "userFirstName" -> m.firstName = v.ifBlank { m.firstName }
                "userLastName" -> m.lastName = v.ifBlank { m.lastName }
                "position" -> if (v.isNotBlank()) { m.position = v; m.roleName = v }
                "bio" -> u?.bio = v
                "twitterHandle" -> u?.twitterHandle = v
            }
        }
    }

    /** A user's own profile (name, bio, X handle) as the staff sheet saves it: only by that user. */
    private fun editProfile(c: Backend.Call, userId: String): MockResponse {
        val u = s.user(userId) ?: return b.fail(404, "User not found.")
        if (s.sessionUser(c.r.getHeader("Cookie")) !== u) return b.fail(403, "You can only edit your own profile.")
        for (item in c.body!!.asJsonArray.map { it.asJsonObject }) {
            val v = item.get("value").text()
            when (item.get("path").text()) {
                "userFirstName" -> u.firstName = v.ifBlank { u.firstName }
                "userLastName" -> u.lastName = v.ifBlank { u.lastName }
                "bio" -> u.bio = v
                "twitterHandle" -> u.twitterHandle = v
            }
        }
        return b.ok(null)
    }

    // ---- photos

    /** The file of a multipart upload (its first part's content). */
    private fun upload(c: Backend.Call): ByteArray {
        val bytes = c.r.body.clone().readByteArray()
        val text = String(bytes, Charsets.ISO_8859_1)
        val boundary = text.substringBefore("\r\n")
        val start = text.indexOf("\r\n\r\n") + 4
        val end = text.indexOf("\r\n" + boundary, start).takeIf { it > 0 } ?: bytes.size
        return bytes.copyOfRange(start, end)
    }

    /** A team photo or a roster photo the coach uploaded */
    private fun photo(path: String): MockResponse {
        val team = Regex("/visualcontent/images/teams/([^/]+)/sportSeasons/([^/]+)/team-photo/v1").matchEntire(path)
        val roster = Regex("/rosters/team-roster/teams/[^/]+/sportseasons/[^/]+/athletes/([^/]+)/roster-photos/v1").matchEntire(path)
        val bytes = when {
            team != null -> teamPhotos["${team.groupValues[1]}:${team.groupValues[2]}".lowercase()]
            roster != null -> rosterEntries[roster.groupValues[1]]?.photo
            else -> null
        } ?: return b.fail(404, "No such photo.")
        return MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(bytes))
    }
}
