/*
 * Stand-in for the app's backend (see Backend.kt): the routes of the game page (contest header, recap, stats, tracker, matchup, fan chat) and its drill-downs,
 * answered from BackendState and the request. The game area's own records (a live game's score
 * posts, fan chat comments) come from seed/game.json; comments and picks that users post are kept here.
 */
package com.obdevex.mpscoreboard.backend

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse

/** One in-game score update a scorer posted while the game is live. */
class SeedScorePost(
    var contestId: String = "", var gamePeriod: String = "", var gameTime: String = "", var homeScore: Int = 0,
    var awayScore: Int = 0, var localTime: String = "", var userId: String = ""
)

/** One fan chat comment of a game. */
class SeedComment(var contestId: String = "", var userId: String = "", var commentary: String = "", var localStamp: String = "")

/** One stat line of an athlete in a played game (a group such as Passing, each stat with its column header). */
class SeedAthleteStat(var contestId: String = "", var careerId: String = "", var group: String = "", var stats: List<SeedStat> = emptyList())

class SeedStat(var header: String = "", var name: String = "", var value: String = "")

/** The game story of a played game: one of the seed articles, with its text. */
class SeedStory(var contestId: String = "", var articleId: String = "", var body: String = "")

class GameSeed(
    var scorePosts: List<SeedScorePost> = emptyList(), var comments: List<SeedComment> = emptyList(),
    var athleteStats: List<SeedAthleteStat> = emptyList(), var stories: List<SeedStory> = emptyList(),
    var users: List<SeedUser> = emptyList()
)

class BackendGame(private val b: Backend) : Backend.Area {

    private val seed = b.areaSeed("game", GameSeed::class.java)
    private val comments = CopyOnWriteArrayList(seed.comments)

    /** contestId -> (userId -> the team the user picks to win) */
    val picks = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

    private val s get() = b.state

    init {
        s.seed.users += seed.users
    }

    override fun route(c: Backend.Call): MockResponse? = when {
        c.method == "GET" && c.path == "/gatewayapp/contest-header/v1" ->
            contest(c.q("contestid"))?.let { b.ok(header(it)) } ?: b.fail(404, "Contest not found.")

        c.method == "GET" && c.path == "/gatewayapp/in-game-commentary-count/v1" ->
            contest(c.q("contestid"))?.let {
                b.ok(linkedMapOf("contestId" to it.contestId, "totalCount" to commentsOf(it).size))
            } ?: b.fail(404, "Contest not found.")

        c.method == "GET" && c.path == "/gatewayapp/contest-game-tracker/v1" ->
            contest(c.q("contestid"))?.let { b.ok(gameTracker(it, c.q("userId"))) } ?: b.fail(404, "Contest not found.")

        c.method == "POST" && c.path == "/gatewayapp/contest-game-tracker/purge-cache/v1" ->
            contest(c.q("contestid"))?.let { purged.add(it.contestId); b.ok(null) } ?: b.fail(404, "Contest not found.")

        c.method == "GET" && c.path == "/gatewayapp/contest-score-tracker/v1" ->
            contest(c.q("contestid"))?.let { b.ok(scoreTracker(it)) } ?: b.fail(404, "Contest not found.")

        c.method == "GET" && c.path == "/gatewayapp/contest-recap/v1" ->
            contest(c.q("contestid"))?.let { b.ok(recap(it)) } ?: b.fail(404, "Contest not found.")

        c.method == "GET" && c.path == "/gatewayapp/contest-stats/v1" ->
            contest(c.q("contestid"))?.let { b.ok(stats(it, s.sessionUser(c.r.getHeader("Cookie")))) } ?: b.fail(404, "Contest not found.")

        c.method == "GET" && c.path == "/gatewayapp/contest-matchup/v1" ->
            contest(c.q("contestid"))?.let { b.ok(matchup(it, c.q("userId"))) } ?: b.fail(404, "Contest not found.")

        c.method == "POST" && c.path == "/gatewayapp/contest-pick-user/v1" -> pick(c.body!!.asJsonObject)

        c.method == "GET" && c.path == "/gatewayapp/in-game-commentaries/v1" ->
            contest(c.q("contestid"))?.let { ct -> b.ok(commentsOf(ct).mapIndexed { i, it -> comment(it, i) }) }
                ?: b.fail(404, "Contest not found.")

        c.method == "POST" && c.path == "/gatewayapp/in-game-commentaries/v1" -> postComment(c.body!!.asJsonObject)

        c.method == "GET" && c.path == "/gatewayapp/team-info-detail/v1" -> teamDetail(c.q("teamid"), c.q("sportseasonid"))

        c.method == "GET" && c.path == "/gatewayapp/career-info-detail/v1" ->
            s.athlete(c.q("careerid"))?.let { b.ok(athleteDetail(it)) } ?: b.fail(404, "Athlete not found.")

        else -> null
    }

