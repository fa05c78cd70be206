/*
 * Holds a favorited team's school identity, sport attributes, colors, optional detail and
 * notification settings, and carries it between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order and Creator.createFromParcel reads them back in that same
 * order, so the two must change together. Each nullable nested value is preceded by an int flag,
 * and the settings list also carries its size. Two companion factories build a Team from other
 * models, putting empty strings where no value is available.
 */
package com.obdevex.mpscoreboard.model.favorites

import android.os.Parcel
import android.os.Parcelable

import com.obdevex.mpscoreboard.model.nativecontest.TeamHeader

import java.util.ArrayList

data class Team(
    var userFavoriteTeamId: Int,
    var allSeasonId: String?,
    var season: String?,
    var gender: String?,
    var sport: String?,
    var level: String?,
    var schoolCity: String?,
    var schoolFormattedName: String?,
    var schoolId: String,
    var schoolMascot: String?,
    var schoolMascotUrl: String?,
    var schoolName: String,
    var schoolState: String?,
    var schoolColor1: String?,
    var schoolColor2: String?,
    var schoolColor3: String?,
    var schoolColor4: String?,
    var role: String? = "_Join",
    var teamDetail: FavoriteTeamDetail?,
    var notificationSettings: List<NotificationSetting>?
) : Parcelable {

    /**
     * getSelectedNotificationCount
     * This method will return the number of currently selected switches for a favorited team.
     */
    fun getSelectedNotificationCount(notificationSettings: List<NotificationSetting>?): Int {
        // Counts only the list passed in, not the property of the same name; a null list gives 0,
        // and a list of three with two isEnabledForApp true gives 2.
        return notificationSettings?.let { settings ->
            // Get number of switches in "selected" or enabled state.
            settings.count { it.isEnabledForApp }
        } ?: 0
    }

    /**
     * The write order must match the constructor argument order used in Creator.createFromParcel,
     * or every later field would be read into the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userFavoriteTeamId)
        parcel.writeString(allSeasonId)
        parcel.writeString(season)
        parcel.writeString(gender)
        parcel.writeString(sport)
        parcel.writeString(level)
        parcel.writeString(schoolCity)
        parcel.writeString(schoolFormattedName)
        // schoolId and schoolName are non-null, and the reader applies !! to them, so a null read
        // there would throw.
        parcel.writeString(schoolId)
        parcel.writeString(schoolMascot)
        parcel.writeString(schoolMascotUrl)
        parcel.writeString(schoolName)
        parcel.writeString(schoolState)
        parcel.writeString(schoolColor1)
        parcel.writeString(schoolColor2)
        parcel.writeString(schoolColor3)
        parcel.writeString(schoolColor4)
        parcel.writeString(role)
        // 0 marks a null detail and 1 marks detail data that follows; the reader treats any
        // nonzero flag as present.
        if (teamDetail == null) {
            parcel.writeInt(0)
       } else {
            parcel.writeInt(1)
            teamDetail?.writeToParcel(parcel, flags)
        }
        if (notificationSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items so the reader knows how many to read; two settings
            // give 1, 2, then the data of each setting.
            notificationSettings?.size?.let { parcel.writeInt(it) }
            notificationSettings?.forEach { setting ->
                setting.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * No file descriptors or other special contents are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exposed to Android through the CREATOR field in the companion object.
     */
    object Creator : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team {
            return Team(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // A leading int flag marks whether the nullable value follows
                if (parcel.readInt() == 0) null else FavoriteTeamDetail.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // A written size of 0 makes repeat run zero times, so an empty list comes back
                    // as empty rather than null.
                    val size = parcel.readInt()
                    ArrayList<NotificationSetting>(size).apply {
                        repeat(size) {
                            add(NotificationSetting.CREATOR.createFromParcel(parcel))
                        }
                    }
                })
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Team?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Team> = Creator

        /**
         * Uses a fixed userFavoriteTeamId of 1; a null header or team leaves most fields null, but
         * schoolId and schoolName fall back to "". season, colors 2 to 4 and role are set to "",
         * and the empty settings list gives a selected count of 0 and parcels as flag 1 with size
         * 0.
         */
        fun getFollowingTeam(teamHeader: TeamHeader?, team: com.obdevex.mpscoreboard.model.nativecontest.Team?): Team {
            return Team(
                userFavoriteTeamId = 1,
                allSeasonId = teamHeader?.allSeasonId,
                season = "",
                gender = teamHeader?.gender,
                sport = teamHeader?.sport,
                level = teamHeader?.level,
                schoolCity = team?.city,
                schoolFormattedName = team?.formattedName,
                schoolId = team?.teamId ?: "",
                schoolMascot = team?.mascot,
                schoolMascotUrl = team?.mascotUrl,
                schoolName = team?.name ?: "",
                schoolState = team?.state,
                schoolColor1 = team?.color1,
                schoolColor2 = "",
                schoolColor3 = "",
                schoolColor4 = "",
                role = "",
                teamDetail = null,
                notificationSettings = ArrayList()
            )
        }

        /**
         * Same shape as the other factory, but schoolName fills both schoolFormattedName and
         * schoolName, and schoolMascot is always "".
         */
        fun getFollowingTeam(team: FollowingTeamDetail?): Team {
            return Team(
                userFavoriteTeamId = 1,
                allSeasonId = team?.allSeasonId,
                season = "",
                gender = team?.gender,
                sport = team?.sport,
                level = team?.level,
                schoolCity = team?.schoolCity,
                schoolFormattedName = team?.schoolName,
                schoolId = team?.schoolId ?: "",
                schoolMascot = "",
                schoolMascotUrl = team?.schoolMascotUrl,
                schoolName = team?.schoolName ?: "",
                schoolState = team?.schoolState,
                schoolColor1 = team?.schoolColor1,
                schoolColor2 = "",
                schoolColor3 = "",
                schoolColor4 = "",
                role = "",
                teamDetail = null,
                notificationSettings = ArrayList()
            )
        }
    }
}
