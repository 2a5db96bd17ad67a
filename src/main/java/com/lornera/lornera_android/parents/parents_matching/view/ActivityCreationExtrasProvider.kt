/*
 * Supplies ViewModel creation extras on demand, preferring a caller-given producer and falling
 * back to the activity's defaults.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // The fallback applies only when no producer was passed, since the producer itself returns
    // non-null extras.
    return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
  }
}
