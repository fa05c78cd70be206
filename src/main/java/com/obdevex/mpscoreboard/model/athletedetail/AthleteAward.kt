/*
 * Holds one award given to an athlete. setDate fills the mutable date field with display text.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import com.obdevex.mpscoreboard.utils.MpConstants
import java.util.Date

data class AthleteAward(
    val athleteId: String,
    val awardName: String,
    val badgeUrl: String,
    val comments: String,
    val sportSeasonId: String,
    val teamId: String,
    val timeStamp: String,
    val timeStampString: String,
    val type: String,
    val awardSource: Int,
    val athleteName: String,
    val awardNameAlias: String,
    val awardImageUrl: String,
    var date: String

) {

    /**
     * Prefers timeStampString. If that is blank, it reformats timeStamp from CONTEST_DATE_FORMAT
     * into MMM_D_YYYY_DATE_FORMAT.
     */
    fun setDate() {
        date = if (timeStampString.isNotBlank()) {
            timeStampString
        } else {
            try {
                // A null parse result falls back to the current date.
                val date = MpConstants.CONTEST_DATE_FORMAT.parse(timeStamp) ?: Date()
                MpConstants.MMM_D_YYYY_DATE_FORMAT.format(date)
            } catch (e: Exception) {
                // When parsing fails, date is set to the blank timeStampString.
                timeStampString
            }
        }

    }
}
