/*
 * Immutable record of one partner ad; every field is a non-null string.
 */
package com.obdevex.mpscoreboard.model.teamhome

data class AdPartner(
    val hrefApp: String,
    val imageUrl: String,
    val partnerName: String,
    val schoolId: String,
    val trackingId: String
)
