/*
 * Shows a list of mileage history rows in a RecyclerView, turning each MileageHistoryModel into a
 * title, a signed won amount and a date line chosen by its status. onCreateViewHolder inflates the
 * row binding, and ViewHolder.bindTo fills it. Stable ids come from each row's idx.
 */
package com.lornera.lornera_android.sitter.mileage.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.databinding.ViewMileageHistoryItemBinding
import com.lornera.lornera_android.sitter.mileage.model.MileageHistoryModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils

import kotlin.math.abs

class MileageListAdapter(val creditList : List<MileageHistoryModel>) : BaseAdapter<MileageHistoryModel, MileageListAdapter.ViewHolder>(creditList) {

    /**
     * idx must be unique across the list, since RecyclerView treats equal ids as the same item
     * when animating and reusing views.
     */
    override fun getItemId(position: Int): Long {    //recycler view 에서 item 을 unique 하게 만들기 위해 override
        return creditList[position].idx.toLong()
    }

    /**
     * This has to run before the adapter gets observers, because RecyclerView throws if stable ids
     * are changed after that, so it stays in init.
     */
    init {
        //recycler 에서 각 item 들을 unique 하게 만들기 위한 setting
        this.setHasStableIds(true)
    }

    /**
     * The child views are looked up once per holder and reused on every rebind.
     */
    inner class ViewHolder(bind: ViewMileageHistoryItemBinding) : ExtensionViewHolder<MileageHistoryModel>(bind.root) {

        private val context = itemView.context
        private val creditTitle = bind.creditHistoryItemTitle
        private val creditAmount = bind.creditHistoryItemAmount
        private val expireDate = bind.creditHistoryItemExpireDate


        override fun bindTo(
            viewType: Int,
            item: MileageHistoryModel,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            creditTitle.text = item.title

            // abs makes the formatted number unsigned and the sign is added by hand, so credit
            // -1500 shows "- " before the formatted 1500; zero fails the > 0 test and also gets "-
            // ".
            StringUtils.setKoreanWonMark(abs(item.credit).toString()).apply {
                creditAmount.text = if(item.credit > 0) "+ $this" else "- $this"
            }

            // Only statuses 0, 1 and 2 set the date line and the amount colour; status 0 shows the
            // span from savingDate to expireDate, while 1 and 2 show savingDate alone in the same
            // colour.
            when(item.status) {
                0 -> {
                    expireDate.text = context.getString(R.string.credit_history_available_date,
                        DateUtils.getDateTerm(item.savingDate, item.expireDate, "-"))
                    creditAmount.setTextColor(Color.parseColor("#3c3c3c"))
                }
                1 -> {
                    expireDate.text =
                        context.getString(R.string.credit_history_use_date, DateUtils.getDate(item.savingDate, "-"))
                    creditAmount.setTextColor(Color.parseColor("#f02a2a"))
                }
                2 -> {
                    expireDate.text =
                        context.getString(R.string.credit_history_expire_date, DateUtils.getDate(item.savingDate, "-"))
                    creditAmount.setTextColor(Color.parseColor("#f02a2a"))
                }
            }

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val bind = ViewMileageHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(bind = bind)
    }
}
