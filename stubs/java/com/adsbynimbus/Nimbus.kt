// Stand-in for the Nimbus ads SDK (not served): initialize stores what it is given; no network.
package com.adsbynimbus

import android.app.Application
import android.content.Context
import com.adsbynimbus.internal.application

object Nimbus {
    /** Whether requests are to be treated as child-directed. */
    var COPPA: Boolean = false

    var publisherKey: String? = null
        private set
    var apiKey: String? = null
        private set

    fun initialize(context: Context, publisherKey: String, apiKey: String) {
        application = context.applicationContext as Application
        this.publisherKey = publisherKey
        this.apiKey = apiKey
    }
}
