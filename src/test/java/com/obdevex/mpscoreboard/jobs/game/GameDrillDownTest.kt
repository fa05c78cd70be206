/*
 * Follows the links out of a played game's page and checks its banner video, always as a signed-in
 * fan on GamePage.PLAYED. A tap on a header image or a top-performer row starts an activity, which
 * GamePage.next runs until it shows. Its texts are polled through StartApp.visibleTexts inside
 * idleUntil, because the paused looper runs the loads only while idling. The backend's recorded
 * requests then show which ids and paths each screen asked for, and in which order.
 */
package com.obdevex.mpscoreboard.jobs.game

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.TeamContestActivity
import com.obdevex.mpscoreboard.ui.nativecontest.drilldowns.roster.MiniAthleteActivity
import com.obdevex.mpscoreboard.ui.nativecontest.recap.RecapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** The game page's drill-downs (a team's mini page, an athlete's mini page) and its banner videos. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GameDrillDownTest : BackendTest() {

    @Test
    fun aTeamOpensItsMiniPageWithRecordScheduleAndRoster() {
        val controller = GamePage.open(backend, "fan@example.com", GamePage.PLAYED)
        // Cedar Ridge, the away team, on the header's left
        controller.get().findViewById<View>(R.id.live_game_bg_team_1_image).performClick()
        val team = GamePage.next(controller, TeamContestActivity::class.java)
        // A lambda, so each call reads the views again after more idling instead of keeping the
        // first snapshot.
        val texts = { StartApp.visibleTexts(team.get().window.decorView) }
        // The team's name line is the signal that the detail has loaded; the checks after it read
        // only once.
        assertTrue(StartApp.idleUntil { "Cedar Ridge • Cougars" in texts() })
        // The full list of visible texts is the failure message, so a missing entry shows what was
        // there instead.
        assertTrue(texts().toString(), texts().containsAll(listOf("2-1-0", "66.7 Win %", "2nd in Metro", "Summit Peak", "W 28-14", "Maple Valley", "W 24-21", "Roster by Class", "2 Followers")))
        // a claimed team: its head coach, and no notice of an unclaimed one
        assertTrue(texts().toString(), "Head Coach: Morgan Hale" in texts())
        // No visible text may start with the unclaimed-team notice.
        assertFalse(texts().toString(), texts().any { it.startsWith("This team has not been claimed") })
        // The last detail request belongs to the tapped team; the request must have a URL for the
        // id to be read.
        val detail = backend.requests("GET", "/gatewayapp/team-info-detail/v1").last().requestUrl!!
        assertEquals(GamePage.CEDAR_RIDGE, detail.queryParameter("teamid"))

        // the full roster, and an athlete of it
        team.get().findViewById<View>(R.id.full_roster).performClick()
        // The roster shows in a dialog. Before any dialog exists, the safe calls and orEmpty give
        // an empty list, so the check is false instead of throwing.
        val athlete = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { StartApp.visibleTexts(it) }.orEmpty().contains("Jordan Reyes") }
        assertTrue(StartApp.idleUntil { athlete() })
        // The roster comes from the public roster endpoint.
        assertTrue(backend.requests("GET", "/gatewayapp/team-rosters/public/v1").isNotEmpty())
    }

    @Test
    fun anAthleteOpensTheMiniAthletePage() {
        val controller = GamePage.open(backend, "fan@example.com", GamePage.PLAYED)
        val page = controller.get()
        // Waits until the recap shows the athlete, so the top-performers list has a child to tap;
        // before that, getChildAt(0) is null.
        GamePage.fragmentTexts(page, RecapFragment::class.java) { "Jordan Reyes" in it }
        page.findViewById<RecyclerView>(R.id.recycler_view_top_performers).getChildAt(0).performClick()
        val mini = GamePage.next(controller, MiniAthleteActivity::class.java)
        val texts = { StartApp.visibleTexts(mini.get().window.decorView) }
        assertTrue(StartApp.idleUntil { "Jordan Reyes" in texts() })
        // The athlete's school, class, sport, team and follower count must all be visible.
        assertTrue(texts().toString(), texts().containsAll(listOf("Beaverton (OR)", "Senior", "Football", "Cedar Ridge • Cougars", "1 Follower")))
        // The mini page was loaded for the tapped athlete's career id.
        assertEquals("ca2ee000-0000-4000-8000-000000000001",
            backend.requests("GET", "/gatewayapp/career-info-detail/v1").last().requestUrl!!.queryParameter("careerid"))
    }

    @Test
    fun thePageLoadsTheGamesBannerVideo() {
        GamePage.open(backend, "fan@example.com", GamePage.PLAYED)
        // the game's highlights (Cedar Ridge 24, Maple Valley 21) are the banner: the page asks for its detail to play it
        val banner = { backend.requests.indexOfLast { it.path!!.startsWith("/gatewayapp/banner-videos/v1?contestId=${GamePage.PLAYED}") } }
        // Only requests from the banner lookup on count, so the video's detail fetch must follow
        // it; a fetch made before the lookup fails the check.
        assertTrue(StartApp.idleUntil {
            banner() >= 0 && backend.requests.drop(banner()).any { it.path == "/videos/71de0000-0000-4000-8000-000000000001/v1" }
        })
    }
}
