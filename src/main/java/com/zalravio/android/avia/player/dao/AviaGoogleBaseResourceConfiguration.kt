/*
 * Adds mutable ad settings to the base resource configuration: container view, ad control,
 * skip-button focus, string feature flags and extra views.
 */
package com.zalravio.android.avia.player.dao

import android.view.View
import android.view.ViewGroup
import com.zalravio.android.avia.player.dao.ad.AviaAdControl

/**
 * This document contains information about AviaGoogleBaseResourceConfiguration abstract base class
 */
abstract class AviaGoogleBaseResourceConfiguration : AviaBaseResourceConfiguration() {
	var adContainer: ViewGroup? = null
	var adControl: AviaAdControl? = null
	var focusSkipButton: Boolean = false
	var featureFlags: Map<String, String> = HashMap()
	var friendlyViews: List<View> = emptyList()
		set(value) {
			// Stores a separate list, so later edits to the caller's list do not reach this field.
			field = value.toList()
		}
}
