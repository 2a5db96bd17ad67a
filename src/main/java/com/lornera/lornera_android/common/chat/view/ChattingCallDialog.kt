/*
 * A bottom sheet for choosing a voice or video call. The caller builds it with newInstance and
 * passes a callback. Tapping a call button reports VOICE_CALL or VIDEO_CALL to that callback and
 * then closes the dialog, while the close button closes it without reporting anything. The window
 * background is made transparent and the window is stretched to full width.
 */
package com.lornera.lornera_android.common.chat.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.databinding.DialogChattingCallBinding

class ChattingCallDialog : BaseBottomDialogFragment<DialogChattingCallBinding>(), View.OnClickListener {

    override fun inflateBinding(): DialogChattingCallBinding {
        return DialogChattingCallBinding.inflate(layoutInflater)
    }

    /**
     * This is set only through newInstance, so a dialog built with the no-argument constructor has
     * no callback.
     */
    private var listener: ((Int) -> Unit)?= null


    companion object {

        const val VOICE_CALL = 0
        const val VIDEO_CALL = 1
        fun newInstance(
            listener: (Int) -> Unit
        ):ChattingCallDialog {
            val dialog = ChattingCallDialog()
            dialog.listener = listener
            return dialog
        }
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

        // Without a callback neither call button could report a choice, so the dialog closes at
        // once instead of showing.
        if(listener == null) {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.inner)
        bind.voiceCallButton.setOnClickListener(this)
        bind.videoCallButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onClick(v: View?) {

        when(v?.id) {
            bind.closeButton.id -> {
                dismiss()
            }

            bind.voiceCallButton.id -> {
                listener?.invoke(VOICE_CALL)
                dismiss()
            }
            bind.videoCallButton.id -> {
                listener?.invoke(VIDEO_CALL)
                dismiss()
            }



        }

    }
    override fun onStart() {
        super.onStart()
        // The window is sized in onStart, after super.onStart, to the full screen width and the
        // height of its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


}
