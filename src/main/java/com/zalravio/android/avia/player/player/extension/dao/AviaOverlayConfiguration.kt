/*
 * Base configuration holding the view group that overlay ads use.
 */
package com.zalravio.android.avia.player.player.extension.dao

import android.view.ViewGroup

open class AviaOverlayConfiguration(val adContainerView: ViewGroup)
