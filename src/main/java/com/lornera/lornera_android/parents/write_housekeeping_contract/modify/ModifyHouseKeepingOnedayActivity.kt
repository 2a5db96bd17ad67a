/*
 * Opens a one-day housekeeping contract for editing one part of it. The part is chosen by a modify
 * type that arrives in the launching intent together with the contract index. onCreate checks both
 * extras, switches the shared view model into modify mode and asks it to load the contract. When
 * convertedFinish reports the loaded data, the activity shows the first editing fragment for that
 * type. Each onNextPage event then submits the edit, uploads the contract or moves to the page the
 * view model picks next, and modifyContractCode reports the outcome.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.modify

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityModifyHouseKeepingOnedayBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingAddExtraServiceFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingInputTimeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.OnedayHouseKeepingSelectScheduleFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.viewmodel.WriteHouseKeepingOneDayViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingInputAddressFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingUsageFeeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectHouseSizeFragment
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHouseKeepingSelectWorkerTypeFragment
import com.lornera.lornera_android.utils.FragmentExtension
import org.jetbrains.anko.internals.AnkoInternals

class ModifyHouseKeepingOnedayActivity :
    BaseActivity<ActivityModifyHouseKeepingOnedayBinding>() {
    companion object {
        /**
         * Marks a missing extra, and onCreate closes the activity if either cidx or modifyType
         * equals it.
         */
        const val NONE = -1

        /**
         * Modify types pick the first fragment in handleConvertedData and the submit rule in
         * handleNextPage, so each value must stay distinct and differ from NONE.
         */
        const val MODIFY_FOREIGNER = 0
        const val MODIFY_FLOOR_OPTION = 1
        const val MODIFY_SERVICE = 2
        const val MODIFY_SCHEDULE = 3
        const val MODIFY_ADDRESS = 4
        /**
         * Opens the same schedule fragment as MODIFY_SCHEDULE, but handleNextPage submits it
         * without checking the selected house size option.
         */
        const val MODIFY_SCHEDULE_SEOUL_CLEANING = 5

        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_MODIFY_TYPE_EXTRA_KEY = "CONTRACT_MODIFY_TYPE_EXTRA_KEY"

        /**
         * context is typed Any so that both fragments and activities can call this, and any other
         * type matches no branch, so nothing is started.
         */
        fun startActivity(context: Any, cidx: Int, modifyType: Int) {
            when (context) {
                is Fragment -> {
                    // A fragment starts the screen through its host activity, so it must be
                    // attached, or requireActivity throws.
                    AnkoInternals.internalStartActivity(
                        context.requireActivity(),
                        ModifyHouseKeepingOnedayActivity::class.java,
                        arrayOf(
                            CONTRACT_IDX_EXTRA_KEY to cidx,
                            CONTRACT_MODIFY_TYPE_EXTRA_KEY to modifyType,
                        )
                    )
                }

                is Activity -> {
                    AnkoInternals.internalStartActivity(
                        context,
                        ModifyHouseKeepingOnedayActivity::class.java,
                        arrayOf(
                            CONTRACT_IDX_EXTRA_KEY to cidx,
                            CONTRACT_MODIFY_TYPE_EXTRA_KEY to modifyType,
                        )
                    )
                }
            }
        }
    }

    override fun inflateBinding(): ActivityModifyHouseKeepingOnedayBinding =
        ActivityModifyHouseKeepingOnedayBinding.inflate(layoutInflater)

    // region variable
    private val viewModel: WriteHouseKeepingOneDayViewModel by viewModels()

    /**
     * A missing extras bundle and a missing key both give NONE.
     */
    private val cidx: Int by lazy {
        intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, NONE) ?: NONE
    }
    private val modifyType: Int by lazy {
        intent.extras?.getInt(CONTRACT_MODIFY_TYPE_EXTRA_KEY, NONE) ?: NONE
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Both extras are required, and returning here skips the observers and the contract load.
        if (cidx == NONE || modifyType == NONE) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // On recreation, the restored fragment manager is handed to FragmentExtension.clearAll,
        // and the load below then runs again and rebuilds the first page through
        // handleConvertedData.
        if (savedInstanceState != null) {
            FragmentExtension.clearAll(supportFragmentManager)
        }

        // region observer
        bind.toolbar.setNavigationOnClickListener {
            finish()
        }
        // handleConvertedData builds the first page from this signal, handleModifyCode reacts to
        // the submit result, and handleNextPage reacts to each page step.
        viewModel.convertedFinish.observe(this) {
            handleConvertedData(it)
        }
        viewModel.modifyContractCode.observe(this) { errCode ->
            handleModifyCode(errCode)
        }
        viewModel.onNextPage.observe(this) {
            handleNextPage()
        }
        // endregion

        viewModel.isModifyMode = true
        // The view model is set to modify mode, contract type 0 and the requested modify type
        // before the load starts on the next lines.
        viewModel.contractType = 0
        viewModel.modifyType = modifyType

        // handleConvertedData closes this dialog whichever way the load ends.
        executeProgressDialog()
        viewModel.getContractInfo(cidx)
    }

    override fun onBackPressedCompat() {
        // With exactly one back-stack entry, back asks for confirmation first, and only choice 0
        // closes the activity.
        if (supportFragmentManager.backStackEntryCount == 1) {
            CheckActionDialogFragment.newInstance("청소 신청서 수정을 종료할까요?") {
                if (it == 0) {
                    finish()
                }
            }.show(supportFragmentManager, null)
        } else {
            super.onBackPressedCompat()
        }
    }

    private fun handleConvertedData(isFinish: Boolean?) {
        removeProgressDialog()
        if (isFinish == true) {
            // indexOfChild returns -1 once the app bar has been removed, so a repeated
            // convertedFinish does not try to remove it twice.
            if (bind.root.indexOfChild(bind.appbar) != -1) {
                bind.root.removeView(bind.appbar)
            }
            // Both schedule types open OnedayHouseKeepingSelectScheduleFragment, and an unknown
            // type gives null, so no fragment is added.
            val fag: BaseFragment<*>? = when (modifyType) {
                MODIFY_FOREIGNER -> {
                    WriteHouseKeepingSelectWorkerTypeFragment.newInstance()
                }

                MODIFY_FLOOR_OPTION -> {
                    WriteHouseKeepingSelectHouseSizeFragment.newInstance()
                }

                MODIFY_SERVICE -> {
                    OnedayHouseKeepingAddExtraServiceFragment.newInstance()
                }

                MODIFY_SCHEDULE -> {
                    OnedayHouseKeepingSelectScheduleFragment.newInstance()
                }

                MODIFY_SCHEDULE_SEOUL_CLEANING -> {
                    OnedayHouseKeepingSelectScheduleFragment.newInstance()
                }

                MODIFY_ADDRESS -> {
                    HouseKeepingInputAddressFragment.newInstance()
                }

                else -> {
                    null
                }
            }
            fag?.let {
                with(FragmentExtension) {
                    initFragment(supportFragmentManager, bind.fragmentContainer, it)
                }
            }
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Code 0 is success, code 1 means a teacher is already assigned so the edit is refused, and
     * any other code shows the generic error. On success the refresh event is sent after finish,
     * so the screen closes and the event still goes out.
     */
    private fun handleModifyCode(resCode: Int) {
        removeProgressDialog()
        when (resCode) {
            0 -> {
                toast("신청서 수정이 완료되었어요.")
                finish()
                rxBus.send(RxBusEvent.RefreshByContractModification(this))
            }

            1 -> {
                toast("배정된 선생님이 있는 경우 신청서를 수정할 수 없어요.")
            }

            else -> {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요")
            }
        }
    }

    /**
     * Example: with MODIFY_SCHEDULE, the current page an OnedayHouseKeepingInputTimeFragment and a
     * selected house size option whose pay is null, modifyContract runs and the method returns. If
     * any of those fails, the checks below run, and otherwise the next page is shown.
     */
    private fun handleNextPage() {
        val currentFag =
            FragmentExtension.currentFragment(this, bind.fragmentContainer) ?: return

        when (modifyType) {
            MODIFY_FLOOR_OPTION -> {
                // The floor-option and schedule types submit only from the time-input page, while
                // the service and foreigner types submit from any page once the option has a null
                // pay.
                if (viewModel.selectedHouseSizeOption != null && viewModel.selectedHouseSizeOption?.pay == null && currentFag is OnedayHouseKeepingInputTimeFragment) {
                    executeProgressDialog(true)
                    viewModel.modifyContract(viewModel.cidx)
                    return
                }
            }

            MODIFY_SERVICE -> {
                if (viewModel.selectedHouseSizeOption != null && viewModel.selectedHouseSizeOption?.pay == null) {
                    executeProgressDialog(true)
                    viewModel.modifyContract(viewModel.cidx)
                    return
                }
            }

            MODIFY_SCHEDULE -> {
                if (viewModel.selectedHouseSizeOption != null && viewModel.selectedHouseSizeOption?.pay == null && currentFag is OnedayHouseKeepingInputTimeFragment) {
                    executeProgressDialog(true)
                    viewModel.modifyContract(viewModel.cidx)
                    return
                }
            }

            // Address edits submit on the first next-page event, whatever page is current.
            MODIFY_ADDRESS -> {
                executeProgressDialog(true)
                viewModel.modifyContract(viewModel.cidx)
                return
            }

            MODIFY_SCHEDULE_SEOUL_CLEANING -> {
                if (currentFag is OnedayHouseKeepingInputTimeFragment) {
                    executeProgressDialog(true)
                    viewModel.modifyContract(viewModel.cidx)
                    return
                }
            }

            MODIFY_FOREIGNER -> {
                if (viewModel.selectedHouseSizeOption != null && viewModel.selectedHouseSizeOption?.pay == null) {
                    executeProgressDialog(true)
                    viewModel.modifyContract(viewModel.cidx)
                    return
                }
            }
        }

        // This is reached only by types whose submit rule above did not return, and it uploads
        // instead of modifying when the address page is current and the option has a null pay.
        if (viewModel.selectedHouseSizeOption != null && viewModel.selectedHouseSizeOption?.pay == null && currentFag is HouseKeepingInputAddressFragment) {
            executeProgressDialog(true)
            viewModel.uploadContract()
            return
        }

        if (currentFag is HouseKeepingUsageFeeFragment) {
            executeProgressDialog(true)
            viewModel.uploadContract()
        }

        // getNextPage chooses the next fragment from the current one, and false and
        // viewModel.animation are passed to changeFragment as they are.
        with(FragmentExtension) {
            supportFragmentManager.changeFragment(
                bind.fragmentContainer,
                viewModel.getNextPage(currentFag),
                false,
                viewModel.animation
            )
        }
    }

}
