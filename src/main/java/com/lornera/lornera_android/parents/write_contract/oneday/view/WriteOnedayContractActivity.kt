/*
 * Hosts a multi-page contract-writing flow inside a single fragment container. It reads a
 * BusinessType from the launching intent and hands it to the view model, which decides the first
 * page, each following page and whether the current page is the last. The view model's onNextPage
 * event drives page changes, and its uploadedContractIdx result either opens the finish screen or
 * reports an error. The business type must be set on the view model before the observers, logger
 * or first fragment use it.
 */
package com.lornera.lornera_android.parents.write_contract.oneday.view

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityWriteHubrizOneDayContractBinding
import com.lornera.lornera_android.parents.write_contract.oneday.viewmodel.WriteOnedayContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.view.WriteContractFinishActivity
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import org.jetbrains.anko.startActivity

// 일일시터 계약서
class WriteOnedayContractActivity : BaseActivity<ActivityWriteHubrizOneDayContractBinding>() {

    override fun inflateBinding() =
        ActivityWriteHubrizOneDayContractBinding.inflate(layoutInflater)

    private val viewModel by viewModels<WriteOnedayContractViewModel>()

    private val businessType by lazy {
        // Yields null when there are no extras or no parcel under the key; API 33 and above use
        // the typed getParcelable overload.
        intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(SERVICE_TYPE_EXTRA_KEY, BusinessType::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<BusinessType>(SERVICE_TYPE_EXTRA_KEY)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Copying the lazy property into a local lets the null check below smart-cast it to
        // non-null.
        val businessType = businessType

        if (businessType == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // This must come first, because the observers, getInitializeFragment and isFirstPage all
        // read viewModel.businessType.
        viewModel.businessType = businessType

        viewModel.onNextPage.observe(this) { handleNextPage() }
        viewModel.uploadedContractIdx.observe(this) { handleUploadedContractIdx(it) }

        // When no initial fragment is given, setup stops here, before the logger and container are
        // initialized.
        val firstFragment = viewModel.businessType.getInitializeFragment(viewModel) ?: return

        viewModel.initLogger(this)

        FragmentExtension.initFragment(
            supportFragmentManager,
            bind.fragmentContainer,
            firstFragment,
            null,
        )
    }

    override fun onBackPressedCompat() {
        val isFirstPage = viewModel.businessType.isFirstPage(
            currentFragment = FragmentExtension.currentFragment(this, bind.fragmentContainer),
        )

        if (isFirstPage) {
            CheckActionDialogFragment.newInstance(
                "신청서 작성을 종료할까요?",
            ) {
                // Only callback value 0 closes the activity; any other value keeps the flow open.
                if (it == 0) {
                    finish()
                }
            }.show(supportFragmentManager, null)
        } else {
            // Once an upload result has been posted, back presses on later pages are ignored while
            // the finish screen is launched.
            if (viewModel.uploadedContractIdx.value != null) return
            super.onBackPressedCompat()
        }
    }

    private fun handleNextPage() {
        val currentFragment = FragmentExtension.currentFragment(this, bind.fragmentContainer) ?: return

        // Emergency contracts never upload from here and always move to getNextPage; other
        // contracts upload on their last page instead of navigating.
        if (!viewModel.isEmergencyContract && viewModel.businessType.isLastPage(
                currentFragment = currentFragment,
                viewModel = viewModel,
            )
        ) {
            // The progress dialog stays up until handleUploadedContractIdx receives the upload
            // result.
            executeProgressDialog(true)
            viewModel.uploadContract()
            return
        }

        viewModel.logging(currentFragment)

        supportFragmentManager.changeFragment(
            bind.fragmentContainer,
            viewModel.getNextPage(currentFragment),
            false,
            viewModel.animation,
        )
    }

    private fun handleUploadedContractIdx(idx: Int?) {
        // The dialog is removed on both outcomes; a null index means the upload failed, so the
        // user stays on the page and can try again.
        removeProgressDialog()

        if (idx == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        FragmentExtension.currentFragment(this, bind.fragmentContainer)?.let(viewModel::logging)

        WriteContractFinishActivity.launch(
            context = this@WriteOnedayContractActivity,
            params = WriteContractFinishActivity.Params(
                contractType = if (viewModel.isEmergencyContract) {
                    // Emergency contracts always report 4, whatever viewModel.contractType holds.
                    4
                } else {
                    viewModel.contractType
                },
                contractIdx = idx,
                isEmergencyContract = viewModel.isEmergencyContract,
                isSeoulChildcare = viewModel.businessType is BusinessType.Seoul2024Type,
            ),
        )

        // Finishing here means back from the finish screen does not return to this flow.
        finish()
    }

    companion object {

        private const val SERVICE_TYPE_EXTRA_KEY = "SERVICE_TYPE_EXTRA_KEY"

        fun launch(
            context: Any,
            businessType: BusinessType,
        ) {
            val argument = arrayOf(
                SERVICE_TYPE_EXTRA_KEY to businessType,
            )
            // Only an Activity or a Fragment starts the screen; any other context does nothing,
            // and a detached Fragment makes requireActivity throw.
            if (context is Activity) {
                context.startActivity<WriteOnedayContractActivity>(*argument)
            }
            if (context is Fragment) {
                context.requireActivity().startActivity<WriteOnedayContractActivity>(*argument)
            }
        }
    }
}
