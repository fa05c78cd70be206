/*
 * Holds one ranking context with its ranking rows; date is not derived on construction, so setDate
 * must run before date reflects updatedOn.
 */
package com.obdevex.mpscoreboard.model.latest

import com.obdevex.mpscoreboard.utils.MpConstants
import java.util.Date

data class NationalRanking (    val allSeasonId: String,
     val canonicalUrl: String,
     val contextId: String,
     val contextName: String,
     val contextType: Int,
     val gender: String,
     val level: String,
     val rankingData: List<RankingData>,
     val season: String,
     val sport: String,
     val sportSeasonId: String,
     val updatedOn: String,
     var date: Date?,
     val year: String,
     val teamSize: Int) {
    fun setDate(){
        // Overwrites any date passed to the constructor, and the result depends on updatedOn
        // matching CONTEST_DATE_FORMAT.
        date = MpConstants.CONTEST_DATE_FORMAT.parse(updatedOn)
    }
}
