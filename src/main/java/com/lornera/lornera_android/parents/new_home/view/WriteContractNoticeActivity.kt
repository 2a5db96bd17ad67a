/*
 * Shows a notice naming the user, with two buttons. Back closes the screen. Apply opens the
 * contract type selection screen and then closes this notice, so returning does not land here
 * again. Both buttons route through the single onClick, which matches the clicked view by id.
 */
package com.lornera.lornera_android.parents.new_home.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityWriteContractNoticeBinding
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteSelectTypeActivity
import org.jetbrains.anko.internals.AnkoInternals

class WriteContractNoticeActivity : BaseActivity<ActivityWriteContractNoticeBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Both checks run, but an object is never both an Activity and a Fragment, so at most one
         * launch happens; any other object launches nothing.
         */
        fun launch(context: Any) {
            if (context is Activity) {
                AnkoInternals.internalStartActivity(
                    context,
                    WriteContractNoticeActivity::class.java,
                    emptyArray()
                )
            }
            if (context is Fragment) {
                AnkoInternals.internalStartActivity(
                    context.requireActivity(),
                    WriteContractNoticeActivity::class.java,
                    emptyArray()
                )
            }
        }
    }

    override fun inflateBinding(): ActivityWriteContractNoticeBinding {
        return ActivityWriteContractNoticeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        bind.toolbar.setNavigationOnClickListener { finish() }

        // userName is inserted into the fixed headline text.
        bind.title.text = "${userName}님은 소상공인 민간 아이돌봄서비스 대상자시네요!"

        bind.btnBack.run {
            setOnClickListener(this@WriteContractNoticeActivity)
        }
        bind.btnApply.run {
            setOnClickListener(this@WriteContractNoticeActivity)
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unmatched id falls through and does nothing.
        when(v?.id) {
            bind.btnBack.id -> finish()
            bind.btnApply.id -> {
                AnkoInternals.internalStartActivity(
                    this,
                    ContractWriteSelectTypeActivity::class.java,
                    emptyArray()
                )
                // Finishing after the start removes this notice from the back stack.
                finish()
            }
        }
    }
}
