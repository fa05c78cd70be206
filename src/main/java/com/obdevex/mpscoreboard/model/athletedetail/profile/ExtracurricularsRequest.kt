/*
 * Holds one extracurricular activity with its description, role and career id, all as strings.
 */
package com.obdevex.mpscoreboard.model.athletedetail.profile

data class ExtracurricularsRequest(
    val Activity: String,
    val Description: String,
    val careerid: String,
    val role: String
)
