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

        else -> null
    }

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
            "contestUrl" to "${BackendState.SITE}/games/${c.contestId}/", "currentLivePeriod" to period(last?.gamePeriod),
            "currentLiveTime" to last?.gameTime.orEmpty(), "date" to c.date,
            "utcDate" to at.atZone(ZONE).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime().format(STAMP),
            "dateCode" to 0, "gender" to sp?.gender.orEmpty(), "level" to sp?.level.orEmpty(), "sport" to sp?.sport.orEmpty(),
            "sportSeasonId" to c.sportSeasonId, "teams" to listOf(team(c, c.homeSchoolId, true), team(c, c.awaySchoolId, false)),
            "timeZone" to "PT", "weather" to null, "contestTypeAlias" to if (c.isLeague) "League" else "Non-League",
            "contestAlias" to "", "athleteAlias" to "", "year" to s.sport(c.allSeasonId)?.seasons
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

    private fun acronym(name: String) = name.split(' ').let { w -> if (w.size > 1) w.joinToString("") { it.take(1) } else w[0].take(3).uppercase() }

    private fun period(p: String?) = when (p) { null, "" -> ""; "1" -> "1st"; "2" -> "2nd"; "3" -> "3rd"; else -> "${p}th" }

    companion object {
        val ZONE: ZoneId = ZoneId.of("America/Los_Angeles")
        val STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }
}
