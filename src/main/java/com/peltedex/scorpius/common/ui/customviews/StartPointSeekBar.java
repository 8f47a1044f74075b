/*
 * The constructor reads the range from the layout and puts the value at its middle, the point
 * where the fill begins. Touches map the x position to a value, store it and report it to the
 * listener. setProgress stores a value without reporting it. Drawing converts the value back to an
 * x position with the same insets as the touch mapping, so the thumb sits under the finger. Each
 * drag reports its start and the value on down, the value on each move, and the value followed by
 * its end on up or cancel.
 */
package com.peltedex.scorpius.common.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.peltedex.scorpius.R;

/**
 * A horizontal seek bar over the range its layout sets (app:minValue..app:maxValue, 0..100 when
 * unset) whose filled range starts at its middle (the start point) and runs to the thumb, so it
 * shows a balance between two sides.
 */
public class StartPointSeekBar extends View {

    /**
     * Receives the value while the user drags the thumb, and the start and end of each drag.
     */
    public interface OnSeekBarChangeListener {
        void onOnSeekBarValueChange(StartPointSeekBar bar, double value);

        void onStartTrackingTouch(StartPointSeekBar bar);

        void onStopTrackingTouch(StartPointSeekBar bar, double value);
    }

    /**
     * Fixed at construction; the layout gives floats, widened here to doubles.
     */
    private final double min;
    private final double max;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekBarChangeListener listener;
    /**
     * Kept within min..max by setProgress and by touches.
     */
    private double value;
    private boolean thumbHidden;
    private boolean touchable = true;
    private Bitmap thumbImage;
    private final float thumbRadius;
    private final float lineHeight;

    public StartPointSeekBar(Context context) {
        this(context, null);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10dp is the thumb's radius, and also how far each end of the track is inset, so a thumb
        // at min or max stays inside the view; at density 2 that is 20px.
        thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        backgroundPaint.setColor(Color.GRAY);
        rangePaint.setColor(Color.rgb(0, 170, 255));
        thumbPaint.setColor(Color.WHITE);
        TypedArray range = context.obtainStyledAttributes(attrs, R.styleable.StartPointSeekBar);
        min = range.getFloat(R.styleable.StartPointSeekBar_minValue, 0);
        max = range.getFloat(R.styleable.StartPointSeekBar_maxValue, 100);
        range.recycle();
        // With the default range 0..100 this is 50, so a new bar shows no fill.
        value = (min + max) / 2;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        // Rounds to the nearest whole number: 49.5 gives 50.
        return (int) Math.round(value);
    }

    public void setProgress(int progress) {
        setProgress((double) progress);
    }

    /**
     * Moves the thumb to the value, kept within the range, without notifying the listener.
     */
    public void setProgress(double progress) {
        // With range 0..100, 150 becomes 100 and -5 becomes 0; no listener call follows.
        value = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    public void hideThumbOfSeekbar(boolean hide) {
        thumbHidden = hide;
        invalidate();
    }

    public int getDefaultRangeColor() {
        return rangePaint.getColor();
    }

    public void setDefaultRangeColor(int color) {
        rangePaint.setColor(color);
        invalidate();
    }

    public void setDefaultBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    /**
     * Ignores touches from now on; the value then changes only through setProgress.
     */
    public void setSeekbarNotTouchable() {
        touchable = false;
    }

    public void setThumbImage(Bitmap bitmap) {
        thumbImage = bitmap;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        // The width is whatever the parent offers; the height fits the thumb's diameter plus
        // padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(double v) {
        // Maps a value linearly onto the track: with left 20, right 220 and range 0..100, a value
        // of 25 lands at 20 + 200 * 25 / 100 = 70.
        return (float) (left() + (right() - left()) * (v - min) / (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawRect(left(), cy - lineHeight / 2, right(), cy + lineHeight / 2, backgroundPaint);
        float start = xOf((min + max) / 2);
        float x = xOf(value);
        // Taking the smaller and larger x lets the fill run either way from the middle.
        canvas.drawRect(Math.min(start, x), cy - lineHeight / 2, Math.max(start, x), cy + lineHeight / 2, rangePaint);
        // A hidden thumb still leaves the fill drawn.
        if (thumbHidden) {
            return;
        }
        if (thumbImage != null) {
            // The bitmap is centred on the thumb's position, as the circle is.
            canvas.drawBitmap(thumbImage, x - thumbImage.getWidth() / 2f, cy - thumbImage.getHeight() / 2f, null);
        } else {
            canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to other views.
        if (!touchable || !isEnabled()) {
            return false;
        }
        float width = right() - left();
        // Before layout the track has no width; the value then stays as it was.
        if (width > 0) {
            // With left 20, width 200 and range 0..100, a touch at x 170 gives 0 + 150 / 200 * 100
            // = 75; touches beyond either end clamp to min or max.
            value = Math.max(min, Math.min(max, min + (event.getX() - left()) / width * (max - min)));
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                    listener.onOnSeekBarValueChange(this, value);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onOnSeekBarValueChange(this, value);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // The final value is reported once more before the drag's end.
                    listener.onOnSeekBarValueChange(this, value);
                    listener.onStopTrackingTouch(this, value);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
