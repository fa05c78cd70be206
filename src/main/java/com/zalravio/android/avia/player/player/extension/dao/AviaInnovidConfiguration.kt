/*
 * Adds the advertising id, device type and key-code map to the overlay container configuration.
 */
package com.zalravio.android.avia.player.player.extension.dao

import android.view.ViewGroup

import com.zalravio.android.avia.player.player.extension.AviaInnovidAdHandler

class AviaInnovidConfiguration(
    adContainerView: ViewGroup,
    val advertisingId: String,
    val deviceType:String,
    val keyMap: Map<AviaInnovidAdHandler.KeyMap,Int>) :
    AviaOverlayConfiguration(adContainerView)
