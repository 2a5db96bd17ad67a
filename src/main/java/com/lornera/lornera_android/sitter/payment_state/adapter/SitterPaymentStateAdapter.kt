/*
 * Renders each SitterPaymentStateInfo as one payment card: a colored status line with the payment
 * day, the net amount and its breakdown, and a nested list of contract rows built by hand inside
 * the card. onCreateViewHolder inflates the card binding, ViewHolder.bindTo fills it, and
 * drawContractList rebuilds the nested rows from the item's contractList on every bind. Taps go
 * out through the single listener field, with code 0 for the contract area and 1 for the button
 * shown only under the last card. billedStatus 0 selects the pending wording and purple color, and
 * any other value selects the gray paid wording.
 */
package com.lornera.lornera_android.sitter.payment_state.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.SitterPaymentStateContractInfo
import com.lornera.lornera_android.core.model.SitterPaymentStateInfo
import com.lornera.lornera_android.databinding.ViewSitterPaymentStateListContractItemBinding
import com.lornera.lornera_android.databinding.ViewSitterPaymentStateListItemBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils

class SitterPaymentStateAdapter(val list: List<SitterPaymentStateInfo>) :
    BaseAdapter<SitterPaymentStateInfo, SitterPaymentStateAdapter.ViewHolder>(list) {

    /**
     * Set by the owner after construction and null until then, in which case taps do nothing. The
     * Int is an action code: 0 comes from the contract area and 1 from the button under the last
     * card.
     */
    var listener: ((Int, SitterPaymentStateInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val bind = ViewSitterPaymentStateListItemBinding.inflate(inflater, parent, false)
        return ViewHolder(bind)
    }

    inner class ViewHolder(val bind: ViewSitterPaymentStateListItemBinding) :
        ExtensionViewHolder<SitterPaymentStateInfo>(bind.root) {

        override fun bindTo(
            viewType: Int,
            info: SitterPaymentStateInfo,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // A midnight time is appended to willPaidDate so the same date-time string can feed
            // both the month-day format and the weekday lookup.
            val targetDate = "${info.willPaidDate} 00:00:00"

            bind.statusText.apply {
                // Only billedStatus 0 gets the purple text that says payment starts at 6 pm. Every
                // other value falls to the gray wording that says the amount was paid.
                if (info.billedStatus == 0) {
                    setTextColor(Color.parseColor("#8d00af"))
                    text = "${
                        DateUtils.getDateWithFormat(
                            targetDate, "M월 d일"
                        )
                    } ${
                        DateUtils.getDayOfWeek(
                            targetDate
                        )
                    }요일 오후 6시부터 지급예정"
                } else {
                    setTextColor(Color.parseColor("#5a5b6b"))
                    text = "${
                        DateUtils.getDateWithFormat(
                            targetDate, "M월 d일"
                        )
                    } ${
                        DateUtils.getDayOfWeek(
                            targetDate
                        )
                    }요일 지급"
                }
            }

            bind.contractContainerTitle.text =
                if (info.billedStatus == 0) "정산예정 신청서" else "정산된 신청서"
            // The net amount is totalWage minus tax. For example, 100000 - 3300 gives 96700, which
            // goes through setKoreanWonMark and is suffixed with 원. The tax is used as supplied
            // and is not computed from the 3.3% shown in the label.
            bind.finalAmount.text =
                "${StringUtils.setKoreanWonMark((info.totalWage - info.tax).toString())}원"
            // The first line repeats both operands of the subtraction. The fixed second line names
            // each of them.
            bind.detail.text =
                "${StringUtils.setKoreanWonMark(info.totalWage.toString())}원 - ${
                    StringUtils.setKoreanWonMark(
                        info.tax.toString()
                    )
                }원\n(활동비) - (세금 3.3%)"

            drawContractList(info.contractList)

            bind.contractListContainer.setOnClickListener {
                listener?.invoke(0, info)
            }

            bind.otherListButton.apply {
                // Here list is the adapter's property, so the button appears only on the final
                // card. On a recycled holder, the GONE branch is what hides it again.
                visibility = if (currentPosition == list.lastIndex) View.VISIBLE else View.GONE
                setOnClickListener {
                    listener?.invoke(1, info)
                }
            }
        }


        /**
         * The parameter shadows the adapter's list property, so inside this method list means the
         * contract array.
         */
        private fun drawContractList(list: Array<SitterPaymentStateContractInfo>?) {
            // Holders are recycled, so the previous item's rows are cleared first. Without this,
            // each bind would append to the old rows.
            bind.contractList.removeAllViews()

            // A null or empty array hides the whole contract area and returns with the list
            // already emptied.
            if (list.isNullOrEmpty()) {
                bind.contractListContainer.visibility = View.GONE
                return
            }

            val context = bind.root.context
            val layoutInflater = LayoutInflater.from(context)

            // Each row is inflated against contractList without attaching, so it gets layout
            // params of the parent's type. The cast below relies on that, and the row is added by
            // hand at the end of the loop.
            list.forEachIndexed { index, contract ->
                val subBind = ViewSitterPaymentStateListContractItemBinding.inflate(
                    layoutInflater, bind.contractList, false
                )

                subBind.root.layoutParams = (subBind.root.layoutParams as ViewGroup.MarginLayoutParams)
                    .apply {
                        // The first row keeps its inflated margins. Each later row gets an 8dp top
                        // margin to separate it from the row above.
                        if (index > 0) {
                            setMargins(0, CommonUtils.getDp(8).toInt(), 0, 0)
                        }
                    }

                // Both ends are reduced to day precision, so the comparison below ignores the time
                // of day.
                val startDate = DateUtils.getDateWithFormat(
                    contract.startDate,
                    "yyyy-MM-dd"
                )
                val endDate = DateUtils.getDateWithFormat(
                    contract.endDate,
                    "yyyy-MM-dd"
                )

                // A contract that starts and ends on the same day shows one date with its weekday.
                // Otherwise it shows start(weekday) ~ end(weekday).
                subBind.contents.text =
                    if (startDate == endDate) "$startDate(${
                        DateUtils.getDayOfWeek(
                            contract.startDate
                        )
                    })"
                    else "$startDate(${
                        DateUtils.getDayOfWeek(
                            contract.startDate
                        )
                    }) ~ $endDate(${
                        DateUtils.getDayOfWeek(
                            contract.endDate
                        )
                    })"

                // The type selects the badge color, the label and the second line. Types 0 and 4
                // show the time span and duration, 1 and 2 show scheduleTitle, and 3 shows
                // shortContractTitle. Any other value leaves these views as inflated.
                when (contract.getType()) {
                    0 -> {
                        val color = Color.parseColor("#fe5720")
                        subBind.contractType.updateStrokeColor(color)
                        // The eight-digit color puts an alpha byte of 19 ahead of the same RGB as
                        // the stroke, so the fill is a translucent tint of the badge color.
                        subBind.contractType.updateBackgroundColor(Color.parseColor("#19fe5720"))
                        subBind.contractText.text = "하루"
                        subBind.contractText.setTextColor(color)
                        // The second line is the clock span joined by "~", followed by the
                        // duration from getHowManyTime in parentheses.
                        subBind.subContents.text =
                            "${
                                DateUtils.getTime24HourTerm(
                                    contract.startDate,
                                    contract.endDate,
                                    "~"
                                )
                            } (${
                                DateUtils.getHowManyTime(
                                    contract.startDate,
                                    contract.endDate
                                )
                            })"
                    }

                    1 -> {
                        val color = Color.parseColor("#357ce5")
                        subBind.contractType.updateStrokeColor(color)
                        subBind.contractType.updateBackgroundColor(Color.parseColor("#19357ce5"))
                        subBind.contractText.text = "정기"
                        subBind.contractText.setTextColor(color)
                        subBind.subContents.text = contract.scheduleTitle
                    }

                    2 -> {
                        val color = Color.parseColor("#7854d3")
                        subBind.contractType.updateStrokeColor(color)
                        subBind.contractType.updateBackgroundColor(Color.parseColor("#197854d3"))
                        subBind.contractText.text = "입주"
                        subBind.contractText.setTextColor(color)
                        subBind.subContents.text = contract.scheduleTitle
                    }

                    3 -> {
                        val color = Color.parseColor("#00a394")
                        subBind.contractType.updateStrokeColor(color)
                        subBind.contractType.updateBackgroundColor(Color.parseColor("#1900a394"))
                        subBind.contractText.text = "단기"
                        subBind.contractText.setTextColor(color)
                        subBind.subContents.text = contract.shortContractTitle
                    }

                    4 -> {
                        val color = Color.parseColor("#db374c")
                        subBind.contractType.updateStrokeColor(color)
                        subBind.contractType.updateBackgroundColor(Color.parseColor("#19db374c"))
                        subBind.contractText.text = "긴급"
                        subBind.contractText.setTextColor(color)

                        subBind.subContents.text =
                            "${
                                DateUtils.getTime24HourTerm(
                                    contract.startDate,
                                    contract.endDate,
                                    "~"
                                )
                            } (${
                                DateUtils.getHowManyTime(
                                    contract.startDate,
                                    contract.endDate
                                )
                            })"
                    }
                }

                bind.contractList.addView(subBind.root)
            }

            // The area is shown explicitly because a recycled holder may have been hidden earlier
            // by an empty contract list.
            bind.contractListContainer.visibility = View.VISIBLE
        }
    }
}
