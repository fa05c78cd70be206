/*
 * Builds the local-storage data source over the default shared preferences, using the context that
 * SharedPrefsInitializer saved.
 */
package com.zalravio.avia.tracking.data

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

internal lateinit var appContext: Context

fun localStorage(): DataSource {
    val sharedPrefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(appContext)
    return SharedPrefDataSource(sharedPrefs)
}
