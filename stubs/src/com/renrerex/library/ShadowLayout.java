// Stand-in for the ShadowLayout library (com.renrerex.library), whose artifact no registry serves; its
// attrs come from the kept com.renrerex.library.R. Draws only what the app uses: a background colour
// with corner radii, a stroke over the children, and a simple shadow under the background.
package com.renrerex.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    // Top left, top right, bottom left, bottom right, as updateRadius takes them.
    private final float[] radii = new float[4];
    private int backgroundColor;
    private int strokeColor;
    private float strokeWidth;
    private float shadowBlur;
    private float shadowOffsetX;
    private float shadowOffsetY;
    private int shadowColor;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        strokePaint.setStyle(Paint.Style.STROKE);
        // aapt 1 gives attrs type 01, not the kept R's 04 (res/values/public.xml keeps their entry numbers there).
        int[] styleable = R.styleable.ShadowLayout.clone();
        for (int i = 0; i < styleable.length; i++) styleable[i] += 0x7f010000 - 0x7f040000;
        TypedArray a = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0);
        try {
            backgroundColor = a.getColor(R.styleable.ShadowLayout_background_color, Color.TRANSPARENT);
            float radius = a.getDimension(R.styleable.ShadowLayout_background_radius, 0f);
            radii[0] = a.getDimension(R.styleable.ShadowLayout_background_top_left_radius, radius);
            radii[1] = a.getDimension(R.styleable.ShadowLayout_background_top_right_radius, radius);
            radii[2] = a.getDimension(R.styleable.ShadowLayout_background_bottom_left_radius, radius);
            radii[3] = a.getDimension(R.styleable.ShadowLayout_background_bottom_right_radius, radius);
            strokeColor = a.getColor(R.styleable.ShadowLayout_stroke_color, Color.TRANSPARENT);
            strokeWidth = a.getDimension(R.styleable.ShadowLayout_stroke_width, 0f);
            shadowBlur = a.getDimension(R.styleable.ShadowLayout_shadow_blur, 0f);
            shadowOffsetX = a.getDimension(R.styleable.ShadowLayout_shadow_offset_x, 0f);
            shadowOffsetY = a.getDimension(R.styleable.ShadowLayout_shadow_offset_y, 0f);
            shadowColor = a.getColor(R.styleable.ShadowLayout_shadow_color, Color.TRANSPARENT);
            if (a.getBoolean(R.styleable.ShadowLayout_clipToOutline, false)) {
                // Children are clipped to the rounded shape (one radius: the top-left one).
                setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radii[0]);
                    }
                });
                setClipToOutline(true);
            }
        } finally {
            a.recycle();
        }
    }

    public void updateBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    public void updateStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void updateStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    public void updateBackgroundShadow(float blur, float offsetX, float offsetY, int color) {
        shadowBlur = blur;
        shadowOffsetX = offsetX;
        shadowOffsetY = offsetY;
        shadowColor = color;
        invalidate();
    }

    public void updateRadius(float radius) {
        updateRadius(radius, radius, radius, radius);
    }

    public void updateRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radii[0] = topLeft;
        radii[1] = topRight;
        radii[2] = bottomLeft;
        radii[3] = bottomRight;
        invalidateOutline();
        invalidate();
    }

    private boolean drawsShadow() {
        return shadowBlur > 0f && Color.alpha(shadowColor) != 0;
    }

    /** The shape, inset by [inset] and, when there is a shadow, by the room the shadow takes. */
    private Path shape(float inset) {
        rect.set(0f, 0f, getWidth(), getHeight());
        if (drawsShadow()) {
            rect.left += Math.max(0f, shadowBlur - shadowOffsetX);
            rect.top += Math.max(0f, shadowBlur - shadowOffsetY);
            rect.right -= Math.max(0f, shadowBlur + shadowOffsetX);
            rect.bottom -= Math.max(0f, shadowBlur + shadowOffsetY);
        }
        rect.inset(inset, inset);
        float tl = Math.max(0f, radii[0] - inset), tr = Math.max(0f, radii[1] - inset);
        float bl = Math.max(0f, radii[2] - inset), br = Math.max(0f, radii[3] - inset);
        path.reset();
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        fillPaint.setColor(backgroundColor);
        if (drawsShadow()) fillPaint.setShadowLayer(shadowBlur, shadowOffsetX, shadowOffsetY, shadowColor);
        else fillPaint.clearShadowLayer();
        if (Color.alpha(backgroundColor) != 0 || drawsShadow()) canvas.drawPath(shape(0f), fillPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (strokeWidth <= 0f || Color.alpha(strokeColor) == 0) return;
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        canvas.drawPath(shape(strokeWidth / 2f), strokePaint);
    }
}
