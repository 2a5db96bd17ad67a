/*
 * Shows a fixed-width help popup about the storage fee, built from an inflated layout binding
 * whose close button dismisses the popup.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.databinding.ViewContractPaperStorageFeeHelpBinding

class StorageFeeDescriptionPopupWindow(val context: Context) : PopupWindow(context), View.OnClickListener{
    /**
     * The lazy binding is first touched in init, so the layout is inflated while the popup is
     * constructed.
     */
    private val bind by lazy { ViewContractPaperStorageFeeHelpBinding.inflate(LayoutInflater.from(context)) }

    init {
        // 팝업창 배경
        setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.view_radius_0dp_fill_ffffff_stroke_e4e4e4,
                null
            )
        )

        // With clipping off, the popup may be drawn partly outside the screen bounds.
        isClippingEnabled = false

        bind.contractPaperStorageFeeHelpCloseButton.setOnClickListener(this)

        val dm: DisplayMetrics = this@StorageFeeDescriptionPopupWindow.context.resources.displayMetrics
        // Width is 300 dp converted to pixels; for example, a density of 2.0 gives 600 px.
        width = (300 * dm.density).toInt()
        // A touch outside the popup dismisses it.
        isOutsideTouchable = true
        // The content fills the popup's width, and its height follows the content.
        contentView = bind.root.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onClick(v: View?) {
        if(v != null) {
            // Clicks are matched by view id, so only the close button closes the popup.
            if(v.id == bind.contractPaperStorageFeeHelpCloseButton.id) {
                this.dismiss()
            }
        }
    }
}
