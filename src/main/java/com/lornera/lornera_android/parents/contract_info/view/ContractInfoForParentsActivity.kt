/*
 * Shows one contract to a parent and lets them edit it, cancel it, pay for it, contact the sitter
 * or change its payment card. The launch helpers put the contract index, contract type and a flag
 * bit set into the intent. onCreate checks those extras, subscribes to the view model's LiveData,
 * wires the click listeners and asks for the contract. The endpoint it uses depends on whether the
 * type is 0 or 4. Each contractInfo emission runs setDefaultLayout again. That method picks the
 * care or house-keeping sections and then uses the flag bits to show the modify, request-log,
 * payment or sitter views. onClick sends each button to a flow chosen by the loaded contract's
 * product type, contract type and Seoul, KB and cleaning flags, and some of those flows come back
 * as refetches through the RxBus subscription or the card-list callbacks.
 */
package com.lornera.lornera_android.parents.contract_info.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dordavel.channel.plugin.android.ChannelIO
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.listener.PaymentCardSelectorListener
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.lornera.lornera_android.core.ui.CallToUserDialogFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.core.ui.PaymentCardSelectorDialogFragment
import com.lornera.lornera_android.databinding.ActivityContractInfoForParentsBinding
import com.lornera.lornera_android.databinding.ViewContractInfoBabyItemBinding
import com.lornera.lornera_android.databinding.ViewContractInfoExtraCleaningServiceBinding
import com.lornera.lornera_android.databinding.ViewContractInfoFeatureBinding
import com.lornera.lornera_android.parents.additional_payment.view.ContractAdditionalConfirmedListActivity
import com.lornera.lornera_android.parents.apply_list.view.ContractApplicantInfoActivity
import com.lornera.lornera_android.parents.contract_cancel.view.ContractCancelReasonActivity
import com.lornera.lornera_android.parents.contract_cancel.view.ContractEmergencyCancelActivity
import com.lornera.lornera_android.parents.contract_info.viewmodel.ContractInfoForParentsViewModel
import com.lornera.lornera_android.parents.mange_check_inout.view.ManageCheckInoutActivity
import com.lornera.lornera_android.parents.parents_matching.view.ContractPaymentActivity
import com.lornera.lornera_android.parents.parents_matching.view.KBContractPaymentActivity
import com.lornera.lornera_android.parents.parents_matching.view.SelectSitterConfirmActivity
import com.lornera.lornera_android.parents.parents_matching.view.SeoulContractPaymentActivity
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.parents.payment_card_new.view.PaymentCardListActivity
import com.lornera.lornera_android.parents.repaid.view.RepaidActivity
import com.lornera.lornera_android.parents.sitter_profile.view.SitterInfoActivity
import com.lornera.lornera_android.parents.usage_history_new.view.UsageDetailActivity
import com.lornera.lornera_android.parents.write_contract.inhouse.view.ModifyInHouseContractActivity
import com.lornera.lornera_android.parents.write_contract.oneday.view.ModifyOnedayContractActivity
import com.lornera.lornera_android.parents.write_contract.regular.view.ModifyRegularContractActivity
import com.lornera.lornera_android.parents.write_contract.short_.view.ModifyShortContractActivity
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_housekeeping_contract.modify.ModifyHouseKeepingOnedayActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.modify.ModifyHouseKeepingPeriodicActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.modify.ModifyHouseKeepingSeoulActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingCleaningManualDialog
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.CommonUtils.dp
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.StringUtils.setKoreanWonMark
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Shows one contract to a parent and sends each button to a modify, cancel, payment or contact
 * flow. The route depends on the product type, the contract type and the Seoul, KB and cleaning
 * flags.
 *
 * Shows a contract for parents. The flags bits decide whether edit buttons, request-log mode or
 * the payment action appear.
 */
