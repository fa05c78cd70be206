/*
 * Turns an OkHttp enqueue into a suspend call whose cancellation cancels the HTTP call.
 */
package com.zalravio.android.avia.common.extensions.okhttp.call

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.closeQuietly

/**
 * Suspends until the call has a response or a failure.
 */
suspend fun Call.await(): Response =
  suspendCancellableCoroutine { continuation ->
    enqueue(object : Callback {
      override fun onResponse(call: Call, response: Response) {
        // If resumed after cancellation, the response is closed instead of leaked.
        continuation.resume(response) {
          response.closeQuietly()
        }
      }

      override fun onFailure(call: Call, e: IOException) {
        // A cancelled call reports failure here; the continuation is already cancelled, so skip
        // it.
        if (continuation.isCancelled) {
          return
        }
        continuation.resumeWithException(e)
      }
    })
    continuation.invokeOnCancellation { cancel() }
  }
