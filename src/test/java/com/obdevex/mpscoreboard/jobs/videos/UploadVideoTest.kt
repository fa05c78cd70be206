package com.obdevex.mpscoreboard.jobs.videos

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.jobs.videos.VideoJobs.texts
import com.obdevex.mpscoreboard.jobs.videos.VideoJobs.until
import com.obdevex.mpscoreboard.start.OfflineGeocoder
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.followingdetail.teamvideo.TeamVideoActivity
import com.obdevex.mpscoreboard.ui.videoadmin.MyVideosActivity
import com.obdevex.mpscoreboard.ui.videoupload.VideoUploadActivity
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Issue 19, job 4: an athlete posts a video from their videos (TeamVideoActivity, career mode, "post a
 * video"): the system picker (the OS's part, played here) hands back the file, which is prepared
 * (compressed), titled, tagged with the athlete and uploaded; the upload then shows in My videos.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [OfflineGeocoder::class])
class UploadVideoTest {

    companion object {
        private lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = Backend().start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.shutdown()
    }

    /** A 3 s 8 kHz 16-bit mono PCM WAV (silence), as the picked video */
    private fun pickedFile(): Uri {
        val samples = 3 * 8000
        val w = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        w.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        w.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        w.put("data".toByteArray()).putInt(samples * 2)
        val file = File(StartApp.app.cacheDir, "picked.wav").apply { writeBytes(w.array()) }
        return Uri.fromFile(file)
    }

    @Test
    fun athletePostsAVideoThatShowsInMyVideos() {
        val main = VideoJobs.startSignedIn(backend, "athlete@example.com")
        // the device's network, which the upload's time estimate reads (its upstream bandwidth)
        val connectivity = StartApp.app.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            android.net.NetworkCapabilities.Builder().setLinkUpstreamBandwidthKbps(2_000).build())
        val jordan = backend.state.seed.athletes.first { it.firstName == "Jordan" }
        TeamVideoActivity.startWithCareer(main.get(), jordan.schoolId, jordan.careerId, "", "Jordan Reyes", "", "Cedar Ridge (Ashford, OH)", true)
        val videos = until(main, TeamVideoActivity::class.java)

        // the system's video picker answers with the picked file
        val picker = shadowOf(videos.get()).nextStartedActivityForResult
        shadowOf(videos.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(pickedFile()))
        val upload = until(videos, VideoUploadActivity::class.java)
        val screen = upload.get()
        assertEquals("1 " + screen.getString(R.string.athlete), screen.findViewById<TextView>(R.id.tag_athletes_count).text.toString())
        screen.findViewById<EditText>(R.id.title).setText("Reyes runs it back")
        screen.findViewById<EditText>(R.id.description).setText("Kick return for six against Maple Valley.")
        screen.findViewById<TextView>(R.id.post).performClick()

        // the video is prepared, then the user goes on and it is uploaded
        val button = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.button) }
        assertTrue("prepared", StartApp.idleUntil(10_000) { button()?.text?.toString() == screen.getString(R.string.button_continue) })
        button()!!.performClick()
        assertTrue("uploaded", StartApp.idleUntil(10_000) { button()?.text?.toString() == screen.getString(R.string.got_it) })

        val posted = backend.state.seed.videos.single { it.title == "Reyes runs it back" }
        val kept = backend.videos.uploads.single { it.videoId == posted.videoId }
        assertEquals(listOf(jordan.careerId), kept.careerIds)
        assertEquals(backend.state.userByEmail("athlete@example.com")!!.userId, kept.userId)
        assertEquals(3, posted.duration)

        button()!!.performClick()
        MyVideosActivity.start(screen)
        // the athlete's seed upload and this one
        val count = "2 " + screen.getString(R.string.videos)
        val mine = until(upload, MyVideosActivity::class.java) { texts(it).contains(count) }
        assertTrue(texts(mine.get()).toString(), texts(mine.get()).contains(count))
    }
}
