/*
 * Draws a sidetone level as a row of 41 tick lines with a hexagonal thumb, and lets the user set
 * the level by touch. Touch positions are clamped to the tick row and turned into a 0 to 100
 * percentage. A tap animates the thumb from the last drawn level to the new one, while a drag
 * cancels any running animation and follows the finger directly. Each change is stored in
 * progressPercentage and followed by invalidate, and onDraw reads it back to place the ticks and
 * the thumb. The listener hears each change and, on finger lift, the last touched value.
 */
package com.peltedex.scorpius.views.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

/**
 * Custom View for Sidetone Config
 */
public class SideToneView extends View {

    private float linePointerX;
    private float linePointerY;
    private float screenMargin;
    protected SideToneView.OnSidetoneChangeListener sidetoneChangeListener;
    /**
     * Last percentage computed from a touch, reported on finger lift. Unlike progressPercentage,
     * animation frames do not overwrite it.
     */
    private int progressCommand;
    private Paint progressPaint, hexagonPaint;
    private int progressPercentage;
    /**
     * Level as of the last draw; a tap animates from here to the touched value.
     */
    private int prevProgress;
    private int progressPaintColor;
    private int hexagonPaintColor;
    private Context context;
    /**
     * Animator started by the latest tap. It is kept so a new tap or a drag can cancel it before
     * its frames overwrite the level.
     */
    private ValueAnimator thumbAnimator;
    /**
     * Constructor
     * @param context
     */
    public SideToneView(Context context) {
        super(context);
        linePointerX = 20f;
        linePointerY = 35f;
        screenMargin = 20f;
        this.context = context;
        initColors();
        initPaints();
    }

