/*
 * Links a team id to a value that may be null.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class SeasonRecapTeam(val teamId: String, val value: String?)
