/*
 * Holds one contest's computed values, from score-entry permissions and bracket position to
 * live-game status and overtime labels, plus a list of TeamsCalculated entries. It has no behavior
 * beyond what a Kotlin data class generates.
 */
package com.obdevex.mpscoreboard.model.nativecontest

/**
 * All 33 properties are non-null vals with no defaults, so every value must be supplied at
 * construction. A changed instance comes only from copy(), and equality compares all 33 fields.
 */
data class CalculatedFields(
    val allowEditContestResults: Boolean,
    val allowReportFinalScore: Boolean,
    val bracketGameIndex: Int,
    val bracketGamesInMatchup: Int,
    val bracketIsPublished: Boolean,
    val bracketMatchupID: String,
    val calculatedContestResult: Int,
    val canonicalUrl: String,
    val contestAlias: String,
    val contestDateInGMT: String,
    val contestId: String,
    val contestLength: Int,
    val contestState: Int,
    val currentLivePeriod: String,
    val currentLiveTime: String,
    val currentScorerFirstName: String,
    val currentScorerLastName: String,
    val currentScorerUserId: String,
    val description: String,
    val endsOn: String,
    val hasContestPage: Boolean,
    val hasGameChangerImportedStats: Boolean,
    val isDateTba: Boolean,
    val isGameChangerConnected: Boolean,
    val isLiveGameInProgress: Boolean,
    val isLiveScoringEnabled: Boolean,
    val isTimeTba: Boolean,
    val overtimeAlias: String,
    val overtimePeriodsPlayed: Int,
    val overtimeShortAlias: String,
    val reasonWhyCannotEnterScores: String,
    val rolesWhoCanEnterScores: List<String>,
    val teamsCalculated: List<TeamsCalculated>
)
