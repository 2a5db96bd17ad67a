/*
 * Runs a multi-step contract-writing flow inside a single fragment container. launch passes a
 * BusinessType as an extra, and onCreate gives it to the view model and shows that type's first
 * fragment. Each onNextPage event either swaps in the next fragment or, from the usage-fee page,
 * starts the contract upload. The uploaded index LiveData then ends the flow by opening the finish
 * screen, or shows an error toast.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.view

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityWriteHubrizInhouseContractBinding
import com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel.WriteInHouseContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.view.WriteContractFinishActivity
import com.lornera.lornera_android.utils.FragmentExtension
import org.jetbrains.anko.startActivity

class WriteInHouseContractActivity :
    BaseActivity<ActivityWriteHubrizInhouseContractBinding>() {
    private val viewModel: WriteInHouseContractViewModel by viewModels()

    companion object {
        private const val SERVICE_TYPE_EXTRA_KEY = "SERVICE_TYPE_EXTRA_KEY"

        // context is typed Any, so only an Activity or a Fragment starts the screen; any other
        // object falls through the when and nothing happens.
        fun launch(
            context: Any,
            businessType: BusinessType
        ) {
            val pairs =
                arrayOf(
                    SERVICE_TYPE_EXTRA_KEY to businessType
                )
            when (context) {
                is Activity -> context.startActivity<WriteInHouseContractActivity>(*pairs)
                is Fragment -> context.requireActivity().startActivity<WriteInHouseContractActivity>(*pairs)
            }
        }
    }

    /**
     * Resolved once, on first access, using the typed getParcelable from API 33 and the deprecated
     * form below that; it is null when there are no extras or the key is absent.
     */
    private val businessType: BusinessType? by lazy {
        intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(SERVICE_TYPE_EXTRA_KEY, BusinessType::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<BusinessType>(SERVICE_TYPE_EXTRA_KEY)
            }
        }
    }

    override fun inflateBinding(): ActivityWriteHubrizInhouseContractBinding {
        return ActivityWriteHubrizInhouseContractBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // Without a type the flow cannot choose its pages, so it shows an error and finishes. The
        // return keeps the observers from being registered.
        if (businessType == null) {
            toast("\uc77c\uc2dc\uc801\uc778 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc5b4\uc694. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
            finish()
            return
        } else {
            viewModel.businessType = businessType!!
        }

        viewModel.onNextPage.observe(this) {
            handleNextPage()
        }
        viewModel.uploadedContractIdx.observe(this, ::handleUploadedContractIdx)

        // If the type yields no first fragment, onCreate returns before initLogger runs and the
        // container stays empty.
        val firstFragment = viewModel.businessType.getInitializeFragment(viewModel) ?: return
        viewModel.initLogger(this)
        with(FragmentExtension) {
            initFragment(supportFragmentManager, bind.fragmentContainer, firstFragment, null)
        }
    }

    override fun onBackPressedCompat() {
        val currentFragment = with(FragmentExtension) {
            currentFragment(this@WriteInHouseContractActivity, bind.fragmentContainer)
        }
        // On the first page, back asks for confirmation, and only a dialog result of 0 finishes
        // the activity.
        if (viewModel.businessType.isFirstPage(currentFragment)) {
            CheckActionDialogFragment.newInstance(
                "\uc2e0\uccad\uc11c \uc791\uc131\uc744 \uc885\ub8cc\ud560\uae4c\uc694?"
            ) {
                if (it == 0) {
                    finish()
                }
            }.show(supportFragmentManager, null)
        } else {
            // Once uploadedContractIdx holds a non-null value, back is consumed without
            // navigating.
            if (viewModel.uploadedContractIdx.value != null) return
            super.onBackPressedCompat()
        }
    }

    /**
     * Does nothing if the container has no current fragment.
     */
    private fun handleNextPage() {
        val currentFragment = with(FragmentExtension) {
            currentFragment(this@WriteInHouseContractActivity, bind.fragmentContainer)
        } ?: return
        // The usage-fee page is treated as the last step, and the progress dialog shown here is
        // removed in handleUploadedContractIdx.
        if (currentFragment is WriteInHouseUsageFeeFragment) {
            executeProgressDialog(true)
            viewModel.uploadContract()
        } else {
            // Logging runs before the swap, so it receives the page being left.
            viewModel.logging(currentFragment)
            with(FragmentExtension) {
                supportFragmentManager.changeFragment(
                    bind.fragmentContainer,
                    viewModel.getNextPage(currentFragment),
                    false,
                    viewModel.animation
                )
            }
        }
    }

    private fun handleUploadedContractIdx(contractIdx: Int?) {
        // The dialog is removed on both outcomes. A null index only toasts, leaving the user on
        // the current page so they can submit again.
        removeProgressDialog()
        if (contractIdx == null) {
            toast("\uc77c\uc2dc\uc801\uc778 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc5b4\uc694. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
        } else {
            with(FragmentExtension) {
                currentFragment(this@WriteInHouseContractActivity, bind.fragmentContainer)
            }?.let {
                viewModel.logging(it)
            }
            // The last Params flag is true only when the business type is Seoul2024Type.
            WriteContractFinishActivity.launch(
                this,
                WriteContractFinishActivity.Params(
                    viewModel.contractType,
                    contractIdx,
                    viewModel.isEmergencyContract,
                    viewModel.businessType is BusinessType.Seoul2024Type
                )
            )
            // Finishing here takes the form off the back stack behind the finish screen.
            finish()
        }
    }
}
