/*
 * Loads one contract by the index passed at launch and shows the repayment screen that matches it.
 * launch puts Params into the intent extras, and params reads them back lazily. onCreate shows a
 * progress dialog and asks RepaidViewModel to fetch the contract. The loadResult observer then
 * calls handleContract, which removes the dialog. It then shows a fragment, hands off to
 * SelectSitterConfirmActivity, or finishes.
 */
package com.lornera.lornera_android.parents.repaid.view

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityRepaidBinding
import com.lornera.lornera_android.parents.parents_matching.view.SelectSitterConfirmActivity
import com.lornera.lornera_android.parents.repaid.viewmodel.RepaidViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import kotlinx.parcelize.Parcelize
import org.jetbrains.anko.internals.AnkoInternals

class RepaidActivity : BaseActivity<ActivityRepaidBinding>() {

    @Parcelize
    data class Params(val contractIdx: Int) : Parcelable

    companion object {
        /**
         * This key is shared by launch when writing the extra and by params when reading it, so
         * both must use this same constant.
         */
        private const val REPAID_PARAMS = ""

        /**
         * context is typed Any. Only a Fragment, which starts from its host activity, or an
         * Activity starts the screen; any other object does nothing.
         */
        fun launch(context: Any, params: Params) {
            val pairs = arrayOf<Pair<String, Any?>>(REPAID_PARAMS to params)
            if (context is Fragment) {
                AnkoInternals.internalStartActivity(context.requireActivity(), RepaidActivity::class.java, pairs)
            }
            if (context is Activity) {
                AnkoInternals.internalStartActivity(context, RepaidActivity::class.java, pairs)
            }
        }
    }

    private val viewModel by viewModels<RepaidViewModel>()

    /**
     * The typed getParcelable is used on API 33 and up, and the deprecated form below that. The
     * result is null when there are no extras or no Params under the key.
     */
    private val params: Params? by lazy {
        intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(REPAID_PARAMS, Params::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Params>(REPAID_PARAMS)
            }
        }
    }

    override fun inflateBinding(): ActivityRepaidBinding = ActivityRepaidBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // With no params the method returns before the toolbar, the observer or the fetch is set
        // up.
        if (params == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        // Fragments restored by the system are cleared because handleContract adds a fresh
        // fragment once the contract is fetched again.
        if (savedInstanceState != null) { // 복구시
            FragmentExtension.clearAll(supportFragmentManager)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        viewModel.loadResult.observe(this) { contract ->
            handleContract(contract)
        }

        // The dialog is shown before the fetch and is removed in handleContract, whether or not a
        // contract came back.
        executeProgressDialog()
        viewModel.fetchContract(contractIdx = params!!.contractIdx)
    }

    override fun onBackPressedCompat() {
        // With exactly one back stack entry, a confirmation dialog is shown instead of the normal
        // back action. A callback value of 0 finishes; any other value keeps the screen open.
        if (supportFragmentManager.backStackEntryCount != 1) {
            super.onBackPressedCompat()
        } else {
            CheckActionDialogFragment.newInstance("다음 달 결제를 종료할까요?") {
                when (it) {
                    0 -> finish()
                }
            }.show(supportFragmentManager, null)
        }
    }

    private fun handleContract(contract: ContractInfoModel?) {
        removeProgressDialog()

        if (contract == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // The indexOfChild check removes the app bar only while it is still a direct child of
        // root, so a later loadResult emission skips the removal.
        if (bind.root.indexOfChild(bind.appbar) != -1) {
            bind.root.removeView(bind.appbar)
        }

        when {
            // The order of the branches decides the screen. A housekeeping contract gets the
            // cleaning fragment even if isKBContract is 1, and a KB contract wins over a Seoul
            // one.
            contract.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value -> {
                FragmentExtension.initFragment(supportFragmentManager, bind.fragmentContainer, RepaidCleaningRegularContractExceptDateSelectionFragment.newInstance(), null)
            }

            contract.isKBContract() == 1 -> {
                FragmentExtension.initFragment(supportFragmentManager, bind.fragmentContainer, RepaidKBRegularContractTicketFragment.newInstance(), null)
            }

            else -> when (contract.isSeoulContract) {
                1 -> {
                    FragmentExtension.initFragment(supportFragmentManager, bind.fragmentContainer, RepaidSeoul2024RegularContractTicketFragment.newInstance(), null)
                }
                else -> {
                    when {
                        // A foreign housekeeping contract continues in SelectSitterConfirmActivity
                        // with its related sitter. This activity finishes either way, and with no
                        // sitter it finishes without opening anything.
                        contract.getContractProductType() == ProductInfoModel.ProductType.FOREIGNER_GASA.value -> {
                            val sitter = contract.relatedContractSitterInfo
                            if (sitter == null) {
                                finish()
                            } else {
                                SelectSitterConfirmActivity.startActivity(
                                    context = this,
                                    contractType = contract.getType(),
                                    contractIdx = contract.idx,
                                    candidateIdx = sitter.cscidx,
                                    sitterIdx = sitter.sidx,
                                    sitterName = sitter.name,
                                    profileUrl = sitter.profileImage?.thumbnailUri,
                                    isSeoulContract = false,
                                    isKBContract = false,
                                    payPerHourPerTier = contract.payPerHour,
                                    productType = contract.getContractProductType()
                                )
                                finish()
                            }
                        }
                        // Only a positive monthly pay picks the in-house fragment. A payPerMonth
                        // of null or 0 falls through to the regular fragment.
                        contract.payPerMonth != null && contract.payPerMonth!! > 0 -> {
                            FragmentExtension.initFragment(supportFragmentManager, bind.fragmentContainer, RepaidInHouseContractExceptDateSelectionFragment.newInstance(), null)
                        }
                        else -> {
                            FragmentExtension.initFragment(supportFragmentManager, bind.fragmentContainer, RepaidRegularContractExceptDateSelectionFragment.newInstance(), null)
                        }
                    }
                }
            }
        }
    }
}
