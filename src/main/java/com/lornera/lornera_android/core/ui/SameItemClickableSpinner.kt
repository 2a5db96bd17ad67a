/*
 * A Spinner that also notifies its OnItemSelectedListener when the already selected position is
 * set again, which the base Spinner does not do. Both setSelection overloads compare positions
 * before calling super and then fire the listener only for a repeat.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner
import com.lornera.lornera_android.utils.Dlog

class SameItemClickableSpinner : Spinner {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setSelection(position: Int, animate: Boolean) {
        // Compared before super, because afterwards the selected position always equals position.
        val sameItem = position == getSelectedItemPosition()

        super.setSelection(position, animate)

        // With no selected view there is nothing to pass, so no repeat call is made.
        if (sameItem && selectedView != null) {
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        }
    }

    override fun setSelection(position: Int) {
        val sameItem = position == this.selectedItemPosition

        super.setSelection(position)

        // Logs the requested and resulting positions on each call.
        Dlog.d("SameSelected", "$position ${this.selectedItemPosition}")

        if (sameItem && selectedView != null) {
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        }
    }
}
