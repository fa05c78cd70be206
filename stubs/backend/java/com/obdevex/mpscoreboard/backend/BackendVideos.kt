/*
 * Stand-in for the app's backend (see Backend.kt): the routes of videos and their streams, shorts, my videos, uploads, push and share links,
 * answered from BackendState and the request. A video's stream (its rendition, BackendState.renditions) is media made
 * here: the file uploaded for it, else a PCM WAV tone as long as the video. Who uploaded which video, and the
 * athletes tagged in it, come from seed/videos.json and change with the uploads, tags, edits and deletes.
 *
 * It also stands in for Branch's API (io.branch.referral, api2.branch.io), which can't be had: Branch talks only
 * HTTPS, so its routes (v1/install, v1/open, v1/url, ...) and the links it makes are served by a TLS server on
 * loopback with a certificate made here, which the device (this JVM's HttpsURLConnection) trusts.
 * Backend.start points Branch at it (Branch.setAPIUrl). A link made for a share (v1/url) keeps its data; a
 * session opened with that link (android_app_link_url) gets the data back as the referring params.
 */
package com.obdevex.mpscoreboard.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.branch.referral.Branch
import java.math.BigInteger
import java.net.InetAddress
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.jce.X509Principal
import org.conscrypt.Conscrypt
import org.bouncycastle.x509.X509V3CertificateGenerator
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.sin
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/** A user's upload of a video: its status (2 = ready) and the careers tagged in it. */
class SeedUpload(
    var videoId: String = "", var userId: String = "", var uploadStatus: Int = 2,
    var careerIds: MutableList<String> = mutableListOf()
)

class SeedVideos(var uploads: MutableList<SeedUpload> = mutableListOf())

/** A report of a video by a user (model.video.ReportVideoRequest) */
class VideoReport(val videoId: String, val userId: String, val message: String)

class BackendVideos(private val b: Backend) : Backend.Area {

    private val s get() = b.state
    val uploads = CopyOnWriteArrayList(b.areaSeed("videos", SeedVideos::class.java).uploads)
    val reports = CopyOnWriteArrayList<VideoReport>()

    /** The bytes uploaded for a video, served as its stream */
    private val files = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    // ---- Branch's API and links

    private val links = MockWebServer()
    private val linkData = ConcurrentHashMap<String, JsonObject>()
    private val branchReceived = CopyOnWriteArrayList<RecordedRequest>()

    /** Every request Branch's SDK sent, in order */
    val branchRequests: List<RecordedRequest> get() = branchReceived.toList()

    /** The links made so far (url -> the data they carry) */
    val madeLinks: Map<String, JsonObject> get() = linkData.mapKeys { linkUrl(it.key) }

