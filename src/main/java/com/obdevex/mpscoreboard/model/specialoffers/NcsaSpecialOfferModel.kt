/*
 * Groups an athlete's and a parent's names, emails, phones and zip codes with gender, sport and
 * graduation year as one immutable value.
 */
package com.obdevex.mpscoreboard.model.specialoffers

/**
 * Only the athlete's birth date may be null; every other field must be given.
 */
data class NcsaSpecialOfferModel(
    val athleteBornOn: String?,
    val athleteEmail: String,
    val athleteFirstName: String,
    val athleteLastName: String,
    val athletePhone: String,
    val athleteZipCode: String,
    val gender: String,
    val graduationYear: Int,
    val parentEmail: String,
    val parentFirstName: String,
    val parentLastName: String,
    val parentPhone: String,
    val parentZipCode: String,
    val sport: String
)
