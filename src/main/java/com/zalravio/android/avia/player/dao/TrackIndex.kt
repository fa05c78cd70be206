/*
 * Pairs a group id with a format id; clone returns an equal copy.
 */
package com.zalravio.android.avia.player.dao

data class TrackIndex(
    val groupId: Int,
    val formatId: Int
) : Cloneable {

    public override fun clone(): TrackIndex = copy()
}
