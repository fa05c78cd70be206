/*
 * Drives a signed-in parent from the profile icon to Claimed profiles, then adds a claim through a
 * role dialog, a sport picker and a name search. Each screen is reached by running the previous
 * activity's controller until the next activity appears. Waits go through StartApp.idleUntil
 * because, under the paused looper, work stays queued until the looper is run. The test also
 * inspects requests recorded by the shared test backend, the role PATCH and the claim POST. It
 * ends with the claimed list grown from one entry to two.
 */
package com.obdevex.mpscoreboard.jobs.account

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.profiles.ProfileActivity
import com.obdevex.mpscoreboard.ui.profiles.claimedprofiles.ClaimedProfilesActivity
import com.obdevex.mpscoreboard.ui.profiles.claimedprofiles.ClaimingProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** A parent claims another athlete's profile from Profile -> Claimed profiles. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ClaimTest : BackendTest() {

    @Test
    fun aParentClaimsAChildWhoThenListsInClaimedProfiles() {
        StartApp.startProcess()
        val main = Account.mainAs(backend, "parent@example.com")
        Account.tapProfileIcon(main.get())
        val profile = StartApp.runUntil(main) { it is ProfileActivity }
        Account.tap(profile.get(), R.id.claim_my_profile_click)
        val claimed = StartApp.runUntil(profile) { it is ClaimedProfilesActivity }
        val c = claimed.get()
        assertEquals(ClaimedProfilesActivity::class.java, c.javaClass)
        val list = c.findViewById<RecyclerView>(R.id.recycler_view)
        // The seed parent starts with one claimed athlete; the screen's texts are the failure
        // message, so a wrong screen shows up in the report.
        assertTrue(Account.texts(c).toString(), StartApp.idleUntil { list.childCount == 1 })
        assertTrue(Account.texts(c).contains("Avery Lindqvist"))
        // The explanatory claimed-profiles text must not show once the list has an entry.
        assertFalse(Account.texts(c).contains(c.getString(R.string.claimed_profiles_text)))

        // add: the parent role is chosen for them; it is saved before the search opens
        Account.tap(c, R.id.add)
        Account.tapText(Account.dialog()!!.window!!.decorView, c.getString(R.string.button_continue))
        val claiming = StartApp.runUntil(claimed) { it is ClaimingProfileActivity }
        val s = claiming.get()
        // Exactly one user PATCH must have gone out; a regex pulls the JSON patch path out of its
        // body, and "/Type" shows the role is the field that was written.
        assertEquals("/Type", backend.requests("PATCH", "/gatewayapp/user-patch/v1").single().body.readUtf8().let {
            Regex("\"path\":\"([^\"]+)\"").find(it)!!.groupValues[1]
        })
        Account.tap(s, R.id.select_sport)
        // The sport dialog fills in asynchronously, so the test waits for the Basketball row
        // before tapping it.
        assertTrue(StartApp.idleUntil { Account.dialog()?.window?.decorView?.let { Account.viewWithText(it, "Basketball") } != null })
        Account.tapText(Account.dialog()!!.window!!.decorView, "Basketball")
        // The picker label joins the gender and the sport.
        assertEquals("Boys Basketball", Account.text(s, R.id.select_sport))
        // This fires the keyboard's search action directly, so the search runs the way the IME
        // action triggers it.
        s.findViewById<EditText>(R.id.search).apply { setText("Eli") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = s.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(StartApp.idleUntil { results.childCount == 1 })
        results.getChildAt(0).performClick()
        StartApp.idleUntil(300) { false }
        // the claim dialog: its title and message as text, the parent's choice as a button
        assertEquals(listOf("Claim This Profile", "Only a parent can claim Eli Tanaka. Please confirm that this is your child.", "This is my child"),
            Account.dialogTexts())
        // The child confirmation must have a click listener before tapText reaches it; otherwise
        // tapText would climb to a parent view.
        assertTrue(Account.dialog()!!.findViewById<android.view.View>(R.id.this_is_my_child).hasOnClickListeners())
        Account.tapText(Account.dialog()!!.window!!.decorView, s.getString(R.string.this_is_my_child))
        // The claim is posted to the career-contact endpoint of the searched athlete's user id.
        assertTrue(StartApp.idleUntil { backend.requests("POST", "/users/05e20000-0000-4000-8000-000000000004/career-contact/v1").isNotEmpty() })
        assertTrue(StartApp.idleUntil { Account.dialogTexts().contains(s.getString(R.string.athlete_claimed)) })
        Account.tapText(Account.dialog()!!.window!!.decorView, "Close")
        assertTrue(StartApp.idleUntil { s.isFinishing })

        // back on Claimed profiles, the claim is listed
        claimed.pause().resume()
        // Pausing and resuming Claimed profiles runs its resume path, and after that the adapter
        // must hold two items.
        assertTrue(StartApp.idleUntil { list.adapter!!.itemCount == 2 })
        // The second row may be off screen, and scrolling to it lets it be laid out so its text
        // counts as shown.
        list.scrollToPosition(1)
        assertTrue(Account.texts(c).toString(), StartApp.idleUntil { Account.texts(c).contains("Eli Tanaka") })
    }
}
