package com.obdevex.mpscoreboard.start

import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * With the state a sign-in leaves (user id, roles, login cookie), the splash loads the
 * user's profile and favourites from the backend, then opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignedInStartTest : BackendTest() {

    @Test
    fun storedSignInLoadsProfileAndFavouritesThenOpensTheMainScreen() {
        StartApp.startProcess()
        // A head coach: the splash picks the coach profile of the coached team from the roles.
        val user = StartApp.signIn(backend, "coach@example.com")
        val role = user.roles.single()

        val splash = StartApp.start(StartApp.launchIntent())
        assertEquals(SplashActivity::class.java, splash.get().javaClass)
        val reached = StartApp.runUntil(splash) { it is MainActivity }.get()
        assertEquals(MainActivity::class.java, reached.javaClass)

        val profiles = { backend.requests("GET", "/gatewayapp/user-profile/coach/v1") }
        assertTrue("the splash asks for the coach profile", StartApp.idleUntil(5_000) { profiles().isNotEmpty() })
        val profile = profiles().first().requestUrl!!
        assertEquals(user.userId, profile.queryParameter("userId"))
        assertEquals(role.schoolId, profile.queryParameter("teamId"))
        assertEquals(role.sportSeasonId, profile.queryParameter("sportSeasonId"))
        for (path in listOf("/gatewayapp/user-favorite-teams/v1", "/gatewayapp/user-favorite-careers/v1")) {
            val requests = backend.requests("GET", path)
            assertTrue("the splash asks for $path", requests.isNotEmpty())
            val request = requests.first()
            assertEquals(user.userId, request.requestUrl!!.queryParameter("userid"))
            // sent with the stored login cookie
            assertTrue(request.getHeader("Cookie").orEmpty().contains(".ASPXAUTH="))
        }
        // and the roles are refreshed for that session
        assertTrue(backend.requests("POST", "/gatewayapp/user-login/v1").any { it.requestUrl!!.queryParameter("userId") == user.userId })
    }
}
