/*
 * Draws a volume level as 37 tick lines that lengthen slightly from left to right. Ticks below the
 * current level are white and the rest use a background colour. setProgress accepts 0 to 100,
 * tells the registered listener and requests a redraw, and onDraw renders from the stored value.
 * Tick lengths depend only on their index, not on the level.
 */
package com.peltedex.scorpius.views.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.peltedex.scorpius.R;

/**
 * Volume slider drawn as a row of tick lines.
 */
public class QuickControlVolumeSliderView extends View {

    private Paint progressPaint;
    /**
     * Blank space in pixels at each side. The tick row spans the width minus twice this value.
     */
    private float screenMargin;
    protected OnVolumeChangeListener volumeChangeListener;
    private int progressPercentage;

    public QuickControlVolumeSliderView(Context context) {
        super(context);
        screenMargin = 20f;
        initPaint();
    }

    public QuickControlVolumeSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenMargin = 20f;
        initPaint();
    }

    /**
     * To initialize paint
     */
    private void initPaint() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStrokeWidth(3f);
        progressPaint.setTextAlign(Paint.Align.CENTER);
        progressPaint.setStrokeCap(Paint.Cap.BUTT);
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Keeps the full offered width and a tenth of the offered height, so 800 px gives 80 px.
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec) / 10;
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final boolean isRTL = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        if (isRTL) {
            canvas.scale(-1f, 1f, (float) getWidth() / 2, (float) getHeight() / 2);
        }
        drawLineProgress(canvas,progressPercentage);
    }

    /**
     * Draw the volume tick lines
     *
     * @param canvas
     * @param progress
     */
    private void drawLineProgress(Canvas canvas, int progress) {
        // Ticks with an index below round(progress / 2.73) are white. At 50% this gives 18,
        // lighting ticks 0 to 17; at 100% it gives 37, lighting all 37 ticks; at 0% none are lit.
        int tempLines = Math.round(progress / 2.73f);
        final int maxLine = 36;
        float linesXS = 0, linesYS = 40f;
        float linesYE = 40f;
        int step = 1;
        for (int i = 0; i <= maxLine; ) {
            // With width 400 the spacing is (400 - 40) / 36 = 10 px, placing ticks from x 20 to
            // 380.
            float widthToDrawLines = (getWidth() - screenMargin*2f)/maxLine;
            linesXS = screenMargin + i * widthToDrawLines;

             // Both ends move out by 0.25 px before each draw, so tick i spans 40 - 0.25(i+1) to
             // 40 + 0.25(i+1). Tick 0 is 0.5 px long and tick 36 spans 30.75 to 49.25.
             linesYS =linesYS-0.25f;
             linesYE =linesYE+0.25f;

            if(i<tempLines) {
                progressPaint.setColor(getResources().getColor(R.color.white,null));
            }
            else
                progressPaint.setColor(getResources().getColor(R.color.microphone_background_progress_color, null));

            // Tick 17 is drawn at the full span of the last tick, 30.75 to 49.25, which marks the
            // middle of the row.
            if(i==17)
                canvas.drawLine(linesXS, (float)30.75, linesXS, (float)49.25, progressPaint);
            else
                canvas.drawLine(linesXS, linesYS, linesXS , linesYE, progressPaint);

            // Logs the final span, which equals the fixed span used for tick 17.
            if(i==36)
            {
                Log.d("VolumeSlider ", "startheight: "+ linesYS);
                Log.d("VolumeSlider: ", "endHeight: "+ linesYE);
            }
            i+=step;
        }
        progressPaint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnVolumeChangeListener {

        /**
         * Called from setProgress with each value it accepts.
         */
        void onProgressChanged(QuickControlVolumeSliderView seekBar, int progress);

        void onStopTrackingTouch(QuickControlVolumeSliderView seekBar, int progress);
    }


    /**
     * Set progress value and notify the listener
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Out-of-range values are dropped without notifying the listener or redrawing.
        if (progress < 0 || progress > 100) return;
        progressPercentage = progress;
        if (volumeChangeListener != null) volumeChangeListener.onProgressChanged(this, progress);
        invalidate();
    }

    /**
     * Set Volume view progress listener
     *
     * @param onTouchChangeListener
     */
    public void setOnProgressChangeListener(OnVolumeChangeListener onTouchChangeListener) {
        this.volumeChangeListener = onTouchChangeListener;
    }

}
