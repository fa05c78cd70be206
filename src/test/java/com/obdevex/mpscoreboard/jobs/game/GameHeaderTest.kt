/*
 * Checks the game page's header for a played game, a live game and a game still to come, one
 * seeded contest each. Each test opens the page through GamePage.open and reads the texts once,
 * without idleUntil, relying on open having waited until the progress bar is hidden. Played and
 * live games fill live_game_collapsing_toolbar. A game to come fills pregame_collapsing_toolbar
 * and leaves the live header with no visible text.
 */
package com.obdevex.mpscoreboard.jobs.game

import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.start.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The game page's header for a played game, a live game and a game to come. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GameHeaderTest : BackendTest() {

    @Test
    fun playedGameShowsTheFinalScore() {
        val page = GamePage.open(backend, "fan@example.com", GamePage.PLAYED).get()
        // Cedar Ridge won 24-21 at Maple Valley: the away team comes first
        assertEquals("CR @ MV", page.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString())
        val header = GamePage.texts(page, R.id.live_game_collapsing_toolbar)
        // The records, such as (2-1-0) and (0-1-0), and the Final state must be visible;
        // containsAll checks presence, not order.
        assertTrue(header.toString(), header.containsAll(listOf("Cedar Ridge", "Maple Valley", "(2-1-0)", "(0-1-0)", "Final")))
        // score1 holds the away team's 24 and score2 Maple Valley's 21, matching the title's
        // order.
        assertEquals("24", GamePage.text(page, R.id.score1))
        assertEquals("21", GamePage.text(page, R.id.score2))
        // A played game offers Recap and Stats as well as the two tabs a live game has.
        assertTrue(GamePage.texts(page, R.id.tab_layout).containsAll(listOf("Recap", "Stats", "Game Tracker", "Matchup")))
    }

    @Test
    fun liveGameShowsTheScoreSoFarAndItsPeriod() {
        val page = GamePage.open(backend, "fan@example.com", GamePage.LIVE).get()
        val header = GamePage.texts(page, R.id.live_game_collapsing_toolbar)
        // the last score post: Cedar Ridge 14, Maple Valley 10 with 06:05 left in the 3rd
        assertTrue(header.toString(), header.containsAll(listOf("Maple Valley", "Cedar Ridge", "06:05 3rd", "Live")))
        // In this game score1 is Maple Valley's 10 and score2 Cedar Ridge's 14, the reverse slot
        // order of the played game.
        assertEquals("10", GamePage.text(page, R.id.score1))
        assertEquals("14", GamePage.text(page, R.id.score2))
        assertTrue(GamePage.texts(page, R.id.tab_layout).containsAll(listOf("Game Tracker", "Matchup")))
    }

    @Test
    fun gameToComeShowsItsStartTime() {
        val page = GamePage.open(backend, "fan@example.com", GamePage.TO_COME).get()
        val header = GamePage.texts(page, R.id.pregame_collapsing_toolbar)
        // The pregame header shows the start time, day and date, and the sport and level in place
        // of a score.
        assertTrue(header.toString(), header.containsAll(listOf("Maple Valley", "Cedar Ridge", "7:00 PM", "Fri • 02/19", "Varsity Girls Basketball")))
        // An empty list means nothing under the live header is visible, not that the view is
        // missing.
        assertTrue("no score before the game", GamePage.texts(page, R.id.live_game_collapsing_toolbar).isEmpty())
    }
}
