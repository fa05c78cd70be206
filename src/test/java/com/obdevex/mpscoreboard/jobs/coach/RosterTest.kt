/*
 * Robolectric tests drive the coach's roster screen against the Backend from BackendTest, checking
 * what the screen shows and which requests and stored records the backend ends up with. Each test
 * starts with openRoster, which signs the coach in through CoachApp, opens the Roster tab of the
 * team page and waits until both the athlete and staff lists have rows. The looper is paused, so
 * nothing the app posts runs until StartApp.idleUntil is called; every tap is followed by an idle,
 * either until a condition holds or for a fixed time with a condition that never holds. Private
 * helpers find the athlete and staff sheets by fragment tag, pick rows from list dialogs, and hand
 * the image picker's cropped result back to the roster the way the system would.
 */
package com.obdevex.mpscoreboard.jobs.coach

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.jobs.coach.CoachApp.SCHOOL
import com.obdevex.mpscoreboard.jobs.coach.CoachApp.SEASON
import com.obdevex.mpscoreboard.jobs.coach.CoachApp.sheet
import com.obdevex.mpscoreboard.jobs.coach.CoachApp.tap
import com.obdevex.mpscoreboard.jobs.coach.CoachApp.texts
import com.obdevex.mpscoreboard.start.BackendTest
import com.obdevex.mpscoreboard.start.StartApp
import com.obdevex.mpscoreboard.ui.ImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The coach's roster of Maple Valley Football: it shows, an athlete is added, edited,
 * removed and restored, staff is added, updated and removed, the team photo is chosen and deleted.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RosterTest : BackendTest() {

    /**
     * Both lookups run again on every call rather than being kept, so the lambdas that tests poll
     * inside idleUntil always read the views the activity has at that moment.
     */
    private fun athletes(a: Activity) = a.findViewById<RecyclerView>(R.id.recycler_view_athletes)
    private fun staff(a: Activity) = a.findViewById<RecyclerView>(R.id.recycler_view_staff)

    /** Taps row [index] of the list dialog on top. */
    private fun pickFromList(index: Int) {
        // The cast holds only when the latest dialog is an AppCompat AlertDialog with a list;
        // performItemClick needs a row view, so the adapter builds one for [index] with no parent.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.listView.performItemClick(dialog.listView.adapter.getView(index, null, dialog.listView), index, 0)
        // The condition never holds, so this only lets the paused app run for up to a second,
        // giving the choice time to reach the field that opened the list.
        StartApp.idleUntil(1_000) { false }
    }

    /** The roster photo route of the roster's athlete (Marcus Okafor). */
    private val photos = "/rosters/team-roster/teams/$SCHOOL/sportseasons/$SEASON/athletes/ca2ee000-0000-4000-8000-000000000003/roster-photos/v1"

    /** The add-athlete sheet, opened from the roster's + menu. */
    private fun addAthleteSheet(roster: Activity): View {
        // The + button first opens a menu; the idle lets the menu show before add_athlete is
        // looked up, which would otherwise find no shown view and fail tap's assertion.
        tap(roster.findViewById(R.id.add_fab))
        StartApp.idleUntil(1_000) { false }
        tap(roster.findViewById(R.id.add_athlete))
        // The sheet's view exists only after the fragment manager has run its transaction, so the
        // wait comes before requireView, which throws while the view is null.
        assertTrue(StartApp.idleUntil { sheet(roster, "AddAthleteBottomSheet")?.view != null })
        return sheet(roster, "AddAthleteBottomSheet")!!.requireView()
    }

    /** The edit sheet of the roster's first athlete. */
    private fun editFirstAthlete(roster: Activity): View {
        // Row 0 is the roster's only seeded athlete; its edit button opens the same sheet class
        // and tag as adding, filled with that athlete.
        tap(athletes(roster).getChildAt(0).findViewById(R.id.edit))
        assertTrue(StartApp.idleUntil { sheet(roster, "AddAthleteBottomSheet")?.view != null })
        return sheet(roster, "AddAthleteBottomSheet")!!.requireView()
    }

    /** Removes the roster's only athlete (Marcus Okafor): the roster is left empty. */
    private fun removeTheAthlete(roster: Activity) {
        tap(editFirstAthlete(roster).findViewById(R.id.delete))
        // The removal is confirmed in an AlertDialog whose negative button is the one that goes
        // ahead here; the idle lets the dialog show first.
        StartApp.idleUntil(1_000) { false }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        // With no athlete left the roster shows its copy-roster block, so that block showing marks
        // the removal as complete.
        assertTrue(StartApp.idleUntil { roster.findViewById<View>(R.id.copy_roster_container).isShown })
    }

    /** Taps the athlete sheet's photo, then row [index] of its dialog (Choose New Photo, Delete Photo). */
    private fun pickPhotoAction(sheet: View, index: Int) {
        // The sheet's photo opens a custom dialog whose list has the id lv_items, so it is found
        // by id rather than through AlertDialog.listView as in pickFromList.
        tap(sheet.findViewById(R.id.image_view))
        StartApp.idleUntil(1_000) { false }
        val items = ShadowDialog.getLatestDialog().findViewById<android.widget.ListView>(R.id.lv_items)
        items.performItemClick(items.adapter.getView(index, null, items), index, 0)
    }

    /**
     * The app's picker, which [from] just started: Choose from Library in its dialog (the system's picker
     * hands back the device's photo, see SystemPhotoPicker), Crop once the photo shows; its result goes back to [from].
     */
    private fun pickAndCrop(from: Activity) {
        // followWithIntent starts the picker the roster just launched and also returns the intent
        // it was launched with, since returnResult needs that same request intent to deliver the
        // result.
        val (picker, request) = CoachApp.followWithIntent(from) { it is ImagePickerActivity }
        val choose = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The assertion guards the index: row 1 must be Choose from Library before it is clicked
        // on the next line.
        assertEquals("Choose from Library", (choose.listView.adapter.getItem(1) as CharSequence).toString())
        choose.listView.performItemClick(choose.listView.adapter.getView(1, null, choose.listView), 1, 0)
        // wholeImageRect is non-null only once the crop view holds an image, so Crop is tapped
        // only after the photo has loaded.
        assertTrue(StartApp.idleUntil { picker.findViewById<CropImageView>(R.id.cropImageView).wholeImageRect != null })
        tap(picker.findViewById(R.id.crop))
        // returnResult waits until the picker finishes and then passes its result code and intent
        // to the roster, from which the open sheet picks up the photo.
        CoachApp.returnResult(from, picker, request)
    }

    /** The staff sheet of [name]'s row, opened with its edit button, once [ready] holds for it. */
    private fun staffSheet(roster: Activity, name: String, ready: (View) -> Boolean): View {
        // single fails unless exactly one laid-out staff row shows [name], so a duplicate entry or
        // a missing row stops the test here.
        val row = (0 until staff(roster).childCount).map { staff(roster).getChildAt(it) }.single { StartApp.visibleTexts(it).contains(name) }
        tap(row.findViewById(R.id.edit))
        // [ready] is checked on the sheet's view so callers wait until the sheet has filled
        // itself, such as Delete showing for an existing entry or a bio being loaded.
        assertTrue(StartApp.idleUntil { sheet(roster, "AddStaffBottomSheet")?.view?.let(ready) == true })
        return sheet(roster, "AddStaffBottomSheet")!!.requireView()
    }

    private fun openRoster(): Activity {
        // The path runs from the launcher through the main screen's Following tab and the team
        // page to its Roster tab.
        val roster = CoachApp.openRoster(CoachApp.startAsCoach(backend)).get()
        // Both lists must have rows before any test reads them; childCount counts only rows the
        // RecyclerView has laid out.
        assertTrue(StartApp.idleUntil { athletes(roster).childCount > 0 && staff(roster).childCount > 0 })
        return roster
    }

    @Test
    fun theRosterShowsTheAthletesAndStaff() {
        val roster = openRoster()
        val shown = texts(roster)
        assertTrue(shown.toString(), shown.contains("Marcus Okafor"))
        // The subtitle joins position, grade, height and weight with bullets, and the number in
        // brackets after the team heading counts the roster's athletes.
        assertTrue(shown.contains("RB • Sr • 5'10\" • 190 lbs"))
        assertTrue(shown.contains("2025-26 Varsity Team (1)"))
        assertTrue(shown.contains("Pat Delgado"))
        assertTrue(shown.contains("Head Coach"))
        // one block at a time: the roster is there, so neither empty state shows
        assertFalse(roster.findViewById<View>(R.id.no_athlete_container).isShown)
        assertFalse(roster.findViewById<View>(R.id.copy_roster_container).isShown)
        assertFalse(roster.findViewById<View>(R.id.invite_head_coach_container).isShown)
        assertFalse(roster.findViewById<View>(R.id.inner_invite_coach_container).isShown)
    }

    @Test
    fun theCoachAddsAnAthleteWhoShowsOnTheRoster() {
        val roster = openRoster()
        val v = addAthleteSheet(roster)
        // the fields start empty
        for (id in listOf(R.id.first_name, R.id.last_name, R.id.grade, R.id.jersey, R.id.height, R.id.weight, R.id.position)) {
            // A new sheet shows every field empty, unlike the edit path, which uses the same sheet
            // and tag.
            assertEquals("", v.findViewById<TextView>(id).text.toString())
        }
        v.findViewById<TextView>(R.id.first_name).text = "Diego"
        v.findViewById<TextView>(R.id.last_name).text = "Alvarez"
        tap(v.findViewById(R.id.grade))
        StartApp.idleUntil(1_000) { false }
        // Row 6 of the grade list is the short grade form; the row later shows it as Jr while the
        // backend stores Junior.
        pickFromList(6) // Jr
        v.findViewById<TextView>(R.id.jersey).text = "14"
        tap(v.findViewById(R.id.height))
        StartApp.idleUntil(1_000) { false }
        // Row 22 of the height list is 5' 10", which the roster row later shows without the space.
        pickFromList(22) // 5' 10"
        tap(v.findViewById(R.id.save))

        // A lambda, so every idle check reads the backend's request log afresh rather than a list
        // taken once.
        val posts = { backend.requests("POST", "/rosters/team-roster/teams/$SCHOOL/sportseasons/$SEASON/athletes/v1") }
        assertTrue(StartApp.idleUntil { posts().isNotEmpty() })
        // The seeded athlete plus the new one gives two rows once the roster has been fetched
        // again.
        assertTrue(StartApp.idleUntil { athletes(roster).childCount == 2 })
        val shown = texts(roster)
        assertTrue(shown.toString(), shown.contains("Diego Alvarez"))
        // With no weight or position entered, the subtitle holds only grade and height.
        assertTrue(shown.contains("Jr • 5'10\""))
        val added = backend.state.seed.athletes.single { it.lastName == "Alvarez" }
        assertEquals("14", added.jersey)
        // The grade is stored under its full name even though the list dialog and the row use the
        // short form.
        assertEquals("Junior", added.grade)
    }

    @Test
    fun aPlainSaveAfterARefusedSaveAndAddAnotherClosesTheSheet() {
        val roster = openRoster()
        val v = addAthleteSheet(roster)
        // Save + Add Another on the empty form stops at the first name
        tap(v.findViewById(R.id.delete))
        StartApp.idleUntil(1_000) { false }
        // On the add sheet the delete id carries Save + Add Another; with every field empty the
        // toast names the first missing field, and no request is sent.
        assertEquals("Please enter First Name", ShadowToast.getTextOfLatestToast())
        v.findViewById<TextView>(R.id.first_name).text = "Diego"
        v.findViewById<TextView>(R.id.last_name).text = "Alvarez"
        tap(v.findViewById(R.id.grade))
        StartApp.idleUntil(1_000) { false }
        pickFromList(6) // Jr
        v.findViewById<TextView>(R.id.jersey).text = "14"
        tap(v.findViewById(R.id.save))
        // A plain Save with first name, last name, grade and jersey is enough for the POST, so
        // these fields pass the sheet's checks.
        assertTrue(StartApp.idleUntil { backend.requests("POST", "/rosters/team-roster/teams/$SCHOOL/sportseasons/$SEASON/athletes/v1").isNotEmpty() })
        // the plain Save closes the sheet, and the roster shows the athlete
        assertTrue(StartApp.idleUntil { sheet(roster, "AddAthleteBottomSheet") == null })
        // After the sheet closes, the roster's seeded athlete plus the new one give two rows.
        assertTrue(StartApp.idleUntil { athletes(roster).childCount == 2 })
    }

    @Test
    fun theCoachEditsRemovesAndRestoresAnAthlete() {
        val roster = openRoster()
        val v = editFirstAthlete(roster)
        assertEquals("Marcus", v.findViewById<TextView>(R.id.first_name).text.toString())
        // The sheet shows height with a space after the feet mark, unlike the row's subtitle.
        assertEquals("5' 10\"", v.findViewById<TextView>(R.id.height).text.toString())
        v.findViewById<TextView>(R.id.jersey).text = "2"
        tap(v.findViewById(R.id.save))
        // An edit goes out as a PATCH on the athlete's own path, while adding used a POST on the
        // team and season path.
        assertTrue(StartApp.idleUntil { backend.requests("PATCH", "/rosters/team-roster/athletes/ca2ee000-0000-4000-8000-000000000003/v1").isNotEmpty() })
        // The list shows the new jersey only once the roster has been fetched again, so the test
        // waits on the screen as well as on the request.
        assertTrue(StartApp.idleUntil { StartApp.visibleTexts(athletes(roster)).contains("2") })
        assertEquals("2", backend.state.athlete("ca2ee000-0000-4000-8000-000000000003")!!.jersey)

        // removed, then restored from the deleted athletes
        removeTheAthlete(roster)
        // The Deleted Athletes entry appears once the roster has a removed athlete.
        assertTrue(texts(roster).contains("Deleted Athletes"))
        tap(roster.findViewById(R.id.deleted_athletes))
        // The intent is kept so returnResult can later deliver this screen's result; done waits
        // until its list holds the one removed athlete.
        val (deleted, request) = CoachApp.followWithIntent(roster) { it.findViewById<RecyclerView>(R.id.recycler_view_athletes)?.childCount == 1 }
        assertTrue(StartApp.visibleTexts(deleted.window.decorView).contains("Marcus Okafor"))
        tap(deleted.findViewById<RecyclerView>(R.id.recycler_view_athletes).getChildAt(0))
        // This screen's restore sheet has no tag used here, so after a two-second idle it is found
        // as the only DialogFragment the activity's fragment manager holds.
        StartApp.idleUntil(2_000) { false }
        val restoreSheet = (deleted as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        tap(restoreSheet.requireView().findViewById(R.id.restore))
        assertTrue(StartApp.idleUntil { backend.requests("POST", "/rosters/team-roster/teams/$SCHOOL/sportseasons/$SEASON/athletes/ca2ee000-0000-4000-8000-000000000003/restore/v1").isNotEmpty() })
        // Handing the deleted screen's result back to the roster is what makes the roster fetch
        // its athletes again.
        CoachApp.returnResult(roster, deleted, request)
        // The list must be shown again as well as filled, since the empty-state block took its
        // place while the roster was empty.
        assertTrue(StartApp.idleUntil { athletes(roster).isShown && athletes(roster).childCount == 1 })
        assertTrue(texts(roster).contains("Marcus Okafor"))
    }

    @Test
    fun theCoachCopiesLastSeasonsRosterIntoAnEmptyOne() {
        val roster = openRoster()
        removeTheAthlete(roster)
        // Copy Roster sits in the empty-state block that removeTheAthlete left; the positive
        // button of the next dialog confirms the copy.
        tap(roster.findViewById(R.id.copy_roster))
        StartApp.idleUntil(1_000) { false }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // the 24-25 roster's athletes still in school, a grade up; its senior has graduated
        assertTrue(StartApp.idleUntil { athletes(roster).isShown && athletes(roster).childCount == 2 })
        // The toast's count matches the two rows the copy produced.
        assertEquals("2 athletes copied from 24-25.", ShadowToast.getTextOfLatestToast())
        val shown = texts(roster)
        // The team heading's count follows the roster, now two athletes.
        assertTrue(shown.toString(), shown.containsAll(listOf("Tyler Brooks", "WR • Jr • 5'11\" • 170 lbs", "Luis Ortega", "2025-26 Varsity Team (2)")))
        assertFalse(shown.contains("Devon Hale"))
        // The copied athlete is stored with the next grade up, as the row's Jr also shows.
        assertEquals("Junior", backend.state.athlete("ca2ee000-0000-4000-8000-000000000101")!!.grade)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCoachChoosesAndDeletesAnAthletesRosterPhoto() {
        val roster = openRoster()
        // A lambda that looks up row 0's image on every call, since the row can be rebound when
        // the roster is fetched again.
        val photo = { athletes(roster).getChildAt(0).findViewById<ImageView>(R.id.athlete_image) }
        // the placeholder (a light grey disc) and the picked photo (the device's darker grey one) told apart by the colour the row draws
        val placeholder = androidx.core.content.ContextCompat.getDrawable(roster, R.drawable.ic_profile_placeholder)!!.let { d ->
            android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888).also { d.setBounds(0, 0, 48, 48); d.draw(android.graphics.Canvas(it)) }.getPixel(24, 24)
        }
        // Renders the image view into a bitmap of its own size and reads the centre pixel; under
        // the NATIVE graphics mode Robolectric draws real pixels, so the colours can be compared.
        val drawn = { image: ImageView -> android.graphics.Bitmap.createBitmap(image.width, image.height, android.graphics.Bitmap.Config.ARGB_8888).also { image.draw(android.graphics.Canvas(it)) }.getPixel(image.width / 2, image.height / 2) }
        // The width check comes first because Bitmap.createBitmap throws on a zero width, which an
        // image view has before layout.
        val showsPlaceholder = { photo().width > 0 && drawn(photo()) == placeholder }
        assertTrue(StartApp.idleUntil { showsPlaceholder() })
        // var, since the sheet is opened a second time later in the test.
        var v = editFirstAthlete(roster)
        pickPhotoAction(v, 0) // Choose New Photo
        pickAndCrop(roster)
        tap(v.findViewById(R.id.save))
        // The photo is uploaded only on Save, as a POST to the athlete's roster photo route.
        assertTrue(StartApp.idleUntil { backend.requests("POST", photos).isNotEmpty() })
        // the roster, fetched again, shows the athlete's photo: its row loads the picked photo from the stand-in
        assertTrue(StartApp.idleUntil { backend.requests("GET", "$photos/photo.jpg").isNotEmpty() })
        // Not equal to the placeholder's centre colour means the row now draws the picked photo.
        assertTrue(StartApp.idleUntil { photo().isShown && photo().drawable != null && photo().width > 0 && !showsPlaceholder() })

        v = editFirstAthlete(roster)
        // Row 1 of the photo dialog deletes the photo at once, without a Save.
        pickPhotoAction(v, 1) // Delete Photo
        assertTrue(StartApp.idleUntil { backend.requests("DELETE", photos).isNotEmpty() })
        // the sheet shows the placeholder once the answer is back (only then does closing it fetch the roster again)
        assertTrue(StartApp.idleUntil { drawn(v.findViewById(R.id.image_view)) == placeholder })
        // the user closes the sheet: the roster, fetched again, shows the placeholder in the photo's place
        tap(v.findViewById(R.id.close))
        assertTrue(StartApp.idleUntil { showsPlaceholder() })
    }

    @Test
    fun aPhotoChosenThenDeletedIsNotUploadedOnUpdate() {
        val roster = openRoster()
        val v = editFirstAthlete(roster)
        pickPhotoAction(v, 0) // Choose New Photo
        pickAndCrop(roster)
        // The photo is deleted while the chosen one is still only local to the sheet.
        pickPhotoAction(v, 1) // Delete Photo
        // Deleting sends a DELETE to the photo route even though nothing has been uploaded yet.
        assertTrue(StartApp.idleUntil { backend.requests("DELETE", photos).isNotEmpty() })
        // Lets the delete's answer reach the sheet before Save is tapped.
        StartApp.idleUntil(1_000) { false }
        tap(v.findViewById(R.id.save))
        assertTrue(StartApp.idleUntil { sheet(roster, "AddAthleteBottomSheet") == null })
        // Exactly one PATCH for the athlete's details, and no POST of the deleted photo follows
        // it.
        assertEquals(1, backend.requests("PATCH", "/rosters/team-roster/athletes/ca2ee000-0000-4000-8000-000000000003/v1").size)
        assertTrue(backend.requests("POST", photos).isEmpty())
    }

    @Test
    fun theCoachAddsAndDeletesStaff() {
        val roster = openRoster()
        tap(roster.findViewById(R.id.add_fab))
        StartApp.idleUntil(1_000) { false }
        tap(roster.findViewById(R.id.add_staff))
        assertTrue(StartApp.idleUntil { sheet(roster, "AddStaffBottomSheet")?.view != null })
        var v = sheet(roster, "AddStaffBottomSheet")!!.requireView()
        // Delete shows only for an existing entry, never on the add path.
        assertFalse("no Delete while adding", v.findViewById<View>(R.id.delete).isShown)
        v.findViewById<TextView>(R.id.first_name).text = "Sam"
        v.findViewById<TextView>(R.id.last_name).text = "Rivera"
        v.findViewById<TextView>(R.id.email).text = "sam.rivera@example.com"
        tap(v.findViewById(R.id.position))
        StartApp.idleUntil(1_000) { false }
        // Row 1 of the position list is Assistant Coach, shown on the new staff row.
        pickFromList(1) // Assistant Coach
        tap(v.findViewById(R.id.save))
        // The seeded head coach plus the new entry gives two staff rows.
        assertTrue(StartApp.idleUntil { staff(roster).childCount == 2 })
        assertTrue(texts(roster).contains("Sam Rivera"))
        assertTrue(texts(roster).contains("Assistant Coach"))

        // Delete showing is the sign that the sheet was opened for an existing entry and has been
        // filled.
        val sheetOfSam = { staffSheet(roster, "Sam Rivera") { it.findViewById<View>(R.id.delete).isShown } }
        // an update of Sam's entry leaves the signed-in coach's own name and bio as they were
        val coach = backend.state.userByEmail("coach@example.com")!!
        // The coach's name and bio are read before the save here and again after it on the same
        // object, and the two lists compared.
        val own = listOf(coach.firstName, coach.lastName, coach.bio)
        tap(sheetOfSam().findViewById(R.id.save))
        assertTrue(StartApp.idleUntil { sheet(roster, "AddStaffBottomSheet") == null })
        assertEquals(own, listOf(coach.firstName, coach.lastName, coach.bio))

        v = sheetOfSam()
        // The staff removal is confirmed with the dialog's negative button, as for athletes.
        tap(v.findViewById(R.id.delete))
        StartApp.idleUntil(1_000) { false }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        // Only the seeded head coach is left.
        assertTrue(StartApp.idleUntil { staff(roster).childCount == 1 })
        assertFalse(texts(roster).contains("Sam Rivera"))
    }

    @Test
    fun theCoachEditsTheirOwnBioFromTheStaffSheet() {
        val roster = openRoster()
        // The bio being non-empty shows the sheet has loaded the coach's own entry before it is
        // read or edited.
        val sheetOfPat = { staffSheet(roster, "Pat Delgado") { it.findViewById<TextView>(R.id.bio).text.isNotEmpty() } }
        var v = sheetOfPat()
        assertEquals("Head football coach, Maple Valley.", v.findViewById<TextView>(R.id.bio).text.toString())
        // The bio and the X name field are both changed and saved in one Save.
        v.findViewById<TextView>(R.id.bio).text = "Head coach since 2015."
        v.findViewById<TextView>(R.id.twitter).text = "@coachpat"
        tap(v.findViewById(R.id.save))
        assertTrue(StartApp.idleUntil { sheet(roster, "AddStaffBottomSheet") == null })
        // opened again, the sheet shows the bio and X name the stand-in kept
        v = sheetOfPat()
        // Both values come back when the sheet is opened again, so both were saved.
        assertEquals("Head coach since 2015.", v.findViewById<TextView>(R.id.bio).text.toString())
        assertEquals("@coachpat", v.findViewById<TextView>(R.id.twitter).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCoachChoosesAndDeletesTheTeamPhoto() {
        val roster = openRoster()
        // With no team photo yet, the no_team_image view opens the photo dialog; row 0 chooses a
        // new photo.
        tap(roster.findViewById(R.id.no_team_image))
        StartApp.idleUntil(1_000) { false }
        val choose = ShadowDialog.getLatestDialog()
        val items = choose.findViewById<android.widget.ListView>(R.id.lv_items)
        items.performItemClick(items.adapter.getView(0, null, items), 0, 0) // Choose New Photo
        pickAndCrop(roster)
        // the team image shows the picked photo, which the stand-in now serves
        assertTrue(StartApp.idleUntil { roster.findViewById<View>(R.id.team_image).isShown })
        // The team image is loaded from the backend's team photo route for the school and season.
        assertTrue(StartApp.idleUntil { backend.requests("GET", "/visualcontent/images/teams/$SCHOOL/sportSeasons/$SEASON/team-photo/v1/photo.jpg").isNotEmpty() })
        assertTrue(roster.findViewById<View>(R.id.edit_photo).isShown)
        // After the upload a dialog with the team_image_upload_msg text is on top of the roster.
        assertTrue(StartApp.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains(roster.getString(R.string.team_image_upload_msg)))

        // The message dialog is dismissed so the edit_photo view underneath can take the tap.
        ShadowDialog.getLatestDialog().dismiss()
        tap(roster.findViewById(R.id.edit_photo))
        StartApp.idleUntil(1_000) { false }
        val again = ShadowDialog.getLatestDialog().findViewById<android.widget.ListView>(R.id.lv_items)
        // Row 1 of the photo dialog deletes the team photo.
        again.performItemClick(again.adapter.getView(1, null, again), 1, 0) // Delete Photo
        // Deleting brings back the no-photo view and hides the team image.
        assertTrue(StartApp.idleUntil { roster.findViewById<View>(R.id.no_team_image).isShown })
        assertFalse(roster.findViewById<View>(R.id.team_image).isShown)
    }
}
