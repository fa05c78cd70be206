package com.cydevia.uvpvideowrapper

import android.content.Context
import android.media.AudioTrack
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.obdevex.mpscoreboard.ui.video.PlayVideoConfigImpl
import com.obdevex.mpscoreboard.utils.MpUtil
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.sin
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowWebView
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.LooperMode

/**
 * Plays a 4 s clip (PCM WAV made here, served on loopback) the way the watch screen does it
 * (WatchFragment.loadVideo: setLifecycleOwner/setStateListener, destroy, createPlayerInstance, play
 * with pre-roll ads off), through SportsVideoView -> UVPVideoPlayer -> AviaPlayer -> ExoPlayer, and
 * checks what the screen sees: the state callbacks, isPlaying, duration, a position that advances,
 * and the end of playback (which destroys the player). A second test plays with pre-roll ads on and
 * checks that a failed ad request leaves the content playing.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [SportsVideoViewPlayTest.RealTimeAudioTrack::class, SportsVideoViewPlayTest.RecordingWebView::class])
class SportsVideoViewPlayTest {

    private val server = MockWebServer()
    private val calls = CopyOnWriteArrayList<String>()
    private val listener = RecordingListener() // the view holds it weakly, as a screen's own fragment

    @Before
    fun startServer() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // The UVP config is loaded once per process and kept in a static; each test loads its own
        UVPVideoPlayer::class.java.getDeclaredField("uvpConfig").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun playsLocalClipToTheEnd() {
        val view = play(preRollAds = false, adConfig = """{"modules":[{"name":"Freewheel","enabled":false,"params":[]}]}""")

        waitFor("isPlaying", 20_000) { view.isPlaying }
        assertTrue(calls.toString(), calls.containsAll(listOf("onPlayerReady", "onContentStarted")))
        waitFor("duration", 5_000) { view.duration > 0 }
        assertEquals(4000.0, view.duration.toDouble(), 50.0)

        // The position (updated every 500 ms of clock) moves on while it plays, then playback ends
        waitFor("position > 0", 5_000) { view.currentPosition > 0 }
        val first = view.currentPosition
        waitFor("position to advance from $first", 5_000) { view.currentPosition >= first + 200 }
        assertTrue(view.isPlaying)
        waitFor("onPlaybackComplete", 30_000) { "onPlaybackComplete" in calls }
        val progress = calls.filter { it.startsWith("onContentProgress") }.map { it.substringAfter('(').substringBefore('/').toInt() }
        assertTrue("progress $progress", progress.zipWithNext().all { (a, b) -> b >= a } && progress.last() >= 3000)
        assertTrue("errors: $calls", calls.none { it.startsWith("onError") })
        assertTrue(calls.toString(), calls.indexOf("onPlayerDestroyed") > calls.indexOf("onContentStarted"))
    }

    /**
     * As TeamVideoActivity.loadVideo (pre-roll allowed): the UVP config enables the Freewheel module with an
     * ad call on the local server, and the wrapper asks IMA for the pre-roll. IMA's ad logic is JavaScript
     * from imasdk.googleapis.com run in a WebView; here (no network, and Robolectric's WebView runs no page)
     * it never runs, and IMA then never answers, as on a device offline. So IMA's WebView fails (its
     * renderer goes away), on which IMA fails the ad request with a LOAD error: the wrapper must report it
     * as a warning (no onError) and go on to the content, which starts and plays.
     */
    @Test
    fun failedPreRollAdRequestFallsBackToContent() {
        val adCall = server.url("/ads").toString() + "?[GLOBAL_PARAMS];[CUST_PARAMS]"
        val view = play(preRollAds = true, adConfig = """{"modules":[{"name":"Freewheel","enabled":true,"params":[{"name":"adCallOverride","value":"$adCall"}]}]}""")

        waitFor("the pre-roll ad request", 10_000) { calls.any { it.startsWith("onPrerollAdRequested(" + server.url("/ads")) } }
        val imaPage = { w: WebView -> shadowOf(w).lastLoadedUrl.orEmpty().startsWith("https://imasdk.googleapis.com/") }
        waitFor("IMA's WebView", 10_000) { RecordingWebView.loaded.any(imaPage) }
        assertTrue(calls.toString(), "onContentStarted" !in calls) // content waits for the ad
        val ima = RecordingWebView.loaded.first(imaPage)
        shadowOf(ima).webViewClient.onRenderProcessGone(ima, object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 0
        })

        waitFor("isPlaying", 20_000) { view.isPlaying }
        assertTrue(calls.toString(), calls.containsAll(listOf("onPlayerReady", "onContentStarted")))
        waitFor("position > 0", 5_000) { view.currentPosition > 0 }
        val first = view.currentPosition
        waitFor("position to advance from $first", 5_000) { view.currentPosition >= first + 200 }
        assertTrue(view.isPlaying)
        val warnings = ShadowLog.getLogs().filter { it.msg?.startsWith("Avia warning") == true }.map { it.msg }
        assertTrue("warnings: $warnings", warnings.any { "IMA Ad Error 'IMA WebView encountered an error.'" in it })
        assertTrue(calls.toString(), calls.none { it.startsWith("onVideoAdStateChanged(true") })
    }

    /**
     * As the screens' loadVideo: destroy, the screen's config (its tracking and UVP config URLs pointing
     * here), createPlayerInstance, play. The server holds the UVP config and the clip.
     */
    private fun play(preRollAds: Boolean, adConfig: String): SportsVideoView {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath) {
                "/ad.config.json" -> MockResponse().setBody(adConfig)
                "/clip.wav" -> MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(wav(seconds = 4)))
                else -> MockResponse().setResponseCode(404) // utag.js: no tracking config, playback goes on; /ads: no ad
            }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = SportsVideoView(activity)
        activity.setContentView(view, LayoutParams(640, 360))
        view.setLifecycleOwner(activity)
        view.setStateListener(listener)

        view.destroy(true)
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val config = PlayVideoConfigImpl.createPlayVideoConfigImpl(
            activity, prefs, activity.getSharedPreferences("fmsSharedPrefs", Context.MODE_PRIVATE), Gson(),
            "Clip", server.url("/clip.wav").toString(), null, "guid-1", 4000L, "NFHS", MpUtil.getUsPrivacyString(prefs, activity),
        ).apply {
            isPreRollAdAllowed = preRollAds
            tealiumTrackingConfigUrl = server.url("/utag.js").toString()
            urlToLoadUvpConfigJson = server.url("/ad.config.json").toString()
        }
        view.createPlayerInstance()
        view.play(config)
        return view
    }

    /** Fails unless [done] comes true within [timeoutMs] (real time), or as soon as the screen is told of an error. */
    private fun waitFor(what: String, timeoutMs: Long, done: () -> Boolean) {
        val failed = { calls.any { it.startsWith("onError") } }
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        // The paused main looper (and the clock) moves 20 ms a step; network and playback threads run for real
        while (!done() && !failed()) {
            if (System.currentTimeMillis() > end) fail("waited $timeoutMs ms for $what; callbacks: $calls")
            main.idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        if (failed()) fail("error while waiting for $what; callbacks: $calls")
    }

    /** 16-bit mono 8 kHz PCM WAV holding a 440 Hz tone. */
    private fun wav(seconds: Int, rate: Int = 8000): ByteArray {
        val samples = seconds * rate
        val b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        b.putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) b.putShort((8000 * sin(2 * Math.PI * 440 * i / rate)).toInt().toShort())
        return b.array()
    }

    /**
     * Robolectric's AudioTrack plays whatever is written at once, so ExoPlayer would see the whole
     * clip played as soon as it is buffered. Here the head moves on with the clock from play().
     */
    @Implements(AudioTrack::class)
    class RealTimeAudioTrack : ShadowAudioTrack() {
        @RealObject private lateinit var track: AudioTrack
        private var playedAt = -1L

        @Implementation
        override fun play() {
            super.play()
            if (playedAt < 0) playedAt = SystemClock.uptimeMillis()
        }

        @Implementation
        override fun getPlaybackHeadPosition(): Int {
            val byClock = if (playedAt < 0) 0L else (SystemClock.uptimeMillis() - playedAt) * track.sampleRate / 1000
            return minOf(super.getPlaybackHeadPosition().toLong(), byClock).toInt()
        }
    }

    /** Keeps the WebViews given a page to load, so a test can reach IMA's. */
    @Implements(WebView::class)
    class RecordingWebView : ShadowWebView() {
        @RealObject private lateinit var view: WebView

        @Implementation
        override fun loadUrl(url: String) {
            super.loadUrl(url)
            loaded += view
        }

        companion object { val loaded = CopyOnWriteArrayList<WebView>() }
    }

    private inner class RecordingListener : SportsVideoView.StateListener {
        override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any> = mapOf("page" to "watch_home")
        override fun getObstructions(view: SportsVideoView?): List<View>? = view?.coreAdObstructionList
        override fun onPauseVideo(userRequested: Boolean) { calls += "onPauseVideo" }
        override fun onResumeVideo(userRequested: Boolean) { calls += "onResumeVideo" }
        override fun onPlayerReady() { calls += "onPlayerReady" }
        override fun onContentStarted() { calls += "onContentStarted" }
        override fun onVideoAdStateChanged(isAdPlaying: Boolean) { calls += "onVideoAdStateChanged($isAdPlaying)" }
        override fun onAdTimeUpdated(adLengthInMilli: Long, adCurrentTimeInMilli: Long, formattedTimeRemaining: String?) {}
        override fun onPlaybackComplete() { calls += "onPlaybackComplete" }
        override fun onError(errorMsg: String?) { calls += "onError($errorMsg)" }
        override fun onBuffer(isBuffering: Boolean) { calls += "onBuffer($isBuffering)" }
        override fun onPlayerRecreated(player: IVideoPlayer) { calls += "onPlayerRecreated" }
        override fun onPlayerDestroyed() { calls += "onPlayerDestroyed" }
        override fun onAudioFocusLost() {}
        override fun onContentProgress(currentPositionMs: Int, durationMs: Long) { calls += "onContentProgress($currentPositionMs/$durationMs)" }
        override fun onPrerollAdRequested(adUrlToAvia: String) { calls += "onPrerollAdRequested($adUrlToAvia)" }
    }
}
