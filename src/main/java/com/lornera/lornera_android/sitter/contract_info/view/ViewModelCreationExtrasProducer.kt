/*
 * Returns the caller's CreationExtras when an extras producer is given, and otherwise falls back
 * to the activity's default creation extras.
 */
package com.lornera.lornera_android.sitter.contract_info.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
