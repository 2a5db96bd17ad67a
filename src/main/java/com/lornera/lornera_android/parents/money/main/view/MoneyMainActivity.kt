/*
 * Shows the money screen: a balance, a card for a pending charge request, and a history list that
 * can be filtered. All of this is driven by LiveData from MoneyMainViewModel. onCreate registers
 * the observers, wires the clicks, then starts the first getPageInfo, and each result is routed to
 * a handle method that updates the binding. The filter buttons store a status code in
 * viewModel.targetStatus before requesting history, and handleHistoryList later reads that code as
 * the adapter's viewType. A progress dialog is shown before requests and removed when
 * apiCallFinish or the delete result arrives.
 */
package com.lornera.lornera_android.parents.money.main.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.MoneyHistoryInfo
import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.ActivityMoneyMainBinding
import com.lornera.lornera_android.parents.money.cash_receipts.view.CashReceiptsActivity
import com.lornera.lornera_android.parents.money.cash_receipts.view.ModifyCashReceiptsActivity
import com.lornera.lornera_android.parents.money.charge.view.MoneyChargeActivity
import com.lornera.lornera_android.parents.money.giftcard.view.MoneyGiftCardActivity
import com.lornera.lornera_android.parents.money.main.adapter.MoneyDetailListAdapter
import com.lornera.lornera_android.parents.money.main.viewmodel.MoneyMainViewModel
import com.lornera.lornera_android.parents.money.refund.view.MoneyRefundActivity
import com.lornera.lornera_android.parents.money.refund.view.MoneyRefundResultConfirmActivity
import com.lornera.lornera_android.utils.ClipboardUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.renrerex.library.ShadowLayout
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 돌플머니 메인 화면
 */
class MoneyMainActivity : BaseActivity<ActivityMoneyMainBinding>(), View.OnClickListener {

