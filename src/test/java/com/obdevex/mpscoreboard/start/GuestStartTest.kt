/*
 * Takes a guest from the launcher to the chooser, taps the guest choice to reach MainActivity,
 * then selects each bottom tab in turn. Tab checks read the nav host's primary fragment and its
 * nav controller, and the backend's request log confirms the guest feed was requested.
 */
package com.obdevex.mpscoreboard.start

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.following.FollowingFragment
import com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser.RegistrationLoginChooserActivity
import com.obdevex.mpscoreboard.ui.latest.LatestFragment
import com.obdevex.mpscoreboard.ui.scores.ScoresFragment
import com.obdevex.mpscoreboard.ui.watch.WatchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * "Continue as guest" on the chooser opens the main screen on the Latest tab, and each
 * of the four bottom tabs opens when selected.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GuestStartTest : BackendTest() {

    @Test
    fun continueAsGuestOpensTheMainScreenAndItsFourTabs() {
        StartApp.startProcess()
        val chooser = StartApp.runUntil(StartApp.start(StartApp.launchIntent())) { it is RegistrationLoginChooserActivity }
        assertEquals(RegistrationLoginChooserActivity::class.java, chooser.get().javaClass)

        val guest = chooser.get().findViewById<View>(R.id.continue_as_guest)
        // The button may not be shown right after setup, so the test waits before clicking;
        // performClick is true only when a click listener ran.
        assertTrue(StartApp.idleUntil { guest.isShown })
        assertTrue(guest.performClick())
        val main = StartApp.runUntil(chooser) { it is MainActivity }.get()
        assertEquals(MainActivity::class.java, main.javaClass)
        // The guest's feed comes from the backend's latest tab.
        assertTrue(backend.requests("POST", "/gatewayapp/latest-tab/v1").isNotEmpty())

        val navHost = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.fragment_nav_host) as NavHostFragment
        // A function, not a value, because each tab switch replaces the primary navigation
        // fragment.
        fun shown(): Fragment? = navHost.childFragmentManager.primaryNavigationFragment
        // Waiting for resumed, not just present, lets the fragment transaction finish.
        assertTrue("the Latest tab opens first", StartApp.idleUntil { shown() is LatestFragment && shown()!!.isResumed })
        assertEquals(R.id.dest_latest, navHost.navController.currentDestination?.id)

        val bottomNav = main.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        val tabs = listOf(
            R.id.dest_following to FollowingFragment::class.java, R.id.dest_scores to ScoresFragment::class.java,
            R.id.dest_watch to WatchFragment::class.java, R.id.dest_latest to LatestFragment::class.java
        )
        // Latest is last, so the loop also checks returning to the first tab after leaving it.
        for ((tab, fragment) in tabs) {
            bottomNav.selectedItemId = tab
            // The wait also needs the fragment's view shown, and then both the destination and the
            // menu's selection must match the tab.
            assertTrue("tab ${main.resources.getResourceEntryName(tab)} opens ${fragment.simpleName}",
                StartApp.idleUntil { fragment.isInstance(shown()) && shown()!!.isResumed && shown()!!.view?.isShown == true })
            assertEquals(tab, navHost.navController.currentDestination?.id)
            assertEquals(tab, bottomNav.selectedItemId)
        }
    }
}
