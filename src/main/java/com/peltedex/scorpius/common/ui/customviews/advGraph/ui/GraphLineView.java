/*
 * Draws a graph curve from an array of points. On each frame, onDraw rebuilds one path in view
 * coordinates, then paints it twice: once filled with a vertical gradient and once as a teal
 * stroke, both shifted down by the centre y. updateGraphDetails must run first, because it sets
 * the view size, the centre and the ratios that scale graph units to pixels. Until then the ratios
 * are zero and every point maps to x 0, y 0. Only the first mLinesPointLength points are used, and
 * the path extends past both edges so its ends run off screen.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.GraphDetails;
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.GraphLineCalculator;
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.SimplePoint;

public class GraphLineView extends View {

    /**
     * Horizontal overshoot in pixels: the path starts this far left of the view and ends this far
     * right of its width.
     */
    private static final int ABS_X_VALUE = 300;
    private final static String TAG = GraphLineView.class.getSimpleName();

    private SimplePoint[] mBaseLinePoints;

    /**
     * Number of points drawn, set separately from the array; it must not exceed the array length,
     * and a positive count with a null array fails in createLinePath.
     */
    private int mLinesPointLength = 0;

    /**
     * Path in view coordinates before the centre-y shift; it is reused across frames and rewound
     * each time.
     */
    private Path mBaseLinePath = new Path();

    // Grid View Attributes
    private int mViewWidth;
    private int mViewHeight;
    private int mCenterY;

    private Paint mLinePaint;
    private Paint mExtraLinesPaint;

    private GraphDetails mGraphDetails;

    /**
     * Chooses where the path's off-screen ends sit and how far the fill gradient stretches.
     */
    private boolean mIsEditable = true;

    // ratios of Graph view's width and height to the maximum allowed width and height of the Graph
    private float mViewToGraphRatioX;
    private float mViewToGraphRatioY;

    public GraphLineView(Context context) {
        this(context, null);
    }

    public GraphLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GraphLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(getResources().getDimension(R.dimen._3sdp));
        mLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.eq_teal));

        mExtraLinesPaint = new Paint();
        mExtraLinesPaint.setStyle(Paint.Style.FILL);
    }

    public void setLinePointsArrays(SimplePoint[] linePoints) {
        mBaseLinePoints = linePoints;
    }

    public void setEditable(boolean editable) {
        mIsEditable = editable;
        invalidate();
    }

    public SimplePoint[] getLinePointsArrays() {
        return mBaseLinePoints;
    }

    public GraphDetails getGraphDetails() {
        return mGraphDetails;
    }

    public void updateLinePointsArraysLength(int linePointsArraysLength) {
        mLinesPointLength = linePointsArraysLength;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Because the path is rebuilt on every draw, changed point values show on the next
        // invalidate.
        createLinePath(mBaseLinePoints, mBaseLinePath);
        // The fill is drawn before the stroke so the line stays on top.
        drawExtraLines(canvas);
        drawBaseLine(canvas);
    }

    private void drawExtraLines(Canvas canvas) {
        Path tempPath = new Path();
        Matrix matrix = new Matrix();

        tempPath.rewind();
        matrix.reset();
        // Path y values are relative to the centre line, where graph y 0 maps to 0, so shifting by
        // mCenterY places them in the view.
        matrix.postTranslate(0, mCenterY);
        mBaseLinePath.transform(matrix, tempPath);

        // The editable gradient spans 0 to mCenterY, the other spans 0 to twice that. MIRROR
        // reflects the colours beyond the span, e.g. with mCenterY 200 the editable fill runs
        // start to end over 0–200 and end to start over 200–400.
        if (mIsEditable) {
            mExtraLinesPaint.setShader(new LinearGradient(
                    0,
                    0,
                    0,
                    mCenterY, ContextCompat.getColor(getContext(), R.color.eq_curve_gradient_start),
                    ContextCompat.getColor(getContext(), R.color.eq_curve_gradient_end),
                    Shader.TileMode.MIRROR));
        } else {
            mExtraLinesPaint.setShader(new LinearGradient(
                    0,
                    0,
                    0,
                    mCenterY * 2, ContextCompat.getColor(getContext(), R.color.eq_curve_gradient_start),
                    ContextCompat.getColor(getContext(), R.color.eq_curve_gradient_end),
                    Shader.TileMode.MIRROR));
        }

        // Filling an open path closes it implicitly between its last and first points.
        canvas.drawPath(tempPath, mExtraLinesPaint);
    }

    private void drawBaseLine(Canvas canvas) {
        Path basePath = new Path();
        Matrix matrix = new Matrix();
        matrix.setTranslate(0, mCenterY);
        mBaseLinePath.transform(matrix, basePath);
        canvas.drawPath(basePath, mLinePaint);
    }

    private void createLinePath(SimplePoint[] linePoints, Path path) {
        path.rewind();

        // Editable ends sit on the centre line (path y 0); otherwise they sit mViewHeight / 2
        // below it, using integer division.
        if (mIsEditable) {
            // move to a point that shows the point before the first point when it's outside of the
            // visible window
            path.moveTo(-ABS_X_VALUE, 0);
        } else {
            // move to a point that shows the point before the first point when it's outside of the
            // visible window
            path.moveTo(-ABS_X_VALUE, mViewHeight / 2);
        }

        for(int i = 0; i < mLinesPointLength; i++){
            Log.i("GLV", "raw x value is " + linePoints[i].x + " transformed x is " + getViewX(linePoints[i].x) + " y is " + linePoints[i].y + " transformed y is " + getViewY(linePoints[i].y));

            // Each point is scaled by the ratios and its y is negated, so larger graph values draw
            // higher.
            path.lineTo(getViewX(linePoints[i].x), getViewY(linePoints[i].y));
        }

        if (mIsEditable) {
            // move to a point that shows the point after the last point when it's outside of the
            // visible window
            path.lineTo(mViewWidth + ABS_X_VALUE, 0);
        } else {
            // move to a point that shows the point after the last point when it's outside of the
            // visible window
            path.lineTo(mViewWidth + ABS_X_VALUE, mViewHeight/2);
        }
    }

    public void updateGraphDetails(final GraphDetails graphDetails, Boolean isMicrophoneVoss) {
        mGraphDetails = graphDetails;
        mViewWidth = graphDetails.getGraphWidth();
        mViewHeight = graphDetails.getGraphContentHeight();
        mCenterY = mGraphDetails.getCenterY();
        // The ratios convert graph units to pixels, e.g. a 1000-pixel-wide view over a graph width
        // of 500 gives 2.0.
        mViewToGraphRatioX = (float)mViewWidth / (float) GraphLineCalculator.Companion.getGRAPH_WIDTH();
        mViewToGraphRatioY = (float)mViewHeight / (float) GraphLineCalculator.Companion.getGRAPH_HEIGHT();
    }


    // returns the x coordinate of the rendered view
    public float getViewX (float graphX)
    {
        return graphX * mViewToGraphRatioX;
    }

    // returns the y coordinate of the rendered view
    public float getViewY (float graphY)
    {
        // Graph y grows upward while screen y grows downward, hence the negation; the result is
        // relative to the centre line, not the view top.
        return (-graphY) * mViewToGraphRatioY;
    }

    public float getTranslatedViewY (float graphY)
    {
        // This is getViewY plus the centre offset, i.e. the absolute y where onDraw places a
        // point; e.g. graphY 10, ratio 2 and centre 200 give 180.
        return ((-graphY) * mViewToGraphRatioY) + mCenterY;
    }
}
