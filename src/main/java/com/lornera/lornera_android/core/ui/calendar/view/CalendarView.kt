/*
 * Shows a scrollable calendar laid out as a seven-column grid, one month after another, and turns
 * taps on its days into selections under the current mode. The selected days are reported to a
 * CalendarListener. Every cell lives in dateList; each month is a header row spanning the grid,
 * then leading blanks, then one row per day, then trailing blanks. These rows are built a year or
 * one month at a time and handed to CalendarAdapter, which draws them and calls back
 * onSelectedDay. Callers set a mode with setSelectMode, then seed selections or clickable ranges;
 * those calls first extend dateList by whole years when a date falls outside it, then scroll to a
 * month they choose, usually the earliest date. Holiday names come from CalendarViewModel's
 * holidayList LiveData, observed once the view is attached; requests made before attachment wait
 * for it.
 */
package com.lornera.lornera_android.core.ui.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.decoration.GridDividerItemDecoration
import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.ui.calendar.adapter.CalendarAdapter
import com.lornera.lornera_android.core.ui.calendar.listener.CalendarDateClickListener
import com.lornera.lornera_android.core.ui.calendar.listener.CalendarListener
import com.lornera.lornera_android.core.ui.calendar.model.CalendarModel
import com.lornera.lornera_android.core.ui.calendar.viewmodel.CalendarViewModel
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentGridLayoutManager
import com.lornera.lornera_android.databinding.ViewCalendarBinding
import com.lornera.lornera_android.parents.write_contract.InputContractWriteModel
import com.lornera.lornera_android.utils.DateUtils

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.joda.time.LocalDate

/**
 * Only the two constructors that take an AttributeSet call init, so a view created from code with
 * just a Context starts with an empty dateList until initCalendar is called.
 */
class CalendarView : FrameLayout, CalendarDateClickListener {

    /**
     * Set by setDataChangeListener and cleared by removeDateChangeListener; onSelectedDay reports
     * to it after each tap that is not refused by an early return.
     */
    private var listener: CalendarListener? = null

