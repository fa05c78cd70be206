/*
 * Robolectric tests drive the schedule screen of a followed team, mostly as the coach and once as
 * a fan, checking the shown text, the requests sent and the contests the backend keeps. Each test
 * signs in through CoachApp and opens the team page's Schedule tab, then waits with
 * StartApp.idleUntil, because the paused looper runs nothing until it is idled. Sheets are found
 * by fragment tag, and the pickers they open through their own childFragmentManager. Screens
 * started for a result are reached with followWithIntent and closed with returnResult, after which
 * the schedule fetches its games again.
 */
package com.obdevex.mpscoreboard.jobs.coach

import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.jobs.coach.CoachApp.SCHOOL
import com.obdevex.mpscoreboard.jobs.coach.CoachApp.SEASON
import com.obdevex.mpscoreboard.jobs.coach.CoachApp.sheet
import com.obdevex.mpscoreboard.jobs.coach.CoachApp.tap
import com.obdevex.mpscoreboard.jobs.coach.CoachApp.texts
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The coach's schedule of Maple Valley Football: it shows, a game is added, edited,
 * removed and restored.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ScheduleTest : BackendTest() {

    /**
     * Looked up on every call, so lambdas polled by idleUntil read the list as it is at that
     * moment.
     */
    private fun rows(activity: android.app.Activity) = activity.findViewById<RecyclerView>(R.id.recycler_view)

    /** Taps row [index] of the list dialog on top (home/away, game type). */
    private fun pickFromList(index: Int) {
        // Works the same way as the roster tests' helper: the row view is built by the adapter for
        // performItemClick, and a one-second idle follows.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.listView.performItemClick(dialog.listView.adapter.getView(index, null, dialog.listView), index, 0)
        StartApp.idleUntil(1_000) { false }
    }

    @Test
    fun theScheduleShowsTheTeamsGamesAndRecord() {
        val main = CoachApp.startAsCoach(backend)
        val schedule = CoachApp.openSchedule(main).get()
        // The scroll view showing marks the schedule's content as loaded.
        assertTrue(StartApp.idleUntil { schedule.findViewById<android.view.View>(R.id.nested_scroll_view).isShown })
        val shown = texts(schedule)
        // the record and every game of the season, seen from Maple Valley
        assertTrue(shown.toString(), shown.contains("0-1-0 Overall  |  0-1-0 Metro League - 3rd"))
        assertTrue(shown.contains("Cedar Ridge (Beaverton)"))
        assertTrue(shown.contains("Riverbend (Tigard)"))
        assertTrue(shown.contains("L 21-24"))
        // The heading's count in brackets matches the season's three games.
        assertTrue(shown.contains("2025-26 Varsity Team (3)"))
        // the game at Cedar Ridge on 10/10 is live with its last score; the one played at Riverbend on 10/17 without a score needs the coach's attention
        assertTrue(shown.toString(), shown.containsAll(listOf("${schedule.getString(R.string.live)} 3rd", "14-10")))
        assertTrue(shown.contains("Games Need Attention"))
        // The badge counts the games needing attention, here the one played without a score.
        assertEquals("1", schedule.findViewById<TextView>(R.id.games_need_attention_count).text.toString())
        // None of these words may show, so the layout's sample text is replaced everywhere on the
        // screen.
        assertFalse("no sample words", shown.any { it in listOf("Video title", "Records", "Name", "Result", "Sort") })
    }

    @Test
    fun theCoachAddsAGameAndItShows() {
        val main = CoachApp.startAsCoach(backend)
        val schedule = CoachApp.openSchedule(main).get()
        // Three seeded games before the add.
        assertTrue(StartApp.idleUntil { rows(schedule).childCount == 3 })
        tap(schedule.findViewById(R.id.add_fab))
        // The add sheet is found by tag once its view exists.
        StartApp.idleUntil { sheet(schedule, "AddScheduleBottomSheet")?.view != null }
        val add = sheet(schedule, "AddScheduleBottomSheet")!!
        val v = add.requireView()

        // nothing chosen: Save stops at the date
        tap(v.findViewById(R.id.save))
        StartApp.idleUntil(1_000) { false }
        // With nothing chosen, Save stops at the date, the first required field, shows the
        // please_select_date toast and sends no POST.
        assertEquals(schedule.getString(R.string.please_select_date), ShadowToast.getTextOfLatestToast())
        // The POST path is the team and season contests route later used to create the game.
        assertTrue(backend.requests("POST", "/contests/teams/$SCHOOL/sportseasons/$SEASON/contests/v1").isEmpty())

        // date: today, from the calendar
        tap(v.findViewById(R.id.date))
        // The calendar is a child of the add sheet, so it sits in the sheet's
        // childFragmentManager, not the activity's.
        StartApp.idleUntil { add.childFragmentManager.findFragmentByTag("CalendarBottomSheet")?.view != null }
        val calendar = add.childFragmentManager.findFragmentByTag("CalendarBottomSheet")!!
        // Select takes the calendar's day as it opened, without moving it.
        tap(calendar.requireView().findViewById(R.id.select))
        StartApp.idleUntil(1_000) { false }
        // time: the picker's time
        tap(v.findViewById(R.id.time))
        StartApp.idleUntil(1_000) { false }
        (ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The time picker's positive button accepts the time it opened with.
        StartApp.idleUntil(1_000) { false }
        tap(v.findViewById(R.id.home_away))
        StartApp.idleUntil(1_000) { false }
        // Row 0 of the home or away list is Home, which makes the coach's school the home school.
        pickFromList(0) // Home
        tap(v.findViewById(R.id.type))
        StartApp.idleUntil(1_000) { false }
        // Row 1 of the game type list is Non-Conference, stored as not a league game.
        pickFromList(1) // Non-Conference
        // opponent: from the local schools, less Maple Valley itself
        tap(v.findViewById(R.id.opponent))
        // The search list has rows only once the schools have loaded; the elvis gives 0 while the
        // sheet or its list is still missing.
        StartApp.idleUntil { add.childFragmentManager.findFragmentByTag("SearchSchoolBottomSheet")?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0 > 0 }
        val search = add.childFragmentManager.findFragmentByTag("SearchSchoolBottomSheet")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // first takes the row whose shown texts include the wanted opponent, wherever it sits in
        // the list.
        val opponent = (0 until search.childCount).map { search.getChildAt(it) }
            .first { row -> StartApp.visibleTexts(row).contains("Summit Peak") }
        assertTrue(StartApp.visibleTexts(search).containsAll(listOf("Cedar Ridge", "Riverbend")))
        // The coach's own school is left out of its possible opponents.
        assertFalse(StartApp.visibleTexts(search).contains("Maple Valley"))
        tap(opponent)
        StartApp.idleUntil(1_000) { false }
        // Tapping a row closes the search and writes the school's name into the opponent field.
        assertEquals("Summit Peak", v.findViewById<TextView>(R.id.opponent).text.toString())
        v.findViewById<TextView>(R.id.game_details).text = "Homecoming"

        tap(v.findViewById(R.id.save))
        val posts = { backend.requests("POST", "/contests/teams/$SCHOOL/sportseasons/$SEASON/contests/v1") }
        // Polled through a lambda, so each check reads the request log again.
        assertTrue(StartApp.idleUntil { posts().isNotEmpty() })
        // the stand-in keeps the game, and the schedule, fetched again, shows it
        assertTrue(StartApp.idleUntil { rows(schedule).childCount == 4 })
        val shown = texts(schedule)
        // The row shows the opponent with its city in brackets.
        assertTrue(shown.toString(), shown.contains("Summit Peak (Bend)"))
        assertTrue(shown.contains("Homecoming"))
        // The row joins home or away and the game type with a bullet.
        assertTrue(shown.contains("Home • Non-Conference"))
        // The new game is found by its away school and SCHOOL as home; single fails unless exactly
        // one such contest exists.
        val added = backend.state.seed.contests.single { it.awaySchoolId == "5c4001a0-0000-4000-8000-000000000004" && it.homeSchoolId == SCHOOL }
        // Non-Conference is stored as isLeague false.
        assertFalse(added.isLeague)
    }

    @Test
    fun theCoachCopiesTheJvScheduleIntoLastSeason() {
        // the team page's season picker: 24-25, whose Varsity schedule is empty and whose JV team played two games
        val page = CoachApp.openTeamPage(CoachApp.startAsCoach(backend))
        // The season container opens a list dialog of seasons; row 1 is the earlier season.
        tap(page.findViewById(R.id.season_container))
        StartApp.idleUntil(1_000) { false }
        pickFromList(1) // 24-25
        val last = "55ea5000-0000-4000-8000-0000002425f1"
        // The page fetches data availability for the chosen season; the extra idle lets the answer
        // apply before the Schedule tab is opened.
        assertTrue(StartApp.idleUntil { backend.requests("GET", "/teams/$SCHOOL/sportseasons/$last/data-availability/v1").isNotEmpty() })
        StartApp.idleUntil(1_000) { false }
        val schedule = CoachApp.openTab(page, "Schedule") { it is com.obdevex.mpscoreboard.ui.followingdetail.schedule.ScheduleActivity }.get()
        // An empty schedule shows its copy block instead of rows.
        assertTrue(StartApp.idleUntil { schedule.findViewById<android.view.View>(R.id.copy_schedule_container).isShown })
        tap(schedule.findViewById(R.id.copy_schedule))
        // The copy sheet is a BottomSheetDialog rather than a fragment, so it is read through the
        // latest dialog's window.
        assertTrue(StartApp.idleUntil { ShadowDialog.getLatestDialog() is com.google.android.material.bottomsheet.BottomSheetDialog })
        val copy = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(StartApp.visibleTexts(copy).toString(), StartApp.visibleTexts(copy).contains("Boys JV Football (Fall 24-25)"))
        // no start time yet: nothing is copied
        tap(copy.findViewById(R.id.copy_schedule))
        // Without a start time the copy is refused with the please_select_start_time toast.
        assertEquals(schedule.getString(R.string.please_select_start_time), ShadowToast.getTextOfLatestToast())
        tap(copy.findViewById(R.id.start_time))
        StartApp.idleUntil(1_000) { false }
        (ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).apply { updateTime(18, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // With a time set, the same button now copies.
        tap(copy.findViewById(R.id.copy_schedule))
        // the JV games, at the chosen time, on the schedule fetched again
        assertTrue(StartApp.idleUntil { rows(schedule).childCount == 2 })
        assertTrue(texts(schedule).toString(), texts(schedule).containsAll(listOf("Cedar Ridge (Beaverton)", "Riverbend (Tigard)", "6:30 PM")))
        // Each copied game keeps its own day, and the chosen 18:30 replaces its time of day;
        // sorting makes the comparison independent of storage order.
        assertEquals(listOf("2024-09-05T18:30:00", "2024-09-12T18:30:00"), backend.state.seed.contests.filter { it.sportSeasonId == last }.map { it.date }.sorted())
    }

    @Test
    fun theCoachEditsRemovesAndRestoresAGame() {
        val schedule = CoachApp.openSchedule(CoachApp.startAsCoach(backend)).get()
        assertTrue(StartApp.idleUntil { rows(schedule).childCount == 3 })
        // the next game, away at Riverbend, becomes a home game with its details
        tap(rows(schedule).getChildAt(2).findViewById(R.id.edit_listener))
        // The opponent field being filled shows the sheet has loaded the game before it is read.
        assertTrue(StartApp.idleUntil { sheet(schedule, "EditScheduleBottomSheet")?.view?.findViewById<TextView>(R.id.opponent)?.text?.isNotEmpty() == true })
        var v = sheet(schedule, "EditScheduleBottomSheet")!!.requireView()
        assertEquals("Riverbend", v.findViewById<TextView>(R.id.opponent).text.toString())
        // Before the edit the game is an away game.
        assertEquals("Away", v.findViewById<TextView>(R.id.home_away).text.toString())
        tap(v.findViewById(R.id.home_away))
        StartApp.idleUntil(1_000) { false }
        pickFromList(0) // Home
        v.findViewById<TextView>(R.id.game_details).text = "Senior Night"
        tap(v.findViewById(R.id.save))
        // An edit is a PATCH on the game's own contest path.
        val patches = { backend.requests("PATCH", "/contests/teams/$SCHOOL/sportseasons/$SEASON/contests/c0e5c000-0000-4000-8000-000000000005/v1") }
        assertTrue(StartApp.idleUntil { patches().isNotEmpty() })
        assertTrue(StartApp.idleUntil { texts(schedule).contains("Senior Night") })
        // The game type stays Conference; only home or away changed.
        assertTrue(texts(schedule).contains("Home • Conference"))
        // Home now stores SCHOOL as the home school.
        assertEquals(SCHOOL, backend.state.seed.contests.single { it.contestId == "c0e5c000-0000-4000-8000-000000000005" }.homeSchoolId)

        // removed: it leaves the schedule for the deleted games
        tap(rows(schedule).getChildAt(2).findViewById(R.id.edit_listener))
        assertTrue(StartApp.idleUntil { sheet(schedule, "EditScheduleBottomSheet")?.view?.findViewById<TextView>(R.id.opponent)?.text?.isNotEmpty() == true })
        v = sheet(schedule, "EditScheduleBottomSheet")!!.requireView()
        // The removal is confirmed through the dialog's negative button.
        tap(v.findViewById(R.id.delete))
        StartApp.idleUntil(1_000) { false }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The removed game leaves the rows and the backend's stored contests at once.
        assertTrue(StartApp.idleUntil { rows(schedule).childCount == 2 })
        assertTrue(backend.state.seed.contests.none { it.contestId == "c0e5c000-0000-4000-8000-000000000005" })
        // The Deleted Games entry appears once the schedule has a removed game.
        assertTrue(texts(schedule).contains("Deleted Games"))

        // restored from the deleted games
        tap(schedule.findViewById(R.id.deleted_games))
        // The intent is kept for returnResult; done waits until the deleted games list holds its
        // one game.
        val (deleted, request) = CoachApp.followWithIntent(schedule) { it.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 1 }
        assertTrue(StartApp.visibleTexts(deleted.window.decorView).toString(), StartApp.visibleTexts(deleted.window.decorView).contains("Riverbend (Tigard)"))
        tap(deleted.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0))
        // The restore dialog is a fragment found by tag in the deleted games screen.
        assertTrue(StartApp.idleUntil { sheet(deleted, "RestoreScheduleBottomDialog")?.view != null })
        tap(sheet(deleted, "RestoreScheduleBottomDialog")!!.requireView().findViewById(R.id.restore))
        // Returning the result is what makes the schedule fetch its games again.
        CoachApp.returnResult(schedule, deleted, request)
        // Back to three rows, and the game is stored again.
        assertTrue(StartApp.idleUntil { rows(schedule).childCount == 3 })
        assertTrue(backend.state.seed.contests.any { it.contestId == "c0e5c000-0000-4000-8000-000000000005" })
    }

    @Test
    fun theCoachEntersAFinalScoreThatTheTeamPageShows() {
        val main = CoachApp.startAsCoach(backend)
        val schedule = CoachApp.openSchedule(main).get()
        assertTrue(StartApp.idleUntil { rows(schedule).childCount == 3 })
        // a game played without a score: at Riverbend on 10/17
        tap(schedule.findViewById(R.id.games_need_attension_container))
        val callouts = schedule.findViewById<RecyclerView>(R.id.recycler_view_games_attention)
        assertTrue(StartApp.idleUntil { callouts.childCount == 1 })
        assertTrue(StartApp.visibleTexts(callouts.getChildAt(0)).toString(), StartApp.visibleTexts(callouts.getChildAt(0)).any { it.contains("Riverbend") })
        tap(callouts.getChildAt(0))
        // done waits for the box score's GET rather than an activity type, so the screen has asked
        // for its data before it is read.
        val (box, request) = CoachApp.followWithIntent(schedule) { backend.requests("GET", "/gatewayapp/contest-box-score/v1").isNotEmpty() }
        StartApp.idleUntil(1_000) { false }
        val shown = StartApp.visibleTexts(box.window.decorView)
        assertTrue(shown.toString(), shown.contains("Riverbend"))
        // Each score field is focused before its text is set, as when a user types into it.
        box.findViewById<TextView>(R.id.final_home_team_score).apply { requestFocus() }.text = "14"
        box.findViewById<TextView>(R.id.final_away_team_score).apply { requestFocus() }.text = "21"
        // Save is an options menu item, clicked through the activity's shadow.
        org.robolectric.Shadows.shadowOf(box).clickMenuItem(R.id.action_save)
        val saves = { backend.requests("POST", "/contests/teams/$SCHOOL/sportseasons/$SEASON/contests/c0e5c000-0000-4000-8000-000000000005/scores/v1") }
        assertTrue(StartApp.idleUntil { saves().isNotEmpty() })
        // Handing the box score's result back makes the schedule fetch its games again.
        CoachApp.returnResult(schedule, box, request)
        // the schedule, fetched again, shows the win; the game is the team page's latest result
        assertTrue(StartApp.idleUntil { texts(schedule).contains("W 21-14") })
        val contest = backend.state.seed.contests.single { it.contestId == "c0e5c000-0000-4000-8000-000000000005" }
        assertEquals(14, contest.homeScore)
        assertEquals(21, contest.awayScore)
        // The backend's team card for the all-season id now carries the same result string.
        val card = backend.state.teamCard(SCHOOL, CoachApp.ALL_SEASON, 2, 0)!!
        assertTrue(card["schedules"].toString(), card["schedules"].toString().contains("resultString=W 21-14"))
        // the team page, opened again from the Following tab, and the game's page show the score
        schedule.finish()
        val page = CoachApp.openTeamPage(main)
        // A lambda, so each check looks for the game's clickable view in the page as it is then.
        val game = { CoachApp.clickableWithText(page.window.decorView, "Fri 10/17 @ 7:00 PM") }
        assertTrue(StartApp.idleUntil { game() != null })
        // The game's card shows FINAL with both scores.
        assertTrue(StartApp.visibleTexts(game()!!).toString(), StartApp.visibleTexts(game()!!).containsAll(listOf("FINAL", "21", "14")))
        tap(game()!!)
        val gamePage = CoachApp.follow(page) { it is com.obdevex.mpscoreboard.ui.nativecontest.NativeContestActivity }.get()
        // The game page shows both teams' short names, Final and the two scores.
        assertTrue(StartApp.idleUntil { texts(gamePage).containsAll(listOf("MV @ RIV", "Final", "21", "14")) })
    }

    @Test
    fun aFanAsksForAScoreCorrection() {
        // a fan of Cedar Ridge Football, from its team page: no coach tools, the correction links instead
        val schedule = CoachApp.openSchedule(CoachApp.startAsCoach(backend, "fan@example.com"), "Cedar Ridge").get()
        // The fan's team has four games.
        assertTrue(StartApp.idleUntil { rows(schedule).childCount == 4 })
        // A fan gets no add button and no attention callout.
        assertFalse(schedule.findViewById<android.view.View>(R.id.add_fab).isShown)
        assertFalse(texts(schedule).contains("Games Need Attention"))
        tap(schedule.findViewById(R.id.score_correction))
        // The corrections list shows only the three games with a final score.
        val (corrections, _) = CoachApp.followWithIntent(schedule) { it.findViewById<RecyclerView>(R.id.recycler_view)?.childCount == 3 }
        // only the games with a final score
        assertTrue(StartApp.visibleTexts(corrections.window.decorView).toString(), StartApp.visibleTexts(corrections.window.decorView).contains("W 28-14"))
        // each game is one row: date, opponent and result side by side
        val row = corrections.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)
        // Height must be above 0 and under a quarter of the screen height, so a row laid out one
        // field per line would fail.
        assertTrue("row height ${row.height}", row.height in 1 until corrections.resources.displayMetrics.heightPixels / 4)
        tap(corrections.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0))
        // The tapped row starts an activity taken from the application's shadow.
        val form = org.robolectric.Shadows.shadowOf(StartApp.app).nextStartedActivity!!
        assertEquals(com.obdevex.mpscoreboard.ui.WebViewActivity::class.java.name, form.component!!.className)
        // The web page model is read from the extra keyed "0".
        val page = form.getParcelableExtra<com.obdevex.mpscoreboard.model.WebViewModel>("0")!!
        // The form's URL names the tapped game's contest id.
        assertTrue(page.url, page.url.contains("contestid=c0e5c000-0000-4000-8000-000000000001"))
    }

    @Test
    fun theCoachNamesAndRemovesAPlayerOfTheGame() {
        val schedule = CoachApp.openSchedule(CoachApp.startAsCoach(backend)).get()
        assertTrue(StartApp.idleUntil { rows(schedule).childCount == 3 })
        // the game with a final score, at home against Cedar Ridge
        tap(rows(schedule).getChildAt(0).findViewById(R.id.edit_listener))
        // Waiting on the section being shown ensures the sheet has loaded the final game.
        assertTrue(StartApp.idleUntil { sheet(schedule, "EditScheduleBottomSheet")?.view?.findViewById<android.view.View>(R.id.player_of_game_container)?.isShown == true })
        val edit = sheet(schedule, "EditScheduleBottomSheet")!!
        val offensive = edit.requireView().findViewById<TextView>(R.id.offensive)
        tap(offensive)
        // The player of the game sheet uses the AddScheduleBottomSheet tag too, inside the edit
        // sheet's childFragmentManager.
        assertTrue(StartApp.idleUntil { edit.childFragmentManager.findFragmentByTag("AddScheduleBottomSheet")?.view != null })
        val pick = edit.childFragmentManager.findFragmentByTag("AddScheduleBottomSheet")!!
        // The player field opens a further sheet with the same tag, one level deeper in pick's
        // childFragmentManager.
        tap(pick.requireView().findViewById(R.id.player))
        // the team's athletes to choose from
        val list = { pick.childFragmentManager.findFragmentByTag("AddScheduleBottomSheet")?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // The team's athlete list has one row, the roster's seeded athlete.
        assertTrue(StartApp.idleUntil { list()?.childCount == 1 })
        assertTrue(StartApp.visibleTexts(list()!!).contains("Marcus Okafor"))
        tap(list()!!.getChildAt(0))
        StartApp.idleUntil(1_000) { false }
        pick.requireView().findViewById<TextView>(R.id.game_details).text = "Two touchdowns"
        tap(pick.requireView().findViewById(R.id.save))
        // The offensive field shows the chosen athlete once the save is back.
        assertTrue(StartApp.idleUntil { offensive.text.toString() == "Marcus Okafor" })
        // single fails unless exactly one POST was sent; readUtf8 reads its recorded body.
        val added = backend.requests("POST", "/contests/teams/$SCHOOL/sportseasons/$SEASON/playerofthegame/v1").single()
        assertTrue(added.body.readUtf8().contains("Two touchdowns"))

        // Removing asks for confirmation, given through the negative button.
        tap(edit.requireView().findViewById(R.id.remove_offensive))
        StartApp.idleUntil(1_000) { false }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(StartApp.idleUntil { offensive.text.isEmpty() })
        // Exactly one DELETE reaches a player of the game path.
        assertEquals(1, backend.requests.count { it.method == "DELETE" && it.path!!.contains("/playerofthegame/") })
    }
}
