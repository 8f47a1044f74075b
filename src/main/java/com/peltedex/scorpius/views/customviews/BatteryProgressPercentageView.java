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
 * A custom display battery in range from 0 to 100 battery level view.
 */
public class BatteryProgressPercentageView extends View
{

    /**
     * The initial progress percentage.
     */
    private int progressPercentage;

    /**
     * The Prev progress percentage.
     */
    private int prevProgress;

    /**
     * The paints of the scale lines and of the hexagon.
     */
    private Paint progressPaint;
    /**
     * Both paints copy their color when created, so initColors must run before initPaints.
     */
    private Paint hexagonPaint;

    /**
     * Points related to x and y axis.
     */
    private float linePointerX = 20;
    private float linePointerY = 35;
    private float screenMargin = 20;

    /**
     * The On sidetone change listener.
     */
    protected OnSidetoneChangeListener sidetoneChangeListener;

    private int progressPaintColor, hexagonPaintColor;
    private Context context;

    /**
     * Instantiates a new Battery progress percentage view.
     *
     * @param pContext the context
     */
    public BatteryProgressPercentageView(Context pContext)
    {
        super(pContext);
        context = pContext;
        initColors();
        initPaints();
    }

    private void initColors()
    {
        // Colors are only set for a ToolBarBaseActivity context. Otherwise both stay 0, which
        // Android reads as fully transparent.
        if (context instanceof ToolBarBaseActivity)
        {
            Log.d("Sidetone","This context of toolbarBaseActivity");
            progressPaintColor = ((ToolBarBaseActivity) context).getSideToneColor();
            hexagonPaintColor = ((ToolBarBaseActivity) context).getSideToneColor();
        }
    }

    /**
     * Instantiates a new Battery progress percentage view.
     *
     * @param pContext the context
     * @param pAttrs   the attributes
     */
    public BatteryProgressPercentageView(Context pContext, AttributeSet pAttrs)
    {
        super(pContext, pAttrs);

        context = pContext;

        initColors();
        initPaints();

        linePointerY = 35;
    }

    /**
     * Init paints.
     */
    private void initPaints()
    {
        // paint the battery level cells
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressPaintColor);
        progressPaint.setStrokeCap(Paint.Cap.BUTT);
        progressPaint.setStrokeWidth(3);



        // paint the hexagon
        hexagonPaint = new Paint();
        hexagonPaint.setAntiAlias(true);
        hexagonPaint.setDither(true);
        hexagonPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        hexagonPaint.setColor(hexagonPaintColor);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        // Takes one tenth of the default height. For example, 400 available pixels gives a
        // 40-pixel strip.
        setMeasuredDimension(width, height/10);
    }

    @Override
    protected void onDraw(Canvas pCanvas)
    {
        super.onDraw(pCanvas);

        //draw the progress line
        drawLineProgress(pCanvas, progressPercentage);

        // Maps progress into the space between the margins. For example, width 420 with margin 20
        // at 50% gives 0.5 * 380 + 20 = 210.
        linePointerX = (progressPercentage / 100f) * (getWidth() - (2 * screenMargin)) + screenMargin;

        // Records the value just drawn.
        prevProgress = progressPercentage;
    }

    /*
   * draws the tick lines of the scale, a longer one every tenth division
   * */
    private void drawLineProgress(Canvas pCanvas, int progress)
    {
        int totalLineDivisions = 40;
        int totalProgress = 100;
        // Each tick covers 100 / 40 = 2.5 percent, so progress 50 rounds to tick 20.
        int progresMappedTotalLineDivisions = Math.round(progress / (totalProgress / (float)totalLineDivisions));

        // The bound is inclusive, so 41 ticks are drawn, covering both margins.
        for (int i = 0; i <= totalLineDivisions; i++)
        {
            // screenMargin is a float, so the spacing is not truncated. For example, width 420
            // gives 380 / 40 = 9.5 pixels per tick.
            float x = screenMargin + (((getWidth() - (2 * screenMargin)) / totalLineDivisions) * i);
            // Every tenth tick runs from y 55 up to 15 (40 pixels); the others run up to 45 (10
            // pixels).
            int indicatorHeight = (i%10 == 0) ? 15 : 45;

            // Ticks up to the mapped level use the progress color; the rest use the resource color.
            progressPaint.setColor((progress > 0 && i <= progresMappedTotalLineDivisions) ? progressPaintColor
                    : getResources().getColor(R.color.microphone_background_progress_color, null));
            pCanvas.drawLine(x, 55,x,indicatorHeight, progressPaint);
        }

    }

    /**
     * Sets progress.
     *
     * @param pDuration the progress
     */
    public void setProgress(int pDuration)
    {

        // Values outside 0 to 100 are dropped silently, with no listener call and no redraw.
        if (pDuration >= 0 && pDuration <= 100)
        {
            progressPercentage = pDuration;

            if (sidetoneChangeListener != null)
            {
                // The listener hears the new value before the redraw is queued.
                sidetoneChangeListener.onProgressChanged(this, pDuration);
            }

            invalidate();
        }
    }

    private void animateThumb(int currentProgress, int newProgress)
    {

        ValueAnimator va = ValueAnimator.ofInt(currentProgress, newProgress);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            public void onAnimationUpdate(ValueAnimator animation)
            {
                int size = (Integer) animation.getAnimatedValue();

                // Every animation frame passes through setProgress, so the listener fires once per
                // frame.
                setProgress(size);
            }
        });

        va.start();
    }

    public void setOnProgressChangeListener(OnSidetoneChangeListener pOnProgressChangeListener)
    {
        this.sidetoneChangeListener = pOnProgressChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches to the parent, and the rest of the gesture never reaches
        // this view.
        return false;
    }

    /**
     * The interface On sidetone change listener.
     */
    public interface OnSidetoneChangeListener
    {
        /**
         * Called when progress changed or animation running.
         *
         * @param pSidetoneProgressView the sidetone progress view
         * @param pProgress             the progress
         */
        void onProgressChanged(BatteryProgressPercentageView pSidetoneProgressView, int pProgress);

        /**
         * Called when progress change stopped.
         *
         * @param pSidetoneProgressView the sidetone progress view
         * @param pProgress             the progress
         */
        void onStopTrackingTouch(BatteryProgressPercentageView pSidetoneProgressView, int pProgress);
    }
}
