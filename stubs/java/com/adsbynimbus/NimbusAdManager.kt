// Stand-in for the Nimbus ads SDK (not served): every request answers onError (no bid) on the main looper.
package com.adsbynimbus

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adsbynimbus.render.AdController
import com.adsbynimbus.request.NimbusRequest
import com.adsbynimbus.request.NimbusResponse

class NimbusAdManager {

    fun makeRequest(context: Context, request: NimbusRequest, listener: Listener) {
        Handler(Looper.getMainLooper()).post {
            listener.onError(NimbusError(NimbusError.ErrorType.NO_BID, "No bid", null))
        }
    }

    interface Listener {
        fun onAdResponse(nimbusResponse: NimbusResponse) {}

        fun onAdRendered(adController: AdController)

        fun onError(nimbusError: NimbusError) {}
    }
}
