/*
 * Shows a one-day contract as a single time-table row holding the date, its day of week and the
 * start–end time, plus a button that opens ContractScheduleActivity. Each constructor attaches the
 * lazily inflated binding. setContractInfo rebuilds the row container from empty on every call, so
 * repeated calls never stack rows.
 */
package com.lornera.lornera_android.core.ui.contract_info_schedule_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewContractInfoOnedayScheduleBinding
import com.lornera.lornera_android.databinding.ViewContractShortPeriodicTimeTableItemForSitterBinding
import com.lornera.lornera_android.utils.DateUtils.getDateWithFormat
import com.lornera.lornera_android.utils.DateUtils.getDayOfWeek
import com.lornera.lornera_android.utils.DateUtils.getTime24HourTerm

class ContractInfoOneDayScheduleView : FrameLayout {
    private val bind by lazy {
        ViewContractInfoOnedayScheduleBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    constructor(context: Context) : super(context) {
        this@ContractInfoOneDayScheduleView.addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this@ContractInfoOneDayScheduleView.addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        this@ContractInfoOneDayScheduleView.addView(bind.root)
    }

    fun setContractInfo(contractInfo: ContractInfoModel, includeDiffList: Boolean) {
        // The listener captures this call's contractInfo and includeDiffList and replaces any
        // earlier listener.
        bind.contractCalendarButton.setOnClickListener {
            ContractScheduleActivity.startActivity(
                context,
                contractInfo.idx,
                contractInfo.getContractTableType(),
                includeDiffList,
                contractInfo.getSchedules()?.toTypedArray()
            )
        }

        // Clearing first keeps exactly one row after repeated calls.
        bind.timeListContainer.removeAllViews()
        // Reuses the sitter short-periodic row layout, inflated unattached so that the also block
        // adds it exactly once.
        ViewContractShortPeriodicTimeTableItemForSitterBinding.inflate(
            LayoutInflater.from(context),
            bind.timeListContainer,
            false
        ).apply {
            // The date and the day of week both come from startDate. endDate is used only in the
            // time range.
            dayOfWeekDateTitle.text = "${getDateWithFormat(contractInfo.startDate, "M/d")} (${getDayOfWeek(contractInfo.startDate)})"

            // The time text is built in code with 15sp size, a fixed colour and the medium font,
            // not taken from the layout.
            VectorDrawableTextView(context)
                .apply {
                    text = getTime24HourTerm(contractInfo.startDate, contractInfo.endDate)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    setTextColor(Color.parseColor("#5a5b6b"))
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                }
                .let { itemTextView ->
                    dividerView.visibility = View.GONE
                    // The divider was hidden just before this, as this row is the only one in the
                    // container.
                    timeContainer.addView(itemTextView)
                }
        }.also { binding ->
            bind.timeListContainer.addView(binding.root)
        }

    }

}
