/*
 * Runs the edit flow for one existing in-house contract. It is started with a contract index and a
 * modification type, loads the contract through the shared view model, and shows the first page
 * fragment that the business type picks. Each time a page signals onNextPage, the activity either
 * moves to the next fragment or, on the last page, sends the one modification call that matches
 * the type. It then waits for that call's LiveData result code: 0 returns RESULT_OK, posts a
 * refresh event on RxBus and closes the screen, while any other code shows an error toast and
 * keeps the screen open.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.view

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.rxbus.RxBus
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityModifyHubrizInhouseContractBinding
import com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel.WriteInHouseContractViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import java.io.Serializable
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

class ModifyInHouseContractActivity : BaseActivity<ActivityModifyHubrizInhouseContractBinding>() {

    companion object {
        /**
         * Request code for the result; the success paths below set RESULT_OK before finishing.
         */
        const val REQUEST_CODE = 9055
        private const val PARAMS_EXTRA_KEY = "PARAMS_EXTRA_KEY"

        /**
         * Only an Activity or a Fragment starts anything; any other object passed as context does
         * nothing. The Fragment branch starts through the fragment, so the result comes back to
         * that fragment.
         */
        fun launch(context: Any, params: Params) {
            when (context) {
                is Activity ->
                    context.startActivityForResult<ModifyInHouseContractActivity>(
                        REQUEST_CODE,
                        PARAMS_EXTRA_KEY to params
                    )
                is Fragment ->
                    context.startActivityForResult(
                        context.requireActivity().intentFor<ModifyInHouseContractActivity>(
                            PARAMS_EXTRA_KEY to params
                        ), REQUEST_CODE
                    )
            }
        }
    }

    /**
     * Serializable so it can be passed as an intent extra. modificationType chooses the submit
     * call in handleNextPage, where 2 and 5 share one call.
     */
    data class Params(
        val contractIdx: Int,
        val modificationType: Int
    ) : Serializable

    private val viewModel: WriteInHouseContractViewModel by viewModels()

    /**
     * Read once, on first access. It is null when the intent has no extras, the key is missing, or
     * the stored value is not a Params.
     */
    private val params: Params? by lazy {
        intent.extras?.let {
            // The typed getSerializable overload only exists from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(PARAMS_EXTRA_KEY, Params::class.java)
            } else {
                it.getSerializable(PARAMS_EXTRA_KEY) as? Params
            }
        }
    }

    override fun inflateBinding(): ActivityModifyHubrizInhouseContractBinding {
        return ActivityModifyHubrizInhouseContractBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // This guard has to come before the observers and the load call, because the code after it
        // and handleNextPage use params!! freely.
        if (params == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // On a fresh start there is nothing to clear. After recreation, the fragments restored by
        // the manager are removed, so the pages are built only from the newly loaded contract.
        when (savedInstanceState) {
            null -> {

            }
            else -> {
                with(FragmentExtension) {
                    clearAll(supportFragmentManager)
                }
            }
        }

        with(bind) {
            toolbar.setNavigationOnClickListener {
                finish()
            }
        }

        // Observers are attached before loadContract is called, so the activity sees its result.
        viewModel.loadContractResult.observe(this, this::handleLoadResult)
        viewModel.onNextPage.observe(this) {
            handleNextPage()
        }

        viewModel.modificationScheduleResult.observe(this, this::handleModificationScheduleResult)
        viewModel.modificationNegotiableResult.observe(this, this::handleModificationNegotiableResult)
        viewModel.modificationProductAndBabyResult.observe(this, this::handleModificationProductAndBabyResult)
        viewModel.modificationWorkingBoundaryResult.observe(this, this::handleModificationWorkingBoundaryResult)
        viewModel.modificationAddressResult.observe(this, this::handleModificationAddressResult)
        viewModel.modificationCautionInformationResult.observe(this, this::handleModificationCautionInformationResult)
        viewModel.modificationMealRoomProvisionResult.observe(this, this::handleModificationMealRoomProvisionResult)

        // These are set before the load starts, so they are in place by the time the load result
        // and the page flow arrive.
        viewModel.modificationType = params!!.modificationType
        viewModel.isModificationMode = true
        // This dialog is closed in handleLoadResult, on success and on failure alike.
        executeProgressDialog()
        viewModel.loadContract(params!!.contractIdx)
    }

    override fun onBackPressedCompat() {
        // Back press with exactly one back-stack entry asks for confirmation, and only choice 0
        // closes the screen. Any other count, zero included, falls through to the default
        // handling.
        when (supportFragmentManager.backStackEntryCount) {
            1 -> {
                CheckActionDialogFragment.newInstance("신청서 수정을 종료할까요?") { which ->
                    if (which == 0) {
                        finish()
                    }
                }.show(supportFragmentManager, null)
            }
            else -> super.onBackPressedCompat()
        }
    }

    /**
     * The load fails if the contract is null or if the business type gives no initial fragment;
     * either way the user sees a toast and the activity closes. On success, the activity's own app
     * bar is removed and the first page goes into the container.
     */
    private fun handleLoadResult(contractInfo: ContractInfoModel?) {
        removeProgressDialog()

        val initializeFragment = viewModel.businessType.getInitializeFragment(viewModel)

        if (contractInfo == null || initializeFragment == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // The index check means the removal happens only while the app bar is still attached, so a
        // second load result does not try to remove it again.
        if (bind.root.indexOfChild(bind.appbar) != -1) {
            bind.root.removeView(bind.appbar)
        }

        with(FragmentExtension) {
            initFragment(supportFragmentManager,
                bind.fragmentContainer,
                initializeFragment,
                null
            )
        }
    }

    /**
     * Called for every onNextPage event. If the container holds no fragment yet, the event is
     * ignored.
     */
    private fun handleNextPage() {
        val currentFragment: Fragment? = with(FragmentExtension) {
            currentFragment(this@ModifyInHouseContractActivity, bind.fragmentContainer)
        }

        if (currentFragment == null) {
            return
        }

        // Until the business type reports the current page as last, the view model supplies the
        // next page and it replaces the current one, using the view model's animation.
        if (viewModel.businessType.isLastPage(currentFragment, viewModel).not()) {
            with(FragmentExtension) {
                supportFragmentManager.changeFragment(
                    bind.fragmentContainer,
                    viewModel.getNextPage(currentFragment),
                    false,
                    viewModel.animation
                )
            }
        } else {
            // If nothing needs updating, the screen closes as a success with no server call. In
            // that case no RxBus refresh event is sent.
            if (viewModel.isNeededUpdate.not()) {
                toast("신청서 수정이 완료되었어요.")
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // This dialog is closed by whichever result handler matches the call made below.
                executeProgressDialog(true)

                // Example: type 5 calls modifyProductAndBaby, and its result arrives in
                // handleModificationProductAndBabyResult.
                when(params!!.modificationType) {
                    0 -> {
                        viewModel.modifySchedule()
                    }
                    1 -> {
                        viewModel.modifyNegotiable()
                    }
                    2, 5 -> {
                        viewModel.modifyProductAndBaby()
                    }
                    3 -> {
                        viewModel.modifyWorkingBoundary()
                    }
                    4 -> {
                        viewModel.modifyAddress()
                    }
                    6 -> {
                        viewModel.modifyCautionInformation()
                    }
                    7 -> {
                        viewModel.modifyMealRoomProvision()
                    }
                }

            }
        }
    }

    /**
     * All seven result handlers follow the same pattern. The dialog is always removed first, and a
     * null code stops there with no other change. Code 0 sets RESULT_OK, sends
     * RefreshByContractModification and finishes. Any other code only shows a toast, which leaves
     * the last page open so the submit can be tried again.
     */
    private fun handleModificationMealRoomProvisionResult(resCode: Int?) {

        removeProgressDialog()

        if (resCode == null) {
            return
        }

        if (resCode == 0) {

            setResult(RESULT_OK)
            RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
            toast("신청서 수정이 완료되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Same handling, for the schedule update sent for type 0.
     */
    private fun handleModificationScheduleResult(resCode: Int?) {

        removeProgressDialog()

        if (resCode == null) {
            return
        }

        if (resCode == 0) {

            setResult(RESULT_OK)
            RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
            toast("신청서 수정이 완료되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Same handling, for the negotiable update sent for type 1.
     */
    private fun handleModificationNegotiableResult(resCode: Int?) {

        removeProgressDialog()

        if (resCode == null) {
            return
        }

        if (resCode == 0) {

            setResult(RESULT_OK)
            RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
            toast("신청서 수정이 완료되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Same handling, for the update sent for types 2 and 5.
     */
    private fun handleModificationProductAndBabyResult(resCode: Int?) {

        removeProgressDialog()

        if (resCode == null) {
            return
        }

        if (resCode == 0) {

            setResult(RESULT_OK)
            RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
            toast("신청서 수정이 완료되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Same handling, for the working boundary update sent for type 3.
     */
    private fun handleModificationWorkingBoundaryResult(resCode: Int?) {

        removeProgressDialog()

        if (resCode == null) {
            return
        }

        if (resCode == 0) {

            setResult(RESULT_OK)
            RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
            toast("신청서 수정이 완료되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Same handling, for the address update sent for type 4.
     */
    private fun handleModificationAddressResult(resCode: Int?) {

        removeProgressDialog()

        if (resCode == null) {
            return
        }

        if (resCode == 0) {

            setResult(RESULT_OK)
            RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
            toast("신청서 수정이 완료되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Same handling, for the caution information update sent for type 6.
     */
    private fun handleModificationCautionInformationResult(resCode: Int?) {

        removeProgressDialog()

        if (resCode == null) {
            return
        }

        if (resCode == 0) {

            setResult(RESULT_OK)
            RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
            toast("신청서 수정이 완료되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }
}
