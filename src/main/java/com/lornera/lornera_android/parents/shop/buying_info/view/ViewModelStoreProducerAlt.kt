/*
 * Resolves the lazy owner on each call and returns its ViewModelStore, throwing ClassCastException
 * if the resolved value is not a ViewModelStoreOwner.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducerAlt(private val ownerDelegate: Lazy<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
