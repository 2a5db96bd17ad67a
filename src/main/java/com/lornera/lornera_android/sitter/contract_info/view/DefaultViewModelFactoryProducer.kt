/*
 * Supplies the activity's default ViewModelProvider.Factory as a function object, reading it each
 * time it is invoked.
 */
package com.lornera.lornera_android.sitter.contract_info.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
