/*
 * Runs the charge flow in a single fragment container. On a fresh start it shows the input
 * fragment, opens a progress dialog and asks the view model for page info. Its observers end the
 * screen on missing bank or money data, move to the finish fragment once a bank code is issued,
 * and close after a cancellation. page tracks which step is showing, and back navigation is
 * handled only on the first step. Callers open it through startActivity with REQUEST_CODE, and get
 * RESULT_OK only from the close button.
 */
package com.lornera.lornera_android.parents.money.charge.view

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.BankInfo
import com.lornera.lornera_android.core.model.IssuedVBankInfo
import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityMoneyChargeBinding
import com.lornera.lornera_android.parents.money.charge.viewmodel.MoneyChargeViewModel
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment

import org.jetbrains.anko.intentFor

class MoneyChargeActivity: BaseActivity<ActivityMoneyChargeBinding>(), View.OnClickListener {
    private val viewModel: MoneyChargeViewModel by viewModels()

    /**
     * 0 while the input fragment shows, and 1 after a bank code is issued, since it is incremented
     * once per issue result.
     */
    private var page = 0

    override fun inflateBinding(): ActivityMoneyChargeBinding {
        return ActivityMoneyChargeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()

        // callFinish only dismisses the progress dialog opened before getPageInfo.
        viewModel.callFinish.observe(this) {
            removeProgressDialog()
        }

        viewModel.bankList.observe(this) {
            handleBankList(it)
        }

        viewModel.moneyInfo.observe(this) {
            handleMoneyInfo(it)
        }

        viewModel.issueBankCodeResult.observe(this) {
            handleIssueBankCodeResult(it)
        }

        viewModel.deleteAccountResult.observe(this) {
            handleDeleteResult(it)
        }

        bind.toolbar.setNavigationOnClickListener { onBackPressedCompat() }
        bind.closeButton.setOnClickListener(this)

        /**
         *  savedInstanceState가 null이 아니면서
         *  viewModel에 bankList와 moneyInfo가 있는 경우 이미 받은 정보가 있는 상태임
         */
        if (savedInstanceState != null
            && viewModel.moneyInfo.value != null
            && viewModel.bankList.value?.isNotEmpty() == true
        ) { return }

        // This point is reached on first creation, or after recreation when the view model lacks
        // money info or a non-empty bank list. It replaces the container content and refetches.
        supportFragmentManager.changeFragment(
            containerView = bind.fragmentContainer,
            fragment = MoneyChargeInputInfoFragment.newInstance()
        )

        // The dialog stays up until the callFinish observer removes it.
        executeProgressDialog()
        viewModel.getPageInfo()
    }

    /**
     * When page is not 0, back does nothing, so on the finish step only the close button leaves.
     * In the dialog, a which value of 0 ends the activity.
     */
    override fun onBackPressedCompat() {
        if (page == 0) {
            CheckActionDialogFragment.newInstance("돌플머니 충전을 종료할까요?") { which ->
                if (which == 0) finish()
            }.show(supportFragmentManager, null)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // The close button is shown only after a bank code is issued, so RESULT_OK signals
                // a completed issue.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun handleBankList(bankList: Array<BankInfo>?) {
        // Both null and an empty array close the screen, so a failed load never leaves the input
        // form without banks.
        if (bankList.isNullOrEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
        }
    }

    private fun handleMoneyInfo(info: MyMoneyInfo?) {
        if (info == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
        }
    }

    /**
     * A null result keeps the user on the input step so they can retry.
     */
    private fun handleIssueBankCodeResult(bankCode: IssuedVBankInfo?) {
        removeProgressDialog()
        if (bankCode == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        // This converts the toolbar for the finish step. Once the navigation icon is removed, the
        // close button is the only exit.
        bind.titleView.visibility = View.GONE
        bind.toolbar.navigationIcon = null
        bind.closeButton.visibility = View.VISIBLE

        page ++
        supportFragmentManager.changeFragment(
            containerView = bind.fragmentContainer,
            fragment = MoneyChargeFinishFragment.newInstance()
        )
    }

    private fun handleDeleteResult(resCode: Int) {
        removeProgressDialog()

        // resCode 0 means success. Any other code shows the error toast and keeps the activity
        // open.
        if (resCode != 0) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        toast("충전 신청이 취소되었어요.")
        finish()
    }

    companion object {
        const val REQUEST_CODE = 9030

        /**
         * context is typed Any. A Fragment gets the result in its own onActivityResult, an
         * Activity in its own, and any other type starts nothing.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) {
                context.startActivityForResult(context.requireActivity().intentFor<MoneyChargeActivity>(), REQUEST_CODE)
            }

            if (context is Activity) {
                context.startActivityForResult(context.intentFor<MoneyChargeActivity>(), REQUEST_CODE)
            }
        }
    }
}
