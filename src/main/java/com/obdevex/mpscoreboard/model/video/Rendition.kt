/*
 * One playable stream of a video, described by asset and device type and made parcelable for
 * passing between Android components. writeToParcel and the CREATOR must keep the same five-field
 * order, and streamingUrl is the only non-null, mutable field.
 */
package com.obdevex.mpscoreboard.model.video

import android.os.Parcel
import android.os.Parcelable

data class Rendition(val assetType: String?,
                     val deviceType: String?,
                     val pid: String?,
                     var streamingUrl: String,
                     val videoId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetType)
        parcel.writeString(deviceType)
        parcel.writeString(pid)
        parcel.writeString(streamingUrl)
        parcel.writeString(videoId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val ASSET_TYPE_HLS = "HLS"
        const val ASSET_TYPE_HLS_VARIANT_PHONE = "HLS_VARIANT_PHONE"
        const val ASSET_TYPE_HLS_VARIANT_TABLET = "HLS_VARIANT_TABLET"
        const val ASSET_TYPE_WIFI = "WIFI"
        const val ASSET_TYPE_3G = "3G"

        @JvmField
        val CREATOR: Parcelable.Creator<Rendition> = object : Parcelable.Creator<Rendition> {
            override fun createFromParcel(parcel: Parcel): Rendition {
                return Rendition(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Rendition?> {
                return arrayOfNulls(size)
            }
        }
    }

}
