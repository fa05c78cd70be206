/*
 * Stand-in for the app's backend (see Backend.kt): the routes of the Latest tab, latest detail (stats, rankings, playoffs), search, settings, special offers and contributions,
 * answered from BackendState and the request. This area's own seed (special offers, athletes' season
 * stat lines, state playoff tournaments, the sports, teams and games only its leaders and playoffs show) is seed/latest.json;
 * opt-ins are kept per user.
 */
package com.obdevex.mpscoreboard.backend

import com.google.gson.JsonElement
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse

class LatestSeedOffer(var type: Int = 0, var name: String = "", var userTypes: List<String> = emptyList(), var states: List<String> = emptyList())

class LatestSeedStat(
    var careerId: String = "", var sportSeasonId: String = "", var group: String = "", var statName: String = "",
    var statDisplayName: String = "", var header: String = "", var value: Int = 0
)

class LatestSeedBracket(var tournamentBracketId: String = "", var name: String = "", var city: String = "")

class LatestSeedPlayoff(
    var tournamentId: String = "", var name: String = "", var state: String = "", var city: String = "",
    var sportSeasonId: String = "", var startsOn: String = "", var endsOn: String = "",
    var brackets: List<LatestSeedBracket> = emptyList()
)

class LatestSeed(
    var specialOffers: List<LatestSeedOffer> = emptyList(), var athleteStats: List<LatestSeedStat> = emptyList(),
    var playoffs: List<LatestSeedPlayoff> = emptyList(), var sports: List<SeedSport> = emptyList(),
    var teams: List<SeedTeam> = emptyList(), var contests: List<SeedContest> = emptyList()
)

class BackendLatest(private val b: Backend) : Backend.Area {

    private val s get() = b.state
    private val seed: LatestSeed = b.areaSeed("latest", LatestSeed::class.java)

    /** userId -> the special offers the user opted in to (type -> the forms sent with it) */
    val optIns = ConcurrentHashMap<String, MutableMap<Int, JsonElement?>>()

    init {
        s.seed.sports += seed.sports
        s.seed.teams += seed.teams
        s.seed.contests += seed.contests
    }

    private val seasonData = Regex("/gatewayapp/gender-sports/([^/]+)/competitive-season-data/v1")
    private val offers = Regex("/users/([^/]+)/special-offers/v1")
    private val optIn = Regex("/users/([^/]+)/special-offers/([^/]+)/opt-in/v1")
    private val stateSeasons = Regex("/states/([^/]+)/sportseasons/v1")

