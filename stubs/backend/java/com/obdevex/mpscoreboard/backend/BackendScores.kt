/*
 * Stand-in for the app's backend (see Backend.kt): the routes of the Scores tab, scoreboards, games near me and the Watch tab,
 * answered from BackendState and the request, and the games of the week's streams.
 */
package com.obdevex.mpscoreboard.backend

import java.time.LocalDate
import java.time.LocalDateTime
import okhttp3.mockwebserver.MockResponse

class BackendScores(private val b: Backend) : Backend.Area {

    private val seed get() = b.state.seed

    private val gameStream = Regex("/media/games/([^/]+)\\.wav")

    override fun route(c: Backend.Call): MockResponse? = when {
        // a game of the week's stream (its streamUrl): there once the game started, as a tone of a minute (BackendVideos' media)
        c.method == "GET" && gameStream.matches(c.path) ->
            b.game.contest(gameStream.matchEntire(c.path)!!.groupValues[1])?.takeIf { b.game.contestState(it) != 2 }?.let {
                MockResponse().setHeader("Content-Type", "audio/wav").setBody(okio.Buffer().write(BackendVideos.wav(60)))
            } ?: b.fail(404, "The stream hasn't started.")

        // the followed teams' contests, grouped by day (model.scores.ContestDate)
        c.method == "POST" && c.path == "/gatewayapp/contest-ids-grouped-by-date-by-all-season-teams/v1" -> {
            val teams = c.body!!.asJsonArray.map { it.asJsonObject }.map { str(it, "teamId") to str(it, "allSeasonId") }
            b.ok(byDate(seed.contests.filter { ct -> teams.any { (school, season) -> ct.allSeasonId.equals(season, true) && ct.plays(school) } }))
        }

        // a scoreboard's contests by day: national (1), a state (2), a league (7) or a metro (8), of one gender and sport
        c.method == "GET" && c.path == "/gatewayapp/contest-ids-grouped-by-date-by-context/v1" -> {
            val (gender, sport) = genderSport(c.q("gendersport"))
            b.ok(byDate(seed.contests.filter { ct ->
                b.state.sport(ct.allSeasonId).let { it != null && it.gender.equals(gender, true) && it.sport.equals(sport, true) } &&
                    inContext(ct, c.q("context").orEmpty(), c.q("id").orEmpty())
            }))
        }

        (c.method == "POST" && c.path == "/gatewayapp/scoreboard-contests-by-ids/v1") ||
            (c.method == "POST" && c.path == "/gatewayapp/scoreboard-contests-by-ids/basic/v1") ->
            b.ok(c.body!!.asJsonArray.mapNotNull { id -> seed.contests.firstOrNull { it.contestId.equals(id.asString, true) } }
                .sortedBy { it.date }.map { scoresContest(it, b.state.sessionUser(c.r.getHeader("Cookie"))) })

        // model.scoreboard.ScoreboardGrouping: the metros and leagues of a state that have teams of the sport
        c.method == "GET" && c.path == "/gatewayapp/groupings/state-sports/v1" -> {
            val (gender, sport) = genderSport(c.q("gendersport"))
            val sp = seed.sports.firstOrNull { it.gender.equals(gender, true) && it.sport.equals(sport, true) }
            val stateCode = c.q("statecode").orEmpty()
            if (sp == null) b.fail(404, "No scoreboards for this sport.") else {
                val teams = seed.teams.filter { t -> t.allSeasonId == sp.allSeasonId && b.state.school(t.schoolId)?.state.equals(stateCode, true) }
                val schools = teams.mapNotNull { b.state.school(it.schoolId) }
                val base = "${BackendState.SITE}/${stateCode.lowercase()}/${sp.sport.lowercase()}"
                b.ok(linkedMapOf(
                    "aliases" to linkedMapOf("divisionAlias" to "Division", "leagueAlias" to "League", "sectionAlias" to "Section"),
                    "allSeasonId" to sp.allSeasonId, "associations" to emptyList<Json>(), "canonicalUrl" to "$base/",
                    "defaultSportSeasonId" to sp.seasons.lastOrNull()?.sportSeasonId.orEmpty(), "divisions" to emptyList<Json>(),
                    "dmas" to schools.distinctBy { it.metroId }.map {
                        linkedMapOf("dmaId" to it.metroId, "name" to it.metroName, "rankingsCanonicalUrl" to "$base/rankings/${it.metroId}/",
                            "scoreboardCanonicalUrl" to "$base/scores/${it.metroId}/")
                    },
                    "formattedSportSeasonName" to "${sp.seasons.lastOrNull()?.year.orEmpty()} ${sp.level} ${sp.gender} ${sp.sport}",
                    "gender" to sp.gender,
                    "leagues" to teams.map { it.league }.filter { it.isNotBlank() }.distinct().map {
                        linkedMapOf("canonicalUrl" to "$base/${slug(it)}/", "leagueId" to slug(it), "name" to it, "sectionId" to "")
                    },
                    "scheduleModel" to "", "sections" to emptyList<Json>(), "sport" to sp.sport, "statModel" to "",
                    "stateCode" to stateCode.uppercase(), "stateName" to stateCode.uppercase(), "topFavoritedTeams" to emptyList<Any>()
                ))
            }
        }

        // the days on which the given schools play one of the sports (plain date strings)
        c.method == "POST" && c.path == "/gatewayapp/nearby-contests/dates/v1" -> {
            val o = c.body!!.asJsonObject
            b.ok(nearby(ids(o, "teamIds"), ids(o, "genderSports")).map { LocalDateTime.parse(it.date).toLocalDate().atStartOfDay().toString() + ":00" }
                .distinct().sorted())
        }

        // model.nearbygames.NearByGames: per school, its contests of the sports on the day
        c.method == "POST" && c.path == "/gatewayapp/nearby-contests/v1" -> {
            val o = c.body!!.asJsonObject
            val day = LocalDate.parse(str(o, "date"))
            val contests = nearby(ids(o, "teamIds"), ids(o, "genderSports")).filter { LocalDateTime.parse(it.date).toLocalDate() == day }
            b.ok(ids(o, "teamIds").mapNotNull { id ->
                val s = b.state.school(id) ?: return@mapNotNull null
                val own = contests.filter { it.plays(s.id) }
                if (own.isEmpty()) null else linkedMapOf("contests" to own.map { nearbyContest(it) }, "schoolName" to s.name, "teamId" to s.id)
            })
        }

        else -> null
    }

