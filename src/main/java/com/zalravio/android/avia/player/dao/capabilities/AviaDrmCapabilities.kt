/*
 * Reads the Widevine DRM HDCP level and security level as raw property strings, and checks whether
 * a given crypto scheme is supported. Neither method throws: failures are logged and become null
 * fields or false. createDrmCapabilities opens one FrameworkMediaDrm instance, reads hdcpLevel and
 * then securityLevel, and releases that instance on every path once it exists.
 */
package com.zalravio.android.avia.player.dao.capabilities

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.zalravio.android.avia.common.logging.AviaLog
import java.util.UUID

data class AviaDrmCapabilities(
    val hdcpLevel: String?,
    val widevineSecurityLevel: String?
) {
    companion object {
        fun createDrmCapabilities(): AviaDrmCapabilities {
            try {
                // If creating the instance throws, the outer catch returns both fields null and
                // there is nothing to release.
                val mediaDrm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID)
                // A failed HDCP read releases the instance here before rethrowing, because the
                // outer catch does not release it; the result is then both fields null.
                val hdcpLevel = try {
                    mediaDrm.getPropertyString("hdcpLevel")
                } catch (e: Exception) {
                    mediaDrm.release()
                    throw e
                }
                var widevineSecurityLevel: String? = null
                // A failed security-level read keeps the HDCP value already read, giving an object
                // with only widevineSecurityLevel null.
                try {
                    widevineSecurityLevel = mediaDrm.getPropertyString("securityLevel")
                } catch (e: Exception) {
                    // Keep the HDCP level that was already read
                    AviaLog.w("Failed to get DRM capabilities: ${e.message}", e)
                } finally {
                    // The finally block releases on both success and failure of this read, so the
                    // instance is released exactly once.
                    mediaDrm.release()
                }
                return AviaDrmCapabilities(
                    hdcpLevel = hdcpLevel,
                    widevineSecurityLevel = widevineSecurityLevel
                )
            } catch (e: Exception) {
                AviaLog.w("Failed to get DRM capabilities: ${e.message}", e)
                return AviaDrmCapabilities(null, null)
            }
        }

        /**
         * Any exception during the check is logged and reported as false, the same answer as an
         * unsupported scheme.
         */
        fun isCryptoSchemeSupported(uuid: UUID): Boolean {
            return try {
                FrameworkMediaDrm.isCryptoSchemeSupported(uuid)
            } catch (e: Exception) {
                AviaLog.w("Failed to check DRM support: ${e.message}", e)
                false
            }
        }
    }
}
