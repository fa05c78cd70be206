package com.zalravio.android.avia.player.player.extension.dao

/**
 * Object representing an VMAP
 *
 * @param adBreaks - list of ad-breaks for this VMAP
 * @param tracking - list of tracking events for this VMAP
 */
data class AviaVmapNode @JvmOverloads constructor(
    val adBreaks: MutableList<AviaVmapAdBreakNode> = mutableListOf(),
    val tracking: MutableList<AviaVastTracking> = mutableListOf(),
) : AviaVastBaseNode() {

    /**
     * Appends in call order. adBreaks is also exposed as a mutable list.
     */
    fun addAdBreak(vmapAdBreakNode: AviaVmapAdBreakNode) {
        adBreaks.add(vmapAdBreakNode)
    }

    fun addTracking(tracking: AviaVastTracking) {
        this.tracking.add(tracking)
    }

    /**
     * Written out so the base fields are included. The generated data-class toString and equals
     * cover only adBreaks and tracking.
     */
    override fun toString(): String {
        return "AviaVmapNode(" +
                "parent=${super.toString()}, " +
                "adBreaks=$adBreaks, " +
                "tracking=$tracking" +
                ")"
    }
}
