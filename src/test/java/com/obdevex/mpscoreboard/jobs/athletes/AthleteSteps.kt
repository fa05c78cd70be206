package com.obdevex.mpscoreboard.jobs.athletes

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController

/** What the athlete tests do as the user: start signed in, open an athlete from Following, read and tap the screen. */
object AthleteSteps {

    fun texts(activity: Activity): List<String> = StartApp.visibleTexts(activity.window.decorView)

    /** The shown view (under [root]) whose text is [text], or null */
    fun viewWithText(root: View, text: String): TextView? {
        if (!root.isShown) return null
        if (root is TextView && root.text?.toString()?.trim() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the shown text [text] the way a finger does: the first clickable view holding it. */
    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    fun tap(root: View, text: String) {
        var v: View? = viewWithText(root, text) ?: throw AssertionError("no \"$text\" on screen: ${StartApp.visibleTexts(root)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    fun waitForText(activity: Activity, text: String, timeoutMs: Long = 10_000) =
        assertTrue("\"$text\" shows: ${texts(activity)}", StartApp.idleUntil(timeoutMs) { texts(activity).any { it.contains(text) } })

    /** Starts the app signed in as [email] and opens Following -> the followed athlete [name]. */
    fun openFollowedAthlete(backend: Backend, email: String, name: String): ActivityController<Activity> {
        StartApp.startProcess()
        StartApp.signIn(backend, email)
        val main = StartApp.runUntil(StartApp.start(StartApp.launchIntent())) { it is MainActivity }
        main.get().findViewById<View>(R.id.dest_following).performClick()
        waitForText(main.get(), name)
        tap(main.get(), name)
        return StartApp.runUntil(main) { it is AthleteDetailsActivity }
    }
}
