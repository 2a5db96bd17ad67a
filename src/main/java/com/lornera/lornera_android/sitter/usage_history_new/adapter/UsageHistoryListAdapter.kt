/*
 * Shows ContractInfoModel contracts as usage-history rows, each with a colored contract-type tag,
 * a time or schedule line, the date range, and a payment badge with its pay date.
 * onCreateViewHolder inflates the row binding and wraps it in the inner ViewHolder, and bindTo
 * fills every view from one item. The integer from getType() drives both the tag styling and the
 * choice of time text, while isBilled picks the badge state. The detail button opens
 * UsageHistoryDetailActivity for the item.
 */
package com.lornera.lornera_android.sitter.usage_history_new.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.databinding.ViewSitterUsageHistoryItemBinding
import com.lornera.lornera_android.sitter.usage_history_new.view.UsageHistoryDetailActivity
import com.lornera.lornera_android.utils.DateUtils

class UsageHistoryListAdapter(
    val usageList: List<ContractInfoModel>
) : BaseAdapter<ContractInfoModel, ExtensionViewHolder<ContractInfoModel>>(usageList) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExtensionViewHolder<ContractInfoModel> {
        // Passing false leaves attaching the row to the RecyclerView, while parent still supplies
        // the layout params.
        val view = ViewSitterUsageHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(view)
    }

    inner class ViewHolder(val bind: ViewSitterUsageHistoryItemBinding) :
        ExtensionViewHolder<ContractInfoModel>(bind.root) {
        /**
         * The context is read once per holder from the row view and is reused by the detail click.
         */
        private val context: Context = this.itemView.context

        private val detailButton = bind.detailButton
        private val titleView = bind.dateView
        private val timeView = bind.timeView
        private val expectDateView = bind.expectDateView
        private val badgeView = bind.badgeView
        private val badgeContainer = bind.badgeLayout

        override fun bindTo(
            viewType: Int,
            item: ContractInfoModel,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // 계약 타입
            setContractType(item.getType(), item.getContractProductType())
            // Types 1 and 2 show the schedule title, type 3 shows the short-contract title, and
            // types 0 and 4 show a clock range. For example, a 09:00 start and a 13:00 end give
            // "09:00 ~ 13:00 (" plus the getHowManyTime text and ")".
            when (item.getType()) {
                1, 2 -> timeView.text = item.getScheduleTitle()
                3 -> timeView.text = item.getShortContractTitle()
                0, 4 -> {
                    val sTime = DateUtils.getDateWithFormat(item.startDate, "HH:mm")
                    val eTime = DateUtils.getDateWithFormat(item.endDate, "HH:mm")
                    val duration = DateUtils.getHowManyTime(item.startDate, item.endDate)
                    timeView.text = "$sTime ~ $eTime ($duration)"
                }
            }

            // 날짜
            val sDate = item.startDate
            val eDate = item.endDate
            // Each side is the yyyy.MM.dd date followed by the weekday from getDayOfWeek in
            // parentheses.
            val sdDay = DateUtils.getDateWithFormat(sDate, "yyyy.MM.dd") + "(${DateUtils.getDayOfWeek(sDate)})"
            val edDay = DateUtils.getDateWithFormat(eDate, "yyyy.MM.dd") + "(${DateUtils.getDayOfWeek(eDate)})"

            // The formatted strings are compared, not the timestamps, so a contract that starts
            // and ends on the same calendar day shows one date even when the times differ.
            // Otherwise the two dates are joined with " ~ ".
            val joinDateText = if (sdDay == edDay) sdDay else "$sdDay ~ $edDay"
            titleView.text = joinDateText

            // The listener is reset on every bind, so a recycled holder opens the item it shows
            // now and not the one it was first bound to.
            detailButton.setOnClickListener {
                UsageHistoryDetailActivity.startActivity(context, item.getType(), item.idx, item.getContractProductType())
            }
            // A null or 0 isBilled counts as not yet paid and gets the #8d00af accent on the
            // badge, the stroke and the date, with the longer willPaidDate pattern. Any other
            // value, such as 1, takes the grey paid styling.
            if (item.isBilled == null || item.isBilled == 0) {
                // 지급예정
                badgeView.text = "\uc9c0\uae09\uc608\uc815"
                badgeView.setTextColor(Color.parseColor("#8d00af"))
                badgeContainer.updateStrokeColor(Color.parseColor("#8d00af"))
                expectDateView.setTextColor(Color.parseColor("#8d00af"))
                expectDateView.text = DateUtils.getDateWithFormat(item.willPaidDate, "M\uc6d4 d\uc77c \uc624\ud6c4 6\uc2dc\ubd80\ud130")
            } else {
                // 지급완료
                badgeView.text = "\uc9c0\uae09\uc644\ub8cc"
                badgeView.setTextColor(Color.parseColor("#9b9b9b"))
                badgeContainer.updateStrokeColor(Color.parseColor("#b4b4b4"))
                expectDateView.setTextColor(Color.parseColor("#7b7b7b"))
                expectDateView.text = DateUtils.getDateWithFormat(item.willPaidDate, "M\uc6d4 d\uc77c")
            }

        }


        /**
         * Each known type sets the stroke and the text to one main color. The background uses the
         * same color with alpha 0x19 (25 of 255, about 10% opacity), because Color.parseColor
         * reads eight-digit codes as #AARRGGBB.
         */
        private fun setContractType(type: Int, productType: Int) {
            when (type) {
                1 -> {
                    // 정기
                    val mainColor = Color.parseColor("#357ce5")
                    val backColor = Color.parseColor("#19357ce5")
                    bind.typeView.updateStrokeColor(mainColor)
                    bind.typeView.updateBackgroundColor(backColor)
                    bind.typeText.text = "\uc815\uae30"
                    bind.typeText.setTextColor(mainColor)
                }
                0 -> {
                    // 하루
                    val mainColor = Color.parseColor("#fe5720")
                    val backColor = Color.parseColor("#19fe5720")
                    bind.typeView.updateStrokeColor(mainColor)
                    bind.typeView.updateBackgroundColor(backColor)
                    bind.typeText.text = "\ud558\ub8e8"
                    bind.typeText.setTextColor(mainColor)
                }
                2 -> {
                    // 입주
                    val mainColor = Color.parseColor("#7854d3")
                    val backColor = Color.parseColor("#197854d3")
                    bind.typeView.updateStrokeColor(mainColor)
                    bind.typeView.updateBackgroundColor(backColor)
                    bind.typeText.text = "\uc785\uc8fc"
                    bind.typeText.setTextColor(mainColor)
                }
                3 -> {
                    // 단기
                    val mainColor = Color.parseColor("#00a394")
                    val backColor = Color.parseColor("#1900a394")
                    bind.typeView.updateStrokeColor(mainColor)
                    bind.typeView.updateBackgroundColor(backColor)
                    bind.typeText.text = "\ub2e8\uae30"
                    bind.typeText.setTextColor(mainColor)
                }
                4 -> {
                    // 긴급
                    val mainColor = Color.parseColor("#db374c")
                    val backColor = Color.parseColor("#19db374c")
                    bind.typeView.updateStrokeColor(mainColor)
                    bind.typeView.updateBackgroundColor(backColor)
                    bind.typeText.text = "\uae34\uae09"
                    bind.typeText.setTextColor(mainColor)
                }
            }
        }

    }
}
