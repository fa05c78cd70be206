/*
 * Robolectric tests of the Latest tab's toolbar search, run with a paused main looper, so every
 * wait goes through StartApp.idleUntil. search() starts the app as the fan user, waits for the
 * school list to reach the local database, taps the search action and creates SearchActivity from
 * the queued intent. page() switches the pager and returns the view of the page fragment. The
 * tests then type into that page, wait for the expected texts, and check the requests the backend
 * recorded and the next activity started.
 */
package com.obdevex.mpscoreboard.jobs.latest

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.jobs.latest.LatestJobs.shows
import com.obdevex.mpscoreboard.jobs.latest.LatestJobs.texts
import com.obdevex.mpscoreboard.jobs.latest.LatestJobs.viewWithText
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.athletedetail.AthleteDetailsActivity
import com.obdevex.mpscoreboard.ui.latest.LatestFragment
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

/** The toolbar search for schools (its teams) and for athletes. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
class SearchTest : BackendTest() {

    /** The Latest tab's toolbar search, opened from the start as the fan. */
    private fun search(): android.app.Activity {
        val main = LatestJobs.mainAs(backend, "fan@example.com").get()
        // the start loads the school list (assets/schools.json) into the local database
        assertTrue(StartApp.idleUntil { LatestJobs.schoolCount() == 4 })
        // Both conditions must hold before the tap: the search action's view is looked up on the
        // activity, and findViewById returns null until the menu holding it is shown.
        assertTrue(StartApp.idleUntil { LatestJobs.shownFragment(main) is LatestFragment && main.findViewById<View>(R.id.action_search) != null })
        LatestJobs.tap(main.findViewById<View>(R.id.action_search))
        // A tap only records the intent on the shadow activity; the search screen is created here
        // from nextStartedActivity.
        val search = StartApp.runUntil(StartApp.start(shadowOf(main).nextStartedActivity)) { true }.get()
        assertTrue(search is SearchActivity)
        return search
    }

    /** The shown page of the search's pager (Teams, Athletes). */
    private fun page(search: android.app.Activity, n: Int): View {
        // ViewPager2's fragment adapter tags its pages "f" plus the item id, which equals the
        // position by default, so page 0 is "f0" and page 1 is "f1".
        val pager = search.findViewById<ViewPager2>(R.id.view_pager)
        // Passing false skips the scroll animation, so the target page is set at once and only its
        // fragment's creation needs idling.
        pager.setCurrentItem(n, false)
        // The page's fragment and view are created asynchronously, so the test waits until the
        // view is on screen before returning it.
        assertTrue(StartApp.idleUntil { (search as SearchActivity).supportFragmentManager.findFragmentByTag("f$n")?.view?.isShown == true })
        return (search as SearchActivity).supportFragmentManager.findFragmentByTag("f$n")!!.requireView()
    }

    @Test
    fun schoolSearchFindsTheSchool_andItsTeamsOpen() {
        val search = search()
        val teams = page(search, 0)
        // every school of the local list, then the one the name matches
        val listed = StartApp.idleUntil { texts(teams).containsAll(listOf("Cedar Ridge", "Maple Valley", "Riverbend", "Summit Peak")) }
        assertTrue(texts(teams).toString(), listed)
        // The school search filters the local list as the user types, with no key press needed;
        // "Results (1)" is the match count.
        teams.findViewById<EditText>(R.id.search).setText("Cedar")
        val matched = StartApp.idleUntil { texts(teams).containsAll(listOf("Results (1)", "Cedar Ridge", "Beaverton, OR")) }
        assertTrue(texts(teams).toString(), matched)
        // The absence of Maple Valley shows the list was narrowed, not just extended with the
        // match.
        assertTrue(viewWithText(teams, "Maple Valley") == null)

        var row = viewWithText(teams, "Cedar Ridge")!!
        // The name is a TextView inside the row, so the loop climbs parents until it reaches the
        // view that holds the click listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val select = StartApp.runUntil(StartApp.start(shadowOf(search).nextStartedActivity)) { true }.get()
        assertTrue(select is SelectTeamActivity)
        // the school's teams, from the stand-in's school info
        val header = shows(select, "Cedar Ridge", "OR")
        assertTrue(texts(select).toString(), header)
        // The team screen loads the school's info from the backend, keyed by the id of the tapped
        // school.
        assertTrue(backend.requests("GET", "/gatewayapp/school-info/v1").any { it.requestUrl!!.queryParameter("schoolId") == "5c4001a0-0000-4000-8000-000000000001" })
        val sports = StartApp.idleUntil { texts(select).containsAll(listOf("Varsity", "Boys", "Football")) }
        assertTrue(texts(select).toString(), sports)
    }

    @Test
    fun schoolListShowsEachSchoolOnce_whenItsViewIsMadeAgain() {
        val search = search() as SearchActivity
        page(search, 0)
        val fm = search.supportFragmentManager
        val teams = fm.findFragmentByTag("f0")!!
        // the view goes and comes back while the fragment (and its list) stays
        fm.beginTransaction().detach(teams).commitNow()
        // commitNow runs each transaction synchronously, so the old view is destroyed and a new
        // one created before the list is looked up.
        fm.beginTransaction().attach(teams).commitNow()
        val list = teams.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The result is ignored: this wait gives a duplicate fill up to 2 s to appear, since a
        // second fill of the same four schools would make the count 8.
        StartApp.idleUntil(2000) { list.adapter!!.itemCount > 4 }
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun athleteSearchBySportAndName_opensTheAthlete() {
        val search = search()
        val athletes = page(search, 1)
        // Tapping the sport field opens a dialog whose window holds separate lists for boys' and
        // girls' sports.
        LatestJobs.tap(athletes.findViewById(R.id.select_sport))
        val sheet = LatestJobs.dialog()!!.window!!.decorView
        val boys = sheet.findViewById<RecyclerView>(R.id.recycler_view_boys)
        // Scrolling is needed because Football is not among the first rows laid out in the boys'
        // list.
        boys.scrollToPosition(3)
        assertTrue(StartApp.idleUntil { LatestJobs.anyWithText(boys, "Football") != null })
        LatestJobs.clickable(LatestJobs.anyWithText(boys, "Football")!!).performClick()
        // The condition is never true, so this only runs the looper for 200 ms to let the pick
        // reach the field.
        StartApp.idleUntil(200) { false }
        // The field joins the gender list and the sport into one label.
        assertEquals("Boys Football", athletes.findViewById<android.widget.TextView>(R.id.select_sport).text.toString())

        val name = athletes.findViewById<EditText>(R.id.search)
        assertTrue(name.isShown)
        name.setText("Reyes")
        // Unlike the school page, the athlete page queries the backend only on the keyboard's
        // search action.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = StartApp.idleUntil { texts(athletes).containsAll(listOf("Results (1)", "Jordan Reyes")) }
        assertTrue(texts(athletes).toString(), found)
        val sent = backend.requests("GET", "/gatewayapp/roster-athlete-search/v1").last().requestUrl!!
        assertEquals("Reyes", sent.queryParameter("term"))
        assertEquals("Boys", sent.queryParameter("gender"))
        // The sport parameter is trimmed before comparing, so padding around the sport name does
        // not affect the check.
        assertEquals("Football", sent.queryParameter("sport")!!.trim())

        var row = viewWithText(athletes, "Jordan Reyes")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val next = shadowOf(search).nextStartedActivity
        assertEquals(AthleteDetailsActivity::class.java.name, next.component!!.className)
        // The athlete's id travels in the intent extra under the key "0".
        assertEquals("ca2ee000-0000-4000-8000-000000000001", next.getStringExtra("0"))
    }
}
