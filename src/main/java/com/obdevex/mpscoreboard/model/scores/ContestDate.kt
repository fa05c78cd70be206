/*
 * Pairs a serialized date string and its contest IDs with a Date field that holds whatever it was
 * built with until setDate parses the string.
 */
package com.obdevex.mpscoreboard.model.scores

import com.google.gson.annotations.SerializedName
import com.obdevex.mpscoreboard.utils.MpConstants
import java.util.Date

data class ContestDate (
    @SerializedName("date")
    val dateString: String,
    var contestDate: Date?,
    val contestIds: List<String>
) {
    fun setDate() {
        // Call before reading contestDate; it overwrites the field using the shared
        // CONTEST_DATE_FORMAT.
        contestDate = MpConstants.CONTEST_DATE_FORMAT.parse(dateString)
    }
}
