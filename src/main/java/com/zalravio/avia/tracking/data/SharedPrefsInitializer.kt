/*
 * App Startup initializer that saves the application context, not the passed one, into appContext
 * for localStorage. It depends on no other initializer.
 */
package com.zalravio.avia.tracking.data

import android.content.Context

import androidx.startup.Initializer

class SharedPrefsInitializer : Initializer<Context> {

    override fun create(context: Context): Context {
        return context.applicationContext.also {
            appContext = it
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
