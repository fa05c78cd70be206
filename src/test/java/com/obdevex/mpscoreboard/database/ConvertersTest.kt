package com.obdevex.mpscoreboard.database

import com.obdevex.mpscoreboard.model.scores.Team
import com.obdevex.mpscoreboard.model.scores.Weather
import com.obdevex.mpscoreboard.utils.MpConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Room type converters: what each stores, and what comes back from null, empty or bad column text. */
class ConvertersTest {

    @Test
    fun listConverterStoresNullAsEmptyArrayAndReadsNullOrEmptyTextAsEmptyList() {
        val converter = StringListConverter()
        assertEquals("[]", converter.stringListToJson(null))
        assertEquals(emptyList<String>(), converter.jsonToStringList(null))
        assertEquals(emptyList<String>(), converter.jsonToStringList(""))
    }

    @Test
    fun modelListRoundTripsThroughJson() {
        val converter = ScoresContestTeamConverter()
        val teams = listOf(
            Team("t1", "as1", 0, "North High", "1E3A8A", null, "5-1", "12", "21", "W", false, false),
            Team("t2", "as2", 1, "South High", null, "https://img/2.png", null, null, "14", "L", null, true)
        )
        assertEquals(teams, converter.scoresTeamToList(converter.scoresTeamToJson(teams)))
    }

    @Test
    fun weatherRoundTripsAndNullIsStoredAsEmptyText() {
        val converter = ScoresWeatherConverter()
        val weather = Weather("2024-09-06T19:00:00", true, 21.5, 70.7, 3, "https://img/sun.png")
        assertEquals(weather, converter.toValue(converter.toJson(weather)))
        assertEquals("", converter.toJson(null))
        assertNull(converter.toValue(""))
    }

    @Test
    fun contestDateUsesServerFormatAndBadTextReadsAsNoDate() {
        val converter = ScoresDateConverter()
        val date = MpConstants.CONTEST_DATE_FORMAT.parse("2024-09-06T19:00:00")
        assertEquals("2024-09-06T19:00:00", converter.fromDate(date))
        assertEquals(date, converter.toDate("2024-09-06T19:00:00"))
        assertNull(converter.toDate("09/06/2024"))
        assertNull(converter.fromDate(null))
    }
}
