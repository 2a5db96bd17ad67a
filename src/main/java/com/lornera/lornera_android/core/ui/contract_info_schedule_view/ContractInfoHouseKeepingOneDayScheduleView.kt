/*
 * Shows a single-day housekeeping contract. It has one basic row with the start date, weekday and
 * time range, and an optional section of extra services grouped by idx, each with its occurrence
 * count and added hours. Callers pass a ContractInfoModel to setContractInfo, which redraws both
 * tables and sets the calendar button to open ContractScheduleActivity with the same contract
 * data.
 */
package com.lornera.lornera_android.core.ui.contract_info_schedule_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ExtraCleaningServiceInfo
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.databinding.ViewContractInfoCleaningTableBinding
import com.lornera.lornera_android.databinding.ViewContractInfoHouseKeepingOnedayScheduleBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils

class ContractInfoHouseKeepingOneDayScheduleView: FrameLayout {

    /**
     * Inflated with attachToRoot false, so each constructor adds the root itself, exactly once.
     */
    private val bind by lazy { ViewContractInfoHouseKeepingOnedayScheduleBinding.inflate(LayoutInflater.from(this.context), this, false) }

    constructor(context: Context): super(context) {
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        addView(bind.root)
    }

    /**
     * Safe to call again with new data: drawTimeTable clears both lists first, and the new click
     * listener replaces the old one, capturing the latest contractInfo and includeDiffList.
     */
    fun setContractInfo(contractInfo: ContractInfoModel, includeDiffList: Boolean) {
        drawTimeTable(contractInfo)
        bind.calendarButton.setOnClickListener {
            ContractScheduleActivity.startActivity(
                context = this.context,
                contractIdx = contractInfo.idx,
                contractType = contractInfo.getContractTableType(),
                requireDiffData = includeDiffList,
                schedules = contractInfo.getSchedules()?.toTypedArray()
            )
        }

    }

    private fun drawTimeTable(contractInfo : ContractInfoModel) {
        // Hidden first so the section stays hidden unless extra services are found below.
        bind.extraCleaningContainer.visibility = GONE
        bind.basicCleaningList.removeAllViews()
        bind.extraCleaningList.removeAllViews()

        val inflater = LayoutInflater.from(context)

        val binding = ViewContractInfoCleaningTableBinding.inflate(inflater, bind.basicCleaningList, false)
        // The params come from basicCleaningList because it was passed as the parent during
        // inflation. The cast expects them to support margins.
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(CommonUtils.getDp(10).toInt(), 0, 0, 0)
        binding.root.layoutParams = params
        val startDate = DateUtils.getDateWithFormat(contractInfo.startDate, "M/d")
        val dayOfWeek = DateUtils.getDayOfWeek(contractInfo.startDate)
        val startTime = DateUtils.getDateWithFormat(contractInfo.startDate, "HH:mm")
        val endTime = DateUtils.getDateWithFormat(contractInfo.endDate, "HH:mm")

        binding.title.text = "$startDate ($dayOfWeek)"
        // A value of 1 adds a note about the 30-minute break. Any other value shows only the time
        // range.
        binding.contents.text = if (contractInfo.isOriginalSeoulCleaning == 1) {
            "$startTime ~ $endTime\n* 4시간 중 30분은 휴게시간으로,\n총 서비스 시간은 3시간 30분"
        } else {
            "$startTime ~ $endTime"
        }

        bind.basicCleaningList.addView(binding.root)

        // A null list is treated as empty, which takes the else branch and keeps the extra section
        // hidden.
        val extraCleaningServices = contractInfo.extraCleaningServices ?: arrayOf<ExtraCleaningServiceInfo>()
        if (extraCleaningServices.isNotEmpty()) {
            // One row per service idx, showing how many times that service occurs
            val grouped = extraCleaningServices.groupBy { it.idx }
            // distinctBy keeps the first entry for each idx, so the row's name, quantity and
            // workingHourPerUnit come from that entry. For example, three entries with idx 5 give
            // one row titled "(총 3회)".
            val distinctServices = extraCleaningServices.distinctBy { it.idx }
            distinctServices.forEachIndexed { index, cleaningService ->
                val eb = ViewContractInfoCleaningTableBinding.inflate(inflater, bind.extraCleaningList, false)
                val ea = eb.root.layoutParams as ViewGroup.MarginLayoutParams
                // Only rows after the first get a 6dp top gap, so the list starts flush with its
                // container.
                val topMargin = if (index > 0) CommonUtils.getDp(6) else CommonUtils.getDp(0)
                ea.setMargins(CommonUtils.getDp(10).toInt(), topMargin.toInt(), 0, 0)
                eb.root.layoutParams = ea

                val groupedServices = grouped[cleaningService.idx] ?: listOf()
                val serviceCount = groupedServices.size
                val quantity = cleaningService.quantity
                val workingHour = cleaningService.workingHourPerUnit

                eb.title.text = "${cleaningService.name} (총 ${serviceCount}회)"
                // The added hours use only the first entry's quantity times workingHourPerUnit.
                // The occurrence count is not multiplied in, so three occurrences of one hour each
                // still read +1, not +3.
                eb.contents.text = "기본청소 +${quantity * workingHour}시간"
                bind.extraCleaningList.addView(eb.root)
            }
            bind.extraCleaningContainer.visibility = VISIBLE
        } else {
            bind.extraCleaningContainer.visibility = GONE
        }

    }

}
