package com.zalravio.android.avia.player.player.extension.dao

/**
 * VAST Node
 *
 * @param ads - list of ads in the video response
 * @param version - version of VAST in question
 */
data class AviaVastNode(
    val ads: MutableList<AviaVastAd> = mutableListOf(),
    var version: String? = null,
) : AviaVastBaseNode() {

    /**
     * Appends in call order. Because ads is exposed as mutable, callers can also change it
     * directly.
     */
    fun addAd(ad: AviaVastAd) {
        ads.add(ad)
    }

    /**
     * Written out so the base type and exception are included. The generated data-class toString
     * covers only ads and version.
     */
    override fun toString(): String {
        return "AviaVastNode(parent=${super.toString()}, " +
                "ads=$ads, " +
                "version=$version" +
                ")"
    }
}
