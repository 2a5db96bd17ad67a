/*
 * Returns the activity's ViewModelStore each time it is invoked, so the store is read only when
 * needed.
 */
package com.lornera.lornera_android.parents.contract_info.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ContractInfoForParentsViewModelStoreProvider(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
