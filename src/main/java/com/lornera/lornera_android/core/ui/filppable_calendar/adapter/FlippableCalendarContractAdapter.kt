/*
 * Renders one day's contract schedules as list rows, with the day's heading drawn only on the
 * first row. RecyclerView calls onCreateViewHolder to inflate a work-schedule row, then
 * ViewHolder.bindTo fills it from a ContractScheduleInfo: the time ranges, a difference label
 * chosen by calDiffType, the contract, product and Seoul badges, the address, and one inflated
 * sub-row per baby. Stable IDs come from each item's cidx. The currentDate passed to the
 * constructor supplies the heading and holiday styling for every row. Tapping a row passes its
 * item to the onContractSelect callback, if one is set.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ContractScheduleInfo
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.ui.filppable_calendar.model.FlippableCalendarModel
import com.lornera.lornera_android.databinding.ViewScheduleBabyInfoBinding
import com.lornera.lornera_android.databinding.ViewWorkScheduleItemBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import java.util.Locale

class FlippableCalendarContractAdapter(
    val currentDate: FlippableCalendarModel,
    val list: MutableList<ContractScheduleInfo>
) : BaseAdapter<ContractScheduleInfo, FlippableCalendarContractAdapter.ViewHolder>(list as MutableList<ContractScheduleInfo?>) {
    var onContractSelect: ((ContractScheduleInfo) -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The stable ID is the contract's cidx, so each cidx must be unique within the list for
        // RecyclerView to tell the rows apart.
        return list[position].cidx.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewWorkScheduleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    inner class ViewHolder(val bind: ViewWorkScheduleItemBinding) : ExtensionViewHolder<ContractScheduleInfo>(bind.root) {
        override fun bindTo(viewType: Int, item: ContractScheduleInfo, currentPosition: Int, payloads: MutableList<Any>) {
            // Only position 0 shows the heading, so it appears once above the first contract.
            // Recycled holders can arrive with the heading visible, so every other position hides
            // it explicitly.
            if (currentPosition == 0) {
                // The " 00:00:00" suffix turns the bare date into a date-time string for the
                // DateUtils parsers. The heading is the formatted month and day followed by the
                // weekday in upper case.
                val title = DateUtils.getDateWithFormat("${currentDate.date} 00:00:00", "M월 d일") +
                        " ${DateUtils.getDayOfWeek("${currentDate.date} 00:00:00").uppercase(Locale.ROOT)}"
                bind.date.apply {
                    visibility = View.VISIBLE
                    if (currentDate.isHoliday) {
                        text = "$title ∙ ${currentDate.holidayInfo?.dateName}"
                        setTextColor(Color.parseColor("#fe2020"))
                    } else {
                        text="$title"
                        setTextColor(Color.parseColor("#1c1c1c"))
                    }
                }
            } else {
                bind.date.visibility = View.GONE
            }

            // With no explicit times, one range is built from startDate and endDate. Otherwise
            // each (start, end) pair becomes its own line, so two pairs give two lines.
            bind.time.text = if(item.times.isEmpty()) {
                DateUtils.getTime12HourTerm(item.startDate, item.endDate)
            } else {
                item.times.joinToString(separator = "\n") { pair ->
                    DateUtils.getTime12HourTerm(pair.first, pair.second)
                }
            }
            // Visibility, mask and colour are reset on every bind, because a recycled holder may
            // still carry the cancelled style from case 4 or a hidden label from case 0.
            bind.diffTime.visibility = View.VISIBLE
            bind.maskView.visibility = View.GONE
            bind.diffTime.setTextColor(Color.parseColor("#495057"))
            // Cases 1 and 2 format the absolute value of diffTimeSum, so a sum of -90 and a sum of
            // 90 produce the same duration text and only the case picks the wording. Case 3 shows
            // a fixed label, and case 4 also recolours the text and shows the mask overlay.
            when(item.calDiffType) {
                0 -> {
                    bind.diffTime.visibility = View.GONE
                }
                1 -> {
                    bind.diffTime.text = "${DateUtils.getHowManyTime(Math.abs(item.diffTimeSum))} 추가 근무"
                }
                2 -> {
                    bind.diffTime.text = "${DateUtils.getHowManyTime(Math.abs(item.diffTimeSum))} 단축 근무"
                }
                3 -> {
                    bind.diffTime.text = "추가된 일정"
                }
                4 -> {
                    bind.diffTime.apply {
                        setTextColor(Color.parseColor("#f02a2a"))
                        text = "취소된 일정"
                        bind.maskView.visibility = View.VISIBLE
                    }
                }
            }
            bind.workColor.setBackgroundColor(item.color)
            bind.contractBadge.setContractType(item.type)
            // A contract with no productInfo gets the LORNERA badge.
            bind.productBadge.setProductType(item.productInfo?.productType ?: ProductInfoModel.ProductType.LORNERA.value)
            // The Seoul badge appears when either isSeoulContract or isSeoulCleaning() equals 1.
            bind.seoulBadge.visibility = if(item.isSeoulContract == 1 || item.isSeoulCleaning() == 1) View.VISIBLE else View.GONE
            bind.address.text = "${item.address} ${item.detailAddress}"
            // HOUSE_KEEPING products never show baby rows, even when babies is non-empty.
            if (item.productInfo?.productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                bind.babyContainer.visibility = View.GONE
            } else {
                if (item.babies.isNullOrEmpty()) {
                    bind.babyContainer.visibility = View.GONE
                } else {
                    // Old baby rows are removed first, so a recycled holder does not stack new
                    // rows under the previous item's rows.
                    bind.babyContainer.removeAllViews()
                    val context = bind.root.context
                    item.babies.forEachIndexed { index, baby ->
                        val babyInfoBind = ViewScheduleBabyInfoBinding.inflate(LayoutInflater.from(context), bind.babyContainer, false)
                        // Every baby after the first gets an 8dp top margin, which spaces the rows
                        // apart while the first stays flush.
                        if(index != 0) {
                            babyInfoBind.root.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(0, CommonUtils.getDp(8).toInt(), 0, 0) }
                        }
                        // A sex value of 0 selects the boy icon, and any other value selects the
                        // girl icon.
                        val babyImage = if (baby.sex == 0) R.drawable.ic_baby_boy_normal else R.drawable.ic_baby_girl_normal
                        ImageUtils.setImageIntoView(context, babyImage, babyInfoBind.babyImage)
                        babyInfoBind.babyInfoText.text = baby.scheduleBabyInfo
                        bind.babyContainer.addView(babyInfoBind.root)
                    }
                    bind.babyContainer.visibility = View.VISIBLE
                }

            }

            // The listener is replaced on every bind, so it always delivers the item now shown in
            // this row, not an earlier one.
            bind.root.setOnClickListener {
                onContractSelect?.invoke(item)
            }
        }
    }
}
