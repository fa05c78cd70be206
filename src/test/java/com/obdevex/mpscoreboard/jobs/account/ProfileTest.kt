/*
 * Covers the profile screen for seeded users of different roles, each signed in with
 * Account.mainAs and brought to ProfileActivity through the toolbar's profile icon. One test
 * checks which rows a coach sees and the team-summaries request. Two tests work the
 * personal-information editor, including email and password changes that check the current
 * password. The last two sign out and delete an account, both ending on the chooser with the
 * stored user id cleared. Results are read from the test backend's state and recorded requests and
 * from the default shared preferences that MpSharedPrefs reads.
 */
package com.obdevex.mpscoreboard.jobs.account

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.gettingstarted.registrationloginchooser.RegistrationLoginChooserActivity
import com.obdevex.mpscoreboard.ui.profiles.ProfileActivity
import com.obdevex.mpscoreboard.ui.profiles.manageprofiles.ManageTeamsActivity
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.EditPersonalInformationActivity
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.UpdateEmailActivity
import com.obdevex.mpscoreboard.ui.profiles.personalinformation.UpdatePasswordActivity
import com.obdevex.mpscoreboard.ui.setting.DeleteAccountActivity
import com.obdevex.mpscoreboard.ui.setting.LegalActivity
import com.obdevex.mpscoreboard.ui.setting.SettingActivity
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** On the profile screen: each kind of user, personal info, sign out, delete account. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProfileTest : BackendTest() {

    /**
     * Signs the given seed user in, taps the profile icon and runs until ProfileActivity shows,
     * asserting the exact class.
     */
    private fun profileOf(email: String) = Account.mainAs(backend, email).let { main ->
        Account.tapProfileIcon(main.get())
        StartApp.runUntil(main) { it is ProfileActivity }.also { assertEquals(ProfileActivity::class.java, it.get().javaClass) }
    }

    /**
     * Presses the positive button of the alert on top; sign out and delete account both show such
     * a confirmation first.
     */
    private fun confirm() {
        (Account.dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aCoachSeesTheFullProfileAndManagesTheCoachedTeams() {
        StartApp.startProcess()
        val profile = profileOf("coach@example.com")
        val p = profile.get()
        // The name loads after the screen opens, so the test waits for it.
        assertTrue(StartApp.idleUntil { Account.text(p, R.id.athlete_name) == "Pat Delgado" })
        assertTrue(Account.shown(p, R.id.view_full_profile))
        assertTrue(Account.shown(p, R.id.manage_teams))
        // A coach sees full profile and manage teams, but neither the athletic director row nor
        // the my teams row.
        assertFalse("no Athletic Director row for a coach", Account.shown(p, R.id.athletic_director))
        assertFalse(Account.shown(p, R.id.my_teams))

        Account.tap(p, R.id.manage_teams_click)
        val manage = StartApp.runUntil(profile) { it is ManageTeamsActivity }.get()
        assertEquals(ManageTeamsActivity::class.java, manage.javaClass)
        val list = manage.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(StartApp.idleUntil { list.childCount == 1 })
        assertTrue(Account.texts(manage).toString(), Account.texts(manage).any { it.contains("Maple Valley") })
        // Exactly one team-summaries request goes out, so opening Manage teams fetches only once.
        assertEquals(1, backend.requests("GET", "/gatewayapp/user-profile/coach/team-summaries/v1").size)
    }

    @Test
    fun personalInfoSavesTheUserAndChangesEmailAndPassword() {
        StartApp.startProcess()
        val profile = profileOf("parent@example.com")
        val p = profile.get()
        Account.tap(p, R.id.account_info_container)
        val edit = StartApp.runUntil(profile) { it is EditPersonalInformationActivity }
        val e = edit.get()
        assertEquals(EditPersonalInformationActivity::class.java, e.javaClass)
        // The fields open filled from the seed user, and Save starts disabled while nothing has
        // changed.
        assertEquals(listOf("Karin", "Lindqvist", "97006", "Parent", "parent@example.com"),
            listOf(R.id.first_name, R.id.last_name, R.id.zip_code, R.id.role, R.id.email).map { Account.text(e, it) })
        assertFalse(e.findViewById<View>(R.id.save).isEnabled)

        Account.type(e, R.id.first_name, "Karina")
        Account.type(e, R.id.zip_code, "97123")
        Account.tap(e, R.id.gender)
        // Row 3 of the gender dialog is the prefer-not-to-say choice: the backend stores it as
        // "Prefernottosay" and the reopened form shows "Prefer not to say".
        Account.dialogItem(3)
        Account.tap(e, R.id.save)
        assertTrue(StartApp.idleUntil { e.isFinishing })
        // The same user object is read again by the later email and password assertions, so those
        // assertions check the backend after each change.
        val user = backend.state.userByEmail("parent@example.com")!!
        assertEquals(listOf("Karina", "97123", "Prefernottosay"), listOf(user.firstName, user.zip, user.gender))
        // Delivers RESULT_OK to the profile as if the editor had returned, using the recorded
        // started intent if there is one; the profile then shows the saved first name.
        shadowOf(p).receiveResult(shadowOf(p).peekNextStartedActivityForResult()?.intent ?: android.content.Intent(p, EditPersonalInformationActivity::class.java), Activity.RESULT_OK, null)
        assertTrue(StartApp.idleUntil { Account.text(p, R.id.athlete_name) == "Karina Lindqvist" })

        // the email change checks the password
        Account.tap(p, R.id.account_info_container)
        // The identity check skips the editor that already finished, so the run waits for the new
        // instance.
        val edit2 = StartApp.runUntil(profile) { it is EditPersonalInformationActivity && it !== e }
        assertEquals("Prefer not to say", Account.text(edit2.get(), R.id.gender))
        Account.tap(edit2.get(), R.id.email_edit)
        val email = StartApp.runUntil(edit2) { it is UpdateEmailActivity }.get()
        Account.type(email, R.id.email, "karin.l@example.com")
        Account.type(email, R.id.password, "wrong")
        Account.tap(email, R.id.save)
        // A wrong password brings up an error dialog; it is dismissed before the retry so later
        // dialog checks cannot read it.
        assertTrue(StartApp.idleUntil { Account.dialogTexts().contains("The email or password you entered is incorrect.") })
        Account.dialog()!!.dismiss()
        Account.type(email, R.id.password, "Parentpass1!")
        Account.tap(email, R.id.save)
        assertTrue(StartApp.idleUntil { email.isFinishing })
        // With the right password, both the backend record and the email kept in shared
        // preferences change.
        assertEquals("karin.l@example.com", user.email)
        assertEquals("karin.l@example.com", MpSharedPrefs.getUserEmail(PreferenceManager.getDefaultSharedPreferences(p)))

        Account.tap(edit2.get(), R.id.password_edit)
        val password = StartApp.runUntil(edit2) { it is UpdatePasswordActivity }.get()
        Account.type(password, R.id.current_password, "Parentpass1!")
        Account.type(password, R.id.new_password, "Newparent2!")
        Account.type(password, R.id.confirm_new_password, "Newparent2!")
        Account.tap(password, R.id.save)
        assertTrue(StartApp.idleUntil { password.isFinishing })
        // The change needs the current password plus the new one entered twice; the backend then
        // holds the new one.
        assertEquals("Newparent2!", user.password)
    }

    @Test
    fun personalInfoKeepsSaveOffWhileANameIsBlank() {
        StartApp.startProcess()
        val profile = profileOf("parent@example.com")
        Account.tap(profile.get(), R.id.account_info_container)
        val e = StartApp.runUntil(profile) { it is EditPersonalInformationActivity }.get()
        // The first name is cleared while the zip code changes, so a real change still does not
        // enable Save while a name is blank.
        Account.type(e, R.id.first_name, "")
        Account.type(e, R.id.zip_code, "97123")
        assertFalse(e.findViewById<View>(R.id.save).isEnabled)
    }

    @Test
    fun signOutReturnsToTheChooserWithTheStoredUserCleared() {
        StartApp.startProcess()
        val profile = profileOf("fan@example.com")
        val p = profile.get()
        // the fan profile
        assertTrue(StartApp.idleUntil { Account.text(p, R.id.athlete_name) == "Riley Morgan" })
        // A fan sees none of the athletic director, manage teams or full profile rows.
        assertFalse(Account.shown(p, R.id.athletic_director) || Account.shown(p, R.id.manage_teams) || Account.shown(p, R.id.view_full_profile))

        Account.tap(p, R.id.sign_out)
        confirm()
        val chooser = StartApp.runUntil(profile) { it is RegistrationLoginChooserActivity }.get()
        assertEquals(RegistrationLoginChooserActivity::class.java, chooser.javaClass)
        val prefs = PreferenceManager.getDefaultSharedPreferences(chooser)
        // orEmpty lets a missing id and an empty one both count as cleared; the login cookies must
        // be gone as well.
        assertEquals("", MpSharedPrefs.getUserId(prefs).orEmpty())
        assertTrue(MpSharedPrefs.getLoginCookies(prefs).isEmpty())
    }

    @Test
    fun deleteAccountRemovesTheUserAndReturnsToTheChooser() {
        StartApp.startProcess()
        val profile = profileOf("athlete@example.com")
        // Delete account is reached through settings and then legal.
        Account.tap(profile.get(), R.id.app_settings)
        val settings = StartApp.runUntil(profile) { it is SettingActivity }
        Account.tap(settings.get(), R.id.legal)
        val legal = StartApp.runUntil(settings) { it is LegalActivity }
        Account.tap(legal.get(), R.id.delete_account)
        val delete = StartApp.runUntil(legal) { it is DeleteAccountActivity }
        val d = delete.get()
        assertEquals(DeleteAccountActivity::class.java, d.javaClass)
        assertTrue(Account.texts(d).containsAll(listOf(d.getString(R.string.delete_account), d.getString(R.string.delete_my_account_msg))))
        // None of these three texts may be shown on the delete screen.
        assertFalse(Account.texts(d).any { it in listOf("Title", "Subtitle", "Athlete cannot deleted") })

        Account.tap(d, R.id.delete_account)
        confirm()
        val chooser = StartApp.runUntil(delete) { it is RegistrationLoginChooserActivity }.get()
        assertEquals(RegistrationLoginChooserActivity::class.java, chooser.javaClass)
        // The backend no longer has the user, and exactly one DELETE went to that user's endpoint.
        assertNull(backend.state.userByEmail("athlete@example.com"))
        assertEquals(1, backend.requests("DELETE", "/users/05e20000-0000-4000-8000-000000000003/v1").size)
        assertEquals("", MpSharedPrefs.getUserId(PreferenceManager.getDefaultSharedPreferences(chooser)).orEmpty())
    }
}
