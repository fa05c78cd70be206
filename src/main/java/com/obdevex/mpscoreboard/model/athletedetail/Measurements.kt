/*
 * Carries the measurements across a Parcel field by field. writeToParcel writes the seventeen
 * values in declaration order, and the Parcel constructor reads them back in that same order.
 * Numeric fields go through writeValue and readValue, which store a type tag with each value, so a
 * null survives the trip and reads back as null. The two text fields use plain strings instead,
 * and the reader turns a null back into an empty string so the non-null properties stay valid. Any
 * new field has to be added at the same place in both lists.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An athlete's body and combine measurements. Lengths are whole feet plus inches, weights in
 * pounds, times in seconds; any value may be missing. The dominant hand and foot are text, blank
 * when not set.
 */
data class Measurements(
    val heightFeet: Int?,
    val heightInches: Int?,
    val weight: Int?,
    val wingspanFeet: Int?,
    val wingspanInches: Int?,
    val standingReachFeet: Int?,
    val standingReachInches: Int?,
    @SerializedName("dominantHand")
    val dHand: String,
    @SerializedName("dominantFoot")
    val dFoot: String,
    val benchPress: Int?,
    val squat: Int?,
    val deadlift: Int?,
    @SerializedName("fourtyYardDashTime")
    val fortyYardDashTime: Double?,
    val verticalJump: Int?,
    val broadJumpFeet: Int?,
    val broadJumpInches: Int?,
    val shuttleRunTime: Double?
) : Parcelable {
    /**
     * Each cast relies on the slot order. fortyYardDashTime and shuttleRunTime are the only Double
     * slots, and reading either one at an Int slot would throw ClassCastException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Double::class.java.classLoader) as Double?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeValue(heightFeet)
            writeValue(heightInches)
            writeValue(weight)
            writeValue(wingspanFeet)
            writeValue(wingspanInches)
            writeValue(standingReachFeet)
            writeValue(standingReachInches)
            // dHand and dFoot are written as plain strings between the reach values and the
            // strength values; the constructor expects them exactly here.
            writeString(dHand)
            writeString(dFoot)
            writeValue(benchPress)
            writeValue(squat)
            writeValue(deadlift)
            // writeValue stores the Double with its type tag, and the matching readValue returns
            // it as a Double or null.
            writeValue(fortyYardDashTime)
            writeValue(verticalJump)
            writeValue(broadJumpFeet)
            writeValue(broadJumpInches)
            writeValue(shuttleRunTime)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Measurements> {
        override fun createFromParcel(parcel: Parcel): Measurements = Measurements(parcel)
        override fun newArray(size: Int): Array<Measurements?> = arrayOfNulls(size)
    }
}