    override fun route(c: Backend.Call): MockResponse? {
        val q = { name: String -> c.q(name).orEmpty() }
        return when {
            c.method == "GET" && c.path == "/gatewayapp/roster-athlete-search/v1" ->
                b.ok(searchAthletes(q("term"), q("gender"), q("sport"), q("state")))

            c.method == "GET" && c.path == "/gatewayapp/school-info/v1" ->
                s.school(q("schoolId"))?.let { b.ok(schoolInfo(it)) } ?: b.fail(404, "School not found.")

            c.method == "GET" && c.path == "/gatewayapp/schools-file/v1" -> b.json(s.seed.schools.map { school(it) })

            c.method == "GET" && offers.matches(c.path) -> {
                val u = s.user(offers.matchEntire(c.path)!!.groupValues[1]) ?: return b.fail(404, "User not found.")
                b.ok(specialOffers(u))
            }

            c.method == "POST" && optIn.matches(c.path) -> {
                val m = optIn.matchEntire(c.path)!!
                val u = s.user(m.groupValues[1]) ?: return b.fail(404, "User not found.")
                val type = m.groupValues[2].toIntOrNull()
                if (specialOffers(u).none { it["specialOfferType"] == type }) return b.fail(400, "This offer isn't available.")
                optIns.getOrPut(u.userId) { ConcurrentHashMap() }[type!!] = c.body
                b.ok(null)
            }

            c.method == "GET" && stateSeasons.matches(c.path) -> {
                val state = stateSeasons.matchEntire(c.path)!!.groupValues[1]
                b.ok(s.seed.sports.filter { sp -> s.seed.teams.any { it.allSeasonId.equals(sp.allSeasonId, true) && s.school(it.schoolId)?.state.equals(state, true) } }
                    .flatMap { sp -> sp.seasons.map { linkedMapOf("name" to "${sp.season} ${it.year}", "season" to sp.season, "year" to it.year,
                        "sport" to sp.sport, "gender" to sp.gender, "level" to sp.level, "isPublished" to true) } })
            }

            c.method == "GET" && seasonData.matches(c.path) -> {
                val (gender, sport) = genderSport(seasonData.matchEntire(c.path)!!.groupValues[1])
                val sp = s.seed.sports.firstOrNull { it.gender.equals(gender, true) && it.sport.equals(sport, true) }
                    ?: return b.fail(404, "No seasons for this sport.")
                b.ok(linkedMapOf(
                    "competitiveSeasons" to sp.seasons.reversed().map {
                        linkedMapOf("name" to "${sp.season} ${it.year}", "season" to sp.season, "year" to it.year, "sport" to sp.sport,
                            "gender" to sp.gender, "level" to sp.level, "isPublished" to true)
                    },
                    "defaultSeason" to sp.season, "genderSportId" to sp.allSeasonId,
                    "mostRecentVarsitySportSeasonWithRankings" to sp.seasons.last().sportSeasonId
                ))
            }

            c.method == "GET" && c.path == "/gatewayapp/athlete-stat-leaders/v1" ->
                season(q("gendersport"), q("year"))?.let { b.ok(athleteLeaders(it, q("context"), q("id"))) } ?: b.fail(404, "No stats for this season.")

            c.method == "GET" && c.path == "/gatewayapp/team-stat-leaders/v1" ->
                season(q("gendersport"), q("year"))?.let { b.ok(teamLeaders(it, q("context"), q("id"))) } ?: b.fail(404, "No stats for this season.")

            c.method == "GET" && c.path == "/gatewayapp/team-rankings/v1" ->
                season(q("gendersport"), q("year"))?.let {
                    b.ok(rankings(it, q("context"), q("id"), c.q("count")?.toIntOrNull() ?: 25, c.q("teamSize")?.toIntOrNull() ?: -1))
                } ?: b.fail(404, "No rankings for this season.")

            c.method == "GET" && c.path == "/gatewayapp/groupings/playoff-sport-states-seasons/v1" -> {
                val (gender, sport) = genderSport(q("gendersport"))
                val sp = s.seed.sports.firstOrNull { it.gender.equals(gender, true) && it.sport.equals(sport, true) }
                val held = seed.playoffs.filter { p -> sp?.seasons?.any { it.sportSeasonId.equals(p.sportSeasonId, true) } == true }
                b.ok(linkedMapOf("genderSport" to q("gendersport"), "states" to held.groupBy { it.state }.map { (state, ps) ->
                    linkedMapOf("name" to (STATES[state] ?: state), "stateCode" to state, "seasons" to ps.map { p ->
                        val year = sp!!.seasons.first { it.sportSeasonId.equals(p.sportSeasonId, true) }.year
                        linkedMapOf("name" to "${sp.season} $year", "season" to sp.season, "year" to year)
                    }.distinctBy { it["year"] })
                }))
            }

            c.method == "GET" && c.path == "/gatewayapp/state-sport-season-playoffs/v1" -> {
                val ss = season(q("gendersport"), q("year"))
                b.ok(seed.playoffs.filter { it.state.equals(q("statecode"), true) && ss != null && it.sportSeasonId.equals(ss.second, true) }.map { p ->
                    linkedMapOf(
                        "brackets" to p.brackets.map {
                            linkedMapOf("canonicalUrl" to "${BackendState.SITE}/tournament/${p.tournamentId}/brackets/${it.tournamentBracketId}/",
                                "city" to it.city, "isPublished" to true, "lastModifiedOn" to p.startsOn, "name" to it.name,
                                "tournamentBracketId" to it.tournamentBracketId, "tournamentId" to p.tournamentId)
                        },
                        "city" to p.city, "endsOn" to p.endsOn, "hasLogo" to false, "hideLogo" to true, "isDeleted" to false,
                        "isPlayOff" to true, "lastModifiedOn" to p.startsOn, "logoImageUrl" to "", "name" to p.name,
                        "splitBrackets" to false, "sportSeasonId" to p.sportSeasonId, "startsOn" to p.startsOn, "state" to p.state,
                        "tournamentId" to p.tournamentId
                    )
                })
            }

            else -> null
        }
    }

