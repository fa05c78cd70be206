/*
 * Holds an athlete's profile and passes it between Android components as a Parcelable. The
 * secondary constructor must read fields in exactly the order writeToParcel writes them. Nested
 * types go through their own CREATOR and writeToParcel. Lists are stored as a count followed by
 * the elements, and favoriteCount is stored behind a leading flag int.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import android.os.Parcel
import android.os.Parcelable

data class Athlete(
    val careerId: String,
    val careerStats: List<CareerStat>,
    val dataAvailability: DataAvailability,
    val firstName: String,
    val isClaimed: Boolean,
    val lastName: String,
    val photoUrl: String,
    val playerInfo: PlayerInfo,
    val academics: Academics,
    val measurements: Measurements,
    val quickStats: List<QuickStat>,
    val schoolName: String,
    val favoriteCount: Int?,
    val canonicalUrl: String?
) :
    Parcelable {

    /**
     * Joined with a single space, so a blank lastName leaves a trailing space.
     */
    val fullName get() = "$firstName $lastName"

    /**
     * readString()!! throws if a non-null field arrives as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<CareerStat>().apply {
            val size = parcel.readInt()
            // A count of 0 makes 1..0 an empty range, which gives an empty list.
            for (i in 1..size) add(CareerStat.CREATOR.createFromParcel(parcel))
        },
        DataAvailability.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        PlayerInfo.CREATOR.createFromParcel(parcel),
        Academics.CREATOR.createFromParcel(parcel),
        Measurements.CREATOR.createFromParcel(parcel),
        mutableListOf<QuickStat>().apply {
            val size = parcel.readInt()
            for (i in 1..size) add(QuickStat.CREATOR.createFromParcel(parcel))
        },
        parcel.readString()!!,
        parcel.readInt().let {
            // Flag 0 means null. Otherwise the next int is the value, so 1 followed by 5 reads as
            // 5.
            if (it == 0) null else parcel.readInt()
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeString(careerId)
            writeInt(careerStats.size)
            for (i in careerStats) i.writeToParcel(parcel, flags)
            dataAvailability.writeToParcel(parcel, flags)
            writeString(firstName)
            writeInt(if (isClaimed) 1 else 0)
            writeString(lastName)
            writeString(photoUrl)
            playerInfo.writeToParcel(parcel, flags)
            academics.writeToParcel(parcel, flags)
            measurements.writeToParcel(parcel, flags)
            writeInt(quickStats.size)
            for (i in quickStats) i.writeToParcel(parcel, flags)
            writeString(schoolName)
            // The inner writeInt(1) runs while the if is evaluated, before the outer writeInt. So
            // a value of 5 is written as 1 then 5, and null is written as a single 0.
            writeInt(if (favoriteCount == null) 0 else {
                writeInt(1)
                favoriteCount })
            // Read back without !!, so a null URL survives the round trip.
            writeString(canonicalUrl)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Athlete> {
        override fun createFromParcel(parcel: Parcel) = Athlete(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Athlete?>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Athlete> = Creator()
    }
}
