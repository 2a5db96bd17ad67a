/*
 * Shows a seven-column calendar grid in a RecyclerView, filled from a CalendarInitializer, and
 * relays date-selection results to an outside listener. The constructors build the grid once. The
 * suspending initialize then builds the date list, attaches an adapter with the chosen selection
 * strategy, scrolls to the focus month, merges fetched holiday names into the dates, and marks the
 * adapter initialized. The adapter reports back through this view, which shows a single reusable
 * toast for denials before forwarding each event to contractCalendarListener. The dates field is
 * read by both the span lookup and the holiday merge.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.decoration.GridDividerItemDecoration
import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.CalendarInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.CalendarSelectionStrategy
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentGridLayoutManager
import com.lornera.lornera_android.databinding.ViewContractCalendarBinding
import org.joda.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException

/**
 * The view is its own adapter listener, so every selection event passes through onDateSelected or
 * onDateSelectionDenied here.
 */
class ContractCalendarView : FrameLayout, ContractCalendarListener {

    //region Property

    private val bind by lazy { ViewContractCalendarBinding.inflate(LayoutInflater.from(this.context), this, false) }

    /**
     * 데이터 로딩 전 로딩 애니메이션을 보여줄때 사용하는 핸들러
     */
    private val loadingHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 달력에 나타낼 데이터
     */
    private var dates: List<CalendarDate>? = null

    /**
     * 현재 어댑터
     */
    private val calendarAdapter: ContractCalendarAdapter? get() = bind.rv.adapter as? ContractCalendarAdapter

    /**
     * 현재 레이아웃 매니저
     */
    private val layoutManager: GridLayoutManager? get() = bind.rv.layoutManager as? GridLayoutManager

    /**
     * 다양한 일자 선택 거부 상황에서 알릴때 사용하는 Toast
     */
    private var toast: Toast? = null

    /**
     * 날짜 선택의 핵심 리스너
     */
    var contractCalendarListener: ContractCalendarListener? = null

    //endregion

    //region Constructor

