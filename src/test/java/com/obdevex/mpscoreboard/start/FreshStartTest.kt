/*
 * Launches the app with no stored sign-in under a paused main looper and checks the screens it
 * passes through. BackendTest gives each test its own backend, so the request log read at the end
 * holds only this run's calls.
 */
package com.obdevex.mpscoreboard.start

import android.view.View
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser.RegistrationLoginChooserActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** A fresh start (no stored user) shows the splash, then the sign-in chooser. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FreshStartTest : BackendTest() {

    @Test
    fun freshStartGoesFromTheSplashToTheSignInChooser() {
        StartApp.startProcess()
        val splash = StartApp.start(StartApp.launchIntent())
        assertEquals(SplashActivity::class.java, splash.get().javaClass)

        // runUntil idles the looper and starts each activity the app starts until the chooser is
        // on top, failing if an uncaught exception was recorded.
        val reached = StartApp.runUntil(splash) { it is RegistrationLoginChooserActivity }.get()

        assertEquals(RegistrationLoginChooserActivity::class.java, reached.javaClass)
        assertTrue("the splash closes behind the chooser", splash.get().isFinishing)
        // The sign-in choices slide in.
        val choices = listOf(R.id.sign_in, R.id.join_now, R.id.continue_as_guest).map { reached.findViewById<View>(it) }
        // The choices count as shown only once their slide-in ends, so idleUntil keeps idling for
        // up to its 10 s default.
        assertTrue("the chooser shows Sign in, Join now and Continue as guest", StartApp.idleUntil { choices.all { it.isShown } })
        // Nobody is signed in: the splash asks for no profile or favourites.
        assertTrue(backend.requests.none { it.path!!.contains("/user-profile/") || it.path!!.contains("/user-favorite-") })
    }
}
