/*
 * Stand-in for the app's backend (see Backend.kt): the routes of the game page (contest header, recap, stats, tracker, matchup, fan chat) and its drill-downs (issue 15),
 * answered from BackendState and the request. The game area's own records (a live game's score
 * posts, fan chat comments) come from seed/game.json; comments and picks that users post are kept here.
 */
package com.obdevex.mpscoreboard.backend

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse

/** One in-game score update a scorer posted while the game is live. */
class SeedScorePost(
    var contestId: String = "", var gamePeriod: String = "", var gameTime: String = "", var homeScore: Int = 0,
    var awayScore: Int = 0, var localTime: String = "", var userId: String = ""
)

/** One fan chat comment of a game. */
class SeedComment(var contestId: String = "", var userId: String = "", var commentary: String = "", var localStamp: String = "")

class GameSeed(
    var scorePosts: List<SeedScorePost> = emptyList(), var comments: List<SeedComment> = emptyList()
)

class BackendGame(private val b: Backend) : Backend.Area {

    private val seed = b.areaSeed("game", GameSeed::class.java)
    private val comments = CopyOnWriteArrayList(seed.comments)

    private val s get() = b.state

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

    private fun scorePostsOf(c: SeedContest) = seed.scorePosts.filter { it.contestId.equals(c.contestId, true) }

    private fun commentsOf(c: SeedContest) = comments.filter { it.contestId.equals(c.contestId, true) }

    /** model.nativecontest.TeamHeader */
    fun header(c: SeedContest): Json {
        val sp = s.sport(c.allSeasonId)
        val state = contestState(c)
        val last = scorePostsOf(c).lastOrNull()
        val at = LocalDateTime.parse(c.date)
        return linkedMapOf(
            "contestId" to c.contestId, "allSeasonId" to c.allSeasonId, "contestState" to state,
            "contestUrl" to "${BackendState.SITE}/games/${c.contestId}/",
            "currentLivePeriod" to when (state) { 3 -> period(last?.gamePeriod); 4 -> "Final"; else -> "" },
            "currentLiveTime" to if (state == 3) last?.gameTime.orEmpty() else "", "date" to c.date,
            "utcDate" to at.atZone(ZONE).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime().format(STAMP),
            "dateCode" to 0, "gender" to sp?.gender.orEmpty(), "level" to sp?.level.orEmpty(), "sport" to sp?.sport.orEmpty(),
            "sportSeasonId" to c.sportSeasonId, "teams" to listOf(team(c, c.homeSchoolId, true), team(c, c.awaySchoolId, false)),
            "timeZone" to "PT", "weather" to null, "contestTypeAlias" to if (c.isLeague) "League" else "Non-League",
            "contestAlias" to if (sp?.sport == "Volleyball") "Match" else "Game", "athleteAlias" to "Athlete", "year" to s.sport(c.allSeasonId)?.seasons
                ?.firstOrNull { it.sportSeasonId.equals(c.sportSeasonId, true) }?.year.orEmpty(),
            "location" to s.school(c.homeSchoolId)?.let { "${it.name} High School, ${it.city}, ${it.state}" }.orEmpty(),
            "isGameOfTheWeek" to s.seed.gamesOfTheWeek.any { it.contestId.equals(c.contestId, true) }, "gameSeries" to ""
        )
    }

    /** model.nativecontest.Team: one side of the contest */
    private fun team(c: SeedContest, schoolId: String, home: Boolean): Json {
        val sc = s.school(schoolId)
        val own = if (home) c.homeScore else c.awayScore
        val other = if (home) c.awayScore else c.homeScore
        val live = scorePostsOf(c).lastOrNull()?.let { if (home) it.homeScore else it.awayScore }
        return linkedMapOf(
            "teamId" to schoolId, "sportSeasonId" to c.sportSeasonId, "name" to sc?.name, "formattedName" to sc?.let { "${it.name} (${it.city}, ${it.state})" },
            "schoolNameAcronym" to acronym(sc?.name.orEmpty()), "mascot" to sc?.mascot, "mascotUrl" to "", "color1" to sc?.color1,
            "standings" to "(${record(schoolId, c.allSeasonId)})", "city" to sc?.city, "state" to sc?.state,
            "homeAwayType" to if (home) 0 else 1, "score" to own, "currentLiveScore" to live?.toString(),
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
                "liveScoringSignupUrl" to "", "qualityGames" to 0, "qwixcoreGameId" to "", "scorerName" to scorer?.let { "${it.firstName} ${it.lastName}" },
                "scorerPhotoUrl" to scorer?.photoUrl, "scorerRequestId" to 0, "scorerUserId" to scorer?.userId,
                "shortCancellationUrl" to "", "shortReportIssueUrl" to "", "shortScoringUrl" to "", "shortViewingUrl" to "",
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

    private fun acronym(name: String) = name.split(' ').let { w -> if (w.size > 1) w.joinToString("") { it.take(1) } else w[0].take(3).uppercase() }

    private fun period(p: String?) = when (p) { null, "" -> ""; "1" -> "1st"; "2" -> "2nd"; "3" -> "3rd"; else -> "${p}th" }

    companion object {
        val ZONE: ZoneId = ZoneId.of("America/Los_Angeles")
        val STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }
}
