/*
 * Implements the IMA SDK's CompanionAd interface over four constructor values, so each getter
 * returns its stored field unchanged; clone yields a copy with identical values.
 */
package com.zalravio.android.avia.player.dao.ad

import com.google.ads.interactivemedia.v3.api.CompanionAd

data class AviaCompanionAd(
    private val height: Int,
    private val width: Int,
    private val apiFramework: String,
    private val resourceValue: String
) : CompanionAd, Cloneable {

    override fun getHeight(): Int = height

    override fun getWidth(): Int = width

    override fun getApiFramework(): String = apiFramework

    override fun getResourceValue(): String = resourceValue

    public override fun clone(): AviaCompanionAd = copy()
}
