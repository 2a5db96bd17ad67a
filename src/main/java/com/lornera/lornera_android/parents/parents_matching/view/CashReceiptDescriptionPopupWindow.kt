/*
 * A popup that shows a fixed layout with a close button and is dismissed by that button or by a
 * touch outside it. All setup happens in the constructor: background, clipping, width,
 * outside-touch behaviour and content view.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.databinding.PopupWindowCashReceiptDescriptionBinding

class CashReceiptDescriptionPopupWindow(
    val context: Context,
) : PopupWindow(context), View.OnClickListener {

    private val bind by lazy {
        PopupWindowCashReceiptDescriptionBinding.inflate(LayoutInflater.from(context))
    }

    init {
        setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.view_radius_0dp_fill_ffffff_stroke_e4e4e4,
                null
            )
        )

        // With clipping off, the window may extend past the screen edges.
        isClippingEnabled = false
        bind.closeButton.setOnClickListener(this)
        // Two thirds of the display width, truncated; for example, a 1080 px display gives 720.
        width = (context.resources.displayMetrics.widthPixels * (2f / 3f)).toInt()
        // Together with the background set above, a touch outside the popup dismisses it.
        isOutsideTouchable = true
        bind.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        contentView = bind.root
    }

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            bind.closeButton.id -> {
                dismiss()
            }
        }
    }
}