    /** model.latest.Latest: the common sections (BackendState.latest) with the followed teams' ranking cards and league standings */
    fun latestTab(filters: List<BackendState.Filter>): Json {
        val latest = LinkedHashMap(s.latest(filters))
        // the feed always leads with a top full video: the newest one when none of the filters' videos is full
        if ((latest["videos"] as List<*>).isEmpty()) latest["videos"] = s.seed.videos.filter { !it.isShort }.maxByOrNull { it.publishedOn }?.let { listOf(s.video(it)) }.orEmpty()
        val teams = filters.filter { it.teamId.isNotBlank() && it.teamId != BackendState.NO_TEAM }.mapNotNull { f ->
            s.seed.teams.firstOrNull { t -> t.schoolId.equals(f.teamId, true) && s.sport(t.allSeasonId)?.let { it.sport.equals(f.sport, true) && it.gender.equals(f.gender, true) } == true }
        }
        latest["teamRankings"] = teams.mapNotNull { t ->
            val sp = s.sport(t.allSeasonId) ?: return@mapNotNull null
            val sc = s.school(t.schoolId) ?: return@mapNotNull null
            val ss = sp.seasons.last()
            val state = table(ss.sportSeasonId, sc.state)
            val national = table(ss.sportSeasonId, "")
            linkedMapOf(
                "allSeasonId" to sp.allSeasonId, "gender" to sp.gender, "level" to sp.level,
                "rankingData" to listOf(
                    linkedMapOf("contextId" to "", "contextName" to "National", "movement" to "", "rank" to national.indexOfFirst { it.schoolId == t.schoolId } + 1, "rankingType" to 0),
                    linkedMapOf("contextId" to sc.state, "contextName" to (STATES[sc.state] ?: sc.state), "movement" to "", "rank" to state.indexOfFirst { it.schoolId == t.schoolId } + 1, "rankingType" to 1)
                ),
                "schoolColor1" to sc.color1, "schoolMascotUrl" to "", "schoolName" to sc.name, "schoolNameAcronym" to acronym(sc.name),
                "season" to sp.season, "sport" to sp.sport, "sportSeasonId" to ss.sportSeasonId,
                "teamCanonicalUrl" to teamUrl(sc, sp.sport), "teamId" to sc.id, "updatedOn" to updatedOn(ss.sportSeasonId)
            )
        }
        latest["standings"] = teams.filter { it.league.isNotBlank() }.mapNotNull { t ->
            val sp = s.sport(t.allSeasonId) ?: return@mapNotNull null
            val ss = sp.seasons.last()
            val rows = s.seed.teams.filter { it.league == t.league && it.allSeasonId.equals(t.allSeasonId, true) }
                .map { it to record(it.schoolId, ss.sportSeasonId) }
                .sortedWith(compareByDescending<Pair<SeedTeam, Record>> { it.second.leaguePct }.thenByDescending { it.second.pct })
            linkedMapOf(
                "allSeasonId" to sp.allSeasonId, "footerInstructions" to "", "genderSport" to "${sp.gender},${sp.sport}",
                "isCoreSport" to true, "maxCount" to rows.size, "schoolId" to t.schoolId, "season" to sp.season,
                "sportSeasonId" to ss.sportSeasonId, "teamStandingsUrl" to "${BackendState.SITE}/${sp.sport.lowercase()}/standings/${slug(t.league)}/",
                "standingSections" to listOf(linkedMapOf(
                    "footerInstructions" to "", "fullStandingsLink" to "${BackendState.SITE}/${sp.sport.lowercase()}/standings/${slug(t.league)}/",
                    "headerName" to t.league, "headerType" to 1,
                    "standings" to rows.mapIndexed { i, (row, r) ->
                        val sc = s.school(row.schoolId)
                        linkedMapOf(
                            "conferenceStandingPlacement" to i + 1, "conferenceWinLossTies" to r.league, "conferenceWinningPercentage" to r.leaguePct,
                            "firstPlace" to "", "overallStandingPlacement" to i + 1, "overallWinLossTies" to r.overall,
                            "schoolColor1" to sc?.color1.orEmpty(), "schoolColor2" to sc?.color2.orEmpty(), "schoolColor3" to sc?.color3.orEmpty(),
                            "schoolColor4" to sc?.color4.orEmpty(), "schoolId" to row.schoolId, "schoolMascotUrl" to "", "schoolName" to sc?.name,
                            "schoolNameAcronym" to acronym(sc?.name.orEmpty()), "secondPlace" to "", "sportSeasonId" to ss.sportSeasonId,
                            "standingsId" to "${ss.sportSeasonId}:${row.schoolId}", "teamCanonicalUrl" to (sc?.let { teamUrl(it, sp.sport) } ?: ""),
                            "thirdPlace" to "", "winningPercentage" to r.pct
                        )
                    }
                ))
            )
        }
        return latest
    }

