/*
 * Draws the decorative horizontal grid lines inside bounds held by CustomDrawer, using one stroke
 * paint. Two modes exist: three lines at equal spacing, or mirrored pairs whose spacing shrinks
 * geometrically. The mode is a plain flag read on each onDraw.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.peltedex.scorpius.R;

public class HorizontalLines extends CustomDrawer {
    private static final int NUMBER_OF_EVENLY_DISTRIBUTED_LINES = 3;
    private int mLineThickness = 1;
    private static final float SPACING_FACTOR = 1.15f;
    private float mMinSpacing = 10, mMaxSpacing = 100;
    /**
     * Computed once from the initializers (100 − 10 = 90); changing mMinSpacing or mMaxSpacing
     * later would not update it.
     */
    private float mInitialSpacingRange = mMaxSpacing - mMinSpacing;
    private boolean mShowEvenlyDistributedLines = false;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public HorizontalLines(Context context) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(ContextCompat.getColor(context, R.color.eq_grid_line));
        mPaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen._2sdp));
    }

    public void setShowEvenlyDistributedLines(boolean showEvenlyDistributedLines) {
        mShowEvenlyDistributedLines = showEvenlyDistributedLines;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mShowEvenlyDistributedLines) {
            drawEvenlyDistributedLines(canvas);
        } else {
            drawStaggeredLines(canvas);
        }
    }

    private void drawEvenlyDistributedLines(Canvas canvas) {
        // Integer division splits the span into four equal gaps, giving three inner lines. For
        // example, with getMY() 0 and getMBottom() 400, the interval is 100 and lines are drawn at
        // 100, 200 and 300.
        int distributionInterval = (getMBottom() - getMY()) / (NUMBER_OF_EVENLY_DISTRIBUTED_LINES + 1);
        for (int i = 1; i <= NUMBER_OF_EVENLY_DISTRIBUTED_LINES; i++) {
            canvas.drawLine(getMX(), distributionInterval * i, getMRight(), distributionInterval * i, mPaint);
        }
    }

    // Draws pairs of lines mirrored around the vertical middle, getting closer to it on each step.
    private void drawStaggeredLines(Canvas canvas) {
        int totalLength = getMBottom() - getMY();
        int midY = (getMY() + totalLength / 2);
        float currentBuffer = midY - getMY();
        float shiftAway = mMaxSpacing;

        // shiftAway goes 100, 86.96, 75.61, and so on, dividing by 1.15 each time, so the loop
        // runs 17 times (the last value is about 10.69). With getMY() 0 and getMBottom() 200, midY
        // is 100: the first pair lands on 100 twice, the second pair on 85 and 114, and the last
        // on 0 and 199.
        while (shiftAway > mMinSpacing) {
            float shiftWeight = (shiftAway - mMinSpacing) * currentBuffer / mInitialSpacingRange;
            float newY = getMY() + shiftWeight;
            canvas.drawRect(getMX(), (int) newY, getMRight(), (int) newY + mLineThickness, mPaint);
            // Mirrors newY across midY, so each upper rectangle gets a matching lower one at the
            // same distance below the middle.
            newY = midY + Math.abs((midY - newY));
            canvas.drawRect(getMX(), (int) newY, getMRight(), (int) newY + mLineThickness, mPaint);

            shiftAway = shiftAway / SPACING_FACTOR;
        }
    }
}
