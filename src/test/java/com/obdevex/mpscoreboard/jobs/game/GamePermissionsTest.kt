package com.obdevex.mpscoreboard.jobs.game

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.jobs.scores.ScoresRun
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.nativecontest.stats.NativeContestStatsFragment
import com.obdevex.mpscoreboard.ui.scores.ContestWebViewBottomSheetDialog
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Who may report a game's final score (from the Scores tab) and enter its stats (from the
 * game page's Stats tab) follows the signed-in user and the stand-in's state.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
class GamePermissionsTest : BackendTest() {

    companion object {
        /** Cedar Ridge at home to Maple Valley in volleyball: played, its score not reported */
        private const val UNREPORTED = "c0e5c000-0000-4000-8000-000000000008"
    }

    @Test
    fun aTeamsCoachReportsTheFinalScoreFromTheScoresTab() {
        // Cedar Ridge's volleyball coach: the Scores tab opens on the team's latest game
        val main = ScoresRun.startOnTab(backend, "volleyball.coach@example.com", R.id.dest_scores).get()
        ScoresRun.closeTooltip(main)
        reportScore(main).performClick()
        val opened = ScoresRun.nextStarted()!!
        assertEquals(ContestWebViewBottomSheetDialog::class.java.name, opened.component!!.className)
        val url = opened.getStringExtra(ContestWebViewBottomSheetDialog.URL)!!
        assertTrue(url, url.contains("report_final_score.aspx") && url.contains("contestid=$UNREPORTED"))
    }

    @Test
    fun aFanGetsTheRefusal() {
        val main = ScoresRun.startOnTab(backend, "fan@example.com", R.id.dest_scores).get()
        ScoresRun.closeVideoBanner(main)
        ScoresRun.closeTooltip(main)
        // the fan picks the day of the volleyball game in the date strip
        val day = LocalDateTime.parse(backend.game.contest(UNREPORTED)!!.date).format(DateTimeFormatter.ofPattern("EEE MMM d", Locale.US))
        ScoresRun.tapRow(ScoresRun.rows(main, R.id.recycler_view_dates), day)
        reportScore(main).performClick()
        assertTrue(StartApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals("Only the teams' coaches and statisticians can report this score.", message)
        assertTrue(generateSequence { ScoresRun.nextStarted() }.none { it.component?.className == ContestWebViewBottomSheetDialog::class.java.name })
    }

    @Test
    fun aCoachEntersStatsFromTheStatsTab() {
        // Cedar Ridge's volleyball coach, on Cedar Ridge's win at Maple Valley: no stats entered yet
        val page = GamePage.open(backend, "volleyball.coach@example.com", GamePage.PLAYED_MATCH).get()
        GamePage.tab(page, "Stats")
        enterStats(page).performClick()
        val stats = ScoresRun.nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, stats.component!!.className)
        @Suppress("DEPRECATION") val url = stats.getParcelableExtra<WebViewModel>("0")!!.url
        assertTrue(url, url.contains("view_team_stats.aspx") && url.contains("schoolid=${GamePage.CEDAR_RIDGE}") &&
            url.contains("contestid=${GamePage.PLAYED_MATCH}"))
    }

    @Test
    fun aTeamWithNoRosterGetsTheAppsMessage() {
        // Riverbend's athletic director, on Riverbend's win at Cedar Ridge: Riverbend has no football roster
        val page = GamePage.open(backend, "ad@example.com", "c0e5c000-0000-4000-8000-000000000004").get()
        GamePage.tab(page, "Stats")
        enterStats(page).performClick()
        assertTrue(StartApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(page.getString(R.string.enter_stats_not_allowed_because_no_roster), message)
        assertEquals(null, ScoresRun.nextStarted())
    }

    /** The shown Report Score button of a game in the Scores tab's list. */
    private fun reportScore(main: Activity): View {
        val contests = ScoresRun.rows(main, R.id.recycler_view_contests)
        val shown = {
            (0 until contests.childCount).mapNotNull { contests.getChildAt(it).findViewById<View?>(R.id.report_score) }.firstOrNull { it.isShown }
        }
        assertTrue("a Report Score button", StartApp.idleUntil { shown() != null })
        return shown()!!
    }

    /** The Stats tab's Enter Stats button, once it shows. */
    private fun enterStats(page: Activity): View {
        val button = { page.findViewById<TextView?>(R.id.no_stats_coach_button) }
        GamePage.fragmentTexts(page, NativeContestStatsFragment::class.java) { "Enter Stats" in it }
        assertTrue(StartApp.idleUntil { button()?.isShown == true && button()!!.text == "Enter Stats" })
        return button()!!
    }
}
