/*
 * Binds each usage-history entry to a list row that shows a status label, review button state,
 * contract, product and Seoul badges, a date line, and a time line that depends on the entry's
 * type. The adapter hands its list to BaseAdapter and also reads it directly to build item IDs.
 * Each row's detail button opens UsageDetailActivity with the entry's type and idx. Its review
 * button passes the bound position and entry to the listener given to the constructor.
 */
package com.lornera.lornera_android.parents.usage_history_new.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.listener.RecyclerViewClickListener
import com.lornera.lornera_android.databinding.ViewParentsUsageHistoryItemBinding
import com.lornera.lornera_android.parents.usage_history_new.model.UsageHistoryModel
import com.lornera.lornera_android.parents.usage_history_new.view.UsageDetailActivity
import com.lornera.lornera_android.utils.DateUtils

class UsageHistoryListAdapter(
    val usageList: List<UsageHistoryModel>,
    val listener: RecyclerViewClickListener<UsageHistoryModel>
) : BaseAdapter<UsageHistoryModel, ExtensionViewHolder<UsageHistoryModel>>(usageList as MutableList<UsageHistoryModel?>) {

    init {
        // Stable IDs require getItemId to return the same value for an entry on every call, which
        // the type-and-idx key below provides.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val item = usageList[position]
        // Type is part of the key because entries of different types can share an idx; for
        // example, type 3 with idx 12 hashes the string "3_12".
        return "${item.getType()}_${item.idx}".hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<UsageHistoryModel> {
        val binding = ViewParentsUsageHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Inner so the click handlers can reach the adapter's listener.
     */
    inner class ViewHolder(val bind: ViewParentsUsageHistoryItemBinding) :
        ExtensionViewHolder<UsageHistoryModel>(bind.root) {

        private val context = itemView.context

        private val titleView = bind.dateView
        private val timeView = bind.timeView
        private val detailButton = bind.detailButton
        private val reviewButton = bind.reviewButton
        private val divider = bind.viewVerticalDivider
        private val statusView = bind.statusView

        /**
         * Holders are recycled, so every view's visibility, text and colour is set in both
         * branches to clear whatever the previous entry left behind.
         */
        override fun bindTo(
            viewType: Int,
            item: UsageHistoryModel,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {

            // A negative status marks a refunded item, which has no review
            if (item.status < 0) {
                reviewButton.visibility = View.GONE
                divider.visibility = View.GONE
                statusView.text = "환불완료"
            } else {
                reviewButton.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE

                // Non-negative statuses below 5 count as still in use, and 5 or above as finished.
                statusView.text =
                    if (item.status >= 5) "이용완료"
                    else "이용 중"

                // A null reviewIdx means no review is linked yet, so the button offers to write
                // one in the highlight colour instead of the grey one for viewing.
                if (item.reviewIdx == null) {
                    reviewButton.text = "리뷰 작성"
                    reviewButton.setTextColor(Color.parseColor("#8d00af"))
                } else {
                    reviewButton.text = "리뷰 확인"
                    reviewButton.setTextColor(Color.parseColor("#7b7b7b"))
                }
            }

            bind.contractBadge.setContractType(item.getType())
            bind.productBadge.setProductType(item.getContractProductType())
            // The badge shows when either the contract flag or the cleaning flag equals 1.
            bind.seoulBadge.isVisible = (item.isSeoulContract == 1) || (item.isSeoulCleaning() == 1)

            val displayDate1 = DateUtils.getDateWithFormat(item.startDate, "yyyy.MM.dd") + "(" + DateUtils.getDayOfWeek(item.startDate) + ")"
            val displayDate2 = DateUtils.getDateWithFormat(item.endDate, "yyyy.MM.dd") + "(" + DateUtils.getDayOfWeek(item.endDate) + ")"
            // When start and end fall on the same formatted day, only one date is shown; otherwise
            // both are joined with a tilde.
            titleView.text =
                if (displayDate1 == displayDate2) displayDate1 else "$displayDate1 ~ $displayDate2"

            // Types 0 and 4 show a clock range with its duration, types 1 and 2 a schedule title,
            // and type 3 a short contract title.
            when (item.getType()) {
                0, 4 -> {
                    timeView.setText(
                        "${DateUtils.getDateWithFormat(item.startDate, "HH:mm")} ~ ${
                            DateUtils.getDateWithFormat(
                                item.endDate,
                                "HH:mm"
                            )
                        } (${DateUtils.getHowManyTime(item.startDate, item.endDate)})"
                    )
                }
                1, 2 -> {
                    timeView.setText(item.getScheduleTitle(""))
                }
                3 -> {
                    timeView.setText(item.getShortContractTitle())
                }
            }

            // Both click handlers are reassigned on each bind so they use this entry rather than
            // the one the recycled holder showed before.
            detailButton.setOnClickListener {
                UsageDetailActivity.startActivity(context, item.getType(), item.idx)
            }
            reviewButton.setOnClickListener {
                listener.onItemClicked(currentPosition, item)
            }
        }
    }
}