    /** Contests whose game tracker a user asked to build afresh (purge-cache), in order. */
    val purged = CopyOnWriteArrayList<String>()

    fun contest(contestId: String?) = s.seed.contests.firstOrNull { it.contestId.equals(contestId, true) }

    /**
     * The contest state of TeamHeader and the scores' calculatedFields: 4 with a final score, 3 while
     * a scorer posts in-game scores, 2 before the start, 5 once started without a score.
     */
    fun contestState(c: SeedContest): Int = when {
        c.homeScore != null && c.awayScore != null -> 4
        scorePostsOf(c).isNotEmpty() -> 3
        LocalDateTime.parse(c.date).isAfter(LocalDateTime.now(ZONE)) -> 2
        else -> 5
    }

    // ---- who may report a score or enter stats

    /** The roles of a team's staff that may report its scores and enter its stats. */
    val scoreRoles = listOf("Head Coach", "Assistant Coach", "Statistician")

    /** The user is a coach or statistician of the team (or the school's athletic director). */
    fun onStaff(u: SeedUser?, schoolId: String?, allSeasonId: String?) = u != null && u.roles.any { r ->
        r.schoolId.equals(schoolId, true) && (r.roleName in scoreRoles && r.allSeasonId.equals(allSeasonId, true) || r.roleName == "Athletic Director")
    }

    /** Why the user may not report the final score of a contest in this state; "" when the user may: a played game without a result, and staff of one of its teams. */
    fun reasonWhyCannotReport(c: SeedContest, state: Int, u: SeedUser?): String = when {
        state == 4 -> "The final score of this game has been reported."
        state != 5 -> "The final score can be reported once the game has been played."
        listOf(c.homeSchoolId, c.awaySchoolId).none { onStaff(u, it, c.allSeasonId) } -> "Only the teams' coaches and statisticians can report this score."
        else -> ""
    }

    /** Staff of one of the contest's teams may correct its result once it has been played. */
    fun allowEditResults(c: SeedContest, state: Int, u: SeedUser?) =
        (state == 4 || state == 5) && listOf(c.homeSchoolId, c.awaySchoolId).any { onStaff(u, it, c.allSeasonId) }

    /** The team's staff may enter its stats of the game when the team has a roster that season. */
    fun canEnterStats(c: SeedContest, schoolId: String?, u: SeedUser?) =
        onStaff(u, schoolId, c.allSeasonId) && b.coach.teamAthletes(schoolId, c.sportSeasonId).isNotEmpty()

    private fun scorePostsOf(c: SeedContest) = seed.scorePosts.filter { it.contestId.equals(c.contestId, true) }

    /** The last in-game score update of a contest, if a scorer posted any. */
    fun lastScorePost(c: SeedContest) = scorePostsOf(c).lastOrNull()

    /** A team's score in the last in-game update of a contest */
    fun liveScore(c: SeedContest, teamId: Any?): String? =
        lastScorePost(c)?.let { if (c.homeSchoolId.equals(teamId as? String, true)) it.homeScore else it.awayScore }?.toString()

    /** The period of the last in-game update while live (state 3), Final once scored (4) */
    fun livePeriod(c: SeedContest, state: Int) = when (state) { 3 -> period(lastScorePost(c)?.gamePeriod); 4 -> "Final"; else -> "" }

    fun isGameOfTheWeek(c: SeedContest) = s.seed.gamesOfTheWeek.any { it.contestId.equals(c.contestId, true) }

    private fun commentsOf(c: SeedContest) = comments.filter { it.contestId.equals(c.contestId, true) }

