/*
 * Renders one calendar cell per ContractScheduleCalendarModel, with a coloured badge for each
 * schedule, a selection marker, and a day number whose colour depends on the day's flags. A single
 * currentFocus value is shared by every holder. A click stores the tapped item there, reports it
 * through onSelectedDate, and then rebinds the whole grid so each cell's highlight reflects the
 * new focus. When colouring the day number, today takes precedence over holiday, and holiday takes
 * precedence over the dayOfWeek colour.
 */
package com.lornera.lornera_android.core.ui.contract_schedule_view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.contract_schedule_view.model.ContractScheduleCalendarModel
import com.lornera.lornera_android.databinding.ViewScheduleCalendarItemBinding
import com.lornera.lornera_android.databinding.ViewScheduleCalendarWorkBadgeBinding
import com.lornera.lornera_android.utils.CommonUtils

class ContractScheduleAdapter(
    val list: List<ContractScheduleCalendarModel>
) : BaseAdapter<ContractScheduleCalendarModel, ContractScheduleAdapter.ViewHolder>(list as MutableList<ContractScheduleCalendarModel?>) {

    /**
     * Shared by all cells. Badge colours test it with item equality, while the selection marker
     * compares only its date.
     */
    var currentFocus: ContractScheduleCalendarModel? = null

    /**
     * Invoked after currentFocus is updated but before the grid is redrawn.
     */
    var onSelectedDate: ((model: ContractScheduleCalendarModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ViewScheduleCalendarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(val bind: ViewScheduleCalendarItemBinding) : ExtensionViewHolder<ContractScheduleCalendarModel>(bind.root) {

        override fun bindTo(viewType: Int, item: ContractScheduleCalendarModel, currentPosition: Int, payloads: MutableList<Any>) {
            bind.root.setOnClickListener {
                // Days with no schedules cannot be focused; the click does nothing.
                if (item.schedules.isEmpty()) {
                    return@setOnClickListener
                }
                currentFocus = item
                onSelectedDate?.let { nonNull ->
                    nonNull(item)
                }
                // Rebinds every cell, so the previously focused cell loses its highlight as well.
                notifyDataSetChanged()
            }

            // 스케쥴 보여주기
            if (item.schedules.size > 0 ){
                // Holders are recycled, so old badges are cleared first; otherwise badges would
                // pile up on each bind.
                bind.contractBadgeContainer.removeAllViews()
                bind.contractBadgeContainer.visibility = View.VISIBLE
                val inflater = LayoutInflater.from(bind.contractBadgeContainer.context)
                for ( i in 0 until item.schedules.size) {
                    val schedule = item.schedules[i]
                    // A schedule whose background or text colour is -1 gets no badge, yet the
                    // container stays visible.
                    if (schedule.getBackgroundColor() != -1 && schedule.getTextColor() != -1) {
                        val bindContractBadge = ViewScheduleCalendarWorkBadgeBinding.inflate(inflater, bind.contractBadgeContainer, false)
                        // Only badges after the first get a 2dp top margin. Three badges give two
                        // 2dp gaps.
                        if (i != 0) {
                            bindContractBadge.root.layoutParams = bindContractBadge.root.layoutParams.apply {
                                (this as ViewGroup.MarginLayoutParams).setMargins(0, CommonUtils.getDp(2).toInt(), 0, 0)
                            }
                        }
                        bindContractBadge.text.text = schedule.getTitle()
                        if (currentFocus == item) {
                            bindContractBadge.root.updateBackgroundColor(schedule.getSelectedBackgroundColor())
                            bindContractBadge.text.setTextColor(schedule.selectedTextColor)
                        } else {
                            bindContractBadge.root.updateBackgroundColor(schedule.getBackgroundColor())
                            bindContractBadge.text.setTextColor(schedule.getTextColor())
                        }
                       // Setting isSelected on a TextView is what lets a marquee ellipsize scroll.
                       bindContractBadge.root.doOnPreDraw {
                           bindContractBadge.text.isSelected = true
                       }
                        bind.contractBadgeContainer.addView(bindContractBadge.root)
                    }
                }
            } else {
                bind.contractBadgeContainer.visibility = View.GONE
            }

            // 현재 포커스 됬을때
            if (currentFocus?.date == item.date) {
                bind.selected.visibility = View.VISIBLE
            } else {
                bind.selected.visibility = View.GONE
            }

            // day text 설정
            bind.day.text = item.day.toString()

            //현재 월과 일치하지 않는 날짜들
            if (item.isPreviewOrOverview) {
                // Days outside the shown month are dimmed, and both branches reset alpha for
                // recycled holders.
                bind.contractBadgeContainer.alpha = 0.5f
                bind.dayContainer.alpha = 0.5f
            } else {
                bind.contractBadgeContainer.alpha = 1f
                bind.dayContainer.alpha = 1f
            }



            // 오늘 날짜
            if (item.isToday) {
                bind.dayContainer.updateBackgroundColor(Color.parseColor("#5a5b6b"))
                bind.day.setTextColor(Color.parseColor("#ffffff"))
                // Returning here skips the holiday and weekday colours, so today's white text
                // always wins.
                return
            } else {
                // Resets the background that a recycled holder may still carry from a today cell.
                bind.dayContainer.updateBackgroundColor(Color.parseColor("#ffffff"))
            }

            //공휴일 텍스트 변경
            if (item.isHoliday) {
                bind.day.setTextColor(Color.parseColor("#f1372c"))
                // Returning here keeps the holiday colour from being overwritten by the dayOfWeek
                // colour.
                return
            }

            //요일별 텍스트 변경
            when (item.dayOfWeek) {
                6 -> bind.day.setTextColor(Color.parseColor("#40cbe0"))
                7 -> bind.day.setTextColor(Color.parseColor("#f1372c"))
                else -> bind.day.setTextColor(Color.parseColor("#495057"))
            }
        }
    }
}
