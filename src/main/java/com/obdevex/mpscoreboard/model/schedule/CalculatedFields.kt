/*
 * Carries a schedule entry's derived contest flags, counters and labels across Android component
 * or process boundaries as a Parcelable. The parcel layout is purely positional: writeToParcel
 * emits fields in declaration order and the Parcel constructor reads them back in that same order,
 * so the two must always be edited together. Each nullable Int or Boolean is framed by a presence
 * int (0 absent, 1 present), and the value follows only when present. Strings and the string list
 * rely on Parcel's own null encoding, and CREATOR is what Android calls to rebuild an instance.
 */
package com.obdevex.mpscoreboard.model.schedule

import android.os.Parcel
import android.os.Parcelable

data class CalculatedFields(
    val allowEditContestResults: Boolean?,
    val allowReportFinalScore: Boolean?,
    val bracketGameIndex: Int?,
    val bracketGamesInMatchup: Int?,
    val bracketIsPublished: Boolean?,
    val bracketMatchupID: String?,
    val calculatedContestResult: Int?,
    val canonicalUrl: String?,
    val contestAlias: String?,
    val contestId: String?,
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
    val teamsCalculated: List<TeamsCalculated>?
) : Parcelable {
    /**
     * Consumes values in exact write order: a present true flag reads 1 then 1, giving true, while
     * an absent field reads a single 0 and nothing more, so the next field starts at the very next
     * int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        // Elements are written without a per-item null marker
        parcel.readInt().let { if (it == 0) null else List(parcel.readInt()) { TeamsCalculated.CREATOR.createFromParcel(parcel) } }
    ) {
    }

  /**
   * Any field added, removed or reordered here must be mirrored in the Parcel constructor, or
   * every later field will be read from the wrong position.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(if (allowEditContestResults == null) 0 else 1)
    allowEditContestResults?.let {
      // Booleans travel as 1 or 0 because this code writes them with writeInt; the reader treats
      // any non-zero value as true.
      dest.writeInt(if (it) 1 else 0)
    }
    dest.writeInt(if (allowReportFinalScore == null) 0 else 1)
    allowReportFinalScore?.let {
      dest.writeInt(if (it) 1 else 0)
    }
    dest.writeInt(if (bracketGameIndex == null) 0 else 1)
    bracketGameIndex?.let {
      // Writes the property itself rather than it; both hold the same value, because a val is
      // smart-cast to non-null inside the let.
      dest.writeInt(bracketGameIndex)
    }
    dest.writeInt(if (bracketGamesInMatchup == null) 0 else 1)
    bracketGamesInMatchup?.let {
      dest.writeInt(bracketGamesInMatchup)
    }
    dest.writeInt(if (bracketIsPublished == null) 0 else 1)
    bracketIsPublished?.let {
      dest.writeInt(if (it) 1 else 0)
    }
    dest.writeString(bracketMatchupID)
    dest.writeInt(if (calculatedContestResult == null) 0 else 1)
    calculatedContestResult?.let {
      dest.writeInt(calculatedContestResult)
    }
    dest.writeString(canonicalUrl)
    dest.writeString(contestAlias)
    dest.writeString(contestId)
    dest.writeInt(if (contestState == null) 0 else 1)
    contestState?.let {
      dest.writeInt(contestState)
    }
    dest.writeString(currentLiveTime)
    dest.writeString(currentLivePeriod)
    dest.writeString(currentScorerFirstName)
    dest.writeString(currentScorerLastName)
    dest.writeString(currentScorerUserId)
    dest.writeInt(if (hasContestPage == null) 0 else 1)
    hasContestPage?.let {
      dest.writeInt(if (it) 1 else 0)
    }
    dest.writeInt(if (isDateTba == null) 0 else 1)
    isDateTba?.let {
      dest.writeInt(if (it) 1 else 0)
    }
    dest.writeInt(if (isLiveGameInProgress == null) 0 else 1)
    isLiveGameInProgress?.let {
      dest.writeInt(if (it) 1 else 0)
    }
    dest.writeInt(if (isTimeTba == null) 0 else 1)
    isTimeTba?.let {
      dest.writeInt(if (it) 1 else 0)
    }
    dest.writeString(overtimeAlias)
    dest.writeInt(if (overtimePeriodsPlayed == null) 0 else 1)
    overtimePeriodsPlayed?.let {
      dest.writeInt(overtimePeriodsPlayed)
    }
    dest.writeString(overtimeShortAlias)
    dest.writeString(reasonWhyCannotEnterScores)
    // No presence marker is written here because writeStringList records a null list itself, and
    // createStringArrayList on the reading side restores it.
    dest.writeStringList(rolesWhoCanEnterScores)
    // For two teams the stream is 1, then 2, then team one's fields, then team two's. The reader
    // builds a List of exactly that size, so each element must read back exactly what its own
    // writeToParcel wrote.
    dest.writeInt(if (teamsCalculated == null) 0 else 1)
    teamsCalculated?.let {
      dest.writeInt(it.size)
      for (i in it) {
        i.writeToParcel(dest, flags)
      }
    }
  }

  /**
   * Returns 0, which declares no special contents such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CalculatedFields> {
    override fun createFromParcel(parcel: Parcel): CalculatedFields {
      return CalculatedFields(parcel)
    }

    /**
     * Gives Android an empty typed array to fill when it unparcels arrays of this type.
     */
    override fun newArray(size: Int): Array<CalculatedFields?> {
      return arrayOfNulls(size)
    }
  }
}
