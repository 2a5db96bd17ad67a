/*
 * Runs a multi-page contract form whose pages are fragments chosen by the BusinessType passed in
 * the launching intent. The activity reads that type, gives it to the view model and shows the
 * type's first fragment. After that, the view model signals page advances through onNextPage and
 * upload results through uploadedContractIdx. On each advance the activity either swaps in the
 * next page or, on the last page, shows a progress dialog and starts the upload. A non-null
 * uploaded index opens a finish screen picked by business type.
 */
package com.lornera.lornera_android.parents.write_contract.regular.view

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityWriteHubrizRegularContractBinding
import com.lornera.lornera_android.parents.write_contract.foreigner_gasa.WriteForeignerGasaFinishActivity
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.view.WriteContractFinishActivity
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import org.jetbrains.anko.internals.AnkoInternals

class
WriteRegularContractActivity :
    BaseActivity<ActivityWriteHubrizRegularContractBinding>() {
    companion object {
        /**
         * Private, so only launch writes this extra and only businessType reads it.
         */
        private const val SERVICE_TYPE_EXTRA_KEY: String = "SERVICE_TYPE_EXTRA_KEY"

        // context may be an Activity or a Fragment
        fun launch(
            context: Any,
            businessType: BusinessType,
        ) {
            val params =
                arrayOf(
                    SERVICE_TYPE_EXTRA_KEY to
                        businessType,
                )
            // The two checks are independent, so a context that is neither an Activity nor a
            // Fragment starts nothing and raises no error.
            if (context is Activity) {
                AnkoInternals.internalStartActivity(
                    context,
                    WriteRegularContractActivity::class.java,
                    params,
                )
            }
            if (context is Fragment) {
                AnkoInternals.internalStartActivity(
                    context.requireActivity(),
                    WriteRegularContractActivity::class.java,
                    params,
                )
            }
        }
    }

    private val viewModel: WriteRegularContractViewModel by viewModels()

    override fun inflateBinding() =
        ActivityWriteHubrizRegularContractBinding
            .inflate(layoutInflater)

    // Resolved once, on first access. It is null when the intent has no extras or no value under
    // the key.
    private val businessType: BusinessType? by lazy {
        intent.extras?.let {
            // the typed getParcelable is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(SERVICE_TYPE_EXTRA_KEY, BusinessType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(SERVICE_TYPE_EXTRA_KEY) as BusinessType?
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // A missing type shows a toast and closes the screen before the view model or observers
        // are touched, so later code can rely on businessType!!.
        if (businessType == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }
        // Set before the observers and getInitializeFragment run, because both read
        // viewModel.businessType.
        viewModel.businessType = businessType!!
        viewModel.onNextPage.observe(this) {
            handleNextPage()
        }
        viewModel.uploadedContractIdx.observe(this) {
            handleUploadedContractIdx(it)
        }
        // If the type offers no first fragment, onCreate stops here, leaving the container empty
        // and the logger not initialized.
        val initializeFragment = viewModel.businessType.getInitializeFragment(viewModel) ?: return

        viewModel.initLogger(this)
        FragmentExtension.initFragment(
            supportFragmentManager,
            bind.fragmentContainer,
            initializeFragment,
            null,
        )
    }

    override fun onBackPressedCompat() {
        val currentFragment =
            FragmentExtension.currentFragment(
                this,
                bind.fragmentContainer,
            )
        // On the first page, a confirm dialog appears and only choice 0 closes the form. Once an
        // upload index exists, back presses are ignored so the submitted form cannot be reopened.
        // Otherwise the default back handling applies.
        if (viewModel.businessType.isFirstPage(currentFragment)) {
            CheckActionDialogFragment
                .newInstance("신청서 작성을 종료할까요?") {
                    when (it) {
                        0 -> {
                            finish()
                        } // 종료
                        else -> {}
                    }
                }.show(supportFragmentManager, null)
        } else if (viewModel.uploadedContractIdx.value != null) {
            // ignore back press
        } else {
            super.onBackPressedCompat()
        }
    }

    private fun handleNextPage() {
        // With no fragment in the container, an advance signal does nothing.
        val currentFragment =
            FragmentExtension.currentFragment(
                this,
                bind.fragmentContainer,
            ) ?: return
        // The last-page check gets the view model as well, so it can depend on form state and not
        // only on the page.
        if (viewModel.businessType.isLastPage(currentFragment, viewModel)) {
            executeProgressDialog(true)
            viewModel.uploadContract()
        } else {
            // Logs the page being left before it is replaced.
            viewModel.logging(currentFragment)
            supportFragmentManager.changeFragment(
                bind.fragmentContainer,
                viewModel.getNextPage(
                    currentFragment,
                ),
                false,
                viewModel.animation,
            )
        }
    }

    private fun handleUploadedContractIdx(contractIdx: Int?) {
        // The dialog is removed in both outcomes. A null index leaves the user on the current page
        // after the toast.
        removeProgressDialog()
        if (contractIdx == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        FragmentExtension
            .currentFragment(
                this,
                bind.fragmentContainer,
            )?.let {
                viewModel.logging(it)
            }

        // Three business types use WriteContractFinishActivity, with isSeoulChildcare true only
        // for Seoul2024Type. Every other type uses the foreigner finish screen.
        when (viewModel.businessType) {
            is BusinessType.HubrizType,
            is BusinessType.SmallBusinessType,
            is BusinessType.Seoul2024Type,
            -> {
                WriteContractFinishActivity.launch(
                    this,
                    WriteContractFinishActivity.Params(
                        contractType = viewModel.contractType,
                        contractIdx = contractIdx,
                        isEmergencyContract = viewModel.isEmergencyContract,
                        isSeoulChildcare = viewModel.businessType is BusinessType.Seoul2024Type,
                    ),
                )
            }
            else -> {
                WriteForeignerGasaFinishActivity.launch(
                    this,
                    WriteForeignerGasaFinishActivity.Params(
                        cidx = contractIdx,
                        type = viewModel.contractType,
                    ),
                )
            }
        }

        // This activity is finished after the finish screen is launched, so going back from that
        // screen does not return to the form.
        finish()
    }
}
