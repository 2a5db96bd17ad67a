/*
 * Lets the user edit one part of an existing oneday contract. It loads the contract by index,
 * shows the first page fragment chosen by the business type, and moves to the next page on each
 * onNextPage event. On the last page it either finishes at once or calls the modify method that
 * matches modificationType. The activity-scoped WriteOnedayContractViewModel holds the contract
 * state shared by every page. Each modify result LiveData finishes with RESULT_OK and an RxBus
 * refresh event when the code is 0, and shows an error toast otherwise.
 */
package com.lornera.lornera_android.parents.write_contract.oneday.view

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.rxbus.RxBus
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityModifyHubrizOnedayContractBinding
import com.lornera.lornera_android.parents.write_contract.oneday.viewmodel.WriteOnedayContractViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment

import java.io.Serializable

import org.jetbrains.anko.internals.AnkoInternals

class ModifyOnedayContractActivity : BaseActivity<ActivityModifyHubrizOnedayContractBinding>(), View.OnClickListener {

    /**
     * Scoped to this activity, so the loaded contract and the page state survive configuration
     * changes.
     */
    private val viewModel by viewModels<WriteOnedayContractViewModel>()

    //region android widget

    override fun inflateBinding(): ActivityModifyHubrizOnedayContractBinding {
        return ActivityModifyHubrizOnedayContractBinding.inflate(layoutInflater)
    }

