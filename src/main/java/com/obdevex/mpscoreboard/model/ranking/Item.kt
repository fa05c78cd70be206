/*
 * Parcels one ranking entry. writeToParcel writes four strings and two ints in declaration order.
 * The nested Creator, exposed through the @JvmField CREATOR, rebuilds an Item by reading the same
 * order. Every string is read with !!, so a null in any string slot throws when unparceling.
 */
package com.obdevex.mpscoreboard.model.ranking

import android.os.Parcel
import android.os.Parcelable

/**
 * One ranking a team appears in (national, state, section...), with the team's rank and movement
 * there. contextId and rankingType select the full ranking list.
 */
data class Item(
    val contextId: String,
    val contextName: String,
    val rankingType: Int,
    val rank: Int,
    val movement: String,
    val iconUrl: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = Creator()
    }

    class Creator : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(contextId)
            writeString(contextName)
            // rankingType comes before rank, in the same order the Creator reads them; both are
            // plain ints with no null flag.
            writeInt(rankingType)
            writeInt(rank)
            writeString(movement)
            writeString(iconUrl)
        }
    }
}
