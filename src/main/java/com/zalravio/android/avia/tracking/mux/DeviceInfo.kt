/*
 * Supplies device, app, network and build details to the Mux stats SDK by implementing its IDevice
 * interface. Most values are read straight from android.os.Build on each call. Each deprecated
 * Mux-prefixed getter forwards to its newer counterpart, so both return the same value. The only
 * stored state is a generated device id kept in shared preferences. Every log call from the SDK is
 * routed into AviaLog, with its priority mapped to android.util.Log levels.
 */
package com.zalravio.android.avia.tracking.mux

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import com.mux.stats.sdk.muxstats.IDevice
import com.mux.stats.sdk.muxstats.LogPriority
import com.zalravio.android.avia.common.logging.AviaLog
import com.zalravio.android.avia.common.util.AviaTime
import java.util.UUID

/**
 * appContext is used for shared preferences and the connectivity service; the two name strings are
 * returned unchanged by getAppName and getAppVersion.
 */
class DeviceInfo(
    private val appContext: Context,
    private val applicationName: String,
    private val applicationVersion: String,
) : IDevice {
    override fun getHardwareArchitecture(): String {
        return Build.HARDWARE
    }

    override fun getOSFamily(): String {
        // The manufacturer must equal MANUFACTURER_AMAZON exactly, case included, to yield
        // TYPE_FIRE_OS; any other value, including a differently cased one, yields TYPE_ANDROID.
        if (Build.MANUFACTURER == MANUFACTURER_AMAZON) {
            return TYPE_FIRE_OS
        }
        return TYPE_ANDROID
    }

    @Deprecated("Deprecated", ReplaceWith(expression = "getOSFamily()"))
    override fun getMuxOSFamily(): String {
        return getOSFamily()
    }

    override fun getOSVersion(): String {
        // Joins the release name with the API level, for example release 13 and SDK_INT 33 give
        // "13 (33)".
        return "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
    }

    @Deprecated("Deprecated", ReplaceWith("getOSVersion()"))
    override fun getMuxOSVersion(): String {
        return getOSVersion()
    }

    override fun getDeviceName(): String {
        return Build.DEVICE.toString()
    }

    @Deprecated("Deprecated", ReplaceWith("getDeviceName()"))
    override fun getMuxDeviceName(): String {
        return getDeviceName()
    }

    override fun getDeviceCategory(): String {
        return Build.DISPLAY
    }

    @Deprecated("Deprecated", ReplaceWith("getDeviceCategory()"))
    override fun getMuxDeviceCategory(): String {
        return getDeviceCategory()
    }

    override fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    @Deprecated("Deprecated", ReplaceWith("getManufacturer()"))
    override fun getMuxManufacturer(): String {
        return getManufacturer()
    }

    override fun getModelName(): String {
        return Build.MODEL
    }

    @Deprecated("Deprecated", ReplaceWith("getModelName()"))
    override fun getMuxModelName(): String {
        return getModelName()
    }

    override fun getPlayerVersion(): String {
        return PLAYER_VERSION
    }

    @Synchronized
    override fun getDeviceId(): String {
        // A random UUID is made on the first call and stored in shared preferences, so later calls
        // and later sessions return the same id.
        val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.getString(PREF_DEVICE_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString(PREF_DEVICE_ID, id).apply()
        return id
    }

    override fun getAppName(): String {
        return applicationName
    }

    override fun getAppVersion(): String {
        return applicationVersion
    }

    override fun getPluginName(): String {
        return PLUGIN_NAME
    }

    override fun getPluginVersion(): String {
        return PLUGIN_VERSION
    }

    override fun getPlayerSoftware(): String {
        return PLAYER_NAME
    }

    override fun getNetworkConnectionType(): String {
        // A missing ConnectivityManager or null capabilities both leave networkType null, which
        // becomes EMPTY_NETWORK_TYPE.
        val networkType: String? = (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.run {
            val networkCapabilities = getNetworkCapabilities(activeNetwork)
            // Checks run in order, so a network carrying both Wi-Fi and cellular transports
            // reports NETWORK_TYPE_WIFI. A network with only another transport, such as Bluetooth
            // or VPN, falls to null.
            when {
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> NETWORK_TYPE_WIFI
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> NETWORK_TYPE_CELLULAR
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> NETWORK_TYPE_ETHERNET
                else -> null
            }
        }
        return networkType ?: EMPTY_NETWORK_TYPE
    }

    override fun getElapsedRealtime(): Long {
        return AviaTime.now()
    }

    /**
     * The SDK may pass nulls, so a null tag becomes this class's name and a null message becomes
     * an empty string; this overload always logs at VERBOSE.
     */
    override fun outputLog(tag: String?, msg: String?) {
        AviaLog.log(Log.VERBOSE, tag ?: javaClass.name, msg ?: "", null)
    }

    override fun outputLog(logPriority: LogPriority?, tag: String?, msg: String?, throwable: Throwable?) {
        // A null priority falls back to VERBOSE; any other value is mapped one to one by
        // getPriority.
        val priority = logPriority?.let(::getPriority) ?: Log.VERBOSE
        AviaLog.log(priority, tag ?: javaClass.name, msg ?: "", throwable)
    }

    override fun outputLog(logPriority: LogPriority?, tag: String?, msg: String?) {
        val priority: Int = logPriority?.let(::getPriority) ?: Log.VERBOSE
        AviaLog.log(priority, tag ?: javaClass.name, msg ?: "", null)
    }

    private fun getPriority(priority: LogPriority): Int {
        // Because it is used as an expression with no else branch, this when must list every
        // LogPriority constant, so a new constant stops compilation until it is mapped.
        return when (priority) {
            LogPriority.VERBOSE -> Log.VERBOSE
            LogPriority.DEBUG -> Log.DEBUG
            LogPriority.INFO -> Log.INFO
            LogPriority.WARN -> Log.WARN
            LogPriority.ERROR -> Log.ERROR
        }
    }

    /**
     * The player and plugin names and versions are fixed strings reported as they are; nothing
     * here reads them from the running player.
     */
    companion object {

        const val PLAYER_NAME = "ExoPlayer"
        const val PLAYER_VERSION = "2.18.x"

        const val PLUGIN_NAME = "Avia-Mux"
        const val PLUGIN_VERSION = "7.9.1"

        const val TYPE_ANDROID = "Android"
        const val TYPE_FIRE_OS = "FireOS"
        const val MANUFACTURER_AMAZON = "Amazon"

        const val NETWORK_TYPE_WIFI = "wifi"
        const val NETWORK_TYPE_CELLULAR = "cellular"
        const val NETWORK_TYPE_ETHERNET = "ethernet"
        const val EMPTY_NETWORK_TYPE = "-"

        /**
         * Renaming either preference key orphans the stored id, so the next getDeviceId call
         * creates a new one.
         */
        private const val PREFS_NAME = "avia_mux_device_info"
        private const val PREF_DEVICE_ID = "device_id"
    }
}