    // ---- search

    /**
     * model.search.athletesearch.AthleteSearchModel, one per athlete (career) whose name holds the term,
     * on a team of the sport and gender (when given; the app sends the sport with a leading space) and
     * at a school of the state (when given); sportYears lists the athlete's sports with their seasons.
     */
    private fun searchAthletes(term: String, gender: String, sport: String, state: String): List<Json> {
        val words = term.trim().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        return s.seed.athletes.filter { a ->
            val sp = s.sport(a.allSeasonId)
            val name = "${a.firstName} ${a.lastName}".lowercase()
            words.isNotEmpty() && words.all { it in name } &&
                (gender.isBlank() || sp?.gender.equals(gender.trim(), true)) &&
                (sport.isBlank() || sp?.sport.equals(sport.trim(), true)) &&
                (state.isBlank() || s.school(a.schoolId)?.state.equals(state.trim(), true))
        }.map { it.careerId }.distinct().map { careerId ->
            val rows = s.seed.athletes.filter { it.careerId == careerId }
            val a = rows.first()
            val sc = s.school(a.schoolId)
            linkedMapOf(
                "canonicalUrl" to "${BackendState.SITE}/athlete/${slug(a.firstName + " " + a.lastName)}/${a.careerId}/",
                "careerId" to a.careerId, "firstName" to a.firstName, "lastName" to a.lastName,
                "schoolCity" to sc?.city.orEmpty(), "schoolColor1" to sc?.color1.orEmpty(), "schoolColor2" to sc?.color2.orEmpty(),
                "schoolColor3" to sc?.color3.orEmpty(), "schoolColor4" to sc?.color4.orEmpty(),
                "schoolFormattedName" to (sc?.let { formattedName(it) } ?: ""), "schoolId" to a.schoolId,
                "schoolMascotUrl" to "", "schoolName" to sc?.name.orEmpty(), "schoolState" to sc?.state.orEmpty(),
                "sportYears" to rows.mapNotNull { s.sport(it.allSeasonId) }.map { sp ->
                    linkedMapOf("sport" to sp.sport, "years" to sp.seasons.map { it.year })
                },
                "gradeClass" to a.grade, "photoUrl" to a.photoUrl
            )
        }
    }

    /** model.search.schoolsearch.School */
    private fun school(it: SeedSchool): Json = linkedMapOf(
        "address" to it.address, "city" to it.city, "id" to it.id, "latitude" to it.latitude, "longitude" to it.longitude,
        "metroId" to it.metroId, "metroName" to it.metroName, "name" to it.name, "nameFormatted" to formattedName(it),
        "phone" to it.phone, "state" to it.state, "url" to "${BackendState.SITE}/${it.state.lowercase()}/${slug(it.city)}/${slug(it.name + " " + it.mascot)}/",
        "zip" to it.zip
    )

