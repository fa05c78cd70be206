/*
 * Carries the settings for showing a web page, such as title, url, school color, ad unit and
 * toolbar and share flags, and flattens them into an Android Parcel. writeToParcel and
 * createFromParcel must handle the fields in the same order, because a Parcel is read back by
 * position and not by name.
 */
package com.obdevex.mpscoreboard.model

import android.os.Parcel
import android.os.Parcelable

class WebViewModel(
    val title: String,
    var url: String,
    val schoolColor: String,
    val adUnitId: String,
    var isSocial: Boolean = false,
    var showVideoAd: Boolean = false,
    var contestId: String? = "",
    var useDarkToolbar: Boolean = false,
    var extraField: String? = "",
    var isFromNativeContest: Boolean = false,
    var hideShare: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are stored as the ints 1 or 0, and contestId and extraField may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(schoolColor)
        parcel.writeString(adUnitId)
        parcel.writeInt(if (isSocial) 1 else 0)
        parcel.writeInt(if (showVideoAd) 1 else 0)
        parcel.writeString(contestId)
        parcel.writeInt(if (useDarkToolbar) 1 else 0)
        parcel.writeString(extraField)
        parcel.writeInt(if (isFromNativeContest) 1 else 0)
        parcel.writeInt(if (hideShare) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WebViewModel> {
        /**
         * Reads the fields in write order, and each int other than 0 becomes true; the first four
         * strings are asserted with !!, so a null there throws, while a null contestId or
         * extraField stays null.
         */
        override fun createFromParcel(parcel: Parcel): WebViewModel {
            return WebViewModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WebViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
