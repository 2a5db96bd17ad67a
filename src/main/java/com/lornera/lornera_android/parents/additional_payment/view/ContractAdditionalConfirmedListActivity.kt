/*
 * Displays the confirmed extra or shortened work entries of one contract, along with the
 * additional amount they produce, labelled as a payment or a refund. The companion startActivity
 * puts the contract type and index into the extras. onCreate checks them, observes the view
 * model's diffTimeList and requests working info behind a progress dialog. Each emission goes to
 * handleDiffList, which closes the dialog and fills the list, amount, date and counter. The button
 * opens the unconfirmed list, and an OK result from that screen reloads the same data.
 */
package com.lornera.lornera_android.parents.additional_payment.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ContractDiffTimeModel
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityContractAdditionalConfirmedBinding
import com.lornera.lornera_android.parents.additional_payment.adapter.ContractAdditionalListAdapter
import com.lornera.lornera_android.parents.additional_payment.viewmodel.ContractAdditionalPaymentViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import kotlin.math.abs
import org.jetbrains.anko.startActivity

class ContractAdditionalConfirmedListActivity :
    BaseActivity<ActivityContractAdditionalConfirmedBinding>(), View.OnClickListener {

    private val viewModel: ContractAdditionalPaymentViewModel by viewModels()

    /**
     * Falls back to -1 when either the extra or the whole extras bundle is missing, and onCreate
     * treats -1 as an invalid launch.
     */
    private val contractIdx: Int by lazy {
        intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1
    }

    private val contractType: Int by lazy {
        intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1
    }

    /**
     * Example: contract type 2 gives table type 1. This value is what both getWorkingInfo calls
     * send.
     */
    private val contractTableType: Int by lazy {
        // 계약 타입 0, 4는 테이블 타입 0, 나머지는 1
        when (contractType) {
            0,
            4,
            -> 0
            else -> 1
        }
    }

    companion object {
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        /**
         * context is typed Any. A Fragment launches through its hosting activity, an Activity
         * launches directly, and any other object starts nothing.
         */
        fun startActivity(context: Any, contractType: Int, contractIdx: Int) {
            if (context is Fragment) {
                context.requireActivity()
                    .startActivity<ContractAdditionalConfirmedListActivity>(
                        CONTRACT_TYPE_EXTRA_KEY to contractType,
                        CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    )
            }
            if (context is Activity) {
                context.startActivity<ContractAdditionalConfirmedListActivity>(
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                )
            }
        }
    }

    override fun inflateBinding(): ActivityContractAdditionalConfirmedBinding =
        ActivityContractAdditionalConfirmedBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // Returns before any observer or request is set up, so an invalid launch never shows the
        // loading dialog.
        if (contractIdx == -1 || contractType == -1) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // Registered before getWorkingInfo runs so that its response reaches handleDiffList. The
        // pair holds the additional cost first and the diff array second.
        viewModel.diffTimeList.observe(this) {
            handleDiffList(it.first, it.second)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        bind.unconfirmListButton.setOnClickListener(this)

        bind.listView.run {
            layoutManager = WrapContentLinearLayoutManager(this@ContractAdditionalConfirmedListActivity)
            setHasFixedSize(true)
        }

        executeProgressDialog()
        viewModel.getWorkingInfo(contractIdx, contractTableType)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            bind.unconfirmListButton.id -> ContractAdditionalUnConfirmListActivity.startActivity(this, contractType, contractIdx)
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Only an OK result carrying the unconfirmed screen's request code reloads. The
                // dialog opened here is closed again by handleDiffList.
                ContractAdditionalUnConfirmListActivity.REQUEST_CODE -> {
                    // 결과가 돌아오면 리스트를 다시 불러옴
                    executeProgressDialog()
                    viewModel.getWorkingInfo(contractIdx, contractTableType)
                }
            }
        }
    }

    private fun handleDiffList(additionalCost: Int?, list: Array<ContractDiffTimeModel>?) {
        removeProgressDialog()

        // 상태가 0이 아닌 diff 배열
        val noConfirmList = list?.filter {
            it.status != 0
        }?.toMutableList()

        // 확인된 diff 리스트 있을 경우에만 적용
        if (!noConfirmList.isNullOrEmpty()) {
            bind.listView.adapter = ContractAdditionalListAdapter(noConfirmList)
        }

        // A null or zero cost hides the description. Otherwise the absolute value is shown and the
        // sign picks the label, so -15000 shows the amount for 15000 with the refund label.
        if (additionalCost != null && additionalCost != 0) {
            bind.additionalCost.text = "${StringUtils.setKoreanWonMark(abs(additionalCost).toString())}원"

            // ViewModel 내부에 계약 정보가 있어야 계산 가능
            viewModel.cachedContractInfo?.let { contract ->
                val distribution = if (additionalCost > 0) "결제" else "환불"
                // 1000 * 3600 * 24 * 5 is 432,000,000 ms, five days after the contract end date.
                // This product still fits in Int before it is added to the timestamp.
                val expectedPayDate = DateUtils.getTimeStampFromDate(contract.endDate) + (1000 * 3600 * 24 * 5) // 지급기일 5일
                bind.payDate.text = DateUtils.getDateWithFormat(expectedPayDate, "M월 d일 $distribution 예정").toString()
            }
            bind.description.visibility = View.VISIBLE
        } else {
            bind.description.visibility = View.GONE
        }

        // 총 미확인 근무 갯수
        val totalUnconfirmedNum = (list?.size ?: 0) - (noConfirmList?.size ?: 0)
        bind.unconfirmListText.text = "확인하지 않은 추가∙단축 근무 (${totalUnconfirmedNum})"

        // Evaluated after the adapter may have been set, so the empty-state view follows the list
        // view as it stands at this point.
        bind.notExist.visibility = if (bind.listView.isEmpty()) View.VISIBLE else View.GONE
    }
}
