/*
 * Carries one team's ranking summary for a sport season, plus its list of Item entries, between
 * Android components as a Parcelable. writeToParcel writes every property in a fixed order, and
 * Creator.createFromParcel reads them back in that same order. Any field that is added, removed or
 * reordered must therefore change in both places. The items list travels as a count followed by
 * each Item's own parcel data.
 */
package com.obdevex.mpscoreboard.model.ranking

import android.os.Parcel
import android.os.Parcelable

data class RankingMenu(
    val genderSport: String,
    val items: List<Item>,
    val level: String,
    val minimumGamesPlayed: String,
    val rankingsLearnUrl: String,
    val rankingsSupportUrl: String,
    val rating: Double,
    val season: String,
    val sportSeasonId: String,
    val strength: Double,
    val teamId: String,
    val teamSize: Int,
    val updatedOn: String,
    val year: String
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RankingMenu> = Creator()
    }

    class Creator : Parcelable.Creator<RankingMenu> {
        override fun createFromParcel(parcel: Parcel): RankingMenu {
            // The double-bang turns a null string into a NullPointerException; writeToParcel
            // writes only non-null properties, so this holds for parcels it produced.
            val genderSport = parcel.readString()!!
            val itemsLength: Int = parcel.readInt()
            val items: MutableList<Item> = mutableListOf()
            // Reads exactly as many Items as the count prefix gives, and each call advances the
            // parcel, so a count of 2 consumes two Item records before level is read.
            for (i in 0 until itemsLength) {
                items.add(Item.CREATOR.createFromParcel(parcel))
            }
            val level = parcel.readString()!!
            val minimumGamesPlayed = parcel.readString()!!
            val rankingsLearnUrl = parcel.readString()!!
            val rankingsSupportUrl = parcel.readString()!!
            val rating = parcel.readDouble()
            val season = parcel.readString()!!
            val sportSeasonId = parcel.readString()!!
            val strength = parcel.readDouble()
            val teamId = parcel.readString()!!
            val teamSize = parcel.readInt()
            val updatedOn = parcel.readString()!!
            val year = parcel.readString()!!
            return RankingMenu(
                genderSport,
                items,
                level,
                minimumGamesPlayed,
                rankingsLearnUrl,
                rankingsSupportUrl,
                rating,
                season,
                sportSeasonId,
                strength,
                teamId,
                teamSize,
                updatedOn,
                year
            )
        }

        override fun newArray(size: Int): Array<RankingMenu?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(genderSport)
            writeInt(items.size)
            // Each Item writes directly into this parcel, so its data lands between the count and
            // level, where createFromParcel expects it.
            for (i in 0 until items.size) {
                items[i].writeToParcel(this, flags)
            }
            writeString(level)
            writeString(minimumGamesPlayed)
            writeString(rankingsLearnUrl)
            writeString(rankingsSupportUrl)
            writeDouble(rating)
            writeString(season)
            writeString(sportSeasonId)
            writeDouble(strength)
            writeString(teamId)
            writeInt(teamSize)
            writeString(updatedOn)
            writeString(year)
        }
    }
}
