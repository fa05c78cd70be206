/*
 * Wraps a Kotlin function as a LiveData Observer and passes each value to it. Equality and the
 * hash code follow the wrapped function, so two wrappers around the same function compare equal.
 */
package com.obdevex.mpscoreboard.ui.nativecontest

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class NativeContestActivitySamObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter)
                && functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
