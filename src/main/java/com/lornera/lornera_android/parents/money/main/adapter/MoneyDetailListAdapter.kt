/*
 * Adapter that shows money history entries in a RecyclerView, choosing one row layout for all rows
 * from the adapter-wide viewType field. onCreateViewHolder maps that value to one of four holders,
 * and each holder's bindTo fills its row from a MoneyHistoryInfo. The charge, refund and paid rows
 * show a single entry. The all row inflates one detail view per entry in childList. Taps on a
 * row's subContents go out through the completion callback with a type constant and the tapped
 * entry, so the screen that sets completion decides what happens next.
 */
package com.lornera.lornera_android.parents.money.main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.MoneyHistoryInfo
import com.lornera.lornera_android.databinding.ViewMoneyAllUseListBinding
import com.lornera.lornera_android.databinding.ViewMoneyAllUseListDetailBinding
import com.lornera.lornera_android.databinding.ViewMoneyChargeUseListBinding
import com.lornera.lornera_android.databinding.ViewMoneyPaidUseListBinding
import com.lornera.lornera_android.databinding.ViewMoneyRefundUseListBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import kotlin.math.abs

/**
 * getItemId reads this `list` by position, while the same list, cast to nullable elements, is what
 * BaseAdapter receives.
 */
class MoneyDetailListAdapter(val list: MutableList<MoneyHistoryInfo>) : BaseAdapter<MoneyHistoryInfo, ExtensionViewHolder<MoneyHistoryInfo>>(list as MutableList<MoneyHistoryInfo?>) {
    /**
     * These constants serve as layout selectors, as the cashType values compared in
     * MoneyAllViewHolder, and as the status passed to completion. The two negative ones mark
     * outgoing money.
     */
    companion object {
        const val REFUND_TYPE = -2
        const val PAID_TYPE = -1
        const val CHARGE_TYPE = 1
        const val ALL_TYPE = 100
    }

    /**
     * Only REFUND_TYPE or PAID_TYPE is ever passed here, and only from subContents taps. Charge
     * rows and charge children never invoke it. While it is null, taps do nothing.
     */
    var completion: ((status: Int, history: MoneyHistoryInfo) -> Unit)? = null

    /**
     * Returned for every position, so the whole list uses one layout. The default 0 matches no
     * constant and falls to the all layout. Rows already bound keep their holder until they are
     * bound again.
     */
    var viewType = 0

    init {
        // Stable ids come from idx, so each entry needs a distinct idx. Duplicate idx values would
        // make RecyclerView treat different rows as the same item.
        this.setHasStableIds(true)
    }

    override fun getItemId(position: Int) = list[position].idx.toLong()

    override fun getItemViewType(position: Int): Int = viewType

