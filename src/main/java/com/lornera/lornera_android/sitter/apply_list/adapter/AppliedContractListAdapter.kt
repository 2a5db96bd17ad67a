/*
 * Shows a list of contracts in which each non-null entry becomes a contract item view and each
 * null entry becomes a loading row. getItemViewType picks the row kind from whether the entry is
 * null, onCreateViewHolder builds the matching holder, and each holder's bindTo fills or animates
 * it. Both the listener and uidx are read at bind time, so a listener set later reaches only rows
 * bound after that.
 */
package com.lornera.lornera_android.sitter.apply_list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnAttach
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.listener.RecyclerViewClickListener
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.databinding.ViewRecyclerviewLoadingBinding
import com.lornera.lornera_android.sitter.apply_list.view.SearchContractApplyItemView

class AppliedContractListAdapter(val uidx: Int, private val contractList: MutableList<ContractInfoModel?>) :
    BaseAdapter<ContractInfoModel?, ExtensionViewHolder<ContractInfoModel?>>(contractList, enableLoading = true) {
    /**
     * Passed to every contract row on bind; while null, rows get a null listener.
     */
    var listener: RecyclerViewClickListener<ContractInfoModel>? = null

    init {
        setHasStableIds(true)
    }

    /**
     * Builds the id from type and idx, so contract type 2 with idx 15 hashes the string "2_15";
     * every null entry yields "-1_-1" and so the same id.
     */
    override fun getItemId(position: Int): Long {
        val model = contractList[position]

        val str =
            (model?.getType() ?: -1).toString() + "_" + (model?.idx ?: -1).toString()

        return str.hashCode().toLong()
    }

    companion object {
        private const val CONTRACT = 0
        private const val CONTRACT_MORE = 1
    }

    inner class ViewHolder(private val root: SearchContractApplyItemView) : ExtensionViewHolder<ContractInfoModel?>(root) {
        override fun bindTo(viewType: Int, item: ContractInfoModel?, currentPosition: Int, payloads: MutableList<Any>) {
            // Null entries belong to the loading holder, so this holder skips them.
            item ?: return

            root.setListener(listener)
            root.setInfo(uidx, item)

        }
    }

    inner class MoreViewHolder(val bind: ViewRecyclerviewLoadingBinding): ExtensionViewHolder<ContractInfoModel?>(bind.root) {
        override fun bindTo(viewType: Int, item: ContractInfoModel?, currentPosition: Int, payloads: MutableList<Any>) {


            with(bind.loadingView) {
                // Starts the animation once the view is attached, or at once if it already is.
                doOnAttach {
                    startAnimation()
                }
            }


        }

    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull makes an out-of-range position count as a loading row.
        return when (contractList.getOrNull(position)) {
            null -> CONTRACT_MORE
            else -> CONTRACT
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<ContractInfoModel?> {


        if (viewType == CONTRACT) {
            val view = SearchContractApplyItemView(parent.context)
            view.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            return ViewHolder(view)
        } else {
            return MoreViewHolder(
                ViewRecyclerviewLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }


    }

}