    /** model.nativecontest.TeamHeader */
    fun header(c: SeedContest): Json {
        val sp = s.sport(c.allSeasonId)
        val state = contestState(c)
        val last = lastScorePost(c)
        val at = LocalDateTime.parse(c.date)
        return linkedMapOf(
            "contestId" to c.contestId, "allSeasonId" to c.allSeasonId, "contestState" to state,
            "contestUrl" to "${BackendState.SITE}/games/${c.contestId}/",
            "currentLivePeriod" to livePeriod(c, state),
            "currentLiveTime" to if (state == 3) last?.gameTime.orEmpty() else "", "date" to c.date,
            "utcDate" to at.atZone(ZONE).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime().format(STAMP),
            "dateCode" to 0, "gender" to sp?.gender.orEmpty(), "level" to sp?.level.orEmpty(), "sport" to sp?.sport.orEmpty(),
            "sportSeasonId" to c.sportSeasonId, "teams" to listOf(team(c, c.homeSchoolId, true), team(c, c.awaySchoolId, false)),
            "timeZone" to "PT", "weather" to null, "contestTypeAlias" to if (c.isLeague) "League" else "Non-League",
            "contestAlias" to if (sp?.sport == "Volleyball") "Match" else "Game", "athleteAlias" to "Athlete", "year" to s.sport(c.allSeasonId)?.seasons
                ?.firstOrNull { it.sportSeasonId.equals(c.sportSeasonId, true) }?.year.orEmpty(),
            "location" to s.school(c.homeSchoolId)?.let { "${it.name} High School, ${it.city}, ${it.state}" }.orEmpty(),
            "isGameOfTheWeek" to isGameOfTheWeek(c), "gameSeries" to ""
        )
    }

    /** model.nativecontest.Team: one side of the contest */
    private fun team(c: SeedContest, schoolId: String, home: Boolean): Json {
        val sc = s.school(schoolId)
        val own = if (home) c.homeScore else c.awayScore
        val other = if (home) c.awayScore else c.homeScore
        return linkedMapOf(
            "teamId" to schoolId, "sportSeasonId" to c.sportSeasonId, "name" to sc?.name, "formattedName" to sc?.let { "${it.name} (${it.city}, ${it.state})" },
            "schoolNameAcronym" to acronym(sc?.name.orEmpty()), "mascot" to sc?.mascot, "mascotUrl" to "", "color1" to sc?.color1,
            "standings" to "(${record(schoolId, c.allSeasonId)})", "city" to sc?.city, "state" to sc?.state,
            "homeAwayType" to if (home) 0 else 1, "score" to own, "currentLiveScore" to liveScore(c, schoolId),
            "result" to if (own != null && other != null) (if (own > other) "W" else if (own < other) "L" else "T") else null,
            "isForfeit" to false
        )
    }

    /** Overall W-L-T of a team from its scored contests */
    fun record(schoolId: String, allSeasonId: String): String {
        val results = s.seed.contests.filter {
            it.allSeasonId.equals(allSeasonId, true) && it.homeScore != null && it.awayScore != null &&
                (it.homeSchoolId.equals(schoolId, true) || it.awaySchoolId.equals(schoolId, true))
        }.map { if (it.homeSchoolId.equals(schoolId, true)) it.homeScore!! - it.awayScore!! else it.awayScore!! - it.homeScore!! }
        return "${results.count { it > 0 }}-${results.count { it < 0 }}-${results.count { it == 0 }}"
    }

    /** model.nativecontest.GameTracker: the scorer of each team and the box score by period */
    private fun gameTracker(c: SeedContest, userId: String?): Json {
        val posts = scorePostsOf(c)
        val scorer = posts.lastOrNull()?.let { s.user(it.userId) }
        val logs = listOf(c.homeSchoolId, c.awaySchoolId).mapIndexed { i, teamId ->
            linkedMapOf(
                "acceptedScoreCount" to 0, "calculatedScoreRating" to 0, "hasAssignedScorer" to (scorer != null),
                "isActiveScorer" to (scorer != null && scorer.userId.equals(userId, true)), "isMainQwixcoreGame" to (i == 0),
                "isOfficialScoreReporter" to false, "isQualityScorer" to false,
                "isScorerSignUpAvailable" to (scorer == null && contestState(c) in 2..3), "liveGameDataList" to emptyList<Json>(),
                "liveScoringSignupUrl" to "${BackendState.SITE}/scores/play_by_play_signup.aspx?schoolid=$teamId&ssid=${c.sportSeasonId}", "qualityGames" to 0, "qwixcoreGameId" to "", "scorerName" to scorer?.let { "${it.firstName} ${it.lastName}" },
                "scorerPhotoUrl" to scorer?.photoUrl, "scorerRequestId" to 0, "scorerUserId" to scorer?.userId,
                "shortCancellationUrl" to "${BackendState.SITE}/scores/live/${c.contestId}/cancel", "shortReportIssueUrl" to "${BackendState.SITE}/scores/live/${c.contestId}/report",
                "shortScoringUrl" to "${BackendState.SITE}/scores/live/${c.contestId}/score?schoolid=$teamId", "shortViewingUrl" to "${BackendState.SITE}/scores/live/${c.contestId}/",
                "sportSeasonId" to c.sportSeasonId, "submittedScoreCount" to posts.size, "teamId" to teamId
            )
        }
        return linkedMapOf(
            "contestId" to c.contestId, "contestState" to contestState(c), "teamLiveGameLogs" to logs, "userId" to userId,
            "liveBoxScore" to linkedMapOf(
                "awayTeamBoxScore" to boxScore(c, false), "contestId" to c.contestId,
                "homeTeamBoxScore" to boxScore(c, true), "qwixcoreGameId" to ""
            )
        )
    }