    /** Starts Branch's API on loopback (TLS) and points the SDK at it. */
    fun startBranch() {
        val context = tls()
        links.useHttps(context.socketFactory, false)
        links.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                branchReceived += request
                val response = try {
                    branch(request)
                } catch (e: Exception) {
                    b.json(mapOf("error" to mapOf("code" to 400, "message" to "Bad request: ${e.message}"))).setResponseCode(400)
                }
                println("branch: ${request.method} ${request.path} -> ${response.status}")
                return response
            }
        }
        links.start(InetAddress.getByName("127.0.0.1"), 0)
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        Branch.setAPIUrl(linkUrl(""))
    }

    /** A link request still being served when a test ends can outlast MockWebServer's 5 s wait for its
     *  threads (seen under load); its socket is closed by then, so the next test's server is not held up. */
    fun shutdownBranch() = try { links.shutdown() } catch (e: java.io.IOException) {}

    /** A URL on Branch's API and link host (the loopback address its certificate names) */
    private fun linkUrl(path: String) = "https://127.0.0.1:${links.port}/$path"

    private fun branch(r: RecordedRequest): MockResponse {
        val path = r.requestUrl!!.encodedPath
        val body = r.body.clone().readUtf8().takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
        if (r.method == "POST" && body.get("branch_key")?.asString?.startsWith("key_") != true) {
            return b.json(mapOf("error" to mapOf("code" to 400, "message" to "Invalid or missing app id, Branch key, or secret"))).setResponseCode(400)
        }
        return when {
            r.method == "POST" && (path == "/v1/install" || path == "/v1/open") -> {
                val device = body.get("device_fingerprint_id")?.asString ?: UUID.randomUUID().toString()
                val identity = body.get("identity_id")?.asString ?: UUID.randomUUID().toString()
                // The link the session was opened with: the app link's URL, else its link_click_id
                val key = (body.get("android_app_link_url")?.asString ?: body.get("link_click_id")?.asString)
                    ?.toHttpUrlOrNull()?.encodedPath?.trim('/') ?: body.get("link_click_id")?.asString
                val data = key?.let { linkData[it] }?.deepCopy()?.apply {
                    addProperty("+clicked_branch_link", true)
                    addProperty("~referring_link", linkUrl(key))
                } ?: JsonObject().apply { addProperty("+clicked_branch_link", false) }
                data.addProperty("+is_first_session", path == "/v1/install")
                b.json(mapOf(
                    "session_id" to UUID.randomUUID().toString(), "identity_id" to identity,
                    "device_fingerprint_id" to device, "link" to linkUrl("?%24identity_id=$identity"),
                    "data" to b.gson.toJson(data)
                ))
            }

            r.method == "POST" && path == "/v1/url" -> {
                // The link's data: its own params (data) and the link properties (~channel, ~feature, ...)
                val data = body.get("data")?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it }
                    ?.takeIf { it.isJsonObject }?.asJsonObject?.deepCopy() ?: JsonObject()
                listOf("channel", "feature", "campaign", "stage").forEach { k -> body.get(k)?.let { data.add("~$k", it) } }
                body.getAsJsonArray("tags")?.let { data.add("~tags", it) }
                data.addProperty("~creation_source", 2) // made by the SDK
                val key = UUID.randomUUID().toString().replace("-", "").take(11)
                data.addProperty("~id", key)
                linkData[key] = data
                b.json(mapOf("url" to linkUrl(key)))
            }

            // A link opened in a browser: the page that sends it on to the app
            r.method == "GET" && linkData.containsKey(path.trim('/')) ->
                MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><head><meta http-equiv=\"refresh\" content=\"0;url=${linkUrl(path.trim('/'))}\"></head></html>")

            // The user's identity (with the identity's link), events and session close are taken and kept in the requests
            r.method == "POST" -> body.get("identity_id")?.asString.orEmpty().let { identity ->
                b.json(mapOf("identity_id" to identity, "session_id" to body.get("session_id")?.asString.orEmpty(),
                    "link" to linkUrl("?%24identity_id=$identity")))
            }

            else -> b.json(mapOf("error" to mapOf("code" to 404, "message" to "Not found: ${r.method} $path"))).setResponseCode(404)
        }
    }

    /** A TLS context with a self-signed certificate for 127.0.0.1, trusting only that certificate. */
    private fun tls(): SSLContext {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val name = X509Principal("CN=127.0.0.1")
        val cert = X509V3CertificateGenerator().apply {
            setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()))
            setIssuerDN(name)
            setSubjectDN(name)
            setNotBefore(Date(System.currentTimeMillis() - 86_400_000L))
            setNotAfter(Date(System.currentTimeMillis() + 86_400_000L))
            setPublicKey(keys.public)
            setSignatureAlgorithm("SHA256WithRSA")
            addExtension(Extension.subjectAlternativeName, false, GeneralNames(GeneralName(GeneralName.iPAddress, "127.0.0.1")))
        }.generate(keys.private, SecureRandom())
        val password = "branch".toCharArray()
        val store = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
            setKeyEntry("links", keys.private, password, arrayOf(cert))
        }
        val km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, password) }
        val tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
        // Conscrypt's TLS, the security provider Robolectric gives the app (the JDK's own TLS can't run beside it)
        return SSLContext.getInstance("TLS", Conscrypt.newProvider()).apply { init(km.keyManagers, tm.trustManagers, SecureRandom()) }
    }

    // ---- the app's video routes

    override fun route(c: Backend.Call): MockResponse? {
        val stream = Regex("/media/videos/([^/]+)\\.wav").matchEntire(c.path)
        val views = Regex("/videos/([^/]+)/view-counts/increment/v1").matchEntire(c.path)
        val report = Regex("/videos/([^/]+)/content-reports/v1").matchEntire(c.path)
        val career = Regex("/videos/careers/([^/]+)/videos/v1").matchEntire(c.path)
        return when {
            c.method == "GET" && stream != null -> s.videoById(stream.groupValues[1])?.let {
                MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(files[it.videoId] ?: wav(it.duration)))
            } ?: b.fail(404, "Video not found.")

            c.method == "POST" && views != null -> s.videoById(views.groupValues[1])?.let {
                it.viewCount++
                b.ok(it.viewCount)
            } ?: b.fail(404, "Video not found.")

            c.method == "GET" && c.path == "/gatewayapp/banner-videos/v1" -> b.ok(bannerVideos(c.q("contestId"), c.q("maxCount")?.toIntOrNull() ?: 10))

            c.method == "GET" && c.path == "/gatewayapp/video-uploads-by-user/v1" ->
                s.user(c.q("userId"))?.let { u -> b.ok(uploads.filter { it.userId.equals(u.userId, true) }.mapNotNull { userVideo(it) }) }
                    ?: b.fail(404, "User not found.")

            c.method == "GET" && c.path == "/gatewayapp/video-career-references/v1" ->
                upload(c.q("videoid"))?.let { up ->
                    b.ok(linkedMapOf("careers" to up.careerIds.mapNotNull { s.athlete(it) }.map { career(it) }, "videoId" to up.videoId))
                } ?: b.fail(404, "Video not found.")

            c.method == "DELETE" && c.path == "/gatewayapp/video-delete/v1" -> own(c, c.q("videoid")) { up ->
                uploads.remove(up)
                s.seed.videos.removeIf { it.videoId.equals(up.videoId, true) }
                b.ok(up.videoId)
            }

            c.method == "DELETE" && c.path == "/gatewayapp/video-career-reference/v1" -> own(c, c.q("videoid")) { up ->
                if (up.careerIds.removeIf { it.equals(c.q("careerId"), true) }) b.ok(up.videoId)
                else b.fail(404, "That athlete isn't tagged in this video.")
            }

            c.method == "PATCH" && c.path == "/gatewayapp/video-patch/v1" -> own(c, c.q("videoid")) { up ->
                val v = s.videoById(up.videoId)!!
                c.body!!.asJsonArray.map { it.asJsonObject }.forEach {
                    val value = it.get("value")?.takeIf { e -> !e.isJsonNull }?.asString.orEmpty()
                    when (it.get("path").asString.trim('/').lowercase()) {
                        "title" -> v.title = value
                        "description" -> v.description = value
                    }
                }
                b.ok(up.videoId)
            }

            c.method == "POST" && report != null -> s.videoById(report.groupValues[1])?.let { v ->
                val o = c.body!!.asJsonObject
                val message = o.get("message")?.asString.orEmpty()
                if (message.isBlank()) b.fail(400, "Tell us what is wrong with this video.")
                else {
                    reports += VideoReport(v.videoId, o.get("userId")?.asString.orEmpty(), message)
                    b.ok(v.videoId)
                }
            } ?: b.fail(404, "Video not found.")

            c.method == "POST" && c.path == "/videos/uploads/v1" -> upload(c)

            c.method == "GET" && c.path == "/gatewayapp/career-teams/v1" -> b.ok(careerTeams(c.q("careerid")))

            // An athlete's videos: the uploads they are tagged in
            c.method == "GET" && career != null -> b.ok(careerVideos(career.groupValues[1]))

            // The athlete's videos screen (model.athletedetail.AthleteDetailVideo): newest first, or most viewed (sort 1)
            c.method == "GET" && c.path == "/gatewayapp/career-videos-tab/v1" -> b.ok(mapOf("videos" to careerVideos(c.q("careerid"), c.q("sort") == "1")))

            else -> null
        }
    }

    private fun upload(videoId: String?) = uploads.firstOrNull { it.videoId.equals(videoId, true) }

    private fun careerVideos(careerId: String?, mostViewed: Boolean = false) = uploads.filter { up -> up.careerIds.any { it.equals(careerId, true) } }
        .mapNotNull { up -> s.videoById(up.videoId)?.let { it to up } }
        .sortedWith(if (mostViewed) compareByDescending { it.first.viewCount } else compareByDescending { it.first.publishedOn })
        .mapNotNull { userVideo(it.second) }

    /** Runs the change when the signed-in user uploaded the video. */
    private fun own(c: Backend.Call, videoId: String?, change: (SeedUpload) -> MockResponse): MockResponse {
        val up = upload(videoId) ?: return b.fail(404, "Video not found.")
        val u = s.sessionUser(c.r.getHeader("Cookie")) ?: return b.fail(401, "Your session has expired. Please sign in again.")
        return if (u.userId.equals(up.userId, true)) change(up) else b.fail(403, "Only the video's uploader can change it.")
    }

    /**
     * POST videos/uploads/v1: a multipart body with the video File and its InfoJson (title, description,
     * uploaderUserId, careerIds, orientation, teams). The video is kept, with the uploaded bytes as its stream.
     */
    private fun upload(c: Backend.Call): MockResponse {
        val u = s.sessionUser(c.r.getHeader("Cookie")) ?: return b.fail(401, "Your session has expired. Please sign in again.")
        val boundary = c.r.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrBlank()) return b.fail(400, "A video upload is a multipart request.")
        var file: ByteArray? = null
        var info: String? = null
        MultipartReader(c.r.body.clone(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = part.headers["Content-Disposition"].orEmpty().substringAfter("name=\"").substringBefore('"')
                when (name) {
                    "File" -> file = part.body.readByteArray()
                    "InfoJson" -> info = part.body.readUtf8()
                }
            }
        }
        if (file == null || file!!.isEmpty() || info == null) return b.fail(400, "No video file was sent.")
        val o = JsonParser.parseString(info).asJsonObject
        val team = o.getAsJsonArray("teams")?.firstOrNull()?.asJsonObject
        val careerIds = o.getAsJsonArray("careerIds")?.map { it.asString }.orEmpty()
        val ssid = team?.get("sportSeasonId")?.asString.orEmpty()
        val sport = s.seed.sports.firstOrNull { sp -> sp.seasons.any { it.sportSeasonId.equals(ssid, true) } }
            ?: careerIds.firstNotNullOfOrNull { s.athlete(it) }?.let { s.sport(it.allSeasonId) }
        val v = SeedVideo(
            videoId = UUID.randomUUID().toString(), title = o.get("title")?.asString.orEmpty(),
            description = o.get("description")?.asString.orEmpty(),
            publishedOn = LocalDateTime.now().withNano(0).toString(), duration = wavSeconds(file!!),
            sport = sport?.sport.orEmpty(), gender = sport?.gender.orEmpty(),
            schoolIds = listOfNotNull(team?.get("teamId")?.asString), sportSeasonId = ssid,
            isShort = o.get("orientation")?.asInt == 1
        )
        s.seed.videos += v
        files[v.videoId] = file!!
        uploads += SeedUpload(v.videoId, u.userId, 2, careerIds.toMutableList())
        return b.ok(v.videoId)
    }

    /** model.athletedetail.Video: one of the user's uploads (partner "Matrix", whose videos the app lets users report) */
    private fun userVideo(up: SeedUpload): Json? {
        val v = s.videoById(up.videoId) ?: return null
        val detail = s.videoDetail(v)
        return linkedMapOf(
            "videoId" to v.videoId, "title" to v.title, "description" to v.description, "thumbnailUrl" to "",
            "durationString" to detail["formattedDuration"], "formattedPublishedOn" to detail["formattedPublishedOn"],
            "viewCount" to v.viewCount, "canonicalUrl" to detail["canonicalUrl"], "externalPartner" to "Matrix",
            "userId" to up.userId, "uploadStatus" to up.uploadStatus
        )
    }

    /** The contest's own highlight videos, else the newest ones; model.video.VideoDetail each */
    private fun bannerVideos(contestId: String?, maxCount: Int): List<Json> {
        val contest = s.seed.contests.firstOrNull { it.contestId.equals(contestId, true) }
        return s.seed.videos.filter { v -> !v.isShort && (contest == null || gameOf(v) === contest) }
            .sortedByDescending { it.publishedOn }.take(maxCount).map { s.videoDetail(it) }
    }

    /** The game a video is of: the last game of its season between its teams that began before it was published. */
    private fun gameOf(v: SeedVideo) = s.seed.contests.filter { c ->
        c.sportSeasonId.equals(v.sportSeasonId, true) && c.date < v.publishedOn &&
            v.schoolIds.all { it.equals(c.homeSchoolId, true) || it.equals(c.awaySchoolId, true) }
    }.maxByOrNull { it.date }

    /** model.video.Career */
    private fun career(a: SeedAthlete): Json {
        val school = s.school(a.schoolId)
        return linkedMapOf(
            "bio" to "", "careerId" to a.careerId, "facebookProfile" to "", "firstName" to a.firstName,
            "gradeClass" to a.grade, "lastName" to a.lastName, "photoUrl" to a.photoUrl,
            "schoolCity" to school?.city.orEmpty(), "schoolColor" to school?.color1.orEmpty(),
            "schoolFormattedName" to school?.let { "${it.name} (${it.city}, ${it.state})" }.orEmpty(),
            "schoolId" to a.schoolId, "schoolMascot" to school?.mascot.orEmpty(), "schoolMascotUrl" to "",
            "schoolName" to school?.name.orEmpty(), "schoolState" to school?.state.orEmpty(),
            "sportsPlayed" to s.seed.athletes.filter { it.careerId == a.careerId }.mapNotNull { s.sport(it.allSeasonId)?.sport }.distinct(),
            "sportsPlayedString" to s.seed.athletes.filter { it.careerId == a.careerId }.mapNotNull { s.sport(it.allSeasonId)?.sport }.distinct().joinToString(", "),
            "twitterHandle" to ""
        )
    }

    /** model.videoupload.VideoUploadTeam: the teams the athlete is on, one a sport season */
    private fun careerTeams(careerId: String?): List<Json> = s.seed.athletes.filter { it.careerId.equals(careerId, true) }.flatMap { a ->
        val school = s.school(a.schoolId)
        val sp = s.sport(a.allSeasonId)
        sp?.seasons.orEmpty().map { ss ->
            linkedMapOf(
                "allSeasonId" to a.allSeasonId, "gender" to sp?.gender.orEmpty(), "level" to sp?.level.orEmpty(),
                "schoolCity" to school?.city.orEmpty(), "schoolColor" to school?.color1.orEmpty(),
                "schoolFormattedName" to school?.let { "${it.name} (${it.city}, ${it.state})" }.orEmpty(),
                "schoolMascot" to school?.mascot.orEmpty(), "schoolMascotUrl" to "", "schoolName" to school?.name.orEmpty(),
                "schoolState" to school?.state.orEmpty(), "season" to sp?.season.orEmpty(), "sport" to sp?.sport.orEmpty(),
                "sportSeasonId" to ss.sportSeasonId, "teamId" to a.schoolId, "year" to ss.year
            )
        }
    }

    /** The length of an uploaded PCM WAV, else a minute */
    private fun wavSeconds(file: ByteArray): Int {
        if (file.size < 44 || String(file, 0, 4) != "RIFF") return 60
        val h = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN)
        return maxOf(1, h.getInt(40) / maxOf(1, h.getInt(28)))
    }

    companion object {
        /** 16-bit mono 8 kHz PCM WAV holding a 440 Hz tone of the given length. */
        fun wav(seconds: Int, rate: Int = 8000): ByteArray {
            val samples = maxOf(seconds, 1) * rate
            val w = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
            w.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            w.putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            w.put("data".toByteArray()).putInt(samples * 2)
            for (i in 0 until samples) w.putShort((8000 * sin(2 * Math.PI * 440 * i / rate)).toInt().toShort())
            return w.array()
        }
    }
}
