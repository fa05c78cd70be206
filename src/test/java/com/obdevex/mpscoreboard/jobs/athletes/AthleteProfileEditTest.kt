/*
 * Signs in as an athlete and reaches their own athlete page through the toolbar's profile button
 * and View Full Profile, then edits it through bottom sheets. After each save it checks the page's
 * texts and the backend's seed record. Every sheet is found by the fragment tag
 * AddAthleteBottomSheet: sheet waits for one to have a view, and saved waits for it to go, which
 * happens on the backend's answer. Sheets nest, so a list sheet's add button or field opens a form
 * in that sheet's own child fragment manager. The outer sheet is dismissed by hand before the
 * screen's texts are checked.
 */
package com.obdevex.mpscoreboard.jobs.athletes

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.jobs.athletes.AthleteSteps.tap
import com.obdevex.mpscoreboard.jobs.athletes.AthleteSteps.texts
import com.obdevex.mpscoreboard.jobs.athletes.AthleteSteps.waitForText
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home.AthleteHomeFragment
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.AthleteProfileActivity
import com.obdevex.mpscoreboard.ui.profiles.ProfileActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/**
 * The athlete edits their own page, opened from Profile -> View Full Profile (bio and social
 * profiles on the home tab, the rest on the profile screen its edit button opens); the stand-in keeps
 * each edit and the page shows it. A turned screen closes an open edit sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AthleteProfileEditTest : BackendTest() {

    /**
     * Career id of the signed-in athlete, used in the PATCH path and to find the seed record.
     */
    companion object {
        const val REYES = "ca2ee000-0000-4000-8000-000000000001"
    }

    /**
     * Waits up to 5 seconds for a fragment with the sheet tag to have a view. If none appears, the
     * cast or requireView throws and the test ends there. Only the given manager is searched, so a
     * nested sheet needs its parent sheet's childFragmentManager.
     */
    private fun sheet(fm: FragmentManager): View {
        StartApp.idleUntil(5_000) { fm.findFragmentByTag("AddAthleteBottomSheet")?.view != null }
        return (fm.findFragmentByTag("AddAthleteBottomSheet") as DialogFragment).requireView()
    }

    /** Waits until the sheet closed itself on the stand-in's answer to its save. */
    private fun saved(fm: FragmentManager) = assertTrue(StartApp.idleUntil { fm.findFragmentByTag("AddAthleteBottomSheet") == null })

    /**
     * A getter, so it is evaluated on each access and assertions read the seed record as it stands
     * after the app's saves.
     */
    private val reyes get() = backend.athletes.seed.careers.first { it.careerId == REYES }

    /** Starts signed in as the athlete and opens Profile (the profile icon) -> View Full Profile: the athlete's own page. */
    private fun ownPage(): ActivityController<android.app.Activity> {
        StartApp.startProcess()
        StartApp.signIn(backend, "athlete@example.com")
        // Launches the app through its launch intent and follows started activities until
        // MainActivity is reached.
        val main = StartApp.runUntil(StartApp.start(StartApp.launchIntent())) { it is MainActivity }
        // The toolbar's children are read only after it is in the view tree.
        assertTrue(StartApp.idleUntil { main.get().findViewById<Toolbar>(R.id.toolbar) != null })
        // The first ImageButton among the toolbar's children is tapped as the profile icon.
        val toolbar = main.get().findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        val profile = StartApp.runUntil(main) { it is ProfileActivity }
        val full = profile.get().findViewById<View>(R.id.view_full_profile)
        // Waits until the button is shown before checking the name and clicking it.
        assertTrue(StartApp.idleUntil { full.isShown })
        assertEquals("Jordan Reyes", profile.get().findViewById<TextView>(R.id.athlete_name).text.toString())
        full.performClick()
        val page = StartApp.runUntil(profile) { it is AthleteDetailsActivity }
        // Callers get the page only once the home tab shows Quick Stats.
        waitForText(page.get(), "Quick Stats")
        return page
    }

    /** The own page's edit button: the profile screen with its sections. */
    private fun profileScreen(): FragmentActivity {
        val page = ownPage()
        // The cast lets callers reach the profile screen's fragment manager, where its sheets are
        // added.
        page.get().findViewById<View>(R.id.edit).performClick()
        return StartApp.runUntil(page) { it is AthleteProfileActivity }.get() as FragmentActivity
    }

    @Test
    fun ownAthleteEditsTheProfileAndThePageShowsIt() {
        val page = ownPage()
        // Its child fragment manager holds the about sheet opened below.
        val home = (page.get() as FragmentActivity).supportFragmentManager.fragments.first { it is AthleteHomeFragment }

        // bio and social profiles: an X username without its @ is refused and nothing is sent
        home.requireView().findViewById<View>(R.id.profile_info_edit).performClick()
        val about = sheet(home.childFragmentManager)
        about.findViewById<EditText>(R.id.twitter).setText("jreyes7")
        about.findViewById<EditText>(R.id.bio).setText("Senior quarterback and two-year captain.")
        about.findViewById<View>(R.id.save).performClick()
        // Runs queued work for a second so the error dialog is up before its texts are read.
        StartApp.idleUntil(1_000) { false }
        assertTrue(StartApp.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("An X username must start with an @."))
        ShadowDialog.getLatestDialog().dismiss()
        // The request log is checked here for none, and later for exactly one, which must be the
        // valid save.
        assertTrue(backend.requests("PATCH", "/careers/$REYES/v1").isEmpty())
        // The same sheet is saved again with the @ added, and this time the bio reaches the page.
        about.findViewById<EditText>(R.id.twitter).setText("@jreyes7")
        about.findViewById<View>(R.id.save).performClick()
        waitForText(page.get(), "Senior quarterback and two-year captain.")
        assertEquals(1, backend.requests("PATCH", "/careers/$REYES/v1").size)

        // the profile screen: add an extracurricular
        page.get().findViewById<View>(R.id.edit).performClick()
        val profile = StartApp.runUntil(page) { it is AthleteProfileActivity }.get() as FragmentActivity
        // Waits for an extracurricular from the seed, so the screen's list has loaded before
        // editing.
        waitForText(profile, "Student Council")
        profile.findViewById<View>(R.id.edit).performClick()
        // The list sheet is kept as a fragment too, because the form sheet opens in its child
        // fragment manager.
        val listView = sheet(profile.supportFragmentManager)
        val list = profile.supportFragmentManager.findFragmentByTag("AddAthleteBottomSheet")!!
        listView.findViewById<View>(R.id.add).performClick()
        val form = sheet(list.childFragmentManager)
        form.findViewById<EditText>(R.id.activity).setText("Robotics Club")
        form.findViewById<EditText>(R.id.role).setText("Captain")
        form.findViewById<EditText>(R.id.description).setText("Builds the team's competition robot.")
        form.findViewById<View>(R.id.save).performClick()
        // Waits for the POST itself rather than a closed sheet, then flushes the list's pending
        // child transactions before dismissing it by hand.
        assertTrue(StartApp.idleUntil { backend.requests("POST", "/gatewayapp/career-extracurriculars/v1").isNotEmpty() })
        list.childFragmentManager.executePendingTransactions()
        (list as DialogFragment).dismiss()
        waitForText(profile, "Robotics Club")
        // The new item is shown alongside the existing one, not in its place.
        assertTrue(texts(profile).contains("Student Council"))
    }

    @Test
    fun aBioAddedToAnEmptyProfileShows() {
        // Sets the seed's bio to an empty string before the app loads it, so the sheet starts from
        // an empty bio.
        reyes.profile.addProperty("bio", "")
        val page = ownPage()
        val home = (page.get() as FragmentActivity).supportFragmentManager.fragments.first { it is AthleteHomeFragment }
        home.requireView().findViewById<View>(R.id.profile_info_edit).performClick()
        val about = sheet(home.childFragmentManager)
        about.findViewById<EditText>(R.id.bio).setText("Senior quarterback and two-year captain.")
        about.findViewById<View>(R.id.save).performClick()
        waitForText(page.get(), "Senior quarterback and two-year captain.")
    }

    @Test
    fun measurementsAreKeptAndShown() {
        val profile = profileScreen()
        waitForText(profile, "Measurements")
        profile.findViewById<View>(R.id.measurements_edit).performClick()
        val form = sheet(profile.supportFragmentManager)
        form.findViewById<EditText>(R.id.weight).setText("190")
        form.findViewById<View>(R.id.dominant_foot).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2) // -- | Right | Left | Both
        // The field shows the choice before save.
        assertEquals("Left", form.findViewById<TextView>(R.id.dominant_foot).text.toString())
        form.findViewById<View>(R.id.save).performClick()
        // Screen and seed are checked only after the sheet has closed on the backend's answer.
        saved(profile.supportFragmentManager)
        waitForText(profile, "190 lbs")
        assertTrue(texts(profile).contains("Left"))
        // The seed keeps the weight as entered, without the unit the screen adds.
        assertEquals("190", reyes.measurements.get("weight").asString)
        assertEquals("Left", reyes.measurements.get("dominantFoot").asString)
    }

    @Test
    fun aTurnedScreenClosesTheMeasurementsSheet() {
        val page = ownPage()
        page.get().findViewById<View>(R.id.edit).performClick()
        val profile = StartApp.runUntil(page) { it is AthleteProfileActivity }
        waitForText(profile.get(), "Measurements")
        profile.get().findViewById<View>(R.id.measurements_edit).performClick()
        sheet((profile.get() as FragmentActivity).supportFragmentManager)
        // recreate destroys and rebuilds the activity as a configuration change would. Afterwards
        // no fragment with the sheet tag may remain in the new activity's manager.
        profile.recreate()
        StartApp.idleUntil(2_000) { false }
        assertEquals(null, (profile.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("AddAthleteBottomSheet"))
        // The rebuilt screen still loads its sections.
        waitForText(profile.get(), "Measurements")
    }

    @Test
    fun academicScoresAndClassesAreKeptAndShown() {
        val profile = profileScreen()
        waitForText(profile, "Honors English")
        profile.findViewById<View>(R.id.academics_edit).performClick()
        val academicsView = sheet(profile.supportFragmentManager)
        // Kept as a DialogFragment because the scores and classes forms open in its child manager,
        // and it is dismissed by hand at the end.
        val academics = profile.supportFragmentManager.findFragmentByTag("AddAthleteBottomSheet") as DialogFragment
        // on a phone that writes decimals with a comma, a save of the SAT score alone keeps the GPA
        val gpa = reyes.academics.get("highSchoolGpa").asDouble
        val locale = Locale.getDefault()
        // This locale writes decimals with a comma, e.g. 3.6 as 3,6. The finally block restores
        // the old default so later steps and tests run as before even if a step throws.
        Locale.setDefault(Locale.GERMANY)
        try {
            academicsView.findViewById<View>(R.id.academics_scores_container).performClick()
            val scores = sheet(academics.childFragmentManager)
            scores.findViewById<EditText>(R.id.sat).setText("1350")
            scores.findViewById<View>(R.id.save).performClick()
            saved(academics.childFragmentManager)
        } finally {
            Locale.setDefault(locale)
        }
        assertEquals(gpa, reyes.academics.get("highSchoolGpa").asDouble, 0.0)
        // The classes form opens from the same academics sheet once the scores form has closed.
        academicsView.findViewById<View>(R.id.ap_class_container).performClick()
        val classes = sheet(academics.childFragmentManager)
        // The first class is prefilled from the seed, and only the second is typed.
        assertEquals("AP Biology", classes.findViewById<EditText>(R.id.ap_class_1).text.toString())
        classes.findViewById<EditText>(R.id.ap_class_2).setText("AP Calculus")
        classes.findViewById<View>(R.id.save).performClick()
        saved(academics.childFragmentManager)
        academics.dismiss()
        // The screen joins the classes with ", ", so two entries show as one text.
        waitForText(profile, "AP Biology, AP Calculus")
        assertTrue(texts(profile).contains("1350"))
        // The SAT score is stored as a number and the classes as a JSON array in entry order.
        assertEquals(1350, reyes.academics.get("satScore").asInt)
        assertEquals(listOf("AP Biology", "AP Calculus"), reyes.academics.getAsJsonArray("apClasses").map { it.asString })
    }

    @Test
    fun anAwardIsAddedWithTheDayItWasWon() {
        val profile = profileScreen()
        waitForText(profile, "Metro League Offensive Player of the Week")
        profile.findViewById<View>(R.id.achievements_awards_edit).performClick()
        val listView = sheet(profile.supportFragmentManager)
        val list = profile.supportFragmentManager.findFragmentByTag("AddAthleteBottomSheet") as DialogFragment
        listView.findViewById<View>(R.id.add).performClick()
        val form = sheet(list.childFragmentManager)
        form.findViewById<EditText>(R.id.achievements_awards).setText("All-State First Team")
        form.findViewById<EditText>(R.id.description).setText("Named by the state's coaches.")
        // Save stays disabled until a day is picked.
        assertFalse("no day picked yet", form.findViewById<View>(R.id.save).isEnabled)
        form.findViewById<View>(R.id.date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar months count from 0, so NOVEMBER is 10. The screen shows the day as short
        // month, day and year, and the seed keeps it as an ISO 8601 year-month-day string.
        picker.updateDate(2025, Calendar.NOVEMBER, 22)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Save turns enabled once the picker's OK has been handled by queued work.
        assertTrue(StartApp.idleUntil { form.findViewById<View>(R.id.save).isEnabled })
        form.findViewById<View>(R.id.save).performClick()
        saved(list.childFragmentManager)
        list.dismiss()
        waitForText(profile, "All-State First Team")
        assertTrue(texts(profile).contains("Nov 22, 2025"))
        // The award is found by title so other seeded awards do not interfere.
        assertEquals("2025-11-22", reyes.achievementsAwards.first { it.get("title").asString == "All-State First Team" }.get("achievedOn").asString)
    }

    @Test
    fun collegeInterestsAndStudyAreasAreKeptAndShown() {
        val profile = profileScreen()
        val fm = profile.supportFragmentManager
        waitForText(profile, "Willamette State University")
        profile.findViewById<View>(R.id.college_interest_edit).performClick()
        val colleges = sheet(fm)
        // college_2 is the second slot. Its chooser is a sheet nested in the college sheet's child
        // manager.
        colleges.findViewById<View>(R.id.college_2).performClick()
        val chooser = sheet((fm.findFragmentByTag("AddAthleteBottomSheet") as DialogFragment).childFragmentManager)
        // Waits for the chooser to list the college before tapping it by its text.
        assertTrue(StartApp.idleUntil { AthleteSteps.viewWithText(chooser, "Columbia River University") != null })
        tap(chooser, "Columbia River University")
        // The slot's text changes to the choice before save is pressed.
        assertTrue(StartApp.idleUntil { colleges.findViewById<TextView>(R.id.college_2_text).text.toString() == "Columbia River University" })
        colleges.findViewById<View>(R.id.save).performClick()
        saved(fm)
        waitForText(profile, "Columbia River University")
        // The seed keeps college ids, which are mapped back to names through the seed's colleges
        // in slot order.
        assertEquals(listOf("Willamette State University", "Columbia River University"),
            reyes.collegeInterests.map { id -> backend.athletes.seed.colleges.first { it.collegeId == id }.name })

        profile.findViewById<View>(R.id.area_of_study_edit).performClick()
        val areas = sheet(fm)
        // The first study area is prefilled, and the second is typed. Both are kept in that order.
        assertEquals("Engineering", areas.findViewById<EditText>(R.id.area_of_study_1).text.toString())
        areas.findViewById<EditText>(R.id.area_of_study_2).setText("Business")
        areas.findViewById<View>(R.id.save).performClick()
        saved(fm)
        waitForText(profile, "Business")
        assertEquals(listOf("Engineering", "Business"), reyes.collegeStudyAreas)
    }
}
