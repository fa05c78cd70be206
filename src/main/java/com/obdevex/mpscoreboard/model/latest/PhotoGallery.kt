/*
 * Holds one photo gallery record with its photos and metadata, and derives a sport label, a
 * photographer name and a parsed date from it. The date field is the only mutable field; it holds
 * whatever the constructor was given until setDate refills it from modifiedOn.
 */
package com.obdevex.mpscoreboard.model.latest

import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date

data class PhotoGallery (
        val canonicalUrl: String,
        val description:String,
        val gender:String,
        val hasImages:Boolean,
        val isApproved:Boolean,
        val isCleared:Boolean,
        val isDeleted:Boolean,
        val isPublished:Boolean,
        val level:String,
        val modifiedOn:String,
        val name:String,
        val optionGroupId:String,
        val personId:String,
        val photogalleryId:String,
        val photographerFirstName: String,
        val photographerLastName: String,
        val photos: List<Photo> ,
        val photosCount:Int,
        val sponsor: String,
        val sport:String,
        val sportSeasonId:String,
        val thumbnailId:String,
        val thumbnailUrl:String,
        var date: Date?
)
{
        fun getTeamLevelAndSports(): String?
        {
                // Passes sport, level and gender in that order; the nullable result comes straight
                // from MpUtil.
                return MpUtil.getSportName(sport, level, gender)
        }

        // Parses modifiedOn into date; parse failures propagate to the caller
        fun setDate()
        {
                // Overwrites any date passed at construction.
                date = MpConstants.CONTEST_DATE_FORMAT.parse(modifiedOn)
        }

        fun getPublisherName(): String {
                // Always joins the two names with one space, so an empty first name gives a
                // leading space, e.g. "" and "Lee" yield " Lee".
                return "$photographerFirstName $photographerLastName"
        }
}
