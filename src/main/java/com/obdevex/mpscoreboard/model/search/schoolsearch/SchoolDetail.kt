/*
 * Carries one school's details from a search result and lets Android pass it between components as
 * a Parcel. Every field is nullable. writeToParcel emits the fields in declaration order. Strings
 * go in directly, while each nullable number, boolean or list is preceded by an int presence flag.
 * The nested Creator reads the same sequence back in the same order. Any change to field order or
 * encoding must be made identically on both sides, or every later read shifts onto the wrong
 * bytes.
 */
package com.obdevex.mpscoreboard.model.search.schoolsearch

import android.os.Parcel
import android.os.Parcelable

/**
 * The constructor's parameter order is exactly the order createFromParcel passes values, so
 * reordering parameters silently swaps same-typed fields on unparceling.
 */
data class SchoolDetail(
    val address: String?,
    val athleticDirectorName: String?,
    val canonicalUrl: String?,
    val city: String?,
    val color1: String?,
    val color2: String?,
    val dstOffset: Int?,
    val formattedName: String?,
    val formattedNameWithoutState: String?,
    val gender: String?,
    val isDeleted: Boolean?,
    val isFootballMascotHelmetAvailable: Boolean?,
    val isImported: Boolean?,
    val latitude: Double?,
    val longitude: Double?,
    val mascot: String?,
    val mascotUploadedOn: String?,
    val mascotUrl: String?,
    val name: String?,
    val nameAcronym: String?,
    val phone: String?,
    val prepSportswearId: Int?,
    val schoolId: String?,
    val searchName: String?,
    val shouldAppendHighSchoolString: Boolean?,
    val stateCode: String?,
    val stateId: String?,
    val stateName: String?,
    val teams: List<SchoolTeam>?,
    val type: String?,
    val url: String?,
    val utcOffset: Int?,
    val zipCode: String?
) : Parcelable {

    /**
     * Strings are written as-is because writeString accepts null. Int, Double, Boolean and list
     * fields need the extra flag, since their write calls cannot encode null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeString(athleticDirectorName)
        dest.writeString(canonicalUrl)
        dest.writeString(city)
        dest.writeString(color1)
        dest.writeString(color2)
        // A null dstOffset writes the single int 0. A value of 5 writes 1 then 5, so the reader
        // knows whether a second int follows.
        if (dstOffset != null) {
            dest.writeInt(1)
            dest.writeInt(dstOffset)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(formattedName)
        dest.writeString(formattedNameWithoutState)
        dest.writeString(gender)
        // Booleans become two ints: the presence flag, then 1 or 0. For example, false writes 1,0,
        // true writes 1,1, and null writes just 0.
        if (isDeleted != null) {
            dest.writeInt(1)
            dest.writeInt(if (isDeleted) 1 else 0)
        } else {
            dest.writeInt(0)
        }

        if (isFootballMascotHelmetAvailable != null) {
            dest.writeInt(1)
            dest.writeInt(if (isFootballMascotHelmetAvailable) 1 else 0)
        } else {
            dest.writeInt(0)
        }

        if (isImported != null) {
            dest.writeInt(1)
            dest.writeInt(if (isImported) 1 else 0)
        } else {
            dest.writeInt(0)
        }

        // Coordinates use an int flag followed by a double, so a null latitude takes one int while
        // a present one takes an int plus a double.
        if (latitude != null) {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        } else {
            dest.writeInt(0)
        }

        if (longitude != null) {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(mascot)
        dest.writeString(mascotUploadedOn)
        dest.writeString(mascotUrl)
        dest.writeString(name)
        dest.writeString(nameAcronym)
        dest.writeString(phone)
        if (prepSportswearId != null) {
            dest.writeInt(1)
            dest.writeInt(prepSportswearId)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(schoolId)
        dest.writeString(searchName)
        if (shouldAppendHighSchoolString != null) {
            dest.writeInt(1)
            dest.writeInt(if (shouldAppendHighSchoolString) 1 else 0)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(stateCode)
        dest.writeString(stateId)
        dest.writeString(stateName)
        // A list of two teams writes 1, 2, and then each team's own parcel data inline. An empty
        // list writes 1,0 and reads back as an empty list, not null.
        if (teams != null) {
            dest.writeInt(1)
            dest.writeInt(teams.size)
            teams.forEach {
                // Each team appends directly into the same Parcel, so SchoolTeam's own write order
                // must match what SchoolTeam.CREATOR reads.
                it.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }

        dest.writeString(type)
        dest.writeString(url)
        if (utcOffset != null) {
            dest.writeInt(1)
            dest.writeInt(utcOffset)
        } else {
            dest.writeInt(0)
        }

        // zipCode is the final value written, which matches the last readString in
        // createFromParcel.
        dest.writeString(zipCode)
    }

    /**
     * Returning 0 declares no special content flags for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a SchoolDetail by consuming values in the exact sequence writeToParcel produced
     * them.
     */
    class Creator : Parcelable.Creator<SchoolDetail> {
        override fun createFromParcel(parcel: Parcel): SchoolDetail {
            // Nullable values are preceded by a presence flag (0 = null)
            return SchoolDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let {
                    // Any nonzero flag counts as present, and only then is the following int
                    // consumed. A 0 flag consumes nothing further, and the field becomes null.
                    val exists = it.readInt()
                    if (exists != 0) {
                        it.readInt()
                    } else {
                        null
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let {
                    // After a nonzero flag, the stored int maps to true when nonzero, so 1 gives
                    // true and 0 gives false.
                    val exists = it.readInt()
                    if (exists != 0) {
                        it.readInt() != 0
                    } else {
                        null
                    }
                },
                parcel.let {
                    val exists = it.readInt()
                    if (exists != 0) {
                        it.readInt() != 0
                    } else {
                        null
                    }
                },
                parcel.let {
                    val exists = it.readInt()
                    if (exists != 0) {
                        it.readInt() != 0
                    } else {
                        null
                    }
                },
                parcel.let {
                    // The double is read only when flagged, which keeps the stream aligned for
                    // longitude right after.
                    val exists = it.readInt()
                    if (exists != 0) {
                        it.readDouble()
                    } else {
                        null
                    }
                },
                parcel.let {
                    val exists = it.readInt()
                    if (exists != 0) {
                        it.readDouble()
                    } else {
                        null
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let {
                    val exists = it.readInt()
                    if (exists != 0) {
                        it.readInt()
                    } else {
                        null
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.let {
                    val exists = it.readInt()
                    if (exists != 0) {
                        it.readInt() != 0
                    } else {
                        null
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let {
                    val exists = it.readInt()
                    if (exists != 0) {
                        // The second int is the team count. That many SchoolTeam entries are
                        // decoded from the same parcel in sequence, so a count of 3 reads three
                        // consecutive team records.
                        mutableListOf<SchoolTeam>().apply {
                            repeat(it.readInt()) {
                                add(SchoolTeam.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.let {
                    // utcOffset is decoded like dstOffset, with a flag and then an int only when
                    // present.
                    val exists = it.readInt()
                    if (exists != 0) {
                        it.readInt()
                    } else {
                        null
                    }
                },
                parcel.readString()
            )
        }

        /**
         * Supplies a null-filled array of the requested size for the framework to fill with
         * unparceled instances.
         */
        override fun newArray(size: Int): Array<SchoolDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolDetail> = Creator()
    }
}
