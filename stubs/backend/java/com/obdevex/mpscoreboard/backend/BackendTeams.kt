/*
 * Stand-in for the app's backend (see Backend.kt): the routes of the Following tab, follow and unfollow, the team page and its tabs, the coach page and notification settings,
 * answered from BackendState and the request.
 */
package com.obdevex.mpscoreboard.backend

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse

class TeamsSeedTopic(
    var subscriptionTopicId: String = "", var systemName: String = "", var displayName: String = "", var description: String = ""
)

/** An email subscription category; roleCode names the user type it is for (blank: every user). */
class TeamsSeedCategory(
    var subscriptionCategoryId: String = "", var name: String = "", var description: String = "", var frequency: String = "",
    var roleCode: String = "", var createdOn: String = "", var topics: List<TeamsSeedTopic> = emptyList()
)

class TeamsSeed(var subscriptionCategories: List<TeamsSeedCategory> = emptyList())

class BackendTeams(private val b: Backend) : Backend.Area {

    private val seed = b.areaSeed("teams", TeamsSeed::class.java)

    /** userId -> the subscription topic ids the user subscribed to */
    private val subscriptions = ConcurrentHashMap<String, MutableSet<String>>()

    private val s get() = b.state
    private val seasons = Regex("/teams/([^/]+)/allsportseasons/([^/]+)/sportseasons/v1")
    private val availability = Regex("/teams/([^/]+)/sportseasons/([^/]+)/data-availability/v1")
    private val favoriteTeams = Regex("/users/([^/]+)/favorite-teams/v1")
    private val favoriteTeam = Regex("/users/([^/]+)/favorite-teams/(\\d+)/v1")
    private val favoriteCareers = Regex("/users/([^/]+)/favorite-careers/v1")
    private val favoriteCareer = Regex("/users/([^/]+)/favorite-careers/([^/]+)/v1")
    private val careerNotifications = Regex("/users/([^/]+)/careers/([^/]+)/short-names/([^/]+)/favorite-careers/notification-settings/v1")
    private val categories = Regex("/users/([^/]+)/eligible-subscription-categories/v1")
    private val topics = Regex("/users/([^/]+)/subscription-topics/v1")
    private val topicsBulk = Regex("/users/([^/]+)/subscription-topics/bulk/(create|delete)/v1")

