package com.obdevex.mpscoreboard.jobs.game

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController

/**
 * The way to the game page: the app starts from its launcher (signed in as a seed user, or as a guest
 * with null), reaches the main screen, and a contest row opens NativeContestActivity with the app's own
 * intent (NativeContestActivity.start, as the Scores and Watch rows do).
 */
object GamePage {

    const val PLAYED = "c0e5c000-0000-4000-8000-000000000002"
    const val LIVE = "c0e5c000-0000-4000-8000-000000000006"
    const val TO_COME = "c0e5c000-0000-4000-8000-000000000005"

    fun open(backend: Backend, email: String?, contestId: String): ActivityController<Activity> {
        StartApp.startProcess()
        if (email != null) StartApp.signIn(backend, email)
        val main = StartApp.runUntil(StartApp.start(StartApp.launchIntent())) { it is MainActivity }
        val state = backend.game.contest(contestId)?.let { backend.game.contestState(it) }
        NativeContestActivity.start(main.get(), contestId, false, state)
        val page = StartApp.runUntil(main) { it is NativeContestActivity }
        assertTrue("the game page shows its header", StartApp.idleUntil { (page.get() as NativeContestActivity).binding.progressBarContainer.visibility != View.VISIBLE })
        return page
    }

    /** The shown texts under the view with this id. */
    fun texts(activity: Activity, id: Int): List<String> = StartApp.visibleTexts(activity.findViewById(id))

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()
}
