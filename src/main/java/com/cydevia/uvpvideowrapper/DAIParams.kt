/*
 * Holds the parameters for a DAI ad request and carries them across a Parcel. writeToParcel writes
 * the five strings in declaration order and CREATOR reads them back in that same order, so the two
 * must change together.
 */
package com.cydevia.uvpvideowrapper

import android.os.Parcel
import android.os.Parcelable

class DAIParams(
    var daiAssetKey: String,
    var daiIU: String,
    var daiOT : String,
    var daiOV : String,
    var daiApto: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DAIParams> = object: Parcelable.Creator<DAIParams> {
            override fun createFromParcel(source: Parcel?): DAIParams {
                // The first four reads use !!, so a parcel holding null in any of those slots
                // throws; only daiApto may come back null.
                return DAIParams(
                    source!!.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString())
            }

            override fun newArray(size: Int): Array<DAIParams?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(daiAssetKey)
            writeString(daiIU)
            writeString(daiOT)
            writeString(daiOV)
            writeString(daiApto)
        }
    }
}
