/*
 * Runs a mileage withdrawal flow in one activity by swapping fragments in a single container as
 * the view model emits page numbers. Those numbers go to handleUpdatePage. Page 1 opens the
 * account step. Page 2 submits the amount, bank code and account held on the view model. Page 3
 * opens the finish step, and page 4 returns RESULT_OK. handleWithdrawResult clears the progress
 * dialog and moves on to page 3 on code 0, while pageStack lets back presses step backward or be
 * refused.
 */
package com.lornera.lornera_android.sitter.withdraw_mileage.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityWithdrawMileageBinding
import com.lornera.lornera_android.sitter.withdraw_mileage.viewmodel.WithdrawMileageViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import org.jetbrains.anko.internals.AnkoInternals

class WithdrawMileageActivity : BaseActivity<ActivityWithdrawMileageBinding>(),
    View.OnClickListener {

    companion object {
        const val REQUEST_CODE = 9002

        /**
         * Accepts either a Fragment or an Activity so the result returns to whichever one started
         * it under REQUEST_CODE; any other type starts nothing.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) context.startActivityForResult(
                AnkoInternals.createIntent(context.requireActivity(), WithdrawMileageActivity::class.java, arrayOf()),
                REQUEST_CODE
            )
            if (context is Activity) AnkoInternals.internalStartActivityForResult(
                context, WithdrawMileageActivity::class.java, REQUEST_CODE, arrayOf()
            )
        }
    }

    /**
     * Holds the step on screen: 0 for amount, 1 for account, 2 for finish.
     */
    var pageStack = 0

    override fun inflateBinding() = ActivityWithdrawMileageBinding.inflate(layoutInflater)

    private val viewModel: WithdrawMileageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()
        viewModel.updatePage.observe(this, ::handleUpdatePage)
        viewModel.withdrawResult.observe(this, ::handleWithdrawResult)

        bind.toolbar.setNavigationOnClickListener { onBackPressedCompat() }
        bind.closeButton.setOnClickListener(this)

        with(FragmentExtension) {
            supportFragmentManager.changeFragment(bind.fragmentContainer, WithdrawMileageAmountFragment())
        }
    }

    override fun onBackPressedCompat() {
        // Back navigation is blocked once the finish page is shown
        if (pageStack == 2) return

        // From the account step, pageStack drops from 1 to 0 and handleUpdatePage(0) matches no
        // branch, so it only hides the close button.
        if (pageStack > 0) {
            super.onBackPressedCompat()
            handleUpdatePage(--pageStack)
        } else {
            // On the first step, leaving needs confirmation; finish runs only when the dialog
            // reports 0.
            val checkActionDialog = CheckActionDialogFragment.newInstance(
                "\ub9c8\uc77c\ub9ac\uc9c0 \ucd9c\uae08 \uc2e0\uccad\uc744 \uc885\ub8cc\ud560\uae4c\uc694?"
            ) { if (it == 0) finish() }
            checkActionDialog.show(supportFragmentManager, null)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                val checkActionDialog = CheckActionDialogFragment.newInstance(
                    "\ub9c8\uc77c\ub9ac\uc9c0 \ucd9c\uae08 \uc2e0\uccad\uc744 \uc885\ub8cc\ud560\uae4c\uc694?"
                ) { if (it == 0) finish() }
                checkActionDialog.show(supportFragmentManager, null)
            }
        }
    }

    private fun handleUpdatePage(page: Int) {
        // Hidden up front so only page 1 shows it.
        bind.closeButton.isVisible = false
        when (page) {
            1 -> {
                bind.closeButton.isVisible = true
                pageStack = page
                with(FragmentExtension) {
                    supportFragmentManager.changeFragment(bind.fragmentContainer, WithdrawMileageAccountFragment())
                }
            }
            2 -> {
                // Page 2 is a request, not a screen: neither pageStack nor the fragment changes,
                // and the progress dialog stays until handleWithdrawResult removes it.
                executeProgressDialog(true)
                viewModel.requestWithdraw(
                    viewModel.currentWithdrawAmount,
                    viewModel.bankCode,
                    viewModel.bankAccount,
                    userName
                )
            }
            3 -> {
                // Clearing the icon together with pageStack 2 stops back navigation from both the
                // toolbar and onBackPressedCompat.
                bind.toolbar.navigationIcon = null
                pageStack = 2
                with(FragmentExtension) {
                    supportFragmentManager.changeFragment(bind.fragmentContainer, WithdrawMileageFinishFragment())
                }
            }
            4 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun handleWithdrawResult(resCode: Int) {
        removeProgressDialog()
        when (resCode) {
            // Only code 0 advances. Code 4 and every other code leave the user on the account
            // step.
            0 -> viewModel.updatePage(3)
            4 -> showNoticeDialog("\ucc98\ub9ac \uc911\uc778 \ucd9c\uae08 \uc2e0\uccad \ub0b4\uc5ed\uc774 \uc788\uc5b4\uc694.")
            else -> toast("\uc77c\uc2dc\uc801\uc778 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc5b4\uc694. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
        }
    }
}
