/*
 * A bottom-sheet dialog asks the user to accept payment card terms and reports acceptance through
 * a callback supplied to newInstance. Pressing the agree button runs that callback and closes the
 * dialog, and the close icon only closes it. Each of the four term rows opens a web page, using
 * the row's tag as the address and a title chosen for that row.
 */
package com.lornera.lornera_android.parents.payment_card_new.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.FragmentPaymentCardAgreementDialogBinding

class PaymentCardUseTermsDialog : BaseBottomDialogFragment<FragmentPaymentCardAgreementDialogBinding>(),
    View.OnClickListener {

    /**
     * Set only by newInstance as a plain field, not through fragment arguments, so it is null for
     * any instance made another way.
     */
    private var listener: (() -> Unit)? = null

    companion object {
        fun newInstance(listener: (() -> Unit)?): PaymentCardUseTermsDialog {
            val fragment = PaymentCardUseTermsDialog()
            fragment.listener = listener
            return fragment
        }
    }

    override fun inflateBinding(): FragmentPaymentCardAgreementDialogBinding {
        return FragmentPaymentCardAgreementDialogBinding.inflate(layoutInflater)
    }

    /**
     * Returns the root held by bind instead of inflating here, so the passed inflater and
     * container go unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a listener (e.g. after being recreated) the dialog has nothing to report back to
        if (listener == null) {
            dismiss()
            return
        }
        applyNavigationBarInsetPadding(bind.inner)
        // A transparent window background leaves only the layout's own background visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bind.allAgreeButton.setOnClickListener(this)
        bind.wrapCompatImageView.setOnClickListener(this)
        bind.firstTerm.setOnClickListener(this)
        bind.secondTerm.setOnClickListener(this)
        bind.thirdTerm.setOnClickListener(this)
        bind.fourthTerm.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // This is set in onStart, once the dialog window exists, so the sheet spans the full width
        // and wraps its content height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        v?.let { view ->
            when (view.id) {
                // The callback runs before dismiss, so the caller acts while this dialog is still
                // showing.
                bind.allAgreeButton.id -> {
                    listener?.invoke()
                    dismiss()
                }
                bind.wrapCompatImageView.id -> {
                    dismiss()
                }
                bind.firstTerm.id,
                bind.secondTerm.id,
                bind.thirdTerm.id,
                bind.fourthTerm.id -> {
                    // Each term view's tag holds the page to open.
                    CommonWebViewActivity.startActivity(
                        requireContext(),
                        v.tag.toString(),
                        when (v.id) {
                            // The title is picked by the same view ID, and the else branch cannot
                            // be reached from the four IDs matched above.
                            bind.firstTerm.id -> "정기과금 이용 약관"
                            bind.secondTerm.id -> "전자 금융 거래 이용약관"
                            bind.thirdTerm.id -> "개인정보 수집 및 이용약관"
                            bind.fourthTerm.id -> "개인정보 제3자 제공 및 위탁약관"
                            else -> ""
                        },
                        false,
                        true,
                    )
                }
            }
        }
    }
}
