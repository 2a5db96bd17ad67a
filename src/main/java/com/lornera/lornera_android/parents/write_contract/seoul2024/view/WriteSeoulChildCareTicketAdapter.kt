/*
 * Shows child-care tickets as selectable month cells and reports the one the user taps. The
 * selection is kept in selectedItem. A tap sets it, calls listener, and then rebinds every row so
 * that the highlight moves. Row ids combine each row's idx with the selected idx, so every id
 * changes when the selection changes. isActive is fixed at construction and decides what the
 * second label shows.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.SeoulChildCareTicketInfo
import com.lornera.lornera_android.databinding.ViewWriteSeoulContractSelectMonthBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils

class WriteSeoulChildCareTicketAdapter(
    val itemList: MutableList<SeoulChildCareTicketInfo>,
    val isActive: Boolean
): BaseAdapter<SeoulChildCareTicketInfo, ExtensionViewHolder<SeoulChildCareTicketInfo>>(itemList) {

    init {
        setHasStableIds(true)
    }

    // The id also depends on the selected item, so a selection change gives new ids
    override fun getItemId(position: Int): Long {
        // For example, row idx 3 with selected idx 5 gives the key "3_5", and with nothing
        // selected it gives "3_null". The id is the hash of that key.
        val hashCode = "${itemList[position].idx}_${selectedItem?.idx}"
        return hashCode.hashCode().toLong()
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExtensionViewHolder<SeoulChildCareTicketInfo> =
        ViewHolder(ViewWriteSeoulContractSelectMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * This is invoked after selectedItem has already been updated, so the callback can read the
     * new selection.
     */
    var listener: ((item: SeoulChildCareTicketInfo) -> Unit)? = null

    var selectedItem: SeoulChildCareTicketInfo? = null

    inner class ViewHolder(val bind: ViewWriteSeoulContractSelectMonthBinding) :
        ExtensionViewHolder<SeoulChildCareTicketInfo>(bind.root) {
        override fun bindTo(
            viewType: Int,
            item: SeoulChildCareTicketInfo,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // Matching is by idx, not by object identity, so an equal ticket from a different list
            // instance still highlights.
            if (item.idx == selectedItem?.idx) {
                bind.root.setBackgroundResource(R.drawable.view_radius_0dp_fill_ffffff_stroke_2dp_8d00af)
                bind.month.setTextColor(Color.parseColor("#8d00af"))
                bind.remainTime.setTextColor(Color.parseColor("#8d00af"))
            } else {
                // Resource 0 clears the background, which recycled views need after showing the
                // highlight.
                bind.root.setBackgroundResource(0)
                bind.month.setTextColor(Color.parseColor("#3c3c3c"))
                bind.remainTime.setTextColor(Color.parseColor("#7b7b7b"))
            }

            // The listener is re-set on every bind, so it always captures the item currently bound
            // to this view.
            bind.root.setOnClickListener {
                selectedItem = item
                listener?.let { it(item) }
                // A full refresh is needed because the previously selected row must also lose its
                // highlight.
                notifyDataSetChanged()
            }

            // A midnight time is appended to validAt so that the date parser gets a full
            // date-time; only the month is displayed.
            bind.month.text = DateUtils.getDateWithFormat("${item.validAt} 00:00:00", "M월").toString()
            if (isActive) {
                // The first label appears only when remainingHours is exactly 0F; any other value,
                // however small, shows the second label.
                bind.remainTime.text = if (item.remainingHours == 0F) "(조건 충족)"
                else "(조건 미충족)"
            }
            else {
                // When inactive, the amount is shown only for status "FULFILLED"; every other
                // status falls back to the fixed text.
                bind.remainTime.text = if (item.status == "FULFILLED") StringUtils.getAmountWithWon(item.amount.toString()) + "만원" else "조건 미충족"
            }
        }
    }
}
