/*
 * Draws a horizontal progress bar: an outlined rounded track, a filled rounded segment sized by
 * percent out of maxValue, a dashed marker at avgValue with a fixed label above it, a caption on
 * the left, a percent label on the right, and two captions under the track ends. Every draw step
 * recomputes the same track rectangle from the canvas size and fixed text bounds through
 * getBackgroundRect, so all parts stay aligned. Captions come from XML attributes in the two
 * attribute-taking constructors. Callers change percent or the texts and then call drawProgress,
 * which only requests a redraw.
 */
package com.lornera.lornera_android.core.ui.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import com.lornera.lornera_android.R
import com.lornera.lornera_android.utils.CommonUtils
import kotlin.math.min

/**
 * ProgressView 디자인입니다.
 *
 * percent 값을 설정후 invalidate/drawProgress로 화면을 다시 그려주어야 합니다.
 *  0 < percent < 100
 *
 *  */
class ChildDevelopmentRecordProgressView : View {

    /**
     * Paints are built lazily because they need context resources. Stroke widths and text sizes
     * are multiplied by display density and truncated to whole pixels by toDp.
     */
    private val backgroundPaint by lazy {
        Paint().apply {
            strokeWidth = 1f.toDp().toFloat()
            style = Paint.Style.STROKE
            color = "#e4e4e4".toColorInt()
        }
    }
    private val averageLinePaint by lazy {
        Paint().apply {
            color = "#cd00ff".toColorInt()
            style = Paint.Style.STROKE
            // Dash and gap lengths are raw pixels and are not scaled by density.
            pathEffect = DashPathEffect(
                floatArrayOf(
                    9f, 9f
                ), 0f
            )
            strokeWidth = 1f.toDp().toFloat()
            isAntiAlias = true
        }
    }

