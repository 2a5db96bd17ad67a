/*
 * A dialog that shows a fixed layout and closes when either its confirm button or its close button
 * is tapped, without reporting anything back. onCreateView returns the binding's root view, and
 * onViewCreated wires both buttons to this class's onClick. onStart then sizes the window to the
 * screen width minus 24dp on each side and gives it a rounded white background.
 */
package com.lornera.lornera_android.sitter.contract_info.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.databinding.DialogSitterContractPossibleTimeChangeBinding

class IntroduceContractPossibleTimeChangeDialog : BaseDialogFragment<DialogSitterContractPossibleTimeChangeBinding>(), View.OnClickListener {
    companion object {
        fun newInstance(): IntroduceContractPossibleTimeChangeDialog {
            return IntroduceContractPossibleTimeChangeDialog()
        }
    }

    /** region override fun */
    override fun inflateBinding(): DialogSitterContractPossibleTimeChangeBinding =
        DialogSitterContractPossibleTimeChangeBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the root of the binding that inflateBinding creates; the inflater and container
        // passed in are not used.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.confirmButton.setOnClickListener(this)
        bind.closeDialogButton.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()

        context?.apply {
            // The 24dp margin is converted to pixels; for example, at a density of 3.0 it becomes
            // 72px per side.
            val horizontalPadding = (16 + 8) * resources.displayMetrics.density
            // For example, a 1080px-wide screen gives 1080 - 144 = 936px.
            val maxWidth = (resources.displayMetrics.widthPixels - horizontalPadding * 2).toInt()

            dialog?.window?.apply {
                setLayout(maxWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.view_radius_12dp_fill_fffffff, null)
                )
            }
        }
    }

    override fun onClick(v: View?) {
        v?.apply {
            // Both buttons lead to the same dismiss, so the caller gets no signal about which one
            // was tapped.
            when (id) {
                bind.confirmButton.id -> {
                    dismiss()
                }
                bind.closeDialogButton.id -> {
                    dismiss()
                }
            }
        }
    }
}
