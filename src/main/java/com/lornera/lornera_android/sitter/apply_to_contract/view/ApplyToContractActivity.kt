/*
 * Runs a screen for applying to a contract. launch puts an ApplyToContractParams into the intent
 * extras and starts this activity for a result. onCreate reads the params back, gives sequenceCode
 * to ApplyToContractViewModel and shows ApplyToContractScheduleFragment with cidx and
 * contractType. Back handling depends on which fragment is currently in the container, and every
 * finish reports RESULT_OK under REQUEST_CODE.
 */
package com.lornera.lornera_android.sitter.apply_to_contract.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityApplyToContractBinding
import com.lornera.lornera_android.sitter.apply_to_contract.viewmodel.ApplyToContractViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import java.io.Serializable
import org.jetbrains.anko.startActivityForResult

class ApplyToContractActivity :
    BaseActivity<ActivityApplyToContractBinding>() {
    override fun inflateBinding(): ActivityApplyToContractBinding {
        return ActivityApplyToContractBinding.inflate(layoutInflater)
    }

    /**
     * Serializable so the whole object can travel as one intent extra under
     * APPLY_TO_CONTRACT_PARAMS_EXTRA_KEY.
     */
    data class ApplyToContractParams(
        val cidx: Int,
        val contractType: Int,
        val sequenceCode: String
    ) : Serializable

    companion object {
        const val REQUEST_CODE = 4001
        private const val APPLY_TO_CONTRACT_PARAMS_EXTRA_KEY = "APPLY_TO_CONTRACT_PARAMS_EXTRA_KEY"

        /**
         * context is Any so both fragments and activities can call this, but any other type starts
         * nothing. Both branches use REQUEST_CODE and the same key that the params getter reads.
         */
        fun launch(context: Any, params: ApplyToContractParams) {
            if (context is Fragment) {
                // Starting from the fragment sends the result to that fragment's onActivityResult
                // instead of to its host activity.
                context.startActivityForResult(
                    Intent(
                        context.requireActivity(),
                        ApplyToContractActivity::class.java
                    ).apply {
                        putExtra(APPLY_TO_CONTRACT_PARAMS_EXTRA_KEY, params)
                    },
                    REQUEST_CODE
                )
            }

            if (context is Activity) {
                context.startActivityForResult<ApplyToContractActivity>(
                    REQUEST_CODE, APPLY_TO_CONTRACT_PARAMS_EXTRA_KEY to params
                )
            }
        }
    }

    /**
     * Resolved once, on first access. It is null when the intent has no extras or the value under
     * the key is not an ApplyToContractParams.
     */
    private val params: ApplyToContractParams? by lazy {
        intent.extras?.let { extras ->
            // API 33+ offers a type-safe getSerializable overload
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getSerializable(
                    APPLY_TO_CONTRACT_PARAMS_EXTRA_KEY,
                    ApplyToContractParams::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                extras.getSerializable(APPLY_TO_CONTRACT_PARAMS_EXTRA_KEY) as? ApplyToContractParams
            }
        }
    }

    private val viewModel: ApplyToContractViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // Without params the schedule screen cannot be built, so the activity closes early, and
        // finish still sets RESULT_OK on this path.
        if (params == null) {
            toast("일시적인 오류가 발생했어요. 잠시 시도해 주세요.")
            finish()
            return
        }

        viewModel.run {
            // Copied into the activity-scoped view model before the first fragment is added.
            params?.let { this.sequenceCode = it.sequenceCode }
            callFinish.observe(this@ApplyToContractActivity) { removeProgressDialog() }
        }

        with(FragmentExtension) {
            // params!! cannot throw here because the null case returned above and the lazy value
            // never changes.
            initFragment(supportFragmentManager,
                bind.fragmentContainer,
                ApplyToContractScheduleFragment.newInstance(
                    cidx = params!!.cidx,
                    contractType = params!!.contractType
                )
            )
        }
    }

    override fun onBackPressedCompat() {
        when (with(FragmentExtension) { currentFragment(this@ApplyToContractActivity, bind.fragmentContainer) }) {
            is ApplyToContractScheduleFragment -> finish()

            is ApplyToContractFinishFragment -> {
                // 종료될 때가 아니면 Back 버튼 동작 x
            }

            else -> super.onBackPressedCompat()
        }
    }

    /**
     * Every exit, including the error path and back from the schedule fragment, reports RESULT_OK.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }
}
