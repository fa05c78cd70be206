/*
 * Describes one score entry with its labels, value and display flags, and makes it Parcelable so
 * it can travel through an Android Parcel. writeToParcel writes all twelve fields in declaration
 * order, with each boolean as 1 or 0. Creator reads them back in that same order, so the two lists
 * must change together. A companion getter supplies a blank entry marked as a line type.
 */
package com.obdevex.mpscoreboard.model.boxscore

import android.os.Parcel
import android.os.Parcelable

data class Score(
    val addPaddingBefore: Boolean,
    val displayName: String,
    val header: String,
    val field: String,
    val isFinal: Boolean,
    val isOvertime: Boolean,
    val isTieBreaker: Boolean,
    val name: String,
    val showIfEmpty: Boolean,
    val useToCalculateScore: Boolean,
    val value: String,
    var IS_LINE_TYPE: Boolean = false
):Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Score> = Creator()

        /**
         * Builds a new instance on each access, with every string empty and every flag false
         * except IS_LINE_TYPE. Because IS_LINE_TYPE is a var, changing one returned entry leaves
         * the others unchanged.
         */
        val lineScores: Score
            get() = Score(false, "","",
                "",false,false,false,
                "",false,false,"",true)

    }

    class Creator : Parcelable.Creator<Score> {

        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel) : Score =
            Score(parcel.readInt() != 0,parcel.readString()!!,parcel.readString()!!,
                parcel.readString()!!,parcel.readInt() != 0,parcel.readInt() != 0,
                parcel.readInt() != 0,parcel.readString()!!,parcel.readInt() != 0,
                parcel.readInt() != 0,parcel.readString()!!,parcel.readInt() != 0)

        override fun newArray(size: Int): Array<Score?> {
            return  arrayOfNulls(size)
        }

    }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A boolean written as 1 comes back true through the != 0 check in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(if (addPaddingBefore) 1 else 0)
                writeString(displayName)
                writeString(header)
                writeString(field)
                writeInt(if (isFinal) 1 else 0)
                writeInt(if (isOvertime) 1 else 0)
                writeInt(if (isTieBreaker) 1 else 0)
                writeString(name)
                writeInt(if (showIfEmpty) 1 else 0)
                writeInt(if (useToCalculateScore) 1 else 0)
                writeString(value)
                writeInt(if (IS_LINE_TYPE) 1 else 0)
            }
        }

}
