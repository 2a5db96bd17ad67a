/*
 * Shows a notice dialog that cannot be cancelled, with a message and one confirm button. The
 * message and an optional callback are stored by newInstance. The button runs the callback and
 * then dismisses the dialog. If the message is empty, which is the field's default, the dialog
 * dismisses itself as soon as its view is created.
 */
package com.lornera.lornera_android.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.databinding.FragmentNoticeDialogBinding
import com.lornera.lornera_android.utils.CommonUtils

class NoticeDialogFragment: BaseDialogFragment<FragmentNoticeDialogBinding>(), View.OnClickListener {
    companion object {
        fun newInstance(
            message: CharSequence,
            completion: (() -> Unit)? = null,
        ): NoticeDialogFragment {
            return NoticeDialogFragment().apply {
                this.message = message
                this.completion = completion
            }
        }
    }

    private var message: CharSequence = ""
    /**
     * Set this before the view is created; if it is left empty, the button keeps the label from
     * the layout.
     */
    var confirmButton: CharSequence = ""
    private var completion: (() -> Unit)? = null

    override fun inflateBinding(): FragmentNoticeDialogBinding {
        return FragmentNoticeDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (message.isEmpty()) {
            dismiss()
            return
        }
        // With isCancelable off, back press and outside taps do nothing, so the button is the only
        // way to close the dialog.
        isCancelable = false
        bind.button.setOnClickListener(this)
        bind.notice.text = message
        if (confirmButton.isNotEmpty()) {
            bind.buttonText.text = confirmButton
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The dialog gets the screen width minus a 24 dp margin on each side. For example, if
            // getDp(24) returns 72 on a 1080 px wide screen, the width is 936 px.
            val width = resources.displayMetrics.widthPixels - (CommonUtils.getDp(24) * 2)
            setLayout(width.toFloat().toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.view_radius_10dp_dialog_bg, null)
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.button.id -> {
                // The callback runs before dismiss, while the fragment is still attached.
                completion?.invoke()
                dismiss()
            }
        }
    }
}