    override fun route(c: Backend.Call): MockResponse? {
        val m = { r: Regex -> r.matchEntire(c.path)?.groupValues }
        return when {
            c.method == "GET" && m(seasons) != null -> m(seasons)!!.let { (_, schoolId, allSeasonId) ->
                val t = s.team(schoolId, allSeasonId) ?: return b.fail(404, "Team not found.")
                val sp = s.sport(allSeasonId)!!
                // includeAllLevels: the seasons of every level of the school's sport (e.g. JV beside Varsity)
                b.ok(if (c.q("includeAllLevels") != "true") sportSeasons(t) else s.seed.teams.filter {
                    it.schoolId.equals(schoolId, true) && s.sport(it.allSeasonId)?.let { o -> o.sport == sp.sport && o.gender == sp.gender } == true
                }.flatMap { sportSeasons(it) })
            }

            c.method == "GET" && m(availability) != null -> m(availability)!!.let { (_, schoolId, ssId) ->
                val t = teamOfSeason(schoolId, ssId) ?: return b.fail(404, "Team not found.")
                b.ok(dataAvailability(t, ssId))
            }

            c.method == "POST" && m(favoriteTeams) != null -> {
                val u = s.user(m(favoriteTeams)!![1]) ?: return b.fail(404, "User not found.")
                val o = c.body!!.asJsonObject
                val t = with(b) { s.team(o.str("schoolId"), o.str("allSeasonId")) } ?: return b.fail(404, "Team not found.")
                if (u.favoriteTeams.none { it.schoolId.equals(t.schoolId, true) && it.allSeasonId.equals(t.allSeasonId, true) }) {
                    val id = (s.seed.users.flatMap { it.favoriteTeams }.maxOfOrNull { it.id } ?: 0) + 1
                    u.favoriteTeams += SeedFavoriteTeam(id, t.schoolId, t.allSeasonId)
                }
                b.ok(s.favoriteTeams(u))
            }

            c.method == "DELETE" && m(favoriteTeam) != null -> m(favoriteTeam)!!.let { (_, userId, id) ->
                val u = s.user(userId) ?: return b.fail(404, "User not found.")
                if (!u.favoriteTeams.removeIf { it.id == id.toInt() }) return b.fail(404, "The user doesn't follow this team.")
                b.ok(null)
            }

            c.method == "POST" && m(favoriteCareers) != null -> {
                val u = s.user(m(favoriteCareers)!![1]) ?: return b.fail(404, "User not found.")
                val a = s.athlete(with(b) { c.body!!.asJsonObject.str("careerProfileId") }) ?: return b.fail(404, "Athlete not found.")
                if (u.favoriteCareers.none { it.equals(a.careerId, true) }) u.favoriteCareers += a.careerId
                b.ok(s.favoriteCareers(u))
            }

            c.method == "DELETE" && m(favoriteCareer) != null -> m(favoriteCareer)!!.let { (_, userId, careerId) ->
                val u = s.user(userId) ?: return b.fail(404, "User not found.")
                if (!u.favoriteCareers.removeIf { it.equals(careerId, true) }) return b.fail(404, "The user doesn't follow this athlete.")
                b.ok(null)
            }

            c.method == "GET" && c.path == "/gatewayapp/team-home/v1" -> {
                val t = teamOfSeason(c.q("teamid"), c.q("sportseasonid")) ?: return b.fail(404, "Team not found.")
                b.ok(teamHome(t, c.q("sportseasonid")!!, s.sessionUser(c.r.getHeader("Cookie"))))
            }

            c.method == "GET" && c.path == "/gatewayapp/team-info/v1" -> {
                val t = teamOfSeason(c.q("teamid"), c.q("sportseasonid")) ?: return b.fail(404, "Team not found.")
                b.ok(teamInfo(t, c.q("sportseasonid")!!))
            }

            c.method == "POST" && c.path == "/users/favorite-teams/notification-settings/v1" -> with(b) {
                val o = c.body!!.asJsonObject
                val ft = s.seed.users.flatMap { it.favoriteTeams }.firstOrNull { it.id == o.int("UserFavoriteTeamId") }
                    ?: return fail(404, "The user doesn't follow this team.")
                if (s.seed.teamNotificationSettings.none { it.shortName == o.str("ShortName") }) return fail(400, "Unknown notification setting.")
                ft.appOn[o.str("ShortName")] = o.get("IsEnabledForApp").asBoolean
                ft.emailOn[o.str("ShortName")] = o.get("IsEnabledForEmail").asBoolean
                ok(null)
            }

            c.method == "PATCH" && m(careerNotifications) != null -> m(careerNotifications)!!.let { (_, userId, careerId, shortName) ->
                val u = s.user(userId) ?: return b.fail(404, "User not found.")
                if (u.favoriteCareers.none { it.equals(careerId, true) }) return b.fail(404, "The user doesn't follow this athlete.")
                val on = u.careerAppOn.getOrPut(careerId.lowercase()) { mutableMapOf() }
                for (item in c.body!!.asJsonArray.map { it.asJsonObject }) {
                    if (with(b) { item.str("path") }.equals("IsEnabledForApp", true)) {
                        // "all" sets every kind of the athlete's notifications
                        s.seed.careerNotificationSettings.filter { shortName.equals("all", true) || it.shortName.equals(shortName, true) }
                            .forEach { on[it.shortName] = item.get("value").asBoolean }
                    }
                }
                b.ok(null)
            }

            c.method == "GET" && m(categories) != null -> {
                val u = s.user(m(categories)!![1]) ?: return b.fail(404, "User not found.")
                b.ok(seed.subscriptionCategories.filter { it.roleCode.isBlank() || it.roleCode.equals(u.type, true) }.mapIndexed { i, cat ->
                    linkedMapOf(
                        "createdOn" to cat.createdOn, "description" to cat.description, "displayOrder" to i + 1,
                        "frequency" to cat.frequency, "isEnabled" to true, "name" to cat.name, "roleCode" to cat.roleCode,
                        "subscriptionCategoryId" to cat.subscriptionCategoryId,
                        "subscriptionTopics" to cat.topics.map { topic(cat, it) }, "updatedOn" to cat.createdOn
                    )
                })
            }

            c.method == "GET" && m(topics) != null -> {
                val u = s.user(m(topics)!![1]) ?: return b.fail(404, "User not found.")
                val mine = subscriptions[u.userId].orEmpty()
                b.ok(seed.subscriptionCategories.flatMap { cat -> cat.topics.filter { it.subscriptionTopicId in mine }.map { topic(cat, it) } })
            }

            c.method == "POST" && m(topicsBulk) != null -> m(topicsBulk)!!.let { (_, userId, action) ->
                val u = s.user(userId) ?: return b.fail(404, "User not found.")
                val ids = c.body!!.asJsonArray.map { it.asString }
                val known = seed.subscriptionCategories.flatMap { cat -> cat.topics.map { it.subscriptionTopicId } }
                if (!known.containsAll(ids)) return b.fail(400, "Unknown subscription topic.")
                val mine = subscriptions.getOrPut(u.userId) { ConcurrentHashMap.newKeySet() }
                if (action == "create") mine += ids else mine -= ids.toSet()
                b.ok(null)
            }

            c.method == "GET" && c.path == "/gatewayapp/user-profile/coach/public/v1" -> {
                // Add Staff asks with no user yet: no profile, as the app reads it
                if (c.q("userId").isNullOrBlank()) return b.ok(null)
                val u = s.user(c.q("userId")) ?: return b.fail(404, "User not found.")
                b.ok(coachDetail(u))
            }

            c.method == "GET" && c.path == "/gatewayapp/team-standings-menu/v1" -> {
                val t = teamOfSeason(c.q("teamId"), c.q("sportSeasonId")) ?: return b.fail(404, "Team not found.")
                b.ok(standingMenu(t, c.q("sportSeasonId")!!))
            }

            c.method == "GET" && c.path == "/gatewayapp/standings-by-context/v1" ->
                b.ok(standings(c.q("context")?.toIntOrNull() ?: 0, c.q("contextId").orEmpty(), c.q("sportSeasonId").orEmpty()))

            c.method == "GET" && c.path == "/gatewayapp/team-rankings-menu/v1" -> {
                val t = teamOfSeason(c.q("teamId"), c.q("sportSeasonId")) ?: return b.fail(404, "Team not found.")
                b.ok(rankingMenu(t, c.q("sportSeasonId")!!))
            }

            c.method == "GET" && c.path == "/gatewayapp/team-all-season-videos/v1" -> {
                // the app sends the sport season id under allSeasonId
                val t = teamOfSeason(c.q("teamId"), c.q("allSeasonId")) ?: s.team(c.q("teamId"), c.q("allSeasonId"))
                    ?: return b.fail(404, "Team not found.")
                b.ok(teamVideos(t, c.q("sort")?.toIntOrNull() ?: 0, c.q("page")?.toIntOrNull() ?: 1, c.q("itemCount")?.toIntOrNull() ?: 60))
            }

            else -> null
        }
    }

