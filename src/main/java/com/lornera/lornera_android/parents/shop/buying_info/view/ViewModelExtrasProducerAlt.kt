/*
 * Chooses CreationExtras for a lazily built view model in order: the given producer's non-null
 * result, the owner's defaults, or CreationExtras.Empty.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProducerAlt(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducerValue = extrasProducer
        if (extrasProducerValue != null) {
            val extras = extrasProducerValue()
            // A producer that returns null is treated the same as no producer.
            if (extras != null) return extras
        }
        // Forces the lazy owner, and the cast throws if it is not a ViewModelStoreOwner.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