    // on create
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // The extra is missing, or is not a Params, so the activity closes before any observer is
        // registered or any load starts.
        if (params == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // Restored from background
        if (savedInstanceState != null) {
            // onCreate always reloads the contract and adds the first page again, so fragments
            // restored by the system are cleared to keep pages from being stacked twice.
            FragmentExtension.clearAll(supportFragmentManager)
        }

        //region Listeners
        bind.toolbar.setNavigationOnClickListener {
            finish()
        }
        //endregion

        //region Observers
        viewModel.loadContractResult.observe(this) {
            // Removes the dialog shown before loadContract, whatever the result.
            removeProgressDialog()
            // Both a loaded contract and a first page from the business type are required; if
            // either is null, the activity shows an error and closes.
            val initializeFragment = viewModel.businessType.getInitializeFragment(viewModel)
            if (it != null && initializeFragment != null) {
                // LiveData delivers its last value again to a new observer, so the index check
                // keeps the app bar from being removed a second time.
                if (bind.root.indexOfChild(bind.appbar) != -1)
                    bind.root.removeView(bind.appbar)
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

        viewModel.onNextPage.observe(this) {
            // Pages are found from whatever fragment is in the container; if it is empty, the
            // event is ignored.
            val currentFragment = FragmentExtension.currentFragment(this, bind.fragmentContainer)
            if (currentFragment != null) {
                // 모든 페이지가 완료되지 않았다면 다음 페이지로 이동
                if (!viewModel.businessType.isLastPage(currentFragment, viewModel)) {
                    // The next page is decided by the view model from the current fragment, so the
                    // page order lives in the view model and business type rather than here.
                    supportFragmentManager.changeFragment(
                        bind.fragmentContainer,
                        viewModel.getNextPage(currentFragment),
                        animation = viewModel.animation,
                        forceAddToBackStack = false,
                        block = null
                    )
                }
                // 모든 페이지 완료
                else {
                    // 업데이트 필요하지 않을시.
                    if (!viewModel.isNeededUpdate) {
                        // Nothing changed, so no request is sent and no RxBus refresh is posted;
                        // the caller still gets RESULT_OK.
                        toast("신청서 수정이 완료되었어요.")
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        executeProgressDialog(true)
                        // Picks the request for the part being edited. For example,
                        // modificationType 5 sends the same modifyProductAndBaby request as 2. Any
                        // other value matches no branch, so no request is sent.
                        when (params!!.modificationType) {
                            0 -> viewModel.modifySchedule()
                            1 -> viewModel.modifyNegotiable()
                            2, 5 -> viewModel.modifyProductAndBaby()
                            3 -> viewModel.modifyWorkingBoundary()
                            4 -> viewModel.modifyAddress()
                            6 -> viewModel.modifyCautionInformation()
                        }
                    }
                }
            }
        }

        // A null value is ignored once the dialog is gone. Any code other than 0 keeps the user on
        // the last page so the request can be retried.
        viewModel.modificationScheduleResult.observe(this) {
            removeProgressDialog()
            if (it == null) return@observe
            when(it) {
                0 -> {
                    setResult(Activity.RESULT_OK)
                    // Broadcast so that other subscribed screens can reload the changed contract.
                    RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
                    toast("신청서 수정이 완료되었어요.")
                    finish()
                }
                else -> toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }


        // Handled the same way as the schedule result: code 0 finishes with RESULT_OK and a
        // refresh event.
        viewModel.modificationNegotiableResult.observe(this) {
            removeProgressDialog()
            if (it == null) return@observe
            when(it) {
                0 -> {
                    setResult(Activity.RESULT_OK)
                    RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
                    toast("신청서 수정이 완료되었어요.")
                    finish()
                }
                else -> toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }

        // Covers modificationType 2 and 5, since both call modifyProductAndBaby.
        viewModel.modificationProductAndBabyResult.observe(this) {
            removeProgressDialog()
            if (it == null) return@observe
            when(it) {
                0 -> {
                    setResult(Activity.RESULT_OK)
                    RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
                    toast("신청서 수정이 완료되었어요.")
                    finish()
                }
                else -> toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }

        viewModel.modificationWorkingBoundaryResult.observe(this) {
            removeProgressDialog()
            if (it == null) return@observe
            when(it) {
                0 -> {
                    setResult(Activity.RESULT_OK)
                    RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
                    toast("신청서 수정이 완료되었어요.")
                    finish()
                }
                else -> toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }

        viewModel.modificationAddressResult.observe(this) {
            removeProgressDialog()
            if (it == null) return@observe
            when(it) {
                0 -> {
                    setResult(Activity.RESULT_OK)
                    RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
                    toast("신청서 수정이 완료되었어요.")
                    finish()
                }
                else -> toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }

        viewModel.modificationCautionInformationResult.observe(this) {
            removeProgressDialog()
            if (it == null) return@observe
            when(it) {
                0 -> {
                    setResult(Activity.RESULT_OK)
                    RxBus.getInstance().send(RxBusEvent.RefreshByContractModification(this))
                    toast("신청서 수정이 완료되었어요.")
                    finish()
                }
                else -> toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }

        //endregion

        viewModel.modificationType = params!!.modificationType
        // Set before loadContract so the view model already knows it is editing when the load
        // result arrives.
        viewModel.isModificationMode = true
        // Registered observers come before this call, so the progress dialog is always removed by
        // loadContractResult.
        executeProgressDialog()
        viewModel.loadContract(params!!.contractIdx)
    }

    override fun onBackPressedCompat() {
        // One back stack entry means the first page is showing, so leaving needs a confirmation.
        // The dialog's code 0 means the user confirmed.
        if (supportFragmentManager.backStackEntryCount == 1) {
            CheckActionDialogFragment.newInstance("신청서 수정을 종료할까요?") {
                if (it == 0) {
                    this@ModifyOnedayContractActivity.finish()
                }
            }.show(supportFragmentManager, null)
        } else {
            // On later pages, Back returns to the previous page.
            super.onBackPressedCompat()
        }
    }

    //endregion

    override fun onClick(v: View?) {
    }


    //region Only for static

    data class Params(
        val contractIdx: Int,
        val modificationType: Int
    ) : Serializable

    companion object {
        /**
         * Key shared by launch and the params reader, so both sides must use the same constant.
         */
        private const val PARAMS_EXTRA_KEY = "PARAMS_EXTRA_KEY"
        /**
         * Callers compare this code in their result handling to detect a finished edit.
         */
        const val REQUEST_CODE = 9053

        /**
         * context is untyped. A Fragment receives the result itself, an Activity receives it
         * otherwise, and any other type launches nothing.
         */
        fun launch(context: Any, params: Params) {
            when (context) {
                is Fragment -> context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        ModifyOnedayContractActivity::class.java,
                        arrayOf(PARAMS_EXTRA_KEY to params)
                    ), REQUEST_CODE
                )
                is Activity -> AnkoInternals.internalStartActivityForResult(
                    context,
                    ModifyOnedayContractActivity::class.java,
                    REQUEST_CODE,
                    arrayOf(PARAMS_EXTRA_KEY to params)
                )
            }
        }
    }

    //endregion

    //region getter setter etc method

    private val params: Params? by lazy {
        // Read lazily, on first use in onCreate. With no extras the result is null, which makes
        // onCreate close the activity.
        intent.extras?.let {
            // From TIRAMISU onward the typed getSerializable is used. Older versions use the
            // untyped call with a safe cast, which gives null when the type is wrong.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(
                    PARAMS_EXTRA_KEY,
                    Params::class.java
                )
            else
                it.getSerializable(PARAMS_EXTRA_KEY) as? Params
        }
    }

    //endregion
}
