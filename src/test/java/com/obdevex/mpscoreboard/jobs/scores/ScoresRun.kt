package com.obdevex.mpscoreboard.jobs.scores

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** What the scores jobs' tests share: the app started signed in as a seed user, on one bottom tab. */
object ScoresRun {

    /** Starts the app from the launcher signed in as [email] and taps the bottom tab [tabId]. */
    fun startOnTab(backend: Backend, email: String, tabId: Int): ActivityController<Activity> {
        StartApp.startProcess()
        StartApp.signIn(backend, email)
        val main = StartApp.runUntil(StartApp.start(StartApp.launchIntent())) { it is MainActivity }
        // the user closes the consent notice of the first start
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.findViewById<View?>(R.id.close)?.performClick() }
        main.get().findViewById<View>(tabId).performClick()
        return main
    }

    /** Waits until the list [id] of the activity shows at least [count] rows. */
    fun rows(activity: Activity, id: Int, count: Int = 1): RecyclerView {
        val list = { activity.findViewById<RecyclerView?>(id) }
        val ok = StartApp.idleUntil(20_000) { list()?.let { it.isShown && it.childCount >= count } == true }
        assertTrue("rows in ${activity.resources.getResourceEntryName(id)}", ok)
        return list()!!
    }

    /** The first visit's tooltip: "Got it", tapped once the user sees it on the tab's list. */
    fun closeTooltip(main: Activity) {
        rows(main, R.id.recycler_view_contests)
        val gotIt = { main.findViewById<View?>(R.id.got_it_click) }
        assertTrue(StartApp.idleUntil { gotIt()?.isShown == true })
        StartApp.touch(gotIt()!!)
    }

    /** The highlight banner under the list plays a followed team's video; the user closes it (its X shows after 5 s). */
    fun closeVideoBanner(main: Activity) {
        val close = { main.findViewById<View?>(R.id.video_ad)?.findViewById<View?>(R.id.close) }
        if (StartApp.idleUntil(15_000) { close()?.isShown == true }) close()!!.performClick()
    }

    fun texts(activity: Activity): List<String> = StartApp.visibleTexts(activity.window.decorView)

    fun texts(view: View): List<String> = StartApp.visibleTexts(view)

    /** The next activity the app started (what the system would open next), taken off the queue past the system's
     *  permission prompts (the main screen asks for notifications when it opens). */
    fun nextStarted(): android.content.Intent? = generateSequence { shadowOf(StartApp.app).nextStartedActivity }
        .firstOrNull { it.action != android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS }

    /** The shown view under [root] whose own text is [text] (a TextView or a row holding one), to tap it. */
    fun withText(root: View, text: String): View? {
        if (!root.isShown) return null
        if (root is android.widget.TextView && root.text.toString().trim() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the row of a list that shows [text]: the list's child that holds it. */
    fun tapRow(list: ViewGroup, text: String) {
        // a row further down is scrolled to, as the user does
        if (list is RecyclerView) for (pos in 0 until (list.adapter?.itemCount ?: 0)) {
            if ((0 until list.childCount).any { withText(list.getChildAt(it), text) != null }) break
            list.scrollToPosition(pos)
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        assertTrue("a row '$text' in $list", StartApp.idleUntil { (0 until list.childCount).any { withText(list.getChildAt(it), text) != null } })
        (0 until list.childCount).map { list.getChildAt(it) }.first { withText(it, text) != null }.performClick()
    }

    /** Taps a day of the calendar as the user does: the previous-month arrow [monthsBack] times, then the day. */
    fun tapDay(calendar: ViewGroup, monthsBack: Int, day: Int) {
        val header = calendar.getChildAt(0) as ViewGroup
        repeat(monthsBack) { header.getChildAt(0).performClick() }
        val cell = (2 until calendar.childCount).map { calendar.getChildAt(it) as ViewGroup }.filter { it.isShown }
            .flatMap { week -> (0 until week.childCount).map { week.getChildAt(it) as android.widget.TextView } }
            .first { it.isEnabled && it.text.toString() == "$day" }
        cell.performClick()
    }
}
