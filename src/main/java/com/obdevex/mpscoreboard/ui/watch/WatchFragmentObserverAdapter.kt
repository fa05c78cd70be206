/*
 * Lets a plain (Any?) -> Unit lambda be used as a LiveData Observer, with equals and hashCode tied
 * to the wrapped function. Two wrappers around the same function therefore compare equal.
 */
package com.obdevex.mpscoreboard.ui.watch

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as a LiveData [Observer]; equality follows the wrapped function. */
internal class WatchFragmentObserverAdapter(val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            // Only another FunctionAdapter can match, so an Observer written by hand is never
            // equal.
            if (other !is FunctionAdapter) {
                return false
            }
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode() = function.hashCode()
}
