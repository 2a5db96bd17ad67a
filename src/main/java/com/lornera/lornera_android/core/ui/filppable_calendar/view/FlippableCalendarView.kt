/*
 * Shows a month-by-month calendar in a horizontally paged view with a contract list below it, and
 * lets a vertical drag shrink or restore the month pager. Months live in dateList as pairs of a
 * first-of-month date and its day models, padded to whole Sunday-to-Saturday weeks. setYearMonths
 * rebuilds that list and moves the pager. Holiday results observed from the view model, and
 * schedule maps passed to setSchedules, are merged into the day models on the Default dispatcher
 * under a shared mutex, and the pager is then notified on the main thread. Selecting a day, by
 * touch or by the automatic pick of today, fills the lower list through setContracts, while touch
 * handling takes over gestures once a drag passes a threshold and flips or expands the pager on
 * release.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.doOnAttach
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.decoration.LinearVerticalSpacesItemDecoration
import com.lornera.lornera_android.core.model.ContractScheduleInfo
import com.lornera.lornera_android.core.ui.WrapViewPager
import com.lornera.lornera_android.core.ui.filppable_calendar.adapter.FlippableCalendarContractAdapter
import com.lornera.lornera_android.core.ui.filppable_calendar.adapter.FlippableCalendarMonthAdapter
import com.lornera.lornera_android.core.ui.filppable_calendar.model.FlippableCalendarModel
import com.lornera.lornera_android.core.ui.filppable_calendar.viewmodel.FlippableCalendarViewModel
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ViewFlippableCalendarBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils

import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.joda.time.LocalDate

/**
 * Both arrow buttons route through this view's own onClick. The view also overrides touch dispatch
 * and interception, so it can arbitrate between the month pager, the contract list and its own
 * vertical drag.
 */
class FlippableCalendarView : FrameLayout, View.OnClickListener {

