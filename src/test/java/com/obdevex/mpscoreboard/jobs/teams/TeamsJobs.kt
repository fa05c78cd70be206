package com.obdevex.mpscoreboard.jobs.teams

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** What the teams area's job tests share: the signed-in start and finding and tapping what the user sees. */
object TeamsJobs {

    /** Signs in as the seed user and starts the app from its launcher until the main screen shows. */
    fun startSignedIn(backend: Backend, email: String): ActivityController<Activity> {
        StartApp.startProcess()
        StartApp.signIn(backend, email)
        val main = StartApp.runUntil(StartApp.start(StartApp.launchIntent())) { it is MainActivity }
        // the start goes on a moment after the main screen first shows (as the launcher sees it settle)
        return StartApp.runUntil(main, 3_000) { false }
    }

    /** Picks the Following tab of the bottom navigation. */
    fun following(main: Activity) {
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.dest_following
        StartApp.idleUntil(1_000) { false }
    }

    /** The shown view with this id, in the activity or a shown dialog. */
    fun view(activity: Activity, id: Int): View? =
        (dialogs().map { it.window!!.decorView } + activity.window.decorView).firstNotNullOfOrNull { find(it) { v -> v.id == id } }

    private fun find(v: View, pred: (View) -> Boolean): View? {
        if (!v.isShown) return null
        if (pred(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), pred)?.let { return it }
        return null
    }

    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Every text shown: the activity's and its shown dialogs'. */
    fun texts(activity: Activity): List<String> =
        StartApp.visibleTexts(activity.window.decorView) + dialogs().flatMap { StartApp.visibleTexts(it.window!!.decorView) }

    /** The laid-out rows of a shown list (laying out its window first, as the next frame would). */
    fun rows(activity: Activity, listId: Int): List<View> {
        val rv = view(activity, listId) as? RecyclerView ?: return emptyList()
        if (rv.childCount == 0 && (rv.adapter?.itemCount ?: 0) > 0) rv.rootView.let { root ->
            val dm = activity.resources.displayMetrics
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, dm.widthPixels, dm.heightPixels)
        }
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Taps the positive button of the alert dialog shown last. */
    fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
