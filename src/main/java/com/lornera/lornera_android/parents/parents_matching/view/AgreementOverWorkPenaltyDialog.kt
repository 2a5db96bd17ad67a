/*
 * Shows a bottom-sheet dialog whose content comes entirely from its layout and which reports
 * agreement through a callback set by newInstance. The callback lives in a field rather than in
 * the arguments, so onViewCreated dismisses the dialog whenever it is null. onStart sizes the
 * window to full width and content height. Only the agree button invokes the callback, with AGREE,
 * and both buttons close the dialog.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.databinding.DialogAgreementOverWorkPenaltyBinding

class AgreementOverWorkPenaltyDialog : BaseBottomDialogFragment<DialogAgreementOverWorkPenaltyBinding>(), View.OnClickListener {

    private var listener: ((Int) -> Unit)? = null

    override fun inflateBinding(): DialogAgreementOverWorkPenaltyBinding {
        return DialogAgreementOverWorkPenaltyBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (listener == null) {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.inner)
        bind.closeView.setOnClickListener(this)
        bind.agreeButton.setOnClickListener(this)

        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()

        val dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT
        // The window grows to fit the layout instead of taking a share of the screen height.
        val dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog?.window?.setLayout(dialogWidth, dialogHeight)
    }

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            bind.closeView.id -> {
                // Dismisses without invoking the callback.
                dismiss()
            }

            bind.agreeButton.id -> {
                listener?.invoke(AGREE)
                dismiss()
            }
        }
    }

    companion object {
        const val AGREE = 0
        const val DECLINE = 1

        fun newInstance(listener: (Int) -> Unit): AgreementOverWorkPenaltyDialog {
            return AgreementOverWorkPenaltyDialog().apply {
                this.listener = listener
            }
        }
    }
}
