package com.zalravio.android.avia.player.dao

import com.zalravio.android.avia.common.VideoResolution

/**
 * This document contains information about AviaFrameSize data class
 */
data class AviaFrameSize(
	val width: Long,
	val height: Long
) : Cloneable {

	public override fun clone(): AviaFrameSize = copy()

	/**
	 * Both dimensions must reach UHD, so a wide but short frame is not UHD.
	 */
	val uhd: Boolean get() = (width >= VideoResolution.UHD.width) && (height >= VideoResolution.UHD.height)
}
