/*
 * Opens the Cedar Ridge football team page with the app's own start call, as a Following card
 * would, and checks what it builds from the backend. openTeamPage waits until the tab row exists,
 * because the tabs are built only after the page has loaded. The tests cover the season and home
 * texts, a standings deep link that must open the standings once even across recreation, the
 * star's unfollow and follow through a confirm dialog, and the three tabs that open their own
 * activities. Each follow-state check reads the backend's live user record, not only the screen.
 */
package com.obdevex.mpscoreboard.jobs.teams

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.favorites.FollowingTeamDetail
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.followingdetail.ranking.TeamRankingLandingActivity
import com.obdevex.mpscoreboard.ui.followingdetail.standing.TeamStandingActivity
import com.obdevex.mpscoreboard.ui.followingdetail.teamvideo.TeamVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The team page (as a team card on Following opens it) which picks the season, builds its tabs and
 * shows the team's home; its star unfollows and follows the team; its tabs open the team's standings, rankings and
 * videos.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
class TeamPageTest : BackendTest() {

    /**
     * Ids of the seeded fan, school and all-season sport; the last two identify the team in the
     * page's start data and in the backend's favourites.
     */
    private val fan = "05e20000-0000-4000-8000-000000000001"
    private val cedarRidge = "5c4001a0-0000-4000-8000-000000000001"
    private val football = "a5ea5000-0000-4000-8000-00000000f001"

    /**
     * From the start, as the fan: the Cedar Ridge football page, opened with the app's own intent (as a Following
     * team card opens it), until the page has its tabs.
     */
    private fun openTeamPage(): ActivityController<Activity> {
        val main = TeamsJobs.startSignedIn(backend, "fan@example.com")
        FollowingTeamDetailActivity.start(main.get(), FollowingTeamDetail.getFollowingTeamDetail(
            football, cedarRidge, "Football", "Cedar Ridge", "Fall", "0B3D91", "Varsity", "", "Boys", "", "Beaverton", "OR"))
        val page = StartApp.runUntil(main) { it is FollowingTeamDetailActivity }
        // The tab row is filled only after the page has loaded, so an empty tab list means it has
        // not.
        assertTrue("the tabs are built", StartApp.idleUntil { tabs(page.get()).isNotEmpty() })
        return page
    }

    /**
     * Reads every tab's label in order, so tests can compare the full tab list.
     */
    private fun tabs(page: Activity): List<String> = (page.findViewById<TabLayout>(R.id.tab_layout)).let { t ->
        (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() }
    }

    /**
     * Selects the tab whose label equals title and drives page until an activity of exactly that
     * class is current; first() throws if no tab has that label.
     */
    private fun openTab(page: ActivityController<Activity>, title: String, screen: Class<*>): ActivityController<Activity> {
        val t = page.get().findViewById<TabLayout>(R.id.tab_layout)
        (0 until t.tabCount).map { t.getTabAt(it)!! }.first { it.text == title }.select()
        return StartApp.runUntil(page) { screen.isInstance(it) }.also { assertEquals(screen, it.get().javaClass) }
    }

    @Test
    fun teamCardOpensTheTeamPageWithItsSeasonTabsAndHome() {
        val page = openTeamPage()
        // The record text is the signal that the team's home data has been bound.
        assertTrue(StartApp.idleUntil { "2-1-0" in TeamsJobs.texts(page.get()) })
        val texts = TeamsJobs.texts(page.get())
        // the season chosen, the team's followers (the fan and the athlete) and its record
        assertTrue(texts.toString(), "25-26" in texts && "Cedar Ridge" in texts && "2 Followers" in texts)
        assertFalse(texts.toString(), texts.any { it in listOf("Follower count", "Season year", "School name", "Standing year") })
        // The list is compared in full, so a missing, extra or reordered tab fails.
        assertEquals(listOf("Home", "Roster", "Schedule", "Rankings", "Standings", "Videos", "News"), tabs(page.get()))
        // Exactly one season request, so building the tabs does not ask for the seasons twice.
        assertEquals(1, backend.requests("GET", "/teams/$cedarRidge/allsportseasons/$football/sportseasons/v1").size)

        // the season picker lists the team's seasons
        TeamsJobs.view(page.get(), R.id.season_container)!!.performClick()
        // A predicate that is never true just lets the looper run, so the picker has time to show.
        StartApp.idleUntil { false }
        assertTrue(TeamsJobs.texts(page.get()).contains("Choose Season:"))
    }

