/*
 * Finds the contract-writing view model that the activity already holds, so fragments can share it
 * without knowing which of the four contract kinds is in use. create does not use the requested
 * class: it scans the activity's ViewModelStore keys and returns the activity-scoped instance of
 * the first listed contract class whose canonical name appears in a key. A contract view model
 * must already exist in the activity, or create throws.
 */
package com.lornera.lornera_android.parents.write_contract.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel.WriteInHouseContractViewModel
import com.lornera.lornera_android.parents.write_contract.oneday.viewmodel.WriteOnedayContractViewModel
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.parents.write_contract.short_.viewmodel.WriteShortContractViewModel

class WriteContractViewModelFactory(
    private val activity: FragmentActivity
) : ViewModelProvider.Factory {
    private val viewModels: Array<Class<out WriteContractViewModel>> = arrayOf(
        WriteOnedayContractViewModel::class.java,
        WriteRegularContractViewModel::class.java,
        WriteInHouseContractViewModel::class.java,
        WriteShortContractViewModel::class.java
    )

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModelProvider = ViewModelProvider(activity)

        for (viewModelStoreKey in activity.viewModelStore.keys()) {

            for (viewModelClass in viewModels) {
                // ViewModelProvider.get stores instances under a default key that ends in the
                // class's canonical name, so a substring match finds them.
                val viewModelClassName = viewModelClass.canonicalName
                val isContainContractViewModel = viewModelStoreKey.contains(viewModelClassName)
                if (isContainContractViewModel) {
                    // get returns the instance already in the store instead of making a new one,
                    // and the cast to T is unchecked.
                    return viewModelProvider.get(viewModelClass) as T
                }
            }
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
