package com.zalravio.android.avia.common.tools

/**
 * A Long holding a time in milliseconds.
 */
typealias LongMs = Long
