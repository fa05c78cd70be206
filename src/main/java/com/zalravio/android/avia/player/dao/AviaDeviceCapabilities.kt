/*
 * Caches one process-wide snapshot of the device's DRM, decoder and display playback capabilities,
 * each computed on first access. A single instance is created with double-checked locking, and
 * every getInstance call swaps in the caller's context. DRM results and the set of decoder MIME
 * types are computed once and kept. Codec and display capabilities can be recomputed with refresh.
 * init warms all of these in parallel.
 */
package com.zalravio.android.avia.player.dao

import android.app.Activity
import android.content.Context
import android.media.MediaCodecList
import com.google.android.exoplayer2.C
import com.zalravio.android.avia.common.lazyMutable
import com.zalravio.android.avia.player.dao.capabilities.AviaCodecCapabilities
import com.zalravio.android.avia.player.dao.capabilities.AviaDisplayCapabilities
import com.zalravio.android.avia.player.dao.capabilities.AviaDrmCapabilities
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class AviaDeviceCapabilities private constructor(context: Context) {

    companion object {
        const val HDCP_LEVEL = "hdcpLevel"
        const val SECURITY_LEVEL = "securityLevel"

        /**
         * Volatile makes the instance written inside the lock visible to the unsynchronized first
         * null check.
         */
        @Volatile
        private var instance: AviaDeviceCapabilities? = null

        @JvmStatic
        fun getInstance(context: Context): AviaDeviceCapabilities {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = AviaDeviceCapabilities(context)
                    }
                }
            }
            // Runs on every call, including the first, so later lazy computations and refresh use
            // the most recent caller's context.
            return instance!!.also {
                it.context = context
            }
        }

        // Computes the lazily evaluated capabilities in parallel.
        suspend fun init(context: Context): Job = supervisorScope {
            getInstance(context).run {
                launch { supportsPlayReady() }
                launch { supportsWidevine() }
                launch { drm }
                launch { codecs }
                launch { display }
            }
        }
    }

    private var weakActivity: WeakReference<Activity>? = null

    /**
     * The initializer stores the constructor argument directly without calling the setter. The
     * getter prefers a still-live Activity and otherwise returns the stored field.
     */
    var context: Context = context
        get() = weakActivity?.get() ?: field
        set(value) {
            weakActivity = if (value is Activity) WeakReference(value) else null
            // Only the application context is held strongly, so an Activity is never retained past
            // its lifetime.
            field = value.applicationContext
        }

    private val playReady by lazy {
        AviaDrmCapabilities.isCryptoSchemeSupported(C.PLAYREADY_UUID)
    }

    private val widevine by lazy {
        AviaDrmCapabilities.isCryptoSchemeSupported(C.WIDEVINE_UUID)
    }

    internal val drm: AviaDrmCapabilities by lazy {
        AviaDrmCapabilities.createDrmCapabilities()
    }

    /**
     * Built from whatever context is current at first read. Only refresh can replace it.
     */
    internal var codecs by lazyMutable {
        AviaCodecCapabilities.createCodecCapabilities(context, availableCodecs)
    }
        private set

    private val availableCodecs: Set<String> by lazy {
        val codecSet = mutableSetOf<String>()
        for (info in MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos) {
            // Encoders are skipped, so the set holds every MIME type some decoder accepts,
            // deduplicated across decoders.
            if (!info.isEncoder) {
                codecSet.addAll(info.supportedTypes)
            }
        }
        codecSet
    }

    internal var display by lazyMutable {
        AviaDisplayCapabilities.createDisplayCapabilities(context)
    }
        private set

    fun supportsPlayReady() = playReady

    fun supportsWidevine() = widevine

    fun getHdcpLevel() = drm.hdcpLevel

    fun getWidevineSecurityLevel() = drm.widevineSecurityLevel

    fun supportsAvc() = codecs.avc

    fun supportsHevc() = codecs.hevc

    fun supportsVp8() = codecs.vp8

    fun supportsVp9() = codecs.vp9

    fun supportsDolbyDigital() = codecs.dolbyDigital

    fun supportsDolbyDigitalPlus() = codecs.dolbyDigitalPlus

    fun supportsDolbyAtmos() = codecs.dolbyAtmos

    fun supportsDolbyVision() = display.dolbyVision

    fun supportsHdr10() = display.hdr10

    fun supportsHdr10Plus() = display.hdr10Plus

    fun supportsHlg() = display.hlg

    fun supportsUhd() = display.uhd

    /**
     * True if any one of the four HDR formats is reported. UHD is not considered.
     */
    fun supportsHdr() =
        display.dolbyVision || display.hdr10 || display.hdr10Plus || display.hlg

    /**
     * A null argument keeps the current context. DRM results, PlayReady and Widevine support, and
     * the decoder type set are not recomputed.
     */
    fun refresh(context: Context? = null) {
        context?.let { this.context = it }
        codecs = AviaCodecCapabilities.createCodecCapabilities(this.context, availableCodecs)
        display = AviaDisplayCapabilities.createDisplayCapabilities(this.context)
    }

    override fun toString(): String {
        // trimMargin strips each line up to its bar, and removing the newlines joins the fields
        // into a single line.
        return """AviaDeviceCapabilities(
            | playReady=${supportsPlayReady()},
            | widevine=${supportsWidevine()},
            | hdcpLevel=${drm.hdcpLevel},
            | widevineSecurityLevel=${drm.widevineSecurityLevel}, 
            | avc=${codecs.avc},
            | hevc=${codecs.hevc},
            | vp8=${codecs.vp8},
            | vp9=${codecs.vp9},
            | dolbyDigital=${codecs.dolbyDigital}, 
            | dolbyDigitalPlus=${codecs.dolbyDigitalPlus},
            | dolbyAtmos=${codecs.dolbyAtmos},
            | dolbyVision=${display.dolbyVision},
            | hdr10=${display.hdr10},
            | hdr10Plus=${display.hdr10Plus},
            | hlg=${display.hlg},
            | uhd=${display.uhd})
        """.trimMargin().replace("\n", "")
    }
}
