/*
 * Holds one video entry's metadata and carries it between Android components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, and Creator.createFromParcel reads them
 * back in that same order. Any field added or reordered must change both sides together. setDate
 * fills the mutable date from the publishedOn text.
 */
package com.obdevex.mpscoreboard.model.latest

import android.os.Parcel
import android.os.Parcelable
import com.obdevex.mpscoreboard.utils.MpConstants
import java.util.Date

data class Video(
    val canonicalUrl: String,
    val description: String,
    val duration: Int,
    val durationString: String,
    val externalPartner: String,
    val externalPartnerVideoId: String,
    val externalVideoURL: String,
    val publishedOn: String,
    var date: Date?,
    val thumbnailHeight: Int,
    val thumbnailUrl: String,
    val thumbnailWidth: Int,
    val title: String,
    val videoId: String,
    val videoType: String,
    val viewCount: Int,
    val teamReferences: ArrayList<TeamReference>?
) : Parcelable {

    companion object {
        /**
         * Exposed as a static field so the Android framework can find the Parcelable creator by
         * reflection.
         */
        @JvmField val CREATOR: Parcelable.Creator<Video> = Creator()

        // Placeholder video with empty fields
        val fakeVideo: Video
            get() = Video("", "", 0, "", "", "", "", "", Date(), 0, "", 0, "", "", "", 1, ArrayList())
    }

    class Creator : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            // Arguments follow the exact order written by writeToParcel; the !! calls make a null
            // string in the parcel throw here.
            return Video(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date?,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // For two references the stream holds 1, then 2, then two TeamReference
                    // records, each rebuilt by its own creator.
                    val sz = parcel.readInt()
                    ArrayList<TeamReference>(sz).apply {
                        for (i in 0 until sz) add(TeamReference.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }


    fun setDate() {
        // Overwrites any date already held, including one restored from a parcel.
        this.date = MpConstants.CONTEST_DATE_FORMAT.parse(this.publishedOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(canonicalUrl)
        dest.writeString(description)
        dest.writeInt(duration)
        dest.writeString(durationString)
        dest.writeString(externalPartner)
        dest.writeString(externalPartnerVideoId)
        dest.writeString(externalVideoURL)
        dest.writeString(publishedOn)
        // Serialized so a null date survives the round trip as null.
        dest.writeSerializable(date)
        dest.writeInt(thumbnailHeight)
        dest.writeString(thumbnailUrl)
        dest.writeInt(thumbnailWidth)
        dest.writeString(title)
        dest.writeString(videoId)
        dest.writeString(videoType)
        dest.writeInt(viewCount)
        // A leading 0 or 1 flag lets a null list be told apart from an empty one, which writes 1
        // then size 0.
        if (teamReferences == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(teamReferences.size)
            teamReferences.forEach {
                // Each reference writes its own fields inline, after the size.
                it.writeToParcel(dest, flags)
            }
        }
    }
}
