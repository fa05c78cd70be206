/*
 * Makes a contest's nullable Hudl flags Parcelable so they can be passed between Android
 * components. writeToParcel and createFromParcel must keep the same field order: contestId as a
 * string, then each nullable Boolean.
 */
package com.obdevex.mpscoreboard.model.schedule

import android.os.Parcel
import android.os.Parcelable

data class HudlInfo(
    val contestId: String?,
    val hasHudlStats: Boolean?,
    val hasHudlStatsPending: Boolean?,
    val isHudlConnected: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(contestId)
            // A null flag writes a single int 0. True writes 1 then 1, and false writes 1 then 0,
            // so the reader can tell null from false.
            if (hasHudlStats == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasHudlStats) 1 else 0)
            }
            if (hasHudlStatsPending == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasHudlStatsPending) 1 else 0)
            }
            if (isHudlConnected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isHudlConnected) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HudlInfo> {
        override fun createFromParcel(parcel: Parcel): HudlInfo {
            // Reads the ints in write order. A leading 0 gives null, and no second int is read for
            // that flag.
            return HudlInfo(
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt() != 0,
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt() != 0,
                if (parcel.readInt() != 0)
                    parcel.readInt() != 0
                else
                    null
            )
        }

        override fun newArray(size: Int): Array<HudlInfo?> {
            return arrayOfNulls(size)
        }
    }

}
