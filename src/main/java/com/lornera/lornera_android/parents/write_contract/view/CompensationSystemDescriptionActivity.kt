/*
 * Shows a collapsible compensation-system description in the contract-writing flow, then passes
 * the contract index, contract type and Seoul-childcare flag it was started with on to
 * UploadedContractTutorialActivity. Callers launch it through the companion startActivity, which
 * packs the three values into intent extras under the private keys. The lazy properties read them
 * back on first use, and the next button forwards them unchanged.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityCompensationSystemDescriptionBinding
import org.jetbrains.anko.internals.AnkoInternals

class CompensationSystemDescriptionActivity : BaseActivity<ActivityCompensationSystemDescriptionBinding>(),
    View.OnClickListener {

    /**
     * Falls back to -1 only when the intent has no extras at all; if extras exist but lack this
     * key, Bundle.getInt yields 0.
     */
    private val contractIdx: Int by lazy {
        intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY) ?: -1
    }

    /**
     * Same fallback rule as contractIdx: -1 without extras, 0 when only the key is missing.
     */
    private val contractType: Int by lazy {
        intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY) ?: -1
    }

    /**
     * Is false both when extras are absent and when the key is missing.
     */
    private val isSeoulChildcare: Boolean by lazy {
        intent.extras?.getBoolean(IS_SEOUL_CHILDCARE_EXTRA_KEY) ?: false
    }

    override fun inflateBinding(): ActivityCompensationSystemDescriptionBinding {
        return ActivityCompensationSystemDescriptionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        bind.apply {
            foldButton.run {
                setOnClickListener(this@CompensationSystemDescriptionActivity)
            }

            nextButton.run {
                setOnClickListener(this@CompensationSystemDescriptionActivity)
            }
        }
    }

    override fun onClick(v: View?) {
        v ?: return

        when (v.id) {
            bind.foldButton.id -> {
                // The container's visibility is the only toggle state, and the arrow in the button
                // text flips with it, pointing up while the content is shown.
                if (bind.contentContainer.visibility == View.GONE) {
                    bind.foldButton.text = "보상 제도 안내 전문 보기 ▲"
                    bind.contentContainer.visibility = View.VISIBLE
                } else {
                    bind.foldButton.text = "보상 제도 안내 전문 보기 ▼"
                    bind.contentContainer.visibility = View.GONE
                }
            }
            bind.nextButton.id -> {
                UploadedContractTutorialActivity.startActivity(
                    this, contractType, contractIdx, isSeoulChildcare
                )
            }
        }
    }

    override fun onBackPressedCompat() {
    }

    companion object {
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val IS_SEOUL_CHILDCARE_EXTRA_KEY = "IS_SEOUL_CHILDCARE_EXTRA_KEY"

        /**
         * context is typed Any so both fragments and activities can call this; any other type
         * matches neither cast and nothing is launched. A Fragment launches through its host
         * activity, and requireActivity() throws if the fragment is detached.
         */
        fun startActivity(
            context: Any,
            contractType: Int,
            contractIdx: Int,
            isSeoulChildcare: Boolean
        ) {
            (context as? Fragment)?.run {
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    CompensationSystemDescriptionActivity::class.java,
                    arrayOf(
                        CONTRACT_IDX_EXTRA_KEY to contractIdx,
                        CONTRACT_TYPE_EXTRA_KEY to contractType,
                        IS_SEOUL_CHILDCARE_EXTRA_KEY to isSeoulChildcare
                    )
                )
            }

            (context as? Activity)?.run {
                AnkoInternals.internalStartActivity(
                    this,
                    CompensationSystemDescriptionActivity::class.java,
                    arrayOf(
                        CONTRACT_IDX_EXTRA_KEY to contractIdx,
                        CONTRACT_TYPE_EXTRA_KEY to contractType,
                        IS_SEOUL_CHILDCARE_EXTRA_KEY to isSeoulChildcare
                    )
                )
            }
        }
    }
}
