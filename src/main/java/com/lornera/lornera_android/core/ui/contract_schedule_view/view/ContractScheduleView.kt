/*
 * Shows one month as a Sunday-first, seven-column grid that marks contract schedules and holidays
 * on its cells. The previous and next buttons step between months listed as "yyyy-MM" strings.
 * Each month is rebuilt into dateList, which it shares with ContractScheduleAdapter, and the
 * stored schedules are then reapplied; moveCalendar drives this rebuild for setDate and for the
 * buttons. Holidays come from a view model found through the view tree. Its getHolidayList results
 * arrive through holidayObserver, are cached per year in the view model's holidays map, and are
 * marked on dateList off the main thread. Work that reads the view model waits until the view is
 * attached to a window.
 */
package com.lornera.lornera_android.core.ui.contract_schedule_view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.core.ui.contract_schedule_view.adapter.ContractScheduleAdapter
import com.lornera.lornera_android.core.ui.contract_schedule_view.model.ContractScheduleCalendarModel
import com.lornera.lornera_android.core.ui.contract_schedule_view.viewmodel.ContractScheduleViewModel
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentGridLayoutManager
import com.lornera.lornera_android.databinding.ViewContractScheduleBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import com.lornera.lornera_android.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate

class ContractScheduleView : FrameLayout, View.OnClickListener {

    /**
     * Inflated without attaching to this view, so each constructor adds the root itself with
     * addView.
     */
    private val bind by lazy { ViewContractScheduleBinding.inflate(LayoutInflater.from(context), this, false) }

    /** 부모의 ViewModelStoreOwner에서 가져온 뷰모델 */
    private val viewModel: ContractScheduleViewModel? by lazy {
        // The lazy value is computed only once. If it is first read before the view-tree owner can
        // be found, it stays null for the life of the view, which is why the calendar and holiday
        // work wait for attachment.
        if (findViewTreeViewModelStoreOwner() != null) {
            ViewModelProvider(findViewTreeViewModelStoreOwner()!!).get(ContractScheduleViewModel::class.java)
        } else {
            null
        }
    }

    /** 현재 출력되고 있는 달력기준 년도와 월 */
    private var currentDate = LocalDate()

    /** 오늘 날짜 */
    private val todayDate by lazy { LocalDate() }

    /** 달력 날짜 목록 */
    private val dateList: CopyOnWriteArrayList<ContractScheduleCalendarModel> by lazy { CopyOnWriteArrayList() }

    /** 달력 어댑터 */
    private val adapter: ContractScheduleAdapter by lazy { ContractScheduleAdapter(dateList) }
    /** 날짜 선택 콜백 */
    var onSelectedDate: ((selectedDate: ContractScheduleCalendarModel) -> Unit)? = null
        set(value) {
            field = value
            // Forwarded to the adapter because the constructors hand the adapter this property
            // while it is still null.
            adapter.onSelectedDate = value
        }

    /** 계약 일정 */
    private var schedules: Array<ScheduleInfo>? = null

    /** 년_월지정 */
    private var yearMonths: Array<String>? = null

    /** 휴일 조회 결과 옵저버 */
    private val holidayObserver = Observer<Array<HolidayInfo>?> { infos ->
        infos?.getOrNull(0)?.let { info ->
            DateUtils.getYear("${info.date} 00:00:00").let { year ->
                viewModel?.holidays?.set(year, infos)
                // The whole array is cached under the year of its first entry's date. Null or
                // empty arrays are ignored and nothing is cached.
                setHolidayList(infos)
            }
        }
    }

    /**
     * Sets the header to today's month, routes both buttons to onClick and binds the adapter to a
     * grid of 7 columns, one week per row. Unlike the other constructors, this one does not call
     * init, so the grid is built only when initCalendar is called.
     */
    constructor(context: Context) : super(context) {
        bind.date.text = DateUtils.getDateWithFormat(todayDate.toDate(), "M월")
        bind.previous.setOnClickListener(this)
        bind.next.setOnClickListener(this)
        with(bind.recycler) {
            layoutManager = WrapContentGridLayoutManager(context, 7)
            setHasFixedSize(true)
            itemAnimator = null
            this.adapter = this@ContractScheduleView.adapter.also {
                it.onSelectedDate = onSelectedDate
            }
        }

        addView(bind.root)
    }

