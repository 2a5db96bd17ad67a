/*
 * Wraps a Kotlin function as an Observer, and each value passed to onChanged goes straight to that
 * function.
 */
package com.lornera.lornera_android.parents.contract_info.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ContractInfoForParentsActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode follow the wrapped function, so two wrappers around one lambda
        // count as the same observer.
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate
        else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
