/*
 * Drives the Following tab as the seeded fan against the test backend. It covers unfollowing from
 * the edit sheet, an unfollow the server rejects, following a team reached through search, and a
 * pull-to-refresh whose favourites requests fail. Each test starts through followingTab, which
 * waits until both the team list and the athlete list have loaded before any tap. The assertions
 * check the screen, the backend's live user record and its request log, so a change that updates
 * only one of them fails.
 */
package com.obdevex.mpscoreboard.jobs.teams

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.jobs.latest.LatestJobs
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.followingdetail.FollowingTeamDetailActivity
import com.obdevex.mpscoreboard.ui.search.SearchActivity
import com.obdevex.mpscoreboard.ui.search.searchschool.selectteam.SelectTeamActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/** Unfollowing from the Following tab's edit sheet, and following a team found by the search. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
class FollowingTest : BackendTest() {

    /**
     * The fan's user id; it keys backend.state.user and appears in the favourite-team request
     * paths.
     */
    private val fan = "05e20000-0000-4000-8000-000000000001"

    /** From the start, as the fan, on the Following tab until its lists show. */
    private fun followingTab(): Activity {
        val main = TeamsJobs.startSignedIn(backend, "fan@example.com").get()
        TeamsJobs.following(main)
        // Both conditions are needed because the team rows and the athlete's name come from
        // separate lists, and later taps assume both are loaded.
        assertTrue(StartApp.idleUntil { TeamsJobs.rows(main, R.id.recycler_view_teams).isNotEmpty() && "Jordan Reyes" in TeamsJobs.texts(main) })
        return main
    }

    /** Taps the unfollow of the edit sheet's first row of [list] and confirms. */
    private fun unfollowFirst(main: Activity, list: Int) {
        // first() throws if the list has no laid-out rows, so callers wait for the rows before
        // calling this.
        TeamsJobs.rows(main, list).first().findViewById<View>(R.id.unfollow).performClick()
        // A predicate that is never true makes idleUntil just run the looper for 200 ms, giving
        // the confirm dialog time to show before confirm() looks for the latest dialog.
        StartApp.idleUntil(200) { false }
        TeamsJobs.confirm()
    }

    @Test
    fun editSheetUnfollowsATeamAndAnAthlete() {
        val main = followingTab()
        // user is the backend's live record, so later checks on its lists see the changes the
        // app's requests make.
        val user = backend.state.user(fan)!!
        TeamsJobs.view(main, R.id.action_edit)!!.performClick()
        // The sheet starts with two team rows, so the later drop to one proves exactly one row
        // left.
        assertTrue(StartApp.idleUntil { TeamsJobs.rows(main, R.id.recycler_view_teams).size == 2 })

        // The test expects the sheet's first row to be the user's first favourite team; its id is
        // read before the unfollow removes it from the list.
        val team = user.favoriteTeams.first().id
        unfollowFirst(main, R.id.recycler_view_teams)
        assertTrue("the team left the sheet", StartApp.idleUntil { TeamsJobs.rows(main, R.id.recycler_view_teams).size == 1 })
        assertTrue(user.favoriteTeams.none { it.id == team })
        // Counting exactly one DELETE on that path also catches an unfollow sent twice.
        assertEquals(1, backend.requests.count { it.method == "DELETE" && it.path == "/users/$fan/favorite-teams/$team/v1" })

        unfollowFirst(main, R.id.recycler_view_athletes)
        assertTrue("the athlete left the sheet", StartApp.idleUntil { TeamsJobs.rows(main, R.id.recycler_view_athletes).isEmpty() })
        assertTrue(user.favoriteCareers.isEmpty())

        // closing the sheet refreshes the tab: one team card left and no athlete
        TeamsJobs.view(main, R.id.close)!!.performClick()
        // Only the refresh that follows closing the sheet removes the athlete's card from the tab.
        assertTrue(StartApp.idleUntil { "Jordan Reyes" !in TeamsJobs.texts(main) })
        // The adapter's itemCount counts every item, whether or not it is laid out, so it checks
        // the data the tab now holds.
        assertTrue(StartApp.idleUntil { (main.findViewById<RecyclerView>(R.id.recycler_view_teams).adapter?.itemCount ?: 0) == 1 })
    }

    @Test
    fun aFailedUnfollowShowsTheServersMessage() {
        val main = followingTab()
        val user = backend.state.user(fan)!!
        TeamsJobs.view(main, R.id.action_edit)!!.performClick()
        assertTrue(StartApp.idleUntil { TeamsJobs.rows(main, R.id.recycler_view_teams).size == 2 })
        // the server no longer counts the first team among the fan's favourites
        val team = user.favoriteTeams.first().id
        // With the team gone from the backend's record, the DELETE fails, and the app must show
        // the server's message as a toast.
        user.favoriteTeams.removeIf { it.id == team }
        unfollowFirst(main, R.id.recycler_view_teams)
        // The latest toast text is the failure message, so a different text shows up in the
        // report.
        assertTrue("${ShadowToast.getTextOfLatestToast()}",
            StartApp.idleUntil { ShadowToast.getTextOfLatestToast() == "The user doesn't follow this team." })
    }

    @Test
    fun searchedTeamIsFollowedFromItsPage_andShowsOnFollowing() {
        val main = followingTab()
        TeamsJobs.view(main, R.id.action_search)!!.performClick()
        // Robolectric records started intents without starting them, so the search screen is
        // started by hand from main's recorded intent; the predicate { true } returns after the
        // first pass.
        val search = StartApp.runUntil(StartApp.start(shadowOf(main).nextStartedActivity)) { true }.get()
        assertTrue(search is SearchActivity)
        // Page 0 is the school search; ViewPager2's fragment adapter tags its fragments "f" plus
        // the item id, so "f0" finds it.
        search.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(0, false)
        assertTrue(StartApp.idleUntil { (search as SearchActivity).supportFragmentManager.findFragmentByTag("f0")?.view?.isShown == true })
        val schools = (search as SearchActivity).supportFragmentManager.findFragmentByTag("f0")!!.requireView()
        // Typing the query triggers the search; the test waits until a result with the school's
        // name is shown, then taps its clickable ancestor.
        schools.findViewById<EditText>(R.id.search).setText("Maple")
        assertTrue(StartApp.idleUntil { LatestJobs.viewWithText(schools, "Maple Valley") != null })
        LatestJobs.clickable(LatestJobs.viewWithText(schools, "Maple Valley")!!).performClick()

        // Each screen in the chain is started from the intent the previous one recorded: team
        // selection, then the team page.
        val select = StartApp.runUntil(StartApp.start(shadowOf(search).nextStartedActivity)) { true }.get()
        assertTrue(select is SelectTeamActivity)
        assertTrue(StartApp.idleUntil { LatestJobs.viewWithText(select.window.decorView, "Football") != null })
        LatestJobs.clickable(LatestJobs.viewWithText(select.window.decorView, "Football")!!).performClick()

        val page = StartApp.runUntil(StartApp.start(shadowOf(select).nextStartedActivity)) { true }.get()
        assertTrue(page is FollowingTeamDetailActivity)
        assertTrue(StartApp.idleUntil { TeamsJobs.view(page, R.id.make_favorite) != null })
        TeamsJobs.view(page, R.id.make_favorite)!!.performClick()
        // Lets the confirm dialog show before confirm() taps its positive button.
        StartApp.idleUntil(200) { false }
        TeamsJobs.confirm()
        // Maple Valley's school id; the follow is checked by schoolId because the new favourite's
        // id is not known to the test.
        val maple = "5c4001a0-0000-4000-8000-000000000002"
        assertTrue("followed", StartApp.idleUntil { backend.state.user(fan)!!.favoriteTeams.any { it.schoolId == maple } })
        // Exactly one POST shows the follow was sent once.
        assertEquals(1, backend.requests("POST", "/users/$fan/favorite-teams/v1").size)

        // back on the Following tab, the team's card shows
        page.finish(); select.finish(); search.finish()
        TeamsJobs.following(main)
        val teams = main.findViewById<RecyclerView>(R.id.recycler_view_teams)
        // The two seeded teams plus the newly followed one make three items.
        val listed = StartApp.idleUntil { (teams.adapter?.itemCount ?: 0) == 3 }
        assertTrue("${teams.adapter?.itemCount}", listed)
        // The third card may lie below the 640dp-high screen, so the list scrolls to it before its
        // visible texts can include the school's name.
        teams.scrollToPosition(2)
        assertTrue(TeamsJobs.texts(main).toString(), StartApp.idleUntil { "Maple Valley" in TeamsJobs.texts(main) })
    }

    @Test
    fun aRefreshWhoseFavouritesFailKeepsTheFollowedTeams() {
        val main = followingTab()
        // A lambda, so each call reads the adapter's current count.
        val teams = { main.findViewById<RecyclerView>(R.id.recycler_view_teams).adapter?.itemCount ?: 0 }
        assertEquals(2, teams())
        val asked = { backend.requests("GET", "/gatewayapp/user-favorite-teams/v1").size }
        val before = asked()
        // the backend no longer finds the fan: the refresh's favourites requests answer 404
        backend.state.user(fan)!!.userId = "gone"
        val swipe = TeamsJobs.view(main, R.id.swiperefresh) as SwipeRefreshLayout
        StartApp.pull(swipe)
        // A new favourites request proves the refresh actually ran before the count is checked.
        assertTrue(StartApp.idleUntil { asked() > before })
        // Two more seconds let the failed responses be handled, so a list cleared on failure would
        // show here.
        StartApp.idleUntil(2_000) { false }
        assertEquals("the followed teams stay", 2, teams())
    }
}
