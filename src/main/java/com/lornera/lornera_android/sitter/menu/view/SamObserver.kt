/*
 * Wraps a function as a LiveData Observer whose identity is the wrapped function.
 */
package com.lornera.lornera_android.sitter.menu.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SamObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter around the same function compares equal. A
        // fresh adapter can therefore match an earlier registration.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the delegate so that hashing stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
