/*
 * Adds digit-based text formatting, separate fonts for hint and typed text, inner scrolling inside
 * scrolling parents, and keyboard-aware scrolling of an enclosing ScrollView or NestedScrollView
 * to an editable text field. XML attributes are read once in initAttrs, which registers the text
 * watchers and layout listeners. Each edit then passes through the registered watchers.
 * FormatTextWatcher rebuilds the text from the models made by initFormatModels and writes it back
 * with setText, which re-enters the watcher until its guard stops it. The keyboard listener is
 * created after the first layout, hung on the root's first child, and re-registered or removed as
 * the view attaches and detaches.
 */
package com.lornera.lornera_android.core.ui.text_view

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.listener.KeyboardShowListener
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.ViewUtils

/**
 * Acts as its own touch listener, so initAttrs can register onTouch without an extra object.
 */
open class WrapEditTextView : AppCompatEditText, View.OnTouchListener {

    /**
     * Font for non-empty text. Font switching happens only when both this and hintFontFamily are
     * loaded.
     */
    private var originalFontFamily: Typeface? = null
    private var hintFontFamily: Typeface? = null
    /**
     * Recomputed after each edit by NestedTextWatcher. It is true when the content can scroll up
     * or down, and it gates the interception logic in onTouch.
     */
    private var preventParentScroll: Boolean = false
    internal var isAutoAdjustInScrollView: Boolean = true
    /**
     * Pixels left between the top of the scroll parent's viewport and this view after auto-scroll.
     * It is overwritten by the adjustScrollWeight attribute.
     */
    internal var adjustScrollWeight: Int = 150
    /**
     * Holds a ScrollView or a NestedScrollView once initScrollDetect finds one. A non-null value
     * also stops detection from running again.
     */
    internal var parentScrollView: Any? = null

    private var textFormat: String = ""
    /**
     * Each entry is (format spec such as %3s, start offset, end offset) into the reduced input.
     * Offsets of -1 mark a wildcard spec that receives the whole input.
     */
    private val formatModels: MutableList<Triple<String, Int, Int>> by lazy {
        mutableListOf()
    }

    private var prefix: String = ""
        set(value) {
            field = value
        }

    private var suffix: String = ""
        set(value) {
            field = value
        }

    /**
     * Last formatted text after StringUtils.getIntValue. FormatTextWatcher compares against it to
     * stop its setText re-entry, and getOriginalText returns it.
     */
    private var originalText: String = ""

    private var keyboardShowListener: KeyboardShowListener? = null
    /**
     * View whose ViewTreeObserver currently holds keyboardShowListener, kept so the same observer
     * can be cleaned up on detach.
     */
    private var keyboardObservedView: View? = null

