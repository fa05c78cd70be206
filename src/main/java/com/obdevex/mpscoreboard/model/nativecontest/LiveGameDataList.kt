/*
 * Both period and posts are nullable, so callers must handle missing values.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class LiveGameDataList(
    val period: String?,
    val posts: List<Post>?
)
