/*
 * Reports whether the device's default display supports UHD resolution and each of four HDR
 * formats, as a data class of flags. The companion factory reads the display's current mode and
 * HDR capabilities through the WindowManager and sets local flags, then builds the result from
 * them. Any exception is logged and not rethrown, so a caller always gets an object back, with
 * every flag not yet reached left false.
 */
package com.zalravio.android.avia.player.dao.capabilities

import android.content.Context
import android.view.Display
import android.view.WindowManager
import com.zalravio.android.avia.common.VideoResolution
import com.zalravio.android.avia.common.logging.AviaLog

/**
 * All flags default to false, so the no-argument constructor means nothing is supported; the
 * factory uses it when there is no default display.
 */
data class AviaDisplayCapabilities(
    val dolbyVision: Boolean = false,
    val hdr10: Boolean = false,
    val hdr10Plus: Boolean = false,
    val hlg: Boolean = false,
    val uhd: Boolean = false
) {
    companion object {
        /**
         * Needs a Context whose WINDOW_SERVICE is a WindowManager; a failed cast throws and is
         * caught below like any other failure.
         */
        fun createDisplayCapabilities(context: Context): AviaDisplayCapabilities {
            // Flags live in locals so that anything set before an exception survives into the
            // returned object.
            var dolbyVisionSupported = false
            var hdr10Supported = false
            var hdr10PlusSupported = false
            var hlgSupported = false
            var uhdSupported = false

            try {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // A null default display returns all-false at once, skipping the UHD and HDR
                // checks and writing no log entry.
                val display = windowManager.defaultDisplay ?: return AviaDisplayCapabilities()

                // Check resolution
                display.mode?.let { mode ->
                    uhdSupported = mode.physicalWidth >= VideoResolution.UHD.width &&
                                  mode.physicalHeight >= VideoResolution.UHD.height
                }

                // Check HDR capabilities
                display.hdrCapabilities?.let { hdrCapabilities ->
                    hdrCapabilities.supportedHdrTypes?.forEach { hdrType ->
                        when (hdrType) {
                            // Types outside these four fall through the when and are ignored, and
                            // a type listed twice just sets its flag to true again.
                            Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION -> dolbyVisionSupported = true
                            Display.HdrCapabilities.HDR_TYPE_HDR10 -> hdr10Supported = true
                            Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS -> hdr10PlusSupported = true
                            Display.HdrCapabilities.HDR_TYPE_HLG -> hlgSupported = true
                        }
                    }
                }
            } catch (e: Exception) {
                // Flags already set are kept, so if the HDR query throws after the mode check, uhd
                // can still come back true.
                AviaLog.w("Failed to get display capabilities: ${e.message}", e)
            }

            return AviaDisplayCapabilities(
                dolbyVision = dolbyVisionSupported,
                hdr10 = hdr10Supported,
                hdr10Plus = hdr10PlusSupported,
                hlg = hlgSupported,
                uhd = uhdSupported
            )
        }
    }
}
