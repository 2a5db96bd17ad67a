/*
 * Confirmation dialog with a message and confirm and cancel buttons. newInstance stores the
 * message and an optional callback in plain fields. onViewCreated shows the message and routes
 * both buttons to onClick. Confirm runs the callback and then dismisses, while cancel only
 * dismisses. onResume sizes the window and gives it a rounded background.
 */
package com.lornera.lornera_android.parents.additional_payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.databinding.FragmentAdditionalConfirmDialogBinding

class AdditionalCheckActionDialogFragment: BaseDialogFragment<FragmentAdditionalConfirmDialogBinding>(),
    View.OnClickListener {
    override fun inflateBinding(): FragmentAdditionalConfirmDialogBinding {
        return FragmentAdditionalConfirmDialogBinding.inflate(layoutInflater)
    }
    companion object {
        fun newInstance(contentsMsg:String,listener:(()->Unit)? = null): AdditionalCheckActionDialogFragment {
            return AdditionalCheckActionDialogFragment().apply {
                this.contentsMsg = contentsMsg
                this.listener = listener
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the binding root whose confirm, cancel and contents views are wired in
        // onViewCreated.
        return bind.root
    }

    private var listener:(()->Unit)? = null
    private var contentsMsg = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.confirm.setOnClickListener(this)
        bind.cancel.setOnClickListener(this)
        bind.contents.text = contentsMsg

    }

    override fun onResume() {
        super.onResume()
        // The width is 85% of the screen and the height wraps its content. For example, on a 1080
        // px wide screen the dialog is 918 px wide.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.85).toInt(),ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources
                ,R.drawable.view_radius_12dp_dialog_bg
                ,null
            )
        )
    }

    override fun onClick(v: View?) {
        // The clicked id is matched against the binding's button ids. A null view or any other id
        // matches neither branch, so nothing happens.
        when(v?.id) {
            bind.confirm.id -> {
                // The callback runs before dismiss. With no listener, confirm behaves like cancel.
                listener?.invoke()
                dismiss()
            }
            bind.cancel.id -> {
                dismiss()
            }
        }
    }
}
