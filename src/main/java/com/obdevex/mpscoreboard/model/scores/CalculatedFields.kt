/*
 * Holds derived per-contest data such as bracket position, live clock, current scorer and team
 * results, and passes it between Android components as a Parcelable. writeToParcel writes every
 * property in declaration order, and createFromParcel reads them back in that order by passing
 * each read directly as a constructor argument. The two methods must change together: adding,
 * removing or reordering a property in only one of them shifts every later read.
 */
package com.obdevex.mpscoreboard.model.scores

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable, so partly filled objects survive a round trip unchanged.
 */
data class CalculatedFields(
    val allowEditContestResults: Boolean?,
    val allowReportFinalScore: Boolean?,
    val bracketGameIndex: Int?,
    val bracketGamesInMatchup: Int?,
    val bracketIsPublished: Boolean?,
    val contestId: String?,
    val bracketMatchupID: String?,
    val calculatedContestResult: Int?,
    val canonicalUrl: String?,
    val contestAlias: String?,
    val contestState: Int?,
    val currentLiveTime: String?,
    val currentLivePeriod: String?,
    val currentScorerFirstName: String?,
    val currentScorerLastName: String?,
    val currentScorerUserId: String?,
    val hasContestPage: Boolean?,
    val isDateTba: Boolean?,
    val isLiveGameInProgress: Boolean?,
    val isTimeTba: Boolean?,
    val overtimeAlias: String?,
    val overtimePeriodsPlayed: Int?,
    val overtimeShortAlias: String?,
    val reasonWhyCannotEnterScores: String?,
    val rolesWhoCanEnterScores: List<String>?,
    val teamsCalculated: List<TeamsCalculated>?,
    val endsOn: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalculatedFields> = object : Parcelable.Creator<CalculatedFields> {
            override fun createFromParcel(parcel: Parcel): CalculatedFields {
                // Kotlin evaluates constructor arguments left to right, so the reads consume the
                // parcel in exactly the order writeToParcel wrote it.
                return CalculatedFields(
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) {
                        // A size is read only when the flag was nonzero, because a null list
                        // writes no size.
                        val size = parcel.readInt()
                        ArrayList<TeamsCalculated>(size).apply {
                            repeat(size) {
                                // Each team's own creator must consume exactly what its
                                // writeToParcel produced, or the final endsOn read lands on the
                                // wrong data.
                                add(TeamsCalculated.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    parcel.readString()
                )
            }

            // Returns an array of nulls of the requested size, as the Creator contract requires.
            override fun newArray(size: Int): Array<CalculatedFields?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0, so
        // null and false stay distinct.
        allowEditContestResults?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        allowReportFinalScore?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        bracketGameIndex?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        bracketGamesInMatchup?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        bracketIsPublished?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        // Strings need no flag because writeString records null itself and readString returns it.
        dest.writeString(contestId)
        dest.writeString(bracketMatchupID)
        calculatedContestResult?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(canonicalUrl)
        dest.writeString(contestAlias)
        contestState?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(currentLiveTime)
        dest.writeString(currentLivePeriod)
        dest.writeString(currentScorerFirstName)
        dest.writeString(currentScorerLastName)
        dest.writeString(currentScorerUserId)
        hasContestPage?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        isDateTba?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        isLiveGameInProgress?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        isTimeTba?.let { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } ?: dest.writeInt(0)
        dest.writeString(overtimeAlias)
        overtimePeriodsPlayed?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(overtimeShortAlias)
        dest.writeString(reasonWhyCannotEnterScores)
        // writeStringList also encodes null itself, and createStringArrayList reads it back on the
        // other side.
        dest.writeStringList(rolesWhoCanEnterScores)
        teamsCalculated?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        // endsOn is the last value in the stream, so it must also stay the last argument read in
        // createFromParcel.
        dest.writeString(endsOn)
    }
}