    /**
     * Same setup as the one-argument constructor, then builds the calendar through init.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bind.date.text = DateUtils.getDateWithFormat(todayDate.toDate(), "M월")
        bind.previous.setOnClickListener(this)
        bind.next.setOnClickListener(this)
        with(bind.recycler) {
            layoutManager = WrapContentGridLayoutManager(context, 7)
            setHasFixedSize(true)
            itemAnimator = null
            this.adapter = this@ContractScheduleView.adapter.also {
                it.onSelectedDate = onSelectedDate
            }
        }

        addView(bind.root)
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        bind.date.text = DateUtils.getDateWithFormat(todayDate.toDate(), "M월")
        bind.previous.setOnClickListener(this)
        bind.next.setOnClickListener(this)
        with(bind.recycler) {
            layoutManager = WrapContentGridLayoutManager(context, 7)
            setHasFixedSize(true)
            itemAnimator = null
            this.adapter = this@ContractScheduleView.adapter.also {
                it.onSelectedDate = onSelectedDate
            }
        }

        addView(bind.root)
        init(context, attrs, defStyle)
    }


    /**
     * Ignores its arguments and only starts initCalendar.
     */
    private fun init(context: Context, attrs: AttributeSet, defStyle: Int) {
        initCalendar()
    }

    /** 달력 생성 */
    fun initCalendar() {
        // Building reads the view model, so it runs at once only when attached. Otherwise a
        // one-shot listener runs the same three steps on attach and removes itself, so a later
        // re-attach does not rebuild.
        if (isAttachedToWindow) {
            addCalendarWithTargetDate(currentDate.year, currentDate.monthOfYear)
            drawCalendar()
            getHolidays(currentDate.year)
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    addCalendarWithTargetDate(currentDate.year, currentDate.monthOfYear)
                    drawCalendar()
                    getHolidays(currentDate.year)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registered again on every attach. LiveData then delivers its current value, so a
        // re-attached view receives the last holiday list again.
        findViewTreeLifecycleOwner()?.let { owner ->
            viewModel?.holidayList?.observe(owner, holidayObserver)
        }
    }

    override fun onDetachedFromWindow() {
        // Removed before super so the observer is bound only to the current attachment.
        viewModel?.holidayList?.removeObserver(holidayObserver)
        super.onDetachedFromWindow()
    }

    /** 휴일 조회 */
    private fun getHolidays(year: Int) {
        // The fetched year does not come back from this call. It arrives through holidayList and
        // holidayObserver. Before attachment, the request is deferred with the same one-shot
        // listener pattern as initCalendar.
        if (isAttachedToWindow) {
            viewModel?.getHolidayList(year)
        } else {
            this.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    viewModel?.getHolidayList(year)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.previous.id -> {
                    // pos is -1 when yearMonths is null or does not contain the month shown.
                    var pos = yearMonths?.indexOfFirst { str ->
                        str == DateUtils.getDateWithFormat(currentDate.toDate(), "yyyy-MM")
                    } ?: -1
                    // Pre-decrement: from index 0, or from -1 to -2 when the month is not found,
                    // getOrNull gives null and nothing happens. With three entries and the current
                    // month at 1, pos becomes 0 and the minus icon turns gray.
                    yearMonths?.getOrNull(--pos)?.let { target ->
                        if (pos == 0) bind.previous.setImageResource(R.drawable.ic_contract_schedule_minus_gray)
                        else bind.previous.setImageResource(R.drawable.ic_contract_schedule_minus)
                        // Compared after the move, so stepping back from the last entry restores
                        // the colored plus icon.
                        if (pos == yearMonths?.lastIndex) bind.next.setImageResource(R.drawable.ic_contract_schedule_plus_gray)
                        else bind.next.setImageResource(R.drawable.ic_contract_schedule_plus)
                        val convertedName = convertYearMonthToDate(target)
                        // This return leaves onClick entirely.
                        if (convertedName.year == currentDate.year && convertedName.monthOfYear == currentDate.monthOfYear) return
                        else {
                            currentDate = convertedName
                            moveCalendar(currentDate)
                        }
                    }
                }
                bind.next.id -> {
                    var pos = yearMonths?.indexOfFirst { str ->
                        str == DateUtils.getDateWithFormat(currentDate.toDate(), "yyyy-MM")
                    } ?: -1
                    // When the current month is not in yearMonths, pos goes from -1 to 0, so next
                    // jumps to the first entry while previous does nothing.
                    yearMonths?.getOrNull(++pos)?.let { target ->
                        if (pos == 0) bind.previous.setImageResource(R.drawable.ic_contract_schedule_minus_gray)
                        else bind.previous.setImageResource(R.drawable.ic_contract_schedule_minus)
                        if (pos == yearMonths?.lastIndex) bind.next.setImageResource(R.drawable.ic_contract_schedule_plus_gray)
                        else bind.next.setImageResource(R.drawable.ic_contract_schedule_plus)
                        val convertedName = convertYearMonthToDate(target)
                        if (convertedName.year == currentDate.year && convertedName.monthOfYear == currentDate.monthOfYear) return
                        else {
                            currentDate = convertedName
                            moveCalendar(currentDate)
                        }
                    }
                }
            }
        }
    }