    /**
     * Code-only construction skips initAttrs, so no watcher or scroll detection is installed. Of
     * the members here, only setTextFormat adds formatting later.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attributeSet: AttributeSet?, defStyle: Int) {
        // Load attributes
        initAttrs(context, attributeSet, defStyle)
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet?, defStyle: Int) {

        // Without attributes nothing is configured, including the format watcher and scroll
        // detection.
        if (attributeSet == null) {
            return
        }

        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.WrapEditTextView, defStyle, 0
        )

        val enableParentScroll = typedArray.getBoolean(R.styleable.WrapEditTextView_isNestedScrollEnable, false)

        prefix = typedArray.getString(R.styleable.WrapEditTextView_prefix) ?: ""
        suffix = typedArray.getString(R.styleable.WrapEditTextView_suffix) ?: ""
        textFormat = typedArray.getString(R.styleable.WrapEditTextView_textFormat) ?: ""
        
        // Fonts are not loaded in the layout editor preview, so previews never enable font
        // switching.
        if (typedArray.hasValue(R.styleable.WrapEditTextView_originFont) && !isInEditMode) {
            originalFontFamily = ResourcesCompat.getFont(context, typedArray.getResourceId(R.styleable.WrapEditTextView_originFont, -1))
        }
        if (typedArray.hasValue(R.styleable.WrapEditTextView_hintFont) && !isInEditMode) {
            hintFontFamily = ResourcesCompat.getFont(context, typedArray.getResourceId(R.styleable.WrapEditTextView_hintFont, -1))
        }
        
        if (hintFontFamily != null && originalFontFamily != null) {
            addTextChangedListener(HintTextWatcher())

            // Initial style with expected text of the EditText
            typeface = if (text.isNullOrEmpty()) {
                hintFontFamily
            } else {
                originalFontFamily
            }

            // Run onLayout callback after laying out to set new intended height of the EditText view.
            // Otherwise, the Typeface change of the EditText would cause the UI to shrink and cause a
            // relayout.
            if (isLaidOut && !isLayoutRequested) {
                val newHeight = height
                if (newHeight > previousHeight) {
                    previousHeight = newHeight
                    setHeight(previousHeight)
                }
            } else {
                // Not yet laid out: the listener waits for the first layout pass and removes
                // itself, so the height check runs once.
                addOnLayoutChangeListener(object: OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        val listener = this
                        view?.apply {
                            removeOnLayoutChangeListener(listener)
                            val newHeight = height
                            if (newHeight > previousHeight) {
                                previousHeight = newHeight
                                setHeight(height)
                            }
                        }
                    }
                })
            }
        }

        // Builds formatModels before FormatTextWatcher is added, so the first edit already uses
        // them.
        if (textFormat.isNotEmpty()) {
            initFormatModels(textFormat)
        }

        // Apply allow parent scroll if needed
        if (enableParentScroll) {
            // Touch handling and the scrollability watcher work as a pair: the watcher updates
            // preventParentScroll and onTouch acts on it.
            setOnTouchListener(this)
            addTextChangedListener(NestedTextWatcher())
            overScrollMode = View.OVER_SCROLL_ALWAYS
        }

        // Added for every attribute-configured view. It returns at once when prefix, suffix and
        // format are all empty.
        addTextChangedListener(FormatTextWatcher())

        // Apply auto adjust scroll on parent scrollView
        isAutoAdjustInScrollView = typedArray.getBoolean(R.styleable.WrapEditTextView_isAutoAdjustInScrollView, true)
        adjustScrollWeight = typedArray.getInteger(R.styleable.WrapEditTextView_adjustScrollWeight, 150)

        // Init detect scrollView
        if (isLaidOut && !isLayoutRequested) {
            initScrollDetect()
        } else {
            addOnLayoutChangeListener(object: OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    removeOnLayoutChangeListener(this)
                    initScrollDetect()
                }
            })
        }

        typedArray.recycle()
    }

    private fun activity(context: Context?): AppCompatActivity? {
        var context = context
        // Unwraps ContextWrapper layers until an AppCompatActivity is found. Any non-wrapper
        // context reached first yields null.
        while (context !is AppCompatActivity) {
            context = (context as? ContextWrapper)?.baseContext ?: return null
        }
        return context
    }

    /**
     * Out-of-range selections are silently ignored instead of throwing, so the cursor positioning
     * in FormatTextWatcher cannot crash.
     */
    override fun setSelection(start: Int, stop: Int) {
        try {
            super.setSelection(start, stop)
        } catch (e: IndexOutOfBoundsException) {

        }
    }

