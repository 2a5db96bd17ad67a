/*
 * Shows a panel with close and confirm buttons and forwards each tap to the callback the host set
 * through setCloseListener or setConfirmListener. The layout is inflated lazily without attaching.
 * Every constructor wires both buttons to this view's onClick before adding the root, so taps are
 * told apart by view id. A tap made before its callback is set does nothing.
 */
package com.lornera.lornera_android.sitter.additional_payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lornera.lornera_android.databinding.ViewContractAdditionalCancelWorkingBinding

class ContractAdditionalCancelWorkingView : FrameLayout, View.OnClickListener {

    private val bind by lazy {
        ViewContractAdditionalCancelWorkingBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    private var closeListener: (() -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        bind.closeButton.setOnClickListener(this)
        bind.confirmButton.setOnClickListener(this)
        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bind.closeButton.setOnClickListener(this)
        bind.confirmButton.setOnClickListener(this)
        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs
    ) {
        bind.closeButton.setOnClickListener(this)
        bind.confirmButton.setOnClickListener(this)
        addView(bind.root)
    }

    /**
     * Unlike the time list panel, closing here clears no state; it only forwards the tap.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.closeButton.id -> {
                    closeListener?.invoke()
                }

                bind.confirmButton.id -> {
                    confirmListener?.invoke()
                }
            }
        }
    }

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }
}
