/*
 * Shows a fixed caution notice in a dialog whose close button is the only wired control.
 * onViewCreated stops outside touches from closing it and attaches the click handler. onResume
 * sizes the window to the screen width minus a 32 dp margin and to a fixed fraction of the
 * application height, then applies a rounded background.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.databinding.DialogContractWriteCctvCautionBinding
import com.lornera.lornera_android.utils.ViewUtils

class ContractWriteCCTVCautionDialog : BaseDialogFragment<DialogContractWriteCctvCautionBinding>(),
    View.OnClickListener {

    override fun inflateBinding(): DialogContractWriteCctvCautionBinding {
        return DialogContractWriteCctvCautionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touches outside the dialog no longer dismiss it, so the close button is the in-dialog
        // way out.
        dialog?.setCanceledOnTouchOutside(false)
        bind.noticeCloseButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.let{
            when(it.id) {
                bind.noticeCloseButton.id -> dismiss()
            }
        }
    }

    /**
     * Done in onResume, so the size and background are applied again each time the dialog returns
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()
        val dm = requireContext().resources.displayMetrics
        // Converts 32 dp to pixels: at density 3.0 this is 96 px, so a 1080 px wide screen gives a
        // 984 px wide window.
        val horizontalPadding = (dm.density * 32f)
        val x = (dm.widthPixels - horizontalPadding).toInt()
        // For example, an application height of 2000 px gives 1207 px, because toInt truncates
        // 1207.89.
        val y = (ViewUtils.getApplicationHeight(requireActivity()) * 0.60394734f).toInt()
        val window: Window? = dialog?.window
        window?.setLayout(x, y)
        window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                this.resources,
                R.drawable.view_radius_12dp_dialog_bg,
                null
            )
        )
    }

    companion object {
        fun newInstance(): ContractWriteCCTVCautionDialog {
            return ContractWriteCCTVCautionDialog()
        }
    }
}