    /**
     * Inflated without attaching to this view; the init block adds its root after the RecyclerView
     * is configured.
     */
    private val bind by lazy {
        ViewCalendarBinding.inflate(LayoutInflater.from(context), this, false)
    }


    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init(context, attributeSet, defStyleAttr)
    }

    @StyleRes
    private fun init(context: Context, attrs: AttributeSet, @StyleRes res: Int = 0) {
        initAttrsLayout(context, attrs, res)
    }

    /**
     * Resolved through the attached view tree, so it yields a model only after attachment;
     * getHolidays and onAttachedToWindow first read it only then. The lazy result, null included,
     * is kept for the life of the view.
     */
    private val viewModel by lazy {
        if (findViewTreeViewModelStoreOwner() != null) {
            ViewModelProvider(findViewTreeViewModelStoreOwner()!!)[CalendarViewModel::class.java]
        } else {
            null
        }
    }
    @StyleRes
    private fun initAttrsLayout(context: Context, attrs: AttributeSet, @StyleRes res: Int = 0) {

        // Index 0 (default true) goes to showBeforeDay; index 1 (default false) skips the default
        // two-year build when true. The finally block recycles the TypedArray even if a read
        // throws.
        context.obtainStyledAttributes(attrs, R.styleable.CalendarView, res, 0).apply {

            try {
                val useDefault = getBoolean(1, false)

                showBeforeDay(getBoolean(0, true))

                if (!useDefault) initCalendar()
            } finally {
                recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observes with the view tree's lifecycle owner, so updates stop once that owner is
        // destroyed; each holiday array pushed goes to setHolidayList.
        findViewTreeLifecycleOwner()?.run {
            viewModel?.holidayList?.observe(this) {
               setHolidayList(it)
            }
        }
    }

    // 선택된 텍스트모드 담아주는 값 -1 = none, 0 = 단일선택, 1 = 다중선택, 2 = 제외선택, 3 = 단기계약, 4 = 아이템 클릭, 5 = 단기계약 선택, 6 = 단기계약 필수선택
    private var currentMode = -1

    /**
     * The mode values match the integer branches in onSelectedDay, and the IS_ values are keys
     * into each CalendarModel's flags map.
     */
    companion object {

        // 범위 계산을 위한 상수값
        private const val DEFAULT_SPAN_SIZE = 1
        /**
         * A month header row (type 3) takes all seven columns, so each month starts on its own
         * row; every other row takes one cell.
         */
        private const val MONTH_DIVIDER_SPAN_SIZE = 7

        // 모드 관련 상수값
        const val NONE_MODE = -1
        const val SINGLE_SELECT_MODE = 0
        const val MULTI_SELECT_MODE = 1
        const val EXCLUDE_SELECT_MODE = 2
        const val CONTRACT_SHORT_MODIFY_MODE = 3
        const val ITEM_CLICK_MODE = 4
        const val CONTRACT_SHORT_SELECT_MODE = 5
        const val CONTRACT_SHORT_REQUIRE_SELECT_MODE = 6

        // 날짜 선택 상태 관련 상수값
        const val IS_TODAY = 0
        const val IS_SELECTED = 1
        const val IS_CONTRACT_COMPLETE = 2
        const val IS_CONTRACT_CANCEL = 3
        const val IS_CONTRACT_WORK = 4
        const val IS_CONTRACT_HOLIDAY = 5
        const val IS_CONTRACT_CHANGE = 6
    }


    /**
     * Read once, so the IS_TODAY marks and the year limits used below all refer to the day the
     * view first needed it.
     */
    private val currentDate: LocalDate by lazy { LocalDate() }


    /**
     * Ordered list of every cell shown. As a CopyOnWriteArrayList each add copies the array and
     * iteration walks a snapshot, so the holiday lookup on Dispatchers.IO reads a stable list
     * while the main thread may append years.
     */
    internal val dateList: CopyOnWriteArrayList<CalendarModel> by lazy { CopyOnWriteArrayList() }


    internal val adapter by lazy {
        // Starts with an empty list and points its click listener back at this view, so each day
        // tap lands in onSelectedDay.
        CalendarAdapter(mutableListOf()).apply { dateClickListener = this@CalendarView }
    }


    /**
     * Property initializers and this block run before any secondary constructor body, so the
     * adapter, layout manager and scrollListener already exist when init may call initCalendar.
     */
    init {
        bind.calendarRecyclerview.apply {

            adapter = this@CalendarView.adapter.apply {
                setData(dateList)
            }

            // Seven columns, one per weekday starting on Sunday, matching the blanks that
            // addCalendar inserts.
            layoutManager = WrapContentGridLayoutManager(context, 7).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) =
                        if (dateList.getOrNull(position)?.type == 3) MONTH_DIVIDER_SPAN_SIZE else DEFAULT_SPAN_SIZE
                }
            }
            setHasFixedSize(true)
            // With no item animator, the frequent notifyDataSetChanged calls redraw without change
            // animations.
            itemAnimator = null
            addItemDecoration(
                GridDividerItemDecoration(context, 2).also {
                    it.setDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.view_no_radius_calendar_day,
                            null
                        )
                    )
                }
            )
        }

        addView(bind.root)
    }


    /**
     * Builds a single month and removes the scroll listener, so nothing is appended later.
     * Holidays are still requested for the whole year.
     */
    fun initCalendar(year: Int, month: Int) {

        dateList.clear()
        bind.calendarRecyclerview.removeOnScrollListener(scrollListener)

        addCalendarWithTargetDate(year, month)

        // dateList holds only this month, so the header is found at position 0.
        setFocusPosition(year, month)
        drawCalendar()
        getHolidays(year)
    }

    /**
     * Default build: the current year and the next, with scrollListener attached so a further year
     * can be appended at the bottom; holidays are requested for both years.
     */
    fun initCalendar() {
        dateList.clear()

        addCalendar(currentDate.year)
        addCalendar(currentDate.year + 1)

        bind.calendarRecyclerview.addOnScrollListener(scrollListener)
        drawCalendar()
        // Puts the current month's header at the top.
        setFocusPosition(currentDate.year, currentDate.monthOfYear)

        getHolidays(currentDate.year)
        getHolidays(currentDate.year + 1)
    }

    // 목록 끝에 도달하면 다음 해 달력을 이어 붙임
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (!recyclerView.canScrollVertically(1)) {
                dateList.lastOrNull()?.let {
                    if (it.year <= currentDate.year + 1) {
                        addCalendar(it.year + 1)
                        // Posted rather than called inside the scroll callback, because
                        // RecyclerView does not allow adapter data changes during a scroll pass.
                        post { adapter.setData(dateList) }
                        getHolidays(it.year + 1)
                    }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }

    private fun drawCalendar() {
        adapter.setData(dateList)
    }

    /**
     * Prepends years below the first year shown: minDate is the current first year and maxDate the
     * earlier target. With first year Y and target Y-3, it adds Y-1, Y-2, then Y-3, each at the
     * front, so years stay ascending. Holidays are requested only for years from last year onward.
     */
    private fun initCalendarWithPreviousDate(minDate: Int, maxDate: Int) {
        (minDate - 1 downTo maxDate).forEach {
            addCalendar(it, true)
            // spot 점 표시용 유저 캘린더 공휴일 조회 api
            if (it >= currentDate.year - 1) getHolidays(it)
        }
        drawCalendar()
    }

    /**
     * Appends years after the current last year up to maxDate, in ascending order; holidays are
     * requested only for next year.
     */
    private fun initCalendarWithAfterDate(minDate: Int, maxDate: Int) {
        (minDate + 1..maxDate).forEach {
            addCalendar(it)
            // spot 점 표시용 유저 캘린더 공휴일 조회 api
            if (it == currentDate.year + 1) getHolidays(it)
        }
        drawCalendar()
    }

    /**
     * The view model is reachable only through the attached view tree, so a request made earlier
     * is parked on an attach listener and replayed on attach.
     */
    private fun getHolidays(year: Int) {
        if (isAttachedToWindow) {
            viewModel?.getHolidayList(year)
        } else {
            addOnAttachStateChangeListener(
                object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removing itself first means the parked request runs only on the first
                        // attach.
                        removeOnAttachStateChangeListener(this)
                        viewModel?.getHolidayList(year)
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                },
            )
        }
    }


    /**
     * Same cell layout as addCalendar, for one month only, always appended to the end of dateList.
     */
    private fun addCalendarWithTargetDate(year: Int, month: Int) {

        val modelList = mutableListOf<CalendarModel>()

        val date = LocalDate(year, month, 1)

        val minDay = date.dayOfMonth().withMinimumValue()
        val maxDay = date.dayOfMonth().withMaximumValue()

        modelList.add(CalendarModel(year = year, month = month, day = 0, type = 3))

        // 시작 공백 빈칸 넣기 위하 반복문, 일요일이 아닌 경우만 실행
        if (minDay.dayOfWeek != 7) {
            for (blankIndex in 0 until minDay.dayOfWeek) {
                modelList.add(CalendarModel(year = year, month = month, day = 0, type = 0))
            }
        }

        // 실제 날짜 총 일수 돌리기
        (minDay.dayOfMonth..maxDay.dayOfMonth).forEach {
            modelList.add(CalendarModel(year = year, month = month, day = it, type = 1).apply {
                this.setFlags(IS_TODAY, year == currentDate.year && month == currentDate.monthOfYear && it == currentDate.dayOfMonth)
            })
        }

        // 마지막 공백 빈칸 넣기를 위한 반복문, 토요일이 아닌 경우만 실행
        if (maxDay.dayOfWeek != 6) {
            ((if (maxDay.dayOfWeek == 7) 5 else 5 - maxDay.dayOfWeek)).let {
                (0..it).forEach { _ ->
                    modelList.add(CalendarModel(year = year, month = month, day = 0, type = 2))
                }
            }
        }

        dateList.addAll(modelList)
    }


    /**
     * Builds all twelve months of year and adds them at the end of dateList, or at the front when
     * addFromFirst is true. Trailing blanks fill the last week up to Saturday. There are none when
     * the last day is Saturday (6) and six when it is Sunday (7); otherwise there are 6 minus its
     * dayOfWeek, so a month ending on Wednesday (3) gets three.
     */
    private fun addCalendar(year: Int = currentDate.year, addFromFirst: Boolean = false) {

        val modelList = mutableListOf<CalendarModel>().apply {
            for (month in 1..12) {

                val date = LocalDate(year, month, 1)

                val minDay = date.dayOfMonth().withMinimumValue()
                val maxDay = date.dayOfMonth().withMaximumValue()

                this.add(CalendarModel(year = year, month = month, day = 0, type = 3))

                // 시작 공백 빈칸 넣기 위하 반복문, 일요일이 아닌 경우만 실행
                if (minDay.dayOfWeek != 7) {
                    // Joda numbers Monday 1 to Sunday 7 and the grid starts on Sunday, so a month
                    // starting on Wednesday (3) gets three blanks, for Sunday to Tuesday; a Sunday
                    // start needs none.
                    for (blankIndex in 0 until minDay.dayOfWeek) {
                        this.add(CalendarModel(year = year, month = month, day = 0, type = 0))
                    }
                }

                // 실제 날짜 총 일수 돌리기
                (minDay.dayOfMonth..maxDay.dayOfMonth).forEach {
                    this.add(CalendarModel(year = year, month = month, day = it, type = 1).apply {
                        // Every day row gets IS_TODAY set, true only for the cell equal to
                        // currentDate.
                        this.setFlags(IS_TODAY, year == currentDate.year && month == currentDate.monthOfYear && it == currentDate.dayOfMonth)
                    })
                }

                // 마지막 공백 빈칸 넣기를 위한 반복문, 토요일이 아닌 경우만 실행
                if (maxDay.dayOfWeek != 6) {

                    ((if (maxDay.dayOfWeek == 7) 5 else 5 - maxDay.dayOfWeek)).let {
                        (0..it).forEach { _ ->
                            this.add(CalendarModel(year = year, month = month, day = 0, type = 2))
                        }
                    }
                }
            }
        }

        // The year is built in a local list and added in one addAll, so the copy-on-write array is
        // copied once per year rather than once per cell.
        if (addFromFirst) {
            dateList.addAll(0, modelList)
        } else {
            dateList.addAll(modelList)
        }
    }

    // 직접 넣어줄 getHoliday(다른 공휴일 조회 db)랑 비교해서 일치하면 dot 작업

    @Synchronized
    private fun setHolidayList(holidayList: Array<HolidayInfo>?) {
        // Puts holiday names onto matching rows; a null or empty array changes nothing and skips
        // the redraw.
        if (holidayList == null || holidayList.isEmpty()) return

        val canlendarList = this.dateList
        // The search runs on Dispatchers.IO; @Synchronized covers only starting the coroutine, not
        // the search itself. Each holiday names the first row whose getDate() equals its date, and
        // dates with no row are skipped.
        CoroutineScope(Dispatchers.IO).launch {
            for (holiday in holidayList) {
                canlendarList.find { holiday.date == it.getDate() }
                    .let {
                        it?.run {
                            this.holiday = holiday.dateName
                        }
                    }
            }

            // Redraws on Dispatchers.Main, as RecyclerView notifications must come from the main
            // thread.
            CoroutineScope(Dispatchers.Main).launch {
                adapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Scrolls the first type 3 header for that year and month to the top (offset 0). The return
     * stops at the first match, and nothing happens if the month is not in dateList or the layout
     * manager is another type.
     */
    private fun setFocusPosition(year: Int, month: Int) {
        bind.calendarRecyclerview.layoutManager?.run {
            (this as? WrapContentGridLayoutManager)?.let {
                dateList.forEachIndexed { index, calendarModel ->
                    if (calendarModel.month == month && calendarModel.year == year && calendarModel.type == 3) {
                        it.scrollToPositionWithOffset(index, 0)
                        return@run
                    }
                }
            }
        }
    }

    /**
     * Applies a tap according to currentMode, then reports the full selection to the listener.
     * Branches that refuse a tap return before the listener call, while mode 6 and the none mode
     * change nothing but still report.
     */
    override fun onSelectedDay(day: CalendarModel) {
        when (currentMode) {
            // Single select: clearing first makes the toggle always select, leaving exactly this
            // day selected; mode 4 does the same.
            0 -> {
                clearSelectedDate()
                setSelectedState(day)
                adapter.notifyDataSetChanged()
            } // 단일선택
            1 -> {
                setSelectedState(day)
                adapter.notifyDataSetChanged()
            } // 다중선택
            // Exclude select: the toggle is kept only if at least three clickable days stay
            // unselected.
            2 -> {

                val clickableDays = adapter.clickableDays
                // 클릭 가능 날짜 리스트 없다면 선택이 안되게 진행
                if (clickableDays.isNullOrEmpty()) return
                setSelectedState(day)

                // 선택한 요일에 대한 날짜 (3일 이상 조건 추가)
                val clickableDaySize =
                    if (adapter.excludeStartDate) adapter.clickableDays?.size?.plus(1)
                        ?: 0 else adapter.clickableDays?.size ?: 0

                // Example: 5 clickable days, excludeStartDate false, 2 already excluded; excluding
                // a third gives 5 - 3 = 2, which is below 3, so that day is put back to
                // unselected. With excludeStartDate true the count is 6, and the tap stands.
                val selectedCountSize = clickableDaySize - getSelectedDate().size
                if (selectedCountSize < 3) {
                    BaseApplication.instance?.showToast("정기 신청서는 최소 3일 이상 이용해 주셔야 해요.")
                    // Forces false rather than toggling back; only a tap that selected can reach
                    // here, since deselecting raises the count.
                    setSelectedState(day, false)
                    return
                } else {
                    adapter.notifyDataSetChanged()
                }
            } // 제외선택
            3 -> {
                // Counts days selected here plus days already in the contract. At 20 + 10 = 30, an
                // unselected date not yet in the contract is refused, which caps the total at 30.
                val shortDateCount = getSelectedDate().size + InputContractWriteModel.getDaysCountForShortContract()

                if (day.flags[IS_SELECTED] == false && !InputContractWriteModel.existsShortDate(day.getDate()) && shortDateCount > 29) {
                    BaseApplication.instance
                        ?.showToast("단기 신청서는 최대 30일까지 이용할 수 있어요.")
                    return
                }
                setSelectedState(day)
                adapter.notifyDataSetChanged()
            }
            4 -> {
                clearSelectedDate()
                setSelectedState(day)
                adapter.notifyDataSetChanged()
            }
            // Dates already in the contract are refused outright, selected or not.
            5 -> {
                if (InputContractWriteModel.existsShortDate(day.getDate())) {
                    BaseApplication.instance?.showToast("해당 날짜에 돌봄이 예정되어 있어요.")
                    return
                }


                val shortDateCount = getSelectedDate().size + InputContractWriteModel.getDaysCountForShortContract()

                // Only a new selection is capped: 25 selected plus 5 in the contract makes 30,
                // which is over 29, so it is refused; deselecting is always allowed.
                if (day.flags[IS_SELECTED] == false)  {
                    if(shortDateCount > 29) {
                        BaseApplication.instance
                            ?.showToast("단기 신청서는 최대 30일까지 이용할 수 있어요.")
                        return
                    }
                }


                setSelectedState(day)
                adapter.notifyDataSetChanged()
            }
            // Nothing is selected in this mode; the listener is still called with the unchanged
            // selection.
            6 -> {
                BaseApplication.instance?.showToast("시간을 추가한 후 날짜를 선택해 주세요.")
            }
        }
        listener?.onDateChanged(getSelectedDate())
    }

    // 선택 가능한 요일을 어댑터에 설정하는 함수
    fun setPossibleSelectDate(dayOfWeek: Array<Int>) {
        // Each weekday value is converted by DateUtils.getDayOfWeekFromTimeTable before the
        // adapter uses it.
        adapter.possibleSelectedDays = (
            dayOfWeek.map { dayOfWeek -> DateUtils.getDayOfWeekFromTimeTable(dayOfWeek) }
                .toTypedArray()
        )
        adapter.notifyDataSetChanged()
    }

    fun setPossibleSelectHoliday(possible: Boolean) {
        adapter.possibleSelectHoliday = possible
        adapter.notifyDataSetChanged()
    }

    /**
     * Extends the calendar to cover each contract date, scrolls to the first map's first key, then
     * marks the dates. An empty list returns before any of this.
     */
    fun setSelectedDateListForContractShort(dateTimeList: List<Map<String, List<TimePairModel>>>) {
        if (dateTimeList.isEmpty()) return
        val startDateList = mutableListOf<String>()
        dateTimeList.forEach { dates ->
            dates.forEach {
                // Empty keys and the "none" key carry no date and are skipped.
                if (it.key.isNotEmpty() && it.key != "none") {
                    startDateList.add(it.key)
                }
            }
        }

        startDateList.forEach { date ->
            val minDate = dateList.firstOrNull()
            val maxDate = dateList.lastOrNull()
            if (minDate != null && maxDate != null) {
                // Dates are read through a timestamp at local midnight, so the year compared is
                // the local calendar year.
                val selectedDate = LocalDate(DateUtils.getTimeStampFromDate("$date 00:00:00"))

                if (selectedDate.year < minDate.year) {
                    initCalendarWithPreviousDate(minDate.year, selectedDate.year)
                } else if (selectedDate.year > maxDate.year) {
                    initCalendarWithAfterDate(maxDate.year, selectedDate.year)
                }
            }
        }
        var minDate: LocalDate

        try {
            // Parses the first key directly. Any failure (an empty first map, or an unparsable key
            // such as "none") falls back to today's month.
            minDate = LocalDate(dateTimeList[0].entries.iterator().next().key)
        } catch (e: Exception) {
            minDate = LocalDate()
        }

        setFocusPosition(minDate.year, minDate.monthOfYear)
        setSelectedDateListForContractShortWithoutFocus(dateTimeList)
    }

    /**
     * Clears IS_SELECTED on every row, then marks rows whose date is a key in any map with type 6.
     * Rows not matched keep whatever type they already have.
     */
    fun setSelectedDateListForContractShortWithoutFocus(dateTimeList: List<Map<String, List<TimePairModel>>>) {
        dateList.forEach { calendar ->
            calendar.flags[IS_SELECTED] = false

            if (containsShortDateList(calendar.getDate(), dateTimeList)) {
                calendar.type = 6
            }
        }

        adapter.apply {
            contractWriteShortSelectedList = dateTimeList
            notifyDataSetChanged()
        }
    }

    /**
     * True as soon as any map has srcDate as a key; the maps' time lists are not looked at.
     */
    private fun containsShortDateList(srcDate: String, dateTimeList: List<Map<String, List<TimePairModel>>>): Boolean {
        dateTimeList.forEach {
            if (it.containsKey(srcDate)) return true
        }
        return false
    }


    /**
     * Stored on the adapter only; it takes effect on the adapter's next redraw.
     */
    fun setSelectColor(color: String) {
        adapter.selectColor = color
    }

    /**
     * Scrolls to the earliest date by getDate() string order, then marks matching rows selected.
     * Other rows keep their state, and dates outside dateList are skipped without extending the
     * calendar.
     */
    fun setSelectedExcludeDateList(excludeList: List<CalendarModel>) {

        excludeList.minByOrNull { it.getDate() }?.let {
            setFocusPosition(it.year, it.month)
        }

        excludeList.forEach { exclude ->
            dateList.find { it.getDate() == exclude.getDate() }?.run {
                setFlags(IS_SELECTED, true)
            }
        }
        adapter.notifyDataSetChanged()
    }


    /**
     * Extends the calendar to cover each selected year, scrolls to the earliest date and marks
     * those rows selected. Other rows are not cleared, and an empty dateList ends the call with
     * nothing done.
     */
    fun setSelectedDateListForSelectMode(selectedList: List<CalendarModel>) {
        if (selectedList.isEmpty()) return
        // 선택된 날짜가 달력 범위를 벗어나면 해당 연도까지 달력을 추가

        for ((_, calendarModel) in selectedList.withIndex()) {
            // First and last rows are read again on each pass because an extension changes them.
            // With years Y..Y+1 shown, a date in Y+3 appends Y+2 and Y+3, and a later date in Y+3
            // then needs nothing.
            val minDate = dateList.firstOrNull()
            val maxDate = dateList.lastOrNull()
            if (minDate != null && maxDate != null) {
                if (calendarModel.year < minDate.year) {
                    initCalendarWithPreviousDate(minDate.year, calendarModel.year)
                } else if (calendarModel.year > maxDate.year) {
                    initCalendarWithAfterDate(maxDate.year, calendarModel.year)
                }
            } else {
                return
            }
        }

        // 스크롤 위치를 포커싱을 위해 가장 이른 날짜 계산
        selectedList.minByOrNull { model -> model.getDate() }?.let {
            setFocusPosition(it.year, it.month)
        }

        selectedList.forEach { calendarModel ->
            dateList.find { it.getDate() == calendarModel.getDate() }?.run {
                setFlags(IS_SELECTED, true)
            }
        }
        adapter.notifyDataSetChanged()
    }


    /**
     * Sets up exclude mode: the clickable days are the dates from startDate to endDate whose
     * weekday is in dayOfWeeks. Both strings are parsed by LocalDate, and an empty dayOfWeeks list
     * leaves the view unchanged.
     */
    fun setSelectedDateListForExcludeMode(
        startDate: String,
        endDate: String,
        dayOfWeeks: List<Int>,
        excludeStartDate: Boolean
    ) {
        if (dayOfWeeks.isEmpty()) return


        val calendarStartDate =
            LocalDate(startDate)
        val calendarEndDate = LocalDate(endDate)
        val canClickableList = mutableListOf<CalendarModel>()

        // Joda weekdays are converted with DateUtils.convertJodaDayOfWeekToLorneraDayOfWeek before
        // being matched against dayOfWeeks.
        for (dateDay in DateUtils.betweenTwoDates(calendarStartDate, calendarEndDate)) {
            if (dayOfWeeks.contains(
                    DateUtils.convertJodaDayOfWeekToLorneraDayOfWeek(
                        dateDay.dayOfWeek
                    )
                )
            ) {
                canClickableList.add(CalendarModel(dateDay.year, dateDay.monthOfYear, dateDay.dayOfMonth))
            }
        }

        for ((_, calendarModel) in canClickableList.withIndex()) {
            val minDate = dateList.firstOrNull()
            val maxDate = dateList.lastOrNull()
            if (minDate != null && maxDate != null) {
                if (calendarModel.year < minDate.year) {
                    initCalendarWithPreviousDate(minDate.year, calendarModel.year)
                } else if (calendarModel.year > maxDate.year) {
                    initCalendarWithAfterDate(maxDate.year, calendarModel.year)
                }
            } else {
                return
            }
        }

        canClickableList.minByOrNull { model -> model.getDate() }?.let {
            setFocusPosition(it.year, it.month)
        }

        // clickableDays and excludeStartDate are what onSelectedDay's exclude branch reads to
        // enforce its three-day minimum.
        adapter.apply {
            clickableDays = canClickableList.toTypedArray()
            this.excludeStartDate = excludeStartDate
            notifyDataSetChanged()
        }
    }

    /**
     * Like the exclude setup, but dates in exceptDates are left out of the clickable days. Every
     * row's selection is also replaced from alreadySelectList, and excludeStartDate is reset to
     * false.
     */
    fun setSelectedDateListForMultiSelectMode(
        startDate: String,
        endDate: String,
        dayOfWeeks: List<Int>,
        exceptDates: List<String>,
        alreadySelectList: List<String>
    ) {
        if (dayOfWeeks.isEmpty()) return


        val calendarStartDate =
            LocalDate(startDate)
        val calendarEndDate = LocalDate(endDate)
        val canClickableList = mutableListOf<CalendarModel>()
        for (dateDay in DateUtils.betweenTwoDates(calendarStartDate, calendarEndDate)) {
            if (dayOfWeeks.contains(
                    DateUtils.convertJodaDayOfWeekToLorneraDayOfWeek(
                        dateDay.dayOfWeek
                    )
                )
            ) {
                // exceptDates are compared with the date formatted by DateUtils.getDate using "-",
                // so they must be in that format to be left out.
                if (exceptDates.contains(
                        DateUtils.getDate(
                            dateDay.toDate(),
                            "-"
                        )
                    )
                ) continue

                canClickableList.add(CalendarModel(dateDay.year, dateDay.monthOfYear, dateDay.dayOfMonth))
            }
        }


        for ((_, calendarModel) in canClickableList.withIndex()) {
            val minDate = dateList.firstOrNull()
            val maxDate = dateList.lastOrNull()
            if (minDate != null && maxDate != null) {
                if (calendarModel.year < minDate.year) {
                    initCalendarWithPreviousDate(minDate.year, calendarModel.year)
                } else if (calendarModel.year > maxDate.year) {
                    initCalendarWithAfterDate(maxDate.year, calendarModel.year)
                }
            } else {
                return
            }
        }

        // Selection is set after the range is extended, so rows added by the extension are marked
        // too.
        dateList.forEach { calendar ->
            val isChecked = alreadySelectList.any { it == calendar.getDate() }
            calendar.flags[IS_SELECTED] = isChecked
        }

        // Scrolls to the earliest clickable day, not the earliest already-selected one.
        canClickableList.minByOrNull { model -> model.getDate() }?.let {
            setFocusPosition(it.year, it.month)
        }

        adapter.apply {
            clickableDays = canClickableList.toTypedArray()
            excludeStartDate = false
            notifyDataSetChanged()
        }
    }

    /**
     * Extends the calendar to cover the working days, scrolls to one of them, and copies their
     * flags and times onto matching rows. A null or empty list changes nothing.
     */
    fun setSelectedDateListForWorkingDays(workingDays: List<CalendarModel>?) {
        if (workingDays.isNullOrEmpty()) return

        // 근무일이 달력 범위를 벗어나면 해당 연도까지 달력을 추가
        for ((_, calendarModel) in workingDays.withIndex()) {
            val minDate = dateList.firstOrNull()
            val maxDate = dateList.lastOrNull()
            if (minDate != null && maxDate != null) {
                if (calendarModel.year < minDate.year) {
                    initCalendarWithPreviousDate(minDate.year, calendarModel.year)
                } else if (calendarModel.year > maxDate.year) {
                    initCalendarWithAfterDate(maxDate.year, calendarModel.year)
                }
            } else {
                return
            }
        }

        // 미래의 첫 근무일, 없으면 가장 이른 근무일로 스크롤 위치 포커싱
        workingDays.firstOrNull { DateUtils.getTimeStampFromDate("${it.getDate()} 00:00:00") > System.currentTimeMillis() }?.let {
            // Uses the first working day in list order whose midnight is after now, so today never
            // counts; if none is found, it falls back to the earliest by date string.
            setFocusPosition(it.year, it.month)
        } ?: run {
            workingDays.minByOrNull { model -> model.getDate() }?.let {
                setFocusPosition(it.year, it.month)
            }
        }

        // 선택된 latelist 캘린더에 적용시킴
        workingDays.forEach { calendarModel ->
            dateList.find { it.getDate() == calendarModel.getDate() }?.run {
                // Merges flags key by key, so keys absent from the working day keep their values
                // on the row; diffTime and timeParis are replaced.
                calendarModel.flags.forEach {
                    this.flags[it.key] = it.value
                }
                this.diffTime = calendarModel.diffTime
                this.timeParis = calendarModel.timeParis
            }
        }
        adapter.notifyDataSetChanged()
    }


    /**
     * Replaces the adapter's clickable days and background option and redraws; dateList is not
     * touched.
     */
    fun setClickableDays(list: Array<CalendarModel>, isBackgroundBlank: Boolean = true) {
        adapter.apply {
            clickableDays = list
            this.isBackgroundBlank = isBackgroundBlank
            notifyDataSetChanged()
        }
    }

    // 과거 날짜 선택 안되게 막음
    fun showBeforeDay(isShow: Boolean) {
        adapter.beforeDayCheck = isShow
        adapter.notifyDataSetChanged()
    }

    /**
     * Collects rows whose IS_SELECTED flag is true, in calendar order. Every row's flags must hold
     * IS_SELECTED, as the non-null assertion throws otherwise.
     */
    fun getSelectedDate(): List<CalendarModel> {
        return mutableListOf<CalendarModel>().apply {
            dateList.forEach { calendarModel ->
                if (calendarModel.flags[IS_SELECTED]!!) {
                    this.add(calendarModel)
                }
            }
        }
    }

    fun getMode(): Int {
        return currentMode
    }

    /**
     * Acts only in ITEM_CLICK_MODE; rows matching date are selected and all others cleared.
     */
    fun setSelectDate(date: String) {
        if (currentMode == ITEM_CLICK_MODE) {
            dateList.forEach {
                it.flags[IS_SELECTED] = it.getDate() == date
            }

            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Acts only in MULTI_SELECT_MODE; the selection becomes exactly the rows whose date is among
     * dates.
     */
    fun setSelectDates(vararg dates: String) {
        if (currentMode == MULTI_SELECT_MODE) {
            dateList.forEach {
                it.flags[IS_SELECTED] = dates.contains(it.getDate())
            }

            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Parsed by LocalDate, so date must be in a format it accepts; an unparsable string throws.
     */
    fun setSelectableStartDate(date: String) {
        adapter.selectableStartDate = LocalDate(date)
        adapter.notifyDataSetChanged()
    }

    fun setSelectableEndDate(date: String) {
        adapter.selectableEndDate = LocalDate(date)
        adapter.notifyDataSetChanged()
    }

    /**
     * Always scrolls to the month of date, even when the mode keeps setSelectDate from selecting
     * it.
     */
    fun setSelectDateWithFocus(date: String) {
        setSelectDate(date)
        LocalDate(DateUtils.getTimeStampFromDate("$date 00:00:00")).let {
            setFocusPosition(it.year, it.monthOfYear)
        }
    }


    private fun clearSelectedDate() {
        dateList.forEach {
            it.flags[IS_SELECTED] = false
        }
    }

    /**
     * Public form of the clear that also redraws; the listener is not told.
     */
    fun clear() {
        clearSelectedDate()
        adapter.notifyDataSetChanged()
    }

    /**
     * Toggles the first row equal to selectDate under ==; if no row is equal, nothing changes.
     */
    private fun setSelectedState(selectDate: CalendarModel) {
        for (calendarModel in dateList) {
            if (calendarModel == selectDate) {
                calendarModel.flags[IS_SELECTED] = !calendarModel.flags[IS_SELECTED]!!
                break
            }
        }
    }

    private fun setSelectedState(selectDate: CalendarModel, isSelect: Boolean) {
        for (calendarModel in dateList) {
            if (calendarModel == selectDate) {
                calendarModel.flags[IS_SELECTED] = isSelect
                break
            }
        }
    }

    /**
     * The adapter always gets the new mode, but the selection is cleared and redrawn only when the
     * mode actually changes.
     */
    fun setSelectMode(mode: Int) {
        adapter.mode = mode
        if (currentMode != mode) {
            clearSelectedDate()
            adapter.notifyDataSetChanged()
        }
        currentMode = mode
    }

    // 선택 상태를 초기화하지 않고 모드만 변경하는 함수
    fun setSelectModeWithoutClear(mode: Int) {
        // Changes only the mode onSelectedDay checks; adapter.mode keeps its earlier value.
        currentMode = mode
    }

    fun setDataChangeListener(calendarListener: CalendarListener) {
        listener = calendarListener
    }

    fun setCalendarPadding(left: Int, top: Int, right: Int, bottom: Int) {
        bind.calendarRecyclerview.setPadding(left, top, right, bottom)
    }

    /**
     * Exposes the inner list, so callers can change padding, scroll or decorations directly.
     */
    fun getCalenderRecyclerView(): RecyclerView {
        return bind.calendarRecyclerview
    }

    fun removeDateChangeListener() {
        listener = null
    }
}