    /** 입력된 날짜를 기준으로 월별 달력 그리는 함수 */
    private fun addCalendarWithTargetDate(year: Int, month: Int) {
        // The list is cleared here and refilled with a single addAll, so a thread iterating it
        // sees either an empty list or the whole month.
        dateList.clear()
        val cdList = ArrayList<ContractScheduleCalendarModel>()
        val currentDate = LocalDate(year, month, 1)
        // Day 1 and the month's last day, which falls between day 28 and day 31.
        val firstOfMinDay = currentDate.dayOfMonth().withMinimumValue()
        val firstOfMaxDay = currentDate.dayOfMonth().withMaximumValue()
        // Only the displayed year's cached holidays are used, so padding cells from an adjacent
        // year are checked against this year. The value is null when the year has not been
        // fetched, and every holiday flag then stays false.
        val holidays = viewModel?.holidays?.get(year)

        /** 첫주 앞단의 다른 달 채우기 */
        if (firstOfMinDay.dayOfWeek != DateTimeConstants.SUNDAY) {
            // Joda numbers Monday 1 through Sunday 7, so dayOfWeek cells come before day 1. For a
            // Wednesday (3) start, i = 0..2 subtracts 3, 2 and 1 days, giving Sunday through
            // Tuesday of the previous month.
            for (i in 0 until firstOfMinDay.dayOfWeek) {
                firstOfMinDay.minusDays(firstOfMinDay.dayOfWeek - (i)).let {
                    ContractScheduleCalendarModel().let { cd ->
                        cd.year = it.year
                        cd.month = it.monthOfYear
                        cd.day = it.dayOfMonth
                        cd.dayOfWeek = it.dayOfWeek
                        cd.previewOrOverview = true
                        cd.holiday = holidays?.any { info -> info.date == DateUtils.getDate(it.toDate(), "-") } == true
                        cdList.add(cd)
                    }
                }
            }
        }

        /** 당월 */
        for (j in firstOfMinDay.dayOfMonth..firstOfMaxDay.dayOfMonth) {
            // Only current-month cells can be today; padding cells never are.
            val isToday =
                (year == todayDate.year && month == todayDate.monthOfYear && j == todayDate.dayOfMonth)
            firstOfMinDay.plusDays(j - 1).let {
                ContractScheduleCalendarModel().let { cd ->
                    cd.year = it.year
                    cd.month = it.monthOfYear
                    cd.day = it.dayOfMonth
                    cd.dayOfWeek = it.dayOfWeek
                    cd.today = isToday
                    cd.holiday = holidays?.any { info -> info.date == DateUtils.getDate(it.toDate(), "-") } == true
                    cdList.add(cd)
                }
            }
        }

        /** 뒷단_다른 달 채우기 */
        if (firstOfMaxDay.dayOfWeek != DateTimeConstants.SATURDAY) {
            // Pads the last row out to Saturday (6). A Sunday (7) end adds k = 0..5, which is
            // Monday to Saturday. A Wednesday (3) end adds 3 days. A Saturday end adds none, so
            // the grid always holds whole weeks.
            for (k in 0..(if (firstOfMaxDay.dayOfWeek == DateTimeConstants.SUNDAY) 5 else 5 - firstOfMaxDay.dayOfWeek)) {
                firstOfMaxDay.plusDays(k + 1).let {
                    ContractScheduleCalendarModel().let { cd ->
                        cd.year = it.year
                        cd.month = it.monthOfYear
                        cd.day = it.dayOfMonth
                        cd.dayOfWeek = it.dayOfWeek
                        cd.previewOrOverview = true
                        cd.holiday = holidays?.any { info -> info.date == DateUtils.getDate(it.toDate(), "-") } == true
                        cdList.add(cd)
                    }
                }
            }
        }

        dateList.addAll(cdList)
        // Reapplies the stored schedules to the new cells. When schedules exist, this is also
        // where the adapter is notified.
        setSchedules(schedules)
    }

    /** 월별 달력 그리기 */
    internal fun drawCalendar() = adapter.notifyDataSetChanged()

