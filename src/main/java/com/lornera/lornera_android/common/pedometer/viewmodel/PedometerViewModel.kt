/*
 * Loads pedometer data for one user and turns it into LiveData for the screen: today's step
 * record, today's step count with the sorted rewards, total credit, a month list, a seven-day
 * chart and a twelve-slot by-time chart. getPageInfo runs six calls at the same time, waits for
 * all of them, shapes their results with the internal helpers on Dispatchers.IO, and publishes
 * each result on the main thread, with _finish set last. getStepInfo refreshes only the step,
 * reward and credit values, and it waits for any running page load first so its values are written
 * after that load's values. The remaining methods are pure helpers that build date labels, empty
 * chart forms, calorie estimates and food comparisons.
 */
package com.lornera.lornera_android.common.pedometer.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.PedometerChartDataSetModel
import com.lornera.lornera_android.core.model.PedometerMonthWorkModel
import com.lornera.lornera_android.core.model.PedometerRewardModel
import com.lornera.lornera_android.core.model.PedometerStepModel
import com.lornera.lornera_android.core.model.PedometerTotalCreditModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.room.entity.Step
import com.lornera.lornera_android.core.room.entity.StepDetail
import com.lornera.lornera_android.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PedometerViewModel : ViewModel() {
    /**
     * The Job fields let each loader cancel its own earlier run before it starts again, so an
     * older request cannot overwrite newer LiveData values.
     */
    private var todayJob: Job? = null
    private var dayOfWeekJob: Job? = null
    private var monthJob: Job? = null
    private var stepInfoJob: Job? = null
    /**
     * getStepInfo joins this job, so a step-info refresh waits until the running full page load
     * has finished or been cancelled.
     */
    private var pageInfoJob: Job? = null

    /**
     * Each chart field below is a lazily created private mutable holder exposed through a
     * read-only LiveData getter.
     */
    private val _stepByDayOfWeek by lazy {
        MutableLiveData<Array<PedometerChartDataSetModel>>()
    }

    val stepByDayOfWeek: LiveData<Array<PedometerChartDataSetModel>>
        get() = _stepByDayOfWeek

    /**
     * This holder is internal rather than private, so code elsewhere in the same module can write
     * the by-time chart directly, as the getStepByTime loader does by passing this view model
     * along.
     */
    internal val _stepByTime by lazy {
        MutableLiveData<Array<PedometerChartDataSetModel>>()
    }

    val stepByTime: LiveData<Array<PedometerChartDataSetModel>>
        get() = _stepByTime

    private val _stepByMonth by lazy {
        MutableLiveData<Array<PedometerMonthWorkModel>>()
    }

    val stepByMonth: LiveData<Array<PedometerMonthWorkModel>>
        get() = _stepByMonth

    /**
     * Holds today's Step record, or null when the today call returned none.
     */
    private val _stepInfo by lazy {
        MutableLiveData<Step>()
    }

    val stepInfo: LiveData<Step>
        get() = _stepInfo;

    private val _totalCredit by lazy {
        MutableLiveData<Int>()
    }

    val totalCredit: LiveData<Int>
        get() = _totalCredit

    /**
     * Set to Unit only as the last step of a successful getPageInfo, after every other page value
     * has been written.
     */
    private val _finish by lazy {
        SingleLiveData<Unit>()
    }

    val finish: LiveData<Unit>
        get() = _finish;

    /**
     * The first value is today's step count, which falls back to 0. The second value is the reward
     * list in comparator order, or null when no rewards came back.
     */
    private val _rewardInfo by lazy {
        MutableLiveData<Pair<Int, Array<PedometerRewardModel>?>>()
    }

    val rewardInfo: LiveData<Pair<Int, Array<PedometerRewardModel>?>>
        get() = _rewardInfo;

    /**
     * Twelve zero entries, one for each two-hour slot built by the internal getStepByTime. Because
     * the value is lazy, every access returns the same array instance, so any change to an entry
     * stays in place.
     */
    val emptyByTimeChartForms by lazy {
        arrayOf<PedometerChartDataSetModel>(
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0)
        )
    }

    /**
     * Seven zero entries to match the seven days built by getDayOfWeekChartForms, and shared in
     * the same way as the by-time forms.
     */
    val emptyByDayOfWeekForms by lazy {
        arrayOf<PedometerChartDataSetModel>(
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0),
            PedometerChartDataSetModel(0, 0)
        )
    }

    /**
     * This is midnight of the day the view model was created. It is fixed at construction, and it
     * is the date stamped on every by-time slot that getPageInfo builds.
     */
    var currentDate: String = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00")

    /**
     * Starts a full page refresh that replaces any refresh already running. If any of the six
     * calls throws, awaitAll rethrows, the coroutine ends before any LiveData is set, and finish
     * never fires.
     */
    fun getPageInfo(context: Context, userType: Int, userIdx: Int) {
        // All five jobs are cancelled, pageInfoJob included, so this refresh also stops a pending
        // step-info or by-time load.
        dayOfWeekJob?.cancel()
        todayJob?.cancel()
        monthJob?.cancel()
        stepInfoJob?.cancel()
        pageInfoJob?.cancel()
        pageInfoJob = viewModelScope.launch {
            // These six async blocks run at the same time inside viewModelScope, so the total wait
            // is about as long as the slowest call rather than the sum of all six.
            val todayStepResponse = async {
                todayStepCall(context, userType, userIdx)
            }
            val stepByTimeResponse = async {
                stepByTimeCall(context, userType, userIdx, this@PedometerViewModel)
            }
            val dayOfWeekResponse = async {
                dayOfWeekStepsCall()
            }
            val monthWorkResponse = async {
                monthStepsCall()
            }
            val rewardInfoResponse = async {
                rewardInfoCall()
            }
            val totalCreditResponse = async {
                totalCreditCall()
            }

            // After awaitAll returns, every Deferred is already complete, so the await calls below
            // return at once without suspending.
            awaitAll(
                todayStepResponse,
                dayOfWeekResponse,
                monthWorkResponse,
                rewardInfoResponse,
                stepByTimeResponse,
                totalCreditResponse
            )

            val todayStep = todayStepResponse.await()
            // The results are cast to their expected ResponseModel types. Their data field may be
            // null, and that null is passed on to the helpers.
            val dayOfWeeks = (dayOfWeekResponse.await() as ResponseModel<Array<PedometerStepModel>?>).data
            val dateOfMonth = (monthWorkResponse.await() as ResponseModel<PedometerMonthWorkModel.PedometerMonthWorkResponseModel?>)
                .data?.info
            val rewardInfos =
                (rewardInfoResponse.await() as ResponseModel<PedometerRewardModel.PedometerRewardResponseModel?>).data

            val rewards = rewardInfos?.info?.sortedWith(RewardStepAmountComparator())?.toTypedArray()
            val stepByTimes = stepByTimeResponse.await()
            val totalCredit =
                (totalCreditResponse.await() as ResponseModel<PedometerTotalCreditModel?>).data

            // The values are assigned on viewModelScope's main dispatcher. Only the array shaping
            // below moves to the IO dispatcher, and each result comes back to main before it is
            // assigned.
            _rewardInfo.value =
                Pair<Int, Array<PedometerRewardModel>?>(
                    todayStep?.step ?: 0,
                    rewards
                )
            _totalCredit.value = totalCredit?.totalCredit ?: 0
            _stepInfo.value = todayStep
            // The month list is merged with today's live step count, so today's entry reflects the
            // newest count.
            _stepByMonth.value =
                withContext(Dispatchers.IO) { this@PedometerViewModel.getMonthStep(todayStep, dateOfMonth) }
            _stepByDayOfWeek.value =
                withContext(Dispatchers.IO) {
                    this@PedometerViewModel.getStepByDayOfWeekStep(
                        todayStep,
                        dayOfWeeks
                    )
                }
            _stepByTime.value =
                withContext(Dispatchers.IO) {
                    this@PedometerViewModel.getStepByTime(
                        currentDate,
                        stepByTimes?.toTypedArray()
                    )
                }
            // Written last, so an observer of finish sees every chart and total from this same
            // load already in place.
            _finish.value = Unit
        }
    }

    /**
     * Refreshes only the step record, the rewards and the credit. It leaves the charts and finish
     * untouched and cancels only its own earlier run.
     */
    fun getStepInfo(context: Context, userType: Int, userIdx: Int) {
        stepInfoJob?.cancel()
        stepInfoJob = viewModelScope.launch {
            // join returns at once when pageInfoJob is null or already complete. Otherwise these
            // values are fetched after the page load has written its own.
            pageInfoJob?.join()

            // These three calls run at the same time, and if any one fails, none of the three
            // LiveData values below changes.
            val todayStepResponse = async {
                stepInfoTodayStepCall(context, userType, userIdx)
            }
            val rewardInfoResponse = async {
                stepInfoRewardInfoCall()
            }
            val totalCreditResponse = async {
                stepInfoTotalCreditCall()
            }

            awaitAll(
                todayStepResponse,
                rewardInfoResponse,
                totalCreditResponse
            )

            val todayStep = todayStepResponse.await()

            val rewardInfos =
                (rewardInfoResponse.await() as ResponseModel<PedometerRewardModel.PedometerRewardResponseModel?>).data

            // This uses the same ordering as the full page load, so the same rewards are
            // sorted the same way whichever load ran last.
            val rewards = rewardInfos?.info?.sortedWith(RewardStepAmountComparator())?.toTypedArray()
            val totalCredit =
                (totalCreditResponse.await() as ResponseModel<PedometerTotalCreditModel?>).data

            _rewardInfo.value =
                Pair<Int, Array<PedometerRewardModel>?>(
                    todayStep?.step ?: 0,
                    rewards
                )
            _totalCredit.value = totalCredit?.totalCredit ?: 0
            _stepInfo.value = todayStep


        }
    }

    /**
     * Replaces any earlier by-time load and hands the real loading to loadStepByTime, along with
     * this view model.
     */
    fun getStepByTime(context: Context, userType: Int, userIdx: Int, date: String) {
        todayJob?.cancel()
        todayJob =
            viewModelScope.launch {
                loadStepByTime(
                    context = context,
                    userType = userType,
                    userIdx = userIdx,
                    date = date,
                    viewModel = this@PedometerViewModel
                )
            }
    }

    /**
     * Returns seven day-of-week labels from DateUtils.getDayOfWeek, with six days ago first and
     * today last.
     */
    fun getDayOfWeeks(): Array<String> {
        val dayOfWeeks = arrayListOf<String>()

        val todayDateStr =
            DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        val todayTimeStamp = DateUtils.getTimeStampFromDate(todayDateStr)
        // Counting i down from 6 to 0 steps back i days of 86,400,000 ms each, so the array runs
        // in time order from oldest to newest.
        for (i in 6 downTo 0) {
            val currentTimeStamp = todayTimeStamp - 86400000 * i
            val currentDate = DateUtils.getDateWithFormat(currentTimeStamp, "yyyy-MM-dd HH:mm:ss")
            val currentDay = DateUtils.getDayOfWeek(currentDate)
            dayOfWeeks.add(currentDay)
        }
        return dayOfWeeks.toTypedArray()
    }

    /**
     * Builds seven zero-valued chart entries, each carrying its date from DateUtils.getDate with a
     * "-" separator, in the same oldest-to-today order as getDayOfWeeks.
     */
    fun getDayOfWeekChartForms() : Array<PedometerChartDataSetModel> {
        val dayOfWeeks = arrayListOf<PedometerChartDataSetModel>()

        val todayDateStr =
            DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        val todayTimeStamp = DateUtils.getTimeStampFromDate(todayDateStr)
        for (i in 6 downTo 0) {
            val currentTimeStamp = todayTimeStamp - 86400000 * i
            val currentDate = DateUtils.getDate(currentTimeStamp, "-")
            dayOfWeeks.add(PedometerChartDataSetModel(0, 0, date = currentDate))
        }
        return dayOfWeeks.toTypedArray()
    }

    /**
     * Fills the seven-day forms. The entry whose date equals today's Step date takes the live step
     * count, and every other day takes the daySum of the first matching walkDate, or stays 0 when
     * no date matches.
     */
    internal fun getStepByDayOfWeekStep(
        todayStep: Step?,
        stepsByDate: Array<PedometerStepModel>?
    ): Array<PedometerChartDataSetModel> {

        val chartForms = getDayOfWeekChartForms()

        chartForms.forEach { it ->
            var stepByDate: PedometerStepModel? = null
            // Today's count is assigned rather than added, so a server row for today is ignored
            // and never counted twice.
            if(todayStep?.date == it.date) {
                it.currentValue = todayStep?.step ?: 0
            } else {
                stepByDate = stepsByDate?.find { standard ->
                    standard.walkDate == it.date
                }

                if(stepByDate != null) {
                    it.currentValue+= stepByDate.daySum
                }
            }
        }

        return chartForms
    }

    /**
     * Merges today's live count into the month list. With no today record, the input comes back
     * unchanged, and that can be null. With no month data, a single entry for today comes back.
     */
    internal fun getMonthStep(
        todayStep: Step?,
        stepsByMonth: Array<PedometerMonthWorkModel>?
    ): Array<PedometerMonthWorkModel>? {
        if(todayStep ==  null) {
            return stepsByMonth
        } else {
            if(stepsByMonth.isNullOrEmpty()) {
                return arrayOf(
                    PedometerMonthWorkModel(todayStep.date,
                        PedometerStepModel(todayStep.date, todayStep.step))
                )
            } else {
                // toMutableList copies only the list. The element found below is the same object
                // as the one held in stepsByMonth, so setting daySum also changes the caller's
                // array.
                val originalForms = stepsByMonth.toMutableList()
                val todayForm = originalForms.find { it -> it.accumDate ==  todayStep.date }
                if(todayForm != null) {
                    // If that entry has no stepInfo, the safe call makes this line do nothing, and
                    // today's count is not added.
                    todayForm.stepInfo?.daySum = todayStep.step
                } else {
                    // When today is missing from the list, it is appended at the end, whatever
                    // order the list has.
                    originalForms.add(
                        PedometerMonthWorkModel(todayStep.date, PedometerStepModel(
                            todayStep.date,
                            todayStep.step
                        ))
                    )
                }
                return originalForms.toTypedArray()
            }
        }
    }

    /**
     * Buckets detail records into twelve two-hour slots. A null or empty input returns null rather
     * than the empty forms, so getPageInfo then sets the by-time chart to null.
     */
    internal fun getStepByTime(date: String, steps: Array<StepDetail>?): Array<PedometerChartDataSetModel>? {
        if (steps.isNullOrEmpty()) {
            return null
        } else {
            val chartForms = arrayListOf<PedometerChartDataSetModel>()

            // one slot per two hours of the day
            for (i in 0 until (24 - 1)) {
                // i takes the even values 0 through 22, which gives exactly 12 slots, and each
                // slot is stamped with the given date.
                if (i % 2 == 0) {
                    chartForms.add(PedometerChartDataSetModel(0, 0, date = date))
                }
            }

            steps.forEach { it ->
                val time = DateUtils.getDateWithFormat(it.createdAt, "H").toInt()
                // The hour from 0 to 23 maps to the slot hour / 2. For example, a record made at
                // 13:40 has H = 13, which lands in index 6. Hours 22, 23 and any other value fall
                // to the else branch, which is slot 11.
                val index: Int =
                    if (time in 0..1) 0 else if (time in 2..3) 1 else if (time in 4..5) 2 else if (time in 6..7) 3 else if (time in 8..9) 4 else if (time in 10..11) 5 else if (time in 12..13) 6 else if (time in 14..15) 7 else if (time in 16..17) 8 else if (time in 18..19) 9 else if (time in 20..21) 10 else 11

                // Records that fall in the same slot are summed into that slot's currentValue.
                chartForms.getOrNull(index)?.apply {
                    currentValue += it.step
                }
            }

            return chartForms.toTypedArray()
        }
    }

    /**
     * Estimates a whole-number calorie value from the step count, the sex code and the age. A sex
     * of 0 selects the first set of constants, and any other value selects the second.
     */
    fun getBurnedCalories(age: Int, sex: Int, stepCount: Int): Int {
        val speedUnit = when (sex) {
            0 -> 0.6f
            else -> 0.7f
        }
        // The Float product becomes a Double through the 0.9 factor. For example, 9000 steps with
        // sex 0 gives 9000 × 0.6 / 60 / 15 × 0.9 = 5.4.
        val kmPerHour = ((stepCount * speedUnit) / 60f / 15f) * 0.9

        val averageWeight = getAverageWeight(age, sex)

        // Continuing the example with age 25 and sex 0, the weight is 69.7, so 5.4 × 69.7 =
        // 376.38, and toInt truncates that to 376.
        return (kmPerHour * averageWeight).toInt()
    }

    /**
     * The weight comes from three age bands: 50 and over, 30 to 49, and everything else, which
     * includes any age under 30 or negative.
     */
    private fun getAverageWeight(age: Int, sex: Int): Float {
        return when (sex) {
            0 -> {
                when {
                    age >= 50 -> {
                        66.8f
                    }

                    age in 30..49 -> {
                        73.0f
                    }

                    else -> {
                        69.7f
                    }
                }
            }

            else -> {
                when {
                    age >= 50 -> {
                        56.7f
                    }

                    age in 30..49 -> {
                        57.6f
                    }

                    else -> {
                        49.7f
                    }
                }
            }
        }
    }

    /**
     * Maps a calorie value to a label, a serving amount and a drawable id for display.
     */
    fun getBurnedCaloriesFoods(calories: Int): Triple<String, String, Int> {
        // The ranges are contiguous. The first two are 0–24 and 25–49, and each later range is 50
        // wide up to 1999.
        return when (calories) {
            in 0..24 -> {
                Triple("물", "1잔", R.drawable.ic_calorie_0)
            }

            in 25..49 -> {
                Triple("자두", "100g", R.drawable.ic_calorie_25)
            }

            in 50..99 -> {
                Triple("호두과자", "1개", R.drawable.ic_calorie_50)
            }

            in 100..149 -> {
                Triple("야채샐러드", "100g", R.drawable.ic_calorie_100)
            }

            in 150..199 -> {
                Triple("부라보콘", "1개", R.drawable.ic_calorie_150)
            }

            in 200..249 -> {
                Triple("밀크쉐이크", "200g", R.drawable.ic_calorie_200)
            }

            in 250..299 -> {
                Triple("홈런볼", "1봉지", R.drawable.ic_calorie_250)
            }

            in 300..349 -> {
                Triple("쌀밥", "250g", R.drawable.ic_calorie_300)
            }

            in 350..399 -> {
                Triple("육개장", "600g", R.drawable.ic_calorie_350)
            }

            in 400..449 -> {
                Triple("햄버거", "1개", R.drawable.ic_calorie_400)
            }

            in 450..499 -> {
                Triple("라면", "1그릇", R.drawable.ic_calorie_450)
            }

            in 500..549 -> {
                Triple("다이제", "100g", R.drawable.ic_calorie_500)
            }

            in 550..599 -> {
                Triple("갈비", "250g", R.drawable.ic_calorie_550)
            }

            in 600..649 -> {
                Triple("카레라이스", "1인분", R.drawable.ic_calorie_600)
            }

            in 650..699 -> {
                Triple("오므라이스", "450g", R.drawable.ic_calorie_650)
            }

            in 700..749 -> {
                Triple("짬뽕", "550g", R.drawable.ic_calorie_700)
            }

            in 750..799 -> {
                Triple("김치볶음밥", "500g", R.drawable.ic_calorie_750)
            }

            in 800..849 -> {
                Triple("자장면", "650g", R.drawable.ic_calorie_800)
            }

            in 850..899 -> {
                Triple("카라멜팝콘", "158g", R.drawable.ic_calorie_850)
            }

            in 900..949 -> {
                Triple("삼계탕", "1인분", R.drawable.ic_calorie_900)
            }

            in 950..999 -> {
                Triple("녹차빙수", "690g", R.drawable.ic_calorie_950)
            }

            in 1000..1049 -> {
                Triple("삼겹살", "300g", R.drawable.ic_calorie_1000)
            }

            in 1050..1099 -> {
                Triple("카스타드", "10봉", R.drawable.ic_calorie_1050)
            }

            in 1100..1149 -> {
                Triple("굽네 볼케이노", "한마리", R.drawable.ic_calorie_1100)
            }

            in 1150..1199 -> {
                Triple("바비큐립", "450g", R.drawable.ic_calorie_1150)
            }

            in 1200..1249 -> {
                Triple("보쌈", "300g", R.drawable.ic_calorie_1200)
            }

            in 1250..1299 -> {
                Triple("모짜렐라", "500g", R.drawable.ic_calorie_1250)
            }

            in 1300..1349 -> {
                Triple("켄터키프라이드치킨", "10조각", R.drawable.ic_calorie_1300)
            }

            in 1350..1399 -> {
                Triple("서울 초코우유", "10개", R.drawable.ic_calorie_1350)
            }

            in 1400..1449 -> {
                Triple("에그타르트", "10개", R.drawable.ic_calorie_1400)
            }

            in 1450..1499 -> {
                Triple("롯데리아 소프트콘", "10개", R.drawable.ic_calorie_1450)
            }

            in 1500..1549 -> {
                Triple("초코파이", "10개", R.drawable.ic_calorie_1500)
            }

            in 1550..1599 -> {
                Triple("흰쌀밥", "5공기", R.drawable.ic_calorie_1550)
            }

            in 1600..1649 -> {
                Triple("쌀국수", "5그릇", R.drawable.ic_calorie_1600)
            }

            in 1650..1699 -> {
                Triple("빠삐코", "10개", R.drawable.ic_calorie_1650)
            }

            in 1700..1749 -> {
                Triple("티라미슈", "5조각", R.drawable.ic_calorie_1700)
            }

            in 1750..1799 -> {
                Triple("수박주스", "10잔", R.drawable.ic_calorie_1750)
            }

            in 1800..1849 -> {
                Triple("키캣 초콜릿", "10개", R.drawable.ic_calorie_1800)
            }

            in 1850..1899 -> {
                Triple("돼지바", "10개", R.drawable.ic_calorie_1850)
            }

            in 1900..1949 -> {
                Triple("초코송이", "10봉지", R.drawable.ic_calorie_1900)
            }

            in 1950..1999 -> {
                Triple("가나초콜릿", "5개", R.drawable.ic_calorie_1950)
            }

            else -> {
                // This else branch covers 2000 and above, and it also covers any negative
                // calories, since no other range below zero matches.
                Triple("치즈크러스트 피자 레귤러", "한판", R.drawable.ic_calorie_2000)
            }
        }
    }
}
