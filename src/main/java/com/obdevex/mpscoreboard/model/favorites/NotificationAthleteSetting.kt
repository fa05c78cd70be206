/*
 * Holds one athlete's notification channel settings, moves them across parcels and builds a
 * NotificationRequest from them. Booleans travel as ints 1 or 0, and the strings and sortOrder
 * follow in declaration order. The parcel constructor must read everything in that same order. The
 * companion's getNotificationRequest takes the app and email flags from its caller rather than
 * from the setting.
 */
package com.obdevex.mpscoreboard.model.favorites

import android.os.Parcel
import android.os.Parcelable
import com.obdevex.mpscoreboard.model.notification.NotificationRequest

data class NotificationAthleteSetting(
    var isEnabledForApp: Boolean,
    var isEnabledForEmail: Boolean,
    val isEnabledForSms: Boolean,
    val isEnabledForWeb: Boolean,
    val name: String,
    val shortName: String,
    val sortOrder: Int,
    val userId: String,
    val careerId: String
) : Parcelable {

    /**
     * Empty default: every channel off, blank strings and sortOrder 1.
     */
    constructor() : this(false, false, false, false, "", "", 1, "", "")

    /**
     * Any nonzero int reads as true; the four strings are asserted non-null, so a null slot
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEnabledForApp) 1 else 0)
        parcel.writeInt(if (isEnabledForEmail) 1 else 0)
        parcel.writeInt(if (isEnabledForSms) 1 else 0)
        parcel.writeInt(if (isEnabledForWeb) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeInt(sortOrder)
        parcel.writeString(userId)
        parcel.writeString(careerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * SMS and web are always sent as false here, whatever the setting holds; name, shortName
         * and sortOrder are copied from the setting, and userFavTeamId comes from the caller.
         */
        fun getNotificationRequest(notificationSetting: NotificationAthleteSetting, userFavTeamId: Int, isEnabledForApp: Boolean, isEnabledForEmail: Boolean): NotificationRequest {
            return NotificationRequest(
                isEnabledForApp,
                isEnabledForEmail,
                false,
                false,
                notificationSetting.name,
                notificationSetting.shortName,
                notificationSetting.sortOrder,
                userFavTeamId,
                notificationSetting.sortOrder
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationAthleteSetting> = object : Parcelable.Creator<NotificationAthleteSetting> {
            override fun createFromParcel(parcel: Parcel): NotificationAthleteSetting {
                return NotificationAthleteSetting(parcel)
            }

            override fun newArray(size: Int): Array<NotificationAthleteSetting?> {
                return arrayOfNulls(size)
            }
        }
    }
}
