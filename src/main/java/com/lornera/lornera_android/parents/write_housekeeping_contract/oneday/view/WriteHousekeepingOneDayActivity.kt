/*
 * Runs a multi-step housekeeping request form in one fragment container, starting with the house
 * size page. The view model drives the paging: each onNextPage event asks getNextPage for the page
 * after the current fragment and swaps it in. On the usage fee page, or on the address page when
 * the chosen size has no price, uploadContract is called behind a progress dialog. The result
 * comes back through uploadedContractResult and either shows an error toast or opens the finish
 * screen.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityWriteHouseKeepingOnedayBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.viewmodel.WriteHouseKeepingOneDayViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingFinishActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingInputAddressFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingUsageFeeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectHouseSizeFragment
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.FragmentExtension.currentFragment
import com.lornera.lornera_android.utils.FragmentExtension.initFragment
import org.jetbrains.anko.internals.AnkoInternals

class WriteHousekeepingOneDayActivity :
    BaseActivity<ActivityWriteHouseKeepingOnedayBinding>() {
    override fun inflateBinding(): ActivityWriteHouseKeepingOnedayBinding {
        return ActivityWriteHouseKeepingOnedayBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        viewModel.contractType = 0

        // 청소 요청서 등록 결과 표시한다.
        viewModel.uploadedContractResult.observe(this) {
            if (it == null) {
                return@observe
            }

            // The result is a pair of a response code and an index that may be null.
            val (resCode, idx) = it
            handleUploadContract(resCode, idx)
        }

        // 다음 페이지로 넘어간다.
        viewModel.onNextPage.observe(this) {
            handleNextPage()
        }

        initFragment(getSupportFragmentManager(), bind.fragmentContainer, WriteHouseKeepingSelectHouseSizeFragment.newInstance())
    }

    override fun onBackPressedCompat() {
        val currentBackStackEntry = supportFragmentManager.backStackEntryCount
        // With one back stack entry left, the user is asked before closing. Selection 0 finishes
        // the activity, and any other choice keeps the form open.
        if (currentBackStackEntry == 1) {
            CheckActionDialogFragment.newInstance("청소 신청서 작성을 종료할까요?") { selection ->
                if (selection == 0) {
                    finish()
                }
            }.show(getSupportFragmentManager(), null)
        } else {
            super.onBackPressedCompat()
        }
    }

    /**
     * Created lazily on first access, so reading it in onCreate after super.onCreate is valid. It
     * is kept across configuration changes.
     */
    private val viewModel: WriteHouseKeepingOneDayViewModel by viewModels()

    private fun handleUploadContract(resCode: Int, idx: Int?) {
        removeProgressDialog()

        // A non-zero code or a missing index keeps the user on the current page. The last argument
        // to the finish screen is true when the chosen size option has no price.
        if (resCode != 0 || idx == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
        else {
            // 신청 완료 페이지로 넘어감
            HouseKeepingFinishActivity.startActivity(this, idx, 0, viewModel.selectedHouseSizeOption?.pay == null)
        }
    }

    private fun handleNextPage() {
        val curPage =
            currentFragment(this, bind.fragmentContainer) ?: return

        // 선택한 평수 옵션에 요금이 없고 주소 입력 페이지인 경우 계약서 등록
        if (viewModel.selectedHouseSizeOption != null && viewModel.selectedHouseSizeOption?.pay == null) {
            if (curPage is HouseKeepingInputAddressFragment) {
                executeProgressDialog(true)
                viewModel.uploadContract()
                return
            }
        }

        // This branch does not return, so after the upload starts, the container still changes to
        // whatever getNextPage gives for the fee page.
        if (curPage is HouseKeepingUsageFeeFragment) {
            executeProgressDialog(true)
            viewModel.uploadContract()
        }

        getSupportFragmentManager().changeFragment(bind.fragmentContainer,
            viewModel.getNextPage(curPage), forceAddToBackStack = false, animation = viewModel.animation
        )
    }

    companion object {
        /**
         * Only a Fragment or an Activity starts anything, and any other argument does nothing. For
         * a fragment its host activity is used, and requireActivity throws if the fragment is not
         * attached.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) {
                AnkoInternals.internalStartActivity(context.requireActivity(), WriteHousekeepingOneDayActivity::class.java, arrayOf())
            }
            if (context is Activity) {
                AnkoInternals.internalStartActivity(context, WriteHousekeepingOneDayActivity::class.java, arrayOf())
            }
        }
    }
}
