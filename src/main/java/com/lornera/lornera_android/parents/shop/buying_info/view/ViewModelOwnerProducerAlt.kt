/*
 * Passes every call straight to the wrapped producer without caching, returning its
 * ViewModelStoreOwner unchanged.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducerAlt(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer.invoke()
}
