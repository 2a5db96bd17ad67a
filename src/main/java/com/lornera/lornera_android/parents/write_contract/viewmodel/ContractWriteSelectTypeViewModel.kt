package com.lornera.lornera_android.parents.write_contract.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.model.LorneraCategoryInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch

class ContractWriteSelectTypeViewModel: ViewModel() {
    private val _categories: MutableLiveData<Array<LorneraCategoryInfo>> by lazy {
        MutableLiveData()
    }
    val categories: LiveData<Array<LorneraCategoryInfo>>
        get() = _categories

    /**
     * 서버에서 도봄의 종류를 요청받습니다.
     * isShowing 값이 1일 때만 화면에 표시됩니다.
     */
    fun getLorneraCategories() {
        // viewModelScope runs on the main thread, so setting value directly is allowed. The
        // request is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            // If the response has no data or no category list, the posted value is null, not an
            // empty array.
            _categories.value = NetworkRepository.getLorneraCategories().data?.lorneraCategories?.filter {
                it.isShowing == 1
            }?.toTypedArray()
        }
    }
}
