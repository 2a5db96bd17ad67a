/*
 * Shows a bottom-sheet dialog that renders an HTML notice passed through the fragment arguments
 * and reports agreement through a callback. newInstance puts the notice in the arguments bundle
 * and the callback in a plain field. onViewCreated dismisses at once if either is missing;
 * otherwise it wires the two click targets. onStart sizes the window to a fixed fraction of the
 * application height, and only the agree button calls the callback.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.databinding.DialogAgreementCancelFeeBinding
import com.lornera.lornera_android.utils.ViewUtils

class AgreementCancelFeeDialog : BaseBottomDialogFragment<DialogAgreementCancelFeeBinding>(), View.OnClickListener {

    private val notice: String by lazy {
        arguments?.getString(PENALTY_NOTICE_BUNDLE_KEY, "") ?: ""
    }

    /**
     * Kept only in memory, not in the arguments, so a fragment the system recreates comes back
     * with this null and closes itself in onViewCreated.
     */
    private var listener: ((Int) -> Unit)? = null

    override fun inflateBinding(): DialogAgreementCancelFeeBinding =
        DialogAgreementCancelFeeBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty notice string is treated the same as a missing callback: the dialog closes
        // before any view setup runs.
        if (listener == null || notice.isEmpty()) {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.inner)
        setCancelFeeText()
        bind.closeView.setOnClickListener(this)
        bind.agreeButton.setOnClickListener(this)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        val deviceHeight = ViewUtils.getApplicationHeight(requireActivity())
        val dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is that fraction of the value from ViewUtils.getApplicationHeight, truncated
        // toward zero; for example, 1000 px gives 736.
        val dialogHeight = (deviceHeight * 0.7368421f).toInt()

        dialog?.window?.setLayout(dialogWidth, dialogHeight)
    }

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            // Closing does not call the listener, so the caller hears nothing unless the user
            // agrees.
            bind.closeView.id -> {
                dismiss()
            }

            bind.agreeButton.id -> {
                // The callback runs before dismiss, while the dialog is still attached.
                listener?.invoke(AGREE)
                dismiss()
            }
        }
    }

    private fun setCancelFeeText() {
        // The notice is given as HTML text in UTF-8 with no base URL and no history URL.
        bind.notice.loadDataWithBaseURL(
            null,
            notice,
            "text/html",
            "utf-8",
            null
        );
    }

    companion object {
        private const val PENALTY_NOTICE_BUNDLE_KEY = "PENALTY_NOTICE_BUNDLE_KEY"

        const val AGREE = 0
        const val DECLINE = 1

        fun newInstance(
            notice: String,
            listener: (Int) -> Unit
        ): AgreementCancelFeeDialog {
            return AgreementCancelFeeDialog().apply {
                arguments = bundleOf(PENALTY_NOTICE_BUNDLE_KEY to notice)
                this.listener = listener
            }
        }
    }
}
