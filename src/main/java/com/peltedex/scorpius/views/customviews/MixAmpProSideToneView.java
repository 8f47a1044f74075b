/*
 * Draws a sidetone level as a row of 41 vertical tick lines. Ticks up to the current percentage
 * use the activity-supplied sidetone colour and the rest use a background colour. The level is
 * held in progressPercentage and set only through setProgress, which rejects values outside 0 to
 * 100, tells the registered listener and requests a redraw. onDraw then renders the ticks from
 * that stored value. The view claims no touch events, so the level shown is whatever code last
 * set.
 */
package com.peltedex.scorpius.views.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

/**
 * Custom View for Sidetone Config
 */
public class MixAmpProSideToneView extends View {

    /**
     * Horizontal pixel position matching the current level. It is recomputed in each onDraw as
     * progress/100 of the width between the two margins, plus the left margin.
     */
    private float linePointerX;
    protected MixAmpProSideToneView.OnSidetoneChangeListener sidetoneChangeListener;

    private Paint progressPaint, hexagonPaint;
    private int progressPaintColor, hexagonPaintColor;
    private float  linePointerY;
    /**
     * Blank space in pixels kept at each side of the tick row. Tick spacing and pointer positions
     * are taken from the width minus twice this value.
     */
    private float screenMargin;
    private int progressPercentage, prevProgress;
    private Context context;

    /**
     * Constructor
     * @param context
     */
    public MixAmpProSideToneView(Context context) {
        super(context);
        linePointerX = 20f;
        linePointerY = 35f;
        screenMargin = 20f;
        this.context = context;
        initColors();
        initPaints();
    }

    public MixAmpProSideToneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePointerX = 20f;
        linePointerY = 35f;
        screenMargin = 20f;
        this.context = context;
        initColors();
        initPaints();
    }

    /**
     * Both colours come from the hosting activity only when the context is a ToolBarBaseActivity;
     * otherwise they keep the int default of 0. This must run before initPaints, which copies the
     * colours into the paints.
     */
    private void initColors() {
        if(context instanceof ToolBarBaseActivity) {
            Log.d("Sidetone", "This context of toolbarBaseActivity");
            progressPaintColor = ((ToolBarBaseActivity)context).getSideToneColor();
            hexagonPaintColor = ((ToolBarBaseActivity)context).getSideToneColor();
        }

    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressPaintColor);
        progressPaint.setStrokeCap(Paint.Cap.BUTT);
        progressPaint.setStrokeWidth(3f);

        hexagonPaint = new Paint();
        hexagonPaint.setAntiAlias(true);
        hexagonPaint.setDither(true);
        hexagonPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        hexagonPaint.setColor(hexagonPaintColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Keeps the full width offered by the parent but uses a tenth of the offered height, so
        // 800 px available gives an 80 px tall view.
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec) / 10;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // In right-to-left layouts the canvas is mirrored around its centre, so the filled ticks
        // grow from the right edge instead of the left.
        final boolean isRTL = getLayoutDirection() == LAYOUT_DIRECTION_RTL;

        if (isRTL) {
            canvas.scale(-1f, 1f, (float) getWidth() / 2, (float) getHeight() / 2);
        }


        drawLineProgress(canvas,progressPercentage);

        // Example: width 440 and progress 50 give 0.5 * (440 - 40) + 20 = 220, the centre of the
        // tick row.
        float screenPercentageX = progressPercentage / 100f;
        linePointerX = (screenPercentageX) * (getWidth() - 2f * screenMargin) + screenMargin;
        prevProgress = progressPercentage;
    }

    /**
     * Draw the progress tick lines
     *
     * @param canvas
     * @param progress
     */
    private void drawLineProgress(Canvas canvas, int progress) {
        // A tick at index i is lit when i <= round(progress / 2.5). At 50% this gives 20, lighting
        // ticks 0 to 20 of 41; at 100% it gives 40, lighting all of them.
        int tickLineInterval = Math.round(progress / 2.5f);
        int length = 40;
        int step = 1;
        float lineX;
        int linesStartHeight,linesEndHeight;
        for (int i = 0; i <= length; i += step) {
            // Ticks are spaced evenly over the width minus both margins, so tick 0 sits on the
            // left margin and tick 40 on the right one.
            lineX = screenMargin + ((float) (getWidth() - screenMargin * 2.0f) / (float) length) * i;
            linesEndHeight = 40;
            linesStartHeight = 30;
            // Every tenth tick (0, 10, 20, 30, 40) is a major mark drawn from y 15 to 55 instead
            // of the short 30 to 40 span.
            if ((i % 10) == 0) {
                linesEndHeight = 55;
                linesStartHeight = 15;
            }
            if (i <= tickLineInterval) {
                // At progress 0 the lit count is 0, yet tick 0 still passes the i <= test. This
                // case paints it in the background colour so the whole row reads as empty.
                if (progress == 0) {
                    progressPaint.setColor(getResources().getColor(R.color.microphone_background_progress_color, null));
                } else
                    progressPaint.setColor(progressPaintColor);
            } else {
                progressPaint.setColor(getResources().getColor(R.color.microphone_background_progress_color, null));
            }
            canvas.drawLine(lineX, linesEndHeight, lineX, linesStartHeight, progressPaint);
        }
    }



    /**
     * Set progress value and notify the listener
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Out-of-range values are dropped silently, leaving the stored level untouched and the
        // listener uncalled.
        if (progress < 0 || progress > 100) return;
        progressPercentage = progress;
        if (sidetoneChangeListener != null) sidetoneChangeListener.onProgressChanged(this, progress);
        invalidate();
    }


    /**
     * Animate thumb from one position to another
     *
     * @param from
     * @param to
     */
    private void animateThumb(int from, int to) {
        // Steps the level through each integer from 'from' to 'to'. Each frame goes through
        // setProgress, so the listener and a redraw follow every step.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                setProgress(progress);
            }
        });
        valueAnimator.start();
    }

    /**
     * Set SideTone view progress listener
     *
     * @param onTouchChangeListener
     */
    public void setOnProgressChangeListener(MixAmpProSideToneView.OnSidetoneChangeListener onTouchChangeListener) {
        this.sidetoneChangeListener = onTouchChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns false for every event, so the view claims no touch sequence and the level
        // changes only through setProgress.
        return false;
    }

    /**
     * Touch callback for Sidetone
     */
    public interface OnSidetoneChangeListener {

        /**
         * Called from setProgress with each accepted value, including every frame of an animation.
         */
        void onProgressChanged(MixAmpProSideToneView seekBar, int progress);

        void onStopTrackingTouch(MixAmpProSideToneView seekBar, int progress);
    }
}
