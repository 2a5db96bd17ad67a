/*
 * Extends AppCompatTextView so layout attributes can set compound drawables, whole-text underline
 * or strike-through paint flags, and spans tied to keywords. Keyword lists for style, highlight,
 * indent, underline, strike-through, outline and click come from comma-separated XML attributes
 * parsed in initAttrs, or from the public setters. Each setter clears and refills its own list,
 * then reassigns text from getStyledText. That call copies the current text as a plain string and
 * re-applies spans for every list, so earlier keywords survive only because their lists are
 * re-applied. Text must be set before the keyword setters are called, because assigning a new
 * plain string afterwards replaces the styled text. Colors, stroke width and style size come only
 * from XML, so a setter whose span needs them adds nothing when they are absent.
 */
package com.lornera.lornera_android.core.ui.text_view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.spannable.CustomTypefaceSpan
import com.lornera.lornera_android.core.spannable.IndentLeadingMarginSpan
import com.lornera.lornera_android.core.spannable.OutlineSpan

/**
 * Only the two constructors that receive an AttributeSet read custom attributes. An instance built
 * from code alone starts with empty keyword lists and every color, width and size unset.
 */
open class VectorDrawableTextView : AppCompatTextView {
    companion object {
        /**
         * Sentinels compared against values read from attributes: a color that reads as exactly
         * this value is treated as not set, and text size uses -1.
         */
        private const val NOT_SET_COLOR = -101
        /**
         * Equals NOT_SET_TEXT_SIZE converted to Float, which is how an absent strokeWidth
         * attribute, defaulted to -1 and converted to -1f, ends up matching it in getStyledText.
         */
        private const val NOT_SET_STROKE_WIDTH = -1f
        private const val NOT_SET_TEXT_SIZE = -1
    }

    /**
     * Loaded from customStyleFont, but stays null in the layout editor; while null, styleText
     * matches get no typeface span.
     */
    private var styleFont: Typeface? = null
    /**
     * Background color for highlightText matches; while it is unset, getStyledText skips
     * highlighting altogether.
     */
    private var textHighlightColor: Int = NOT_SET_COLOR

    /**
     * Keyword lists, each filled by initAttrs or replaced wholesale by its setter; getStyledText
     * marks every non-blank entry wherever it occurs in the text.
     */
    private val highlightText: MutableList<String> by lazy { arrayListOf() }
    private val indentText: MutableList<String> by lazy { arrayListOf() }
    private val underlineText: MutableList<String> by lazy { arrayListOf() }
    private val strikeThroughText: MutableList<String> by lazy { arrayListOf() }
    private val outlineText: MutableList<String> by lazy { arrayListOf() }
    private val styleText: MutableList<String> by lazy { arrayListOf() }
    /**
     * Pairs of target text and action; unlike the other lists, this one is filled only by
     * setSpanClickText and never from attributes.
     */
    private val clickText: MutableList<Pair<String, () -> Unit>> by lazy { arrayListOf() }

