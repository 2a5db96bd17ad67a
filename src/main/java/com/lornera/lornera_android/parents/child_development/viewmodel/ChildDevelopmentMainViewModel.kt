/*
 * Loads the parent's baby list and the recent growth spec of one selected baby from
 * NetworkRepository, and exposes both to the UI through LiveData. getPageInfo and getBabyList each
 * fetch the list and then pick selectedBaby. They keep the current selection if that baby is still
 * listed, otherwise they fall back to a stored preference index or to the first non-pregnant
 * entry. Each then fetches that baby's recent spec and fires callFinish. refreshPage fetches only
 * the spec for a given index.
 */
package com.lornera.lornera_android.parents.child_development.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.BabySpecChartInfo
import com.lornera.lornera_android.core.model.BabyTotalSpecRecentInfo
import com.lornera.lornera_android.core.model.GrowthTicketInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ChildDevelopmentMainViewModel : ViewModel() {

    /**
     * Handles of the two loading coroutines. Each loader cancels both before starting, so an older
     * response cannot overwrite selectedBaby or the LiveData after a newer load begins.
     */
    private var pageInfoCall: Job? = null
    private var babyListCall: Job? = null

    private val _babyList by lazy {
        MutableLiveData<Array<BabyInfoModel>>()
    }

    private val _totalRecentSpecInfo by lazy {
        MutableLiveData<BabyTotalSpecRecentInfo>()
    }

    private val _callFinish by lazy {
        SingleLiveData<Unit>()
    }

    private val _availableTicketList by lazy {
        MutableLiveData<Array<GrowthTicketInfo>>()
    }

    private val _chartBabySpecForHeight by lazy {
        MutableLiveData<Array<BabySpecChartInfo>>()
    }

    /**
     * Persists between loads. When it is set, the next load keeps the baby with the same idx if it
     * is still listed, and otherwise falls back as in the null case.
     */
    var selectedBaby: BabyInfoModel? = null
    val babyList: LiveData<Array<BabyInfoModel>> get() = _babyList
    val totalRecentSpecInfo: LiveData<BabyTotalSpecRecentInfo> get() = _totalRecentSpecInfo
    val callFinish: LiveData<Unit> get() = _callFinish
    val availableTicketList: LiveData<Array<GrowthTicketInfo>> get() = _availableTicketList

    fun getPageInfo(context : Context) {
        babyListCall?.cancel()
        pageInfoCall?.cancel()
        pageInfoCall = viewModelScope.launch {
            val babyListRequest = async {
                NetworkRepository.getParentsBabyList()
            }
            // awaitAll on a single deferred only suspends until that request finishes, and the
            // following await just reads its result.
            awaitAll(babyListRequest)
            val result = babyListRequest.await()
            val babyList = result.data?.babyList
            // Only entries with isPregnant == 0 can become the fallback selection, while pregnant
            // entries stay in the published list.
            val postBabyList = babyList?.filter { it.isPregnant == 0 }
            // For example, if the stored index is 7 but baby 7 has isPregnant == 1, it is skipped
            // and the first non-pregnant baby is selected. An unmatched index falls back the same
            // way.
            selectedBaby = if (selectedBaby == null) {
                val idx =
                    PreferenceUtils.getInt(context, "childDevelopmentSelectBabyIdxKey")
                val tmpSelectBaby =
                    babyList?.firstOrNull { it.idx.toInt() == idx && it.isPregnant == 0 }
                tmpSelectBaby ?: postBabyList?.firstOrNull()
            } else {
                babyList?.firstOrNull { it.idx.toInt() == selectedBaby!!.idx.toInt() }
                    ?: postBabyList?.firstOrNull()
            }
            // The list is published here before the spec request, whereas getBabyList publishes it
            // only after the spec result arrives.
            _babyList.value = babyList
            // When no baby is eligible (null or empty list, or only pregnant entries), the spec
            // info is cleared and callFinish still fires, so observers stop waiting.
            if (selectedBaby == null) {
                _totalRecentSpecInfo.value = null
                _callFinish.value = Unit
                return@launch
            }
            val totalSpecRecentRequest = async {
                NetworkRepository.getTotalRecentBabySpec(selectedBaby?.idx?.toInt() ?: -1)
            }
            awaitAll(totalSpecRecentRequest)
            val totalSpecRecentResult = totalSpecRecentRequest.await()
            val totalSpecRecentInfo = totalSpecRecentResult.data
            _totalRecentSpecInfo.value = totalSpecRecentInfo
            _callFinish.value = Unit
        }
    }

    /**
     * This request is not kept in a Job, so neither loader cancels it and it may overlap them. It
     * fetches the spec for bidx without changing selectedBaby.
     */
    fun refreshPage(bidx : Int) {
        viewModelScope.launch {
            val totalSpecRecentRequest = async {
                NetworkRepository.getTotalRecentBabySpec(bidx)
            }
            awaitAll(totalSpecRecentRequest)
            val totalSpecRecentResult = totalSpecRecentRequest.await()
            val totalSpecRecentInfo = totalSpecRecentResult.data
            _totalRecentSpecInfo.value = totalSpecRecentInfo
            _callFinish.value = Unit
        }
    }

    /**
     * Uses the same selection rules as getPageInfo but posts the baby list together with the spec
     * result, so observers see both at once.
     */
    fun getBabyList(context : Context) {
        pageInfoCall?.cancel()
        babyListCall?.cancel()
        babyListCall = viewModelScope.launch {
            val babyListResult = NetworkRepository.getParentsBabyList()
            val babyList = babyListResult.data?.babyList
            val postBabyList = babyList?.filter { it.isPregnant == 0 }
            selectedBaby = if (selectedBaby == null) {
                val idx =
                    PreferenceUtils.getInt(context, "childDevelopmentSelectBabyIdxKey")
                val tmpSelectBaby =
                    babyList?.firstOrNull { it.idx.toInt() == idx && it.isPregnant == 0 }
                tmpSelectBaby ?: postBabyList?.firstOrNull()
            } else {
                babyList?.firstOrNull { it.idx.toInt() == selectedBaby!!.idx.toInt() }
                    ?: postBabyList?.firstOrNull()
            }
            if (selectedBaby == null) {
                _totalRecentSpecInfo.value = null
                _babyList.value = babyList
                _callFinish.value = Unit
                return@launch
            }
            val totalSpecRecentRequest = async {
                NetworkRepository.getTotalRecentBabySpec(selectedBaby?.idx?.toInt() ?: -1)
            }
            awaitAll(totalSpecRecentRequest)
            val totalSpecRecentResult = totalSpecRecentRequest.await()
            val totalSpecRecentInfo = totalSpecRecentResult.data
            _totalRecentSpecInfo.value = totalSpecRecentInfo
            _babyList.value = babyList
            _callFinish.value = Unit
        }
    }

    // Picks the first entry of the current month and, if present, the latest entry on another date before it
    private fun filterByDate(data: Array<BabySpecChartInfo>): Array<BabySpecChartInfo>? {
        val result = mutableListOf<BabySpecChartInfo>()
        // Finds the first entry, in array order, whose specDate falls in the current year and
        // month. Without one, the method returns null.
        val firstDate = data.firstOrNull {
            DateUtils.getDateWithFormat(
                "${it.specDate} 00:00:00",
                "yyyy-MM"
            ) ==
                    DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM")
        }
        firstDate ?: return null
        // Collects every entry whose day differs from firstDate's day, whatever its month,
        // comparing midnight timestamps.
        val secondDate = data.filter {
            DateUtils.getTimeStampFromDate(
                "${it.specDate} 00:00:00"
            ) != DateUtils.getTimeStampFromDate(
                "${firstDate.specDate} 00:00:00"
            )
        }
        if (secondDate.isEmpty()) {
            result.add(firstDate)
            return result.toTypedArray()
        }
        // The list is not empty at this point, so maxByOrNull returns an entry. The result holds
        // that latest other-day entry first and firstDate second.
        result.add(secondDate.maxByOrNull {
            DateUtils.getTimeStampFromDate(
                "${it.specDate} 00:00:00"
            )
        }!!)
        result.add(firstDate)
        return result.toTypedArray()
    }


}
