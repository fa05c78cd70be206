/*
 * Turns a set of codec MIME strings into seven support flags, all false by default.
 * createCodecCapabilities checks the set for each video codec. Audio flags also accept ExoPlayer's
 * AudioCapabilities passthrough encodings. Atmos is tried through several fallbacks in turn, the
 * last being a global setting read only when AviaUtil.isAmazon() is true.
 */
package com.zalravio.android.avia.player.dao.capabilities

import android.content.Context
import android.provider.Settings
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.zalravio.android.avia.common.logging.AviaLog
import com.zalravio.android.avia.player.player.util.AviaUtil
import org.json.JSONObject

data class AviaCodecCapabilities(
    val avc: Boolean = false,
    val hevc: Boolean = false,
    val vp8: Boolean = false,
    val vp9: Boolean = false,
    val dolbyDigital: Boolean = false,
    val dolbyDigitalPlus: Boolean = false,
    val dolbyAtmos: Boolean = false
) {
    companion object {
        /**
         * Creates a codec capabilities from a set of available codecs.
         *
         * @param context The context used to get the current platform capabilities.
         * @param availableCodecs The set of available codecs.
         * @return The codec capabilities.
         */
        fun createCodecCapabilities(
            context: Context,
            availableCodecs: Set<String>
        ): AviaCodecCapabilities {
            // Platform audio capabilities let the audio flags turn true even when the decoder set
            // lacks the matching MIME string.
            val audioCapabilities = AudioCapabilities.getCapabilities(context)
            // Any one of five MIME strings is enough; a set holding only "video/mp4v-es" still
            // gives avc true.
            val avc = availableCodecs.contains("video/avc") ||
                availableCodecs.contains("video/mp4") ||
                availableCodecs.contains("video/mp42") ||
                availableCodecs.contains("video/mp43") ||
                availableCodecs.contains("video/mp4v-es")
            val hevc = availableCodecs.contains("video/hevc")
            val vp8 = availableCodecs.contains("video/x-vnd.on2.vp8")
            val vp9 = availableCodecs.contains("video/x-vnd.on2.vp9")
            // Either a listed decoder or passthrough support of the encoding makes this flag true.
            val dolbyDigital = availableCodecs.contains("audio/ac3") ||
                audioCapabilities.supportsEncoding(C.ENCODING_AC3)
            val dolbyDigitalPlus = availableCodecs.contains("audio/eac3") ||
                audioCapabilities.supportsEncoding(C.ENCODING_E_AC3)
            // The checks run in order, and the first true result stops the rest, so
            // checkAmazonAtmos reads settings only when all earlier checks fail. The raw-audio
            // branch reuses the flags above: with {"audio/raw", "audio/ac3"}, dolbyDigital is
            // true, so Atmos is reported without "audio/eac3-joc".
            val dolbyAtmos = availableCodecs.contains("audio/eac3-joc") ||
                (availableCodecs.contains("audio/raw") && (dolbyDigital || dolbyDigitalPlus)) ||
                audioCapabilities.supportsEncoding(C.ENCODING_E_AC3_JOC) ||
                checkAmazonAtmos(context)
            return AviaCodecCapabilities(
                avc,
                hevc,
                vp8,
                vp9,
                dolbyDigital,
                dolbyDigitalPlus,
                dolbyAtmos
            )
        }

        @Suppress("TooGenericExceptionCaught")
        private fun checkAmazonAtmos(context: Context): Boolean {
            // The setting is only consulted when AviaUtil.isAmazon() returns true; otherwise Atmos
            // support from this source is false.
            if (!AviaUtil.isAmazon()) {
                return false
            }
            return try {
                // Expects the "audio_platform_capabilities" setting to hold JSON with a boolean at
                // audiocaps.atmos.enabled; a missing key throws a JSONException.
                val json = JSONObject(
                    Settings.Global.getString(
                        context.contentResolver,
                        "audio_platform_capabilities"
                    )
                )
                json.getJSONObject("audiocaps")
                    .getJSONObject("atmos")
                    .getBoolean("enabled")
            } catch (e: Exception) {
                // Any failure in reading or parsing is logged as a warning and treated as no Atmos
                // support.
                AviaLog.Loggers.w("Failed to check Amazon Atmos: ${e.message}", e)
                false
            }
        }
    }
}
