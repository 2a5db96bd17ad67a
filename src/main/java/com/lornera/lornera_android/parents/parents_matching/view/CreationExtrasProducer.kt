/*
 * Supplies ViewModel creation extras. It calls the optional producer first and falls back to the
 * activity's default extras when no producer was given.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        return factoryPromise ?: activity.defaultViewModelCreationExtras
    }
}
