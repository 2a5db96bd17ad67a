/*
 * Shows one BabySpecInfo's date and measurements in a confirmation dialog and, on confirm, hands
 * that same object to the caller's callback before dismissing. newInstance stores the data and
 * callback on the instance. onViewCreated fills the views, onResume sizes and styles the window,
 * and onClick routes the two buttons.
 */
package com.lornera.lornera_android.parents.child_development.child_record.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.model.BabySpecInfo
import com.lornera.lornera_android.databinding.DialogChildDevelopmentRecordConfirmBinding
import com.lornera.lornera_android.utils.DateUtils

class ChildDevelopmentRecordConfirmDialog : BaseDialogFragment<DialogChildDevelopmentRecordConfirmBinding>(),
    View.OnClickListener {


    companion object {
        fun newInstance(info: BabySpecInfo, listener: ((BabySpecInfo) -> Unit)): ChildDevelopmentRecordConfirmDialog {
            val instance = ChildDevelopmentRecordConfirmDialog()
            instance.info = info
            instance.listener = listener
            return instance
        }
    }

    private var info: BabySpecInfo? = null
    private var listener: ((BabySpecInfo) -> Unit)? = null

    override fun inflateBinding(): DialogChildDevelopmentRecordConfirmBinding {
        return DialogChildDevelopmentRecordConfirmBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no info, no click listeners are attached, so neither button responds and the text
        // fields keep their layout defaults.
        if (info == null) return

        bind.confirmView.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        // A zero measurement is shown as a dash, so a height of 0f renders as "-cm" while 72.5f
        // renders as "72.5cm".
        val height = if (info?.height == 0f) "-" else info!!.height.toString()
        val weight = if (info?.weight == 0f) "-" else info!!.weight.toString()
        val headSize = if (info?.headSize == 0f) "-" else info!!.headSize.toString()

        // specDate carries only the day, so midnight is appended to give DateUtils a full
        // date-time string to reformat.
        bind.dateView.text = DateUtils.getDateWithFormat(info!!.specDate + " 00:00:00",
            "yyyy년 M월 dd일")
        bind.rightTextView.text = "${height}cm\n${weight}kg\n${headSize}cm"
    }

    override fun onResume() {
        super.onResume()

        // Leaves a 16dp margin on each side: on a 1080px-wide screen at density 3 this is 1080 -
        // 16*3*2 = 984px.
        val width = (resources.displayMetrics.widthPixels - 16 * resources.displayMetrics.density * 2).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Applied in onResume so the window size and rounded background are set each time the
        // dialog comes back to the foreground.
        dialog?.window?.let { window ->
            window.setLayout(width, height)
            window.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.view_radius_12dp_fill_fffffff,
                    null
                )
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.confirmView.id -> {
                // A missing info leaves the dialog open and skips the callback.
                if (info == null) return
                listener?.invoke(info!!)
                dismiss()
            }
            bind.closeButton.id -> {
                dismiss()
            }
        }
    }
}