    override fun setSelection(index: Int) {
        try {
            super.setSelection(index)
        } catch (e: IndexOutOfBoundsException) {

        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // CheckNull
        if (v == null || event == null) {
            return false
        }

        // Intercepts only when the text itself can scroll. Otherwise the parent keeps its normal
        // scroll handling.
        if (!preventParentScroll) {
            return false
        }

        // On press, asks the parent to stop intercepting so drags scroll this field; release
        // restores interception. Returning false keeps normal touch handling such as cursor
        // placement.
        if (v.id == id) {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return false
    }

    /**
     * Largest height locked so far; -1 means none yet.
     */
    private var previousHeight = -1

    private inner class HintTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * Repeats the font swap and height lock from initAttrs on each edit. An empty text
         * switches back to the hint font.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) {
                return
            }

            // Change typeface
            if (hintFontFamily == null || originalFontFamily == null) {
                return
            }
            typeface = if (s.isEmpty()) {
                hintFontFamily
            } else {
                originalFontFamily
            }

            // Run onLayout callback after laying out to set new intended height of the EditText view.
            // Otherwise, the Typeface change of the EditText would cause the UI to shrink and cause a
            // relayout.
            if (isLaidOut && !isLayoutRequested) {
                val newHeight = height
                if (newHeight > previousHeight) {
                    previousHeight = newHeight
                    setHeight(previousHeight)
                }
            } else {
                addOnLayoutChangeListener(object: OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        val listener = this
                        view?.apply {
                            removeOnLayoutChangeListener(listener)
                            val newHeight = height
                            if (newHeight > previousHeight) {
                                previousHeight = newHeight
                                setHeight(height)
                            }
                        }
                    }
                })
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private fun initScrollDetect() {
        // Runs at most once after a parent is found, and never when auto-adjust is off.
        if (parentScrollView != null || !isAutoAdjustInScrollView) {
            return
        }
        ViewUtils.findParentScrollView(this)?.also { scrollView ->
            parentScrollView = scrollView
            val keyboardShowListener = KeyboardShowListener(
                activity(context),
                object : KeyboardShowListener.HeightListener {
                    override fun onHeightChanged(
                        keyboardHeight: Int,
                        totalHeight: Int
                    ) {
                        // Reacts only while a keyboard height is reported and this field has
                        // focus, so keyboard events for other fields don't move the parent.
                        if (parentScrollView == null || !isAutoAdjustInScrollView || keyboardHeight <= 0 || hasFocus().not()) {
                            return
                        }
                        if (parentScrollView is ScrollView) {
                            (parentScrollView as? ScrollView)?.also { parentScr ->
                                parentScr.postDelayed({
                                    // After 100 ms, scrolls so the view sits adjustScrollWeight
                                    // pixels below the viewport top. A reported distance of 900
                                    // with the default 150 gives scrollY 750.
                                    parentScr.scrollTo(0, ViewUtils.computeDistanceToView(this@WrapEditTextView, parentScr) - adjustScrollWeight)
                                }, 100)
                            }
                        }
                        if (parentScrollView is NestedScrollView) {
                            (parentScrollView as? NestedScrollView)?.also { parentScr ->
                                parentScr.postDelayed({
                                    // Measures after the delay but scrolls in a further posted
                                    // task.
                                    val scrollTop = ViewUtils.computeDistanceToView(this@WrapEditTextView, parentScr)
                                    parentScr.post {
                                        parentScr.scrollTo(0, scrollTop - adjustScrollWeight)
                                    }
                                }, 100)
                            }
                        }
                    }
                }
            )
            (this.rootView as? ViewGroup)?.getChildAt(0)?.apply {
                // Stores the listener and its observed view only once registration succeeds, so
                // attach and detach can re-register or remove it.
                viewTreeObserver?.addOnGlobalLayoutListener(keyboardShowListener)
                this@WrapEditTextView.keyboardShowListener = keyboardShowListener
                keyboardObservedView = this
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On the first attach the listener does not exist yet, because it is created after layout.
        // Later re-attachments hook it onto the current root child.
        keyboardShowListener?.let { listener ->
            keyboardObservedView = (rootView as? ViewGroup)?.getChildAt(0)
            keyboardObservedView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }
    }

    override fun onDetachedFromWindow() {
        keyboardShowListener?.let { listener ->
            keyboardObservedView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        // Cleared so a later attach re-reads the root child instead of reusing a stale view.
        keyboardObservedView = null
        super.onDetachedFromWindow()
    }

    private inner class NestedTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Checked after each edit because the content size changes.
            preventParentScroll = canScrollVertically(-1) || canScrollVertically(1)
        }
    }

    private fun initFormatModels(textFormat: String) {
        // Example: format %3s-%4s splits on % into an empty part, 3s- and 4s, and the empty part
        // is dropped. If getIntValue returns 3 and 4 for these parts, the models become (%3s-, 0,
        // 3) and (%4s, 3, 7).
        formatModels.clear()

        val formats = textFormat.split("%")
        var prevOffset = 0
        formats.filter { it.isNotEmpty() }.forEach {
            val targetLengthStr = StringUtils.getIntValue(it)
            // A part with an empty getIntValue result becomes a wildcard. The labelled return
            // leaves the whole function, so later parts are not added.
            if (targetLengthStr.isEmpty()) {
                formatModels.add(Triple("%$it", -1, -1))
                return@initFormatModels
            }
            val targetLength = targetLengthStr.toInt()
            val offsetEnd = prevOffset + targetLength
            formatModels.add(Triple("%$it", prevOffset, offsetEnd))
            prevOffset = offsetEnd
        }
    }

    /**
     * Concatenates each model's formatted slice in order. Models for which getString returns null
     * are skipped.
     */
    private fun convertStringByFormat(inputString: String): String {
        var outputString = ""
        formatModels.forEach { model: Triple<String, Int, Int> ->
            val result = getString(
                inputString = inputString,
                offsetStart = model.second,
                offsetEnd = model.third
            ) ?: return@forEach
            val formatString = if (model.second == -1 || model.third == -1) { // for wildcard string number (length)
                // The whole input is parsed with toBigInteger and passed to the wildcard spec.
                String.format(model.first, result.toBigInteger())
            } else {
                // Example with the models above: input 12345 gives 123 for (%3s-, 0, 3), producing
                // 123-. The second slice falls back to 45, whose length 2 differs from 4, so %4s
                // is rewritten to %2s and gives 45. The output is 123-45.
                if (result.length != model.third - model.second) { // create new format
                    getFormattedString(format = model.first, inputString = result, ignoreLength = true, result.length)
                } else {
                    getFormattedString(format = model.first, inputString = result, ignoreLength = false)
                }
            }
            outputString += formatString
        }
        return outputString
    }

    private fun getString(
        inputString: String,
        offsetStart: Int,
        offsetEnd: Int
    ): String? {
        // When the end runs past the input, falls back to the remaining tail. A start past the end
        // returns null, so the caller skips that model.
        return if (offsetStart == -1 || offsetEnd == -1) {
            inputString
        } else {
            try {
                inputString.substring(offsetStart, offsetEnd)
            } catch (e: java.lang.StringIndexOutOfBoundsException) {
                return try {
                    inputString.substring(offsetStart, inputString.length)
                } catch (e1: java.lang.StringIndexOutOfBoundsException) {
                    null
                }
            }
        }
    }

    /**
     * @param format Format %[0-9]s
     * @param ignoreLength ignore length in format
     */
    private fun getFormattedString(format: String, inputString: String, ignoreLength: Boolean = true, newLength: Int = 0): String {
        // An empty slice is returned unchanged.
        return if (inputString.isEmpty()) {
            inputString
        } else if (ignoreLength) {
            // Replaces every digit run with newLength, then removes each character other than %,
            // digits, s and ^. Literal text such as - is therefore dropped from shortened slices.
            val preFormountString = format.replace("[0-9]+".toRegex(), newLength.toString())
            val validFormat = preFormountString.replace("[^^%[0-9]s]".toRegex(), "")
            String.format(validFormat, inputString)
        } else {
            String.format(format, inputString)
        }
    }

    /**
     * Replaces the format models. An empty format is ignored and the previous one is kept.
     */
    fun setTextFormat(format: String) {
        if (format.isEmpty()) {
            return
        }
        // init format model
        textFormat = format
        initFormatModels(format)
        // add watcher
        addTextChangedListener(FormatTextWatcher())
    }

    fun setPrefixText(prefix: String) {
        // Only stores the value. The current text picks it up on the next edit.
        this.prefix = prefix
    }

    fun setSuffixText(suffix: String) {
        this.suffix = suffix
    }

    fun getOriginalText(): String {
        // Passes the stored text through StringUtils.getIntValue again before returning it.
        return StringUtils.getIntValue(originalText)
    }

    private inner class FormatTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            s ?: return

            // Nothing to apply: the user's text is left untouched.
            if (suffix.isEmpty() && prefix.isEmpty() && textFormat.isEmpty()) {
                return
            }

            val inputText = s.toString()
            // Reduces the current text with StringUtils.getIntValue before formatting. An empty
            // result clears the field below.
            var convertingText = StringUtils.getIntValue(inputText)
            var formatText = ""

            if (textFormat.isNotEmpty() && convertingText.isNotEmpty()) {
                formatText = convertStringByFormat(convertingText)
                convertingText = formatText
            }

            formatText = if (convertingText.isEmpty()) {
                ""
            } else {
                (prefix + convertingText + suffix).trim()
            }

            // Prevent to exact input text
            if (originalText == StringUtils.getIntValue(formatText)) {
                if (prefix.isNotEmpty() && inputText.contains(prefix)) {
                    return
                }
                if (suffix.isNotEmpty() && inputText.contains(suffix)) {
                    return
                }

                if (suffix.isEmpty() && prefix.isEmpty()) {
                    return
                }
                if (originalText.isEmpty()) {
                    return
                }
            }

            // Updated before setText, so the re-entrant call sees the new value and stops at the
            // guard.
            originalText = StringUtils.getIntValue(formatText)
            setText(formatText)

            // Puts the cursor just before the suffix, else right after the prefix, else at the
            // end. Invalid indexes are swallowed by the setSelection overrides.
            if (suffix.isNotEmpty()) {
                setSelection(formatText.indexOf(suffix))
            } else if (prefix.isNotEmpty()) {
                setSelection(formatText.indexOf(prefix) + prefix.length)
            } else {
                setSelection(formatText.length)
            }
        }
    }
}
