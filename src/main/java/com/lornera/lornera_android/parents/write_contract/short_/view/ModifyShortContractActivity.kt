/*
 * Lets a parent edit one existing short contract. `launch` passes a serializable `Params` in the
 * intent extras. `onCreate` reads it, sets the modification type on the shared
 * `WriteShortContractViewModel`, observes its LiveData results and loads the contract by index.
 * Once the load succeeds, the business type in the view model supplies the first fragment and each
 * later page. On the last page, only the modify call matching `modificationType` is sent. Its
 * result handler clears the progress dialog and then either finishes with RESULT_OK or shows an
 * error toast.
 */
package com.lornera.lornera_android.parents.write_contract.short_.view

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
import com.lornera.lornera_android.databinding.ActivityModifyHubrizShortContractBinding
import com.lornera.lornera_android.parents.write_contract.short_.viewmodel.WriteShortContractViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import org.jetbrains.anko.internals.AnkoInternals
import java.io.Serializable

/**
 * 부모용 단기 신청서 편집 Activity.
 */
class ModifyShortContractActivity : BaseActivity<ActivityModifyHubrizShortContractBinding>() {

    companion object {
        /**
         * Both launch branches start this screen for a result under this code, and a successful
         * edit returns RESULT_OK.
         */
        const val REQUEST_CODE = 9056

        private const val PARAMS_EXTRA_KEY = "PARAMS_EXTRA_KEY"

        /**
         * 부모용 단기 신청서 편집을 위한 실행 메소드.
         *
         * @param context [Activity] or [Fragment]
         * @param params [Params]
         */
        fun launch(context: Any, params: Params) {
            // Only an Activity or a Fragment starts the screen; any other object falls through the
            // `when` and nothing happens.
            when (context) {
                is Activity -> AnkoInternals.internalStartActivityForResult(
                    context, ModifyShortContractActivity::class.java,
                    REQUEST_CODE, arrayOf(PARAMS_EXTRA_KEY to params))

                is Fragment -> context.startActivityForResult(
                    AnkoInternals.createIntent(context.requireActivity(), ModifyShortContractActivity::class.java,
                        arrayOf(PARAMS_EXTRA_KEY to params)), REQUEST_CODE)
            }
        }
    }

    /**
     * `Params` is Serializable so it can travel in the intent extras under PARAMS_EXTRA_KEY.
     * `contractIdx` chooses the contract to load, and `modificationType` picks the modify call on
     * the last page.
     */
    data class Params(val contractIdx: Int, val modificationType: Int) : Serializable

    //region properties.
    private val viewModel: WriteShortContractViewModel by viewModels()

    /**
     * This is evaluated on first access in `onCreate`. It is null when the intent has no extras or
     * the stored value is not a `Params`, and `onCreate` then finishes early, so the later
     * `params!!` uses assume it passed that check.
     */
    @Suppress("DEPRECATION")
    private val params: Params? by lazy {
        val extras = intent.extras ?: return@lazy null
        // API 33 이상에서만 타입을 지정한 getSerializable 사용 가능.
        if(Build.VERSION.SDK_INT >= 33) {
            extras.getSerializable(PARAMS_EXTRA_KEY, Params::class.java)
        } else {
            // The safe cast yields null instead of throwing when the stored value has another
            // type.
            extras.getSerializable(PARAMS_EXTRA_KEY) as? Params
        }
    }
    //endregion