    /** 휴일 세팅하기 */
    @Synchronized
    private fun setHolidayList(holidays: Array<HolidayInfo>?) {
        // The marking loop runs on Dispatchers.IO and posts the redraw back to Main. The
        // copy-on-write list lets this loop iterate a snapshot while the main thread rebuilds
        // dateList.
        if (holidays.isNullOrEmpty()) return
        CoroutineScope(Dispatchers.IO).launch {
            // Only the first cell with an equal date is flagged, and holidays outside the grid
            // match nothing. Flags are cleared only when a rebuild creates new cells.
            holidays.forEach { info ->
                dateList.firstOrNull { it.date == info.date }?.holiday = true
            }

            withContext(Dispatchers.Main) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /** 수행 날짜가 지정 안 걸려있던 달력 내 날짜들을 지정해주기 위한 함수 */
    fun setSchedules(schedules: Array<ScheduleInfo>?) {
        // Stored even when null, so every later month rebuild reapplies the same set.
        this.schedules = schedules
        // All cells are emptied first so earlier schedules do not remain. On null or empty input,
        // the method returns right after this without notifying the adapter.
        dateList.forEach {
            it.schedules.clear()
        }

        if(schedules.isNullOrEmpty()) return
        if(dateList.isEmpty()) return
        // Each schedule goes to the first cell with an equal date, including adjacent-month
        // padding cells. Schedules outside the grid are skipped here but kept for when their month
        // is shown.
        schedules.forEach { schedule ->
            dateList.indexOfFirst { it.date == schedule.date }.let {
                if(it != -1) dateList[it].schedules.add(schedule)
            }
        }

        adapter.notifyDataSetChanged()
    }

    /** 년_월지정 */
    fun setYearMonths(yearMonths: Array<String>) {
        this.yearMonths = yearMonths
        if (yearMonths.isEmpty()) {
            bind.previous.setImageResource(R.drawable.ic_contract_schedule_minus_gray)
            bind.next.setImageResource(R.drawable.ic_contract_schedule_plus_gray)
            return
        }

        // Only the icons change here, not the month shown. When the current month is absent, index
        // is -1 and both icons stay colored. With a single matching entry, both icons turn gray.
        val index = yearMonths.indexOfFirst { it == DateUtils.getDateWithFormat(currentDate.toDate(), "yyyy-MM") }

        if (index == 0) bind.previous.setImageResource(R.drawable.ic_contract_schedule_minus_gray)
        else bind.previous.setImageResource(R.drawable.ic_contract_schedule_minus)

        if (index == yearMonths.lastIndex) bind.next.setImageResource(R.drawable.ic_contract_schedule_plus_gray)
        else bind.next.setImageResource(R.drawable.ic_contract_schedule_plus)
    }

    /** 날짜 지정 */
    fun setDate(yearMonth: String) {
        // Unlike onClick, this leaves the button icons as they were.
        val convertedName = convertYearMonthToDate(yearMonth)
        if (convertedName.year == currentDate.year && convertedName.monthOfYear == currentDate.monthOfYear) return
        else {
            currentDate = convertedName
            moveCalendar(currentDate)
        }
    }

    /** 달력 이동 */
    private fun moveCalendar(targetDate: LocalDate) {
        adapter.clear()
        // The title includes the year only when the target year differs from today's year.
        bind.date.text = if (todayDate.year == targetDate.year) DateUtils.getDateWithFormat(targetDate.toDate(), "M월") else DateUtils.getDateWithFormat(targetDate.toDate(), "yyyy년 M월")
        addCalendarWithTargetDate(targetDate.year, targetDate.monthOfYear)
        // Holidays cached for that year were already applied during the rebuild. A fetch is
        // requested only when the cache entry is missing or empty. This method never calls
        // drawCalendar itself.
        viewModel?.holidays?.get(targetDate.year).let {
            if(it.isNullOrEmpty()) getHolidays(targetDate.year)
            return
        }
    }

    /** yyyy-MM -> LocalDate 형식으로 변환 */
    private fun convertYearMonthToDate(yearMonth: String): LocalDate {
        // parse throws for text that is not in yyyy-MM form. The LocalDate is the first day of
        // that month in the default time zone.
        SimpleDateFormat("yyyy-MM", Locale.KOREA).parse(yearMonth)!!.let { date ->
            return LocalDate(date)
        }
    }

    /** 계약 내역 클리어 */
    fun clearContracts() {
        // With yearMonths null, neither button moves the calendar, but the icons keep their last
        // images. Holiday flags are kept.
        this.schedules = null
        this.yearMonths = null
        adapter.currentFocus = null
        dateList.forEach {
            it.schedules.clear()
        }
        adapter.notifyDataSetChanged()
    }

    /** 포커스 지정 */
    fun setFocusDate(scheduleInfo: ContractScheduleCalendarModel) {
        adapter.currentFocus = scheduleInfo
        // The whole grid is redrawn so the old and the new focus cells both update.
        adapter.notifyDataSetChanged()
    }

    fun setInnerPadding(l: Int, t: Int, r: Int, b: Int) {
        // Padding is applied to the RecyclerView, so it insets only the grid and not the header.
        bind.recycler.setPadding(l, t, r, b)
    }
}
