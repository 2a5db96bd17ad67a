/*
 * Returns the activity's ViewModelStore on each call, which scopes ViewModels to that activity.
 */
package com.lornera.lornera_android.sitter.contract_info.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