    private fun str(o: com.google.gson.JsonObject, name: String) = o.get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
    private fun ids(o: com.google.gson.JsonObject, name: String) = o.getAsJsonArray(name)?.map { it.asString }.orEmpty()

    private fun SeedContest.plays(schoolId: String) = homeSchoolId.equals(schoolId, true) || awaySchoolId.equals(schoolId, true)

    /** "boys,football" or "Boys, Football" -> gender to sport */
    private fun genderSport(value: String?): Pair<String, String> =
        value.orEmpty().split(',').map { it.trim() }.let { it.getOrElse(0) { "" } to it.getOrElse(1) { "" } }

    private fun inContext(c: SeedContest, context: String, id: String): Boolean {
        val schools = listOfNotNull(b.state.school(c.homeSchoolId), b.state.school(c.awaySchoolId))
        return when (context) {
            "1" -> true
            "2" -> schools.any { it.state.equals(id, true) }
            "7" -> listOf(c.homeSchoolId, c.awaySchoolId).any { slug(b.state.team(it, c.allSeasonId)?.league.orEmpty()) == id }
            "8" -> schools.any { it.metroId.equals(id, true) }
            else -> false
        }
    }

    private fun byDate(contests: List<SeedContest>): List<Json> = contests.sortedBy { it.date }
        .groupBy { LocalDateTime.parse(it.date).toLocalDate() }
        .map { (day, cs) -> linkedMapOf("date" to day.atStartOfDay().toString() + ":00", "contestIds" to cs.map { it.contestId }) }

    private fun nearby(schoolIds: List<String>, genderSports: List<String>) = seed.contests.filter { ct ->
        val sp = b.state.sport(ct.allSeasonId)
        sp != null && schoolIds.any { ct.plays(it) } &&
            genderSports.map { genderSport(it) }.any { (g, s) -> sp.gender.equals(g, true) && sp.sport.equals(s, true) }
    }

    /** 2 pregame, 3 in progress, 4 box score, 5 score not reported (ScoresContestAdapter), as the game page has it */
    private fun state(c: SeedContest): Int = b.game.contestState(c)

    private fun record(schoolId: String, allSeasonId: String): String {
        val rs = seed.contests.filter { it.allSeasonId == allSeasonId && it.plays(schoolId) && it.homeScore != null && it.awayScore != null }
            .map { if (it.homeSchoolId.equals(schoolId, true)) it.homeScore!! - it.awayScore!! else it.awayScore!! - it.homeScore!! }
        return "(${rs.count { it > 0 }}-${rs.count { it < 0 }}-${rs.count { it == 0 }})"
    }

