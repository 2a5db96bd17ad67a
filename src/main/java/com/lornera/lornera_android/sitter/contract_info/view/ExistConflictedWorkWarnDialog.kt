/*
 * Warns about conflicting work by paging through the given contracts, two at a time, in a
 * ConflictedContractAdapter. Tapping a contract row opens ContractInfoForSitterActivity for that
 * contract. The confirm button closes the dialog. The customer-centre button opens the ChannelIO
 * messenger, or shows a toast if ChannelIO has not booted. The contracts live in a plain field set
 * by newInstance, so a recreated dialog dismisses itself.
 */
package com.lornera.lornera_android.sitter.contract_info.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.databinding.DialogExistConflictedWorkWarnBinding
import com.lornera.lornera_android.sitter.contract_info.adapter.ConflictedContractAdapter
import com.lornera.lornera_android.utils.CommonUtils
import com.dordavel.channel.plugin.android.ChannelIO

class ExistConflictedWorkWarnDialog : BaseDialogFragment<DialogExistConflictedWorkWarnBinding>(), View.OnClickListener {
    private var contracts: List<ContractInfoModel>? = null

    companion object {
        fun newInstance(contracts: Array<ContractInfoModel>): ExistConflictedWorkWarnDialog {
            return ExistConflictedWorkWarnDialog().apply {
                // Copies the array into a new list, so later changes to the array do not reach the
                // dialog.
                this.contracts = arrayListOf<ContractInfoModel>().apply {
                    addAll(contracts)
                }
            }
        }
    }

    override fun inflateBinding(): DialogExistConflictedWorkWarnBinding {
        return DialogExistConflictedWorkWarnBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null covers system recreation, where the field was never set; an empty list would give
        // no pages.
        if (contracts.isNullOrEmpty()) {
            dismiss()
            return
        }

        // Two contracts per page
        val conflictedContractDataList: MutableList<List<ContractInfoModel>> = mutableListOf()
        // Five contracts, for example, give pages of 2, 2 and 1.
        contracts!!.chunked(2).forEach { dataList ->
            conflictedContractDataList.add(dataList)
        }

        bind.viewPager.apply {
            pageMargin = CommonUtils.getDp(28)

            adapter = ConflictedContractAdapter(conflictedContractDataList).apply {
                listener = {
                    val type = if (it.isContractLong == 0) {
                        if (it.isEmergency == true) {
                            4
                        } else {
                            0
                        }
                    } else {
                        it._type
                    }

                    ContractInfoForSitterActivity.startActivity(
                        requireContext(),
                        it.idx,
                        type,
                        it.getContractProductType(),
                        true
                    )
                }
            }
            // The indicator appears only when there is more than one page, meaning three or more
            // contracts.
            if (conflictedContractDataList.size > 1) {
                setupWithTabLayout(bind.indicator)
                bind.indicator.visibility = View.VISIBLE
            } else {
                bind.indicator.visibility = View.GONE
            }
        }

        bind.confirm.setOnClickListener(this)

        bind.customerCenter.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        val marginValue = CommonUtils.getDp(24)
        // Leaves CommonUtils.getDp(24) on each side; the transparent window background lets the
        // layout draw its own shape.
        val windowWidth = resources.displayMetrics.widthPixels - (marginValue * 2)
        dialog?.window?.run {
            setLayout(windowWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            bind.confirm.id -> {
                dismiss()
            }
            bind.customerCenter.id -> {
                // ChannelIO must already be booted before the messenger can open; until then the
                // user only sees a toast.
                if (ChannelIO.isBooted()) {
                    ChannelIO.showMessenger(requireActivity())
                } else {
                    toast("고객센터에 연결 중이에요.")
                }
            }
        }
    }
}
