/*
 * Robolectric tests of scoreboards on the Scores tab. The first test walks AddScoreboardActivity
 * through a sport dialog and a state list dialog, then into SelectScoreboardEntityActivity, which
 * is started for a result. Robolectric does not route that result back, so the test hands it over
 * with receiveResult before adding. The new pill is then looked up in the main screen's list. The
 * second test opens ScoreboardDetailActivity directly with a ScoreboardEntity and checks its
 * title, the date request built from the entity's fields and the contests shown.
 */
package com.obdevex.mpscoreboard.jobs.scores

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.scoreboard.ScoreboardEntity
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.scores.addscoreboard.AddScoreboardActivity
import com.obdevex.mpscoreboard.ui.scores.addscoreboard.SelectScoreboardEntityActivity
import com.obdevex.mpscoreboard.ui.scores.scoreboard.ScoreboardDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Adding a scoreboard (sport, state, then a league of the state's
 * groupings) puts its pill on the Scores tab; a scoreboard's page shows its contests by date.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ScoreboardTest : BackendTest() {

    @Test
    fun aScoreboardAddedBySportStateAndLeagueAppearsAsAPill() {
        val main = ScoresRun.startOnTab(backend, "fan@example.com", R.id.dest_scores).get()
        // Passing 2 waits until at least two pills are laid out, so the Add Scoreboard pill is
        // there to tap.
        val pills = ScoresRun.rows(main, R.id.recycler_view_scoreboards, 2)
        ScoresRun.closeTooltip(main)
        ScoresRun.tapRow(pills, "Add Scoreboard")
        // nextStarted skips the permission prompts the main screen queues, so the intent here is
        // the one the pill started.
        val add = StartApp.start(ScoresRun.nextStarted()!!).get()
        assertEquals(AddScoreboardActivity::class.java, add.javaClass)

        // the sport: Football from the boys' list
        add.findViewById<View>(R.id.sport_container).performClick()
        StartApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ScoresRun.tapRow(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view_boys), "Football")
        // The state field only appears after a sport is picked, so its visibility shows the pick
        // was applied.
        StartApp.idleUntil { add.findViewById<TextView>(R.id.select_state).isShown }
        assertEquals("Football", add.findViewById<TextView>(R.id.select_sport).text.toString())

        // the state: Oregon
        add.findViewById<View>(R.id.select_state).performClick()
        StartApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val states = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The position comes from the same string array the dialog lists, not from a fixed number,
        // so it follows any reordering of the states.
        val oregon = add.resources.getStringArray(R.array.states).indexOf("Oregon")
        states.performItemClick(null, oregon, oregon.toLong())
        StartApp.idleUntil { add.findViewById<View>(R.id.select_sort_by).isShown }

        // sort by: the state's leagues and metros for boys' football, from the stand-in's schools and teams
        add.findViewById<View>(R.id.select_sort_by).performClick()
        // The for-result record is kept because its intent is needed again to deliver the result.
        val forResult = shadowOf(add).nextStartedActivityForResult
        val select = StartApp.start(forResult.intent)
        assertEquals(SelectScoreboardEntityActivity::class.java, select.get().javaClass)
        val tabs = select.get().findViewById<TabLayout>(R.id.tab_layout)
        assertTrue(StartApp.idleUntil { tabs.tabCount == 2 })
        val grouping = backend.requests("GET", "/gatewayapp/groupings/state-sports/v1").last().requestUrl!!
        // The state code OR is sent rather than the name picked, and gender and sport are sent
        // lower-cased and joined by a comma.
        assertEquals("OR", grouping.queryParameter("statecode"))
        assertEquals("boys,football", grouping.queryParameter("gendersport"))
        assertEquals(listOf("Metro", "League"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Tab index 1 is "League", per the order asserted just above.
        tabs.getTabAt(1)!!.select()
        StartApp.idleUntil { ScoresRun.withText(select.get().window.decorView, "Metro League") != null }
        // The matching text is a child of the row, so the click goes to its parent.
        ScoresRun.withText(select.get().window.decorView, "Metro League")!!.let { (it.parent as View).performClick() }
        StartApp.idleUntil { select.get().isFinishing }
        // The picked entity reaches the add screen only through this call; the label then combines
        // state code, grouping and league name.
        shadowOf(add).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(select.get()).resultIntent)
        assertEquals("OR League - Metro League", add.findViewById<TextView>(R.id.scoreboard_info).text.toString())

        add.findViewById<View>(R.id.add_scoreboard).performClick()
        // The add tap finishes the screen synchronously, with no idling needed.
        assertTrue(add.isFinishing)
        // The pill appears in the list taken from the main screen before the add screen opened.
        assertTrue("the new scoreboard's pill", StartApp.idleUntil { ScoresRun.withText(pills, "Metro League") != null })
    }

    @Test
    fun aScoreboardPageShowsItsContestsByDate() {
        val main = ScoresRun.startOnTab(backend, "fan@example.com", R.id.dest_scores).get()
        // the page as a Metro League pill opens it (the pill holds the scoreboard the user added)
        ScoreboardDetailActivity.start(main, ScoreboardEntity("7", "League", "metro-league", "Metro League", "", "Football", "Boys", ""))
        val page = StartApp.start(ScoresRun.nextStarted()!!).get() as AppCompatActivity
        assertEquals("Metro League", page.supportActionBar!!.title)
        // The subtitle is "Varsity" plus the sport; the entity's gender does not appear in it.
        assertEquals("Varsity Football", page.supportActionBar!!.subtitle)

        val contests = ScoresRun.rows(page, R.id.recycler_view_scoreboards)
        val dates = backend.requests("GET", "/gatewayapp/contest-ids-grouped-by-date-by-context/v1").last().requestUrl!!
        // The date request's context and id come from the entity's first and third arguments.
        assertEquals("7", dates.queryParameter("context"))
        assertEquals("metro-league", dates.queryParameter("id"))
        // the nearest day with league games, its contests from the basic scoreboard answer
        assertTrue(backend.requests("POST", "/gatewayapp/scoreboard-contests-by-ids/basic/v1").isNotEmpty())
        val texts = ScoresRun.texts(page)
        // Rows start with the team name and may carry more text after it, so prefixes are matched.
        assertTrue(texts.toString(), texts.any { it.startsWith("Maple Valley") } && texts.any { it.startsWith("Riverbend") })
        // Summit Peak has no contest that day in this league, so its name must not appear.
        assertFalse(texts.contains("Summit Peak"))
        assertTrue(contests.childCount >= 1)
        (page.findViewById<ViewGroup>(R.id.recycler_view_dates)).let { assertTrue(it.childCount >= 2) }
    }
}
