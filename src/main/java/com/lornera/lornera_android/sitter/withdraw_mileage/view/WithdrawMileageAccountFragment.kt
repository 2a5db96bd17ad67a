/*
 * Shows the sitter's current withdrawal bank and account number as read-only fields on one page of
 * the mileage withdrawal flow. State lives in a view model shared at activity scope. The next
 * button moves the flow to page 2. The change button opens the bank account screen, and an OK
 * result from it triggers a new sitter info fetch. The sitterInfo observer then rewrites the
 * stored code, the account and both fields.
 */
package com.lornera.lornera_android.sitter.withdraw_mileage.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.databinding.FragmentWithdrawMileageAccountBinding
import com.lornera.lornera_android.sitter.bank_account_new.view.BankAccountActivity
import com.lornera.lornera_android.sitter.withdraw_mileage.viewmodel.WithdrawMileageViewModel
import com.lornera.lornera_android.utils.AppConstnats
import org.jetbrains.anko.internals.AnkoInternals

class WithdrawMileageAccountFragment() :
    BaseFragment<FragmentWithdrawMileageAccountBinding>(), View.OnClickListener {

    /**
     * Scoped to the host activity, so the other pages of the flow read the same bankCode,
     * bankAccount and page state.
     */
    private val viewModel: WithdrawMileageViewModel by activityViewModels()
    override fun inflateBinding() = FragmentWithdrawMileageAccountBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sitterInfo.observe(viewLifecycleOwner) {
            handleSitterInfo(it)
        }

        // Focus is turned off so the field displays text but cannot be typed into. The bank name
        // is the first half of the bankCodeList pair whose second half equals bankCode. For
        // example, with ("X", "004") and bankCode "004" it shows "X"; with no match it shows an
        // empty string.
        bind.withdrawBankName.inputView.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }.setText(viewModel.bankCodeList.firstOrNull{ it.second == viewModel.bankCode }?.first ?: "")

        bind.withdrawBankAccount.inputView.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }.setText(viewModel.bankAccount ?: "")

        bind.changeAccountButtonView.setOnClickListener(this)
        bind.nextButtonView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view returns before any branch runs.
        when(v?.id ?: return) {
            bind.nextButtonView.id -> {
                viewModel.updatePage(2)
            }
            bind.changeAccountButtonView.id -> {
                // Started from the fragment so that the result comes back to onActivityResult below
                startActivityForResult(
                    AnkoInternals.createIntent(requireActivity(), BankAccountActivity::class.java, emptyArray<Pair<String, Any?>>()),
                    AppConstnats.BANK_ACCOUNT_REFRESH_CODE
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. On OK, the progress dialog shown here is
        // removed in handleSitterInfo once the refetched data reaches the observer.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            when (requestCode) {
                AppConstnats.BANK_ACCOUNT_REFRESH_CODE -> {
                    executeProgressDialog()
                    viewModel.fetchSitterInfo()
                }
            }
        }
    }

    private fun handleSitterInfo(data: SitterInfoModel?) {
        // The dialog is removed even when data is null; in that case the fields and stored values
        // keep their previous contents.
        removeProgressDialog()
        data?.let {
            viewModel.bankCode = it.bankCode
            viewModel.bankAccount = it.bankAccount
            bind.withdrawBankName.inputView.setText(viewModel.bankCodeList.firstOrNull{ it.second == viewModel.bankCode }?.first ?: "")
            bind.withdrawBankAccount.inputView.setText(viewModel.bankAccount ?: "")
        }
    }
}
