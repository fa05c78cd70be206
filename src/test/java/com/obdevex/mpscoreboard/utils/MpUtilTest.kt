/*
 * Runs MpUtil's date, text, colour and sport-name helpers under Robolectric, so that Android
 * classes such as EditText, Color, SystemClock and the app's resources work inside a JVM test.
 * Each test checks one helper against fixed expected values. Dates are built relative to the
 * current time, so assertions use whole-minute offsets or small ranges that truncation and elapsed
 * time can't push past. Two tests change global state: one changes the default time zone and
 * restores it in a finally block, and the other sets Robolectric's clock.
 */
package com.obdevex.mpscoreboard.utils

import android.graphics.Color
import android.os.SystemClock
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.scores.ContestDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Date/time and text rules in MpUtil that the scores, contest, fan chat and sign-in screens rely on. */
@RunWith(RobolectricTestRunner::class)
class MpUtilTest {
    /**
     * This is a getter, so each use asks Robolectric for the application of the test that is
     * running now.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val minute = 60_000L
    /**
     * This is 1,440 minutes, or 86,400,000 ms.
     */
    private val day = 24 * 60 * minute

    /**
     * Formats a date as UTC wall-clock text in the server's timestamp shape, so parsing it back
     * through CONTEST_DATE_FORMAT behaves like reading a server value.
     */
    private fun utcText(date: Date) =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    @Test
    fun minuteDifferenceIsLaterMinusEarlierTruncatedWithSentinelForNoDate() {
        val now = Date()
        // 90 seconds later gives 1, not 2, because the minutes are truncated; 90 seconds earlier
        // gives -1, so the sign follows the second date minus the first.
        assertEquals(1, MpUtil.minuteDifferenceBetweenDates(now, Date(now.time + 90_000)))
        assertEquals(-1, MpUtil.minuteDifferenceBetweenDates(now, Date(now.time - 90_000)))
        // A null second date gives the fixed value 999999999 instead of a real difference.
        assertEquals(999999999, MpUtil.minuteDifferenceBetweenDates(now, null))
    }

    @Test
    fun utcTimeLinesUpWithContestDatesParsedFromUtcServerText() {
        // The contest screen reads "starts within 11 minutes" off these two; the device zone must not matter.
        val zone = TimeZone.getDefault()
        // New York is never at a UTC offset of zero, so using the device zone in getUtcTime or in
        // the parse would put the result off by hours, not minutes.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // The start is ten minutes ahead, written as UTC text. The range 9..10 allows for the
            // time that passes and the truncation between building start and reading getUtcTime.
            val start = MpConstants.CONTEST_DATE_FORMAT.parse(utcText(Date(Date().time + 10 * minute)))
            assertTrue(MpUtil.minuteDifferenceBetweenDates(MpUtil.getUtcTime(), start) in 9..10)
        } finally {
            // Restoring the zone keeps New York time from carrying into later tests in the same
            // JVM.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun prettyTimeShowsAgeOfAFanChatMessage() {
        val now = MpUtil.getUtcTime()
        val local = MpConstants.CONTEST_DATE_FORMAT.parse("2024-09-06T19:05:00")
        // A null message date gives empty text, whatever the other arguments are.
        assertEquals("", MpUtil.getPrettyTimeFormat(null, local, 2))
        assertEquals("Now", MpUtil.getPrettyTimeFormat(now, local, 2))
        assertEquals("5m ago", MpUtil.getPrettyTimeFormat(Date(now.time - 5 * minute), local, 2))
        // 150 minutes shows as 2h, so hours are truncated, not rounded up.
        assertEquals("2h ago", MpUtil.getPrettyTimeFormat(Date(now.time - 150 * minute), local, 2))
        // Past a day: hours still for a finished contest (state 3), else the local clock time.
        assertEquals("48h ago", MpUtil.getPrettyTimeFormat(Date(now.time - 2 * day), local, 3))
        // The clock text comes from the local argument (19:05), not from the message time.
        assertEquals("7:05 PM", MpUtil.getPrettyTimeFormat(Date(now.time - 2 * day), local, 2))
    }