    public SideToneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePointerX = 20f;
        linePointerY = 35f;
        screenMargin = 20f;
        this.context = context;
        initColors();
        initPaints();
    }

    /**
     * Takes effect on the next draw, because drawLineProgress reassigns the paint colour for every
     * tick. No redraw is requested here.
     */
    public void setProgressPaintColor(int color)
    {
        progressPaintColor = color;
    }
    /**
     * Pushed into hexagonPaint at once, since no drawing step resets that paint's colour. It still
     * shows only after the next redraw.
     */
    public void setHexagonPaintColor(int color)
    {
        hexagonPaintColor = color;
        hexagonPaint.setColor(color);
    }

    /**
     * Colours come from the activity only when the context is a ToolBarBaseActivity, otherwise
     * they stay 0. This must run before initPaints copies them into the paints.
     */
    private void initColors() {
        if(context instanceof ToolBarBaseActivity) {
            Log.d("Sidetone", "This context of toolbarBaseActivity");
            progressPaintColor = ((ToolBarBaseActivity)context).getSideToneColor();
            hexagonPaintColor = ((ToolBarBaseActivity)context).getSideToneColor();
        }

    }

    /**
     * init paints
     */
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
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec) / 10;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Ticks are drawn first so the thumb covers them at its position.
        drawLineProgress(canvas,progressPercentage);

        float screenPercentageX = progressPercentage / 100f;
        // Example: width 440 and progress 25 give 0.25 * 400 + 20 = 120 px.
        linePointerX = (screenPercentageX) * (getWidth() - 2f * screenMargin) + screenMargin;
        drawhexagon(canvas, linePointerX, linePointerY, 20);
        prevProgress = progressPercentage;
    }

    /**
     * Draw Hexagon
     * @param canvas
     * @param x
     * @param y
     * @param radius
     */
    protected void drawhexagon(Canvas canvas, float x, float y, int radius) {
        // Builds a hexagon with vertices straight above and below the centre at y ± radius, and
        // side corners at y ± radius/2, offset radius * √3/2 to either side. radius/2 is integer
        // division, so odd radii round down. With radius 20 centred at y 35, as onDraw passes, the
        // hexagon spans y 15 to 55 (the same as the major ticks) and about 17.3 px each side of x.
        float y1 = y - radius;
        float y2 = y + radius;
        float y3 = y - radius/2;
        float y4 = y + radius/2;


        float x1 = (float) (x - radius * (Math.sqrt(3) / 2));
        float x2 = x;
        float x3 = (float) (x + radius * (Math.sqrt(3) / 2));

        canvas.drawLine(x,y1,x,y2,progressPaint);
        canvas.drawLine(x,y1,x,y2,progressPaint);

        // The outline starts at the top-left corner, runs down the left side, round through the
        // bottom, the right side and the top, and closes back at top-left. FILL_AND_STROKE then
        // paints it solid.
        final Path path = new Path();
        path.reset();

        //TL
        path.moveTo(x1, y3);

            //BL
            path.lineTo(x1, y4);


            //B
            path.lineTo(x2, y2);


            //BR
            path.lineTo(x3, y4);

            //R
            path.lineTo(x3, y3);

            //T
            path.lineTo(x2, y1);

            //TL
            path.lineTo(x1, y3);


        //Draw the path
        canvas.drawPath(path, hexagonPaint);
    }

    /**
     * Draw the progress tick lines
     *
     * @param canvas
     * @param progress
     */
    private void drawLineProgress(Canvas canvas, int progress) {
        // A tick is lit when its index is at most round(progress / 2.5): 50% lights ticks 0 to 20.
        // At progress 0, tick 0 still counts as lit.
        int tickLineInterval = Math.round(progress / 2.5f);
        int length = 40;
        int step = 1;
        float lineX;
        int linesStartHeight,linesEndHeight;
        for (int i = 0; i <= length; i += step) {
            lineX = screenMargin + ((float) (getWidth() - screenMargin * 2.0f) / (float) length) * i;
            linesEndHeight = 40;
            linesStartHeight = 30;
           // Ticks 0, 10, 20, 30 and 40 are major marks spanning y 15 to 55; the others span 30 to
           // 40.
           if((i%10)==0)
           {
               linesEndHeight = 55;
               linesStartHeight = 15;
           }
            if (i <= tickLineInterval) {

                progressPaint.setColor(progressPaintColor);
            } else {
                progressPaint.setColor(getResources().getColor(R.color.microphone_background_progress_color,null));
            }
            canvas.drawLine(lineX, linesEndHeight, lineX, linesStartHeight, progressPaint);
        }
    }

    /**
     * Sidetone callback interface
     */
    public interface OnSidetoneChangeListener {

        void onProgressChanged(SideToneView seekBar, int progress);

        void onStopTrackingTouch(SideToneView seekBar, int progress);
    }

    /**
     * Set progress value and notify the listener
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Out-of-range values are ignored. Every accepted value, including each animation frame,
        // reaches the listener before the redraw request.
        if (progress < 0 || progress > 100) return;
        progressPercentage = progress;
        if (sidetoneChangeListener != null) sidetoneChangeListener.onProgressChanged(this, progress);
        invalidate();
    }

    /**
     * Handle ontouch event for SideTone View
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only touches within 100 px above or below the thumb centre are handled. With the centre
        // at y 35 that is y in (-65, 135].
        float touchX = ev.getX();
        float touchY = ev.getY();
        float y = linePointerY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (touchY <= (y + 100f) && touchY > (y - 100f)) {
                    linePointerX = touchX;
                    // Clamping to the margins keeps the computed percentage within 0 to 100.
                    linePointerX = (linePointerX < screenMargin) ? screenMargin : (linePointerX > getWidth() - screenMargin ? getWidth() - screenMargin : linePointerX);
                    if (sidetoneChangeListener != null)
                        sidetoneChangeListener.onProgressChanged(this, progressPercentage);
                    // Example: width 440 and a touch at x 120 give round((120 - 20) / 400 * 100) =
                    // 25.
                    progressCommand = progressPercentage = Math.round(((float) (linePointerX - screenMargin) / (float) (getWidth() - screenMargin * 2.0f)) * 100);
                    invalidate();
                    // Because each animation frame calls setProgress, progressPercentage is
                    // stepped back through the intermediate values until the animation reaches the
                    // touched one.
                    animateThumb(prevProgress,progressPercentage);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A drag that leaves the band is ignored but not ended, so later moves back inside
                // resume tracking.
                if (touchY > (y + 100f) || touchY <= (y - 100f))
                    break;
                // Cancelling stops an earlier tap's animation from overwriting the level set by
                // the drag.
                if (thumbAnimator != null) thumbAnimator.cancel();

                linePointerX = touchX;
                linePointerX = (linePointerX < screenMargin) ? screenMargin : (linePointerX > getWidth() - screenMargin ? getWidth() - screenMargin : linePointerX);
                if (sidetoneChangeListener != null)
                    sidetoneChangeListener.onProgressChanged(this, progressPercentage);
                progressCommand = progressPercentage = Math.round(((float) (linePointerX - screenMargin) / (float) (getWidth() - screenMargin * 2.0f)) * 100);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // Reports the last touched value; control then leaves the switch and returns
                // false.
                if (sidetoneChangeListener != null)
                    sidetoneChangeListener.onStopTrackingTouch(this, progressCommand);
            }
        }

        // Returned on finger lift and for a press outside the band. For a press, this means the
        // view does not receive the rest of that gesture.
        return false;
    }


    /**
     * Animate thumb from one position to another
     * @param from
     * @param to
     */
    private void animateThumb(int from,int to)
    {
        // Only one animation runs at a time: the earlier one is cancelled before the new one is
        // stored and started.
        if (thumbAnimator != null) thumbAnimator.cancel();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from,to);
        thumbAnimator = valueAnimator;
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
     * Set SideTone view touch listener
     *
     * @param onTouchChangeListener
     */
    public void setOnProgressChangeListener(SideToneView.OnSidetoneChangeListener onTouchChangeListener) {
        this.sidetoneChangeListener = onTouchChangeListener;
    }
}
