/*
 * Signs in as the fan, opens the coach page with the same start call the app uses, and checks the
 * rendered profile against what the backend served. The test waits on a bio sentence to know the
 * profile response has been bound. It then checks for real labels and the absence of layout
 * placeholders. Finally it checks that exactly one public-profile request went out, carrying the
 * coach's id.
 */
package com.obdevex.mpscoreboard.jobs.teams

import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.coachdetail.CoachDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The coach page shows the coach's public profile (bio and coached teams). Opened with the app's
 * own intent (CoachDetailActivity.start, as a roster's staff row and Profile's View Full Profile open it).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
class CoachPageTest : BackendTest() {

    /**
     * The coach's user id, passed to the page; it must come back as the userId query parameter of
     * the profile request.
     */
    private val coach = "05e20000-0000-4000-8000-000000000002"

    @Test
    fun coachPageShowsTheCoachsBioAndTeams() {
        val main = TeamsJobs.startSignedIn(backend, "fan@example.com")
        CoachDetailActivity.start(main.get(), coach, "Pat Delgado", "7A1F1F", "Head Coach")
        // runUntil drives the main controller until the started activity is a CoachDetailActivity
        // and returns that activity's controller.
        val page = StartApp.runUntil(main) { it is CoachDetailActivity }
        // The bio text only appears once the profile response has been bound, so texts read before
        // this could still be placeholders.
        assertTrue(StartApp.idleUntil { TeamsJobs.texts(page.get()).contains("Head football coach, Maple Valley.") })
        val texts = TeamsJobs.texts(page.get())
        assertTrue(texts.toString(), texts.containsAll(listOf("Pat Delgado", "Biography", "Maple Valley")))
        // These are layout placeholder labels; seeing any of them means a field was left unbound.
        assertFalse(texts.toString(), texts.any { it in listOf("Bio", "Coach name", "Coach info") })
        // single() also fails when the page asked more than once, so a duplicate profile request
        // is caught as well.
        assertEquals(coach, backend.requests("GET", "/gatewayapp/user-profile/coach/public/v1").single().requestUrl!!.queryParameter("userId"))
    }
}