    //region override functions.
    override fun inflateBinding(): ActivityModifyHubrizShortContractBinding = ActivityModifyHubrizShortContractBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // Finishing before the observers are registered means no load request is ever sent for a
        // bad intent.
        if(params == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // After recreation the fragment manager restores old pages. Clearing them lets
        // `handleLoadResult` rebuild the page stack instead of stacking it on top.
        if(savedInstanceState != null) {
            FragmentExtension.clearAll(supportFragmentManager)
        }

        with(bind) {
            toolbar.setNavigationOnClickListener { finish() }
        }

        with(viewModel) {
            loadContractResult.observe(this@ModifyShortContractActivity) { handleLoadResult(it) }
            onNextPage.observe(this@ModifyShortContractActivity) { handleNextPage() }

            modificationScheduleResult.observe(this@ModifyShortContractActivity) { handleModificationScheduleResult(it) }
            modificationNegotiableResult.observe(this@ModifyShortContractActivity) { handleModificationNegotiableResult(it) }
            modificationProductAndBabyResult.observe(this@ModifyShortContractActivity) { handleModificationProductAndBabyResult(it) }
            modificationWorkingBoundaryResult.observe(this@ModifyShortContractActivity) { handleModificationWorkingBoundaryResult(it) }
            modificationAddressResult.observe(this@ModifyShortContractActivity) { handleModificationAddressResult(it) }
            modificationCautionInformationResult.observe(this@ModifyShortContractActivity) { handleModificationCautionInformationResult(it) }

            // The type and the modification mode are set on the view model before `loadContract`,
            // so they are already in place when the load result and later pages are handled.
            modificationType = params!!.modificationType
            isModificationMode = true // 수정모드.

            // This dialog is removed at the start of `handleLoadResult`, whether the load
            // succeeded or not.
            executeProgressDialog()

            loadContract(params!!.contractIdx)
        }
    }

    override fun onBackPressedCompat() {
        // A count of 1 means only the first page is on the stack. Leaving from there asks for
        // confirmation, and only choice index 0 closes the screen. Deeper pages go to the base
        // handling.
        if(supportFragmentManager.backStackEntryCount == 1) {
            CheckActionDialogFragment.newInstance("신청서 수정을 종료할까요?") { index ->
                if(index == 0) finish()
            }.show(supportFragmentManager, null)
            return
        }
        super.onBackPressedCompat()
    }
    //endregion

