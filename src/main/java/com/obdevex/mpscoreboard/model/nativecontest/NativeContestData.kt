/*
 * Bundles TeamHeader and GameTracker; refreshGameTracker is nullable, so null is distinct from
 * false.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class NativeContestData(
    val teamHeader: TeamHeader,
    val gameTracker: GameTracker,
    val refreshGameTracker: Boolean?
)
