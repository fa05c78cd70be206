/*
 * Stand-in for the app's backend (see Backend.kt): the routes of the athlete page, its tabs and stats, and an athlete's profile edits,
 * answered from BackendState and the request. Each career's own records (profile, measurements, academics, awards, photos,
 * stats per game) come from seed/athletes.json and are kept here; the edits change them, so the next page shows them.
 * The photos those records name are served as one plain placeholder image (placeholder-photo.jpg).
 */
package com.obdevex.mpscoreboard.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlin.math.hypot
import okhttp3.mockwebserver.MockResponse

class SeedStatColumn(var header: String = "", var displayName: String = "", var name: String = "", var field: String = "")

class SeedCareerGame(var contestId: String = "", var stats: Map<String, Int> = emptyMap())

class SeedCareerAward(
    var awardName: String = "", var type: String = "", var comments: String = "", var contestId: String = "", var timeStamp: String = ""
)

class SeedPhotoGroup(
    var groupName: String = "", var sport: String = "", var year: Int = 0, var publishedOn: String = "", var photos: List<String> = emptyList()
)

class SeedCollege(
    var collegeId: String = "", var name: String = "", var alias: String = "", var city: String = "", var stateCode: String = "",
    var latitude: Double = 0.0, var longitude: Double = 0.0
)

/** One career's own records; profile, measurements and academics hold the fields by the names the app patches. */
class SeedCareer(
    var careerId: String = "", var photo: String = "", var profile: JsonObject = JsonObject(), var measurements: JsonObject = JsonObject(),
    var academics: JsonObject = JsonObject(), var achievementsAwards: MutableList<JsonObject> = mutableListOf(),
    var extracurriculars: MutableList<JsonObject> = mutableListOf(), var collegeInterests: MutableList<String> = mutableListOf(),
    var collegeStudyAreas: MutableList<String> = mutableListOf(), var awards: List<SeedCareerAward> = emptyList(),
    var photoGroups: List<SeedPhotoGroup> = emptyList(), var videoIds: List<String> = emptyList(),
    var games: List<SeedCareerGame> = emptyList()
)

class AthletesSeed(
    var statColumns: Map<String, List<SeedStatColumn>> = emptyMap(), var careers: MutableList<SeedCareer> = mutableListOf(),
    var colleges: List<SeedCollege> = emptyList()
)

class BackendAthletes(private val b: Backend) : Backend.Area {

    val seed: AthletesSeed = b.areaSeed("athletes", AthletesSeed::class.java)
    private val st get() = b.state

