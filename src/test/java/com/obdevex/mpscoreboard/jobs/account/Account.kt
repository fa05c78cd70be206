package com.obdevex.mpscoreboard.jobs.account

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser.RegistrationLoginChooserActivity
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** What the account job tests share: the start up to the chooser, taps, typing and dialogs. */
object Account {

    /** Launches the app from its launcher and runs it to the chooser, its choices shown. */
    fun chooser(): ActivityController<Activity> {
        val chooser = StartApp.runUntil(StartApp.start(StartApp.launchIntent())) { it is RegistrationLoginChooserActivity }
        val choices = listOf(R.id.sign_in, R.id.join_now, R.id.continue_as_guest).map { chooser.get().findViewById<View>(it) }
        assertTrue("the chooser shows its choices", StartApp.idleUntil { choices.all { it.isShown } })
        return chooser
    }

    fun tap(a: Activity, id: Int) {
        val v = a.findViewById<View>(id)
        assertTrue("${a.resources.getResourceEntryName(id)} is shown", StartApp.idleUntil { v.isShown })
        assertTrue(v.performClick())
        StartApp.idleUntil(200) { false }
    }

    fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id).text.toString()

    fun texts(a: Activity): List<String> = StartApp.visibleTexts(a.window.decorView)

    /** The dialog shown last (on top). */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** Taps row N of the list dialog on top (MaterialAlertDialogBuilder.setItems). */
    fun dialogItem(n: Int) {
        val list = (dialog() as AlertDialog).listView
        list.performItemClick(list.getChildAt(n), n, list.getItemIdAtPosition(n))
        StartApp.idleUntil(200) { false }
    }

    /** The text of every shown TextView of the dialog on top. */
    fun dialogTexts(): List<String> = dialog()?.window?.decorView?.let { StartApp.visibleTexts(it) }.orEmpty()

    /** Signs the seed user in (the stored state a sign-in leaves), launches the app and runs it to the main screen. */
    fun mainAs(backend: Backend, email: String): ActivityController<android.app.Activity> {
        StartApp.signIn(backend, email)
        val main = StartApp.runUntil(StartApp.start(StartApp.launchIntent())) { it is MainActivity }
        assertTrue(main.get() is MainActivity)
        return main
    }

    /** The fragment the main screen's navigation shows. */
    fun shownFragment(main: Activity) = ((main as MainActivity).supportFragmentManager
        .findFragmentById(R.id.fragment_nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Taps the profile icon (the navigation button of the shown tab's toolbar). */
    fun tapProfileIcon(main: Activity) {
        assertTrue(StartApp.idleUntil { shownFragment(main)?.view?.findViewById<Toolbar>(R.id.toolbar) != null })
        val toolbar = shownFragment(main)!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        val icon = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }
        assertTrue(icon.performClick())
    }

    /** The shown view under [root] whose text is [text]. */
    fun viewWithText(root: View, text: String): View? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the shown view with [text] under [root] where the user taps it: itself or the row holding it. */
    fun tapText(root: View, text: String) {
        var v: View = viewWithText(root, text) ?: throw AssertionError("no view shows \"$text\"")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        assertTrue(v.performClick())
        StartApp.idleUntil(200) { false }
    }

    fun shown(a: Activity, id: Int): Boolean = a.findViewById<View>(id).isShown
}