    /** model.notification.subscription.SubscriptionTopic */
    private fun topic(cat: TeamsSeedCategory, t: TeamsSeedTopic): Json = linkedMapOf(
        "bannerImageUrl" to "", "categoryId" to cat.subscriptionCategoryId, "createdOn" to cat.createdOn,
        "description" to t.description, "displayName" to t.displayName, "displayOrder" to cat.topics.indexOf(t) + 1,
        "isEnabled" to true, "isFeatured" to false, "previewImageUrl" to "", "subscriptionTopicId" to t.subscriptionTopicId,
        "systemName" to t.systemName, "updatedOn" to cat.createdOn, "frequency" to cat.frequency
    )

    /** model.coachdetail.CoachDetail: the public profile of a user, with the teams they coach */
    private fun coachDetail(u: SeedUser): Json = linkedMapOf(
        "acceptedScoreCount" to 0, "adminTeams" to u.roles.filter { it.sportSeasonId.isNotBlank() }.map { s.role(u, it) },
        "allowFullNameAttribution" to true, "assignedGames" to 0, "association" to "", "associationUrl" to "", "bio" to u.bio,
        "calculatedScoreRating" to 0,
        "careerInfo" to linkedMapOf(
            "bio" to u.bio, "careerId" to null, "createdOn" to "", "excludeFromSearchEngines" to false, "facebookProfile" to null,
            "firstName" to u.firstName, "graduatingClass" to 0, "hasProfileImage" to u.photoUrl.isNotBlank(), "heightFeet" to 0,
            "heightInches" to 0, "isManuallyManaged" to false, "jersey" to "", "lastName" to u.lastName, "migratedOn" to null,
            "modifiedOn" to "", "photoUrl" to u.photoUrl, "photoVersion" to null, "primaryPosition" to "", "primarySport" to "",
            "twitterHandle" to u.twitterHandle, "weight" to 0
        ),
        "cellPhone" to "", "cellProvider" to "", "createdOn" to "", "facebookUrl" to null, "hasProfilePhoto" to u.photoUrl.isNotBlank(),
        "isActive" to true, "isFirstTimeScorer" to false, "isOfficialScoreReporter" to false, "isQualityScorer" to false,
        "lastQualityGameOn" to "", "lastSubmittedScoreOn" to "", "modifiedOn" to "", "mp360" to false, "photoUrl" to u.photoUrl,
        "profilePhotoApprovedBy" to null, "profilePhotoApprovedOn" to null, "qualityGames" to 0, "quickStats" to emptyList<Json>(),
        "referredBy" to "", "scoringRole" to "", "sendTextMessage" to false, "shirtSize" to "", "submittedScoreCount" to 0,
        "twitterHandle" to u.twitterHandle.ifBlank { null }, "userEmail" to u.email, "userFirstName" to u.firstName,
        "userId" to u.userId, "userLastName" to u.lastName
    )

