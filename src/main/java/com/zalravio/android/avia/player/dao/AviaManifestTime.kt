package com.zalravio.android.avia.player.dao

import kotlinx.serialization.Serializable

/**
 * This document contains information about AviaManifestTime data class
 */
@Serializable
data class AviaManifestTime(
	val time: Long,
	val timeZone: String
) : Cloneable {
	/**
	 * copy() suffices because both fields are immutable.
	 */
	public override fun clone(): AviaManifestTime = copy()
}