    // region variables
    internal val bind by lazy { ViewFlippableCalendarBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Resolved once from the view tree's ViewModelStoreOwner, so every view sharing that owner
     * gets the same FlippableCalendarViewModel. The value is null when no owner is found at first
     * access, and every use below goes through a null-safe call.
     */
    internal val viewModel by lazy {
        if (findViewTreeViewModelStoreOwner() != null)
            ViewModelProvider(findViewTreeViewModelStoreOwner()!!)[FlippableCalendarViewModel::class.java]
        else null
    }
    /**
     * Each entry pairs a month's first day with its day models. Default-dispatcher coroutines
     * iterate this list while the main thread may replace its contents, and a CopyOnWriteArrayList
     * lets those loops run over a snapshot without a ConcurrentModificationException.
     */
    internal val dateList by lazy { CopyOnWriteArrayList<Pair<LocalDate, List<FlippableCalendarModel>>>() }
    /**
     * Taken by both the holiday merge and the schedule merge, so the two never write into the same
     * day models at once. setSchedules keeps holding it while it refreshes the UI on the main
     * thread.
     */
    internal val mutex = Mutex()
    /**
     * Captured once when the view is built. The today flag, the initial month and the
     * nearest-month search in setYearMonths all compare against this value rather than the live
     * clock.
     */
    private val todayDate = LocalDate()
    /**
     * Per-gesture touch state shared by dispatchTouchEvent, onInterceptTouchEvent and
     * handleTouchEvent.
     */
    private val pointer = Pointer()
    /**
     * Remembers which lifecycle owner already observes holidayList, so reattaching to the same
     * owner does not add a second observer.
     */
    private var holidayObserverOwner: LifecycleOwner? = null

    /**
     * The month shown in the title. Only setupTitleView changes it, and setSchedules reads it to
     * return the title to the month that was current when the request began.
     */
    var currentDate: LocalDate = LocalDate()
        private set
    /**
     * Set by the month adapter's date callback or by the automatic pick of today in setSchedules.
     * While it is null, dispatchTouchEvent skips all drag handling.
     */
    var selectedDate: FlippableCalendarModel? = null
        internal set
    /**
     * Created inside the size-dependent setup, so it stays null until the pager has been measured;
     * every caller uses it null-safely.
     */
    internal var monthPagerAdapter: FlippableCalendarMonthAdapter? = null

    // region callback listeners
    var onMonthChange: ((LocalDate) -> Unit)? = null
    /**
     * Receives the contract tapped in the lower list, forwarded by each
     * FlippableCalendarContractAdapter that setContracts builds.
     */
    var onContractSelect: ((ContractScheduleInfo) -> Unit)? = null

    /**
     * constructors
     */
    constructor(context: Context) : super(context) {
        // All three constructors perform the same steps. They wire the arrow buttons, attach the
        // inflated layout and seed dateList with today's month, then configure the pager and list
        // once sizes are known.
        bind.previous.setOnClickListener(this)
        bind.next.setOnClickListener(this)

        addView(bind.root)

        // Seeds one month so the pager has a page before setYearMonths supplies the real range.
        // The pattern formats today as the first day of its month, which LocalDate then parses.
        dateList.add(
            LocalDate(DateUtils.getDateWithFormat(todayDate.toDate(), "yyyy-MM-01")).run {
                Pair(this, getDates(this.year, this.monthOfYear))
            }
        )

        // The setup below needs a measured pager. It runs at once only if the root already has a
        // valid layout; otherwise it is deferred to the first layout change.
        if (bind.root.isLaidOut && !bind.root.isLayoutRequested) {
            // setSchedules writes the SET tag once merged data has been shown, and the tag stops
            // this setup from rebuilding the adapter afterwards.
            if (bind.monthPager.tag == "SET") return

            // The collapsed pager height is half the measured one: for a 600 px pager, minHeight
            // is 300 and originalHeight is 600.
            val minHeight = bind.monthPager.height * 0.5f
            val originalHeight = bind.monthPager.height.toFloat()

            bind.monthPager.minHeight = minHeight
            bind.monthPager.originalHeight = originalHeight

            // The lower container gets the difference between full and collapsed heights, 300 px
            // in that example.
            bind.bottomContainer.updateLayoutParams {
                this.height = (originalHeight - minHeight).toInt()
            }

            // The contract list keeps a fixed size, has animations turned off and gets 8 dp of
            // vertical spacing between items.
            bind.recycler.apply {
                layoutManager = WrapContentLinearLayoutManager(context)
                // size change x
                setHasFixedSize(true)
                itemAnimator = null
                addItemDecoration(LinearVerticalSpacesItemDecoration(CommonUtils.getDp(8).toInt(), 0, true, false))
            }

            bind.monthPager.run {
                // The adapter is given both heights, so it can lay out month pages anywhere
                // between collapsed and full size.
                monthPagerAdapter = FlippableCalendarMonthAdapter(
                    minHeight,
                    originalHeight,
                    dateList
                ).apply {
                    // Records the tapped day, but fills the contract list only when the pager
                    // reports scrollingDirection 0. That is the value for which ACTION_UP neither
                    // flips nor expands the pager.
                    onDateSelected = { date ->
                        selectedDate = date
                        if (bind.monthPager.scrollingDirection == 0) setContracts(date)
                    }
                }
                adapter = monthPagerAdapter
                // Each settled month change reports the new month's first day, hides the loading
                // indicator, and refreshes the title and arrow icons.
                setIndicatorPageChangeListener(object : WrapViewPager.IndicatorPageChangeListener {
                    override fun onIndicatorPageChange(
                        newIndicatorPosition: Int
                    ) {
                        // The bounds check guards against an index past the end of a list that
                        // setYearMonths may have just rebuilt.
                        if (dateList.size > newIndicatorPosition)
                            onMonthChange?.invoke(dateList[newIndicatorPosition].first)
                        stopLoading()
                        setupTitleView(newIndicatorPosition)
                    }

                    override fun onIndicatorProgress(
                        position: Int,
                        positionOffset: Float
                    ) {
                        changeLayoutByOffset(positionOffset * -1)
                    }

                })
            }
        } else {
            // Deferred variant: the listener removes itself on its first call. The setup therefore
            // runs once, even though layout changes keep arriving.
            bind.root.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    // By the time this first layout arrives, setSchedules may already have shown
                    // data, and the tag check then leaves the existing state untouched.
                    if (bind.monthPager.tag == "SET") return

                    // Same half-height rule as the immediate branch, read now that the pager has
                    // its measured height.
                    val minHeight = bind.monthPager.height * 0.5f
                    val originalHeight = bind.monthPager.height.toFloat()

                    bind.monthPager.minHeight = minHeight
                    bind.monthPager.originalHeight = originalHeight

                    bind.bottomContainer.updateLayoutParams {
                        this.height = (originalHeight - minHeight).toInt()
                    }

                    bind.recycler.apply {
                        layoutManager = WrapContentLinearLayoutManager(context)
                        // size change x
                        setHasFixedSize(true)
                        itemAnimator = null
                        addItemDecoration(LinearVerticalSpacesItemDecoration(CommonUtils.getDp(8).toInt(), 0, true, false))
                    }

                    bind.monthPager.run {
                        monthPagerAdapter = FlippableCalendarMonthAdapter(
                            minHeight,
                            originalHeight,
                            dateList
                        ).apply {
                            // Same selection rule as above: a tap during a vertical drag stores
                            // the day without rebuilding the contract list.
                            onDateSelected = { date ->
                                selectedDate = date
                                if (bind.monthPager.scrollingDirection == 0) setContracts(date)
                            }
                        }
                        adapter = monthPagerAdapter
                        setIndicatorPageChangeListener(object : WrapViewPager.IndicatorPageChangeListener {
                            override fun onIndicatorPageChange(
                                newIndicatorPosition: Int
                            ) {
                                if (dateList.size > newIndicatorPosition)
                                    onMonthChange?.invoke(dateList[newIndicatorPosition].first)
                                stopLoading()
                                setupTitleView(newIndicatorPosition)
                            }

                            override fun onIndicatorProgress(
                                position: Int,
                                positionOffset: Float
                            ) {
                                changeLayoutByOffset(positionOffset * -1)
                            }

                        })
                    }
                }
            })
        }
    }
    /**
     * Inflation from XML runs the same setup as the one-argument constructor, passing the
     * attribute set only to FrameLayout.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        bind.previous.setOnClickListener(this)
        bind.next.setOnClickListener(this)

        addView(bind.root)

        dateList.add(
            LocalDate(DateUtils.getDateWithFormat(todayDate.toDate(), "yyyy-MM-01")).run {
                Pair(this, getDates(this.year, this.monthOfYear))
            }
        )

        if (bind.root.isLaidOut && !bind.root.isLayoutRequested) {
            if (bind.monthPager.tag == "SET") return

            val minHeight = bind.monthPager.height * 0.5f
            val originalHeight = bind.monthPager.height.toFloat()

            bind.monthPager.minHeight = minHeight
            bind.monthPager.originalHeight = originalHeight

            bind.bottomContainer.updateLayoutParams {
                this.height = (originalHeight - minHeight).toInt()
            }

            bind.recycler.apply {
                layoutManager = WrapContentLinearLayoutManager(context)
                // size change x
                setHasFixedSize(true)
                itemAnimator = null
                addItemDecoration(LinearVerticalSpacesItemDecoration(CommonUtils.getDp(8).toInt(), 0, true, false))
            }

            bind.monthPager.run {
                monthPagerAdapter = FlippableCalendarMonthAdapter(
                    minHeight,
                    originalHeight,
                    dateList
                ).apply {
                    onDateSelected = { date ->
                        selectedDate = date
                        if (bind.monthPager.scrollingDirection == 0) setContracts(date)
                    }
                }
                adapter = monthPagerAdapter
                setIndicatorPageChangeListener(object : WrapViewPager.IndicatorPageChangeListener {
                    override fun onIndicatorPageChange(
                        newIndicatorPosition: Int
                    ) {
                        if (dateList.size > newIndicatorPosition)
                            onMonthChange?.invoke(dateList[newIndicatorPosition].first)
                        stopLoading()
                        setupTitleView(newIndicatorPosition)
                    }

                    override fun onIndicatorProgress(
                        position: Int,
                        positionOffset: Float
                    ) {
                        changeLayoutByOffset(positionOffset * -1)
                    }

                })
            }
        } else {
            // The deferred setup again removes its listener before doing any work, so a later
            // relayout never repeats it.
            bind.root.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    if (bind.monthPager.tag == "SET") return

                    val minHeight = bind.monthPager.height * 0.5f
                    val originalHeight = bind.monthPager.height.toFloat()

                    bind.monthPager.minHeight = minHeight
                    bind.monthPager.originalHeight = originalHeight

                    bind.bottomContainer.updateLayoutParams {
                        this.height = (originalHeight - minHeight).toInt()
                    }

                    bind.recycler.apply {
                        layoutManager = WrapContentLinearLayoutManager(context)
                        // size change x
                        setHasFixedSize(true)
                        itemAnimator = null
                        addItemDecoration(LinearVerticalSpacesItemDecoration(CommonUtils.getDp(8).toInt(), 0, true, false))
                    }

                    bind.monthPager.run {
                        monthPagerAdapter = FlippableCalendarMonthAdapter(
                            minHeight,
                            originalHeight,
                            dateList
                        ).apply {
                            onDateSelected = { date ->
                                selectedDate = date
                                if (bind.monthPager.scrollingDirection == 0) setContracts(date)
                            }
                        }
                        adapter = monthPagerAdapter
                        setIndicatorPageChangeListener(object : WrapViewPager.IndicatorPageChangeListener {
                            override fun onIndicatorPageChange(
                                newIndicatorPosition: Int
                            ) {
                                if (dateList.size > newIndicatorPosition)
                                    onMonthChange?.invoke(dateList[newIndicatorPosition].first)
                                stopLoading()
                                setupTitleView(newIndicatorPosition)
                            }

                            override fun onIndicatorProgress(
                                position: Int,
                                positionOffset: Float
                            ) {
                                changeLayoutByOffset(positionOffset * -1)
                            }

                        })
                    }
                }
            })
        }
    }
    /**
     * Styled inflation runs the same setup once more, forwarding the attributes and default style
     * attribute to FrameLayout.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        bind.previous.setOnClickListener(this)
        bind.next.setOnClickListener(this)

        addView(bind.root)

        dateList.add(
            LocalDate(DateUtils.getDateWithFormat(todayDate.toDate(), "yyyy-MM-01")).run {
                Pair(this, getDates(this.year, this.monthOfYear))
            }
        )

        if (bind.root.isLaidOut && !bind.root.isLayoutRequested) {
            if (bind.monthPager.tag == "SET") return

            val minHeight = bind.monthPager.height * 0.5f
            val originalHeight = bind.monthPager.height.toFloat()

            bind.monthPager.minHeight = minHeight
            bind.monthPager.originalHeight = originalHeight

            bind.bottomContainer.updateLayoutParams {
                this.height = (originalHeight - minHeight).toInt()
            }

            bind.recycler.apply {
                layoutManager = WrapContentLinearLayoutManager(context)
                // size change x
                setHasFixedSize(true)
                itemAnimator = null
                addItemDecoration(LinearVerticalSpacesItemDecoration(CommonUtils.getDp(8).toInt(), 0, true, false))
            }

            bind.monthPager.run {
                monthPagerAdapter = FlippableCalendarMonthAdapter(
                    minHeight,
                    originalHeight,
                    dateList
                ).apply {
                    onDateSelected = { date ->
                        selectedDate = date
                        if (bind.monthPager.scrollingDirection == 0) setContracts(date)
                    }
                }
                adapter = monthPagerAdapter
                setIndicatorPageChangeListener(object : WrapViewPager.IndicatorPageChangeListener {
                    override fun onIndicatorPageChange(
                        newIndicatorPosition: Int
                    ) {
                        if (dateList.size > newIndicatorPosition)
                            onMonthChange?.invoke(dateList[newIndicatorPosition].first)
                        stopLoading()
                        setupTitleView(newIndicatorPosition)
                    }

                    override fun onIndicatorProgress(
                        position: Int,
                        positionOffset: Float
                    ) {
                        changeLayoutByOffset(positionOffset * -1)
                    }

                })
            }
        } else {
            bind.root.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    if (bind.monthPager.tag == "SET") return

                    val minHeight = bind.monthPager.height * 0.5f
                    val originalHeight = bind.monthPager.height.toFloat()

                    bind.monthPager.minHeight = minHeight
                    bind.monthPager.originalHeight = originalHeight

                    bind.bottomContainer.updateLayoutParams {
                        this.height = (originalHeight - minHeight).toInt()
                    }

                    bind.recycler.apply {
                        layoutManager = WrapContentLinearLayoutManager(context)
                        // size change x
                        setHasFixedSize(true)
                        itemAnimator = null
                        addItemDecoration(LinearVerticalSpacesItemDecoration(CommonUtils.getDp(8).toInt(), 0, true, false))
                    }

                    bind.monthPager.run {
                        monthPagerAdapter = FlippableCalendarMonthAdapter(
                            minHeight,
                            originalHeight,
                            dateList
                        ).apply {
                            onDateSelected = { date ->
                                selectedDate = date
                                if (bind.monthPager.scrollingDirection == 0) setContracts(date)
                            }
                        }
                        adapter = monthPagerAdapter
                        setIndicatorPageChangeListener(object : WrapViewPager.IndicatorPageChangeListener {
                            override fun onIndicatorPageChange(
                                newIndicatorPosition: Int
                            ) {
                                if (dateList.size > newIndicatorPosition)
                                    onMonthChange?.invoke(dateList[newIndicatorPosition].first)
                                stopLoading()
                                setupTitleView(newIndicatorPosition)
                            }

                            override fun onIndicatorProgress(
                                position: Int,
                                positionOffset: Float
                            ) {
                                changeLayoutByOffset(positionOffset * -1)
                            }

                        })
                    }
                }
            })
        }
    }
    // endregion

    // region life cycles
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The lifecycle owner can only be reached through the view tree once the view is attached,
        // so the holiday observer is registered here rather than in a constructor.
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            if (holidayObserverOwner === lifecycleOwner) return
            // holidayObserverOwner is set only when a view model exists. A later attach can
            // therefore still register if the first attach found none.
            viewModel?.let { viewModel ->
                holidayObserverOwner = lifecycleOwner
                // Each emission pairs a year with its holiday array. The array is cached per year
                // in the view model's holidays map before anything else, with a null array stored
                // as empty.
                viewModel.holidayList?.observe(lifecycleOwner) {
                    if (it == null) return@observe
                    val year = it.first
                    val holidays = it.second ?: emptyArray()
                    viewModel.holidays?.let { hashMap -> hashMap[year] = holidays }

                    // An empty holiday array changes no day, so the months are neither walked nor
                    // refreshed.
                    if (holidays.isEmpty()) return@observe
                    findViewTreeLifecycleOwner()?.apply {
                        // Matching runs on the Default dispatcher. Every day of every loaded month
                        // is compared with each holiday by date; only matching days get
                        // holidayInfo set, and all other days keep what they had.
                        lifecycleScope.launch(Dispatchers.Default) {
                            // 받아온 공휴일을 달력의 날짜들에 반영
                            mutex.withLock {
                                dateList.forEach { month ->
                                    month.second.forEach { day ->
                                        holidays.firstOrNull { holiday -> holiday.date == day.date }?.let { holiday ->
                                            day.holidayInfo = holiday
                                        }
                                    }
                                }
                            }
                            // Switches back to the main thread for the adapter refresh.
                            withContext(Dispatchers.Main.immediate) {
                                // pager notify changed
                                monthPagerAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }
    // endregion

    // region listener overrides
    override fun onClick(v: View?) {
        // Arrow taps step one month, clamped to the list: previous stops at index 0 and next at
        // the last index, so a tap at either end does nothing.
        v?.apply {
            when (id) {
                bind.previous.id -> {
                    bind.monthPager.currentItem.let { current ->
                        if (current > 0) bind.monthPager.currentItem = current - 1
                    }
                }
                bind.next.id -> {
                    bind.monthPager.currentItem.let { current ->
                        if (current < dateList.lastIndex) bind.monthPager.currentItem =
                            current + 1
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * The gesture is taken from the children once a vertical drag has passed its threshold, or
     * while the pager is dragging or animating. onTouchEvent then receives the rest of it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return ev?.run {
            if (pointer.allowDrag) return true
            if (bind.monthPager.isDragging) return true
            if (bind.monthPager.isAnimating) return true
            super.onInterceptTouchEvent(this)
        } ?: super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            // With no selected day, events pass straight to the children and no drag state is
            // tracked.
            if (selectedDate == null) return super.dispatchTouchEvent(it)
            // While the pager animates, events are neither dispatched nor handled, so a flip or
            // expand cannot be disturbed.
            if (bind.monthPager.isAnimating) return false
            // During pager scrolling, and while the list scrolls with room above it, the pointer's
            // start moves to the current y. A drag that follows then measures its 100 px threshold
            // from here instead of from the first touch.
            if (bind.monthPager.isScrolling) {
                pointer.apply {
                    startY = it.y
                    previousY = it.y
                }
                return super.dispatchTouchEvent(it)
            } else if (bind.recycler.isScrolling && bind.recycler.canScrollVertically(-1) && !bind.monthPager.isDragging) {
                pointer.apply {
                    startY = it.y
                    previousY = it.y
                }
                return super.dispatchTouchEvent(it)
            } else {
                // handle touch event
                handleTouchEvent(it)
                return super.dispatchTouchEvent(it)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.apply {
            // handle touch event
            handleTouchEvent(this)
        }
        // Always returns true, so once this view handles a touch it keeps receiving the rest of
        // that gesture.
        return true
    }
    // endregion

    // region touch event actions
    private fun handleTouchEvent(ev: MotionEvent) {
        // Drives the vertical resize from raw motion events. DOWN records the start, MOVE feeds
        // scaled deltas to the pager, and UP or CANCEL settles the pager and resets the pointer.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                pointer.apply {
                    clear()
                    startY = ev.y
                    previousY = ev.y
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (bind.monthPager.isAnimating) return
                // Positive when the finger moves up: going from y 500 to y 480 gives a diffY of
                // 20.
                val diffY = -(ev.y - pointer.previousY)
                pointer.previousY = ev.y
                // Dragging latches on once the finger is more than 100 px from where the gesture
                // started, in either direction. It stays on until the pointer is cleared.
                if (!pointer.allowDrag && abs(ev.y - pointer.startY) > 100f) pointer.allowDrag = true
                // Before the latch, nothing is applied. After it, a zero delta is ignored and any
                // other delta is scaled by 0.4, so the 20 px move above adjusts the pager by 8.
                if (pointer.allowDrag) diffY.apply { if (this == 0f) return }
                    .times(0.4f)
                    .let { adjustHeight -> bind.monthPager.adjustHeight(adjustHeight) } else return
            }
            MotionEvent.ACTION_UP -> {
                // Only a pager that is not animating and has a scrolling direction is settled:
                // direction 1 flips it, and any other non-zero value expands it.
                if (bind.monthPager.isAnimating.not() && bind.monthPager.scrollingDirection != 0) {
                    if (bind.monthPager.scrollingDirection == 1)
                        pointer.apply { bind.monthPager.flip() }
                    else pointer.apply { bind.monthPager.expand() }
                }
                // The pager's drag state and the pointer are both cleared on every release,
                // whether or not a flip or expand started.
                pointer.apply { bind.monthPager.clear() }
                pointer.apply { clear() }
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture never flips; a pending drag is always expanded back.
                if (bind.monthPager.isAnimating.not() && bind.monthPager.scrollingDirection != 0) bind.monthPager.expand()
                bind.monthPager.clear()
                pointer.clear()
            }
            else -> Unit
        }
    }
    // endregion

    // region functional methods
    /**
     * Horizontal month scrolling leaves the layout as it is: only the vertical drag (adjustHeight,
     * flip, expand) resizes the pager, as IndicatorPageChangeHandler.onIndicatorProgress does nothing.
     */
    private fun changeLayoutByOffset(offset: Float) = Unit

    /**
     * @param position 이번 연 월
     * 이번 뷰가 가지고 있는 월을 이동했을때
     */
    internal fun setupTitleView(position: Int) {
        // An arrow shows its active icon only when a month exists on that side. At position 0 of
        // three months, previous turns gray and next stays active.
        dateList.getOrNull(position - 1)?.run { bind.previous.setImageResource(R.drawable.ic_contract_schedule_minus) } ?: run { bind.previous.setImageResource(R.drawable.ic_contract_schedule_minus_gray) }
        dateList.getOrNull(position + 1)?.run { bind.next.setImageResource(R.drawable.ic_contract_schedule_plus) } ?: run { bind.next.setImageResource(R.drawable.ic_contract_schedule_plus_gray) }
        // An out-of-range position updates only the arrows, leaving currentDate and the title as
        // they were.
        dateList.getOrNull(position)?.let {
            currentDate = it.first
            bind.date.text = DateUtils.getDateWithFormat(currentDate.toDate(), "yyyy년 M월")
        } ?: return
    }

    /**
     * 달력에서 년, 월에 따라서 해당 달력에 해당하는 달에 날들을 세팅함
     * @param currentYear 년
     * @param currentMonth 월
     */
    private fun getDates(currentYear: Int, currentMonth: Int): List<FlippableCalendarModel> {
        // Builds one month's grid in Sunday-first weeks: leading days from the previous month,
        // every day of the month, then trailing days up to Saturday. Padding days are flagged with
        // previewOrOverview.
        return mutableListOf<FlippableCalendarModel>().apply {
            val days = mutableListOf<FlippableCalendarModel>()
            val begin = LocalDate(currentYear, currentMonth, 1)
            val first: LocalDate = begin.dayOfMonth().withMinimumValue()
            val last: LocalDate = begin.dayOfMonth().withMaximumValue()
            // Joda numbers Monday 1 through Sunday 7, so a month starting on Sunday needs no
            // leading padding. A month starting on Wednesday (3) runs i = 0..2, stepping 3, 2 and
            // 1 days back to the Sunday, Monday and Tuesday before it.
            if (first.dayOfWeek != 7) for (i in 0 until first.dayOfWeek)
                first.minusDays(first.dayOfWeek - i).let { localDate ->
                    FlippableCalendarModel().apply {
                        year = localDate.year
                        month = localDate.monthOfYear
                        day = localDate.dayOfMonth
                        dayOfWeek = localDate.dayOfWeek
                        // 저번달의 날짜임을 표시
                        previewOrOverview = true
                    }.let {
                        days.add(it)
                    }
                }
            // first is always the 1st, so plusDays(i - 1) walks from the month's first day to its
            // last.
            for (i in first.dayOfMonth..last.dayOfMonth) {
                // A day counts as today only when it matches todayDate, which was captured at
                // construction.
                val todays =
                    currentYear == todayDate.year && currentMonth == todayDate.monthOfYear && i == todayDate.dayOfMonth
                first.plusDays(i - 1).let { localDate ->
                    FlippableCalendarModel().apply {
                        year = localDate.year
                        month = localDate.monthOfYear
                        day = localDate.dayOfMonth
                        dayOfWeek = localDate.dayOfWeek
                        isToday = todays
                    }.let {
                        days.add(it)
                    }
                }
            }

            // 마지막 날이 토요일이면 다음달의 날짜를 채우지 않음
            fun getLeftDaysOfMonth(): Int = if (last.dayOfWeek != 6) if (last.dayOfWeek != 7) (5 - last.dayOfWeek) else 5 else -1

            // getLeftDaysOfMonth returns the last loop index. A month ending on Wednesday (3)
            // gives 5 - 3 = 2, so i = 0..2 adds Thursday to Saturday. A Sunday end gives 5, adding
            // six days through Saturday, and a Saturday end gives -1, an empty range.
            for (i in 0..getLeftDaysOfMonth()) last.plusDays(i + 1).let { localDate ->
                FlippableCalendarModel().apply {
                    year = localDate.year
                    month = localDate.monthOfYear
                    day = localDate.dayOfMonth
                    dayOfWeek = localDate.dayOfWeek
                    // 다음달의 날짜임을 표시
                    previewOrOverview = true
                }.let {
                    days.add(it)
                }
            }
            addAll(days)
        }.toList()
    }

    /**
     * The view model is found through the view tree, so a request made before attachment waits for
     * doOnAttach instead.
     */
    internal fun getHolidays(year: Int) {
        if (isAttachedToWindow) viewModel?.getHolidayList(year)
        else doOnAttach { viewModel?.getHolidayList(year) }
    }

    /**
     * bottom setContracts
     */
    internal fun setContracts(date: FlippableCalendarModel) {
        // The day's schedules are copied into a new list before sorting. A null or empty list
        // switches the lower area to the empty notice instead.
        val schedules = date.schedules?.toMutableList()
        if (!schedules.isNullOrEmpty()) {
            bind.notExist.isVisible = false
            bind.recycler.run {
                // A fresh adapter is built for each selected day, with schedules in ascending
                // startDate order. Its contract taps are forwarded to this view's
                // onContractSelect.
                adapter = FlippableCalendarContractAdapter(
                    date,
                    schedules.sortedBy { it.startDate }.toMutableList()
                ).apply {
                    onContractSelect = { this@FlippableCalendarView.onContractSelect?.invoke(it) }
                }
                isVisible = true
            }
        } else {
            // Without schedules, the list is detached from its adapter and hidden, and the notice
            // shows the day's date and weekday name instead.
            bind.recycler.run {
                adapter = null
                isVisible = false
            }
            bind.notExist.isVisible = true
            // Locale.ROOT keeps the upper-casing of the weekday name independent of the device
            // locale.
            bind.notExistDate.run {
                "${DateUtils.getDateWithFormat("${date.date} 00:00:00", "M월 d일")} ${DateUtils.getDayOfWeek("${date.date} 00:00:00").uppercase(Locale.ROOT)}".apply {
                    // A holiday appends its name after a dot separator and uses the holiday text
                    // color; any other day uses the default color.
                    if (date.isHoliday) {
                        text = "$this ∙ ${date.holidayInfo?.dateName}"
                        setTextColor(Color.parseColor("#fe2020"))
                    } else {
                        text = this
                        setTextColor(Color.parseColor("#1c1c1c"))
                    }
                }
            }
        }
    }
    // endregion

    // region public methods
    /**
     * @param list 세팅 할 년, 월 목록
     * @param currentYearMonth 현재 년, 월
     * 달력에 표시할 월들을 세팅함
     */
    fun setYearMonths(currentYearMonth: String, list: Array<String>?) {
        // Only a non-empty list replaces the months. A null or empty list leaves dateList and the
        // pager as they are and just requests holidays for today's year.
        if (list.isNullOrEmpty().not()) {
            // 새로 받은 년, 월들로 갱신
            dateList.clear()
            // Entries are parsed with -01 appended, so each must be a yyyy-MM string. Plain string
            // sorting puts zero-padded values in chronological order, and duplicate entries
            // produce duplicate pages.
            list?.sorted()?.forEach {
                // 년, 월을 아이템으로 변경
                LocalDate("$it-01").run {
                    dateList.add(Pair(this, getDates(this.year, this.monthOfYear)))
                }
            }
            // 변경된 데이터 반영
            monthPagerAdapter?.notifyDataSetChanged()
            // 해당 년, 월이 리스트에 있는지 서치
            val curMonth = dateList.indexOfFirst { DateUtils.getDateWithFormat(it.first.toDate(), "yyyy-MM") == currentYearMonth }

            // 해당 월이 리스트에 있을때
            if (curMonth != -1) {
                // An exact match jumps to that page without animation. When the pager is already
                // on that index, the title is refreshed directly instead.
                if (curMonth != bind.monthPager.currentItem) bind.monthPager.setCurrentItem(curMonth, false)
                else setupTitleView(curMonth)
            } else {
                // 해당하는 월은 없지만 이동할 월을 찾아야 하는 조건일때
                dateList.filter { it.first.isBefore(todayDate) }.let { b ->
                    // 오늘 이전의 월 중 오늘과 가장 가까운 월
                    b.minByOrNull { a -> abs(DateUtils.diffDays(a.first, todayDate)) }
                }?.apply {
                    // When currentYearMonth is missing, the chosen month is the one whose first
                    // day is closest to today among months starting strictly before today. That is
                    // the latest earlier month, which includes today's month unless today is the
                    // 1st.
                    val index = dateList.indexOfFirst {
                        it.first.isEqual(
                            first
                        )
                    }
                    if (index != -1) {
                        if (index != bind.monthPager.currentItem) bind.monthPager.setCurrentItem(index, false)
                        else setupTitleView(index)
                    }
                } ?: run {
                    // Only when no month starts before today does it fall back to the earliest
                    // month starting after today. If neither search matches, the pager stays where
                    // it is.
                    dateList.filter { it.first.isAfter(todayDate) }.let { b -> b.minByOrNull { a -> abs(DateUtils.diffDays(a.first, todayDate)) } }?.apply {
                        val index = dateList.indexOfFirst {
                            it.first.isEqual(
                                first
                            )
                        }
                        if (index != -1) {
                            if (index != bind.monthPager.currentItem) bind.monthPager.setCurrentItem(index, false)
                            else setupTitleView(index)
                        }
                    }
                }
            }
        } else {
            // 공휴일 리스트 호출
            getHolidays(todayDate.year)
        }
    }

    /**
     * @param schedules 달력의 날짜들과 합칠 년, 월별 계약 스케쥴들
     * 공휴일, 계약 스케쥴을 합침
     */
    fun setSchedules(schedules: Map<String, Array<ContractScheduleInfo>?>?) {
        // A null or empty map only hides the loading indicator; no day is touched.
        if (schedules.isNullOrEmpty()) {
            stopLoading()
            return
        }

        // Captured before the coroutine starts, so the title can be set back to the month that was
        // current when setSchedules was called.
        val curDateToString = DateUtils.getDate(currentDate.toDate(), "-")

        findViewTreeLifecycleOwner()?.apply {
            // The merge runs in the owner's lifecycleScope on the Default dispatcher, so it is
            // cancelled together with that lifecycle.
            lifecycleScope.launch(Dispatchers.Default) {
                var todayDay: FlippableCalendarModel? = null
                // 각각의 계약일정 리스트안에서 계약일정들을 일 리스트안에 추가시키기
                mutex.withLock {
                    // Each month looks up its schedules by its yyyy-MM key. A month with no key,
                    // or with an empty array, keeps its previous day data.
                    dateList.forEach { apply ->
                        // 해당 스케쥴년 월 에 맞는 계약들은 거르기
                        schedules[DateUtils.getDateWithFormat(apply.first.toDate(), "yyyy-MM")]?.apply {
                            if (isNotEmpty()) {
                                // 년, 월에 해당하는 일자별로 분류
                                val convertList = mutableMapOf<String?, MutableList<ContractScheduleInfo>>()
                                // Schedules are grouped by the date part of startDate, so several
                                // contracts on one day share one list in convertList.
                                forEach { info ->
                                    val startDate = DateUtils.getDate(info.startDate, "-")
                                    if (convertList.containsKey(startDate)) {
                                        convertList[startDate]?.add(info)
                                    } else {
                                        convertList[startDate] = mutableListOf(info)
                                    }
                                }
                                apply.second.let {
                                    // The range spans the whole grid, padding days included. It is
                                    // never empty, because getDates always yields at least the
                                    // month's own days.
                                    val holidayStartDate = it.minBy { a -> a.date }.date
                                    val holidayEndDate = it.maxBy { a -> a.date }.date
                                    // Holidays come from the cache for this month's year only,
                                    // narrowed to the grid's range by timestamp. Padding days that
                                    // fall in a neighbouring year therefore get no holiday here.
                                    val holidays = viewModel?.holidays?.get(apply.first.year)?.filter { m ->
                                        DateUtils.getTimeStampFromDate("$holidayStartDate 00:00:00") <= DateUtils.getTimeStampFromDate("${m.date} 00:00:00") && DateUtils.getTimeStampFromDate("${m.date} 00:00:00") <= DateUtils.getTimeStampFromDate("$holidayEndDate 00:00:00")
                                    }
                                    // Every day in the grid is overwritten. schedules becomes the
                                    // matching group or null, and existsWorkDiff is true when any
                                    // schedule has a non-zero calDiffType. holidayInfo is replaced
                                    // only when the range holds at least one holiday.
                                    it.forEach { day ->
                                        day.schedules = convertList[day.date]
                                        day.existsWorkDiff = day.schedules?.any { sub -> sub.calDiffType != 0 } ?: false
                                        if (holidays.isNullOrEmpty().not()) day.holidayInfo = holidays?.firstOrNull { h -> h.date == day.date }
                                        // Today is remembered here and auto-selected on the
                                        // main thread only if nothing has been selected yet, so
                                        // a user's pick survives later merges.
                                        if (day.isToday) {
                                            // 아직 선택된 날짜가 없고 오늘 날짜일때
                                            todayDay = day
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // UI work runs on the main thread while the mutex is still held, so a holiday
                    // merge waits until the refresh is done. Tagging the pager SET first makes any
                    // still-pending layout-time setup return early.
                    withContext(Dispatchers.Main.immediate) {
                        // pager notify changed
                        bind.monthPager.tag = "SET"
                        monthPagerAdapter?.notifyDataSetChanged()
                        // 스케쥴 요청 시점의 월로 타이틀 갱신
                        val index = dateList.indexOfFirst { month -> DateUtils.getDate(month.first.toDate(), "-") == curDateToString }
                        // If the month that was current at request time is no longer in dateList,
                        // the title is left alone.
                        if (index != -1) setupTitleView(index)
                        // Today is selected automatically only when its month received a non-empty
                        // schedule array, because todayDay is assigned only inside that branch.
                        if (selectedDate == null) todayDay?.let { day ->
                            day.isSelected = true
                            selectedDate = day
                        }
                        // The lower list always reflects the selected day, whether the user picked
                        // it or it was just chosen.
                        selectedDate?.let { date -> setContracts(date) }
                        stopLoading()
                    }
                }
            }
        }
    }

    /**
     * 로딩 애니메이션 시작
     */
    fun startLoading() {
        // Returns early while the animation runs, so repeated calls do not restart it.
        if (bind.loadingView.isAnimating) return
        bind.loadingView.apply {
            isVisible = true
            startAnimation()
        }
    }

    /**
     * 로딩 애니메이션 종료
     */
    fun stopLoading() {
        // Hides and stops the indicator without checking its state. It is also called on every
        // month change and at the end of each schedule merge.
        bind.loadingView.apply {
            isVisible = false
            stopAnimation()
        }
    }

    /**
     * @return 현재 월의 근무일자 중 최소일자 반환
     */
    fun getMinimumScheduleDate(): String =
        // 현재 월의 근무 일자 중 최소 일자
        dateList.firstOrNull { it.first.year == currentDate.year && it.first.monthOfYear == currentDate.monthOfYear }?.second?.filter { it.isWorkDay }?.minByOrNull { it.date }?.date ?: ""
    // endregion

    private class Pointer {
        /**
         * The y of the touch that started the gesture, used for the 100 px drag threshold.
         */
        var startY = 0f
        /**
         * The y of the last MOVE; each step's delta is measured from it.
         */
        var previousY = 0f
        /**
         * Latches true once the threshold is passed, after which onInterceptTouchEvent claims the
         * gesture.
         */
        var allowDrag = false

        /**
         * Called on every DOWN, UP and CANCEL, so no gesture inherits another's state.
         */
        fun clear() {
            startY = 0f
            previousY = 0f
            allowDrag = false
        }
    }
}
