/*
 * Adapts a Kotlin function to an androidx Observer, so each onChanged value goes straight to that
 * function. Equality and hash both come from the wrapped function, so two adapters around one
 * lambda count as the same observer.
 */
package com.obdevex.mpscoreboard.ui.scores.scoreboard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ScoreboardDetailActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        function(it)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Matches equals, which compares the same delegate.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
