/*
 * Bottom-sheet dialog that introduces the pedometer permission request and runs a caller-supplied
 * action only when the user confirms. newInstance stores the action in completion, and
 * onViewCreated wires both buttons and the title only if that action exists. onStart stretches the
 * window to full width, and onClick decides whether to run the action before dismissing.
 */
package com.lornera.lornera_android.common.pedometer.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.databinding.DialogPedometerPermissionIntroduceBinding
import com.lornera.lornera_android.utils.PreferenceUtils

class PedometerPermissionIntroduceDialog: BaseBottomDialogFragment<DialogPedometerPermissionIntroduceBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(completion: () -> Unit): PedometerPermissionIntroduceDialog {
            return PedometerPermissionIntroduceDialog().apply {
                this.completion = completion
            }
        }
    }

    /**
     * Held only in memory, so a dialog that the FragmentManager rebuilds through the no-argument
     * constructor has it null, and onViewCreated then dismisses at once.
     */
    private var completion: (() -> Unit)? = null

    override fun inflateBinding(): DialogPedometerPermissionIntroduceBinding {
        return DialogPedometerPermissionIntroduceBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        completion?.run {
            applyNavigationBarInsetPadding(bind.inner)
            bind.pedometerPermissionIntroduceConfirmView.setOnClickListener(this@PedometerPermissionIntroduceDialog)
            bind.pedometerPermissionIntroduceCloseView.setOnClickListener(this@PedometerPermissionIntroduceDialog)
            // The stored userType int picks the title: PARENT gets the first text, and every other
            // type, including UNKNOWN, gets the second.
            bind.titleView.text =
                if(UserType.getUserType(PreferenceUtils.getInt(requireContext(), "userType")) == UserType.PARENT) "매일 만보기\uD83D\uDC5F로\n현금같은 크레딧 받기⭐\uFE0F"
                else "매일 만보기\uD83D\uDC5F로\n현금같은 마일리지 받기⭐\uFE0F"
            // A transparent window background keeps the default dialog background from being drawn
            // behind the layout.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } ?: run {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, after super.onStart() has shown the dialog, so the full-width,
        // wrap-height size is applied to the live window.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        v?.run {
            when (id) {
                bind.pedometerPermissionIntroduceCloseView.id -> {
                    dismiss()
                }
                bind.pedometerPermissionIntroduceConfirmView.id -> {
                    // The action runs before dismiss, so it starts while this dialog is still
                    // attached.
                    completion?.invoke()
                    dismiss()
                }
            }
        }
    }

}
