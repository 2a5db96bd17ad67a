/*
 * Supplies CreationExtras for a view model lookup: the producer's result when a producer was
 * passed, otherwise the activity's default extras.
 */
package com.lornera.lornera_android.parents.contract_info.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ContractInfoForParentsCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
