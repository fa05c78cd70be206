package com.obdevex.mpscoreboard.jobs.videos

import android.content.Intent
import android.net.Uri
import com.obdevex.mpscoreboard.backend.Backend
import com.obdevex.mpscoreboard.start.OfflineGeocoder
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.splash.SplashActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.obdevex.mpscoreboard.utils.BranchShareLinkHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Issue 19, job 6: a share link made by the app (Branch, whose API is the backend stand-in) opens
 * the app at its screen: the link's intent filter leads to the splash, whose Branch session gets the
 * link's data, and MainActivity routes on it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [OfflineGeocoder::class])
class ShareLinkTest {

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
    }

    @Test
    fun contestShareLinkOpensTheGame() {
        StartApp.startProcess()
        StartApp.signIn(backend, "fan@example.com")
        val splash = StartApp.start(StartApp.launchIntent())
        val main = StartApp.runUntil(splash) { it is MainActivity }
        // the splash opened Branch's session
        assertTrue(StartApp.idleUntil(5_000) { backend.videos.branchRequests.any { it.path == "/v1/install" || it.path == "/v1/open" } })

        // a game's share link, as the game screen's share makes it
        val contest = backend.state.seed.contests.first()
        val link = BranchShareLinkHelper.createContestShareBranchLink(main.get(), contest.contestId, "https://www.sportsapp.example/games/${contest.contestId}/")
        assertEquals(link, backend.videos.madeLinks.keys.single())
        assertEquals(contest.contestId, backend.videos.madeLinks.getValue(link).get("obdevex_contest_id").asString)

        // the user leaves the app, then taps the link (in a message): the system opens the app's link filter
        listOf(main, splash).forEach { it.pause().stop() }
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = StartApp.app.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, handler.name)
        val opened = StartApp.start(view.setClassName(handler.packageName, handler.name))

        val game = VideoJobs.startedIntent(opened, NativeContestActivity::class.java)
        assertEquals(contest.contestId, game.getStringExtra(NativeContestActivity.CONTEST_ID))
        assertTrue(backend.videos.branchRequests.any { it.path == "/v1/open" && it.body.clone().readUtf8().contains(link.substringAfterLast('/')) })
    }
}
