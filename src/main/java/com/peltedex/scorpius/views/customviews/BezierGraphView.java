/*
 * Draws an editable five-band gain curve and turns finger drags into per-band step indices. The
 * constructor reads theme colours from a hosting ToolBarBaseActivity and builds the paints. onDraw
 * maps each step index in linePointerYint to a pixel height in linePointerY and draws frequency
 * labels, grid lines, a filled cubic Bezier through the five pointers, and a value hexagon over
 * the pointer being dragged. onTouchEvent writes the raw finger height while dragging and snaps to
 * the nearest lower step on release. The step count comes from setFrequencyRange, and the label
 * scheme comes from setGraphFrequency.
 */
package com.peltedex.scorpius.views.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.utils.views.ColorFilterGenerator;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

/**
 * loads the bezier curve for carbonite and carina devices
 */
public class BezierGraphView extends View {

    private float[] linePointerX = {0f, 0f, 0f, 0f, 0f};
    /**
     * Pixel Y of each of the five pointers in view coordinates. While enDiscreteValues is set,
     * onDraw rebuilds it from linePointerYint; during a drag, onTouchEvent writes the finger's Y
     * here directly.
     */
    private float[] linePointerY = {0f, 0f, 0f, 0f, 0f};
    //the static values of the curve
    private int[] linePointerYint = {3, 1, 7, 0, 10};
    //the temporary storage holder of new curve values during user re-adjustment
    private int[] dataBaseLinePointersY;
    private Paint curveFillPaint, curveStrokePaint, textPaint;
    private Paint pointPaint;
    private Path curvePath;

    private float innerPointerCircleRadius = 30f;
    private float outerPointerCircleRadius = 40f;
    private Bitmap hexagonBitmap;
    private Paint hexagonTextPaint;

    private Bitmap fillBitmap;
    private BitmapShader fillBitmapShader;
    private Paint graphPaint;
    private Shader  graphShader;

    private float viewTop;
    private float viewBottom;

    /**
     * Step index 0 stands for +frequencyBandRange dB, index frequencyBandRange for 0 dB, and index
     * 2*frequencyBandRange for -frequencyBandRange dB.
     */
    private int frequencyBandRange = 12; //max gain range in db

    // you can experiment with the below parameters for if you change the view height or need to make it look a certain way
    private int discrete_values = frequencyBandRange * 2; //total positive and negative values
    private int margin_buffer = 20; //don't let the points near the end of cavas

    private boolean enDiscreteValues =true; //for enabling or disabling ability to change gain slider

    private Context context;

    //accessibility mode
    private int strokeColor;
    private int filledBitmapColor;

    private boolean isShowingEditLayout = false;
    private boolean pointerMovingStopped = true;
    /**
     * 100 matches no pointer index (0 to 4), so no hexagon is drawn while this holds.
     */
    private int movingPointer = 100;

    /**
     * Reserved band at the top of the view for the frequency labels (drawn at y = 80) and the
     * hexagon. The graph area starts at this offset.
     */
    private float padding = 270f;

    private boolean isTouchable = true;
    private String productType = "carbonite";
    private int frequency1;
    private int frequency2;
    private int frequency3;
    private int frequency4;
    private int frequency5;
    protected onGraphChangeListener onGraphChangeListener;


