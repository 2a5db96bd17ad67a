/*
 * Yields the activity's default ViewModelProvider.Factory, read on each invoke rather than
 * captured when this provider is built.
 */
package com.lornera.lornera_android.parents.contract_info.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ContractInfoForParentsDefaultFactoryProvider(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
