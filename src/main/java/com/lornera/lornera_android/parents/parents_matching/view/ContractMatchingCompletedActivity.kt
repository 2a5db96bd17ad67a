/*
 * Screen shown after a matching contract is complete; its only action returns to MainActivity.
 * Callers start it through the companion startActivity with a Boolean stored as an intent extra.
 * That flag is read lazily and forwarded to MainActivity as "1" or "0", alongside a request-action
 * extra naming LORNERA_ONGOING.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.databinding.ActivityShowMatchingCompletedBinding
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class ContractMatchingCompletedActivity : BaseActivity<ActivityShowMatchingCompletedBinding>(),
    View.OnClickListener {

    private val isSeoulContract by lazy {
        // Falls back to false when the extras or the key are absent.
        intent.extras?.getBoolean(IS_SEOUL_CONTRACT_EXTRA_KEY, false) ?: false
    }

    override fun inflateBinding(): ActivityShowMatchingCompletedBinding {
        return ActivityShowMatchingCompletedBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        bind.contractPaymentFinish.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            bind.contractPaymentFinish.id -> {
                startMain()
            }
        }
    }

    private fun startMain() {
        val pairs = arrayOf(
            LinksType.REQUEST_ACTION.actionString to LinksType.LORNERA_ONGOING.actionString,
            LinksType.IS_SEOUL_CHILDCARE.actionString to if (isSeoulContract) "1" else "0"
        )
        // clearTop adds FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing MainActivity in
        // the task are cleared.
        startActivity(intentFor<MainActivity>(*pairs).clearTop())
    }

    /**
     * Empty, so back presses do nothing here and the finish button is the only way out.
     */
    override fun onBackPressedCompat() {}

    companion object {
        private const val IS_SEOUL_CONTRACT_EXTRA_KEY = "IS_SEOUL_CONTRACT_EXTRA_KEY"

        fun startActivity(
            context: Any,
            isSeoulContract: Boolean,
        ) {
            // context is typed Any: a Fragment starts the screen from its host activity, an
            // Activity starts it directly, and any other value starts nothing.
            if (context is Fragment) {
                val pairs = arrayOf(IS_SEOUL_CONTRACT_EXTRA_KEY to isSeoulContract)
                context.requireActivity().startActivity<ContractMatchingCompletedActivity>(*pairs)
            }
            if (context is Activity) {
                context.startActivity<ContractMatchingCompletedActivity>(
                    IS_SEOUL_CONTRACT_EXTRA_KEY to isSeoulContract
                )
            }
        }
    }
}
