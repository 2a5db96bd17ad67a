/*
 * Hosts a paged editor for one part of an existing regular contract. launch packs a Params into
 * the intent, and onCreate reads it back, passes the modification type to the shared view model
 * and starts loading the contract. When the load finishes, the business type supplies the first
 * page. Each onNextPage signal then either shows the next page or, on the last page, saves the
 * chosen part. Every save result is handled the same way: code 0 sets RESULT_OK, sends a refresh
 * event over RxBus and finishes. Any other code shows a toast and leaves the activity open. A
 * progress dialog covers the load and each save and is removed when the matching result arrives.
 */
package com.lornera.lornera_android.parents.write_contract.regular.view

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
import com.lornera.lornera_android.databinding.ActivityModifyHubrizRegularContractBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import java.io.Serializable
import org.jetbrains.anko.internals.AnkoInternals

class ModifyRegularContractActivity : BaseActivity<ActivityModifyHubrizRegularContractBinding>() {
    /**
     * Serializable so the whole object can travel as a single intent extra and be read back by the
     * lazy params property.
     */
    data class Params(
        val contractIdx: Int,
        val modificationType: Int
    ): Serializable

    companion object {
        private const val PARAMS_EXTRA_KEY = "PARAMS_EXTRA_KEY"
        /**
         * The caller that launched this screen gets RESULT_OK through onActivityResult under this
         * request code.
         */
        const val REQUEST_CODE = 9054

        /**
         * Takes Any so that both fragments and activities can call it. A Fragment starts the
         * activity itself so that its own onActivityResult gets the result, while an Activity uses
         * the Anko helper. Any other type matches neither check, and nothing is launched.
         */
        fun launch(context: Any, params: Params) {
            val pairs = arrayOf(PARAMS_EXTRA_KEY to params)
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        ModifyRegularContractActivity::class.java,
                        pairs
                    ),
                    REQUEST_CODE
                )
            }
            if (context is Activity) {
                AnkoInternals.internalStartActivityForResult(
                    context,
                    ModifyRegularContractActivity::class.java,
                    REQUEST_CODE,
                    pairs
                )
            }
        }
    }

    override fun inflateBinding(): ActivityModifyHubrizRegularContractBinding {
        return ActivityModifyHubrizRegularContractBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity, and this same instance is handed to the business type when it
     * builds and orders the pages.
     */
    private val viewModel: WriteRegularContractViewModel by viewModels()

    /**
     * Lazy, so the extras are read once, on first access in onCreate. On API 33 and later the
     * typed getSerializable overload is used. Earlier versions use the untyped call with a safe
     * cast, so a missing extra or one of the wrong type gives null instead of throwing.
     */
    @Suppress("DEPRECATION")
    private val params: Params? by lazy {
        intent.extras?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(PARAMS_EXTRA_KEY, Params::class.java)
            } else {
                it.getSerializable(PARAMS_EXTRA_KEY) as? Params
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // A null Params ends the screen before any observer or load is set up, which is why the
        // later params!! reads cannot hit null.
        if (this.params == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // After recreation the fragment manager restores the old pages. They are cleared because
        // handleLoadResult puts the first page in again once the reload finishes.
        if (savedInstanceState != null) {
            FragmentExtension.clearAll(supportFragmentManager)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Each observer is bound to this activity's lifecycle, so a result that arrives while the
        // screen is stopped is delivered when it becomes active again.
        viewModel.loadContractResult.observe(this) { handleLoadResult(it) }
        viewModel.onNextPage.observe(this) { handleNextPage() }
        viewModel.modificationScheduleResult.observe(this) { handleModificationScheduleResult(it) }
        viewModel.modificationNegotiableResult.observe(this) { handleModificationNegotiableResult(it) }
        viewModel.modificationProductAndBabyResult.observe(this) { handleModificationProductAndBabyResult(it) }
        viewModel.modificationWorkingBoundaryResult.observe(this) { handleModificationWorkingBoundaryResult(it) }
        viewModel.modificationAddressResult.observe(this) { handleModificationAddressResult(it) }
        viewModel.modificationCautionInformationResult.observe(this) { handleModificationCautionInformationResult(it) }

        // Both values are set before loadContract is called.
        viewModel.modificationType = this.params!!.modificationType
        viewModel.isModificationMode = true

        // The dialog shown here is removed at the start of handleLoadResult, whether the load
        // succeeded or not.
        executeProgressDialog()
        viewModel.loadContract(this.params!!.contractIdx)
    }

    override fun onBackPressedCompat() {
        // A single back stack entry means the first page is showing, so back asks for confirmation
        // first, and the callback finishes only when it reports 0. On deeper pages back pops to
        // the previous page as usual.
        if (supportFragmentManager.backStackEntryCount == 1) {
            CheckActionDialogFragment.newInstance("신청서 수정을 종료할까요?") {
                if (it == 0) {
                    finish()
                }
            }.show(supportFragmentManager, null)
        } else {
            super.onBackPressedCompat()
        }
    }

    private fun handleLoadResult(contractInfo: ContractInfoModel?) {
        removeProgressDialog()

        // Both a loaded contract and a first page from the business type are needed. If either is
        // null, the user sees a toast and the screen closes.
        val initializeFragment = viewModel.businessType.getInitializeFragment(viewModel)
        if (contractInfo != null && initializeFragment != null) {
            // The indexOfChild check means the appbar is removed only while it is still attached,
            // even if a load result is delivered again.
            if (bind.root.indexOfChild(bind.appbar) != -1) {
                bind.root.removeView(bind.appbar)
            }
            FragmentExtension.initFragment(
                supportFragmentManager,
                bind.fragmentContainer,
                initializeFragment,
                null
            )
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
        }
    }

    /**
     * Nothing happens when the container holds no fragment.
     */
    private fun handleNextPage() {
        FragmentExtension.currentFragment(
            this,
            bind.fragmentContainer
        )?.let { currentFragment ->
            if (viewModel.businessType.isLastPage(currentFragment, viewModel)) {
                // When isNeededUpdate is false, the screen finishes with RESULT_OK without any
                // save call and without the RxBus refresh event. Otherwise one save starts, and
                // its observer closes the screen.
                if (viewModel.isNeededUpdate) {
                    executeProgressDialog(true)
                    // The modification type selects which part of the contract is saved
                    when (params!!.modificationType) {
                        0 -> {
                            viewModel.modifySchedule()
                        }
                        1 -> {
                            viewModel.modifyNegotiable()
                        }
                        // Types 2 and 5 both go through the same product-and-baby save.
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
                    }
                } else {
                    toast("신청서 수정이 완료되었어요.")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } else {
                // On any page before the last, the view model picks the next page from the current
                // one and supplies the transition animation.
                supportFragmentManager.changeFragment(
                    bind.fragmentContainer,
                    viewModel.getNextPage(currentFragment),
                    animation = viewModel.animation
                )
            }
        }
    }

    /**
     * A null code only dismisses the dialog. Code 0 counts as success. Any other code shows a
     * toast but keeps the activity and its pages, so pressing next on the last page runs the save
     * again.
     */
    private fun handleModificationScheduleResult(resCode: Int?) {
        removeProgressDialog()

        if (resCode == null) return

        // The result is set and the refresh event is sent before finish, so the caller and any
        // RxBus listeners both learn about the change.
        if (resCode == 0) {
            setResult(Activity.RESULT_OK)
            RxBus
                .getInstance()
                .send(RxBusEvent.RefreshByContractModification(this))
            toast("신청서 수정이 완료되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Handles the negotiable save exactly like handleModificationScheduleResult.
     */
    private fun handleModificationNegotiableResult(resCode: Int?) {
        removeProgressDialog()

        if (resCode == null) return

        if (resCode == 0) {
            setResult(Activity.RESULT_OK)
            RxBus
                .getInstance()
                .send(RxBusEvent.RefreshByContractModification(this))
            toast("신청서 수정이 완료되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Result of the shared save used by modification types 2 and 5, handled like the other save
     * results.
     */
    private fun handleModificationProductAndBabyResult(resCode: Int?) {
        removeProgressDialog()

        if (resCode == null) return

        if (resCode == 0) {
            setResult(Activity.RESULT_OK)
            RxBus
                .getInstance()
                .send(RxBusEvent.RefreshByContractModification(this))
            toast("신청서 수정이 완료되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Handles the working-boundary save the same way: 0 finishes with RESULT_OK and a refresh
     * event, and anything else non-null shows a toast.
     */
    private fun handleModificationWorkingBoundaryResult(resCode: Int?) {
        removeProgressDialog()

        if (resCode == null) return

        if (resCode == 0) {
            setResult(Activity.RESULT_OK)
            RxBus
                .getInstance()
                .send(RxBusEvent.RefreshByContractModification(this))
            toast("신청서 수정이 완료되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Handles the address save the same way as the other save results.
     */
    private fun handleModificationAddressResult(resCode: Int?) {
        removeProgressDialog()

        if (resCode == null) return

        if (resCode == 0) {
            setResult(Activity.RESULT_OK)
            RxBus
                .getInstance()
                .send(RxBusEvent.RefreshByContractModification(this))
            toast("신청서 수정이 완료되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Handles the caution-information save, for modification type 6, the same way as the other
     * save results.
     */
    private fun handleModificationCautionInformationResult(resCode: Int?) {
        removeProgressDialog()

        if (resCode == null) return

        if (resCode == 0) {
            setResult(Activity.RESULT_OK)
            RxBus
                .getInstance()
                .send(RxBusEvent.RefreshByContractModification(this))
            toast("신청서 수정이 완료되었어요.")
            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }
}
