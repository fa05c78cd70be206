package com.obdevex.mpscoreboard.jobs.coach

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.followingdetail.roster.RosterActivity
import com.obdevex.mpscoreboard.ui.followingdetail.schedule.ScheduleActivity
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import com.obdevex.mpscoreboard.utils.MpUtil
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController

/**
 * The coach's way in: coach@example.com signs in, the app starts to the main screen, and the
 * tools open the way the team page of Maple Valley Football opens them (its tab taps build these
 * intents, with the role the page works out from the stored roles).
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

    private fun role(): String = MpUtil.hasAdminAccess(
        MpSharedPrefs.getUserRoles(PreferenceManager.getDefaultSharedPreferences(StartApp.app), Gson()), SCHOOL, ALL_SEASON
    )

    /** The schedule tab of the team page. */
    fun openSchedule(from: Activity): ActivityController<Activity> {
        ScheduleActivity.start(from, SCHOOL, SEASON, "Maple Valley", "7A1F1F", "25-26", "Varsity", role(),
            ALL_SEASON, "Football", "Boys", "OR", "Fall", "Hillsboro")
        return follow(from) { it is ScheduleActivity }
    }

    /** The roster tab of the team page. */
    fun openRoster(from: Activity): ActivityController<Activity> {
        RosterActivity.start(from, SCHOOL, SEASON, "Maple Valley", "7A1F1F", "25-26", "Varsity", role(), true,
            ALL_SEASON, "Football", "Boys", "Hillsboro", "OR")
        return follow(from) { it is RosterActivity }
    }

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
