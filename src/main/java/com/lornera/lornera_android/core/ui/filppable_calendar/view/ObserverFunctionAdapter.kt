/*
 * Wraps a function as a LiveData Observer of Unit?, forwarding each change to it.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar.view

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: (Unit?) -> Unit,
) : Observer<Unit?>, FunctionAdapter {
    override fun onChanged(t: Unit?) {
        function(t)
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around one function count as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
