/*
 * Immutable value holder for two nullable partner URLs; callers must handle null.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class PartnerUrls(
    val goFanUrl: String?,
    val nfhsStreamUrl: String?
)
