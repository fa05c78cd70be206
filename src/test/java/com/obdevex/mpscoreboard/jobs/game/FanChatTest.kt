/*
 * Drives the live game's fan chat in Robolectric against the test backend. Each test opens the
 * game page with GamePage.open, taps the chat button and takes the FanChatActivity it starts with
 * GamePage.next. The main looper is paused, so every check that waits on a backend answer or a
 * posted UI update goes through StartApp.idleUntil instead of asserting at once. The first test
 * posts a comment as a signed-in fan and checks the title count, the list and the sent body. The
 * other two start as a guest (a null email) and check the sign-in prompt and the field after
 * signing in.
 */
package com.obdevex.mpscoreboard.jobs.game

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.GuestLoginDialog
import com.obdevex.mpscoreboard.ui.nativecontest.fanchat.FanChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** The live game's fan chat; a posted comment shows in the list and the count. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FanChatTest : BackendTest() {

    /**
     * Reads the chat's comment count from its action bar title; it is null when there is no
     * support action bar or no title yet, so the idleUntil comparisons stay false until the title
     * arrives.
     */
    private fun title(chat: android.app.Activity) = (chat as AppCompatActivity).supportActionBar?.title?.toString()

    @Test
    fun aPostedCommentShowsInTheListAndTheCount() {
        val controller = GamePage.open(backend, "fan@example.com", GamePage.LIVE)
        val page = controller.get()
        // the page's chat button carries the count of the game's comments
        assertTrue(StartApp.idleUntil { GamePage.text(page, R.id.fan_chat_counter) == "2" })
        // The click runs the listener at once, and GamePage.next then runs the app until an
        // activity of the given type is shown.
        page.findViewById<View>(R.id.fanchat).performClick()
        val chat = GamePage.next(controller, FanChatActivity::class.java).get()
        controller.pause().stop() // what the system does to the page the chat covers
        // The title repeats the same count of 2 that the page's counter showed, so both read the
        // same comments.
        assertTrue(StartApp.idleUntil { title(chat) == "Fan Chat (2)" })

        chat.findViewById<EditText>(R.id.enter_text).setText("Go Cougars!")
        chat.findViewById<View>(R.id.send).performClick()
        // The count moves from 2 to 3 only after the send is handled, which needs idling while the
        // paused looper runs the request and its answer.
        assertTrue(StartApp.idleUntil { title(chat) == "Fan Chat (3)" })
        // the list holds the warning row and the three comments, the new one last
        assertEquals(4, chat.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        // The last POST is this test's comment; the recorded body is cloned because reading an
        // Okio buffer consumes it.
        val posted = backend.requests("POST", "/gatewayapp/in-game-commentaries/v1").last().body.clone().readUtf8()
        // The body is the failure message, and it must carry both the typed text and that id.
        assertTrue(posted, posted.contains("Go Cougars!") && posted.contains("05e20000-0000-4000-8000-000000000001"))
    }

    @Test
    fun aGuestIsAskedToSignInToChat() {
        val controller = GamePage.open(backend, null, GamePage.LIVE)
        controller.get().findViewById<View>(R.id.fanchat).performClick()
        val chat = GamePage.next(controller, FanChatActivity::class.java).get()
        // Posts are counted before the tap, so the check below covers only what this tap could
        // send.
        val posts = backend.requests("POST", "/gatewayapp/in-game-commentaries/v1").size
        chat.findViewById<View>(R.id.enter_text).performClick()
        // This waits without asserting; the next line makes the check.
        StartApp.idleUntil { ShadowDialog.getLatestDialog() is GuestLoginDialog }
        assertTrue(ShadowDialog.getLatestDialog() is GuestLoginDialog)
        // Tapping the field as a guest sends no comment.
        assertEquals(posts, backend.requests("POST", "/gatewayapp/in-game-commentaries/v1").size)
    }

    @Test
    fun aGuestWhoSignsInCanTypeInTheChat() {
        val controller = GamePage.open(backend, null, GamePage.LIVE)
        controller.get().findViewById<View>(R.id.fanchat).performClick()
        val chat = GamePage.next(controller, FanChatActivity::class.java).get()
        val field = chat.findViewById<EditText>(R.id.enter_text)
        field.performClick()
        assertTrue(StartApp.idleUntil { ShadowDialog.getLatestDialog() is GuestLoginDialog })
        // the guest signs in while the chat stays open, then taps the field again
        StartApp.signIn(backend, "fan@example.com")
        // The dialog is closed by hand so that the next tap reaches the field.
        ShadowDialog.getLatestDialog().dismiss()
        field.performClick()
        // Focus shows that the field now takes typing instead of prompting the guest again.
        assertTrue(StartApp.idleUntil { field.isFocused })
    }
}
