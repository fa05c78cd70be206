package com.obdevex.mpscoreboard.jobs.athletes

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.jobs.athletes.AthleteSteps.texts
import com.obdevex.mpscoreboard.jobs.athletes.AthleteSteps.waitForText
import com.obdevex.mpscoreboard.start.OfflineGeocoder
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.home.AthleteHomeFragment
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.profile.AthleteProfileActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Issue 18: the athlete edits their own page (bio and social profiles on the home tab, the rest on
 * the profile screen its edit button opens); the stand-in keeps each edit and the page shows it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [OfflineGeocoder::class])
class AthleteProfileEditTest {

    companion object {
        private lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = Backend().start()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.shutdown()

        const val REYES = "ca2ee000-0000-4000-8000-000000000001"
    }

    private fun sheet(fm: FragmentManager): View {
        StartApp.idleUntil(5_000) { fm.findFragmentByTag("AddAthleteBottomSheet")?.view != null }
        return (fm.findFragmentByTag("AddAthleteBottomSheet") as DialogFragment).requireView()
    }

    @Test
    fun ownAthleteEditsTheProfileAndThePageShowsIt() {
        StartApp.startProcess()
        StartApp.signIn(backend, "athlete@example.com")
        val main = StartApp.runUntil(StartApp.start(StartApp.launchIntent())) { it is MainActivity }
        // what Profile -> View Full Profile (ProfileActivity) starts for the athlete's own career
        AthleteDetailsActivity.start(main.get(), REYES, "Jordan Reyes", "", "5c4001a0-0000-4000-8000-000000000001", "Cedar Ridge", "0B3D91")
        val page = StartApp.runUntil(main) { it is AthleteDetailsActivity }
        waitForText(page.get(), "Quick Stats")
        val home = (page.get() as FragmentActivity).supportFragmentManager.fragments.first { it is AthleteHomeFragment }

        // bio and social profiles: an X username without its @ is refused and nothing is sent
        home.requireView().findViewById<View>(R.id.profile_info_edit).performClick()
        val about = sheet(home.childFragmentManager)
        about.findViewById<EditText>(R.id.twitter).setText("jreyes7")
        about.findViewById<EditText>(R.id.bio).setText("Senior quarterback and two-year captain.")
        about.findViewById<View>(R.id.save).performClick()
        StartApp.idleUntil(1_000) { false }
        assertTrue(StartApp.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("An X username must start with an @."))
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(backend.requests("PATCH", "/careers/$REYES/v1").isEmpty())
        about.findViewById<EditText>(R.id.twitter).setText("@jreyes7")
        about.findViewById<View>(R.id.save).performClick()
        waitForText(page.get(), "Senior quarterback and two-year captain.")
        assertEquals(1, backend.requests("PATCH", "/careers/$REYES/v1").size)

        // the profile screen: add an extracurricular
        page.get().findViewById<View>(R.id.edit).performClick()
        val profile = StartApp.runUntil(page) { it is AthleteProfileActivity }.get() as FragmentActivity
        waitForText(profile, "Student Council")
        profile.findViewById<View>(R.id.edit).performClick()
        val listView = sheet(profile.supportFragmentManager)
        val list = profile.supportFragmentManager.findFragmentByTag("AddAthleteBottomSheet")!!
        listView.findViewById<View>(R.id.add).performClick()
        val form = sheet(list.childFragmentManager)
        form.findViewById<EditText>(R.id.activity).setText("Robotics Club")
        form.findViewById<EditText>(R.id.role).setText("Captain")
        form.findViewById<EditText>(R.id.description).setText("Builds the team's competition robot.")
        form.findViewById<View>(R.id.save).performClick()
        assertTrue(StartApp.idleUntil { backend.requests("POST", "/gatewayapp/career-extracurriculars/v1").isNotEmpty() })
        list.childFragmentManager.executePendingTransactions()
        (list as DialogFragment).dismiss()
        waitForText(profile, "Robotics Club")
        assertTrue(texts(profile).contains("Student Council"))
    }
}