    private val progressPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = "#f6d8ff".toColorInt()
        }
    }
    private val leftTextPaint by lazy {
        Paint().apply {
            color = "#3c3c3c".toColorInt()
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
            textSize = 13f.toDp().toFloat()
        }
    }
    private val rightTextPaint by lazy {
        Paint().apply {
            color = "#cd00ff".toColorInt()
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
            textSize = 13f.toDp().toFloat()
        }
    }

    private val topTextPaint by lazy {
        Paint().apply {
            color = "#5a5b6b".toColorInt()
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
            textSize = 11f.toDp().toFloat()
        }
    }

    private val maxValue by lazy {
        100f
    }

    private val avgValue by lazy {
        50f
    }

    // 진행률 값입니다. null 이면 "-%" 로 표시합니다.
    var percent : Float? = null

    // 그래프 왼쪽 텍스트입니다.
    // 그래프 오른쪽 텍스트는 percent 값에 따라 "%" 포함하여 그려줍니다.
    var text : String = ""

    // 그래프 양 옆 하단 텍스트입니다.
    var subLeftText : String = ""
    var subRightText : String = ""


    /**
     * This constructor reads no attributes, so the captions stay empty until they are set in code.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttrs(context, attributeSet, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initAttrs(context, attributeSet, defStyleAttr)
    }

    /**
     * Values are read by index 0, 1 and 2, so they follow the attribute order declared in the
     * styleable. A missing attribute becomes an empty string, and the array is recycled even if a
     * read throws.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val theArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ChildDevelopmentRecordProgressView,
            defStyle,
            0
        )
        try {
            text = theArray.getString(0) ?: ""
            subLeftText = theArray.getString(1) ?: ""
            subRightText = theArray.getString(2) ?: ""
        } finally {
            theArray.recycle()
        }
    }

    /**
     * The order sets the layering: the progress fill is painted over the track outline, and the
     * average marker is painted last so it stays on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawBackground(canvas)
        drawLeftText(canvas)
        drawSubLeftText(canvas)
        drawRightText(canvas)
        drawSubRightText(canvas)
        drawProgress(canvas)
        drawAverageLine(canvas)
    }

    private fun drawAverageLine(canvas: Canvas) {
        val rect = getBackgroundRect(canvas)
        val rectWidth = rect.right - rect.left
        // With avgValue 50 this gives 0.5, so on a 200px wide track the marker sits 100px from the
        // track's left edge.
        val avgPercent = min(avgValue / 100f,1f)
        val lineOffset = (rectWidth * avgPercent).toInt()

        // Left and right are equal, so the dashed stroke draws a vertical line that starts 2dp
        // above the track and runs to its bottom.
        canvas.drawRect(
            Rect(
                rect.left + lineOffset,
                rect.top - 2.toDp(),
                rect.left + lineOffset,
                rect.bottom
            ),
            averageLinePaint
        )

        val text = "평균"
        val textRect = getTextBounds(topTextPaint, text)
        val startX = rect.left + lineOffset - textRect.width() / 2f
        // Using the text height as the baseline places the label at the top of the view.
        val startY = textRect.height().toFloat()

        canvas.drawText(text, startX, startY, topTextPaint)
    }

    private fun drawProgress(canvas: Canvas) {
        val rect = getBackgroundRect(canvas)

        // A null percent is drawn as 0, which the minimum width below turns into a circle.
        val percent = percent ?: 0f
        var progressWidth = (rect.width() * (percent / maxValue)).toInt()
        val radius = rect.height() / 2f

        // The fill is never narrower than the track height, so its rounded ends still meet. For
        // example, a 200px by 20px track at 5% gives 10px, which is raised to 20px.
        if(progressWidth < rect.height()) {
            progressWidth = rect.height()
        }

        rect.right = rect.left + progressWidth

        Path().apply {
            reset()
            addRoundRect(
                RectF(rect),
                getAllRadiusArray(radius),
                Path.Direction.CW
            )
            close()
        }.let { canvas.drawPath(it, progressPaint) }
    }

    private fun drawBackground(canvas: Canvas) {
        val rect = getBackgroundRect(canvas)
        val radius = rect.height() / 2f
        Path().apply {
            reset()
            addRoundRect(
                RectF(rect),
                getAllRadiusArray(radius),
                Path.Direction.CW
            )
            close()
        }.let { canvas.drawPath(it, backgroundPaint) }
    }

    private fun drawLeftText(canvas: Canvas) {
        val rect = getBackgroundRect(canvas)

        val text = text
        val textRect = getTextBounds(leftTextPaint,text)

        val startX = 0f
        // Places the baseline at the track's vertical middle plus half the text height, then
        // raises it by 2dp.
        val startY = (rect.bottom + rect.top) / 2f + textRect.height() / 2f - 2.toDp()

        canvas.drawText(text,startX,startY,leftTextPaint)
    }

    private fun drawSubLeftText(canvas: Canvas) {
        val rect = getBackgroundRect(canvas)

        val text = subLeftText
        val textRect = getTextBounds(topTextPaint,text)

        // Starts the caption one third of its width left of the track's left edge, so it hangs
        // past that end.
        val startX = rect.left - textRect.width() / 3f
        val startY = rect.bottom + textRect.height() + CommonUtils.getDp(4)

        canvas.drawText(text,startX,startY,topTextPaint)
    }

    private fun drawSubRightText(canvas: Canvas) {
        val rect = getBackgroundRect(canvas)

        val text = subRightText
        val textRect = getTextBounds(topTextPaint,text)

        // The caption ends one third of its width past the track's right edge, mirroring the left
        // caption.
        val startX = rect.right - textRect.width() + textRect.width() / 3f
        val startY = rect.bottom + textRect.height() + CommonUtils.getDp(4)

        canvas.drawText(text,startX,startY,topTextPaint)
    }

    private fun drawRightText(canvas: Canvas) {
        val percent = percent
        // toInt truncates, so 99.9 is shown as "99%".
        val text = percent?.let { "${it.toInt()}%" } ?:"-%"

        val rect = getBackgroundRect(canvas)
        val textRect = getTextBounds(rightTextPaint,text)

        // Right-aligns the label against the canvas edge, with a small gap.
        val startX = canvas.width - textRect.width() - CommonUtils.getDp(2)
        val startY = (rect.bottom + rect.top) / 2f + textRect.height() / 2f

        canvas.drawText(text,startX,startY,rightTextPaint)
    }


    /**
     * The track is inset 56dp on both sides to leave room for the side labels. Top and bottom are
     * measured from fixed sample strings, so the track's size does not depend on the caption
     * texts.
     */
    private fun getBackgroundRect(canvas: Canvas) : Rect{
        val topTextRect = getTextBounds(topTextPaint,"평균")
        val subTextRect = getTextBounds(topTextPaint,"작은편")

        return Rect(
            /* left = */ 56.toDp(),
            /* top = */ topTextRect.height() + 8.toDp(),
            /* right = */ canvas.width - 56.toDp(),
            /* bottom = */ canvas.height - 1.toDp() - subTextRect.height() - CommonUtils.getDp(4).toInt()
        )
    }

    /**
     * The bounds are measured relative to the baseline, so only their width and height are used
     * here.
     */
    private fun getTextBounds(paint: Paint,text : String): Rect {
        val textBounds = Rect()
        paint.getTextBounds(text, 0, text.length, textBounds)

        return textBounds
    }

    /**
     * The eight values are x and y radii for each corner, in the order that Path.addRoundRect
     * expects.
     */
    private fun getAllRadiusArray(value : Float): FloatArray {
        val radius = value * context.resources.displayMetrics.density
        return floatArrayOf(
            radius,radius,// 왼쪽 위
            radius,radius,// 오른쪽 위
            radius,radius,// 오른쪽 아래
            radius,radius,// 왼쪽 아래
        )
    }

    private fun Float.toDp() = (this * context.resources.displayMetrics.density).toInt()
    private fun Int.toDp() = (this * context.resources.displayMetrics.density).toInt()

    /**
     * Only invalidates the view; drawing happens in the next onDraw.
     */
    fun drawProgress() {
        invalidate()
    }

}
