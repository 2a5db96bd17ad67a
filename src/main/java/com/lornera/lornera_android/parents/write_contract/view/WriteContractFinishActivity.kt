/*
 * Shows the screen that follows a finished contract and hands off to the compensation-system
 * description screen. Callers start it through launch, which puts a Params value in the intent
 * extras. The activity reads that value back lazily and closes itself at once if it is missing.
 * For contract type 0, the emergency flag picks which of two containers is visible. The next
 * button passes the type, index and Seoul-childcare flag to the following screen.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityWriteContractFinishBinding
import java.io.Serializable
import org.jetbrains.anko.startActivity

class WriteContractFinishActivity : BaseActivity<ActivityWriteContractFinishBinding>(), View.OnClickListener {

    data class Params(
        val contractType: Int,
        val contractIdx: Int, // 계약서 idx
        val isEmergencyContract: Boolean,
        val isSeoulChildcare: Boolean,
    ): Serializable

    companion object {
        private const val PARAM_EXTRA_KEY = "PARAM_EXTRA_KEY"

        /**
         * The context is untyped: a Fragment starts the screen through its host activity, an
         * Activity starts it directly, and any other object starts nothing.
         */
        fun launch(context: Any, params: Params) {
            if (context is Fragment) {
                context.requireActivity().startActivity<WriteContractFinishActivity>(PARAM_EXTRA_KEY to params)
            }

            if (context is Activity) {
                context.startActivity<WriteContractFinishActivity>(PARAM_EXTRA_KEY to params)
            }
        }
    }

    /**
     * Lazy, so the extras are parsed once, on first access in onCreate; Android 13 and above use
     * the typed getSerializable overload, while older versions cast and yield null on a type
     * mismatch.
     */
    private val params: Params? by lazy {

        intent.extras?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(
                PARAM_EXTRA_KEY,
                Params::class.java
            ) else (bundle.getSerializable(PARAM_EXTRA_KEY)) as? Params
        }
    }

    override fun inflateBinding(): ActivityWriteContractFinishBinding {
        return ActivityWriteContractFinishBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // Finishing and returning here lets the rest of the class use params!! safely.
        if (params == null) {
            finish()
            return
        }

        bind.contractWriteFinishNextButton.setOnClickListener(this)

        // Only type 0 changes the containers; other types keep the layout's default visibility.
        if (params!!.contractType == 0) {
            if (params!!.isEmergencyContract){
                bind.contractWriteFinishDefaultContainer.isGone = true
                bind.contractWriteFinishEmergencyContainer.isVisible = true
            } else {
                bind.contractWriteFinishDefaultContainer.isVisible = true
                bind.contractWriteFinishEmergencyContainer.isGone = true
            }
        }

    }

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            bind.contractWriteFinishNextButton.id -> {
                CompensationSystemDescriptionActivity.startActivity(
                    this,
                    params!!.contractType,
                    params!!.contractIdx,
                    params!!.isSeoulChildcare
                )
            }
        }
    }

    override fun onBackPressedCompat() {
        /** 의도된 누락 */
    }

}