    //region private functions.
    /**
     * [viewModel.loadContractResult] (계약서 최초 로드)에 대한 LiveData 관찰 결과.
     *
     * @param contractInfo [ContractInfoModel]
     */
    private fun handleLoadResult(contractInfo: ContractInfoModel?) {
        removeProgressDialog()

        // Both a null contract and a null first fragment from the business type count as a failed
        // load and close the screen.
        val fragment = viewModel.businessType.getInitializeFragment(viewModel)
        if(contractInfo == null || fragment == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // The app bar is removed only while it is still a child of the root, so a repeated load
        // result does not try to remove it twice. The loaded pages take over the screen from then
        // on.
        if(bind.root.indexOfChild(bind.appbar) != -1) {
            bind.root.removeView(bind.appbar)
        }

        FragmentExtension.initFragment(supportFragmentManager, bind.fragmentContainer, fragment, null)
    }

    /**
     * [viewModel.onNextPage] 에 대한 LiveData 관찰 결과.
     */
    private fun handleNextPage() {
        // If no fragment is in the container yet, a next-page event is ignored.
        val fragment = FragmentExtension.currentFragment(this, bind.fragmentContainer) ?: return

        // Pages before the last are replaced with whatever `getNextPage` returns for the current
        // fragment. On the last page, a request is sent only if the view model reports a needed
        // update; otherwise the screen closes as a success without a network call.
        if(!viewModel.businessType.isLastPage(fragment, viewModel)) {
            supportFragmentManager.changeFragment(bind.fragmentContainer, viewModel.getNextPage(fragment), false, viewModel.animation)
        } else {
            if(!viewModel.isNeededUpdate) {
                toast("신청서 수정이 완료되었어요.")
                setResult(Activity.RESULT_OK)
                finish()
                return
            }

            executeProgressDialog(true)

            // The type selects exactly one call. For example, 0 sends the schedule, 2 and 5 both
            // send product and baby, and 6 sends caution information. Any other value sends
            // nothing, so the progress dialog stays until the user leaves.
            when(params!!.modificationType) {
                0 -> viewModel.modifySchedule()
                1 -> viewModel.modifyNegotiable()
                2, 5 -> viewModel.modifyProductAndBaby()
                3 -> viewModel.modifyWorkingBoundary()
                4 -> viewModel.modifyAddress()
                6 -> viewModel.modifyCautionInformation()
            }
        }
    }

    /**
     * [viewModel.modificationScheduleResult] 에 대한 LiveData 관찰 결과.
     *
     * @param resCode [Int]
     */
    private fun handleModificationScheduleResult(resCode: Int?) {
        // Each result handler removes the dialog first, so an error result also clears it. A null
        // value is ignored. 0 is success: set RESULT_OK, post a refresh event, and finish. Any
        // other code only toasts, which keeps the last page open for another try.
        removeProgressDialog()

        // Got nothing.
        if(resCode == null) return

        // Success.
        if(resCode == 0) {
            setResult(Activity.RESULT_OK)
            // The event carries this activity to RxBus subscribers, so other screens can refresh
            // after the contract changes.
            RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this)) // 신청서 수정.
            toast("신청서 수정이 완료되었어요.")
            finish()
        }
        // Error.
        else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * [viewModel.modificationNegotiableResult] 에 대한 LiveData 관찰 결과.
     *
     * @param resCode [Int]
     */
    private fun handleModificationNegotiableResult(resCode: Int?) {
        // This handler follows the same flow as the schedule result, for the negotiable
        // modification.
        removeProgressDialog()

        // Got nothing.
        if(resCode == null) return

        // Success.
        if(resCode == 0) {
            setResult(Activity.RESULT_OK)
            RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this)) // 신청서 수정.
            toast("신청서 수정이 완료되었어요.")
            finish()
        }
        // Error.
        else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * [viewModel.modificationProductAndBabyResult] 에 대한 LiveData 관찰 결과.
     *
     * @param resCode [Int]
     */
    private fun handleModificationProductAndBabyResult(resCode: Int?) {
        // This handler follows the same flow, for types 2 and 5.
        removeProgressDialog()

        // Got nothing.
        if(resCode == null) return

        // Success.
        if(resCode == 0) {
            setResult(Activity.RESULT_OK)
            RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this)) // 신청서 수정.
            toast("신청서 수정이 완료되었어요.")
            finish()
        }
        // Error.
        else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * [viewModel.modificationWorkingBoundaryResult] 에 대한 LiveData 관찰 결과.
     *
     * @param resCode [Int]
     */
    private fun handleModificationWorkingBoundaryResult(resCode: Int?) {
        // This handler follows the same flow, for the working boundary change.
        removeProgressDialog()

        // Got nothing.
        if(resCode == null) return

        // Success.
        if(resCode == 0) {
            setResult(Activity.RESULT_OK)
            RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this)) // 신청서 수정.
            toast("신청서 수정이 완료되었어요.")
            finish()
        }
        // Error.
        else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * [viewModel.modificationAddressResult] 에 대한 LiveData 관찰 결과.
     *
     * @param resCode [Int]
     */
    private fun handleModificationAddressResult(resCode: Int?) {
        // This handler follows the same flow, for the address change.
        removeProgressDialog()

        // Got nothing.
        if(resCode == null) return

        // Success.
        if(resCode == 0) {
            setResult(Activity.RESULT_OK)
            RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this)) // 신청서 수정.
            toast("신청서 수정이 완료되었어요.")
            finish()
        }
        // Error.
        else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * [viewModel.modificationCautionInformationResult] 에 대한 LiveData 관찰 결과.
     *
     * @param resCode [Int]
     */
    private fun handleModificationCautionInformationResult(resCode: Int?) {
        // This handler follows the same flow, for the caution information change sent for type 6.
        removeProgressDialog()

        // Got nothing.
        if(resCode == null) return

        // Success.
        if(resCode == 0) {
            setResult(Activity.RESULT_OK)
            RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this)) // 신청서 수정.
            toast("신청서 수정이 완료되었어요.")
            finish()
        }
        // Error.
        else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }
    //endregion
}
