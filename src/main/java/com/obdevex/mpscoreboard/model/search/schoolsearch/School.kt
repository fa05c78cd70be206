/*
 * Represents a school from school search and moves it through an Android Parcel. writeToParcel
 * writes thirteen strings and then viewType, and CREATOR.createFromParcel reads them back in that
 * exact order, so the two lists must stay aligned. getBlankSchool builds a placeholder instance
 * whose strings are empty.
 */
package com.obdevex.mpscoreboard.model.search.schoolsearch

import android.os.Parcel
import android.os.Parcelable

data class School(
    val address: String?,
    val city: String,
    var id: String,
    val latitude: String?,
    val longitude: String?,
    val metroId: String?,
    val metroName: String?,
    val name: String,
    val nameFormatted: String?,
    val phone: String?,
    val state: String?,
    val url: String?,
    val zip: String?,
    var viewType: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<School> {
            // city, id and name are non-null properties, so their reads use !! and throw if the
            // parcel holds null in those slots.
            override fun createFromParcel(parcel: Parcel): School {
                return School(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<School?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Marks a header row in viewType. The constructor default of 0 stands for an ordinary row.
         */
        const val HEADER_VIEW_TYPE = 1

        /**
         * Every string field is empty and viewType keeps its default of 0. A null schoolId is
         * replaced by the fixed all-zero id string, so the non-null id property always gets a
         * value.
         */
        fun getBlankSchool(schoolId: String?): School {
            return School("", "", schoolId ?: "00000000-0000-0000-0000-000000000000", "", "", "",
                "", "", "", "", "", "", "")
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(id)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(metroId)
        parcel.writeString(metroName)
        parcel.writeString(name)
        parcel.writeString(nameFormatted)
        parcel.writeString(phone)
        parcel.writeString(state)
        parcel.writeString(url)
        parcel.writeString(zip)
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

}
