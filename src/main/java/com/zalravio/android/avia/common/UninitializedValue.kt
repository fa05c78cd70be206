/*
 * Sentinel marking a lazyMutable delegate whose value has not been set yet.
 */
package com.zalravio.android.avia.common

internal object UninitializedValue
