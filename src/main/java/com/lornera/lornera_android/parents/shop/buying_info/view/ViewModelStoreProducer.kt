/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the lazy on the first call;
 * the cast throws if it is not a ViewModelStoreOwner.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<*>) :Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
