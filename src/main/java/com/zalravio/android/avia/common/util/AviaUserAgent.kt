package com.zalravio.android.avia.common.util

import android.os.Build
import com.zalravio.android.avia.common.logging.AviaLog

/**
 * Utilities for UAs.
 */
internal object AviaUserAgent {

    /** UA template definition. */
    private const val USER_AGENT_TEMPLATE = "Dalvik/2.1.0 (%s; U; Android %s; %s Build/%s)"

    /** Default UA value. */
    private const val DEFAULT_USER_AGENT =
        "Mozilla/5.0 (Linux; Android) AppleWebKit/0.0 (KHTML, like Gecko) Chrome/0.0.0 Mobile Safari/0.0"

    /** Lazily generated user agent value. */
    @JvmStatic
    val userAgent: String by lazy {
        // This is computed once on first access, so later changes to the property or device values
        // are not seen.
        generateUserAgent()
    }

    /**
     * Generate the user-agent string based on device properties like: Android version, model, device.
     * @return Returns the user-agent string or [DEFAULT_USER_AGENT], when an error occurred.
     */
    internal fun generateUserAgent(): String {
        return try {
            // The http.agent system property wins when set. Otherwise a Dalvik-style string is
            // built from the OS release, model and device.
            SystemWrapper.getProperty("http.agent") ?: String.format(
                USER_AGENT_TEMPLATE,
                "Linux",
                BuildWrapper.VERSION_RELEASE,
                BuildWrapper.MODEL,
                BuildWrapper.DEVICE
            )
        } catch (e: Exception) {
            // Any exception while reading values or formatting falls back to the fixed default UA
            // instead of failing the caller.
            AviaLog.e(e)
            DEFAULT_USER_AGENT
        }
    }

    /**
     * Wrapper for [System].
     */
    internal object SystemWrapper {
        /**
         * Returns the system property indicated by the specified key.
         * @param key the property
         * @return the [String] value of the system property, or `null` if there is no
         * property with that key.
         */
        fun getProperty(key: String): String? {
            return System.getProperty(key)
        }
    }

    /**
     * Wrapper for Android [Build].
     */
    internal object BuildWrapper {
        /**
         * Returns the version of the software for the product.
         */
        val VERSION_RELEASE: String
            get() = Build.VERSION.RELEASE

        /**
         * Returns the name of the industrial design.
         */
        val DEVICE: String
            get() = Build.DEVICE

        /**
         * Returns the end-user-visible name for the end product.
         */
        val MODEL: String
            get() = Build.MODEL
    }
}
