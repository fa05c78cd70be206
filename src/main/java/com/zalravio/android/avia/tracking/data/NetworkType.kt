package com.zalravio.android.avia.tracking.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Kind of the network the device uses now.
 */
enum class NetworkType {
    WIFI,
    ETHERNET,
    CELLULAR,
    /** Connected through another transport, or not connected */
    OTHER,
    /** The connectivity service is unavailable or failed */
    UNKNOWN;

    companion object {
        /**
         * Looks at the active network only.
         */
        fun getNetworkType(context: Context): NetworkType {
            return try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return UNKNOWN
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?: return OTHER
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ETHERNET
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> CELLULAR
                    else -> OTHER
                }
            } catch (e: Exception) {
                UNKNOWN
            }
        }
    }
}