    /** model.nativecontest.HomeTeamBoxScore / AwayTeamBoxScore: points a period (from the score posts) and the total */
    private fun boxScore(c: SeedContest, home: Boolean): Json {
        val sc = s.school(if (home) c.homeSchoolId else c.awaySchoolId)
        val own = if (home) c.homeScore else c.awayScore
        val other = if (home) c.awayScore else c.homeScore
        val byPeriod = scorePostsOf(c).groupBy { it.gamePeriod }.mapValues { (_, p) -> if (home) p.last().homeScore else p.last().awayScore }
        var before = 0
        val scores = byPeriod.map { (p, total) ->
            score(p, (total - before).also { before = total }.toString(), false)
        }.let { if (it.isEmpty()) it else it + score("Total", (own ?: before).toString(), own != null) }
        return linkedMapOf(
            "isForfeit" to false, "isWinner" to (own != null && other != null && own > other),
            "result" to if (own != null && other != null) (if (own > other) "W" else if (own < other) "L" else "T") else "",
            "schoolCity" to sc?.city, "schoolFormattedName" to sc?.let { "${it.name} (${it.city}, ${it.state})" },
            "schoolFormattedNameWithoutState" to sc?.name, "schoolName" to sc?.name, "schoolStateCode" to sc?.state,
            "scores" to scores, "teamId" to sc?.id
        )
    }

    /** model.nativecontest.Score */
    private fun score(header: String, value: String, isFinal: Boolean): Json = linkedMapOf(
        "addPaddingBefore" to false, "displayName" to header, "field" to header.lowercase(), "header" to header,
        "isFinal" to isFinal, "isOvertime" to false, "isTieBreaker" to false, "name" to header, "showIfEmpty" to true,
        "useToCalculateScore" to (header != "Total"), "value" to value
    )

    /** model.nativecontest.ScoreTracker: the score posts of the contest, newest first */
    private fun scoreTracker(c: SeedContest): Json = linkedMapOf(
        "contestId" to c.contestId, "contestState" to contestState(c), "sportSeasonId" to c.sportSeasonId,
        "updateScoreUrl" to "${BackendState.SITE}/utility/reportscore/live_score.aspx?contestid=${c.contestId}&ssid=${c.sportSeasonId}",
        "posts" to scorePostsOf(c).mapIndexed { i, p ->
            val u = s.user(p.userId)
            linkedMapOf(
                "awayTeamId" to c.awaySchoolId, "awayTeamPeriodData" to "", "awayTeamScore" to p.awayScore.toString(),
                "gamePeriod" to p.gamePeriod, "gamePeriodFormatted" to period(p.gamePeriod), "gameTime" to p.gameTime,
                "gameTimeFormatted" to p.gameTime, "homeTeamId" to c.homeSchoolId, "homeTeamPeriodData" to "",
                "homeTeamScore" to p.homeScore.toString(), "inGameScoreDataId" to i + 1, "isUserOfficialScoreReporter" to false,
                "localTime" to p.localTime,
                "reportPostUrl" to "${BackendState.SITE}/utility/reportscore/report_post.aspx?contestid=${c.contestId}&id=${i + 1}",
                "userId" to p.userId, "userName" to u?.let { "${it.firstName} ${it.lastName}" }.orEmpty()
            )
        }.reversed()
    )

    private fun statsOf(c: SeedContest) = seed.athleteStats.filter { it.contestId.equals(c.contestId, true) }

