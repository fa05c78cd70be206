/*
 * Describes one extracurricular activity and its role, linked to a career and a school by id.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class Extracurricular(
    val activity: String,
    val careerExtracurricularId: String,
    val careerId: String,
    val createdOn: String,
    val description: String,
    val modifiedOn: String,
    val role: String,
    val schoolId: String
)
