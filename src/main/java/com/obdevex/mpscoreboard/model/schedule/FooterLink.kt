/*
 * Holds the display text and target URL of a footer link; either may be null.
 */
package com.obdevex.mpscoreboard.model.schedule

data class
FooterLink(
    val text: String?,
    val url: String?
)
