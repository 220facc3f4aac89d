/*
 * Adapts a Kotlin function to a LiveData Observer that passes each new value to it. Equality and
 * hash code are based on the wrapped function, so two adapters around the same function count as
 * equal.
 */
package com.caltevex.activity.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverDelegate(
    val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * Called when the data is changed.
     * @param value  The new data
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, not only this class, as long as
        // its wrapped function is equal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
