package com.obdevex.mpscoreboard.jobs.scores

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.urbanairship.UAirship
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.jobs.videos.RealTimeAudioTrack
import com.obdevex.mpscoreboard.jobs.videos.VideoJobs
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * The Watch tab shows the games of the week with the selected week's header
 * (contest-header of the game page's stand-in); the week selector switches the game and View box
 * score opens its game page.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [RealTimeAudioTrack::class])
class WatchTabTest : BackendTest() {

    /** The shown dialog that holds the view [id] (another, such as the consent notice, may show beside it) */
    private fun dialogWith(id: Int) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View?>(id) != null }

    @Test
    fun watchTabShowsTheWeeksGameAndTheWeekSelectorSwitchesIt() {
        val main = ScoresRun.startOnTab(backend, "fan@example.com", R.id.dest_watch).get()
        assertTrue(StartApp.idleUntil { backend.requests("GET", "/gatewayapp/contest-header/v1").isNotEmpty() })
        assertTrue(StartApp.idleUntil { main.findViewById<View?>(R.id.view_box_score)?.isShown == true })
        // no week is the current one: the first week's game, Maple Valley at Cedar Ridge
        assertEquals("c0e5c000-0000-4000-8000-000000000006",
            backend.requests("GET", "/gatewayapp/contest-header/v1").last().requestUrl!!.queryParameter("contestid"))
        assertEquals("Week 1:", main.findViewById<TextView>(R.id.week_label).text.toString())
        val texts = ScoresRun.texts(main)
        assertTrue(texts.toString(), texts.none { it.contains("Live game") || it == "Score1" || it == "Fan chat counter" })
        // the live game's stream plays: the stand-in serves it, the player plays it, and no "You're early!" shows
        assertTrue(StartApp.idleUntil { backend.requests("GET", "/media/games/c0e5c000-0000-4000-8000-000000000006.wav").isNotEmpty() })
        assertTrue("the stream plays", StartApp.idleUntil(20_000) { VideoJobs.players(main.window.decorView).any { it.isPlaying } })
        assertTrue(ShadowDialog.getShownDialogs().filter { it.isShowing }.none { StartApp.visibleTexts(it.window!!.decorView).contains("You're early!") })

        // the week selector: week 2's game
        main.findViewById<View>(R.id.game_of_the_week).performClick()
        StartApp.idleUntil { dialogWith(R.id.recycler_view) != null }
        val weeks = dialogWith(R.id.recycler_view)!!.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(StartApp.idleUntil { weeks.childCount == 3 })
        weeks.getChildAt(1).performClick()
        assertTrue(StartApp.idleUntil {
            backend.requests("GET", "/gatewayapp/contest-header/v1").last().requestUrl!!.queryParameter("contestid") == "c0e5c000-0000-4000-8000-000000000005"
        })
        StartApp.idleUntil { main.findViewById<TextView>(R.id.week_label).text.toString() == "Week 2:" }
        assertEquals("Week 2:", main.findViewById<TextView>(R.id.week_label).text.toString())

        // View box score opens the week's game page
        assertTrue(StartApp.idleUntil { ScoresRun.texts(main).any { it.startsWith("Riverbend") } })
        main.findViewById<View>(R.id.view_box_score).performClick()
        val opened = ScoresRun.nextStarted()!!
        assertEquals(NativeContestActivity::class.java.name, opened.component!!.className)
        assertEquals("c0e5c000-0000-4000-8000-000000000005", opened.getStringExtra(NativeContestActivity.CONTEST_ID))
    }

    @Test
    fun alertsChosenForTheWeeksGameAreKeptLocallyAndAsAirshipTags() {
        // the bell shows for a live game of teams the user doesn't follow (Riverbend's athletic director)
        val main = ScoresRun.startOnTab(backend, "ad@example.com", R.id.dest_watch).get()
        assertTrue(StartApp.idleUntil { main.findViewById<View?>(R.id.view_box_score)?.isShown == true })
        val contestId = "c0e5c000-0000-4000-8000-000000000006"
        assertTrue(StartApp.idleUntil { main.findViewById<View>(R.id.notification).isShown })

        // the bell: the football options; final score and game start chosen, then Done
        main.findViewById<View>(R.id.notification).performClick()
        StartApp.idleUntil { dialogWith(R.id.final_score) != null }
        var options = dialogWith(R.id.final_score)!!
        options.findViewById<CompoundButton>(R.id.final_score).isChecked = true
        options.findViewById<CompoundButton>(R.id.game_start).performClick()
        options.findViewById<View>(R.id.done).performClick()
        StartApp.idleUntil { !options.isShowing }
        val tags = UAirship.shared().channel.tags
        assertTrue(tags.toString(), tags.containsAll(listOf("contest_${contestId}_fs", "contest_${contestId}_gs")))
        assertFalse(tags.contains("contest_${contestId}_rzbp"))

        // kept: the stored choice comes back when the bell is tapped again
        val bell = main.findViewById<android.widget.ImageView>(R.id.notification)
        assertTrue("the filled bell", StartApp.idleUntil {
            org.robolectric.Shadows.shadowOf(bell.drawable).createdFromResId == R.drawable.ic_native_android_filled_white_notification
        })
        main.findViewById<View>(R.id.notification).performClick()
        StartApp.idleUntil { dialogWith(R.id.final_score).let { it != null && it !== options } }
        options = dialogWith(R.id.final_score)!!
        assertTrue(options.findViewById<CompoundButton>(R.id.final_score).isChecked)
        assertTrue(options.findViewById<CompoundButton>(R.id.game_start).isChecked)
        assertFalse(options.findViewById<CompoundButton>(R.id.red_zone).isChecked)
    }
}
