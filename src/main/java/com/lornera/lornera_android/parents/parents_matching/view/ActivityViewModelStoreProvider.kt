/*
 * Returns the activity's ViewModelStore on each call, so created ViewModels are scoped to that
 * activity.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
