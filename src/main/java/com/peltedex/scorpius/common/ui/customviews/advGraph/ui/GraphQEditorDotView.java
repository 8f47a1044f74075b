/*
 * A draggable dot image that positions itself by translation so its centre lands on a given
 * coordinate, using the same centre-offset conversions as the main graph dot. setMinAndMaxPoints
 * converts the permitted range into translation space and attaches a fresh touch listener on each
 * call. That listener converts moves back into centre coordinates and reports them to the single
 * registered OnLocationChangedListener. There is no selected state, no movement toggle and no
 * companion handling here.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.LinePoint;
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.listener.GraphQEditorDotTouchListener;

public class GraphQEditorDotView extends ImageView {
    @SuppressWarnings("unused")
    private static final String TAG = GraphQEditorDotView.class.getSimpleName();

    private GraphQEditorDotTouchListener mGraphDotTouchListener;

    private OnLocationChangedListener mOnLocationChangedListener;

    /**
     * Y limits in translation space, exposed through getMinY and getMaxY; they stay zero until
     * setMinAndMaxPoints runs.
     */
    private int mMinY;
    private int mMaxY;

    public GraphQEditorDotView(Context context) {
        super(context);
        init();
    }

    public GraphQEditorDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GraphQEditorDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.graph_q_editor_dot));

        int padding = getResources().getDimensionPixelSize(R.dimen.graph_q_editor_dot_padding);

        setPadding(padding, padding, padding, padding);
    }

    public void setMinAndMaxPoints(int minX, int maxX, int minY, int maxY) {

        // The conversion reads the current left, top and size, so the limits only match
        // setLocation when this is called after layout.
        int minXNew = (int) getAdjustedXValueForDot(minX);
        int maxXNew = (int) getAdjustedXValueForDot(maxX);
        mMinY = (int) getAdjustedYValueForDot(minY);
        mMaxY = (int) getAdjustedYValueForDot(maxY);

        // Each call replaces the previous listener, with limits taken from the current layout.
        mGraphDotTouchListener = new GraphQEditorDotViewTouchListener(minXNew, maxXNew, mMinY, mMaxY);

        setOnTouchListener(mGraphDotTouchListener);
    }

    public void setLocation(float x, float y) {
        // Coordinates are truncated to int first, e.g. y = 80.9 with top 50 and height 30 gives 80
        // - 50 - 15 = 15.
        setTranslationX(getAdjustedXValueForDot((int) x));
        setTranslationY(getAdjustedYValueForDot((int) y));
    }

    public int getMinY() {
        return mMinY;
    }

    public int getMaxY() {
        return mMaxY;
    }

    /**
     * Converts an x value provided by {@link GraphQEditorDotTouchListener#onMove(float, float, boolean)}
     * into a translation value for this dot, relative to its center.
     *
     * @param x x value provided in the onMove event callback.
     *
     * @return adjusted x
     */
    private float getAdjustedXValueForDot(float x) {
        // getWidth() / 2 is integer division, so a width of 31 offsets by 15.
        return x - (getLeft()) - (getWidth() / 2);
    }

    /**
     * Converts a y value provided by {@link GraphQEditorDotTouchListener#onMove(float, float, boolean)}
     * into a translation value for this dot, relative to its center.
     *
     * @param y y value provided in the onMove event callback.
     *
     * @return adjusted y
     */
    private float getAdjustedYValueForDot(float y) {
        return y - (getTop()) - (getHeight() / 2);
    }

    private float getAdjustedBackXValueForDot(float x) {
        // Inverse of getAdjustedXValueForDot: translation plus left plus half width, e.g. 15 + 50
        // + 15 = 80.
        return x + (getLeft()) + (getWidth() / 2);
    }

    private float getAdjustedBackYValueForDot(float y) {
        return y + (getTop()) + (getHeight() / 2);
    }

    /**
     * Only one listener is held; registering again replaces it, and passing null stops reporting.
     */
    public void registerOnLocationChangedListener(OnLocationChangedListener listener) {
        mOnLocationChangedListener = listener;
    }

    /**
     * The current centre, in the coordinate space setLocation accepts.
     */
    public LinePoint getPoint() {
        float currentXValue = getAdjustedBackXValueForDot(getTranslationX());
        float currentYValue = getAdjustedBackYValueForDot(getTranslationY());

        return new LinePoint(currentXValue, currentYValue);
    }

    public interface OnLocationChangedListener {
        void onLocationChanged(int newLeftCoordinate, int newTopCoordinate, boolean isEventEnded);
    }

    private class GraphQEditorDotViewTouchListener extends GraphQEditorDotTouchListener {

        public GraphQEditorDotViewTouchListener(int minX, int maxX, int minY, int maxY) {
            super(minX, maxX, minY, maxY);
        }

        @Override
        protected void onMove(float x, float y, boolean isEventEnded) {
            // Moves are dropped when no listener is registered; reported values are truncated to
            // int.
            if (mOnLocationChangedListener != null) {
                float adjustedXValue = getAdjustedBackXValueForDot(x);
                float adjustedYValue = getAdjustedBackYValueForDot(y);
                mOnLocationChangedListener.onLocationChanged((int) adjustedXValue, (int) adjustedYValue, isEventEnded);
            }
        }
    }
}
