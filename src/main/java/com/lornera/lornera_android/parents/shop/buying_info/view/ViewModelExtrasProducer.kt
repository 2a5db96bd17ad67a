/*
 * Supplies CreationExtras for a lazily created view model: the caller's producer comes first, then
 * the owner's default extras, then empty extras.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducerValue = extrasProducer
        if (extrasProducerValue != null) {
            val extras = extrasProducerValue()
            // A null result falls through to the owner's defaults.
            if (extras != null) return extras
        }
        // Resolves the lazy owner, and the cast throws if it is not a ViewModelStoreOwner.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
