/*
 * Drives My videos and an athlete's video screen under Robolectric against the test backend,
 * checking that untagging, editing and deleting an upload reach both the backend's kept data and
 * the screen, and that a fan's report is stored with its reason. myVideos is the shared entry for
 * three tests: it signs in the parent, opens Contributions, waits for the video count and taps
 * through to My videos. With the looper paused, queued work runs only while the test idles, so
 * each step waits with until or StartApp.idleUntil before asserting. Checks read the screen's
 * texts, the backend's recorded requests and its stored state.
 */
package com.obdevex.mpscoreboard.jobs.videos

import android.widget.TextView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.jobs.videos.VideoJobs.inRow
import com.obdevex.mpscoreboard.jobs.videos.VideoJobs.tapDialogButton
import com.obdevex.mpscoreboard.jobs.videos.VideoJobs.tapRow
import com.obdevex.mpscoreboard.jobs.videos.VideoJobs.texts
import com.obdevex.mpscoreboard.jobs.videos.VideoJobs.until
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.contribution.ContributionActivity
import com.obdevex.mpscoreboard.ui.followingdetail.teamvideo.TeamVideoActivity
import com.obdevex.mpscoreboard.ui.videoadmin.ReportVideoBottomSheetDialog
import com.obdevex.mpscoreboard.ui.videoadmin.MyVideoDetailActivity
import com.obdevex.mpscoreboard.ui.videoadmin.MyVideosActivity
import com.obdevex.mpscoreboard.ui.videoupload.VideoUploadActivity
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Contributions -> My videos -> a video's detail, where its uploader untags an athlete,
 * and deleting a video from My videos. Each change is kept by the stand-in and the screen shows it.
 * A fan reports an uploaded video from an athlete's videos (its options -> Report Video).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MyVideosTest : BackendTest() {

    // each test changes the parent's video: a stand-in of its own
    /** The parent's upload: Avery Lindqvist's match point, with Avery tagged. */
    private val videoId = "71de0000-0000-4000-8000-000000000003"
    /**
     * Expected as the careerId of the untag request, and passed as the career when the fan opens
     * the athlete's videos.
     */
    private val avery = "ca2ee000-0000-4000-8000-000000000002"

    /** From the profile's Contributions (as ProfileActivity opens it) to My videos. */
    private fun myVideos(): org.robolectric.android.controller.ActivityController<android.app.Activity> {
        // main is the controller from which the following activities are looked up.
        val main = VideoJobs.startSignedIn(backend, "parent@example.com")
        // The video count loads after the screen opens, so the next step waits for it to fill.
        ContributionActivity.start(main.get(), 0, 0)
        val contributions = until(main, ContributionActivity::class.java) {
            // An empty count means the load has not finished.
            it.findViewById<TextView>(R.id.videos_count).text.isNotEmpty()
        }
        // The parent has exactly one upload, so row 0 in the list and detail steps below is always
        // that video.
        assertEquals("1", contributions.get().findViewById<TextView>(R.id.videos_count).text.toString())
        contributions.get().findViewById<android.view.View>(R.id.my_videos_click).performClick()
        // The list's count label starts with "1 " once the single upload has loaded; the returned
        // controller is what every test starts from.
        return until(contributions, MyVideosActivity::class.java) { texts(it).any { t -> t.startsWith("1 ") } }
    }

    @Test
    fun uploaderOpensTheirVideoAndUntagsAnAthlete() {
        val list = myVideos()
        // The full list of texts is the failure message, so a miss shows what the screen did
        // display.
        assertTrue(texts(list.get()).toString(), texts(list.get()).contains("Lindqvist's match point kill"))

        tapRow(list.get(), R.id.recycler_view, 0)
        // The detail is ready once the tagged athlete's name appears in its tag list.
        val detail = until(list, MyVideoDetailActivity::class.java) { texts(it).contains("Avery Lindqvist") }
        // The detail loads its tags with this GET, which counts as the first of the two the later
        // wait needs.
        assertTrue(backend.requests("GET", "/gatewayapp/video-career-references/v1").isNotEmpty())

        // Clearing the first tag row asks for confirmation, which tapDialogButton accepts.
        inRow(detail.get(), R.id.recycler_view, 0, R.id.clear).performClick()
        tapDialogButton()
        // the screen asks for the tags again and shows them without Avery
        val refs = { backend.requests("GET", "/gatewayapp/video-career-references/v1").size }
        // Both conditions are needed: a second tags GET shows the screen reloaded, and the name
        // must be absent from that reload.
        assertTrue("untagged", StartApp.idleUntil(5_000) { refs() >= 2 && !texts(detail.get()).contains("Avery Lindqvist") })
        // single() fails the test if no untag request was sent or if more than one was.
        val untag = backend.requests("DELETE", "/gatewayapp/video-career-reference/v1").single().requestUrl!!
        assertEquals(videoId, untag.queryParameter("videoid"))
        assertEquals(avery, untag.queryParameter("careerId"))
        // The video had one tagged athlete, so after the untag its kept careerIds must be empty.
        val kept = backend.videos.uploads.first { it.videoId == videoId }.careerIds
        assertTrue(kept.toString(), kept.isEmpty())
    }

    @Test
    fun editingAVideosDetailsShowsThemInMyVideos() {
        val list = myVideos()
        // The row's three-dots button opens the options dialog.
        inRow(list.get(), R.id.recycler_view, 0, R.id.three_dots).performClick()
        StartApp.idleUntil(2_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Row 0 is edit, by the options order noted in the delete test.
        VideoJobs.tapListRow(VideoJobs.firstList(ShadowDialog.getLatestDialog().window!!.decorView), 0)
        val edit = until(list, VideoUploadActivity::class.java)
        edit.get().findViewById<EditText>(R.id.title).setText("Avery's match point kill")
        // Posting saves the edit; the screen finishes when the save is done.
        edit.get().findViewById<TextView>(R.id.post).performClick()

        // isFinishing turning true is the signal that the save returned.
        assertTrue("saved", StartApp.idleUntil(5_000) { edit.get().isFinishing })
        // back on My videos, which reloads on resume
        list.pause().resume()
        val back = list
        assertTrue(StartApp.idleUntil(5_000) { texts(back.get()).contains("Avery's match point kill") })
        // Exactly one PATCH is expected for the single save.
        val patch = backend.requests("PATCH", "/gatewayapp/video-patch/v1").single()
        assertEquals(videoId, patch.requestUrl!!.queryParameter("videoid"))
        // The backend's stored title must match what the screen shows.
        assertEquals("Avery's match point kill", backend.state.videoById(videoId)!!.title)
        assertTrue(texts(back.get()).toString(), texts(back.get()).contains("Avery's match point kill"))
    }

    @Test
    fun deletingAVideoTakesItOffMyVideos() {
        val list = myVideos()
        inRow(list.get(), R.id.recycler_view, 0, R.id.three_dots).performClick()
        StartApp.idleUntil(2_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // the options: edit, share, delete
        val options = VideoJobs.firstList(ShadowDialog.getLatestDialog().window!!.decorView)
        // Index 2 is delete in the options order; the following tap confirms it.
        VideoJobs.tapListRow(options, 2)
        tapDialogButton()
        // none() also holds on an empty list, so this passes whether the screen shows other rows
        // or none.
        assertTrue("deleted", StartApp.idleUntil(5_000) { texts(list.get()).none { it == "Lindqvist's match point kill" } })
        assertEquals(videoId, backend.requests("DELETE", "/gatewayapp/video-delete/v1").single().requestUrl!!.queryParameter("videoid"))
        // videoById returns null once the delete removed the video from the backend's state.
        assertTrue(backend.state.videoById(videoId) == null)
    }

    @Test
    fun fanReportsAnAthletesVideo() {
        val main = VideoJobs.startSignedIn(backend, "fan@example.com")
        // Opens the athlete's videos in career mode for the tagged athlete, where the parent's
        // upload is listed.
        TeamVideoActivity.startWithCareer(main.get(), "5c4001a0-0000-4000-8000-000000000001", avery, "", "Avery Lindqvist")
        val videos = until(main, TeamVideoActivity::class.java) { texts(it).contains("Lindqvist's match point kill") }
        // The more-options button shows a dialog holding the report entry.
        videos.get().findViewById<android.view.View>(R.id.img_more_options).performClick()
        StartApp.idleUntil(2_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.report_video).performClick()

        // Kept as a lambda so each call re-reads the fragment manager; it is null until the sheet
        // fragment is added and its view built.
        val sheet = { (videos.get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ReportVideoBottomSheetDialog>().firstOrNull()?.view }
        assertTrue("the report sheet", StartApp.idleUntil(2_000) { sheet() != null })
        sheet()!!.findViewById<EditText>(R.id.reason).setText("Not from this match")
        sheet()!!.findViewById<android.view.View>(R.id.send).performClick()
        // Taken from resources, so the check follows the string resource rather than fixed text.
        val submitted = videos.get().getString(R.string.report_video_submitted_msg)
        // Submission is confirmed by a dialog whose message is that string.
        assertTrue("submitted", StartApp.idleUntil(5_000) { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == submitted })
        // single() requires exactly one stored report.
        val report = backend.videos.reports.single()
        assertEquals(videoId, report.videoId)
        // The report is tied to the signed-in fan's user id.
        assertEquals(backend.state.userByEmail("fan@example.com")!!.userId, report.userId)
        assertEquals("Not from this match", report.message)
    }
}
