/*
 * Holds the six identifier strings that FMSRequest carries; none is nullable or has a default.
 */
package com.obdevex.mpscoreboard.model.fms

data class Identifiers(
    val emailhash: String,
    val idfv: String,
    val ifa: String,
    val ifatype: String,
    val subscriberid: String,
    val userid: String
)
