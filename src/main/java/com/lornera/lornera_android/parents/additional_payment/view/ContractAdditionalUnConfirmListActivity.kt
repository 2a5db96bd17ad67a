/*
 * Shows a contract's unconfirmed additional-time entries and lets the user approve or dispute the
 * checked ones. onCreate validates the intent extras, registers the view-model observers and
 * requests the work info. handleDiffList fills the list and the cost summary from that result.
 * onClick sends approvals or disputes through a confirmation dialog, and handleUpdateResult
 * reports the outcome, sets RESULT_OK and reloads the same data.
 */
package com.lornera.lornera_android.parents.additional_payment.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ContractDiffTimeModel
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityContractAdditionalUnconfirmBinding
import com.lornera.lornera_android.parents.additional_payment.adapter.ContractAdditionalListAdapter
import com.lornera.lornera_android.parents.additional_payment.viewmodel.ContractAdditionalPaymentViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.jetbrains.anko.internals.AnkoInternals
import kotlin.math.abs

class ContractAdditionalUnConfirmListActivity : BaseActivity<ActivityContractAdditionalUnconfirmBinding>(),
    View.OnClickListener {
    private val viewModel : ContractAdditionalPaymentViewModel by viewModels()

    /**
     * Falls back to -1 when there are no extras or the key is missing, and onCreate treats -1 as
     * invalid input.
     */
    private val contractIdx by lazy { intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1 }

    private val contractType by lazy { intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1 }

    /**
     * Collapses the contract type into the table type passed to getWorkingInfo: types 0 and 4 give
     * 0, and every other value gives 1, so type 2 gives 1.
     */
    private val contractTableType by lazy {
        if(contractType == 0 || contractType == 4) 0 else 1
    }

    companion object {
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"

        const val REQUEST_CODE = 8003 // update 되었을때만 받으면 된다.

        /**
         * The context is untyped: a Fragment launches through itself, so the result comes back to
         * that fragment, and an Activity launches directly. Any other object starts nothing.
         */
        fun startActivity(context : Any, contractType: Int, contractIdx : Int){
            if(context is Fragment){
                context.startActivityForResult(
                    AnkoInternals.createIntent(context.requireActivity(), ContractAdditionalUnConfirmListActivity::class.java, arrayOf(
                        Pair(CONTRACT_TYPE_EXTRA_KEY, contractType),
                        Pair(CONTRACT_IDX_EXTRA_KEY, contractIdx))
                    ), REQUEST_CODE)
            }
            if(context is Activity){
                AnkoInternals.internalStartActivityForResult(
                    context, ContractAdditionalUnConfirmListActivity::class.java, REQUEST_CODE,
                    arrayOf(
                        Pair(CONTRACT_TYPE_EXTRA_KEY, contractType),
                        Pair(CONTRACT_IDX_EXTRA_KEY, contractIdx)))

            }
        }
    }

    override fun inflateBinding(): ActivityContractAdditionalUnconfirmBinding {
        return ActivityContractAdditionalUnconfirmBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Both extras must be present; otherwise the activity shows an error toast and closes
        // before any observer or request is set up.
        if(contractIdx == -1|| contractType == -1){
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
        } else {
            // The observers are registered before the request below, so the first result from
            // getWorkingInfo is handled.
            viewModel.run {
                diffTimeList.observe(this@ContractAdditionalUnConfirmListActivity){ (totalCost, timeList) ->
                    handleDiffList(totalCost, timeList)
                }

                updateDiffResult.observe(this@ContractAdditionalUnConfirmListActivity) { (resCode, status) ->
                    handleUpdateResult(resCode, status)
                }
            }

            bind.run {
                listView.run {
                    layoutManager = WrapContentLinearLayoutManager(this@ContractAdditionalUnConfirmListActivity)
                    setHasFixedSize(true)
                }

                toolbar.setNavigationOnClickListener {
                    finish()
                }

                accept.setOnClickListener(this@ContractAdditionalUnConfirmListActivity)
                decline.setOnClickListener(this@ContractAdditionalUnConfirmListActivity)
                selectButton.setOnClickListener(this@ContractAdditionalUnConfirmListActivity)
            }

            // The progress dialog opened here is closed by handleDiffList when the list arrives,
            // or by handleUpdateResult on failure.
            executeProgressDialog()
            viewModel.getWorkingInfo(contractIdx, contractTableType)
        }
    }

    /**
     * While the adapter is in check mode, back calls the same setCheckState toggle as the select
     * button instead of leaving the screen.
     */
    override fun onBackPressedCompat() {
        val adapter = bind.listView.adapter as? ContractAdditionalListAdapter
        if(adapter != null && adapter.checkMode) adapter.setCheckState()
        else finish()
    }

    override fun onClick(v: View?) {
        if(v != null){
            // If the list is empty, handleDiffList sets the adapter to null, so none of the
            // buttons do anything.
            val adapter = bind.listView.adapter as? ContractAdditionalListAdapter

            if(adapter != null){
                when(v.id){
                    bind.selectButton.id -> adapter.setCheckState()
                    bind.accept.id -> {
                        // A null contract or null billing flag counts as 0 (not billed). Only a
                        // value of 1 blocks the action with a notice.
                        if(viewModel.cachedContractInfo?.isBilled?:0 == 1){
                            showNoticeDialog("정산이 완료된 공고예요. 문의가 있을 경우 채널톡 문의하기를 이용해 주세요.")
                        } else {
                            if(adapter.checkedList.isEmpty())
                                showNoticeDialog("승인 할 내역을 선택해 주세요!")
                            else {
                                val dialog = AdditionalCheckActionDialogFragment.newInstance("선택한 내역을 승인 하실건가요?"){
                                    val updateList = mutableListOf<ContractDiffTimeModel>()
                                    // Each checked row is a parent whose child entries all get
                                    // updated, so checking one parent with three children sends
                                    // three models.
                                    adapter.checkedList.forEach { parent -> updateList.addAll(parent.child) }
                                    executeProgressDialog()
                                    // Status 1 marks approval; the decline branch sends -1.
                                    // handleUpdateResult picks its message from this status.
                                    viewModel.updateAdditionalStatus(updateList,1)
                                }
                                val tag = null
                                dialog.show(supportFragmentManager, tag)
                            }
                        }
                    }
                    bind.decline.id -> {
                        if(viewModel.cachedContractInfo?.isBilled?:0 == 1){
                            showNoticeDialog("정산이 완료된 공고예요. 문의가 있을 경우 채널톡 문의하기를 이용해 주세요.")
                        } else {
                            if(adapter.checkedList.isEmpty()) {
                                showNoticeDialog("이의 제기를 할 내역을 선택해 주세요!")
                            } else {
                                val dialog = AdditionalCheckActionDialogFragment.newInstance("선택한 내역에 이의를 제기 하실건가요?"){
                                    val updateList = mutableListOf<ContractDiffTimeModel>()
                                    adapter.checkedList.forEach { parent -> updateList.addAll(parent.child) }
                                    executeProgressDialog()
                                    viewModel.updateAdditionalStatus(updateList,-1)
                                }
                                val tag = null
                                dialog.show(supportFragmentManager, tag)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleDiffList (cost: Int?, list: Array<ContractDiffTimeModel>?){
        removeProgressDialog()

        // Only entries with status 0 are listed; approved or disputed entries drop out when the
        // data reloads after an update.
        val unConfirmedList = list?.filter { it.status == 0 }?.toMutableList()

        if(unConfirmedList.isNullOrEmpty()){
            bind.listView.adapter = null
            bind.selectButton.visibility = View.GONE
        } else {
            bind.selectButton.run {
                visibility = View.VISIBLE
                text = "선택"
            }

            // The callback gets the new check mode and shows or hides the bottom approve/decline
            // bar, switching the select button label to match.
            bind.listView.adapter = ContractAdditionalListAdapter(unConfirmedList){ isCheckMode ->
                if (isCheckMode) ViewAnimationUtils.startFadeInAnimation(bind.bottomButtonContainer, 100)
                else ViewAnimationUtils.startFadeOutAnimation(bind.bottomButtonContainer, 100)

                bind.selectButton.text = if (isCheckMode) "취소"
                else "선택"
            }
        }

        // A null or zero cost hides the whole cost description. The sign picks the wording:
        // positive means payment and negative means refund.
        if(cost == null || cost == 0){
            bind.description.visibility = View.GONE
        } else {
            // abs drops the sign for display, so -15000 is shown as 15000 with the refund wording.
            bind.additionalCost.text = "${StringUtils.setKoreanWonMark(abs(cost).toString())}원"

            // The pay date label is only updated when contract info is cached; otherwise the label
            // keeps its previous text.
            if(viewModel.cachedContractInfo != null){
                val costDiff = if(cost > 0) "결제" else "환불"

                // 결제/환불 예정일은 계약 종료일로부터 120시간 뒤
                viewModel.cachedContractInfo?.let { contractInfo ->
                    val endDate = DateUtils.getTimeStampFromDate(contractInfo.endDate) + 1000 * 60 * 60 * 120
                    // For example, an end date on 3 March plus 120 hours gives a label dated 8
                    // March.
                    val payDateText = DateUtils.getDateWithFormat(endDate,"M월 d일 $costDiff 예정")
                    bind.payDate.text = payDateText.toString()
                }
            }

            bind.description.visibility = View.VISIBLE
        }

        bind.notExist.visibility =
            if (!bind.listView.isEmpty()) View.GONE
            else View.VISIBLE
    }

    /**
     * On success the progress dialog stays open, because the reload below ends in handleDiffList,
     * which closes it.
     */
    private fun handleUpdateResult(resCode: Int, status: Int) {
        if (resCode == 0) {
            // Status -1 means the dispute went through; any other status is reported as an
            // approval.
            val status = if(status == -1) "이의 제기가 완료되었어요. 매칭 매니저가 확인 후 조율을 도와드리겠습니다."
            else "승인이 완료되었어요. 결제 예정일을 확인해 주세요."

            showNoticeDialog(status)
            bind.selectButton.visibility = View.GONE

            ViewAnimationUtils.startFadeOutAnimation(bind.bottomButtonContainer, 100)

            // The result is set only after a successful update, so the launcher receives RESULT_OK
            // only when something changed.
            setResult(Activity.RESULT_OK)

            viewModel.getWorkingInfo(contractIdx, contractTableType)

        } else {
            removeProgressDialog()
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }
}
