/*
 * Forwards each invoke to the wrapped owner producer and caches nothing, so the result is whatever
 * the producer returns.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer.invoke()
}
