/*
 * Holds one contest's scoreboard data and flattens it into an Android Parcel so it can be passed
 * between components. writeToParcel writes the fields in a fixed order and puts a leading 0/1
 * presence int before each nullable number, flag, list or nested object. Creator.createFromParcel
 * reads them back in exactly that order and rebuilds the object. Teams, calculated fields, videos
 * and weather are handed to their own writeToParcel and CREATOR, so both sides depend on those
 * classes staying symmetric too.
 */
package com.obdevex.mpscoreboard.model.scores

import android.os.Parcel
import android.os.Parcelable
import com.obdevex.mpscoreboard.model.athletedetail.Video

/**
 * Every field except contestId may be null; nfhsStreamUrl is the only var, so it can be reassigned
 * after construction, and equals and hashCode from the data class still include it.
 */
data class ScoresContest(
    val contestId: String,
    val date: String?,
    val dateCode: Int?,
    val gender: String?,
    val hasResult: Boolean?,
    val isDeleted: Boolean?,
    val isMultiTeam: Boolean?,
    val level: String?,
    val location: String?,
    var nfhsStreamUrl: String?,
    val goFanUrl: String?,
    val isGameOfTheWeek: Boolean?,
    val sport: String?,
    val sportSeasonId: String?,
    val sportSeasonName: String?,
    val tournamentBracketId: String?,
    val tournamentId: String?,
    val teams: List<Team>?,
    val calculatedFields: CalculatedFields?,
    val videos: List<Video>?,
    val weather: Weather?,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contestId)
        parcel.writeString(date)
        // A nullable primitive uses a presence marker: null writes only 0, while dateCode = 7
        // writes 1 and then 7, so the reader must check the marker before reading a value.
        if (dateCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dateCode)
        }
        parcel.writeString(gender)
        if (hasResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans travel as ints, so a present false is written as 1 then 0 and comes back as
            // false, not null.
            parcel.writeInt(if (hasResult) 1 else 0)
        }
        if (isDeleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDeleted) 1 else 0)
        }
        if (isMultiTeam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMultiTeam) 1 else 0)
        }
        parcel.writeString(level)
        parcel.writeString(location)
        parcel.writeString(nfhsStreamUrl)
        parcel.writeString(goFanUrl)
        if (isGameOfTheWeek == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isGameOfTheWeek) 1 else 0)
        }
        parcel.writeString(sport)
        parcel.writeString(sportSeasonId)
        parcel.writeString(sportSeasonName)
        parcel.writeString(tournamentBracketId)
        parcel.writeString(tournamentId)
        // A list writes a marker, then its count, then each element in order; an empty list writes
        // 1 then 0 and is restored as an empty list rather than null.
        if (teams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teams.size)
            for (team in teams) {
                team.writeToParcel(parcel, flags)
            }
        }
        if (calculatedFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object's own fields are written inline right after the marker, so the
            // matching CREATOR must consume exactly what this call writes.
            calculatedFields.writeToParcel(parcel, flags)
        }
        if (videos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videos.size)
            for (video in videos) {
                video.writeToParcel(parcel, flags)
            }
        }
        if (weather == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            weather.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 means the parcel carries no special content such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every read here must mirror writeToParcel step for step; adding, removing or reordering a
     * field on one side only shifts all later reads and garbles the rest of the object.
     */
    class Creator : Parcelable.Creator<ScoresContest> {
        override fun createFromParcel(parcel: Parcel): ScoresContest {
            // The !! throws a NullPointerException if the parcel holds a null string at this
            // position.
            val contestId: String = parcel.readString()!!
            val date: String? = parcel.readString()
            // The marker read runs first in the condition, and the value int is consumed only when
            // that marker is nonzero.
            val dateCode: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val gender: String? = parcel.readString()
            val hasResult: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isDeleted: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isMultiTeam: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val level: String? = parcel.readString()
            val location: String? = parcel.readString()
            val nfhsStreamUrl: String? = parcel.readString()
            val goFanUrl: String? = parcel.readString()
            val isGameOfTheWeek: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val sport: String? = parcel.readString()
            val sportSeasonId: String? = parcel.readString()
            val sportSeasonName: String? = parcel.readString()
            val tournamentBracketId: String? = parcel.readString()
            val tournamentId: String? = parcel.readString()
            val teams: List<Team>? = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                // The count read from the parcel sizes the list up front, and the loop then reads
                // exactly that many teams.
                val teamList = ArrayList<Team>(size)
                for (i in 0 until size) {
                    teamList.add(Team.CREATOR.createFromParcel(parcel))
                }
                teamList
            }
            val calculatedFields: CalculatedFields? = if (parcel.readInt() == 0) null else CalculatedFields.CREATOR.createFromParcel(parcel)
            val videos: List<Video>? = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val videoList = ArrayList<Video>(size)
                for (i in 0 until size) {
                    videoList.add(Video.CREATOR.createFromParcel(parcel))
                }
                videoList
            }
            val weather: Weather? = if (parcel.readInt() == 0) null else Weather.CREATOR.createFromParcel(parcel)
            // The arguments are positional and must follow the constructor's parameter order.
            return ScoresContest(contestId, date, dateCode, gender, hasResult, isDeleted, isMultiTeam, level, location, nfhsStreamUrl, goFanUrl, isGameOfTheWeek, sport, sportSeasonId, sportSeasonName, tournamentBracketId, tournamentId, teams, calculatedFields, videos, weather)
        }

        /**
         * The framework uses this for arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<ScoresContest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoresContest> = Creator()
    }
}
