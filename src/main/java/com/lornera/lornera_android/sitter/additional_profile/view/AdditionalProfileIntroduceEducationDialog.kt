/*
 * A bottom-sheet dialog with two buttons that reports which one was tapped through a callback
 * given to newInstance. Tapping call passes CALL and leaves the dialog open. Tapping finish
 * dismisses the dialog and then passes FINISH. Back presses and outside touches cannot cancel it,
 * so finish is the only way this code closes it.
 */
package com.lornera.lornera_android.sitter.additional_profile.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.databinding.DialogAdditionalProfileIntroduceEducationBinding

class AdditionalProfileIntroduceEducationDialog() :
    BaseBottomDialogFragment<DialogAdditionalProfileIntroduceEducationBinding>(), View.OnClickListener {
    /**
     * Set only through newInstance. It stays null if the dialog is built with the plain
     * constructor.
     */
    private var listener: ((Int) -> Unit)? = null

    companion object {
        fun newInstance(listener: (Int) -> Unit): AdditionalProfileIntroduceEducationDialog {
            val dialog = AdditionalProfileIntroduceEducationDialog()
            dialog.listener = listener
            return dialog
        }

        const val FINISH = 0
        const val CALL = 1
    }

    override fun inflateBinding(): DialogAdditionalProfileIntroduceEducationBinding {
        return DialogAdditionalProfileIntroduceEducationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyNavigationBarInsetPadding(bind.inner)

        bind.callView.setOnClickListener(this)
        bind.finishView.setOnClickListener(this)


        // Turning off cancellation means the finish button is the only shown way to close the
        // dialog.
        dialog?.setCancelable(false)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()

        // Stretches the window to full width, with its height following the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        v?.let {
            when(it.id) {
                bind.callView.id -> {
                    listener?.invoke(CALL)
                }
                bind.finishView.id -> {
                    // Dismissal is requested before the callback runs, so the callback sees the
                    // dialog already closing.
                    dismiss()
                    listener?.invoke(FINISH)
                }
            }
        }
    }

}
