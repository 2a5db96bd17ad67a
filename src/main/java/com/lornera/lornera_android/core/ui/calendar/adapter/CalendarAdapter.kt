/*
 * Feeds a RecyclerView calendar grid from a list of CalendarModel cells, showing type-3 items as
 * month-divider rows and all other items as day cells. The public fields (start and end dates,
 * mode, allowed weekdays, clickable days, colours) decide how ViewHolder.bindTo styles and wires
 * each day. They are plain vars, so a change shows only after cells are bound again, for example
 * through setData. Each bind runs in a fixed order: reset, past-day check, holiday styling,
 * weekday filter, clickable-day filter, multi-list colouring, then flag markers. A later step can
 * overwrite the background and click listener an earlier step set, and clicks reach
 * dateClickListener only through setDefaultDays.
 */
package com.lornera.lornera_android.core.ui.calendar.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.ui.WrapCompatImageView
import com.lornera.lornera_android.core.ui.calendar.listener.CalendarDateClickListener
import com.lornera.lornera_android.core.ui.calendar.model.CalendarModel
import com.lornera.lornera_android.core.ui.calendar.view.CalendarWorkStateView
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewCalendarDayItemBinding
import com.lornera.lornera_android.databinding.ViewCalendarDividerBinding
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.LocalDate

/**
 * The same list object is handed to BaseAdapter through a cast, so setData's clear and addAll
 * change the list the base class was given.
 */
