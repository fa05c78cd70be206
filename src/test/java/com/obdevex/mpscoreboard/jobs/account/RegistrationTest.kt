/*
 * Walks a new user from the chooser's Join now through the registration pager, one field per page,
 * then the role screen and onboarding. Each tap of Next waits until the ViewPager2 reaches the
 * expected page; leaving the email page first queries the backend's email-info endpoint. The
 * finished registration is checked against the backend's stored user and the saved user id. A
 * second test recreates the activity part way through and checks that the page and the typed
 * password survive.
 */
package com.obdevex.mpscoreboard.jobs.account

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.gettingstarted.onboarding.OnBoardingClaimActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.RegistrationActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.registration.SelectRoleActivity
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Create an account through the registration pages and the role, then onboarding. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RegistrationTest : BackendTest() {

    @Test
    fun joinNowRegistersTheUserWhoIsSignedInAndOnboarded() {
        StartApp.startProcess()
        val chooser = Account.chooser()
        Account.tap(chooser.get(), R.id.join_now)
        val registration = StartApp.runUntil(chooser) { it is RegistrationActivity }
        val a = registration.get()
        assertEquals(RegistrationActivity::class.java, a.javaClass)
        val pager = a.findViewById<ViewPager2>(R.id.view_pager)
        // Taps Next and waits for the pager to reach the given zero-based page, where the email
        // page is 0.
        fun next(page: Int) {
            Account.tap(a, R.id.next)
            assertTrue("page $page opens", StartApp.idleUntil { pager.currentItem == page })
        }
        // no error shows before any input
        assertFalse(a.findViewById<View>(R.id.error_first_name).isShown || a.findViewById<View>(R.id.error_second_name).isShown)

        Account.type(a, R.id.enter_email, "casey.brooks@example.com")
        next(1)
        // Leaving the email page sends exactly one email-info request, with the typed address as
        // its email query parameter.
        assertEquals("casey.brooks@example.com", backend.requests("GET", "/gatewayapp/user-email-info/v1").single().requestUrl!!.queryParameter("email"))
        Account.type(a, R.id.enter_password, "Newpass123")
        next(2)
        Account.type(a, R.id.enter_first_name, "Casey")
        Account.type(a, R.id.enter_last_name, "Brooks")
        next(3)
        // DatePicker months are zero-based, so month 4 in updateDate is May: the field shows
        // "5/15/2000" and the backend stores "2000-05-15T00:00:00".
        Account.tap(a, R.id.enter_birthday)
        (Account.dialog() as DatePickerDialog).apply { updateDate(2000, 4, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(StartApp.idleUntil { Account.text(a, R.id.enter_birthday) == "5/15/2000" })
        next(4)
        Account.tap(a, R.id.enter_gender)
        // Row 1 of the gender dialog is Female.
        Account.dialogItem(1)
        assertEquals("Female", Account.text(a, R.id.enter_gender))
        next(5)

        // a zip code of no state is refused
        Account.type(a, R.id.enter_zipcode, "00012")
        Account.tap(a, R.id.next)
        assertTrue(StartApp.idleUntil { a.findViewById<View>(R.id.enter_valid_zipcode).isShown })
        // After the refusal the pager stays on the zip page, 5.
        assertEquals(5, pager.currentItem)

        // A valid zip code leaves the pager for role selection; the saved user's state code is
        // checked below as "OR".
        Account.type(a, R.id.enter_zipcode, "97223")
        Account.tap(a, R.id.next)
        val role = StartApp.runUntil(registration) { it is SelectRoleActivity }
        val r = role.get()
        assertEquals(SelectRoleActivity::class.java, r.javaClass)
        // Continue stays disabled until a role is picked.
        assertFalse(r.findViewById<View>(R.id.continue_text).isEnabled)
        Account.tap(r, R.id.role)
        // Row 1 of the role dialog is Parent.
        Account.dialogItem(1)
        assertEquals("Parent", Account.text(r, R.id.role))
        Account.tap(r, R.id.continue_text)

        val onboarding = StartApp.runUntil(role) { it is OnBoardingClaimActivity }.get()
        assertEquals(OnBoardingClaimActivity::class.java, onboarding.javaClass)
        val user = backend.state.userByEmail("casey.brooks@example.com")!!
        // Every value entered across the pages must reach the stored user, the password included.
        assertEquals(listOf("Casey", "Brooks", "Female", "97223", "OR", "Parent", "2000-05-15T00:00:00", "Newpass123"),
            listOf(user.firstName, user.lastName, user.gender, user.zip, user.stateCode, user.type, user.bornOn, user.password))
        val prefs = PreferenceManager.getDefaultSharedPreferences(onboarding)
        // The saved user id matching the backend's new user shows the account is signed in.
        assertEquals(user.userId, MpSharedPrefs.getUserId(prefs))
        assertTrue(Account.texts(onboarding).contains(onboarding.getString(R.string.link_your_profile)))
    }

    @Test
    fun aTurnedScreenKeepsTheEnteredPages() {
        StartApp.startProcess()
        val chooser = Account.chooser()
        Account.tap(chooser.get(), R.id.join_now)
        val registration = StartApp.runUntil(chooser) { it is RegistrationActivity }
        Account.type(registration.get(), R.id.enter_email, "casey.brooks@example.com")
        Account.tap(registration.get(), R.id.next)
        assertTrue(StartApp.idleUntil { registration.get().findViewById<ViewPager2>(R.id.view_pager).currentItem == 1 })
        Account.type(registration.get(), R.id.enter_password, "Newpass123")

        // Recreating the activity stands in for a turned screen, and the 2-second idle lets the
        // restored pages settle before they are checked.
        registration.recreate()
        StartApp.idleUntil(2_000) { false }
        val a = registration.get()
        assertEquals(1, a.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals("Newpass123", Account.text(a, R.id.enter_password))
        // Next is enabled again, so the page's validity is recomputed from the restored password.
        assertTrue("next is enabled for the kept password", a.findViewById<View>(R.id.next).isEnabled)
    }
}
