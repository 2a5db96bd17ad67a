/*
 * Shows a bottom dialog listing telecom-related terms and reports whether the user agreed. Each of
 * the three term rows opens a web page whose URL comes from that row's view tag, while the agree
 * and close buttons send AGREE or DENY to the callback given to newInstance and then dismiss the
 * dialog. The callback lives only in a field and is not saved in the fragment arguments, so a copy
 * the system rebuilds through the no-arg constructor has no listener and closes itself in
 * onViewCreated.
 */
package com.lornera.lornera_android.common.auth.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.DialogTelecomAgreementPopupBinding

class TelecomAgreementPopupFragment : BaseBottomDialogFragment<DialogTelecomAgreementPopupBinding>(), View.OnClickListener {

    companion object {
        /**
         * Callers must create the dialog here, because this is the only place the listener is set.
         */
        fun newInstance(listener: ((Int) -> Unit)): TelecomAgreementPopupFragment = TelecomAgreementPopupFragment().apply { this.listener = listener }

        const val AGREE = 1
        const val DENY = 0
    }

    /**
     * Stays null when the fragment is built any other way, which onViewCreated treats as a reason
     * to close.
     */
    private var listener: ((Int) -> Unit)? = null

    override fun inflateBinding(): DialogTelecomAgreementPopupBinding = DialogTelecomAgreementPopupBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no listener, no choice could be reported, so the dialog closes before any click
        // handlers are attached.
        if (listener == null) {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.inner)

        // Back presses and outside taps do not close the dialog, so it only ends through agree or
        // close, and each of those reports a result.
        dialog?.setCancelable(false)

        bind.mobileCompanyTerms.setOnClickListener(this)
        bind.privacyCollectionTerms.setOnClickListener(this)
        bind.authServiceTerms.setOnClickListener(this)
        bind.agreementClose.setOnClickListener(this)
        bind.agree.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()

        // This runs in onStart, once the dialog window exists, so the window can span the full
        // screen width while its height fits the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            // The three term rows share one branch, and the page URL is read from v.tag, so each
            // row needs a tag in its layout.
            bind.mobileCompanyTerms.id, bind.privacyCollectionTerms.id, bind.authServiceTerms.id -> {
                CommonWebViewActivity.startActivity(
                        this,
                        v.tag.toString(),
                        when (v.id) {
                            bind.mobileCompanyTerms.id -> "통신사 이용약관"
                            bind.authServiceTerms.id -> "본인확인 서비스 이용약관"
                            bind.privacyCollectionTerms.id -> "개인 정보 수입 이용약관"
                            else -> ""
                        },
                        hideAppbar = false, supportZoom = true
                )
            }

            bind.agree.id -> {
                // The result is delivered before dismiss, so the caller gets it while the dialog
                // is still attached.
                listener?.invoke(AGREE)
                dismiss()
            }

            bind.agreementClose.id -> {
                listener?.invoke(DENY)
                dismiss()
            }
        }
    }
}