    /**
     * Creates the view binding that the rest of the class reaches through bind.
     */
    override fun inflateBinding(): ActivityMoneyMainBinding {
        return ActivityMoneyMainBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity by viewModels(), so the same ViewModel and its LiveData values
     * outlive configuration changes.
     */
    private val viewModel: MoneyMainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Observers are registered before any request is made. A new observer also receives the
        // current value at once, which is what lets a recreated activity redraw without reloading.
        viewModel.apiCallFinish.observe(this) {
            removeProgressDialog()
        }
        viewModel.moneyInfo.observe(this) {
            handleMoneyInfo(it)
        }
        viewModel.processingBankInfo.observe(this) {
            // Only the second element of the pair feeds the card. The first element is read in
            // onClick to decide whether a new charge may be opened.
            handleProcessingBankInfo(it?.second)
        }
        viewModel.deleteAccountResult.observe(this) {
            handleDeleteResult(it)
        }
        viewModel.historyList.observe(this) {
            handleHistoryList(it)
        }

        bind.apply {
            //돌핌머니 정보
            toolbar.setNavigationOnClickListener {
                finish()
            }
            // The activity is the listener for every button, and onClick tells them apart by view
            // id.
            lorneraMoneyCharge.setOnClickListener(this@MoneyMainActivity)
            lorneraMoneyRefresh.setOnClickListener(this@MoneyMainActivity)

            //예금주 카드
            depositCancel.setOnClickListener(this@MoneyMainActivity)
            depositInfoContainer.setOnClickListener(this@MoneyMainActivity)
            lorneraMoneyRegister.setOnClickListener(this@MoneyMainActivity)
            lorneraMoneyRefund.setOnClickListener(this@MoneyMainActivity)

            //사용 버튼
            lorneraMoneyDetail.setOnClickListener(this@MoneyMainActivity)
            useAll.setOnClickListener(this@MoneyMainActivity)
            useCharge.setOnClickListener(this@MoneyMainActivity)
            usePaid.setOnClickListener(this@MoneyMainActivity)
            useRefund.setOnClickListener(this@MoneyMainActivity)

            recycler.apply {
                layoutManager = WrapContentLinearLayoutManager(this@MoneyMainActivity)
                setHasFixedSize(true)
            }
        }

        // Loads on first creation, or when the ViewModel has no finished load yet, such as after
        // process death. After a configuration change the ViewModel survives and its LiveData
        // replays the last values to the new observers, so no new request or progress dialog is
        // needed.
        if (savedInstanceState == null || viewModel.apiCallFinish.value == null) {
            // The progress dialog shown here is removed by the apiCallFinish observer.
            executeProgressDialog()
            viewModel.getPageInfo()
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        val target = v ?: return
        when (target.id) {
            bind.lorneraMoneyDetail.id -> {
                CommonWebViewActivity.startActivity(
                    this,
                    "https://www.service.example/money_guide",
                    "돌플머니란?",
                    false
                )
            }

            // Each filter button does the same four steps. It clears the adapter so the old list
            // is not shown during the load. It stores its status code (100, 1, -1 or -2) for
            // handleHistoryList to use as viewType. It highlights itself through onSelectButton.
            // Then it requests the history for that code.
            bind.useAll.id -> {
                bind.recycler.adapter = null
                viewModel.targetStatus = 100
                onSelectButton(target.id)
                executeProgressDialog()
                viewModel.getMoneyHistory(viewModel.targetStatus)
            }

            bind.useCharge.id -> {
                bind.recycler.adapter = null
                viewModel.targetStatus = 1
                onSelectButton(target.id)
                executeProgressDialog()
                viewModel.getMoneyHistory(viewModel.targetStatus)
            }

            bind.usePaid.id -> {
                bind.recycler.adapter = null
                viewModel.targetStatus = -1
                onSelectButton(target.id)
                executeProgressDialog()
                viewModel.getMoneyHistory(viewModel.targetStatus)
            }

            bind.useRefund.id -> {
                bind.recycler.adapter = null
                viewModel.targetStatus = -2
                onSelectButton(target.id)
                executeProgressDialog()
                viewModel.getMoneyHistory(viewModel.targetStatus)
            }

            bind.lorneraMoneyRegister.id -> {
                MoneyGiftCardActivity.startActivity(this)
            }

            bind.lorneraMoneyCharge.id -> {
                // Nothing happens until the pending-charge info has loaded. When the pair's first
                // value is 0, a notice is shown instead of the charge screen; any other value
                // opens the charge screen.
                if (viewModel.processingBankInfo.value != null) {
                    if (viewModel.processingBankInfo.value?.first == 0) {
                        val textStyleText = TextStyleBuilder(this).setText(
                            "이미 충전을 신청하셨어요!\n" +
                                    "충전 금액을 변경하고 싶으시면 기존의 신청 내역을 취소해 주세요."
                        ).setEmphasizedText("이미 충전을 신청하셨어요!")
                            .setTextColor("#8d00af")
                            .setTypeFace(R.font.noto_sans_bold)
                            .getText()
                        showNoticeDialog(textStyleText)
                    } else {
                        MoneyChargeActivity.startActivity(this)
                    }
                }
            }

            bind.lorneraMoneyRefund.id -> {
                MoneyRefundActivity.startActivity(this)
            }

            bind.depositInfoContainer.id -> {
                // Copies the account followed by the bank name, separated by a space. Nothing is
                // copied while there is no pending info or its second element is null.
                viewModel.processingBankInfo.value?.let { value ->
                    value.second?.let { model ->
                        val account = model.account + " " + model.bankName
                        ClipboardUtils.copyToClipboard(this, "vBank", account)
                        toast("계좌가 복사되었어요.")
                    }
                }
            }

            bind.depositCancel.id -> {
                viewModel.processingBankInfo.value?.let { value ->
                    value.second?.let { model ->
                        val amount = (model.amount / 10000F).toInt().toString() + " 만원"
                        val textStyleText = TextStyleBuilder(this)
                            .setText("돌플머니 ${amount}\n충전을 취소할까요?")
                            .setEmphasizedText(amount)
                            .setTypeFace(R.font.noto_sans_bold)
                            .setTextColor("#8d00af")
                            .getText()
                        // The request is deleted only when the dialog reports 0; any other result
                        // does nothing. The outcome arrives in handleDeleteResult, which also
                        // removes the progress dialog.
                        CheckActionDialogFragment.newInstance(textStyleText) {
                            if (it == 0) {
                                executeProgressDialog()
                                viewModel.deleteAccount(model.impUid)
                            }
                        }.show(supportFragmentManager, null)
                    }
                }
            }

            bind.lorneraMoneyRefresh.id -> {
                executeProgressDialog(false, 0L)
                viewModel.forceRefreshInfo()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // While no load has finished, onCreate's own request is still pending, so this skips a
        // duplicate. After that, every return to this screen reloads the page info without showing
        // a progress dialog.
        if (viewModel.apiCallFinish.value != null) {
            viewModel.getPageInfo()
        }
    }

    //** MARK: handle API callback **//
    private fun handleMoneyInfo(moneyInfo: MyMoneyInfo?) {
        // A null info or a null myCash displays as 0원.
        val cache = moneyInfo?.myCash ?: 0L
        bind.lorneraMoneyMy.text = StringUtils.setKoreanWonMark(cache.toString()) + "원"
    }

    private fun handleProcessingBankInfo(bankInfo: ProcessingBankInfo?) {
        bankInfo?.let { processInfo ->
            val amount = (processInfo.amount / 10000F).toInt().toString()
            bind.depositAmount.text = StringUtils.setKoreanWonMark(amount) + "만원"
            bind.depositAccount.apply {
                isSelected = true
                text = processInfo.bankName + " " + processInfo.account + " (예금주 주식회사 예시상사)"
            }
            // The deadline is expireDate formatted twice, once with a date pattern and once with a
            // time pattern, joined by a space.
            bind.depositDeadLine.text = DateUtils.getDateWithFormat(processInfo.expireDate,"yyyy년 M월 d일") + " " +
                    DateUtils.getDateWithFormat(processInfo.expireDate,"a h시 mm분")
            bind.currentChargeInfo.visibility = View.VISIBLE
        } ?: run { bind.currentChargeInfo.visibility = View.GONE }
    }

    private fun handleDeleteResult(resCode: Int) {
        removeProgressDialog()
        // A result of 0 hides the card right away. Any other code only shows an error toast, and
        // the card stays as it was.
        if (resCode == 0) {
            toast("충전 신청이 취소되었어요.")
            bind.currentChargeInfo.visibility = View.GONE
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    private fun handleHistoryList(list: Array<MoneyHistoryInfo>?) {
        // A null list becomes an empty list, so an adapter is always set and the empty-state check
        // below still runs.
        val target = list?.toMutableList() ?: mutableListOf()
        bind.recycler.run {
            adapter = MoneyDetailListAdapter(target).apply {
                // Reads targetStatus at the time the response arrives, which is the code stored by
                // the last filter button clicked.
                viewType = viewModel.targetStatus
                // The label lets the early returns below leave only this lambda. Item types other
                // than -1 and -2 do nothing.
                completion = completion@{ type, model ->
                    when (type) {
                        -1 /*증빙*/ -> {
                            // An item without receipt info shows a notice and opens nothing.
                            val cashInfo = model.cashReceiptInfo ?: run {
                                showNoticeDialog("현금영수증 정보를 확인할 수 없어요.")
                                return@completion
                            }
                            // With no publish date, or with status 0, the modify screen opens.
                            // Otherwise the receipt screen opens. Both are opened with
                            // contractType and cidx.
                            if (cashInfo.publishDate.isNullOrEmpty() || cashInfo.status == 0) {
                                ModifyCashReceiptsActivity.startActivity(
                                    this@MoneyMainActivity,
                                    cashInfo.contractType,
                                    cashInfo.cidx
                                )
                            } else {
                                CashReceiptsActivity.startActivity(
                                    this@MoneyMainActivity,
                                    cashInfo.contractType,
                                    cashInfo.cidx
                                )
                            }
                        }

                        -2 /*환불*/ -> {
                            // An item without refund info shows a notice. Otherwise the refund
                            // result screen opens with the refund's idx.
                            val refundInfo = model.refundInfo ?: run {
                                showNoticeDialog("환불 정보를 확인할 수 없어요.")
                                return@completion
                            }
                            MoneyRefundResultConfirmActivity.startActivity(this@MoneyMainActivity, refundInfo.idx)
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        // Shows either the list or the notExist view, never both.
        if (bind.recycler.isEmpty()) {
            bind.recycler.visibility = View.GONE
            bind.notExist.visibility = View.VISIBLE
        } else {
            bind.recycler.visibility = View.VISIBLE
            bind.notExist.visibility = View.GONE
        }

    }

    private fun onSelectButton(targetId: Int) {
        // Restyles every ShadowLayout child of buttonContainer, highlighting the one whose id
        // matches and resetting the rest. Other child types are left unchanged.
        for (i in 0 until bind.buttonContainer.childCount) {
            val button = bind.buttonContainer.getChildAt(i)
            if (button is ShadowLayout) {
                if (button.id == targetId) {
                    button.updateBackgroundColor(Color.parseColor("#8d00af"))
                    (button.getChildAt(0) as? VectorDrawableTextView)
                        ?.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    button.updateBackgroundColor(Color.parseColor("#f4f4f4"))
                    (button.getChildAt(0) as? VectorDrawableTextView)
                        ?.setTextColor(Color.parseColor("#3c3c3c"))
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 9029
        /**
         * The context is typed Any. A Fragment starts the screen through its own
         * startActivityForResult, so the result goes back to that fragment. An Activity starts it
         * through Anko. A Fragment is not an Activity, so at most one branch runs, and any other
         * type starts nothing.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(context.requireActivity(), MoneyMainActivity::class.java, emptyArray()),
                    REQUEST_CODE
                )
            }
            if (context is Activity) {
                AnkoInternals.internalStartActivityForResult(context, MoneyMainActivity::class.java, REQUEST_CODE, emptyArray())
            }
        }
    }
}
