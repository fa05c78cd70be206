/*
 * Groups standing rows under one header, with footer text and a full-standings link.
 */
package com.obdevex.mpscoreboard.model.latest

data class StandingSection (
    val footerInstructions: String,
    val fullStandingsLink: String,
    val headerName: String,
    val headerType: Int,
    val standings: List<Standing>,
    )
