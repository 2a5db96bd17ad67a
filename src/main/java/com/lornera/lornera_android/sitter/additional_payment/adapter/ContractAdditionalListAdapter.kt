/*
 * Renders a list of ContractDiffTimeModel rows in a RecyclerView, each showing a two-line start
 * date, a title, and a colour bar and icon chosen by the item's status. Row ids come from each
 * item's idx, so RecyclerView can track rows across updates.
 */
package com.lornera.lornera_android.sitter.additional_payment.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ContractDiffTimeModel
import com.lornera.lornera_android.databinding.ViewContractAdditionalPaymentListItemBinding
import com.lornera.lornera_android.utils.DateUtils

class ContractAdditionalListAdapter(
    val list : List<ContractDiffTimeModel>,
    val listener : (( Boolean) -> Unit )? = null,
) : BaseAdapter<ContractDiffTimeModel, ContractAdditionalListAdapter.ViewHolder>(
    itemList = list
) {


    init {
        // Stable ids let RecyclerView match rows across data changes, so idx must be unique within
        // the list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Reads from the same list that was handed to BaseAdapter as itemList, so positions line
        // up.
        return list[position].idx.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ViewContractAdditionalPaymentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val bind : ViewContractAdditionalPaymentListItemBinding) : ExtensionViewHolder<ContractDiffTimeModel>(bind.root) {

        private val titleView = bind.diffTimeView.apply {
            // Selected state is set once per holder; with a marquee ellipsize this lets a long
            // title scroll.
            isSelected = true
        }
        private val dateView = bind.dateView
        private val colorView = bind.colorView
        private val statusView = bind.statusView.apply {
            visibility = View.GONE
        }
        override fun bindTo(viewType: Int, item: ContractDiffTimeModel, currentPosition: Int, payloads: MutableList<Any>) {
            // The pattern breaks the line after the year, so the month and day sit on a second
            // line.
            dateView.text = DateUtils.getDateWithFormat(item.startDate, "yyyy년\nM월 d일")
            titleView.text = item.title
            // Only statuses 0 and 1 get their own colour; any other value, such as 2 or -1, gets
            // the third colour. The icon below uses the same mapping.
            colorView.setBackgroundColor(when(item.status) {
                0 -> Color.parseColor("#ffb43e")
                1-> Color.parseColor("#9fc2ff")
                else ->Color.parseColor("#f88484")
            })
            // Re-shows the icon on every bind, undoing the GONE set when the holder was created.
            statusView.visibility = View.VISIBLE
            statusView.setImageResource(when(item.status) {
                0 -> R.drawable.img_wait
                1-> R.drawable.ic_additional_accept
                else -> R.drawable.ic_additional_objection
            })
        }


    }
}
