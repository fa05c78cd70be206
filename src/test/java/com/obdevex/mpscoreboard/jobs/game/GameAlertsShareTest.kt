package com.obdevex.mpscoreboard.jobs.game

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.jobs.videos.VideoJobs
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.gettingstarted.splash.SplashActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** A game's alerts (the bell), kept on the device and as Airship tags, and its share link, which opens the game. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GameAlertsShareTest : BackendTest() {

    private fun bell(page: android.app.Activity) =
        shadowOf((page.findViewById<ImageView>(R.id.notification)).drawable).createdFromResId

    /** Opens the bell's dialog, sets the Game Start switch and closes the dialog with Done. */
    private fun setGameStart(page: android.app.Activity, on: Boolean): Boolean {
        page.findViewById<View>(R.id.notification).performClick()
        StartApp.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val gameStart = dialog.findViewById<CompoundButton>(R.id.game_start)
        val was = gameStart.isChecked
        assertTrue("football games offer Game Start", gameStart.isShown)
        if (gameStart.isChecked != on) gameStart.performClick()
        dialog.findViewById<View>(R.id.done).performClick()
        StartApp.idleUntil { !dialog.isShowing }
        return was
    }

    @Test
    fun alertsForAGameAreKeptAndSubscribed() {
        // the fan follows neither team of the game to come, so the page offers its bell
        val page = GamePage.open(backend, "fan@example.com", GamePage.TO_COME).get()
        val tag = "contest_${GamePage.TO_COME}_gs"
        assertTrue(page.findViewById<View>(R.id.notification).isShown)
        assertEquals(R.drawable.ic_native_android_white_notification, bell(page))

        assertFalse(setGameStart(page, true))
        assertTrue(StartApp.idleUntil { bell(page) == R.drawable.ic_native_android_filled_white_notification })
        assertTrue(UAirship.shared().channel.tags.contains(tag))
        assertFalse(UAirship.shared().channel.tags.contains("contest_${GamePage.TO_COME}_fs"))

        // the choice is kept: the dialog opens with it, and turning it off unsubscribes
        assertTrue(setGameStart(page, false))
        assertTrue(StartApp.idleUntil { bell(page) == R.drawable.ic_native_android_white_notification })
        assertFalse(UAirship.shared().channel.tags.contains(tag))
    }

    /**
     * The share makes a link (Branch, whose API is the backend stand-in) that opens the app at the game: the
     * link's intent filter leads to the splash, whose Branch session gets the link's data, and MainActivity routes on it.
     */
    @Test
    fun shareMakesALinkThatOpensTheGame() {
        val page = GamePage.open(backend, "fan@example.com", GamePage.PLAYED)
        // the splash opened Branch's session, which links are made in
        assertTrue(StartApp.idleUntil(5_000) { backend.videos.branchRequests.any { it.path == "/v1/install" || it.path == "/v1/open" } })
        page.get().findViewById<View>(R.id.share).performClick()
        val sent = shadowOf(StartApp.app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        val link = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals(GamePage.PLAYED, backend.videos.madeLinks.getValue(link).get("obdevex_contest_id").asString)

        // the user leaves the app, then taps the link (in a message): the system opens the app's link filter
        GamePage.screens.forEach { it.pause().stop() }
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = StartApp.app.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, handler.name)
        val opened = StartApp.start(view.setClassName(handler.packageName, handler.name))
        val game = VideoJobs.startedIntent(opened, NativeContestActivity::class.java)
        assertEquals(GamePage.PLAYED, game.getStringExtra(NativeContestActivity.CONTEST_ID))
        assertTrue(backend.videos.branchRequests.any { it.path == "/v1/open" && it.body.clone().readUtf8().contains(link.substringAfterLast('/')) })
    }
}
