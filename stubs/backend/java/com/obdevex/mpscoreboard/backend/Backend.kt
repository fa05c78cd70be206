/*
 * Stand-in for the app's backend (the REST API of retrofit/ObdevexService.kt and the FMS ad-profile
 * proxy of retrofit/FMSService.kt), which can't be had: a local HTTP server on 127.0.0.1 for tests
 * and the start command. MockWebServer does the HTTP work; this router answers each endpoint from
 * the state in BackendState (seeded from backend-seed.json) and the request, and records every
 * request it received. start() points the app's Retrofit base URLs at it (RetrofitModule's
 * BASE_URL_PROPERTY).
 */
package com.obdevex.mpscoreboard.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obdevex.mpscoreboard.dagger.RetrofitModule
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class Backend(val state: BackendState = BackendState.load()) {

    private val server = MockWebServer()
    val gson = GsonBuilder().disableHtmlEscaping().create()
    private val received = CopyOnWriteArrayList<RecordedRequest>()

    /** Every request received so far, in order. */
    val requests: List<RecordedRequest> get() = received.toList()

    /** The requests received for one method and path (path without the query). */
    fun requests(method: String, path: String): List<RecordedRequest> =
        received.filter { it.method == method && it.requestUrl?.encodedPath == path }

    lateinit var url: String
        private set

    /** One request as the area routers see it: method, path (without the query), query and JSON body. */
    class Call(val r: RecordedRequest, val path: String, val q: (String) -> String?, val body: JsonElement?) {
        val method: String get() = r.method!!
    }

    /** An area's own seed records, from the resource seed/NAME.json (e.g. seed/account.json) */
    fun <T> areaSeed(name: String, type: Class<T>): T =
        Backend::class.java.getResourceAsStream("/seed/$name.json")!!.use { gson.fromJson(it.reader(), type) }

    /** The routes of one job area, each in its own file; route answers null when the request isn't its own. */
    interface Area {
        fun route(c: Call): MockResponse?
    }

    val account = BackendAccount(this)
    val latest = BackendLatest(this)
    val scores = BackendScores(this)
    val game = BackendGame(this)
    val teams = BackendTeams(this)
    val coach = BackendCoach(this)
    val athletes = BackendAthletes(this)
    val videos = BackendVideos(this)
    private val areas: List<Area> = listOf(account, latest, scores, game, teams, coach, athletes, videos)

    /** Starts the server on loopback and points every base URL of the app at it. */
    fun start(): Backend {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                received += request
                val response = try {
                    route(request)
                } catch (e: Exception) {
                    fail(400, "Bad request: ${e.message}")
                }
                println("backend: ${request.method} ${request.path} -> ${response.status}")
                return response
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        url = "http://127.0.0.1:${server.port}/"
        state.baseUrl = url
        System.setProperty(RetrofitModule.BASE_URL_PROPERTY, url)
        videos.startBranch() // Branch's API: Branch.setAPIUrl
        return this
    }

    fun shutdown() {
        System.clearProperty(RetrofitModule.BASE_URL_PROPERTY)
        server.shutdown()
        videos.shutdownBranch()
    }

    /**
     * What the app's stored login state is after signing in as this user: the login answer (the
     * data of user-login) and the Set-Cookie value of a new session.
     */
    fun signIn(email: String): Pair<String, String> {
        val u = state.userByEmail(email) ?: throw IllegalArgumentException("no such user: $email")
        return gson.toJson(state.loginResponse(u)) to "${BackendState.AUTH_COOKIE}=${state.openSession(u)}; path=/; HttpOnly"
    }

    private fun route(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val path = url.encodedPath
        val q = { name: String -> url.queryParameter(name) ?: url.queryParameterNames.firstOrNull { it.equals(name, true) }?.let { url.queryParameter(it) } }
        val body: JsonElement? = r.body.clone().readUtf8().takeIf { it.isNotBlank() && r.getHeader("Content-Type")?.startsWith("multipart/") != true }?.let { JsonParser.parseString(it) }
        val profile = Regex("/gatewayapp/user-profile/(fan|coach|athlete|parent|ad)/v1").matchEntire(path)
        val video = Regex("/videos/([^/]+)/v1").matchEntire(path)
        val filters = {
            body!!.asJsonObject.getAsJsonArray("filters").map { it.asJsonObject }.map {
                BackendState.Filter(it.str("gender"), it.str("sport"), it.str("state"), it.str("teamId"))
            }
        }
        return when {
            r.method == "POST" && path == "/vms/fms/proxy/v1" -> {
                val o = body!!.asJsonObject
                val ids = o.obj("identifiers")
                json(state.fms(ids.str("emailhash"), ids.str("ifa"), ids.str("userid"),
                    o.obj("device").int("lat") == 1, o.obj("app").int("coppa") == 1))
            }

            r.method == "POST" && path == "/gatewayapp/user-login/v1" -> login(body!!.asJsonObject, q("userId"), r.getHeader("Cookie"))

            r.method == "GET" && path == "/gatewayapp/user-favorite-teams/v1" ->
                state.user(q("userid"))?.let { ok(state.favoriteTeams(it)) } ?: fail(404, "User not found.")

            r.method == "GET" && path == "/gatewayapp/user-favorite-careers/v1" ->
                state.user(q("userid"))?.let { ok(state.favoriteCareers(it)) } ?: fail(404, "User not found.")

            r.method == "POST" && path == "/gatewayapp/latest-tab/v1" -> ok(latest.latestTab(filters()))

            r.method == "POST" && path == "/gatewayapp/banner-videos-by-filters/v1" ->
                ok(state.bannerVideos(filters(), q("maxCount")?.toIntOrNull() ?: 10))

            r.method == "GET" && video != null ->
                state.videoById(video.groupValues[1])?.let { ok(state.videoDetail(it)) } ?: fail(404, "Video not found.")

            r.method == "GET" && path == "/gatewayapp/game-of-the-weeks/v1" ->
                ok(state.gamesOfTheWeek(q("showPlaceholder").toBoolean()))

            r.method == "POST" && path == "/gatewayapp/team-cards/v1" -> {
                val schedules = q("scheduleCount")?.toIntOrNull() ?: 2
                val latest = q("latestCount")?.toIntOrNull() ?: 5
                ok(body!!.asJsonArray.map { it.asJsonObject }.mapNotNull {
                    state.teamCard(it.str("teamId"), it.str("allSeasonId"), schedules, latest)
                })
            }

            r.method == "GET" && profile != null -> state.user(q("userId"))?.let {
                ok(state.profile(profile.groupValues[1], it, q("careerId"), q("teamId"), q("sportSeasonId")))
            } ?: fail(404, "User not found.")

            else -> areas.firstNotNullOfOrNull { it.route(Call(r, path, q, body)) }
                ?: fail(404, "What you were looking for isn't here: ${r.method} $path")
        }
    }

    /**
     * Sign-in checks the stored user's email and password and opens a session (.ASPXAUTH cookie).
     * With a userId (the app's role refresh, sent with an empty password) the session cookie must
     * belong to that user.
     */
    private fun login(req: JsonObject, userId: String?, cookie: String?): MockResponse {
        if (userId != null) {
            val u = state.sessionUser(cookie)
            return if (u != null && u.userId.equals(userId, true)) ok(state.loginResponse(u))
            else fail(401, "Your session has expired. Please sign in again.")
        }
        val u = state.userByEmail(req.str("email"))
        if (u == null || u.password != req.str("password")) {
            return fail(400, "The email or password you entered is incorrect.")
        }
        return ok(state.loginResponse(u))
            .addHeader("Set-Cookie", "${BackendState.AUTH_COOKIE}=${state.openSession(u)}; path=/; HttpOnly")
    }

    /** MpBaseResponse with the data */
    fun ok(data: Any?) = json(linkedMapOf(
        "cacheResult" to "", "data" to data, "errors" to emptyList<String>(), "message" to "Success",
        "status" to 200, "warnings" to emptyList<String>()
    ))

    /** MpBaseResponse without data; ErrorBody reads the message (MpUtil.getErrorFromResponse) */
    fun fail(code: Int, message: String) = json(linkedMapOf(
        "cacheResult" to "", "errors" to listOf(message), "message" to message, "status" to code,
        "warnings" to emptyList<String>()
    )).setResponseCode(code)

    fun json(value: Any?) = MockResponse()
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(value))

    fun JsonObject.obj(name: String): JsonObject = get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    fun JsonObject.int(name: String): Int = get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0
}
