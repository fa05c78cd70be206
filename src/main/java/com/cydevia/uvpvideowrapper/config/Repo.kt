package com.cydevia.uvpvideowrapper.config

import android.content.Context

/**
 * Small key-value store of the wrapper, kept in its own shared preferences file.
 */
internal object Repo {
    private const val PREFS_NAME = "uvp_video_wrapper"

    fun getPref(context: Context, key: String, defaultValue: String?): String? {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue)
    }

    fun setPref(context: Context, key: String, value: String?) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
