package com.obdevex.mpscoreboard.jobs.scores

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.PlayServicesMap
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.nearbygames.NearByGamesActivity
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow

/**
 * Games near me. The first pill opens the map screen (it no longer crashes on
 * the Play services meta-data); a zip code, a sport and a date ask the stand-in for the games of
 * the schools near it (the local school list), and the map marks the schools that play.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NearByGamesTest : BackendTest() {

    private fun sheet(screen: FragmentActivity, tag: String): View {
        assertTrue(tag, StartApp.idleUntil { (screen.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view?.isShown == true })
        return screen.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    @Test
    fun zipCodeSportAndDateShowTheGamesNearBy() {
        shadowOf(StartApp.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = ScoresRun.startOnTab(backend, "fan@example.com", R.id.dest_scores).get()
        val pills = ScoresRun.rows(main, R.id.recycler_view_scoreboards, 2)
        ScoresRun.closeTooltip(main)
        ScoresRun.tapRow(pills, "Nearby Games")
        val screen = StartApp.start(ScoresRun.nextStarted()!!).get() as NearByGamesActivity
        val map = Shadow.extract<PlayServicesMap>(screen.supportFragmentManager.findFragmentById(R.id.map))

        // a zip code: the schools near it come from the local table; no sport yet, so the sport sheet opens
        screen.findViewById<View>(R.id.search).performClick()
        val zip = sheet(screen, "EditScheduleBottomSheet")
        zip.findViewById<EditText>(R.id.enter_zip_code).setText("97006")
        zip.findViewById<View>(R.id.search).performClick()
        val sports = sheet(screen, "CalendarBottomSheet")
        ScoresRun.tapRow(sports.findViewById<RecyclerView>(R.id.recycler_view_boys), "Football")
        sports.findViewById<View>(R.id.apply).performClick()
        assertTrue(StartApp.idleUntil { backend.requests("POST", "/gatewayapp/nearby-contests/v1").isNotEmpty() })
        val asked = backend.requests("POST", "/gatewayapp/nearby-contests/v1").last().body.clone().readUtf8()
        assertTrue(asked, asked.contains("Boys, Football") && asked.contains("5c4001a0-0000-4000-8000-000000000004"))

        // a date with games: Friday October 10, 2025 (Cedar Ridge hosts Maple Valley)
        screen.findViewById<View>(R.id.date).performClick()
        val calendarSheet = sheet(screen, "CalendarBottomSheet")
        assertTrue(StartApp.idleUntil { backend.requests("POST", "/gatewayapp/nearby-contests/dates/v1").isNotEmpty() })
        val calendar = calendarSheet.findViewById<MaterialCalendarView>(R.id.calendar_view)
        val today = CalendarDay.today()
        ScoresRun.tapDay(calendar, today.year * 12 + today.month - (2025 * 12 + 10), 10)
        calendarSheet.findViewById<View>(R.id.apply).performClick()
        assertTrue(StartApp.idleUntil { map.markers.size == 2 })
        assertEquals(setOf("Cedar Ridge", "Maple Valley"), map.markers.map { it.title }.toSet())
        val last = backend.requests("POST", "/gatewayapp/nearby-contests/v1").last().body.clone().readUtf8()
        assertTrue(last, last.contains("\"date\":\"2025-10-10\""))
    }
}
