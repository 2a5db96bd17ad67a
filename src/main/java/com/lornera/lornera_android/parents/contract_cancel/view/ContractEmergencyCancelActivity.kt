/*
 * Shows an emergency-cancel screen for one contract. It is launched with a contract index and an
 * emergency status, checks both extras, then loads the contract through
 * ContractInfoForParentsViewModel and fills the refund texts from the result. The contractInfo
 * LiveData is observed before the fetch starts, so the loaded value reaches handleContractInfo,
 * which also closes the progress dialog opened before the fetch. The confirm button moves on to
 * ContractCancelReasonActivity only when the agreement check is on, and it reads the contract from
 * that same LiveData.
 */
package com.lornera.lornera_android.parents.contract_cancel.view

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.databinding.ActivityContractEmergencyCancelBinding
import com.lornera.lornera_android.parents.contract_info.viewmodel.ContractInfoForParentsViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils

import org.jetbrains.anko.startActivity

class ContractEmergencyCancelActivity :
    BaseActivity<ActivityContractEmergencyCancelBinding>(),
    View.OnClickListener {
    companion object {
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val EMERGENCY_STATUS_EXTRA_KEY = "EMERGENCY_STATUS_EXTRA_KEY"

        /**
         * The context is typed Any, so only a Fragment (through its host activity) or an Activity
         * starts the screen; any other type does nothing.
         */
        fun startActivity(context: Any, contractIdx: Int, emergencyStatus: Int) {
            when (context) {
                is Fragment -> context.requireActivity().startActivity<ContractEmergencyCancelActivity>(
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    EMERGENCY_STATUS_EXTRA_KEY to emergencyStatus
                )

                is Activity -> context.startActivity<ContractEmergencyCancelActivity>(
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    EMERGENCY_STATUS_EXTRA_KEY to emergencyStatus
                )
            }
        }
    }

    override fun inflateBinding(): ActivityContractEmergencyCancelBinding {
        return ActivityContractEmergencyCancelBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<ContractInfoForParentsViewModel>()

    private val contractIdx: Int by lazy {
        // -1 marks a missing contract index, whether the extras bundle is null or the key is
        // absent.
        return@lazy intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1
    }

    private val emergencyStatus: Int by lazy {
        // -2 is the missing marker here because -1 is a real status, which handleContractInfo
        // treats as already cancelled.
        return@lazy intent.extras?.getInt(EMERGENCY_STATUS_EXTRA_KEY, -2) ?: -2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        viewModel.contractInfo.observe(this) {
            handleContractInfo(it)
        }

        // If either extra is missing, the screen closes before any listeners are set or any fetch
        // runs.
        if (contractIdx == -1 || emergencyStatus == -2) {
            toast("신청서 정보를 가져올 수 없어요. 잠시 후 다시 시도해 주세요.")
            finish()
        } else {
            bind.toolbar.setNavigationOnClickListener { finish() }
            bind.contractEmergencyCheckBtn.setOnClickListener(this)
            bind.contractEmergencyCancelConfirm.setOnClickListener(this)

            // The dialog opened here is removed at the start of handleContractInfo, whatever the
            // result.
            executeProgressDialog()
            viewModel.getContractOneDayInfo(contractIdx)
        }
    }

    override fun onClick(view: View?) {
        val v = view ?: return
        when (v.id) {
            bind.contractEmergencyCheckBtn.id -> {
                // The check state lives in the image's tag as the string "0" or "1". Each click
                // flips both the tag and the icon, and any tag other than "0" is treated as
                // checked.
                if (bind.contractEmergencyCancelCheck.tag == "0") {
                    bind.contractEmergencyCancelCheck.tag = "1"
                    bind.contractEmergencyCancelCheck.setImageResource(R.drawable.ic_check_purple)
                } else {
                    bind.contractEmergencyCancelCheck.tag = "0"
                    bind.contractEmergencyCancelCheck.setImageResource(R.drawable.ic_check_purple_empty)
                }
            }
            bind.contractEmergencyCancelConfirm.id -> {
                if (bind.contractEmergencyCancelCheck.tag == "0") {
                    showNoticeDialog(getString(R.string.require_terms_helper_text))
                } else viewModel.contractInfo.value?.let {
                    ContractCancelReasonActivity.startActivity(this, it.idx, it.getType(), false)
                }
            }
        }
    }

    private fun handleContractInfo(contractInfo: ContractInfoModel?) {
        removeProgressDialog()

        if (contractInfo == null) {
            toast("신청서 정보를 가져올 수 없어요. 잠시 후 다시 시도해 주세요.")
            finish()
        } else if (contractInfo.status > 1) {
            toast("이미 결제가 진행된 신청서예요.")
            finish()
        } else {
            // 0 shows a full cancel with a 1,000 won emergency refund, 1 and 2 show no emergency
            // refund, and 3 shows a computed total; any other value leaves the texts unchanged.
            when (emergencyStatus) {
                -1 -> {
                    toast("이미 결제가 취소된 신청서예요.")
                    finish()
                }
                0 -> {
                    bind.contractEmergencyCancelHelperText.text =
                        getString(R.string.parents_contract_emergency_cancel_all_possible)
                    bind.contractEmergencyEmergencyRefund.text = "1,000원"
                    bind.contractEmergencyLorneraRefund.text = "결제 전"
                }
                1, 2 -> {
                    bind.contractEmergencyCancelHelperText.text =
                        getString(R.string.parents_contract_emergency_cancel_applied)
                    bind.contractEmergencyEmergencyRefund.text = "환불 불가"
                    bind.contractEmergencyLorneraRefund.text = "결제 전"
                }
                3 -> {
                    // For example, payPerHour 10000 and a count of 3 from
                    // getHowManyTimeForLorneraTimes give 30000, which is then shown with the won
                    // mark.
                    val totalMoney = contractInfo.payPerHour * DateUtils.getHowManyTimeForLorneraTimes(contractInfo.startDate, contractInfo.endDate)
                    bind.contractEmergencyCancelHelperText.text =
                        getString(R.string.parents_contract_emergency_cancel_matching_complete)
                    bind.contractEmergencyEmergencyRefund.text = "환불 불가"
                    bind.contractEmergencyLorneraRefund.text = StringUtils.setKoreanWonMark(totalMoney.toString())
                }
            }
        }
    }
}
