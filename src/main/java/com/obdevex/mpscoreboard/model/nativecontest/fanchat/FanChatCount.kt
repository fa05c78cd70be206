/*
 * Pairs a contest id with a total count of its fan chats.
 */
package com.obdevex.mpscoreboard.model.nativecontest.fanchat

data class FanChatCount(
    val contestId: String,
    val totalCount: Int
)