    /**
     * Read only when the outlineText attribute is non-empty; otherwise both stay unset, and
     * keywords passed later to setOutlineText draw no outline.
     */
    private var strokeColor: Int = NOT_SET_COLOR
    private var strokeWidth: Float = NOT_SET_STROKE_WIDTH
    /**
     * Color and pixel size for styleText matches; each span is added only when its value differs
     * from its sentinel.
     */
    private var styleColor: Int = NOT_SET_COLOR
    private var styleTextSize: Int = NOT_SET_TEXT_SIZE

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttrs(context, attributeSet)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attributeSet, defStyleAttr) {
        initAttrs(context, attributeSet)
    }

    /**
     * Reads the styleable attributes once, applies drawables and paint flags directly, and fills
     * the keyword lists. If any list received entries, it rebuilds the text with spans before
     * recycling the TypedArray; a null attribute set leaves the view as the superclass built it.
     */
    private fun initAttrs(context: Context, attributeSet: AttributeSet?) {
        attributeSet?.let { attrs ->
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.VectorDrawableTextView)

            // A missing attribute gives null, which leaves that side without a drawable.
            val drawableLeft = typedArray.getDrawable(R.styleable.VectorDrawableTextView_drawableLeftCompat)
            val drawableRight = typedArray.getDrawable(R.styleable.VectorDrawableTextView_drawableRightCompat)
            val drawableTop = typedArray.getDrawable(R.styleable.VectorDrawableTextView_drawableTopCompat)
            val drawableBottom = typedArray.getDrawable(R.styleable.VectorDrawableTextView_drawableBottomCompat)

            // The platform call takes left, top, right, bottom, so the local values are passed in
            // that order.
            setCompoundDrawablesWithIntrinsicBounds(
                drawableLeft,
                drawableTop,
                drawableRight,
                drawableBottom,
            )

            val strikeThroughEnable =
                typedArray.getBoolean(R.styleable.VectorDrawableTextView_strikeThrough, false)

            // These flags change the paint for the whole text, unlike underlineText and
            // strikeThroughText, which mark single keywords.
            if (strikeThroughEnable) paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            val underlineEnable =
                typedArray.getBoolean(R.styleable.VectorDrawableTextView_underline, false)

            if (underlineEnable) paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

            textHighlightColor = typedArray.getColor(
                R.styleable.VectorDrawableTextView_textHighlightColor,
                NOT_SET_COLOR
            )

            if (typedArray.hasValue(R.styleable.VectorDrawableTextView_customStyleFont) &&
                !isInEditMode
            ) {
                // The default id -1 is never used here, because hasValue was checked first.
                styleFont = ResourcesCompat.getFont(
                    context,
                    typedArray.getResourceId(R.styleable.VectorDrawableTextView_customStyleFont, -1),
                )
            }
            styleColor = typedArray.getColor(
                R.styleable.VectorDrawableTextView_customStyleColor,
                NOT_SET_COLOR,
            )
            // Read in pixels; with no attribute, the default -1 equals NOT_SET_TEXT_SIZE, so no
            // size span is added later.
            styleTextSize = typedArray.getDimensionPixelSize(
                R.styleable.VectorDrawableTextView_customStyleTextSize,
                NOT_SET_TEXT_SIZE,
            )

            // An absent attribute gives null, which orEmpty turns into an empty string so the
            // matching list stays untouched.
            val highlightTextArray =
                typedArray.getString(R.styleable.VectorDrawableTextView_highlightText).orEmpty()
            val outlineTextArray =
                typedArray.getString(R.styleable.VectorDrawableTextView_outlineText).orEmpty()

            if (highlightTextArray.isNotEmpty()) {
                highlightText.addAll(highlightTextArray.parseHighlightTextArray())
            }

            val styleTextArray =
                typedArray.getString(R.styleable.VectorDrawableTextView_styleText).orEmpty()

            if (styleTextArray.isNotEmpty()) {
                styleText.addAll(styleTextArray.parseHighlightTextArray())
            }

            val indentTextArray =
                typedArray.getString(R.styleable.VectorDrawableTextView_indentText).orEmpty()

            if (indentTextArray.isNotEmpty()) {
                indentText.addAll(indentTextArray.parseHighlightTextArray())
            }

            val underlineTextArray =
                typedArray.getString(R.styleable.VectorDrawableTextView_underlineText).orEmpty()

            if (underlineTextArray.isNotEmpty()) {
                underlineText.addAll(underlineTextArray.parseHighlightTextArray())
            }

            val strikeThroughTextArray =
                typedArray.getString(R.styleable.VectorDrawableTextView_strikeThroughText)
                    .orEmpty()

            if (strikeThroughTextArray.isNotEmpty()) {
                strikeThroughText.addAll(strikeThroughTextArray.parseHighlightTextArray())
            }

            if (outlineTextArray.isNotEmpty()) {
                strokeColor = typedArray.getColor(
                    R.styleable.VectorDrawableTextView_strokeColor,
                    NOT_SET_COLOR,
                )
                // The default reuses NOT_SET_TEXT_SIZE, -1, which becomes -1f and therefore equals
                // NOT_SET_STROKE_WIDTH.
                strokeWidth = typedArray.getDimensionPixelSize(
                    R.styleable.VectorDrawableTextView_strokeWidth,
                    NOT_SET_TEXT_SIZE,
                ).toFloat()
                outlineText.addAll(outlineTextArray.parseHighlightTextArray())
            }

            // The text being styled here is whatever android:text the superclass constructor
            // already applied.
            if (requireSpannableText()) {
                text = getStyledText()
            }

            // Recycled only after every read, since the array may not be used once recycled.
            typedArray.recycle()
        }
    }

    /**
     * 쉼표( , )로 구분된 문자열을 목록으로 나눈다.
     * 쉼표 자체를 텍스트로 쓰려면 \comma 로 적는다.
     */
    private fun String.parseHighlightTextArray(): List<String> =
        this.split(",")
            .map { it.replace("\\comma", ",") }
            .run {
                // Example: "red,one\comma two" splits into "red" and "one\comma two", which become
                // "red" and "one, two". Spaces are not trimmed, so "a, b" yields " b" with a
                // leading space, and "a,,b" yields an empty entry that getStyledText skips as
                // blank.
                if (isEmpty()) {
                    return listOf()
                }
                this
            }

    /**
     * Passes 0 for every side, which setDrawable turns into null drawables.
     */
    fun removeDrawable() {
        setDrawable(0, 0, 0, 0)
    }

    /**
     * Takes resource ids in left, right, top, bottom order, unlike the platform's left, top,
     * right, bottom; 0 means no drawable on that side.
     */
    fun setDrawable(left: Int, right: Int, top: Int, bottom: Int) {
        val drawableL = if (left != 0) {
            AppCompatResources.getDrawable(context, left)
        } else {
            null
        }

        val drawableR = if (right != 0) {
            AppCompatResources.getDrawable(context, right)
        } else {
            null
        }

        val drawableT = if (top != 0) {
            AppCompatResources.getDrawable(context, top)
        } else {
            null
        }

        val drawableB = if (bottom != 0) {
            AppCompatResources.getDrawable(context, bottom)
        } else {
            null
        }

        // Reordered here into the left, top, right, bottom order the platform call expects.
        setCompoundDrawablesWithIntrinsicBounds(drawableL, drawableT, drawableR, drawableB)
    }

    /**
     * Without this movement method, touches on the text do not reach ClickableSpan.onClick.
     */
    fun useSpanClick() {
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Passing no keywords empties the list, so the rebuild drops all style spans while keeping the
     * other lists' spans.
     */
    fun setTextStyle(vararg keyword: String) {
        styleText.apply {
            clear()
        }.also {
            styleText.addAll(keyword.toList())
            text = getStyledText()
        }
    }

    /**
     * The list is handed whole to IndentLeadingMarginSpan, which getStyledText attaches across the
     * entire text rather than at keyword positions.
     */
    fun setIndentText(vararg keyword: String) {
        indentText.apply {
            clear()
        }.also {
            indentText.addAll(keyword.toList())
            text = getStyledText()
        }
    }

    /**
     * Adds no spans unless textHighlightColor was read from XML.
     */
    fun setHighlightText(vararg keyword: String) {
        highlightText.apply {
            clear()
        }.also {
            highlightText.addAll(keyword.toList())
            text = getStyledText()
        }
    }

    /**
     * Adds no spans unless a stroke color and width were read in initAttrs.
     */
    fun setOutlineText(vararg keyword: String) {
        outlineText.apply {
            clear()
        }.also {
            outlineText.addAll(keyword.toList())
            text = getStyledText()
        }
    }

    /**
     * Independent of the underline attribute, which flags the paint for the whole text instead.
     */
    fun setUnderlineText(vararg keyword: String) {
        underlineText.apply {
            clear()
        }.also {
            underlineText.addAll(keyword.toList())
            text = getStyledText()
        }
    }

    fun setStrikeThroughText(vararg keyword: String) {
        strikeThroughText.apply {
            clear()
        }.also {
            strikeThroughText.addAll(keyword.toList())
            text = getStyledText()
        }
    }

    /**
     * 클릭할 텍스트와 클릭 시 실행할 동작을 등록하고,
     * 텍스트 안에서 일치하는 모든 위치에 클릭 스팬을 적용한다.
     */
    fun setSpanClickText(vararg pair: Pair<String, () -> Unit>) {
        // Registering click text also installs LinkMovementMethod, so callers need not call
        // useSpanClick first.
        clickText.apply {
            clear()
        }.also {
            clickText.addAll(pair.toList())

            useSpanClick()

            text = getStyledText()
        }
    }

    /**
     * clickText is not part of this check; the result only decides whether initAttrs rebuilds the
     * text, and no click entries exist at that point.
     */
    private fun requireSpannableText(): Boolean = when {
        (highlightText.isNotEmpty() == true) -> true
        (indentText.isNotEmpty() == true) -> true
        (underlineText.isNotEmpty() == true) -> true
        (strikeThroughText.isNotEmpty() == true) -> true
        (styleText.isNotEmpty() == true) -> true
        (outlineText.isNotEmpty() == true) -> true
        else -> false
    }

    /**
     * Starting from a plain string discards every span already on the text; all of them are
     * rebuilt from the lists. Searches run against the view's own text, which holds the same
     * characters, so the indices line up.
     */
    private fun getStyledText(): SpannableString {
        val text = text.toString()
        return SpannableString(text).apply {

            if (clickText.isNotEmpty()) {

                for (index in 0 until clickText.size) {
                    val clickTargetText = clickText[index].first

                    if (clickTargetText.isNotBlank()) {

                        var startIndex = this@VectorDrawableTextView.text.indexOf(clickTargetText)

                        // Each search resumes at the end of the previous match, so matches never
                        // overlap: "aa" in "aaaa" is found at 0 and 2, but in "aaa" only at 0.
                        while (startIndex >= 0) {
                            val endIndex = startIndex + clickTargetText.length

                            this.setSpan(
                                object : ClickableSpan() {
                                    private val clickAction = clickText[index].second

                                    override fun onClick(widget: View) {
                                        // The lambda is captured when the span is created, not
                                        // looked up when the span is clicked.
                                        clickAction.invoke()
                                    }
                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        // Copying the view's paint overrides the link color and
                                        // underline set by the superclass, so clickable text is
                                        // drawn like the surrounding text.
                                        ds.set(paint)
                                    }
                                },
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )

                            startIndex = this@VectorDrawableTextView.text.indexOf(
                                clickTargetText,
                                endIndex,
                            )
                        }
                    }
                }
            }

            if (styleText.isNotEmpty()) {
                for (style in styleText) {
                    if (style.isNotBlank()) {
                        // A backslash makes the keyword match once: "a\b" is searched as "ab" and
                        // styled only at its first occurrence, while "ab" is styled everywhere.
                        val targetText = if (style.contains("\\")) {
                            style.replace("\\", "")
                        } else {
                            style
                        }

                        var startIndex = this@VectorDrawableTextView.text.indexOf(targetText)

                        while (startIndex >= 0) {
                            val endIndex = startIndex + targetText.length

                            styleFont?.let {
                                this.setSpan(
                                    CustomTypefaceSpan("", it),
                                    startIndex,
                                    endIndex,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                            }

                            if (styleColor != NOT_SET_COLOR) {
                                this.setSpan(
                                    ForegroundColorSpan(styleColor),
                                    startIndex,
                                    endIndex,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                            }

                            if (styleTextSize != NOT_SET_TEXT_SIZE) {
                                this.setSpan(
                                    AbsoluteSizeSpan(styleTextSize),
                                    startIndex,
                                    endIndex,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                            }

                            // \ 가 포함된 스타일 텍스트는 처음 찾은 위치에만 적용한다.
                            if (style != targetText) break

                            startIndex = this@VectorDrawableTextView.text.indexOf(
                                targetText,
                                endIndex,
                            )
                        }
                    }
                }
            }

            // Keywords alone are not enough; without a highlight color from XML this whole block
            // is skipped.
            if (highlightText.isNotEmpty() && textHighlightColor != NOT_SET_COLOR) {

                for (text in highlightText) {
                    if (text.isNotBlank()) {

                        var startIndex = this@VectorDrawableTextView.text.indexOf(text)

                        while (startIndex >= 0) {
                            val endIndex = startIndex + text.length

                            this.setSpan(
                                BackgroundColorSpan(textHighlightColor),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )

                            startIndex = this@VectorDrawableTextView.text.indexOf(
                                text,
                                endIndex,
                            )
                        }
                    }
                }
            }

            if (indentText.isNotEmpty()) {

                // A single span over the full length with flags 0, whatever the keywords are and
                // wherever they occur.
                this.setSpan(
                    IndentLeadingMarginSpan(indentText),
                    0,
                    this.length,
                    0,
                )
            }

            if (underlineText.isNotEmpty()) {

                for (text in underlineText) {
                    if (text.isNotBlank()) {

                        var startIndex = this@VectorDrawableTextView.text.indexOf(text)

                        while (startIndex >= 0) {
                            val endIndex = startIndex + text.length

                            this.setSpan(
                                UnderlineSpan(),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )

                            startIndex = this@VectorDrawableTextView.text.indexOf(
                                text,
                                endIndex,
                            )
                        }
                    }
                }
            }

            if (strikeThroughText.isNotEmpty()) {

                for (text in strikeThroughText) {
                    if (text.isNotBlank()) {

                        var startIndex = this@VectorDrawableTextView.text.indexOf(text)

                        while (startIndex >= 0) {
                            val endIndex = startIndex + text.length

                            this.setSpan(
                                StrikethroughSpan(),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )

                            startIndex = this@VectorDrawableTextView.text.indexOf(
                                text,
                                endIndex,
                            )
                        }
                    }
                }
            }

            if (outlineText.isNotEmpty() && strokeColor != NOT_SET_COLOR) {
                // return@apply exits only the apply block, so the SpannableString is still
                // returned with every span added above.
                if (strokeWidth == NOT_SET_STROKE_WIDTH) return@apply

                for (text in outlineText) {
                    if (text.isNotBlank()) {

                        var startIndex = this@VectorDrawableTextView.text.indexOf(text)

                        while (startIndex >= 0) {
                            val endIndex = startIndex + text.length

                            // A fresh span is built for each match, because setting one span
                            // object again would move it rather than add a second range.
                            val outlineSpan = OutlineSpan(
                                strokeColor,
                                strokeWidth,
                            )

                            this.setSpan(
                                outlineSpan,
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )

                            startIndex = this@VectorDrawableTextView.text.indexOf(
                                text,
                                endIndex,
                            )
                        }
                    }
                }
            }
        }
    }
}
