/*
 * Supplies one WeeklyTimetableDayOfWeekView per WeeklyTimetableInfo in the list.
 * onCreateViewHolder builds each view in code, and each ViewHolder's bindTo hands its item to
 * setInfo, which stores the item and triggers a redraw.
 */
package com.lornera.lornera_android.core.ui.weekly_timetable_view.adapter

import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.weekly_timetable_view.view.WeeklyTimetableDayOfWeekView
import com.lornera.lornera_android.core.ui.weekly_timetable_view.view.WeeklyTimetableInfo

class WeeklyTimeTableDayOfWeekAdapter(
    val list: List<WeeklyTimetableInfo>
) : BaseAdapter<WeeklyTimetableInfo, WeeklyTimeTableDayOfWeekAdapter.ViewHolder>(list as MutableList<WeeklyTimetableInfo?>) {

    inner class ViewHolder(val view: WeeklyTimetableDayOfWeekView) : ExtensionViewHolder<WeeklyTimetableInfo>(view) {

        override fun bindTo(
            viewType: Int,
            item: WeeklyTimetableInfo,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // Binding only swaps the view's info, and setInfo invalidates, so a reused view
            // redraws for its new week.
            view.setInfo(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view = WeeklyTimetableDayOfWeekView(context).apply {
            // The view fills its parent both ways because it splits its whole canvas width into
            // seven columns and takes no size from its data.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return ViewHolder(view)
    }
}
