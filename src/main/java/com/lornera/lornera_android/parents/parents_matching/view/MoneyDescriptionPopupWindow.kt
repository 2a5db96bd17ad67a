/*
 * Popup card sized to two thirds of the screen width, closed by its own button or a tap outside.
 * The layout is inflated lazily on first access to bind, which happens inside init. That view
 * becomes the popup's content.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.databinding.PopupWindowMoneyDescriptionBinding

class MoneyDescriptionPopupWindow(val context: Context) : PopupWindow(context), View.OnClickListener {
    private val bind: PopupWindowMoneyDescriptionBinding by lazy { PopupWindowMoneyDescriptionBinding.inflate(LayoutInflater.from(context)) }

    init {
        setBackgroundDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.view_radius_0dp_fill_ffffff_stroke_e4e4e4, null))

        // With clipping off, the popup may sit partly past the screen edges instead of being
        // pushed inside them.
        isClippingEnabled = false

        bind.closeButton.setOnClickListener(this)

        // Popup takes two thirds of the screen width
        width = (context.resources.displayMetrics.widthPixels * 0.6666667f).toInt()
        // On a 1080 px wide screen the width set above is 720 px.
        contentView = bind.root
        isOutsideTouchable = true
        // Width fills the fixed popup width and height wraps the content, so the card grows with
        // its text.
        bind.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            bind.closeButton.id -> dismiss()
        }
    }
}
