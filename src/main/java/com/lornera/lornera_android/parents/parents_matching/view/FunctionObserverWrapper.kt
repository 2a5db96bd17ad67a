/*
 * Adapts a plain Kotlin function into a LiveData Observer whose equality and hash follow the
 * wrapped function, so wrappers around the same lambda count as one observer.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            // Any other observer type is never equal, even if it would behave the same.
            other is Observer<*> && other is FunctionAdapter -> this.getFunctionDelegate() == other.getFunctionDelegate()
            else -> false
        }
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
