/*
 * Holds one video's metadata and lets it travel between Android components as a Parcelable.
 * writeToParcel flattens every property into a Parcel in declaration order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so any field that is
 * added, removed or reordered must change on both sides together. Nested Rendition, Thumbnail and
 * CareerReference items are written by their own writeToParcel and read back by their own CREATOR.
 * setDate fills the mutable date from lastModifiedOn and must be called before date is relied on.
 */
package com.obdevex.mpscoreboard.model.video

import android.os.Parcel
import android.os.Parcelable
import com.obdevex.mpscoreboard.utils.MpConstants
import java.text.ParseException
import java.util.Date

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so two instances
 * that differ only in the mutable date, renditions or isRefreshing are not equal.
 */
data class VideoDetail(val canId: String?,
                       val canonicalUrl: String?,
                       val careerIdReferences: List<String>?,
                       val contestIdReferences: List<String>?,
                       val createdOn: String?,
                       val description: String?,
                       val duration: Long,
                       val externalVideoURL: String?,
                       val externalPartner: String?,
                       val formattedDuration: String?,
                       val formattedPublishedOn: String?,
                       val inBackgroundTransfer: Boolean?,
                       val isInProduction: Boolean?,
                       val isInternalVideo: Boolean?,
                       val isReviewed: Boolean?,
                       val itemType: String?,
                       val keywords: String?,
                       val lastModifiedOn: String?,
                       val mpxId: String?,
                       val publishedOn: String?,
                       var renditions: ArrayList<Rendition>?,
                       val thumbnail: Thumbnail?,
                       val thumbnailHeight: Int?,
                       val thumbnailUrl: String?,
                       val thumbnailWidth: Int?,
                       val thumbnails: List<Thumbnail>?,
                       val title: String,
                       val userId: String?,
                       val videoId: String,
                       val viewCount: Int?,
                       val viewedOn: String?,
                       val aspectRatioType: Int?,
                       val careerReferences: List<CareerReference>?,
                       var date: Date?,
                       var isRefreshing: Boolean = false) : Parcelable {
    // Nullable values are preceded by an int flag: 0 for null, 1 when a value follows.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The list is rebuilt from a count followed by that many items. With a size of 2,
            // Rendition.CREATOR.createFromParcel runs twice, and each call must consume exactly
            // the bytes one Rendition.writeToParcel produced, or every later read shifts.
            val size = parcel.readInt()
            ArrayList<Rendition>(size).apply {
                repeat(size) { add(Rendition.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else Thumbnail.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // Same count-then-items layout as renditions, here for the thumbnails list.
            val size = parcel.readInt()
            ArrayList<Thumbnail>(size).apply {
                repeat(size) { add(Thumbnail.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // Same count-then-items layout, here for careerReferences.
            val size = parcel.readInt()
            ArrayList<CareerReference>(size).apply {
                repeat(size) { add(CareerReference.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readSerializable() as Date?,
        parcel.readInt() != 0)

    // date is derived from lastModifiedOn, not from publishedOn or createdOn. It stays as passed
    // in until this is called, and also when lastModifiedOn is missing or cannot be parsed.
    fun setDate() {
        // Returns early without touching date when lastModifiedOn is null.
        val modified = lastModifiedOn ?: return
        try {
            // Parsing goes through the format shared in MpConstants. Only ParseException is
            // caught, so any other exception from parse reaches the caller.
            this.date = MpConstants.CONTEST_DATE_FORMAT.parse(modified)
        } catch (e: ParseException) {
        }
    }

    // flags is passed unchanged to every nested writeToParcel, so nested items see the same write
    // context.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(canId)
        parcel.writeString(canonicalUrl)
        // writeStringList encodes a null list itself, matching createStringArrayList on the read
        // side, so these lists need no separate presence flag.
        parcel.writeStringList(careerIdReferences)
        parcel.writeStringList(contestIdReferences)
        parcel.writeString(createdOn)
        parcel.writeString(description)
        // duration is a non-null Long and is written directly with no flag.
        parcel.writeLong(duration)
        parcel.writeString(externalVideoURL)
        parcel.writeString(externalPartner)
        parcel.writeString(formattedDuration)
        parcel.writeString(formattedPublishedOn)
        // A non-null Boolean? writes two ints: the presence flag, then 1 for true or 0 for false.
        // A null value writes only the single 0.
        if (inBackgroundTransfer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (inBackgroundTransfer) 1 else 0)
        }
        if (isInProduction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isInProduction) 1 else 0)
        }
        if (isInternalVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isInternalVideo) 1 else 0)
        }
        if (isReviewed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReviewed) 1 else 0)
        }
        parcel.writeString(itemType)
        parcel.writeString(keywords)
        parcel.writeString(lastModifiedOn)
        parcel.writeString(mpxId)
        parcel.writeString(publishedOn)
        // renditions is a var, so Kotlin cannot smart-cast it after the null check, and the !!
        // below re-reads the property.
        if (renditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many items to create.
            parcel.writeInt(renditions!!.size)
            for (i in renditions!!) {
                i.writeToParcel(parcel, flags)
            }
        }
        if (thumbnail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
        }
        // Writes nothing when thumbnail is null, which matches the reader: it skips
        // createFromParcel after a 0 flag.
        thumbnail?.writeToParcel(parcel, flags)
        if (thumbnailHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(thumbnailHeight)
        }
        parcel.writeString(thumbnailUrl)
        if (thumbnailWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(thumbnailWidth)
        }
        if (thumbnails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(thumbnails.size)
            for (i in thumbnails) {
                i.writeToParcel(parcel, flags)
            }
        }
        // title and videoId have non-null types, so the reader's !! on these strings holds for
        // parcels produced here.
        parcel.writeString(title)
        parcel.writeString(userId)
        parcel.writeString(videoId)
        if (viewCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(viewCount)
        }
        parcel.writeString(viewedOn)
        if (aspectRatioType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aspectRatioType)
        }
        if (careerReferences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(careerReferences.size)
            for (i in careerReferences) {
                i.writeToParcel(parcel, flags)
            }
        }
        // date goes through Java serialization, which also encodes null, so it needs no presence
        // flag.
        parcel.writeSerializable(date)
        // isRefreshing is a non-null Boolean, so it is a single int with no presence flag. The
        // reader treats any non-zero value as true.
        parcel.writeInt(if (isRefreshing) 1 else 0)
    }

    // 0 declares that the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Builds instances for the framework by delegating to the private Parcel constructor, which
    // cannot be reached from outside the class.
    class Creator : Parcelable.Creator<VideoDetail> {
        override fun createFromParcel(parcel: Parcel): VideoDetail {
            return VideoDetail(parcel)
        }

        /**
         * Entries start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<VideoDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoDetail> = Creator()
    }

}