class CalendarAdapter(private val items: MutableList<CalendarModel>) :
    BaseAdapter<CalendarModel, ExtensionViewHolder<CalendarModel>>(items as MutableList<CalendarModel?>) {
    /**
     * View-type values returned by getItemViewType: 0 for divider rows, 1 for day cells.
     */
    private var MONTH_DIVIDER: Int = 0
    private val OTHERS = 1
    /**
     * Seven background colours cycled by list index in bindTo, so the eighth selection list reuses
     * the first colour.
     */
    private val colorList = listOf("#ffae5d", "#a7e068", "#84bbfa", "#68c6bd", "#ae88ff", "#b9b9b9", "#ff8787")

    var dateClickListener: CalendarDateClickListener? = null

    /**
     * Defaults to the day the adapter is built. Days before it count as past days in bindTo, and
     * its year and month decide whether a past day is still shown as selectable.
     */
    var selectableStartDate = LocalDate()
    /**
     * Read only inside the possibleSelectedDays branch, where days on or after it swap their click
     * for the minimum-stay toast.
     */
    var selectableEndDate: LocalDate? = null

    var excludeStartDate = false

    /**
     * Compared with 1, 2 and 4 in this class. It picks the clickable-day background, the selected
     * background, the check mark and whether selection shows only a stroke.
     */
    var mode = -1

    /**
     * When set, any day whose getDate string matches no entry is dimmed or whitened and its clicks
     * do nothing.
     */
    var clickableDays: Array<CalendarModel>? = null
    /**
     * Hex colour for selected days. An empty string falls back to the mode-based default in
     * bindFlags.
     */
    var selectColor = ""

    /**
     * Chooses between dimmed grey and plain white for days not found in clickableDays.
     */
    var isBackgroundBlank: Boolean = true
    /**
     * When false, past days are styled and wired as default days. They still skip the
     * possibleSelectedDays filter, which tests isBeforeDay alone.
     */
    var beforeDayCheck = true
    /**
     * Matched against DateUtils.getDayOfWeek of each day's date. Only days that are not past are
     * filtered.
     */
    var possibleSelectedDays: Array<String>? = null
    var possibleSelectHoliday = true
    /**
     * Each map is keyed by a getDate string. A day found in the map at index i gets colorList[i %
     * 7] as its background.
     */
    var contractWriteShortSelectedList: List<Map<String, List<TimePairModel>>>? = null

    init {
        // Stable ids let RecyclerView keep holders and animations tied to items across
        // notifyDataSetChanged.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode, so two items with equal hashCodes share an id.
        return items[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            // Only type 3 becomes a divider. Every other type, including 0 padding cells, is laid
            // out as a day cell.
            3 -> MONTH_DIVIDER
            else -> OTHERS
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<CalendarModel> {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than OTHERS inflates the divider layout.
        return if (viewType == OTHERS) {
            val binding = ViewCalendarDayItemBinding.inflate(inflater, parent, false)
            ViewHolder(binding)
        } else {
            val binding = ViewCalendarDividerBinding.inflate(inflater, parent, false)
            DividerViewHolder(binding)
        }
    }

    /**
     * Replaces the whole list and rebinds every cell, which also applies any field changed since
     * the last bind.
     */
    fun setData(data: List<CalendarModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Day cell. The holder is recycled, so bindTo starts from initView and then sets every visual
     * and the click listener again.
     */
    inner class ViewHolder(val bind: ViewCalendarDayItemBinding) :
        ExtensionViewHolder<CalendarModel>(bind.root) {
        private val context = itemView.context

        private val calendarDayView: VectorDrawableTextView = bind.calendarDay
        private val calendarHolidayView: VectorDrawableTextView = bind.calendarHoliday
        private val calendarDayContainerView: FrameLayout = bind.calendarDayContainer
        private val calendarWorkingState: CalendarWorkStateView = bind.calendarWorkingState
        private val calendarSelectMark: WrapCompatImageView = bind.calendarSelectMark
        private val strokeView: View = bind.singleStrokeView

        /**
         * Steps run in order, and later ones win. For example, an allowed weekday first gets the
         * highlight colour, then a matching clickableDays entry replaces it with the mode colour,
         * and a selected flag replaces that in bindFlags.
         */
        override fun bindTo(viewType: Int, item: CalendarModel, currentPosition: Int, payloads: MutableList<Any>) {
            initView()

            val day = item.day
            val holiday = item.holiday

            // Day 0 marks a blank padding cell, which shows no number.
            calendarDayView.text = if (day == 0) "" else "$day"

            calendarHolidayView.isSelected = true

            // Type-6 items are never past. Other items are past when the start day is later than
            // the item's day. Both sides are reduced to midnight strings, so only the date counts.
            // A day equal to the start day is not past because the comparison is strict.
            val isBeforeDay = when (item.type == 6) {
                true -> false
                false -> DateUtils.getTimeStampFromDate(
                    DateUtils.getDateWithFormat(
                        selectableStartDate.toDate(),
                        "yyyy-MM-dd 00:00:00"
                    )
                ) > DateUtils.getTimeStampFromDate(item.getDate() + " 00:00:00")
            }

            // A past day can still render as default. For type 2 that happens when its month is
            // the start's month or later, and for other types only when its month is later. A
            // later year counts as a later month, and an earlier year never does.
            when (isBeforeDay && beforeDayCheck) {
                true -> {
                    when (item.type) {
                        // Example: with the start day on the 10th of month 5 in the same year, a
                        // type-2 day on the 3rd of month 5 is drawn as default. A type-1 day on
                        // the same date is drawn as past, because other types need a later month.
                        2 -> {
                            if (item.year > selectableStartDate.year || item.year == selectableStartDate.year && item.month >= selectableStartDate.monthOfYear) {
                                setDefaultDays(item)
                            } else {
                                setBeforeDays(item)
                            }
                        }
                        else -> {
                            if (item.year > selectableStartDate.year || item.year == selectableStartDate.year && item.month > selectableStartDate.monthOfYear) {
                                setDefaultDays(item)
                            } else {
                                setBeforeDays(item)
                            }
                        }
                    }
                }
                // Days that are not past, or all days when beforeDayCheck is false, get the
                // full-opacity white style and a click that may reach the listener.
                false -> setDefaultDays(item)
            }

            calendarHolidayView.text = holiday

            // INVISIBLE keeps the holiday label's space, so the day number stays in place.
            // Holidays get a slightly larger number in the holiday colour, which replaces the
            // colour set in initView.
            if (holiday.isEmpty()) {
                calendarHolidayView.visibility = View.INVISIBLE
                calendarDayView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
                calendarDayView.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.calendar_default_color,
                        null
                    )
                )
            } else {
                calendarHolidayView.visibility = View.VISIBLE
                calendarDayView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)
                calendarDayView.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.calendar_holiday_color,
                        null
                    )
                )
            }

            possibleSelectedDays?.also {
                // Past days skip this filter and keep whatever setBeforeDays or setDefaultDays
                // gave them.
                if (!isBeforeDay) {
                    // The local day here is the weekday string, not the day number declared
                    // earlier in bindTo.
                    val day = DateUtils.getDayOfWeek(item.getDate() + " 00:00:00")
                    when (it.contains(day)) {
                        true -> {
                            itemView.setBackgroundColor(Color.parseColor("#ecdef0"))
                            // The day is compared with the end date as a whole date.
                            // A match swaps the click for the minimum-three-days toast and keeps
                            // the highlight.
                            if (selectableEndDate != null) {
                                if (item.day != 0 &&
                                    !LocalDate(item.year, item.month, item.day).isBefore(selectableEndDate)) {
                                    itemView.setOnClickListener {
                                        BaseApplication.instance
                                            ?.showToast("정기 신청서는 최소 3일 이상 이용해 주셔야 해요.")
                                    }
                                }
                            }
                        }
                        // Weekdays outside the allowed set turn white and lose the listener click
                        // in favour of an explanatory toast.
                        false -> {
                            itemView.setBackgroundColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.default_white,
                                    null
                                )
                            )
                            itemView.setOnClickListener {
                                BaseApplication.instance
                                    ?.showToast("돌봄이 있는 요일의 날짜만 선택할 수 있어요.")
                            }
                        }
                    }

                    // When holidays can't be picked, a holiday cell loses the highlight even on an
                    // allowed weekday. Its toast tells a holiday on an allowed weekday apart from
                    // one on a weekday that isn't allowed.
                    if (!possibleSelectHoliday) {
                        if (holiday.isNotEmpty()) {
                            itemView.setBackgroundColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.default_white,
                                    null
                                )
                            )
                            itemView.setOnClickListener {
                                when (possibleSelectedDays!!.contains(day)) {
                                    true -> BaseApplication.instance
                                        ?.showToast("공휴일은 선택할 수 없어요.")
                                    false -> BaseApplication.instance
                                        ?.showToast("돌봄이 있는 요일의 날짜만 선택할 수 있어요.")
                                }
                            }
                        }
                    }
                }
            }

            clickableDays?.also {
                // Days are matched by comparing getDate strings, so equal dates in separate
                // CalendarModel objects still match.
                when (clickableDays?.any { it.getDate() == item.getDate() } == true) {
                    // A matching day keeps the click listener set by the earlier steps and only
                    // changes its background colour.
                    true -> {
                        itemView.setBackgroundColor(
                            when (mode) {
                                1 -> Color.parseColor("#eadeef")
                                2 -> Color.parseColor("#ecdef0")
                                else -> Color.parseColor("#ffffff")
                            }
                        )
                    }
                    false -> {
                        val colorId = when (isBackgroundBlank) {
                            true -> {
                                calendarHolidayView.alpha = 0.5f
                                calendarDayView.alpha = 0.5f
                                R.color.chip_bg_not_select
                            }
                            false -> {
                                calendarHolidayView.alpha = 1f
                                calendarDayView.alpha = 1f
                                R.color.default_white
                            }
                        }
                        itemView.setBackgroundColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                colorId,
                                null
                            )
                        )
                        // The empty listener replaces any earlier one, so the cell can still be
                        // tapped but does nothing.
                        itemView.setOnClickListener { }
                    }
                }
            }

            // Every list is checked, so a date found in several maps ends up with the colour of
            // the last one. Example: a date only in the map at index 9 gets colorList[2].
            contractWriteShortSelectedList?.forEachIndexed { index, map ->
                if (map.containsKey(item.getDate())) {
                    itemView.setBackgroundColor(Color.parseColor(colorList[index % colorList.size]))
                }
            }

            // Runs last so that selection and work-state markers draw over every background set
            // above.
            bindFlags(item)
        }

        /**
         * Clears what a recycled holder may carry from a previous day: badge, check mark, oval,
         * dimming and background. The click listener is not cleared here because bindTo always
         * sets a new one through setBeforeDays or setDefaultDays.
         */
        private fun initView() {
            calendarWorkingState.visibility = View.GONE

            // labelview 초기화
            calendarDayView.apply {
                gravity = Gravity.END
                setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.calendar_default_text_color,
                        null
                    )
                )
                alpha = 1f
            }

            calendarDayContainerView.background = null
            calendarHolidayView.alpha = 1f

            calendarSelectMark.visibility = View.GONE
            itemView.setBackgroundColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.default_white,
                    null
                )
            )
        }

        /**
         * Dims the cell on a grey background. Tapping a real day shows the not-selectable toast,
         * and tapping a padding cell does nothing.
         */
        private fun setBeforeDays(item: CalendarModel) {
            calendarHolidayView.alpha = 0.5f
            calendarDayView.alpha = 0.5f
            itemView.setBackgroundColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.chip_bg_not_select,
                    null
                )
            )
            itemView.setOnClickListener {
                when (item.day == 0) {
                    true -> return@setOnClickListener
                    false -> BaseApplication.instance?.showToast("선택할 수 없는 날짜예요.")
                }
            }
        }

        /**
         * Full-opacity white cell. Only type 1 and type 6 items notify dateClickListener, so taps
         * on other types, including type 2, are silent.
         */
        private fun setDefaultDays(item: CalendarModel) {
            calendarHolidayView.alpha = 1f
            calendarDayView.alpha = 1f
            itemView.setBackgroundColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.default_white,
                    null
                )
            )
            itemView.setOnClickListener {
                when (item.type) {
                    1, 6 -> dateClickListener?.onSelectedDay(item)
                }
            }
        }

        /**
         * Reads flags indexes 0 to 6, so each item needs at least seven entries. An entry counts
         * only when it is exactly true.
         */
        private fun bindFlags(item: CalendarModel) {
            // 선택 여부
            if (item.flags[0] == true) {
                // The selection oval centres the number and turns it white over the oval drawable.
                calendarDayView.gravity = Gravity.CENTER
                calendarDayContainerView.setBackgroundResource(R.drawable.view_oval_calendar)
                calendarDayView.setTextColor(
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.default_white,
                        null
                    )
                )
            }
            // Flag 1 marks a selected range day. Mode 4 shows it only with a stroke and leaves the
            // background alone. Otherwise selectColor wins, then white for mode 2, then the
            // default selected colour.
            if (item.flags[1] == true) {
                if (mode == 4) {
                    strokeView.visibility = View.VISIBLE
                } else {
                    itemView.setBackgroundColor(
                        if (selectColor.isNotEmpty()) Color.parseColor(selectColor)
                        else if(mode == 2) Color.WHITE
                        else ResourcesCompat.getColor(context.resources, R.color.calendar_selected_color, null)
                    )

                    // When weekday filtering is on, or in mode 1, the check mark and a fixed
                    // purple replace the colour chosen just above.
                    if (possibleSelectedDays != null || mode == 1) {
                        calendarSelectMark.visibility = View.VISIBLE
                        itemView.setBackgroundColor(Color.parseColor("#D39CE8"))
                    }
                    strokeView.visibility = View.GONE
                }
            } else {
                strokeView.visibility = View.GONE
            }

            // 완료
            if (item.flags[2] == true) {
                // Flags 2 to 6 all write to the same badge, so when several are set, the one
                // checked last (the highest index) decides its text and colours. Each badge is
                // filled when flag 1 is set and outlined otherwise.
                calendarWorkingState.apply {
                    visibility = View.VISIBLE
                    setText("완료")
                    if (item.flags[1] == true) {
                        setTextColor("#ffffff")
                        setBackground("#5bb700")
                    } else {
                        setTextColor("#5bb700")
                        setStrokeBackground("#5bb700")
                    }
                }
            }

            // 취소
            if (item.flags[3] == true) {
                calendarWorkingState.apply {
                    visibility = View.VISIBLE
                    setText("취소")
                    if (item.flags[1] == true) {
                        setTextColor("#ffffff")
                        setBackground("#d93535")
                    } else {
                        setTextColor("#d93535")
                        setStrokeBackground("#d93535")
                    }
                }
            }

            // 근무
            if (item.flags[4] == true) {
                calendarWorkingState.apply {
                    visibility = View.VISIBLE
                    setText("근무")
                    if (item.flags[1] == true) {
                        setTextColor("#ffffff")
                        setBackground("#3762cd")
                    } else {
                        setTextColor("#3762cd")
                        setStrokeBackground("#3762cd")
                    }
                }
            }

            // 휴무
            if (item.flags[5] == true) {
                // 휴무 uses the same red as 취소, so the two differ only by their text.
                calendarWorkingState.apply {
                    visibility = View.VISIBLE
                    setText("휴무")
                    if (item.flags[1] == true) {
                        setTextColor("#ffffff")
                        setBackground("#d93535")
                    } else {
                        setTextColor("#d93535")
                        setStrokeBackground("#d93535")
                    }
                }
            }

            // 변동
            if (item.flags[6] == true) {
                // 변동 is checked last, so it replaces any badge set by flags 2 to 5.
                calendarWorkingState.apply {
                    visibility = View.VISIBLE
                    setText("변동")
                    if (item.flags[1] == true) {
                        setTextColor("#ffffff")
                        setBackground("#ffb43e")
                    } else {
                        setTextColor("#ffb43e")
                        setStrokeBackground("#ffb43e")
                    }
                }
            }
        }
    }

    /**
     * Month header row, labelled in Korean with the item's year and month. It sets no click
     * listener.
     */
    inner class DividerViewHolder(val bind: ViewCalendarDividerBinding) :
        ExtensionViewHolder<CalendarModel>(bind.root) {

        override fun bindTo(viewType: Int, item: CalendarModel, currentPosition: Int, payloads: MutableList<Any>) {
            bind.calendarDividerView.text = "${item.year}년 ${item.month}월"
        }
    }
}