    /** model.search.schoolsearch.SchoolDetail: the school with its teams by level */
    private fun schoolInfo(sc: SeedSchool): Json {
        val sports = s.seed.teams.filter { it.schoolId.equals(sc.id, true) }.mapNotNull { s.sport(it.allSeasonId) }
        return linkedMapOf(
            "address" to sc.address, "athleticDirectorName" to "", "canonicalUrl" to "${BackendState.SITE}/${sc.state.lowercase()}/${slug(sc.city)}/${slug(sc.name + " " + sc.mascot)}/",
            "city" to sc.city, "color1" to sc.color1, "color2" to sc.color2, "formattedName" to formattedName(sc), "formattedNameWithoutState" to "${sc.name} (${sc.city})",
            "gender" to "Co-ed", "isDeleted" to false, "latitude" to sc.latitude.toDoubleOrNull(), "longitude" to sc.longitude.toDoubleOrNull(),
            "mascot" to sc.mascot, "mascotUrl" to "", "name" to sc.name, "nameAcronym" to acronym(sc.name), "phone" to sc.phone,
            "schoolId" to sc.id, "searchName" to sc.name, "stateCode" to sc.state, "stateName" to (STATES[sc.state] ?: sc.state),
            "teams" to sports.groupBy { it.level }.map { (level, sps) ->
                linkedMapOf("level" to level, "allSeasonSports" to sps.map {
                    linkedMapOf("allSeasonId" to it.allSeasonId, "schoolId" to sc.id, "schoolName" to sc.name, "schoolColor1" to sc.color1,
                        "mascotUrl" to "", "gender" to it.gender, "level" to it.level, "season" to it.season, "sport" to it.sport)
                })
            },
            "type" to "High School", "url" to "", "zipCode" to sc.zip
        )
    }

    // ---- special offers

    /** model.specialoffers.SpecialOffers: the offers for the user's type or state, with the user's opt-ins */
    private fun specialOffers(u: SeedUser): List<Json> = seed.specialOffers.filter { o ->
        (o.userTypes.isEmpty() || o.userTypes.any { it.equals(u.type, true) }) && (o.states.isEmpty() || o.states.any { it.equals(u.stateCode, true) })
    }.map {
        linkedMapOf("hasOptedIn" to (optIns[u.userId]?.containsKey(it.type) == true), "specialOfferName" to it.name, "specialOfferType" to it.type)
    }

    // ---- stats, rankings

    /** "Boys,Football" (or "boys,football") -> gender, sport */
    private fun genderSport(gs: String) = gs.split(',').map { it.trim() }.let { (it.getOrNull(0) ?: "") to (it.getOrNull(1) ?: "") }

    /** the sport of gendersport and its sport season of the year (the latest one when no year is given) */
    private fun season(gs: String, year: String): Pair<SeedSport, String>? {
        val (gender, sport) = genderSport(gs)
        val sp = s.seed.sports.firstOrNull { it.gender.equals(gender, true) && it.sport.equals(sport, true) } ?: return null
        val ss = (if (year.isBlank()) sp.seasons.lastOrNull() else sp.seasons.firstOrNull { it.year == year }) ?: return null
        return sp to ss.sportSeasonId
    }

    /** national (context 1 of stats, 0 of rankings, or no id) or one state (the id) */
    private fun inContext(schoolId: String, id: String) = id.isBlank() || s.school(schoolId)?.state.equals(id, true)

    private fun contextName(id: String) = if (id.isBlank()) "National" else STATES[id.uppercase()] ?: id

    private fun head(sp: SeedSport, ss: String, context: String, id: String) = linkedMapOf<String, Any?>(
        "allSeasonId" to sp.allSeasonId, "contextId" to id, "contextName" to contextName(id), "contextType" to (context.toIntOrNull() ?: 0),
        "gender" to sp.gender, "level" to sp.level, "season" to sp.season, "sport" to sp.sport, "sportSeasonId" to ss,
        "year" to sp.seasons.first { it.sportSeasonId == ss }.year
    )

