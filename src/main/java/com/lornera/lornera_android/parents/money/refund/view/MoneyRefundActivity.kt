/*
 * Runs a multi-step refund flow inside a single fragment container, driven by LiveData from
 * MoneyRefundViewModel. onCreate registers the observers, shows the input fragment and requests
 * the page info. A non-null check result then moves to the confirm fragment, and a refund result
 * of 0 moves to the finish fragment; each step increments `page`. The back and close handlers read
 * `page` to decide whether to ask for confirmation, step back, or close with RESULT_OK. An empty
 * bank list or a non-positive balance ends the activity.
 */
package com.lornera.lornera_android.parents.money.refund.view

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.BankInfo
import com.lornera.lornera_android.core.model.CheckRefundMoneyInfo
import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityMoneyRefundBinding
import com.lornera.lornera_android.parents.money.refund.viewmodel.MoneyRefundViewModel
import com.lornera.lornera_android.utils.FragmentExtension

import org.jetbrains.anko.internals.AnkoInternals

class MoneyRefundActivity: BaseActivity<ActivityMoneyRefundBinding>(), View.OnClickListener {
    private val viewModel: MoneyRefundViewModel by viewModels()

    companion object {
        const val REQUEST_CODE = 9032
        // Only a Fragment or an Activity starts anything; any other argument is ignored. When a
        // Fragment is passed, the result is delivered to that fragment.
        fun startActivity(context: Any) {
            if (context is Fragment)
                context.startActivityForResult(
                    AnkoInternals.createIntent(context.requireActivity(), MoneyRefundActivity::class.java, arrayOf()),
                    REQUEST_CODE
                )
            if (context is Activity)
                AnkoInternals.internalStartActivityForResult(context, MoneyRefundActivity::class.java, REQUEST_CODE, arrayOf())
        }
    }

    /**
     * Current step: 0 is input, 1 is confirm, and 2 after a successful refund from the confirm
     * step.
     */
    private var page: Int = 0

    override fun inflateBinding(): ActivityMoneyRefundBinding {
        return ActivityMoneyRefundBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeWithAdjustResize()

        // callFinish only dismisses the progress dialog; the other handlers decide what to show
        // next.
        viewModel.callFinish.observe(this) { removeProgressDialog() }
        viewModel.bankList.observe(this) { handleBankList(it) }
        // refundResult is asserted non-null, so a null emission throws.
        viewModel.refundResult.observe(this) { handleRefundResult(it!!) }
        viewModel.moneyInfo.observe(this) { handleMoneyInfo(it) }
        viewModel.checkRefundMoneyInfo.observe(this) { handleCheckRefundMoneyInfo(it) }
        bind.toolbar.setNavigationOnClickListener {
            onBackPressedCompat()
        }
        bind.closeButton.setOnClickListener(this)
        // Reload the page info unless a restored state already holds the data
        if ((savedInstanceState == null) || (viewModel.moneyInfo.value == null || viewModel.bankList.value.isNullOrEmpty())) {
            with(FragmentExtension) {
                supportFragmentManager.changeFragment(bind.fragmentContainer, MoneyRefundInputInfoFragment.newInstance())
            }
            // The dialog stays up until callFinish or one of the result handlers removes it.
            executeProgressDialog()
            viewModel.getPageInfo()
        }
    }

    override fun onBackPressedCompat() {
        if (page == 0) {
            // The dialog callback passes 0 for the confirming choice; any other value keeps the
            // flow open.
            CheckActionDialogFragment.newInstance("돌플머니 환불을 종료할까요?") {
                if (it == 0)
                    finish()
            }.show(supportFragmentManager, null)
        } else if (page == 1) {
            with(FragmentExtension) {
                // Uses `page` (1 here) as the back-stack offset to return to the input fragment,
                // then restores the input step's toolbar.
                supportFragmentManager.replaceFragmentByOffsetFromBackStack(bind.fragmentContainer, page)
            }
            bind.closeButton.visibility = View.GONE
            bind.titleView.visibility = View.VISIBLE
            page--
        }
    }

    override fun onClick(v: View?) {
        v?.apply {
            if (id == bind.closeButton.id) {
                // On the confirm step, closing needs confirmation. On any other step, the caller
                // receives RESULT_OK.
                if (page == 1) {
                    CheckActionDialogFragment.newInstance("돌플머니 환불을 종료할까요?") {
                        if (it == 0)
                            finish()
                    }.show(supportFragmentManager, null)
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun handleBankList(list: Array<BankInfo>?) {
        // A null or empty list shows the error toast and ends the flow.
        if (list.isNullOrEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
        }
    }

    private fun handleMoneyInfo(info: MyMoneyInfo?) {
        // Null info counts as a balance of 0. For example, myCash 0 shows the notice dialog and
        // finishes when it is dismissed.
        if ((info?.myCash ?: 0L) <= 0L) {
            showNoticeDialog("환불 가능한 돌플머니가 없어요.") { finish() }
        }
    }

    private fun handleRefundResult(resCode: Int) {
        removeProgressDialog()
        // 0 means success. page goes from 1 to 2, and the toolbar icon is removed, so the close
        // button is the remaining way out.
        if (resCode == 0) {
            page++
            bind.toolbar.navigationIcon = null
            with(FragmentExtension) {
                supportFragmentManager.changeFragment(bind.fragmentContainer, MoneyRefundFinishFragment.newInstance())
            }
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    private fun handleCheckRefundMoneyInfo(info: CheckRefundMoneyInfo?) {
        removeProgressDialog()
        // A null result keeps the user on the input step with an error toast.
        if (info != null) {
            page++
            bind.titleView.visibility = View.GONE
            bind.closeButton.visibility = View.VISIBLE
            with(FragmentExtension) {
                supportFragmentManager.changeFragment(bind.fragmentContainer, MoneyRefundConfirmFragment.newInstance())
            }
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }
}
