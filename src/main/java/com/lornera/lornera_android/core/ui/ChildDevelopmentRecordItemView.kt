/*
 * Shows a record row whose value is typed as an integer part and a one-digit fractional part in
 * two fields, with a button that turns that input on and off. Every constructor adds the inflated
 * binding and makes this view the button's click listener. Only the constructors that take
 * attributes then apply the title, suffix and button visibility. The input container's visibility
 * is the only state: onClick and setPossibleInput change it through handleButtonStatus, and
 * getValue and validationCheck read it to decide whether the typed fields count.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import java.math.BigDecimal

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewChildDevelopmentRecordItemBinding

class ChildDevelopmentRecordItemView : FrameLayout, View.OnClickListener {

    constructor(context: Context) : super(context) {
        addView(bind.root)
        bind.buttonView.setOnClickListener(this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(bind.root)
        bind.buttonView.setOnClickListener(this)
        initAttrs(context, attributeSet, 0)
    }

    constructor(
        context: Context, attributeSet: AttributeSet, defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        addView(bind.root)
        bind.buttonView.setOnClickListener(this)
        initAttrs(context, attributeSet, defStyleAttr)
    }

    /**
     * The lazy delegate is set up before any constructor body runs, so bind is ready for addView
     * there; inflating with no parent leaves the root unattached until addView.
     */
    private val bind: ViewChildDevelopmentRecordItemBinding by lazy {
        ViewChildDevelopmentRecordItemBinding.inflate(LayoutInflater.from(context))
    }

    private fun getIntegerValue(): String {
        return bind.integerInputValueView.text.toString()
    }

    private fun getFloatValue(): String {
        return bind.floatInputValueView.text.toString()
    }

    fun getValue(): String {
        // Joins the two parts with a dot, so "12" and "5" give "12.5"; when the input is hidden,
        // any typed text is ignored and "0" is returned.
        return if (bind.inputContainerView.visibility == View.VISIBLE) {
            "${getIntegerValue()}.${getFloatValue()}"
        } else {
            "0"
        }
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) {
        val attrs = R.styleable.ChildDevelopmentRecordItemView
        val array = context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0)
        try {
            // index 2: title, index 1: suffix
            val titleView: VectorDrawableTextView = bind.titleView
            titleView.text = array.getString(2) ?: ""
            val suffixView: VectorDrawableTextView = bind.suffixView
            suffixView.text = array.getString(1) ?: ""

            // index 0: whether the button is shown
            val hasButton = array.getBoolean(0, false)
            // INVISIBLE rather than GONE keeps the button's space in the layout when it is hidden.
            bind.buttonView.visibility = if (hasButton) View.VISIBLE else View.INVISIBLE
        } finally {
            array.recycle()
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            if (it.id == bind.buttonView.id) {
                if (bind.inputContainerView.visibility == View.VISIBLE) {
                    handleButtonStatus(0)
                } else {
                    handleButtonStatus(1)
                }
            }
        }
    }

    private fun handleButtonStatus(status: Int) {
        when (status) {
            0 -> {
                // INVISIBLE hides the fields but keeps the row's layout; any text in them stays
                // and shows again on the next toggle.
                bind.inputContainerView.visibility = View.INVISIBLE
                bind.buttonView.setDrawable(R.drawable.ic_square_cd00af_16_16, 0, 0, 0)
                bind.buttonView.setTextColor(Color.parseColor("#3c3c3c"))
            }
            1 -> {
                bind.inputContainerView.visibility = View.VISIBLE
                bind.buttonView.setDrawable(R.drawable.ic_square_cd00af_gray_16_16, 0, 0, 0)
                bind.buttonView.setTextColor(Color.parseColor("#7b7b7b"))
            }
        }
    }

    fun validationCheck(): Boolean {
        // Hidden input always passes; visible input passes only when both the integer and
        // fractional fields are non-empty.
        return if (bind.inputContainerView.visibility == View.VISIBLE) {
            val integer = getIntegerValue()
            if (integer.isNotEmpty()) {
                val float = getFloatValue()
                if (float.isNotEmpty()) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            true
        }
    }

    fun isTyping(): Boolean {
        // Unlike validationCheck, this ignores visibility and is true as soon as either field
        // holds text.
        val integer = getIntegerValue()
        return if (integer.isEmpty()) {
            val float = getFloatValue()
            if (float.isEmpty()) false else true
        } else {
            true
        }
    }

    fun setValue(value: Float) {
        val intValue = value.toInt()
        // Float.toBigDecimal goes through the float's string form, so 3.7f gives 3.7, remainder
        // 0.7, shifted to 7, while intValue is 3.
        val floatValue = value.toBigDecimal().remainder(BigDecimal.ONE).movePointRight(1).toInt()
        // A zero value returns before writing, so the fields keep their current text instead of
        // showing 0 and 0.
        if (intValue == 0 && floatValue == 0) return
        bind.integerInputValueView.setText(intValue.toString())
        bind.floatInputValueView.setText(floatValue.toString())
    }

    fun setHint(value: Float) {
        val intValue = value.toInt()
        val multipledValue = value * 10
        // For 2.5f, 25 minus 20 gives 5, so the hints become 2 and 5; zero leaves the existing
        // hints untouched.
        val floatValue = (multipledValue - intValue * 10).toInt()
        if (intValue == 0 && floatValue == 0) return
        bind.integerInputValueView.hint = "$intValue"
        bind.floatInputValueView.hint = "$floatValue"
    }

    fun setButtonText(text: String) {
        bind.buttonView.text = text
    }

    fun setPossibleInput(possible: Boolean) {
        if (possible) {
            handleButtonStatus(1)
        } else {
            handleButtonStatus(0)
        }
    }
}
