/*
 * Defines a parcelable athlete favorite that carries career profile, school and notification
 * settings data between Android components. writeToParcel and the nested Creator form a matched
 * pair: each writes or reads the fields in the same fixed order. The notification settings list is
 * encoded as a presence flag, a count and the elements. The fullName getter and the
 * blankAthleteModel getter compute fresh values on every access rather than caching them.
 */
package com.obdevex.mpscoreboard.model.favorites

import android.os.Parcel
import android.os.Parcelable

data class AthleteModel(
    var careerProfileId: String,
    var careerProfileFirstName: String?,
    var careerProfileLastName: String?,
    var graduatingClass: Int,
    var photoUrl: String?,
    var schoolCity: String?,
    var schoolColor1: String?,
    var schoolColor2: String?,
    var schoolColor3: String?,
    var schoolColor4: String?,
    var schoolId: String?,
    var schoolMascot: String?,
    var schoolMascotUrl: String?,
    var schoolName: String?,
    var schoolState: String?,
    var userId: String?,
    var notificationSettings: List<NotificationAthleteSetting>?
) :
    Parcelable {
    /**
     * Adds the separating space only when the first name is non-blank. For example, null and "Lee"
     * gives "Lee", "Ana" and null gives "Ana", and "  " and "Lee" gives "  Lee", because a blank
     * first name is kept untrimmed.
     */
    val fullName: String get() {
        var fullName = careerProfileFirstName ?: ""
        careerProfileLastName?.let { lastName ->
            if (fullName.isNotBlank()) {
                fullName += " "
            }
            fullName += lastName
        }
        return fullName
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in Creator.createFromParcel exactly, or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(careerProfileId)
        dest.writeString(careerProfileFirstName)
        dest.writeString(careerProfileLastName)
        dest.writeInt(graduatingClass)
        dest.writeString(photoUrl)
        dest.writeString(schoolCity)
        dest.writeString(schoolColor1)
        dest.writeString(schoolColor2)
        dest.writeString(schoolColor3)
        dest.writeString(schoolColor4)
        dest.writeString(schoolId)
        dest.writeString(schoolMascot)
        dest.writeString(schoolMascotUrl)
        dest.writeString(schoolName)
        dest.writeString(schoolState)
        dest.writeString(userId)
        // The leading 0 or 1 flag lets the reader restore null separately from an empty list; a
        // non-null list is then followed by its size and its elements.
        if (notificationSettings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(notificationSettings!!.size)
            // For an empty list the range is 0..-1, so nothing is written after the size.
            for (i in 0..notificationSettings!!.lastIndex) {
                notificationSettings!![i].writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AthleteModel> = Creator()

        /**
         * Builds a new instance on every access, so callers can mutate the result without
         * affecting other callers; its settings list is empty rather than null.
         */
        val blankAthleteModel: AthleteModel get() {
            return AthleteModel(
                "00000000-0000-0000-0000-000000000000",
                "",
                "",
                0,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ArrayList()
            )
        }
    }

    class Creator : Parcelable.Creator<AthleteModel> {
        override fun createFromParcel(parcel: Parcel): AthleteModel {
            return AthleteModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // A flag of 0 restores null, matching the 0 that writeToParcel writes for a
                    // null list.
                    null
                } else {
                    val size = parcel.readInt()
                    val result = ArrayList<NotificationAthleteSetting>(size)
                    // With size 0 the range 0..-1 is empty and an empty list is returned.
                    for (i in 0..(size-1)) {
                        result.add(NotificationAthleteSetting.CREATOR.createFromParcel(parcel))
                    }
                    result
                }


            )
        }

        override fun newArray(size: Int): Array<AthleteModel?> {
            return arrayOfNulls(size)
        }
    }
}
