/*
 * Holds the ad container, config id, event URL, app context and key-event override flag for one
 * overlay setup.
 */
package com.zalravio.android.avia.player.player.extension.dao

import android.content.Context
import android.view.ViewGroup

class AviaBranelioConfiguration(
    adContainerView: ViewGroup,
    val configId: String,
    val eventURL: String,
    val appContext: Context,
    val overrideKeyEvents: Boolean): AviaOverlayConfiguration(adContainerView)
