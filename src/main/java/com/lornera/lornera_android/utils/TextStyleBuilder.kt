/*
 * Builds a SpannableString from one text by finding each occurrence of chosen substrings and
 * attaching Android spans to them. Chained setters only store the text, the style values and the
 * per-style substring lists. Nothing is applied until getText (or the text property) runs, which
 * builds a fresh SpannableString on every call. Steps run in a fixed order: click, emphasis
 * (typeface, color, size), background highlight, whole-text indent, underline, strikethrough,
 * outline. A step that needs a style value is skipped while that value still equals its companion
 * sentinel.
 */
package com.lornera.lornera_android.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.core.spannable.CustomTypefaceSpan
import com.lornera.lornera_android.core.spannable.IndentLeadingMarginSpan
import com.lornera.lornera_android.core.spannable.OutlineSpan

/**
 * The context is used only to read display metrics for size conversion and to load fonts.
 */
class TextStyleBuilder(val context: Context) {

    private var typeFace: Typeface? = null
    /**
     * Holds pixels after conversion in setTextSize, not the sp or dp value passed in.
     */
    private var textSize: Int = NOT_SET_TEXT_SIZE
    private var textColor: Int = NOT_SET_COLOR
    private var highlightTextColor: Int = NOT_SET_COLOR

    // 외곽선 처리
    private var strokeColor: Int = NOT_SET_COLOR
    /**
     * Outline spans need both this and strokeColor set; otherwise outline text is ignored.
     */
    private var strokeWidth: Float = NOT_SET_STROKE_WIDTH

    // 전체 텍스트
    private var wholeText: String = ""

    // 각 텍스트 설정
    private val emphasizedText: MutableList<String> by lazy { mutableListOf() }
    private val highlightText: MutableList<String> by lazy { mutableListOf() }
    private val indentText: MutableList<String> by lazy { mutableListOf() }
    private val underlineText: MutableList<String> by lazy { mutableListOf() }
    private val strikeThroughText: MutableList<String> by lazy { mutableListOf() }
    private val outlineText: MutableList<String> by lazy { mutableListOf() }
    /**
     * Each entry holds the paint used to draw the match, the substring, and the callback run on
     * click.
     */
    private val clickText: MutableList<Triple<TextPaint, String, () -> (Unit)>> by lazy { mutableListOf() }

    // 텍스트 강조 개수
    private var emphasizedCount: Int = -1
    private var emphasizedPoint: Int = -1

    /**
     * Converts to pixels at call time, e.g. 14 sp with scaledDensity 2.0 gives 28. Any other type
     * gives -1, which equals NOT_SET_TEXT_SIZE, so no size span is applied.
     */
    fun setTextSize(textSize: Int, type: Int = TYPE_SP): TextStyleBuilder {
        this.textSize = when (type) {
            TYPE_SP -> (textSize * context.resources.displayMetrics.scaledDensity).toInt()
            TYPE_DP -> (textSize * context.resources.displayMetrics.density).toInt()
            else -> -1
        }
        return this
    }

    fun setTextColor(color: Int): TextStyleBuilder {
        this.textColor = color
        return this
    }

    fun setStrokeColor(color: Int): TextStyleBuilder {
        this.strokeColor = color
        return this
    }

    fun setHighlightTextColor(color: Int): TextStyleBuilder {
        this.highlightTextColor = color
        return this
    }