    /** model.nativecontest.RecapModel: the game story, a summary from the score, the box score and top performers */
    private fun recap(c: SeedContest): Json {
        val story = seed.stories.firstOrNull { it.contestId.equals(c.contestId, true) }
        val article = story?.let { st -> s.seed.articles.firstOrNull { it.articleId.equals(st.articleId, true) } }
        val home = s.school(c.homeSchoolId)?.name.orEmpty()
        val away = s.school(c.awaySchoolId)?.name.orEmpty()
        val summary = if (c.homeScore == null || c.awayScore == null) "" else {
            val (winner, loser, w, l) = if (c.homeScore!! >= c.awayScore!!) listOf(home, away, c.homeScore, c.awayScore) else listOf(away, home, c.awayScore, c.homeScore)
            if (w == l) "$home and $away played to a $w-$l tie." else "$winner beat $loser $w-$l."
        }
        return linkedMapOf(
            "boxScore" to linkedMapOf("awayTeamBoxScore" to boxScore(c, false), "contestId" to c.contestId, "homeTeamBoxScore" to boxScore(c, true)),
            "contestId" to c.contestId,
            "gameStory" to article?.let {
                linkedMapOf("body" to story.body, "contestId" to c.contestId, "gameStoryId" to it.articleId, "headline" to it.headline,
                    "publishedOn" to it.publishedOn, "subHeadline" to it.subHeadline)
            },
            "gameSummary" to summary, "photoGalleries" to emptyList<Json>(), "playersOfTheGame" to emptyList<Json>(),
            "teamSummaryStats" to emptyList<Json>(), "videos" to emptyList<Json>(),
            "topPerformers" to statsOf(c).mapNotNull { st ->
                val a = s.athlete(st.careerId) ?: return@mapNotNull null
                linkedMapOf(
                    "athleteFirstName" to a.firstName, "athleteId" to a.careerId, "athleteJersey" to a.jersey, "athleteLastName" to a.lastName,
                    "athletePhotoUrl" to a.photoUrl, "athletePosition1" to a.position, "athletePosition2" to "", "athletePosition3" to "",
                    "careerId" to a.careerId, "groupName" to st.group, "sportSeasonId" to c.sportSeasonId,
                    "statsString" to st.stats.joinToString(", ") { "${it.value} ${it.header}" }, "teamId" to a.schoolId
                )
            }
        )
    }

    /** model.nativecontest.NativeContestStats: each team's athletes by stat group, with the team's totals (the away team first) */
    private fun stats(c: SeedContest, u: SeedUser?): Json = linkedMapOf(
        "contestId" to c.contestId,
        "teamContestAthleteStats" to listOf(c.awaySchoolId, c.homeSchoolId).map { teamId ->
            val sc = s.school(teamId)
            val lines = statsOf(c).filter { st -> s.athlete(st.careerId)?.schoolId.equals(teamId, true) }
            linkedMapOf(
                "groupStats" to lines.groupBy { it.group }.map { (group, rows) ->
                    val headers = rows.flatMap { r -> r.stats.map { it.header to it.name } }.distinct()
                    linkedMapOf(
                        "athleteStats" to rows.map { r ->
                            val a = s.athlete(r.careerId)!!
                            linkedMapOf(
                                "athleteFirstName" to a.firstName, "athleteGrade" to a.grade, "athleteId" to a.careerId, "athleteIsDeleted" to false,
                                "athleteJersey" to a.jersey, "athleteLastName" to a.lastName, "athletePhotoUrl" to a.photoUrl,
                                "athletePosition1" to a.position, "athletePosition2" to "", "athletePosition3" to "", "careerId" to a.careerId,
                                "sportSeasonId" to c.sportSeasonId, "teamId" to teamId,
                                "stats" to headers.map { (h, n) -> stat(h, n, r.stats.firstOrNull { it.header == h }?.value) }
                            )
                        },
                        "groupName" to group, "groupHeaderValues" to emptyList<String>(),
                        "teamTotalStats" to linkedMapOf("totalText" to "Total", "stats" to headers.map { (h, n) ->
                            stat(h, n, rows.sumOf { r -> r.stats.firstOrNull { it.header == h }?.value?.toIntOrNull() ?: 0 }.toString())
                        })
                    )
                },
                "schoolCity" to sc?.city, "schoolColor1" to sc?.color1, "schoolFormattedName" to sc?.let { "${it.name} (${it.city}, ${it.state})" },
                "schoolMascotUrl" to "", "schoolName" to sc?.name, "schoolNameAcronym" to acronym(sc?.name.orEmpty()),
                "schoolState" to sc?.state, "sportSeasonId" to c.sportSeasonId, "canEnterStats" to canEnterStats(c, teamId, u), "teamId" to teamId
            )
        }
    )

