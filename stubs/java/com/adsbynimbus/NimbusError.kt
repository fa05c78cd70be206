// Stand-in for the Nimbus ads SDK (not served): why a request failed.
package com.adsbynimbus

class NimbusError(val errorType: ErrorType, message: String?, cause: Throwable?) : Exception(message, cause) {
    enum class ErrorType { NO_BID }
}
