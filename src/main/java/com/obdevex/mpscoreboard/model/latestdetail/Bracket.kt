/*
 * Holds one tournament bracket's identifiers, name, city, publish flag and last-modified text as
 * plain values.
 */
package com.obdevex.mpscoreboard.model.latestdetail

data class Bracket(
    val canonicalUrl: String,
    val city: String,
    val isPublished: Boolean,
    val lastModifiedOn: String,
    val name: String,
    val tournamentBracketId: String,
    val tournamentId: String
)
