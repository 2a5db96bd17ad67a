/*
 * Shows a signature panel in a dialog and passes the drawn result back through two optional
 * callbacks. Touch coordinates from the panel go to the drawing callback as they happen. Tapping
 * the apply button hands the panel's bitmap to the confirm callback and closes the dialog, but
 * only once the panel has been touched. onResume sizes the window relative to the screen.
 */
package com.lornera.lornera_android.core.ui.sign_view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.databinding.FragmentDrawSignDialogBinding

class DrawSignDialogFragment: BaseDialogFragment<FragmentDrawSignDialogBinding>(), View.OnClickListener {
    private var confirmListener : ((Bitmap) -> Unit)? = null
    private var drawingListener : ((Float, Float) -> Unit)? = null
    companion object {
        fun newInstance() = DrawSignDialogFragment()
    }

    override fun inflateBinding() = FragmentDrawSignDialogBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the root of the binding from inflateBinding; the passed inflater and container
        // are not used.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind.drawSignApplyButton.setOnClickListener(this)
        // The lambda reads drawingListener on every event, so a callback set after the view exists
        // still receives coordinates.
        bind.drawSignPanel.setDrawingListener { x: Float, y: Float ->
            drawingListener?.invoke(x, y)
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when(v.id) {
            bind.drawSignApplyButton.id -> {
                // isTouched turns true on any first touch event, so a single tap is enough to pass
                // this check.
                if (bind.drawSignPanel.isTouched) {
                    // With no confirm callback set, the bitmap is still rendered and then dropped,
                    // and the dialog still closes.
                    confirmListener?.invoke(bind.drawSignPanel.getSignBitmap())
                    dialog?.dismiss()
                } else {
                    toast("서명 영역에 서명을 해주세요.")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            val deviceWidth = (resources.displayMetrics.widthPixels * 0.88).toInt()
            val deviceHeight = (resources.displayMetrics.heightPixels * 0.65).toInt()
            window.setLayout(deviceWidth, deviceHeight)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * The callback is kept only in this field, not in arguments or saved state, so it must be set
     * again on any new instance.
     */
    fun setConfirmListener(confirmListener: (Bitmap) -> Unit) {
        this.confirmListener = confirmListener
    }

    fun setDrawingListener(drawingListener: (Float, Float) -> Unit) {
        this.drawingListener = drawingListener
    }
}