    /** model.nativecontest.Stat */
    private fun stat(header: String, name: String, value: String?): Json =
        linkedMapOf("displayName" to name, "field" to name, "header" to header, "name" to name, "value" to value)

    /** model.nativecontest.ContestMatchUp: the teams' records, their earlier meetings and the users' picks */
    private fun matchup(c: SeedContest, userId: String?): Json {
        val teams = listOf(c.homeSchoolId, c.awaySchoolId)
        val earlier = s.seed.contests.filter { o ->
            o !== c && o.allSeasonId.equals(c.allSeasonId, true) && o.homeScore != null &&
                teams.all { t -> o.homeSchoolId.equals(t, true) || o.awaySchoolId.equals(t, true) }
        }
        return linkedMapOf(
            "contestId" to c.contestId, "commonOpponents" to emptyList<Json>(),
            "matchupHistories" to earlier.map { o ->
                linkedMapOf("contestId" to o.contestId, "date" to o.date, "dateCode" to 0,
                    "dateFormatted" to LocalDateTime.parse(o.date).format(DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US)),
                    "teams" to listOf(linkedMapOf("score" to o.homeScore, "teamId" to o.homeSchoolId), linkedMapOf("score" to o.awayScore, "teamId" to o.awaySchoolId)))
            },
            "partnerUrls" to linkedMapOf("goFanUrl" to null, "nfhsStreamUrl" to null),
            "playerMatchupStats" to emptyList<Json>(), "scoringAverages" to emptyList<Json>(), "teamMatchupRankings" to emptyList<Json>(),
            "teamMatchupStats" to emptyList<Json>(), "videos" to emptyList<Json>(), "seasonRecaps" to emptyList<Json>(),
            "customScoringPeriods" to emptyList<Json>(),
            "teamRecords" to teams.map { t ->
                val card = s.teamCard(t, c.allSeasonId, 0, 0)
                @Suppress("UNCHECKED_CAST") val record = card?.get("record") as Json?
                @Suppress("UNCHECKED_CAST") val overall = record?.get("overallStanding") as Json?
                @Suppress("UNCHECKED_CAST") val league = record?.get("leagueStanding") as Json?
                linkedMapOf(
                    "teamId" to t, "overall" to overall?.get("overallWinLossTies"), "home" to overall?.get("homeWinLossTies"),
                    "away" to overall?.get("awayWinLossTies"), "neutral" to overall?.get("neutralWinLossTies"),
                    "league" to (league?.get("conferenceWinLossTies") ?: "0-0-0"), "nonLeague" to "", "inState" to "", "outOfState" to "",
                    "headToHead" to "", "commonOpponent" to "", "playoff" to ""
                )
            },
            "contestPick" to contestPick(c, userId)
        )
    }

    /** model.nativecontest.ContestPick: the picks of all users, and the asking user's own (userId null when the user has none) */
    private fun contestPick(c: SeedContest, userId: String?): Json {
        val all = picks[c.contestId].orEmpty()
        val home = all.values.count { it.equals(c.homeSchoolId, true) }
        val away = all.values.count { it.equals(c.awaySchoolId, true) }
        val own = userId?.let { u -> all.entries.firstOrNull { it.key.equals(u, true) }?.value }
        val total = (home + away).coerceAtLeast(1).toFloat()
        return linkedMapOf(
            "awayTeamCount" to away, "awayTeamId" to c.awaySchoolId, "awayTeamName" to s.school(c.awaySchoolId)?.name,
            "awayTeamPercentage" to away / total, "awayTeamStanding" to "(${record(c.awaySchoolId, c.allSeasonId)})",
            "contestId" to c.contestId, "homeTeamCount" to home, "homeTeamId" to c.homeSchoolId,
            "homeTeamName" to s.school(c.homeSchoolId)?.name, "homeTeamPercentage" to home / total,
            "homeTeamStanding" to "(${record(c.homeSchoolId, c.allSeasonId)})",
            "userId" to if (own != null) userId else null, "userPickTeamId" to own
        )
    }

    /** A signed-in user picks one of the teams of a game to come; a new pick replaces the user's earlier one. */
    private fun pick(req: com.google.gson.JsonObject): MockResponse {
        val c = contest(req.get("contestId")?.asString) ?: return b.fail(404, "Contest not found.")
        val user = s.user(req.get("userId")?.asString) ?: return b.fail(401, "Please sign in to pick a team.")
        val teamId = req.get("teamId")?.asString.orEmpty()
        if (listOf(c.homeSchoolId, c.awaySchoolId).none { it.equals(teamId, true) }) return b.fail(400, "That team doesn't play in this game.")
        if (contestState(c) != 2) return b.fail(400, "Picks are closed for this game.")
        picks.getOrPut(c.contestId) { ConcurrentHashMap() }[user.userId] = teamId
        return b.ok(null)
    }

    /** model.nativecontest.fanchat.FanChat */
    private fun comment(m: SeedComment, i: Int): Json {
        val u = s.user(m.userId)
        val local = LocalDateTime.parse(m.localStamp)
        return linkedMapOf(
            "commentary" to m.commentary, "contestId" to m.contestId, "inGameScoreDataId" to i + 1, "localStamp" to m.localStamp,
            "reportPostUrl" to "${BackendState.SITE}/utility/reportcommentary.aspx?contestid=${m.contestId}&id=${i + 1}",
            "userId" to m.userId, "userName" to u?.let { "${it.firstName} ${it.lastName}" }.orEmpty(), "userPhotoUrl" to u?.photoUrl.orEmpty(),
            "utcStamp" to local.atZone(ZONE).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime().format(STAMP)
        )
    }

    /** A signed-in user's comment joins the game's fan chat. */
    private fun postComment(req: com.google.gson.JsonObject): MockResponse {
        val c = contest(req.get("contestId")?.asString) ?: return b.fail(404, "Contest not found.")
        val user = s.user(req.get("userId")?.asString) ?: return b.fail(401, "Please sign in to chat.")
        val text = req.get("commentary")?.asString?.trim().orEmpty()
        if (text.isEmpty()) return b.fail(400, "Please enter a comment.")
        comments += SeedComment(c.contestId, user.userId, text, LocalDateTime.now(ZONE).withNano(0).format(STAMP))
        return b.ok(null)
    }

    /** model.nativecontest.TeamDetail: a team's season (record, schedule, roster by class) for the mini team page */
    private fun teamDetail(teamId: String?, sportSeasonId: String?): MockResponse {
        val sp = s.seed.sports.firstOrNull { sp -> sp.seasons.any { it.sportSeasonId.equals(sportSeasonId, true) } }
            ?: return b.fail(404, "Team not found.")
        val t = s.team(teamId, sp.allSeasonId) ?: return b.fail(404, "Team not found.")
        val sc = s.school(t.schoolId)!!
        @Suppress("UNCHECKED_CAST") val record = s.teamCard(t.schoolId, t.allSeasonId, 0, 0, sportSeasonId)?.get("record") as Json?
        val roster = s.seed.athletes.filter { it.schoolId.equals(t.schoolId, true) && it.allSeasonId.equals(t.allSeasonId, true) }
        val coach = s.seed.users.firstOrNull { u -> u.roles.any { it.adminRoleTitle == "Head Coach" && it.schoolId.equals(t.schoolId, true) && it.allSeasonId.equals(t.allSeasonId, true) } }
        return b.ok(linkedMapOf(
            "allSeasonId" to t.allSeasonId, "teamId" to t.schoolId, "sportSeasonId" to sportSeasonId,
            "year" to sp.seasons.first { it.sportSeasonId.equals(sportSeasonId, true) }.year, "season" to sp.season,
            "sport" to sp.sport, "gender" to sp.gender, "level" to sp.level, "headCoach" to coach?.let { "${it.firstName} ${it.lastName}" }.orEmpty(),
            "favoriteCount" to s.seed.users.count { u -> u.favoriteTeams.any { it.schoolId.equals(t.schoolId, true) && it.allSeasonId.equals(t.allSeasonId, true) } },
            "isPseudoSchool" to false, "leagueStanding" to record?.get("leagueStanding"), "overallStanding" to record?.get("overallStanding"),
            "ranking" to null, "schoolCity" to sc.city, "schoolColor" to sc.color1, "schoolFormattedName" to "${sc.name} (${sc.city}, ${sc.state})",
            "schoolMascot" to sc.mascot, "schoolMascotUrl" to "", "schoolName" to sc.name, "schoolNameAcronym" to acronym(sc.name), "schoolState" to sc.state,
            "rosterCount" to linkedMapOf("groupName" to "Class", "counts" to roster.groupBy { it.grade }.map { (g, a) -> linkedMapOf("count" to a.size, "name" to g) }),
            "contests" to s.seed.contests.filter {
                it.allSeasonId.equals(t.allSeasonId, true) && (it.homeSchoolId.equals(t.schoolId, true) || it.awaySchoolId.equals(t.schoolId, true))
            }.sortedBy { it.date }.map { o ->
                linkedMapOf(
                    "contestId" to o.contestId, "context" to 0, "date" to o.date, "dateCode" to 0, "hasResult" to (o.homeScore != null),
                    "sportSeasonId" to o.sportSeasonId, "teams" to listOf(team(o, o.homeSchoolId, true), team(o, o.awaySchoolId, false)),
                    "calculatedFields" to linkedMapOf(
                        "contestId" to o.contestId, "contestState" to contestState(o), "isDateTba" to false, "isTimeTba" to false,
                        "canonicalUrl" to "${BackendState.SITE}/games/${o.contestId}/", "contestAlias" to if (sp.sport == "Volleyball") "Match" else "Game",
                        "hasContestPage" to true, "isLiveGameInProgress" to (contestState(o) == 3), "teamsCalculated" to emptyList<Json>()
                    )
                )
            }
        ))
    }

    /** model.nativecontest.AthleteDrillDown: an athlete's card for the mini athlete page */
    private fun athleteDetail(a: SeedAthlete): Json {
        val sc = s.school(a.schoolId)
        val rows = s.seed.athletes.filter { it.careerId == a.careerId }
        return linkedMapOf(
            "careerId" to a.careerId, "firstName" to a.firstName, "lastName" to a.lastName, "bio" to "", "photoUrl" to a.photoUrl,
            "gradeClass" to a.grade, "graduatingClass" to a.graduatingClass,
            "favoriteCount" to s.seed.users.count { u -> u.favoriteCareers.any { it.equals(a.careerId, true) } },
            "schoolId" to a.schoolId, "schoolName" to sc?.name, "schoolCity" to sc?.city, "schoolState" to sc?.state, "schoolColor" to sc?.color1,
            "schoolFormattedName" to sc?.let { "${it.name} (${it.city}, ${it.state})" }, "schoolMascot" to sc?.mascot, "schoolMascotUrl" to "",
            "schoolNameAcronym" to acronym(sc?.name.orEmpty()),
            "sportsPlayed" to rows.mapNotNull { s.sport(it.allSeasonId)?.sport }.distinct(),
            "sportsPlayedString" to rows.mapNotNull { s.sport(it.allSeasonId)?.sport }.distinct().joinToString(", "),
            "facebookFullUrl" to "", "facebookProfile" to "", "gameChanger" to "", "gameChangerFullUrl" to "", "hudl" to "", "hudlFullUrl" to "",
            "instagram" to "", "instagramFullUrl" to "", "snapchat" to "", "snapchatFullUrl" to "", "tikTok" to "", "tikTokFullUrl" to "",
            "twitterFullUrl" to "", "twitterHandle" to "",
            "athletes" to rows.map { r ->
                val sp = s.sport(r.allSeasonId)
                val ss = sp?.seasons?.lastOrNull()
                linkedMapOf(
                    "athleteId" to r.careerId, "careerProfileId" to r.careerId, "gender" to sp?.gender, "heightFeet" to r.heightFeet,
                    "heightInches" to r.heightInches, "isCaptain" to false, "jersey" to r.jersey, "level" to sp?.level, "photoUrl" to r.photoUrl,
                    "position1" to r.position, "position2" to "", "position3" to "", "schoolColor1" to sc?.color1.orEmpty(), "grade" to r.grade,
                    "schoolId" to r.schoolId, "schoolName" to sc?.name, "schoolNameAcronym" to acronym(sc?.name.orEmpty()), "sport" to sp?.sport,
                    "sportSeasonId" to ss?.sportSeasonId, "weight" to r.weight.takeIf { it > 0 }, "year" to ss?.year
                )
            }
        )
    }

    private fun acronym(name: String) = name.split(' ').let { w -> if (w.size > 1) w.joinToString("") { it.take(1) } else w[0].take(3).uppercase() }

    private fun period(p: String?) = when (p) { null, "" -> ""; "1" -> "1st"; "2" -> "2nd"; "3" -> "3rd"; else -> "${p}th" }

    companion object {
        val ZONE: ZoneId = ZoneId.of("America/Los_Angeles")
        val STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }
}
