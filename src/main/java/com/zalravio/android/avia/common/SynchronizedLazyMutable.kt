/*
 * Provides a property delegate that computes its value lazily on first read, like lazy, but also
 * allows writes. Reads check the volatile field without locking, then recheck under the lock
 * before running the initializer once. A write before any read discards the initializer, so it
 * never runs.
 */
package com.zalravio.android.avia.common

import kotlin.reflect.KProperty

fun <T> lazyMutable(initializer: () -> T) = SynchronizedLazyMutable(initializer)

fun <T> lazyMutable(lock: Any?, initializer: () -> T) = SynchronizedLazyMutable(initializer, lock)

@Suppress("UNCHECKED_CAST")
class SynchronizedLazyMutable<T>(initializer: () -> T, lock: Any? = null) : kotlin.properties.ReadWriteProperty<Any?, T> {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UninitializedValue
    private val lock = lock ?: this

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (_value !== UninitializedValue) {
            return _value as T
        }
        synchronized(this.lock) {
            if (_value === UninitializedValue) {
                _value = initializer!!()
                // Dropping the initializer releases whatever it captured.
                initializer = null
            }
            return _value as T
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this.lock) {
            if (_value === UninitializedValue) {
                this.initializer = null
            }
            _value = value
        }
    }
}
