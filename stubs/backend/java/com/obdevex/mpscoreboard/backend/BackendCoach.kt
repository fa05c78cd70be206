/*
 * Stand-in for the app's backend (see Backend.kt): the routes of a coach's team tools: schedule, box scores, roster, staff and team photo (issue 17),
 * answered from BackendState and the request.
 *
 * A team's games are the seed's contests (seed.contests, which the team cards and scoreboards read
 * too), its athletes the seed's athletes of the school and sport, its staff the users whose role is
 * on the team. What a coach changes is kept here and in those seed lists: a new game or athlete
 * joins them, a removed one leaves them for this area's deleted list until it is restored, a final
 * score sets the contest's scores.
 */
package com.obdevex.mpscoreboard.backend

import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse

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
            get && c.path == "/gatewayapp/team-schedule/v1" -> schedule(c.q("teamid"), c.q("sportseasonid"), admin(c))
            get && c.path == "/gatewayapp/team-schedule/public/v1" -> schedule(c.q("teamid"), c.q("sportseasonid"), false)
            get && c.path == "/gatewayapp/team-rosters/v1" -> rosters(c.q("teamId"), c.q("sportSeasonId"), c.q("sort"), true, c)
            get && c.path == "/gatewayapp/team-rosters/public/v1" -> rosters(c.q("teamId"), c.q("sportSeasonId"), c.q("sort"), false, c)
            else -> null
        }
    }

    // ---- who may change a team

    /** The signed-in user when one of their roles is on the school (and, unless an athletic director's, on the season). */
    private fun adminUser(c: Backend.Call, schoolId: String?, sportSeasonId: String?): SeedUser? =
        s.sessionUser(c.r.getHeader("Cookie"))?.takeIf { u ->
            u.roles.any {
                it.schoolId.equals(schoolId, true) && it.permissions.any { p -> p.identifier.startsWith("CAREERADMIN_") } &&
                    (it.sportSeasonId.isBlank() || it.sportSeasonId.equals(sportSeasonId, true)) &&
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
            "teamId" to schoolId, "sportSeasonId" to c.sportSeasonId, "name" to sc?.name.orEmpty(),
            "schoolNameAcronym" to sc?.name.orEmpty().split(' ').joinToString("") { it.take(1) },
            "city" to sc?.city.orEmpty(), "mascotUrl" to "", "color1" to sc?.color1.orEmpty(),
            "homeAwayType" to if (g.neutral) 2 else if (home) 0 else 1, "contestType" to g.contestType,
            "score" to own, "result" to if (own == null || other == null) "" else if (own > other) "W" else if (own < other) "L" else "T",
            "isForfeit" to g.forfeit.contains(schoolId), "isTeamTBA" to (schoolId == BackendState.NO_TEAM), "hasStats" to false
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

    /** 2 before the game, 5 once it began without a score, 4 with its final score */
    private fun contestState(c: SeedContest) = when {
        hasResult(c) -> 4
        LocalDateTime.parse(c.date).isBefore(LocalDateTime.now()) && game(c).dateCode == 0 -> 5
        else -> 2
    }

    /** model.schedule.Contest */
    private fun contest(c: SeedContest): Json {
        val g = game(c)
        return linkedMapOf(
            "contestId" to c.contestId, "contestTypeName" to contestTypes.getOrElse(g.contestType) { "" }, "reportScoreUrl" to "",
            "calculatedFields" to linkedMapOf(
                "allowEditContestResults" to true, "allowReportFinalScore" to true, "calculatedContestResult" to 0,
                "canonicalUrl" to "${BackendState.SITE}/games/${c.contestId}/box-score/", "contestAlias" to "",
                "contestId" to c.contestId, "contestState" to contestState(c), "hasContestPage" to true,
                "isDateTba" to (g.dateCode == 1 || g.dateCode == 4), "isLiveGameInProgress" to false,
                "isTimeTba" to (g.dateCode == 2 || g.dateCode == 4), "reasonWhyCannotEnterScores" to "",
                "rolesWhoCanEnterScores" to listOf("Head Coach", "Assistant Coach", "Statistician"),
                "teamsCalculated" to listOf(c.homeSchoolId, c.awaySchoolId).map {
                    linkedMapOf("calculatedTeamContestResult" to 0, "contestId" to c.contestId, "currentLiveScore" to "",
                        "hasHudlStatsImported" to false, "teamId" to it)
                }
            ),
            "contest" to contestX(c), "contestTeamStandings" to emptyList<Json>(), "canEnterStats" to false,
            "nfhsStreamUrl" to "", "goFanUrl" to "", "isGameOfTheWeek" to false, "gameSeries" to ""
        )
    }

    /** model.schedule.ScheduleModel of a team's season; an admin also gets the removed games and what needs attention. */
    private fun schedule(schoolId: String?, sportSeasonId: String?, admin: Boolean): MockResponse {
        val sp = sportOfSeason(sportSeasonId)
        val team = s.team(schoolId, sp?.allSeasonId) ?: return b.fail(404, "Team not found.")
        val contests = teamContests(team.schoolId, sportSeasonId, admin)
        val record = s.teamCard(team.schoolId, team.allSeasonId, 0, 0)?.get("record") as? Map<*, *>
        val school = s.school(team.schoolId)!!
        val attention = if (!admin) emptyList() else contests.filter { !deletedContests.contains(it) && contestState(it) == 5 }
        return b.ok(linkedMapOf(
            "contestCallouts" to attention.map { c ->
                val opp = s.school(if (c.homeSchoolId.equals(schoolId, true)) c.awaySchoolId else c.homeSchoolId)
                linkedMapOf(
                    "calloutLink" to "", "calloutText" to "Add Score", "contestId" to c.contestId, "date" to c.date,
                    "dateCode" to game(c).dateCode, "opponentCanonicalUrl" to "", "opponentCity" to opp?.city.orEmpty(),
                    "opponentColor1" to opp?.color1.orEmpty(), "opponentFormattedName" to opp?.let { "${it.name} (${it.city}, ${it.state})" }.orEmpty(),
                    "opponentFormattedNameWithoutState" to opp?.let { "${it.name} (${it.city})" }.orEmpty(),
                    "opponentHomeAwayType" to if (c.homeSchoolId.equals(schoolId, true)) 1 else 0,
                    "opponentMascotUrl" to "", "opponentName" to opp?.name.orEmpty(), "opponentState" to opp?.state.orEmpty()
                )
            },
            "contests" to contests.map { contest(it) },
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

    /** The athletes of a team in a season; with the removed ones when asked. */
    fun teamAthletes(schoolId: String?, sportSeasonId: String?, withDeleted: Boolean = false): List<SeedAthlete> {
        val sp = sportOfSeason(sportSeasonId) ?: return emptyList()
        return (seed.athletes + if (withDeleted) deletedAthletes else emptyList()).filter {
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
}
