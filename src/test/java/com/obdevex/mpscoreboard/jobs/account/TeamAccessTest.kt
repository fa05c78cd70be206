/*
 * Drives the app under Robolectric with a paused looper against the test backend. joinTeamAs signs
 * a user in, switches to the Following tab and scrolls every list until a Team Access entry
 * appears, then taps it and returns the join screen's controller. Each test picks a role there and
 * sends it. A head coach is granted a role straight away. A statistician instead goes through a
 * coach picker and a message before an access ticket is recorded. Checks read both the screens'
 * texts and the backend's recorded users, tickets and requests.
 */
package com.obdevex.mpscoreboard.jobs.account

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.following.FollowingFragment
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.CoachAccessResponseActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.coachaccess.JoinTeamActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess.SelectCoachActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess.StatisticianRequestResponseActivity
import com.obdevex.mpscoreboard.ui.gettingstarted.statisticianaccess.StatisticianSendRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode

/** Coach access and statistician requests from a followed team's "Team Access". */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TeamAccessTest : BackendTest() {

    /**
     * Ids compared with what the backend records: the school and season on a granted role, and the
     * team on a statistician's ticket.
     */
    companion object {
        const val MAPLE_VALLEY = "5c4001a0-0000-4000-8000-000000000002"
        const val RIVERBEND = "5c4001a0-0000-4000-8000-000000000003"
        const val FOOTBALL = "a5ea5000-0000-4000-8000-00000000f001"
    }

    /** Signs in, opens the Following tab and taps the Team Access of the followed team. */
    private fun joinTeamAs(email: String): ActivityController<Activity> {
        // The process is started before signing in, and the main screen's controller is kept so
        // runUntil can follow the activities it starts.
        StartApp.startProcess()
        val main = Account.mainAs(backend, email)
        val m = main.get()
        // Under the paused looper the tab switch only takes effect once queued work runs, which is
        // why the next line idles until FollowingFragment is the shown fragment.
        m.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.dest_following
        assertTrue(StartApp.idleUntil { Account.shownFragment(m) is FollowingFragment })
        // the followed team cards are a list: scrolled to its end, the last team shows
        fun lists(v: View): List<RecyclerView> = if (v is RecyclerView) listOf(v)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList()
        // Each pass scrolls every RecyclerView under the fragment to its last position and then
        // looks for the text, so lists that fill in later are reached on a later pass. A list of 5
        // items scrolls to 4, and one with no adapter scrolls to 0.
        assertTrue(StartApp.idleUntil {
            lists(Account.shownFragment(m)!!.requireView()).forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            Account.viewWithText(Account.shownFragment(m)!!.requireView(), "Team Access") != null
        })
        Account.viewWithText(Account.shownFragment(m)!!.requireView(), "Team Access")!!.performClick()
        // The returned controller's class is asserted on the next line, so a flow that stops on
        // another screen fails there with the wrong class named.
        val join = StartApp.runUntil(main) { it is JoinTeamActivity }
        assertEquals(JoinTeamActivity::class.java, join.get().javaClass)
        return join
    }

    @Test
    fun aHeadCoachOfATeamWithoutCoachesGetsAccessAtOnce() {
        val join = joinTeamAs("coach@example.com")
        val j = join.get()
        // Head coach plus send leads this user straight to the response screen, with no coach
        // picker in between.
        Account.tap(j, R.id.head_coach)
        Account.tap(j, R.id.send_request)
        val response = StartApp.runUntil(join) { it is CoachAccessResponseActivity }.get()
        assertEquals(CoachAccessResponseActivity::class.java, response.javaClass)
        // The response texts fill in after the backend answers, so the test waits for the all-set
        // string before reading the rest.
        assertTrue(StartApp.idleUntil { Account.texts(response).contains(response.getString(R.string.youre_all_set)) })
        // granted at once: the words say so, not that a request waits for approval
        assertTrue(Account.texts(response).any { it.startsWith("You now have coach access to this") })
        // single() fails on zero or on more than one role at that school, so a duplicate grant is
        // caught as well.
        val role = backend.state.userByEmail("coach@example.com")!!.roles.single { it.schoolId == RIVERBEND }
        // Compared as one pair, so a failure shows both the title and the season id.
        assertEquals(listOf("Head Coach", FOOTBALL), listOf(role.adminRoleTitle, role.allSeasonId))
    }

    @Test
    fun aStatisticianAsksTheTeamsCoach() {
        val join = joinTeamAs("stats@example.com")
        val j = join.get()
        Account.tap(j, R.id.statistician)
        Account.tap(j, R.id.send_request)
        // For a statistician the same send opens the coach picker instead of a response screen.
        val select = StartApp.runUntil(join) { it is SelectCoachActivity }
        val s = select.get()
        assertEquals(SelectCoachActivity::class.java, s.javaClass)
        // Waits for the staff roster request so the picker's dialog has coaches to list before it
        // is opened.
        assertTrue(StartApp.idleUntil { backend.requests("GET", "/gatewayapp/staff-roster/public/v1").isNotEmpty() })
        Account.tap(s, R.id.button_select_coach)
        // Picks the first roster entry, and the button then shows that coach's name.
        Account.dialogItem(0)
        assertEquals("Pat Delgado", Account.text(s, R.id.button_select_coach))
        Account.tap(s, R.id.button_next)
        val send = StartApp.runUntil(select) { it is StatisticianSendRequestActivity }
        send.get().findViewById<EditText>(R.id.message_to_coach).setText("I keep the stats at every home game.")
        Account.tap(send.get(), R.id.button_next)
        val done = StartApp.runUntil(send) { it is StatisticianRequestResponseActivity }.get()
        assertEquals(StatisticianRequestResponseActivity::class.java, done.javaClass)
        // single() requires exactly one access ticket. Its fields are read by name and compared in
        // order with the team id, the chosen coach's first name and email, and the typed message.
        val ticket = backend.account.accessTickets.single()
        assertEquals(listOf(MAPLE_VALLEY, "Pat", "coach@example.com", "I keep the stats at every home game."),
            listOf("teamId", "coachFirstName", "coachEmail", "requestMessage").map { ticket.get(it).asString })
    }
}
