/*
 * Forwards to the given owner producer, calling it anew on each invoke without caching.
 */
package com.lornera.lornera_android.sitter.menu.view

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
