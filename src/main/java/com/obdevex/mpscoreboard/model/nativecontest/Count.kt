/*
 * Data class pairing a name with an integer count.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class Count (

    val count : Int,
    val name : String
)
