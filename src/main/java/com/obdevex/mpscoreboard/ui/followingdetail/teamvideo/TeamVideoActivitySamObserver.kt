/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each change to that function.
 * Wrappers are compared and hashed by the function they hold, so two wrappers around the same
 * function count as the same observer.
 */
package com.obdevex.mpscoreboard.ui.followingdetail.teamvideo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * adapter class to maintain contract between LiveData and observers
 */
private class TeamVideoActivitySamObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(o: T) {
        return function(o)
    }

    override fun getFunctionDelegate() = function

    /**
     * Any other observer that also exposes a function delegate is equal when the delegates are
     * equal; anything else is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this. functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode() = functionDelegate.hashCode()
}
