/*
 * Models one contest; dateValue is not filled from date automatically, so setDate must be called.
 */
package com.obdevex.mpscoreboard.model.nativecontest

import com.obdevex.mpscoreboard.utils.MpConstants
import java.util.Date

data class Contest(
    val calculatedFields: CalculatedFields,
    val contestId: String,
    val context: Int,
    val date: String?,
    var dateValue: Date?,
    val dateCode: Int,
    val hasResult: Boolean,
    val sportSeasonId: String,
    val teams: List<Team>?
) {
    /**
     * If parsing throws, the stack trace is printed and dateValue keeps its earlier value.
     */
    fun setDate() {
        try {
            dateValue = MpConstants.CONTEST_DATE_FORMAT.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
