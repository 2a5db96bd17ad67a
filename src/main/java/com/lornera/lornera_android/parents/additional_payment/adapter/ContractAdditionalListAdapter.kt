/*
 * Shows ContractDiffTimeModel entries as rows with a status color bar, a two-line start date, a
 * title and an optional status icon, and supports a selection mode. setCheckState switches the
 * mode, empties checkedList, reports the new mode through listener and rebinds every row. In
 * selection mode, tapping a row adds its item to checkedList or removes it, then redraws that row.
 * Row ids come from each item's idx.
 */
package com.lornera.lornera_android.parents.additional_payment.adapter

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

/**
 * The same list is passed to BaseAdapter, cast to a mutable list of nullable items, and is also
 * read directly by getItemId.
 */
class ContractAdditionalListAdapter(val list:List<ContractDiffTimeModel>,val listener: ((isChange: Boolean) -> Unit)? = null): BaseAdapter<ContractDiffTimeModel, ContractAdditionalListAdapter.ViewHolder>(list as MutableList<ContractDiffTimeModel?>) {
    //체크 상태
    var checkMode = false
    //체크 리스트
    var checkedList = mutableListOf<ContractDiffTimeModel>()

    /**
     * With setHasStableIds(true) in init, RecyclerView tracks rows by idx across
     * notifyDataSetChanged, so idx values should be distinct.
     */
    override fun getItemId(position: Int): Long {
        return list[position].idx.toLong()
    }

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(ViewContractAdditionalPaymentListItemBinding.inflate(
            LayoutInflater.from(parent.context),parent,false))

    }

    inner class ViewHolder(val bind: ViewContractAdditionalPaymentListItemBinding):
        ExtensionViewHolder<ContractDiffTimeModel>(bind.root) {
        private val checkView = bind.checkView
        private val titleView = bind.diffTimeView.apply { isSelected = true }
        private val contentsContainer = bind.contentsContainer
        private val colorView = bind.colorView
        /**
         * The status icon starts hidden and is shown only for statuses -1 and 1 in bindTo.
         */
        private val statusView = bind.statusView.apply {
            visibility = View.GONE
        }
        private val dateView = bind.dateView
        override fun bindTo(viewType:Int,item: ContractDiffTimeModel, currentPosition: Int,payloads: MutableList<Any>) {

            // Statuses 0 and 1 each have their own color, and every other value, including -1,
            // falls to the third.
            val color = when(item.status) {
                0 -> Color.parseColor("#ffb43e")
                1 -> Color.parseColor("#9fc2ff")
                else -> Color.parseColor("#f88484")
            }
            colorView.setBackgroundColor(color)
            // The pattern puts the year on one line and the month and day on the next.
            dateView.text = DateUtils.getDateWithFormat(item.startDate,"yyyy년\nM월 d일")
            titleView.text = item.title
            when(item.status) {
                -1 -> {
                    statusView.setImageResource(R.drawable.ic_additional_objection)
                    statusView.visibility = View.VISIBLE
                }

                1 -> {
                    statusView.setImageResource(R.drawable.ic_additional_accept)
                    statusView.visibility = View.VISIBLE
                }

                else -> statusView.visibility = View.GONE
            }
            // An item counts as checked when any entry in checkedList has the same idx. A checked
            // row gets the filled check icon and a tinted background, and an unchecked row gets
            // the empty icon and a white background. Outside selection mode the check icon is
            // hidden.
            if(checkMode) {
                checkView.visibility = View.VISIBLE
                if(checkedList.firstOrNull { it.idx == item.idx } != null) {
                    checkView.setImageResource(R.drawable.ic_chat_checked)
                    contentsContainer.setBackgroundColor(Color.parseColor("#f4f4f4"))
                }else {
                    checkView.setImageResource(R.drawable.ic_chat_check_empty)
                    contentsContainer.setBackgroundColor(Color.parseColor("#ffffff"))
                }
            }else {
                checkView.visibility = View.GONE
                contentsContainer.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            // Taps are ignored outside selection mode. Inside it, a tap toggles the item and
            // redraws only currentPosition, the position captured when the row was bound.
            contentsContainer.setOnClickListener {
                if(!checkMode) return@setOnClickListener
                if(checkedList.firstOrNull { it.idx == item.idx } != null) {
                    checkedList.remove(item)
                }else {
                    checkedList.add(item)
                }
                notifyItemChanged(currentPosition)
            }
        }
    }
    //체크 상태 변경
    fun setCheckState() {
        checkedList.clear()
        checkMode = !checkMode
        listener?.invoke(checkMode)
        notifyDataSetChanged()
    }
}
