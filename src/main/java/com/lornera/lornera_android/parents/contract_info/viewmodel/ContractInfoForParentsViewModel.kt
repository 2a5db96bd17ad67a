/*
 * Backs the parent-side contract info screen: each public method launches a coroutine on
 * viewModelScope, calls NetworkRepository and pushes the response data into a private LiveData
 * exposed read-only. Contract details go to a regular MutableLiveData, which keeps its last value,
 * while manuals, cards, unavailable messages and card-change results use SingleLiveData. The two
 * contract loaders may make a second request for holidays before publishing. The isPending flag is
 * shared by fetchMatchingUnavailableMessage and changePaymentCard, so only one of those two
 * requests runs at a time.
 */
package com.lornera.lornera_android.parents.contract_info.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.ContractDefaultResponseModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ContractOneDayInfoResponseModel
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.utils.DateUtils

import kotlinx.coroutines.launch

class ContractInfoForParentsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set and cleared only inside the coroutines of fetchMatchingUnavailableMessage and
     * changePaymentCard, so while either is in flight, a call to either method is dropped rather
     * than queued.
     */
    private var isPending = false

    /**
     * First is the response resCode and second its data, which may be null.
     */
    private val _unavailableMessage : SingleLiveData<Pair<Int, UnavailableMessage?>> by lazy { SingleLiveData() }
    val unavailableMessage : LiveData<Pair<Int, UnavailableMessage?>>
        get() = _unavailableMessage

    private val _contractInfo : MutableLiveData<ContractInfoModel?> by lazy { MutableLiveData() }
    val contractInfo : LiveData<ContractInfoModel?>
        get() = _contractInfo

    private val _chatBotOpenStatus : SingleLiveData<Triple<Int, String, ContractInfoModel?>> by lazy { SingleLiveData() }
    val chatBotOpenStatus : LiveData<Triple<Int, String, ContractInfoModel?>>
        get() = _chatBotOpenStatus

    private val _basicManuals : SingleLiveData<Array<CleaningServiceManualInfo>?> by lazy { SingleLiveData() }
    val basicManuals : LiveData<Array<CleaningServiceManualInfo>?>
        get() = _basicManuals

    // 카드 목록 조회
    private val _cardList : SingleLiveData<Array<PaymentCardModel>?> by lazy { SingleLiveData() }
    val cardList : LiveData<Array<PaymentCardModel>?>
        get() = _cardList

    // 카드 변경 결과
    private val _changePaymentCardResult : SingleLiveData<Int?> by lazy { SingleLiveData() }
    val changePaymentCardResult : LiveData<Int?>
        get() = _changePaymentCardResult

    private val _extraManuals : SingleLiveData<Array<CleaningServiceManualInfo>?> by lazy { SingleLiveData() }
    val extraManuals : LiveData<Array<CleaningServiceManualInfo>?>
        get() = _extraManuals

    /**
     * Loads a one-day contract, then publishes it only after any holiday lookup has finished, so
     * observers never see a daycare contract without its holidays.
     */
    fun getContractOneDayInfo(cidx: Int) {
        viewModelScope.launch {
            val response = NetworkRepository.getContractInfo(cidx)
            val data : ContractOneDayInfoResponseModel? = response.data
            val contractInfo: ContractInfoModel? = data?.contractInfo
            // Both branches return the same object, and only the daycare branch fills in holidays.
            // A null contract publishes null.
            _contractInfo.value = contractInfo?.let {
                if (it.isSeoulContract == 1 && it.seoulChildcareApplicantInfo?.isUsingDaycare == 1) {
                    // The holiday year comes from the contract startDate only, so holidays outside
                    // that year are not fetched.
                    val year = DateUtils.getYear(it.startDate)
                    // 연도별 공휴일 가져오기
                    val holidayResponse = NetworkRepository.getHolidayList(year)
                    // 공휴일 정보 할당
                    contractInfo.holidays = holidayResponse.data
                    contractInfo
                } else {
                    contractInfo
                }
            }
        }
    }

    /**
     * Same flow as getContractOneDayInfo, but it reads from getContractLongInfo, whose response is
     * a ContractDefaultResponseModel.
     */
    fun getContractInfo(cidx: Int) {
        viewModelScope.launch {
            val response = NetworkRepository.getContractLongInfo(cidx)
            val data : ContractDefaultResponseModel? = response.data
            val contractInfo: ContractInfoModel? = data?.contractInfo
            _contractInfo.value = contractInfo?.let {
                if (it.isSeoulContract == 1 && it.seoulChildcareApplicantInfo?.isUsingDaycare == 1) {
                    val year = DateUtils.getYear(it.startDate)
                    // 연도별 공휴일 가져오기
                    val holidayResponse = NetworkRepository.getHolidayList(year)
                    // 공휴일 정보 할당
                    contractInfo.holidays = holidayResponse.data
                    contractInfo
                } else {
                    contractInfo
                }
            }
        }
    }

    fun fetchMatchingUnavailableMessage(cidx: Int, contractType: Int) {
        viewModelScope.launch {
            if (isPending) return@launch

            isPending = true
            // Types 0 and 4 count as short, so the request flag is 0. Any other type, for example
            // 2, sends 1.
            val isLongContract = contractType != 0 && contractType != 4
            val newModel = NetworkRepository.fetchMatchingUnavailableMessage(if (isLongContract) 1 else 0, cidx)
            // Published even when data is null, so observers can branch on resCode.
            _unavailableMessage.value = Pair(newModel.resCode, newModel.data)
            isPending = false
        }
    }

    /**
     * The checks run in order, so when both flags are true, the original Seoul manuals win over
     * the 2025 ones.
     */
    fun getBasicManuals(isOriginalSeoulCleaning: Boolean, isNewSeoulCleaning: Boolean) {
        viewModelScope.launch {
            val response = if (isOriginalSeoulCleaning) {
                NetworkRepository.getSeoulCleaningServiceBasicManuals()
            } else if (isNewSeoulCleaning) {
                NetworkRepository.get2025SeoulCleaningServiceBasicManuals()
            } else {
                NetworkRepository.getCleaningServiceBasicManuals()
            }

            // Null data is passed through to observers unchanged.
            _basicManuals.value = response.data
        }
    }

    fun getPaymentCardList() {
        viewModelScope.launch {
            val response = NetworkRepository.getPaymentCardList()

            _cardList.value = response.data
        }
    }

    /**
     * Only type 0 selects the one-day endpoint. Every other value, including unexpected ones, goes
     * to the periodic endpoint.
     */
    fun getExtraManuals(cidx: Int, type: Int) { // 추가
        viewModelScope.launch {
            val response =
                if (type == 0) { // 원데이
                    NetworkRepository.getOnedayCleaningServiceExtraManualsFromCidx(cidx)
                } else { // 정기
                    NetworkRepository.getPeriodicCleaningServiceExtraManualsFromCidx(cidx)
                }
            _extraManuals.value = response.data
        }
    }

    // 카드 변경 --------------------------------------------------------------------------------------------------
    fun changePaymentCard(cidx: Int, customerUid: String) {
        // Uses the same isPending guard as fetchMatchingUnavailableMessage, so a pending
        // unavailable-message fetch causes this call to be skipped.
        viewModelScope.launch {
            if (isPending) return@launch

            isPending = true
            val response = NetworkRepository.modifyContractPaymentCard(cidx, customerUid)
            // Only resCode is exposed, and observers decide success from it.
            _changePaymentCardResult.value = response.resCode
            isPending = false
        }
    }
}
