/*
 * Holds one favorite-team notification setting, with a flag for each channel, and passes it
 * between Android components as a Parcel. The private Parcel constructor must read fields in the
 * same order that writeToParcel writes them: five booleans stored as ints, then two strings, then
 * two ints. CREATOR rebuilds instances through that constructor. The companion helpers build
 * NotificationRequest values from a setting or from fixed defaults.
 */
package com.obdevex.mpscoreboard.model.favorites

import android.os.Parcel
import android.os.Parcelable
import com.obdevex.mpscoreboard.model.notification.NotificationRequest

data class NotificationSetting(var isEnabledForApp: Boolean,
                               var isEnabledForEmail: Boolean,
                               val isVisibleForEmail: Boolean,
                               val isEnabledForSms: Boolean,
                               val isEnabledForWeb: Boolean,
                               val name: String,
                               val shortName: String,
                               val sortOrder: Int,
                               val userFavoriteTeamNotificationSettingId: Int): Parcelable {
    /**
     * Any nonzero int reads back as true. If the parcel holds a null string, the cast throws,
     * because name and shortName are non-null.
     */
    private constructor(p: Parcel) : this(
        p.readInt() != 0,
        p.readInt() != 0,
        p.readInt() != 0,
        p.readInt() != 0,
        p.readInt() != 0,
        p.readString() as String,
        p.readString() as String,
        p.readInt(),
        p.readInt()
    )

    /**
     * Booleans are written as 1 or 0 in the order the private constructor reads them. Moving a
     * line on either side shifts every value after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEnabledForApp) 1 else 0)
        dest.writeInt(if (isEnabledForEmail) 1 else 0)
        dest.writeInt(if (isVisibleForEmail) 1 else 0)
        dest.writeInt(if (isEnabledForSms) 1 else 0)
        dest.writeInt(if (isEnabledForWeb) 1 else 0)
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeInt(sortOrder)
        dest.writeInt(userFavoriteTeamNotificationSettingId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<NotificationSetting> {
            override fun createFromParcel(p: Parcel): NotificationSetting {
                return NotificationSetting(p)
            }

            override fun newArray(size: Int): Array<NotificationSetting?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The app and email flags come from the arguments, not from the setting. SMS and web are
         * always false, whatever the setting holds.
         */
        fun getNotificationRequest(notificationSetting: NotificationSetting, userFavTeamId: Int, isEnabledForApp: Boolean, isEnabledForEmail: Boolean): NotificationRequest {
            return NotificationRequest(isEnabledForApp = isEnabledForApp,
                isEnabledForEmail = isEnabledForEmail,
                isEnabledForSms = false,
                isEnabledForWeb = false,
                name = notificationSetting.name,
                shortName = notificationSetting.shortName,
                sortOrder = notificationSetting.sortOrder,
                userFavoriteTeamId = userFavTeamId,
                userFavoriteTeamNotificationSettingId = notificationSetting.userFavoriteTeamNotificationSettingId)
        }

        /**
         * Every flag is false, both names are blank, and sortOrder and both ids are -1.
         */
        fun getEmptyNotificationRequest(): NotificationRequest {
            return NotificationRequest(isEnabledForApp = false,
            isEnabledForEmail = false,
                isEnabledForSms = false,
                isEnabledForWeb = false,
                name = "",
                shortName = "",
                sortOrder = -1,
                userFavoriteTeamId = -1,
                userFavoriteTeamNotificationSettingId = -1)
        }
    }
}