class ContractInfoForParentsActivity : BaseActivity<ActivityContractInfoForParentsBinding>(),
    View.OnClickListener, PaymentCardSelectorListener {
    /**
     * The flag constants are bit values that callers OR together into the flags extra. Several
     * public and private names share a value, so one bit can drive more than one check. For
     * example, EDIT_VIEW and MODIFY_CONTRACT_INFO are both 2.
     */
    companion object {
        /**
         * Both launch helpers start this screen for a result with this code. setupDisposable later
         * sets RESULT_OK, carrying the contract index and type, after another screen changes the
         * contract.
         */
        const val REQUEST_CODE = 9009
        const val DEFAULT_VIEW = 0
        /**
         * This is the same bit as the private MODIFY_CONTRACT_INFO. One flag therefore does two
         * jobs: it wires the edit listeners in onCreate, and it lets setDefaultLayout show the
         * modify buttons.
         */
        const val EDIT_VIEW = 1.shl(1) // 2
        const val PAID_VIEW = 1.shl(2) // 4
        /**
         * This is the same bit as the private CONTRACT_PAYMENT_ACCESSIBLE and as the literal 8
         * that the second startActivity always passes and that setCleaningServicePriceInfo tests.
         */
        const val PAYMENT_VIEW = 1.shl(3) // 8
        /**
         * This is the same bit as the private MODIFY_CONTRACT_LOG. A caller that sets it, together
         * with the modify bit, gets the request-log arrangement of modify buttons in
         * setDefaultLayout.
         */
        const val RESUBSCRIBE_VIEW = 1.shl(4) // 16
        /**
         * Each extra key below is also written as a plain string literal inside the launch helpers
         * and setupDisposable. A key constant and its literal must stay textually equal, or the
         * lazy readers fall back to their defaults.
         */
        private const val PAY_PER_HOUR_BY_PER_TIER = "PAY_PER_HOUR_BY_PER_TIER"
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        /**
         * This extra only arrives through the second launch helper. When the payment bit is set
         * and the extra is missing, the -1 default makes setDefaultLayout call onError and close
         * the screen.
         */
        private const val CONTRACT_SITTER_CANDIDATE_IDX_EXTRA_KEY =
            "CONTRACT_SITTER_CANDIDATE_IDX_EXTRA_KEY"
        private const val CONTRACT_SITTER_PROFILE_IMAGE_EXTRA_KEY =
            "CONTRACT_SITTER_PROFILE_IMAGE_EXTRA_KEY"
        private const val SITTER_NATIONALITY_EXTRA_KEY = "SITTER_NATIONALITY_EXTRA_KEY"
        private const val CONTRACT_SITTER_NAME_EXTRA_KEY = "CONTRACT_SITTER_NAME_EXTRA_KEY"
        private const val CONTRACT_SITTER_IDX_EXTRA_KEY = "CONTRACT_SITTER_IDX_EXTRA_KEY"
        private const val CONTRACT_FLAG_EXTRA_KEY = "CONTRACT_FLAG_EXTRA_KEY"

        /**
         * Bit 2 gates the whole modify-button block in setDefaultLayout. Without it, none of the
         * modify, remove or resubscribe buttons are changed there.
         */
        private const val MODIFY_CONTRACT_INFO = 1 shl 1

        /**
         * 결제 진행이 가능한지
         */
        private const val CONTRACT_PAYMENT_ACCESSIBLE = 1 shl 3

        /**
         * Bit 4 (16) switches an unmatched contract to the request-log layout. In that layout only
         * the schedule modify button and the request container can remain, and every other modify
         * button is hidden.
         */
        private const val MODIFY_CONTRACT_LOG = 1 shl 4

        /**
         * Launches the screen for an existing contract with caller-chosen flags. A null context
         * does nothing. A Fragment starts the activity itself so that the result returns to the
         * fragment, and an Activity starts it through Anko. Any other context type falls through
         * the when and nothing is launched.
         */
        fun startActivity(context: Any?, contractIdx: Int, contractType: Int, flags: Int) {
            context?.let {
                // Only the index, type and flags are sent. The candidate index therefore stays -1,
                // so this launcher must not be given the payment bit, or setDefaultLayout closes
                // the screen with onError.
                val params = arrayOf(
                    Pair("CONTRACT_IDX_EXTRA_KEY", contractIdx),
                    Pair("CONTRACT_TYPE_EXTRA_KEY", contractType),
                    Pair("CONTRACT_FLAG_EXTRA_KEY", flags)
                )
                // Fragment is checked first, and requireActivity supplies the Context for the
                // intent. This throws if the fragment is not attached when the call is made.
                when (context) {
                    is Fragment -> context.startActivityForResult(
                        AnkoInternals.createIntent(
                            context.requireActivity(),
                            ContractInfoForParentsActivity::class.java,
                            params
                        ),
                        REQUEST_CODE
                    )
                    is Activity -> AnkoInternals.internalStartActivityForResult(
                        context,
                        ContractInfoForParentsActivity::class.java,
                        REQUEST_CODE,
                        params
                    )
                }
            }
        }

        /**
         * Launches the payment flow for a chosen candidate sitter. The flags are fixed at 8, so
         * the payment button appears and no modify buttons are wired. The sitter fields and
         * payPerHourPerTier are only forwarded to the payment activities from onClick.
         */
        fun startActivity(context: Any?, contractIdx: Int, contractType: Int, candidateSitterIdx: Int, sitterNationality: Int, sitterIdx: Int, sitterName: String, sitterProfileUrl: String?, payPerHourPerTier: Int) {
            context?.let {
                // sitterProfileUrl may be null here. getString then returns null, and the lazy
                // sitterProfileImage turns it into an empty string.
                val params = arrayOf(
                    Pair("CONTRACT_IDX_EXTRA_KEY", contractIdx),
                    Pair("CONTRACT_TYPE_EXTRA_KEY", contractType),
                    Pair("CONTRACT_SITTER_CANDIDATE_IDX_EXTRA_KEY", candidateSitterIdx),
                    Pair("SITTER_NATIONALITY_EXTRA_KEY", sitterNationality),
                    Pair("CONTRACT_SITTER_IDX_EXTRA_KEY", sitterIdx),
                    Pair("CONTRACT_SITTER_NAME_EXTRA_KEY", sitterName),
                    Pair("CONTRACT_SITTER_PROFILE_IMAGE_EXTRA_KEY", sitterProfileUrl),
                    Pair("CONTRACT_FLAG_EXTRA_KEY", 8),
                    Pair("PAY_PER_HOUR_BY_PER_TIER", payPerHourPerTier)

                )
                // This follows the same Fragment-first dispatch as the other launcher. Contexts
                // that are neither a Fragment nor an Activity are ignored.
                when (context) {
                    is Fragment -> context.startActivityForResult(
                        AnkoInternals.createIntent(
                            context.requireActivity(),
                            ContractInfoForParentsActivity::class.java,
                            params
                        ),
                        REQUEST_CODE
                    )

                    is Activity -> AnkoInternals.internalStartActivityForResult(
                        context,
                        ContractInfoForParentsActivity::class.java,
                        REQUEST_CODE,
                        params
                    )
                }
            }
        }
    }


    /**
     * The view model is activity-scoped, so it outlives configuration changes. That is why
     * onCreate can skip the fetch when contractInfo already holds a value after a restore.
     */
    private val viewModel: ContractInfoForParentsViewModel by viewModels<ContractInfoForParentsViewModel>()

    /**
     * The intent's type only picks the fetch endpoint and the Intent result. setDefaultLayout lays
     * out by the model's getType(). -1 means the extra is missing, and onCreate then aborts
     * through onError.
     */
    private val contractType: Int by lazy {
        intent?.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1
    }

    /**
     * This index is used for every fetch and for the card change. The value -1 is treated as
     * missing in onCreate.
     */
    private val contractIdx: Int by lazy {
        intent?.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1
    }

    private val contractCandidateIdx: Int by lazy {
        intent?.extras?.getInt(CONTRACT_SITTER_CANDIDATE_IDX_EXTRA_KEY, -1) ?: -1
    }

    /**
     * The default is 1 when the extra is absent. In setCleaningServicePriceInfo, the value 1
     * combined with flag bit 8 selects the alternate coupon, sale price and expected-pay amounts.
     */
    private val sitterNationality: Int by lazy {
        intent?.extras?.getInt(SITTER_NATIONALITY_EXTRA_KEY, 1) ?: 1
    }

    /**
     * This is forwarded only to SelectSitterConfirmActivity in the non-house-keeping payment
     * branch.
     */
    private val sitterIdx: Int by lazy {
        intent?.extras?.getInt(CONTRACT_SITTER_IDX_EXTRA_KEY, -1) ?: -1
    }

    /**
     * This becomes empty rather than null, so SelectSitterConfirmActivity always receives a
     * non-null String.
     */
    private val sitterProfileImage: String by lazy {
        intent?.extras?.getString(CONTRACT_SITTER_PROFILE_IMAGE_EXTRA_KEY, null) ?: ""
    }

    private val sitterName: String by lazy {
        intent?.extras?.getString(CONTRACT_SITTER_NAME_EXTRA_KEY, null) ?: ""
    }


    /**
     * A missing extra yields 0, which turns off every flag-dependent feature. No edit listeners
     * are wired, the modify block is skipped, and no payment button appears. The sitter and
     * resubscribe sections are still filled.
     */
    private val flags: Int by lazy {
        intent?.extras?.getInt(CONTRACT_FLAG_EXTRA_KEY, 0) ?: 0
    }

    /**
     * This is passed through unchanged to whichever payment activity the payment button opens. It
     * defaults to 0.
     */
    private val payPerHourPerTier: Int by lazy {
        intent?.extras?.getInt(PAY_PER_HOUR_BY_PER_TIER, 0) ?: 0
    }

    /**
     * The open card selector is kept here so that onActivityResult can dismiss it after a card is
     * added and onDestroy can dismiss it if it is still added.
     */
    var paymentCardSelectorDialogFragment: PaymentCardSelectorDialogFragment? = null


    override fun inflateBinding(): ActivityContractInfoForParentsBinding =
        ActivityContractInfoForParentsBinding.inflate(layoutInflater)

    /**
     * The order here matters. Observers must be registered before the fetch so that the response
     * reaches setDefaultLayout, and listeners are wired before data arrives so that early taps
     * fall into the contractInfo null checks in onClick.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // Both the type and the index must be present. Otherwise nothing is observed or fetched,
        // and the screen closes at once through onError.
        if(contractType != -1 && contractIdx != -1) {

            // Each emission runs setDefaultLayout. This covers the first load, the refetch after
            // an RxBus modification event and the refetch after a successful card change.
            // setDefaultLayout also dismisses the progress dialog.
            viewModel.contractInfo.observe(this, Observer<ContractInfoModel?> { contractInfo ->
                setDefaultLayout(contractInfo)
            })

            // The Pair carries a result code first and an optional message second. A null Pair is
            // skipped, so no progress dismissal happens for it.
            viewModel.unavailableMessage.observe(this, Observer<Pair<Int, (UnavailableMessage?)>?> { it ->
                it?.let {
                    handleMatchingUnavailableMessage(it.first, it.second)
                }
            })

            // This fires after getBasicManuals, which is started from the basic-manual button. The
            // handler dismisses the progress dialog and shows the manual dialog only for a
            // non-empty array.
            viewModel.basicManuals.observe(this, Observer<Array<CleaningServiceManualInfo>?> { it ->
                handleBasicManuals(it)
            })

            // This mirrors the basic manuals for the extra-cleaning button. The dialog is opened
            // with manual type 1.
            viewModel.extraManuals.observe(this, Observer<Array<CleaningServiceManualInfo>?> { it ->
                handleExtraManuals(it)
            })

            // The card list arrives after getPaymentCardList. That call comes from the card modify
            // button or from a successful add-card result in onActivityResult.
            viewModel.cardList.observe(this, Observer<Array<PaymentCardModel>?> { it ->
                handleCardList(it)
            })

            // A result code of 0 means the card change succeeded and triggers a contract refetch.
            // Any other value, including null, shows a failure notice.
            viewModel.changePaymentCardResult.observe(this, Observer { resCode ->
                handleChangePaymentCardResult(resCode)
            })

            // The contact, profile, shortcut, resubscribe and manual buttons are wired whatever
            // the flags are. Their handlers check the loaded contract themselves.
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

            // The toolbar back arrow finishes without setting a result, unless setupDisposable
            // already set RESULT_OK earlier.
            bind.toolbar.setNavigationOnClickListener {
                finish()
            }

            // Only with bit 2 are the modify and remove buttons wired. Without it, the two bottom
            // button rows are hidden here, and setDefaultLayout also leaves them hidden because
            // its modify block needs the same bit. The resubscribe row can still reappear later in
            // setDefaultLayout for repaid contracts.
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
                // These rows stay GONE unless setDefaultLayout makes them visible again. It does
                // so for the resubscribe row when the payment bit is off and the contract is
                // repaid.
                bind.removeAndSelectButton.visibility = View.GONE
                bind.resubscribeRemoveAndSelectButton.visibility = View.GONE
            }

            // The product type is NONE because no model exists yet. setLayoutByContractType
            // therefore only sets the badges and returns before any schedule view is shown.
            setLayoutByContractType(contractType, ProductInfoModel.ProductType.NONE.value)

            //상태복원시 추가적으로 데이터를 요청할 필요가 없다.
            if (savedInstanceState == null || viewModel.contractInfo.value == null) {
                // The dialog is dismissed in setDefaultLayout when contractInfo emits. That
                // happens on both success and a null result, since a null result leads to onError.
                executeProgressDialog()

                // contract types 0 and 4 are one-day contracts
                when (contractType) {
                    // Types 0 and 4 use the one-day endpoint and every other type uses the general
                    // one. setupDisposable and handleChangePaymentCardResult repeat the same
                    // split.
                    0, 4 -> {
                        viewModel.getContractOneDayInfo(contractIdx)
                    }
                    else -> viewModel.getContractInfo(contractIdx)
                }
            }
        } else {
            // This runs when either extra is missing. It shows a toast and finishes before any
            // observer is registered.
            onError()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isAdded is checked so that dismiss is only called on a selector that is still attached.
        // The reference is then cleared.
        if (paymentCardSelectorDialogFragment != null && paymentCardSelectorDialogFragment!!.isAdded) {
            paymentCardSelectorDialogFragment?.dismiss()
            paymentCardSelectorDialogFragment = null
        }
    }

    // Sends a tap on each contract button to the matching screen, dialog or action, based on the contract's state.
    override fun onClick(v: View?) {
        // Every contract-dependent branch reads viewModel.contractInfo.value and does nothing
        // while it is null, so taps before the first load are dropped. A bare return inside the
        // inline let leaves onClick entirely.
        v?.let { view ->
            when(view.id){
                // The basic manuals are fetched once and then reused. A null or empty cached array
                // starts a fetch, and the observer then shows the dialog. A non-empty cache is
                // shown directly through handleBasicManuals.
                bind.showBasicCleaningManual.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (viewModel.basicManuals.value == null || viewModel.basicManuals.value?.isEmpty() == true){
                            executeProgressDialog()
                            // The two Seoul cleaning markers are passed as booleans, so only the
                            // value 1 counts as true.
                            viewModel.getBasicManuals(
                                safeContractInfo.isOriginalSeoulCleaning == 1,
                                safeContractInfo.isNewSeoulCleaning == 1)
                        } else {
                            handleBasicManuals(viewModel.basicManuals.value!!)
                        }
                    }
                }
                // This works like the basic manuals, but the fetch is keyed by the contract's own
                // idx and its table type instead of the Seoul markers.
                bind.showExtraCleaningManual.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (viewModel.extraManuals.value == null || viewModel.extraManuals.value?.isEmpty() == true){
                            executeProgressDialog()
                            viewModel.getExtraManuals(
                                safeContractInfo.idx,
                                safeContractInfo.getContractTableType())
                        } else {
                            handleExtraManuals(viewModel.extraManuals.value!!)
                        }
                    }
                }
                // For Seoul contracts, an approvalStatus of 1 or 2 blocks selection with a notice.
                // Every other case asks the view model for an unavailability message, and
                // handleMatchingUnavailableMessage then decides whether to open the applicant
                // list.
                bind.selectButton.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->

                        //서울시형 케어 예외처리
                        if (safeContractInfo.isSeoulContract == 1
                            && safeContractInfo.seoulChildcareApplicantInfo?.approvalStatus == 1){

                            // The outer condition already fixed approvalStatus to 1, so this when
                            // resolves to its first message. With status 2 the second branch below
                            // is used and resolves to its second message.
                            val message = when(safeContractInfo.seoulChildcareApplicantInfo?.approvalStatus){
                                1 -> "사용 정지된 사용자예요."
                                2 -> "일시 정지된 사용자예요."
                                else -> "이용할 수 없는 사용자예요."
                            }
                            showNoticeDialog(message)
                        } else if (safeContractInfo.isSeoulContract == 1
                            && safeContractInfo.seoulChildcareApplicantInfo?.approvalStatus == 2) {
                            val message = when(safeContractInfo.seoulChildcareApplicantInfo?.approvalStatus){
                                1 -> "사용 정지된 사용자예요."
                                2 -> "일시 정지된 사용자예요."
                                else -> "이용할 수 없는 사용자예요."
                            }
                            showNoticeDialog(message)
                        } else {
                            // The progress dialog started here is dismissed at the top of
                            // handleMatchingUnavailableMessage when the unavailable-message
                            // observer fires.
                            executeProgressDialog()
                            viewModel.fetchMatchingUnavailableMessage(contractIdx, contractType)
                        }
                    }
                }

                // Cancelling an original Seoul cleaning contract goes through a confirmation that
                // opens the ChannelIO messenger. Every other contract opens the cancel-reason
                // screen with its repaid status.
                bind.removeCleaningButton.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.isOriginalSeoulCleaning == 1) {
                            val message = "서울형 가사서비스의 취소는 고객센터에서 채팅 상담으로 관리해요.\n\n고객센터 채팅 상담으로 연결할까요?"
                            // The completion receives the index of the chosen option. Only 0 opens
                            // the messenger, and any other choice just closes the dialog.
                            CheckActionDialogFragment.newInstance(message) {
                                if (it == 0) {
                                    ChannelIO.showMessenger(this)
                                }
                            }.show(supportFragmentManager, null)
                        } else {
                            ContractCancelReasonActivity.startActivity(
                                this,
                                safeContractInfo.idx,
                                safeContractInfo.getType(),
                                safeContractInfo.isRePaidContract == true)
                        }
                    }
                }
                // The checks run in order. A positive accompanyingContractStatus blocks
                // everything. Next, the foreign house-keeper product is sent to chat and type 4 to
                // the emergency cancel screen, and all other contracts go to the cancel-reason
                // screen.
                bind.removeButton.id ->{

                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            // Like every modify branch below, this refuses when a linked
                            // accompanying contract has a status above 0. A null status passes.
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            if (safeContractInfo.getContractProductType() == ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                                val message = "외국인 가사관리사 서비스의 취소는 고객센터에서 채팅 상담으로 관리해요.\n\n고객센터 채팅 상담으로 연결할까요?"
                                CheckActionDialogFragment.newInstance(message) {
                                    if (it == 0) {
                                        ChannelIO.showMessenger(this)
                                    }
                                }.show(supportFragmentManager, null)
                            } else if (safeContractInfo.getType() == 4) {
                                // The emergency cancel screen gets 0 as its last argument.
                                ContractEmergencyCancelActivity.startActivity(this, safeContractInfo.idx, 0)
                            } else {
                                ContractCancelReasonActivity.startActivity(
                                    this,
                                    safeContractInfo.idx,
                                    safeContractInfo.getType(),
                                    safeContractInfo.isRePaidContract == true)
                            }
                        }
                    }
                }

                // 날짜 및 시간 변경
                bind.contractInfoScheduleModify.id ->{
                    // For the schedule button, the order of checks matters. The
                    // accompanying-contract block comes first, then the type-4 refusal, then the
                    // Seoul and KB ticket checks, and then the product-specific editor. Each
                    // refusal uses return, which ends onClick.
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            // This return exits onClick, not only the let block, because let is
                            // inline. No editor opens for type 4.
                            if (safeContractInfo.getType() == 4) {
                                showNoticeDialog("긴급 신청서는 날짜 및 시간을 변경할 수 없어요.")
                                return
                            }
                            // When the Seoul ticket has a validAt and no selectable start date can
                            // be derived for this contract type, the user is told to delete and
                            // re-register. A null or empty validAt skips this check.
                            if (safeContractInfo.isSeoulContract == 1) {
                                val ticketInfo = safeContractInfo.availableSeoulChildCareTicket
                                val validAt = ticketInfo?.validAt
                                if (!validAt.isNullOrEmpty()) {
                                    var startDate = BusinessType.SmallBusinessType.getSelectableStartDate(safeContractInfo.getType(), validAt)
                                    if (startDate.isNullOrEmpty()) {
                                        showNoticeDialog("신청 가능한 날짜가 없어요.\n신청서를 지우고 등록해 주세요!")
                                        return
                                    }
                                }
                            }

                            // This applies the same ticket check to KB contracts using
                            // kbSmallBusinessTicket. A contract flagged as both Seoul and KB would
                            // be checked twice.
                            if (safeContractInfo.isKBContract() == 1) {
                                val ticketInfo = safeContractInfo.kbSmallBusinessTicket
                                val validAt = ticketInfo?.validAt
                                if (!validAt.isNullOrEmpty()) {
                                    var startDate = BusinessType.SmallBusinessType.getSelectableStartDate(safeContractInfo.getType(), validAt)
                                    if (startDate.isNullOrEmpty()) {
                                        showNoticeDialog("신청 가능한 날짜가 없어요.\n신청서를 지우고 등록해 주세요!")
                                        return
                                    }
                                }
                            }

                            // House-keeping contracts open the house-keeping editors with their
                            // own mode codes. Care contracts open the care editors with code 0 for
                            // the schedule.
                            if (safeContractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                                if (safeContractInfo.isOriginalSeoulCleaning == 1) {

                                    // Both times are cut to midnight, so only the calendar day
                                    // matters. For example, if today is day D and startDate falls
                                    // on day D+1, the timestamps compare as D+1 > D and the chat
                                    // dialog appears. A start on day D or earlier opens the
                                    // one-day editor with code 5.
                                    val currentMidnight = DateUtils.getMidNightDate(System.currentTimeMillis())
                                    val dateTime = DateUtils.getMidNightDate(safeContractInfo.startDate)

                                    if (DateUtils.getTimeStampFromDate(dateTime) > DateUtils.getTimeStampFromDate(currentMidnight)) {
                                        val message = "서비스 예약 날짜 이전에 날짜 변경 시 고객센터를 통해 요청해 주세요.\n\n고객센터 채팅 상담으로 연결할까요?"
                                        CheckActionDialogFragment.newInstance(message) {
                                            if (it == 0) {
                                                ChannelIO.showMessenger(this)
                                            }
                                        }.show(supportFragmentManager, null)
                                    } else {
                                        ModifyHouseKeepingOnedayActivity.startActivity(this, safeContractInfo.idx, 5)
                                    }

                                } else {
                                    // New Seoul cleaning uses its own editor with code 0. Plain
                                    // house-keeping is split by type, and types other than 0 and 1
                                    // open nothing.
                                    if (safeContractInfo.isNewSeoulCleaning == 1) {
                                        ModifyHouseKeepingSeoulActivity.startActivity(this, safeContractInfo.idx, 0)
                                    } else {
                                        when(safeContractInfo.getType()) {
                                            0 -> ModifyHouseKeepingOnedayActivity.startActivity(this, safeContractInfo.idx, 3)
                                            1 -> ModifyHouseKeepingPeriodicActivity.startActivity(this, safeContractInfo.idx, 3)
                                        }
                                    }
                                }
                            } else {
                                // Types 0 and 4 share the one-day editor. Each care-field button
                                // below uses this same type-to-editor mapping and differs only in
                                // the code passed in Params.
                                when(safeContractInfo.getType()) {
                                    0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 0))
                                    1 -> ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(safeContractInfo.idx, 0))
                                    2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 0))
                                    3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 0))
                                    4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 0))
                                }
                            }

                        }

                    }
                }
                // 방문 청소 - 변경하기
                bind.cleaningServiceBoundaryModify.id ->{
                    // This is only for house-keeping boundaries. One-day and periodic editors
                    // receive code 2, and other types do nothing.
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            when(safeContractInfo.getType()) {
                                0 -> ModifyHouseKeepingOnedayActivity.startActivity(this, safeContractInfo.idx, 2)
                                1 -> ModifyHouseKeepingPeriodicActivity.startActivity(this, safeContractInfo.idx, 2)
                            }
                        }
                    }
                }
                // The foreign-sitter option opens the house-keeping editors with code 0. This code
                // is not checked against new Seoul cleaning, whereas the floor and address buttons
                // do check it.
                bind.contractInfoForeignSitterAllowableModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            when (safeContractInfo.getType()) {
                                0 -> ModifyHouseKeepingOnedayActivity.startActivity(this, safeContractInfo.idx, 0)
                                1 -> ModifyHouseKeepingPeriodicActivity.startActivity(
                                    this,
                                    safeContractInfo.idx,
                                    0
                                )
                            }
                        }
                    }
                }
                // New Seoul cleaning edits the floor option through the Seoul editor with code 1.
                // Otherwise the one-day or periodic editor receives code 1.
                bind.contractInfoFloorOptionModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            if(safeContractInfo.isNewSeoulCleaning == 1){
                                ModifyHouseKeepingSeoulActivity.startActivity(this, safeContractInfo.idx, 1)
                            } else {
                                when (safeContractInfo.getType()) {
                                    0 -> ModifyHouseKeepingOnedayActivity.startActivity(this, safeContractInfo.idx, 1)
                                    1 -> ModifyHouseKeepingPeriodicActivity.startActivity(
                                        this,
                                        safeContractInfo.idx,
                                        1
                                    )
                                }
                            }
                        }
                    }
                }
                // The meal and room section edits through the care editors with code 7. It is only
                // shown for type 2, through setMealAndRoomInfo, but every type still maps to an
                // editor here.
                bind.contractInfoMealAndRoomModify.id -> {

                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            when (safeContractInfo.getType()) {
                                0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 7))
                                1 -> ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(safeContractInfo.idx, 7))
                                2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 7))
                                3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 7))
                                4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 7))
                            }
                        }
                    }
                }
                // The time-change conditions edit with code 1. setPossibleTimeChange hides this
                // section for type 4 and for the foreign house-keeper product.
                bind.contractInfoChangeModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            when (safeContractInfo.getType()) {
                                0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 1))
                                1 -> ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(safeContractInfo.idx, 1))
                                2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 1))
                                3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 1))
                                4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 1))
                            }
                        }
                    }
                }
                // The address editor depends on the product. New Seoul cleaning uses code 2 in the
                // Seoul editor, other house-keeping uses code 4 in the one-day or periodic editor,
                // and care contracts use code 4 in the type's care editor.
                bind.contractInfoAddressModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            if (safeContractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                                if(safeContractInfo.isNewSeoulCleaning == 1){
                                    ModifyHouseKeepingSeoulActivity.startActivity(this, safeContractInfo.idx, 2)
                                } else {
                                    when (safeContractInfo.getType()) {
                                        0 -> ModifyHouseKeepingOnedayActivity.startActivity(this, safeContractInfo.idx, 4)
                                        1 -> ModifyHouseKeepingPeriodicActivity.startActivity(this, safeContractInfo.idx, 4)
                                    }
                                }
                            }  else {
                                when (safeContractInfo.getType()) {
                                    0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 4))
                                    1 -> ModifyRegularContractActivity.launch(this,ModifyRegularContractActivity.Params( safeContractInfo.idx, 4))
                                    2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 4))
                                    3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 4))
                                    4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 4))
                                }
                            }

                        }

                    }
                }
                // The children section edits with code 5 in the care editors. House-keeping
                // contracts hide this section in setDefaultLayout.
                bind.contractInfoBabyModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            when (safeContractInfo.getType()) {
                                0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 5))
                                1 -> ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(safeContractInfo.idx, 5))
                                2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 5))
                                3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 5))
                                4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 5))
                            }
                        }
                    }
                }
                // The activity-range section edits with code 3. setDefaultLayout hides this button
                // for the foreign house-keeper product.
                bind.contractInfoActivityModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->

                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            when (safeContractInfo.getType()) {
                                0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 3))
                                1 -> ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(safeContractInfo.idx, 3))
                                2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 3))
                                3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 3))
                                4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 3))
                            }
                        }


                    }
                }
                // The pay section edits with code 2. House-keeping contracts reuse the boundary
                // editor path with the same code 2.
                bind.contractInfoPayModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            if (safeContractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                                when (safeContractInfo.getType()) {
                                    0 -> ModifyHouseKeepingOnedayActivity.startActivity(this, safeContractInfo.idx, 2)
                                    1 -> ModifyHouseKeepingPeriodicActivity.startActivity(this, safeContractInfo.idx, 2)
                                }
                            } else {
                                when (safeContractInfo.getType()) {
                                    0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 2))
                                    1 -> ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(safeContractInfo.idx, 2))
                                    2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 2))
                                    3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 2))
                                    4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 2))
                                }
                            }
                        }

                    }
                }
                // Two buttons, the notes button and the caution button, share one handler and both
                // open the editors with code 6.
                bind.contractInfoEtcModify.id ,
                bind.contractInfoCautionModify.id -> {
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            when (safeContractInfo.getType()) {
                                0 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 6))
                                1 -> ModifyRegularContractActivity.launch(this, ModifyRegularContractActivity.Params(safeContractInfo.idx, 6))
                                2 -> ModifyInHouseContractActivity.launch(this, ModifyInHouseContractActivity.Params(safeContractInfo.idx, 6))
                                3 -> ModifyShortContractActivity.launch(this, ModifyShortContractActivity.Params(safeContractInfo.idx, 6))
                                4 -> ModifyOnedayContractActivity.launch(this, ModifyOnedayContractActivity.Params(safeContractInfo.idx, 6))
                            }
                        }
                    }
                }
                // No contract check is needed here. The card list arrives through the cardList
                // observer, and handleCardList then opens the selector.
                bind.contractPaymentCardModify.id -> {
                    executeProgressDialog()
                    viewModel.getPaymentCardList()
                }

                // This is like removeButton but without the type-4 emergency path. Resubscribe
                // cancellations of the foreign house-keeper product go to chat, and all others go
                // to the cancel-reason screen.
                bind.resubscribeRemoveButton.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.accompanyingContractStatus != null && safeContractInfo.accompanyingContractStatus!! > 0) {
                            showNoticeDialog("돌봄이 함께 진행되는 신청서가 이미 결제되었어요.\n고객센터에 문의해 주세요.")
                        } else {
                            if (safeContractInfo.getContractProductType() == ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                                val message = "외국인 가사관리사 서비스의 취소는 고객센터에서 채팅 상담으로 관리해요.\n\n고객센터 채팅 상담으로 연결할까요?"
                                CheckActionDialogFragment.newInstance(message) {
                                    if (it == 0) {
                                        ChannelIO.showMessenger(this)
                                    }
                                }.show(supportFragmentManager, null)
                            } else {
                                ContractCancelReasonActivity.startActivity(this, safeContractInfo.idx, safeContractInfo.getType(), safeContractInfo.isRePaidContract == true)
                            }
                        }
                    }
                }

                // Next-month payment needs the related contract's sitter. A null sitter gives a
                // toast, and otherwise RepaidActivity opens for this contract.
                bind.resubscribeSelectButton.id ->{

                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.relatedContractSitterInfo == null) {
                            toast("돌봄선생님이 탈퇴하여 다음 달 결제를 진행할 수 없어요.")
                        } else {
                            RepaidActivity.launch(this, RepaidActivity.Params(safeContractInfo.idx))
                        }
                    }
                }

                // The contact dialog needs at least one of email or phone to be non-empty. A null
                // sitter and a sitter with neither field both give the same toast.
                bind.resubscribeSitterCall.id ->{
                    viewModel.contractInfo.value?.relatedContractSitterInfo?.let { safeSitterInfo ->
                        if (!safeSitterInfo.sitterEmail.isNullOrEmpty() || !safeSitterInfo.phone.isNullOrEmpty()){
                            CallToUserDialogFragment.newInstance(safeSitterInfo.sitterEmail, safeSitterInfo.phone, true).show(supportFragmentManager, null)
                        } else {
                            toast("탈퇴한 돌봄선생님에게는 연락할 수 없어요.")
                        }
                    } ?: run {
                        toast("탈퇴한 돌봄선생님에게는 연락할 수 없어요.")
                    }
                }
                // The profile opens by the related sitter's sidx. A null sitter gives a toast
                // instead.
                bind.resubscribeSitterProfileDetail.id ->{

                    viewModel.contractInfo.value?.relatedContractSitterInfo?.let { safeSitterInfo ->
                        SitterInfoActivity.startActivity(this, safeSitterInfo.sidx)
                    } ?: run {
                        toast("탈퇴한 돌봄선생님 프로필은 열람할 수 없어요.")
                    }

                }

                // This button leads to different places by product. House-keeping goes to a chat
                // confirmation, the foreign house-keeper product to check-in and check-out
                // management, and care contracts to the list of extra and shortened hours.
                bind.additionalShortcutButton.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                            val message = "청소 서비스의 근무 시간은 고객센터에서 채팅 상담으로 관리해요.\n\n고객센터 채팅 상담으로 연결할까요?"
                            CheckActionDialogFragment.newInstance(message) {
                                if (it == 0) {
                                    ChannelIO.showMessenger(this)
                                }
                            }.show(supportFragmentManager, null)
                        } else if (safeContractInfo.getContractProductType() == ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                            ManageCheckInoutActivity.launch(this, safeContractInfo.idx, safeContractInfo.getContractTableType())
                        } else {
                            ContractAdditionalConfirmedListActivity.startActivity(this, safeContractInfo.getType(), safeContractInfo.idx)
                        }
                    }
                }
                // The usage detail screen is opened with the model's type and idx, not the
                // intent's.
                bind.useDetailShortcutButton.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        UsageDetailActivity.startActivity(this, safeContractInfo.getType(), safeContractInfo.idx)
                    }
                }

                // This works like resubscribeSitterCall but reads the currently matched sitter,
                // selectedSitterInfo.
                bind.sitterCall.id ->{
                    viewModel.contractInfo.value?.selectedSitterInfo?.let { safeSitterInfo ->
                        if (!safeSitterInfo.sitterEmail.isNullOrEmpty() || !safeSitterInfo.phone.isNullOrEmpty()){
                            CallToUserDialogFragment.newInstance(safeSitterInfo.sitterEmail, safeSitterInfo.phone, true).show(supportFragmentManager, null)
                        } else {
                            toast("탈퇴한 돌봄선생님에게는 연락할 수 없어요.")
                        }
                    } ?: run {
                        toast("탈퇴한 돌봄선생님에게는 연락할 수 없어요.")
                    }
                }
                bind.sitterProfileDetail.id ->{
                    viewModel.contractInfo.value?.selectedSitterInfo?.let { safeSitterInfo ->
                        SitterInfoActivity.startActivity(this, safeSitterInfo.sidx)
                    } ?: run {
                        toast("탈퇴한 돌봄선생님 프로필은 열람할 수 없어요.")
                    }
                }

                // This listener is only attached in setDefaultLayout when the payment bit is set.
                // It passes the intent's type, index and candidate index rather than the model's.
                // House-keeping goes to the Seoul, KB or general payment screen in that priority
                // order, and care contracts go to sitter confirmation first.
                bind.contractPaymentNextButton.id ->{
                    viewModel.contractInfo.value?.let { safeContractInfo ->
                        if (safeContractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                            if (safeContractInfo.isSeoulContract == 1) {
                                SeoulContractPaymentActivity.startActivity(
                                    this, contractType, contractIdx, contractCandidateIdx,
                                    safeContractInfo.getContractProductType(), sitterNationality, payPerHourPerTier)
                            } else if (safeContractInfo.isKBContract() == 1) {
                                KBContractPaymentActivity.startActivity(
                                    this, contractType, contractIdx, contractCandidateIdx,
                                    safeContractInfo.getContractProductType(), sitterNationality, payPerHourPerTier)
                            } else {
                                ContractPaymentActivity.startActivity(
                                    this, contractType, contractIdx, contractCandidateIdx,
                                    safeContractInfo.getContractProductType(), sitterNationality, payPerHourPerTier)
                            }
                        } else {
                            SelectSitterConfirmActivity.startActivity(
                                this, contractType, contractIdx, contractCandidateIdx,
                                sitterIdx, sitterName, sitterProfileImage,
                                safeContractInfo.isSeoulContract == 1,
                                safeContractInfo.isKBContract() == 1,
                                payPerHourPerTier, safeContractInfo.getContractProductType())
                        }
                    }
                }

            }
        }
    }

    /**
     * Only a successful add-card result is handled. The old selector is dismissed and the list is
     * fetched again, so handleCardList opens a fresh selector that includes the new card.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK &&
            requestCode == AppConstnats.ADD_CARD_REQUEST_CODE
        ) {
            paymentCardSelectorDialogFragment?.dismiss()
            executeProgressDialog()
            viewModel.getPaymentCardList()
        }
    }

    /**
     * This reacts to contract-modification events from other instances. The instance check skips
     * events this activity posted itself. It first records RESULT_OK with the index and type so
     * that the launcher can refresh, then refetches, and the contractInfo observer redraws.
     */
    override fun setupDisposable() {
        disposable.add(
            rxBus.asFlowable().subscribe {
                if (it is RxBusEvent.RefreshByContractModification && it.instance != this) {
                    // 다른 화면에서 계약이 변경된 경우 계약 번호와 계약 타입을 결과로 돌려준다.
                    setResult(RESULT_OK, Intent().apply {
                        putExtra("CONTRACT_IDX_EXTRA_KEY", contractIdx)
                        putExtra("CONTRACT_TYPE_EXTRA_KEY", contractType)
                    })

                    executeProgressDialog()

                    when (contractType) {
                        0, 4 -> viewModel.getContractOneDayInfo(
                            contractIdx
                        )
                        else -> viewModel.getContractInfo(contractIdx)
                    }
                }
            }
        )
    }

    /**
     * This is reached when the extras are missing, when a null contract is loaded, or when the
     * payment bit is set without a candidate index. In each case it shows a toast and closes the
     * screen.
     */
    private fun onError() {
        toast("신청서 정보를 가져올 수 없어요. 잠시 후 다시 시도해 주세요.")
        finish()
    }

    /**
     * This sets both badges every time. A NONE product returns before any schedule view or the
     * product badge is made visible. setDefaultLayout hides every schedule view right after
     * calling this and shows one again itself.
     */
    private fun setLayoutByContractType(contractType: Int, productType: Int) {
        bind.contractBadge.setContractType(contractType)
        bind.productBadge.setProductType(productType)

        if (productType == ProductInfoModel.ProductType.NONE.value) return

        // A house-keeping product picks the house-keeping one-day or periodic view for types 0 and
        // 1. Types 2 to 4 have a single view each, and type 4 reuses the one-day view.
        when (contractType) {
            0 -> {
                if (productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    bind.contractInfoHouseKeepingOnedayScheduleView.visibility = View.VISIBLE
                } else {
                    bind.contractInfoOnedayScheduleView.visibility = View.VISIBLE
                }
            }

            1 -> {
                if (productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    bind.contractInfoHouseKeepingPeriodicScheduleView.visibility = View.VISIBLE
                } else {
                    bind.contractInfoPeriodicScheduleView.visibility = View.VISIBLE
                }
            }

            2 -> bind.contractInfoInhouseScheduleView.visibility =
                View.VISIBLE

            3 -> bind.contractInfoShortScheduleView.visibility =
                View.VISIBLE

            4 -> bind.contractInfoOnedayScheduleView.visibility =
                View.VISIBLE
        }

        bind.productBadge.visibility = View.VISIBLE
    }

    /**
     * Inside bind.run, bare view names refer to the binding. The method runs on every contractInfo
     * emission, so each branch sets visibility both ways and clears the dynamic containers before
     * adding to them.
     */
    private fun setDefaultLayout(contractInfo: ContractInfoModel?): Unit = bind.run {
        removeProgressDialog()
        if (contractInfo == null) {
            onError()
            return
        }
        // api에서 값이 내려오지 않으면 계약 종류로 결정
        if (contractInfo.isEmergency == null) {
            // When the API leaves isEmergency null, it is filled in from the intent's
            // contractType. Only type 4 gives true.
            contractInfo.isEmergency = contractType == 4
        }
        // From here on the model's type decides the layout. It can differ from the intent extra
        // that chose the fetch endpoint.
        val contractTypeFromModel = contractInfo.getType()
        // 계약 종류별로 해당하는 화면 보이도록 설정
        setLayoutByContractType(contractTypeFromModel, contractInfo.getContractProductType())
        // A positive status means a sitter is matched. Status 0 is unmatched and editable. A
        // negative status shows the cancelled notice at the end of this method and then finishes.
        val isMatchingContract = contractInfo.status > 0 // 매칭된 계약인지
        // All schedule views are hidden first, so that a view left visible by
        // setLayoutByContractType or by an earlier emission cannot remain next to the one chosen
        // below.
        contractInfoHouseKeepingPeriodicScheduleView.visibility = View.GONE
        contractInfoHouseKeepingOnedayScheduleView.visibility = View.GONE
        contractInfoPeriodicScheduleView.visibility = View.GONE
        contractInfoInhouseScheduleView.visibility = View.GONE
        contractInfoShortScheduleView.visibility = View.GONE
        contractInfoOnedayScheduleView.visibility = View.GONE
        when (contractTypeFromModel) {
            0 -> { // oneday
                if (contractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    contractInfoHouseKeepingOnedayScheduleView.setContractInfo(contractInfo, isMatchingContract)
                    contractInfoHouseKeepingOnedayScheduleView.visibility = View.VISIBLE
                } else {
                    contractInfoOnedayScheduleView.setContractInfo(contractInfo, isMatchingContract)
                    contractInfoOnedayScheduleView.visibility = View.VISIBLE
                }
            }
            1 -> { // periodic
                if (contractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    contractInfoHouseKeepingPeriodicScheduleView.setContractInfo(contractInfo, isMatchingContract)
                    contractInfoHouseKeepingPeriodicScheduleView.visibility = View.VISIBLE
                } else {
                    contractInfoPeriodicScheduleView.setContractInfo(contractInfo, isMatchingContract)
                    contractInfoPeriodicScheduleView.visibility = View.VISIBLE
                }
            }
            2 -> { // in-house
                contractInfoInhouseScheduleView.setContractInfo(contractInfo, isMatchingContract)
                contractInfoInhouseScheduleView.visibility = View.VISIBLE
            }
            3 -> { // short term
                contractInfoShortScheduleView.setContractInfo(contractInfo, isMatchingContract)
                contractInfoShortScheduleView.visibility = View.VISIBLE
            }
            4 -> { // urgent
                contractInfoOnedayScheduleView.setContractInfo(contractInfo, isMatchingContract)
                contractInfoOnedayScheduleView.visibility = View.VISIBLE
            }
        }

        // The badge shows for a Seoul care contract or for any Seoul cleaning contract.
        seoulBadge.isVisible = contractInfo.isSeoulContract == 1 || contractInfo.isSeoulCleaning() == 1

        // The address and the detail address are joined with one space.
        contractInfoAddress.text = "${contractInfo.address} ${contractInfo.detailAddress}"

        // House-keeping hides the care-only sections and fills the payment card, floor, price,
        // foreign-sitter and service rows instead.
        if (contractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            //가사 돌봄
            contractInfoChangeTimeTypeContainer.visibility = View.GONE
            workingBoundaryContainer.visibility = View.GONE
            babyContainer.visibility = View.GONE
            provideMealAndRoomContainer.visibility = View.GONE
            etcContainer.visibility = View.GONE
            expectedAmountInfo.visibility = View.GONE

            cleaningServiceBoundaryContainer.visibility = View.VISIBLE
            descriptionContainer.visibility = View.GONE

            //가사 돌봄에 대한 항목들도 추가로 보여줌
            setPaymentCard(contractInfo)    // 결제카드 적용
            // The order matters here. setCleaningServicePriceInfo also writes serviceType and
            // serviceAmount and switches amountInfo against cleaningExpectedAmountInfo, so a later
            // helper must not overwrite those views.
            setFloorOption(contractInfo)    // 층수 적용
            setCleaningServicePriceInfo(contractInfo)    // 가사 돌봄 계약 금액 적용
            setForeignSitterAllowable(contractInfo) // 외국인 체결 가능 여부
            setCleaningService(contractInfo) // 서비스 설명 적용
        } else {
            // The care branch shows the care sections and hides the house-keeping-only containers,
            // including the cleaning price block.
            contractInfoChangeTimeTypeContainer.visibility = View.VISIBLE
            workingBoundaryContainer.visibility = View.VISIBLE
            babyContainer.visibility = View.VISIBLE
            descriptionContainer.visibility = View.VISIBLE
            etcContainer.visibility = View.VISIBLE

            cleaningServiceBoundaryContainer.visibility = View.GONE
            contractInfoFloorOptionContainer.visibility = View.GONE
            cleaningExpectedAmountInfo.visibility = View.GONE

            // setPriceInfo, called below, sets expectedAmountInfo again. For a matched contract it
            // is hidden there, and for an unmatched one it ends up visible, so this line only
            // holds until that call.
            expectedAmountInfo.isVisible = !isMatchingContract && contractInfo.isSeoulContract != 1 && contractInfo.isKBContract() != 1

            // Baby
            contractInfoBabyContainer.apply {
                // The children container is cleared first so that repeated emissions do not stack
                // duplicate child rows.
                removeAllViews()
                // With no children in the list, the container is hidden and a single fallback text
                // from getBabyTextForDetailOfContract is shown in its place.
                if (contractInfo.babies.isNullOrEmpty()) {
                    visibility = View.GONE
                    contractInfoBaby.apply {
                        text = contractInfo.getBabyTextForDetailOfContract()
                        visibility = View.VISIBLE
                    }
                } else {
                    // Each child gets an inflated row with a top margin of 10dp converted to
                    // pixels, except the first, which gets 0. At a density of 3.0 the margin is 30
                    // px.
                    contractInfo.babies?.forEachIndexed { index, baby ->
                        ViewContractInfoBabyItemBinding.inflate(layoutInflater).run {
                            root.layoutParams = LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(0, if (index == 0) 0 else (10 * context.resources.displayMetrics.density).toInt(), 0, 0)
                            }
                            // A sex value of 0 picks ic_baby_boy_normal, and any other value picks
                            // ic_baby_girl_normal.
                            ImageUtils.setImageIntoView(
                                context,
                                if (baby.sex == 0) R.drawable.ic_baby_boy_normal else R.drawable.ic_baby_girl_normal,
                                babyImage
                            )
                            babyInfoText.text = baby.getBabyInfo()
                            this@apply.addView(root)
                        }
                    }
                    visibility = View.VISIBLE
                    contractInfoBaby.visibility = View.GONE
                }
            }
            // An empty or null description shows a fixed placeholder sentence. The view is always
            // made visible here, but the matched-contract block below hides it again.
            contractInfoCaution.apply {
                text = if (contractInfo.description.isNullOrEmpty()) "참고할 내용이 없어요." else contractInfo.description
                visibility = View.VISIBLE
            }

            // Price
            setPriceInfo(contractInfo)

            // MealAndRoom
            setMealAndRoomInfo(contractInfo)

            // change Time Type
            setPossibleTimeChange(contractInfo)

            // etc
            setFeatureList(contractInfo)
            //근무범위
            setWorkingBoundary(contractInfo)

            //Activity(놀이/돌봄)
            if (contractInfo.getContractProductType() != ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                // Products other than the foreign house-keeper product get the care-range title
                // and contents. That product gets a service-range title with the contents hidden.
                contractInfoActivityTitle.text = "원하는 돌봄 범위"
                activityContentsView.visibility = View.VISIBLE
            } else {
                contractInfoActivityTitle.text = "서비스 범위"
                activityContentsView.visibility = View.GONE
            }
        }

        // 신청서 수정 버튼 설정
        if (flags and MODIFY_CONTRACT_INFO != 0) {
            // Seoul cleaning shows the cleaning remove button and hides the caution button. New
            // Seoul cleaning keeps the floor and address editors and labels the button as delete,
            // while original Seoul cleaning hides them and the care button row and labels it as a
            // cancel inquiry.
            if (contractInfo.isSeoulCleaning() == 1) {
                //서울형 가사 돌봄인 경우
                removeCleaningButton.visibility = View.VISIBLE
                contractInfoCautionModify.visibility = View.GONE
                if (contractInfo.isNewSeoulCleaning == 1) {
                    //새로운 서울시 가정형 가사 돌봄인 경우
                    contractInfoPayModify.visibility = View.GONE
                    contractInfoForeignSitterAllowableModify.visibility = View.GONE
                    contractInfoFloorOptionModify.visibility = View.VISIBLE
                    cleaningServiceBoundaryModify.visibility = View.GONE
                    contractInfoAddressModify.visibility = View.VISIBLE
                    removeCleaningButtonText.text = "신청서 지우기"
                } else {
                    contractInfoPayModify.visibility = View.GONE
                    contractInfoForeignSitterAllowableModify.visibility = View.GONE
                    contractInfoFloorOptionModify.visibility = View.GONE
                    cleaningServiceBoundaryModify.visibility = View.GONE
                    contractInfoAddressModify.visibility = View.GONE
                    removeAndSelectButton.visibility = View.GONE
                    removeCleaningButtonText.text = "취소 문의하기"
                }
            } else {
                // Repaid contracts swap the normal remove and select row for the resubscribe row.
                // For non-Seoul cleaning the cleaning remove button is always hidden.
                if (contractInfo.isRePaidContract == true) {
                    removeAndSelectButton.visibility = View.GONE
                    resubscribeRemoveAndSelectButton.visibility = View.VISIBLE
                } else {
                    removeAndSelectButton.visibility = View.VISIBLE
                    resubscribeRemoveAndSelectButton.visibility = View.GONE
                }
                removeCleaningButton.visibility = View.GONE
            }
            // 매칭된 계약이 없는 경우에만 스케줄, 요청사항, 자세한 항목 수정 버튼 설정
            if (contractInfo.status == 0) {
                //스케줄 수정 버튼
                if (contractInfo.getContractProductType() == ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                    // For an unmatched contract the schedule editor is shown, except for the
                    // foreign house-keeper product.
                    contractInfoScheduleModify.visibility = View.GONE
                } else {
                    contractInfoScheduleModify.visibility = View.VISIBLE
                }

                //요청사항 수정 버튼
                if (flags and MODIFY_CONTRACT_LOG != 0) {
                    // In request-log mode (bit 16) only the request container remains, and not for
                    // the foreign house-keeper product. All field editors are hidden here.
                    if (contractInfo.getContractProductType() == ProductInfoModel.ProductType.FOREIGNER_GASA.value ) {
                        requireModifyContainer.visibility = View.GONE
                    } else {
                        requireModifyContainer.visibility = View.VISIBLE
                    }
                    contractInfoAddressModify.visibility = View.GONE
                    contractInfoBabyModify.visibility = View.GONE
                    contractInfoPayModify.visibility = View.GONE
                    contractInfoCautionModify.visibility = View.GONE
                    contractInfoEtcModify.visibility = View.GONE
                    contractInfoActivityModify.visibility = View.GONE
                    contractInfoChangeModify.visibility = View.GONE
                    contractInfoMealAndRoomModify.visibility = View.GONE
                    contractInfoForeignSitterAllowableModify.visibility = View.GONE
                    contractInfoFloorOptionModify.visibility = View.GONE
                    cleaningServiceBoundaryModify.visibility = View.GONE
                } else {
                    //일반적인 계약서 상세 상태일 때
                    requireModifyContainer.visibility = View.VISIBLE
                    // In the normal unmatched layout every field editor is shown. The pay and
                    // activity editors then depend on the product.
                    contractInfoAddressModify.visibility = View.VISIBLE
                    contractInfoBabyModify.visibility = View.VISIBLE
                    contractInfoCautionModify.visibility = View.VISIBLE
                    contractInfoEtcModify.visibility = View.VISIBLE
                    contractInfoActivityModify.visibility = View.VISIBLE
                    contractInfoChangeModify.visibility = View.VISIBLE
                    contractInfoMealAndRoomModify.visibility = View.VISIBLE
                    contractInfoForeignSitterAllowableModify.visibility = View.VISIBLE
                    contractInfoFloorOptionModify.visibility = View.VISIBLE
                    cleaningServiceBoundaryModify.visibility = View.VISIBLE
                    if (contractInfo.getContractProductType() == ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                        contractInfoActivityModify.visibility = View.GONE
                        contractInfoPayModify.visibility = View.GONE
                    } else {
                        contractInfoPayModify.visibility = View.VISIBLE
                        contractInfoActivityModify.visibility = View.VISIBLE
                    }
                }

                // This runs after the log and normal settings, so for Seoul cleaning it wins. It
                // re-shows the request container and re-hides the pay, foreign, boundary and
                // caution editors, even in request-log mode.
                if (contractInfo.isSeoulCleaning() == 1) {
                    //서울형 가사 돌봄인 경우
                    requireModifyContainer.visibility = View.VISIBLE
                    if (contractInfo.isNewSeoulCleaning == 1) {
                        //새로운 서울시 가정형 가사 돌봄인 경우
                        contractInfoPayModify.visibility = View.GONE
                        contractInfoForeignSitterAllowableModify.visibility = View.GONE
                        contractInfoFloorOptionModify.visibility = View.VISIBLE
                        cleaningServiceBoundaryModify.visibility = View.GONE
                        contractInfoAddressModify.visibility = View.VISIBLE
                        contractInfoCautionModify.visibility = View.GONE
                        removeCleaningButtonText.text = "신청서 지우기"
                    } else {
                        contractInfoPayModify.visibility = View.GONE
                        contractInfoForeignSitterAllowableModify.visibility = View.GONE
                        contractInfoFloorOptionModify.visibility = View.GONE
                        cleaningServiceBoundaryModify.visibility = View.GONE
                        contractInfoAddressModify.visibility = View.GONE
                        contractInfoCautionModify.visibility = View.GONE
                        removeCleaningButtonText.text = "취소 문의하기"
                    }
                }
            } else {
                //매칭된 계약이 있는 경우
                requireModifyContainer.visibility = View.GONE
                // Once a sitter is matched, or the contract is cancelled (status < 0), every
                // editor, the caution text and every remove or select row is hidden.
                contractInfoScheduleModify.visibility = View.GONE
                contractInfoAddressModify.visibility = View.GONE
                contractInfoBabyModify.visibility = View.GONE
                contractInfoPayModify.visibility = View.GONE
                contractInfoCautionModify.visibility = View.GONE
                contractInfoEtcModify.visibility = View.GONE
                contractInfoCaution.visibility = View.GONE
                removeAndSelectButton.visibility = View.GONE
                resubscribeRemoveAndSelectButton.visibility = View.GONE
                contractInfoActivityModify.visibility = View.GONE
                contractInfoChangeModify.visibility = View.GONE
                contractInfoMealAndRoomModify.visibility = View.GONE
                contractInfoForeignSitterAllowableModify.visibility = View.GONE
                contractInfoFloorOptionModify.visibility = View.GONE
                cleaningServiceBoundaryModify.visibility = View.GONE
                removeCleaningButton.visibility = View.GONE
            }
        }

        // 결제 진행 가능한 경우
        if (flags and CONTRACT_PAYMENT_ACCESSIBLE != 0) {
            // The payment flow needs the candidate index from the second launcher. Without it
            // onError closes the screen and the rest of this method, including the padding update,
            // is skipped.
            if (contractCandidateIdx == -1) {
                onError()
                return
            }

            // House-keeping asks only for payment. Care contracts also ask for a contract
            // signature, and the button text below follows the same split.
            contractInfoTitle.text = if (contractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                "신청서 내용을 확인 후\n결제를 완료해 주세요."
            } else {
                "신청서 내용을 확인 후\n계약서 서명 및 결제를 완료해 주세요."
            }
            // This is the only place the payment button gets its listener. That is why onCreate
            // does not wire contractPaymentNextButton.
            contractPaymentNextButton.apply {
                setOnClickListener(this@ContractInfoForParentsActivity)
                text = if (contractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    "결제"
                } else {
                    "계약서 서명 및 결제"
                }
                visibility = View.VISIBLE
            }
        }

        // The sitter and resubscribe views are only set up outside the payment flow. With the
        // payment bit set they keep their layout defaults.
        if (flags and CONTRACT_PAYMENT_ACCESSIBLE == 0) {
            // 돌보미 정보 세팅
            if (contractInfo.status > 0) {
                matchedContainer.visibility = View.VISIBLE
                selectedSitterContainer.visibility = View.VISIBLE

                // 추가/단축 근무 내역
                additionalShortcutButtonText.text = if (contractInfo.getContractProductType() != ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                    "추가∙단축 근무 내역"
                } else {"출퇴근 확인"}

                // 선택한 돌보미
                val selectedSitter = contractInfo.selectedSitterInfo
                // A matched contract with no selected sitter shows a default icon and a
                // withdrawn-sitter label. The name is set selected, which for a TextView enables
                // marquee scrolling when it is configured for it.
                if (selectedSitter == null) {
                    sitterInfoProfile.setImageResource(R.drawable.ic_sitter_normal)
                    sitterName.run {
                        isSelected = true
                        text = "탈퇴한 선생님"
                    }
                } else {
                    // The thumbnail may be null. What happens then is left to ImageUtils.
                    ImageUtils.setImageIntoView(this@ContractInfoForParentsActivity, selectedSitter.profileImage?.thumbnailUri, sitterInfoProfile)
                    sitterName.run {
                        isSelected = true
                        text = "${selectedSitter.name} 선생님"
                    }
                }
            } else {
                matchedContainer.visibility = View.GONE
                selectedSitterContainer.visibility = View.GONE
                // The status <= 0 part always holds inside this else. The resubscribe section only
                // depends on isRePaidContract being true.
                if (contractInfo.status <= 0 && contractInfo.isRePaidContract == true) {
                    val sitter = contractInfo.relatedContractSitterInfo
                    // The default icon is set first so that it stays in place when the sitter is
                    // null, and until the thumbnail loads otherwise.
                    resubscribeSitterImage.setImageResource(R.drawable.ic_sitter_normal)
                    if (sitter == null) {
                        resubscribeSitterName.text = "탈퇴한 선생님"
                    } else {
                        ImageUtils.setImageIntoView(
                            this@ContractInfoForParentsActivity,
                            sitter.profileImage?.thumbnailUri,
                            resubscribeSitterImage
                        )
                        resubscribeSitterName.text = "${sitter.name} 선생님"
                    }
                    resubscribeSitterContainer.visibility = View.VISIBLE
                    resubscribeRemoveAndSelectButton.visibility = View.VISIBLE
                } else {
                    resubscribeSitterContainer.visibility = View.GONE
                    resubscribeRemoveAndSelectButton.visibility = View.GONE
                }
            }
        }

        // A cancelled contract still renders fully. The notice then closes the screen when the
        // user dismisses it.
        if (contractInfo.status < 0) {
            showNoticeDialog("이미 매칭이 취소된 신청서예요.") {
                finish()
            }
        }
        // This must run after every visibility change above, because it picks the visible bottom
        // view and measures its height.
        adjustBottomPadding() // 하단 여백 재설정
    }

    // The private helpers that fill the payment card, floor option, cleaning service and price views
    // of the contract info screen.
    private fun setForeignSitterAllowable(
        contractInfoModel: ContractInfoModel
    ) {
        // With no cleaning option, the text is left untouched and keeps whatever the layout or an
        // earlier emission set.
        val cleaningServiceOption = contractInfoModel.cleaningServiceOption ?: run {
            return
        }

        bind.contractInfoForeignSitterAllowable.text =
            if (cleaningServiceOption.isForeignerAllowable == 1) "외국인 가사관리사 가능" else "한국인 가사관리사만 가능"
    }

    private fun setPaymentCard(
        contractInfoModel: ContractInfoModel
    ) {
        // The card row is hidden when there is no card or when the contract is matched. In those
        // cases the card cannot be changed from here.
        val paymentCardInfo = contractInfoModel.paymentCard ?: run {
            bind.paymentCardContainer.visibility = View.GONE
            return
        }

        if (contractInfoModel.status > 0) {
            bind.paymentCardContainer.visibility = View.GONE
            return
        }

        // A non-empty nickname is appended after two spaces, and only the nickname part gets the
        // #333333 regular style. Otherwise the text is the name plus the last card number in
        // parentheses.
        bind.paymentCardInfoName.text =
            if (paymentCardInfo.nickName?.isNotEmpty() == true) {
                StringUtils.setTextStyle(
                    this,
                    "${paymentCardInfo.name}(${paymentCardInfo.lastCardNumber})  ${paymentCardInfo.nickName}",
                    paymentCardInfo.nickName,
                    "#333333",
                    R.font.noto_sans_regular,
                    null
                )
            } else "${paymentCardInfo.name}(${paymentCardInfo.lastCardNumber})"
        bind.paymentCardContainer.visibility = View.VISIBLE
    }

    private fun setFloorOption(
        contractInfoModel: ContractInfoModel
    ) {
        // Original Seoul cleaning never shows the floor row. With no cleaning option the method
        // returns without touching the container's visibility.
        if (contractInfoModel.isOriginalSeoulCleaning == 1) {
            bind.contractInfoFloorOptionContainer.visibility = View.GONE
            return
        }

        val cleaningServiceOption = contractInfoModel.cleaningServiceOption ?: run {
            return
        }

        // The service time is turned into a duration string and wrapped in parentheses. The label
        // depends on whether the contract is Seoul cleaning, and that part is emphasized under the
        // floor area name.
        val serviceTime = DateUtils.getHowManyTime(cleaningServiceOption.convertServiceTimeToMils())
            .let { if (contractInfoModel.isSeoulCleaning() == 1) "(기본 가사 $it)" else "(기본 청소 $it)" }

        bind.contractInfoFloorOption.text = TextStyleBuilder(this)
            .setText("${cleaningServiceOption.floorAreaOptionName}\n$serviceTime")
            .setEmphasizedText(serviceTime)
            .setTypeFace(R.font.noto_sans_regular)
            .setTextSize(13)
            .getText()

        // A null pay shows a negotiable-price label. Otherwise the base price is shown with a won
        // mark.
        bind.contractInfoFloorOptionPrice.text = cleaningServiceOption.pay?.let {
            "기본 ${it.toString().setKoreanWonMark()}원"
        } ?: run {
            "금액 협의"
        }

        bind.contractInfoFloorOptionContainer.visibility = View.VISIBLE
    }

    private fun setCleaningService(
        contractInfoModel: ContractInfoModel
    ) {
        // Duplicate extra services are removed by idx while keeping the first occurrence and the
        // list order. For example, entries with idx 1, 2 and 1 reduce to the first 1 and the 2.
        val cleaningServiceOption = contractInfoModel.cleaningServiceOption
        val uniqueExtraCleaningServices = contractInfoModel.extraCleaningServices?.let { extras ->
            val seenIds = mutableSetOf<Int?>()
            extras.filter { seenIds.add(it.idx) }
        }
        // The extra-service names are listed only when a cleaning option exists. The manual button
        // below depends only on whether any extras exist.
        bind.cleaningContentsView.text =
            if (cleaningServiceOption != null && !uniqueExtraCleaningServices.isNullOrEmpty()) {
                "기본 청소 및 추가 청소(${uniqueExtraCleaningServices.joinToString(", ") { it.name }})"
            } else {
                "기본 청소"
            }

        bind.showExtraCleaningManual.visibility =
            if (uniqueExtraCleaningServices.isNullOrEmpty()) View.GONE
            else View.VISIBLE
    }

    private fun setCleaningServicePriceInfo(
        contractInfoModel: ContractInfoModel
    ) {
        val cleaningServiceOption = contractInfoModel.cleaningServiceOption ?: run {
            return
        }
        // Only periodic contracts (type 1) multiply by netWorkingDays, and every other type counts
        // once.
        val cleanCount = if (contractInfoModel.getType() == 1) {
            cleaningServiceOption.netWorkingDays
        } else 1
        // The premium helper follows the same rule as care contracts in setPriceInfo. It is shown
        // when the contract is not repaid, the type is not 2, and the first product allows
        // premium.
        val shouldShowPremium = contractInfoModel.isRePaidContract != true &&
            contractInfoModel.getType() != 2 &&
            (contractInfoModel.productInfoModel?.firstOrNull()?.isPremiumAvailable ?: false)
        bind.cleaningExpectedPremiumHelperContainer.visibility =
            if (shouldShowPremium) View.VISIBLE else View.GONE
        bind.cleaningOriginalExpectedTitle.text = "${cleaningServiceOption.floorAreaOptionName} × ${cleanCount}회"
        // The base cleaning amount is pay times cleanCount, and a null pay gives 0. For example, a
        // pay of 50000 with 4 working days shows 200000 won.
        bind.cleaningOriginalExpectedAmount.text = "${(cleaningServiceOption.pay
            ?.let { it * cleanCount } ?: run { 0L }).toString().setKoreanWonMark()}원"

        if (contractInfoModel.extraCleaningServices.isNullOrEmpty()) {
            bind.cleaningExtraCleaningContainer.visibility = View.GONE
        } else {
            bind.cleaningExtraCleaningContainer.visibility = View.VISIBLE
            bind.cleaningExtraCleaningList.removeAllViews()
            // The extras are grouped by idx to count repeats and then walked once per distinct idx
            // in order. A card shows the total as payPerUnit × quantity × count, using the first
            // entry's unit and quantity. For example, 10000 × 2 × 3 occurrences gives 60000.
            contractInfoModel.extraCleaningServices?.groupBy { it.idx }?.let { groupedServices ->
                contractInfoModel.extraCleaningServices
                    ?.distinctBy { it.idx }
                    ?.forEachIndexed { index, digServiceInfo ->
                        groupedServices[digServiceInfo.idx]?.let { groupedService ->
                            val count = groupedService.size //총 횟수

                            // Each card is inflated with the list as parent and attachToParent
                            // false. Its root then has MarginLayoutParams that can be adjusted
                            // before addView.
                            val extraCleaningCardView = ViewContractInfoExtraCleaningServiceBinding.inflate(
                                layoutInflater, bind.cleaningExtraCleaningList, false
                            )

                            // Cards after the first get a 4dp top margin, and the first keeps its
                            // inflated margins.
                            if (index > 0) {
                                extraCleaningCardView.root.layoutParams =
                                    (extraCleaningCardView.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                        this.setMargins(
                                            0,
                                            CommonUtils.getDp(4).toInt(),
                                            0,
                                            0
                                        )
                                    }
                            }

                            extraCleaningCardView.title.text = "∙${digServiceInfo.name} (총 ${count}회)"
                            extraCleaningCardView.amount.text =
                                ((digServiceInfo.payPerUnit?.times(digServiceInfo.quantity)?.times(count)
                                    ?: 0L)).toString()
                                    .setKoreanWonMark() + "원"

                            bind.cleaningExtraCleaningList.addView(extraCleaningCardView.root)
                        }
                    }
            }
        }

        // The alternate coupon applies only when foreigners are allowed, flag bit 8 is set and
        // sitterNationality is 1. Every other combination uses the regular coupon.
        val couponInfo = if (cleaningServiceOption.isForeignerAllowable == 1) {
            if (flags and 8 != 0 && sitterNationality == 1) {
                contractInfoModel.salesInfo?.couponInfoForeKoreanSitter
            } else {
                contractInfoModel.salesInfo?.couponInfo
            }
        } else contractInfoModel.salesInfo?.couponInfo

        // The discount amount follows the same rule as the coupon choice. A missing salesInfo
        // gives 0.
        val discountPrice = if (cleaningServiceOption.isForeignerAllowable == 1) {
            if (flags and 8 != 0 && sitterNationality == 1) {
                contractInfoModel.salesInfo?.salesPriceForeKoreanSitter ?: 0
            } else contractInfoModel.salesInfo?.salesPrice ?: 0
        } else contractInfoModel.salesInfo?.salesPrice ?: 0

        // Coupon rows show only for a non-null coupon on contracts that are neither Seoul nor KB.
        // Category 0 shows no percentage, and any other category shows the coupon's price as a
        // percentage.
        if (couponInfo != null
            && contractInfoModel.isSeoulContract != 1
            && contractInfoModel.isKBContract() != 1) {
            bind.cleaningDiscountExpectedTitle.text =
                if (couponInfo.couponCategory == 0) "- 보유쿠폰 할인" else "- 보유쿠폰 할인 ${couponInfo.price}%"
            bind.cleaningDiscountExpectedAmount.text = "-${discountPrice.toString().setKoreanWonMark()}원"

            // The shown expiry is one day before the coupon's expireDate, because 86,400,000 ms
            // are subtracted.
            val revisedDate = DateUtils.getTimeStampFromDate(couponInfo.expireDate) - (60 * 60 * 1000 * 24)
            bind.cleaningDiscountExpectedSecondTitle.text = "${DateUtils.getDateWithFormat(revisedDate, "yyyy.MM.dd 까지")}"

            bind.cleaningDiscountExpectedTitle.visibility = View.VISIBLE
            bind.cleaningDiscountExpectedAmount.visibility = View.VISIBLE
            bind.cleaningDiscountExpectedSecondTitle.visibility = View.VISIBLE
        } else {
            bind.cleaningDiscountExpectedTitle.visibility = View.GONE
            bind.cleaningDiscountExpectedAmount.visibility = View.GONE
            bind.cleaningDiscountExpectedSecondTitle.visibility = View.GONE
        }

        // The difference row appears when foreigners are allowed and the two expected pays differ,
        // except in the payment flow with sitterNationality 1. It shows the absolute difference,
        // so the order of the two pays does not matter.
        if (
            cleaningServiceOption.isForeignerAllowable == 1
            && (contractInfoModel.expectedPay != contractInfoModel.expectedPayForForeignSitter)
        ) {
            if (flags and 8 != 0 && sitterNationality == 1) {
                bind.cleaningForeignerDiscountExpectedTitle.visibility = View.GONE
                bind.cleaningForeignerDiscountExpectedAmount.visibility = View.GONE
            } else {
                bind.cleaningForeignerDiscountExpectedTitle.visibility = View.VISIBLE
                bind.cleaningForeignerDiscountExpectedAmount.visibility = View.VISIBLE
                bind.cleaningForeignerDiscountExpectedAmount.text =
                    "-${(kotlin.math.abs(contractInfoModel.expectedPay - contractInfoModel.expectedPayForForeignSitter)).toString().setKoreanWonMark()}원"
            }
        } else {
            bind.cleaningForeignerDiscountExpectedTitle.visibility = View.GONE
            bind.cleaningForeignerDiscountExpectedAmount.visibility = View.GONE
        }

        // The base is expectedPayForForeignSitter unless the alternate case holds, and the
        // discount is subtracted and the result floored at 0. For example, expected pays of 100000
        // and 90000 with a 5000 discount give 85000, or 95000 in the alternate case.
        val finalAmount = ((if (
            cleaningServiceOption.isForeignerAllowable == 1
            && (contractInfoModel.expectedPay != contractInfoModel.expectedPayForForeignSitter)
        ) {
            if (flags and 8 != 0 && sitterNationality == 1)
                contractInfoModel.expectedPay
            else contractInfoModel.expectedPayForForeignSitter
        } else contractInfoModel.expectedPay) - discountPrice).coerceAtLeast(0L)
        bind.cleaningFinalExpectedAmount.text = "${finalAmount.toString().setKoreanWonMark()}원"

        // A null base pay shows a negotiable-price label instead of the computed final amount.
        val pay = cleaningServiceOption.pay?.let { "${finalAmount.toString().setKoreanWonMark()}원" } ?: "금액 협의"

        bind.serviceType.text = "청소 서비스"
        // Original Seoul cleaning shows no amount in the contracted-service row.
        bind.serviceAmount.text = if (contractInfoModel.isOriginalSeoulCleaning == 1) "" else pay
        bind.cleaningServiceExpectedType.text = "청소 서비스"
        bind.cleaningServiceExpectedAmount.text = pay

        // The expected breakdown shows only for an unmatched contract with a known pay that is not
        // original Seoul cleaning. Otherwise the plain amount row is used.
        if (contractInfoModel.status <= 0 && cleaningServiceOption.pay != null && contractInfoModel.isOriginalSeoulCleaning != 1) {
            bind.amountInfo.visibility = View.GONE
            bind.cleaningExpectedAmountInfo.visibility = View.VISIBLE
        } else {
            bind.amountInfo.visibility = View.VISIBLE
            bind.cleaningExpectedAmountInfo.visibility = View.GONE
        }
    }

    // 서비스 금액 정보 셋팅
    private fun setPriceInfo(contractInfo: ContractInfoModel){
        // The first product names the service, and a missing product falls back to a default
        // basic-care name.
        val productInfo = contractInfo.productInfoModel?.firstOrNull()
        val productName = productInfo?.productName ?: "돌봄 기본형"
        // A contract counts as hourly when payPerMonth is null or 0, and monthly otherwise. This
        // choice decides both the amount label and the breakdown title below.
        val isHourPaying = contractInfo.payPerMonth == null || contractInfo.payPerMonth == 0
        val expectedAmount = if (isHourPaying) "시급 ${StringUtils.setKoreanWonMark(contractInfo.payPerHour.toString())}원" else "월급 ${StringUtils.setKoreanWonMark(contractInfo.payPerMonth.toString())}원"

        // 계약중인 서비스 정보
        bind.serviceType.text = productName
        bind.serviceAmount.text = expectedAmount

        //생기부 프리미엄 노출
        bind.expectedPremiumHelperContainer.isVisible = contractInfo.isRePaidContract != true &&
                contractInfo.getType() != 2 &&
                productInfo?.isPremiumAvailable == true

        // 계약이 끝난 후 돌볼금액 정보 조회
        if(contractInfo.status > 0){
            // A matched contract shows only the contracted amount and returns before any
            // expected-amount rows are computed.
            bind.amountInfo.isVisible = true
            bind.expectedAmountInfo.isVisible = false
            return
        }

        // From here on the contract is unmatched and the expected breakdown is built.
        bind.amountInfo.isVisible = false

        // 계약 예정 상태
        //1. 서비스 정보 노출
        bind.serviceExpectedType.text = productName
        bind.serviceExpectedAmount.text = expectedAmount

        // 할인 금액 총합
        val totalDiscount = contractInfo.salesInfo?.salesPrice ?: 0

        // 4. 보유쿠폰 할인 expectedCouponInfoGroup
        if(contractInfo.salesInfo != null &&
            !(contractInfo.isSeoulContract == 1) &&
            !(contractInfo.isKBContract() == 1) &&
            contractInfo.getContractProductType() != ProductInfoModel.ProductType.FOREIGNER_GASA.value){

            // The double-bang is backed by the salesInfo null check in the if condition. Both
            // coupon categories take the category-0 title or the percentage title from
            // couponInfo.price.
            val couponInfo = contractInfo.salesInfo!!.couponInfo
            if(couponInfo.couponCategory == 0){
                bind.discountExpectedTitle.text = "- 보유쿠폰 할인"
            } else {
                bind.discountExpectedTitle.text = "- 보유쿠폰 할인 ${couponInfo.price}%"
            }

            // 만료일 하루 전 날짜를 표시
            val calendar = DateUtils.getTimeStampFromDate(couponInfo.expireDate) - (24*60*60*1000)
            // As in the cleaning price rows, the shown date is one day before expireDate.
            val date = DateUtils.getDateWithFormat(calendar,"yyyy.MM.dd 까지")
            bind.discountExpectedAmount.text = "-${StringUtils.setKoreanWonMark(totalDiscount.toString())}원"
            bind.discountExpectedSecondTitle.text = date

            bind.expectedCouponInfoGroup.isVisible = true
        } else {
            bind.expectedCouponInfoGroup.isVisible = false
        }

        // Types 0 and 4 derive the hours from the start and end dates. Other types use the stored
        // totalLorneraTime.
        val totalTime = if (contractInfo.getType() == 0 || contractInfo.getType() == 4) {
            // Types 0 and 4 work out the hours from the start and end dates. Other types use the
            // stored totalLorneraTime, and the result feeds both the title and the cost.
            DateUtils.getHowManyTimeForLorneraTimes(contractInfo.startDate, contractInfo.endDate)
        } else {
            contractInfo.totalLorneraTime
        }

        // 1. 서비스 금액 상태로 title 설정
        bind.originalExpectedTitle.text = if(isHourPaying) TextStyleBuilder(this)
            .setText("시급 ${StringUtils.setKoreanWonMark(contractInfo.payPerHour.toString())}원 " +
                    " X ${DateUtils.getHowManyTime(totalTime)}")
            .setEmphasizedText("X")
            .setTypeFace(R.font.noto_sans_medium)
            .text else "월급 ${StringUtils.setKoreanWonMark(contractInfo.payPerMonth.toString())}원"

        // 2. 휴무일 정보
        contractInfo.workingExceptDayList?.let {
            // The days-off line appears only for monthly pay with a non-empty exception list. A
            // null list hides it as well.
            if(!isHourPaying && it.isNotEmpty()){
                bind.originalExpectedSecondTitle.text = "- 휴무일 ${contractInfo.workingExceptDayList!!.size}일"
                bind.originalExpectedSecondTitle.isVisible = true
            } else {
                bind.originalExpectedSecondTitle.isVisible = false
            }
        } ?: run {
            bind.originalExpectedSecondTitle.isVisible = false
        }



        // 3. 서비스 및 휴무일 별 금액
        val totalCost = if (contractInfo.getType() == 0 || contractInfo.getType() == 4) {
            (contractInfo.payPerHour * totalTime)
        } else {
            // For types 0 and 4 the cost is payPerHour times the derived time. Other types use the
            // stored totalCost, and both are converted with toInt().
            contractInfo.totalCost
        }.toInt()

        bind.originalExpectedAmount.text = "${StringUtils.setKoreanWonMark(totalCost.toString())}원"

        // The discount is subtracted only for contracts that are not Seoul, not KB and not the
        // foreign house-keeper product, the same cases in which the coupon rows appear.
        val finalAmount = if (!(contractInfo.isSeoulContract == 1) && !(contractInfo.isKBContract() == 1) && contractInfo.getContractProductType() != ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
            totalCost - totalDiscount
        } else{
            totalCost
        }

        // A discount larger than the cost clamps the shown final amount to 0.
        val cleanFinalAmount = if(finalAmount < 0) 0 else finalAmount
        bind.finalExpectedAmount.text = "= ${StringUtils.setKoreanWonMark(cleanFinalAmount.toString())}원"

        bind.expectedAmountInfo.isVisible = true
    }

    /**
     * The meal and room section exists only for type 2. A null meal flag counts as 0, which shows
     * the no-meal text and the gray icon.
     */
    private fun setMealAndRoomInfo(contractInfo: ContractInfoModel){
        if(contractInfo.getType() == 2){
            bind.provideMealText.apply {
                text = if(contractInfo.isInhouseProvieMeal ?: 0 == 0){
                    "식사를 제공하지 않아요"
                } else {
                    "식사를 제공해요"
                }
                setDrawable(
                    if(contractInfo.isInhouseProvieMeal ?: 0 == 0) R.drawable.ic_provide_meal_gray else R.drawable.ic_provide_meal_color,
                    0, 0, 0
                )
            }

            bind.provideRoomText.text = if(contractInfo.inhouseProvieSleepRoomText.isNullOrEmpty()){
                "설명이 등록되어 있지 않아요."
            } else {
                contractInfo.inhouseProvieSleepRoomText
            }

            bind.provideMealAndRoomContainer.isVisible = true
        } else {
            bind.provideMealAndRoomContainer.isVisible = false
        }
    }

    /**
     * The time-change section is hidden for type 4 and for the foreign house-keeper product. For
     * other contracts a null code counts as 0.
     */
    private fun setPossibleTimeChange(contractInfo: ContractInfoModel){
        if (contractInfo.getType() == 4 || contractInfo.getContractProductType() == ProductInfoModel.ProductType.FOREIGNER_GASA.value){
            bind.contractInfoChangeTimeTypeContainer.isVisible = false
            return
        }

        bind.contractInfoChangeTimeTypeContainer.isVisible = true
        // The codes 0 to 3 choose the text of the two lines. The start-date line is hidden for
        // type 0 in every case, and codes outside 0 to 3 hide both lines.
        when(contractInfo.contractPossibleChangeTimeType ?: 0){
            0 -> {
                // 시작일 조율 불가능, 근무 시간 조율 불가능
                bind.contractInfoTimeChangeFirst.isVisible = contractInfo.getType() != 0
                bind.contractInfoTimeChangeFirst.text = "• 시작일 조율 불가능"
                bind.contractInfoTimeChangeSecond.isVisible = true
                bind.contractInfoTimeChangeSecond.text = "• 근무시간 조율 불가능"
            }
            1 -> {
                // 시작일 조율 가능, 근무 시간 조율 불가능
                bind.contractInfoTimeChangeFirst.isVisible = contractInfo.getType() != 0
                bind.contractInfoTimeChangeFirst.text = "• 시작일 조율 가능"
                bind.contractInfoTimeChangeSecond.isVisible = true
                bind.contractInfoTimeChangeSecond.text = "• 근무시간 조율 불가능"
            }
            2 -> {
                // 시작일 조율 불가능, 근무 시간 조율 가능
                bind.contractInfoTimeChangeFirst.isVisible = contractInfo.getType() != 0
                bind.contractInfoTimeChangeFirst.text = "• 시작일 조율 불가능"
                bind.contractInfoTimeChangeSecond.isVisible = true
                bind.contractInfoTimeChangeSecond.text = "• 근무시간 조율 가능"
            }
            3 -> {
                // 시작일 조율 가능, 근무 시간 조율 가능
                bind.contractInfoTimeChangeFirst.isVisible = contractInfo.getType() != 0
                bind.contractInfoTimeChangeFirst.text = "• 시작일 조율 가능"
                bind.contractInfoTimeChangeSecond.isVisible = true
                bind.contractInfoTimeChangeSecond.text = "• 근무시간 조율 가능"
            }
            else -> {
                // 알 수 없는 값이면 조율 정보 숨김
                bind.contractInfoTimeChangeFirst.isVisible = false
                bind.contractInfoTimeChangeSecond.isVisible = false
            }
        }

    }

    /**
     * The boundary view is shown and filled only when the list is non-null and non-empty.
     */
    private fun setWorkingBoundary(contractInfo: ContractInfoModel){
        contractInfo.workingBoundaryInfo?.let {
            if(it.isNotEmpty()){
                bind.workingBoundaryInfoView.isVisible = true
                bind.workingBoundaryInfoView.setWorkingBoundaryInfo(it)
            } else {
                bind.workingBoundaryInfoView.isVisible = false
            }
        } ?: run {
            bind.workingBoundaryInfoView.isVisible = false
        }
    }



    /**
     * The container is cleared first, and then the CCTV, pet and sub-partner rows are always added
     * in that order.
     */
    private fun setFeatureList(contractInfo: ContractInfoModel){
        bind.featureListContainerView.removeAllViews()

        // This is a local helper that inflates one feature row with its icon and title.
        fun createFeatureListItem(@DrawableRes icon: Int, title: String): View{
            return ViewContractInfoFeatureBinding.inflate(layoutInflater).apply {
                textView.text = title
                imageView.setImageResource(icon)
            }.root
        }

//         돌봄홈 가정 CCTV 등 특징
        val horizontalMargin = (16 * resources.displayMetrics.density).toInt()

        // 가정 CCTV
        val cctvFeatureView = if (contractInfo.isCCCTVinstalled == 1){
            createFeatureListItem(R.drawable.ic_contract_info_cctv, "CCTV 있음")
        } else {
            createFeatureListItem(R.drawable.ic_contract_info_cctv_none, "CCTV 없음")
        }
        // The first row is added without explicit params, so it has no top margin. The later rows
        // get the 16dp margin.
        bind.featureListContainerView.addView(cctvFeatureView)

        val petFeatureView = if (contractInfo.isPetInHouse == 1){
            createFeatureListItem(R.drawable.ic_contract_info_pet, "반려 동물 있음")
        } else {
            createFeatureListItem(R.drawable.ic_contract_info_pet_none, "반려 동물 없음")
        }
        bind.featureListContainerView.addView(
            petFeatureView, LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = horizontalMargin
            }
        )

        // Sub-partners are listed by their partnerCategory values joined with commas, not by name.
        val subPartnerFeatureView = if (contractInfo.subPartnerList?.isNotEmpty() == true){
            createFeatureListItem(
                R.drawable.ic_contract_info_other,
                "돌봄 중 보조 양육자 같이(${contractInfo.subPartnerList?.joinToString(separator = ",") { 
                    it.partnerCategory.toString()
                }}) 있음"
            )
        } else {
            createFeatureListItem(R.drawable.ic_contract_info_other_none, "돌봄 중 보조 양육자 없음")
        }
        bind.featureListContainerView.addView(
            subPartnerFeatureView, LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = horizontalMargin
            }
        )
    }

    /**
     * The progress dialog is always dismissed first. A null message goes straight to the applicant
     * list.
     */
    private fun handleMatchingUnavailableMessage(resCode: Int, message: UnavailableMessage?) {
        removeProgressDialog()

        // navigate opens the applicant list for the currently loaded contract. It does nothing if
        // the contract became null.
        val navigate = {
            viewModel.contractInfo.value?.run {
                ContractApplicantInfoActivity.startActivity(this@ContractInfoForParentsActivity, this.idx, this.getType())
            }
        }

        if (message == null) {
            navigate()
            return
        }

        val boldedMessage = message.getBoldedText(this)
        // A code of 0 with an alert-type message only informs the user. Other message types ask
        // for confirmation, and choice 0 continues. Any non-zero code ignores the message and
        // points the user to the Play Store.
        if (resCode == 0) {
            if (message.type == "alert") {
                showNoticeDialog(boldedMessage)
            } else {
                CheckActionDialogFragment.newInstance(
                    notice = boldedMessage,
                    completion = { selected ->
                        if (selected == 0) {
                            navigate()
                        }
                    }
                ).show(supportFragmentManager, null)
            }
        } else {
            NoticeDialogFragment.newInstance(
                message = getString(R.string.notice_for_not_latest_app_version),
                completion = {
                    CommonUtils.movePlayStoreApp(this)
                }
            ).show(supportFragmentManager, null)
        }
    }

    // Pads the scroll content by the height of the visible bottom view so it is not covered.
    private fun adjustBottomPadding() {
        // The first visible view in this order becomes the padding anchor. With none visible, the
        // padding is reset to 0.
        val anchor = when {
            bind.contractPaymentNextButton.visibility == View.VISIBLE -> bind.contractPaymentNextButton
            bind.removeCleaningButton.visibility == View.VISIBLE -> bind.removeCleaningButton
            bind.removeAndSelectButton.visibility == View.VISIBLE -> bind.removeAndSelectButton
            bind.resubscribeRemoveAndSelectButton.visibility == View.VISIBLE -> bind.resubscribeRemoveAndSelectButton
            bind.matchedContainer.visibility == View.VISIBLE -> bind.matchedContainer
            else -> null
        }

        if (anchor == null) {
            bind.scrollInnerView.setPadding(0, 0, 0, 0)
            return
        }

        // When the anchor is not yet measured, a one-shot layout listener removes itself and
        // applies the padding after layout. For example, an anchor 150 px tall gets a bottom
        // padding of 150 + 40dp in pixels.
        if (anchor.isLaidOut && !anchor.isLayoutRequested) {
            val bottomPadding = anchor.height + 40.dp
            bind.scrollInnerView.setPadding(0, 0, 0, bottomPadding.toInt())
        } else {
            anchor.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val bottomPadding = v.height + 40.dp
                    bind.scrollInnerView.setPadding(0, 0, 0, bottomPadding.toInt())
                }
            })
        }
    }

    /**
     * The dialog opens only for a non-empty array. New Seoul cleaning uses manual type 2, and
     * everything else, including a missing contract, uses type 0.
     */
    private fun handleBasicManuals(cleaningServiceManualInfoSet: Array<CleaningServiceManualInfo>?) {
        removeProgressDialog()
        cleaningServiceManualInfoSet?.let { manuals ->
            if (manuals.isNotEmpty()) {
                val manualType = viewModel.contractInfo.value?.run {
                    if (isNewSeoulCleaning == 1) 2
                    else 0
                } ?: 0
                HouseKeepingCleaningManualDialog
                    .newInstance(manualType, manuals)
                    .show(supportFragmentManager, null)
            }
        }
    }

    private fun handleExtraManuals(cleaningServiceManualInfoSet: Array<CleaningServiceManualInfo>?) {
        removeProgressDialog()
        cleaningServiceManualInfoSet?.let { manuals ->
            if (manuals.isNotEmpty()) {
                HouseKeepingCleaningManualDialog
                    .newInstance(1, manuals)
                    .show(supportFragmentManager, null)
            }
        }
    }

    /**
     * An empty or null list only dismisses the progress dialog. Otherwise a new selector opens,
     * showing the contract's current card and calling back into this activity.
     */
    private fun handleCardList(cards: Array<PaymentCardModel>?) {
        removeProgressDialog()
        cards?.let { list ->
            if (list.isNotEmpty()) {
                val currentList = viewModel.cardList.value
                val currentCard = viewModel.contractInfo.value?.paymentCard
                paymentCardSelectorDialogFragment =
                    PaymentCardSelectorDialogFragment.newInstance(currentList, currentCard).apply {
                        listener = this@ContractInfoForParentsActivity
                    }
                paymentCardSelectorDialogFragment!!.show(supportFragmentManager, null)
            }
        }
    }

    /**
     * A null or non-zero code is a failure. Success keeps the progress dialog up and refetches,
     * and setDefaultLayout dismisses it when the new contract arrives.
     */
    private fun handleChangePaymentCardResult(resCode: Int?) {
        if (resCode == null || resCode != 0) {
            removeProgressDialog()
            showNoticeDialog("카드 변경에 실패했어요.")
            return
        }

        if (contractType == 0 || contractType == 4) {
            viewModel.getContractOneDayInfo(contractIdx)
        } else {
            viewModel.getContractInfo(contractIdx)
        }
    }

    /**
     * This is called by the selector. The change is keyed by the chosen card's customerUid, and
     * its result comes back through the changePaymentCardResult observer.
     */
    override fun onChangePaymentCard(paymentCard: PaymentCardModel) {
        executeProgressDialog()
        viewModel.changePaymentCard(contractIdx, paymentCard.customerUid)
    }

    /**
     * The card list screen is started for a result with ADD_CARD_REQUEST_CODE. On success,
     * onActivityResult reloads the cards.
     */
    override fun onClickAddPaymentCard() {
        AnkoInternals.internalStartActivityForResult(this, PaymentCardListActivity::class.java, AppConstnats.ADD_CARD_REQUEST_CODE, emptyArray())
    }
}
