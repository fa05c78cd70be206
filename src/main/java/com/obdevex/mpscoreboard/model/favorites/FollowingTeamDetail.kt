/*
 * Holds the identity and display data of one followed team (school, sport, level, season, gender,
 * role, location, ad unit id and an optional year) and can be passed between Android components as
 * a Parcelable. The companion's many getFollowingTeamDetail overloads map each source model
 * (search, latest detail, rankings, standings, profile, admin and athletic director teams) onto
 * this one shape. They fill fields the source lacks with empty strings or fixed values.
 * writeToParcel and the Parcel constructor must move the fourteen fields in the same order for a
 * round trip to rebuild an equal object.
 */
package com.obdevex.mpscoreboard.model.favorites

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.TeamSummary
import com.obdevex.mpscoreboard.model.latest.NationalRanking
import com.obdevex.mpscoreboard.model.latest.RankingData
import com.obdevex.mpscoreboard.model.latest.Standing
import com.obdevex.mpscoreboard.model.latest.StandingContainer
import com.obdevex.mpscoreboard.model.latest.TeamRankings
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailRankings
import com.obdevex.mpscoreboard.model.latestdetail.LatestDetailTeamStats
import com.obdevex.mpscoreboard.model.profile.AdminTeam
import com.obdevex.mpscoreboard.model.profile.AthleticDirectorTeam
import com.obdevex.mpscoreboard.model.profile.ProfileTeam
import com.obdevex.mpscoreboard.model.search.schoolsearch.AllSeasonSport
import com.obdevex.mpscoreboard.utils.MpUtil

