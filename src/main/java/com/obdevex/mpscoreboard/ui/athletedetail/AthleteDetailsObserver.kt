/*
 * Wraps a Kotlin lambda as a LiveData Observer. Its equality and hash code follow the wrapped
 * function, so two wrappers around the same lambda compare equal.
 */
package com.obdevex.mpscoreboard.ui.athletedetail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class AthleteDetailsObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Only equals another Observer that is also a FunctionAdapter; any other object gives
        // false.
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
