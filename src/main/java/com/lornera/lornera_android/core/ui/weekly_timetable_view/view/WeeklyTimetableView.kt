/*
 * Shows a pager of Sunday-to-Saturday weeks built from a list of months, marks holidays by year
 * and spreads contract schedules onto the days of each week. setYearMonths rebuilds the shared
 * weeks list, which the pager adapter reads directly. setSchedules then fills each day's schedules
 * and holiday flag in a background coroutine under the mutex and notifies the adapter on the main
 * thread. Holidays arrive through the view model's holidayList, which is observed once per
 * lifecycle owner after attach. A page change requests a missing year, updates the title, arrows
 * and timetable, and reports the week's date through onMonthChange.
 */
package com.lornera.lornera_android.core.ui.weekly_timetable_view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ContractScheduleInfo
import com.lornera.lornera_android.core.ui.WrapViewPager
import com.lornera.lornera_android.core.ui.weekly_timetable_view.adapter.WeeklyTimeTableDayOfWeekAdapter
import com.lornera.lornera_android.core.ui.weekly_timetable_view.viewmodel.WeeklyTimetableViewModel
import com.lornera.lornera_android.databinding.ViewWeeklyTimetableBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.joda.time.LocalDate

class WeeklyTimetableView : FrameLayout, View.OnClickListener {
    var onMonthChange: ((month: LocalDate) -> Unit)? = null
    var onClickSchedule: ((scheduleInfo: ContractScheduleInfo?) -> Unit)? = null
    /**
     * Inflated without attaching, then added by init through addView.
     */
    private val bind by lazy { ViewWeeklyTimetableBinding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Found through the view tree's ViewModelStoreOwner; the lazy keeps whatever the first read
     * returns, so a read before an owner exists leaves this null for every later access.
     */
    private val viewModel by lazy { findViewTreeViewModelStoreOwner()?.let { ViewModelProvider(it)[WeeklyTimetableViewModel::class.java] } }
    /**
     * The same list instance is given to the adapter in init, so changes reach the pager only
     * through notifyDataSetChanged; copy-on-write lets background coroutines iterate while the
     * main thread clears and refills it.
     */
    private val weeks by lazy { CopyOnWriteArrayList<WeeklyTimetableInfo>() }
    /**
     * Null whenever the pager holds no adapter of this type, which turns every notify call into a
     * no-op.
     */
    private val weeklyAdapter
        get() = (bind.pager.adapter as? WeeklyTimeTableDayOfWeekAdapter)
    /**
     * Keeps the holiday pass and the schedule pass from writing isHoliday and schedules on the
     * same DateInfo objects at once.
     */
    private val mutex = Mutex()
    /**
     * The owner already observing holidayList; attaching again under the same owner does not add a
     * second observer.
     */
    private var holidayOwner: LifecycleOwner? = null
    /**
     * The latest rebuild launched by setYearMonths; setSchedules waits for it while it is active.
     */
    private var weeksJob: Job? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Called from every constructor, so the adapter, listeners and child view exist before any
     * setter is used.
     */
    private fun init() {
        bind.previous.setOnClickListener(this)
        bind.next.setOnClickListener(this)
        bind.pager.apply {
            adapter = WeeklyTimeTableDayOfWeekAdapter(weeks)
            pageMargin = CommonUtils.getDp(38)
            setIndicatorPageChangeListener(object : WrapViewPager.IndicatorPageChangeListener {
                override fun onIndicatorPageChange(newIndicatorPosition: Int) {
                    setupTitle(newIndicatorPosition)
                    setCurrentWeekByPosition(newIndicatorPosition)
                    // The week's date drives both the holiday request and the month callback; an
                    // out-of-range position skips both.
                    val date = weeks.getOrNull(newIndicatorPosition)?.date
                    if (date != null) {
                        // A missing view model makes the year count as loaded, so nothing is
                        // requested; otherwise any year absent from the cache is requested before
                        // onMonthChange runs.
                        val hasYear = viewModel?.holidays?.containsKey(date.year) ?: true
                        if (!hasYear) {
                            getHolidays(date.year)
                        }
                        onMonthChange?.invoke(date)
                    }
                }

                override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {
                }
            })
        }
        // Taps inside the timetable are forwarded unchanged to this view's callback.
        bind.timetable.onClickSchedule = {
            onClickSchedule?.invoke(it)
        }
        addView(bind.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without an owner nothing is observed, and holidays only arrive once the view is attached
        // under one.
        findViewTreeLifecycleOwner()?.let { owner ->
            if (owner === holidayOwner) return@let
            holidayOwner = owner
            viewModel?.holidayList?.observe(owner) {
                if (it == null) {
                    return@observe
                }
                // The pair holds the year and its holidays; a null array is cached as empty, so
                // the year counts as loaded and page changes do not request it again.
                val holidays = it.second ?: arrayOf()
                viewModel?.holidays?.put(it.first, holidays)

                if (holidays.isEmpty()) return@observe
                findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Default) {
                    mutex.withLock {
                        // Only days of the delivered year are marked, so a week spanning two years
                        // gets each half's flags from its own delivery.
                        val dates = weeks.map { entry -> entry.dates }.flatten().filter { date ->
                            DateUtils.getYear("${date.date} 00:00:00") == it.first
                        }.toMutableList()
                        dates.forEach { date ->
                            date.isHoliday = holidays.any { it.date == date.date }
                        }
                        withContext(Dispatchers.Main.immediate) {
                            // The adapter is refreshed only when the visible week starts in the
                            // delivered year.
                            val startDate =
                                weeks.getOrNull(bind.pager.currentItem)?.date
                            if (startDate != null && it.first == startDate.year) {
                                weeklyAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * The arrows step one page and are clamped to the range of built weeks, so they do nothing at
     * either end.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                bind.previous.id -> {
                    val currentPosition = bind.pager.currentItem
                    if (currentPosition > 0) {
                        bind.pager.currentItem = currentPosition - 1
                    }
                }

                bind.next.id -> {
                    val currentPosition = bind.pager.currentItem
                    if (currentPosition < weeks.lastIndex) {
                        bind.pager.currentItem = currentPosition + 1
                    }
                }
            }
        }
    }

    private fun getHolidays(
        year: Int
    ) {
        // Before attach the request is deferred to the first attach, and the listener removes
        // itself so it fires only once; each deferred call adds its own listener.
        if (isAttachedToWindow) {
            viewModel?.getHolidayList(year)
        } else {
            this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    this@WeeklyTimetableView.removeOnAttachStateChangeListener(this)
                    viewModel?.getHolidayList(year)
                }

                override fun onViewDetachedFromWindow(v: View) {

                }
            })
        }
    }


    // Pads each month out to whole Sunday-to-Saturday weeks and splits the distinct dates into weeks.
    private fun setWeeksOfMonth(
        vararg yearMonths: LocalDate
    ) {
        val dateListByWeek = mutableListOf<LocalDate>()
        yearMonths.forEach yearMonth@{ yearMonth ->
            var startMonthDate = yearMonth.dayOfMonth().withMinimumValue()
            var endMonthDate = yearMonth.dayOfMonth().withMaximumValue()

            // Joda's dayOfWeek runs from 1 for Monday to 7 for Sunday, so subtracting it lands on
            // the Sunday before, e.g. a month starting on a Wednesday (3) moves back three days.
            if (startMonthDate.dayOfWeek != 7) {
                startMonthDate = startMonthDate.minusDays(startMonthDate.dayOfWeek)
            }
            // For Monday to Friday this adds 6 minus the weekday, e.g. a Thursday (4) end adds 2
            // days to reach Saturday; a Sunday end counts as 0 and adds 6.
            if (endMonthDate.dayOfWeek != 6) {
                endMonthDate = endMonthDate.plusDays(
                    5 - (if (endMonthDate.dayOfWeek != 7) endMonthDate.dayOfWeek else 0) + 1
                )
            }
            dateListByWeek.addAll(DateUtils.betweenTwoDates(startMonthDate, endMonthDate))
        }
        // Neighbouring months repeat their shared boundary week; the set keeps the first copy of
        // each day and the list keeps the original order.
        val existingData = HashSet<LocalDate>()
        val dateList = mutableListOf<LocalDate>()

        dateListByWeek.forEach { localDate ->
            if (existingData.add(localDate)) {
                dateList.add(localDate)
            }
        }
        // Each chunk of seven days becomes one page, holding its first and last days as strings
        // and one DateInfo per day; weeks are appended, so callers clear the list first.
        dateList.chunked(7).forEach { dates ->
            val startDate = dates.firstOrNull() ?: return@forEach
            val endDate = dates.lastOrNull() ?: return@forEach
            val dateInfo = WeeklyTimetableInfo(
                startDate,
                DateUtils.getDate(startDate.toDate(), "-"),
                DateUtils.getDate(endDate.toDate(), "-")
            )
            dateInfo.dates.addAll(dates.map {
                WeeklyTimetableInfo.DateInfo(
                    DateUtils.getDate(it.toDate(), "-")
                )
            })
            weeks.add(dateInfo)
        }
    }

    private fun setupTitle(position: Int) {
        // An arrow is drawn grey when no week exists on that side.
        val existPrev = weeks.getOrNull(position - 1) != null
        val existNext = weeks.getOrNull(position + 1) != null
        if (existPrev) {
            bind.previous.setImageResource(R.drawable.ic_contract_schedule_minus)
        } else {
            bind.previous.setImageResource(R.drawable.ic_contract_schedule_minus_gray)
        }
        if (existNext) {
            bind.next.setImageResource(R.drawable.ic_contract_schedule_plus)
        } else {
            bind.next.setImageResource(R.drawable.ic_contract_schedule_plus_gray)
        }

        val dateInfo = weeks.getOrNull(position) ?: return

        // The title reads start to end in M.d form, and the year comes from the week's date, so a
        // week crossing into a new year shows the earlier year.
        bind.date.text =
            "${DateUtils.getDateWithFormat("${dateInfo.startDate} 00:00:00", "M.d")} - ${
                DateUtils.getDateWithFormat("${dateInfo.endDate} 00:00:00", "M.d")
            }"
        bind.year.text = dateInfo.date.year.toString()
    }

    private fun setCurrentWeekByPosition(position: Int) {
        val dateInfo = weeks.getOrNull(position) ?: return
        bind.timetable.setWeek(dateInfo)
    }

    fun startLoading() {
        // Skips restarting an animation already running.
        if (bind.loadingView.isAnimating) return

        bind.loadingView.apply {
            visibility = View.VISIBLE
            startAnimation()
        }
    }

    fun stopLoading() {
        bind.loadingView.apply {
            visibility = View.GONE
            stopAnimation()
        }
    }

    /**
     * Each month string gets "-01" appended, so entries are expected as yyyy-MM; currentYearMonth
     * is parsed as a full date, and an empty value skips repositioning.
     */
    fun setYearMonths(currentYearMonth: String, yearMonths: Array<String>?) {
        if (yearMonths.isNullOrEmpty()) return
        // Cleared and rebuilt together on the main thread and notified at once, so the pager
        // count never changes unannounced and overlapping calls do not mix their weeks.
        weeksJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Default) {
            val months = yearMonths.map {
                LocalDate("${it}-01")
            }
            withContext(Dispatchers.Main.immediate) {
                weeks.clear()
                setWeeksOfMonth(*months.toTypedArray())
                weeklyAdapter?.notifyDataSetChanged()
            }
            // Flags come only from years already cached; other years are marked when holidayList
            // delivers them.
            weeks.map { entry -> entry.dates }.flatten().forEach { date ->
                val year = DateUtils.getYear("${date.date} 00:00:00")
                val holidays = viewModel?.holidays?.get(year) ?: return@forEach
                date.isHoliday = holidays.any { it.date == date.date }
            }

            withContext(Dispatchers.Main.immediate) {
                weeklyAdapter?.notifyDataSetChanged()
                if (currentYearMonth.isNotEmpty()) {
                    val local = LocalDate(currentYearMonth)

                    // Finds the week whose start and end enclose the given date.
                    val index = weeks.indexOfFirst {
                        val start = LocalDate(it.startDate)
                        val end = LocalDate(it.endDate)

                        local >= start && local <= end
                    }
                    if (index != -1) {
                        // Selecting the page that is already current triggers no page change, so
                        // the title is refreshed directly; any other match jumps there without
                        // animation.
                        if (index == bind.pager.currentItem) {
                            setupTitle(index)
                        } else {
                            bind.pager.setCurrentItem(index, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Schedules are keyed by yyyy-MM month strings; null or empty input only hides the loading
     * view.
     */
    fun setSchedules(
        schedules: Map<String, Array<ContractScheduleInfo>>?
    ) {
        if (schedules == null || schedules.isEmpty()) {
            stopLoading()
            return
        }
        // Schedules set while the weeks are still being rebuilt are applied once the rebuild ends.
        if (weeksJob?.isActive == true) {
            // Re-posted to the main thread after the rebuild ends, whether it finished or was
            // cancelled, so the checks below see the rebuilt weeks.
            weeksJob?.invokeOnCompletion { post { setSchedules(schedules) } }
            return
        }
        // The visible week's number is remembered so the refresh below happens only if the user
        // has not paged away; with no current week the call returns and the loading view stays as
        // it is.
        val weekOfWeekyear =
            weeks.getOrNull(bind.pager.currentItem)?.date?.weekOfWeekyear ?: return
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Default) {
            mutex.withLock {
                // Every built week is recomputed, not only the visible one.
                weeks.forEach { week ->
                    val weekDate = week.date
                    // Schedules are looked up by the months of the week's first and last days.
                    val schedule =
                        listOf(weekDate, weekDate.plusDays(6)).map { day ->
                            DateUtils.getDateWithFormat(day.toDate(), "yyyy-MM")
                        }.distinct().flatMap { key -> schedules[key]?.toList().orEmpty() }
                    if (schedule.isNullOrEmpty()) return@forEach

                    // Groups the week's schedules by the same date string form that DateInfo.date
                    // uses.
                    val map =
                        mutableMapOf<String, MutableList<ContractScheduleInfo>>()
                    schedule.forEach { contractSchedule ->
                        val startDate =
                            DateUtils.getDate(contractSchedule.startDate, "-")
                        val startMilis =
                            DateUtils.getTimeStampFromDate(
                                DateUtils.getMidNightDate(contractSchedule.startDate)
                            )
                        val endMillis =
                            DateUtils.getTimeStampFromDate(
                                DateUtils.getMidNightDate(contractSchedule.endDate)
                            )
                        // A schedule running past midnight into a later day is also listed on its end date
                        if ((endMillis != DateUtils.getTimeStampFromDate(contractSchedule.endDate)
                                    && startMilis < endMillis)
                        ) {
                            val endDate = DateUtils.getDate(contractSchedule.endDate, "-")
                            if (map.containsKey(endDate)) {
                                map[endDate]?.add(contractSchedule.clone())
                            } else {
                                map[endDate] = mutableListOf(contractSchedule.clone())
                            }
                        }

                        if (map.containsKey(startDate)) {
                            map[startDate]?.add(contractSchedule)
                        } else {
                            map[startDate] = mutableListOf(contractSchedule)
                        }
                    }
                    // Days with no schedules get null, and holiday flags are recomputed from the
                    // cache, false for years not yet loaded.
                    week.dates.forEach {
                        it.schedules = map[it.date]
                        val holidays =
                            viewModel?.holidays?.get(DateUtils.getYear("${it.date} 00:00:00"))
                        it.isHoliday = holidays?.any { holiday ->
                            holiday.date == it.date
                        } ?: false
                    }
                }
                withContext(Dispatchers.Main.immediate) {
                    stopLoading()
                    val weekOfWeekyear2 =
                        weeks.getOrNull(bind.pager.currentItem)?.date?.weekOfWeekyear
                    // Only the week number is compared, so the same week number in another year
                    // also counts as unchanged.
                    if (weekOfWeekyear2 == weekOfWeekyear) {
                        weeklyAdapter?.notifyDataSetChanged()
                        setCurrentWeekByPosition(bind.pager.currentItem)
                    }
                }
            }
        }
    }
}
