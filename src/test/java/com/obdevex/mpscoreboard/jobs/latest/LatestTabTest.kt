/*
 * Walks the Latest tab and the sport detail screens as a signed-in user against the test backend.
 * latestTab() signs in through LatestJobs.mainAs, waits until LatestFragment is the navigation's
 * shown fragment and clears the sport-chip hint; each test then drives the feed, a sport chip or
 * the banner ad. Robolectric does not launch the activities the app starts. The tests take
 * shadowOf(activity).nextStartedActivity and start it through StartApp themselves, and for screens
 * opened for a result they hand the result back with receiveResult. Checks read the screen texts
 * through listTexts, which scrolls each list so its rows get bound, and the requests the backend
 * recorded.
 */
package com.obdevex.mpscoreboard.jobs.latest

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.backend.SeedArticle
import com.obdevex.mpscoreboard.jobs.latest.LatestJobs.listTexts
import com.obdevex.mpscoreboard.jobs.latest.LatestJobs.shows
import com.obdevex.mpscoreboard.jobs.latest.LatestJobs.texts
import com.obdevex.mpscoreboard.jobs.latest.LatestJobs.viewWithText
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.WebViewActivity
import com.obdevex.mpscoreboard.ui.latest.LatestFragment
import com.obdevex.mpscoreboard.ui.latest.latestdetail.LatestDetailActivity
import com.obdevex.mpscoreboard.ui.latest.latestdetail.filter.LatestDetailFilterActivity
import com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings.LatestDetailFullRankingActivity
import com.obdevex.mpscoreboard.ui.latest.latestdetail.rankings.LatestDetailRankingsFragment
import com.obdevex.mpscoreboard.ui.latest.latestdetail.stats.LatestDetailStatsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * The Latest tab's feed for the followed teams, a story opening its page, and
 * a sport chip opening the sport's detail (its latest feed, stats and their filter, rankings and the
 * full ranking, playoffs); the banner ad under the feed is loaded again every 30 seconds.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
class LatestTabTest : BackendTest() {

    /** The signed-in fan's Latest tab, its sport-chip hint dismissed. */
    private fun latestTab(): Pair<android.app.Activity, LatestFragment> {
        val main = LatestJobs.mainAs(backend, "fan@example.com").get()
        assertTrue(StartApp.idleUntil { LatestJobs.shownFragment(main) is LatestFragment })
        val latest = LatestJobs.shownFragment(main) as LatestFragment
        val hint = latest.requireView().findViewById<View>(R.id.got_it_click)
        // The hint is touched only while it shows; the assert below then requires both the Got it
        // view and the dismiss-all view to be gone.
        if (hint.isShown) StartApp.touch(hint)
        assertFalse("the hint goes once Got it is touched", hint.isShown || latest.requireView().findViewById<View>(R.id.dismiss_all_hints_click).isShown)
        return main to latest
    }

    /**
     * Walks up the parents until it finds a view with a click listener, because the text found by
     * viewWithText is often not the view that handles the tap.
     */
    private fun clickable(v: View): View = if (v.hasOnClickListeners()) v else clickable(v.parent as View)

    @Test
    fun feedShowsTheFollowedTeamsSections_andAStoryOpensItsPage() {
        val (main, latest) = latestTab()
        val chips = latest.requireView().findViewById<RecyclerView>(R.id.recycler_view_sports)
        // The chip strip holds More plus a chip for each followed sport; the fan follows football
        // and girls' volleyball.
        assertTrue(StartApp.idleUntil { texts(chips).containsAll(listOf("More", "Football", "G. Volleyball")) })
        // the feed was asked for the fan's two followed teams
        val request = backend.requests("POST", "/gatewayapp/latest-tab/v1").first().body.clone().readUtf8()
        assertTrue(request, request.contains("\"sport\":\"Football\"") && request.contains("\"sport\":\"Volleyball\""))

        val feed = latest.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // listTexts reads itemCount when it is called, so the test first waits for at least four
        // cards to be in the adapter.
        assertTrue(StartApp.idleUntil { (feed.adapter?.itemCount ?: 0) >= 4 })
        val shown = listTexts(feed)
        // a short, the team ranking card, the league standings and the stories of the followed teams
        for (text in listOf("Lindqvist's match point kill", "Your Team Rankings", "Varsity Football", "Metro League",
                "Highlights: Cedar Ridge 24, Maple Valley 21", "Riverbend stuns Cedar Ridge late")) {
            assertTrue("the feed shows $text: $shown", text in shown)
        }
        // Fails if any card shows these generic labels in place of its data.
        assertFalse(shown.any { it in listOf("Video title", "Date", "Duration", "Title", "Headline") })

        // The story is in the last card; the test scrolls there and waits for its view to be bound
        // before it looks the view up.
        feed.scrollToPosition(feed.adapter!!.itemCount - 1)
        assertTrue(StartApp.idleUntil { viewWithText(feed, "Riverbend stuns Cedar Ridge late") != null })
        clickable(viewWithText(feed, "Riverbend stuns Cedar Ridge late")!!).performClick()
        // A predicate of true just starts the activity and hands back its controller.
        val page = StartApp.runUntil(StartApp.start(shadowOf(main).nextStartedActivity)) { true }.get()
        assertTrue(page is WebViewActivity)
        assertTrue(shows(page, "Article"))
        val web = page.findViewById<WebView>(R.id.webView)
        // The WebView loads after the activity starts, so the test waits until a URL has been
        // loaded.
        assertTrue(StartApp.idleUntil { shadowOf(web).lastLoadedUrl != null })
        // the story's own URL, with the app's tracking parameters
        val url = shadowOf(web).lastLoadedUrl
        // The prefix ends in "?", so the story URL must go on to carry query parameters.
        assertTrue(url, url.startsWith("https://www.sportsapp.example/news/a27c1e00-0000-4000-8000-000000000002/riverbend-stuns-cedar-ridge-late.htm?"))
    }

