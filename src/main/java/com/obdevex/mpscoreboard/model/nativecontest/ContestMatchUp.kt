/*
 * Groups the matchup data for one contest under its contestId. Every section except contestId and
 * partnerUrls is nullable, so readers must handle each list being absent, not just empty.
 */
package com.obdevex.mpscoreboard.model.nativecontest

import com.obdevex.mpscoreboard.model.latest.Video

data class ContestMatchUp(
    val commonOpponents: List<CommonOpponent>?,
    val contestId: String,
    val matchupHistories: List<MatchUpHistory>?,
    val partnerUrls: PartnerUrls,
    val playerMatchupStats: List<PlayerMatchUpStat>?,
    val scoringAverages: List<ScoringAverage>?,
    val teamMatchupRankings: List<TeamMatchUpRanking>?,
    val teamMatchupStats: List<TeamSummaryStat>?,
    val teamRecords: List<TeamRecordX>?,
    val videos: List<Video>?,
    val seasonRecaps: List<SeasonRecap>?,
    val customScoringPeriods: List<CustomPeriod>?,
    val contestPick: ContestPick?
)
