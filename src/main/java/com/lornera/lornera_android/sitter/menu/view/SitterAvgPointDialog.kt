/*
 * Shows a dialog with a table of average point info, passed in through newInstance before the
 * dialog is shown. onViewCreated dismisses the dialog at once when the array is null or empty.
 * Otherwise it fills the table and wires the close button to onClick, which dismisses. onStart
 * sets the window to the screen width minus 24 dp on each side and applies a rounded background.
 */
package com.lornera.lornera_android.sitter.menu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.model.SitterProfilePointAverageInfo
import com.lornera.lornera_android.databinding.DialogSitterMenuAvgPointBinding
import com.lornera.lornera_android.utils.CommonUtils

class SitterAvgPointDialog: BaseDialogFragment<DialogSitterMenuAvgPointBinding>(), View.OnClickListener {
    /**
     * Set only by newInstance and not stored in the fragment arguments, so a fragment recreated by
     * the system has null here and dismisses itself.
     */
    private var info: Array<SitterProfilePointAverageInfo>? = null

    override fun inflateBinding(): DialogSitterMenuAvgPointBinding = DialogSitterMenuAvgPointBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (info?.size == 0 || info == null) {
            dismiss()
            return
        }

        bind.pointTable.setTable(info!!)
        bind.close.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()

        // For example, on a 1080 px wide screen where getDp(24) gives 72, the width is 1080 − 144
        // = 936 px.
        val width = resources.displayMetrics.widthPixels - CommonUtils.getDp(24) * 2
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        dialog?.window?.setLayout(width.toInt(), height)
        dialog?.window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.view_radius_12dp_dialog_bg, null)
        )
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when(v.id) {
                bind.close.id -> dismiss()
            }
        }
    }

    companion object{
        fun newInstance(
            info: Array<SitterProfilePointAverageInfo>
        ): SitterAvgPointDialog = SitterAvgPointDialog().apply {
            this.info = info
        }
    }
}
