/*
 * Wraps a function as a LiveData Observer that forwards each value to it. Equality and hash come
 * from the wrapped function, so two adapters around the same function instance compare equal and
 * removeObserver can match them.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }

}
