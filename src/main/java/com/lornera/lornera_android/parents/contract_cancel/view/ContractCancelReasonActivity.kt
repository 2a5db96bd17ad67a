/*
 * Shows the screen where a parent picks a reason for cancelling a care application or ending a
 * recurring care contract, then confirms and submits the cancellation. Intent extras set in
 * `startActivity` decide which mode the screen runs in and which contract it acts on. Taps on the
 * reason rows store the chosen text in the view model. The submit button runs a chain of
 * confirmation dialogs and then calls `requestCancelReason`. When that request succeeds,
 * `handleCancelReasonResult` starts the matching cancel or remove call. `handleRemoveResult` then
 * returns the user to `MainActivity` on success.
 */
package com.lornera.lornera_android.parents.contract_cancel.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityContractCancelReasonBinding
import com.lornera.lornera_android.parents.contract_cancel.viewmodel.ContractCancelViewModel
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class ContractCancelReasonActivity : BaseActivity<ActivityContractCancelReasonBinding>(),
    View.OnClickListener {

    /**
     * The activity-scoped view model holds `cancelReason` and `isRewrite` between row taps, dialog
     * callbacks and the result observers.
     */
    private val viewModel: ContractCancelViewModel by viewModels()

    /**
     * This is -1 when there are no extras or the key is missing, and `onCreate` treats -1 as
     * invalid. Values 0 and 4 are treated apart from all others by the `isObbligi` checks, and 4
     * by the emergency branch.
     */
    private val contractType: Int by lazy {
        intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1
    }

    /**
     * The value is -1 when missing, which makes `onCreate` close the screen.
     */
    private val contractIdx: Int by lazy {
        intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1
    }

    /**
     * A true value switches the screen to the end-recurring-care wording and reason set, and
     * routes a successful reason request to `cancelResubscribeContract`.
     */
    private val isResubscribe: Boolean by lazy {
        intent.extras?.getBoolean(IS_RESUBSCRIBE_EXTRA_KEY, false) ?: false
    }

    override fun inflateBinding(): ActivityContractCancelReasonBinding =
        ActivityContractCancelReasonBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()

        // Both ids must be present. If either is -1, nothing is wired up and the screen shows an
        // error toast and closes.
        if (contractType != -1 && contractIdx != -1) {
            with(viewModel) {

                // The reason request is the first step. Its result decides which cancel or remove
                // call the view model makes next.
                requestCancelReasonResult.observe(this@ContractCancelReasonActivity) { resCode ->
                    handleCancelReasonResult(resCode)
                }

                // A zero code here is the final success signal that leads back to `MainActivity`.
                removeContractResult.observe(this@ContractCancelReasonActivity) { resCode ->
                    handleRemoveResult(resCode)
                }
            }

            with(bind) {

                toolbar.setNavigationOnClickListener { finish() }

                // Every reason row, the other-reason button and the submit button share this
                // activity's `onClick`, which tells them apart by view id.
                contractCancelFirstReason.setOnClickListener(this@ContractCancelReasonActivity)
                contractCancelSecondReason.setOnClickListener(this@ContractCancelReasonActivity)
                contractCancelThirdReason.setOnClickListener(this@ContractCancelReasonActivity)
                contractCancelFourthReason.setOnClickListener(this@ContractCancelReasonActivity)
                contractCancelFifthReason.setOnClickListener(this@ContractCancelReasonActivity)
                contractCancelSixthReason.setOnClickListener(this@ContractCancelReasonActivity)
                contractCancelSeventhReason.setOnClickListener(this@ContractCancelReasonActivity)
                contractCancelEighthReason.setOnClickListener(this@ContractCancelReasonActivity)
                contractCancelNinethReason.setOnClickListener(this@ContractCancelReasonActivity)
                contractCancelTenthReason.setOnClickListener(this@ContractCancelReasonActivity)
                contractCancelEleventhReason.setOnClickListener(this@ContractCancelReasonActivity)
                contractCancelTwelvethReason.setOnClickListener(this@ContractCancelReasonActivity)
                contractCancelReasonOthersButton.setOnClickListener(this@ContractCancelReasonActivity)
                contractCancelDoButton.setOnClickListener(this@ContractCancelReasonActivity)

                // 돌봄 종료하기 or 신청서 취소하기
                if (isResubscribe) {
                    toolbarText.text = "돌봄 종료하기"
                    cancelReasonTitle.text = "돌봄 종료 사유"
                    // In resubscribe mode, the first, fifth and eighth reasons are hidden and the
                    // tenth to twelfth are shown. Application-cancel mode does the reverse, so
                    // each mode offers nine of the twelve fixed reasons.
                    contractCancelFirstReason.visibility = View.GONE
                    contractCancelFifthReason.visibility = View.GONE
                    contractCancelEighthReason.visibility = View.GONE
                    contractCancelTenthReason.visibility = View.VISIBLE
                    contractCancelEleventhReason.visibility = View.VISIBLE
                    contractCancelTwelvethReason.visibility = View.VISIBLE
                } else {
                    toolbarText.text = "신청서 취소하기"
                    cancelReasonTitle.text = "취소 사유"
                    contractCancelFirstReason.visibility = View.VISIBLE
                    contractCancelFifthReason.visibility = View.VISIBLE
                    contractCancelEighthReason.visibility = View.VISIBLE
                    contractCancelTenthReason.visibility = View.GONE
                    contractCancelEleventhReason.visibility = View.GONE
                    contractCancelTwelvethReason.visibility = View.GONE
                }
            }

        } else {
            // The same message is shown for a failed request elsewhere in this screen.
            this.toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            this.finish()
        }
    }

    /**
     * A reason row tap only updates the selection. The submit tap validates the reason and opens
     * one or two confirmation dialogs. The server request starts only after the user confirms with
     * result 0.
     */
    override fun onClick(v: View?) {

        v?.let { clickedItem ->

            when (clickedItem.id) {
                bind.contractCancelFirstReason.id,
                bind.contractCancelSecondReason.id,
                bind.contractCancelThirdReason.id,
                bind.contractCancelFourthReason.id,
                bind.contractCancelFifthReason.id,
                bind.contractCancelSixthReason.id,
                bind.contractCancelSeventhReason.id,
                bind.contractCancelEighthReason.id,
                bind.contractCancelNinethReason.id,
                bind.contractCancelTenthReason.id,
                bind.contractCancelEleventhReason.id,
                bind.contractCancelTwelvethReason.id,
                bind.contractCancelReasonOthersButton.id -> {

                    this.hideKeyboard()
                    // A row that is not a `LinearLayoutCompat` is passed as null, which
                    // `setReasonSelected` ignores.
                    setReasonSelected(if (clickedItem is LinearLayoutCompat) clickedItem else null)
                }

                bind.contractCancelDoButton.id -> {

                    with(bind) {
                        // Typed text replaces the stored reason only when it is non-empty. Picking
                        // a fixed row clears the field, so in practice this applies only after
                        // choosing the other-reason button.
                        contractCancelOtherReason.text.toString()
                            .let { if (it.isNotEmpty()) viewModel.cancelReason = it }

                        // Picking the other-reason button clears `cancelReason`. If the user then
                        // types nothing, the stored reason stays empty and submission stops here.
                        if (viewModel.cancelReason.isEmpty()) {
                            this@ContractCancelReasonActivity.showNoticeDialog("신청 취소 이유를 선택 및 입력해 주세요.")
                            return
                        }

                        // Every type other than 0 and 4 sends 1. For example, type 2 sends 1,
                        // while types 0 and 4 send 0.
                        val isObbligi = (this@ContractCancelReasonActivity.contractType != 0 && this@ContractCancelReasonActivity.contractType != 4)

                        val questionMessage = if (isResubscribe) "정기 돌봄을 종료하실건가요?" else "신청서 등록을 취소하실건가요?"

                        // Only this exact fixed reason text opens the extra helper dialog. Any
                        // other reason, including typed text, goes straight to the plain
                        // confirmation.
                        if (viewModel.cancelReason == "어린이집, 유치원을 다니게 되었어요.") {

                            val dialog = ContractResubscribeCancelHelperDialog.newInstance { dialogResult ->
                                when (dialogResult) {

                                    // Helper result 0 keeps the normal cancel path, with
                                    // `isRewrite` left false.
                                    0 -> {
                                        CheckActionDialogFragment.newInstance(questionMessage) { actionResult ->
                                            when (actionResult) {
                                                0 -> {
                                                    viewModel.isRewrite = false
                                                    this@ContractCancelReasonActivity.executeProgressDialog()
                                                    viewModel.requestCancelReason(contractIdx, if (isObbligi) 1 else 0, viewModel.cancelReason)
                                                }
                                            }
                                        }.show(this@ContractCancelReasonActivity.supportFragmentManager, null)
                                    }

                                    // Helper result 1 asks again with a styled message, and on
                                    // confirmation sets `isRewrite` to true. That flag is later
                                    // passed to `MainActivity`.
                                    1 -> {
                                        val message = TextStyleBuilder(this@ContractCancelReasonActivity)
                                            .setText("‘새로운 신청서 작성’으로 이동하면\n이용중이었던 정기 돌봄은\n자동 종료 됩니다.\n\n새로운 신청서를 작성하실 건가요?")
                                            .setEmphasizedText("자동 종료")
                                            .setTypeFace(R.font.noto_sans_bold)
                                            .text

                                        CheckActionDialogFragment.newInstance(message) { actionResult ->
                                            when (actionResult) {
                                                0 -> {
                                                    // `isRewrite` must be set before the request,
                                                    // because `handleRemoveResult` reads it only once
                                                    // the whole chain succeeds.
                                                    viewModel.isRewrite = true
                                                    this@ContractCancelReasonActivity.executeProgressDialog()
                                                    viewModel.requestCancelReason(contractIdx, if (isObbligi) 1 else 0, viewModel.cancelReason)
                                                }
                                            }
                                        }.show(this@ContractCancelReasonActivity.supportFragmentManager, null)
                                    }
                                }
                            }
                            // Helper results other than 0 and 1 do nothing, so the user stays on
                            // this screen.
                            dialog.show(this@ContractCancelReasonActivity.supportFragmentManager, null)

                        } else {

                            // Confirmation result 0 submits. Any other result closes the dialog
                            // without a request.
                            CheckActionDialogFragment.newInstance(questionMessage) { actionResult ->
                                when (actionResult) {
                                    0 -> {
                                        viewModel.isRewrite = false
                                        this@ContractCancelReasonActivity.executeProgressDialog()
                                        viewModel.requestCancelReason(contractIdx, if (isObbligi) 1 else 0, viewModel.cancelReason)
                                    }
                                }
                            }.show(this@ContractCancelReasonActivity.supportFragmentManager, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * This method closes the progress dialog that was opened before the reason request. On
     * failure, the screen stays open so the user can submit again.
     */
    private fun handleRemoveResult(resCode: Int) {
        this.removeProgressDialog()

        if (resCode == 0) {
            // `FLAG_ACTIVITY_CLEAR_TOP` reuses an existing `MainActivity` in the task and closes
            // the activities above it. The extras tell it which action to open, to refresh, and
            // whether to start a new application.
            val intent = intentFor<MainActivity>(
                LinksType.REQUEST_ACTION.actionString to LinksType.MANAGE.actionString,
                LinksType.FORCE_UPDATE.actionString to true,
                LinksType.IS_RE_WRITE.actionString to viewModel.isRewrite
            ).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
            this.startActivity(intent)
            this.toast("신청서 등록이 취소되었어요.")
            this.finish()
        } else {
            this.toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * On success, the progress dialog is left showing, because only `handleRemoveResult` dismisses
     * it on this path. Resubscribe mode wins over the contract type, so a resubscribe of type 4
     * still calls `cancelResubscribeContract`.
     */
    private fun handleCancelReasonResult(resCode: Int) {

        if (resCode == 0) {

            when {
                isResubscribe -> {
                    viewModel.cancelResubscribeContract(contractIdx)
                }

                contractType == 4 -> { // Emergency
                    viewModel.cancelEmergencyContract(contractIdx)
                }

                else -> {
                    // Here `contractType` is never 4, because that case is caught above. So this
                    // reduces to sending 0 for type 0 and 1 for every other type.
                    val isObbligi = (contractType != 0 && contractType != 4)
                    viewModel.requestRemoveContract(if (isObbligi) 1 else 0, contractIdx)
                }
            }

        } else {
            // A failed reason request ends the chain, so the progress dialog is closed here.
            this.removeProgressDialog()
            this.toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Stores the chosen reason and then restyles every `LinearLayoutCompat` row in
     * `withdrawMemberReasonContainer`. The matching id gets the selected icon and medium font, and
     * every other row gets the plain icon and regular font. Each such row must have an `ImageView`
     * at child 0 and a `TextView` at child 1, because the hard casts throw otherwise.
     */
    private fun setReasonSelected(selectedReason: LinearLayoutCompat?) {

        selectedReason?.let { reason ->

            // 기타 사유에 대한 별도 입력 처리
            if (reason.id == bind.contractCancelReasonOthersButton.id) {
                // The stored reason is cleared so that only text typed into the now-visible field
                // can satisfy the submit check.
                viewModel.cancelReason = ""
                bind.contractCancelOtherReason.visibility = View.VISIBLE
            } else {
                // Clearing the free-text field keeps stale typed text from overriding this row's
                // label when the user submits.
                bind.contractCancelOtherReason.setText("")
                // The stored reason is the row label text itself, and that text is what gets sent
                // with `requestCancelReason`.
                viewModel.cancelReason =
                    (reason.getChildAt(1) as? TextView)?.text.toString()
                bind.contractCancelOtherReason.visibility = View.GONE
            }

            (0 until bind.withdrawMemberReasonContainer.childCount).forEach { index ->

                (bind.withdrawMemberReasonContainer.getChildAt(index) as? LinearLayoutCompat)?.let { item ->

                    if (item.id == reason.id) {
                        (reason.getChildAt(0) as ImageView).setImageResource(R.drawable.ic_check_circle_selected)
                        (reason.getChildAt(1) as TextView).apply {
                            typeface =
                                ResourcesCompat.getFont(
                                    this@ContractCancelReasonActivity,
                                    R.font.noto_sans_medium
                                )
                        }
                    } else {
                        (item.getChildAt(0) as ImageView).setImageResource(R.drawable.ic_check_circle)
                        (item.getChildAt(1) as TextView).apply {
                            typeface =
                                ResourcesCompat.getFont(
                                    this@ContractCancelReasonActivity,
                                    R.font.noto_sans_regular
                                )
                        }
                    }
                }
            }
        }
    }

    companion object {

        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val IS_RESUBSCRIBE_EXTRA_KEY = "IS_RESUBSCRIBE_EXTRA_KEY"

        /**
         * The `context` argument is untyped. A `Fragment` launches through its host activity, and
         * `requireActivity` throws if the fragment is not attached. An `Activity` launches
         * directly. Any other object starts nothing.
         */
        fun startActivity(
            context: Any,
            contractIdx: Int,
            contractType: Int,
            isResubscribe: Boolean
        ) {

            // A `Fragment` is never an `Activity`, so at most one of these two branches runs.
            if (context is Fragment) {

                val fragment = context

                fragment.requireActivity().startActivity<ContractCancelReasonActivity>(
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    IS_RESUBSCRIBE_EXTRA_KEY to isResubscribe
                )
            }

            if (context is Activity) {
                context.startActivity<ContractCancelReasonActivity>(
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    IS_RESUBSCRIBE_EXTRA_KEY to isResubscribe
                )
            }
        }
    }
}