    /**
     * viewType is the adapter-wide value. For example, both 0 and ALL_TYPE (100) reach the else
     * branch and build MoneyAllViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<MoneyHistoryInfo> {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            CHARGE_TYPE -> {
                val bind = ViewMoneyChargeUseListBinding.inflate(inflater, parent, false)
                return MoneyChargeViewHolder(bind)

            }
            REFUND_TYPE -> {
                val bind = ViewMoneyRefundUseListBinding.inflate(inflater, parent, false)
                return MoneyRefundViewHolder(bind)
            }
            PAID_TYPE -> {
                val bind = ViewMoneyPaidUseListBinding.inflate(inflater, parent, false)
                return MoneyPaidViewHolder(bind)
            }
            else -> {
                val bind = ViewMoneyAllUseListBinding.inflate(inflater, parent, false)
                return MoneyAllViewHolder(bind)
            }
        }
    }

    inner class MoneyChargeViewHolder(val bind: ViewMoneyChargeUseListBinding) : ExtensionViewHolder<MoneyHistoryInfo>(bind.root) {
        override fun bindTo(viewType: Int, item: MoneyHistoryInfo, currentPosition: Int, payloads: MutableList<Any>) {
            bind.date.setText(DateUtils.getDateWithFormat(item.savingDate, "M.d"))
            bind.contents.text = "+${StringUtils.setKoreanWonMark(item.cashAmount.toString())}원"
            // When cashType is 1, the cashAmount of every additional charge is summed. For
            // example, extras of 1000 and 500 give 1500, and a null list gives 0. Any other
            // cashType gets a fixed label instead.
            bind.subContents.text = if (item.cashType == 1) "${StringUtils.setKoreanWonMark((item.additionalChargeList?.sumOf { it.cashAmount } ?: 0L).toString())}원 무료충전" else "상품권 충전"
            bind.status.text = "충전완료"
            bind.statusDate.setText(DateUtils.getDateWithFormat(item.savingDate, "(M월 d일)"))
        }

    }

    inner class MoneyRefundViewHolder(val bind: ViewMoneyRefundUseListBinding) : ExtensionViewHolder<MoneyHistoryInfo>(bind.root) {
        override fun bindTo(viewType: Int, item: MoneyHistoryInfo, currentPosition: Int, payloads: MutableList<Any>) {
            bind.date.setText(DateUtils.getDateWithFormat(item.savingDate, "M.d"))

            // Complete needs both a non-empty refundCompleteDate and a status other than 0. A null
            // refundInfo makes the first test false, so the row shows as pending.
            val complete = item.refundInfo?.refundCompleteDate?.isNotEmpty() == true && item.refundInfo?.status != 0
            if (complete) {
                bind.contents.setTextColor(Color.parseColor("#3c3c3c"))
                // abs strips any stored sign, so the displayed sign depends only on completeness.
                // A completed refund gets a minus prefix, a pending one gets none, and a missing
                // amount shows as 0.
                bind.contents.text = "-${StringUtils.setKoreanWonMark(abs(item.refundInfo?.requestRefundAmount ?: 0L).toString())}원"
            } else {
                bind.contents.setTextColor(Color.parseColor("#7b7b7b"))
                bind.contents.text = "${StringUtils.setKoreanWonMark(abs(item.refundInfo?.requestRefundAmount ?: 0L).toString())}원"
            }

            // The listener is set again on every bind, so a recycled holder reports its current
            // item rather than the one it showed before.
            bind.subContents.setOnClickListener {
                completion?.invoke(REFUND_TYPE, item)
            }

            if (complete) {
                bind.status.setTextColor(Color.parseColor("#c734ff"))
                bind.status.text = "환불완료"
            } else {
                bind.status.setTextColor(Color.parseColor("#7b7b7b"))
                bind.status.text = "환불신청"
            }

            if (complete) {
                bind.statusDate.setText(DateUtils.getDateWithFormat(item.refundInfo?.refundCompleteDate, "(M월 d일)"))
                bind.statusDate.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the date's space, so pending and completed rows
                // line up.
                bind.statusDate.visibility = View.INVISIBLE
            }
        }
    }

    inner class MoneyPaidViewHolder(val bind: ViewMoneyPaidUseListBinding) : ExtensionViewHolder<MoneyHistoryInfo>(bind.root) {
        override fun bindTo(viewType: Int, item: MoneyHistoryInfo, currentPosition: Int, payloads: MutableList<Any>) {
            bind.date.setText(DateUtils.getDateWithFormat(item.savingDate, "M.d"))
            // Uses the same rule as refunds: a non-empty publishDate and a status other than 0
            // mean the receipt is issued.
            val complete = item.cashReceiptInfo?.publishDate?.isNotEmpty() == true && item.cashReceiptInfo?.status != 0

            // The minus prefix is always added, and abs keeps a negative stored amount from
            // doubling the sign. The amount comes from cashReceiptInfo, not from cashAmount.
            bind.contents.text = "-${StringUtils.setKoreanWonMark(abs(item.cashReceiptInfo?.amount ?: 0L).toString())}원"

            with(bind.subContents) {
                if (complete) {
                    text = "현금영수증"
                    setTextColor(Color.parseColor("#8d00af"))
                }
                else {
                    text = "현금영수증 정보 수정"
                    setTextColor(Color.parseColor("#7b7b7b"))
                }
            }

            bind.subContents.setOnClickListener {
                completion?.invoke(PAID_TYPE, item)
            }
        }

    }

    inner class MoneyAllViewHolder(val bind: ViewMoneyAllUseListBinding) : ExtensionViewHolder<MoneyHistoryInfo>(bind.root) {
        override fun bindTo(viewType: Int, item: MoneyHistoryInfo, currentPosition: Int, payloads: MutableList<Any>) {
            // Context from the row's own root, used below for the inflater and for display
            // density.
            val context = bind.root.context

            bind.date.setText(DateUtils.getDateWithFormat(item.savingDate, "M.d"))
            // Holders are recycled, so without this the detail views from earlier items would
            // stack up under the new item's children.
            bind.list.removeAllViews()

            // add list
            item.childList?.run {
                // A null or empty childList leaves the list container empty, showing only the
                // date.
                if (this.isNotEmpty()) {
                    val inflater = LayoutInflater.from(context)
                    // Converts 17dp to pixels. For example, density 3.0 gives 51 px.
                    val margins = (17 * context.resources.displayMetrics.density).toInt()

                    this.forEach {
                        ViewMoneyAllUseListDetailBinding.inflate(inflater, bind.list, false).run {
                            val params = LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                            )
                            // Only a bottom margin is set, which spaces the stacked detail rows
                            // apart.
                            params.setMargins(0, 0, 0, margins)
                            root.layoutParams = params

                            // Branches on the child's cashType. Any value other than the two
                            // negative constants, CHARGE_TYPE included, gets the charge label.
                            contents.text = when (it.cashType) {
                                PAID_TYPE -> {
                                    "사용"
                                }

                                REFUND_TYPE -> {
                                    val complete = it.refundInfo?.refundCompleteDate?.isNotEmpty() == true && it.refundInfo?.status != 0
                                    if (complete) "환불 완료" else "환불 신청"
                                }

                                else -> "충전 완료"
                            }

                            when (it.cashType) {
                                PAID_TYPE -> {
                                    // show receipt
                                    val complete = it.cashReceiptInfo?.publishDate?.isNotEmpty() == true && it.cashReceiptInfo?.status != 0
                                    with(subContents) {
                                        if (complete) {
                                            text = "현금영수증"
                                            setTextColor(Color.parseColor("#8d00af"))
                                        }
                                        else {
                                            text = "현금영수증 정보 수정"
                                            setTextColor(Color.parseColor("#7b7b7b"))
                                        }

                                        // Inside this listener, `it` is the child entry from
                                        // forEach, not the row's parent item. PAID_TYPE.run makes
                                        // `this` equal -1, so completion receives the child with
                                        // PAID_TYPE.
                                        setOnClickListener { _ ->
                                            PAID_TYPE.run {
                                                completion?.invoke(this, it)
                                            }
                                        }

                                        visibility = View.VISIBLE
                                    }
                                }

                                // Every refund child gets the same fixed link text, whatever its
                                // completeness.
                                REFUND_TYPE -> {
                                    subContents.text = "상세보기"
                                    subContents.setOnClickListener { _ ->
                                        REFUND_TYPE.run {
                                            completion?.invoke(this, it)
                                        }
                                    }
                                    subContents.visibility = View.VISIBLE
                                }

                                else -> {
                                    // Charge children have no action. INVISIBLE keeps the column
                                    // width the same as on the other child rows.
                                    subContents.setOnClickListener(null)
                                    subContents.visibility = View.INVISIBLE
                                }
                            }

                            with(status) {
                                when (it.cashType) {
                                    PAID_TYPE -> {
                                        // A paid child shows its cashAmount with no prefix. The
                                        // paid row instead uses cashReceiptInfo.amount with a
                                        // minus prefix.
                                        text = "${StringUtils.setKoreanWonMark(it.cashAmount.toString())}원"
                                        setTextColor(Color.parseColor("#3c3c3c"))
                                    }

                                    // Repeats the refund row's completeness test and sign rule for
                                    // each refund child.
                                    REFUND_TYPE -> {
                                        val complete = it.refundInfo?.refundCompleteDate?.isNotEmpty() == true && it.refundInfo?.status != 0
                                        if (complete) {
                                            setTextColor(Color.parseColor("#3c3c3c"))
                                            text = "-${StringUtils.setKoreanWonMark(abs(it.refundInfo?.requestRefundAmount ?: 0L).toString())}원"
                                        } else {
                                            setTextColor(Color.parseColor("#7b7b7b"))
                                            text = "${StringUtils.setKoreanWonMark(abs(it.refundInfo?.requestRefundAmount ?: 0L).toString())}원"
                                        }
                                    }

                                    else -> {
                                        // Charge and unknown child types show a plus prefix and
                                        // the highlight colour.
                                        text = "+${StringUtils.setKoreanWonMark(it.cashAmount.toString())}원"
                                        setTextColor(Color.parseColor("#c734ff"))
                                    }
                                }
                            }

                            // Added only after its layout params and texts are set, in childList
                            // order.
                            bind.list.addView(root)
                        }
                    }
                }
            }
        }

    }
}
