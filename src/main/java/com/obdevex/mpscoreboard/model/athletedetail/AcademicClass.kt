/*
 * Holds a class name and type as a Parcelable value, and CREATOR rebuilds instances from a Parcel
 * through the private constructor.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import android.os.Parcel
import android.os.Parcelable

data class AcademicClass(val ClassName: String, val ClassType: String) : Parcelable {

    class Creator : Parcelable.Creator<AcademicClass> {
        override fun createFromParcel(source: Parcel) = AcademicClass(source)
        override fun newArray(size: Int): Array<AcademicClass?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademicClass> = Creator()
    }

    /**
     * Reads both strings in the order writeToParcel writes them, and a null string throws rather
     * than building a value.
     */
    private constructor(source: Parcel) : this(source.readString()!!, source.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ClassName)
        dest.writeString(ClassType)
    }
}
