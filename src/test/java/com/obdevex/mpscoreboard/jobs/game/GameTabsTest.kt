/*
 * Drives the game page's tabs against the test backend, one behaviour per test. Each test opens
 * the page through GamePage for a user (null means a guest) and a game, switches tab when needed,
 * and waits with GamePage.fragmentTexts until a marker text shows in the named fragment. It then
 * checks the collected texts and what the backend recorded: its request log, its purged game ids
 * and its picks. The looper is paused, so nothing on the main thread runs until StartApp idles it;
 * that is why every wait goes through fragmentTexts or StartApp.idleUntil.
 */
package com.obdevex.mpscoreboard.jobs.game

import android.view.View
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.GuestLoginDialog
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.nativecontest.gametracker.GameTrackerFragment
import com.obdevex.mpscoreboard.ui.nativecontest.matchup.MatchUpFragment
import com.obdevex.mpscoreboard.ui.nativecontest.recap.RecapFragment
import com.obdevex.mpscoreboard.ui.nativecontest.stats.NativeContestStatsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** The game page's Recap, Stats, Tracker and Matchup tabs, and a pick. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GameTabsTest : BackendTest() {

    @Test
    fun recapTabShowsTheStoryTheSummaryAndTheTopPerformers() {
        val page = GamePage.open(backend, "fan@example.com", GamePage.PLAYED).get()
        // "Top Performers" is the readiness marker: fragmentTexts hands back the recap's texts
        // only once it shows, so the containsAll check runs against a loaded recap.
        val recap = GamePage.fragmentTexts(page, RecapFragment::class.java) { "Top Performers" in it }
        assertTrue(recap.toString(), recap.containsAll(listOf(
            "Cedar Ridge edges Maple Valley in Metro opener", "Cedar Ridge beat Maple Valley 24-21.",
            "Jordan Reyes", "Passing", "18 C, 27 Att, 212 Yds, 2 TD", "Marcus Okafor", "21 Car, 134 Yds, 2 TD"
        )))
        // Any GET to the recap endpoint counts, which proves the recap came from the gateway.
        assertTrue(backend.requests("GET", "/gatewayapp/contest-recap/v1").isNotEmpty())
    }

    @Test
    fun statsTabShowsEachTeamsBoxScore() {
        val page = GamePage.open(backend, "fan@example.com", GamePage.PLAYED).get()
        GamePage.tab(page, "Stats")
        // Cedar Ridge (the away team) first: its quarterback's passing line
        val cedarRidge = GamePage.fragmentTexts(page, NativeContestStatsFragment::class.java) { "J. Reyes" in it }
        assertTrue(cedarRidge.toString(), cedarRidge.containsAll(listOf("Passing", "J. Reyes", "Yds", "212")))
        // selector_mascot2 switches the box score to the second team; waiting for "M. Okafor"
        // keeps the check from passing on the first team's texts while they are still on screen.
        page.findViewById<View>(R.id.selector_mascot2).performClick()
        val mapleValley = GamePage.fragmentTexts(page, NativeContestStatsFragment::class.java) { "M. Okafor" in it }
        assertTrue(mapleValley.toString(), mapleValley.containsAll(listOf("Rushing", "M. Okafor", "134")))
    }

    @Test
    fun trackerTabShowsTheScorePostsOfAMatch() {
        // volleyball keeps no play-by-play: the tracker shows the score posts, set by set
        val page = GamePage.open(backend, "fan@example.com", GamePage.PLAYED_MATCH).get()
        GamePage.tab(page, "Game Tracker")
        // "4th" is the marker that the score posts have drawn; the list check then needs every set
        // label from 1st to 4th.
        val tracker = GamePage.fragmentTexts(page, GameTrackerFragment::class.java) { "4th" in it }
        assertTrue(tracker.toString(), tracker.containsAll(listOf("4th", "3rd", "2nd", "1st")))
        assertTrue(backend.requests("GET", "/gatewayapp/contest-score-tracker/v1").isNotEmpty())
    }

    @Test
    fun scorerBackFromScoringRefreshesTheTrackerAfresh() {
        // Riley Morgan keeps score of the live game: Resume Scoring opens the scoring page
        val controller = GamePage.open(backend, "fan@example.com", GamePage.LIVE)
        val page = controller.get()
        // The scorer's card with Resume Scoring shows only for the user keeping score, so the
        // greeting check runs on that card.
        val tracker = GamePage.fragmentTexts(page, GameTrackerFragment::class.java) { "Resume Scoring" in it }
        assertTrue(tracker.toString(), "Hey Riley!" in tracker)
        // a football game keeps play-by-play: no score-only notices, and no sign-up beside the scorer's card
        val notices = listOf(R.string.waiting_for_game_to_start, R.string.provide_final_score, R.string.sign_up).map { page.getString(it) }
        assertFalse(tracker.toString(), tracker.any { it in notices })
        page.findViewById<View>(R.id.start_scoring).performClick()
        // GamePage.next hands back the controller of the next started activity, which must be a
        // WebViewActivity.
        val scoring = GamePage.next(controller, WebViewActivity::class.java)
        scoring.get().finish()
        // the system hands the scoring page's result back to the game page
        org.robolectric.Shadows.shadowOf(page).receiveResult(scoring.get().intent, android.app.Activity.RESULT_CANCELED, null)
        StartApp.idleUntil { GamePage.LIVE in backend.game.purged }
        // distinct() allows repeated purges of the live game, but a purge of any other game fails
        // the test.
        assertEquals(listOf(GamePage.LIVE), backend.game.purged.distinct())
        val purge = backend.requests("POST", "/gatewayapp/contest-game-tracker/purge-cache/v1").last().requestUrl!!
        // The purge must carry the signed-in user's id, the same id the pick test finds in
        // backend.game.picks.
        assertEquals("05e20000-0000-4000-8000-000000000001", purge.queryParameter("userId"))
    }

    @Test
    fun aPickIsKeptAndCounted() {
        // a game to come opens on its Matchup tab
        val page = GamePage.open(backend, "fan@example.com", GamePage.TO_COME).get()
        GamePage.fragmentTexts(page, MatchUpFragment::class.java) { "Game Picks" in it }
        page.findViewById<View>(R.id.game_picks_team2).performClick()
        // With this one pick, the split reads 100% for the picked team and 0% for the other, and
        // the count shows as under ten.
        val matchup = GamePage.fragmentTexts(page, MatchUpFragment::class.java) { "100%" in it }
        assertTrue(matchup.toString(), matchup.containsAll(listOf("Cedar Ridge", "100%", "0%", "<10 total picks", "Your Pick")))
        // picks is keyed by game and then by user id, and the value is the picked school:
        // game_picks_team2 is Cedar Ridge.
        assertEquals(GamePage.CEDAR_RIDGE, backend.game.picks[GamePage.TO_COME]!!["05e20000-0000-4000-8000-000000000001"])
    }

    @Test
    fun aGuestIsAskedToSignInToPick() {
        val page = GamePage.open(backend, null, GamePage.TO_COME).get()
        GamePage.fragmentTexts(page, MatchUpFragment::class.java) { "Game Picks" in it }
        // The POST count is taken before the tap, so the check at the end only asks that the tap
        // itself sent no pick.
        val picks = backend.requests("POST", "/gatewayapp/contest-pick-user/v1").size
        page.findViewById<View>(R.id.game_picks_team1).performClick()
        StartApp.idleUntil { ShadowDialog.getLatestDialog() is GuestLoginDialog }
        assertTrue(ShadowDialog.getLatestDialog() is GuestLoginDialog)
        assertEquals(picks, backend.requests("POST", "/gatewayapp/contest-pick-user/v1").size)
    }
}