    /**
     * The colours are read before initPaints because curveStrokePaint copies strokeColor when it
     * is built. Outside a ToolBarBaseActivity, both colours stay 0.
     */
    public BezierGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initFilledBitmapColor();
        initStrokeColor();
        initPaints();
    }

    public BezierGraphView(Context context) {
        super(context);
        this.context = context;
        initFilledBitmapColor();
        initStrokeColor();
        initPaints();
    }


    private void initFilledBitmapColor() {
        if (this.context instanceof ToolBarBaseActivity) {
            filledBitmapColor = ((ToolBarBaseActivity)this.context).getFilledBitmapColor();
        }
    }

    private void initStrokeColor() {
        if (this.context instanceof ToolBarBaseActivity) {
            strokeColor = ((ToolBarBaseActivity)this.context).getGraphViewStrokeColor();
        }
    }

    //as bezier curve fill color has gradient, we cannot apply alpha change like in pie chart. So, we need to parse it to a different color...
    // ...this function is needed for using color tinting for the bezier curve fill
    private Bitmap getFilteredBitmap(Bitmap sourceBmp) {

        Bitmap destBmp;

        // A mutable copy is needed because a Canvas can only draw into a mutable bitmap.
        destBmp = sourceBmp.copy(sourceBmp.getConfig(), true);

        // Tinting is applied only when the host activity reports accessibility mode; otherwise the
        // untinted copy is returned.
        if (this.context instanceof ToolBarBaseActivity
                && ((ToolBarBaseActivity)this.context).getAccessiblityMode()) {

            Paint paint = new Paint();
            paint.setColorFilter(ColorFilterGenerator.from(sourceBmp).to(this.filledBitmapColor));
            Canvas canvas = new Canvas(destBmp);
            canvas.drawBitmap(destBmp, 0, 0, paint);

        }

        return destBmp;
    }

    private void initPaints() {

        // carbonite path curve stroke and fill values
        curveStrokePaint = new Paint();
        curveStrokePaint.setStyle(Paint.Style.STROKE);
        curveStrokePaint.setColor(strokeColor);
        curveStrokePaint.setDither(true);
        curveStrokePaint.setAntiAlias(true);
        curveStrokePaint.setStrokeWidth(3f);

        curveFillPaint = new Paint();
        curveFillPaint.setStyle(Paint.Style.FILL);
        curveFillPaint.setDither(true);
        curveFillPaint.setAntiAlias(true);
        curveFillPaint.setFilterBitmap(true);

        fillBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_bezier_curve_background);
        fillBitmap = getFilteredBitmap(fillBitmap);
        // The shader tiles the background horizontally and mirrors it vertically, so the fill
        // covers the curve at any view size.
        fillBitmapShader = new BitmapShader(fillBitmap, Shader.TileMode.REPEAT, Shader.TileMode.MIRROR);
        curveFillPaint.setShader(fillBitmapShader);

        graphPaint = new Paint();
        graphPaint.setStyle(Paint.Style.STROKE);
        graphPaint.setColor(getResources().getColor(R.color.line_indicator_color, null));
        graphPaint.setStrokeWidth(2f);

        // For individual pointers
        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStrokeWidth(innerPointerCircleRadius);
        pointPaint.setDither(true);

        hexagonTextPaint = new Paint();
        Typeface face = ResourcesCompat.getFont(getContext(), R.font.brown_logitech_pan_regular);
        hexagonTextPaint.setStyle(Paint.Style.FILL);
        hexagonTextPaint.setColor(getResources().getColor(R.color.color_text_white, null));
        hexagonTextPaint.setTypeface(face);
        hexagonTextPaint.setTextSize(45);
        hexagonTextPaint.setStrokeWidth(5.0f);

        textPaint = new Paint();
        Typeface faceBlack = ResourcesCompat.getFont(getContext(), R.font.brown_logitech_pan_regular);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(getResources().getColor(R.color.line_indicator_color, null));
        textPaint.setTypeface(faceBlack);
        textPaint.setTextSize(45);
        textPaint.setStrokeWidth(5.0f);

    }

    /**
     * The height is derived from the width-like default by the 1.8 ratio, e.g. a default height of
     * 1800 gives a measured height of 1000.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //carbonite parametric EQ implementation

        int desiredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        int desiredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        float height_width = 1.8f;

        setMeasuredDimension(desiredWidth, Math.round(desiredHeight / height_width));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        curvePath = new Path();
        int canvasWidth = getWidth();
        int canvasHeight = getHeight();
        // From here on, canvasHeight excludes the label band; every Y drawn adds padding back to
        // land in view coordinates.
        canvasHeight -= padding;

        viewTop = getTop();
        viewBottom = getBottom();

        // Example: a view 810 px high gives canvasHeight 540 and discrete_step (540 - 40) / 24 =
        // 20, with integer division dropping the remainder.
        int discrete_step = (int)(canvasHeight - margin_buffer*2 ) / discrete_values ; //round off step value

        // This is the 0 dB line; in the example it is 540 / 2 + 270 = 540.
        float middleHeight = canvasHeight / 2f + padding;

        // The width is split into six segments; the five pointers sit on the inner segment
        // boundaries.
        float segmentWidth = (float) canvasWidth / 6f;
        float controlWidth = segmentWidth / 2f;

        hexagonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bezier_hexagon);

        // The gradient runs from the 0 dB line down to the bottom. MIRROR reflects it above
        // middleHeight, so the grid lines fade out toward both the top and the bottom of the graph
        // area.
        graphShader = new LinearGradient(0, middleHeight, 0, canvasHeight + padding, new int[] {
                getResources().getColor(R.color.line_indicator_color, null),
                getResources().getColor(R.color.line_indicator_color,null),
                getResources().getColor(R.color.line_indicator_color,null),
                getResources().getColor(R.color.line_indicator_color,null),
                Color.TRANSPARENT
        }, null, Shader.TileMode.MIRROR);

        graphPaint.setShader(graphShader);

        // Snaps each pointer to its step. With step 20: index 3 gives 3*20 + 270 + 20 = 350, index
        // 0 gives 290, index 12 gives middleHeight (540), and index 24 gives 540 - 20 - 20 + 270 =
        // 770, pulled in from the bottom edge.
        if(enDiscreteValues) {
            for (int i = 0; i < 5; i++) {
                linePointerY[i] = linePointerYint[i] * discrete_step + padding + margin_buffer;
                if (linePointerYint[i] == 0)
                    linePointerY[i] = padding + margin_buffer;
                else if (linePointerYint[i] == discrete_values / 2)
                    linePointerY[i] = middleHeight;
                else if (linePointerYint[i] == discrete_values)
                    linePointerY[i] = canvasHeight - margin_buffer - 20 + padding;

            }
        }

        // For carina and carbonite, a label is drawn first and the value then advances. This
        // produces 125, 250, 1k, 4k, 8k, because 250 and 1000 are multiplied by 4 and all others
        // by 2.
        int interval_val = 125;
        // i is an int, so each += segmentWidth truncates the float sum.
        for(int i = 0; i < canvasWidth; i+= segmentWidth){
            if (i != 0) {
                switch (productType) {
                    case "carina":
                    case "carbonite":
                        if (interval_val == 1000) {
                            canvas.drawText("1k", (float) i - 40, 80f, textPaint);
                        } else if (interval_val == 4000) {
                            canvas.drawText("4k", (float) i - 40, 80f, textPaint);
                        }  else if (interval_val == 8000) {
                            canvas.drawText("8k", (float) i - 40, 80f, textPaint);
                        }   else {
                            canvas.drawText(interval_val + "", (float) i - 40, 80f, textPaint);
                        }

                        if (interval_val == 250 || interval_val == 1000) {
                            interval_val *= 4;
                        } else {
                            interval_val *= 2;
                        }
                        break;
                    // For boontaeve, the starting 125 is replaced by frequency1 before anything is
                    // drawn, and each later label steps through frequency2 to frequency5 by
                    // matching the previous value.
                    case "boontaeve":
                        if (interval_val == 125) {
                            interval_val = frequency1;
                        } else if(interval_val == frequency1) {
                            interval_val = frequency2;
                        } else if(interval_val == frequency2) {
                            interval_val = frequency3;
                        } else if(interval_val == frequency3) {
                            interval_val = frequency4;
                        } else if(interval_val == frequency4) {
                            interval_val = frequency5;
                        }

                        // Values of 1000 or more are shown as whole thousands, e.g. 2500 becomes
                        // "2k".
                        if (interval_val < 1000) {
                            canvas.drawText(interval_val + "", (float) i - 40, 80f, textPaint);
                        } else {
                            canvas.drawText((interval_val /1000) + "k", (float) i - 40, 80f, textPaint);
                        }
                        break;
                }
            }
        }

        // Draws the 0 dB line and the vertical grid lines at each segment boundary, all with the
        // fading gradient paint.
        canvas.drawLine(0, middleHeight, canvasWidth, middleHeight, graphPaint);
        for(int i = 0; i < canvasWidth; i+= segmentWidth){
            if (i != 0)
                canvas.drawLine(i, padding, i, canvasHeight + padding, graphPaint);
        }
        // The curve starts and ends on the 0 dB line at both view edges.
        curvePath.moveTo(0, middleHeight);
        curvePath.cubicTo(controlWidth, middleHeight, controlWidth, linePointerY[0],
                1f * segmentWidth, linePointerY[0]);
        // Both control points of each segment share the segment's mid x and take the previous and
        // current pointer heights. This makes the curve flat at every pointer and gives an
        // S-shaped transition between them.
        for(int i = 1; i < 5; i++){
            curvePath.cubicTo(i*segmentWidth + controlWidth, linePointerY[i - 1],
                    i*segmentWidth + controlWidth, linePointerY[i],
                    (i+1)*segmentWidth, linePointerY[i]);
        }
        // The last segment returns from the fifth pointer to the 0 dB line at the right edge.
        curvePath.cubicTo(canvasWidth - controlWidth, linePointerY[4], canvasWidth - controlWidth, middleHeight, canvasWidth, middleHeight);

        /*Bezier curve*/
        canvas.drawPath(curvePath, curveFillPaint);
        // The stroke is drawn after the fill so the outline stays on top.
        canvas.drawPath(curvePath, curveStrokePaint);

        /*Pointer*/

        for(int i = 0; i < 5; i++){

            // For individual pointers
            pointPaint.setColor(Color.GRAY);
            // The grey outer circle is drawn first; the white inner circle drawn later over it
            // leaves a grey ring.
            canvas.drawCircle((i + 1) * segmentWidth, linePointerY[i], outerPointerCircleRadius, pointPaint);
            if (i == movingPointer) {
                // Draw hexagon for value indicator
                hexagonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bezier_hexagon);
                int valueDB = -1;
                // While dragging, the dB value comes from the raw pointer height; after release,
                // it comes from the snapped index.
                if (!pointerMovingStopped) {
                    // Example with padding 270, margin 20, step 20 and range 12: y = 350 gives
                    // (350 - 290) / 20 = 3, so -(3 - 12) = +9.
                    valueDB = -((int) ((linePointerY[i] - padding - margin_buffer) / discrete_step) - frequencyBandRange);
                } else {
                    valueDB = -(linePointerYint[i] - frequencyBandRange);
                }

                String val;

                // Zero is padded with spaces and positive values get a "+", which keeps the text
                // roughly centred in the hexagon.
                if (valueDB == 0) {
                    val = "  " + valueDB;
                } else {
                    if (valueDB > 0) {
                        val = "+" + valueDB;
                    } else {
                        val = String.valueOf(valueDB);
                    }
                }

                // The hexagon sits two bitmap heights above the pointer, horizontally centred on
                // it. The text is placed relative to the same bitmap size.
                canvas.drawBitmap(hexagonBitmap, (i + 1) * segmentWidth - (hexagonBitmap.getWidth()/2), (linePointerY[i] - (hexagonBitmap.getHeight()*2)), null);
                canvas.drawText(val, (i + 1) * segmentWidth - (hexagonBitmap.getWidth() * 0.2f), (linePointerY[i] - (hexagonBitmap.getHeight()*1.35f)), hexagonTextPaint);
            }
            pointPaint.setColor(Color.WHITE);
            canvas.drawCircle((i + 1) * segmentWidth, linePointerY[i], innerPointerCircleRadius, pointPaint);

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false lets an untouchable graph pass every event on to its parent.
        if (!isTouchable) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();

        // Recomputes the same step size as onDraw, so touch heights map to the same steps that are
        // drawn.
        final int canvasHeight = getHeight() - (int)padding;
        int discrete_step = (int)(canvasHeight - margin_buffer*2 ) / discrete_values ; //round off step value

        for (int i = 0; i < 5; i++) {
            int segmentWidth = getWidth() / 6;

            float px = (i + 1) * segmentWidth;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:

                    if (x <= px + 50 && x > px - 50) { // Dont make radius too big, else those far away pointers start to move as well
                        if (y < padding + margin_buffer + (discrete_values + 1) * discrete_step && y > margin_buffer + padding) {  // To prevent out of bound, punch in correct value
                            // The listener is notified on every accepted down or move, before the
                            // pointer state changes.
                            if (onGraphChangeListener!=null){
                                onGraphChangeListener.onGraphValuesChanged();
                            }
                            linePointerX[i] = x;
                            linePointerY[i] = y;
                            // Truncation snaps to the step at or above the finger. With the
                            // earlier numbers, y = 359 gives (359 - 290) / 20 = 3.45, which
                            // becomes 3.
                            linePointerYint[i] = (int) ((linePointerY[i]-padding - margin_buffer) / discrete_step) ;  //snap to the discrete values
                            movingPointer = i;
                            pointerMovingStopped = false;
                            // Turning snapping off makes onDraw keep the raw finger height, so the
                            // pointer follows the finger smoothly.
                            enDiscreteValues =false;
                            invalidate();
                            // Returning true on a hit claims the gesture. A down that hits no
                            // pointer ends at return false, so the view gets no further events for
                            // that gesture.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Each index was set when its pointer was last dragged; untouched pointers keep
                    // theirs.
                    setCurveValues(linePointerYint);

                    // Restoring these flags makes the next onDraw snap every pointer to its step
                    // and hide the hexagon.
                    enDiscreteValues =true;
                    pointerMovingStopped = true;
                    movingPointer = 100;

                    invalidate();
                    if (onGraphChangeListener!=null){
                        onGraphChangeListener.onGraphStopTouchTrack();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
                // Any other action, such as a secondary pointer, is declined immediately.
                default:
                    return false;
            }
        }

        return false;
    }


    /**
     * Keeps the passed array itself, so when it is called from onTouchEvent it is the same array
     * as linePointerYint.
     */
    public void setCurveValues(int[] pointerValues){
        dataBaseLinePointersY = new int[pointerValues.length];
        dataBaseLinePointersY = pointerValues;
    }

    /**
     * Before any setCurveValues call, or after one with an empty array, this returns the live
     * linePointerYint array.
     */
    public int[] getCurveValues() {
        if (dataBaseLinePointersY == null || dataBaseLinePointersY.length <= 0) {
            dataBaseLinePointersY = linePointerYint;
        }

        return dataBaseLinePointersY;
    }

    /**
     * Replaces the step indices that onDraw snaps to. The pointers move on the next draw.
     */
    public void setInitialCurveValues(int[] progress) {
        linePointerYint = new int[progress.length];
        linePointerYint = progress;

        invalidate();
    }

    public void setOnGraphChangeListener(onGraphChangeListener listener) {
        onGraphChangeListener = listener;
    }

    /**
     * onGraphValuesChanged fires on each accepted down or move. onGraphStopTouchTrack fires on
     * release.
     */
    public interface onGraphChangeListener {
        /**
        Simply for instructing the containing parent activity
        that a gain change has been executed by the user
         */
        public void onGraphValuesChanged();
        public void onGraphStopTouchTrack();
    }

    public boolean isTouchable() {
        return this.isTouchable;
    }

    /**
     * When false, onTouchEvent ignores all input.
     */
    public void setTouchable(boolean flag) {
        this.isTouchable = flag;
    }

    /**
     * Changes the number of steps, which rescales both the step size and the dB mapping. For
     * example, range 6 gives 12 steps, each about twice as tall as with range 12. Stored indices
     * are not rescaled.
     */
    public void setFrequencyRange(int gainRange) {
        this.frequencyBandRange = gainRange;
        discrete_values = frequencyBandRange * 2;
        invalidate();
    }

    /**
     * Only "carina", "carbonite" and "boontaeve" produce frequency labels. The five frequencies
     * are used only by "boontaeve".
     */
    public void setGraphFrequency(String productType,
                                  int frequency1, int frequency2, int frequency3,
                                  int frequency4, int frequency5) {
        this.productType = productType;

        this.frequency1 = frequency1;
        this.frequency2 = frequency2;
        this.frequency3 = frequency3;
        this.frequency4 = frequency4;
        this.frequency5 = frequency5;

        invalidate();
    }
}
