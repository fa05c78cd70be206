/*
 * Room converter that stores Date values as text in MpConstants.CONTEST_DATE_FORMAT and parses
 * that text back.
 */
package com.obdevex.mpscoreboard.database

import androidx.room.TypeConverter
import com.obdevex.mpscoreboard.utils.MpConstants
import java.util.Date

class ScoresDateConverter {
    @TypeConverter
    fun toDate(date: String): Date? {
        // Any parse failure, including text in another format, is caught and read as a null Date.
        return try {
            MpConstants.CONTEST_DATE_FORMAT.parse(date)
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun fromDate(date: Date?): String? {
        return if (date == null) {
            null
        } else {
            MpConstants.CONTEST_DATE_FORMAT.format(date)
        }
    }
}
