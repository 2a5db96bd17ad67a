/*
 * Shows conflicting contracts as pages, where each adapter item is a list of contracts and each
 * page stacks one inflated row per contract. getItemId and bindTo both work out the same contract
 * type from isContractLong, isEmergency and _type. The item id is built from those types together
 * with idx. bindTo uses the type to choose the badge and the title format. A row click hands its
 * contract to listener, which the owner assigns after construction.
 */
package com.lornera.lornera_android.sitter.contract_info.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.databinding.ViewParentsConflictedContractItemBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils

class ConflictedContractAdapter(val list: List<List<ContractInfoModel>>) : BaseAdapter<List<ContractInfoModel>, ConflictedContractAdapter.ViewHolder>(list) {
    /**
     * Read at click time, so it can be set after binding; while null, clicks do nothing.
     */
    var listener: ((ContractInfoModel) -> Unit)? = null
    init {
        // Stable ids require getItemId to return the same value for the same page content, which
        // the string hash below provides.
        setHasStableIds(true)
    }

    // Stable id derived from the "type_idx" pairs of all contracts on the page
    override fun getItemId(position: Int): Long {
        val contractItemList = list[position]

        val sb = StringBuilder()
        for (contractItem in contractItemList) {
            // A short contract (isContractLong == 0) becomes 4 when isEmergency is true and 0
            // otherwise; any other contract uses its own _type.
            val contractType = if (contractItem.isContractLong == 0) {
                if (contractItem.isEmergency == true) {
                    4
                } else {
                    0
                }
            } else {
                contractItem._type
            }

            // A page with idx 5 (short, not emergency) and idx 9 (long, _type 2) builds "0_5,2_9,"
            // here.
            sb.append("${contractType}_${contractItem.idx}")

            sb.append(",")
        }
        // Drops the trailing comma; with at least one contract the last comma is never at index 0,
        // so the check only skips an empty page.
        val deleteIdx = sb.lastIndexOf(",")
        if (deleteIdx > 0) {
            sb.deleteCharAt(deleteIdx)
        }

        // The id is the String hash widened to Long, so ids are at most 32 bits wide.
        return sb.toString().hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LinearLayoutCompat(parent.context).apply {
                // Each page is a vertical container filling the pager; rows are added to it in
                // bindTo.
                layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT)
                orientation = LinearLayoutCompat.VERTICAL
                // Lets rows draw outside the container and its padding.
                clipToPadding = false
                clipChildren = false
            },
        )
    }

    inner class ViewHolder(val view: LinearLayoutCompat) : ExtensionViewHolder<List<ContractInfoModel>>(view) {

        override fun bindTo(viewType: Int, item: List<ContractInfoModel>, currentPosition: Int, payloads: MutableList<Any>) {
            // Holders are reused across pages, so old rows are cleared before the new page's rows
            // are added.
            view.removeAllViews()
            val layoutInflater = LayoutInflater.from(view.context)
            for ((index, conflictedContractData) in item.withIndex()) {
                ViewParentsConflictedContractItemBinding.inflate(layoutInflater).apply {

                    // Every row after the first gets a 12 dp top gap; the first row gets no
                    // explicit params here.
                    if (index != 0) {
                        root.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT).apply {
                            setMargins(0, CommonUtils.getDp(12).toInt(), 0, 0)
                        }
                    }

                    val contractType = if (conflictedContractData.isContractLong == 0) {
                        if (conflictedContractData.isEmergency == true) {
                            4
                        } else {
                            0
                        }
                    } else {
                        conflictedContractData._type
                    }

                    contractType.let {
                        this.contractType.setContractType(it)
                    }
                    // Types 0 and 4 show a date with a start and end time; every other type shows
                    // a start and end date.
                    contractTitle.text =
                        if (contractType == 0 || contractType == 4) {
                            "${DateUtils.getDateWithFormat(conflictedContractData.startDate, "M월 d일 a h:mm")} ~ ${DateUtils.getDateWithFormat(conflictedContractData.endDate, "a h:mm")}"
                        } else {
                            "${DateUtils.getDateWithFormat(conflictedContractData.startDate, "M월 d일")} ~ ${DateUtils.getDateWithFormat(conflictedContractData.endDate, "M월 d일")}"
                        }
                    contractAddress.text = conflictedContractData.address
                    // Housekeeping contracts hide the baby line; every other product type shows
                    // it.
                    if (conflictedContractData.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                        contractBaby.visibility = View.GONE
                    } else {
                        contractBaby.text = conflictedContractData.getBabyTextForList()
                        contractBaby.visibility = View.VISIBLE
                    }

                    root.setOnClickListener {
                        listener?.invoke(conflictedContractData)
                    }

                    view.addView(root)
                }
            }
        }
    }
}
