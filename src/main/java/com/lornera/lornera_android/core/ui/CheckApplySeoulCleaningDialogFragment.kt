/*
 * A confirmation dialog that shows a formatted start date and runs a caller-supplied callback when
 * the user confirms. newInstance stores the date and callback in plain fields, not in the
 * arguments Bundle, and onViewCreated checks both before any view is wired. If the fragment is
 * recreated by the system through its no-argument constructor, both fields are null and the dialog
 * closes itself at once. onStart sizes the window each time the dialog becomes visible.
 */
package com.lornera.lornera_android.core.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.databinding.FragmentCheckSeoulCleaningDialogBinding
import com.lornera.lornera_android.utils.CommonUtils.dp
import com.lornera.lornera_android.utils.DateUtils

class CheckApplySeoulCleaningDialogFragment : BaseDialogFragment<FragmentCheckSeoulCleaningDialogBinding>(),
    View.OnClickListener {
    private var date: String? = null
    private var completion: (() -> Unit)? = null

    companion object {
        fun newInstance(date: String?, completion: (() -> Unit)? = null): CheckApplySeoulCleaningDialogFragment {
            val fragment = CheckApplySeoulCleaningDialogFragment()
            fragment.date = date
            fragment.completion = completion
            return fragment
        }
    }

    override fun inflateBinding(): FragmentCheckSeoulCleaningDialogBinding {
        return FragmentCheckSeoulCleaningDialogBinding.inflate(layoutInflater)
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
        // Without a date or a callback there is nothing to confirm, so the dialog dismisses itself
        // before any listener or text is set.
        if (date.isNullOrEmpty() || completion == null) {
            dismiss()
            return
        }
        bind.cancel.setOnClickListener(this)
        bind.confirm.setOnClickListener(this)
        // The date string is rendered through a fixed month/day pattern with trailing label text.
        bind.dateText.text = DateUtils.getDateWithFormat(date, "M월 d일 청소 시작")
    }

    override fun onStart() {
        super.onStart()
        // Despite its name, this holds the screen width in pixels, not a WindowManager.
        val windowManager = requireContext().resources.displayMetrics.widthPixels
        // The width is the screen width minus 24.dp on each side, truncated to Int; the height
        // follows the content.
        val deviceWidth = (windowManager - ((24).dp * 2)).toInt()
        dialog?.window?.apply {
            setLayout(deviceWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Replaces the default dialog window background with a transparent one.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Confirm runs the callback before dismissing; cancel only dismisses; any other id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            bind.cancel.id -> {
                dismiss()
            }

            bind.confirm.id -> {
                completion?.invoke()
                dismiss()
            }
        }
    }
}
