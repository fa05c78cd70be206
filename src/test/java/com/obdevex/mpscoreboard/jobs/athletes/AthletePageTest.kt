/*
 * Opens a followed athlete's page through AthleteSteps and checks it against the backend's data:
 * the home header and quick stats, the tab titles, each tab's known items, and which activity a
 * tap on a photo or video starts. Tabs are switched by setting the ViewPager2 item directly and
 * waiting for a known text. Started activities are read from Robolectric's shadow rather than
 * launched. Further tests check that reloading a tab does not duplicate its items, that the star
 * toggles the follow through a confirm dialog and a backend call, and that sharing sends a link
 * the backend made for this athlete.
 */
package com.obdevex.mpscoreboard.jobs.athletes

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.jobs.athletes.AthleteSteps.texts
import com.obdevex.mpscoreboard.jobs.athletes.AthleteSteps.waitForText
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.FullScreenImageActivity
import com.obdevex.mpscoreboard.ui.athletedetail.athletedetailscreens.timeline.AthleteTimelineFragment
import com.obdevex.mpscoreboard.ui.video.FullScreenVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * The athlete page from the app's start (Following -> an athlete): its header, a tab per
 * section with the stand-in's items, and what a tap on them opens.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AthletePageTest : BackendTest() {

    /**
     * Career ids matched against request parameters, the user's follow list and the share link's
     * data.
     */
    companion object {
        const val REYES = "ca2ee000-0000-4000-8000-000000000001"
        const val OKAFOR = "ca2ee000-0000-4000-8000-000000000003"
    }

    @Test
    fun athletePageShowsItsHomeAndATabPerSection() {
        val page = AthleteSteps.openFollowedAthlete(backend, "fan@example.com", "Jordan Reyes").get()
        // home: the header, the season's quick stats (totals of the seed's games) and the profile
        waitForText(page, "Quick Stats")
        val home = texts(page)
        // Each expected text is checked on its own, so a failure names the missing text alongside
        // everything that was shown.
        for (t in listOf("Jordan Reyes", "Cedar Ridge (Beaverton, OR)", "1 Follower", "543", "Three-year starter at quarterback for the Cougars.", "3.60", "6'1\""))
            assertTrue("home shows $t: $home", home.contains(t))
        // Fails if any shown text contains "Follower count" or ends in " label".
        assertFalse(home.any { it.contains("Follower count") || it.endsWith(" label") })
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Home", "News", "Timeline", "Photos", "Awards"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The profile tab must have been requested with this athlete's id as its careerid
        // parameter.
        assertTrue(backend.requests("GET", "/gatewayapp/career-profile-tab/v1").any { it.requestUrl!!.queryParameter("careerid") == REYES })

        // the season photo of the quick stats opens full screen
        page.findViewById<RecyclerView>(R.id.recycler_view_quick_stats).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.athlete_image).performClick()
        // nextStartedActivity removes the intent it returns, so each read consumes one recorded
        // launch.
        assertEquals(FullScreenImageActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        val pager = page.findViewById<ViewPager2>(R.id.view_pager)
        // Jumping without smooth scroll goes straight to item 1, News, and waitForText then waits
        // for that tab's known item.
        pager.setCurrentItem(1, false)
        waitForText(page, "Cedar Ridge edges Maple Valley in Metro opener")
        // Item 2 is Timeline.
        pager.setCurrentItem(2, false)
        // newest first: the last game's stats, then the highlight video the athlete is in
        waitForText(page, "Jordan's stats vs. Riverbend")
        assertTrue(texts(page).contains("Passing Yards"))
        // a video of the timeline opens the player
        val list = (page as FragmentActivity).supportFragmentManager.fragments.first { it is AthleteTimelineFragment }
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The first row of view type 2 is taken as the video row. It is scrolled into view and
        // given up to 2 seconds to have a bound holder before its thumbnail is clicked.
        val video = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == 2 }
        list.scrollToPosition(video)
        StartApp.idleUntil(2_000) { list.findViewHolderForAdapterPosition(video) != null }
        list.findViewHolderForAdapterPosition(video)!!.itemView.findViewById<View>(R.id.video_thumbnail).performClick()
        val player = shadowOf(page).nextStartedActivity
        assertEquals(FullScreenVideoActivity::class.java.name, player.component!!.className)

        // Items 3 and 4 are Photos and Awards, in the order of the tab titles asserted above.
        pager.setCurrentItem(3, false)
        waitForText(page, "Cedar Ridge vs. Summit Peak")
        pager.setCurrentItem(4, false)
        waitForText(page, "Player of the Game")
    }

    @Test
    fun aTabShownAgainListsEachItemOnce() {
        val page = AthleteSteps.openFollowedAthlete(backend, "fan@example.com", "Jordan Reyes").get() as FragmentActivity
        waitForText(page, "Quick Stats")
        val pager = page.findViewById<ViewPager2>(R.id.view_pager)
        // the pager drops a tab far from the shown one and adds it again, which loads its items again
        fun items(tab: Int): Int {
            pager.setCurrentItem(tab, false)
            // A predicate that is never true makes idleUntil run queued work for the full 1.5
            // seconds, giving the tab time to load.
            StartApp.idleUntil(1_500) { false }
            // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default
            // is the position, so "f3" is the Photos tab.
            return page.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView()
                .findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount
        }
        // Tabs 1 to 4 are visited, then item 0 so the far tabs get dropped, then all four again.
        // The counts must match one for one, so items added twice on a reload show up as larger
        // counts.
        val first = (1..4).map { items(it) }
        pager.setCurrentItem(0, false)
        StartApp.idleUntil(1_500) { false }
        assertEquals(first, (1..4).map { items(it) })
    }

    @Test
    fun theStarUnfollowsAndFollowsTheAthlete() {
        val page = AthleteSteps.openFollowedAthlete(backend, "fan@example.com", "Jordan Reyes").get()
        // The backend's own user object, whose favoriteCareers the app's calls change.
        val fan = backend.state.userByEmail("fan@example.com")!!
        val star = page.findViewById<ImageView>(R.id.follow)
        // The starting drawable must be the filled star because the user follows this athlete, and
        // the resource id tells the two states apart.
        assertTrue(StartApp.idleUntil { shadowOf(star.drawable).createdFromResId == R.drawable.ic_star_24 })
        star.performClick()
        // Lets the confirm dialog come up before it is fetched as the latest dialog.
        StartApp.idleUntil(1_000) { false }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // the stand-in drops the athlete from the user's follows, and the star empties
        assertTrue(StartApp.idleUntil { shadowOf(star.drawable).createdFromResId == R.drawable.ic_star_border_24 })
        // Exactly one DELETE of this athlete from this user's favorites.
        assertEquals(1, backend.requests("DELETE", "/users/${fan.userId}/favorite-careers/$REYES/v1").size)
        assertFalse(fan.favoriteCareers.contains(REYES))

        // A second tap and confirm follows again, so the star fills and the id is back in the
        // list.
        star.performClick()
        StartApp.idleUntil(1_000) { false }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(StartApp.idleUntil { shadowOf(star.drawable).createdFromResId == R.drawable.ic_star_24 })
        assertTrue(fan.favoriteCareers.contains(REYES))
    }

    @Test
    fun shareSendsTheAthletesLink() {
        val page = AthleteSteps.openFollowedAthlete(backend, "fan@example.com", "Jordan Reyes").get()
        // the splash opened Branch's session, which links are made in
        assertTrue(StartApp.idleUntil(5_000) { backend.videos.branchRequests.any { it.path == "/v1/install" || it.path == "/v1/open" } })
        // The more options button shares directly, so the next started activity must be an
        // ACTION_SEND intent.
        page.findViewById<View>(R.id.img_more_options).performClick()
        val sent = shadowOf(StartApp.app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        val link = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must be a link the backend made, and that link's data must carry this
        // athlete's career id.
        assertEquals(REYES, backend.videos.madeLinks.getValue(link).get("obdevex_career_id").asString)
    }
}
