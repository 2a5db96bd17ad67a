/*
 * Shows an action panel with a close button and two action buttons, of which
 * updateViewForPayPerMonth keeps one visible. onClick matches taps by view id: addCancelButton
 * fires the add-working callback and dayCancelButton fires the cancel-working callback, each set
 * through its own setter. isAdd records the last mode passed in, so the host can read which button
 * is showing. Until the first update, isAdd is false while both buttons keep their layout
 * visibility.
 */
package com.lornera.lornera_android.sitter.additional_payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lornera.lornera_android.databinding.ViewContractAdditionalInHouseActionSelectBinding

class ContractAdditionalInHouseSelectActionView : FrameLayout, View.OnClickListener {

    private val bind by lazy {
        ViewContractAdditionalInHouseActionSelectBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Readable by callers but written only by updateViewForPayPerMonth.
     */
    var isAdd: Boolean = false
        private set

    private var closeListener: (() -> Unit)? = null
    private var addWorkingListener: (() -> Unit)? = null
    private var cancelWorkingListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        bind.closeButton.setOnClickListener(this)
        bind.addCancelButton.setOnClickListener(this)
        bind.dayCancelButton.setOnClickListener(this)
        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bind.closeButton.setOnClickListener(this)
        bind.addCancelButton.setOnClickListener(this)
        bind.dayCancelButton.setOnClickListener(this)
        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs
    ) {
        bind.closeButton.setOnClickListener(this)
        bind.addCancelButton.setOnClickListener(this)
        bind.dayCancelButton.setOnClickListener(this)
        addView(bind.root)
    }

    /**
     * A tap on a button whose callback is not set is ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.closeButton.id -> {
                    closeListener?.invoke()
                }

                bind.addCancelButton.id -> {
                    addWorkingListener?.invoke()
                }

                bind.dayCancelButton.id -> {
                    cancelWorkingListener?.invoke()
                }
            }
        }
    }

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun setAddWorkingListener(listener: () -> Unit) {
        addWorkingListener = listener
    }

    fun setCancelWorkingListener(listener: () -> Unit) {
        cancelWorkingListener = listener
    }

    /**
     * true shows addCancelButton and hides dayCancelButton; false does the reverse. GONE also
     * drops the hidden button from the layout, so it cannot receive taps.
     */
    fun updateViewForPayPerMonth(isAdd: Boolean) {
        this.isAdd = isAdd
        if (isAdd) {
            bind.addCancelButton.visibility = VISIBLE
            bind.dayCancelButton.visibility = GONE
        } else {
            bind.addCancelButton.visibility = GONE
            bind.dayCancelButton.visibility = VISIBLE
        }
    }
}
