/*
 * Replaces a map value through transform, but only when the key is present.
 */
package com.zalravio.android.avia.tracking

internal fun <K, V> MutableMap<K, V>.transformIfExists(key: K, transform: (V?) -> V) {
    // A stored null still reaches transform as null.
    if (this.containsKey(key)) {
        this[key] = transform(this[key])
    }
}
