/*
 * Holds one article's publishing, writer, sport and thumbnail data. date keeps whatever the
 * constructor was given until setDate parses publishedOn into it, so code that reads date needs
 * setDate called first. Sport labels are derived from sport, level and gender together.
 */
package com.obdevex.mpscoreboard.model.latest

import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date

data class Article(
    val adMode: Int,
    val articleId: String,
    val campaignId: Any,
    val canonicalUrl: String,
    val editorNote: String,
    val endsOn: Any,
    val gender: String,
    val headline: String,
    val isBlog: Boolean,
    val level: String,
    val listHeadline: String,
    val modifiedOn: String,
    val publishedOn: String,
    var date: Date?,
    val publishedOnString: String,
    val sport: String,
    val status: Int,
    val subHeadline: String,
    val submittedOn: String,
    val thumbnailId: String,
    val thumbnailUrl: String,
    val writerCanonicalUrl: String,
    val writerFirstName: String,
    val writerId: String,
    val writerLastName: String

){

    fun getTeamLevelAndSports(): String? {
        // The label depends on all three fields, and the result may be null.
        return MpUtil.getSportName(this.sport, level, gender)
    }

    // Parses publishedOn with the contest date format; a malformed value throws.
    fun setDate(){
        date = MpConstants.CONTEST_DATE_FORMAT.parse(this.publishedOn)
    }
}
