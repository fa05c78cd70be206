package com.obdevex.mpscoreboard.jobs.game

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.jobs.videos.VideoJobs
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The way to the game page: the app starts from its launcher (signed in as a seed user, or as a guest
 * with null), reaches the main screen, and a contest row opens NativeContestActivity with the app's own
 * intent (NativeContestActivity.start, as the Scores and Watch rows do; ScoresTabTest taps that row).
 */
object GamePage {

    const val PLAYED = "c0e5c000-0000-4000-8000-000000000002"
    const val LIVE = "c0e5c000-0000-4000-8000-000000000006"
    const val TO_COME = "c0e5c000-0000-4000-8000-000000000009"
    const val PLAYED_MATCH = "c0e5c000-0000-4000-8000-000000000007"
    const val CEDAR_RIDGE = "5c4001a0-0000-4000-8000-000000000001"

    /** The screens that the last [open] went through, the game page first: what the user leaves the app from. */
    var screens: List<ActivityController<Activity>> = emptyList()

    fun open(backend: Backend, email: String?, contestId: String): ActivityController<Activity> {
        StartApp.startProcess()
        val start = StartApp.start(StartApp.launchIntent())
        val (main, chooser) = if (email != null) {
            StartApp.signIn(backend, email)
            StartApp.runUntil(start) { it is MainActivity } to null
        } else {
            val chooser = StartApp.runUntil(start) { it.findViewById<View?>(R.id.continue_as_guest)?.isShown == true }
            chooser.get().findViewById<View>(R.id.continue_as_guest).performClick()
            StartApp.runUntil(chooser) { it is MainActivity } to chooser
        }
        val state = backend.game.contest(contestId)?.let { backend.game.contestState(it) }
        NativeContestActivity.start(main.get(), contestId, false, state)
        val page = StartApp.runUntil(main) { it is NativeContestActivity }
        assertTrue("the game page shows its header", StartApp.idleUntil { (page.get() as NativeContestActivity).binding.progressBarContainer.visibility != View.VISIBLE })
        screens = listOfNotNull(page, main, chooser, start).distinct()
        return page
    }

    /** Taps the tab with this title. */
    fun tab(page: Activity, title: String) {
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.view.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The shown texts of the page's fragment of this class, once [done] holds for them. */
    fun <T : Fragment> fragmentTexts(page: Activity, type: Class<T>, done: (List<String>) -> Boolean): List<String> {
        val texts = {
            (page as FragmentActivity).supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view
                ?.let { StartApp.visibleTexts(it) }.orEmpty()
        }
        StartApp.idleUntil { done(texts()) }
        return texts()
    }

    /** The shown texts under the view with this id. */
    fun texts(activity: Activity, id: Int): List<String> = StartApp.visibleTexts(activity.findViewById(id))

    fun text(activity: Activity, id: Int): String = activity.findViewById<android.widget.TextView>(id).text.toString()

    /** The activity the app started last (what the system opens next), run until it shows. */
    fun next(from: ActivityController<Activity>, type: Class<out Activity>): ActivityController<Activity> =
        StartApp.runUntil(from) { type.isInstance(it) }
}
