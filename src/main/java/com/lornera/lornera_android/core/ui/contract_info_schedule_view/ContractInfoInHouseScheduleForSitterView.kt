/*
 * Shows a sitter's summary of an in-house contract schedule: a title, the days off, the start date
 * with the contract period, and a button that opens ContractScheduleActivity. Each constructor
 * attaches the lazily inflated binding. setContractInfo then fills every part from one
 * ContractInfoModel. A second call overwrites the texts, visibilities and click listener instead
 * of adding to them.
 */
package com.lornera.lornera_android.core.ui.contract_info_schedule_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.WorkingExceptDayModel
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.databinding.ViewContractInfoInhouseScheduleForSitterBinding
import com.lornera.lornera_android.utils.DateUtils.getDateWithFormat
import com.lornera.lornera_android.utils.TextStyleBuilder

class ContractInfoInHouseScheduleForSitterView : FrameLayout {
    /**
     * Inflated with attachToParent false so each constructor adds the root itself. The lazy
     * delegate exists before any constructor body runs, so the first addView triggers inflation.
     */
    private val bind by lazy {
        ViewContractInfoInhouseScheduleForSitterBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    constructor(context: Context) : super(context) {
        this@ContractInfoInHouseScheduleForSitterView.addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this@ContractInfoInHouseScheduleForSitterView.addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        this@ContractInfoInHouseScheduleForSitterView.addView(bind.root)
    }

    @SuppressLint("SetTextI18n")
    fun setContractInfo(contractInfo: ContractInfoModel, includeDiffList: Boolean) {
        bind.titleView.text = "${contractInfo.getScheduleTitle()} 출근"

        // A null list and an empty list end the same way: the label says there are no days off and
        // the detail line is hidden.
        contractInfo.workingExceptDayList?.let { workingExceptDayList ->
            if (workingExceptDayList.isEmpty().not()) {
                // exceptDate values are compared as strings, so this order is by date only when
                // their text format sorts that way.
                val exceptDays =
                    workingExceptDayList.sortedBy { it.exceptDate }
                        .map(WorkingExceptDayModel::exceptDate)
                // The count is the raw list size, so a duplicated date is counted and listed once
                // per entry.
                bind.exceptDaysTitleView.text = "휴무일 : ${workingExceptDayList.size}일"
                bind.exceptDaysDetailView.text = getExceptDaysDetail(exceptDays)
                bind.exceptDaysDetailView.visibility = View.VISIBLE
            } else {
                bind.exceptDaysTitleView.text = "휴무일 : 휴무일 없음"
                bind.exceptDaysDetailView.visibility = View.GONE
            }
        } ?: kotlin.run {
            bind.exceptDaysTitleView.text = "휴무일 : 휴무일 없음"
            bind.exceptDaysDetailView.visibility = View.GONE
        }

        // Equal start and end show only the start day. Otherwise the M/d range is appended and
        // styled through TextStyleBuilder with the parenthesised range emphasised.
        bind.startDate.text = if (contractInfo.startDate == contractInfo.endDate) {
            "출근 시작일 : ${getDateWithFormat(contractInfo.startDate, "M월 d일")}"
        } else {
            val startDate = getDateWithFormat(contractInfo.startDate, "M월 d일")
            val periodDate =
                "${getDateWithFormat(contractInfo.startDate, "M/d")} ~ ${
                    getDateWithFormat(
                        contractInfo.endDate,
                        "M/d"
                    )
                }"
            TextStyleBuilder(context)
                .setText(
                    "출근 시작일 : $startDate ($periodDate)",
                )
                .setEmphasizedText("($periodDate)")
                .setTextSize(15)
                .setTypeFace(R.font.noto_sans_medium)
                .setTextColor("#5a5b6b")
                .getText()
        }

        // The listener keeps this call's contractInfo and includeDiffList. A null schedule list
        // reaches the activity as null.
        bind.contractPeriodicCalendarButton.setOnClickListener {
            ContractScheduleActivity.startActivity(
                context,
                contractInfo.idx,
                contractInfo.getContractTableType(),
                includeDiffList,
                contractInfo.getSchedules()?.toTypedArray()
            )
        }
    }

    /**
     * Joins with the default ", " separator behind a leading dash, so three days give "- d1, d2,
     * d3".
     */
    private fun getExceptDaysDetail(exceptDays: List<String>): String {
        return "- ${exceptDays.joinToString { getDateWithFormat(it, "M/d") }}"
    }

}
