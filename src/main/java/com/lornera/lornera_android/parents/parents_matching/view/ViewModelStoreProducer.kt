/*
 * Returns the activity's ViewModelStore, looked up only when invoked.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
