/*
 * Bundles a discontinuity reason code with the player's old and new PositionInfo.
 */
package com.zalravio.android.avia.player.dao

import com.google.android.exoplayer2.Player

class AviaPositionDiscontinuity(
    val reason: Int,
    val oldPosition: Player.PositionInfo,
    val newPosition: Player.PositionInfo
)
