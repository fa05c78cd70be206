// Stand-in for the Nimbus ads SDK (not served): the application given to Nimbus.initialize and its default SharedPreferences.
package com.adsbynimbus.internal

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/** Set by Nimbus.initialize; reading it before that throws UninitializedPropertyAccessException. */
lateinit var application: Application

object Components {
    /** The application's default SharedPreferences, or null before Nimbus.initialize. */
    fun getSharedPreferences(): SharedPreferences? {
        if (!::application.isInitialized) return null
        return application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
