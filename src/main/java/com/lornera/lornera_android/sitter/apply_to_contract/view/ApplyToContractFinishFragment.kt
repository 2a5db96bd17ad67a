/*
 * Shows the closing screen of a sitter's contract application and sends the next tap onward.
 * newInstance puts the contract id and type into the fragment arguments, and the lazy fields read
 * them back, using -1 when either is missing. The contract itself is read from the ViewModel
 * shared with the host activity. onViewCreated closes the host activity unless all three values
 * are present. The button then either relaunches MainActivity with a deep link or opens
 * PenaltySystemDescriptionActivity, depending on product type.
 */
package com.lornera.lornera_android.sitter.apply_to_contract.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.databinding.FragmentApplyToContractFinishBinding
import com.lornera.lornera_android.sitter.apply_to_contract.viewmodel.ApplyToContractViewModel

import org.jetbrains.anko.internals.AnkoInternals

class ApplyToContractFinishFragment: BaseFragment<FragmentApplyToContractFinishBinding>(), View.OnClickListener {
    companion object {
        private const val CIDX_BUNDLE_KEY: String = "CIDX_BUNDLE_KEY"
        private const val CONTRACT_TYPE_BUNDLE_KEY: String = "CONTRACT_TYPE_BUNDLE_KEY"

        fun newInstance(cidx: Int, contractType: Int): ApplyToContractFinishFragment {
            return ApplyToContractFinishFragment().apply {
                arguments = bundleOf(
                    CIDX_BUNDLE_KEY to cidx,
                    CONTRACT_TYPE_BUNDLE_KEY to contractType
                )
            }
        }
    }

    private val viewModel: ApplyToContractViewModel by activityViewModels()
    /**
     * This is a getter, not a stored value, so each access reads whatever the shared ViewModel
     * holds at that moment.
     */
    private val contractInfo get() = viewModel.contractInfo.value ?: null
    /**
     * -1 marks a missing argument, and onViewCreated treats it as a reason to close the host
     * activity.
     */
    private val cidx: Int by lazy { arguments?.getInt(CIDX_BUNDLE_KEY, -1) ?: -1 }
    private val contractType: Int by lazy { arguments?.getInt(CONTRACT_TYPE_BUNDLE_KEY, -1) ?: -1 }

    override fun inflateBinding(): FragmentApplyToContractFinishBinding {
        return FragmentApplyToContractFinishBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The let block runs only when contractInfo is non-null, so the check passes only with a
        // loaded contract and both ids not -1. For example, cidx 12 with contractType -1 finishes
        // the activity.
        if (contractInfo?.let { cidx != -1 && contractType != -1 } == true) {
            bind.nextButton.setOnClickListener(this)
            setupUI(contractInfo)
        } else {
            parentBaseActivity?.finish()
        }
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == bind.nextButton.id) {
            if (contractInfo == null) return
            val contractProductType = contractInfo!!.getContractProductType()
            if (contractProductType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                val intent = AnkoInternals.createIntent(requireActivity(), MainActivity::class.java, arrayOf())
                // If either Seoul cleaning flag equals 1, the matched deep link is used, otherwise
                // the apply link. Both links carry type, cidx and product_type as query
                // parameters.
                if (contractInfo?.isOriginalSeoulCleaning == 1 || contractInfo?.isNewSeoulCleaning == 1) {
                    intent.data = Uri.parse("lorneraPlus://sitter/contract/matched?type=$contractType&cidx=$cidx&product_type=${contractProductType}")
                } else {
                    intent.data = Uri.parse("lorneraPlus://sitter/contract/apply?type=${contractType}&cidx=${cidx}&product_type=${contractProductType}")
                }
                // With CLEAR_TOP, an existing MainActivity in the task has the activities above it
                // cleared instead of a new copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                parentBaseActivity?.finish()
                startActivity(intent)
            } else {
                // Non-housekeeping products open the penalty description screen with the same
                // three values, and the host activity is left open.
                PenaltySystemDescriptionActivity.startActivity(this, contractType, cidx, contractProductType)
            }
        }
    }

    private fun setupUI(contract: ContractInfoModel?) {
        contract ?: return
        // This uses the same Seoul cleaning check as onClick, so the matched or applied title
        // agrees with the deep link the button sends.
        bind.title.text = if (contract.isOriginalSeoulCleaning == 1 || contract.isNewSeoulCleaning == 1) {
            "매칭이 완료되었습니다."
        } else {
            "지원이 완료되었습니다."
        }
        // Only housekeeping contracts look at the flags again. Every other product type gets the
        // notification-message text whatever its flags are.
        bind.description.text = if (contract.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            if (contract.isOriginalSeoulCleaning == 1 || contract.isNewSeoulCleaning == 1) {
                "문의사항은 고객센터 02-0000-0000로\n전화해 주세요!"
            } else {
                "지원 이후의 진행 상황은\n담당자가 확인 후 전화로 안내해 드려요.\n\n조금만 기다려 주세요!"
            }
        } else {
            "지원 이후의 진행 상황은 알림톡으로 알려드려요.\n알림톡을 꼭! 확인해주세요."
        }
    }
}
