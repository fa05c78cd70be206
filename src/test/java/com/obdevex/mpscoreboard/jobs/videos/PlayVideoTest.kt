package com.obdevex.mpscoreboard.jobs.videos

import com.cydevia.uvpvideowrapper.SportsVideoView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.jobs.videos.VideoJobs.until
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.video.FullScreenVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The Latest tab's video row plays its video inline; a video played full screen (as the Following tab's, the scores' and the athlete
 * timeline's video items open it): its detail names the stream the stand-in serves, which plays through
 * SportsVideoView and AviaPlayer for the video's length, its position moving on, and the view is counted.
 * (The audio track plays in real time, as on a device: RealTimeAudioTrack.)
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [RealTimeAudioTrack::class])
class PlayVideoTest : BackendTest() {

    @Test
    fun latestVideoRowPlaysInline() {
        val main = VideoJobs.startSignedIn(backend, "fan@example.com")
        // the newest highlight of the fan's teams heads the Latest tab's video row
        val video = backend.state.seed.videos.filter { !it.isShort && it.sport == "Football" }.maxBy { it.publishedOn }
        val player = { VideoJobs.players(main.get().window.decorView).firstOrNull() }
        assertTrue("the video row", StartApp.idleUntil(10_000) { player() != null && VideoJobs.texts(main.get()).contains(video.title) })
        main.get().findViewById<android.view.View>(R.id.video_play_button)?.takeIf { it.isShown }?.performClick()

        assertTrue("the video plays", StartApp.idleUntil(20_000) { player()!!.isPlaying })
        assertTrue(backend.requests("GET", "/media/videos/${video.videoId}.wav").isNotEmpty())
    }

    @Test
    fun fullScreenVideoPlaysItsStreamAndCountsTheView() {
        val video = backend.state.seed.videos.first { !it.isShort }
        val views = video.viewCount
        val main = VideoJobs.startSignedIn(backend, "fan@example.com")

        FullScreenVideoActivity.start(main.get(), video.videoId)
        val screen = until(main, FullScreenVideoActivity::class.java)
        val player = screen.get().findViewById<SportsVideoView>(R.id.sports_video_view)
        assertTrue("the video plays", StartApp.idleUntil(20_000) { player.isPlaying })
        assertTrue("its length", StartApp.idleUntil(5_000) { player.duration > 0 })
        assertEquals(video.duration * 1000.0, player.duration.toDouble(), 50.0)
        assertTrue("it plays on", StartApp.idleUntil(5_000) { player.currentPosition > 0 })
        val first = player.currentPosition
        assertTrue("it plays on from $first", StartApp.idleUntil(5_000) { player.currentPosition >= first + 200 })

        assertTrue(backend.requests("GET", "/media/videos/${video.videoId}.wav").isNotEmpty())
        assertTrue(StartApp.idleUntil(5_000) { backend.requests("POST", "/videos/${video.videoId}/view-counts/increment/v1").isNotEmpty() })
        assertEquals(views + 1, video.viewCount)
        val shown = VideoJobs.texts(screen.get())
        assertTrue(shown.toString(), shown.contains(video.title))
        // no ad plays (the ad stand-ins fill nothing), so the ad countdown isn't shown, nor its format
        assertTrue(shown.toString(), shown.none { it.startsWith("Ad ·") || "%1\$s" in it })
    }

    @Test
    fun aVideoSeekedBackPlaysOnFromWhatItHasLoaded() {
        val video = backend.state.seed.videos.first { !it.isShort }
        val main = VideoJobs.startSignedIn(backend, "fan@example.com")
        FullScreenVideoActivity.start(main.get(), video.videoId)
        val player = until(main, FullScreenVideoActivity::class.java).get().findViewById<SportsVideoView>(R.id.sports_video_view)
        assertTrue("it plays to 2 s", StartApp.idleUntil(20_000) { player.isPlaying && player.currentPosition >= 2000 })
        val loads = backend.requests("GET", "/media/videos/${video.videoId}.wav").size

        // the player keeps what it played in its back buffer (AviaLoadControl), so no new load
        player.seekTo(500)
        assertTrue("it plays on from 0.5 s", StartApp.idleUntil(5_000) { player.isPlaying && player.currentPosition in 700..1900 })
        assertEquals(loads, backend.requests("GET", "/media/videos/${video.videoId}.wav").size)
    }
}
