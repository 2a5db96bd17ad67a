/*
 * Supplies ViewModel creation extras on demand: the producer's result when a producer is given,
 * otherwise the activity's default extras.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
