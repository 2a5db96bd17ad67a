/*
 * Shows one month as a seven-column grid of day cells, and each cell can show a child's height,
 * weight and head size recorded for that day. The month comes from the date field, which starts at
 * the current time. getDates turns it into a Sunday-first list of cells padded with blank entries,
 * and matches each day to a spec record with the same date. setDate and setData store their
 * argument and rebuild the list, and each rebuild installs a new CalendarAdapter that captures the
 * current filterType. The adapter's holders colour each value against the nearest earlier day that
 * has a record, and they pass taps on real days to listener.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.BabySpecInfo
import com.lornera.lornera_android.core.model.ChildDevelopmentRecordCalendarModel
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentGridLayoutManager
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewChildDevelopmentRecordCalendarBinding
import com.lornera.lornera_android.databinding.ViewChildDevelopmentRecordCalendarDateBinding
import com.lornera.lornera_android.utils.DateUtils

import org.joda.time.LocalDate

class ChildDevelopmentRecordCalendarView : FrameLayout {

    /**
     * Each constructor attaches the inflated layout and a seven-span grid first. Property
     * initialisers have already run by then, so the first grid shows the month of the current time
     * with filterType 0.
     */
    constructor(context: Context) : super(context) {
        addView(bind.root)
        bind.recyclerView.apply {
            layoutManager = WrapContentGridLayoutManager(context, 7)
            adapter = CalendarAdapter(getDates().toMutableList(), filterType)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        addView(bind.root)
        bind.recyclerView.apply {
            layoutManager = WrapContentGridLayoutManager(context, 7)
            adapter = CalendarAdapter(getDates().toMutableList(), filterType)
        }
        initAttrs(context, attributeSet, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        addView(bind.root)
        bind.recyclerView.apply {
            layoutManager = WrapContentGridLayoutManager(context, 7)
            adapter = CalendarAdapter(getDates().toMutableList(), filterType)
        }
        initAttrs(context, attributeSet, defStyleAttr)
    }

    /**
     * Inflated lazily without a parent, so the constructors add its root to this layout
     * themselves.
     */
    private val bind by lazy {
        ViewChildDevelopmentRecordCalendarBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Only the year and month of this value are read, so it must be in a form that
     * DateUtils.getYear and getMonth can parse.
     */
    private var date: String = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
    private var filterType = 0 // 0:all 1:height 2:weight 3:headSize

    /**
     * Null means no records, so every day cell then has no data and renders greyed with hidden
     * values.
     */
    private var specData: Array<BabySpecInfo>? = null

    /**
     * Called with the tapped cell's model; blank padding cells never reach it.
     */
    var listener: ((ChildDevelopmentRecordCalendarModel) -> Unit)? = null

    private fun getDates(): Array<ChildDevelopmentRecordCalendarModel> {
        val dates = ArrayList<ChildDevelopmentRecordCalendarModel>()
        val year = DateUtils.getYear(date)
        // The month from DateUtils is offset by one before the Joda date is built, and that date
        // takes months 1 to 12.
        val month = DateUtils.getMonth(date) + 1
        val target = LocalDate(year, month, 1)
        val startDate = target.dayOfMonth().withMinimumValue()
        val endDate = target.dayOfMonth().withMaximumValue()


        // Joda numbers Monday 1 to Sunday 7 and this grid starts on Sunday. A month that starts on
        // Wednesday (3) gets three blank cells before day 1, and a Sunday start gets none.
        if (startDate.dayOfWeek != 7) {
            for (i in 0 until startDate.dayOfWeek) {
                dates.add(ChildDevelopmentRecordCalendarModel(""))
            }
        }

        for (day in startDate.dayOfMonth..endDate.dayOfMonth) {
            // Builds a zero-padded year-month-day key. With the midnight suffix it becomes the
            // cell's date, and DateUtils.getDate reduces it again for matching.
            val value = "$year-${String.format("%02d", month)}-${String.format("%02d", day)}"
            dates.add(ChildDevelopmentRecordCalendarModel("$value 00:00:00").apply {
                // Only the first record whose specDate matches is kept, so later duplicates for
                // the same day are ignored. A day with no record keeps data null.
                data = specData?.firstOrNull {
                    it.specDate == DateUtils.getDate("$value 00:00:00", "-")
                }
            })
        }

        // Pads the last week through Saturday. For a Wednesday (3) end, lastPadIndex = 2, so 0..2 adds
        // three cells. A Sunday end adds six (0..5).
        if (endDate.dayOfWeek != 6) {
            val lastPadIndex = if (endDate.dayOfWeek != 7) 5 - endDate.dayOfWeek else 5
            for (i in 0..lastPadIndex) {
                dates.add(ChildDevelopmentRecordCalendarModel(""))
            }
        }

        return dates.toTypedArray()
    }

    /**
     * Replaces the adapter instead of updating the old one, so the new adapter picks up the
     * current filterType and every holder is rebuilt.
     */
    private fun drawCalendar(data: Array<ChildDevelopmentRecordCalendarModel>) {
        bind.recyclerView.adapter = CalendarAdapter(data.toMutableList(), filterType)
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) {
    }

    /**
     * Only the year and month of the given date matter, and the grid is rebuilt at once.
     */
    fun setDate(date: String) {
        this.date = date
        drawCalendar(getDates())
    }

    fun setData(data: Array<BabySpecInfo>?) {
        this.specData = data
        drawCalendar(getDates())
    }

    /**
     * Rebuilds from the stored date and records; this is the way to apply a changed filter.
     */
    fun drawCalendar() {
        drawCalendar(getDates())
    }

    /**
     * Does not redraw. The new filter shows only after the next drawCalendar, setDate or setData
     * call creates a new adapter.
     */
    fun setFilterType(filterType: Int) {
        this.filterType = filterType
    }

    /**
     * Holds the cell list and the filter that was current when it was created. findPreviousData
     * reads this list directly by position.
     */
    inner class CalendarAdapter(
        val list: MutableList<ChildDevelopmentRecordCalendarModel>,
        val filterType: Int
    ) :
        BaseAdapter<ChildDevelopmentRecordCalendarModel, CalendarAdapter.ViewHolder>(list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val bind = ViewChildDevelopmentRecordCalendarDateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(bind)
        }

        inner class ViewHolder(val bind: ViewChildDevelopmentRecordCalendarDateBinding) :
            ExtensionViewHolder<ChildDevelopmentRecordCalendarModel>(bind.root) {

            /**
             * Both fonts are loaded once per holder and reused across binds.
             */
            private val todayFont =
                ResourcesCompat.getFont(this@ChildDevelopmentRecordCalendarView.context, R.font.poppins_semibold)
            private val defaultFont =
                ResourcesCompat.getFont(this@ChildDevelopmentRecordCalendarView.context, R.font.poppins_regular)
            /**
             * Filter 0 enables all three rows. A value outside 0 to 3 enables none, so data cells
             * then show three hidden rows.
             */
            private val enableHeight = filterType == 0 || filterType == 1
            private val enableWeight = filterType == 0 || filterType == 2
            private val enableHeadSize = filterType == 0 || filterType == 3

            override fun bindTo(
                viewType: Int,
                item: ChildDevelopmentRecordCalendarModel,
                currentPosition: Int,
                payloads: MutableList<Any>,
            ) {
                // Values are compared against the nearest earlier cell that holds a record, which
                // findPreviousData finds.
                val data = item.data
                /** 이전 데이터 **/
                val previousData = findPreviousData(currentPosition)

                val isToday = DateUtils.getDate(item.date, "-") == DateUtils.getDate(System.currentTimeMillis(), "-")
                // Holders are reused, so the value rows from the previous bind are removed before
                // three new ones are added.
                bind.valueContainerView.removeAllViews()
                bind.dateView.apply {
                    text = if (item.date.isEmpty()) "" else DateUtils.getDay(item.date).toString()
                    // Today is checked before the data check, so today's number is white in the
                    // semibold font whether or not it has a record.
                    if (isToday) {
                        typeface = todayFont
                        setTextColor(Color.parseColor("#ffffff"))
                    } else if (item.data == null) {
                        typeface = defaultFont
                        setTextColor(Color.parseColor("#b4b4b4"))
                    } else {
                        typeface = defaultFont
                        setTextColor(Color.parseColor("#3c3c3c"))
                    }
                }
                // Blank cells and days without a record still get three invisible rows, so every
                // cell keeps the same height.
                if (item.date.isEmpty() || data == null) {
                    repeat(3) {
                        bind.valueContainerView.addView(getValueView("", Color.parseColor("#000000")).apply {
                            visibility = View.INVISIBLE
                        })
                    }
                } else {
                    if (enableHeight) {
                        // A zero value counts as not recorded and is shown as a dash. The colour
                        // compares this value with the earlier record: "#4fd3cd" when it rose,
                        // "#ff7553" when it fell, and "#3c3c3c" when the values are equal or
                        // either is zero. For example, 70.5cm after 69.0cm gets "#4fd3cd". The
                        // weight and head size rows below follow the same rule.
                        bind.valueContainerView.addView(getValueView(
                            if (data.height == 0F) "-cm" else "${data.height}cm",
                            if (previousData == null || previousData.height == 0F || data.height == 0F) {
                                Color.parseColor("#3c3c3c")
                            } else {
                                if (previousData.height == data.height) {
                                    Color.parseColor("#3c3c3c")
                                } else {
                                    if (data.height > previousData.height) {
                                        Color.parseColor("#4fd3cd")
                                    } else {
                                        Color.parseColor("#ff7553")
                                    }
                                }
                            }
                        ))
                    }
                    if (enableWeight) {
                        bind.valueContainerView.addView(getValueView(
                            if (data.weight == 0F) "-kg" else "${data.weight}kg",
                            if (previousData == null || previousData.weight == 0F || data.weight == 0F) {
                                Color.parseColor("#3c3c3c")
                            } else {
                                if (previousData.weight == data.weight) {
                                    Color.parseColor("#3c3c3c")
                                } else {
                                    if (data.weight > previousData.weight) {
                                        Color.parseColor("#4fd3cd")
                                    } else {
                                        Color.parseColor("#ff7553")
                                    }
                                }
                            }
                        ))
                    }
                    if (enableHeadSize) {
                        bind.valueContainerView.addView(getValueView(
                            if (data.headSize == 0F) "-cm" else "${data.headSize}cm",
                            if (previousData == null || previousData.headSize == 0F || data.headSize == 0F) {
                                Color.parseColor("#3c3c3c")
                            } else {
                                if (previousData.headSize == data.headSize) {
                                    Color.parseColor("#3c3c3c")
                                } else {
                                    if (data.headSize > previousData.headSize) {
                                        Color.parseColor("#4fd3cd")
                                    } else {
                                        Color.parseColor("#ff7553")
                                    }
                                }
                            }
                        ))
                    }
                    // Fillers for disabled rows are added after the visible ones. Filter 2
                    // therefore shows weight on top followed by two hidden rows, and the row count
                    // stays at three.
                    if (!enableHeight) {
                        bind.valueContainerView.addView(getValueView("", Color.parseColor("#000000")).apply {
                            visibility = View.INVISIBLE
                        })
                    }
                    if (!enableWeight) {
                        bind.valueContainerView.addView(getValueView("", Color.parseColor("#000000")).apply {
                            visibility = View.INVISIBLE
                        })
                    }
                    if (!enableHeadSize) {
                        bind.valueContainerView.addView(getValueView("", Color.parseColor("#000000")).apply {
                            visibility = View.INVISIBLE
                        })
                    }
                }
                // The indicator stays INVISIBLE rather than GONE on other days, so the layout does
                // not shift.
                bind.todayIndicatorView.visibility = if (isToday) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                bind.root.setOnClickListener {
                    // Padding cells have an empty date and ignore taps.
                    if (item.date.isEmpty()) return@setOnClickListener
                    listener?.invoke(item)
                }
            }

            /**
             * Builds one full-width, single-line, centred 11sp row for a single measurement.
             */
            private fun getValueView(value: String, color: Int) =
                VectorDrawableTextView(this@ChildDevelopmentRecordCalendarView.context).apply {
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    )
                    text = value
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    maxLines = 1
                    setTextColor(color)
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                    gravity = Gravity.CENTER
                }

            /**
             * 成長記録カレンダー画面の
             * 選択された日まで成長記録データを探す
             **/
            private fun findPreviousData(currentPosition: Int): BabySpecInfo? {
                // Starts one cell before the current one, clamped to the last index, and walks
                // back to the first cell that holds a record. At position 10 with data only at 8
                // it returns cell 8's record. At position 0 the loop never runs and null is
                // returned.
                var index = if (list.size - 1 > currentPosition - 1) currentPosition - 1 else list.size - 1
                while (index > -1) {
                    if (list.getOrNull(index)?.data != null) return list.getOrNull(index)?.data
                    index--
                }
                return null
            }
        }
    }
}
