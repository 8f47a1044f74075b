/*
 * Draws a mixer volume level as 40 vertical lines that grow taller from left to right. Lines up to
 * the current level are coloured and the rest are greyed. setProgress stores a 0 to 100 value and
 * requests a redraw, and onDraw renders from it. The lit colour is cyan when the hosting activity
 * reports accessibility mode at construction, and a blue otherwise.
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

public class MixerVolumeGain extends View {

    private Paint progressPaint;
    private int progressPercentage;
    private boolean isAccessibilityModeOn;
    public MixerVolumeGain(Context context) {
        super(context);
        initPaints(context);
    }

    public MixerVolumeGain(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    private void initPaints(Context context) {
        if(context instanceof ToolBarBaseActivity) {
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
     * Draw the progress lines for the view
     *
     * @param canvas
     * @param progress
     */
    private void drawLineProgress(Canvas canvas, int progress) {
        int tempLines = (int) Math.round(progress / 2.5);

        final int maxLine = 40;
        float linesX =0;
        float linesYS = 0f, linesYE = 0f;
        int step = 1;

        for (int i = 1; i <=maxLine; i += step) {

                int widthToDrawLines = getWidth()/maxLine;
                linesX = i*widthToDrawLines;

                if(i<=tempLines)
                {
                    if(isAccessibilityModeOn)
                    {
                        // A gradient with matching end colours acts as a solid fill, and it
                        // overrides the paint colour until it is cleared.
                        progressPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, getResources().getColor(R.color.color_text_cyan, null), getResources().getColor(R.color.color_text_cyan, null), Shader.TileMode.MIRROR));
                    }
                    else
                    {
                        progressPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, getResources().getColor(R.color.color_text_blue, null), getResources().getColor(R.color.color_text_blue, null), Shader.TileMode.MIRROR));
                    }

                }
                else
                {
                    // The shader is cleared first so the grey colour set next is actually used for
                    // unlit lines.
                    progressPaint.setShader(null);
                    progressPaint.setColor(getResources().getColor(R.color.microphone_background_progress_color, null));
                }

                // The middle line is drawn taller than the others
                if(i==20) {
                     linesYS = (float)20f-i*20;
                     linesYE = (float)40;
                } else {
                     linesYS = (float)20f-(i*0.5f);
                     linesYE = (float)20f+(i*0.5f);
                }
            canvas.drawLine(linesX, linesYS, linesX , linesYE, progressPaint);


        }
    }



    /**
     * Set progress value to the view
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Out-of-range values are ignored and leave the current drawing unchanged.
        if (progress < 0 || progress > 100) return;
        progressPercentage = progress;
        invalidate();
    }
}
