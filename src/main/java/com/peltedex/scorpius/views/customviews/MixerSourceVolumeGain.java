/*
 * Draws a mixer source gain level as a row of 30 small dots. The dot at the current level uses a
 * highlight colour, the dots before it are white and the rest use a background colour. setProgress
 * accepts 0 to 100, stores the value and requests a redraw, and onDraw renders from it. The
 * highlight is cyan when the hosting activity reports accessibility mode at construction;
 * otherwise it is a colour that setAccessibilityOffColor can replace.
 */
package com.peltedex.scorpius.views.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

/**
 * Source Volume Gain of Mixer
 */

public class MixerSourceVolumeGain extends View {

    private Paint progressPaint;
    private int progressPercentage;
    private boolean isAccessibilityModeOn;
    /**
     * Initialised from resources while the instance is built. setAccessibilityOffColor replaces
     * it, and the new value is used on the next redraw.
     */
    private int accessibilityOffColor = getResources().getColor(R.color.color_text_blue_bold,null);
    public MixerSourceVolumeGain(Context context) {
        super(context);
        initPaints(context);
    }

    public MixerSourceVolumeGain(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }


    private void initPaints(Context context) {
        if(context instanceof ToolBarBaseActivity) {
            // Read only here at construction. When the context is not a ToolBarBaseActivity it
            // stays false.
            isAccessibilityModeOn = ((ToolBarBaseActivity)context).getAccessiblityMode();
        }
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.RED);
        progressPaint.setStrokeCap(Paint.Cap.BUTT);
        progressPaint.setStrokeWidth(3f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Uses a twentieth of the offered height, so 800 px gives a 40 px tall view.
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec) / 20;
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
     * Draw the row of progress dots for the view
     *
     * @param canvas
     * @param progress
     */
    private void drawLineProgress(Canvas canvas, int progress) {
        // Computed as round(progress / 3.33): 50% gives 15, 100% gives 30 so the last dot is
        // highlighted and all before it are white, and 1% gives 0 so none are lit.
        int tempLines = (int) Math.round(progress / 3.33);

        final int maxLine1 = 30;
        float linesXS1 = 0, linesYS1 = 0f;
        int step1 = 1;

        for (int i = 1; i <= maxLine1; i += step1) {
            // Integer division: width 305 spaces the dots 10 px apart at x 10 to 300. The first
            // dot is one spacing from the left edge and the remainder pixels on the right are left
            // unused.
            int widthToDrawLines = getWidth() / maxLine1;
            linesXS1 = i * widthToDrawLines;

            // All dots sit on one row at y 17.5.
            linesYS1 = (float) 20f - 2.5f;

            if (i <= tempLines) {
                if (i == tempLines) {
                    if(isAccessibilityModeOn)
                    {
                        // A gradient whose two end colours match paints a solid colour. While a
                        // shader is set it takes the place of the paint colour.
                        progressPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, getResources().getColor(R.color.color_text_cyan, null), getResources().getColor(R.color.color_text_cyan, null), Shader.TileMode.MIRROR));
                    }
                    else
                    {
                        progressPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, accessibilityOffColor, accessibilityOffColor, Shader.TileMode.MIRROR));
                    }

                } else {

                    progressPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, getResources().getColor(R.color.white,null), getResources().getColor(R.color.white,null), Shader.TileMode.MIRROR));
                }
            } else {
                // The shader must be cleared here. Otherwise the colour set on the next line would
                // be hidden by the shader left over from a lit dot.
                progressPaint.setShader(null);
                progressPaint.setColor(getResources().getColor(R.color.microphone_background_progress_color, null));
            }
            // A 3 px stroke around radius 2 covers almost the whole circle, so each dot reads as
            // filled.
            canvas.drawCircle(linesXS1, linesYS1, 2, progressPaint);


        }
    }


    /**
     * Set progress value to the view
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Out-of-range values are ignored. Unlike the slider views, no listener is notified.
        if (progress < 0 || progress > 100) return;
        progressPercentage = progress;
        invalidate();
    }

    /**
     * Only the field changes; the new colour appears on the next redraw, which is not requested
     * here.
     */
    public void setAccessibilityOffColor(int color)
    {
        accessibilityOffColor = color;
    }
}
