package com.obdevex.mpscoreboard.jobs.latest

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** What the Latest area's job tests share: the signed-in start, taps, texts, lists and dialogs. */
object LatestJobs {

    /** Signs the seed user in, launches the app and runs it to the main screen. */
    fun mainAs(backend: Backend, email: String): ActivityController<Activity> {
        StartApp.startProcess()
        StartApp.signIn(backend, email)
        val main = StartApp.runUntil(StartApp.start(StartApp.launchIntent())) { it is MainActivity }
        assertTrue("reached ${main.get().javaClass.simpleName}", main.get() is MainActivity)
        // the consent notice the main screen opens first
        dialog()?.findViewById<View>(R.id.close)?.performClick()
        return main
    }

    /** The fragment the main screen's navigation shows. */
    fun shownFragment(main: Activity) = ((main as MainActivity).supportFragmentManager
        .findFragmentById(R.id.fragment_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    fun tap(v: View) {
        assertTrue("${v.resources.getResourceEntryName(v.id)} is shown", StartApp.idleUntil { v.isShown })
        assertTrue(v.performClick())
        StartApp.idleUntil(200) { false }
    }

    fun tap(a: Activity, id: Int) = tap(a.findViewById<View>(id))

    fun texts(v: View): List<String> = StartApp.visibleTexts(v)

    fun texts(a: Activity): List<String> = texts(a.window.decorView)

    /** Waits until the screen shows all of [expected]. */
    fun shows(a: Activity, vararg expected: String): Boolean = StartApp.idleUntil { texts(a).containsAll(expected.toList()) }

    /** The rows of the app's local school list (TB_SCHOOL of its Room database), 0 before the table is made. */
    fun schoolCount(): Int {
        val file = StartApp.app.getDatabasePath("obdevex_database")
        if (!file.exists()) return 0
        return try {
            android.database.sqlite.SQLiteDatabase.openDatabase(file.path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT COUNT(*) FROM TB_SCHOOL", null).use { c -> if (c.moveToFirst()) c.getInt(0) else 0 }
            }
        } catch (e: android.database.sqlite.SQLiteException) {
            0
        }
    }

    /** The view under [root] (shown or not, e.g. in a bottom sheet) whose text is [text]. */
    fun anyWithText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) anyWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The view itself or its nearest parent that has a click listener. */
    fun clickable(v: View): View = if (v.hasOnClickListeners()) v else clickable(v.parent as View)

    /** The shown view under [root] whose text is [text]. */
    fun viewWithText(root: View, text: String): View? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Scrolls the list to each item and collects the texts the list shows along the way. */
    fun listTexts(list: RecyclerView): Set<String> {
        val out = linkedSetOf<String>()
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            StartApp.idleUntil(300) { false }
            out += texts(list)
        }
        return out
    }

    /** The dialog shown last (on top). */
    fun dialog(): android.app.Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** Taps row N of the list dialog on top (MaterialAlertDialogBuilder.setItems). */
    fun dialogItem(n: Int) {
        val list = (dialog() as AlertDialog).listView
        list.performItemClick(list.getChildAt(n), n, list.getItemIdAtPosition(n))
        StartApp.idleUntil(200) { false }
    }
}
