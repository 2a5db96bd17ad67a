/*
 * Loads and holds a child's growth records for several tabs: all records, height, weight, head
 * size and BMI. getPageInfo sends every request in parallel and publishes the baby info, the
 * monthly record lists, the latest values and the chart series together. The other calls refresh
 * one slice each and read the baby held in _babyInfo, so they depend on getPageInfo having run
 * first. Each request group keeps its own Job, and a new call in a group cancels the one still
 * pending. Completion is signalled by posting Unit to callFinish, or to requireRefresh after a
 * page refresh.
 */
package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.BabySpecChartInfo
import com.lornera.lornera_android.core.model.BabySpecInfo
import com.lornera.lornera_android.core.model.BabySpecRecentInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * The SavedStateHandle is used only to keep the selected tab id; everything else is rebuilt from
 * the network.
 */
class ChildDevelopmentRecordHistoryViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Shared by getPageInfo and refreshPageInfo, so starting either one cancels a pending run of
     * the other.
     */
    private var pageInfoCall: Job? = null
    /**
     * One Job serves all four chart loaders, so asking for a weight chart cancels a height chart
     * request that has not finished.
     */
    private var chartCall: Job? = null
    /**
     * Used only by refreshMonthCalendar; it is separate from pageInfoCall, so a month switch does
     * not cancel a full page load.
     */
    private var monthCalendarCall: Job? = null

    /**
     * Read-only views of the backing fields below; observers subscribe here, and only code in this
     * module can write values.
     */
    val babyInfo: LiveData<BabyInfoModel> get() = _babyInfo
    val callFinish: LiveData<Unit> get() = _callFinish
    val babySpecInfoByMonthForAllPage: LiveData<Array<BabySpecInfo>> get() = _babySpecInfoByMonthForAllPage
    val babySpecInfoByMonthForHeightPage: LiveData<Array<BabySpecInfo>> get() = _babySpecInfoByMonthForHeightPage
    val babySpecInfoByMonthForWeightPage: LiveData<Array<BabySpecInfo>> get() = _babySpecInfoByMonthForWeightPage
    val babySpecInfoByMonthForHeadSizePage: LiveData<Array<BabySpecInfo>> get() = _babySpecInfoByMonthForHeadSizePage
    val sortedSpecInfoByMonthForAllPage: LiveData<Map<Int, List<BabySpecInfo>>> get() = _sortedSpecInfoByMonthForAllPage
    val sortedSpecInfoByMonthForHeightPage: LiveData<Map<Int, List<BabySpecInfo>>> get() = _sortedSpecInfoByMonthForHeightPage
    val sortedSpecInfoByMonthForWeightPage: LiveData<Map<Int, List<BabySpecInfo>>> get() = _sortedSpecInfoByMonthForWeightPage
    val sortedSpecInfoByMonthForHeadSizePage: LiveData<Map<Int, List<BabySpecInfo>>> get() = _sortedSpecInfoByMonthForHeadSizePage
    val recentBabySpecForBmi: LiveData<BabySpecRecentInfo> get() = _recentBabySpecForBmi
    val recentBabySpecForHeight: LiveData<BabySpecRecentInfo> get() = _recentBabySpecForHeight
    val recentBabySpecForWeight: LiveData<BabySpecRecentInfo> get() = _recentBabySpecForWeight
    val recentBabySpecForHeadSize: LiveData<BabySpecRecentInfo> get() = _recentBabySpecForHeadSize
    val chartBabySpecForBmi: LiveData<Array<BabySpecChartInfo>> get() = _chartBabySpecForBmi
    val chartBabySpecForHeight: LiveData<Array<BabySpecChartInfo>> get() = _chartBabySpecForHeight
    val chartBabySpecForWeight: LiveData<Array<BabySpecChartInfo>> get() = _chartBabySpecForWeight
    val chartBabySpecForHeadSize: LiveData<Array<BabySpecChartInfo>> get() = _chartBabySpecForHeadSize
    val requireRefresh: LiveData<Unit> get() = _requireRefresh

    /**
     * Each backing LiveData is created lazily on first access, through either its public getter or
     * code in this module.
     */
    private val _babyInfo by lazy { MutableLiveData<BabyInfoModel>() }

    internal val _callFinish by lazy { SingleLiveData<Unit>() }

    internal val _requireRefresh by lazy { SingleLiveData<Unit>() }

    /**
     * All four pages start from the same monthly list, but each has its own field so
     * refreshMonthCalendar can move one page to another month without touching the others.
     */
    internal val _babySpecInfoByMonthForAllPage by lazy { MutableLiveData<Array<BabySpecInfo>>() }

    internal val _babySpecInfoByMonthForHeightPage by lazy { MutableLiveData<Array<BabySpecInfo>>() }

    internal val _babySpecInfoByMonthForWeightPage by lazy { MutableLiveData<Array<BabySpecInfo>>() }

    internal val _babySpecInfoByMonthForHeadSizePage by lazy { MutableLiveData<Array<BabySpecInfo>>() }

    /**
     * Maps keyed by the month number that getMonthFromDate returns against the birth date; null
     * when there is no baby info or no records.
     */
    internal val _sortedSpecInfoByMonthForAllPage by lazy { MutableLiveData<Map<Int, List<BabySpecInfo>>>() }

    internal val _sortedSpecInfoByMonthForHeightPage by lazy { MutableLiveData<Map<Int, List<BabySpecInfo>>>() }

    internal val _sortedSpecInfoByMonthForWeightPage by lazy { MutableLiveData<Map<Int, List<BabySpecInfo>>>() }

    internal val _sortedSpecInfoByMonthForHeadSizePage by lazy { MutableLiveData<Map<Int, List<BabySpecInfo>>>() }

    internal val _recentBabySpecForBmi by lazy { MutableLiveData<BabySpecRecentInfo>() }

    internal val _recentBabySpecForHeight by lazy { MutableLiveData<BabySpecRecentInfo>() }

    internal val _recentBabySpecForWeight by lazy { MutableLiveData<BabySpecRecentInfo>() }

    internal val _recentBabySpecForHeadSize by lazy { MutableLiveData<BabySpecRecentInfo>() }

    /**
     * Chart series for each measure, first filled by getPageInfo and replaced by the matching
     * get*ChartData call.
     */
    internal val _chartBabySpecForBmi by lazy { MutableLiveData<Array<BabySpecChartInfo>>() }

    internal val _chartBabySpecForHeight by lazy { MutableLiveData<Array<BabySpecChartInfo>>() }

    internal val _chartBabySpecForWeight by lazy { MutableLiveData<Array<BabySpecChartInfo>>() }

    internal val _chartBabySpecForHeadSize by lazy { MutableLiveData<Array<BabySpecChartInfo>>() }

    /**
     * Each page's month starts as the current month in yyyy-MM form when the ViewModel is built;
     * nothing in this class changes it afterwards.
     */
    var allPageMonth: String = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM")

    var heightPageMonth: String = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM")

    var weightPageMonth: String = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM")

    var headSizePageMonth: String = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM")

    /**
     * Set only inside getPageInfo, once all responses are in; it stays false until then.
     */
    var supportBmi: Boolean = false

    /**
     * The chart period sent to getChartSpecInfo, "day" until a chart loader stores the caller's
     * choice.
     */
    var bmiChartType: String = "day"

    var heightChartType: String = "day"

    var weightChartType: String = "day"

    var headSizeChartType: String = "day"

    /**
     * Kept in SavedStateHandle under "menu_id", so the chosen tab survives the process being
     * recreated; -1 means none was saved yet.
     */
    var savedTabMenuId: Int
        get() = savedStateHandle.get<Int>("menu_id") ?: -1
        set(menuId) {
            savedStateHandle["menu_id"] = menuId
        }

    /**
     * Nothing in this class reads or writes this flag.
     */
    var showPercent = true

    /**
     * Full load for one child, where bidx is the child index sent with every request. All ten
     * results are written in one pass only after every request has returned.
     */
    fun getPageInfo(bidx: Int) {
        pageInfoCall?.cancel()
        pageInfoCall = viewModelScope.launch {
            // Each async starts at once inside the launched coroutine, so the ten requests run
            // concurrently instead of one after another.
            val babyInfoCall = async {
                NetworkRepository.getBabyInfo(bidx)
            }
            val babySpecInfoCall = async {
                // This always asks for the current month, not allPageMonth, so a reload returns
                // every page to this month.
                NetworkRepository.getBabySpecByMonth(
                    bidx,
                    DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM")
                )
            }
            val recentBabySpecForBmiCall = async {
                NetworkRepository.getRecentBabySpec(bidx, "bmi")
            }
            val recentBabySpecForHeightCall = async {
                NetworkRepository.getRecentBabySpec(bidx, "height")
            }
            val recentBabySpecForWeightCall = async {
                NetworkRepository.getRecentBabySpec(bidx, "weight")
            }
            val recentBabySpecForHeadSizeCall = async {
                NetworkRepository.getRecentBabySpec(bidx, "head_size")
            }
            val chartBabySpecForBmiCall = async {
                NetworkRepository.getChartSpecInfo(bidx, bmiChartType, "bmi")
            }
            val chartBabySpecForHeightCall = async {
                NetworkRepository.getChartSpecInfo(bidx, heightChartType, "height")
            }
            val chartBabySpecForWeightCall = async {
                NetworkRepository.getChartSpecInfo(bidx, weightChartType, "weight")
            }
            val chartBabySpecForHeadSizeCall = async {
                NetworkRepository.getChartSpecInfo(bidx, headSizeChartType, "head_size")
            }
            // Suspends until all ten finish; if any of them throws, the coroutine ends here and no
            // LiveData below is updated.
            awaitAll(
                babyInfoCall,
                babySpecInfoCall,
                recentBabySpecForBmiCall,
                recentBabySpecForHeightCall,
                recentBabySpecForWeightCall,
                recentBabySpecForHeadSizeCall,
                chartBabySpecForBmiCall,
                chartBabySpecForHeightCall,
                chartBabySpecForWeightCall,
                chartBabySpecForHeadSizeCall
            )

            // Each Deferred is already complete after awaitAll, so these awaits only unwrap the
            // results.
            val babyInfoResponse = babyInfoCall.await()
            val babySpecResponse = babySpecInfoCall.await()
            val recentBabySpecForBmiResponse = recentBabySpecForBmiCall.await()
            val recentBabySpecForHeightResponse = recentBabySpecForHeightCall.await()
            val recentBabySpecForWeightResponse = recentBabySpecForWeightCall.await()
            val recentBabySpecForHeadSizeResponse = recentBabySpecForHeadSizeCall.await()
            val chartBabySpecForBmiResponse = chartBabySpecForBmiCall.await()
            val chartBabySpecForHeightResponse = chartBabySpecForHeightCall.await()
            val chartBabySpecForWeightResponse = chartBabySpecForWeightCall.await()
            val chartBabySpecForHeadSizeResponse = chartBabySpecForHeadSizeCall.await()

            // Any response with null data publishes null, and observers have to handle that.
            _babyInfo.value = babyInfoResponse.data?.babyInfo
            _babySpecInfoByMonthForAllPage.value = babySpecResponse.data
            _babySpecInfoByMonthForHeightPage.value = babySpecResponse.data
            _babySpecInfoByMonthForWeightPage.value = babySpecResponse.data
            _babySpecInfoByMonthForHeadSizePage.value = babySpecResponse.data
            // Each page gets its own map from its own sortBabySpecByMonth call; the contents are
            // equal, but later month changes replace them one at a time.
            _sortedSpecInfoByMonthForAllPage.value =
                sortBabySpecByMonth(babyInfoResponse.data?.babyInfo, babySpecResponse.data)
            _sortedSpecInfoByMonthForHeightPage.value =
                sortBabySpecByMonth(babyInfoResponse.data?.babyInfo, babySpecResponse.data)
            _sortedSpecInfoByMonthForWeightPage.value =
                sortBabySpecByMonth(babyInfoResponse.data?.babyInfo, babySpecResponse.data)
            _sortedSpecInfoByMonthForHeadSizePage.value =
                sortBabySpecByMonth(babyInfoResponse.data?.babyInfo, babySpecResponse.data)

            // BMI is shown when there is no BMI chart data, or when the recent BMI call did not answer with code 1
            supportBmi = if (chartBabySpecForBmiResponse.data.isNullOrEmpty()) {
                // An empty or null BMI chart turns BMI support on whatever resCode the recent-BMI
                // call returned.
                true
            } else {
                // Example: the BMI chart has points and resCode is 1, so supportBmi is false; with
                // resCode 0 it would be true.
                recentBabySpecForBmiResponse.resCode != 1
            }

            _recentBabySpecForBmi.value = recentBabySpecForBmiResponse.data
            _recentBabySpecForHeight.value = recentBabySpecForHeightResponse.data
            _recentBabySpecForWeight.value = recentBabySpecForWeightResponse.data
            _recentBabySpecForHeadSize.value = recentBabySpecForHeadSizeResponse.data

            _chartBabySpecForBmi.value = chartBabySpecForBmiResponse.data
            _chartBabySpecForHeight.value = chartBabySpecForHeightResponse.data
            _chartBabySpecForWeight.value = chartBabySpecForWeightResponse.data
            _chartBabySpecForHeadSize.value = chartBabySpecForHeadSizeResponse.data

            // Sent last, so observers reacting to it can read every value set above.
            _callFinish.value = Unit
        }
    }

    /**
     * Reloads the monthly lists of all four pages for the given month. It groups them with the
     * baby already held, so if getPageInfo has not published a baby the sorted maps become null.
     */
    fun refreshPageInfo(bidx: Int, date: String) {
        pageInfoCall?.cancel()
        pageInfoCall = viewModelScope.launch {
            val response = NetworkRepository.getBabySpecByMonth(bidx, date)
            _babySpecInfoByMonthForAllPage.value = response.data
            _babySpecInfoByMonthForHeightPage.value = response.data
            _babySpecInfoByMonthForWeightPage.value = response.data
            _babySpecInfoByMonthForHeadSizePage.value = response.data
            _sortedSpecInfoByMonthForAllPage.value = sortBabySpecByMonth(_babyInfo.value, response.data)
            _sortedSpecInfoByMonthForHeightPage.value = sortBabySpecByMonth(_babyInfo.value, response.data)
            _sortedSpecInfoByMonthForWeightPage.value = sortBabySpecByMonth(_babyInfo.value, response.data)
            _sortedSpecInfoByMonthForHeadSizePage.value = sortBabySpecByMonth(_babyInfo.value, response.data)
            // Uses requireRefresh rather than callFinish, so observers can tell this reload apart
            // from the other loads.
            _requireRefresh.value = Unit
        }
    }

    /**
     * Reloads only the height chart. If no baby info is loaded the block is skipped entirely: the
     * chart type is not stored and callFinish is not sent.
     */
    fun getHeightChartData(chartType: String) {
        chartCall?.cancel()
        chartCall = viewModelScope.launch {
            _babyInfo.value?.apply {
                heightChartType = chartType
                // The request uses the child index from the loaded baby info, not a caller
                // argument.
                val response = NetworkRepository.getChartSpecInfo(this.idx.toInt(), heightChartType, "height")
                _chartBabySpecForHeight.value = response.data
                _callFinish.value = Unit
            }
        }
    }

    /**
     * Same flow as getHeightChartData, for weight.
     */
    fun getWeightChartData(chartType: String) {
        chartCall?.cancel()
        chartCall = viewModelScope.launch {
            _babyInfo.value?.apply {
                weightChartType = chartType
                val response = NetworkRepository.getChartSpecInfo(this.idx.toInt(), weightChartType, "weight")
                _chartBabySpecForWeight.value = response.data
                _callFinish.value = Unit
            }
        }
    }

    /**
     * Same flow as getHeightChartData, for head size.
     */
    fun getHeadSizeChartData(chartType: String) {
        chartCall?.cancel()
        chartCall = viewModelScope.launch {
            _babyInfo.value?.apply {
                headSizeChartType = chartType
                val response =
                    NetworkRepository.getChartSpecInfo(this.idx.toInt(), headSizeChartType, "head_size")
                _chartBabySpecForHeadSize.value = response.data
                _callFinish.value = Unit
            }
        }
    }

    /**
     * Same flow as getHeightChartData, for BMI; it does not recompute supportBmi.
     */
    fun getBmiChartData(chartType: String) {
        chartCall?.cancel()
        chartCall = viewModelScope.launch {
            _babyInfo.value?.apply {
                bmiChartType = chartType
                val response = NetworkRepository.getChartSpecInfo(this.idx.toInt(), bmiChartType, "bmi")
                _chartBabySpecForBmi.value = response.data
                _callFinish.value = Unit
            }
        }
    }

    /**
     * Loads one page's records for a month. If no baby is loaded the request goes out with index
     * -1, and the sorted map comes out null.
     */
    fun refreshMonthCalendar(type: Int, month: String) {
        monthCalendarCall?.cancel()
        monthCalendarCall = viewModelScope.launch {
            val response = NetworkRepository.getBabySpecByMonth(_babyInfo.value?.idx?.toInt() ?: -1, month)
            // 0: all, 1: height, 2: weight, 3: head size page
            when (type) {
                0 -> {
                    _babySpecInfoByMonthForAllPage.value = response.data
                    _sortedSpecInfoByMonthForAllPage.value =
                        sortBabySpecByMonth(_babyInfo.value, response.data)
                }
                1 -> {
                    _babySpecInfoByMonthForHeightPage.value = response.data
                    _sortedSpecInfoByMonthForHeightPage.value =
                        sortBabySpecByMonth(_babyInfo.value, response.data)
                }
                2 -> {
                    _babySpecInfoByMonthForWeightPage.value = response.data
                    _sortedSpecInfoByMonthForWeightPage.value =
                        sortBabySpecByMonth(_babyInfo.value, response.data)
                }
                3 -> {
                    _babySpecInfoByMonthForHeadSizePage.value = response.data
                    _sortedSpecInfoByMonthForHeadSizePage.value =
                        sortBabySpecByMonth(_babyInfo.value, response.data)
                }
            }
            // Sent for any type, including one outside 0 to 3, where the request runs but nothing
            // is stored.
            _callFinish.value = Unit
        }
    }

    /**
     * Returns null when babyInfo is null or the list is null or empty, otherwise records grouped
     * by month key in list order. Example: if records a and b give month 3 and c gives month 4,
     * the result is {3: [a, b], 4: [c]}.
     */
    internal fun sortBabySpecByMonth(babyInfo: BabyInfoModel?, list: Array<BabySpecInfo>?): Map<Int, List<BabySpecInfo>>? {
        return babyInfo?.run {
            list?.takeIf { it.isNotEmpty() }?.groupBy {
                it.getMonthFromDate(babyInfo.birthDate)
            }
        }
    }

    /**
     * Both dates are reformatted through a pattern that fixes the day to 01 and the time to
     * midnight, so only their months are compared. It returns true only when date's month comes
     * after the birth month. Example: a birth on the 20th and a date on the 3rd of the following
     * month give true, while two dates in the birth month give false.
     */
    fun requireShowMoreButton(date: String): Boolean {

        // With no baby info loaded, the block is skipped and the result is false.
        _babyInfo.value?.also { babyInfo ->
            val startDateString = DateUtils.getDateWithFormat("${babyInfo.birthDate} 00:00:00", "yyyy-MM-01 00:00:00")
            val endDateString = DateUtils.getDateWithFormat("$date 00:00:00", "yyyy-MM-01 00:00:00")
            if (DateUtils.getTimeStampFromDate(endDateString) > DateUtils.getTimeStampFromDate(startDateString)) {
                return true
            }
        }
        return false
    }


}
