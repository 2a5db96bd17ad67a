/*
 * Shows an in-house contract schedule under a "service start" label: a title, the days off, the
 * start date with the period, and a button that opens ContractScheduleActivity. The binding is
 * inflated lazily and added to this FrameLayout in each constructor. setContractInfo sets every
 * text, visibility and the click listener from one ContractInfoModel, so calling it again fully
 * replaces what the last call showed.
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
import com.lornera.lornera_android.databinding.ViewContractInfoInhouseScheduleBinding
import com.lornera.lornera_android.utils.DateUtils.getDateWithFormat
import com.lornera.lornera_android.utils.TextStyleBuilder

class ContractInfoInHouseScheduleView : FrameLayout {
    /**
     * attachToParent is false because each constructor calls addView on the root. The lazy
     * delegate is ready before the constructor bodies run, and the first access inflates the
     * layout.
     */
    private val bind by lazy {
        ViewContractInfoInhouseScheduleBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    constructor(context: Context) : super(context) {
        this@ContractInfoInHouseScheduleView.addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this@ContractInfoInHouseScheduleView.addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        this@ContractInfoInHouseScheduleView.addView(bind.root)
    }

    @SuppressLint("SetTextI18n")
    fun setContractInfo(contractInfo: ContractInfoModel, includeDiffList: Boolean) {
        bind.titleView.text = "${contractInfo.getScheduleTitle()} 출근"

        // Both the null branch and the empty branch show the "no days off" label and hide the
        // detail view, so the two look the same on screen.
        contractInfo.workingExceptDayList?.let { workingExceptDayList ->
            if (workingExceptDayList.isEmpty().not()) {
                // Sorting is by the exceptDate string, which follows the calendar only if the
                // string format sorts lexically by date.
                val exceptDays =
                    workingExceptDayList.sortedBy { it.exceptDate }
                        .map(WorkingExceptDayModel::exceptDate)
                // Uses the list size as it is, so duplicate entries raise the count and appear
                // again in the detail line.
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

        // A one-day contract shows just the start day. A longer one adds the M/d start–end range,
        // emphasised in 15sp medium grey through TextStyleBuilder.
        bind.startDate.text = if (contractInfo.startDate == contractInfo.endDate) {
            "서비스 시작일 : ${getDateWithFormat(contractInfo.startDate, "M월 d일")}"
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
                    "서비스 시작일 : $startDate ($periodDate)",
                )
                .setEmphasizedText("($periodDate)")
                .setTextSize(15)
                .setTypeFace(R.font.noto_sans_medium)
                .setTextColor("#5a5b6b")
                .getText()
        }

        // Captures the contractInfo and includeDiffList from this call. getSchedules() returning
        // null passes null on instead of an array.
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
     * A leading dash plus the default ", " join turns two days into "- d1, d2".
     */
    private fun getExceptDaysDetail(exceptDays: List<String>): String {
        return "- ${exceptDays.joinToString { getDateWithFormat(it, "M/d") }}"
    }

}
