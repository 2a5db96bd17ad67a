/*
 * Supplies month pages to a RecyclerView. Each item pairs a LocalDate identifying the month with
 * that month's day models, and each page is drawn by a full-size FlippableCalendarMonthView. On
 * bind, the page receives the shared min/max heights and its weeks. Tapping a date rewrites
 * isSelected on every day model in the whole list, then reports the tapped date through
 * onDateSelected.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar.adapter

import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.filppable_calendar.model.FlippableCalendarModel
import com.lornera.lornera_android.core.ui.filppable_calendar.view.FlippableCalendarMonthView
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.LocalDate

class FlippableCalendarMonthAdapter(
    val minHeight: Float,
    val originalHeight: Float,
    val list: MutableList<Pair<LocalDate, List<FlippableCalendarModel>>>
) : BaseAdapter<Pair<LocalDate, List<FlippableCalendarModel>>, FlippableCalendarMonthAdapter.ViewHolder>(list as MutableList<Pair<LocalDate, List<FlippableCalendarModel>>?>) {
    var onDateSelected: ((FlippableCalendarModel) -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // An empty list yields ID 0 instead of indexing into it.
        return if (list.isEmpty())
            0
        else
            DateUtils.getDate(list[position].first.toDate(), "-").hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val monthView = FlippableCalendarMonthView(parent.context)
        monthView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ViewHolder(monthView)
    }

    inner class ViewHolder(private val view: FlippableCalendarMonthView): ExtensionViewHolder<Pair<LocalDate, List<FlippableCalendarModel>>>(view) {
        override fun bindTo(
            viewType: Int,
            item: Pair<LocalDate, List<FlippableCalendarModel>>,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            view.onClickListener = { selectDate ->
                // Mark the selected date across every month page
                list.forEach { month ->
                    month.second.forEach { it.isSelected = (it.date == selectDate.date) }
                    view.invalidate()
                }
                onDateSelected?.invoke(selectDate)
            }

            // Every page uses the same height bounds from the adapter's constructor, and they are
            // assigned before setupWeeks receives the days.
            view.minHeight = minHeight
            view.maxHeight = originalHeight
            view.setupWeeks(item.second)
        }
    }

}
