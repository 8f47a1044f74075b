/*
 * A draggable dot on a graph. It is an image view positioned by translation from its laid-out
 * place, so that its centre lands on a given coordinate. setMinAndMaxPoints converts the allowed
 * range into translation space and builds the inner touch listener. That listener's onMove
 * converts positions back into centre coordinates and forwards them to the registered
 * OnLocationChangedListener. animateIncrementation and animateDecrementation swap between the
 * normal and selected images, then re-apply the saved centre after the next layout. This is needed
 * because the conversions depend on the view's size, which the new image may change.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.LinePoint;
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.listener.GraphDotTouchListener;

public class GraphDotView extends AppCompatImageView {

    private static final String TAG = GraphDotView.class.getSimpleName();

    private GraphDotAnimatedDrawable mAnimatedImageDrawable;

    private GraphDotTouchListener mGraphDotTouchListener;

    private OnLocationChangedListener mOnLocationChangedListener;

    /**
     * Y limits already converted to translation space; they stay 0 until setMinAndMaxPoints runs
     * with canMoveDots true.
     */
    private int mMinY;
    private int mMaxY;

    /**
     * True while the selected image is shown; it makes repeated animate calls no-ops.
     */
    private boolean mIsIncremented = false;
    /**
     * Records whether the touch listener is attached, so repeated enable or disable calls do
     * nothing.
     */
    private boolean isMovementEnabled = false;

    public GraphDotView(Context context) {
        super(context);
        init();
    }

    public GraphDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GraphDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mAnimatedImageDrawable = new GraphDotAnimatedDrawable(getContext(), this);
        setImageDrawable(getResources().getDrawable(R.drawable.eq_dot));

        int padding = getResources().getDimensionPixelSize(R.dimen.graph_dot_padding);

        setPadding(padding, padding, padding, padding);
        // Elevation is given in raw pixels, not density-independent units.
        setElevation(10);
    }

    public void setMinAndMaxPoints(int minX, int maxX, int minY, int maxY, boolean canMoveDots, boolean isSwappingDots) {

        // With canMoveDots false nothing changes, including the stored limits and any existing
        // listener.
        if (!canMoveDots) {
            return;
        }

        // The limits use the same offset as setLocation and depend on the current layout; before
        // layout, left and width are 0, so the raw values pass through unchanged.
        int minXNew = (int) getAdjustedXValueForDot(minX);
        int maxXNew = (int) getAdjustedXValueForDot(maxX);
        mMinY = (int) getAdjustedYValueForDot(minY);
        mMaxY = (int) getAdjustedYValueForDot(maxY);

        // While dots are being swapped, the new y limits are stored but the existing touch
        // listener is kept.
        if (!isSwappingDots) {
            mGraphDotTouchListener = new GraphDotViewTouchListener(minXNew, maxXNew, mMinY, mMaxY);
            // If movement is already on, the new listener must be attached here, because
            // enableMovementIfPreviouslyAllowed returns early in that case; otherwise that call
            // attaches it.
            if (isMovementEnabled) {
                setOnTouchListener(mGraphDotTouchListener);
            }
            enableMovementIfPreviouslyAllowed();
        }
    }

    public void animateIncrementation() {
        if (!mIsIncremented) {
            // The centre is read before the image swap, while the old size still applies to the
            // conversion.
            float currentXValue = getAdjustedBackXValueForDot(getTranslationX());
            float currentYValue = getAdjustedBackYValueForDot(getTranslationY());

            setImageDrawable(getResources().getDrawable(R.drawable.eq_selected_dot));
            mIsIncremented = true;
            updateLocationAfterDrawableChanged(currentXValue, currentYValue);
        }
    }

    public void animateDecrementation() {
        if (mIsIncremented) {
            float currentXValue = getAdjustedBackXValueForDot(getTranslationX());
            float currentYValue = getAdjustedBackYValueForDot(getTranslationY());

            setImageDrawable(getResources().getDrawable(R.drawable.eq_dot));
            mIsIncremented = false;

            updateLocationAfterDrawableChanged(currentXValue, currentYValue);
        }
    }

    public boolean isIncremented() {
        return mIsIncremented;
    }

    /**
     * Waits for the next layout pass, when getWidth and getHeight reflect the new image. It
     * removes itself so it runs only once, then converts the saved centre back into a translation.
     */
    private void updateLocationAfterDrawableChanged(final float x, final float y) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setLocation(x, y);
            }
        });
    }

    public void enableMovementIfPreviouslyAllowed() {
        if (mGraphDotTouchListener != null && !isMovementEnabled) {
            isMovementEnabled = true;
            setOnTouchListener(mGraphDotTouchListener);
        }
    }

    public void disableMovementIfPreviouslyAllowed() {
        if (mGraphDotTouchListener != null && isMovementEnabled) {
            isMovementEnabled = false;
            setOnTouchListener(null);
        }

    }

    /**
     * Coordinates are truncated to int first, e.g. x = 130.7 with left 100 and width 40 gives
     * translation 130 - 100 - 20 = 10.
     */
    public void setLocation(float x, float y) {
        setTranslationX(getAdjustedXValueForDot((int) x));
        setTranslationY(getAdjustedYValueForDot((int) y));
    }

    public void setGraphCompanions(GraphDotView graphDotViewLeft, GraphDotView graphDotViewRight) {
        // This has effect only after setMinAndMaxPoints has created the listener; the listener is
        // also given this view.
        if (mGraphDotTouchListener != null) {
            mGraphDotTouchListener.setGraphDotView(this);
            mGraphDotTouchListener.setGraphCompanions(graphDotViewLeft, graphDotViewRight);
        }
    }

    public int getMinY() {
        return mMinY;
    }

    public int getMaxY() {
        return mMaxY;
    }

    /**
     * Converts an x value provided by {@link com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphDotView.GraphDotViewTouchListener#onMove(float, float, boolean)}
     * into a translation value for this dot, relative to its center.
     *
     * @param x x value provided in the onMove event callback.
     *
     * @return adjusted x
     */
    private float getAdjustedXValueForDot(float x) {
        // getWidth() / 2 is integer division, so an odd width of 41 offsets by 20.
        return x - (getLeft()) - (getWidth() / 2);
    }

    /**
     * Converts a y value provided by {@link com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphDotView.GraphDotViewTouchListener#onMove(float, float, boolean)}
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
        // Inverse of getAdjustedXValueForDot: translation plus left edge plus half width gives the
        // centre x in parent coordinates, e.g. 10 + 100 + 20 = 130.
        return x + (getLeft()) + (getWidth() / 2);
    }

    private float getAdjustedBackYValueForDot(float y) {
        Log.println(Log.INFO, TAG, "getTop => " + getTop());
        Log.println(Log.INFO, TAG, "get y => " + y);
        Log.println(Log.INFO, TAG, "getHeight => " + getHeight() / 2);
        return y + (getTop()) + (getHeight() / 2);
    }

    public OnLocationChangedListener getOnLocationChangedListener() {
        return mOnLocationChangedListener;
    }

    public void registerOnLocationChangedListener(OnLocationChangedListener listener) {
        mOnLocationChangedListener = listener;
    }

    public void unregisterOnLocationChangedListener() {
        mOnLocationChangedListener = null;
    }

    public void setOnDotOverlappedACompanionListener(GraphDotTouchListener.OnDotOverlappedACompanionListener onDotOverlappedACompanionListener) {
        if (mGraphDotTouchListener != null) {
            mGraphDotTouchListener.setOnDotOverlappedACompanionListener(onDotOverlappedACompanionListener);
        }
    }

    /**
     * Returns the current centre in the same coordinate space that setLocation accepts.
     */
    public LinePoint getPoint() {
        float currentXValue = getAdjustedBackXValueForDot(getTranslationX());
        float currentYValue = getAdjustedBackYValueForDot(getTranslationY());

        return new LinePoint(currentXValue, currentYValue);
    }

    public interface OnLocationChangedListener {
        void onLocationChanged(int newLeftCoordinate, int newTopCoordinate, boolean isEventEnded);
    }

    private class GraphDotViewTouchListener extends GraphDotTouchListener {

        public GraphDotViewTouchListener(int minX, int maxX, int minY, int maxY) {
            super(minX, maxX, minY, maxY);
        }

        @Override
        protected void onMove(float x, float y, boolean isEventEnded) {
            // Moves are dropped when no location listener is registered; the converted values are
            // truncated to int before delivery.
            if (mOnLocationChangedListener != null) {
                float adjustedXValue = getAdjustedBackXValueForDot(x);
                float adjustedYValue = getAdjustedBackYValueForDot(y);
                mOnLocationChangedListener.onLocationChanged((int) adjustedXValue, (int) adjustedYValue, isEventEnded);
            }
        }

        @Override
        public boolean onClick() {
            // When the base listener reports a click, performClick runs any click listener and the
            // view's accessibility click handling.
            performClick();
            return true;
        }
    }
}
