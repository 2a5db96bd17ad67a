/*
 * Runs a multi-step periodic housekeeping request in one fragment container, starting at the
 * house-size selection page. The view model decides each next page and does the upload, and the
 * activity reacts to its onNextPage and uploadedContractResult signals. On each next-page signal
 * it either starts an upload or swaps in the page the view model returns. A successful upload
 * opens the finish screen, and a failed one shows a toast.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view

import android.app.Activity
import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityWriteHouseKeepingPeriodicBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.viewmodel.WriteHouseKeepingPeriodicViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingFinishActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingInputAddressFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingUsageFeeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectHouseSizeFragment
import com.lornera.lornera_android.utils.FragmentExtension

import org.jetbrains.anko.startActivity

class WriteHouseKeepingPeriodicActivity : BaseActivity<ActivityWriteHouseKeepingPeriodicBinding>() {
    override fun inflateBinding(): ActivityWriteHouseKeepingPeriodicBinding {
        return ActivityWriteHouseKeepingPeriodicBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<WriteHouseKeepingPeriodicViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // ContractType 설정
        viewModel.contractType = 1

        // 계약서 업로드 결과
        viewModel.uploadedContractResult.observe(this) {
            // A null result is ignored, so it triggers neither navigation nor the error toast.
            if (it == null) return@observe
            handleUploadContract(it.first, it.second)
        }
        // 페이지 이동
        viewModel.onNextPage.observe(this) {
            handleNextPage()
        }
        FragmentExtension.initFragment(
            supportFragmentManager,
            bind.fragmentContainer,
            WriteHouseKeepingSelectHouseSizeFragment.newInstance()
        )
    }

    override fun onBackPressedCompat() {
        // With one back-stack entry left, a confirmation dialog is shown instead of popping, and
        // only choice 0 closes the activity.
        if (supportFragmentManager.backStackEntryCount == 1) {
            CheckActionDialogFragment.newInstance("청소 신청서 작성을 종료할까요?") {
                if (it == 0) {
                    finish()
                }
            }.show(supportFragmentManager, null)
        } else {
            super.onBackPressedCompat()
        }
    }

    private fun handleUploadContract(resCode: Int, idx: Int?) {
        // The progress dialog opened before uploadContract is dismissed on both success and
        // failure.
        removeProgressDialog()
        // Success needs both code 0 and a non-null idx, so (0, null) still shows the error toast.
        if (resCode == 0 && idx != null) {
            // Passes 1, the same contract type set in onCreate, and whether the selected option
            // has no pay.
            HouseKeepingFinishActivity.startActivity(
                this,
                idx,
                1,
                viewModel.selectedHouseSizeOption?.pay == null
            )
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    private fun handleNextPage() {

        // With no current fragment, the signal is dropped.
        val currentFragment =
            FragmentExtension.currentFragment(this, bind.fragmentContainer) ?: return

        // When the selected option has no pay, the address page is the last step and uploads
        // directly. When no option is selected, this check is skipped.
        if (viewModel.selectedHouseSizeOption != null) {
            if (viewModel.selectedHouseSizeOption?.pay == null) {
                if (currentFragment is HouseKeepingInputAddressFragment) {
                    executeProgressDialog(true)
                    viewModel.uploadContract()
                    return
                }
            }
        }
        // The usage-fee page always ends the flow with an upload.
        if (currentFragment is HouseKeepingUsageFeeFragment) {
            executeProgressDialog(true)
            viewModel.uploadContract()
            return
        }

        with(FragmentExtension) { supportFragmentManager.changeFragment(
            bind.fragmentContainer,
            viewModel.getNextPage(currentFragment),
            false,
            viewModel.animation
        ) }
    }

    companion object {
        /**
         * A Fragment launches through its host activity, and an Activity launches directly. Any
         * other type does nothing.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) {
                context.requireActivity().startActivity<WriteHouseKeepingPeriodicActivity>()
            }
            if (context is Activity) {
                context.startActivity<WriteHouseKeepingPeriodicActivity>()
            }
        }
    }
}
