/*
 * Shows a fixed title and description in a bottom dialog and closes it from either of its two
 * buttons. onViewCreated sets the texts, the click handlers and a transparent window background,
 * and onStart then widens the window to full width. The view returned is the root of the binding
 * that inflateBinding creates.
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
import com.lornera.lornera_android.databinding.DialogPedometerNotSupportBinding

/**
 * Bottom dialog shown on a device without a step sensor. Both buttons only dismiss.
 */
class PedometerNotSupportDeviceDialog: BaseBottomDialogFragment<DialogPedometerNotSupportBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(): PedometerNotSupportDeviceDialog {
            return PedometerNotSupportDeviceDialog()
        }
    }

    override fun inflateBinding(): DialogPedometerNotSupportBinding {
        return DialogPedometerNotSupportBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyNavigationBarInsetPadding(bind.inner)
        bind.pedometerNotSupportConfirmView.setOnClickListener(this)
        bind.pedometerNotSupportCloseView.setOnClickListener(this)
        bind.titleView.text = "만보기를 사용할 수 없는 기기예요"
        bind.descriptionView.text = "걸음 수를 측정하는 센서가 없는 기기에서는\n만보기를 이용할 수 없어요."
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog, so the full-width, content-height size
        // applies to the window that is already shown.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Any other id is ignored.
            bind.pedometerNotSupportCloseView.id, bind.pedometerNotSupportConfirmView.id -> dismiss()
        }
    }
}
