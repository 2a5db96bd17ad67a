/*
 * Holds the state for the KB contract form: the chosen ticket, the category list, the tickets, the
 * applicant and the bundle. The two fetch methods run in viewModelScope and write their results
 * into the backing LiveData, and the screen observes the read-only views. Applicant data goes
 * through SingleLiveData, and the other values use plain MutableLiveData. selectDate is derived
 * from selectedActiveTicket each time it is read.
 */
package com.lornera.lornera_android.parents.write_contract.kb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.LorneraCategoryInfo
import com.lornera.lornera_android.core.model.KBApplicantInfo
import com.lornera.lornera_android.core.model.KBTicketBundleInfo
import com.lornera.lornera_android.core.model.KBTicketInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils

import kotlinx.coroutines.launch

class WriteKBContractViewModel : ViewModel() {

    // 선택된 활성 티켓
    var selectedActiveTicket: KBTicketInfo? = null

    // 도봄 프로그램 목록
    private val _lorneraCategories by lazy { MutableLiveData<Array<LorneraCategoryInfo>>() }
    val lorneraCategories: LiveData<Array<LorneraCategoryInfo>> get() = _lorneraCategories

    // 해당 계정의 티켓 정보
    private val _tickets by lazy { MutableLiveData<Array<KBTicketInfo>>() }
    val tickets: LiveData<Array<KBTicketInfo>> get() = _tickets

    // 해당 계정의 지원자 정보
    private val _applicantInfo by lazy { SingleLiveData<KBApplicantInfo>() }
    val applicantInfo: LiveData<KBApplicantInfo> get() = _applicantInfo

    // 해당 계정의 묶음 정보
    private val _bundleInfo by lazy { MutableLiveData<KBTicketBundleInfo>() }
    val bundleInfo: LiveData<KBTicketBundleInfo> get() = _bundleInfo

    /**
     * With no ticket chosen, this is the first day of the current month. With a ticket chosen, it
     * is that ticket's availableContractStartAt formatted as a full date.
     */
    val selectDate: String
        get() = if (selectedActiveTicket == null) {
            DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-01")
        } else DateUtils.getDateWithFormat(selectedActiveTicket!!.availableContractStartAt, "yyyy-MM-dd")
        
    fun fetchLorneraCategories() {
        viewModelScope.launch {
            // If the response has no data, the value is set to null and observers receive null.
            _lorneraCategories.value =
                NetworkRepository.getKBLorneraCategories().data?.lorneraCategories
        }
    }

    fun fetchMyInfo() {
        viewModelScope.launch {
            // A single response fills three values. If data is null, all three are set to null.
            NetworkRepository.fetchMyKBInfo().data.apply {
                _applicantInfo.value = this?.applicantInfo
                _tickets.value = this?.tickets
                _bundleInfo.value = this?.ticketBundle
            }
        }
    }
}
