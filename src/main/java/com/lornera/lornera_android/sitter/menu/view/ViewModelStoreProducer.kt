/*
 * Gives the view-model store of the owner. The Lazy produces the owner once on first call and
 * reuses it afterwards.
 */
package com.lornera.lornera_android.sitter.menu.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProducer (
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
