/*
 * A numeric keypad that builds a digit string as keys are pressed and reports each change to a
 * registered listener. Each constructor adds the inflated layout and routes the ten digit keys and
 * the backspace key to this view's onClick. onClick appends the pressed key's label or drops the
 * last character. The string lives only in this view: clearKeyPad resets it without telling the
 * listener, and presses are only reported once setOnChangedKeyListener has been called.
 */
package com.lornera.lornera_android.core.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewLorneraKeyPadBinding

class PasswordKeyPadView : LinearLayoutCompat, View.OnClickListener {

    /**
     * onChanged receives the whole current string, not just the key that was pressed.
     */
    interface KeyPadListener {
        fun onChanged(text: String)

        fun onError()
    }

    private val bind by lazy { ViewLorneraKeyPadBinding.inflate(LayoutInflater.from(context)) }

    private var listener: KeyPadListener? = null

    /**
     * Holds the digits entered so far. It starts empty, grows with digit keys and shrinks with
     * backspace, and this view sets no length limit.
     */
    private var inputedString: String = ""

    constructor(context: Context) : super(context) {
        inputedString = ""
        addView(bind.root)
        bind.keyPadZero.setOnClickListener(this)
        bind.keyPadOne.setOnClickListener(this)
        bind.keyPadTwo.setOnClickListener(this)
        bind.keyPadThree.setOnClickListener(this)
        bind.keyPadFour.setOnClickListener(this)
        bind.keyPadFive.setOnClickListener(this)
        bind.keyPadSix.setOnClickListener(this)
        bind.keyPadSeven.setOnClickListener(this)
        bind.keyPadEight.setOnClickListener(this)
        bind.keyPadNine.setOnClickListener(this)
        bind.keyPadBackspace.setOnClickListener(this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inputedString = ""
        addView(bind.root)
        bind.keyPadZero.setOnClickListener(this)
        bind.keyPadOne.setOnClickListener(this)
        bind.keyPadTwo.setOnClickListener(this)
        bind.keyPadThree.setOnClickListener(this)
        bind.keyPadFour.setOnClickListener(this)
        bind.keyPadFive.setOnClickListener(this)
        bind.keyPadSix.setOnClickListener(this)
        bind.keyPadSeven.setOnClickListener(this)
        bind.keyPadEight.setOnClickListener(this)
        bind.keyPadNine.setOnClickListener(this)
        bind.keyPadBackspace.setOnClickListener(this)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        inputedString = ""
        addView(bind.root)
        bind.keyPadZero.setOnClickListener(this)
        bind.keyPadOne.setOnClickListener(this)
        bind.keyPadTwo.setOnClickListener(this)
        bind.keyPadThree.setOnClickListener(this)
        bind.keyPadFour.setOnClickListener(this)
        bind.keyPadFive.setOnClickListener(this)
        bind.keyPadSix.setOnClickListener(this)
        bind.keyPadSeven.setOnClickListener(this)
        bind.keyPadEight.setOnClickListener(this)
        bind.keyPadNine.setOnClickListener(this)
        bind.keyPadBackspace.setOnClickListener(this)
    }

    fun clearKeyPad() {
        // Clears only the stored string and sends no onChanged, so a display driven by that
        // callback keeps its last value until the next key press.
        inputedString = ""
    }

    fun setOnChangedKeyListener(
        listener: KeyPadListener
    ) {
        this.listener = listener
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        // A null view ends the click without any change.
        when (v?.id ?: return) {
            bind.keyPadZero.id,
            bind.keyPadOne.id,
            bind.keyPadTwo.id,
            bind.keyPadThree.id,
            bind.keyPadFour.id,
            bind.keyPadFive.id,
            bind.keyPadSix.id,
            bind.keyPadSeven.id,
            bind.keyPadEight.id,
            bind.keyPadNine.id -> {
                // The appended digit is the key's own label, read after a cast to
                // VectorDrawableTextView, so each digit key must be that type. Pressing 1 and then
                // 2 yields "12".
                val nowString = (v as VectorDrawableTextView).text.toString()
                inputedString = inputedString + nowString
                listener?.onChanged(inputedString)
            }
            bind.keyPadBackspace.id -> {
                // Backspace on an empty string does nothing and sends no callback. On "123" it
                // leaves "12" and reports "12".
                if (inputedString.isNotEmpty()) {
                    inputedString = inputedString.substring(0, inputedString.length - 1)
                    listener?.onChanged(inputedString) ?: return
                } else {
                    return
                }
            }
        }
    }
}
