/*
 * Opens the signed-in user's profile from the Latest tab's toolbar and follows its links to the
 * app settings, the special offers and the user's contributions, against the test backend.
 * profile() and next() chain the screens: next taps a view, takes the activity the app started and
 * starts it through StartApp, then hands back the controller so later steps can pause or resume
 * it. Results are checked on screen and in what the backend recorded: its request log, and optIns,
 * keyed by user id and then by a number per form (1 after the athlete form, 2 after the parent
 * form). The app's own database is also checked, through LatestJobs.schoolCount.
 */
package com.obdevex.mpscoreboard.jobs.latest

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.jobs.latest.LatestJobs.shows
import com.obdevex.mpscoreboard.jobs.latest.LatestJobs.tap
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.contribution.ContributionActivity
import com.obdevex.mpscoreboard.ui.profiles.ProfileActivity
import com.obdevex.mpscoreboard.ui.setting.SettingActivity
import com.obdevex.mpscoreboard.ui.setting.UpdateSchoolActivity
import com.obdevex.mpscoreboard.ui.specialoffers.NcsaAthleteActivity
import com.obdevex.mpscoreboard.ui.specialoffers.NcsaParentActivity
import com.obdevex.mpscoreboard.ui.specialoffers.SpecialOffersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** From the profile, the app settings (update school list), special offers and contributions. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
class ProfileJobsTest : BackendTest() {

    /**
     * User ids under which the backend records opt-ins, for the fan and the parent accounts.
     */
    companion object {
        private const val FAN = "05e20000-0000-4000-8000-000000000001"
        private const val PARENT = "05e20000-0000-4000-8000-000000000004"
    }

