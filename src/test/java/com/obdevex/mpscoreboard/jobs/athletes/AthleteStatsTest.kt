package com.obdevex.mpscoreboard.jobs.athletes

import android.widget.Spinner
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.jobs.athletes.AthleteSteps.texts
import com.obdevex.mpscoreboard.jobs.athletes.AthleteSteps.waitForText
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.AthleteStatsActivity
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.stats.statleader.AthleteStatLeadersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * An athlete's stats from the athlete page: the career totals, a season's games with the
 * athlete's ranks, and the stat leaders screen, all summed and ranked by the stand-in from the
 * seed's games.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AthleteStatsTest : BackendTest() {

    @Test
    fun statsShowCareerAndSeasonTotalsAndTheStatLeaders() {
        val page = AthleteSteps.openFollowedAthlete(backend, "fan@example.com", "Jordan Reyes")
        waitForText(page.get(), "Full Football Stats")
        AthleteSteps.tap(page.get(), "Full Football Stats")
        val stats = StartApp.runUntil(page) { it is AthleteStatsActivity }.get()
        // the career entry comes first: one row a season and the career totals
        waitForText(stats, "Career")
        assertTrue(StartApp.idleUntil { texts(stats).containsAll(listOf("25-26", "Cedar Ridge", "543", "6", "98")) })
        // each number has room in the table: the stat columns draw beside the season's
        val cells = stats.findViewById<android.view.ViewGroup>(R.id.scrollable_linear_layout)
        assertTrue(StartApp.idleUntil { stats.findViewById<android.view.View>(R.id.horizontal_scrollview).width > 0 })
        val yards = (0 until cells.childCount).map { cells.getChildAt(it) }.filterIsInstance<android.view.ViewGroup>()
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) as android.widget.TextView } }.first { it.text.toString() == "543" }
        assertTrue(yards.width > 0 && yards.height > 0)
        assertTrue(backend.requests("GET", "/gatewayapp/career-season-stats/rollup/v1").first().requestUrl!!
            .queryParameter("gendersport") == "Boys,Football")

        // the season: each game, and the athlete's ranks among the season's athletes
        stats.findViewById<Spinner>(R.id.spinner_select_season).setSelection(1)
        waitForText(stats, "Stat Leaders")
        val season = texts(stats)
        for (t in listOf("25-26 Varsity", "vs. Summit Peak", "@ Maple Valley", "212", "#1 • Metro League", "Varsity Football | Sr. • #7 • QB"))
            assertTrue("the season shows $t: $season", season.any { it.contains(t) })
        // Okafor out-rushed Reyes in the league
        assertTrue(season.contains("#2 • Metro League"))

        stats.findViewById<android.view.View>(R.id.full_stats_leader_click).performClick()
        val leaders = StartApp.runUntil(StartApp.start(org.robolectric.Shadows.shadowOf(stats).nextStartedActivity)) { true }.get()
        assertEquals(AthleteStatLeadersActivity::class.java, leaders.javaClass)
        waitForText(leaders, "Varsity Football")
        val shown = texts(leaders)
        assertTrue(shown.containsAll(listOf("2025", "Sr. • #7 • QB", "Passing Yards", "543", "Metro League", "OR", "National")))
        assertFalse(shown.any { it.contains("null") })
    }
}