    companion object {
        const val NO_ATHLETE = "00000000-0000-0000-0000-000000000000"
        private const val PAGE = 25
        private val LONG_DATE = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)
        private val SHORT_DATE = DateTimeFormatter.ofPattern("M/d", Locale.US)
        private val MEASUREMENTS = listOf(
            "heightFeet", "heightInches", "weight", "wingspanFeet", "wingspanInches", "standingReachFeet", "standingReachInches",
            "dominantHand", "dominantFoot", "benchPress", "squat", "deadlift", "fourtyYardDashTime", "verticalJump",
            "broadJumpFeet", "broadJumpInches", "shuttleRunTime"
        )
        /** The social profiles: a handle ("@name" for X and TikTok) and the site it is on; Facebook, Hudl and GameChanger are kept as URLs */
        private val SOCIAL = mapOf(
            "facebookProfile" to "", "twitterHandle" to "https://twitter.com/", "instagram" to "https://www.instagram.com/",
            "snapchat" to "https://www.snapchat.com/add/", "tikTok" to "https://www.tiktok.com/@", "hudl" to "", "gameChanger" to ""
        )
    }

    /** A photo the careers' records name (their photo, their photo groups'), served as a plain placeholder image. */
    private fun photoFile(name: String): MockResponse =
        if (seed.careers.any { it.photo == name || it.photoGroups.any { g -> name in g.photos } })
            MockResponse().setHeader("Content-Type", "image/jpeg")
                .setBody(okio.Buffer().write(javaClass.getResourceAsStream("/placeholder-photo.jpg")!!.readBytes()))
        else b.fail(404, "No such photo.")

    override fun route(c: Backend.Call): MockResponse? {
        val p = c.path
        val id = c.q("careerid")
        val career = Regex("/careers/([^/]+)/v1").matchEntire(p)
        return when {
            c.method == "GET" && p == "/gatewayapp/career-profile-tab/v1" -> withCareer(id) { a, s -> b.ok(profileTab(a, s)) }
            c.method == "GET" && p == "/gatewayapp/career-info/v1" -> withCareer(id) { a, _ -> b.ok(careerInfo(a)) }
            c.method == "GET" && p == "/gatewayapp/career-timeline-tab/v1" ->
                withCareer(id) { a, s -> b.ok(timelineTab(a, s, c.q("page")?.toIntOrNull() ?: 1)) }
            c.method == "GET" && p == "/gatewayapp/career-news-tab/v1" ->
                withCareer(id) { a, _ -> b.ok(header(a) + mapOf("articles" to articles(a).page(c.q("page")).map { article(a, it) })) }
            c.method == "GET" && p.startsWith("/media/photos/") -> photoFile(p.removePrefix("/media/photos/"))
            c.method == "GET" && p == "/gatewayapp/career-photos-tab/v1" -> withCareer(id) { a, s -> b.ok(header(a) + mapOf("groupedPhotos" to photos(s))) }
            c.method == "GET" && p == "/gatewayapp/career-awards-tab/v1" ->
                withCareer(id) { a, s -> b.ok(header(a) + mapOf("athleteAwards" to s.awards.map { award(a, it) }, "dataAvailability" to availability(a, s))) }
            c.method == "GET" && p == "/gatewayapp/career-stats-tab/v1" -> withCareer(id) { a, s -> b.ok(header(a) + mapOf("menus" to statMenus(a, s))) }
            c.method == "GET" && p == "/gatewayapp/career-season-stats/rollup/v1" ->
                withCareer(id) { a, s -> b.ok(careerRollup(a, s, c.q("gendersport").orEmpty())) }
            c.method == "GET" && p == "/gatewayapp/season-contest-stats-leader/rollup/v1" ->
                withCareer(c.q("athleteid")) { a, s -> seasonStats(a, s, c.q("teamId"), c.q("sportSeasonId")) }
            c.method == "GET" && p == "/gatewayapp/athlete-context-stat-leaders/v1" ->
                withCareer(c.q("athleteid")) { a, s -> statLeaders(a, s, c.q("teamId"), c.q("sportSeasonId")) }
            c.method == "GET" && p == "/gatewayapp/career-profile-bio-tab/v1" -> withCareer(id) { a, s -> b.ok(bioTab(a, s)) }
            c.method == "PATCH" && p == "/gatewayapp/career-measurements/v1" -> withCareer(id) { _, s -> patch(s.measurements, c.body); b.ok(null) }
            c.method == "PATCH" && p == "/gatewayapp/career-academic-scores/v1" -> withCareer(id) { _, s -> patch(s.academics, c.body); b.ok(null) }
            c.method == "PATCH" && career != null -> withCareer(career.groupValues[1]) { a, s -> patchCareer(a, s, c.body); b.ok(null) }
            c.method == "POST" && p == "/gatewayapp/career-academic-classes/v1" -> withCareer(id) { _, s ->
                val key = if (c.q("classType").equals("AP", true)) "apClasses" else "honorClasses"
                s.academics.add(key, JsonArray().apply {
                    c.body!!.asJsonArray.map { it.asJsonObject.get("ClassName").asString }.filter { it.isNotBlank() }.forEach { add(it) }
                })
                b.ok(null)
            }
            p == "/gatewayapp/career-achievements-awards/v1" -> withCareer(id) { a, s ->
                listEdit(c, s.achievementsAwards, "careerAchievementAwardId", c.q("careerAchievementAwardId")) { o ->
                    o.addProperty("title", o.get("Title")?.asString); o.addProperty("description", o.get("Description")?.asString)
                    o.addProperty("achievedOn", o.get("achievedon")?.asString); o.addProperty("schoolId", a.schoolId)
                    listOf("Title", "Description", "achievedon", "CareerId").forEach { o.remove(it) }
                }
            }
            p == "/gatewayapp/career-extracurriculars/v1" -> withCareer(id) { a, s ->
                listEdit(c, s.extracurriculars, "careerExtracurricularId", c.q("careerExtracurricularId")) { o ->
                    o.addProperty("activity", o.get("Activity")?.asString); o.addProperty("description", o.get("Description")?.asString)
                    o.addProperty("schoolId", a.schoolId)
                    listOf("Activity", "Description", "careerid").forEach { o.remove(it) }
                }
            }
            c.method == "POST" && p == "/gatewayapp/career-college-interests/v1" -> withCareer(id) { _, s ->
                val ids = c.body!!.asJsonArray.map { it.asJsonObject }.sortedBy { it.get("sortOrder").asString.toInt() }
                    .map { it.get("collegeId").asString }
                if (ids.any { cid -> seed.colleges.none { it.collegeId.equals(cid, true) } }) return@withCareer b.fail(400, "Unknown college.")
                s.collegeInterests.clear(); s.collegeInterests.addAll(ids)
                b.ok(null)
            }
            c.method == "POST" && p == "/gatewayapp/career-college-study-areas/v1" -> withCareer(id) { _, s ->
                s.collegeStudyAreas.clear()
                s.collegeStudyAreas.addAll(c.body?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject.get("studyArea").asString }.orEmpty())
                b.ok(null)
            }
            c.method == "GET" && p == "/gatewayapp/colleges/search/v1" -> b.ok(seed.colleges.filter {
                it.name.contains(c.q("searchText").orEmpty(), true) || it.alias.contains(c.q("searchText").orEmpty(), true)
            }.take(c.q("maxresults")?.toIntOrNull() ?: 100).map { college(it) })
            c.method == "GET" && p == "/gatewayapp/colleges/geo-location/v1" -> {
                val lat = c.q("latitude")?.toDoubleOrNull() ?: 0.0
                val lon = c.q("longitude")?.toDoubleOrNull() ?: 0.0
                b.ok(seed.colleges.sortedBy { hypot(it.latitude - lat, it.longitude - lon) }.map { college(it) })
            }
            else -> null
        }
    }

    /** Answers for a known career (its first roster row and its own records), else 404. */
    private fun withCareer(careerId: String?, answer: (SeedAthlete, SeedCareer) -> MockResponse): MockResponse {
        val a = st.athlete(careerId) ?: return b.fail(404, "Athlete not found.")
        val s = seed.careers.firstOrNull { it.careerId.equals(a.careerId, true) }
            ?: SeedCareer(careerId = a.careerId).also { seed.careers += it }
        return answer(a, s)
    }

    private fun rows(a: SeedAthlete) = st.seed.athletes.filter { it.careerId.equals(a.careerId, true) }

    private fun isClaimed(a: SeedAthlete) = st.seed.users.any { u ->
        u.roles.any { r -> r.accessId1.equals(a.careerId, true) && r.permissions.any { it.identifier.startsWith("CAREERADMIN_") } }
    }

    private fun canonicalUrl(a: SeedAthlete) = "${BackendState.SITE}/athlete/${slug(a.firstName + " " + a.lastName)}/${a.careerId}/"

    /** The athlete fields every tab answer starts with. */
    private fun header(a: SeedAthlete): Map<String, Any?> = linkedMapOf(
        "careerId" to a.careerId, "firstName" to a.firstName, "lastName" to a.lastName, "isClaimed" to isClaimed(a),
        "photoUrl" to a.photoUrl, "schoolName" to st.school(a.schoolId)?.name.orEmpty()
    )

    /** model.athletedetail.DataAvailability */
    private fun availability(a: SeedAthlete, s: SeedCareer) = linkedMapOf(
        "careerId" to a.careerId, "hasArticles" to articles(a).isNotEmpty(), "hasAwards" to s.awards.isNotEmpty(),
        "hasHudlVideos" to false, "hasPhotos" to s.photoGroups.isNotEmpty(), "hasVideos" to s.videoIds.isNotEmpty(),
        "hasStats" to s.games.isNotEmpty()
    )

    // ---- home and profile

    /** model.athletedetail.Athlete */
    private fun profileTab(a: SeedAthlete, s: SeedCareer): Json = header(a) + linkedMapOf(
        "careerStats" to sportsOf(a, s).map { sport ->
            linkedMapOf("sport" to sport, "position" to rows(a).firstOrNull { sportOf(it) == sport }?.position,
                "stats" to totals(sport, gamesOf(a, s, sport)).map { homeStat(it) })
        },
        "dataAvailability" to availability(a, s), "playerInfo" to playerInfo(a, s), "academics" to academics(a, s),
        "measurements" to measurements(s), "favoriteCount" to st.seed.users.count { u -> u.favoriteCareers.any { it.equals(a.careerId, true) } },
        "canonicalUrl" to canonicalUrl(a),
        "quickStats" to rows(a).map { r ->
            val sc = st.school(r.schoolId)
            val sp = st.sport(r.allSeasonId)
            val ss = sp?.seasons?.lastOrNull()
            linkedMapOf(
                "schoolId" to r.schoolId, "schoolName" to sc?.name, "schoolColor" to sc?.color1, "schoolCity" to sc?.city,
                "schoolState" to sc?.state, "sportSeasonId" to ss?.sportSeasonId, "sport" to sp?.sport.orEmpty(),
                "level" to sp?.level.orEmpty(), "year" to ss?.year.orEmpty().take(2), "grade" to r.grade,
                "isFemale" to (sp?.gender == "Girls"), "isCaptain" to false, "jersey" to r.jersey, "positions" to listOf(r.position),
                "heightFeet" to s.measurements.num("heightFeet"), "heightInches" to s.measurements.num("heightInches"),
                "weight" to s.measurements.num("weight"), "photoUrl" to r.photoUrl.ifBlank { s.photo.takeIf { it.isNotBlank() }?.let { "${b.url}media/photos/$it" } },
                "stats" to totals(sp?.sport.orEmpty(), gamesOf(a, s, sp?.sport.orEmpty(), ss?.sportSeasonId)).map { homeStat(it) }
            )
        }
    )

    /** model.athletedetail.PlayerInfo */
    private fun playerInfo(a: SeedAthlete, s: SeedCareer): Json {
        val info = linkedMapOf<String, Any?>(
            "bio" to s.profile.text("bio"), "gradeClass" to a.grade, "graduatingClass" to a.graduatingClass,
            "sportsPlayedString" to rows(a).mapNotNull { st.sport(it.allSeasonId)?.sport }.distinct().joinToString(", ")
        )
        SOCIAL.forEach { (key, site) ->
            val handle = s.profile.text(key)
            info[key] = handle
            info[key.removeSuffix("Handle").removeSuffix("Profile") + "FullUrl"] = handle?.takeIf { it.isNotBlank() }?.let { site + it.removePrefix("@") }
        }
        return info
    }

    /** model.athletedetail.Academics */
    private fun academics(a: SeedAthlete, s: SeedCareer): Json = linkedMapOf(
        "highSchoolGpa" to s.academics.any("highSchoolGpa"), "satScore" to s.academics.any("satScore"),
        "actScore" to s.academics.any("actScore"), "careerId" to a.careerId,
        "apClasses" to s.academics.list("apClasses").map { mapOf("className" to it) },
        "honorClasses" to s.academics.list("honorClasses").map { mapOf("className" to it) }
    )

    /** model.athletedetail.Measurements: each value or null (a cleared field is sent blank); the dominant hand and foot are text */
    private fun measurements(s: SeedCareer): Json = MEASUREMENTS.associateWith {
        if (it.startsWith("dominant")) s.measurements.text(it).orEmpty() else s.measurements.num(it)
    }

    /** model.athletedetail.AthleteInfoDeeplinking */
    private fun careerInfo(a: SeedAthlete): Json {
        val sc = st.school(a.schoolId)
        val sports = rows(a).mapNotNull { st.sport(it.allSeasonId)?.sport }.distinct()
        val s = seed.careers.firstOrNull { it.careerId.equals(a.careerId, true) }
        return linkedMapOf(
            "bio" to s?.profile?.text("bio").orEmpty(), "careerId" to a.careerId, "facebookProfile" to s?.profile?.text("facebookProfile").orEmpty(),
            "firstName" to a.firstName, "gradeClass" to a.grade, "lastName" to a.lastName, "photoUrl" to a.photoUrl,
            "schoolCity" to sc?.city.orEmpty(), "schoolColor" to sc?.color1.orEmpty(),
            "schoolFormattedName" to sc?.let { "${it.name} (${it.city}, ${it.state})" }.orEmpty(), "schoolId" to a.schoolId,
            "schoolMascot" to sc?.mascot.orEmpty(), "schoolMascotUrl" to "", "schoolName" to sc?.name.orEmpty(),
            "schoolState" to sc?.state.orEmpty(), "sportsPlayed" to sports, "sportsPlayedString" to sports.joinToString(", "),
            "twitterHandle" to s?.profile?.text("twitterHandle").orEmpty()
        )
    }

    /** model.athletedetail.AthleteDetailProfile */
    private fun bioTab(a: SeedAthlete, s: SeedCareer): Json = header(a) + linkedMapOf(
        "academics" to academics(a, s), "canonicalUrl" to canonicalUrl(a), "clubTeams" to emptyList<Json>(),
        "achievementsAwards" to s.achievementsAwards.map { w ->
            // the app sends the day (yyyy-MM-dd); it reads a date-time
            w.with("careerId", a.careerId).with("achievedOn", w.text("achievedOn").orEmpty().let { if (it.length == 10) "${it}T00:00:00" else it })
        },
        "extracurriculars" to s.extracurriculars.map { it.with("careerId", a.careerId) },
        "collegeInterests" to s.collegeInterests.mapIndexedNotNull { i, cid ->
            seed.colleges.firstOrNull { it.collegeId.equals(cid, true) }?.let { college(it) + linkedMapOf(
                "careerCollegeInterestId" to "${a.careerId}:${it.collegeId}", "careerId" to a.careerId, "sortOrder" to i
            ) }
        },
        "collegeStudyAreas" to s.collegeStudyAreas.mapIndexed { i, area -> linkedMapOf(
            "careerCollegeStudyAreaId" to "${a.careerId}:$i", "careerId" to a.careerId, "createdOn" to "", "studyArea" to area
        ) },
        "dataAvailability" to availability(a, s), "measurements" to measurements(s),
        "favoriteCount" to st.seed.users.count { u -> u.favoriteCareers.any { it.equals(a.careerId, true) } },
        "schoolId" to a.schoolId
    )

    /** model.athletedetail.CollegeInterest (the fields of a college) */
    private fun college(c: SeedCollege): Json = linkedMapOf(
        "careerCollegeInterestId" to "", "careerId" to "", "collegeAlias" to c.alias, "collegeCity" to c.city, "collegeId" to c.collegeId,
        "collegeLogoUrl" to "", "collegeName" to c.name, "collegeStateCode" to c.stateCode, "createdOn" to "", "sortOrder" to 0
    )

    // ---- edits

    /** Applies UpdateItems (op "replace", path = a field name in any case, with or without "/") to the record. */
    private fun patch(o: JsonObject, body: JsonElement?) {
        body!!.asJsonArray.map { it.asJsonObject }.forEach { item ->
            val path = item.get("path").asString.trim('/')
            val key = o.keySet().firstOrNull { it.equals(path, true) } ?: path
            o.add(key, item.get("value") ?: JsonNull.INSTANCE)
        }
    }

    /** PATCH careers/{id}: the names and class go to the career's roster rows, the rest to its profile. */
    private fun patchCareer(a: SeedAthlete, s: SeedCareer, body: JsonElement?) {
        val o = JsonObject()
        patch(o, body)
        o.entrySet().forEach { (key, v) ->
            val value = if (v.isJsonNull) "" else v.asString
            when (key.lowercase()) {
                "firstname" -> rows(a).forEach { it.firstName = value }
                "lastname" -> rows(a).forEach { it.lastName = value }
                "graduatingclass", "classyear" -> value.toIntOrNull()?.let { y -> rows(a).forEach { it.graduatingClass = y } }
                else -> s.profile.addProperty(s.profile.keySet().firstOrNull { it.equals(key, true) } ?: key, value)
            }
        }
    }

    /** POST adds an item (its body's fields, named by map), PATCH replaces its fields, DELETE removes it. */
    private fun listEdit(c: Backend.Call, list: MutableList<JsonObject>, idKey: String, itemId: String?, map: (JsonObject) -> Unit): MockResponse {
        val now = LocalDateTime.now().withNano(0).toString()
        val item = list.firstOrNull { it.get(idKey).asString.equals(itemId, true) }
        when (c.method) {
            "POST" -> list += c.body!!.asJsonObject.deepCopy().also {
                map(it); it.addProperty(idKey, UUID.randomUUID().toString()); it.addProperty("createdOn", now); it.addProperty("modifiedOn", now)
            }
            "PATCH" -> {
                if (item == null) return b.fail(404, "Item not found.")
                patch(item, c.body); item.addProperty("modifiedOn", now)
            }
            "DELETE" -> if (item == null) return b.fail(404, "Item not found.") else list.remove(item)
            else -> return b.fail(405, "Method not allowed.")
        }
        return b.ok(null)
    }

    // ---- timeline, news, photos, awards

    /** Articles that name the athlete, newest first */
    private fun articles(a: SeedAthlete) = st.seed.articles.filter {
        "${it.headline} ${it.subHeadline}".contains("${a.firstName} ${a.lastName}", true)
    }.sortedByDescending { it.publishedOn }

    /** model.athletedetail.Article */
    private fun article(a: SeedAthlete, ar: SeedArticle): Json = st.article(ar) + linkedMapOf(
        "athleteId" to a.careerId, "campaignId" to "", "endsOn" to "",
        "sportSeasonId" to rows(a).firstNotNullOfOrNull { r -> st.sport(r.allSeasonId)?.takeIf { it.sport == ar.sport }?.seasons?.lastOrNull()?.sportSeasonId }.orEmpty()
    )

    private fun photos(s: SeedCareer): List<Json> = s.photoGroups.map { g ->
        linkedMapOf("groupName" to g.groupName, "sport" to g.sport, "year" to g.year, "photos" to g.photos.map {
            linkedMapOf("canonicalUrl" to "${BackendState.SITE}/photos/${slug(g.groupName)}/", "sourceCanonicalUrl" to "${b.url}media/photos/$it")
        })
    }

    /** model.athletedetail.AthleteAward */
    private fun award(a: SeedAthlete, w: SeedCareerAward): Json = linkedMapOf(
        "athleteId" to a.careerId, "awardName" to w.awardName, "badgeUrl" to "", "comments" to w.comments,
        "sportSeasonId" to contest(w.contestId)?.sportSeasonId.orEmpty(), "teamId" to a.schoolId, "timeStamp" to w.timeStamp,
        "timeStampString" to LocalDateTime.parse(w.timeStamp).format(LONG_DATE), "type" to w.type, "awardSource" to 0,
        "athleteName" to "${a.firstName} ${a.lastName}", "awardNameAlias" to w.awardName, "awardImageUrl" to "", "date" to ""
    )

    /** model.athletedetail.AthleteDetailTimeline: the career's games, videos, articles, photo galleries, teams and awards, newest first */
    private fun timelineTab(a: SeedAthlete, s: SeedCareer, page: Int): Json {
        val items = mutableListOf<Pair<String, Json>>()
        s.games.forEach { g ->
            val ct = contest(g.contestId) ?: return@forEach
            val sport = st.sport(ct.allSeasonId)?.sport.orEmpty()
            val own = ownSchool(a, ct)
            val opp = st.school(if (ct.homeSchoolId.equals(own, true)) ct.awaySchoolId else ct.homeSchoolId)
            items += ct.date to timelineItem(1, "${a.firstName}'s stats vs. ${opp?.name.orEmpty()}", result(own, ct), ct.date,
                data(contestId = ct.contestId, stats = columns(sport).map { col -> homeStat(col to (g.stats[col.field] ?: 0).toString()) }),
                listOf(linkedMapOf("text" to "Full Stats", "url" to "${BackendState.SITE}/games/${ct.contestId}/box-score/")))
        }
        s.videoIds.mapNotNull { vid -> st.seed.videos.firstOrNull { it.videoId.equals(vid, true) } }.forEach { v ->
            val video = st.video(v)
            items += v.publishedOn to timelineItem(2, v.title, v.description, v.publishedOn, data(
                videoId = v.videoId, description = v.title, durationString = "%d:%02d".format(v.duration / 60, v.duration % 60),
                canonicalUrl = video["canonicalUrl"] as String, title = v.title
            ), listOf(linkedMapOf("text" to "View More Videos", "url" to video["canonicalUrl"] as String)))
        }
        articles(a).forEach { ar ->
            val url = st.article(ar)["canonicalUrl"] as String
            items += ar.publishedOn to timelineItem(3, ar.headline, ar.subHeadline, ar.publishedOn, data(
                headline = ar.headline, subHeadline = ar.subHeadline, writerName = "${ar.writerFirstName} ${ar.writerLastName}", articleUrl = url
            ), listOf(linkedMapOf("text" to "View More Articles", "url" to url)))
        }
        s.photoGroups.forEach { g ->
            items += g.publishedOn to timelineItem(4, g.groupName, "", g.publishedOn, data(
                photoGalleryName = g.groupName, photoGalleryUrl = "${BackendState.SITE}/photos/${slug(g.groupName)}/",
                photos = g.photos.map { mapOf("canonicalUrl" to "${BackendState.SITE}/photos/${slug(g.groupName)}/", "sourceUrl" to "${b.url}media/photos/$it") }
            ), null)
        }
        rows(a).forEach { r ->
            val sc = st.school(r.schoolId)
            val sp = st.sport(r.allSeasonId)
            val ss = sp?.seasons?.firstOrNull() ?: return@forEach
            val on = "20${ss.year.take(2)}-08-01T00:00:00"
            items += on to timelineItem(5, "Joined ${sc?.name.orEmpty()} ${sp.level} ${sp.sport}", "", on, data(
                sportSeasonYear = ss.year, schoolName = sc?.name.orEmpty(), schoolColor1 = sc?.color1.orEmpty()
            ), null)
        }
        s.awards.forEach { w ->
            items += w.timeStamp to timelineItem(8, w.awardName, w.comments, w.timeStamp, data(
                athleteName = "${a.firstName} ${a.lastName}", comments = w.comments, storyLinkText = "", storyLinkUrl = ""
            ), listOf(linkedMapOf("text" to "Awards", "url" to "")))
        }
        return header(a) + linkedMapOf(
            "dataAvailability" to availability(a, s), "itemCount" to PAGE, "page" to page,
            "timelineItems" to items.sortedByDescending { it.first }.map { it.second }.page(page.toString())
        )
    }

    /** model.athletedetail.TimelineItem */
    private fun timelineItem(type: Int, title: String, text: String, on: String, data: Json, links: List<Json>?): Json = linkedMapOf(
        "data" to data, "links" to links, "shareLink" to "", "text" to text, "timeStamp" to on,
        "timeStampString" to LocalDateTime.parse(on).format(LONG_DATE), "title" to title, "type" to type
    )

    /** model.athletedetail.Data: the fields of one timeline item's kind */
    private fun data(
        contestId: String = "", stats: List<Json>? = null, photoGalleryName: String = "", photoGalleryUrl: String = "",
        photos: List<Json>? = null, videoId: String? = null, description: String = "", durationString: String = "",
        canonicalUrl: String = "", title: String = "", headline: String = "", subHeadline: String = "", writerName: String = "",
        articleUrl: String = "", sportSeasonYear: String = "", schoolName: String = "", schoolColor1: String = "",
        athleteName: String? = null, comments: String? = null, storyLinkText: String? = null, storyLinkUrl: String? = null
    ): Json = linkedMapOf(
        "contestId" to contestId, "stats" to stats, "photoGalleryName" to photoGalleryName, "photoGalleryUrl" to photoGalleryUrl,
        "photographerName" to "", "photographerUrl" to "", "photos" to photos, "videoId" to videoId, "description" to description,
        "durationString" to durationString, "canonicalUrl" to canonicalUrl, "externalPartner" to "", "externalPartnerVideoId" to "",
        "externalVideoURL" to "", "thumbnailUrl" to "", "title" to title, "headline" to headline, "subHeadline" to subHeadline,
        "writerName" to writerName, "articleUrl" to articleUrl, "sportSeasonYear" to sportSeasonYear, "schoolName" to schoolName,
        "schoolMascotUrl" to "", "schoolColor1" to schoolColor1, "schoolColor2" to "", "playersOfTheGame" to emptyList<Json>(),
        "imageUrl" to "", "athleteName" to athleteName, "comments" to comments, "storyLinkText" to storyLinkText,
        "storyLinkUrl" to storyLinkUrl
    )

    // ---- stats

    private fun contest(id: String?) = st.seed.contests.firstOrNull { it.contestId.equals(id, true) }
    private fun sportOf(r: SeedAthlete) = st.sport(r.allSeasonId)?.sport.orEmpty()
    private fun columns(sport: String) = seed.statColumns[sport].orEmpty()
    private fun sportsOf(a: SeedAthlete, s: SeedCareer) = rows(a).map { sportOf(it) }.distinct().filter { sp -> gamesOf(a, s, sp).isNotEmpty() }

    /** The career's games of a sport (and season), oldest first */
    private fun gamesOf(a: SeedAthlete, s: SeedCareer, sport: String, sportSeasonId: String? = null) = s.games
        .mapNotNull { g -> contest(g.contestId)?.let { it to g } }
        .filter { (ct, _) -> st.sport(ct.allSeasonId)?.sport == sport && (sportSeasonId == null || ct.sportSeasonId.equals(sportSeasonId, true)) }
        .sortedBy { it.first.date }

    private fun ownSchool(a: SeedAthlete, ct: SeedContest) =
        rows(a).firstOrNull { ct.homeSchoolId.equals(it.schoolId, true) || ct.awaySchoolId.equals(it.schoolId, true) }?.schoolId ?: a.schoolId

    private fun result(own: String, ct: SeedContest): String {
        val home = ct.homeSchoolId.equals(own, true)
        val o = (if (home) ct.homeScore else ct.awayScore) ?: return ""
        val t = (if (home) ct.awayScore else ct.homeScore) ?: return ""
        return "${if (o > t) "W" else if (o < t) "L" else "T"} $o-$t"
    }

    private fun totals(sport: String, games: List<Pair<SeedContest, SeedCareerGame>>) =
        columns(sport).map { col -> col to games.sumOf { it.second.stats[col.field] ?: 0 }.toString() }

    private fun homeStat(s: Pair<SeedStatColumn, String>): Json = linkedMapOf("displayName" to s.first.displayName, "header" to s.first.header, "value" to s.second)
    private fun stat(s: Pair<SeedStatColumn, String>): Json = homeStat(s) + linkedMapOf("field" to s.first.field, "name" to s.first.name)

    /** model.athletedetail.StatsSports, one a sport: its career entry, then each season */
    private fun statMenus(a: SeedAthlete, s: SeedCareer): List<Json> = sportsOf(a, s).map { sport ->
        val r = rows(a).filter { sportOf(it) == sport }
        val sp = st.sport(r.first().allSeasonId)!!
        val seasons = r.flatMap { row -> st.sport(row.allSeasonId)!!.seasons.map { row to it } }
            .filter { (_, ss) -> gamesOf(a, s, sport, ss.sportSeasonId).isNotEmpty() }.sortedByDescending { it.second.year }
        val item = { athleteId: String, row: SeedAthlete, ss: SeedSeason?, text: String -> linkedMapOf(
            "athleteId" to athleteId, "careerId" to a.careerId, "genderSportId" to "${sp.gender},${sp.sport}", "schoolId" to row.schoolId,
            "sportSeasonId" to ss?.sportSeasonId.orEmpty(), "text" to text, "year" to (ss?.year?.take(2)?.toIntOrNull() ?: 0)
        ) }
        linkedMapOf(
            "items" to listOf(item(NO_ATHLETE, r.first(), null, "Career")) +
                seasons.map { (row, ss) -> item(a.careerId, row, ss, "${ss.year} ${st.sport(row.allSeasonId)?.level.orEmpty()}") },
            "sport" to sport, "statDefinitionsUrl" to "${BackendState.SITE}/${slug(sport)}/stat-definitions/", "selectedPosition" to 0
        )
    }

    /** List<SeasonContestStatsGrouped> of the career in a sport ("Gender,Sport"): one row a season, and the career totals */
    private fun careerRollup(a: SeedAthlete, s: SeedCareer, genderSport: String): List<Json> {
        val sport = genderSport.substringAfter(',')
        val games = gamesOf(a, s, sport)
        if (games.isEmpty()) return emptyList()
        val rowsBySeason = games.groupBy { it.first.sportSeasonId }.map { (ssId, gs) ->
            val row = rows(a).firstOrNull { r -> st.sport(r.allSeasonId)?.seasons?.any { it.sportSeasonId.equals(ssId, true) } == true } ?: a
            linkedMapOf(
                "contestId" to "", "contestUrl" to "", "date" to "", "opponent" to "", "opponentTeamId" to "", "opponentUrl" to "",
                "result" to "", "score" to "", "stats" to totals(sport, gs).map { stat(it) }, "team" to st.school(row.schoolId)?.name,
                "grade" to row.grade, "year" to st.sport(row.allSeasonId)?.seasons?.firstOrNull { it.sportSeasonId.equals(ssId, true) }?.year
            )
        }
        return listOf(linkedMapOf(
            "groupName" to "$sport Totals", "careerSeasonStats" to rowsBySeason,
            "careerTotalStats" to linkedMapOf("stats" to totals(sport, games).map { stat(it) }, "totalText" to "Career")
        ))
    }

    /** The roster row and season of a stats request, or null */
    private fun seasonOf(a: SeedAthlete, teamId: String?, sportSeasonId: String?): Pair<SeedAthlete, SeedSeason>? =
        rows(a).filter { it.schoolId.equals(teamId, true) }.firstNotNullOfOrNull { r ->
            st.sport(r.allSeasonId)?.seasons?.firstOrNull { it.sportSeasonId.equals(sportSeasonId, true) }?.let { r to it }
        }

    /** model.athletedetail.stat.AthleteStats: the season's games, its totals and the athlete's ranks */
    private fun seasonStats(a: SeedAthlete, s: SeedCareer, teamId: String?, sportSeasonId: String?): MockResponse {
        val (row, ss) = seasonOf(a, teamId, sportSeasonId) ?: return b.fail(404, "No stats for this season.")
        val sp = st.sport(row.allSeasonId)!!
        val games = gamesOf(a, s, sp.sport, ss.sportSeasonId)
        return b.ok(seasonHeader(row, sp, ss) + linkedMapOf(
            "seasonContestStatsGroupeds" to if (games.isEmpty()) emptyList() else listOf(linkedMapOf(
                "groupName" to "${sp.sport} Totals",
                "seasonContestStats" to games.map { (ct, g) ->
                    val home = ct.homeSchoolId.equals(row.schoolId, true)
                    val opp = st.school(if (home) ct.awaySchoolId else ct.homeSchoolId)
                    val res = result(row.schoolId, ct)
                    linkedMapOf(
                        "contestId" to ct.contestId, "contestUrl" to "${BackendState.SITE}/games/${ct.contestId}/box-score/",
                        "date" to LocalDateTime.parse(ct.date).format(SHORT_DATE), "opponent" to (if (home) "vs. " else "@ ") + opp?.name.orEmpty(),
                        "opponentTeamId" to opp?.id.orEmpty(), "opponentUrl" to "", "result" to res.take(1), "score" to res.drop(2),
                        "stats" to columns(sp.sport).map { col -> stat(col to (g.stats[col.field] ?: 0).toString()) },
                        "team" to null, "grade" to null, "year" to null
                    )
                },
                "seasonTotalStats" to linkedMapOf("stats" to totals(sp.sport, games).map { stat(it) }, "totalText" to "Season Totals")
            )),
            "statLeaderRankings" to rankings(a, row, sp, ss).flatMap { (col, value, ranks) ->
                ranks.map { (ctx, type, rank) -> linkedMapOf("contextName" to ctx, "contextType" to type, "rank" to rank,
                    "statHeader" to col.header, "statName" to col.displayName, "statValue" to value) }
            }
        ))
    }

    /** model.athletedetail.stat.statleaders.StatLeaderData */
    private fun statLeaders(a: SeedAthlete, s: SeedCareer, teamId: String?, sportSeasonId: String?): MockResponse {
        val (row, ss) = seasonOf(a, teamId, sportSeasonId) ?: return b.fail(404, "No stat leaders for this season.")
        val sp = st.sport(row.allSeasonId)!!
        return b.ok(seasonHeader(row, sp, ss) + linkedMapOf(
            "photoUrl" to row.photoUrl,
            "statLeaders" to rankings(a, row, sp, ss).map { (col, value, ranks) -> linkedMapOf(
                "statHeader" to col.header, "statName" to col.displayName, "statValue" to value,
                "contextRankings" to ranks.map { (ctx, type, rank) -> linkedMapOf("contextName" to ctx, "contextType" to type, "rank" to rank) }
            ) }
        ))
    }

    private fun seasonHeader(row: SeedAthlete, sp: SeedSport, ss: SeedSeason) = linkedMapOf(
        "athleteId" to row.careerId, "gender" to sp.gender, "grade" to row.grade, "jersey" to row.jersey, "level" to sp.level,
        "positions" to listOf(row.position), "positionsString" to row.position, "sport" to sp.sport, "sportSeasonId" to ss.sportSeasonId,
        "teamId" to row.schoolId, "year" to ss.year.take(2)
    )

    /**
     * The athlete's season totals that lead someone (value above 0), each ranked among the season's athletes of the sport:
     * in the league, the state and nationally (all athletes of the stand-in).
     */
    private fun rankings(a: SeedAthlete, row: SeedAthlete, sp: SeedSport, ss: SeedSeason): List<Triple<SeedStatColumn, String, List<Triple<String, Int, Int>>>> {
        val others = st.seed.athletes.filter { it.allSeasonId.equals(sp.allSeasonId, true) }.mapNotNull { r ->
            seed.careers.firstOrNull { it.careerId.equals(r.careerId, true) }?.let { r to gamesOf(r, it, sp.sport, ss.sportSeasonId) }
        }
        val league = st.team(row.schoolId, row.allSeasonId)?.league.orEmpty()
        val state = st.school(row.schoolId)?.state.orEmpty()
        return columns(sp.sport).mapNotNull { col ->
            val total = { gs: List<Pair<SeedContest, SeedCareerGame>> -> gs.sumOf { it.second.stats[col.field] ?: 0 } }
            val own = others.firstOrNull { it.first.careerId.equals(a.careerId, true) }?.let { total(it.second) } ?: 0
            if (own <= 0) return@mapNotNull null
            val rank = { keep: (SeedAthlete) -> Boolean -> 1 + others.count { (r, gs) -> keep(r) && total(gs) > own } }
            Triple(col, own.toString(), listOfNotNull(
                league.takeIf { it.isNotBlank() }?.let { Triple(it, 3, rank { r -> st.team(r.schoolId, r.allSeasonId)?.league == league }) },
                Triple(state, 2, rank { r -> st.school(r.schoolId)?.state == state }),
                Triple("National", 1, rank { true })
            ))
        }
    }

    // ---- helpers

    private fun <T> List<T>.page(page: String?): List<T> = drop(((page?.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * PAGE).take(PAGE)
    private fun slug(text: String) = text.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
    private fun JsonObject.key(name: String) = keySet().firstOrNull { it.equals(name, true) }
    private fun JsonObject.any(name: String): Any? = key(name)?.let { get(it) }?.takeIf { !it.isJsonNull }
    private fun JsonObject.text(name: String): String? = any(name)?.let { (it as JsonElement).asString }
    private fun JsonObject.num(name: String): String? = text(name)?.takeIf { it.isNotBlank() }?.removeSuffix(".0")
    private fun JsonObject.list(name: String): List<String> = (any(name) as? JsonArray)?.map { it.asString }.orEmpty()
    private fun JsonObject.with(name: String, value: String) = deepCopy().also { it.addProperty(name, value) }
}
