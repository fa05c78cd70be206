/*
 * Holds one forecast entry and makes it Parcelable; writeToParcel and Creator.createFromParcel
 * must list the six fields in the same order.
 */
package com.obdevex.mpscoreboard.model.scores

import android.os.Parcel
import android.os.Parcelable

data class Weather(
	val forecastStart: String,
	val isDaylight: Boolean,
	val temperatureCelsius: Double,
	val temperatureFahrenheit: Double,
	val weatherCondition: Int,
	val weatherConditionImageUrl: String
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(forecastStart)
		// isDaylight is stored as an Int, 1 or 0, and is read back as true for any nonzero value.
		dest.writeInt(if (isDaylight) 1 else 0)
		dest.writeDouble(temperatureCelsius)
		dest.writeDouble(temperatureFahrenheit)
		dest.writeInt(weatherCondition)
		dest.writeString(weatherConditionImageUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Weather> {
		override fun createFromParcel(parcel: Parcel): Weather {
			// The !! assertions hold for parcels written by writeToParcel, because both String
			// fields are non-null.
			return Weather(
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readDouble(),
				parcel.readDouble(),
				parcel.readInt(),
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<Weather?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Weather> = Creator()
	}
}