    /** model.scores.ScoresContest */
    fun scoresContest(c: SeedContest, u: SeedUser?): Json {
        val sp = b.state.sport(c.allSeasonId)
        val st = state(c)
        val year = sp?.seasons?.firstOrNull { it.sportSeasonId.equals(c.sportSeasonId, true) }?.year.orEmpty()
        val teams = listOf(c.homeSchoolId to c.homeScore, c.awaySchoolId to c.awayScore).mapIndexed { i, (id, score) ->
            val s = b.state.school(id)
            val other = if (i == 0) c.awayScore else c.homeScore
            linkedMapOf(
                "teamId" to id, "allSeasonId" to c.allSeasonId, "homeAwayType" to i, "name" to s?.name, "color1" to s?.color1,
                "mascotUrl" to "", "standings" to record(id, c.allSeasonId), "nationalRank" to null, "score" to score?.toString(),
                "result" to if (score == null || other == null) null else if (score > other) "W" else if (score < other) "L" else "T",
                "isForfeit" to false, "isTeamTBA" to false
            )
        }
        return linkedMapOf(
            "contestId" to c.contestId, "date" to c.date, "dateCode" to 0, "gender" to sp?.gender, "hasResult" to (st == 4),
            "isDeleted" to false, "isMultiTeam" to false, "level" to sp?.level, "location" to b.state.school(c.homeSchoolId)?.name,
            "nfhsStreamUrl" to null, "goFanUrl" to null,
            "isGameOfTheWeek" to b.game.isGameOfTheWeek(c),
            "sport" to sp?.sport, "sportSeasonId" to c.sportSeasonId, "sportSeasonName" to "$year ${sp?.level} ${sp?.gender} ${sp?.sport}",
            "tournamentBracketId" to null, "tournamentId" to null, "teams" to teams,
            "calculatedFields" to linkedMapOf(
                "allowEditContestResults" to b.game.allowEditResults(c, st, u), "allowReportFinalScore" to b.game.reasonWhyCannotReport(c, st, u).isEmpty(), "contestId" to c.contestId,
                "canonicalUrl" to "${BackendState.SITE}/games/${c.contestId}/box-score/", "contestState" to st,
                "hasContestPage" to true, "isDateTba" to false, "isLiveGameInProgress" to (st == 3), "isTimeTba" to false,
                "reasonWhyCannotEnterScores" to b.game.reasonWhyCannotReport(c, st, u),
                "rolesWhoCanEnterScores" to b.game.scoreRoles,
                "teamsCalculated" to teams.map {
                    linkedMapOf("calculatedTeamContestResult" to 0, "currentLiveScore" to (it["score"] ?: b.game.liveScore(c, it["teamId"]) ?: "--"), "contestId" to c.contestId,
                        "hasHudlStatsImported" to false, "teamId" to it["teamId"])
                },
                "endsOn" to LocalDateTime.parse(c.date).plusHours(3).toString()
            ),
            "videos" to emptyList<Json>(), "weather" to null
        )
    }

    /** model.nearbygames.Contest */
    private fun nearbyContest(c: SeedContest): Json {
        val sp = b.state.sport(c.allSeasonId)
        val teams = listOf(c.homeSchoolId to c.homeScore, c.awaySchoolId to c.awayScore).mapIndexed { i, (id, score) ->
            val s = b.state.school(id)
            linkedMapOf(
                "city" to s?.city, "color1" to s?.color1, "color2" to s?.color2, "color3" to s?.color3, "color4" to s?.color4,
                "contestId" to c.contestId, "currentLiveScore" to score, "formattedName" to "${s?.name} (${s?.city}, ${s?.state})",
                "formattedNameWithoutState" to "${s?.name} (${s?.city})", "homeAwayType" to i, "isDeleted" to false,
                "isForfeit" to false, "isTeamTBA" to false, "mascot" to s?.mascot, "mascotUrl" to "", "name" to s?.name,
                "result" to "", "resultString" to "", "schoolNameAcronym" to s?.name.orEmpty().take(3).uppercase(),
                "score" to (score ?: 0), "sportSeasonId" to c.sportSeasonId, "standings" to record(id, c.allSeasonId),
                "state" to s?.state, "teamId" to id
            )
        }
        return linkedMapOf(
            "allSeasonId" to c.allSeasonId, "athleteAlias" to "", "contestAlias" to "", "contestId" to c.contestId,
            "contestState" to state(c), "contestType" to 0, "contestTypeAlias" to if (c.isLeague) "League" else "Non-League",
            "contestUrl" to "${BackendState.SITE}/games/${c.contestId}/box-score/", "currentLivePeriod" to "", "currentLiveTime" to "",
            "date" to c.date, "dateCode" to 0, "gender" to sp?.gender, "level" to sp?.level,
            "location" to b.state.school(c.homeSchoolId)?.name, "season" to sp?.season, "sport" to sp?.sport,
            "sportSeasonId" to c.sportSeasonId, "teams" to teams, "timeZone" to "PT", "utcDate" to c.date, "weather" to null,
            "year" to sp?.seasons?.lastOrNull()?.year
        )
    }

    private fun slug(text: String) = text.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
}
