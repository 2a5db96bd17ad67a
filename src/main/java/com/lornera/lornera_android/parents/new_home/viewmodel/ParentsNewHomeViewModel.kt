/*
 * Holds the parents' home screen state as LiveData and fills it from network calls run in
 * viewModelScope. getPageInfo starts thirteen calls in parallel and waits for all of them. It then
 * writes every result and emits apiCallFinish last. getPageInfoForReCreatedView repeats only the
 * banner and night letter part, while getAdditionalInfo re-reads four counters together and the
 * fetch methods each refresh a single value. Each private mutable holder is exposed only through a
 * read-only LiveData getter, so only this class writes to it.
 */
package com.lornera.lornera_android.parents.new_home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.HomepageReviewModel
import com.lornera.lornera_android.core.model.NightLetterSubscribeInfo
import com.lornera.lornera_android.core.model.ParentsHomeFeatureMenuInfo
import com.lornera.lornera_android.core.model.RecommendSitterModel
import com.lornera.lornera_android.core.model.UpdateNewsInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import java.util.Arrays
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ParentsNewHomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each holder is created lazily on first access and starts with no value, so an observer gets
     * no callback until the first assignment; a later null assignment does reach observers and
     * clears what they show.
     */
    private val _recommendSitterList: MutableLiveData<Array<RecommendSitterModel>?> by lazy { MutableLiveData() }
    val recommendSitterList: LiveData<Array<RecommendSitterModel>?>
        get() = _recommendSitterList

    private val _reviewList: MutableLiveData<Array<HomepageReviewModel>?> by lazy { MutableLiveData() }
    val reviewList: LiveData<Array<HomepageReviewModel>?>
        get() = _reviewList

    /**
     * Written after every other value of a load has been set, so an observer reacting to it can
     * read the other LiveData values for that load; getAdditionalInfo and the single fetch methods
     * never emit it.
     */
    private val _apiCallFinish: SingleLiveData<Unit> by lazy { SingleLiveData() }
    val apiCallFinish: LiveData<Unit>
        get() = _apiCallFinish

    private val _bannerList: MutableLiveData<Array<SmartBannerModel>?> by lazy { MutableLiveData() }
    val bannerList: LiveData<Array<SmartBannerModel>?>
        get() = _bannerList

    private val _babyInfo: MutableLiveData<BabyInfoModel?> by lazy { MutableLiveData() }
    val babyInfo: LiveData<BabyInfoModel?>
        get() = _babyInfo

    private val _nightLetterSubscribeInfo: MutableLiveData<NightLetterSubscribeInfo?> by lazy { MutableLiveData() }
    val nightLetterSubscribeInfo: LiveData<NightLetterSubscribeInfo?>
        get() = _nightLetterSubscribeInfo

    private val _updateNews: MutableLiveData<Array<UpdateNewsInfo>?> by lazy { MutableLiveData() }
    val updateNews: LiveData<Array<UpdateNewsInfo>?>
        get() = _updateNews

    private val _featureMenuInfo: MutableLiveData<Array<ParentsHomeFeatureMenuInfo>?> by lazy { MutableLiveData() }
    val parentsHomeFeatureMenuInfo: LiveData<Array<ParentsHomeFeatureMenuInfo>?>
        get() = _featureMenuInfo

    /**
     * Both writers turn a missing cash value into 0L, so after a finished call this holds a number
     * and not null.
     */
    private val _moneyBalance: MutableLiveData<Long?> by lazy { MutableLiveData() }
    val moneyBalance: LiveData<Long?>
        get() = _moneyBalance

    private val _unreadSitterCount: SingleLiveData<Int> by lazy { SingleLiveData() }
    val unreadSitterCount: LiveData<Int>
        get() = _unreadSitterCount

    private val _isActivatedKBUser: SingleLiveData<Boolean> by lazy { SingleLiveData() }
    val isActivatedKBUser: LiveData<Boolean>
        get() = _isActivatedKBUser

    private val _editableContractCount: SingleLiveData<Int> by lazy { SingleLiveData() }
    val editableContractCount: LiveData<Int>
        get() = _editableContractCount

    private val _notConfirmedContracts: SingleLiveData<Array<ContractInfoModel>?> by lazy { SingleLiveData() }
    val notConfirmedContracts: LiveData<Array<ContractInfoModel>?>
        get() = _notConfirmedContracts

    private val _editableContracts: SingleLiveData<Array<ContractInfoModel>?> by lazy { SingleLiveData() }
    val editableContracts: LiveData<Array<ContractInfoModel>?>
        get() = _editableContracts

    /**
     * Like the other counters, a missing response body is stored as 0 by both getPageInfo and
     * getAdditionalInfo.
     */
    private val _commuteRecordPendingCount: MutableLiveData<Int?> by lazy { MutableLiveData() }
    val commuteRecordPendingCount: LiveData<Int?>
        get() = _commuteRecordPendingCount

    private val _preApplicationStatus: MutableLiveData<Int?> by lazy { MutableLiveData() }
    val preApplicationStatus: LiveData<Int?>
        get() = _preApplicationStatus

    private val _newSeoulTicketCount : MutableLiveData<Int?> by lazy { MutableLiveData() }
    val newSeoulTicketCount : LiveData<Int?>
        get() = _newSeoulTicketCount

    //최초 페이지 정보 불러올 때 호출
    fun getPageInfo(minVersion: String) {
        // Converts the screen width from pixels to dp and scales it by 1.5 to get the banner
        // request count; for example 1080 px at density 2.75 is about 392.7 dp, times 1.5 gives
        // 589.09, truncated to 589.
        val getListCount = (getApplication<Application>().resources.displayMetrics.widthPixels.toFloat() / getApplication<Application>().resources.displayMetrics.density * 1.5F).toInt()
        // viewModelScope runs on the main dispatcher, which is why the results below can be set
        // with .value, and the whole load is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val bannerInfo = async {
                pageInfoBannerListCall(getListCount, minVersion)
            }
            val recommendSitterListInfo = async {
                RecommendSitterListCall()()
            }
            val reviewListInfo = async {
                ReviewListCall()()
            }
            val nightLetterInfo = async {
                nightLetterInfoCall()
            }
            val updateNewsInfo = async {
                UpdateNewsCall()()
            }
            val featureMenuInfo = async {
                pageInfoFeatureMenuCall()
            }
            val unreadSitterCount = async {
                UnreadSitterCountCall()()
            }
            val editableContractCount = async {
                pageInfoEditableContractCountCall()
            }
            val pendingRecordCount = async {
                pageInfoCommuteRecordPendingCountCall()
            }
            val activatedKBUser = async {
                pageInfoActivationStatusCall()
            }
            val newSeoulTicketInfo = async {
                NewSeoulTicketCountCall()()
            }
            val moneyInfo = async {
                MoneyBalanceCall()()
            }
            val preApplicationStatusInfo = async {
                PreApplicationCall()()
            }
            // If any call throws, awaitAll rethrows and this coroutine ends before anything below
            // runs, so no value is written and apiCallFinish is not emitted; after it returns,
            // each await() below returns the stored result at once.
            awaitAll(
                bannerInfo,
                recommendSitterListInfo,
                reviewListInfo,
                nightLetterInfo,
                updateNewsInfo,
                featureMenuInfo,
                unreadSitterCount,
                pendingRecordCount,
                editableContractCount,
                activatedKBUser,
                newSeoulTicketInfo,
                moneyInfo,
                preApplicationStatusInfo
            )
            //배너가 없으면 기본 배너 사용
            _bannerList.value = if(bannerInfo.await().data?.isNotEmpty() == true)
                bannerInfo.await().data else getDefaultBannerList()

            _recommendSitterList.value = recommendSitterListInfo.await().data?.recommandList
            _reviewList.value = reviewListInfo.await().data?.reviewList
            _nightLetterSubscribeInfo.value = nightLetterInfo.await().data
            _updateNews.value = updateNewsInfo.await().data
            _featureMenuInfo.value = featureMenuInfo.await().data
            // A missing body or field falls back to 0 here and in the counters below, so these
            // observers see a number and not null.
            _unreadSitterCount.value = unreadSitterCount.await().data?.unreadSitterCount ?: 0
            _editableContractCount.value = editableContractCount.await().data?.editableContractCount ?: 0
            _commuteRecordPendingCount.value = pendingRecordCount.await().data ?: 0
            // Only a result code of exactly 0 counts as activated; any other code gives false,
            // whatever the body holds.
            _isActivatedKBUser.value = activatedKBUser.await().resCode == 0
            _newSeoulTicketCount.value = newSeoulTicketInfo.await().data?.seoulGasCouponCount ?: 0
            _moneyBalance.value = moneyInfo.await().data?.myCash ?: 0L
            // Here a null status stays null. fetchPreApplicationStatus turns null into 0.
            _preApplicationStatus.value = preApplicationStatusInfo.await().data?.status

            // Must stay after every assignment above so that observers of apiCallFinish see the
            // whole page state.
            _apiCallFinish.value = Unit
        }

        // Runs in its own coroutine outside the awaitAll group, so babyInfo may arrive before or
        // after apiCallFinish, and a failure here does not stop the page load.
        getBabyRandomProfileImage()
    }

    //읽지 않은 시터 수, 수정 가능한 계약 수, 출퇴근 기록 대기 수, KB 활성화 여부 갱신
    fun getAdditionalInfo(){
        viewModelScope.launch {
            // Reuses the defaults of getPageInfo for these four values, but emits no
            // apiCallFinish, so observers only see the individual LiveData change.
            val unreadSitterCount = async { additionalInfoUnreadSitterCountCall() }
            val editableContractCount = async { additionalInfoEditableContractCountCall() }
            val pendingRecordCount = async { additionalInfoCommuteRecordPendingCountCall() }
            val activatedKBUser = async {
                additionalInfoActivationStatusCall()
            }

            awaitAll(unreadSitterCount, editableContractCount, pendingRecordCount, activatedKBUser)

            _unreadSitterCount.value = unreadSitterCount.await().data?.unreadSitterCount ?: 0
            _editableContractCount.value = editableContractCount.await().data?.editableContractCount ?: 0
            _commuteRecordPendingCount.value = pendingRecordCount.await().data ?: 0
            _isActivatedKBUser.value = activatedKBUser.await().resCode == 0
        }
    }

    //미수락 계약 정보 갱신
    fun fetchNotConfirmedContracts() {
        viewModelScope.launch {
            // The response data is stored as is, so a null body clears any previously shown
            // contracts.
            val contractInfo = NetworkRepository.getNotConfirmedContracts()
            _notConfirmedContracts.value = contractInfo.data
        }
    }

    //수정 가능한 계약 정보 갱신
    fun fetchEditableContracts() {
        viewModelScope.launch {
            val contractInfo = NetworkRepository.getEditableContracts()
            _editableContracts.value = contractInfo.data
        }
    }

    fun fetchNewSeoulTicketCount(){
        viewModelScope.launch {
            // Writes the same holder as getPageInfo, with the same fallback of 0 when the count is
            // missing.
            _newSeoulTicketCount.value = NetworkRepository.fetchNewSeoulTicketCount().data?.seoulGasCouponCount ?: 0
        }
    }

    //뷰 재생성 시 정보 갱신 호출
    fun getPageInfoForReCreatedView(minVersion: String) {
        // Same width-based request count as in getPageInfo.
        val getListCount = (getApplication<Application>().resources.displayMetrics.widthPixels.toFloat() / getApplication<Application>().resources.displayMetrics.density * 1.5F).toInt()
        viewModelScope.launch {
            val bannerInfo = async {
                BannerListCall(getListCount, minVersion)()
            }
            val nightLetterInfo = async {
                NightLetterInfoCall()()
            }

            awaitAll(bannerInfo, nightLetterInfo)
            //- 뷰모델에 저장된 값과 콜 결과값이 다를 시
            if (Arrays.hashCode(bannerInfo.await().data) != Arrays.hashCode(_bannerList.value)) {
                _bannerList.value = if(bannerInfo.await().data?.isNotEmpty() == true)
                    bannerInfo.await().data else getDefaultBannerList()
            }
            // The night letter info is always overwritten, even with null, unlike the banner list
            // above.
            _nightLetterSubscribeInfo.value = nightLetterInfo.await().data
            // Emitted after the banner and night letter values so observers see both; the other
            // page values keep what the earlier load stored.
            _apiCallFinish.value = Unit
        }

        getBabyRandomProfileImage()
    }

    //야간편지 알림여부
    fun fetchNightLetterSubscribeInfo() {
        viewModelScope.launch {
            val s = NetworkRepository.getNightLetterSubscribeInfo()
            _nightLetterSubscribeInfo.value = s.data
        }
    }

    // 내잔액 정보 가져옴
    fun getMyMoney() {
        viewModelScope.launch {
            val money = NetworkRepository.getMyMoneyInfo()
            _moneyBalance.value = money.data?.myCash ?: 0L
        }
    }

    //사전 신청서 현황 가져옴
    fun fetchPreApplicationStatus() {
        viewModelScope.launch {
            val s = NetworkRepository.getPreApplicationStatus()
            _preApplicationStatus.value = s.data?.status ?: 0
        }
    }

    private fun getBabyRandomProfileImage() {
        viewModelScope.launch {
            val result = NetworkRepository.getParentsBabyList().data
            // Keeps only babies whose profile thumbnail URI is non-empty and picks one at random;
            // a missing list or no qualifying baby yields null. For example, with three babies and
            // only one thumbnail, that one is always chosen.
            val babyProfile = result?.babyList?.filter{ !it.profileImage?.thumbnailUri.isNullOrEmpty()}?.run { if(isNotEmpty()) random() else null }
            // Assigned even when null, so a previously shown profile is cleared when none
            // qualifies.
            _babyInfo.value = babyProfile
        }
    }

    //default banner list
    private fun getDefaultBannerList() : Array<SmartBannerModel> {
        // Builds a new one-element array on each call, so every fallback assignment stores a fresh
        // array instance.
        return arrayOf(
            SmartBannerModel().apply {
                drawableId = R.drawable.ic_parents_new_home_default_banner1
                executeUrl = "lorneraPlus://parents/invite_friend"
                actionType = 0
            })
    }

    fun loggingTabMenuClick(tabPage: Int) {
        viewModelScope.launch {
            // Fire-and-forget: the result is not observed, and the send is cancelled with
            // viewModelScope if the ViewModel is cleared first.
            ParentsNewHomeLoggingDispatcher.sendTabMenuClickLog(tabPage)
        }
    }

    fun loggingBannerClick(bannerIdx: Int) {
        // Same fire-and-forget pattern as loggingTabMenuClick, passing the clicked banner index
        // straight through.
        viewModelScope.launch {
            ParentsNewHomeLoggingDispatcher.sendBannerClickLog(bannerIdx)
        }
    }

}
