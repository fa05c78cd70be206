package com.obdevex.mpscoreboard.jobs.coach

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.followingdetail.roster.RosterActivity
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.ScheduleActivity
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController

/**
 * The coach's way in: coach@example.com signs in, the app starts to the main screen, the
 * Following tab opens the team page of Maple Valley Football, and its tabs open the tools.
 */
object CoachApp {
    const val SCHOOL = "5c4001a0-0000-4000-8000-000000000002"
    const val ALL_SEASON = "a5ea5000-0000-4000-8000-00000000f001"
    const val SEASON = "55ea5000-0000-4000-8000-0000002526f1"

    /** Signs the coach in and starts the app from its launcher to the main screen. */
    fun startAsCoach(backend: Backend, email: String = "coach@example.com"): Activity {
        StartApp.startProcess()
        StartApp.signIn(backend, email)
        val main = StartApp.runUntil(StartApp.start(StartApp.launchIntent())) { it is MainActivity }.get()
        assertTrue(main is MainActivity)
        return main
    }

    /** The shown view with this text, or the nearest clickable view holding it. */
    fun clickableWithText(root: View, text: String): View? {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is android.widget.TextView && v.text?.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v = find(root)
        while (v != null && !v.isClickable) v = v.parent as? View
        return v
    }

    /**
     * The team page of a followed team, as the Following tab opens it: its card tapped on the
     * Following tab.
     */
    fun openTeamPage(main: Activity, team: String = "Maple Valley"): Activity {
        tap(main.findViewById(com.obdevex.mpscoreboard.R.id.dest_following))
        assertTrue("$team on the Following tab: ${StartApp.visibleTexts(main.window.decorView)}",
            StartApp.idleUntil(20_000) { clickableWithText(main.window.decorView, team) != null })
        tap(clickableWithText(main.window.decorView, team)!!)
        return follow(main) { a ->
            a is FollowingTeamDetailActivity &&
                a.findViewById<com.google.android.material.tabs.TabLayout>(com.obdevex.mpscoreboard.R.id.tab_layout).tabCount > 2
        }.get()
    }

    /** Taps the team page's tab of this title; the tab opens its screen. */
    fun openTab(page: Activity, title: String, done: (Activity) -> Boolean): ActivityController<Activity> {
        val tabs = page.findViewById<com.google.android.material.tabs.TabLayout>(com.obdevex.mpscoreboard.R.id.tab_layout)
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == title }
        tab.view.performClick()
        return follow(page, done)
    }

    /** The schedule tab of the team page. */
    fun openSchedule(main: Activity, team: String = "Maple Valley"): ActivityController<Activity> =
        openTab(openTeamPage(main, team), "Schedule") { it is ScheduleActivity }

    /** The roster tab of the team page. */
    fun openRoster(main: Activity): ActivityController<Activity> =
        openTab(openTeamPage(main), "Roster") { it is RosterActivity }

    /** Runs the app until it shows the activity [done] accepts, starting what it starts. */
    @Suppress("UNCHECKED_CAST")
    fun follow(from: Activity, done: (Activity) -> Boolean): ActivityController<Activity> {
        val next = org.robolectric.Shadows.shadowOf(StartApp.app).nextStartedActivity
            ?: org.robolectric.Shadows.shadowOf(from).nextStartedActivity
        return StartApp.runUntil(StartApp.start(next!!), done = done)
    }

    /**
     * Runs the app until the activity it started for a result ([child]) finishes, then hands its
     * result back to [parent], as the system does.
     */
    fun returnResult(parent: Activity, child: Activity, request: android.content.Intent) {
        assertTrue("${child.javaClass.simpleName} finishes", StartApp.idleUntil { child.isFinishing })
        val result = org.robolectric.Shadows.shadowOf(child)
        org.robolectric.Shadows.shadowOf(parent).receiveResult(request, result.resultCode, result.resultIntent)
        StartApp.idleUntil(500) { false }
    }

    /** Starts the activity [from] just started, and runs the app until [done]; with the intent it was started with. */
    fun followWithIntent(from: Activity, done: (Activity) -> Boolean): Pair<Activity, android.content.Intent> {
        val next = org.robolectric.Shadows.shadowOf(StartApp.app).nextStartedActivity!!
        return StartApp.runUntil(StartApp.start(next), done = done).get() to next
    }

    fun texts(activity: Activity): List<String> = StartApp.visibleTexts(activity.window.decorView)

    fun texts(dialog: DialogFragment): List<String> = StartApp.visibleTexts(dialog.dialog!!.window!!.decorView)

    /** The dialog fragment shown under [tag]. */
    fun sheet(activity: Activity, tag: String): DialogFragment? =
        (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as? DialogFragment

    fun tap(view: View) {
        assertTrue("${if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)} is shown", view.isShown)
        view.performClick()
    }
}