    // ---- standings: context 1 is the team's league, context 2 its state

    private fun standingMenu(t: SeedTeam, ssId: String): Json {
        val sp = s.sport(t.allSeasonId)!!
        val state = s.school(t.schoolId)!!.state
        val items = listOfNotNull(
            t.league.takeIf { it.isNotBlank() }?.let { linkedMapOf("context" to 1, "contextId" to it, "contextName" to it, "teamCount" to contextTeams(1, it, sp.allSeasonId).size) },
            linkedMapOf("context" to 2, "contextId" to state, "contextName" to state, "teamCount" to contextTeams(2, state, sp.allSeasonId).size)
        )
        return linkedMapOf(
            "items" to items, "season" to sp.season, "sportSeasonId" to ssId, "teamId" to t.schoolId,
            "year" to sp.seasons.first { it.sportSeasonId.equals(ssId, true) }.year
        )
    }

    private fun contextTeams(context: Int, contextId: String, allSeasonId: String) = s.seed.teams.filter {
        it.allSeasonId.equals(allSeasonId, true) &&
            (if (context == 1) it.league.equals(contextId, true) else s.school(it.schoolId)?.state.equals(contextId, true))
    }

    /** model.standing.Standings: the context's teams by winning percentage (league games in a league) */
    private fun standings(context: Int, contextId: String, ssId: String): Json {
        val sp = s.seed.sports.firstOrNull { p -> p.seasons.any { it.sportSeasonId.equals(ssId, true) } }
        val rows = if (sp == null) emptyList() else contextTeams(context, contextId, sp.allSeasonId).map { t ->
            t to (s.teamCard(t.schoolId, t.allSeasonId, 0, 0, ssId)!!["record"] as Json)
        }.sortedByDescending { (_, r) ->
            if (context == 1) (r["leagueStanding"] as Json)["conferenceWinningPercentage"] as Double
            else (r["overallStanding"] as Json)["winningPercentage"] as Double
        }
        val pct = { v: Any? -> "%.3f".format(Locale.US, v as Double) }
        val league = rows.firstOrNull()?.first
        return linkedMapOf(
            "context" to context, "contextId" to contextId, "divisionAlias" to "", "lastUpdatedOn" to LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
            "leagueAlias" to (if (context == 1) league?.leagueAlias else null).orEmpty(), "sectionAlias" to "", "sportSeasonId" to ssId,
            "standings" to rows.mapIndexed { i, (t, r) ->
                val school = s.school(t.schoolId)!!
                val overall = r["overallStanding"] as Json
                val lg = r["leagueStanding"] as Json?
                linkedMapOf(
                    "schoolCity" to school.city, "schoolColor1" to school.color1,
                    "schoolFormattedName" to "${school.name} (${school.city}, ${school.state})", "schoolMascotUrl" to "",
                    "schoolName" to school.name, "schoolNameAcronym" to school.name.take(3).uppercase(), "schoolState" to school.state,
                    "sportSeasonId" to ssId, "standingPlacement" to "${i + 1}", "teamId" to t.schoolId,
                    "standingGroups" to listOfNotNull(
                        lg?.takeIf { context == 1 }?.let {
                            linkedMapOf("groupName" to "League", "items" to listOf(
                                linkedMapOf("name" to "W-L-T", "value" to it["conferenceWinLossTies"]),
                                linkedMapOf("name" to "Pct", "value" to pct(it["conferenceWinningPercentage"]))))
                        },
                        linkedMapOf("groupName" to "Overall", "items" to listOf(
                            linkedMapOf("name" to "W-L-T", "value" to overall["overallWinLossTies"]),
                            linkedMapOf("name" to "Pct", "value" to pct(overall["winningPercentage"])),
                            linkedMapOf("name" to "PF", "value" to "${overall["points"]}"),
                            linkedMapOf("name" to "PA", "value" to "${overall["pointsAgainst"]}"),
                            linkedMapOf("name" to "Strk", "value" to "${overall["streakResult"]}${overall["streak"]}")))
                    )
                )
            },
            "standingsFaqUrl" to "${BackendState.SITE}/standings/faq/", "standingsSupportUrl" to "${BackendState.SITE}/support/",
            "teamCount" to rows.size
        )
    }

