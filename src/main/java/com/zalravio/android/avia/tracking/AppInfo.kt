/*
 * Immutable record of app and player names, versions, and integer screen dimensions.
 */
package com.zalravio.android.avia.tracking

data class AppInfo(
    val appName: String,
    val appVersion: String,
    val playerName: String,
    val playerVersion: String,
    val screenWidth: Int,
    val screenHeight: Int,
)
