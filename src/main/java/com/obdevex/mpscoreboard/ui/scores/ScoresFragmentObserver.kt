/*
 * Wraps a (Any?)->Unit function as a LiveData Observer. Two wrappers around the same function
 * compare equal, so removing an observer through a new wrapper can still match the registered one.
 */
package com.obdevex.mpscoreboard.ui.scores

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as an [Observer]; equality and hash follow the wrapped function. */
internal class ScoresFragmentObserver(private val function: (Any?)->Unit) : Observer<Any?>,FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun equals(other: Any?): Boolean {
        if((other is Observer<*>) && other is FunctionAdapter){
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
