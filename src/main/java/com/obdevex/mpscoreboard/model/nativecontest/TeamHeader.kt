/*
 * Holds one contest's header data as a Parcelable data class, with teams, state, weather and raw
 * date strings. The Date fields are not filled automatically, so callers must invoke setDate after
 * building the object to fill them from the strings.
 */
package com.obdevex.mpscoreboard.model.nativecontest

import android.os.Parcelable
import com.obdevex.mpscoreboard.model.scores.Weather
import com.obdevex.mpscoreboard.utils.MpConstants
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class TeamHeader(val contestId: String, val allSeasonId: String, var contestState : Int, val contestUrl : String, val currentLivePeriod : String, val currentLiveTime : String,
                 val date : String?, val utcDate :String?, val dateCode : Int, val gender : String, val level : String, val sport : String, val sportSeasonId : String,
                 val teams : List<Team>, val timeZone : String, val weather : Weather?, val contestTypeAlias : String,
                      val contestAlias : String?, val athleteAlias : String?, val year :String?, val location:String?,
                      var contestDate : Date?, var utcContestDate : Date?, val isGameOfTheWeek : Boolean?, val gameSeries : String?) : Parcelable {

    // Parses the raw date strings into contestDate and utcContestDate
    fun setDate() {
        // A null string leaves the existing contestDate untouched instead of clearing it.
        if(date != null) {
            contestDate = MpConstants.CONTEST_DATE_FORMAT.parse(date)
        }
        // The UTC string is read with the same format as the local one, so both must share that
        // pattern.
        if(utcDate != null) {
            utcContestDate = MpConstants.CONTEST_DATE_FORMAT.parse(utcDate)
        }
    }
}
