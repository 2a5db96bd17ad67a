/*
 * Feeds a RecyclerView of pending commute-record contracts, where a null entry in the list stands
 * for a loading footer. getItemViewType maps null to the MORE type and onCreateViewHolder turns
 * that into a spinner holder; every other position gets a contract card. Both holders fill their
 * views in bindTo. Stable ids come from each contract's idx and type. A tap on a card hands that
 * contract to the public listener.
 */
package com.lornera.lornera_android.parents.commute_record_pending.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.databinding.ViewCommuteRecordPendingContractBinding
import com.lornera.lornera_android.databinding.ViewRecyclerviewLoadingBinding
import com.lornera.lornera_android.utils.DateUtils

/**
 * The list is cast to a mutable, nullable-element list for BaseAdapter, and getItemId and
 * getItemViewType index the same contracts object.
 */
class CommuteRecordPendingAdapter(val contracts: List<ContractInfoModel>) :
    BaseAdapter<ContractInfoModel?, ExtensionViewHolder<ContractInfoModel?>>(contracts as MutableList<ContractInfoModel?>, false, true) {

    /**
     * Assigned by the caller and read at click time, so it can be set or changed after the holders
     * are bound.
     */
    var listener: ((ContractInfoModel) -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val data = contracts[position]
        // The key joins idx and type, so the same idx under two contract types gives two ids; for
        // example, idx 12 with type 0 hashes "12_0". A null footer entry hashes "null_null".
        return "${data?.idx}_${data?.getType()}".hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return if (contracts[position] == null) MORE else CONTRACT
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExtensionViewHolder<ContractInfoModel?> {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than MORE falls through to the contract card.
        return when (viewType) {
            MORE -> {
                val bind = ViewRecyclerviewLoadingBinding.inflate(inflater, parent, false)
                MoreViewHolder(bind)
            }
            else -> {
                val bind = ViewCommuteRecordPendingContractBinding.inflate(inflater, parent, false)
                ViewHolder(bind)
            }
        }
    }

    companion object {
        private const val CONTRACT = 0
        private const val MORE = 1
    }

    inner class ViewHolder(val bind: ViewCommuteRecordPendingContractBinding) :
        ExtensionViewHolder<ContractInfoModel?>(bind.root) {
        override fun bindTo(
            viewType: Int,
            item: ContractInfoModel?,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // A null item binds nothing, which leaves any earlier contents of the recycled view in
            // place.
            item?.let { contract ->
                bind.root.setOnClickListener {
                    listener?.invoke(contract)
                }

                bind.contractBadge.setContractType(contract.getType())
                bind.productBadge.setProductType(contract.getContractProductType())
                // The badge is shown when either Seoul flag equals 1.
                bind.seoulBadge.isVisible =
                    contract.isSeoulContract == 1 || contract.isSeoulCleaning() == 1
                // Each date carries its day of week. When start and end format to the same string,
                // for example a single-day contract, only one date is shown instead of a range.
                bind.dateView.text = run {
                    var startDate = DateUtils.getDateWithFormat(contract.startDate, "yyyy.MM.dd")
                    startDate += "(${DateUtils.getDayOfWeek(contract.startDate)})"

                    var endDate = DateUtils.getDateWithFormat(contract.endDate, "yyyy.MM.dd")
                    endDate += "(${DateUtils.getDayOfWeek(contract.endDate)})"
                    if (startDate == endDate) {
                        return@run startDate
                    }

                    return@run "${startDate} ~ ${endDate}"
                }

                bind.timeView.text = run {
                    // Types 0 and 4 show a clock range with the duration from getHowManyTime.
                    // Types 1 and 2 show the schedule title built with an empty argument, and type
                    // 3 shows the short contract title.
                    when(contract.getType()) {
                        0, 4 -> {
                            val timeStart = DateUtils.getDateWithFormat(contract.startDate, "HH:mm")
                            val timeEnd = DateUtils.getDateWithFormat(contract.endDate, "HH:mm")
                            val totalMinute = "${DateUtils.getHowManyTime(contract.startDate, contract.endDate)}"
                            return@run "$timeStart ~ $timeEnd ($totalMinute)"
                        }
                        1, 2 -> {
                            return@run contract.getScheduleTitle("")
                        }
                        3 -> {
                            return@run contract.getShortContractTitle()
                        }
                        // Other types leave the time text untouched
                        else -> return
                    }
                }
            }
        }
    }

    inner class MoreViewHolder(val bind: ViewRecyclerviewLoadingBinding) :
        ExtensionViewHolder<ContractInfoModel?>(bind.root) {
        override fun bindTo(
            viewType: Int,
            item: ContractInfoModel?,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // The animation starts at once only when the view is already on screen; otherwise it
            // waits for the attach callback.
            if (bind.loadingView.isAttachedToWindow) {
                bind.loadingView.startAnimation()
            } else {
                bind.loadingView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // The listener removes itself first, so it starts the animation only once
                        // per registration.
                        bind.loadingView.removeOnAttachStateChangeListener(this)
                        bind.loadingView.startAnimation()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                })
            }
        }
    }
}
