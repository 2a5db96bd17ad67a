/*
 * Shows the closing screen of the foreigner gasa contract flow and hands off to the tutorial
 * screen. Callers start it through launch, which stores a Params value as a Parcelable extra. The
 * activity reads that extra back lazily, and onCreate wires the next button only when the read
 * succeeds. Pressing next forwards cidx and type to ForeignerGasaContractTutorialActivity, while
 * back presses are swallowed.
 */
package com.lornera.lornera_android.parents.write_contract.foreigner_gasa

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.Fragment

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityWriteForeignerGasaFinishBinding

import kotlinx.parcelize.Parcelize

import org.jetbrains.anko.startActivity

class WriteForeignerGasaFinishActivity :
    BaseActivity<ActivityWriteForeignerGasaFinishBinding>(),
    View.OnClickListener {

    /**
     * Evaluated once on first access; yields null if the intent has no extras or holds no Params
     * under the key.
     */
    private val params: Params? by lazy {
        intent.extras?.let {
            // API 33+ requires the typed getParcelable overload
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(PARMAS_EXTRA_KEY, Params::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Params>(PARMAS_EXTRA_KEY)
            }
        }
    }

    override fun inflateBinding(): ActivityWriteForeignerGasaFinishBinding {
        return ActivityWriteForeignerGasaFinishBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // Without Params the button never gets a listener, so onClick cannot run and its !! reads
        // only happen after params proved non-null.
        params ?: return
        with (bind) {
            nextButton.setOnClickListener(this@WriteForeignerGasaFinishActivity)
        }

    }

    override fun onBackPressedCompat() {
        // 뒤로 가기 방지하려면 아무것도 수행하지 않습니다.
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.nextButton.id -> {
                ForeignerGasaContractTutorialActivity.launch(
                    this@WriteForeignerGasaFinishActivity,
                    params!!.cidx,
                    params!!.type
                )
            }
        }
    }

    @Parcelize
    data class Params(
        val cidx: Int,
        val type: Int
    ) : Parcelable

    companion object {
        private const val PARMAS_EXTRA_KEY = "PARMAS_EXTRA_KEY"

        /**
         * context is untyped: a Fragment starts the activity from its host via requireActivity, an
         * Activity starts it directly, and any other value starts nothing.
         */
        fun launch(context: Any, params: Params) {
            when (context) {
                is Fragment -> {
                    context.requireActivity().startActivity<WriteForeignerGasaFinishActivity>(
                        PARMAS_EXTRA_KEY to params
                    )
                }

                is Activity -> {
                    context.startActivity<WriteForeignerGasaFinishActivity>(
                        PARMAS_EXTRA_KEY to params
                    )
                }
            }
        }
    }
}
