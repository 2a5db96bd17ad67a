/*
 * Shows a titled panel whose single close button forwards taps to the callback given to
 * setCloseListener. setTitle can replace the title text at any time after construction. Each
 * constructor wires the button and adds the lazily inflated root, so the binding exists before any
 * setter runs.
 */
package com.lornera.lornera_android.sitter.additional_payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lornera.lornera_android.databinding.ViewContractAdditionalChangeConfirmBinding

class ContractAdditionalChangeConfirmView : FrameLayout, View.OnClickListener {

    private val bind by lazy {
        ViewContractAdditionalChangeConfirmBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    private var closeListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        bind.closeButton.setOnClickListener(this)
        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bind.closeButton.setOnClickListener(this)
        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs
    ) {
        bind.closeButton.setOnClickListener(this)
        addView(bind.root)
    }

    /**
     * Only the close button is wired to this listener, and a tap is ignored while no callback is
     * set.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.closeButton.id -> {
                    closeListener?.invoke()
                }
            }
        }
    }

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    /**
     * Overwrites the layout's title text; later calls replace earlier ones.
     */
    fun setTitle(text: String) {
        bind.titleView.text = text
    }
}
