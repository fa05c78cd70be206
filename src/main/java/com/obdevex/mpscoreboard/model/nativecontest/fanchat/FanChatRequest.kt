/*
 * Bundles commentary text with the contest id and user id it belongs to.
 */
package com.obdevex.mpscoreboard.model.nativecontest.fanchat

data class FanChatRequest(
    val commentary: String,
    val contestId: String,
    val userId: String
)