    @Test
    fun pullToRefreshShowsAStoryPublishedSinceTheFeedLoaded() {
        val (_, latest) = latestTab()
        val feed = latest.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(StartApp.idleUntil { "Riverbend stuns Cedar Ridge late" in listTexts(feed) })
        // The story is added to the backend's seed after the feed has loaded, for the followed
        // football school, so only a fresh request can bring it in.
        backend.state.seed.articles += SeedArticle(articleId = "a27c1e00-0000-4000-8000-0000000000f1",
            headline = "Cedar Ridge rallies past Summit Peak", publishedOn = "2025-10-03T08:00:00", sport = "Football",
            gender = "Boys", level = "Varsity", schoolIds = listOf("5c4001a0-0000-4000-8000-000000000001"))
        val swipe = latest.requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        StartApp.pull(swipe)
        // The wait is longer than the default because the refresh makes a network round trip and
        // then the list scrolls through every item.
        assertTrue(StartApp.idleUntil(20_000) { "Cedar Ridge rallies past Summit Peak" in listTexts(feed) })
    }

    @Test
    fun sportChipOpensTheSportsStatsRankingsAndPlayoffs() {
        val (main, latest) = latestTab()
        val chips = latest.requireView().findViewById<RecyclerView>(R.id.recycler_view_sports)
        assertTrue(StartApp.idleUntil { viewWithText(chips, "Football") != null })
        clickable(viewWithText(chips, "Football")!!).performClick()
        // The controller is kept because the filter step below drives this activity's lifecycle by
        // hand.
        val detailCtl = StartApp.runUntil(StartApp.start(shadowOf(main).nextStartedActivity)) { true }
        val detail = detailCtl.get()
        assertTrue(detail is LatestDetailActivity)
        val tabs = detail.findViewById<TabLayout>(R.id.tab_layout)

        // the Latest tab: the sport's feed, its top video and the sport's stories
        val request = backend.requests("POST", "/gatewayapp/latest-tab/v1").last().body.clone().readUtf8()
        // The sport's feed request must name only football, unlike the main tab's request, which
        // named both followed sports.
        assertTrue(request, request.contains("\"sport\":\"Football\"") && !request.contains("Volleyball"))
        val feed = (detail as LatestDetailActivity).supportFragmentManager.fragments
            .first { it is LatestFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(StartApp.idleUntil { (feed.adapter?.itemCount ?: 0) >= 3 })
        val shown = listTexts(feed)
        feed.scrollToPosition(feed.adapter!!.itemCount - 1)
        // The stories sit in a nested list inside the last card, which exists only once that card
        // has been bound after the scroll.
        assertTrue(StartApp.idleUntil { feed.findViewById<RecyclerView>(R.id.recycler_view_article) != null })
        val stories = listTexts(feed.findViewById(R.id.recycler_view_article))
        assertTrue(shown.toString(), "Highlights: Cedar Ridge 24, Maple Valley 21" in shown)
        assertTrue(stories.toString(), stories.containsAll(listOf("Oregon football: five games to watch this week",
            "Riverbend stuns Cedar Ridge late", "Cedar Ridge edges Maple Valley in Metro opener")))
        // The combined texts must not hold this headline; no other followed sport's story may leak
        // into the football feed.
        assertFalse((shown + stories).toString(), "Cougars sweep Mustangs on the road" in shown + stories)

        // Tab 1 is Stats; the season request checked below supplies the season label shown in the
        // leaders' heading.
        tabs.getTabAt(1)!!.select()
        val stats = shows(detail, "National Stat Leaders (25-26)", "Jordan Reyes", "Passing Yards", "1184")
        assertTrue(texts(detail).toString(), stats)
        assertTrue(backend.requests("GET", "/gatewayapp/gender-sports/boys,football/competitive-season-data/v1").isNotEmpty())
        // the filter: a state's seasons from the stand-in; applied, the stats are the state's
        val statsView = detail.supportFragmentManager.fragments.first { it is LatestDetailStatsFragment }.requireView()
        LatestJobs.tap(statsView.findViewById(R.id.filter))
        val forFilter = shadowOf(detail).nextStartedActivityForResult
        // The detail activity is paused and stopped while the filter runs, as Android would do
        // when another activity covers it.
        detailCtl.pause().stop()
        val filter = StartApp.start(forFilter.intent).get()
        assertTrue(filter is LatestDetailFilterActivity)
        LatestJobs.tap(filter, R.id.select_state)
        // Picks a state by its row in the state list dialog; the next check waits for the state
        // and season labels to show.
        LatestJobs.dialogItem(38)
        assertTrue(texts(filter).toString(), shows(filter, "Oregon", "Fall 25-26"))
        LatestJobs.tap(filter, R.id.apply)
        // The order is restart, then the result, then resume, which matches how Android delivers a
        // result before onResume.
        detailCtl.restart()
        shadowOf(detail).receiveResult(forFilter.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        detailCtl.resume()
        val stateStats = shows(detail, "Oregon Stat Leaders (25-26)")
        assertTrue(texts(detail).toString(), stateStats)
        // With the state applied, the stat leaders request switches to the state context with its
        // code.
        assertTrue(backend.requests("GET", "/gatewayapp/athlete-stat-leaders/v1").last().path!!.contains("context=2&id=OR"))
        // the state's stat groups (and the list's footer) are in the player list
        assertTrue(StartApp.idleUntil { (statsView.findViewById<RecyclerView>(R.id.recycler_view_player_stats).adapter?.itemCount ?: 0) >= 2 })

        // Tab 2 is Rankings.
        tabs.getTabAt(2)!!.select()
        // the season's teams by winning percentage: Riverbend (1-0-1) first
        val ranked = shows(detail, "Riverbend", "1-0-1", "Cedar Ridge", "2-1")
        assertTrue(texts(detail).toString(), ranked)
        val ranks = texts(detail)
        // indexOf finds each name's first occurrence in the screen texts, so Riverbend must be
        // drawn above Cedar Ridge.
        assertTrue(ranks.indexOf("Riverbend") < ranks.indexOf("Cedar Ridge"))
        // the full ranking: the season's ranked teams, with their records
        val rankingsView = detail.supportFragmentManager.fragments.first { it is LatestDetailRankingsFragment }.requireView()
        LatestJobs.tap(rankingsView.findViewById(R.id.full_rankings))
        val full = StartApp.start(shadowOf(detail).nextStartedActivity).get()
        assertTrue(full is LatestDetailFullRankingActivity)
        assertTrue(texts(full).toString(), shows(full, "2025-26 Football", "National Rankings", "Riverbend", "1-0-1", "75.00"))
        // all four of the season's teams with games played
        assertTrue(full.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount >= 4)
        // The full ranking asks for the first page.
        assertTrue(backend.requests("GET", "/gatewayapp/team-rankings/v1").last().path!!.contains("page=1"))

        // Tab 3 is Playoffs; it shows the state and season chosen in the filter step above.
        tabs.getTabAt(3)!!.select()
        val playoffs = shows(detail, "Oregon", "Fall 25-26", "OSAA 6A Football Championships", "6A Bracket")
        assertTrue(texts(detail).toString(), playoffs)
    }

    @Test
    fun theStatsTeamToggleShowsTheTeamsStats() {
        // Riverbend's athletic director follows its basketball team
        val main = LatestJobs.mainAs(backend, "ad@example.com").get()
        assertTrue(StartApp.idleUntil { LatestJobs.shownFragment(main) is LatestFragment })
        val latest = LatestJobs.shownFragment(main) as LatestFragment
        latest.requireView().findViewById<View>(R.id.got_it_click).let { if (it.isShown) LatestJobs.tap(it) }
        val chips = latest.requireView().findViewById<RecyclerView>(R.id.recycler_view_sports)
        assertTrue(StartApp.idleUntil { viewWithText(chips, "B. Basketball") != null })
        clickable(viewWithText(chips, "B. Basketball")!!).performClick()
        val detail = StartApp.runUntil(StartApp.start(shadowOf(main).nextStartedActivity)) { true }.get()
        detail.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // the teams' points a game from the season's games
        val team = { (detail as LatestDetailActivity).supportFragmentManager.fragments.firstOrNull { it is LatestDetailStatsFragment }?.view?.findViewById<View>(R.id.team) }
        assertTrue(StartApp.idleUntil { team()?.isShown == true })
        team()!!.performClick()
        // Points Per Game is the team figure the toggle brings up; Riverbend's is 62.5.
        assertTrue(texts(detail).toString(), shows(detail, "Points Per Game", "Riverbend", "62.5"))
    }

    @Test
    fun theBannerAdIsLoadedAgainEveryThirtySeconds() {
        val (_, latest) = latestTab()
        val container = latest.requireView().findViewById<View>(R.id.banner_ad).findViewById<ViewGroup>(R.id.ad_container)
        assertTrue(StartApp.idleUntil { container.childCount > 0 })
        val first = container.getChildAt(0)
        // Moves the paused main looper's clock 31 seconds ahead, just past the 30-second reload,
        // and runs what comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // A reload puts a new ad view in the container, so its first child must be a different
        // object.
        assertNotSame(first, container.getChildAt(0))
    }
}
