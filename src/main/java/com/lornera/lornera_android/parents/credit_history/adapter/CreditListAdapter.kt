/*
 * Binds credit history entries to RecyclerView rows. The adapter hands its list to BaseAdapter as
 * a MutableList and reports each item's idx as a stable id. Each ViewHolder shows the title, a
 * signed won amount, and a date line and amount colour chosen by the item's status.
 */
package com.lornera.lornera_android.parents.credit_history.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.databinding.ViewCreditHistoryItemBinding
import com.lornera.lornera_android.parents.credit_history.model.CreditHistoryModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils

import kotlin.math.abs

class CreditListAdapter(
    val creditList: List<CreditHistoryModel>
): BaseAdapter<CreditHistoryModel, CreditListAdapter.ViewHolder> (creditList as MutableList<CreditHistoryModel?>) {

    init {
        // Stable ids come from getItemId, so each item's idx must be unique within the list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return creditList[position].idx.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ViewCreditHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    inner class ViewHolder(bind: ViewCreditHistoryItemBinding) : ExtensionViewHolder<CreditHistoryModel>(bind.root) {
        private val context = itemView.context

        private val creditTitle = bind.creditHistoryItemTitle
        private val creditAmount = bind.creditHistoryItemAmount
        private val expireDate = bind.creditHistoryItemExpireDate

        /**
         * A holder is recycled across items, so every view it sets must be set again on each bind.
         */
        override fun bindTo(viewType: Int, item: CreditHistoryModel, currentPosition: Int, payloads: MutableList<Any>) {
            creditTitle.setText(item.title)
            item.credit.let {
                // The sign is removed before formatting and then added back as a prefix. For
                // example, credit -3000 formats "3000" and shows "- " before it. A credit of 0
                // also gets "- ", because only values above 0 get "+ ".
                val amount = StringUtils.setKoreanWonMark(abs(it).toString())
                creditAmount.setText(if (it > 0) "+ $amount" else "- $amount")
            }
            // 0: available, 1: used, 2: expired
            when(item.status) {
                 // For available credit, the date line is built from both savingDate and
                 // expireDate, and the amount is shown in dark grey.
                 0 -> {
                     expireDate.setText(context.getString(R.string.credit_history_available_date, DateUtils.getDateTerm(item.savingDate, item.expireDate, "-")))
                     creditAmount.setTextColor(Color.parseColor("#3c3c3c"))
                }
                1 -> {
                    // Used and expired credit are both shown in red, and both build their date
                    // line from savingDate alone.
                    expireDate.setText(context.getString(R.string.credit_history_use_date, DateUtils.getDate(item.savingDate, "-")))
                    creditAmount.setTextColor(Color.parseColor("#f02a2a"))
                }
                // No branch handles other status values, so a holder bound to one keeps the date
                // text and colour from the item it showed before.
                2 -> {
                    expireDate.setText(context.getString(R.string.credit_history_expire_date, DateUtils.getDate(item.savingDate, "-")))
                    creditAmount.setTextColor(Color.parseColor("#f02a2a"))
                }
            }
        }
    }

}
