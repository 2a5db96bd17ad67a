// Stand-in for SimpleRatingBar (com.willy.ratingbar), which no registry serves: only the members the
// app calls. Five stars; touching one sets the rating to it.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes are ignored in this stub, so star count, rating and step size can't be set
     * from a layout, unlike SimpleRatingBar.
     */
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        value = Math.max(0f, Math.min(NUM_STARS, value));
        if (value == rating) return;
        rating = value;
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) return false;
        float starWidth = getWidth() / (float) NUM_STARS;
        setRating((float) Math.ceil(event.getX() / starWidth), true);
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * NUM_STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) NUM_STARS;
        float outer = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < NUM_STARS; i++) {
            star.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? outer : outer * 0.45f;
                float x = cell * i + cell / 2 + (float) (r * Math.cos(angle));
                float y = getHeight() / 2f + (float) (r * Math.sin(angle));
                if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            // Stars are fixed drawn shapes in two colours here, where SimpleRatingBar draws its
            // filled and empty drawables.
            paint.setColor(i < rating ? Color.parseColor("#FFC62E") : Color.parseColor("#E5E5E5"));
            canvas.drawPath(star, paint);
        }
        super.onDraw(canvas);
    }
}
