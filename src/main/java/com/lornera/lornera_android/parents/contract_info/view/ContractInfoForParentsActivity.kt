package com.lornera.lornera_android.parents.contract_info.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.listener.PaymentCardSelectorListener
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.core.ui.PaymentCardSelectorDialogFragment
import com.lornera.lornera_android.databinding.ActivityContractInfoForParentsBinding
import com.lornera.lornera_android.parents.contract_info.viewmodel.ContractInfoForParentsViewModel
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel

class ContractInfoForParentsActivity : BaseActivity<ActivityContractInfoForParentsBinding>(),
    View.OnClickListener, PaymentCardSelectorListener {
    companion object {
        const val REQUEST_CODE = 9009
        const val DEFAULT_VIEW = 0
        /**
         * Flags are bit masks read with "and", so several can be combined: EDIT_VIEW or PAID_VIEW
         * gives 6, and 6 and EDIT_VIEW is 2, so edit mode is on.
         */
        const val EDIT_VIEW = 1.shl(1) // 2
        const val PAID_VIEW = 1.shl(2) // 4
        const val PAYMENT_VIEW = 1.shl(3) // 8
        const val RESUBSCRIBE_VIEW = 1.shl(4) // 16
        private const val PAY_PER_HOUR_BY_PER_TIER = "PAY_PER_HOUR_BY_PER_TIER"
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_SITTER_CANDIDATE_IDX_EXTRA_KEY =
            "CONTRACT_SITTER_CANDIDATE_IDX_EXTRA_KEY"
        private const val CONTRACT_SITTER_PROFILE_IMAGE_EXTRA_KEY =
            "CONTRACT_SITTER_PROFILE_IMAGE_EXTRA_KEY"
        private const val SITTER_NATIONALITY_EXTRA_KEY = "SITTER_NATIONALITY_EXTRA_KEY"
        private const val CONTRACT_SITTER_NAME_EXTRA_KEY = "CONTRACT_SITTER_NAME_EXTRA_KEY"
        private const val CONTRACT_SITTER_IDX_EXTRA_KEY = "CONTRACT_SITTER_IDX_EXTRA_KEY"
        private const val CONTRACT_FLAG_EXTRA_KEY = "CONTRACT_FLAG_EXTRA_KEY"
    }


    /**
     * The view model is scoped to the activity and outlives a configuration change, so a restored
     * instance can reuse data loaded earlier instead of requesting it again.
     */
    private val viewModel: ContractInfoForParentsViewModel by viewModels<ContractInfoForParentsViewModel>()

    private val contractType: Int by lazy {
        // -1 means the extra is missing. onCreate calls onError when the type or index is still
        // -1.
        intent?.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1
    }

    private val contractIdx: Int by lazy {
        intent?.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1
    }

    private val contractCandidateIdx: Int by lazy {
        intent?.extras?.getInt(CONTRACT_SITTER_CANDIDATE_IDX_EXTRA_KEY, -1) ?: -1
    }

    private val sitterNationality: Int by lazy {
        // Unlike the index extras, a missing nationality falls back to 1 rather than -1.
        intent?.extras?.getInt(SITTER_NATIONALITY_EXTRA_KEY, 1) ?: 1
    }

    private val sitterIdx: Int by lazy {
        intent?.extras?.getInt(CONTRACT_SITTER_IDX_EXTRA_KEY, -1) ?: -1
    }

    private val sitterProfileImage: String by lazy {
        // A missing name or image becomes an empty string, never null.
        intent?.extras?.getString(CONTRACT_SITTER_PROFILE_IMAGE_EXTRA_KEY, null) ?: ""
    }

    private val sitterName: String by lazy {
        intent?.extras?.getString(CONTRACT_SITTER_NAME_EXTRA_KEY, null) ?: ""
    }


    private val flags: Int by lazy {
        // With no flags the value is DEFAULT_VIEW (0), so the edit controls stay inactive and the
        // remove/select buttons are hidden.
        intent?.extras?.getInt(CONTRACT_FLAG_EXTRA_KEY, 0) ?: 0
    }

    private val payPerHourPerTier: Int by lazy {
        intent?.extras?.getInt(PAY_PER_HOUR_BY_PER_TIER, 0) ?: 0
    }

    var paymentCardSelectorDialogFragment: PaymentCardSelectorDialogFragment? = null


    override fun inflateBinding(): ActivityContractInfoForParentsBinding =
        ActivityContractInfoForParentsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // Nothing is registered or loaded without both a contract type and an index, because the
        // fetch below needs the index.
        if(contractType != -1 && contractIdx != -1) {

            // Observers are attached before the request is sent. LiveData also redelivers its last
            // value, so a restored activity redraws without a new fetch.
            viewModel.contractInfo.observe(this, Observer<ContractInfoModel> { contractInfo ->
                setDefaultLayout(contractInfo)
            })

            // A null pair is skipped, so clearing the message does not trigger the handler.
            viewModel.unavailableMessage.observe(this, Observer<Pair<Int, (UnavailableMessage)>?> { it ->
                it?.let {
                    handleMatchingUnavailableMessage(it.first, it.second)
                }
            })

            viewModel.basicManuals.observe(this, Observer<Array<CleaningServiceManualInfo>?> { it ->
                handleBasicManuals(it)
            })

            viewModel.extraManuals.observe(this, Observer<Array<CleaningServiceManualInfo>?> { it ->
                handleExtraManuals(it)
            })

            viewModel.cardList.observe(this, Observer<Array<PaymentCardModel>?> { it ->
                handleCardList(it)
            })

            viewModel.changePaymentCardResult.observe(this, Observer { resCode ->
                handleChangePaymentCardResult(resCode)
            })

            bind.sitterCall.setOnClickListener(this)
            bind.sitterProfileDetail.setOnClickListener(this)
            bind.additionalShortcutButton.setOnClickListener(this)
            bind.useDetailShortcutButton.setOnClickListener(this)

            bind.resubscribeSitterCall.setOnClickListener(this)
            bind.resubscribeSitterProfileDetail.setOnClickListener(this)
            bind.resubscribeRemoveButton.setOnClickListener(this)
            bind.resubscribeSelectButton.setOnClickListener(this)

            bind.showExtraCleaningManual.setOnClickListener(this)
            bind.showBasicCleaningManual.setOnClickListener(this)

            bind.toolbar.setNavigationOnClickListener {
                finish()
            }

            // Modify and remove/select clicks are wired only when the EDIT_VIEW bit is set.
            // Otherwise those button groups are hidden.
            if (flags and EDIT_VIEW != 0) {
                bind.contractPaymentCardModify.setOnClickListener(this)
                bind.contractInfoAddressModify.setOnClickListener(this)
                bind.contractInfoBabyModify.setOnClickListener(this)
                bind.contractInfoPayModify.setOnClickListener(this)
                bind.contractInfoCautionModify.setOnClickListener(this)
                bind.contractInfoEtcModify.setOnClickListener(this)
                bind.contractInfoCaution.setOnClickListener(this)
                bind.removeCleaningButton.setOnClickListener(this)
                bind.removeButton.setOnClickListener(this)
                bind.selectButton.setOnClickListener(this)
                bind.contractInfoScheduleModify.setOnClickListener(this)
                bind.contractInfoActivityModify.setOnClickListener(this)
                bind.contractInfoChangeModify.setOnClickListener(this)
                bind.contractInfoMealAndRoomModify.setOnClickListener(this)
                bind.contractInfoForeignSitterAllowableModify.setOnClickListener(this)
                bind.contractInfoFloorOptionModify.setOnClickListener(this)
                bind.cleaningServiceBoundaryModify.setOnClickListener(this)
            } else {
                bind.removeAndSelectButton.visibility = View.GONE
                bind.resubscribeRemoveAndSelectButton.visibility = View.GONE
            }

            // This lays out the page before any data arrives, using NONE as the product type.
            // setDefaultLayout fills in the details once contractInfo emits.
            setLayoutByContractType(contractType, ProductInfoModel.ProductType.NONE.value)

            //상태복원시 추가적으로 데이터를 요청할 필요가 없다.
            if (savedInstanceState == null || viewModel.contractInfo.value == null) {
                // The progress dialog opens only when a request is actually sent.
                executeProgressDialog()

                // contract types 0 and 4 are one-day contracts
                when (contractType) {
                    0, 4 -> {
                        viewModel.getContractOneDayInfo(contractIdx)
                    }
                    else -> viewModel.getContractInfo(contractIdx)
                }
            }
        } else {
            onError()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismiss only runs while the fragment is attached. The null check keeps a dialog that was
        // never shown from being touched.
        if (paymentCardSelectorDialogFragment != null && paymentCardSelectorDialogFragment!!.isAdded) {
            paymentCardSelectorDialogFragment?.dismiss()
            paymentCardSelectorDialogFragment = null
        }
    }
}
