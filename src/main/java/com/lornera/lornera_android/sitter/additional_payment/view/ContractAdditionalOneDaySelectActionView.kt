/*
 * Builds an overlay panel with two buttons that forwards each tap to a callback set by the host.
 * The binding is inflated lazily and attached in init, and one onClick dispatches by view id.
 */
package com.lornera.lornera_android.sitter.additional_payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lornera.lornera_android.databinding.ViewContractAdditionalOneDayActionSelectBinding

class ContractAdditionalOneDaySelectActionView : FrameLayout, View.OnClickListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Inflated with attachToRoot false so that init can add the root itself through addView.
     */
    private val bind by lazy {
        ViewContractAdditionalOneDayActionSelectBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Both callbacks start as null, so taps before the host sets them do nothing.
     */
    private var closeListener: (() -> Unit)? = null
    private var addWorkingListener: (() -> Unit)? = null

    init {
        bind.also {
            it.closeButton.setOnClickListener(this)
            it.addCancelButton.setOnClickListener(this)
        }
        addView(bind.root)
    }

    override fun onClick(v: View?) {
        // A null view is ignored, and an id matching neither button falls through the when without
        // effect.
        v ?: return

        when(v.id) {
            bind.closeButton.id -> closeListener?.invoke()
            bind.addCancelButton.id -> addWorkingListener?.invoke()
        }
    }

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun setAddWorkingListener(listener: () -> Unit) {
        addWorkingListener = listener
    }
}
