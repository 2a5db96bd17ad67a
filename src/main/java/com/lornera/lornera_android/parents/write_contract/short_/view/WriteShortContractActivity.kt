/*
 * Runs a multi-page short contract form, with the page sequence set by a BusinessType passed in
 * the launch intent. The activity reads that type, gives it to the shared view model and shows the
 * type's first fragment. Each onNextPage event either swaps in the next fragment or, on the last
 * page, starts the upload. The uploaded index from the view model ends the flow by opening the
 * finish screen, or shows an error toast when it is null. Back presses ask for confirmation on the
 * first page and are ignored once an upload has produced an index.
 */
package com.lornera.lornera_android.parents.write_contract.short_.view

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityWriteHubrizShortContractBinding
import com.lornera.lornera_android.parents.write_contract.short_.viewmodel.WriteShortContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.view.WriteContractFinishActivity
import com.lornera.lornera_android.utils.FragmentExtension
import org.jetbrains.anko.internals.AnkoInternals

class WriteShortContractActivity : BaseActivity<ActivityWriteHubrizShortContractBinding>() {

    private val viewModel: WriteShortContractViewModel by viewModels()

    /**
     * Read lazily from the extras. It is null when there are no extras or nothing is stored under
     * the key, and onCreate treats that as fatal.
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

    override fun inflateBinding(): ActivityWriteHubrizShortContractBinding =
        ActivityWriteHubrizShortContractBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // This check has to run before the view model setup, because the non-null assertion below
        // depends on it.
        if (businessType == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        viewModel.apply {
            // Set before any fragment is created, because getInitializeFragment, isLastPage and
            // getNextPage all read the type through the view model.
            businessType = this@WriteShortContractActivity.businessType!!

            onNextPage.observe(this@WriteShortContractActivity) { handleNextPage() }

            uploadedContractIdx.observe(this@WriteShortContractActivity) { handleUploadedContractIdx(it) }
        }

        // If the type gives no first page, the activity stays open with an empty container and
        // skips the logger and fragment setup.
        val firstFragment = viewModel.businessType.getInitializeFragment(viewModel) ?: return

        viewModel.initLogger(this)
        with(FragmentExtension) {
            initFragment(supportFragmentManager, bind.fragmentContainer, firstFragment, null)
        }
    }

    override fun onBackPressedCompat() {
        val fragment = with(FragmentExtension) { currentFragment(this@WriteShortContractActivity, bind.fragmentContainer) }

        when {
            // Only the first page asks before closing, and finish runs only when the dialog
            // reports choice 0.
            viewModel.businessType.isFirstPage(fragment) -> {
                CheckActionDialogFragment.newInstance(
                    notice = "신청서 작성을 종료할까요?",
                    completion = {
                        if (it == 0) {
                            finish()
                        }
                    }
                ).show(supportFragmentManager, null)
                return
            }

            // Once an index exists the upload has succeeded and the finish screen is on its way,
            // so back is swallowed.
            viewModel.uploadedContractIdx.value != null -> return

            else -> super.onBackPressedCompat()
        }
    }

    private fun handleNextPage() {
        // With no current fragment there is nothing to advance from.
        val fragment = with(FragmentExtension) { currentFragment(this@WriteShortContractActivity, bind.fragmentContainer) } ?: return

        // isLastPage also receives the view model, so whether a page counts as last can depend on
        // its state.
        when (viewModel.businessType.isLastPage(fragment, viewModel)) {
            true -> {
                // handleUploadedContractIdx removes this dialog again, for both a real index and a
                // null one.
                executeProgressDialog(true)
                viewModel.uploadContract()
            }

            else -> {
                // The page being left is logged before it is replaced.
                viewModel.logging(fragment)
                with(FragmentExtension) {
                    supportFragmentManager.changeFragment(
                        bind.fragmentContainer,
                        viewModel.getNextPage(fragment),
                        false,
                        viewModel.animation
                    )
                }
            }
        }
    }

    private fun handleUploadedContractIdx(contractIdx: Int?) {
        // The dialog is dismissed first, so a failed upload with a null index does not leave it
        // showing.
        removeProgressDialog()
        contractIdx ?: run {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        // The final page is logged only after a successful upload.
        with(FragmentExtension) { currentFragment(this@WriteShortContractActivity, bind.fragmentContainer) }?.let {
            viewModel.logging(it)
        }

        WriteContractFinishActivity.launch(
            context = this,
            params = WriteContractFinishActivity.Params(
                contractType = viewModel.contractType,
                contractIdx = contractIdx,
                isEmergencyContract = viewModel.isEmergencyContract,
                isSeoulChildcare = viewModel.businessType is BusinessType.Seoul2024Type
            )
        )

        // Finishing takes the form off the back stack, so back from the finish screen does not
        // return to it.
        finish()
    }

    companion object {
        private const val SERVICE_TYPE_EXTRA_KEY = "SERVICE_TYPE_EXTRA_KEY"

        /**
         * Any context that is neither an Activity nor a Fragment starts nothing. A Fragment
         * launches through its host activity, and requireActivity throws if the fragment is
         * detached.
         */
        fun launch(context: Any, businessType: BusinessType) {
            val params = arrayOf<Pair<String, Any?>>(SERVICE_TYPE_EXTRA_KEY to businessType)
            if (context is Activity) {
                AnkoInternals.internalStartActivity(context, WriteShortContractActivity::class.java, params)
            }
            if (context is Fragment) {
                AnkoInternals.internalStartActivity(
                    context.requireActivity(),
                    WriteShortContractActivity::class.java,
                    params
                )
            }
        }
    }
}
