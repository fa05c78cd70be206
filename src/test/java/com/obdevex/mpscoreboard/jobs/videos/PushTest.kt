package com.obdevex.mpscoreboard.jobs.videos

import android.os.Bundle
import com.obdevex.mpscoreboard.model.WebViewModel
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.MainActivity
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.splash.SplashActivity
import com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * A push opened (the OS and Airship's part played here: the Airship stand-in hands the
 * opened notification to the app's listener, PushAirshipReceiver) reaches its screen through the splash
 * and MainActivity.handleDeeplinking.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushTest : BackendTest() {

    /** Opens a push with this payload (the push's extras); the listener reports that it launched the app. */
    private fun openPush(vararg payload: Pair<String, String>) {
        val extras = Bundle().apply { payload.forEach { (k, v) -> putString(k, v) } }
        assertTrue(UAirship.shared().pushManager.notificationOpened(NotificationInfo(PushMessage(extras), 1)))
    }

    @Test
    fun gamePushOpensTheGame() {
        val main = VideoJobs.startSignedIn(backend, "fan@example.com")
        val contest = backend.state.seed.contests.first()
        openPush("action" to "Contest", "itemType" to "Contest", "assetId" to contest.contestId, "text" to "Final: Cedar Ridge 24, Maple Valley 21")

        // the push goes to the splash, which hands it to MainActivity
        val splash = shadowOf(StartApp.app).peekNextStartedActivity()
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        val game = VideoJobs.startedIntent(main, NativeContestActivity::class.java)
        assertEquals(contest.contestId, game.getStringExtra(NativeContestActivity.CONTEST_ID))
    }

    @Test
    fun athletePushOpensTheAthletesPage() {
        val main = VideoJobs.startSignedIn(backend, "fan@example.com")
        val athlete = backend.state.seed.athletes.first()
        openPush("action" to "Career", "itemType" to "Video", "playerIds" to athlete.careerId, "text" to "New video of ${athlete.firstName} ${athlete.lastName}")

        // MainActivity looks the athlete up (career-info), then opens their page
        val page = VideoJobs.startedIntent(main, com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity::class.java)
        assertEquals(athlete.careerId, backend.requests("GET", "/gatewayapp/career-info/v1").last().requestUrl!!.queryParameter("careerid"))
        // the page's extras (AthleteDetailsActivity.start): career id, name, ...
        assertEquals(athlete.careerId, page.getStringExtra("0"))
        assertEquals("${athlete.firstName} ${athlete.lastName}", page.getStringExtra("1"))
    }

    @Test
    fun teamVideoPushOpensTheTeamsPage() {
        val main = VideoJobs.startSignedIn(backend, "fan@example.com")
        val video = backend.state.seed.videos.first { !it.isShort }
        val school = video.schoolIds.first()
        openPush("action" to "Team", "itemType" to "Video", "schoolIds" to school, "ssId" to video.sportSeasonId, "text" to video.title)

        // MainActivity looks the team up (team-info), then opens its page
        VideoJobs.startedIntent(main, com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity::class.java)
        val info = backend.requests("GET", "/gatewayapp/team-info/v1").last().requestUrl!!
        assertEquals(school, info.queryParameter("teamid"))
        assertEquals(video.sportSeasonId, info.queryParameter("sportseasonid"))
    }

    @Test
    fun storyPushOpensTheStoryOverTheApp() {
        val main = VideoJobs.startSignedIn(backend, "fan@example.com")
        val article = backend.state.seed.articles.first()
        val url = backend.state.article(article)["canonicalUrl"].toString()
        openPush("action" to "Team", "itemType" to "Article", "url" to url, "text" to article.headline)

        // the story, with the app under it (the back stack the receiver builds)
        val started = listOfNotNull(shadowOf(StartApp.app).nextStartedActivity, shadowOf(StartApp.app).nextStartedActivity)
        assertEquals(setOf(MainActivity::class.java.name, WebViewActivity::class.java.name), started.map { it.component!!.className }.toSet())
        val story = started.first { it.component!!.className == WebViewActivity::class.java.name }
        assertEquals(url, story.getParcelableExtra<WebViewModel>("0")!!.url)
    }
}
