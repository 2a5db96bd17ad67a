/*
 * Supplies housekeeping contract view models by finding one that is already held in the activity's
 * ViewModelStore. The result depends on which store key matches a class in its list first, not on
 * the modelClass argument. The activity must already have created one of the listed view models,
 * or every create call ends in an exception.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.viewmodel.WriteHouseKeepingOneDayViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.viewmodel.WriteHouseKeepingPeriodicViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.viewmodel.WriteHouseKeepingSeoulViewModel

class WriteHouseKeepingViewModelFactory(private val activity: FragmentActivity) :
    ViewModelProvider.Factory {

    /**
     * Only these three classes are searched for, in this order, for each store key.
     */
    private val viewModels = arrayOf(
        WriteHouseKeepingPeriodicViewModel::class.java,
        WriteHouseKeepingOneDayViewModel::class.java,
        WriteHouseKeepingSeoulViewModel::class.java,
    )

    // Returns the activity's already stored view model whose key contains one of the known class names
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModelProvider = ViewModelProvider(activity)
        // Keys are walked in the store's own order, and the first key containing a listed class's
        // canonical name decides the result; the provider then returns that activity-scoped
        // instance.
        activity.viewModelStore.keys().forEach {
            viewModels.forEach { viewModel ->
                if (it.contains(viewModel.canonicalName)) {
                    return viewModelProvider[viewModel] as T
                }
            }
        }
        // This is reached when no stored key names any listed class, for example when the store is
        // empty.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