    /** model.latestdetail.LatestDetailPlayerStats: the top athletes of each stat of the season (seed/latest.json) */
    private fun athleteLeaders(season: Pair<SeedSport, String>, context: String, id: String): Json {
        val (sp, ss) = season
        return head(sp, ss, context, id).also { h ->
            h["groupStats"] = seed.athleteStats.filter { it.sportSeasonId.equals(ss, true) }
                .mapNotNull { st -> s.seed.athletes.firstOrNull { it.careerId == st.careerId && it.allSeasonId.equals(sp.allSeasonId, true) }?.let { it to st } }
                .filter { inContext(it.first.schoolId, id) }
                .groupBy { it.second.statName }.map { (statName, rows) ->
                    val first = rows.first().second
                    linkedMapOf(
                        "athletes" to rows.sortedByDescending { it.second.value }.mapIndexed { i, (a, st) ->
                            val sc = s.school(a.schoolId)
                            linkedMapOf(
                                "athleteFirstName" to a.firstName, "athleteGrade" to a.grade, "athleteId" to a.careerId,
                                "athleteLastName" to a.lastName, "athletePhotoUrl" to a.photoUrl, "athletePosition1" to a.position,
                                "athletePosition2" to "", "athletePosition3" to "", "careerId" to a.careerId, "rowNumber" to i + 1,
                                "schoolCity" to sc?.city.orEmpty(), "schoolColor1" to sc?.color1, "schoolFormattedName" to (sc?.let { formattedName(it) } ?: ""),
                                "schoolMascotUrl" to "", "schoolName" to sc?.name, "schoolNameAcronym" to acronym(sc?.name.orEmpty()),
                                "schoolState" to sc?.state.orEmpty(), "sportSeasonId" to ss, "teamId" to a.schoolId,
                                "stats" to listOf(linkedMapOf("displayName" to st.statDisplayName, "field" to st.statName, "header" to st.header, "name" to st.statName, "value" to "${st.value}"))
                            )
                        },
                        "fullStatLeadersUrl" to "${BackendState.SITE}/${sp.sport.lowercase()}/stat-leaders/", "group" to first.group,
                        "statDisplayName" to first.statDisplayName, "statName" to statName, "subGroup" to ""
                    )
                }
        }
    }

    /** model.latestdetail.LatestDetailTeamStats: points for and against a game, from the season's results */
    private fun teamLeaders(season: Pair<SeedSport, String>, context: String, id: String): Json {
        val (sp, ss) = season
        val teams = s.seed.teams.filter { it.allSeasonId.equals(sp.allSeasonId, true) && inContext(it.schoolId, id) }
            .map { it to record(it.schoolId, ss) }.filter { it.second.games > 0 }
        fun group(statName: String, display: String, header: String, desc: Boolean, value: (Record) -> Double) = linkedMapOf(
            "fullStatLeadersUrl" to "${BackendState.SITE}/${sp.sport.lowercase()}/stat-leaders/", "group" to "Team", "statDisplayName" to display,
            "statName" to statName, "subGroup" to "",
            "teams" to teams.sortedBy { if (desc) -value(it.second) else value(it.second) }.mapIndexed { i, (t, r) ->
                val sc = s.school(t.schoolId)
                linkedMapOf(
                    "rowNumber" to i + 1, "schoolCity" to sc?.city.orEmpty(), "schoolColor1" to sc?.color1.orEmpty(),
                    "schoolFormattedName" to (sc?.let { formattedName(it) } ?: ""), "schoolMascotUrl" to "", "schoolName" to sc?.name.orEmpty(),
                    "schoolNameAcronym" to acronym(sc?.name.orEmpty()), "schoolState" to sc?.state.orEmpty(), "sportSeasonId" to ss,
                    "stats" to listOf(linkedMapOf("displayName" to display, "field" to statName, "header" to header, "name" to statName, "value" to "%.1f".format(value(r)))),
                    "teamId" to t.schoolId
                )
            }
        )
        return head(sp, ss, context, id).also {
            it["groupStats"] = if (teams.isEmpty()) emptyList<Json>() else listOf(
                group("PointsPerGame", "Points Per Game", "PPG", true) { r -> r.points.toDouble() / r.games },
                group("PointsAllowedPerGame", "Points Allowed Per Game", "PA", false) { r -> r.against.toDouble() / r.games }
            )
        }
    }

    /** model.latestdetail.LatestDetailRankings: the season's teams by winning percentage, then point margin */
    private fun rankings(season: Pair<SeedSport, String>, context: String, id: String, count: Int, teamSize: Int): Json {
        val (sp, ss) = season
        val rows = table(ss, id).take(count.coerceAtLeast(1))
        return head(sp, ss, context, id).also { h ->
            h["canonicalUrl"] = "${BackendState.SITE}/${sp.sport.lowercase()}/rankings/"
            h["minimumGamesPlayed"] = "1"
            h["updatedOn"] = updatedOn(ss)
            h["teamSize"] = teamSize
            h["rankingData"] = rows.mapIndexed { i, r ->
                val sc = s.school(r.schoolId)!!
                linkedMapOf(
                    "leagueRecord" to r.league, "movement" to "", "overallRecord" to r.overall, "rank" to i + 1,
                    "rankingType" to if (id.isBlank()) 0 else 1, "rating" to Math.round(r.pct * 10000) / 100.0, "schoolCity" to sc.city,
                    "schoolColor1" to sc.color1, "schoolLocation" to "${sc.city}, ${sc.state}", "schoolMascotUrl" to "",
                    "schoolName" to sc.name, "schoolNameAcronym" to acronym(sc.name), "schoolState" to sc.state,
                    "strength" to Math.round(r.margin * 100) / 100.0, "teamCanonicalUrl" to teamUrl(sc, sp.sport), "teamId" to sc.id, "teamSize" to teamSize
                )
            }
        }
    }