    // ---- rankings: the team's place among the state's teams of its sport, by winning percentage

    private fun rankingMenu(t: SeedTeam, ssId: String): Json {
        val sp = s.sport(t.allSeasonId)!!
        val state = s.school(t.schoolId)!!.state
        val rank = contextTeams(2, state, sp.allSeasonId).sortedByDescending {
            (s.teamCard(it.schoolId, it.allSeasonId, 0, 0)!!["record"] as Json).let { r -> (r["overallStanding"] as Json)["winningPercentage"] as Double }
        }.indexOfFirst { it === t } + 1
        return linkedMapOf(
            "genderSport" to "${sp.gender.lowercase()},${sp.sport.lowercase()}",
            "items" to listOf(linkedMapOf("contextId" to state, "contextName" to state, "rankingType" to 2, "rank" to rank, "movement" to "", "iconUrl" to "")),
            "level" to sp.level, "minimumGamesPlayed" to "1", "rankingsLearnUrl" to "${BackendState.SITE}/rankings/learn/",
            "rankingsSupportUrl" to "${BackendState.SITE}/support/", "rating" to 0.0, "season" to sp.season, "sportSeasonId" to ssId,
            "strength" to 0.0, "teamId" to t.schoolId, "teamSize" to contextTeams(2, state, sp.allSeasonId).size,
            "updatedOn" to LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
            "year" to sp.seasons.first { it.sportSeasonId.equals(ssId, true) }.year
        )
    }

