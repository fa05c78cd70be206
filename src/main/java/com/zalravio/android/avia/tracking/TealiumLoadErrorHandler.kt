package com.zalravio.android.avia.tracking

import android.os.Handler
import com.zalravio.android.avia.tracking.config.Config
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

//Posts tealium load errors to the calling handler so the listener is called from there.
internal class TealiumLoadErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val callingHandler: Handler,
    private val listener: Config.ConfigLoadListener?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Runs on whatever thread the coroutine failed on.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null listener makes the posted callback a no-op, so the error is dropped.
        callingHandler.post { listener?.onAviaConfigLoadError(exception) }
    }
}
