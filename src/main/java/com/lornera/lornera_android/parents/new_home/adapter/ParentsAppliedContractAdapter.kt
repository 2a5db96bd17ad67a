/*
 * Shows a parent's applied contracts as tappable rows in a RecyclerView. The constructor's list is
 * cast and handed to BaseAdapter as the same object, and getItemId also reads it by position, so
 * both sides see the same list. onCreateViewHolder inflates one row binding per holder. bindTo
 * fills the row through setData and sends taps to listener. The title format is chosen by the
 * contract's getType() value.
 */
package com.lornera.lornera_android.parents.new_home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.databinding.ViewParentsAppliedContractItemBinding
import com.lornera.lornera_android.utils.DateUtils

class ParentsAppliedContractAdapter(
    val contracts: MutableList<ContractInfoModel>
) : BaseAdapter<ContractInfoModel, ExtensionViewHolder<ContractInfoModel>>(contracts as MutableList<ContractInfoModel?>) {

    init {
        // Stable ids let RecyclerView match rows by getItemId instead of by position, so getItemId
        // must return the same value for the same contract.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val model = contracts[position]
        // The id mixes type and idx, for example type 1 with idx 42 gives the hash of "1_42", so
        // equal idx values under different types get different keys; distinct strings can still
        // hash to the same id.
        return "${model.getType()}_${model.idx}".hashCode().toLong()
    }

    /**
     * Set by the owner; while null, taps do nothing. It is read when the tap happens, so setting
     * it after rows are bound still works.
     */
    var listener: ((ContractInfoModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<ContractInfoModel> {
        return ViewHolder(
            ViewParentsAppliedContractItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val bind: ViewParentsAppliedContractItemBinding) : ExtensionViewHolder<ContractInfoModel>(bind.root) {
        override fun bindTo(viewType: Int, item: ContractInfoModel, currentPosition: Int, payloads: MutableList<Any>) {
            setData(item)
            // The listener is set again on every bind because holders are recycled, and the lambda
            // captures the item for this row.
            bind.root.setOnClickListener {
                listener?.invoke(item)
            }
        }

        fun setData(info: ContractInfoModel) {
            // Types 0 and 4 show the start date as month and day, types 1 and 2 show the schedule
            // title, type 3 shows the short contract title, and any other type shows a fixed
            // fallback text.
            when (info.getType()) {
                0 -> setContractTitle(DateUtils.getDateWithFormat(info.startDate, "M월 d일"))
                1, 2 -> setContractTitle(info.getScheduleTitle())
                3 -> setContractTitle(info.getShortContractTitle())
                4 -> setContractTitle(DateUtils.getDateWithFormat(
                    info.startDate,
                    "M월 d일"
                ))
                else -> setContractTitle("시간표 정보 없음")
            }

            setContractType(info.getType())
            setProductType(info.getContractProductType())
            // The Seoul marker is shown when either flag equals 1; any other value hides it.
            setSeoulType(info.isSeoulContract == 1 || info.isSeoulCleaning() == 1)
            setContractAddress(info.address)


            // Both branches set visibility, so a recycled holder never keeps the previous row's
            // baby line. Housekeeping products hide it.
            if (info.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                bind.contractBaby.visibility = View.GONE
            } else {
                setContractBaby(info.getBabyTextForList())
                bind.contractBaby.visibility = View.VISIBLE
            }
        }

        private fun setContractType(contractType: Int) {
            bind.contractType.setContractType(contractType)
        }

        private fun setProductType(productType: Int) {
            bind.productType.setProductType(productType)
        }

        private fun setSeoulType(isSeoulContract: Boolean) {
            bind.seoulType.isVisible = isSeoulContract
        }

        /**
         * A null value becomes empty text, so a recycled view cannot keep the old address; the
         * title and baby setters below do the same.
         */
        private fun setContractAddress(contractAddress: String?) {
            bind.contractAddress.text = contractAddress ?: ""
        }

        private fun setContractTitle(contractTitle: String?) {
            bind.contractTitle.text = contractTitle ?: ""
        }

        private fun setContractBaby(contractBaby: String?) {
            bind.contractBaby.text = contractBaby ?: ""
        }

    }
}
