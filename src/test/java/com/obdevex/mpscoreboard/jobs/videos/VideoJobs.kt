package com.obdevex.mpscoreboard.jobs.videos

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** What the video job tests share: starting signed in, and the user's taps. */
object VideoJobs {

    /** Launches the app from the launcher, signed in as [email], until the main screen. */
    fun startSignedIn(backend: com.obdevex.mpscoreboard.backend.Backend, email: String): ActivityController<Activity> {
        StartApp.startProcess()
        StartApp.signIn(backend, email)
        val main = StartApp.runUntil(StartApp.start(StartApp.launchIntent())) { it is MainActivity }
        assertTrue(main.get() is MainActivity)
        return main
    }

    /** Runs the app (starting what it starts) until a screen of [type] is on top. */
    fun <T : Activity> until(from: ActivityController<Activity>, type: Class<T>, done: (T) -> Boolean = { true }): ActivityController<Activity> {
        val reached = StartApp.runUntil(from) { type.isInstance(it) && done(type.cast(it)!!) }
        assertTrue("reached ${reached.get().javaClass.simpleName}, not ${type.simpleName}", type.isInstance(reached.get()))
        return reached
    }

    /**
     * Runs the app from [from], starting what it starts, until it starts a screen of [type]; returns that
     * intent (the screen itself is not started: it may belong to an area whose routes aren't in yet).
     */
    fun startedIntent(from: ActivityController<Activity>, type: Class<*>, timeoutMs: Long = 20_000): android.content.Intent {
        var found: android.content.Intent? = null
        val deadline = System.currentTimeMillis() + timeoutMs
        var current = from
        while (found == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(StartApp.app).nextStartedActivity
            when {
                next?.component?.className == type.name -> found = next
                next?.component != null -> current = StartApp.start(next)
                else -> Thread.sleep(50)
            }
        }
        assertNotNull("the app starts ${type.simpleName} (on top: ${current.get().javaClass.simpleName})", found)
        return found!!
    }

    /** Once [child] (started by [parent] with [request] for a result) finishes, hands its result back, as the system does. */
    fun returnResult(parent: Activity, child: Activity, request: android.content.Intent) {
        assertTrue("${child.javaClass.simpleName} finishes", StartApp.idleUntil(5_000) { child.isFinishing })
        shadowOf(parent).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The video players under [v] */
    fun players(v: View): List<com.cydevia.uvpvideowrapper.SportsVideoView> = when (v) {
        is com.cydevia.uvpvideowrapper.SportsVideoView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { players(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(a: Activity) = StartApp.visibleTexts(a.window.decorView)

    /** Taps the laid-out row [n] of the list [id] (its root view's click). */
    fun tapRow(a: Activity, id: Int, n: Int) = tapListRow(a.findViewById(id), n)

    fun tapListRow(list: RecyclerView, n: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(n)
        assertNotNull("row $n of the list", row)
        row!!.itemView.performClick()
    }

    /** The first list under [view] */
    fun firstList(view: View): RecyclerView = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { firstList(view.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }

    /** The view [id] inside row [n] of the list [listId]. */
    fun inRow(a: Activity, listId: Int, n: Int, id: Int): View {
        val list = a.findViewById<RecyclerView>(listId)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(n)!!.itemView.findViewById(id)
    }

    /** Taps the button [which] of the alert dialog on top. */
    fun tapDialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
        StartApp.idleUntil(2_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        when (dialog) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
            is AlertDialog -> dialog.getButton(which).performClick()
            else -> throw AssertionError("no alert dialog shown: $dialog")
        }
    }
}
