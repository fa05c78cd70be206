/*
 * Posts videos through the upload screen under Robolectric and checks what the test backend keeps
 * and what My videos then shows. post is the shared final step: it fills in the title and
 * description, taps post, and steps through the dialog whose one button reads continue once the
 * file is prepared and got it once it is uploaded. The athlete test enters from the athlete's own
 * videos, where the picked clip leads straight to the upload screen with the athlete already
 * tagged. The coach test enters from the team's videos and tags through the tag screen, its roster
 * and its search, starting each recorded intent with StartApp.start and handing each result back
 * with VideoJobs.returnResult.
 */
package com.obdevex.mpscoreboard.jobs.videos

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.jobs.videos.VideoJobs.texts
import com.obdevex.mpscoreboard.jobs.videos.VideoJobs.until
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.followingdetail.teamvideo.TeamVideoActivity
import com.obdevex.mpscoreboard.ui.videoadmin.MyVideoDetailActivity
import com.obdevex.mpscoreboard.ui.videoadmin.MyVideosActivity
import com.obdevex.mpscoreboard.ui.videoupload.TagAthleteActivity
import com.obdevex.mpscoreboard.ui.videoupload.athletesearch.VideoUploadAthleteSearchActivity
import com.obdevex.mpscoreboard.ui.videoupload.athletesearch.VideoUploadRosterActivity
import android.view.View
import android.view.inputmethod.EditorInfo
import com.obdevex.mpscoreboard.ui.videoupload.VideoUploadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * An athlete posts a video from their videos (TeamVideoActivity, career mode, "post a
 * video"): the system picker (the OS's part, played in StartApp.startProcess) hands back the file, which is prepared
 * (compressed), titled, tagged with the athlete and uploaded; the upload then shows in My videos. A coach posts
 * one from the team's videos, tagging athletes from the team's roster and by a search on the tag screens.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UploadVideoTest : BackendTest() {

    /** Posts the video on the upload screen: it is prepared, then the user goes on and it is uploaded. */
    private fun post(screen: Activity, title: String) {
        // The title is the only field the tests later match on.
        screen.findViewById<EditText>(R.id.title).setText(title)
        screen.findViewById<EditText>(R.id.description).setText("Kick return for six against Maple Valley.")
        // Posting starts preparing the file and shows the dialog polled below.
        screen.findViewById<TextView>(R.id.post).performClick()
        // Re-reads the latest dialog on every call, so it always follows the dialog currently
        // shown.
        val button = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.button) }
        // The button reads continue only once preparation is done; up to 10 seconds are allowed
        // for it.
        assertTrue("prepared", StartApp.idleUntil(10_000) { button()?.text?.toString() == screen.getString(R.string.button_continue) })
        // Continuing starts the upload itself.
        button()!!.performClick()
        // The same button reads got it once the upload has finished.
        assertTrue("uploaded", StartApp.idleUntil(10_000) { button()?.text?.toString() == screen.getString(R.string.got_it) })
        button()!!.performClick()
    }

    @Test
    fun athletePostsAVideoThatShowsInMyVideos() {
        val main = VideoJobs.startSignedIn(backend, "athlete@example.com")
        // The athlete is picked by first name; their ids drive both the screen start and the
        // checks.
        val jordan = backend.state.seed.athletes.first { it.firstName == "Jordan" }
        // The next wait expects the upload screen to follow from here without any tap.
        TeamVideoActivity.startWithCareer(main.get(), jordan.schoolId, jordan.careerId, "", "Jordan Reyes", "", "Cedar Ridge (Ashford, OH)", true)
        val videos = until(main, TeamVideoActivity::class.java)

        // the system's video picker answers with the device's clip (StartApp.startProcess)
        val upload = until(videos, VideoUploadActivity::class.java)
        val screen = upload.get()
        // "1 athlete" shows that the upload screen arrived with the signed-in athlete already
        // tagged.
        assertEquals("1 " + screen.getString(R.string.athlete), screen.findViewById<TextView>(R.id.tag_athletes_count).text.toString())
        post(screen, "Reyes runs it back")

        // single() requires that exactly one video carries the new title, so the post was stored
        // once.
        val posted = backend.state.seed.videos.single { it.title == "Reyes runs it back" }
        val kept = backend.videos.uploads.single { it.videoId == posted.videoId }
        // The only tag is the athlete who posted.
        assertEquals(listOf(jordan.careerId), kept.careerIds)
        // The upload is kept under the poster's user id.
        assertEquals(backend.state.userByEmail("athlete@example.com")!!.userId, kept.userId)
        assertEquals(3, posted.duration)

        // My videos is opened from the upload screen, which is why the wait below follows upload.
        MyVideosActivity.start(screen)
        // the athlete's seed upload and this one
        val count = "2 " + screen.getString(R.string.videos)
        val mine = until(upload, MyVideosActivity::class.java) { texts(it).contains(count) }
        assertTrue(texts(mine.get()).toString(), texts(mine.get()).contains(count))
    }

    @Test
    fun coachTagsAthletesFromTheRosterAndBySearch() {
        val main = VideoJobs.startSignedIn(backend, "coach@example.com")
        // Cedar Ridge's football team, whose roster has Jordan Reyes
        val jordan = backend.state.seed.athletes.first { it.firstName == "Jordan" }
        // Found by first name so the search step can be checked against their career id.
        val marcus = backend.state.seed.athletes.first { it.firstName == "Marcus" }
        // The sport is looked up by the athlete's all-season id; !! fails the test if it is not
        // found.
        val football = backend.state.sport(jordan.allSeasonId)!!
        // The team's videos open on the sport's first season.
        TeamVideoActivity.start(main.get(), jordan.schoolId, football.seasons.first().sportSeasonId, "", jordan.allSeasonId,
            football.season, "Cedar Ridge", football.level, football.gender, football.sport)
        val videos = until(main, TeamVideoActivity::class.java)
        videos.get().findViewById<View>(R.id.video_upload).performClick()
        val upload = until(videos, VideoUploadActivity::class.java).get()

        upload.findViewById<View>(R.id.tag_athletes).performClick()
        // Robolectric records started activities without launching them, so each one is read from
        // its intent and started here.
        val toTag = VideoJobs.startedIntent(videos, TagAthleteActivity::class.java)
        val tag = StartApp.start(toTag).get()
        // from the team's roster
        tag.findViewById<View>(R.id.add_from_roster_container).performClick()
        val toRoster = VideoJobs.startedIntent(videos, VideoUploadRosterActivity::class.java)
        val roster = StartApp.start(toRoster).get()
        // The roster loads asynchronously, so the tap waits for the first athlete's name.
        assertTrue("the roster", StartApp.idleUntil(5_000) { texts(roster).contains("Jordan Reyes") })
        // Tapping row 0 selects the one athlete the test needs from the roster.
        VideoJobs.tapRow(roster, R.id.roster_list, 0)
        roster.findViewById<View>(R.id.done).performClick()
        // Hands the roster's result back to the tag screen, as the system would on return.
        VideoJobs.returnResult(tag, roster, toRoster)
        // by a search in a sport
        tag.findViewById<View>(R.id.tap_to_tag_container).performClick()
        val toSearch = VideoJobs.startedIntent(videos, VideoUploadAthleteSearchActivity::class.java)
        val search = StartApp.start(toSearch).get()
        search.findViewById<View>(R.id.select_sport).performClick()
        StartApp.idleUntil(2_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The Football row is found by its index in the boys' sports array that backs the dialog's
        // list.
        val boys = search.resources.getStringArray(R.array.boys_sports)
        VideoJobs.tapListRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_boys), boys.indexOf("Football"))
        // Triggers the search as the keyboard's search key would.
        search.findViewById<EditText>(R.id.search).apply { setText("Okafor") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue("found", StartApp.idleUntil(5_000) { texts(search).contains("Marcus Okafor") })
        // Selects the first search result, the athlete found by last name.
        VideoJobs.tapRow(search, R.id.recycler_view, 0)
        search.findViewById<View>(R.id.done).performClick()
        VideoJobs.returnResult(tag, search, toSearch)
        // "(2)" confirms that both returns added one athlete each to the tag screen.
        assertTrue(texts(tag).toString(), texts(tag).contains(tag.getString(R.string.tagged) + " (2)"))
        tag.findViewById<View>(R.id.close).performClick()
        // Closing the tag screen returns both tags to the upload screen.
        VideoJobs.returnResult(upload, tag, toTag)
        // The upload screen counts the tags it was given back.
        assertEquals("2 " + upload.getString(R.string.athletes), upload.findViewById<TextView>(R.id.tag_athletes_count).text.toString())

        post(upload, "Okafor and Reyes on the kick return")
        val posted = backend.state.seed.videos.single { it.title == "Okafor and Reyes on the kick return" }
        // Kept in roster-then-search order, the order in which they were tagged.
        assertEquals(listOf(jordan.careerId, marcus.careerId), backend.videos.uploads.single { it.videoId == posted.videoId }.careerIds)
        // the video's tags, as its detail in My videos shows them
        MyVideosActivity.start(upload)
        val mine = until(videos, MyVideosActivity::class.java) { texts(it).contains(posted.title) }
        VideoJobs.tapRow(mine.get(), R.id.recycler_view, 0)
        // The detail is ready once its tag list has both tagged athletes.
        val detail = until(mine, MyVideoDetailActivity::class.java) {
            it.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter?.itemCount == 2
        }
        // Reads the names from rows 0 and 1 in display order.
        val tagged = (0..1).map { (VideoJobs.inRow(detail.get(), R.id.recycler_view, it, R.id.athlete_name) as TextView).text.toString() }
        assertEquals(listOf("Jordan Reyes", "Marcus Okafor"), tagged)
        // The latest tags request names the new video, so the detail loaded this upload's tags.
        assertEquals(posted.videoId, backend.requests("GET", "/gatewayapp/video-career-references/v1").last().requestUrl!!.queryParameter("videoid"))
    }
}