    @Test
    fun isTodayOnlyForTodayAndNullIsNotToday() {
        SystemClock.setCurrentTimeMillis(Date().time) // the framework reads Robolectric's clock, which starts at 1970
        assertTrue(MpUtil.isToday(Date()))
        // Exactly one day earlier is always yesterday, whatever the time of day.
        assertFalse(MpUtil.isToday(Date(Date().time - day)))
        assertFalse(MpUtil.isToday(null))
    }

    @Test
    fun nearestDateIsTheLastDateNotAfterTodayElseTheFirst() {
        // Contest dates come as whole days (midnight), like the server's list.
        val midnight = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        // Builds a ContestDate at midnight moved by a number of whole days. The calendar is cloned
        // so that add never moves the shared midnight value.
        fun at(days: Int) = ContestDate("", (midnight.clone() as Calendar).apply { add(Calendar.DATE, days) }.time, emptyList())
        // Index 0 has no date and must be skipped without failing. Today sits at index 3, which is
        // the expected answer.
        val dates = listOf(ContestDate("", null, emptyList()), at(-7), at(-1), at(0), at(1), at(7))
        assertEquals(3, MpUtil.getNearestDate(dates))
        assertEquals(1, MpUtil.getNearestDate(listOf(at(-3), at(-1), at(1)))) // yesterday, not tomorrow
        // When every date is in the future, the first index, 0, is returned.
        assertEquals(0, MpUtil.getNearestDate(listOf(at(1), at(2))))
    }

    @Test
    fun dateAndTimeTbaCodes() {
        // Codes 1 and 4 mark the date as TBA, and codes 2 and 4 mark the time as TBA, so code 4
        // means both are TBA.
        assertTrue(MpUtil.isDateTBA(1) && MpUtil.isDateTBA(4) && !MpUtil.isDateTBA(2))
        assertTrue(MpUtil.isTimeTBA(2) && MpUtil.isTimeTBA(4) && !MpUtil.isTimeTBA(1))
    }

    @Test
    fun validEmailNeedsAFullAddress() {
        assertTrue(MpUtil.isValidEmail("coach@school.org"))
        // A missing domain part after the @ makes the address invalid.
        assertFalse(MpUtil.isValidEmail("coach@"))
        assertFalse(MpUtil.isValidEmail(null))
    }

    @Test
    fun badWordIsFoundInsideTextAnyCaseAndEmptyTextIsClean() {
        // The text reaches containsBadWord through an EditText, the same way it comes from a
        // screen's input field.
        fun flagged(text: String) = MpUtil.containsBadWord(EditText(context).apply { setText(text) })
        // An uppercase word inside a longer sentence is still flagged.
        assertTrue(flagged("What the SHIT"))
        assertFalse(flagged("Great game"))
        assertFalse(flagged(""))
    }

    @Test
    fun teamColorSwapsWhiteForGreyAndFallsBackToTheDefault() {
        // Pure white, given without a #, comes back as light grey #C4C4C4; other hex strings come
        // back as their own colour.
        assertEquals(Color.parseColor("#C4C4C4"), MpUtil.parseTeamColor(context, "ffffff", R.color.obdevex_red))
        assertEquals(Color.parseColor("#1E3A8A"), MpUtil.parseTeamColor(context, "1E3A8A", R.color.obdevex_red))
        val red = ContextCompat.getColor(context, R.color.obdevex_red)
        assertEquals(red, MpUtil.parseTeamColor(context, null, R.color.obdevex_red))
        // Both null and unparseable text fall back to the resource colour as ContextCompat
        // resolves it.
        assertEquals(red, MpUtil.parseTeamColor(context, "not a color", R.color.obdevex_red))
    }

    @Test
    fun sportNameOmitsGenderForSportsWithoutGenderSplit() {
        // Football drops "Boys" even though it is given, while Basketball puts it between the
        // level and the sport.
        assertEquals("Varsity Football", MpUtil.getSportName("Football", "Varsity", "Boys"))
        assertEquals("Varsity Boys Basketball", MpUtil.getSportName("Basketball", "Varsity", "Boys"))
        // The two-argument form has no level. Baseball still drops the gender, while Volleyball
        // keeps "Girls".
        assertEquals("Baseball", MpUtil.getSportName("Baseball", "Boys"))
        assertEquals("Girls Volleyball", MpUtil.getSportName("Volleyball", "Girls"))
    }
}
