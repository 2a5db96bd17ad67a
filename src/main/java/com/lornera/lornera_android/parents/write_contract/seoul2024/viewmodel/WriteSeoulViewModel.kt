/*
 * Loads the data behind a childcare contract-writing screen (category list, notices and the user's
 * own info) from `NetworkRepository` in `viewModelScope`, and exposes each through a read-only
 * `LiveData` view of a private mutable holder. The screen stores its chosen active or expired
 * ticket here, and `selectDate` is derived from the active one. Each load replaces its whole
 * value, and a null response body is posted as null.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.LorneraCategoryInfo
import com.lornera.lornera_android.core.model.SeoulChildCareMyInfo
import com.lornera.lornera_android.core.model.SeoulChildCareNotice
import com.lornera.lornera_android.core.model.SeoulChildCareTicketInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils

import kotlinx.coroutines.launch

class WriteSeoulViewModel: ViewModel() {

    private val _lorneraCategories by lazy { MutableLiveData<Array<LorneraCategoryInfo>>() }
    val lorneraCategories get() = _lorneraCategories as LiveData<Array<LorneraCategoryInfo>>

    /**
     * Unlike the other two holders, notices go through `SingleLiveData`.
     */
    private val _notices by lazy { SingleLiveData<Array<SeoulChildCareNotice>>() }
    val notices get() = _notices as LiveData<Array<SeoulChildCareNotice>>

    private val _myInfo by lazy { MutableLiveData<SeoulChildCareMyInfo>() }
    val myInfo get() = _myInfo as  LiveData<SeoulChildCareMyInfo>

    var selectedActiveTicket: SeoulChildCareTicketInfo? = null
    var selectedExpiredTicket: SeoulChildCareTicketInfo? = null

    /**
     * Falls back to the first day of the current month when no active ticket is chosen, as the
     * pattern fixes the day as a literal "01"; otherwise it returns the ticket's `validAt`
     * unchanged.
     */
    val selectDate: String get() {
        selectedActiveTicket.let {
            if (it == null) {
                return DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-01")
            } else {
                return it.validAt
            }
        }
    }

    var isPending = false
    var isFlip = true
    var isFlipCancel = true
    var isFlipRetrieve = true

    fun loadLorneraCategories() {
        viewModelScope.launch {
            _lorneraCategories.value = NetworkRepository.getSeoulLorneraCategories().data?.lorneraCategories
        }
    }

    fun loadNotices() {
        viewModelScope.launch job@ {
            // Skips a call made while an earlier one is still waiting. The check and the set run
            // before the first suspension, so a second launch sees the flag already true.
            if (isPending) return@job
            isPending = true
            _notices.value = NetworkRepository.getSeoulChildCareNotices(0).data
            isPending = false
        }
    }

    fun loadMyInfo() {
        viewModelScope.launch {
            _myInfo.value = NetworkRepository.getSeoulChildCareMyInfo().data
        }
    }
}