    constructor(context: Context) : super(context) {
        // Each constructor runs the same grid setup, so the view is usable however it is inflated.
        initRecyclerView()
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initRecyclerView()
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Seven spans give one column per weekday.
        bind.rv.layoutManager = WrapContentGridLayoutManager(bind.rv.context, 7).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A month title cell spans all seven columns and so fills its own row, while
                    // every other cell takes one column. Until initialize assigns dates, every
                    // position gets span 1.
                    return if (dates?.getOrNull(position)?.isMonthTitle == true) 7 else 1
                }
            }
        }

        bind.rv.run {
            setHasFixedSize(true)
            // With no item animator, cells redraw after notifyDataSetChanged without change
            // animations.
            itemAnimator = null
            val dividerItemDecoration = GridDividerItemDecoration(context, 2)
            dividerItemDecoration.setDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.view_no_radius_calendar_day, null))
            addItemDecoration(dividerItemDecoration)
        }

        // The binding is inflated without attaching to this layout, so its root must be added
        // here. The lazy binding is first created by this method.
        addView(bind.root)
    }

    //endregion

    //region Initialize

    /**
     * 달력 초기화 작업 시작하는 함수
     */
    suspend fun initialize(initializer: CalendarInitializer, selectionStrategy: CalendarSelectionStrategy? = null) {
        try {
            //0.2초 이내에 어댑터가 연결되지 않는다면 로딩 애니메이션 시작하기
            loadingHandler.postDelayed({ if (bind.rv.adapter == null) startLoading() }, 200)

            // The range is read before the dates are built, and its two years later bound the
            // holiday request. A range that crosses a new year therefore asks for both years.
            val dateRange = initializer.getDateRange()

            //활성화 가능한 유효한 날짜 집합 가져오기
            dates = initializer.create()

            //어댑터 연결하기
            bind.rv.adapter = createCalendarAdapter(dates ?: emptyList()).also { it.selectionStrategy = selectionStrategy }

            //해당하는 월로 스크롤 하기
            initializer.getFocusDate()?.let { focusDate ->
                dates
                    ?.indexOfFirst { !it.isBlank && it.toLocalDate().year == focusDate.year && it.toLocalDate().monthOfYear == focusDate.monthOfYear }
                    ?.takeIf { it != -1 }
                    ?.let { layoutManager?.scrollToPosition(it) }
            }

            //공휴일 정보 가져와서 대입하기
            NetworkRepository.fetchHolidays(dateRange.first.year, dateRange.second.year)
                .takeIf { !it.data.isNullOrEmpty() }
                ?.let { model ->
                    dates = setHolidays(dates, model.data!!.toList())
                    // setHolidays writes holiday names onto the existing CalendarDate objects, so
                    // a full rebind is needed to show them. If the response has no data, this step
                    // is skipped and dates stay unchanged.
                    calendarAdapter?.notifyDataSetChanged()
                }

            // Only reached when nothing above threw. A failed load leaves the adapter
            // uninitialized, or leaves no adapter at all.
            calendarAdapter?.isInitialized = true
        }catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of showing the
            // error toast. The finally block still runs.
            throw e
        }catch (e: Exception) {
            //초기화 중 발생한 오류는 사용자에게 알리고 로딩 중지
            toast?.cancel()
            // The earlier toast is cancelled so messages replace each other rather than queue up.
            Toast.makeText(context, "달력 정보를 불러오지 못했어요.", Toast.LENGTH_SHORT).also { it.show() }.let { toast = it }
        }finally {
            // On success, failure or cancellation, the loader is hidden and a not-yet-fired
            // delayed start is removed, so it cannot appear after loading ends.
            stopLoading()
            loadingHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * 달력 서비스가 초기화 됐는지
     */
    fun isInitialized(): Boolean {
        // Returns false before an adapter exists, and after an initialize that threw before the
        // flag was set.
        return calendarAdapter?.isInitialized == true
    }

    /**
     * 현재 달력의 선택 전략 수정하기
     */
    fun setSelectionStrategy(selectionStrategy: CalendarSelectionStrategy) {
        // Does nothing while no adapter is attached. A strategy given to initialize is applied
        // when the adapter is created instead.
        calendarAdapter?.selectionStrategy = selectionStrategy
    }

    //region Events

    override fun onDateSelected(dates: List<LocalDate>) {
        contractCalendarListener?.onDateSelected(dates)
    }

    /**
     * Each reason except IGNORING replaces the current toast with its own message.
     */
    override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {
        when (reason) {
            DeniedDateSelectionReason.NOT_CLICKABLE_DATE -> {
                toast?.cancel()
                Toast.makeText(context, "선택할 수 없는 날짜예요.", Toast.LENGTH_SHORT).also { it.show() }.let { toast = it }
            }
            DeniedDateSelectionReason.NOT_NECESSARY_LORNERA_DATE -> {
                toast?.cancel()
                Toast.makeText(context, "돌봄이 있는 요일의 날짜만 선택할수 있어요.", Toast.LENGTH_SHORT).also { it.show() }.let { toast = it }
            }
            DeniedDateSelectionReason.NOT_NECESSARY_CLEANING_DATE -> {
                toast?.cancel()
                Toast.makeText(context, "일정이 있는 요일의 날짜만 선택할수 있어요.", Toast.LENGTH_SHORT).also { it.show() }.let { toast = it }
            }
            DeniedDateSelectionReason.MINIMUM_USAGE_REQUIREMENT_REGULAR_CONTRACT -> {
                toast?.cancel()
                Toast.makeText(context, "정기 신청서는 최소 3일 이상 이용해 주셔야 해요.", Toast.LENGTH_SHORT).also { it.show() }.let { toast = it }
            }
            DeniedDateSelectionReason.MAXIMUM_WORKING_COUNT_SHORT_CONTRACT -> {
                toast?.cancel()
                Toast.makeText(context, "단기 신청서는 최대 30일까지 이용할 수 있어요.", Toast.LENGTH_SHORT).also { it.show() }.let { toast = it }
            }
            DeniedDateSelectionReason.NOT_CLICKABLE_HOLIDAY -> {
                toast?.cancel()
                Toast.makeText(context, "공휴일은 선택할 수 없어요.", Toast.LENGTH_SHORT).also { it.show() }.let { toast = it }
            }
            DeniedDateSelectionReason.IGNORING -> {}
        }
        // The outer listener is told of every denial, IGNORING included, after any toast is shown.
        contractCalendarListener?.onDateSelectionDenied(reason)
    }

    //endregion

    //endregion

    fun setInnerPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        //패딩 부여하기
        bind.rv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * 달력 어댑터 생성
     */
    private fun createCalendarAdapter(dates: List<CalendarDate>): ContractCalendarAdapter {
        return ContractCalendarAdapter(dates)
            .apply {
                // Wiring the adapter to this view rather than straight to contractCalendarListener
                // lets denial toasts be shown first.
                listener = this@ContractCalendarView
            }
    }

    /**
     * Stops the loader and drops the pending delayed start, so the callback does not touch the
     * view after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoading()
        loadingHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 로딩 애니메이션 시작하는 함수
     */
    private fun startLoading() {
        bind.loadingView.visibility = VISIBLE
        bind.loadingView.startAnimation()
    }

    /**
     * 로딩 애니메이션 중지하는 함수
     */
    private fun stopLoading() {
        bind.loadingView.visibility = GONE
        bind.loadingView.stopAnimation()
    }

    /**
     * 네트워크로 부터 가져온 공휴일 값 CalendarDate에 대입하기
     * @param dates 날짜 리스트
     * @param holidays 연도 범위 이내의 공휴일 정보 리스트
     * @return 공휴일 정보가 대입된 날짜 리스트 반환
     */
    private fun setHolidays(dates: List<CalendarDate>?, holidays: List<HolidayInfo>): List<CalendarDate>? {
        // Holidays are keyed by their date string and looked up with CalendarDate.toString(), so
        // the two formats must match for a name to be found.
        val hashMap = holidays.toHashMap()
        // A null list returns null. Otherwise the same objects are updated in place, and a new
        // list holding them is returned.
        return dates?.also {
            dates.forEach { date ->
                if (!date.isBlank) {
                    // A date with no matching holiday gets null, which clears any name set
                    // earlier. Blank filler cells are skipped.
                    date.holidayName = hashMap[date.toString()]
                }
            }
        }
            ?.toList()
    }

    /**
     * 공휴일 정보 리스트를 해시 맵으로 변환
     */
    private fun List<HolidayInfo>.toHashMap(): HashMap<String, String> {
        val hashMap =  HashMap<String, String>()
        // When two entries share a date, the later one's name wins.
        forEach { hashMap[it.date] = it.dateName }
        return hashMap
    }

    /**
     * 해당 캘린더에 포함된 공휴일들만 가져오기
     */
    fun getHolidays(): List<LocalDate>? {
        // Reads the adapter's list, so it returns null before initialize has attached an adapter.
        return calendarAdapter?.dates
            ?.asSequence()
            ?.filter { it.isHoliday }
            ?.map { it.toLocalDate() }
            ?.toList()
    }

    fun refresh() {
        // Rebinds every cell, for example after the CalendarDate objects have been changed from
        // outside.
        calendarAdapter?.notifyDataSetChanged()
    }
}
