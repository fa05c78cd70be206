/*
 * Parcelable pointer to a career and its video URL, passed between Android components;
 * writeToParcel and createFromParcel must handle the four nullable strings in the same order.
 */
package com.obdevex.mpscoreboard.model.video

import android.os.Parcel
import android.os.Parcelable

data class CareerReference(
    val careerId: String?,
    val firstName: String?,
    val lastName: String?,
    val videoCanonicalUrl: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(careerId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(videoCanonicalUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CareerReference> {
        override fun createFromParcel(parcel: Parcel): CareerReference {
            return CareerReference(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CareerReference?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Unlike Career.fullName this is not trimmed, and null names render as "null", so "Ann" and
     * null give "Ann null".
     */
    val fullName: String
        get() = "$firstName $lastName"

}
