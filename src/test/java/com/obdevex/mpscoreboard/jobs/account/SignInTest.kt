/*
 * Runs the sign-in screens from the chooser against the test backend under a paused looper. The
 * first test tries a wrong password, which keeps the login screen up with an error, then the right
 * one. That opens the main screen with the user id and an .ASPXAUTH cookie stored and a consent
 * dialog shown. The second test goes through forgot password: an unknown email is refused, and a
 * reset link is recorded only for a known email.
 */
package com.obdevex.mpscoreboard.jobs.account

import androidx.preference.PreferenceManager
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.forgotpassword.ForgotPasswordActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.login.LoginActivity
import com.obdevex.mpscoreboard.utils.MpSharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Sign in (wrong password, then right), forgot password, the consent notice after the start. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignInTest : BackendTest() {

    @Test
    fun signInRefusesAWrongPasswordThenOpensTheMainScreenWithTheConsentNotice() {
        StartApp.startProcess()
        val chooser = Account.chooser()
        Account.tap(chooser.get(), R.id.sign_in)
        val login = StartApp.runUntil(chooser) { it is LoginActivity }
        val a = login.get()
        val texts = Account.texts(a)
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome back!", "Sign in to continue")))
        assertTrue(texts.toString(), texts.none { it.endsWith(" label") })

        Account.type(a, R.id.email, "fan@example.com")
        Account.type(a, R.id.password, "wrong-password")
        Account.tap(a, R.id.sign_in)
        // The wrong password leaves LoginActivity open, with both the message and the heading
        // filled in.
        assertTrue("the wrong-password message shows",
            StartApp.idleUntil { Account.text(a, R.id.message) == "The email or password you entered is incorrect." })
        assertEquals(a.getString(R.string.oops), Account.text(a, R.id.we_are_sorry))
        assertTrue(a is LoginActivity && !a.isFinishing)

        Account.type(a, R.id.password, "Fanpass1!")
        Account.tap(a, R.id.sign_in)
        val main = StartApp.runUntil(login) { it is MainActivity }.get()
        assertEquals(MainActivity::class.java, main.javaClass)
        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        // The stored user id must equal the backend's id for that email.
        assertEquals(backend.state.userByEmail("fan@example.com")!!.userId, MpSharedPrefs.getUserId(prefs))
        // The session cookie must be among the stored login cookies.
        assertTrue(MpSharedPrefs.getLoginCookies(prefs).any { it.startsWith(".ASPXAUTH=") })
        // the consent notice of a user over 15
        assertTrue(StartApp.idleUntil { Account.dialogTexts().contains(main.getString(R.string.play_on_consent_msg)) })
    }

    @Test
    fun forgotPasswordSendsTheResetLinkToAKnownEmailOnly() {
        StartApp.startProcess()
        val chooser = Account.chooser()
        Account.tap(chooser.get(), R.id.sign_in)
        val login = StartApp.runUntil(chooser) { it is LoginActivity }
        Account.tap(login.get(), R.id.forget_your_password)
        val a = StartApp.runUntil(login) { it is ForgotPasswordActivity }.get()
        assertEquals(ForgotPasswordActivity::class.java, a.javaClass)
        assertTrue(Account.texts(a).contains(a.getString(R.string.reset_password_msg)))

        Account.type(a, R.id.email, "nobody@example.com")
        Account.tap(a, R.id.send_reset_link)
        // For an unknown address the error text shows, and the backend records no reset link.
        assertTrue(StartApp.idleUntil { Account.text(a, R.id.message) == a.getString(R.string.an_account_with_this_email_could_not_be_found) })
        assertTrue(backend.account.resetLinks.isEmpty())

        Account.type(a, R.id.email, "fan@example.com")
        Account.tap(a, R.id.send_reset_link)
        // After a known address, the message and the button switch to their back-to-login texts
        // and the email field is hidden.
        assertTrue(StartApp.idleUntil { Account.text(a, R.id.reset_password_msg) == a.getString(R.string.back_to_login_msg) })
        assertEquals(a.getString(R.string.back_to_login), Account.text(a, R.id.send_reset_link))
        // Exactly one link is recorded, for the known address; the refused attempt added nothing.
        assertEquals(listOf("fan@example.com"), backend.account.resetLinks)
        assertFalse(a.findViewById<android.view.View>(R.id.email).isShown)
    }
}
