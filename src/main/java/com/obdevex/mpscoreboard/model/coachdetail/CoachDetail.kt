/*
 * Holds one coach's profile as an immutable value: contact details, scoring counts and flags, and
 * social links, plus career info, quick stats and admin teams taken from the athlete and profile
 * models.
 */
package com.obdevex.mpscoreboard.model.coachdetail

import com.obdevex.mpscoreboard.model.athletedetail.QuickStat
import com.obdevex.mpscoreboard.model.profile.AdminTeam

/**
 * Only adminTeams, bio, facebookUrl, quickStats and twitterHandle may be null. Both
 * profilePhotoApproved fields are typed Any, so using them beyond equality or toString needs a
 * cast. The generated equals and copy cover every field.
 */
data class CoachDetail(
  val acceptedScoreCount: Int,
  val adminTeams: List<AdminTeam>?,
  val allowFullNameAttribution: Boolean,
  val assignedGames: Int,
  val association: String,
  val associationUrl: String,
  val bio: String?,
  val calculatedScoreRating: Int,
  val careerInfo: CareerInfo,
  val cellPhone: String,
  val cellProvider: String,
  val createdOn: String,
  val facebookUrl: String?,
  val hasProfilePhoto: Boolean,
  val isActive: Boolean,
  val isFirstTimeScorer: Boolean,
  val isOfficialScoreReporter: Boolean,
  val isQualityScorer: Boolean,
  val lastQualityGameOn: String,
  val lastSubmittedScoreOn: String,
  val modifiedOn: String,
  val mp360: Boolean,
  val photoUrl: String,
  val profilePhotoApprovedBy: Any,
  val profilePhotoApprovedOn: Any,
  val qualityGames: Int,
  val quickStats: List<QuickStat>?,
  val referredBy: String,
  val scoringRole: String,
  val sendTextMessage: Boolean,
  val shirtSize: String,
  val submittedScoreCount: Int,
  val twitterHandle: String?,
  val userEmail: String,
  val userFirstName: String,
  val userId: String,
  val userLastName: String
)
