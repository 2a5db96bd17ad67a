/*
 * Shows a list of KBTicketInfo as selectable month cells and highlights the one whose idx matches
 * selectedItem. Tapping a cell stores it as selectedItem, calls listener with it and then
 * refreshes the whole list so the old highlight clears and the new one appears. Stable ids are
 * built from both the item idx and the selected idx.
 */
package com.lornera.lornera_android.parents.write_contract.kb.view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.KBTicketInfo
import com.lornera.lornera_android.databinding.ViewWriteKbContractSelectMonthBinding
import com.lornera.lornera_android.utils.DateUtils

class WriteKBContractTicketAdapter(
    val itemList: List<KBTicketInfo>,
) : BaseAdapter<KBTicketInfo, ExtensionViewHolder<KBTicketInfo>>(itemList) {

    /**
     * Matched against items by idx, not by instance; while null, no cell is drawn as selected.
     */
    var selectedItem: KBTicketInfo? = null
    /**
     * Invoked after selectedItem has already been updated, so the callback sees the new selection.
     */
    var listener: ((item: KBTicketInfo) -> Unit)? = null

    init {
        // Ids come from getItemId, which folds in the selected idx, so every item's id changes
        // whenever the selection changes.
        setHasStableIds(true)
    }

    // The id also depends on the selection so items are rebound when it changes
    override fun getItemId(position: Int): Long =
        "${itemList[position].idx}_${selectedItem?.idx}".hashCode().toLong()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ExtensionViewHolder<KBTicketInfo> {
        val binding = ViewWriteKbContractSelectMonthBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        val bind: ViewWriteKbContractSelectMonthBinding,
    ) :
        ExtensionViewHolder<KBTicketInfo>(bind.root) {
        override fun bindTo(
            viewType: Int,
            item: KBTicketInfo,
            currentPosition: Int,
            payloads: MutableList<Any>,
        ) {
            when (selectedItem?.idx == item.idx) {
                true -> {
                    bind.root.setBackgroundResource(R.drawable.view_radius_0dp_fill_ffffff_stroke_2dp_8d00af)
                    bind.month.setTextColor(Color.parseColor("#8d00af"))
                }

                else -> {
                    // Resource 0 removes the selection background, because recycled views may
                    // still carry it.
                    bind.root.setBackgroundResource(0)
                    bind.month.setTextColor(Color.parseColor("#3c3c3c"))
                }
            }
            // A midnight time is appended to validAt so the string has a time part, and only the
            // month is shown.
            bind.month.text = DateUtils.getDateWithFormat(
                date = "${item.validAt} 00:00:00",
                format = "M월",
            ).toString()
            // The listener is set again on each bind, so the lambda always holds the item
            // currently bound to this holder.
            bind.root.setOnClickListener {
                selectedItem = item
                listener?.invoke(item)
                // A full refresh is used because two cells change at once: the one that was
                // selected before and the one just tapped.
                notifyDataSetChanged()
            }
        }
    }
}