    fun setStrokeWidth(width: Float): TextStyleBuilder {
        this.strokeWidth = width
        return this
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setStrokeColor(color: String): TextStyleBuilder {
        this.strokeColor = Color.parseColor(color)
        return this
    }

    fun setTextColor(color: String): TextStyleBuilder {
        this.textColor = Color.parseColor(color)
        return this
    }

    fun setHighlightTextColor(color: String): TextStyleBuilder {
        this.highlightTextColor = Color.parseColor(color)
        return this
    }

    fun setTypeFace(fontResId: Int): TextStyleBuilder {
        this.typeFace = ResourcesCompat.getFont(context, fontResId)
        return this
    }

    fun setText(text: String): TextStyleBuilder {
        this.wholeText = text
        return this
    }

    /**
     * Replaces the previous list instead of appending, as do the other vararg setters.
     */
    fun setEmphasizedText(vararg text: String): TextStyleBuilder {
        emphasizedText.clear()
        emphasizedText.addAll(text)
        return this
    }

    fun setHighlightText(vararg text: String): TextStyleBuilder {
        highlightText.clear()
        highlightText.addAll(text)
        return this
    }

    fun setOutlineText(vararg text: String): TextStyleBuilder {
        outlineText.clear()
        outlineText.addAll(text)
        return this
    }

    fun setIndentText(vararg text: String): TextStyleBuilder {
        indentText.clear()
        indentText.addAll(text)
        return this
    }

    fun setUnderlineText(vararg text: String): TextStyleBuilder {
        underlineText.clear()
        underlineText.addAll(text)
        return this
    }

    fun setStrikeThroughText(vararg text: String): TextStyleBuilder {
        strikeThroughText.clear()
        strikeThroughText.addAll(text)
        return this
    }

    /**
     * Caps the total number of emphasized matches across all emphasized strings; -1 means no cap.
     */
    fun setEmphasizedCount(count: Int): TextStyleBuilder {
        this.emphasizedCount = count
        return this
    }

    /**
     * Unlike the vararg setters, this appends, so repeated calls accumulate click targets.
     */
    fun addSpanClickText(textPaint: TextPaint, text: String, completion: () -> Unit): TextStyleBuilder {
        clickText.add(Triple(textPaint, text, completion))
        return this
    }

    // The built text, read as a property by most callers
    @get:JvmName("textProp")
    val text: SpannableString get() = getText()

    /**
     * Reads builder state without changing it, so repeated calls give equivalent results until a
     * setter is called again.
     */
    fun getText(): SpannableString {
        val spannableString = SpannableString(wholeText)

        if (!clickText.isEmpty()) {
            for (index in clickText.indices) {
                val highlight = clickText[index].second
                // Blank strings are skipped; an empty one would match at the same index forever,
                // since the search never advances.
                if (highlight.isBlank()) continue

                // Each search resumes after the previous match, so matches never overlap: "aa" in
                // "aaa" matches only at 0.
                var start = wholeText.indexOf(highlight, 0)
                while (start >= 0) {
                    // The span looks up clickText[index] when clicked or drawn, not when created.
                    val span = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            clickText[index].third.invoke()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Copies the stored paint over the default link styling that super
                            // just applied, so the stored paint alone decides how the match looks.
                            ds.set(clickText[index].first)
                        }
                    }
                    spannableString.setSpan(span, start, start + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    start = wholeText.indexOf(highlight, start + highlight.length)
                }
            }
        }

        // 특정 글자들 강조
        if (emphasizedText.isNotEmpty()) {
            // One counter shared by all emphasized strings. With a cap of 2 and strings "a","b" in
            // "a a b", both "a"s are styled and "b" hits the cap at once.
            var emphasizedPoint = 0

            for (highlight in emphasizedText) {
                if (highlight.isBlank()) continue
                var start = wholeText.indexOf(highlight, 0)

                while (start >= 0) {
                    // The break leaves only the while loop, but every later string then stops at
                    // its first match too.
                    if (emphasizedCount != -1 && emphasizedPoint == emphasizedCount) {
                        break
                    }

                    // Each of the three spans is added only when its own value is set, so emphasis
                    // may apply any subset of them.
                    if (typeFace != null) {
                        spannableString.setSpan(
                            CustomTypefaceSpan("", typeFace!!),
                            start,
                            start + highlight.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    if (textColor != NOT_SET_COLOR) {
                        spannableString.setSpan(
                            ForegroundColorSpan(textColor),
                            start,
                            start + highlight.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // 폰트 Size 조정
                    if (textSize != NOT_SET_TEXT_SIZE) {
                        // AbsoluteSizeSpan with one argument takes pixels, matching the conversion
                        // in setTextSize.
                        spannableString.setSpan(
                            AbsoluteSizeSpan(textSize),
                            start,
                            start + highlight.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    start = wholeText.indexOf(highlight, start + highlight.length)
                    emphasizedPoint++
                }
            }
        }

        // Main Text에서 Highlight 적용한다
        if ((highlightText.isNotEmpty()) && highlightTextColor != NOT_SET_COLOR) {
            // Runs only when highlightTextColor is set; otherwise the highlight list has no
            // effect.
            for (highlight in highlightText) {
                if (highlight.isBlank()) continue
                var start = wholeText.indexOf(highlight, 0)
                while (start >= 0) {
                    spannableString.setSpan(
                        BackgroundColorSpan(highlightTextColor),
                        start,
                        start + highlight.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    start = wholeText.indexOf(highlight, start + highlight.length)
                }
            }
        }

        // 문자열 indent
        if (indentText.isNotEmpty()) {
            // This span covers the whole text and receives the list itself, not individual
            // matches.
            spannableString.setSpan(IndentLeadingMarginSpan(indentText), 0, spannableString.length, 0)
        }

        // 문자열 밑줄
        if (underlineText.isNotEmpty()) {
            for (highlight in underlineText) {
                if (highlight.isBlank()) continue
                var start = wholeText.indexOf(highlight, 0)

                while (start >= 0) {
                    val underline = UnderlineSpan()
                    spannableString.setSpan(underline, start, start + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    start = wholeText.indexOf(highlight, start + highlight.length)
                }
            }
        }

        // 문자열 취소선
        if (strikeThroughText.isNotEmpty()) {
            for (highlight in strikeThroughText) {
                if (highlight.isBlank()) continue
                var start = wholeText.indexOf(highlight, 0)

                while (start >= 0) {
                    val strikeThrough = StrikethroughSpan()
                    spannableString.setSpan(strikeThrough, start, start + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    start = wholeText.indexOf(highlight, start + highlight.length)
                }
            }
        }

        // 외곽선 처리
        if (outlineText.isNotEmpty() && strokeColor != NOT_SET_COLOR) {
            // Returning early here drops only the outline step, since it runs last and all earlier
            // spans are already set.
            if (strokeWidth == NOT_SET_STROKE_WIDTH) return spannableString

            for (highlight in outlineText) {
                if (highlight.isBlank()) continue
                var start = wholeText.indexOf(highlight, 0)

                while (start >= 0) {
                    // A new span is made for each occurrence.
                    val textSpan = OutlineSpan(strokeColor, strokeWidth)
                    spannableString.setSpan(textSpan, start, start + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    start = wholeText.indexOf(highlight, start + highlight.length)
                }
            }
        }

        return spannableString
    }

    companion object {
        /**
         * Unit selectors for setTextSize; SP is the default.
         */
        const val TYPE_DP = 0
        const val TYPE_SP = 1

        /**
         * Sentinels that mark values never set. A color equal to -101 is therefore treated as
         * unset.
         */
        const val NOT_SET_COLOR = -101
        const val NOT_SET_STROKE_WIDTH = -1f
        const val NOT_SET_TEXT_SIZE = -1
    }
}
