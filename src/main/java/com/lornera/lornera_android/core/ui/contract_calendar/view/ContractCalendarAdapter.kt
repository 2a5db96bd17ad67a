/*
 * A RecyclerView adapter that lays out a flat list of CalendarDate items as month headings or day
 * cells, choosing the row type from isMonthTitle. Day cells show the day number, a highlight for
 * today, holiday names and a dimmed look for past dates, then pass the view to the selection
 * strategy for selection styling. Taps do nothing until isInitialized is true. After that they go
 * through the strategy, whose callback either reports a denial message to the listener or passes
 * the new selection on and redraws every row.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.view

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.CalendarSelectionStrategy
import com.lornera.lornera_android.databinding.ViewCalendarDayBinding
import com.lornera.lornera_android.databinding.ViewCalendarMonthBinding

class ContractCalendarAdapter(
    val dates: List<CalendarDate>
) : BaseAdapter<CalendarDate, ExtensionViewHolder<CalendarDate>>(dates.toMutableList()) {

    init {
        // Stable ids let RecyclerView match rows across the full refreshes this adapter triggers.
        // The ids come from getItemId.
        setHasStableIds(true)
    }

    companion object {
        private const val MONTH_TITLE = 0
        private const val DATE = 1
    }

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode widened to Long, so it depends on CalendarDate's hashing,
        // not on the row's position.
        return dates[position].hashCode().toLong()
    }

    var isInitialized = false

    var listener: ContractCalendarListener? = null
    var selectionStrategy: CalendarSelectionStrategy? = null
        set(value) {
            // Setting the first strategy does not refresh. Replacing an existing one redraws all
            // rows so the new strategy's bindView styles them.
            if (field != null) {
                notifyDataSetChanged()
            }
            field = value
        }

    override fun getItemViewType(position: Int): Int {
        // Month headings use MONTH_TITLE; all other items, blank padding cells included, use DATE.
        return if (dates[position].isMonthTitle) MONTH_TITLE else DATE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<CalendarDate> {
        val inflater = LayoutInflater.from(parent.context)

        when (viewType) {
            MONTH_TITLE -> {
                val binding = ViewCalendarMonthBinding.inflate(inflater, parent, false)
                return MonthTitleViewHolder(binding)
            }

            else -> {
                val binding = ViewCalendarDayBinding.inflate(inflater, parent, false)
                return DateViewHolder(binding)
            }
        }
    }

    inner class DateViewHolder(val bind: ViewCalendarDayBinding) : ExtensionViewHolder<CalendarDate>(bind.root) {
        override fun bindTo(
            viewType: Int,
            date: CalendarDate,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            val context = bind.root.context

            // Blank cells pad the grid. Views and the click listener are reset because a recycled
            // holder may still carry a previous date's state.
            if (date.isBlank) {
                bind.tvHoliday.visibility = View.INVISIBLE
                bind.tvDay.visibility = View.GONE
                bind.selectedIcon.visibility = View.GONE
                bind.root.setOnClickListener(null)
                bind.root.setBackgroundColor(Color.parseColor("#ffffff"))
                return
            }

            bind.tvDay.text = date.toLocalDate().toString("d")
            bind.tvDay.visibility = View.VISIBLE

            // Today gets a centred oval with white text. Other days are end-aligned, red for
            // holidays and dark grey otherwise.
            if (date.isToday) {
                bind.tvDay.background = ResourcesCompat.getDrawable(context.resources, R.drawable.view_oval_calendar, null)
                bind.tvDay.setTextColor(Color.parseColor("#ffffff"))
                bind.tvDay.gravity = Gravity.CENTER
            } else {
                bind.tvDay.background = null
                bind.tvDay.gravity = Gravity.END
                if (date.isHoliday) {
                    bind.tvDay.setTextColor(Color.parseColor("#d93535"))
                } else {
                    bind.tvDay.setTextColor(Color.parseColor("#333333"))
                }
            }

            // INVISIBLE rather than GONE keeps the holiday line's space, so cells with and without
            // a holiday stay the same height.
            if (date.isHoliday) {
                bind.tvHoliday.isSelected = true
                bind.tvHoliday.text = date.holidayName
                bind.tvHoliday.visibility = View.VISIBLE
            } else {
                bind.tvHoliday.visibility = View.INVISIBLE
            }

            bind.root.setOnClickListener {
                if (isInitialized) {
                    // The strategy decides the outcome. A non-null message means the selection was
                    // refused; otherwise every row is redrawn to show the new selection.
                    selectionStrategy?.select(date) { message, selectedDates ->
                        if (message != null) {
                            listener?.onDateSelectionDenied(message)
                        } else {
                            listener?.onDateSelected(selectedDates)
                            notifyDataSetChanged()
                        }
                    }
                }
            }

            // Only a date that is past and not future gets the grey background and half alpha; any
            // other date is drawn at full opacity.
            if (date.isFutureDate || !date.isPastDate) {
                bind.root.setBackgroundColor(Color.parseColor("#ffffff"))
                bind.tvDay.alpha = 1.0f
                bind.tvHoliday.alpha = 1.0f
            } else {
                bind.root.setBackgroundColor(Color.parseColor("#f8f8f8"))
                bind.tvDay.alpha = 0.5f
                bind.tvHoliday.alpha = 0.5f
            }

            // This runs last so the strategy's styling overrides the defaults set above.
            selectionStrategy?.bindView(bind, date)
        }
    }

    inner class MonthTitleViewHolder(val bind: ViewCalendarMonthBinding) : ExtensionViewHolder<CalendarDate>(
        bind.root
    ) {
        override fun bindTo(
            viewType: Int,
            date: CalendarDate,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // The heading shows the year and the month number without a leading zero, in a
            // Korean-language pattern.
            bind.monthTitle.text = date.toLocalDate().toString("yyyy년 M월")
        }
    }
}
