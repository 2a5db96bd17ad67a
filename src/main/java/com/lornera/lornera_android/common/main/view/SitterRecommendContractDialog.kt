/*
 * Shows recommended contracts as pages in a bottom dialog, lets the sitter open the contract on
 * the current page, and shows an extra-pay notice when the first page is displayed. newInstance
 * stores the list and callback, and onViewCreated either dismisses at once or wires up the views.
 * When page 0 is shown, extra-pay data is requested through the view model if storedExtraInfoList
 * is null, and otherwise that stored value is reused. Either way the data ends up in
 * handleExtraPopup.
 */
package com.lornera.lornera_android.common.main.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lornera.lornera_android.common.main.adapter.SitterRecommendContractListAdapter
import com.lornera.lornera_android.common.main.viewmodel.SitterRecommendContractViewModel
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.ContractExtraPayModel
import com.lornera.lornera_android.core.model.RecommendContractListResponseModel
import com.lornera.lornera_android.databinding.FragmentRecommendContractListPopupBinding
import com.lornera.lornera_android.sitter.contract_info.view.ContractInfoForSitterActivity
import com.lornera.lornera_android.sitter.search_list.view.SitterAdditionalWageNoticeDialog
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.PreferenceUtils

class SitterRecommendContractDialog : BaseBottomDialogFragment<FragmentRecommendContractListPopupBinding>(), View.OnClickListener {

    private val viewModel by viewModels<SitterRecommendContractViewModel>()
    /**
     * Set only through newInstance; null or empty makes the dialog dismiss itself as soon as its
     * view is created.
     */
    private var contractList: Array<RecommendContractListResponseModel.RecommendContractModel>? = null
    /**
     * Run when the dialog closes itself: on the close button, or when there is nothing to show.
     * Opening a contract does not run it.
     */
    private var completion: (() -> Unit)? = null

    override fun inflateBinding(): FragmentRecommendContractListPopupBinding {
        return FragmentRecommendContractListPopupBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three cases: null and empty both run completion and dismiss, and only a non-empty list
        // builds the pager.
        contractList?.let {
            if (it.isEmpty()) {
                completion?.invoke()
                dismiss()
            } else {
                val contentView = bind.inner
                applyNavigationBarInsetPadding(contentView)
                // Observer for freshly requested extra-pay data; stored data is passed to
                // handleExtraPopup directly instead.
                viewModel.extraPayInfoList.observe(viewLifecycleOwner) { extraPayList ->
                    handleExtraPopup(extraPayList)
                }
                // Title is built from the stored userName preference, falling back to an empty
                // name.
                bind.titleView.text = "${PreferenceUtils.getString(requireContext(), "userName", "")} 선생님\n이 일자리는 어떠세요?"
                bind.goContractView.setOnClickListener(this)
                bind.closeButton.setOnClickListener(this)
                bind.viewpager.pageMargin = CommonUtils.getDp(15)
                bind.viewpager.offScreenPageLimit = 2
                // The adapter gets a copy of the same array, so page indices match contractList
                // indices used in onClick.
                bind.viewpager.adapter = SitterRecommendContractListAdapter(it.toMutableList(), false) { index ->
                    // Show the extra pay notice when the first page is displayed
                    if (index == 0) {
                        if (viewModel.storedExtraInfoList == null) {
                            viewModel.requestExtraPayInfoList()
                        } else {
                            handleExtraPopup(viewModel.storedExtraInfoList)
                        }
                    }
                }
                // Back press and outside taps cannot dismiss, so the close button is the only user
                // path that runs completion.
                isCancelable = false
                // Colour 0 is fully transparent, leaving only the layout's own background visible.
                dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            }
        } ?: run {
            completion?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width with content height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                completion?.invoke()
                dismiss()
            }
            bind.goContractView.id -> {
                // getOrNull skips the launch instead of throwing if currentItem is outside the
                // list.
                contractList?.getOrNull(bind.viewpager.currentItem)?.let { selectedContract ->
                    ContractInfoForSitterActivity.startActivity(requireActivity(),
                        selectedContract.contractInfo.idx,
                        selectedContract.contractInfo.getType(),
                        selectedContract.contractInfo.getContractProductType())
                }
            }
        }
    }

    private fun handleExtraPopup(extraPayList: Array<ContractExtraPayModel>?) {
        // Runs before the emptiness check, so the progress dialog is removed even when there is
        // nothing to show.
        removeProgressDialog()
        if (!extraPayList.isNullOrEmpty()) {
            val fragmentManager = requireActivity()
            // Skips showing the notice on an activity that is already finishing.
            if (!fragmentManager.isFinishing) {
                SitterAdditionalWageNoticeDialog.newInstance(extraPayList).show(fragmentManager.supportFragmentManager, null)
            }
        }
    }

    companion object {
        /**
         * Both values go into fields rather than fragment arguments; completion defaults to null,
         * in which case closing only dismisses.
         */
        fun newInstance(contractList: Array<RecommendContractListResponseModel.RecommendContractModel>?, completion: (() -> Unit)? = null)
         = SitterRecommendContractDialog().apply {
            this.contractList = contractList
            this.completion = completion
        }
    }
}
