/*
 * Records freehand touch strokes into one Path, draws it, and can export what is drawn as a
 * bitmap. Until the first touch it shows centred placeholder text. onTouch extends the path and
 * invalidates the view, and onDraw paints it. getSignBitmap reuses draw() to render the same
 * content into a bitmap. clearCanvas resets the path but leaves isTouched true.
 */
package com.lornera.lornera_android.core.ui.sign_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R

class DrawSignView :View, View.OnTouchListener{
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * This stays true once set, so the placeholder text never comes back.
     */
    var isTouched=false
    private var path=Path()

    private val paint by lazy {
        Paint().apply {
            style=Paint.Style.STROKE
            // No color is set, so strokes use Paint's default black. The width is in raw pixels
            // and is not scaled by density.
            strokeWidth=12f
            strokeCap=Paint.Cap.ROUND
        }
    }
    private val textPaint by lazy {
        Paint().apply {
            color= Color.parseColor("#333333")
            // Example: at density 3.0 the text is 42 px.
            textSize= 14 * context.resources.displayMetrics.density
            textAlign= Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
        }
    }
    private var drawingListener : ((Float, Float) -> Unit)? = null

    init {
        setOnTouchListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        if(!isTouched) {
            canvas.drawText(
                "이곳에 서명을 해주세요.",
                (width/2).toFloat(),
                (height/2).toFloat()-(textPaint.descent()+textPaint.ascent())/2,
                textPaint
            )
        }
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if(!isTouched) {
            isTouched = true
            invalidate()
        }
        val x=event!!.x
        val y=event.y
        when(event.action) {
            // moveTo starts a new subpath, so separate strokes are not joined by a line.
            MotionEvent.ACTION_DOWN->{
                path.moveTo(x, y)
            }
            MotionEvent.ACTION_MOVE->{
                path.lineTo(x, y)
                this.invalidate()
            }
        }
        // Coordinates are reported for every action, including ACTION_UP.
        drawingListener?.invoke(x, y)
        // Consuming the event is what makes the MOVE events that follow arrive.
        return true
    }
    fun getSignBitmap():Bitmap {
        // Before layout, width or height is 0, and createBitmap throws IllegalArgumentException.
        val signBitmap=Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val canvas=Canvas(signBitmap)
        this.draw(canvas)
        return signBitmap
    }
    fun clearCanvas() {
        // Only the path is reset. isTouched is left unchanged.
        path=Path()
        val canvas=Canvas()
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        this.invalidate()
        this.draw(canvas)
    }
    fun setDrawingListener(drawingListener: (Float, Float) -> Unit) {
        this.drawingListener = drawingListener
    }
}
