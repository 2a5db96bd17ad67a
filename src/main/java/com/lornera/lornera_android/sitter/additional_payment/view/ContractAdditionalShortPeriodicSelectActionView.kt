/*
 * Builds an overlay panel with three buttons whose taps go to three host-supplied callbacks. The
 * binding is inflated lazily and attached in init, and a single onClick routes each tap by
 * comparing the clicked view's id with the binding's button ids.
 */
package com.lornera.lornera_android.sitter.additional_payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lornera.lornera_android.databinding.ViewContractAdditionalShortPeriodicActionSelectBinding

class ContractAdditionalShortPeriodicSelectActionView : FrameLayout, View.OnClickListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    private val bind by lazy {
        ViewContractAdditionalShortPeriodicActionSelectBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Each callback stays null until its setter is called, and a tap on that button then does
     * nothing.
     */
    private var closeListener: (() -> Unit)? = null
    private var addWorkingListener: (() -> Unit)? = null
    private var cancelWorkingListener: (() -> Unit)? = null

    /**
     * Touching bind here forces the lazy inflation before addView attaches its root.
     */
    init {
        bind.also {
            it.closeButton.setOnClickListener(this)
            it.addCancelButton.setOnClickListener(this)
            it.dayCancelButton.setOnClickListener(this)
        }
        addView(bind.root)
    }

    override fun onClick(v: View?) {
        // A null view returns early, so no callback runs.
        v ?: return

        when (v.id) {
            bind.closeButton.id -> closeListener?.invoke()
            bind.addCancelButton.id -> addWorkingListener?.invoke()
            bind.dayCancelButton.id -> cancelWorkingListener?.invoke()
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
}
