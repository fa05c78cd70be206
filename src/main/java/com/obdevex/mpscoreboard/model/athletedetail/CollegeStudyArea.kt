/*
 * Links one study area text to a career through careerId.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class CollegeStudyArea(
    val careerCollegeStudyAreaId: String,
    val careerId: String,
    val createdOn: String,
    val studyArea: String
)
