/*
 * Draws the labels BASS, MID and TREBLE along the bottom edge of a strip one tenth as tall as its
 * measured height. initPaints builds a single text paint from font and color resources at
 * construction. onDraw splits the width into six divisions and draws each label at its division
 * mark, shifted left by a fixed offset.
 */
package com.peltedex.scorpius.views.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.peltedex.scorpius.R;

public class BezierBandView extends View
{
    Paint textPaint;
    String[] frequencyBandArray = {"BASS", "MID", "TREBLE"};

    public BezierBandView(Context context) {
        super(context);
        initPaints();
    }

    public BezierBandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints()
    {
        textPaint = new Paint();
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.brown_logitech_pan_regular);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(getResources().getColor(R.color.line_indicator_color, null));
        textPaint.setTypeface(typeface);
        // The text size of 30 is in raw pixels, so the labels do not scale with screen density.
        textPaint.setTextSize(30);
        textPaint.setStrokeWidth(2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        // Only the height is cut to a tenth: a spec resolving to 800 gives 80, while the width
        // keeps its default size.
        setMeasuredDimension(width, height/10);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int noOfDVisions = 6;
        float width = getWidth() ;
        // Float division keeps fractional spacing; for example, a width of 650 gives about 108.33
        // per division.
        float divisions = width/noOfDVisions;

        // Each pass takes the next division mark. For example, width 600 steps 0, 100, …,
        // 500.
        for (int d = 0; d < noOfDVisions; d++)
        {
            float i = d * divisions;
            // A label appears on its division mark. With width 600: BASS at 100,
            // MID at 300, TREBLE at 500.
            if (d == 1)
                canvas.drawText(frequencyBandArray[0], i - 50, getHeight(), textPaint);

            // For MID, noOfDVisions / 2 is 3, which is the middle mark of six. Each label's
            // baseline is drawn at getHeight(), so any part of the text below the baseline falls
            // outside the view.
            if (d == noOfDVisions / 2)
                canvas.drawText(frequencyBandArray[1], i - 40, getHeight(), textPaint);

            if (d == noOfDVisions - 1)
                canvas.drawText(frequencyBandArray[2], i-60, getHeight(), textPaint);
        }
    }
}
