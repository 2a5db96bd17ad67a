/*
 * Runs a multi-step housekeeping contract form in one fragment container, starting at the
 * house-size selection page. The view model holds the form state and picks each next page. The
 * activity sets the view model's Seoul flag and contract type 0 before any page is shown. It swaps
 * fragments whenever onNextPage fires. Leaving the usage-fee page also starts an upload, whose
 * result closes the progress dialog and opens the finish screen or shows a message.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityWriteHouseKeepingSeoulBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.viewmodel.WriteHouseKeepingSeoulViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingFinishActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectHouseSizeFragment
import com.lornera.lornera_android.utils.FragmentExtension
import org.jetbrains.anko.startActivity

class WriteHouseKeepingSeoulActivity : BaseActivity<ActivityWriteHouseKeepingSeoulBinding>() {
    companion object {
        /**
         * Accepts a Fragment, which launches through its host activity, or an Activity; any other
         * type is ignored and nothing starts.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) {
                context.requireActivity().startActivity<WriteHouseKeepingSeoulActivity>()
            }
            if (context is Activity) {
                context.startActivity<WriteHouseKeepingSeoulActivity>()
            }
        }
    }

    private val viewModel: WriteHouseKeepingSeoulViewModel by viewModels()

    override fun inflateBinding(): ActivityWriteHouseKeepingSeoulBinding {
        return ActivityWriteHouseKeepingSeoulBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        viewModel.isSeoulCleaning = true
        viewModel.contractType = 0

        viewModel.uploadedContractResult.observe(this) {
            // A null result is skipped; otherwise first is the result code and second the created
            // index, which may be null.
            val data = it ?: return@observe
            handleUploadContract(data.first, data.second)
        }
        viewModel.onNextPage.observe(this) { handleNextPage() }

        with(FragmentExtension) {
            initFragment(supportFragmentManager,
                bind.fragmentContainer,
                WriteHouseKeepingSelectHouseSizeFragment.newInstance()
            )
        }
    }

    override fun onBackPressedCompat() {
        // With exactly one back stack entry, back asks for confirmation, and the dialog callback
        // finishes only when it reports 0.
        if (supportFragmentManager.backStackEntryCount == 1) {
            CheckActionDialogFragment.newInstance("청소 신청서 작성을 종료할까요?") {
                if (it == 0) finish()
            }.show(supportFragmentManager, null)
        } else super.onBackPressedCompat()
    }

    private fun handleNextPage() {
        val currentFragment = FragmentExtension.currentFragment(this, bind.fragmentContainer) ?: return
        // The upload starts only from the usage-fee page, and the fragment change below still runs
        // afterwards.
        if (currentFragment is SeoulHouseKeepingUsageFeeFragment) {
            executeProgressDialog(true)
            viewModel.uploadContract()
        }
        with(FragmentExtension) {
            supportFragmentManager.changeFragment(
                bind.fragmentContainer,
                viewModel.getNextPage(currentFragment),
                false,
                viewModel.animation
            )
        }
    }

    private fun handleUploadContract(code: Int, idx: Int?) {
        removeProgressDialog()
        // Code 0 needs a non-null index to open the finish screen; its fourth argument is true
        // when no option or no pay was chosen.
        if (code == 0 && idx != null) {
            HouseKeepingFinishActivity.startActivity(
                this,
                idx,
                0,
                viewModel.selectedHouseSizeOption?.pay == null,
                true,
            )
        } else if (code == 4) {
            // Code 4 means the same date and time slot is already booked.
            showNoticeDialog("동일한 날짜와 시간대에 이미 신청 내역이 존재하여 중복 신청이 불가해요.")
        } else {
            // Any other code, including 0 with a null index, ends here.
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }
}
