/*
 * Shows the penalty-system notice with a collapsible full text, then forwards the sitter to the
 * apply tutorial. The three contract values arrive as extras through the companion starter. They
 * pass unchanged to ApplyToContractTutorialActivity.startActivity when the next button is tapped.
 */
package com.lornera.lornera_android.sitter.apply_to_contract.view

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityPenaltySystemDescriptionBinding

import org.jetbrains.anko.startActivity

class PenaltySystemDescriptionActivity : BaseActivity<ActivityPenaltySystemDescriptionBinding>(), View.OnClickListener {
    /**
     * getInt without a default returns 0 for a missing key when extras exist. The value is -1 only
     * when the intent carries no extras at all, unlike the tutorial's -1 default.
     */
    private val contractIdx: Int by lazy {
        intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY) ?: -1
    }
    private val contractType: Int by lazy {
        intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY) ?: -1
    }
    private val productType: Int by lazy {
        intent.extras?.getInt(CONTRACT_PRODUCT_TYPE_EXTRA_KEY) ?: -1
    }

    override fun inflateBinding(): ActivityPenaltySystemDescriptionBinding = ActivityPenaltySystemDescriptionBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        bind.foldButton.setOnClickListener(this)
        bind.nextButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            bind.foldButton.id -> {
                // Visibility doubles as the toggle state. GONE expands the text and flips the
                // arrow up, and any other state collapses it and points the arrow down.
                if(bind.contentContainer.visibility == View.GONE) {
                    bind.foldButton.text = "패널티 제도 안내 전문 보기 ▲"
                    bind.contentContainer.visibility = View.VISIBLE
                } else {
                    bind.foldButton.text = "패널티 제도 안내 전문 보기 ▼"
                    bind.contentContainer.visibility = View.GONE
                }
            }

            bind.nextButton.id -> {
                // Order matters here: the tutorial starter takes type before index, while this
                // class's own starter stores index first.
                ApplyToContractTutorialActivity.startActivity(this, contractType, contractIdx, productType)
            }
        }
    }

    /**
     * Empty override, so a back press runs no code here and does not call super.
     */
    override fun onBackPressedCompat() {

    }

    companion object {
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val CONTRACT_PRODUCT_TYPE_EXTRA_KEY = "CONTRACT_PRODUCT_TYPE_EXTRA_KEY"

        /**
         * Uses the same dispatch as the tutorial's starter. A Fragment goes through its host
         * activity, an Activity launches directly, and any other object is ignored.
         */
        fun startActivity(context: Any, contractType : Int, contractIdx : Int, productType: Int) {
            if(context is Fragment) {
                context.requireActivity().startActivity<PenaltySystemDescriptionActivity>(
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    CONTRACT_PRODUCT_TYPE_EXTRA_KEY to productType
                )
            }

            if(context is Activity) {
                context.startActivity<PenaltySystemDescriptionActivity>(
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    CONTRACT_PRODUCT_TYPE_EXTRA_KEY to productType
                )
            }
        }
    }
}
