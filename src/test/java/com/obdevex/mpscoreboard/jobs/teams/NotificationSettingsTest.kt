/*
 * Opens the notification team list with the app's own start call as the signed-in fan, then
 * follows the screens it leads to: a team's alert switches, the athlete switch and the email
 * subscription topics. Each test changes one setting and waits until the backend's user record or
 * request log reflects it. It then closes the screen and opens it again to check the switch is
 * drawn from the saved value. notifications() and open() are the shared navigation; they wait
 * until the target activity is current, so each step taps on the right screen.
 */
package com.obdevex.mpscoreboard.jobs.teams

import android.app.Activity
import android.widget.CompoundButton
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.notification.NotificationAthleteActivity
import com.obdevex.mpscoreboard.ui.notification.NotificationDetailActivity
import com.obdevex.mpscoreboard.ui.notification.NotificationTeamListActivity
import com.obdevex.mpscoreboard.ui.notification.notificationsubscription.NotificationSubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Notification settings (Profile's notifications, opened with the app's own intent): a team's push
 * switch, an athlete's switch and the email subscriptions change the stand-in's state and show so when opened again.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
class NotificationSettingsTest : BackendTest() {

    /**
     * The fan's user id; it keys backend.state.user and the subscription request path.
     */
    private val fan = "05e20000-0000-4000-8000-000000000001"

    private fun notifications(): ActivityController<Activity> {
        val main = TeamsJobs.startSignedIn(backend, "fan@example.com")
        NotificationTeamListActivity.start(main.get())
        val list = StartApp.runUntil(main) { it is NotificationTeamListActivity }
        // The list must show its two team rows before a test taps row 0, or rows() would return
        // nothing.
        assertTrue(StartApp.idleUntil { TeamsJobs.rows(list.get(), R.id.recycler_view).size == 2 })
        return list
    }

    /**
     * Taps viewId on from's screen and drives from until an instance of screen is current; the
     * assertEquals then rejects a subclass, which isInstance alone would accept.
     */
    private fun <T : Activity> open(from: ActivityController<Activity>, viewId: Int, screen: Class<T>): ActivityController<Activity> {
        TeamsJobs.view(from.get(), viewId)!!.performClick()
        return StartApp.runUntil(from) { screen.isInstance(it) }.also { assertEquals(screen, it.get().javaClass) }
    }

    @Test
    fun aTeamsPushSwitchIsKept() {
        val list = notifications()
        val texts = TeamsJobs.texts(list.get())
        assertTrue(texts.toString(), texts.containsAll(listOf("Notifications", "Cedar Ridge", "Choose the teams you want alerts for.")))
        // These are layout placeholder texts; seeing any means a string was left unbound.
        assertFalse(texts.toString(), texts.any { it in listOf("Notification title", "Subscriptions msg", "Teams msg") })

        // football's final score: on by default, switched off
        TeamsJobs.rows(list.get(), R.id.recycler_view)[0].performClick()
        val detail = StartApp.runUntil(list) { it is NotificationDetailActivity }
        // The cast is nullable because the switch may not exist yet; the wait ends only when it
        // exists and is checked, its default state.
        assertTrue(StartApp.idleUntil { (TeamsJobs.view(detail.get(), R.id.final_score) as CompoundButton?)?.isChecked == true })
        TeamsJobs.view(detail.get(), R.id.final_score)!!.performClick()
        // kept reads the backend's stored appOn value for key FS of favourite 101; false there
        // means the tap reached the server.
        val kept = { backend.state.user(fan)!!.favoriteTeams.first { it.id == 101 }.appOn["FS"] == false }
        assertTrue(StartApp.idleUntil { kept() })

        // opened again, the switch shows the kept choice
        detail.get().finish()
        TeamsJobs.rows(list.get(), R.id.recycler_view)[0].performClick()
        // The identity check keeps runUntil from returning the finished detail screen; it waits
        // for the newly started one.
        val again = StartApp.runUntil(detail) { it is NotificationDetailActivity && it !== detail.get() }
        assertTrue(StartApp.idleUntil { (TeamsJobs.view(again.get(), R.id.final_score) as CompoundButton?)?.isChecked == false })
    }

    @Test
    fun anAthletesSwitchAndSubscriptionsAreKept() {
        val list = notifications()
        // The summary reads 0 of 2 before any athlete switch is changed.
        assertTrue(StartApp.idleUntil { TeamsJobs.texts(list.get()).contains("0 of 2 active") })

        val athletes = open(list, R.id.athlete_container, NotificationAthleteActivity::class.java)
        assertTrue(StartApp.idleUntil { TeamsJobs.texts(athletes.get()).contains("Jordan Reyes") })
        TeamsJobs.view(athletes.get(), R.id.toggle)!!.performClick()
        assertTrue(StartApp.idleUntil {
            // The athlete's switch is stored per career id, under key ALL; false means the tap
            // turned it off on the server.
            backend.state.user(fan)!!.careerAppOn["ca2ee000-0000-4000-8000-000000000001"]?.get("ALL") == false
        })

        athletes.get().finish()
        val subscriptions = open(list, R.id.subscription_container, NotificationSubscriptionActivity::class.java)
        assertTrue(StartApp.idleUntil { TeamsJobs.texts(subscriptions.get()).contains("Oregon Football Weekly") })
        // the coaches' category is not offered to a fan
        assertFalse(TeamsJobs.texts(subscriptions.get()).contains("Coach's Corner"))
        // Tapping the first topic row subscribes to it.
        TeamsJobs.rows(subscriptions.get(), R.id.recycler_view)[0].performClick()
        assertTrue(StartApp.idleUntil { backend.requests("POST", "/users/$fan/subscription-topics/bulk/create/v1").isNotEmpty() })
        // clone() reads a copy of the Okio buffer, so the logged body stays readable; the body
        // must be exactly a JSON array holding the one topic id.
        assertEquals("[\"70b1c000-0000-4000-8000-000000000001\"]",
            backend.requests("POST", "/users/$fan/subscription-topics/bulk/create/v1").single().body.clone().readUtf8())
        // the topic list, asked again, holds it
        subscriptions.get().finish()
        // Started by hand from the list, so the new screen asks the backend for the topic list
        // again.
        NotificationSubscriptionActivity.start(list.get())
        val again = StartApp.runUntil(subscriptions) { it is NotificationSubscriptionActivity && it !== subscriptions.get() }
        // The row's name view is the checkable one, so checked means the topic came back as
        // subscribed.
        assertTrue(StartApp.idleUntil { TeamsJobs.rows(again.get(), R.id.recycler_view).firstOrNull()
            ?.findViewById<CompoundButton>(R.id.name)?.isChecked == true })
    }
}
