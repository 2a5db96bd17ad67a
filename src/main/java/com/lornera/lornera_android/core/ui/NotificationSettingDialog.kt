/*
 * Shows a dialog asking the user to turn on notifications, then runs a caller-supplied callback
 * once it closes. newInstance stores the callback and onViewCreated wires the three buttons. Every
 * dismissal passes through onDismiss, which invokes the callback: a button press, the resume check
 * or the missing-callback guard. The go button opens the system settings but leaves the dialog
 * open, and onResume closes it when the user comes back with notifications enabled.
 */
package com.lornera.lornera_android.core.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.databinding.DialogNotificationSettingBinding
import com.lornera.lornera_android.utils.CommonUtils

class NotificationSettingDialog : BaseDialogFragment<DialogNotificationSettingBinding>(), View.OnClickListener {
    override fun inflateBinding(): DialogNotificationSettingBinding =
        DialogNotificationSettingBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bind.root

    /**
     * Set only by newInstance, so it is null when the framework recreates the fragment through its
     * no-argument constructor.
     */
    private var completion: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A recreated dialog has no callback to report to, so it closes at once, and onDismiss
        // then invokes nothing.
        if (completion == null) {
            dismiss()
            return
        }

        bind.close.setOnClickListener(this)
        bind.later.setOnClickListener(this)
        bind.go.setOnClickListener(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        completion?.invoke()
    }

    /**
     * This also runs on first display, so the dialog closes straight away if notifications are
     * already enabled.
     */
    override fun onResume() {
        super.onResume()

        // Close automatically once the user has turned notifications on
        if (CommonUtils.isEnabledNotificationSetting(requireContext()))
            dismiss()
    }

    override fun onClick(v: View?) {
        v ?: return

        when(v.id) {
            bind.close.id -> {
                dismiss()
            }
            bind.later.id -> {
                dismiss()
            }
            bind.go.id -> {
                CommonUtils.goAppNotificationSetting(requireContext())
            }
        }
    }

    companion object {
        fun newInstance(completion: () -> Unit): NotificationSettingDialog {
            val fragment = NotificationSettingDialog()
            fragment.completion = completion

            return fragment
        }
    }
}
