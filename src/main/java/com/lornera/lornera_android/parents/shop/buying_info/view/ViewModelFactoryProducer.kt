/*
 * Picks the factory for a lazily created view model: the owner's default factory if it offers one,
 * otherwise the fragment's own default factory.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<*>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return if (owner is HasDefaultViewModelProviderFactory)
            // The elvis fallback covers a null default factory, while owners without
            // HasDefaultViewModelProviderFactory use the fragment's factory directly.
            owner.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