    @Test
    fun aStandingsLinkOpensTheStandingsOnceAlsoWhenThePageIsRecreated() {
        val main = TeamsJobs.startSignedIn(backend, "fan@example.com")
        FollowingTeamDetailActivity.start(main.get(), FollowingTeamDetail.getFollowingTeamDetail(
            football, cedarRidge, "Football", "Cedar Ridge", "Fall", "0B3D91", "Varsity", "", "Boys", "", "Beaverton", "OR"),
            isStandingDeepLink = true)
        val page = StartApp.runUntil(main) { it is FollowingTeamDetailActivity }
        var opened = 0
        // Each call drains the application's recorded start intents until nextStartedActivity
        // returns null, and counts those that target TeamStandingActivity; drained intents are
        // gone, so counts must be added up.
        val count = { generateSequence { shadowOf(StartApp.app).nextStartedActivity }.count { it.component?.className == TeamStandingActivity::class.java.name } }
        // opened keeps the running total across polls because every count() consumes what it read.
        assertTrue("the link opens the standings", StartApp.idleUntil { opened += count(); opened > 0 })
        // the page recreated (the screen turned) does not open them again
        page.recreate()
        StartApp.idleUntil(3_000) { false }
        // One in total, counted before and after recreation, shows the recreated page did not
        // handle the link again.
        assertEquals(1, opened + count())
    }

    @Test
    fun theStarUnfollowsAndFollowsTheTeam() {
        val page = openTeamPage()
        // The team counts as followed when a favourite matches both the school and the all-season
        // id.
        val followed = { backend.state.user(fan)!!.favoriteTeams.any { it.schoolId == cedarRidge && it.allSeasonId == football } }
        TeamsJobs.view(page.get(), R.id.make_favorite)!!.performClick()
        TeamsJobs.confirm()
        assertTrue("unfollowed", StartApp.idleUntil { !followed() })
        // 101 is the seeded favourite's id for this team, so the DELETE must target it exactly
        // once.
        assertEquals(1, backend.requests.count { it.method == "DELETE" && it.path == "/users/$fan/favorite-teams/101/v1" })
        // the page shows it: the empty star
        val star = TeamsJobs.view(page.get(), R.id.make_favorite) as android.widget.ImageView
        // The star's drawable is checked by the resource it was created from; the outline star
        // means not followed.
        assertTrue(StartApp.idleUntil { shadowOf(star.drawable).createdFromResId == R.drawable.ic_star_border_24 })

        TeamsJobs.view(page.get(), R.id.make_favorite)!!.performClick()
        TeamsJobs.confirm()
        assertTrue("followed again", StartApp.idleUntil { followed() })
        // Following again must send exactly one POST.
        assertEquals(1, backend.requests("POST", "/users/$fan/favorite-teams/v1").size)
    }

    @Test
    fun tabsShowTheTeamsStandingsRankingsAndVideos() {
        val page = openTeamPage()
        // The standings, rankings and videos tabs each start their own activity, which openTab
        // waits for.
        val standings = openTab(page, "Standings", TeamStandingActivity::class.java)
        // the teams, and beside them their values: Cedar Ridge's overall record among them
        assertTrue(StartApp.idleUntil { TeamsJobs.texts(standings.get()).containsAll(listOf("Riverbend", "Cedar Ridge", "Maple Valley", "W-L-T", "2-1-0")) })

        val rankings = openTab(page, "Rankings", TeamRankingLandingActivity::class.java)
        // The rankings screen must show the state label and the team's rank.
        assertTrue(StartApp.idleUntil { TeamsJobs.texts(rankings.get()).containsAll(listOf("OR", "#2")) })

        val videos = openTab(page, "Videos", TeamVideoActivity::class.java)
        assertTrue(StartApp.idleUntil { TeamsJobs.texts(videos.get()).any { "Highlights: Cedar Ridge 24, Maple Valley 21" in it } })
    }
}