    /** The user's profile, opened from the Latest tab's profile icon. */
    private fun profile(email: String = "fan@example.com"): ActivityController<Activity> {
        val main = LatestJobs.mainAs(backend, email)
        // The Latest fragment's toolbar is waited for before the tap, since the fragment's view is
        // built after the main screen shows.
        assertTrue(StartApp.idleUntil { LatestJobs.shownFragment(main.get())?.view?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar) != null })
        val toolbar = LatestJobs.shownFragment(main.get())!!.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        // This runs the main controller until the shown activity is a ProfileActivity, and hands
        // that activity's controller back.
        val profile = StartApp.runUntil(main) { it is ProfileActivity }
        assertTrue(profile.get() is ProfileActivity)
        return profile
    }

    private fun next(from: ActivityController<Activity>, tapId: Int): ActivityController<Activity> {
        tap(from.get(), tapId)
        // A predicate of true starts the started activity and returns at once; the caller checks
        // its type.
        return StartApp.runUntil(StartApp.start(shadowOf(from.get()).nextStartedActivity)) { true }
    }

    @Test
    fun settingsUpdateTheSchoolListFromTheStandIn() {
        val settings = next(profile(), R.id.app_settings)
        assertTrue(settings.get() is SettingActivity)
        assertTrue(shows(settings.get(), "Update School List"))
        val update = next(settings, R.id.update_school_container)
        assertTrue(update.get() is UpdateSchoolActivity)
        tap(update.get(), R.id.update_school)
        assertTrue(shows(update.get(), "Updated Successfully"))
        // Exactly one school file fetch, so one tap must not fetch the file twice.
        assertEquals(1, backend.requests("GET", "/gatewayapp/schools-file/v1").size)
        // the list now holds the stand-in's schools
        assertEquals(backend.state.seed.schools.size, LatestJobs.schoolCount())
    }

    @Test
    fun specialOfferOptInIsKept_andTheOfferLeavesTheList() {
        val offers = next(profile(), R.id.special_offers)
        assertTrue(offers.get() is SpecialOffersActivity)
        // the fan is offered both NCSA forms
        assertTrue(StartApp.idleUntil { offers.get().findViewById<android.view.View>(R.id.athlete_click).isShown })
        assertTrue(offers.get().findViewById<android.view.View>(R.id.parent_click).isShown)

        val form = next(offers, R.id.athlete_click)
        assertTrue(form.get() is NcsaAthleteActivity)
        val a = form.get()
        // name, email and zip come from the account
        assertEquals("Riley", a.findViewById<EditText>(R.id.first_name).text.toString())
        "5035550199".forEach { a.findViewById<EditText>(R.id.phone).append("$it") }
        tap(a, R.id.graduation_year_container)
        // Row 1 of the graduation year dialog and, below, row 0 of the sport dialog; any choice
        // will do, as long as each field is set.
        LatestJobs.dialogItem(1)
        tap(a, R.id.primary_sport_container)
        LatestJobs.dialogItem(0)
        a.findViewById<EditText>(R.id.parent_first_name).setText("Sam")
        a.findViewById<EditText>(R.id.parent_last_name).setText("Morgan")
        a.findViewById<EditText>(R.id.parent_email).setText("sam@example.com")
        "5035550198".forEach { a.findViewById<EditText>(R.id.parent_phone).append("$it") }
        // Submit is enabled only once every required field holds a value.
        assertTrue(a.findViewById<TextView>(R.id.submit).isEnabled)
        tap(a, R.id.submit)
        assertTrue(StartApp.idleUntil { backend.latest.optIns[FAN]?.containsKey(1) == true })
        // The form is sent as a JSON array; the athlete form sends one object, and the parent's
        // name typed above must be in it.
        val sent = backend.latest.optIns[FAN]!![1]!!.asJsonArray[0].asJsonObject
        assertEquals("Sam", sent["parentFirstName"].asString)

        // back on the list, the offer opted in to is gone, the other stays
        assertTrue(StartApp.idleUntil { LatestJobs.dialog() != null })
        tap(LatestJobs.dialog()!!.findViewById(R.id.got_it))
        StartApp.idleUntil(300) { false }
        // Pausing and resuming the offers screen makes it load its list again, and the list then
        // drops the offer just opted into.
        offers.pause().resume()
        val athlete = offers.get().findViewById<android.view.View>(R.id.athlete_click)
        val parent = offers.get().findViewById<android.view.View>(R.id.parent_click)
        assertTrue(StartApp.idleUntil { parent.isShown && athlete.visibility == android.view.View.GONE })
    }

    @Test
    fun parentOffer_sendsOneEntryPerAthlete_andGotItClosesTheForm() {
        // The parent account is offered only the parent form, so the test waits for that label
        // instead of the athlete entry.
        val offers = next(profile("parent@example.com"), R.id.special_offers)
        assertTrue(shows(offers.get(), "NCSA Parent"))
        val form = next(offers, R.id.parent_click)
        assertTrue(form.get() is NcsaParentActivity)
        val a = form.get()
        "5035550198".forEach { a.findViewById<EditText>(R.id.parent_phone).append("$it") }
        val rows = a.findViewById<android.view.ViewGroup>(R.id.athlete_views_container)
        val submit = a.findViewById<TextView>(R.id.submit)
        // For each row this asserts that Submit is still off until a year and a sport are chosen;
        // for the second row it shows that a blank added row turns Submit off again.
        fun fill(row: android.view.View, first: String) {
            row.findViewById<EditText>(R.id.first_name).setText(first)
            row.findViewById<EditText>(R.id.last_name).setText("Morgan")
            row.findViewById<EditText>(R.id.email).setText("${first.lowercase()}@example.com")
            // year and sport wait for a choice
            assertFalse(submit.isEnabled)
            tap(row.findViewById(R.id.graduation_year_container))
            LatestJobs.dialogItem(1)
            tap(row.findViewById(R.id.primary_sport_container))
            LatestJobs.dialogItem(0)
        }
        fill(rows.getChildAt(0), "Riley")
        assertTrue(submit.isEnabled)
        // Add Athlete adds a second empty row to the container; the next line checks that the
        // count is two.
        tap(LatestJobs.viewWithText(a.window.decorView, "+ Add Athlete")!!)
        assertEquals(2, rows.childCount)
        fill(rows.getChildAt(1), "Casey")
        assertTrue(submit.isEnabled)
        tap(submit)
        assertTrue(StartApp.idleUntil { backend.latest.optIns[PARENT]?.containsKey(2) == true })
        val sent = backend.latest.optIns[PARENT]!![2]!!.asJsonArray.map { it.asJsonObject["athleteFirstName"].asString }
        // One entry per athlete row, in row order.
        assertEquals(listOf("Riley", "Casey"), sent)

        // the notice spans most of the screen and its Got it closes the form
        assertTrue(StartApp.idleUntil { LatestJobs.dialog()?.findViewById<android.view.View>(R.id.got_it) != null })
        val notice = LatestJobs.dialog()!!
        assertTrue(LatestJobs.texts(notice.window!!.decorView).contains("Success!"))
        // The notice must be wider than half the form's window.
        assertTrue(notice.window!!.decorView.width > a.window.decorView.width / 2)
        tap(notice.findViewById(R.id.got_it))
        // Got it finishes the form activity, not just the dialog.
        assertTrue(a.isFinishing)
    }

    @Test
    fun contributionsShowTheUsersCounts() {
        // the athlete has one accepted upload in the stand-in
        val contributions = next(profile("athlete@example.com"), R.id.my_contributions_container)
        assertTrue(contributions.get() is ContributionActivity)
        assertTrue(shows(contributions.get(), "My Contributions", "Final Scores", "Live Scores", "My Videos"))
        // The final score count is read at once; only the video count waits, since it comes from a
        // request.
        assertEquals("0", contributions.get().findViewById<TextView>(R.id.final_score_count).text.toString())
        val count = contributions.get().findViewById<TextView>(R.id.videos_count)
        assertTrue(StartApp.idleUntil { count.text.toString() == "1" })
        // The uploads request must be made for the signed-in athlete's user id.
        assertEquals("05e20000-0000-4000-8000-000000000003",
            backend.requests("GET", "/gatewayapp/video-uploads-by-user/v1").last().requestUrl!!.queryParameter("userId"))
    }
}
