/*
 * Describes a division by id, name, type, section id and canonical URL, all non-null.
 */
package com.obdevex.mpscoreboard.model.scoreboard

data class Division(
    val canonicalUrl: String,
    val divisionId: String,
    val name: String,
    val sectionId: String,
    val type: String
)
