/*
 * Edits one part of an existing periodic housekeeping contract, where the part is chosen by a
 * modify-type extra. On start it checks the contract index and modify type, sets the shared
 * periodic view model to modify mode and asks it to load the contract. When the view model reports
 * that loading finished, the app bar is removed and the step fragment for that modify type is
 * shown. Each later next-page signal either submits the modification, uploads a contract, or moves
 * to the next fragment. The view model's modify result code decides which toast appears and
 * whether the screen closes and sends a refresh event.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.modify

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityModifyHouseKeepingPeriodicBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.PeriodicHouseKeepingAddExtraServiceFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.PeriodicHouseKeepingInputTimeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.PeriodicHouseKeepingSelectDayOfWeeksFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.viewmodel.WriteHouseKeepingPeriodicViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingInputAddressFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingUsageFeeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectHouseSizeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectWorkerTypeFragment
import com.lornera.lornera_android.utils.FragmentExtension
import org.jetbrains.anko.startActivity

class ModifyHouseKeepingPeriodicActivity : BaseActivity<ActivityModifyHouseKeepingPeriodicBinding>() {

    /**
     * Activity-scoped view model that holds the loaded contract and drives this screen through its
     * observable signals.
     */
    private val viewModel by viewModels<WriteHouseKeepingPeriodicViewModel>()

    /**
     * Falls back to NONE when the intent has no extras or no such key, and onCreate treats that as
     * an error.
     */
    private val cidx by lazy {
        intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, NONE) ?: NONE
    }

    /**
     * Expected to be one of the MODIFY_* constants below, or NONE when the extra is missing.
     */
    private val modifyType by lazy {
        intent.extras?.getInt(CONTRACT_MODIFY_TYPE_EXTRA_KEY, NONE) ?: NONE
    }

    override fun inflateBinding(): ActivityModifyHouseKeepingPeriodicBinding {
        return ActivityModifyHouseKeepingPeriodicBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // Both values are needed to load anything, so the screen shows a toast and closes before
        // any observer is registered or any load starts.
        if (cidx == NONE || modifyType == NONE) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // Only runs on recreation; the step fragment is added again later by handleConvertedData
        // once the contract has reloaded.
        if (null != savedInstanceState) {
            FragmentExtension.clearAll(supportFragmentManager)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        viewModel.convertedFinish.observe(this) { isFinish ->
            handleConvertedData(isFinish)
        }

        viewModel.modifyContractCode.observe(this) { resCode ->
            handleModifyCode(resCode)
        }

        viewModel.onNextPage.observe(this) {
            handleNextPage()
        }

        // These fields are set before getContractInfo is called. contractType is set to the
        // literal 1.
        viewModel.isModifyMode = true
        viewModel.contractType = 1
        viewModel.modifyType = modifyType
        // The dialog is removed in handleConvertedData or handleModifyCode, whichever result
        // arrives.
        executeProgressDialog()
        viewModel.getContractInfo(cidx)
    }

    override fun onBackPressedCompat() {
        val focus = supportFragmentManager.backStackEntryCount

        // With exactly one back-stack entry the user is on the first step, so back asks for
        // confirmation and closes only when checkState is 0. Deeper steps use the default back
        // handling.
        if(focus == 1) {
            val dialog = CheckActionDialogFragment.newInstance(
                notice = "청소 신청서 수정을 종료할까요?"
            ) { checkState ->
                if(checkState == 0) {
                    finish()
                }
            }
            dialog.show(supportFragmentManager, null)
        } else {
            super.onBackPressedCompat()
        }
    }

    /**
     * Both null and false lead to the error toast, and neither shows a fragment.
     */
    private fun handleConvertedData(isFinish: Boolean?) {
        removeProgressDialog()

        if (isFinish == true) {
            // The app bar is removed only while it is still attached, so a repeated emission does
            // not try to remove it twice.
            if(bind.root.indexOfChild(bind.appbar) != -1) {
                bind.root.removeView(bind.appbar)
            }

            // Picks the starting step for the modify type. For example, MODIFY_SCHEDULE (3) opens
            // the day-of-week selection, and an unknown type gives null, so no fragment is shown.
            val targetFragment = when(modifyType) {
                MODIFY_FOREIGNER -> {
                    WriteHouseKeepingSelectWorkerTypeFragment.newInstance()
                }
                MODIFY_FLOOR_OPTION -> {
                    WriteHouseKeepingSelectHouseSizeFragment.newInstance()
                }
                MODIFY_SERVICE -> {
                    PeriodicHouseKeepingAddExtraServiceFragment.newInstance()
                }
                MODIFY_SCHEDULE -> {
                    PeriodicHouseKeepingSelectDayOfWeeksFragment.newInstance()
                }
                MODIFY_ADDRESS -> {
                    HouseKeepingInputAddressFragment.newInstance()
                }
                else -> null
            }

            if(targetFragment != null) {
                FragmentExtension.initFragment(supportFragmentManager, bind.fragmentContainer, targetFragment)
            }
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    private fun handleModifyCode(resCode: Int) {
        removeProgressDialog()
        // Code 1 means a worker is assigned and editing is refused, 0 means success, and any other
        // code shows the generic error.
        when (resCode) {
            1 -> {
                toast("배정된 선생님이 있는 경우 신청서를 수정할 수 없어요.")
            }
            0 -> {
                toast("신청서 수정이 완료되었어요.")
                finish()
                // The event is sent after finish() is called, with this activity as its payload.
                rxBus.send(RxBusEvent.RefreshByContractModification(this))
            }
            else -> {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요")
            }
        }
    }

    private fun handleNextPage() {
        // Does nothing when the container holds no fragment.
        val currFragment = FragmentExtension.currentFragment(this, bind.fragmentContainer) ?: return
        val selectedHouseSizeOption = viewModel.selectedHouseSizeOption

        // Each branch submits the modification and returns early, or falls through to the checks
        // below. For example, MODIFY_FLOOR_OPTION with a selected option whose pay is null submits
        // only from the input-time step, and from any other step it goes on to the next page.
        // MODIFY_ADDRESS always submits.
        when(modifyType) {
                MODIFY_FOREIGNER -> {
                    if(selectedHouseSizeOption != null && selectedHouseSizeOption.pay == null) {
                        executeProgressDialog(true)
                        // This passes the view model's cidx, not the index read from the intent.
                        viewModel.modifyContract(viewModel.cidx)
                        return
                    }
                }
                MODIFY_FLOOR_OPTION -> {
                    if(selectedHouseSizeOption != null && selectedHouseSizeOption.pay == null) {
                        if(currFragment is PeriodicHouseKeepingInputTimeFragment) {
                            executeProgressDialog(true)
                            viewModel.modifyContract(viewModel.cidx)
                            return
                        }
                    }
                }
                MODIFY_SERVICE -> {
                    if(selectedHouseSizeOption != null && selectedHouseSizeOption.pay == null) {
                        executeProgressDialog(true)
                        viewModel.modifyContract(viewModel.cidx)
                        return
                    }
                }
                MODIFY_SCHEDULE -> {
                    if(selectedHouseSizeOption != null && selectedHouseSizeOption.pay == null) {
                        if(currFragment is PeriodicHouseKeepingAddExtraServiceFragment) {
                            executeProgressDialog(true)
                            viewModel.modifyContract(viewModel.cidx)
                            return
                        }
                    }
                }
                MODIFY_ADDRESS -> {
                    executeProgressDialog(true)
                    viewModel.modifyContract(viewModel.cidx)
                    return
                }
            }

        // Reached only when no modify branch returned. It uploads from the address step when the
        // selected option has no pay, and returns without changing page.
        if(selectedHouseSizeOption != null && selectedHouseSizeOption.pay == null) {
            if(currFragment is HouseKeepingInputAddressFragment) {
                executeProgressDialog(true)
                viewModel.uploadContract()
                return
            }
        }

        // Unlike the branch above, this one has no return, so the page change below still runs
        // after the upload starts.
        if (currFragment is HouseKeepingUsageFeeFragment) {
            executeProgressDialog(true)
            viewModel.uploadContract()
        }

        // The view model decides the next fragment from the current one, and its animation setting
        // is used for the transition.
        with(FragmentExtension) { supportFragmentManager.changeFragment(bind.fragmentContainer,
            viewModel.getNextPage(currFragment), false, viewModel.animation
        ) }
    }

    companion object {

        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_MODIFY_TYPE_EXTRA_KEY = "CONTRACT_MODIFY_TYPE_EXTRA_KEY"

        /**
         * Context is untyped. A Fragment launches through its host activity, an Activity launches
         * directly, and any other type starts nothing.
         */
        fun startActivity(context: Any, cidx: Int, modifyType: Int) {
            if(context is Fragment) {
                context.requireActivity().startActivity<ModifyHouseKeepingPeriodicActivity>(
                    CONTRACT_IDX_EXTRA_KEY to cidx,
                    CONTRACT_MODIFY_TYPE_EXTRA_KEY to modifyType
                )
            }

            if(context is Activity) {
                context.startActivity<ModifyHouseKeepingPeriodicActivity>(
                    CONTRACT_IDX_EXTRA_KEY to cidx,
                    CONTRACT_MODIFY_TYPE_EXTRA_KEY to modifyType
                )
            }
        }

        /**
         * NONE marks a missing extra. The MODIFY_* values are what callers pass as modifyType and
         * what handleConvertedData and handleNextPage switch on.
         */
        const val NONE = -1
        const val MODIFY_FOREIGNER = 0
        const val MODIFY_FLOOR_OPTION = 1
        const val MODIFY_SERVICE = 2
        const val MODIFY_SCHEDULE = 3
        const val MODIFY_ADDRESS = 4
    }
}