    /** model.athletedetail.Video each: the team's videos, newest first (sort 0) or most viewed (1) */
    private fun teamVideos(t: SeedTeam, sort: Int, page: Int, count: Int): List<Json> {
        val sp = s.sport(t.allSeasonId)!!
        val videos = s.seed.videos.filter { v -> v.schoolIds.any { it.equals(t.schoolId, true) } && v.sport == sp.sport && v.gender == sp.gender }
        return (if (sort == 1) videos.sortedByDescending { it.viewCount } else videos.sortedByDescending { it.publishedOn })
            .drop((page - 1).coerceAtLeast(0) * count).take(count).map { v ->
                val d = s.videoDetail(v)
                linkedMapOf(
                    "videoId" to v.videoId, "title" to v.title, "description" to v.description, "thumbnailUrl" to d["thumbnailUrl"],
                    "durationString" to d["formattedDuration"], "formattedPublishedOn" to d["formattedPublishedOn"],
                    "viewCount" to v.viewCount, "canonicalUrl" to d["canonicalUrl"], "externalPartner" to "", "userId" to "", "uploadStatus" to 0
                )
            }
    }

    /** model.teamhome.TeamHomeModel: the team's season games (as on its schedule), record (as on its card), followers and page */
    private fun teamHome(t: SeedTeam, ssId: String, u: SeedUser?): Json {
        val school = s.school(t.schoolId)!!
        val record = s.teamCard(t.schoolId, t.allSeasonId, 0, 0, ssId)!!["record"] as Json
        val season = sportSeasons(t).first { (it["sportSeasonId"] as String).equals(ssId, true) }
        return linkedMapOf(
            "contests" to b.coach.teamContests(t.schoolId, ssId).map { b.coach.contest(it, t.schoolId, u) }, "leaders" to null,
            "leagueStanding" to (record["leagueStanding"] ?: linkedMapOf("leagueName" to "", "leagueAlias" to "", "conferenceWinLossTies" to "")),
            "overallStanding" to record["overallStanding"], "schoolCity" to school.city, "schoolColor1" to school.color1,
            "schoolColor2" to school.color2, "schoolColor3" to school.color3, "schoolColor4" to school.color4,
            "schoolFormattedName" to "${school.name} (${school.city}, ${school.state})", "schoolMascot" to school.mascot,
            "schoolMascotUrl" to "", "schoolName" to school.name, "schoolState" to school.state, "sportSeasonId" to ssId,
            "teamId" to t.schoolId,
            "favoriteCount" to s.seed.users.count { u -> u.favoriteTeams.any { it.schoolId.equals(t.schoolId, true) && it.allSeasonId.equals(t.allSeasonId, true) } },
            "liveScoringSignupUrl" to null, "tournamentName" to null, "tournamentBracketName" to null,
            "tournamentCanonicalUrl" to null, "teamCanonicalUrl" to season["canonicalUrl"], "adPartners" to emptyList<Json>()
        )
    }

    /** model.favorites.TeamInfoDeepLinking */
    private fun teamInfo(t: SeedTeam, ssId: String): Json {
        val school = s.school(t.schoolId)!!
        val sp = s.sport(t.allSeasonId)!!
        return linkedMapOf(
            "allSeasonId" to sp.allSeasonId, "gender" to sp.gender, "level" to sp.level, "schoolCity" to school.city,
            "schoolColor" to school.color1, "schoolFormattedName" to "${school.name} (${school.city}, ${school.state})",
            "schoolMascot" to school.mascot, "schoolMascotUrl" to "", "schoolName" to school.name,
            "schoolState" to school.state, "season" to sp.season, "sport" to sp.sport, "sportSeasonId" to ssId,
            "teamId" to t.schoolId, "year" to sp.seasons.first { it.sportSeasonId.equals(ssId, true) }.year
        )
    }