data class FollowingTeamDetail(
    val allSeasonId: String?,
    val schoolId: String?,
    val schoolName: String,
    val sport: String?,
    val schoolColor1: String?,
    val level: String?,
    val schoolMascotUrl: String?,
    val season: String?,
    val gender: String?,
    var role: String?,
    var schoolCity: String?,
    var schoolState: String?,
    var adUnitId: String,
    var year: String = ""
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; schoolName, adUnitId and year
     * are non-null properties, so the !! reads hold as long as the object was written by
     * writeToParcel. Adding, removing or reordering a property means changing both methods at the
     * same position, or values shift into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * year is written last even though it has a default, so a parcel always carries all fourteen
     * strings and the constructor's final read finds it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allSeasonId)
        parcel.writeString(schoolId)
        parcel.writeString(schoolName)
        parcel.writeString(sport)
        parcel.writeString(schoolColor1)
        parcel.writeString(level)
        parcel.writeString(schoolMascotUrl)
        parcel.writeString(season)
        parcel.writeString(gender)
        parcel.writeString(role)
        parcel.writeString(schoolCity)
        parcel.writeString(schoolState)
        parcel.writeString(adUnitId)
        parcel.writeString(year)
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Parameters arrive in a different order from the constructor (schoolId, sport, name), so
         * name is moved to the third position when passed on. The trailing "" fills adUnitId, and
         * year keeps its "" default.
         */
        fun getFollowingTeamDetail(
            allSeasonId: String?, schoolId: String, sport: String, name: String, season: String,
            color: String, level: String, schoolMascotUrl: String, gender: String, role: String, city: String, state: String
        ): FollowingTeamDetail {
            return FollowingTeamDetail(
                allSeasonId, schoolId, name, sport, color, level, schoolMascotUrl, season, gender, role, city, state, ""
            )
        }

        /**
         * Copies a Team field for field, including its own role, with year left at "".
         */
        fun getFollowingTeamDetail(team: Team, adUnitId: String): FollowingTeamDetail {
            return FollowingTeamDetail(
                team.allSeasonId,
                team.schoolId,
                team.schoolName,
                team.sport,
                team.schoolColor1,
                team.level,
                team.schoolMascotUrl,
                team.season,
                team.gender,
                team.role,
                team.schoolCity,
                team.schoolState,
                adUnitId
            )
        }

        /**
         * teamId fills the schoolId slot, teamLevel fills level, and adminRoleTitle becomes the
         * role.
         */
        fun getFollowingTeamDetail(team: TeamSummary, adUnitId: String): FollowingTeamDetail {
            return FollowingTeamDetail(
                team.allSeasonId,
                team.teamId,
                team.schoolName,
                team.sport,
                team.schoolColor1,
                team.teamLevel,
                team.schoolMascotUrl,
                team.season,
                team.gender,
                team.adminRoleTitle,
                team.schoolCity,
                team.schoolState,
                adUnitId
            )
        }

        /**
         * Both sources may be null: a null team gives schoolName "" and null id, colour, mascot
         * and location, while a null stats object leaves allSeasonId, sport, level, season and
         * gender null. Role is always "" here.
         */
        fun getFollowingTeamDetail(
            team: com.obdevex.mpscoreboard.model.latestdetail.Team?,
            latestDetailTeamStats: LatestDetailTeamStats?,
            adUnitId: String
        ): FollowingTeamDetail {
            return FollowingTeamDetail(
                latestDetailTeamStats?.allSeasonId,
                team?.teamId,
                team?.schoolName.orEmpty(),
                latestDetailTeamStats?.sport,
                team?.schoolColor1,
                latestDetailTeamStats?.level,
                team?.schoolMascotUrl,
                latestDetailTeamStats?.season,
                latestDetailTeamStats?.gender,
                "",
                team?.schoolCity,
                team?.schoolState,
                adUnitId
            )
        }

        /**
         * City and state come from the caller rather than from the AllSeasonSport, and a null
         * school name becomes "".
         */
        fun getFollowingTeamDetail(
            sport: AllSeasonSport,
            schoolCity: String,
            schoolState: String,
            adUnitId: String
        ): FollowingTeamDetail {
            return FollowingTeamDetail(
                sport.allSeasonId,
                sport.schoolId,
                sport.schoolName.orEmpty(),
                sport.sport,
                sport.schoolColor1,
                sport.level,
                sport.mascotUrl,
                sport.season,
                sport.gender,
                "",
                schoolCity,
                schoolState,
                adUnitId
            )
        }

        /**
         * The rankings model carries no location, so city and state are set to "" (not null), as
         * in the standing and ranking overloads below.
         */
        fun getFollowingTeamDetail(teamRankings: TeamRankings, adUnitId: String): FollowingTeamDetail {
            return FollowingTeamDetail(
                teamRankings.allSeasonId,
                teamRankings.teamId,
                teamRankings.schoolName.orEmpty(),
                teamRankings.sport,
                teamRankings.schoolColor1,
                teamRankings.level,
                teamRankings.schoolMascotUrl,
                teamRankings.season,
                teamRankings.gender,
                "",
                "",
                "",
                adUnitId
            )
        }

        /**
         * Sport and gender are both extracted by MpUtil from the single genderSport value of the
         * container, so they depend entirely on how that combined string is formatted. Level is
         * set to the localized varsity string, which needs the Context.
         */
        fun getFollowingTeamDetail(context: Context, standing: Standing, standingContainer: StandingContainer, adUnitId: String): FollowingTeamDetail {
            return FollowingTeamDetail(
                standingContainer.allSeasonId,
                standing.schoolId,
                standing.schoolName.orEmpty(),
                MpUtil.getSportFromCommaGenderSport(standingContainer.genderSport),
                standing.schoolColor1,
                context.getString(R.string.varsity),
                standing.schoolMascotUrl,
                standingContainer.season,
                MpUtil.getGenderFromCommaGenderSport(standingContainer.genderSport),
                "",
                "",
                "",
                adUnitId
            )
        }

        /**
         * Team identity comes from the ranking row, while allSeasonId, sport, season and gender
         * come from the enclosing national ranking; level is fixed to the localized varsity
         * string.
         */
        fun getFollowingTeamDetail(
            context: Context,
            rankingData: RankingData,
            nationalRanking: NationalRanking,
            adUnitId: String
        ): FollowingTeamDetail {
            return FollowingTeamDetail(
                nationalRanking.allSeasonId,
                rankingData.teamId,
                rankingData.schoolName.orEmpty(),
                nationalRanking.sport,
                rankingData.schoolColor1,
                context.getString(R.string.varsity),
                rankingData.schoolMascotUrl,
                nationalRanking.season,
                nationalRanking.gender,
                "",
                "",
                "",
                adUnitId
            )
        }

        /**
         * Same mapping as the ranking overload above, for the latest-detail ranking types;
         * schoolName is passed straight through without orEmpty.
         */
        fun getFollowingTeamDetail(
            context: Context,
            rankingData: com.obdevex.mpscoreboard.model.latestdetail.RankingData,
            nationalRanking: LatestDetailRankings,
            adUnitId: String
        ): FollowingTeamDetail {
            return FollowingTeamDetail(
                nationalRanking.allSeasonId,
                rankingData.teamId,
                rankingData.schoolName,
                nationalRanking.sport,
                rankingData.schoolColor1,
                context.getString(R.string.varsity),
                rankingData.schoolMascotUrl,
                nationalRanking.season,
                nationalRanking.gender,
                "",
                "",
                "",
                adUnitId
            )
        }

        /**
         * Role is set to the literal "Admin" for every team built from an AdminTeam.
         */
        fun getFollowingTeamDetail(adminTeam: AdminTeam, adUnitId: String): FollowingTeamDetail {
            return FollowingTeamDetail(
                adminTeam.allSeasonId,
                adminTeam.schoolId,
                adminTeam.schoolName.orEmpty(),
                adminTeam.sport,
                adminTeam.schoolColor1,
                adminTeam.teamLevel,
                adminTeam.schoolMascotUrl,
                adminTeam.season,
                adminTeam.gender,
                "Admin",
                adminTeam.schoolCity,
                adminTeam.schoolState,
                adUnitId
            )
        }

        /**
         * Unlike the AdminTeam overload, role stays "" and schoolName is passed straight through
         * without orEmpty.
         */
        fun getFollowingTeamDetail(athleticDirectorTeam: AthleticDirectorTeam, adUnitId: String): FollowingTeamDetail {
            return FollowingTeamDetail(
                athleticDirectorTeam.allSeasonId,
                athleticDirectorTeam.schoolId,
                athleticDirectorTeam.schoolName,
                athleticDirectorTeam.sport,
                athleticDirectorTeam.schoolColor1,
                athleticDirectorTeam.teamLevel,
                athleticDirectorTeam.schoolMascotUrl,
                athleticDirectorTeam.season,
                athleticDirectorTeam.gender,
                "",
                athleticDirectorTeam.schoolCity,
                athleticDirectorTeam.schoolState,
                adUnitId
            )
        }

        /**
         * A null profileTeam still yields an object: schoolName "", year "" and every other
         * sourced field null. This is the only overload that sets year; the string template
         * converts whatever type year has to text, and a missing profile or year gives "".
         */
        fun getFollowingTeamDetail(profileTeam: ProfileTeam?, adUnitId: String): FollowingTeamDetail {
            return FollowingTeamDetail(
                profileTeam?.allSeasonId,
                profileTeam?.schoolId,
                profileTeam?.schoolName.orEmpty(),
                profileTeam?.sport,
                profileTeam?.schoolColor1,
                profileTeam?.level,
                profileTeam?.schoolMascotUrl,
                profileTeam?.season,
                profileTeam?.gender,
                "",
                profileTeam?.schoolCity,
                profileTeam?.schoolState,
                adUnitId,
                "${profileTeam?.year ?: ""}"
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<FollowingTeamDetail> {
            // Delegates to the secondary constructor, so the read order defined there applies.
            override fun createFromParcel(parcel: Parcel): FollowingTeamDetail {
                return FollowingTeamDetail(parcel)
            }

            // Returns an array of nulls of the requested size; the framework fills its slots
            // afterwards.
            override fun newArray(size: Int): Array<FollowingTeamDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
