/*
 * Shows a modal confirmation dialog with a notice and two buttons. It reports the choice to a
 * completion callback as POSITIVE (0) or NEGATIVE (1) and then dismisses. newInstance sets the
 * notice and callback. Custom button labels are read from positiveText and negativeText when the
 * view is created, so they must be set before the dialog is shown.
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
import com.lornera.lornera_android.databinding.FragmentCheckActionDialogBinding
import com.lornera.lornera_android.utils.CommonUtils

class CheckActionDialogFragment : BaseDialogFragment<FragmentCheckActionDialogBinding>(), View.OnClickListener {

    private var notice: CharSequence = ""

    var positiveText: String = ""
    var negativeText: String = ""

    /**
     * Optional. When it is null, a button press only dismisses the dialog.
     */
    private var completion: ((Int) -> Unit)? = null

    companion object {
        fun newInstance(notice: CharSequence, completion: ((Int) -> Unit)? = null) : CheckActionDialogFragment {
            return CheckActionDialogFragment().apply {
                this.notice = notice
                this.completion = completion
            }
        }

        const val POSITIVE = 0
        const val NEGATIVE = 1
    }
    override fun inflateBinding() = FragmentCheckActionDialogBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty notice closes the dialog right away, with no callback.
        if (notice.isEmpty()) {
            dismiss()
            return
        }
        // With cancelling turned off, back presses and outside touches do not close it, so the
        // only ways out are the two buttons.
        isCancelable = false
        bind.negativeButton.setOnClickListener(this)
        bind.positiveButton.setOnClickListener(this)
        bind.notice.text = notice
        // An empty label keeps the text defined in the layout.
        if (positiveText.isNotEmpty()) bind.positiveButtonText.text = positiveText
        if (negativeText.isNotEmpty()) bind.negativeButtonText.text = negativeText
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Width is the screen width minus CommonUtils.getDp(24) on each side. For example, if
            // that call returns 72 on a 1080px screen, the width is 936px.
            val width = resources.displayMetrics.widthPixels - (CommonUtils.getDp(24) * 2f)
            setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.view_radius_10dp_dialog_bg, null)
            )
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            bind.negativeButton.id -> {
                // The callback runs before dismiss, so it sees the dialog still attached.
                completion?.invoke(NEGATIVE)
                dismiss()
            }
            bind.positiveButton.id -> {
                completion?.invoke(POSITIVE)
                dismiss()
            }
        }
    }
}