    /** The team of the school whose sport has this sport season. */
    private fun teamOfSeason(schoolId: String?, ssId: String?): SeedTeam? =
        s.seed.teams.firstOrNull { t ->
            t.schoolId.equals(schoolId, true) && s.sport(t.allSeasonId)?.seasons?.any { it.sportSeasonId.equals(ssId, true) } == true
        }

    /** model.favorites.FavoriteTeamSeason, the newest season first */
    private fun sportSeasons(t: SeedTeam): List<Json> {
        val sp = s.sport(t.allSeasonId) ?: return emptyList()
        val school = s.school(t.schoolId)
        return sp.seasons.sortedByDescending { it.year }.map { ss ->
            val name = "${school?.name} ${sp.level} ${sp.gender} ${sp.sport}"
            linkedMapOf(
                "allSeasonId" to sp.allSeasonId,
                "canonicalUrl" to "${BackendState.SITE}/${school?.state?.lowercase()}/${slug(school?.city)}/${slug(school?.name + " " + school?.mascot)}/${slug(sp.sport)}/${ss.year}/",
                "formattedNameAdminDefault" to name, "formattedNameFanPageDefault" to name,
                "gender" to sp.gender, "genderId" to sp.gender.lowercase(), "isActive" to (ss === sp.seasons.last()),
                "isFullyCovered" to true, "isNational" to false, "isPublished" to true, "level" to sp.level,
                "levelId" to sp.level.lowercase(), "name" to name, "schoolId" to t.schoolId, "season" to sp.season,
                "seasonId" to sp.season.lowercase(), "sport" to sp.sport, "sportId" to sp.sport.lowercase(),
                "sportSeasonId" to ss.sportSeasonId, "teamLevel" to sp.level, "teamLevelId" to sp.level.lowercase(),
                "year" to ss.year
            )
        }
    }

    /** model.favorites.TeamDataAvailability: what the seed holds for the team in that season */
    private fun dataAvailability(t: SeedTeam, ssId: String): Json {
        val sp = s.sport(t.allSeasonId)!!
        val contests = s.seed.contests.filter {
            it.sportSeasonId.equals(ssId, true) && (it.homeSchoolId.equals(t.schoolId, true) || it.awaySchoolId.equals(t.schoolId, true))
        }
        val ofTeam = { ids: List<String>, sport: String, gender: String -> ids.any { it.equals(t.schoolId, true) } && sport == sp.sport && gender == sp.gender }
        return linkedMapOf(
            "hasArticles" to s.seed.articles.any { ofTeam(it.schoolIds, it.sport, it.gender) },
            "hasContests" to contests.isNotEmpty(), "hasImportedTeamPreview" to false,
            "hasStandings" to t.league.isNotBlank(), "hasLeagueStandings" to t.league.isNotBlank(),
            "hasObdevexTeamPreview" to false, "hasProPhotos" to false,
            "hasRankings" to contests.any { it.homeScore != null }, "hasStats" to false,
            "hasTeamRoster" to s.seed.athletes.any { it.schoolId.equals(t.schoolId, true) && it.allSeasonId.equals(t.allSeasonId, true) },
            "hasVideos" to s.seed.videos.any { ofTeam(it.schoolIds, it.sport, it.gender) }, "isPrepsSportsEnabled" to true,
            "obdevexTeamPreviewCreatedOn" to "", "obdevexTeamPreviewModifiedOn" to "", "sportSeasonId" to ssId,
            "teamId" to t.schoolId, "updatedOn" to contests.maxOfOrNull { it.date }.orEmpty()
        )
    }

    private fun slug(text: String?) = text.orEmpty().lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
}
