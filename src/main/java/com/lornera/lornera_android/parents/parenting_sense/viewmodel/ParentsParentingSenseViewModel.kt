/*
 * Loads the parent's baby list from NetworkRepository and emits it on babyList, paired with the
 * caller's isAddedBaby flag so observers can tell which kind of request produced it.
 */
package com.lornera.lornera_android.parents.parenting_sense.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ParentsParentingSenseViewModel : ViewModel() {

    private val _babyList by lazy { SingleLiveData<Pair<Boolean, Array<BabyInfoModel>?>>() }
    val babyList: LiveData<Pair<Boolean, Array<BabyInfoModel>?>> get() = _babyList

    var selectedBaby: BabyInfoModel? = null

    private var fetchBabiesJob: Job? = null

    fun getBabyList(isAddedBaby: Boolean) {
        // Cancelling the earlier request means only the newest call can post, so overlapping calls
        // never deliver an older list after a newer one.
        fetchBabiesJob?.cancel()
        fetchBabiesJob = viewModelScope.launch {
            val data = NetworkRepository.getParentsBabyList().data
            _babyList.value = Pair(isAddedBaby, data?.babyList)
        }
    }
}
