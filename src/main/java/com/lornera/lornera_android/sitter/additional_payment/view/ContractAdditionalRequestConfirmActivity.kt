/*
 * Shows the date and optional time of an additional request taken from the intent extras, and
 * returns RESULT_OK when the confirm button is tapped. The overridden back handler does nothing,
 * so this screen closes through the confirm button.
 */
package com.lornera.lornera_android.sitter.additional_payment.view

import android.os.Bundle
import android.view.View
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityContractAdditonalRequestConfirmBinding

class ContractAdditionalRequestConfirmActivity :
    BaseActivity<ActivityContractAdditonalRequestConfirmBinding>(),
    View.OnClickListener {

    override fun inflateBinding() =
        ActivityContractAdditonalRequestConfirmBinding.inflate(layoutInflater)

    /**
     * A missing extras bundle or a missing key both yield an empty string.
     */
    private val dateText by lazy {
        intent.extras?.getString("additionalRequestConfirmDate", "").orEmpty()
    }

    private val timeText by lazy {
        intent.extras?.getString("additionalRequestConfirmTimeText", "").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()
        bind.also {
            it.confirmButton.setOnClickListener(this)
            it.dateView.text = dateText
            it.timeView.run {
                text = timeText
                // The time view is made visible only for non-empty text; otherwise it keeps
                // whatever visibility its layout gives it.
                if (timeText.isNotEmpty()) {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onClick(v: View?) {
        v ?: return

        when(v.id) {
            bind.confirmButton.id -> {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onBackPressedCompat() {
        // Returns without calling finish, so the back action leaves the screen open.
        return
    }
}
