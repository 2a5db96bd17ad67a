/*
 * Shows a confirmation dialog with a date line, a time line, and cancel and confirm buttons.
 * newInstance stores the two texts and an optional callback on the fragment. onViewCreated copies
 * them into the views, onResume sizes and styles the window, and onClick either just dismisses or
 * runs the callback and then dismisses. These values live only in fields, so they must be given
 * through newInstance before the dialog is shown.
 */
package com.lornera.lornera_android.sitter.additional_payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.databinding.FragmentContractAdditionalConfirmDialogBinding

class ContractAdditionalConfirmDialog : BaseDialogFragment<FragmentContractAdditionalConfirmDialogBinding>(), View.OnClickListener {

    override fun inflateBinding(): FragmentContractAdditionalConfirmDialogBinding =
        FragmentContractAdditionalConfirmDialogBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    /**
     * Filled by newInstance and read once in onViewCreated; changing them after the view exists
     * does not update the shown text.
     */
    private var dateText = ""
    private var timeText = ""
    private var confirmListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreated has lost the texts and the callback newInstance gave, so
        // it closes rather than confirm nothing.
        if (savedInstanceState != null) return dismissAllowingStateLoss()
        // Back presses and outside touches no longer dismiss the dialog, so it ends only through
        // its two buttons.
        isCancelable = false
        bind.cancelButton.setOnClickListener(this)
        bind.confirmButton.setOnClickListener(this)
        bind.dateView.text = dateText
        bind.timeView.text = timeText
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            // Width is 85% of the screen width in pixels, so 1080 px gives 918 px; the height
            // follows the content.
            it.setLayout(
                (resources.displayMetrics.widthPixels * 0.85).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.view_radius_12dp_dialog_bg,
                    null
                )
            )
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.cancelButton.id -> dismiss()
                bind.confirmButton.id -> {
                    // The callback runs before dismiss, while the fragment is still attached; with
                    // a null callback the dialog just closes.
                    confirmListener?.invoke()
                    dismiss()
                }
            }
        }
    }

    companion object {
        fun newInstance(
            dateText: String,
            timeText: String,
            listener: (() -> Unit)?
        ): ContractAdditionalConfirmDialog {
            return ContractAdditionalConfirmDialog().apply {
                this.dateText = dateText
                this.timeText = timeText
                this.confirmListener = listener
            }
        }
    }
}