    /** a team's results of one sport season */
    class Record(val schoolId: String, val w: Int, val l: Int, val t: Int, val lw: Int, val ll: Int, val lt: Int, val points: Int, val against: Int) {
        val games get() = w + l + t
        val pct get() = if (games == 0) 0.0 else (w + 0.5 * t) / games
        val leaguePct get() = if (lw + ll + lt == 0) 0.0 else (lw + 0.5 * lt) / (lw + ll + lt)
        val margin get() = if (games == 0) 0.0 else (points - against).toDouble() / games
        val overall get() = "$w-$l" + if (t > 0) "-$t" else ""
        val league get() = "$lw-$ll" + if (lt > 0) "-$lt" else ""
    }

    private fun record(schoolId: String, sportSeasonId: String): Record {
        var w = 0; var l = 0; var t = 0; var lw = 0; var ll = 0; var lt = 0; var pf = 0; var pa = 0
        s.seed.contests.filter { it.sportSeasonId.equals(sportSeasonId, true) && it.homeScore != null && it.awayScore != null }.forEach { c ->
            val home = c.homeSchoolId.equals(schoolId, true)
            if (!home && !c.awaySchoolId.equals(schoolId, true)) return@forEach
            val own = if (home) c.homeScore!! else c.awayScore!!
            val opp = if (home) c.awayScore!! else c.homeScore!!
            pf += own; pa += opp
            when {
                own > opp -> { w++; if (c.isLeague) lw++ }
                own < opp -> { l++; if (c.isLeague) ll++ }
                else -> { t++; if (c.isLeague) lt++ }
            }
        }
        return Record(schoolId, w, l, t, lw, ll, lt, pf, pa)
    }

    /** the teams of a sport season with games played, in a state (or all), best first */
    private fun table(sportSeasonId: String, state: String): List<Record> {
        val sp = s.seed.sports.firstOrNull { x -> x.seasons.any { it.sportSeasonId.equals(sportSeasonId, true) } } ?: return emptyList()
        return s.seed.teams.filter { it.allSeasonId.equals(sp.allSeasonId, true) && inContext(it.schoolId, state) }
            .map { record(it.schoolId, sportSeasonId) }.filter { it.games > 0 }
            .sortedWith(compareByDescending<Record> { it.pct }.thenByDescending { it.margin })
    }

    /** the day after the season's last result */
    private fun updatedOn(sportSeasonId: String) = (s.seed.contests.filter { it.sportSeasonId.equals(sportSeasonId, true) && it.homeScore != null }
        .maxOfOrNull { it.date }?.let { LocalDateTime.parse(it).plusDays(1).toLocalDate().atStartOfDay() } ?: LocalDateTime.now()).format(STAMP)

    private fun teamUrl(sc: SeedSchool, sport: String) = "${BackendState.SITE}/${sc.state.lowercase()}/${slug(sc.city)}/${slug(sc.name + " " + sc.mascot)}/${sport.lowercase()}/"

    private fun acronym(name: String) = name.split(' ').filter { it.isNotBlank() }.let { w -> if (w.size > 1) w.joinToString("") { it.take(1) } else name.take(3).uppercase() }

    private fun formattedName(sc: SeedSchool) = "${sc.name} (${sc.city}, ${sc.state})"

    private fun slug(text: String) = text.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

    companion object {
        private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        private val STATES = mapOf("OR" to "Oregon", "WA" to "Washington", "CA" to "California", "TX" to "Texas", "NM" to "New Mexico", "AZ" to "Arizona")
    }
}
