/*
 * Shows a sitter a four-image tutorial after applying to a contract, then opens MainActivity. The
 * companion starter packs contract type, index and product type into extras, the lazy fields read
 * them back, and startMain folds them into a deep-link URI. The next button and back press move
 * the pager one page at a time, and the pager's indicator callback relabels the button.
 */
package com.lornera.lornera_android.sitter.apply_to_contract.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.WrapViewPager
import com.lornera.lornera_android.databinding.ActivityApplyContractTutorialBinding
import com.lornera.lornera_android.sitter.apply_to_contract.adapter.ApplyContractTutorialAdapter

import org.jetbrains.anko.startActivity

class ApplyToContractTutorialActivity : BaseActivity<ActivityApplyContractTutorialBinding>(), View.OnClickListener, WrapViewPager.IndicatorPageChangeListener {
    /**
     * Each lazy extra resolves to -1 when the intent has no extras or lacks the key. It is only
     * read when startMain builds the URI.
     */
    private val contractType: Int by lazy {
        intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1
    }
    private val contractIdx: Int by lazy {
        intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1
    }
    private val productType : Int by lazy {
        intent.extras?.getInt(CONTRACT_PRODUCT_TYPE_EXTRA_KEY, -1) ?: -1
    }

    override fun inflateBinding(): ActivityApplyContractTutorialBinding = ActivityApplyContractTutorialBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // There are four pages, so valid pager indices are 0 to 3. Adding or removing an image
        // means changing the literal 3 in onClick and onIndicatorPageChange to match.
        val contentList =
            mutableListOf<Int>(
                R.drawable.apply_contract_tutorial_1,
                R.drawable.apply_contract_tutorial_2,
                R.drawable.apply_contract_tutorial_3,
                R.drawable.apply_contract_tutorial_4,
            )

        bind.applyContractTutorialViewPager.adapter = ApplyContractTutorialAdapter(contentList, false)
        bind.applyContractTutorialViewPager.setIndicatorPageChangeListener(this)
        bind.applyContractTutorialViewPager.setupWithTabLayout(bind.applyContractTabLayout)

        bind.applyContractTutorialNextButton.setOnClickListener(this)
    }

    /**
     * Steps back one page. On page 0 it runs no code and does not call super.
     */
    override fun onBackPressedCompat() {
        if(bind.applyContractTutorialViewPager.currentItem > 0) {
            bind.applyContractTutorialViewPager.currentItem = bind.applyContractTutorialViewPager.currentItem - 1;
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            bind.applyContractTutorialNextButton.id -> {
                // Below the last page (index 3) the button advances, and on the last page it opens
                // MainActivity instead. For example, index 2 moves to 3, and index 3 calls
                // startMain.
                if(bind.applyContractTutorialViewPager.currentItem < 3) {
                    bind.applyContractTutorialViewPager.currentItem += 1
                } else {
                    startMain();
                }
            }
        }
    }

    override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {

    }

    override fun onIndicatorPageChange(newIndicatorPosition: Int) {
        // Runs on each indicator change, so the label always matches what onClick will do. Page 3
        // gets a fixed label, and every other page gets the shared next string.
        bind.applyContractTutorialNextButton.text = when(newIndicatorPosition) {
            3 -> {
                "지원내역 보러 가기"
            }
            else -> {
                getString(R.string.next)
            }
        }
    }

    private fun startMain() {
        val intent = Intent(this@ApplyToContractTutorialActivity, MainActivity::class.java)
        intent.data = Uri.parse("lorneraPlus://sitter/contract/apply?type=$contractType&cidx=$contractIdx&product_type=$productType")
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task, this
        // tutorial included.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }



    companion object {
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_PRODUCT_TYPE_EXTRA_KEY = "CONTRACT_PRODUCT_TYPE_EXTRA_KEY"

        /**
         * Accepts any object. A Fragment launches through its host activity, and requireActivity
         * throws if the fragment is detached. An Activity launches directly, and any other type
         * starts nothing.
         */
        fun startActivity(context: Any, contractType : Int, contractIdx : Int, productType : Int) {
            if(context is Fragment) {
                context.requireActivity().startActivity<ApplyToContractTutorialActivity>(
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CONTRACT_PRODUCT_TYPE_EXTRA_KEY to productType
                )
            }

            if(context is Activity) {
                context.startActivity<ApplyToContractTutorialActivity>(
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CONTRACT_PRODUCT_TYPE_EXTRA_KEY to productType
                )
            }
        }
    }
}
