package com.obdevex.mpscoreboard.jobs.scores

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.scores.ScoresFragment
import com.obdevex.mpscoreboard.ui.scores.calendar.CalendarBottomSheetDialog
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The Scores tab shows the followed teams' contests by date (a contest
 * opens the game page), and the calendar moves the list to the picked date; a turned screen
 * closes the calendar sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
// a phone-sized screen: the contest list sits between the pills and the video banner
@Config(qualifiers = "w411dp-h891dp")
class ScoresTabTest : BackendTest() {

    @Test
    fun scoresTabShowsTheFollowedTeamsContestsByDateAndOpensTheGamePage() {
        val main = ScoresRun.startOnTab(backend, "fan@example.com", R.id.dest_scores).get()
        ScoresRun.closeVideoBanner(main)
        val contests = ScoresRun.rows(main, R.id.recycler_view_contests)

        // the dates of the followed teams' contests (Cedar Ridge football and volleyball), the nearest one chosen
        val asked = backend.requests("POST", "/gatewayapp/contest-ids-grouped-by-date-by-all-season-teams/v1").last().body.clone().readUtf8()
        assertTrue(asked, asked.contains("a5ea5000-0000-4000-8000-00000000f002"))
        val texts = ScoresRun.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Fri Oct 10", "Cedar Ridge  (2-1-0)", "Maple Valley  (0-1-0)", "Varsity Football")))
        // the live game shows the score of its last in-game update
        assertTrue(texts.toString(), texts.containsAll(listOf("Live", "14", "10")) && "--" !in texts)

        // the banner's video is counted by its own id: a highlight of the followed team, Cedar Ridge
        val counted = { backend.requests.lastOrNull { it.method == "POST" && it.path!!.matches(Regex("/videos/[^/]+/view-counts/increment/v1")) }?.path?.split('/')?.get(2) }
        assertTrue(StartApp.idleUntil { counted() != null })
        assertTrue(counted(), backend.state.seed.videos.any { !it.isShort && it.videoId == counted() && "5c4001a0-0000-4000-8000-000000000001" in it.schoolIds })

        // the first visit's tooltip goes once "Got it" is tapped
        ScoresRun.closeTooltip(main)
        assertFalse(main.findViewById<View>(R.id.tooltip).isShown)
        assertFalse(MpSharedPrefs.showScoresTabTooltip(PreferenceManager.getDefaultSharedPreferences(main)))

        contests.getChildAt(0).performClick()
        val opened = ScoresRun.nextStarted()!!
        assertEquals(NativeContestActivity::class.java.name, opened.component!!.className)
        assertEquals("c0e5c000-0000-4000-8000-000000000006", opened.getStringExtra(NativeContestActivity.CONTEST_ID))
    }

    @Test
    fun theDateStripMovesTheListToThePickedDate() {
        val main = ScoresRun.startOnTab(backend, "fan@example.com", R.id.dest_scores).get()
        ScoresRun.closeVideoBanner(main)
        ScoresRun.closeTooltip(main)

        // the strip shows several dates side by side; Wednesday October 8 (2025): Cedar Ridge's volleyball game.
        // (The calendar reaches back only to this season's August, so last season's games are picked here.)
        val strip = ScoresRun.rows(main, R.id.recycler_view_dates, 3)
        ScoresRun.tapRow(strip, "Wed Oct 8")

        assertTrue(StartApp.idleUntil {
            backend.requests("POST", "/gatewayapp/scoreboard-contests-by-ids/v1").last().body.clone().readUtf8()
                .contains("c0e5c000-0000-4000-8000-000000000008")
        })
        StartApp.idleUntil { ScoresRun.texts(main).contains("Varsity Girls Volleyball") }
        val texts = ScoresRun.texts(main)
        assertTrue(texts.toString(), texts.contains("Varsity Girls Volleyball"))
        assertFalse(texts.contains("Varsity Football"))
    }

    @Test
    fun aTurnedScreenClosesTheCalendarSheet() {
        val main = ScoresRun.startOnTab(backend, "fan@example.com", R.id.dest_scores)
        ScoresRun.closeVideoBanner(main.get())
        ScoresRun.closeTooltip(main.get())
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val fragments = { all((main.get() as FragmentActivity).supportFragmentManager) }
        fragments().first { it is ScoresFragment }.requireView().findViewById<Toolbar>(R.id.toolbar)
            .menu.performIdentifierAction(R.id.action_calendar, 0)
        assertTrue(StartApp.idleUntil { fragments().any { it is CalendarBottomSheetDialog } })

        main.recreate()
        StartApp.idleUntil(2_000) { false }
        assertFalse(fragments().any { it is CalendarBottomSheetDialog })
        ScoresRun.rows(main.get(), R.id.recycler_view_contests)
    }
}
