/*
 * A keypad of six preset buttons that reports a fixed integer amount to a single registered
 * callback when a button is tapped. Each constructor makes this view the click listener of every
 * button and adds the inflated layout as its only child. onClick maps the tapped button's id to
 * its amount.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lornera.lornera_android.databinding.ViewMoneyKeyPadBinding

class MoneyKeyPadView : FrameLayout, View.OnClickListener {
    constructor(context: Context) : super(context) {
        // The constructor body runs after the property initialisers, so the lazy bind delegate
        // already exists here, and this first access inflates the layout.
        bind.oneMan.setOnClickListener(this)
        bind.threeMan.setOnClickListener(this)
        bind.fiveMan.setOnClickListener(this)
        bind.tenMan.setOnClickListener(this)
        bind.fiftyMan.setOnClickListener(this)
        bind.hundredMan.setOnClickListener(this)

        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bind.oneMan.setOnClickListener(this)
        bind.threeMan.setOnClickListener(this)
        bind.fiveMan.setOnClickListener(this)
        bind.tenMan.setOnClickListener(this)
        bind.fiftyMan.setOnClickListener(this)
        bind.hundredMan.setOnClickListener(this)

        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        bind.oneMan.setOnClickListener(this)
        bind.threeMan.setOnClickListener(this)
        bind.fiveMan.setOnClickListener(this)
        bind.tenMan.setOnClickListener(this)
        bind.fiftyMan.setOnClickListener(this)
        bind.hundredMan.setOnClickListener(this)

        addView(bind.root)
    }

    /**
     * Inflated without a parent, so the constructors must add bind.root themselves.
     */
    private val bind by lazy { ViewMoneyKeyPadBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Null until setOnClickAmountListener is called; taps before that do nothing.
     */
    private var completion: ((Int) -> Unit)? = null

    override fun onClick(v: View?) {
        v ?: return
        // Amounts run from 10000 for oneMan to 1000000 for hundredMan. An id not listed here does
        // nothing.
        when (v.id) {
            bind.oneMan.id -> {
                completion?.invoke(10000)
            }
            bind.threeMan.id -> {
                completion?.invoke(30000)
            }
            bind.fiveMan.id -> {
                completion?.invoke(50000)
            }
            bind.tenMan.id -> {
                completion?.invoke(100000)
            }
            bind.fiftyMan.id -> {
                completion?.invoke(500000)
            }
            bind.hundredMan.id -> {
                completion?.invoke(1000000)
            }
            else -> {
            }
        }
    }

    /**
     * Replaces any earlier callback; only one is kept.
     */
    fun setOnClickAmountListener(completion: (Int) -> Unit) {
        this.completion = completion
    }
}
