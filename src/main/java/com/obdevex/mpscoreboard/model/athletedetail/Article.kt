/*
 * Holds one article linked to an athlete as an immutable value, with every field non-nullable and
 * all dates kept as strings.
 */
package com.obdevex.mpscoreboard.model.athletedetail

/**
 * As a data class, equals and hashCode use all twenty-two properties, so two articles sharing an
 * articleId but differing in any other field are unequal.
 */
data class Article(
    val adMode: Int,
    val articleId: String,
    val athleteId: String,
    val campaignId: String,
    val canonicalUrl: String,
    val editorNote: String,
    val endsOn: String,
    val headline: String,
    val isBlog: Boolean,
    val listHeadline: String,
    val modifiedOn: String,
    val publishedOn: String,
    val publishedOnString: String,
    val sportSeasonId: String,
    val status: Int,
    val subHeadline: String,
    val submittedOn: String,
    val thumbnailId: String,
    val thumbnailUrl: String,
    val writerFirstName: String,
    val writerId: String,
    val writerLastName: String
)
